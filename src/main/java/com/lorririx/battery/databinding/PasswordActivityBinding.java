/*
 * Declares the binding for the password screen: public fields for the two password EditTexts and
 * the OK button, plus the view model variable. A generated subclass does the actual binding. The
 * static inflate and bind methods create or attach that binding for R.layout.password_activity,
 * using the default binding component when none is given.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;

public abstract class PasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText editPasswordConfirmPassword;
    @NonNull
    public final Button editPasswordOk;
    @NonNull
    public final EditText editPasswordPassword;

    /**
     * The subclass passes in the three views it found when it mapped the layout.
     */
    protected PasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editPasswordConfirmPassword, Button editPasswordOk, EditText editPasswordPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPasswordConfirmPassword = editPasswordConfirmPassword;
        this.editPasswordOk = editPasswordOk;
        this.editPasswordPassword = editPasswordPassword;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.lorririx.battery.model.password.PasswordViewModel viewModel);

    @Nullable
    public com.lorririx.battery.model.password.PasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Set only through setViewModel and read back by getViewModel, and may be null.
     */
    @Bindable
    @Nullable
    protected com.lorririx.battery.model.password.PasswordViewModel mViewModel;

    /**
     * When attachToRoot is true, the inflated layout is added to root.
     */
    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PasswordActivityBinding>inflateInternal(inflater, R.layout.password_activity, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    @Deprecated
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PasswordActivityBinding>inflateInternal(inflater, R.layout.password_activity, null, false, component);
    }

    public static PasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view inflated from password_activity, casting the result.
     */
    @Deprecated
    public static PasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (PasswordActivityBinding)bind(component, view, R.layout.password_activity);
    }
}
