// Stand-in for XPopup's XPopupUtils (library not served): the platform RenderScript blur it is named after.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class XPopupUtils {

    /** A blurred copy of an ARGB_8888 bitmap; radius up to 25. */
    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean recycleOriginal) {
        Bitmap blurred = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        Allocation in = Allocation.createFromBitmap(rs, source);
        Allocation out = Allocation.createFromBitmap(rs, blurred);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);
        blur.setInput(in);
        blur.forEach(out);
        out.copyTo(blurred);
        rs.destroy();
        if (recycleOriginal) {
            source.recycle();
        }
        return blurred;
    }
}
