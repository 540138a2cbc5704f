/*
 * Declares the binding for the modify-time screen: public fields for its four text views, its
 * battery image and the included toolbar binding, plus the view model variable. A generated
 * subclass fills these fields and does the actual binding. The static inflate and bind methods
 * create or attach that binding for R.layout.modify_time_activity, using the default binding
 * component when none is given.
 */
package com.lorririx.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.R;

public abstract class ModifyTimeActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView mChangeTv;
    @NonNull
    public final TextView mClearTv;
    @NonNull
    public final TextView mReplaceTimeTv;
    @NonNull
    public final LayoutToolbarBinding mTitleBar;
    @NonNull
    public final TextView mUsedTimeTv;
    @NonNull
    public final ImageView replacementBatteryIv;

    /**
     * The subclass passes in the views it found in the inflated layout; _localFieldCount is the
     * number of observer slots the subclass will use.
     */
    protected ModifyTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mChangeTv, TextView mClearTv, TextView mReplaceTimeTv, LayoutToolbarBinding mTitleBar
        , TextView mUsedTimeTv, ImageView replacementBatteryIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mChangeTv = mChangeTv;
        this.mClearTv = mClearTv;
        this.mReplaceTimeTv = mReplaceTimeTv;
        this.mTitleBar = mTitleBar;
        this.mUsedTimeTv = mUsedTimeTv;
        this.replacementBatteryIv = replacementBatteryIv;
    }

    /**
     * Each implementation must store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.lorririx.battery.model.modifytime.ModifyTimeViewModel viewModel);

    @Nullable
    public com.lorririx.battery.model.modifytime.ModifyTimeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Written only through setViewModel; getViewModel returns it as it is, including null.
     */
    @Bindable
    @Nullable
    protected com.lorririx.battery.model.modifytime.ModifyTimeViewModel mViewModel;

    /**
     * When attachToRoot is true, the inflated layout is added to root; root may be null.
     */
    @NonNull
    public static ModifyTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModifyTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding through DataBindingUtil.
        return ViewDataBinding.<ModifyTimeActivityBinding>inflateInternal(inflater, R.layout.modify_time_activity, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is not attached anywhere.
     */
    @NonNull
    public static ModifyTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModifyTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ModifyTimeActivityBinding>inflateInternal(inflater, R.layout.modify_time_activity, null, false, component);
    }

    /**
     * Binds a view that was already inflated from modify_time_activity; the result is cast to this
     * type.
     */
    public static ModifyTimeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModifyTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ModifyTimeActivityBinding)bind(component, view, R.layout.modify_time_activity);
    }
}
