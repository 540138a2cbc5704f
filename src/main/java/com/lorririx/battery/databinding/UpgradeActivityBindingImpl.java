/*
 * Binds an UpgradeViewModel into the upgrade_activity views: status and percentage text, the back
 * button text, an animated circle image, two click commands, back and retry visibility, and the
 * toolbar's model. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the model parts whose
 * bits, or the model or all bits, are set, re-registers listeners on what it read, and writes the
 * matching views. Listener slots 0 and 2–6 hold model observables, and slot 1 belongs to the
 * toolbar.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

public class UpgradeActivityBindingImpl extends UpgradeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. The include entry places the layout_toolbar include found
        // inside view 0 into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // No view is mapped by id alone; every slot comes from a binding tag or from the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit map: 0x1 hint, 0x2 toolbar, 0x4 buttonText, 0x8 resDraw, 0x10 resAnim, 0x20 statu, 0x40
     * angle, 0x80 viewModel, 0x100 invalidate all. It starts with every bit set, so the binding
     * counts as pending before its first run.
     */
    private long mDirtyFlags = -1L;

    public UpgradeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpgradeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: back 1, retry 2, circle 3, percentage
        // 4, status 5, toolbar 6. The 7 passed here is the number of listener slots available to
        // updateRegistration.
        super(bindingComponent, root, 7
            , (com.lorririx.battery.databinding.LayoutToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the toolbar binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.lay);
        // Clears the tag that was used to find each view during mapping, and setRootTag then marks
        // the root with this binding.
        this.mBackTv.setTag(null);
        this.mCircleIv.setTag(null);
        this.mPercentageTv.setTag(null);
        this.mRetryTv.setTag(null);
        this.mStatusTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests includes 0x100, so the next run re-reads
                // and rewrites all model-driven views.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        lay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the included toolbar has bindings that have
        // not run yet.
        if (lay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorririx.battery.model.upgrade.UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.battery.model.upgrade.UpgradeViewModel ViewModel) {
        // The model is stored before 0x80 is set, so the rebind reads the new one. Since 0x80 is
        // in every mask, all views refresh and the listeners move to the new model's observables.
        // A null model leaves texts null, ints 0 and every observable slot unregistered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner as this binding.
        lay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast must match the
        // type registered in that slot. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 1 :
                return onChangeLay((com.lorririx.battery.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelResDraw((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelResAnim((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelStatu((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelAngle((com.lorririx.module_base.bean.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(com.lorririx.module_base.bean.ObservableString ViewModelHint, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true, which makes the
        // caller request a rebind. Any other fieldId returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLay(com.lorririx.battery.databinding.LayoutToolbarBinding Lay, int fieldId) {
        // Same rule as the hint handler, applied to slot 1 and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(com.lorririx.module_base.bean.ObservableString ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResDraw(androidx.databinding.ObservableInt ViewModelResDraw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResAnim(androidx.databinding.ObservableInt ViewModelResAnim, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatu(androidx.databinding.ObservableInt ViewModelStatu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAngle(com.lorririx.module_base.bean.ObservableString ViewModelAngle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this run
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backVisibility = 0;
        int retryVisibility = 0;
        com.lorririx.module_base.bean.ObservableString viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        com.lorririx.module_base.bean.ObservableString viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        com.lorririx.battery.model.upgrade.UpgradeViewModel viewModel = mViewModel;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelCancelCommand = null;
        com.lorririx.battery.view.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableInt viewModelResDraw = null;
        androidx.databinding.ObservableInt viewModelResAnim = null;
        int viewModelResDrawGet = 0;
        int viewModelResAnimGet = 0;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelRepeatCommand = null;
        androidx.databinding.ObservableInt viewModelStatu = null;
        int viewModelStatuGet = 0;
        boolean viewModelStatuGetInt0 = false;
        boolean viewModelStatuGetInt3 = false;
        com.lorririx.module_base.bean.ObservableString viewModelAngle = null;
        java.lang.String viewModelAngleGet = null;

        // 0x1fd covers every tracked bit except the toolbar's 0x2. If only the toolbar changed, no
        // model value is read, and since every write mask below also lacks 0x2, no view is written
        // either.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x181 means all, model or hint. For example, the hint observable firing with _all
            // sets 0x1, so only this block and the mStatusTv write run.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                // Registration is updated even when the value is null, which drops the listener on
                // the previous model's hint so that the old model stops triggering rebinds.
                updateRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                updateRegistration(2, viewModelButtonText);


                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonText.get();
                }
            }
        // The commands and the toolbar model are plain fields rather than observables, so they
        // refresh only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.getCancelCommand();
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.repeatCommand
                    viewModelRepeatCommand = viewModel.getRepeatCommand();
                }
        }
        // resDraw and resAnim share this block because both feed one setAnimation call, so a
        // change to either re-reads both.
        if ((dirtyFlags & 0x198L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resDraw
                    viewModelResDraw = viewModel.getResDraw();
                    // read viewModel.resAnim
                    viewModelResAnim = viewModel.getResAnim();
                }
                updateRegistration(3, viewModelResDraw);
                updateRegistration(4, viewModelResAnim);


                if (viewModelResDraw != null) {
                    // read viewModel.resDraw.get()
                    viewModelResDrawGet = viewModelResDraw.get();
                }
                if (viewModelResAnim != null) {
                    // read viewModel.resAnim.get()
                    viewModelResAnimGet = viewModelResAnim.get();
                }
        }
        // Example: statu 3 makes back VISIBLE and retry VISIBLE. Statu 0 makes back INVISIBLE and
        // retry INVISIBLE. Any other value, such as 1, makes back VISIBLE and retry INVISIBLE. A
        // null model or null statu reads as 0.
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.statu
                    viewModelStatu = viewModel.getStatu();
                }
                updateRegistration(5, viewModelStatu);


                if (viewModelStatu != null) {
                    // read viewModel.statu.get()
                    viewModelStatuGet = viewModelStatu.get();
                }


                // read viewModel.statu.get() == 0
                viewModelStatuGetInt0 = (viewModelStatuGet == 0);
                // read viewModel.statu.get() == 3
                viewModelStatuGetInt3 = (viewModelStatuGet == 3);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelStatuGetInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelStatuGetInt3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.statu.get() == 0 ? INVISIBLE:VISIBLE
                backVisibility = ((viewModelStatuGetInt0) ? (View.INVISIBLE) : (View.VISIBLE));
                // read viewModel.statu.get() == 3 ? VISIBLE:INVISIBLE
                retryVisibility = ((viewModelStatuGetInt3) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The angle value is the string shown in mPercentageTv; a null model or observable gives
        // null text.
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.angle
                    viewModelAngle = viewModel.getAngle();
                }
                updateRegistration(6, viewModelAngle);


                if (viewModelAngle != null) {
                    // read viewModel.angle.get()
                    viewModelAngleGet = viewModelAngle.get();
                }
        }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // values were re-read in this run.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mPercentageTv, viewModelAngleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mStatusTv, viewModelHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mBackTv, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The toolbar's model is stored here, but its views update only when
            // executeBindingsOn(lay) runs at the end.
            this.lay.setToolbarViewModel(viewModelToolbarViewModel);
            // Both click commands come from the same model read, so they are null together when
            // the model is null.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mBackTv, viewModelCancelCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mRetryTv, viewModelRepeatCommand);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            // Both resource ints go to one adapter call; with a null model or null observables,
            // both are 0.
            com.lorririx.module_base.binding.image.ViewAdapter.setAnimation(this.mCircleIv, viewModelResDrawGet, viewModelResAnimGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Visibility uses INVISIBLE rather than GONE, so the hidden buttons still take up
            // their layout space.
            this.mBackTv.setVisibility(backVisibility);
            this.mRetryTv.setVisibility(retryVisibility);
        }
        // Runs the toolbar's pending bindings after this binding's own work, so the toolbar model
        // set above is applied in the same pass.
        executeBindingsOn(lay);
    }
}
