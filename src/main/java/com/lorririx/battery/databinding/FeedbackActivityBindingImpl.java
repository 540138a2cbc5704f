/*
 * Connects the feedback screen to FeedbackViewModel in both directions. executeBindings pushes the
 * attachment list, error visibility, submit background, click commands and toolbar model into the
 * views. Three InverseBindingListeners send text typed into the EditTexts back through the view
 * model's change commands. The observables datas, emailErrorVisible and submitBg are registered in
 * slots 0 to 2, and each change sets only its own bit, so a pass touches only the views that
 * depend on it. The included toolbar binding is driven from here: invalidation, the pending check,
 * the lifecycle owner and each pass are forwarded to it.
 */
package com.lorririx.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.model.feedback.FeedbackFileItemViewModel;
import com.lorririx.battery.model.feedback.FeedbackViewModel;
import com.lorririx.battery.view.ToolbarViewModel;
import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;

/**
 * Binds FeedbackViewModel. Bits 0x1 to 0x4 mark the observed datas list, emailErrorVisible and
 * submitBg, 0x8 a new view model and 0x10 a full invalidation. Typing in the subject, description
 * and email fields is handed to the view model's text commands.
 */
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: bound views 0 to 7, the toolbar include under the root in slot 8 and the
        // category FlowLayout, located by id only, in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root, holds one include, layout_toolbar, whose binding goes into
        // bindings[8].
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // f1 has no binding expression, so it is found by its id and placed in slot 9 for the
        // base-class field.
        sViewsWithIds.put(R.id.f1, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @Nullable
    private final LayoutToolbarBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Runs when mboundView1's text changes, through the watcher attached in executeBindings. With
     * no view model or a null command, the typed text is dropped.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.subjectChangeCommand.execute(mboundView1.text)
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            // mViewModel is read into a local once, so the null check and the execute call use the
            // same object even if setViewModel runs in between.
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSubjectChangeCommand() != null) {
                viewModel.getSubjectChangeCommand().execute(text);
            }
        }
    };
    /**
     * Same pattern for mboundView2, which hands its text to txtChangeCommand2.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.txtChangeCommand2.execute(mboundView2.text)
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTxtChangeCommand2() != null) {
                viewModel.getTxtChangeCommand2().execute(text);
            }
        }
    };
    /**
     * Same pattern for mboundView5, which hands its text to txtChangeCommand.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.txtChangeCommand.execute(mboundView5.text)
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTxtChangeCommand() != null) {
                viewModel.getTxtChangeCommand().execute(text);
            }
        }
    };

    public FeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the size of sIncludes; mapBindings fills slot 8 with the toolbar's
        // binding rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: datas (0), emailErrorVisible (1) and submitBg (2).
        super(bindingComponent, root, 3
            , (com.lanqix.flowlayout.FlowLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // setContainedBinding makes the toolbar binding route its rebind requests through this
        // binding.
        this.mboundView01 = (LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask, so the next pass reads every view model value and
                // also reattaches the text watchers.
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding is invalidated too, because this binding only sets its
        // toolbarViewModel and runs its pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending here, since executeBindings is what runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except the 0x10-only watcher block, so a new view model rebinds
            // all data but leaves the text watchers as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to the toolbar binding, so both bindings share one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls for datas, emailErrorVisible and
        // submitBg.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDatas((ObservableArrayList<FeedbackFileItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailErrorVisible((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitBg((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDatas(ObservableArrayList<FeedbackFileItemViewModel> ViewModelDatas, int fieldId) {
        // A list reports every add or remove with fieldId 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailErrorVisible(ObservableInt ViewModelEmailErrorVisible, int fieldId) {
        // ObservableInt.set reports BR._all, which sets 0x2 for the visibility write.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitBg(ObservableInt ViewModelSubmitBg, int fieldId) {
        // Same for submitBg, setting 0x4 for the background write.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;
        ObservableArrayList<FeedbackFileItemViewModel> viewModelDatas = null;
        int viewModelLayoutId = 0;
        int viewModelBr = 0;
        ObservableInt viewModelEmailErrorVisible = null;
        int viewModelEmailErrorVisibleGet = 0;
        ObservableInt viewModelSubmitBg = null;
        int viewModelSubmitBgGet = 0;
        BindingCommand<Void> viewModelClick = null;
        BindingCommand<Void> viewModelFileClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x1f is all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // layoutId and br are not observed; they are read with the list.
            if ((dirtyFlags & 0x19L) != 0) {

                    // For example, dirtyFlags 0x1 from a list change enters only this block (0x1 &
                    // 0x19 is nonzero, and 0 for the other masks), so the adapter is reset while
                    // click commands, visibility and background are left alone.
                    if (viewModel != null) {
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                        // read viewModel.layoutId
                        viewModelLayoutId = viewModel.getLayoutId();
                        // read viewModel.br
                        viewModelBr = viewModel.getBr();
                    }
                    // Re-registering slot 0 moves the list listener to the current list, or drops
                    // it when viewModel is null.
                    updateRegistration(0, viewModelDatas);
            }
            // Click commands and the toolbar model are not observed, so only a new view model or a
            // full rebind (0x18) re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.click
                        viewModelClick = viewModel.getClick();
                        // read viewModel.fileClick
                        viewModelFileClick = viewModel.getFileClick();
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailErrorVisible
                        viewModelEmailErrorVisible = viewModel.getEmailErrorVisible();
                    }
                    updateRegistration(1, viewModelEmailErrorVisible);


                    // With no view model or no field, 0 reaches setVisibility, and 0 is
                    // View.VISIBLE, so the error text shows.
                    if (viewModelEmailErrorVisible != null) {
                        // read viewModel.emailErrorVisible.get()
                        viewModelEmailErrorVisibleGet = viewModelEmailErrorVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitBg
                        viewModelSubmitBg = viewModel.getSubmitBg();
                    }
                    updateRegistration(2, viewModelSubmitBg);


                    // With no submitBg the value stays 0, which setBackgroundResource treats as
                    // removing the background.
                    if (viewModelSubmitBg != null) {
                        // read viewModel.submitBg.get()
                        viewModelSubmitBgGet = viewModelSubmitBg.get();
                    }
            }
        }
        // The text watchers depend on no data, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the after-change hook is given; the InverseBindingListener is what reports each
            // edit to the view model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView3 gets fileClick and mboundView7 gets click; mboundView7 is also the view
            // whose background follows submitBg.
            ViewAdapter.onClickCommand(this.mboundView3, viewModelFileClick);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelClick);
            // Setting the toolbar variable only marks the included binding; its views are updated
            // by executeBindingsOn at the end of this pass.
            this.mboundView01.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The list, item layout id and variable id are read and written under the same 0x19
            // mask, so each call gets all three from one view model.
            com.lorririx.module_base.binding.recycler.ViewAdapter.setAdapter(this.mboundView4, viewModelDatas, viewModelLayoutId, viewModelBr);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The int held by emailErrorVisible is used directly as a View visibility constant.
            this.mboundView6.setVisibility(viewModelEmailErrorVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView7.setBackgroundResource(viewModelSubmitBgGet);
        }
        // Runs the toolbar binding's own pending pass after its variable was set above, so it
        // reflects this pass's toolbarViewModel.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.datas
        flag 1 (0x2L): viewModel.emailErrorVisible
        flag 2 (0x4L): viewModel.submitBg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
