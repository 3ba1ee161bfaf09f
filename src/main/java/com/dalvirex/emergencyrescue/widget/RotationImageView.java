/*
 * Draws a bitmap scaled so one side fills the view and the other side is centred, inset by two
 * pixels on every edge. It paints a rectangle with a BitmapShader instead of drawing the drawable
 * directly. Drawables that are not a BitmapDrawable use the normal ImageView drawing.
 */
package com.dalvirex.emergencyrescue.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotationImageView extends ImageView {
    public RotationImageView(Context context) {
        super(context);
    }

    public RotationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(getDrawable() instanceof BitmapDrawable){
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);

            Bitmap bitmap = ((BitmapDrawable)getDrawable()).getBitmap();
            // CLAMP repeats the edge pixels wherever the scaled bitmap does not cover the
            // rectangle.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();

            // Bitmaps wider than they are tall are scaled to the canvas height; square and taller
            // ones to the canvas width. Example: a 200x100 bitmap on a 100x100 canvas gets scale 1
            // and offset (100-200)*0.5 = -50, so the middle 100 columns show and both sides are
            // cut off.
            if(bitmap.getWidth() > bitmap.getHeight()){
                //scale(h/h0,h/h0),则w1=h/h0*w0,h1=h
                float scale = canvas.getHeight() / (float)bitmap.getHeight();

                matrix.setScale(scale,scale);//设置比例，中心点(0,0)

                matrix.postTranslate((canvas.getWidth() - bitmap.getWidth()*scale)*0.5f, 0);//设置偏移:左右居中
            }else{
                float scale = canvas.getWidth() / (float)bitmap.getWidth();
                matrix.setScale(scale,scale);
                matrix.postTranslate(0, (canvas.getHeight()-bitmap.getHeight()*scale)*0.5f);
            }
            bitmapShader.setLocalMatrix(matrix);


            paint.setShader(bitmapShader);

            //画出矩形
            canvas.translate(2,2);
            canvas.drawRect(0,0,canvas.getWidth()-4,canvas.getHeight()-4,paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
