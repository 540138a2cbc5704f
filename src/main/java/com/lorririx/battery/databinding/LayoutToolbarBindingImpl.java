/*
 * Pushes a ToolbarViewModel's values into the toolbar layout's views: title texts, icon resources,
 * the visibility of each part and click commands. Each of eleven observables on the model is
 * registered in its own listener slot. When one fires, onFieldChange sets that slot's dirty bit
 * and the base class schedules a rebind. executeBindings then takes and clears the dirty bits
 * under the instance lock, rereads only the model fields whose masks match and applies only the
 * matching view updates. Replacing the model or calling invalidateAll sets bits that every mask
 * includes, so the next pass refreshes every view.
 */
package com.lorririx.battery.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.battery.BR;
import com.lorririx.battery.view.ToolbarViewModel;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    /**
     * Both are null because the layout includes no other layouts and needs no extra id-only views,
     * so mapBindings fills the array only from views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views with no public field: the left icon, which carries the back command, the main title,
     * the second title and the right-hand text.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bits 0x1 to 0x400 stand for the eleven observables in the order of onFieldChange's cases.
     * 0x800 means the view model reference was replaced, and 0x1000 means everything is stale.
     * Starting at -1, with every bit set, keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's 7 views into an array indexed by their binding tags, then hands it to
     * the private constructor.
     */
    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the Toolbar root, 4 and 5 are the two right image buttons, and 1 to 3 and 6 are
     * the unnamed views. 11 is the number of observable slots reserved for updateRegistration.
     */
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so no bound view
        // keeps one.
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar.setTag(null);
        // Lets the binding be found again from its root view, then schedules a first full pass so
        // every view is filled from the model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x1000 is part of every mask in
                // executeBindings, so any other bits would add nothing and the next pass refreshes
                // all views.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change awaits executeBindings; the flags only return to 0 when a pass
            // takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.lorririx.battery.view.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x800 even when the same instance is passed again, so every model field and click
     * command is reread. notifyPropertyChanged informs observers of this binding itself before the
     * rebind is requested.
     */
    public void setToolbarViewModel(@Nullable com.lorririx.battery.view.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, which
        // fixes the cast for each case. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelLeftIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelRightIcon2VisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeToolbarViewModelRight2Icon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, BR._all, which ObservableInt and ObservableField send when
     * set, marks bit 0x1. Returning true makes the base class request a rebind, while any other
     * field id is ignored. The ten handlers below follow the same pattern, each with the next bit.
     */
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only reapplies the left icon's resource; its visibility is a separate observable
     * with bit 0x10.
     */
    private boolean onChangeToolbarViewModelLeftIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelLeftIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns both the second title's text and its GONE or VISIBLE choice.
     */
    private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIcon2VisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIcon2VisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRight2Icon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRight2Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the visibility of the Toolbar root, which contains every other view here.
     */
    private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a notification that arrives during the pass
        // sets fresh bits for the next pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // If the view model is null, every section still runs its registration with null, and
            // these defaults are what get applied: visibility 0, which equals View.VISIBLE,
            // resource 0, null texts and null commands.
            int androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelLeftIconGet = 0;
            int androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRight2IconGet = 0;
            ObservableInt toolbarViewModelRightIconVisibleObservable = null;
            int androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIconGet = 0;
            ObservableInt toolbarViewModelRightTextVisibleObservable = null;
            ObservableField<Integer> toolbarViewModelLeftIcon = null;
            ObservableField<String> toolbarViewModelTitleSecondText = null;
            ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
            ObservableField<String> toolbarViewModelTitleText = null;
            // Read once into a local so the whole pass works from one model, even if
            // setToolbarViewModel replaces it meanwhile.
            ToolbarViewModel toolbarViewModel = mToolbarViewModel;
            ObservableField<Integer> toolbarViewModelRightIcon = null;
            ObservableInt toolbarViewModelRightIcon2VisibleObservable = null;
            ObservableField<String> toolbarViewModelRightText = null;
            int toolbarViewModelTitleSecondTextGetIsEmptyViewGONEViewVISIBLE = 0;
            boolean toolbarViewModelTitleSecondTextGetIsEmpty = false;
            ObservableField<Integer> toolbarViewModelRight2Icon = null;
            String toolbarViewModelRightTextGet = null;
            int toolbarViewModelLeftIconVisibleObservableGet = 0;
            int toolbarViewModelRightTextVisibleObservableGet = 0;
            int toolbarViewModelRightIcon2VisibleObservableGet = 0;
            String toolbarViewModelTitleTextGet = null;
            ObservableInt toolbarViewModelToolbarVisibleObservable = null;
            BindingCommand toolbarViewModelRightIcon2OnClick = null;
            String toolbarViewModelTitleSecondTextGet = null;
            int toolbarViewModelToolbarVisibleObservableGet = 0;
            BindingCommand toolbarViewModelRightTextOnClick = null;
            BindingCommand toolbarViewModelRightIconOnClick = null;
            int toolbarViewModelRightIconVisibleObservableGet = 0;
            BindingCommand toolbarViewModelBackOnClick = null;

        // 0x1fff covers every bit from 0x1 to 0x1000, so this block is skipped only when no
        // observable, model or invalidate bit is set.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Worked example: rightIconVisibleObservable fires, so only 0x1 is set. 0x1 & 0x1801
            // is nonzero, so btn1's visibility is reread, while 0x1 & 0x1840 is 0, so its icon
            // resource is left alone.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (toolbarViewModel != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable
                        toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                    }
                    // Moves slot 0's listener to the current observable. Passing null, as happens
                    // when the model is null, drops the old listener, so a replaced model's
                    // observables stop triggering rebinds.
                    updateRegistration(0, toolbarViewModelRightIconVisibleObservable);


                    if (toolbarViewModelRightIconVisibleObservable != null) {
                        // read ToolbarViewModel.rightIconVisibleObservable.get()
                        toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(1, toolbarViewModelRightTextVisibleObservable);

                    if (toolbarViewModelRightTextVisibleObservable != null) {
                        toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelLeftIcon = toolbarViewModel.leftIcon;
                    }
                    updateRegistration(2, toolbarViewModelLeftIcon);

                    // safeUnbox turns a missing field or a null Integer into 0, so an int always
                    // reaches setRes.
                    androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelLeftIconGet = ViewDataBinding.safeUnbox(toolbarViewModelLeftIcon != null ? toolbarViewModelLeftIcon.get() : null);
            }
            // The four click commands are plain fields, not observables, so they are reread only
            // when the model is replaced or everything is invalidated. Assigning a new command on
            // the same model does not reach the views until then.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        toolbarViewModelRightIcon2OnClick = toolbarViewModel.rightIcon2OnClick;
                        toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                    }
                    updateRegistration(3, toolbarViewModelTitleSecondText);

                    if (toolbarViewModelTitleSecondText != null) {
                        toolbarViewModelTitleSecondTextGet = toolbarViewModelTitleSecondText.get();
                    }

                    // TextUtils.isEmpty is true for both null and "", so a null field or "" gives
                    // View.GONE while "abc" gives View.VISIBLE.
                    toolbarViewModelTitleSecondTextGetIsEmpty = TextUtils.isEmpty(toolbarViewModelTitleSecondTextGet);
                // The 0x4000 and 0x2000 bits go only into the local copy and record which branch
                // of the empty test was taken.
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (toolbarViewModelTitleSecondTextGetIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // the second title is hidden when it has no text
                    toolbarViewModelTitleSecondTextGetIsEmptyViewGONEViewVISIBLE = ((toolbarViewModelTitleSecondTextGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                    }
                    updateRegistration(4, toolbarViewModelLeftIconVisibleObservable);

                    if (toolbarViewModelLeftIconVisibleObservable != null) {
                        toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelTitleText = toolbarViewModel.titleText;
                    }
                    updateRegistration(5, toolbarViewModelTitleText);

                    if (toolbarViewModelTitleText != null) {
                        toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                    }
                    updateRegistration(6, toolbarViewModelRightIcon);

                    androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIconGet = ViewDataBinding.safeUnbox(toolbarViewModelRightIcon != null ? toolbarViewModelRightIcon.get() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelRightIcon2VisibleObservable = toolbarViewModel.rightIcon2VisibleObservable;
                    }
                    updateRegistration(7, toolbarViewModelRightIcon2VisibleObservable);

                    if (toolbarViewModelRightIcon2VisibleObservable != null) {
                        toolbarViewModelRightIcon2VisibleObservableGet = toolbarViewModelRightIcon2VisibleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelRightText = toolbarViewModel.rightText;
                    }
                    updateRegistration(8, toolbarViewModelRightText);

                    if (toolbarViewModelRightText != null) {
                        toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelRight2Icon = toolbarViewModel.right2Icon;
                    }
                    updateRegistration(9, toolbarViewModelRight2Icon);

                    androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRight2IconGet = ViewDataBinding.safeUnbox(toolbarViewModelRight2Icon != null ? toolbarViewModelRight2Icon.get() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (toolbarViewModel != null) {
                        toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                    }
                    updateRegistration(10, toolbarViewModelToolbarVisibleObservable);

                    if (toolbarViewModelToolbarVisibleObservable != null) {
                        toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                    }
            }
        }
        // Each update below uses the same mask as the read that produced its value, so a view is
        // touched only when its source was reread in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // btn1 gets rightIconOnClick, btn2 gets rightIcon2OnClick, the left icon gets
            // backOnClick and the right text gets rightTextOnClick. With a null model, null is
            // passed for each.
            ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
            ViewAdapter.onClickCommand(this.btn2, toolbarViewModelRightIcon2OnClick);
            ViewAdapter.onClickCommand(this.mboundView1, toolbarViewModelBackOnClick);
            ViewAdapter.onClickCommand(this.mboundView6, toolbarViewModelRightTextOnClick);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // btn1 shows rightIcon and btn2 shows right2Icon. Their visibility comes from separate
            // observables, so an icon can be set and still be hidden.
            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.btn1, androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRightIconGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.btn2.setVisibility(toolbarViewModelRightIcon2VisibleObservableGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.btn2, androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelRight2IconGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxToolbarViewModelLeftIconGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.mboundView1.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, toolbarViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelTitleSecondTextGet);
            // Text and visibility share mask 0x1808, so the second title's shown or hidden state
            // always matches its latest text.
            this.mboundView3.setVisibility(toolbarViewModelTitleSecondTextGetIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.mboundView6.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Hiding the Toolbar root hides all its child views, whatever their own visibility
            // values are.
            this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
        }
    }
}
