/*
 * A compound view of five bars, inflated from view_voice, that shows a level as bar heights.
 * setVoiceVolume sets the middle bar from the volume and derives the other four from it by fixed
 * fractions. The layout must contain all five ids, since the fields are looked up right after
 * inflation.
 */
package com.dalvirex.emergencyrescue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.easyview.EasyView;
import com.dalvirex.emergencyrescue.R;

import fz.build.magicindicator.buildins.UIUtil;

public class VoiceView extends LinearLayout {
    private EasyView voice1;
    private EasyView voice2;
    private EasyView voice3;
    private EasyView voice4;
    private EasyView voice5;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context,final AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated children to this LinearLayout. That must
        // happen before initView looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_voice, this);
        initView();
        initData();
    }

    private void initView() {
        voice1 = (EasyView) findViewById(R.id.voice1);
        voice2 = (EasyView) findViewById(R.id.voice2);
        voice3 = (EasyView) findViewById(R.id.voice3);
        voice4 = (EasyView) findViewById(R.id.voice4);
        voice5 = (EasyView) findViewById(R.id.voice5);
    }

    public void setVoiceVolume(int volume){
        int minHeight = UIUtil.dip2px(getContext(),12);
        // The level becomes a height in dp, offset by 12 and capped at 35. Volume 10 gives 22 dp;
        // any volume of 23 or more gives 35 dp.
        volume = volume + 12;
        volume = Math.min(volume, 35);
        int maxHeight = UIUtil.dip2px(getContext(),volume);

        // The middle bar takes the full height. Bars 4, 2, 5 and 1 take 0.9, 0.8, 0.7 and 0.6 of
        // it.
        ViewGroup.LayoutParams params3 = voice3.getLayoutParams();
        params3.height = maxHeight;
        voice3.setLayoutParams(params3);

        ViewGroup.LayoutParams params2 = voice2.getLayoutParams();
        // Each outer bar is floored at 12 dp, and the cast truncates. At volume 0 all five bars
        // are 12 dp. At volume 10, bar 1 gets 0.6 of 22 dp, about 13.2 dp, which beats the floor.
        params2.height = (int) Math.max(minHeight, maxHeight * 0.8);
        voice2.setLayoutParams(params2);

        ViewGroup.LayoutParams params4 = voice4.getLayoutParams();
        params4.height = (int) Math.max(minHeight, maxHeight * 0.9);
        voice4.setLayoutParams(params4);

        ViewGroup.LayoutParams params1 = voice1.getLayoutParams();
        params1.height = (int) Math.max(minHeight, maxHeight * 0.6);
        voice1.setLayoutParams(params1);

        ViewGroup.LayoutParams params5 = voice5.getLayoutParams();
        params5.height = (int) Math.max(minHeight, maxHeight * 0.7);
        voice5.setLayoutParams(params5);
    }

    private void initData() {

    }
}
