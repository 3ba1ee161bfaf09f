// Stand-in for XPopup's PopupPosition (library not served): the side of its anchor a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * Only Top and Bottom here, while XPopup also has Left and Right.
     */
    Top, Bottom
}
