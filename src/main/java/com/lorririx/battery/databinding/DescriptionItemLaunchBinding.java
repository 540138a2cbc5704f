package com.lorririx.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the 12 V engine start help page. It has no variables and no named child views.
 */
public abstract class DescriptionItemLaunchBinding extends ViewDataBinding {
  protected DescriptionItemLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
