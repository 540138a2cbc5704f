/*
 * Base type for the record-row binding: it holds the bindable RecordItemViewModel and offers
 * static factories that inflate R.layout.detail_item_record or bind an existing view of it. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component. Those then call ViewDataBinding.inflateInternal or bind with this layout id.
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
import com.lorririx.battery.model.detail.record.RecordItemViewModel;

/**
 * Binding for R.layout.detail_item_record, one trip row of the record list. The row's
 * RecordItemViewModel is kept in mViewModel.
 */
public abstract class DetailItemRecordBinding extends ViewDataBinding {
  @Bindable
  protected RecordItemViewModel mViewModel;

  protected DetailItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RecordItemViewModel viewModel);

  @Nullable
  public RecordItemViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before one is set.
    return mViewModel;
  }

  @NonNull
  public static DetailItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout params for the inflated row; attachToRoot decides whether
    // the row is also added to it.
    return ViewDataBinding.<DetailItemRecordBinding>inflateInternal(inflater, R.layout.detail_item_record, root, attachToRoot, component);
  }

  @NonNull
  public static DetailItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the row has no parent layout params until
    // something adds it.
    return ViewDataBinding.<DetailItemRecordBinding>inflateInternal(inflater, R.layout.detail_item_record, null, false, component);
  }

  public static DetailItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated detail_item_record layout for the cast result to be
    // this binding.
    return (DetailItemRecordBinding)bind(component, view, R.layout.detail_item_record);
  }
}
