/*
 * Shows one of four description pages, picked by the int extra "item". initParam reads the extra,
 * and initData sets the toolbar title and inflates the matching layout into binding.lay. For the
 * launch and charge pages, the layout also depends on the current device's isIs24 flag.
 */
package com.lorririx.battery.model.description;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseActivity;
import com.lorririx.battery.databinding.DescriptionActivityBinding;

public class DescriptionActivity extends BaseActivity<DescriptionActivityBinding ,DescriptionViewModel>{

    /**
     * Valid values of the "item" extra.
     */
    public static final int APP=0,CHARGE=1,DISCLAIMER=2,LAUNCH=3;

    /**
     * Stays 0, which is APP, when the extra is missing.
     */
    private int mItem;

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected int initLyaoutId() {
        return R.layout.description_activity;
    }

    @Override
    protected void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null&&bundle.containsKey("item")){
            mItem = bundle.getInt("item");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Any value other than the four constants adds no page and leaves the title unset.
        switch (mItem){
            case APP:{
                viewModel.setTitleText(getString(R.string.device_description));
                addView(R.layout.description_item_app);
            }break;
            case LAUNCH:{
                viewModel.setTitleText(getString(R.string.starting_voltage));
                // The repository's current device selects between the two launch layouts.
                if(viewModel.getRepository().getCurrentDevice().isIs24()) {
                    addView(R.layout.description_item_launch2);
                }else {
                    addView(R.layout.description_item_launch);
                }
            }break;
            case DISCLAIMER:{
                viewModel.setTitleText(getString(R.string.tripintroduction));
                addView(R.layout.description_item_disclaimer);
            }break;
            case CHARGE:{
                viewModel.setTitleText(getString(R.string.charging_test));
                // The same device flag selects between the two charge layouts.
                if(viewModel.getRepository().getCurrentDevice().isIs24()) {
                    addView(R.layout.description_item_charge2);
                }else {
                    addView(R.layout.description_item_charge);
                }
            }break;
        }
    }

    private void addView(int view){

        // Inflating with a null parent gives the page no layout params, so the container's own
        // params object is set on it.
        View fragmentView = getLayoutInflater().inflate(view,null);
        ViewGroup.LayoutParams params = binding.lay.getLayoutParams();
        fragmentView.setLayoutParams(params);
        binding.lay.addView(fragmentView);
    }
}
