package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.model.about.AboutViewModel;

/**
 * Binding for R.layout.about_activity: the version text and the feedback and Q&A rows
 * are bound from AboutViewModel, the toolbar through the include.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {
  @Bindable
  protected AboutViewModel mViewModel;

  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);
}
