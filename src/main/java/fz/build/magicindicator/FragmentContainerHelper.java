package fz.build.magicindicator;

import fz.build.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The tab at index; past either end, a tab of the same width as the end one, shifted by whole
     * widths, so indicators can scroll towards a page that has no title.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        // The list must not be empty; an edge tab is needed to extrapolate from.
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        int last = positionDataList.size() - 1;
        PositionData edge = positionDataList.get(index < 0 ? 0 : last);
        // Example: three tabs, the last at 200..300. Index 4 is one width past it and gives
        // 300..400. Index -2 shifts the first tab left by two widths.
        int shift = (index < 0 ? index : index - last) * (edge.mRight - edge.mLeft);
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + shift;
        result.mRight = edge.mRight + shift;
        return result;
    }
}
