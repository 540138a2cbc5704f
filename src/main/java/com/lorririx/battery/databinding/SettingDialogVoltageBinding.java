/*
 * Exposes the setting_dialog_voltage layout as a typed binding that holds one RadioGroup, named
 * lay. Static inflate and bind factories create the binding from that layout id. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * ones marked deprecated. Those in turn call ViewDataBinding's inflateInternal or bind, which
 * chooses the concrete binding class for the layout.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;

public abstract class SettingDialogVoltageBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup lay;

  protected SettingDialogVoltageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup lay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
  }

  @NonNull
  public static SettingDialogVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the default component held by DataBindingUtil at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root, or attachToRoot false, returns the inflated view without adding it to any
    // parent.
    return ViewDataBinding.<SettingDialogVoltageBinding>inflateInternal(inflater, R.layout.setting_dialog_voltage, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDialogVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<SettingDialogVoltageBinding>inflateInternal(inflater, R.layout.setting_dialog_voltage, null, false, component);
  }

  public static SettingDialogVoltageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDialogVoltageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is narrowed to this class.
    return (SettingDialogVoltageBinding)bind(component, view, R.layout.setting_dialog_voltage);
  }
}
