/*
 * Draws one rounded bar along the bottom edge whose place and color follow the pager's scroll.
 * onPositionDataProvide must supply the tab bounds first; each onPageScrolled then blends the
 * current and next tab bounds by positionOffset, stores the result in mLineRect and invalidates,
 * and onDraw only paints that rectangle. Mode, line height, width and colors take effect at the
 * next scroll callback.
 */
package fz.build.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import fz.build.magicindicator.FragmentContainerHelper;
import fz.build.magicindicator.buildins.ArgbEvaluatorHolder;
import fz.build.magicindicator.buildins.UIUtil;
import fz.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import fz.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom that slides from tab to tab with the pager.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has the set width, centred under the tab. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_EXACTLY is treated as MODE_MATCH_EDGE.
     */
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    /**
     * Null or empty makes every scroll callback return at once.
     */
    private List<PositionData> mPositionDataList;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults in px: 3 dp high and 10 dp wide; the width is used only in MODE_EXACTLY.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first scroll callback mLineRect is all zeros, so nothing visible is drawn.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // Colors cycle by page index, and abs keeps the modulo from going negative for
            // negative positions.
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            // With colors red and blue, position 0 and offset 0.25, the paint is a quarter of the
            // way from red to blue.
            mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor));
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // position + 1 may be past the last tab; an extrapolated tab is returned then, so the
        // blend still has an end point.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float left = current.mLeft;
        float right = current.mRight;
        float nextLeft = next.mLeft;
        float nextRight = next.mRight;
        if (mMode == MODE_EXACTLY) {
            // Centres a line of mLineWidth on the tab: tab 100..200 with width 30 gives 135..165.
            left = (current.mLeft + current.mRight - mLineWidth) / 2;
            right = left + mLineWidth;
            nextLeft = (next.mLeft + next.mRight - mLineWidth) / 2;
            nextRight = nextLeft + mLineWidth;
        }
        // Linear blend between the two tabs: left 135, next left 335 and offset 0.5 give 235.
        mLineRect.left = left + (nextLeft - left) * positionOffset;
        mLineRect.right = right + (nextRight - right) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    /**
     * Empty: the line is placed only from onPageScrolled.
     */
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

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
