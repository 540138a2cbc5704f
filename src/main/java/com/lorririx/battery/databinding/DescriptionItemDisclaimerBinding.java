package com.lorririx.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the trip record and disclaimer help page. It has no variables and no named child
 * views.
 */
public abstract class DescriptionItemDisclaimerBinding extends ViewDataBinding {
  protected DescriptionItemDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
