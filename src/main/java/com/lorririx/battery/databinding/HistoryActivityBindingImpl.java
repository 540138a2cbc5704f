/*
 * Connects a HistoryViewModel to the history screen's views: image and text visibility, click
 * commands, the two date labels and the HistoricalDataView chart. A long bitmask records which
 * view-model sources have changed. setViewModel sets 0x100, and invalidateAll sets 0x200. Each
 * observable registered in executeBindings reports back through onFieldChange, which sets its own
 * bit from 0x1 to 0x80. executeBindings takes and clears that mask under the object lock. It then
 * re-reads and applies only the groups whose bits are set; every group mask also includes 0x100
 * and 0x200, so a new view model or a full invalidation refreshes everything.
 */
package com.lorririx.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;

/**
 * Holds the views the layout has no public field for, and maps observable slots 0 to 7 onto dirty
 * bits 0x1 to 0x80.
 */
public class HistoryActivityBindingImpl extends HistoryActivityBinding {

    /**
     * No included sub-layouts, so mapBindings has no include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Table from view id to slot in the bindings array, used by mapBindings for views it finds by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the spinner is placed by id, at slot 13; every other view in the 14-slot array is
        // located during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 is the last of the 14 slots and becomes the Spinner argument to the superclass.
        sViewsWithIds.put(R.id.spinner, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView at slot 1 whose click runs the view model's finishCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * TextView at slot 5 whose visibility follows mode: VISIBLE when mode is not 0, GONE
     * otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * LinearLayout at slot 6 that shares mboundView5's visibility rule.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings walks the root view and fills an array of 14 slots (indices 0 to 13), which the
     * private constructor unpacks.
     */
    public HistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the delegated constructor, so every view is already found when
        // the fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must keep the slot layout used below; a changed layout index puts the
     * wrong view into a cast and throws ClassCastException.
     */
    private HistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange; the
        // views follow as slots 11, 4, 9, 2, 7, 12, 10, 3, 8 and 13.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.lorririx.battery.view.HistoricalDataView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[13]
            );
        // Clears the tags on the mapped views; the spinner is absent from this list because it was
        // placed by id.
        this.ivData.setTag(null);
        this.mAfterIv.setTag(null);
        this.mAfterIv2.setTag(null);
        this.mBeforeIv.setTag(null);
        this.mBeforeIv2.setTag(null);
        this.mChartView.setTag(null);
        this.mDateIv.setTag(null);
        this.mDateTv.setTag(null);
        this.mDateTv2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // The root is tagged with this binding before the first invalidation.
        setRootTag(root);
        // Starts with the 0x200 bit, so the first executeBindings runs every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as the snapshot in executeBindings, so the reset cannot
        // interleave with it.
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x200, which is part
                // of every group mask and so still refreshes everything.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings; it does not run the bindings in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by onFieldChange after the last pass, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and is not stored.
        if (BR.viewModel == variableId) {
            // An object of another type throws ClassCastException here; a null is stored as a null
            // view model.
            setViewModel((com.lorririx.battery.model.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.battery.model.history.HistoryViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every group mask, so a new view model re-reads and re-registers all
            // of its properties.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        // Queues a rebind that will apply the 0x100 bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 0 is
        // mode, 1 is startPoint, 2 is date2, 3 is startDate, 4 is date, 5 is day, 6 is data and 7
        // is currentDevice. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMode((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStartPoint((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDate2((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 3 :
                return onChangeViewModelStartDate((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeViewModelDate((com.lorririx.module_base.bean.ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelDay((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelData((androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentDevice((com.lorririx.battery.bean.DeviceInfo) object, fieldId);
        }
        // An unknown slot marks nothing dirty and triggers no rebind.
        return false;
    }
    /**
     * Field id 0 is the whole-value change these observables send from set(); any other property
     * id is ignored.
     */
    private boolean onChangeViewModelMode(androidx.databinding.ObservableInt ViewModelMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 selects the 0x301 group, which recomputes the visibility of
                        // ivData, mboundView5 and mboundView6.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStartPoint(androidx.databinding.ObservableInt ViewModelStartPoint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 falls in the 0x342 group, so a startPoint change also re-reads
                        // data and replays setAnimation.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDate2(com.lorririx.module_base.bean.ObservableString ViewModelDate2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 drives only the mDateTv2 text.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.databinding.ObservableLong ViewModelStartDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 drives only the chart's date through setDate.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDate(com.lorririx.module_base.bean.ObservableString ViewModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x10 drives only the mDateTv text.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDay(androidx.databinding.ObservableInt ViewModelDay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x20 drives only mChartView.setDay.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x40 shares the 0x342 group with startPoint, so both values are
                        // passed together again.
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A DeviceInfo change counts only when it reports field id 0; a notification for a single
     * property id is ignored, so is24 and mtu are not re-read then.
     */
    private boolean onChangeViewModelCurrentDevice(com.lorririx.battery.bean.DeviceInfo ViewModelCurrentDevice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x80 re-reads is24 and mtu for set24V and isOne.
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A change that arrives while bindings run sets a fresh bit after the reset and leads to
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared in one locked step.
            mDirtyFlags = 0;
        }
        // The locals hold defaults of null, 0 and false; each one is applied only under the same
        // mask that computes it.
        java.util.ArrayList<java.lang.Integer> viewModelDataGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet = 0;
        int viewModelDayGet = 0;
        java.lang.String viewModelDateGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStartPointGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelMode = null;
        long viewModelStartDateGet = 0;
        androidx.databinding.ObservableLong viewModelStartDate = null;
        androidx.databinding.ObservableField<java.util.ArrayList<java.lang.Integer>> viewModelData = null;
        com.lorririx.module_base.bean.ObservableString viewModelDate2 = null;
        androidx.databinding.ObservableInt viewModelDay = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewINVISIBLE = 0;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelAfterCommand2 = null;
        androidx.databinding.ObservableInt viewModelStartPoint = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelFinishCommand = null;
        java.lang.String viewModelDate2Get = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelShowCommand2 = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelBeforeCommand2 = null;
        com.lorririx.module_base.bean.ObservableString viewModelDate = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelBeforeCommand = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelShowCommand = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelDataClick = null;
        com.lorririx.module_base.command.BindingCommand<Void> viewModelAfterCommand = null;
        com.lorririx.battery.bean.DeviceInfo viewModelCurrentDevice = null;
        boolean viewModelCurrentDeviceIs24 = false;
        boolean viewModelCurrentDeviceMtu = false;
        // The field is read once, so every group in this pass sees the same view model.
        com.lorririx.battery.model.history.HistoryViewModel viewModel = mViewModel;
        // 0x3ff covers bits 0 to 9; if none is set, no value is read and no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the mode bit 0x1 plus 0x100 and 0x200.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    // Moves the slot-0 listener to the current ObservableInt, or drops it when
                    // null, so later mode changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelMode);


                    // With no view model or no mode, mode reads as 0, giving ivData VISIBLE and
                    // mboundView5 and mboundView6 GONE.
                    if (viewModelMode != null) {
                        // read viewModel.mode.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet = viewModelMode.get();
                    }


                    // read ViewModel.mode.get() == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet) == (0);
                    // read ViewModel.mode.get() != 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet) != (0);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read ViewModel.mode.get() != 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.mode.get() == 0 ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelModeGet0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The commands are plain getters with no registration, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.afterCommand2
                        viewModelAfterCommand2 = viewModel.getAfterCommand2();
                        // read viewModel.finishCommand
                        viewModelFinishCommand = viewModel.getFinishCommand();
                        // read viewModel.beforeCommand
                        viewModelBeforeCommand = viewModel.getBeforeCommand();
                        // read viewModel.showCommand2
                        viewModelShowCommand2 = viewModel.getShowCommand2();
                        // read viewModel.beforeCommand2
                        viewModelBeforeCommand2 = viewModel.getBeforeCommand2();
                        // read viewModel.showCommand
                        viewModelShowCommand = viewModel.getShowCommand();
                        // read viewModel.dataClick
                        viewModelDataClick = viewModel.getDataClick();
                        // read viewModel.afterCommand
                        viewModelAfterCommand = viewModel.getAfterCommand();
                    }
            }
            // 0x342 joins startPoint (0x2) and data (0x40), because setAnimation needs both; a
            // change to either re-reads both.
            if ((dirtyFlags & 0x342L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startPoint
                        viewModelStartPoint = viewModel.getStartPoint();
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    // Slots 1 and 6 follow the current observables; a null drops the old listener.
                    updateRegistration(1, viewModelStartPoint);
                    updateRegistration(6, viewModelData);


                    if (viewModelStartPoint != null) {
                        // read viewModel.startPoint.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStartPointGet = viewModelStartPoint.get();
                    }
                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }
            }
            // 0x304 covers date2, registered at slot 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date2
                        viewModelDate2 = viewModel.getDate2();
                    }
                    updateRegistration(2, viewModelDate2);


                    if (viewModelDate2 != null) {
                        // read viewModel.date2.get()
                        viewModelDate2Get = viewModelDate2.get();
                    }
            }
            // 0x308 covers startDate, registered at slot 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateRegistration(3, viewModelStartDate);


                    // With no startDate, the chart receives 0.
                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
            }
            // 0x310 covers date, registered at slot 4.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(4, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            // 0x320 covers day, registered at slot 5; with none, day stays 0.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.day
                        viewModelDay = viewModel.getDay();
                    }
                    updateRegistration(5, viewModelDay);


                    if (viewModelDay != null) {
                        // read viewModel.day.get()
                        viewModelDayGet = viewModelDay.get();
                    }
            }
            // 0x380 covers currentDevice, registered at slot 7 as an observable object.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDevice
                        viewModelCurrentDevice = viewModel.getCurrentDevice();
                    }
                    updateRegistration(7, viewModelCurrentDevice);



                    // A null device leaves both is24 and mtu false.
                    if (viewModelCurrentDevice != null) {
                        // read viewModel.currentDevice.is24
                        viewModelCurrentDeviceIs24 = viewModelCurrentDevice.isIs24();
                        // read viewModel.currentDevice.mtu
                        viewModelCurrentDeviceMtu = viewModelCurrentDevice.isMtu();
                    }
            }
        }
        // Example: mode 2 gives ivData INVISIBLE, while mboundView5 and mboundView6 become
        // VISIBLE; ivData keeps its space when hidden, but the other two collapse.
        if ((dirtyFlags & 0x301L) != 0) {

                this.ivData.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewINVISIBLE);
                this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewGONE);
                this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelModeGetViewVISIBLEViewGONE);
        }
        // Every click handler is rebound whenever the view model changes; a null command is passed
        // as-is.
        if ((dirtyFlags & 0x300L) != 0) {

                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.ivData, viewModelDataClick);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mAfterIv, viewModelAfterCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mAfterIv2, viewModelAfterCommand2);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mBeforeIv, viewModelBeforeCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mBeforeIv2, viewModelBeforeCommand2);
                // mDateIv and mDateTv share the same showCommand.
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mDateIv, viewModelShowCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mDateTv, viewModelShowCommand);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mDateTv2, viewModelShowCommand2);
                com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelFinishCommand);
        }
        // The date goes through the chart's binding adapter as a long.
        if ((dirtyFlags & 0x308L) != 0) {

                com.lorririx.battery.binding.historicaldataview.ViewAdapter.setDate(this.mChartView, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

                // day is passed straight to the chart's setter.
                this.mChartView.setDay(viewModelDayGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                // Both device flags are applied together, after the same 0x380 check.
                com.lorririx.battery.binding.historicaldataview.ViewAdapter.set24V(this.mChartView, viewModelCurrentDeviceIs24);
                com.lorririx.battery.binding.historicaldataview.ViewAdapter.isOne(this.mChartView, viewModelCurrentDeviceMtu);
        }
        if ((dirtyFlags & 0x342L) != 0) {

                // The data list may be null, with startPoint 0, when the view model or its fields
                // are missing.
                com.lorririx.battery.binding.historicaldataview.ViewAdapter.setAnimation(this.mChartView, viewModelDataGet, androidxDatabindingViewDataBindingSafeUnboxViewModelStartPointGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // A null date string goes to the adapter unchanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateTv, viewModelDateGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                // mDateTv2 updates only under the date2 mask, independently of mDateTv.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateTv2, viewModelDate2Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mode
        flag 1 (0x2L): viewModel.startPoint
        flag 2 (0x4L): viewModel.date2
        flag 3 (0x8L): viewModel.startDate
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel.day
        flag 6 (0x40L): viewModel.data
        flag 7 (0x80L): viewModel.currentDevice
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.mode.get() == 0 ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.mode.get() == 0 ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.mode.get() != 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.mode.get() != 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
