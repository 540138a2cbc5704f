/*
 * Builds three charge-test pages in memory, binds each to the fragment's view model, and shows one
 * page at a time in binding.lay according to the view model's curPage LiveData. Property callbacks
 * keep page 2's animation and page 3's time text in step with the view model, and the description
 * command is bound to page 2's help icon. Setup runs inside a try, so an exception at any step
 * skips all the steps after it.
 */
package com.lorririx.battery.model.detail.charge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.lorririx.battery.BR;
import com.lorririx.battery.R;
import com.lorririx.battery.base.BaseFragment;
import com.lorririx.battery.databinding.DetailFragmentChargeBinding;
import com.lorririx.battery.databinding.DetailFragmentChargePage1Binding;
import com.lorririx.battery.databinding.DetailFragmentChargePage2Binding;
import com.lorririx.battery.databinding.DetailFragmentChargePage3Binding;
import com.lorririx.module_base.binding.view.ViewAdapter;

public class ChargeFragment extends BaseFragment<DetailFragmentChargeBinding,ChargeViewModel>{

    @Override
    protected void initData() {
        super.initData();
        try {
            // One params object from the container is shared by all three pages.
            ViewGroup.LayoutParams params = binding.lay.getLayoutParams();
            LayoutInflater inflater = getLayoutInflater();
            View page1View = inflater.inflate(R.layout.detail_fragment_charge_page1, null);
            page1View.setLayoutParams(params);
            // bind attaches a binding to a view that is already inflated and not yet in any
            // parent.
            DetailFragmentChargePage1Binding page1 = DataBindingUtil.bind(page1View);
            page1.setViewModel(viewModel);
            View page2View = inflater.inflate(R.layout.detail_fragment_charge_page2, null);
            page2View.setLayoutParams(params);
            DetailFragmentChargePage2Binding page2 = DataBindingUtil.bind(page2View);
            page2.setViewModel(viewModel);
            View page3View = inflater.inflate(R.layout.detail_fragment_charge_page3, null);
            DetailFragmentChargePage3Binding page3 = DataBindingUtil.bind(page3View);
            page3.setViewModel(viewModel);
            page3View.setLayoutParams(params);
            // Page 2's help icon and turning mark and page 3's test time are not bound by their
            // layouts; they follow the view model here.
            ViewAdapter.onClickCommand(page2.chargingTestExplanationSecondIv, viewModel.getDescriptionCommand());
            // One callback serves both observables. The sender tells them apart: the animation
            // field updates page 2, and anything else is treated as the speed time.
            Observable.OnPropertyChangedCallback pages = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (sender == viewModel.getMPage2Animation()) {
                        ViewAdapter.setAnimal(page2.mTestingIv, viewModel.getMPage2Animation().get());
                    } else {
                        page3.mTimeIv.setText(viewModel.getSpeedTime().get());
                    }
                }
            };
            viewModel.getMPage2Animation().addOnPropertyChangedCallback(pages);
            viewModel.getSpeedTime().addOnPropertyChangedCallback(pages);
            // Page 1 is shown before curPage delivers any value.
            binding.lay.addView(page1View);
            // The observer follows the fragment's lifecycle. For example, a value of 1 clears the
            // container and adds page 2.
            viewModel.getCurPage().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Clearing first matters because a view can have only one parent, and adding a
                    // page that is already shown would throw.
                    binding.lay.removeAllViews();
                    // Values outside 0 to 2 leave the container empty.
                    switch (integer){
                        case 0:{
                            binding.lay.addView(page1View);
                        }break;
                        case 1:{
                            binding.lay.addView(page2View);
                        }break;
                        case 2:{
                            binding.lay.addView(page3View);
                        }break;
                    }
                }
            });
        }catch (Exception e){
        }




    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.detail_fragment_charge;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
