/*
 * Launch-test detail fragment. It creates its own LaunchViewModel, binds it as viewModel, and
 * copies every later change of the view model's name into the name text view.
 */
package com.lorririx.battery.model.detail.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseFragment;
import com.lorririx.battery.databinding.DetailFragmentLaunchBinding;

public class LaunchFragment extends BaseFragment<DetailFragmentLaunchBinding,LaunchViewModel>{

    @Override
    protected void initData() {
        super.initData();
        // The name line is not bound by the layout; it follows the view model's name.
        viewModel.getName().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback fires only on later changes, so the text does not show the current
                // name until the name is next set.
                binding.mNameTv.setText(viewModel.getName().get());
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.detail_fragment_launch;
    }

    /**
     * Creates a fresh LaunchViewModel with new each time this is called.
     */
    @Override
    protected LaunchViewModel initViewModel() {
        return new LaunchViewModel();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
