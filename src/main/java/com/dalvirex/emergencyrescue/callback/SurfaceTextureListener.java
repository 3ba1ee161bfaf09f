/*
 * Texture-view listener that hands the surface texture and its width and height to a
 * three-argument callback once the surface becomes available. Size changes and frame updates are
 * ignored.
 */
package com.dalvirex.emergencyrescue.callback;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.dalvirex.emergencyrescue.http.result.Function;

public class SurfaceTextureListener implements TextureView.SurfaceTextureListener {
    private Function.Fun3<SurfaceTexture, Integer, Integer> callback;

    public SurfaceTextureListener(Function.Fun3<SurfaceTexture, Integer, Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        callback.apply(surfaceTexture, i, i1);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells the framework not to release the texture itself, so releasing it
        // is left to whoever keeps it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
