/*
 * Abstract binding for the history_day_item_dropdown layout that exposes its single TextView and
 * builds instances by inflating or wrapping that layout. Each overload without a component passes
 * DataBindingUtil's default component on to the deprecated overload that takes one. Those
 * overloads call inflateInternal or bind with the fixed layout id and cast the result to this
 * type.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;

public abstract class HistoryDayItemDropdownBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the concrete binding supplies the view found at slot 1.
   */
  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the concrete binding
   * passes 0.
   */
  protected HistoryDayItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static HistoryDayItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryDayItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so only history_day_item_dropdown is inflated.
    return ViewDataBinding.<HistoryDayItemDropdownBinding>inflateInternal(inflater, R.layout.history_day_item_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryDayItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryDayItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<HistoryDayItemDropdownBinding>inflateInternal(inflater, R.layout.history_day_item_dropdown, null, false, component);
  }

  @NonNull
  public static HistoryDayItemDropdownBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryDayItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding made for this layout id.
    return (HistoryDayItemDropdownBinding)bind(component, view, R.layout.history_day_item_dropdown);
  }
}
