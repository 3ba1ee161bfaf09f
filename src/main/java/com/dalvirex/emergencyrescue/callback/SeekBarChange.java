/*
 * Seek-bar listener that passes each progress change to a callback, with the new progress and
 * whether the user caused it. Touch start and stop are ignored.
 */
package com.dalvirex.emergencyrescue.callback;

import android.widget.SeekBar;

import com.google.build.internal.Function;

public class SeekBarChange implements SeekBar.OnSeekBarChangeListener {

    private Function.Fun2<Integer,Boolean> callback;

    public SeekBarChange( Function.Fun2<Integer,Boolean> callback){
        this.callback =callback;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
          callback.apply(i,b);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

     }
}
