/*
 * Declares the binding for the history screen. Each of its ten views is exposed as a final field,
 * the HistoryViewModel is held for the implementing class, and static factories are provided.
 * Every inflate overload ends in inflateInternal with R.layout.history_activity. The overloads
 * without a parent pass null and false, so nothing is attached. bind looks the binding up by the
 * view and the same layout id, then casts it to this type.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;
import com.lorririx.battery.model.history.HistoryViewModel;
import com.lorririx.battery.view.HistoricalDataView;

/**
 * Binding for R.layout.history_activity: the day and period date rows, the calendar and export
 * icons, the chart and the mode spinner, with the HistoryViewModel in mViewModel.
 */
public abstract class HistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView mAfterIv;

  @NonNull
  public final ImageView mAfterIv2;

  @NonNull
  public final ImageView mBeforeIv;

  @NonNull
  public final ImageView mBeforeIv2;

  @NonNull
  public final HistoricalDataView mChartView;

  @NonNull
  public final ImageView mDateIv;

  @NonNull
  public final TextView mDateTv;

  @NonNull
  public final TextView mDateTv2;

  @NonNull
  public final Spinner spinner;

  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * The implementing class passes these views in once it has mapped the layout; here they are only
   * stored.
   */
  protected HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivData, ImageView mAfterIv, ImageView mAfterIv2, ImageView mBeforeIv,
      ImageView mBeforeIv2, HistoricalDataView mChartView, ImageView mDateIv, TextView mDateTv,
      TextView mDateTv2, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivData = ivData;
    this.mAfterIv = mAfterIv;
    this.mAfterIv2 = mAfterIv2;
    this.mBeforeIv = mBeforeIv;
    this.mBeforeIv2 = mBeforeIv2;
    this.mChartView = mChartView;
    this.mDateIv = mDateIv;
    this.mDateTv = mDateTv;
    this.mDateTv2 = mDateTv2;
    this.spinner = spinner;
  }

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated layout is not
    // added to it.
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params are not applied until the caller adds the view
    // somewhere.
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, null, false, component);
  }

  public static HistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a history_activity layout, since the lookup is made by that layout
    // id.
    return (HistoryActivityBinding)bind(component, view, R.layout.history_activity);
  }
}
