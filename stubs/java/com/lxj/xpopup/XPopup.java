// Stand-in for XPopup's builder (library not served): places a PartShadowPopupView at an anchor view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class XPopup {

    public static class Builder {
        private View atView;
        private boolean hasStatusBar = true;
        private PopupPosition popupPosition = PopupPosition.Bottom;

        public Builder(Context context) {
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** Whether the screen has a status bar: the shadow then stops below it. */
        public Builder hasStatusBar(boolean hasStatusBar) {
            this.hasStatusBar = hasStatusBar;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.popupPosition = popupPosition;
            return this;
        }

        /**
         * This stub takes only a PartShadowPopupView, while XPopup's asCustom takes any
         * BasePopupView.
         */
        public PartShadowPopupView asCustom(PartShadowPopupView popup) {
            return popup.at(atView, popupPosition, hasStatusBar);
        }
    }
}
