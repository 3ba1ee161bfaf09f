// Stand-in for XXPermissions' callback (library not served): the answer to one XXPermissions request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; {@code all} when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions denied; {@code never} when one of them is now permanently denied. */
    void onDenied(List<String> permissions, boolean never);
}
