package com.lorririx.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the 24 V charging test help page. It has no variables and no named child views.
 */
public abstract class DescriptionItemCharge2Binding extends ViewDataBinding {
  protected DescriptionItemCharge2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
