/*
 * Draws a tab indicator: a background strip with rounded top corners, and a tab-shaped highlight
 * that slides and blends colour as the pager scrolls. onPositionDataProvide stores the tab bounds.
 * On each call, onPageScrolled interpolates between the current and next tab, picks the fill
 * colour, rebuilds mPath and calls invalidate. onDraw then paints the background and the latest
 * path. Nothing shows beyond the background until onPageScrolled has run with non-empty position
 * data.
 */
package com.dalvirex.emergencyrescue.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dalvirex.emergencyrescue.R;

import fz.build.magicindicator.FragmentContainerHelper;
import fz.build.magicindicator.buildins.ArgbEvaluatorHolder;
import fz.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import fz.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * 工单
 */
public class TaskPagerIndicator extends View implements IPagerIndicator {

    /**
     * Fills the sliding highlight path; onPageScrolled sets its colour from mColors.
     */
    private Paint mPaint;
    private Paint mRightPaint;
    /**
     * Fills the background shape; its colour comes only from setBackgroundColor.
     */
    private Paint bgPaint;
    /**
     * Stays null until the first onPageScrolled with position data, so onDraw skips it until then.
     */
    private Path mPath;

    /**
     * Both are linear, so the left and right edges move at the same rate and the highlight keeps a
     * steady width between equal tabs.
     */
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mRoundRadius;
    private float dp10;

    /**
     * Tab bounds from the navigator, held by reference.
     */
    private List<PositionData> mPositionDataList;
    /**
     * Colours are cycled by position modulo the list size.
     */
    private List<Integer> mColors;

    private RectF mLineRect = new RectF();

    public TaskPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRightPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);

        // getDimension returns pixels as a float. For example, 30px gives a line height of 150 and
        // a radius of 75.
        dp10 = context.getResources().getDimension(R.dimen.dp_10);
        mLineHeight = dp10 * 5;
        mRoundRadius = mLineHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background begins dp10 below the top and fills the rest of the view.
        RectF rectF = new RectF(0, dp10, getWidth(), getHeight());

        // The radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Only the top corners are rounded, with radius 4 * dp10.
        float[] outerR = new float[]{dp10 * 4, dp10 * 4, dp10 * 4, dp10 * 4, 0, 0, 0, 0};

        Path path = new Path();

        path.addRoundRect(rectF, outerR, Path.Direction.CCW);

        canvas.drawPath(path, bgPaint);

        if (mPath != null)
            canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab bounds there is nothing to interpolate, so the previous path is kept.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // 计算颜色
        if (mColors != null && mColors.size() > 0) {

            // The index wraps by modulo. With 3 colours, position 4 uses index 1 and the next
            // colour index 2; an offset of 0.5 gives the halfway blend.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            mPaint.setColor(color);
            mRightPaint.setColor(color);

        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float leftX = current.mLeft;
        float nextLeftX = next.mLeft;
        float rightX = current.mRight;
        float nextRightX = next.mRight;
        // For example, current left 0, next left 200 and offset 0.25 give a left edge of 50.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // The path reads only left and right of this rect; top and bottom are not used in drawing.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();


        mPath = new Path();

        // These set how far the bottom corners flare out beyond the rect. By default both grow
        // with the offset. Position 1 always flares fully left and not at all right. Position 0
        // flares fully right at rest, shrinking as the offset grows: 0.4 gives 0.6 * radius.
        float current_l = mRoundRadius * positionOffset;
        float current_r = mRoundRadius * positionOffset;
        if (position == 1) {
            current_l = mRoundRadius;
            current_r = 0;
        }
        if (position == 0) {
            current_r = mRoundRadius;
            if (positionOffset != 0f) {

                current_r = mRoundRadius * (1f - positionOffset);
            }
        }


        // The shape starts at the bottom edge, current_l left of the highlight.
        mPath.moveTo(mLineRect.left - current_l, getHeight());

        // Control points on the left edge bend the side up to the top. The curve ends one view
        // height in from the left edge.
        mPath.cubicTo(mLineRect.left, getHeight() - getHeight() / 4, mLineRect.left, 0, mLineRect.left + getHeight(), 0);

        // The top edge is straight, stopping one view height short of the right edge.
        mPath.lineTo(mLineRect.right - getHeight(), 0);

        // The curve runs down the right side to the bottom. With a fill style the open path is
        // closed along the bottom edge.
        mPath.cubicTo(mLineRect.right, 0, mLineRect.right, getHeight(), mLineRect.right + current_r, getHeight());


        invalidate();

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Only the paint colour changes; the View background is left as it was, and the colour
        // shows on the next draw.
        bgPaint.setColor(backgroundColor);
    }


    public void setColors(Integer... colors) {
        // Arrays.asList gives a fixed-size list. Calling with no arguments makes it empty, so
        // colour blending is skipped.
        mColors = Arrays.asList(colors);
    }
}
