/*
 * One list row for a driving record. It shows the record's own duration in whole minutes, with a
 * singular or plural unit. Unless same is set, it also shows a total that starts at this record's
 * time and rewrites its text whenever allTime changes.
 */
package com.lorririx.battery.model.detail.record;

import androidx.databinding.Observable;
import androidx.databinding.ObservableLong;

import com.lorririx.battery.R;
import com.lorririx.battery.bean.DrivingRecordBean;
import com.lorririx.module_base.base.BaseItemViewModel;
import com.lorririx.module_base.bean.ObservableString;

public class RecordItemViewModel extends BaseItemViewModel<RecordViewModel>{


    //总用时
    public ObservableLong allTime=new ObservableLong(0);
    public ObservableString all=new ObservableString("0分钟");
    public ObservableString cur=new ObservableString("0分钟");

    /**
     * When true, no total is set up, and all keeps its initial default text.
     */
    public final boolean mSame;


    public final DrivingRecordBean mBean;

    public RecordItemViewModel(RecordViewModel vm, DrivingRecordBean bean, boolean same) {
        super(vm);
        this.mBean=bean;
        mSame=same;
        // Milliseconds become whole minutes by integer division. For example, 150000 gives 2 with
        // the plural unit, and 90000 gives 1 with the singular unit, as does 0.
        long time=bean.getTime()/1000/60;
        cur.set(time+mBvm.getApplication().getString(time>1? R.string.mins:R.string.min));
        if(!same){
            allTime.set(bean.getTime());
            long atime=allTime.get()/1000/60;
            all.set(atime+mBvm.getApplication().getString(atime>1? R.string.mins:R.string.min));
            // Any later set on allTime reformats the total text in the same way.
            allTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    long atime=allTime.get()/1000/60;
                    all.set(atime+mBvm.getApplication().getString(atime>1? R.string.mins:R.string.min));
                    all.notifyChange();
                }
            });
        }
    }


    /**
     * Returns the start time, not the duration. RecordFragment uses it to match calendar days.
     */
    public long getTime(){
        return mBean.getStartTime();
    }
}
