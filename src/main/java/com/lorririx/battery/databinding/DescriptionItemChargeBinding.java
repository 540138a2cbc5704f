package com.lorririx.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the 12 V charging test help page. It has no variables and no named child views.
 */
public abstract class DescriptionItemChargeBinding extends ViewDataBinding {
  protected DescriptionItemChargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
