/*
 * Keeps a voltage detail screen in step with a VoltageViewModel by listening to the view model's
 * observable fields and copying their values into text views, image views, visibilities and a
 * VoltageTestView chart. Each observable holds a numbered listener slot. A change on it reaches
 * onFieldChange, which sets that slot's bit in mDirtyFlags and returns true so the base class
 * schedules a rebind. setViewModel and invalidateAll set the view-model bit and the full-rebind
 * bit instead. executeBindings takes and clears the flags, re-reads and re-registers only the
 * observables whose masks match, works out visibilities from the current DeviceInfo, and pushes
 * the results into the views.
 */
package com.lorririx.battery.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.RealTimeData;
import com.lorririx.battery.binding.voltagetestview.ViewAdapter;
import com.lorririx.battery.model.detail.voltage.VoltageViewModel;
import com.lorririx.battery.view.VoltageTestView;
import com.lorririx.module_base.bean.ObservableString;
import com.lorririx.module_base.command.BindingCommand;

public class DetailFragmentVoltageBindingImpl extends DetailFragmentVoltageBinding  {

    /**
     * Null because the layout has no nested bindings, so no child binding needs pending checks or
     * rebinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 17 and 18 have no bound values; they are listed only so that mapBindings places
        // these views in the array by id for the superclass fields.
        sViewsWithIds.put(R.id.voltage_test_chart_name_ly, 17);
        sViewsWithIds.put(R.id.voltage_test_chart_name_iv, 18);
    }
    /**
     * These views receive bound values but have no superclass field; the number after mboundView
     * is their index in the bindings array filled by mapBindings.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView9;
    // bits 0-17 track the observed fields, bit 18 the view model, bit 19 a full rebind
    private long mDirtyFlags = -1L;

    public DetailFragmentVoltageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 19 covers array indices 0 through 18, the highest being the image put at 18
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailFragmentVoltageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed up is the number of observable slots, 0 through 17, matching the cases in
        // onFieldChange. The casts take superclass views out of the array by index, so these
        // indices must stay aligned with the slot numbers in the layout.
        super(bindingComponent, root, 18
            , (VoltageTestView) bindings[16]
            , (TextView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[18]
            , (RelativeLayout) bindings[17]
            );
        // Each bound view's tag is cleared after mapBindings has used it to locate the view.
        this.mChartView.setTag(null);
        this.mNameTv.setTag(null);
        this.mSearchIv.setTag(null);
        this.mStatusTv.setTag(null);
        this.mTimeTv.setTag(null);
        this.mVoltageTv.setTag(null);
        this.mainStatus1Tv.setTag(null);
        this.mainStatus2Tv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mtempTv.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Sets bit 19 so that the first executeBindings pass runs every block, because every mask
        // there includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 19 alone matches every block in
                // executeBindings, e.g. 0x80000 & 0xc0004 is nonzero.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; with sIncludes null there are no child
        // bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused and false is returned, so the caller can tell that nothing was
        // bound.
        if (BR.viewModel == variableId) {
            setViewModel((VoltageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VoltageViewModel ViewModel) {
        // Null is accepted; executeBindings then skips every getter and binds null text, zero ints
        // and false flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 18 is part of every mask in executeBindings, so a new view model makes every
            // observable be re-read and its listener slot moved to the new object.
            mDirtyFlags |= 0x40000L;
        }
        // Listeners on this binding hear of the change under the same id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the first argument of updateRegistration in executeBindings. Returning
        // true tells the base class the binding is dirty so that it schedules a rebind; an unknown
        // id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCurrentDeviceGet((DeviceInfo) object, fieldId);
            case 1 :
                // Slots 1 and 13 both watch mCurrentDevice and slots 0 and 5 both watch its
                // DeviceInfo, each with its own listener. One set() on that field therefore marks
                // both the visibility block and the chart's 24V block.
                return onChangeViewModelMCurrentDevice((ObservableField<DeviceInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelCurTemp((ObservableString) object, fieldId);
            case 3 :
                // Slot 3 watches the list held inside datas and slot 7 watches the datas field
                // itself.
                return onChangeViewModelDatasGet((ObservableArrayList<RealTimeData>) object, fieldId);
            case 4 :
                return onChangeViewModelCurTime((ObservableString) object, fieldId);
            case 5 :
                return onChangeViewModelMCurrentDeviceGet1((DeviceInfo) object, fieldId);
            case 6 :
                return onChangeViewModelReplaceBattery((ObservableString) object, fieldId);
            case 7 :
                return onChangeViewModelDatas((ObservableField<ObservableArrayList<RealTimeData>>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceTvColor((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelDeviceState((ObservableString) object, fieldId);
            case 10 :
                return onChangeViewModelDevicedDraLeft((ObservableField<Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelDeviceBg((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelCurVol((ObservableString) object, fieldId);
            case 13 :
                return onChangeViewModelMCurrentDevice1((ObservableField<DeviceInfo>) object, fieldId);
            case 14 :
                return onChangeViewModelText((ObservableString) object, fieldId);
            case 15 :
                return onChangeViewModelStartingVoltage((ObservableString) object, fieldId);
            case 16 :
                return onChangeViewModelElectricity((ObservableString) object, fieldId);
            case 17 :
                return onChangeViewModelName((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, fieldId BR._all, marks bit 0; a change reported under a
     * single property id returns false and leaves the views as they are. Every handler below keeps
     * the same rule, and the handler for slot n ORs in 1L << n, e.g. slot 12 gives 0x1000.
     */
    private boolean onChangeViewModelMCurrentDeviceGet(DeviceInfo ViewModelMCurrentDeviceGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCurrentDevice(ObservableField<DeviceInfo> ViewModelMCurrentDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurTemp(ObservableString ViewModelCurTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDatasGet(ObservableArrayList<RealTimeData> ViewModelDatasGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurTime(ObservableString ViewModelCurTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCurrentDeviceGet1(DeviceInfo ViewModelMCurrentDeviceGet1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplaceBattery(ObservableString ViewModelReplaceBattery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 covers replacing the list held by datas, while bit 3 covers changes inside the list;
     * both lead to the same chart mask, 0xc0088.
     */
    private boolean onChangeViewModelDatas(ObservableField<ObservableArrayList<RealTimeData>> ViewModelDatas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceTvColor(ObservableInt ViewModelDeviceTvColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceState(ObservableString ViewModelDeviceState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevicedDraLeft(ObservableField<Drawable> ViewModelDevicedDraLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceBg(ObservableInt ViewModelDeviceBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurVol(ObservableString ViewModelCurVol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 13 and 5 feed only the chart's 24V setting, separately from bits 1 and 0, which drive
     * the visibilities.
     */
    private boolean onChangeViewModelMCurrentDevice1(ObservableField<DeviceInfo> ViewModelMCurrentDevice1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableString ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartingVoltage(ObservableString ViewModelStartingVoltage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelElectricity(ObservableString ViewModelElectricity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableString ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model reference.
        VoltageViewModel viewModel = mViewModel;
        // These defaults stand whenever the view model or an observable is null: null strings,
        // zero ints and false booleans.
        String viewModelCurTempGet = null;
        ObservableArrayList<RealTimeData> viewModelDatasGet = null;
        String viewModelReplaceBatteryGet = null;
        BindingCommand<Void> viewModelHistoryCommand = null;
        String viewModelCurTimeGet = null;
        boolean viewModelMCurrentDevice1GetIsIs24 = false;
        String viewModelElectricityGet = null;
        int viewModelDeviceBgGet = 0;
        String viewModelStartingVoltageGet = null;
        String viewModelNameGet = null;
        String viewModelDeviceStateGet = null;
        int viewModelDeviceTvColorGet = 0;
        String viewModelTextGet = null;
        DeviceInfo viewModelMCurrentDeviceGet = null;
        String viewModelCurVolGet = null;
        BindingCommand<Void> viewModelPasswordClick = null;
        Drawable viewModelDevicedDraLeftGet = null;
        boolean viewModelMCurrentDeviceGetIsCheckPasswordNot = false;
        boolean viewModelMCurrentDeviceGetIsMtuNot = false;
        int viewModelMCurrentDeviceGetIsMtuViewGONEViewVISIBLE = 0;

        // 0xfffff covers bits 0 through 19; any higher bit is only added to the local copy during
        // this pass and never written back.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Commands are read only when the view model changes or on a full rebind, because they
            // are plain getters with no listener slot.
            if ((dirtyFlags & 0xc0000L) != 0) {

                    // With a null view model both commands stay null, and null is what gets passed
                    // to onClickCommand.
                    if (viewModel != null) {
                        // read viewModel.passwordClick
                        viewModelPasswordClick = viewModel.getPasswordClick();
                        // read viewModel.historyCommand
                        viewModelHistoryCommand = viewModel.getHistoryCommand();
                    }
            }
            // 0xc0003 is bits 0 and 1 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xc0003L) != 0) {
                    ObservableField<DeviceInfo> viewModelMCurrentDevice = null;

                    if (viewModel != null) {
                        // read viewModel.mCurrentDevice
                        viewModelMCurrentDevice = viewModel.getMCurrentDevice();
                    }
                    // Moves slot 1 to the field the view model now holds, so later changes come
                    // from that object; passing null clears the slot.
                    updateRegistration(1, viewModelMCurrentDevice);


                    if (viewModelMCurrentDevice != null) {
                        // read viewModel.mCurrentDevice.get()
                        viewModelMCurrentDeviceGet = viewModelMCurrentDevice.get();
                    }
                    // The DeviceInfo itself is watched on slot 0, so a notification on the device
                    // object, and not only a replacement of it, also rebinds.
                    updateRegistration(0, viewModelMCurrentDeviceGet);

                    boolean viewModelMCurrentDeviceGetIsCheckPassword = false;
                    boolean viewModelMCurrentDeviceGetIsMtu = false;
                    // With no device both flags stay false; that later hides mainStatus2Tv and
                    // mtempTv, shows mboundView3 and hides mboundView9.
                    if (viewModelMCurrentDeviceGet != null) {
                        // read viewModel.mCurrentDevice.get().isCheckPassword()
                        viewModelMCurrentDeviceGetIsCheckPassword = viewModelMCurrentDeviceGet.isCheckPassword();
                        // read viewModel.mCurrentDevice.get().isMtu()
                        viewModelMCurrentDeviceGetIsMtu = viewModelMCurrentDeviceGet.isMtu();
                    }
                // Bits 21 and 20 record the isMtu outcome in the local copy for this pass only.
                if((dirtyFlags & 0xc0003L) != 0) {
                    if(viewModelMCurrentDeviceGetIsMtu) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read !viewModel.mCurrentDevice.get().isCheckPassword()
                    viewModelMCurrentDeviceGetIsCheckPasswordNot = !viewModelMCurrentDeviceGetIsCheckPassword;
                    // read viewModel.mCurrentDevice.get().isMtu() ? View.GONE : View.VISIBLE
                    viewModelMCurrentDeviceGetIsMtuViewGONEViewVISIBLE = ((viewModelMCurrentDeviceGetIsMtu) ? (View.GONE) : (View.VISIBLE));
                    // read !viewModel.mCurrentDevice.get().isMtu()
                    viewModelMCurrentDeviceGetIsMtuNot = !viewModelMCurrentDeviceGetIsMtu;
                // isCheckPassword false sets bits 27 and 29; true sets bits 26 and 28, the two
                // that later make the pass read isPassword through mask 0x14000000.
                if((dirtyFlags & 0xc0003L) != 0) {
                    if(viewModelMCurrentDeviceGetIsCheckPasswordNot) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // isMtu true sets bit 22 (0x400000), the only path that later reads
                // getHardVersion; false sets bit 23.
                if((dirtyFlags & 0xc0003L) != 0) {
                    if(viewModelMCurrentDeviceGetIsMtuNot) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Each block from here repeats one pattern: the mask is the field's bit plus 0xc0000,
            // the observable is fetched from the view model, its slot is re-registered, and then
            // its value is read.
            if ((dirtyFlags & 0xc0004L) != 0) {
                    ObservableString viewModelCurTemp = null;

                    if (viewModel != null) {
                        // read viewModel.curTemp
                        viewModelCurTemp = viewModel.getCurTemp();
                    }
                    updateRegistration(2, viewModelCurTemp);


                    if (viewModelCurTemp != null) {
                        // read viewModel.curTemp.get()
                        viewModelCurTempGet = viewModelCurTemp.get();
                    }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                    ObservableString viewModelCurTime = null;

                    if (viewModel != null) {
                        // read viewModel.curTime
                        viewModelCurTime = viewModel.getCurTime();
                    }
                    updateRegistration(4, viewModelCurTime);


                    if (viewModelCurTime != null) {
                        // read viewModel.curTime.get()
                        viewModelCurTimeGet = viewModelCurTime.get();
                    }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                    ObservableString viewModelReplaceBattery = null;

                    if (viewModel != null) {
                        // read viewModel.replaceBattery
                        viewModelReplaceBattery = viewModel.getReplaceBattery();
                    }
                    updateRegistration(6, viewModelReplaceBattery);


                    if (viewModelReplaceBattery != null) {
                        // read viewModel.replaceBattery.get()
                        viewModelReplaceBatteryGet = viewModelReplaceBattery.get();
                    }
            }
            // The outer field sits on slot 7 and the list inside it on slot 3. The list is
            // re-registered on every pass, so that a replaced list is watched in place of the old
            // one.
            if ((dirtyFlags & 0xc0088L) != 0) {
                    ObservableField<ObservableArrayList<RealTimeData>> viewModelDatas = null;

                    if (viewModel != null) {
                        // read viewModel.datas
                        viewModelDatas = viewModel.getDatas();
                    }
                    updateRegistration(7, viewModelDatas);


                    if (viewModelDatas != null) {
                        // read viewModel.datas.get()
                        viewModelDatasGet = viewModelDatas.get();
                    }
                    updateRegistration(3, viewModelDatasGet);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    ObservableInt viewModelDeviceTvColor = null;

                    if (viewModel != null) {
                        // read viewModel.deviceTvColor
                        viewModelDeviceTvColor = viewModel.getDeviceTvColor();
                    }
                    updateRegistration(8, viewModelDeviceTvColor);


                    if (viewModelDeviceTvColor != null) {
                        // read viewModel.deviceTvColor.get()
                        viewModelDeviceTvColorGet = viewModelDeviceTvColor.get();
                    }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                    ObservableString viewModelDeviceState = null;

                    if (viewModel != null) {
                        // read viewModel.deviceState
                        viewModelDeviceState = viewModel.getDeviceState();
                    }
                    updateRegistration(9, viewModelDeviceState);


                    if (viewModelDeviceState != null) {
                        // read viewModel.deviceState.get()
                        viewModelDeviceStateGet = viewModelDeviceState.get();
                    }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                    ObservableField<Drawable> viewModelDevicedDraLeft = null;

                    if (viewModel != null) {
                        // read viewModel.devicedDraLeft
                        viewModelDevicedDraLeft = viewModel.getDevicedDraLeft();
                    }
                    updateRegistration(10, viewModelDevicedDraLeft);


                    if (viewModelDevicedDraLeft != null) {
                        // read viewModel.devicedDraLeft.get()
                        viewModelDevicedDraLeftGet = viewModelDevicedDraLeft.get();
                    }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    ObservableInt viewModelDeviceBg = null;

                    if (viewModel != null) {
                        // read viewModel.deviceBg
                        viewModelDeviceBg = viewModel.getDeviceBg();
                    }
                    updateRegistration(11, viewModelDeviceBg);


                    if (viewModelDeviceBg != null) {
                        // read viewModel.deviceBg.get()
                        viewModelDeviceBgGet = viewModelDeviceBg.get();
                    }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    ObservableString viewModelCurVol = null;

                    if (viewModel != null) {
                        // read viewModel.curVol
                        viewModelCurVol = viewModel.getCurVol();
                    }
                    updateRegistration(12, viewModelCurVol);


                    if (viewModelCurVol != null) {
                        // read viewModel.curVol.get()
                        viewModelCurVolGet = viewModelCurVol.get();
                    }
            }
            // mCurrentDevice is fetched again for slots 13 and 5, so that the chart's 24V setting
            // is refreshed only by those bits or by a view-model change.
            if ((dirtyFlags & 0xc2020L) != 0) {
                    ObservableField<DeviceInfo> viewModelMCurrentDevice1 = null;
                    DeviceInfo viewModelMCurrentDevice1Get = null;

                    if (viewModel != null) {
                        // read viewModel.mCurrentDevice
                        viewModelMCurrentDevice1 = viewModel.getMCurrentDevice();
                    }
                    updateRegistration(13, viewModelMCurrentDevice1);


                    if (viewModelMCurrentDevice1 != null) {
                        // read viewModel.mCurrentDevice.get()
                        viewModelMCurrentDevice1Get = viewModelMCurrentDevice1.get();
                    }
                    updateRegistration(5, viewModelMCurrentDevice1Get);


                    // isIs24 stays false when either the field or its DeviceInfo is null.
                    if (viewModelMCurrentDevice1Get != null) {
                        // read viewModel.mCurrentDevice.get().isIs24()
                        viewModelMCurrentDevice1GetIsIs24 = viewModelMCurrentDevice1Get.isIs24();
                    }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                    ObservableString viewModelText = null;

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateRegistration(14, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                    ObservableString viewModelStartingVoltage = null;

                    if (viewModel != null) {
                        // read viewModel.startingVoltage
                        viewModelStartingVoltage = viewModel.getStartingVoltage();
                    }
                    updateRegistration(15, viewModelStartingVoltage);


                    if (viewModelStartingVoltage != null) {
                        // read viewModel.startingVoltage.get()
                        viewModelStartingVoltageGet = viewModelStartingVoltage.get();
                    }
            }
            // 0xd0000 is bit 16 with bits 18 and 19; 0xe0000 further on is bit 17 with the same
            // two.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    ObservableString viewModelElectricity = null;

                    if (viewModel != null) {
                        // read viewModel.electricity
                        viewModelElectricity = viewModel.getElectricity();
                    }
                    updateRegistration(16, viewModelElectricity);


                    if (viewModelElectricity != null) {
                        // read viewModel.electricity.get()
                        viewModelElectricityGet = viewModelElectricity.get();
                    }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                    ObservableString viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(17, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        int modelHardVersionEqual2ViewGONEViewVISIBLE = 0;
        // Reached only when the device reports isMtu true. Worked case: a getHardVersion of 2
        // gives View.GONE, and any other value, e.g. 1, gives View.VISIBLE.
        if ((dirtyFlags & 0x400000L) != 0) {
                int modelHardVersion = 0;

                if (viewModelMCurrentDeviceGet != null) {
                    // read viewModel.mCurrentDevice.get().getHardVersion()
                    modelHardVersion = viewModelMCurrentDeviceGet.getHardVersion();
                }


                // read viewModel.mCurrentDevice.get().getHardVersion() == 2
                boolean modelHardVersionEqual2 = modelHardVersion == 2;
            // Bits 33 and 32 record the outcome for this pass only.
            if((dirtyFlags & 0x400000L) != 0) {
                if(modelHardVersionEqual2) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read viewModel.mCurrentDevice.get().getHardVersion() == 2 ? View.GONE : View.VISIBLE
                modelHardVersionEqual2ViewGONEViewVISIBLE = ((modelHardVersionEqual2) ? (View.GONE) : (View.VISIBLE));
        }
        // Whenever these two values reach the views they have been replaced, either in the block
        // below or by the checkPassword override further down.
        int viewModelMCurrentDeviceGetIsPasswordViewVISIBLEViewGONE = 0;
        int viewModelMCurrentDeviceGetIsPasswordViewGONEViewVISIBLE = 0;
        // Entered only when isCheckPassword is true, because bits 26 and 28 are set only on that
        // branch.
        if ((dirtyFlags & 0x14000000L) != 0) {
                boolean viewModelMCurrentDeviceGetIsPassword = false;

                if (viewModelMCurrentDeviceGet != null) {
                    // read viewModel.mCurrentDevice.get().isPassword()
                    viewModelMCurrentDeviceGetIsPassword = viewModelMCurrentDeviceGet.isPassword();
                }
            if((dirtyFlags & 0x10000000L) != 0) {
                if(viewModelMCurrentDeviceGetIsPassword) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            // The result is the visibility for mboundView9: isPassword false gives View.VISIBLE
            // and true gives View.GONE.
            if ((dirtyFlags & 0x4000000L) != 0) {

                    // read !viewModel.mCurrentDevice.get().isPassword()
                    boolean viewModelMCurrentDeviceGetIsPasswordNot = !viewModelMCurrentDeviceGetIsPassword;
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(viewModelMCurrentDeviceGetIsPasswordNot) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read !viewModel.mCurrentDevice.get().isPassword() ? View.VISIBLE : View.GONE
                    viewModelMCurrentDeviceGetIsPasswordViewGONEViewVISIBLE = ((viewModelMCurrentDeviceGetIsPasswordNot) ? (View.VISIBLE) : (View.GONE));
            }
            // The result is the visibility for mboundView3, the reverse of mboundView9: isPassword
            // true gives View.VISIBLE.
            if ((dirtyFlags & 0x10000000L) != 0) {

                    // read viewModel.mCurrentDevice.get().isPassword() ? View.VISIBLE : View.GONE
                    viewModelMCurrentDeviceGetIsPasswordViewVISIBLEViewGONE = ((viewModelMCurrentDeviceGetIsPassword) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The outer conditions are applied last so that they take precedence over the values
        // above. Worked cases: isMtu false hides mainStatus2Tv and mtempTv whatever the hardware
        // version is; isCheckPassword false shows mboundView3 and hides mboundView9 whatever
        // isPassword returns; isCheckPassword true with isPassword false hides mboundView3 and
        // shows mboundView9.
        if ((dirtyFlags & 0xc0003L) != 0) {

                // read !viewModel.mCurrentDevice.get().isMtu() ? View.GONE : hardVersion visibility
                if (viewModelMCurrentDeviceGetIsMtuNot) {
                    modelHardVersionEqual2ViewGONEViewVISIBLE = View.GONE;
                }
                // read !viewModel.mCurrentDevice.get().isCheckPassword() ? View.GONE : password visibility
                if (viewModelMCurrentDeviceGetIsCheckPasswordNot) {
                    viewModelMCurrentDeviceGetIsPasswordViewGONEViewVISIBLE = View.GONE;
                }
                // read !viewModel.mCurrentDevice.get().isCheckPassword() ? View.VISIBLE : password visibility
                if (viewModelMCurrentDeviceGetIsCheckPasswordNot) {
                    viewModelMCurrentDeviceGetIsPasswordViewVISIBLEViewGONE = View.VISIBLE;
                }
        }
        else {
                // These values feed only the 0xc0003 block further down, which is skipped on this
                // path.
                viewModelMCurrentDeviceGetIsPasswordViewGONEViewVISIBLE = 0;
                modelHardVersionEqual2ViewGONEViewVISIBLE = 0;
                viewModelMCurrentDeviceGetIsPasswordViewVISIBLEViewGONE = 0;
        }

        if ((dirtyFlags & 0xc2020L) != 0) {
            // Sets the chart's 24V mode from isIs24, which is false when no device is present.
            ViewAdapter.set24V(this.mChartView, viewModelMCurrentDevice1GetIsIs24);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // The chart and the search icon share historyCommand, while mboundView9, whose
            // visibility comes from the isPassword logic above, gets passwordClick.
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mChartView, viewModelHistoryCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mSearchIv, viewModelHistoryCommand);
            com.lorririx.module_base.binding.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelPasswordClick);
        }
        if ((dirtyFlags & 0xc0088L) != 0) {
            // Passes the current list to the chart, or null when datas or its value is null.
            ViewAdapter.setDatas(this.mChartView, viewModelDatasGet, 0);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // The name text changes only on bit 17 or a view-model change.
            TextViewBindingAdapter.setText(this.mNameTv, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.mStatusTv, viewModelDeviceStateGet);
        }
        if ((dirtyFlags & 0xc0003L) != 0) {

            // isMtu true hides mStatusTv and false shows it; mainStatus2Tv and mtempTv share one
            // computed value.
            this.mStatusTv.setVisibility(viewModelMCurrentDeviceGetIsMtuViewGONEViewVISIBLE);
            this.mainStatus2Tv.setVisibility(modelHardVersionEqual2ViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelMCurrentDeviceGetIsPasswordViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelMCurrentDeviceGetIsPasswordViewGONEViewVISIBLE);
            this.mtempTv.setVisibility(modelHardVersionEqual2ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // One color value drives all five status and reading texts; it is 0 when deviceTvColor
            // is absent.
            com.lorririx.module_base.binding.text.ViewAdapter.setTextColor(this.mStatusTv, viewModelDeviceTvColorGet);
            com.lorririx.module_base.binding.text.ViewAdapter.setTextColor(this.mVoltageTv, viewModelDeviceTvColorGet);
            com.lorririx.module_base.binding.text.ViewAdapter.setTextColor(this.mainStatus1Tv, viewModelDeviceTvColorGet);
            com.lorririx.module_base.binding.text.ViewAdapter.setTextColor(this.mainStatus2Tv, viewModelDeviceTvColorGet);
            com.lorririx.module_base.binding.text.ViewAdapter.setTextColor(this.mtempTv, viewModelDeviceTvColorGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            // Only the left drawable is bound; the other three are passed as null.
            com.lorririx.module_base.binding.text.ViewAdapter.setTextDrawable(this.mStatusTv, viewModelDevicedDraLeftGet, (Drawable)null, (Drawable)null, (Drawable)null);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // Time, voltage and the three readings below each rebind only on their own bit or a
            // view-model change, so an update to one leaves the others untouched.
            TextViewBindingAdapter.setText(this.mTimeTv, viewModelCurTimeGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            TextViewBindingAdapter.setText(this.mVoltageTv, viewModelCurVolGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelElectricityGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelStartingVoltageGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelReplaceBatteryGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelTextGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // The image gets the deviceBg int, or 0 when the view model or the field is null.
            com.lorririx.module_base.binding.image.ViewAdapter.setRes(this.mboundView2, viewModelDeviceBgGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // mtempTv gets its text here and its visibility in the 0xc0003 block, so a temperature
            // update alone does not change whether it shows.
            TextViewBindingAdapter.setText(this.mtempTv, viewModelCurTempGet);
        }
    }
}
