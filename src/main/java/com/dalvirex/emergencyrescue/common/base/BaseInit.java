/*
 * Supplies a screen's view binding; a null result makes both base screens fall back to a layout
 * id.
 */
package com.dalvirex.emergencyrescue.common.base;

import androidx.viewbinding.ViewBinding;

public interface BaseInit<VB extends ViewBinding> {

    VB getBinding();
}
