/*
 * Declares the record layout's RecyclerView handle and a RecordViewModel slot. Its static inflate
 * and bind methods build or attach a binding for R.layout.detail_fragment_record, while
 * setViewModel is left abstract for the class that tracks the observables.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorririx.battery.R;
import com.lorririx.battery.model.detail.record.RecordViewModel;

public abstract class DetailFragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mainListview;

  @Bindable
  protected RecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable ids the subclass tracks; the list view is
   * assigned once here and never replaced.
   */
  protected DetailFragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainListview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainListview = mainListview;
  }

  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; parent may be null only when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DetailFragmentRecordBinding>inflateInternal(inflater, R.layout.detail_fragment_record, parent, attachToParent, component);
  }

  @NonNull
  public static DetailFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<DetailFragmentRecordBinding>inflateInternal(inflater, R.layout.detail_fragment_record, null, false, component);
  }

  public static DetailFragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a layout inflated from
    // R.layout.detail_fragment_record.
    return (DetailFragmentRecordBinding)bind(component, view, R.layout.detail_fragment_record);
  }
}
