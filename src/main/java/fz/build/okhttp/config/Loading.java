package fz.build.okhttp.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * A loading indicator shown for a request.
 */
public abstract class Loading {

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShowing();

    public abstract Dialog getDialog();

    protected abstract Activity getActivity();

    /**
     * The activity behind the context, unwrapping context wrappers; null when there is none.
     */
    protected Activity scanForActivity(Context context) {
        // Views often hold a wrapping context, such as a theme wrapper, around their activity.
        if (context instanceof Activity) return (Activity) context;
        // Follows base contexts until an activity appears. A chain ending in a non-wrapper, as the
        // application's does, gives null.
        if (context instanceof ContextWrapper) return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }
}
