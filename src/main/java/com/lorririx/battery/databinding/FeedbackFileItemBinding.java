/*
 * Declares the binding for one attachment slot. The slot's FeedbackFileItemViewModel is kept in
 * mViewModel, and storing it through setViewModel is left to the implementing class.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.model.feedback.FeedbackFileItemViewModel;

/**
 * Binding for one attachment slot of the feedback screen, bound from FeedbackFileItemViewModel.
 */
public abstract class FeedbackFileItemBinding extends ViewDataBinding {
  /**
   * The implementation reads this in its binding pass; it stays null until setViewModel stores a
   * model.
   */
  @Bindable
  protected FeedbackFileItemViewModel mViewModel;

  protected FeedbackFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FeedbackFileItemViewModel viewModel);
}
