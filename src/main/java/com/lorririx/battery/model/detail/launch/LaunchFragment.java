package com.lorririx.battery.model.detail.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseFragment;
import com.lorririx.battery.databinding.DetailFragmentLaunchBinding;

public class LaunchFragment extends BaseFragment<DetailFragmentLaunchBinding,LaunchViewModel>{

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.detail_fragment_launch;
    }

    @Override
    protected LaunchViewModel initViewModel() {
        return new LaunchViewModel();
    }

    @Override
    public int initVariableId() {
        // 4 is the binding variable id the layout uses for its view model.
        return 4;
    }
}
