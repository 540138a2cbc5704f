package com.lorririx.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the cover art layout. It has no variables and no named child views.
 */
public abstract class ActivityCoverBinding extends ViewDataBinding {
  protected ActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
