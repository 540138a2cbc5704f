package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanqix.flowlayout.FlowLayout;
import com.lorririx.battery.model.feedback.FeedbackViewModel;

/**
 * Binding for R.layout.feedback_activity. FeedbackActivity fills the category tags into f1; the
 * other views are bound from FeedbackViewModel by the Impl.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout f1;

  @Bindable
  protected FeedbackViewModel mViewModel;

  protected FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout f1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f1 = f1;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
}
