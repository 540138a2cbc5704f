/*
 * Gives the history loading dialog layout a typed handle that holds the bound
 * HistoryLoadingViewModel and offers static factories to inflate the layout or bind an existing
 * root. Each factory either adds the default component or passes
 * R.layout.detail_dialog_historyloading to ViewDataBinding, which builds the concrete binding, and
 * the result is cast to this type. No child view is exposed as a field, so callers reach the view
 * tree through getRoot. setViewModel is abstract so the subclass can schedule a rebind when the
 * model changes.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.historyloading.HistoryLoadingViewModel;

/**
 * Binding for R.layout.detail_dialog_historyloading, the screen shown while the monitor's
 * history is read. It keeps the HistoryLoadingViewModel in mViewModel.
 */
public abstract class DetailDialogHistoryloadingBinding extends ViewDataBinding {
  /**
   * Written only through setViewModel. It is null until a model is set, and getViewModel returns
   * it as stored.
   */
  @Bindable
  protected HistoryLoadingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected DetailDialogHistoryloadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HistoryLoadingViewModel viewModel);

  @Nullable
  public HistoryLoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailDialogHistoryloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailDialogHistoryloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal creates for the inflated tree.
    return ViewDataBinding.<DetailDialogHistoryloadingBinding>inflateInternal(inflater, R.layout.detail_dialog_historyloading, root, attachToRoot, component);
  }

  @NonNull
  public static DetailDialogHistoryloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailDialogHistoryloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the dialog view comes back detached.
    return ViewDataBinding.<DetailDialogHistoryloadingBinding>inflateInternal(inflater, R.layout.detail_dialog_historyloading, null, false, component);
  }

  public static DetailDialogHistoryloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailDialogHistoryloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a detail_dialog_historyloading layout, since the binding is
    // looked up by that id.
    return (DetailDialogHistoryloadingBinding)bind(component, view, R.layout.detail_dialog_historyloading);
  }
}
