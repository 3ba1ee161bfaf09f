/*
 * A static SparseIntArray maps keys 1, 2 and 3 to MaterialSharedAxis X, Y and Z, and one getter
 * reads each key; getSelectedAxis reads key 1, the same as getX.
 */
package com.dalvirex.emergencyrescue.helper;

import android.util.SparseIntArray;

import com.google.android.material.transition.MaterialSharedAxis;

public class SharedAxisHelper{
    private static final SparseIntArray BUTTON_AXIS_MAP = new SparseIntArray();

    static {
        // append is efficient here because keys arrive in ascending order. A get on any key
        // outside 1 to 3 would return 0.
        BUTTON_AXIS_MAP.append(1, MaterialSharedAxis.X);
        BUTTON_AXIS_MAP.append(2, MaterialSharedAxis.Y);
        BUTTON_AXIS_MAP.append(3, MaterialSharedAxis.Z);
    }

    public int getSelectedAxis() {
        return BUTTON_AXIS_MAP.get(1);
    }
    public int getX(){
        return BUTTON_AXIS_MAP.get(1);
    }
    public int getY(){
        return BUTTON_AXIS_MAP.get(2);
    }
    public int getZ(){
        return BUTTON_AXIS_MAP.get(3);
    }
}
