/*
 * Binds the main screen's views to a MainViewModel: four device slots (an item view, a chart tab
 * with a name, and an icon for each), a voltage chart, an included toolbar and two panels shown
 * while deleting. Each observable the view model exposes is registered under a local field id from
 * 0 to 14. A change to one sets bit 1 << id in mDirtyFlags, while bit 0x8000 marks a newly set
 * view model and 0x10000 a full invalidation. executeBindings takes a snapshot of those bits,
 * recomputes only the groups whose masks match, writes the results to the views and then flushes
 * the toolbar binding. Clicks return through _internalCallbackOnClick, which turns each listener
 * id into a view model call.
 */
package com.lorririx.battery.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.bean.DeviceInfo;
import com.lorririx.battery.bean.RealTimeData;
import com.lorririx.battery.binding.voltagetestview.ViewAdapter;
import com.lorririx.battery.generated.callback.OnClickListener;
import com.lorririx.battery.model.main.MainViewModel;
import com.lorririx.battery.view.MainItemView;
import com.lorririx.battery.view.ToolbarViewModel;
import com.lorririx.battery.view.VoltageTestView;
import com.lorririx.module_base.command.BindingCommand;

/**
 * Keeps one final field per bound view, each taken from a fixed slot of the bindings array built
 * in the public constructor. Implementing the listener interface lets the click listeners created
 * here call back into this object with their numeric id.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements OnClickListener.Listener {

    /**
     * Layout mapping shared by every instance: 22 binding slots, with slot 20 filled by the
     * layout_toolbar include that sits inside the root view at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 here must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {20},
            new int[] {R.layout.layout_toolbar});
        // Views that have an id but no binding tag are found by id. The chart name layout lands in
        // slot 21 this way and is handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voltage_test_chart_name_ly, 21);
    }
    // views
    @NonNull
    private final LayoutToolbarBinding mboundView0;
    /**
     * Root LinearLayout in slot 0, which also hosts the included toolbar.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Item view for the device in info1. It gets that DeviceInfo, the shared animation, the
     * isListener flag, the long-click delete command, and a click that selects item 0.
     */
    @NonNull
    private final MainItemView mboundView1;
    /**
     * Icon for info4: VISIBLE only while info4 has a non-empty mac, GONE otherwise. A click on it
     * opens delete dialog 4.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * Chart tab for info1, with its name in mboundView12. It is INVISIBLE while info1 has no mac,
     * and its background depends on whether selectPosition is 0.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    /**
     * Chart tab for info2, with its name in mboundView14; its background depends on selectPosition
     * 1.
     */
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    /**
     * Chart tab for info3, with its name in mboundView16; its background depends on selectPosition
     * 2.
     */
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    /**
     * Chart tab for info4, with its name in mboundView18; its background depends on selectPosition
     * 3.
     */
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Item view for info2; a click on it selects item 1.
     */
    @NonNull
    private final MainItemView mboundView2;
    /**
     * Panel that is VISIBLE only while isDelecting is true, in step with mboundView8.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Icon for info1; it opens delete dialog 1 and is shown only when info1's mac is non-empty.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Icon for info2; it opens delete dialog 2 and is shown only when info2's mac is non-empty.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Item view for info3; a click on it selects item 2.
     */
    @NonNull
    private final MainItemView mboundView6;
    /**
     * Item view for info4; a click on it selects item 3.
     */
    @NonNull
    private final MainItemView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Icon for info3; it opens delete dialog 3 and is shown only when info3's mac is non-empty.
     */
    @NonNull
    private final ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Each listener keeps the id it was built with, and _internalCallbackOnClick switches on that
     * id. mCallbackN always has id N minus 5; for example, mCallback15 has id 10 and leads to
     * selectItem2(1).
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;

    /**
     * Walks the root view to fill the 22 binding slots, including the toolbar include and the
     * chart name layout found only by id. It then passes the resulting array to the private
     * constructor.
     */
    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so the indexes must agree with sIncludes, sViewsWithIds
     * and the layout or a cast fails. The 15 passed up is the count of local observable ids, 0 to
     * 14, that onFieldChange dispatches on.
     */
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (VoltageTestView) bindings[19]
            , (LinearLayout) bindings[21]
            );
        // Tags on the tagged views are cleared once the views have been found. Slot 21 was found
        // by id and is left untouched.
        this.mChartView.setTag(null);
        this.mboundView0 = (LayoutToolbarBinding) bindings[20];
        // Makes the included toolbar binding a child of this one, so it shares this binding's
        // lifecycle and rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (MainItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (MainItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MainItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (MainItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so that it can be retrieved from the root later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 10);
        mCallback11 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 7);
        mCallback9 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 12);
        mCallback13 = new OnClickListener(this, 8);
        mCallback8 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 2);
        // Schedules the first pass with every group selected. That pass is the one that attaches
        // the click listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the initial all-ones value of mDirtyFlags and drops any partial bits.
        // Every group mask in executeBindings contains 0x10000, so the next pass recomputes
        // everything.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The toolbar binding keeps separate dirty flags, so it has to be invalidated on its own.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even if it is only 0x8000 or a single field bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, because executeBindings flushes the toolbar at its
        // end.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id is left alone and reported as not set by returning false.
            if (BR.viewModel == variableId) {
                // Null passes the cast; a value that is not a MainViewModel throws
                // ClassCastException.
                setViewModel((MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // This only stores the reference. The old view model's observables stay registered until
        // executeBindings reads every group again and updateRegistration moves each id to the new
        // object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8000 appears in every group mask, so a new view model refreshes every value.
            // Unlike 0x10000, it does not attach the click listeners again; they need no refresh
            // because they read mViewModel at click time.
            mDirtyFlags |= 0x8000L;
        }
        // Tells anyone observing this binding that its viewModel property has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes with the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, and each case
        // sets bit 1 << id. Ids 3, 5, 6 and 9 receive the DeviceInfo itself, registered next to
        // its ObservableField holder, so a change from either one reruns the same slot group. An
        // unknown id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIs24((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelInfo4((ObservableField<DeviceInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelInfo2((ObservableField<DeviceInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelInfo3Get((DeviceInfo) object, fieldId);
            case 4 :
                return onChangeViewModelSelectVolsGet((ObservableArrayList<RealTimeData>) object, fieldId);
            case 5 :
                return onChangeViewModelInfo2Get((DeviceInfo) object, fieldId);
            case 6 :
                return onChangeViewModelInfo1Get((DeviceInfo) object, fieldId);
            case 7 :
                return onChangeViewModelAnimation((ObservableField<Animation>) object, fieldId);
            case 8 :
                return onChangeViewModelInfo3((ObservableField<DeviceInfo>) object, fieldId);
            case 9 :
                return onChangeViewModelInfo4Get((DeviceInfo) object, fieldId);
            case 10 :
                return onChangeViewModelInfo1((ObservableField<DeviceInfo>) object, fieldId);
            case 11 :
                return onChangeViewModelIsDelecting((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelIsListener((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelSelectVols((ObservableField<ObservableArrayList<RealTimeData>>) object, fieldId);
            case 14 :
                return onChangeViewModelSelectPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on BR._all, the whole-object change. Any other field id is ignored and returns
     * false, which leaves the bits alone. This handler sets bit 0x1 (id 0), which the is24 group
     * and the chart's 24V write both test.
     */
    private boolean onChangeViewModelIs24(ObservableBoolean ViewModelIs24, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2: the info4 holder changed. Only the info4 group (mask 0x18202) is recomputed;
     * the other slots are left as they are.
     */
    private boolean onChangeViewModelInfo4(ObservableField<DeviceInfo> ViewModelInfo4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2, bit 0x4: the info2 holder changed, which reruns the info2 group (mask 0x18024).
     */
    private boolean onChangeViewModelInfo2(ObservableField<DeviceInfo> ViewModelInfo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3, bit 0x8: a whole-object change reported by info3's DeviceInfo. Notifications it sends
     * for a single property carry another field id and are dropped here.
     */
    private boolean onChangeViewModelInfo3Get(DeviceInfo ViewModelInfo3Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, bit 0x10: the list held inside selectVols. Mask 0x1e010 pushes new chart data, but the
     * tab backgrounds (mask 0x1c000) are left untouched.
     */
    private boolean onChangeViewModelSelectVolsGet(ObservableArrayList<RealTimeData> ViewModelSelectVolsGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5, bit 0x20: whole-object change on info2's DeviceInfo, which reruns the info2 group.
     */
    private boolean onChangeViewModelInfo2Get(DeviceInfo ViewModelInfo2Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6, bit 0x40: whole-object change on info1's DeviceInfo, which reruns the info1 group
     * (mask 0x18440).
     */
    private boolean onChangeViewModelInfo1Get(DeviceInfo ViewModelInfo1Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7, bit 0x80: a new Animation is applied to all four item views at once.
     */
    private boolean onChangeViewModelAnimation(ObservableField<Animation> ViewModelAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8, bit 0x100: the info3 holder changed, which reruns the info3 group (mask 0x18108).
     */
    private boolean onChangeViewModelInfo3(ObservableField<DeviceInfo> ViewModelInfo3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9, bit 0x200: whole-object change on info4's DeviceInfo.
     */
    private boolean onChangeViewModelInfo4Get(DeviceInfo ViewModelInfo4Get, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10, bit 0x400: the info1 holder changed.
     */
    private boolean onChangeViewModelInfo1(ObservableField<DeviceInfo> ViewModelInfo1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11, bit 0x800: switches the two delete-mode panels through mask 0x18800.
     */
    private boolean onChangeViewModelIsDelecting(ObservableBoolean ViewModelIsDelecting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12, bit 0x1000: pushes the listener flag to the four item views through mask 0x19000.
     */
    private boolean onChangeViewModelIsListener(ObservableBoolean ViewModelIsListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13, bit 0x2000: the selectVols holder got a new list, which is then registered under id
     * 4.
     */
    private boolean onChangeViewModelSelectVols(ObservableField<ObservableArrayList<RealTimeData>> ViewModelSelectVols, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14, bit 0x4000: a position change falls in both 0x1e010 (chart data) and 0x1c000 (tab
     * backgrounds and item animations).
     */
    private boolean onChangeViewModelSelectPosition(ObservableInt ViewModelSelectPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every group in this pass uses the same view model. If it is null,
        // every local below keeps its default: null names and macs, false booleans and position 0.
        MainViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIs24 = null;
        boolean viewModelIs24Get = false;
        ObservableField<DeviceInfo> viewModelInfo4 = null;
        DeviceInfo viewModelInfo4Get = null;
        String viewModelInfo4Name = null;
        String viewModelInfo4Mac = null;
        boolean viewModelInfo4MacEmpty = false;
        boolean viewModelInfo4MacNotEmpty = false;
        int viewModelInfo4MacEmptyInvisible = 0;
        int viewModelInfo4MacNotEmptyGone = 0;
        ObservableField<DeviceInfo> viewModelInfo2 = null;
        DeviceInfo viewModelInfo2Get = null;
        String viewModelInfo2Name = null;
        String viewModelInfo2Mac = null;
        boolean viewModelInfo2MacEmpty = false;
        boolean viewModelInfo2MacNotEmpty = false;
        int viewModelInfo2MacEmptyInvisible = 0;
        int viewModelInfo2MacNotEmptyGone = 0;
        BindingCommand<Void> viewModelDelClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableField<Animation> viewModelAnimation = null;
        Animation viewModelAnimationGet = null;
        ObservableField<DeviceInfo> viewModelInfo3 = null;
        DeviceInfo viewModelInfo3Get = null;
        String viewModelInfo3Name = null;
        String viewModelInfo3Mac = null;
        boolean viewModelInfo3MacEmpty = false;
        boolean viewModelInfo3MacNotEmpty = false;
        int viewModelInfo3MacEmptyInvisible = 0;
        int viewModelInfo3MacNotEmptyGone = 0;
        ObservableField<DeviceInfo> viewModelInfo1 = null;
        DeviceInfo viewModelInfo1Get = null;
        String viewModelInfo1Name = null;
        String viewModelInfo1Mac = null;
        boolean viewModelInfo1MacEmpty = false;
        boolean viewModelInfo1MacNotEmpty = false;
        int viewModelInfo1MacEmptyInvisible = 0;
        int viewModelInfo1MacNotEmptyGone = 0;
        ObservableBoolean viewModelIsDelecting = null;
        boolean viewModelIsDelectingGet = false;
        int viewModelIsDelectingGetVISIBLEViewModelIsDelectingGetGONE = 0;
        ObservableBoolean viewModelIsListener = null;
        boolean viewModelIsListenerGet = false;
        ObservableField<ObservableArrayList<RealTimeData>> viewModelSelectVols = null;
        ObservableArrayList<RealTimeData> viewModelSelectVolsGet = null;
        ObservableInt viewModelSelectPosition = null;
        int viewModelSelectPositionGet = 0;
        boolean viewModelSelectPositionIsFirst = false;
        boolean viewModelSelectPositionIsSecond = false;
        boolean viewModelSelectPositionIsThird = false;
        boolean viewModelSelectPositionIsFourth = false;
        Drawable mboundView11Background = null;
        Drawable mboundView13Background = null;
        Drawable mboundView15Background = null;
        Drawable mboundView17Background = null;

        // 0x1ffff covers all 17 request bits: the 15 field ids, 0x8000 and 0x10000. The bits above
        // that are only written into the local copy during this pass.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // is24 group: bit 0x1, a new view model, or a full refresh.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.is24
                        viewModelIs24 = viewModel.is24();
                    }
                    // Points id 0 at the current observable, or at null. After a view model swap,
                    // the old ObservableBoolean no longer reaches onFieldChange.
                    updateRegistration(0, viewModelIs24);


                    if (viewModelIs24 != null) {
                        // read viewModel.is24.get()
                        viewModelIs24Get = viewModelIs24.get();
                    }
            }


            // 0x18202 is full refresh, new view model, id 9 (info4's DeviceInfo) and id 1 (info4
            // holder). Example: only bit 0x2 set gives 0x2 & 0x18202 != 0, so this group runs
            // while 0x2 & 0x18024 == 0 skips info2.
            if ((dirtyFlags & 0x18202L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info4
                        viewModelInfo4 = viewModel.getInfo4();
                    }
                    updateRegistration(1, viewModelInfo4);


                    if (viewModelInfo4 != null) {
                        // read viewModel.info4.get()
                        viewModelInfo4Get = viewModelInfo4.get();
                    }
                    // The DeviceInfo value is observed as well, so whole-object changes it reports
                    // rerun this group without a new holder value.
                    updateRegistration(9, viewModelInfo4Get);


                    // A null DeviceInfo leaves mac null. TextUtils.isEmpty treats null and ""
                    // alike, so either one makes the tab INVISIBLE, keeping its space, and the
                    // icon GONE, freeing its space.
                    if (viewModelInfo4Get != null) {
                        // read viewModel.info4.get().name
                        viewModelInfo4Name = viewModelInfo4Get.getName();
                        // read viewModel.info4.get().mac
                        viewModelInfo4Mac = viewModelInfo4Get.getMac();
                    }


                    // read TextUtils.isEmpty(viewModel.info4.get().mac)
                    viewModelInfo4MacEmpty = TextUtils.isEmpty(viewModelInfo4Mac);
                    // Records in the high bits of the local copy which branch the ternary below
                    // takes. These bits exist only for this pass.
                    if((dirtyFlags & 0x18202L) != 0) {
                        if(viewModelInfo4MacEmpty) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }


                    // read !TextUtils.isEmpty(viewModel.info4.get().mac)
                    viewModelInfo4MacNotEmpty = !viewModelInfo4MacEmpty;

                    // read TextUtils.isEmpty(viewModel.info4.get().mac) ? View.INVISIBLE : View.VISIBLE
                    viewModelInfo4MacEmptyInvisible = ((viewModelInfo4MacEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                    if((dirtyFlags & 0x18202L) != 0) {
                        if(viewModelInfo4MacNotEmpty) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }


                    // read !TextUtils.isEmpty(viewModel.info4.get().mac) ? View.VISIBLE : View.GONE
                    viewModelInfo4MacNotEmptyGone = ((viewModelInfo4MacNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }


            // 0x18024 is full refresh, new view model, id 5 (info2's DeviceInfo) and id 2 (info2
            // holder); the steps mirror the info4 group.
            if ((dirtyFlags & 0x18024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.info2
                        viewModelInfo2 = viewModel.getInfo2();
                    }
                    updateRegistration(2, viewModelInfo2);


                    if (viewModelInfo2 != null) {
                        // read viewModel.info2.get()
                        viewModelInfo2Get = viewModelInfo2.get();
                    }
                    updateRegistration(5, viewModelInfo2Get);


                    if (viewModelInfo2Get != null) {
                        // read viewModel.info2.get().name
                        viewModelInfo2Name = viewModelInfo2Get.getName();
                        // read viewModel.info2.get().mac
                        viewModelInfo2Mac = viewModelInfo2Get.getMac();
                    }


                    // read TextUtils.isEmpty(viewModel.info2.get().mac)
                    viewModelInfo2MacEmpty = TextUtils.isEmpty(viewModelInfo2Mac);
                    // Same branch record as in the info4 group, using different high bits.
                    if((dirtyFlags & 0x18024L) != 0) {
                        if(viewModelInfo2MacEmpty) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }


                    // read !TextUtils.isEmpty(viewModel.info2.get().mac)
                    viewModelInfo2MacNotEmpty = !viewModelInfo2MacEmpty;

                    // read TextUtils.isEmpty(viewModel.info2.get().mac) ? View.INVISIBLE : View.VISIBLE
                    viewModelInfo2MacEmptyInvisible = ((viewModelInfo2MacEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                    if((dirtyFlags & 0x18024L) != 0) {
                        if(viewModelInfo2MacNotEmpty) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                    // read !TextUtils.isEmpty(viewModel.info2.get().mac) ? View.VISIBLE : View.GONE
                    viewModelInfo2MacNotEmptyGone = ((viewModelInfo2MacNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
                // delClick and toolbarViewModel are plain reads with no registration. They refresh
                // only when a view model is set or everything is invalidated, not when they change
                // on their own.
                if ((dirtyFlags & 0x18000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.delClick
                            viewModelDelClick = viewModel.getDelClick();
                            // read viewModel.toolbarViewModel
                            viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        }
                }


                // Animation group: id 7 or a full/new-view-model refresh. A null holder leaves the
                // Animation null for all four item views.
                if ((dirtyFlags & 0x18080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.animation
                            viewModelAnimation = viewModel.getAnimation();
                        }
                        updateRegistration(7, viewModelAnimation);


                        if (viewModelAnimation != null) {
                            // read viewModel.animation.get()
                            viewModelAnimationGet = viewModelAnimation.get();
                        }
                }


                // 0x18108 is full refresh, new view model, id 8 (info3 holder) and id 3 (info3's
                // DeviceInfo).
                if ((dirtyFlags & 0x18108L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.info3
                            viewModelInfo3 = viewModel.getInfo3();
                        }
                        updateRegistration(8, viewModelInfo3);


                        if (viewModelInfo3 != null) {
                            // read viewModel.info3.get()
                            viewModelInfo3Get = viewModelInfo3.get();
                        }
                        // Registers info3's DeviceInfo under id 3, or clears that id when the
                        // value is null.
                        updateRegistration(3, viewModelInfo3Get);


                        if (viewModelInfo3Get != null) {
                            // read viewModel.info3.get().mac
                            viewModelInfo3Mac = viewModelInfo3Get.getMac();
                            // read viewModel.info3.get().name
                            viewModelInfo3Name = viewModelInfo3Get.getName();
                        }


                        // read TextUtils.isEmpty(viewModel.info3.get().mac)
                        viewModelInfo3MacEmpty = TextUtils.isEmpty(viewModelInfo3Mac);
                        if((dirtyFlags & 0x18108L) != 0) {
                            if(viewModelInfo3MacEmpty) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }


                        // read TextUtils.isEmpty(viewModel.info3.get().mac) ? View.INVISIBLE : View.VISIBLE
                        viewModelInfo3MacEmptyInvisible = ((viewModelInfo3MacEmpty) ? (View.INVISIBLE) : (View.VISIBLE));


                        // read !TextUtils.isEmpty(viewModel.info3.get().mac)
                        viewModelInfo3MacNotEmpty = !viewModelInfo3MacEmpty;
                        if((dirtyFlags & 0x18108L) != 0) {
                            if(viewModelInfo3MacNotEmpty) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }


                        // read !TextUtils.isEmpty(viewModel.info3.get().mac) ? View.VISIBLE : View.GONE
                        viewModelInfo3MacNotEmptyGone = ((viewModelInfo3MacNotEmpty) ? (View.VISIBLE) : (View.GONE));
                }


                // 0x18440 is full refresh, new view model, id 10 (info1 holder) and id 6 (info1's
                // DeviceInfo).
                if ((dirtyFlags & 0x18440L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.info1
                            viewModelInfo1 = viewModel.getInfo1();
                        }
                        updateRegistration(10, viewModelInfo1);


                        if (viewModelInfo1 != null) {
                            // read viewModel.info1.get()
                            viewModelInfo1Get = viewModelInfo1.get();
                        }
                        // Registers info1's DeviceInfo under id 6.
                        updateRegistration(6, viewModelInfo1Get);


                        if (viewModelInfo1Get != null) {
                            // read viewModel.info1.get().mac
                            viewModelInfo1Mac = viewModelInfo1Get.getMac();
                            // read viewModel.info1.get().name
                            viewModelInfo1Name = viewModelInfo1Get.getName();
                        }


                        // read TextUtils.isEmpty(viewModel.info1.get().mac)
                        viewModelInfo1MacEmpty = TextUtils.isEmpty(viewModelInfo1Mac);
                        if((dirtyFlags & 0x18440L) != 0) {
                            if(viewModelInfo1MacEmpty) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }


                        // read TextUtils.isEmpty(viewModel.info1.get().mac) ? View.INVISIBLE : View.VISIBLE
                        viewModelInfo1MacEmptyInvisible = ((viewModelInfo1MacEmpty) ? (View.INVISIBLE) : (View.VISIBLE));


                        // read !TextUtils.isEmpty(viewModel.info1.get().mac)
                        viewModelInfo1MacNotEmpty = !viewModelInfo1MacEmpty;
                        if((dirtyFlags & 0x18440L) != 0) {
                            if(viewModelInfo1MacNotEmpty) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                        // read !TextUtils.isEmpty(viewModel.info1.get().mac) ? View.VISIBLE : View.GONE
                        viewModelInfo1MacNotEmptyGone = ((viewModelInfo1MacNotEmpty) ? (View.VISIBLE) : (View.GONE));
                }


                // isDelecting group. For example, true gives VISIBLE for both panels, while false
                // or a null view model gives GONE.
                if ((dirtyFlags & 0x18800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDelecting
                            viewModelIsDelecting = viewModel.isDelecting();
                        }
                        updateRegistration(11, viewModelIsDelecting);


                        if (viewModelIsDelecting != null) {
                            // read viewModel.isDelecting.get()
                            viewModelIsDelectingGet = viewModelIsDelecting.get();
                        }
                        if((dirtyFlags & 0x18800L) != 0) {
                            if(viewModelIsDelectingGet) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }


                        // read viewModel.isDelecting.get() ? View.VISIBLE : View.GONE
                        viewModelIsDelectingGetVISIBLEViewModelIsDelectingGetGONE = ((viewModelIsDelectingGet) ? (View.VISIBLE) : (View.GONE));
                }


                // 0x19000 is full refresh, new view model and id 12. A null holder yields false
                // for all four item views.
                if ((dirtyFlags & 0x19000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isListener
                            viewModelIsListener = viewModel.isListener();
                        }
                        updateRegistration(12, viewModelIsListener);


                        if (viewModelIsListener != null) {
                            // read viewModel.isListener.get()
                            viewModelIsListenerGet = viewModelIsListener.get();
                        }
                }


                // 0x1e010 is full refresh, new view model, id 14, id 13 and id 4. The selectVols
                // holder, its list and selectPosition share one group because the chart's setDatas
                // takes the list and the position together.
                if ((dirtyFlags & 0x1e010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectVols
                            viewModelSelectVols = viewModel.getSelectVols();
                            // read viewModel.selectPosition
                            viewModelSelectPosition = viewModel.getSelectPosition();
                        }
                        // Both holders are registered before their values are read, so even a null
                        // list leaves ids 13 and 14 pointing at the current view model.
                        updateRegistration(13, viewModelSelectVols);
                        updateRegistration(14, viewModelSelectPosition);


                        if (viewModelSelectVols != null) {
                            // read viewModel.selectVols.get()
                            viewModelSelectVolsGet = viewModelSelectVols.get();
                        }
                        // The inner list is registered under id 4, so replacing the list through
                        // the holder also moves the observation.
                        updateRegistration(4, viewModelSelectVolsGet);


                        if (viewModelSelectPosition != null) {
                            // read viewModel.selectPosition.get()
                            viewModelSelectPositionGet = viewModelSelectPosition.get();
                        }

                    // Narrower mask 0x1c000: only a position change, a new view model or a full
                    // refresh reaches the tab backgrounds; a list-only change skips them. For
                    // example, position 2 makes IsThird true and the other three false.
                    if ((dirtyFlags & 0x1c000L) != 0) {

                        // read viewModel.selectPosition.get() == 0
                        viewModelSelectPositionIsFirst = (viewModelSelectPositionGet) == (0);


                        // read viewModel.selectPosition.get() == 3
                        viewModelSelectPositionIsFourth = (viewModelSelectPositionGet) == (3);


                        // read viewModel.selectPosition.get() == 2
                        viewModelSelectPositionIsThird = (viewModelSelectPositionGet) == (2);


                        // read viewModel.selectPosition.get() == 1
                        viewModelSelectPositionIsSecond = (viewModelSelectPositionGet) == (1);
                        // Each of the four checks below records in high local bits which drawable
                        // branch its tab will take.
                        if((dirtyFlags & 0x1c000L) != 0) {
                            if(viewModelSelectPositionIsFirst) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                        if((dirtyFlags & 0x1c000L) != 0) {
                            if(viewModelSelectPositionIsFourth) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        if((dirtyFlags & 0x1c000L) != 0) {
                            if(viewModelSelectPositionIsThird) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // The tab whose index matches takes the _noselect drawable of its pair,
                        // and every other tab takes _select; tabs 2 and 3 share the
                        // shape_chart_normal pair. With position 2, mboundView15 gets
                        // normal_noselect, mboundView11 first_select, mboundView13 normal_select
                        // and mboundView17 four_select.
                        if((dirtyFlags & 0x1c000L) != 0) {
                            if(viewModelSelectPositionIsSecond) {
                                    dirtyFlags |= 0x40000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000000L;
                            }
                        }


                        // read viewModel.selectPosition.get() == 0 ? shape_chart_first_background_noselect : shape_chart_first_background_select
                        mboundView11Background = ((viewModelSelectPositionIsFirst) ? (AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.shape_chart_first_background_noselect)) : (AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.shape_chart_first_background_select)));


                        // read viewModel.selectPosition.get() == 3 ? shape_chart_four_background_noselect : shape_chart_four_background_select
                        mboundView17Background = ((viewModelSelectPositionIsFourth) ? (AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.shape_chart_four_background_noselect)) : (AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.shape_chart_four_background_select)));


                        // read viewModel.selectPosition.get() == 2 ? shape_chart_normal_background_noselect : shape_chart_normal_background_select
                        mboundView15Background = ((viewModelSelectPositionIsThird) ? (AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.shape_chart_normal_background_noselect)) : (AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.shape_chart_normal_background_select)));


                        // read viewModel.selectPosition.get() == 1 ? shape_chart_normal_background_noselect : shape_chart_normal_background_select
                        mboundView13Background = ((viewModelSelectPositionIsSecond) ? (AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.shape_chart_normal_background_noselect)) : (AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.shape_chart_normal_background_select)));
                    }
                }
        }

        // Write phase: each block reuses the mask of the group that computed its values, so a view
        // is only touched when its inputs may have changed.
        if ((dirtyFlags & 0x18001L) != 0) {

                // Sends the is24 value to the chart. A null view model or holder sends false.
                ViewAdapter.set24V(this.mChartView, viewModelIs24Get);
        }

        if ((dirtyFlags & 0x1e010L) != 0) {

                // The chart gets the list, null when selectVols or its value is null, together
                // with the selected position.
                ViewAdapter.setDatas(this.mChartView, viewModelSelectVolsGet, viewModelSelectPositionGet);
        }

        // The toolbar view model and a single delClick command are passed on. That one command
        // handles long clicks on all four item views.
        if ((dirtyFlags & 0x18000L) != 0) {

                this.mboundView0.setToolbarViewModel(viewModelToolbarViewModel);
                com.lorririx.module_base.binding.view.ViewAdapter.onLongClickCommand(this.mboundView1, viewModelDelClick);
                com.lorririx.module_base.binding.view.ViewAdapter.onLongClickCommand(this.mboundView2, viewModelDelClick);
                com.lorririx.module_base.binding.view.ViewAdapter.onLongClickCommand(this.mboundView6, viewModelDelClick);
                com.lorririx.module_base.binding.view.ViewAdapter.onLongClickCommand(this.mboundView7, viewModelDelClick);
        }

        // Only a full invalidation attaches the twelve click listeners. Item views, tabs and icons
        // each get a listener whose id _internalCallbackOnClick decodes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback13);
            this.mboundView11.setOnClickListener(mCallback14);
            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView15.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback10);
            this.mboundView7.setOnClickListener(mCallback11);
            this.mboundView9.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The same Animation instance, possibly null, goes to all four item views.
            com.lorririx.module_base.binding.view.ViewAdapter.setAnimal(this.mboundView1, viewModelAnimationGet);
            com.lorririx.module_base.binding.view.ViewAdapter.setAnimal(this.mboundView2, viewModelAnimationGet);
            com.lorririx.module_base.binding.view.ViewAdapter.setAnimal(this.mboundView6, viewModelAnimationGet);
            com.lorririx.module_base.binding.view.ViewAdapter.setAnimal(this.mboundView7, viewModelAnimationGet);
        }
        // info1 writes: device data to item view 1, tab visibility to mboundView11, name to
        // mboundView12, and icon visibility to mboundView4.
        if ((dirtyFlags & 0x18440L) != 0) {

            com.lorririx.battery.binding.mainitemview.ViewAdapter.setDevice(this.mboundView1, viewModelInfo1Get);
            this.mboundView11.setVisibility(viewModelInfo1MacEmptyInvisible);
            TextViewBindingAdapter.setText(this.mboundView12, viewModelInfo1Name);
            this.mboundView4.setVisibility(viewModelInfo1MacNotEmptyGone);
        }
        // At most one of IsFirst to IsFourth is true. For a position outside 0 to 3 all of them
        // are false, so every tab gets its _select drawable and every item view gets setAnimation
        // false.
        if ((dirtyFlags & 0x1c000L) != 0) {

            com.lorririx.battery.binding.mainitemview.ViewAdapter.setAnimation(this.mboundView1, viewModelSelectPositionIsFirst);
            ViewBindingAdapter.setBackground(this.mboundView11, mboundView11Background);
            ViewBindingAdapter.setBackground(this.mboundView13, mboundView13Background);
            ViewBindingAdapter.setBackground(this.mboundView15, mboundView15Background);
            ViewBindingAdapter.setBackground(this.mboundView17, mboundView17Background);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setAnimation(this.mboundView2, viewModelSelectPositionIsSecond);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setAnimation(this.mboundView6, viewModelSelectPositionIsThird);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setAnimation(this.mboundView7, viewModelSelectPositionIsFourth);
        }
        // A single isListener value goes to all four item views.
        if ((dirtyFlags & 0x19000L) != 0) {

            com.lorririx.battery.binding.mainitemview.ViewAdapter.setListener(this.mboundView1, viewModelIsListenerGet);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setListener(this.mboundView2, viewModelIsListenerGet);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setListener(this.mboundView6, viewModelIsListenerGet);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setListener(this.mboundView7, viewModelIsListenerGet);
        }
        // info4 writes: icon mboundView10, tab mboundView17, name mboundView18 and item view
        // mboundView7.
        if ((dirtyFlags & 0x18202L) != 0) {

            this.mboundView10.setVisibility(viewModelInfo4MacNotEmptyGone);
            this.mboundView17.setVisibility(viewModelInfo4MacEmptyInvisible);
            TextViewBindingAdapter.setText(this.mboundView18, viewModelInfo4Name);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setDevice(this.mboundView7, viewModelInfo4Get);
        }
        // info2 writes: tab mboundView13, name mboundView14, item view mboundView2 and icon
        // mboundView5.
        if ((dirtyFlags & 0x18024L) != 0) {

            this.mboundView13.setVisibility(viewModelInfo2MacEmptyInvisible);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelInfo2Name);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setDevice(this.mboundView2, viewModelInfo2Get);
            this.mboundView5.setVisibility(viewModelInfo2MacNotEmptyGone);
        }
        // info3 writes: tab mboundView15, name mboundView16, item view mboundView6 and icon
        // mboundView9.
        if ((dirtyFlags & 0x18108L) != 0) {

            this.mboundView15.setVisibility(viewModelInfo3MacEmptyInvisible);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelInfo3Name);
            com.lorririx.battery.binding.mainitemview.ViewAdapter.setDevice(this.mboundView6, viewModelInfo3Get);
            this.mboundView9.setVisibility(viewModelInfo3MacNotEmptyGone);
        }
        // Both panels follow isDelecting together.
        if ((dirtyFlags & 0x18800L) != 0) {

            this.mboundView3.setVisibility(viewModelIsDelectingGetVISIBLEViewModelIsDelectingGetGONE);
            this.mboundView8.setVisibility(viewModelIsDelectingGetVISIBLEViewModelIsDelectingGetGONE);
        }
        // Runs the toolbar binding's pending work now, after setToolbarViewModel above, so the
        // toolbar applies that view model in this same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        // sourceId is the id each listener was built with. Ids 1, 2, 5 and 6 are item view clicks
        // giving selectItem(0) to selectItem(3), and ids 9 to 12 are tab clicks giving
        // selectItem2(0) to selectItem2(3). Ids 3, 4, 7 and 8 are icon clicks giving
        // delDeviceDialog(1) to delDeviceDialog(4), counted from one. A null view model or an
        // unknown id does nothing.
        switch(sourceId) {
            // Icon mboundView4, slot info1.
            case 3: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.delDeviceDialog(1);
                }
                break;
            }
            // Icon mboundView10, slot info4.
            case 8: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.delDeviceDialog(4);
                }
                break;
            }
            // Item view mboundView1, slot info1.
            case 1: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem(0);
                }
                break;
            }
            // Item view mboundView7, slot info4.
            case 6: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem(3);
                }
                break;
            }
            // Tab mboundView13, slot info2.
            case 10: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem2(1);
                }
                break;
            }
            // Item view mboundView2, slot info2.
            case 2: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem(1);
                }
                break;
            }
            // Tab mboundView17, slot info4.
            case 12: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem2(3);
                }
                break;
            }
            // Icon mboundView9, slot info3.
            case 7: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.delDeviceDialog(3);
                }
                break;
            }
            // Item view mboundView6, slot info3.
            case 5: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem(2);
                }
                break;
            }
            // Tab mboundView15, slot info3.
            case 11: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem2(2);
                }
                break;
            }
            // Tab mboundView11, slot info1.
            case 9: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectItem2(0);
                }
                break;
            }
            // Icon mboundView5, slot info2.
            case 4: {
                if (viewModelJavaLangObjectNull) {



                    viewModel.delDeviceDialog(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
