package com.lorririx.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one feedback category tag. It has no variables; MyFlowAdapter finds tv by id.
 */
public abstract class FeedbackItemBinding extends ViewDataBinding {
  protected FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
