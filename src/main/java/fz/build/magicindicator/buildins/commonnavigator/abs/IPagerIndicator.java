package fz.build.magicindicator.buildins.commonnavigator.abs;

import fz.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The view under the tab titles that follows the pager.
 */
public interface IPagerIndicator {

    /**
     * Matches ViewPager's callback: position is the left page, and the offset runs 0..1 towards
     * position + 1.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Tab bounds in tab order; indicators place themselves from this list.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
