/*
 * Inflates a fragment's view through data binding, attaches a view model and carries out the view
 * model's UI events, with finish and back press going to the host activity. onCreateView inflates
 * initContentView's layout. onViewCreated picks the view model, binds it to initVariableId,
 * observes the events, attaches the view model to the lifecycle and runs initData.
 */
package com.lorririx.module_base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorririx.module_base.progress.CustomProgressDialog;
import com.lorririx.module_base.utils.TUtil;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment base: binds the layout to its view model (initViewModel's, or one made from the second
 * type argument) and carries out the view model's UI events; finish goes to the activity.
 */
public abstract class SuperBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private CustomProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false: the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field outlives the view, so a recreated view reuses the same view model rather than
        // calling initViewModel again.
        if (viewModel == null) {
            viewModel = initViewModel();
        }
        if (viewModel == null) {
            // As in SuperBaseActivity, the second type argument of the direct superclass, e.g.
            // XViewModel for X extends SuperBaseFragment<XBinding, XViewModel>.
            Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            // The view models have no-argument constructors.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        // The fragment is already created, so addObserver runs the view model's onCreate (and its
        // initData) at once: the events are observed first.
        registorUIChangeLiveDataCallBack();
        getLifecycle().addObserver(viewModel);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinds when the view goes; the binding field still holds the old binding until the
            // next onCreateView.
            binding.unbind();
        }
    }

    private void registorUIChangeLiveDataCallBack() {
        // uC is read here first: the view model's post helpers need it to exist.
        UIChangeLiveData uc = viewModel.getUC();
        // Observers are tied to the view's lifecycle, so they are removed when the view is
        // destroyed and registered afresh in the next onViewCreated.
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), params -> {
            // getContext() is non-null here because these observers only run while the view is
            // alive.
            Intent intent = SuperBaseActivity.intentOf(getContext(), params);
            Integer code = (Integer) params.get(UIChangeLiveData.ParameterField.CODE);
            if (code == null || code == 0) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, code);
            }
        });
        // finish and back press act on the host activity, since a fragment has neither.
        uc.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        uc.getOnBackPressedEvent().observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), this::showDialog);
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> dismissDialog());
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    protected VM initViewModel() {
        return null;
    }

    protected void initData() {
    }

    public void showDialog(String title) {
        // Any dialog shown before is dismissed first, so this field never loses track of a showing
        // one.
        dismissDialog();
        dialog = new CustomProgressDialog(getContext(), title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void toast(int msg) {
        TUtil.getInstance().s(msg);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }
}
