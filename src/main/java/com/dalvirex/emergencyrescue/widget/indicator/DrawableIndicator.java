/*
 * Draws the selected-tab bar from the tab positions the navigator hands in through
 * onPositionDataProvide. onPageScrolled blends the centre and width of the current tab with those
 * of the next by the scroll fraction. onDraw then places the drawable at that centre and width
 * along the view's bottom edge. Until position data arrives and a scroll is reported, centre and
 * width stay 0, so the bar has no width.
 */
package com.dalvirex.emergencyrescue.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvirex.emergencyrescue.R;

import fz.build.magicindicator.FragmentContainerHelper;
import fz.build.magicindicator.buildins.UIUtil;
import fz.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import fz.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A rounded bar in the theme colour under the selected tab, as wide as the tab, sliding with the
 * pager.
 */
public class DrawableIndicator extends View implements IPagerIndicator {

    /**
     * Tab bounds in order; null or empty makes onPageScrolled leave the bar where it is.
     */
    private List<PositionData> mPositionDataList;

    /** Centre and width of the selected tab, moved along while the pager scrolls. */
    protected float mCenterX;
    protected float mTabWidth;

    private final GradientDrawable mDrawable = new GradientDrawable();
    private final int mHeight;

    public DrawableIndicator(Context context) {
        super(context);
        // Bar height is 3 dp in pixels; a corner radius of half of it makes both ends fully round.
        mHeight = UIUtil.dip2px(context, 3);
        mDrawable.setColor(ContextCompat.getColor(context, R.color.theme));
        mDrawable.setCornerRadius(mHeight / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: centre 200, width 80, view height 48, bar height 6 gives bounds left 160, top
        // 42, right 240, bottom 48.
        mDrawable.setBounds((int) (mCenterX - mTabWidth / 2), getHeight() - mHeight, (int) (mCenterX + mTabWidth / 2), getHeight());
        mDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);
        float currentCenter = (current.mLeft + current.mRight) / 2f;
        float nextCenter = (next.mLeft + next.mRight) / 2f;
        float currentWidth = current.mRight - current.mLeft;
        float nextWidth = next.mRight - next.mLeft;
        // Linear blend by the scroll fraction: current centre 100, next centre 300 and offset 0.25
        // give 150; the width moves between the two tab widths the same way.
        mCenterX = currentCenter + (nextCenter - currentCenter) * positionOffset;
        mTabWidth = currentWidth + (nextWidth - currentWidth) * positionOffset;
        // Redraws at every scroll step so the bar follows the finger.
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
}
