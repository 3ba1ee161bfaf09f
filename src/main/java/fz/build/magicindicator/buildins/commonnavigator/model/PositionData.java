package fz.build.magicindicator.buildins.commonnavigator.model;

/**
 * Horizontal bounds of one tab title, in px of the navigator.
 */
public class PositionData {
    /**
     * The width mRight - mLeft is the step by which made-up tabs past either end are shifted.
     */
    public int mLeft;
    public int mRight;
}
