/*
 * Empty marker type, used as the bound on the view that IPresenter attaches.
 */
package com.dalvirex.emergencyrescue.common.base;

public interface BaseView {

}
