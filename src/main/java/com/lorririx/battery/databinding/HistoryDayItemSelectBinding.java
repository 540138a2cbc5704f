/*
 * Abstract binding for the history_day_item_select layout; it exposes no view fields, only the
 * root. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call inflateInternal or bind with history_day_item_select
 * and cast the result to this type.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;

public abstract class HistoryDayItemSelectBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged; the concrete binding passes 0.
   */
  protected HistoryDayItemSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistoryDayItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryDayItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only history_day_item_select is inflated.
    return ViewDataBinding.<HistoryDayItemSelectBinding>inflateInternal(inflater, R.layout.history_day_item_select, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryDayItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryDayItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated view comes back detached.
    return ViewDataBinding.<HistoryDayItemSelectBinding>inflateInternal(inflater, R.layout.history_day_item_select, null, false, component);
  }

  @NonNull
  public static HistoryDayItemSelectBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryDayItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding for this layout id.
    return (HistoryDayItemSelectBinding)bind(component, view, R.layout.history_day_item_select);
  }
}
