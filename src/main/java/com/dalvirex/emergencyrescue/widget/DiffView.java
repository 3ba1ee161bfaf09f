/*
 * Shows a rating as a horizontal row of images, rebuilt on each setLevel call: slots below the
 * level get the filled image and the rest get the empty one. Each child gets its own layout params
 * from getParams, so every slot is spaced the same way.
 */
package com.dalvirex.emergencyrescue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvirex.emergencyrescue.R;

/**
 * 自定义 diff 星星评级View
 *
 */
public class DiffView extends LinearLayout {

    public DiffView(Context context) {
        this(context,null);
    }

    public DiffView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DiffView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setLevel(long leve,long defaultLevel){
        // Narrowing casts: values outside the int range wrap before use.
        setLevel((int)leve,(int)defaultLevel);
    }
    public void setLevel(int leve,int defaultLevel){
        // Clearing first makes repeated calls replace the row instead of appending to it.
        removeAllViews();
        for (int i = 0; i < defaultLevel; i++) {

            // Example: level 3 with defaultLevel 5 gives three filled then two empty images;
            // defaultLevel zero or less adds nothing.
            if(leve>i)
                addView(getImageView(R.mipmap.ydgc_hot_level));
             else
                addView(getImageView(R.drawable.ydgc_that_year_today_star2));
        }
    }
    public TextView getTextView(){
        TextView textView=new TextView(getContext());
        textView.setText("0");
        textView.setTextSize(10.0f);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.theme));
        LayoutParams params=getParams();
        // Combined with the right margin from getParams, the text view is spaced on both sides.
        params.leftMargin=getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
        textView.setLayoutParams(params);
        return textView;
    }
    private ImageView getImageView(int resId){
        ImageView imageView=new ImageView(getContext());
        imageView.setImageResource(resId);
        imageView.setLayoutParams(getParams());
        return imageView;
    }

    private int getInteger(String num) {
        // Truncates toward zero, so "2.7" gives 2; non-numeric input throws NumberFormatException.
        return (int) Float.parseFloat(num);
    }

    private int getHalf(String num){
        //TODO 处理小数
        if (num.contains(".")){
            String[] split = num.split("\\.");
            if (split.length == 2){
                // Returns the fraction digits as a whole number, so "3.5" gives 5 and "3.25" gives
                // 25.
                return getInteger(split[1]);
            }
        }
        return 0;
    }

    private LayoutParams getParams(){
        LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.rightMargin=getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
        return params;
    }
}
