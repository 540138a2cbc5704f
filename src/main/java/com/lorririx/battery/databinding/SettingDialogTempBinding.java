/*
 * Exposes the setting_dialog_temp layout as a typed binding that holds one RadioGroup. Static
 * factories either inflate that layout or wrap a view that was already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to its matching
 * overload marked deprecated. That overload then hands the layout id to ViewDataBinding, which
 * builds the concrete binding.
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

public abstract class SettingDialogTempBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup lay;

  protected SettingDialogTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup lay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay = lay;
  }

  @NonNull
  public static SettingDialogTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, so all bindings created
    // through this overload share it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, or root is null, the inflated view is returned without being
    // added to a parent.
    return ViewDataBinding.<SettingDialogTempBinding>inflateInternal(inflater, R.layout.setting_dialog_temp, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDialogTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<SettingDialogTempBinding>inflateInternal(inflater, R.layout.setting_dialog_temp, null, false, component);
  }

  public static SettingDialogTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDialogTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this class for the
    // caller.
    return (SettingDialogTempBinding)bind(component, view, R.layout.setting_dialog_temp);
  }
}
