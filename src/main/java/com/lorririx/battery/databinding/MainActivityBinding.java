/*
 * Gives typed access to the main_activity layout: it exposes the VoltageTestView chart and the
 * chart-name LinearLayout, and it holds the MainViewModel it is bound to. Instances come from the
 * static inflate or bind methods. These hand R.layout.main_activity to ViewDataBinding with either
 * the given component or DataBindingUtil's default one. setViewModel is left to the subclass.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.main.MainViewModel;
import com.lorririx.battery.view.VoltageTestView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final VoltageTestView mChartView;

  @NonNull
  public final LinearLayout voltageTestChartNameLy;

  /**
   * Returned as-is by getViewModel, so it stays null until a model is set through setViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoltageTestView mChartView, LinearLayout voltageTestChartNameLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mChartView = mChartView;
    this.voltageTestChartNameLy = voltageTestChartNameLy;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout parameters and comes
    // back detached.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_activity, whose id is used to
    // look the binding up.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
