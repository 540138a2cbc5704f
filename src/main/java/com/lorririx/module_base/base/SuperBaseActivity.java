/*
 * Sets an activity's content through data binding, attaches a view model and carries out the view
 * model's UI events. onCreate registers the activity with ActivityManager and runs initParam. It
 * then inflates initLyaoutId, binds the view model to initVariableId, observes the
 * UIChangeLiveData events and finally runs initData. intentOf is shared with SuperBaseFragment to
 * build the intent a start event asks for.
 */
package com.lorririx.module_base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorririx.module_base.progress.CustomProgressDialog;
import com.lorririx.module_base.utils.ActivityManager;
import com.lorririx.module_base.utils.TUtil;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

/**
 * Activity base: binds the layout to its view model and carries out the view model's UI events.
 * A subclass may set viewModel in initParam or initLyaoutId; otherwise it is made from the second
 * type argument.
 */
public abstract class SuperBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        // initParam runs before binding, so a viewModel it sets is kept instead of made; the
        // events are observed before initData, so events it posts reach them.
        initParam();
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from ActivityManager's list, then unbinds so the binding stops
        // listening for data changes.
        ActivityManager.getInstance().removeActivity(this);
        if (binding != null) {
            binding.unbind();
        }
    }

    private void initViewDataBinding() {
        binding = DataBindingUtil.setContentView(this, initLyaoutId());
        if (viewModel == null) {
            // Reads the second type argument of the direct superclass: for X extends
            // SuperBaseActivity<XBinding, XViewModel> that is XViewModel, so the concrete class
            // must name both type arguments itself.
            Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            // The view models have no-argument constructors.
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
        }
        binding.setVariable(initVariableId(), viewModel);
        // Lets LiveData bound in the layout update views while the activity is active.
        binding.setLifecycleOwner(this);
        // The view model observes this activity's lifecycle events.
        getLifecycle().addObserver(viewModel);
    }

    private void registorUIChangeLiveDataCallBack() {
        // uC is read here first: the view model's post helpers need it to exist.
        UIChangeLiveData uc = viewModel.getUC();
        uc.getStartActivityEvent().observe(this, params -> {
            Intent intent = intentOf(this, params);
            Integer code = (Integer) params.get(UIChangeLiveData.ParameterField.CODE);
            // A missing or zero CODE starts plainly; any other code is the request code
            // onActivityResult will see.
            if (code == null || code == 0) {
                startActivity(intent);
            } else {
                startActivityForResult(intent, code);
            }
        });
        uc.getFinishEvent().observe(this, v -> finish());
        uc.getOnBackPressedEvent().observe(this, v -> onBackPressed());
        uc.getShowDialogEvent().observe(this, this::showDialog);
        uc.getDismissDialogEvent().observe(this, v -> dismissDialog());
    }

    /**
     * The intent a startActivityEvent asks for: its INTENT, or else its CLASS with its BUNDLE.
     */
    static Intent intentOf(Context context, Map<String, Object> params) {
        Intent intent = (Intent) params.get(UIChangeLiveData.ParameterField.INTENT);
        if (intent == null) {
            intent = new Intent(context, (Class<?>) params.get(UIChangeLiveData.ParameterField.CLASS));
            Bundle bundle = (Bundle) params.get(UIChangeLiveData.ParameterField.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        return intent;
    }

    protected abstract int initLyaoutId();

    protected abstract int initVariableId();

    protected void initParam() {
    }

    protected void initData() {
    }

    public void showDialog(String title) {
        // Any dialog shown before is dismissed first, so this field never loses track of a showing
        // one.
        dismissDialog();
        dialog = new CustomProgressDialog(this, title);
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
        startActivity(new Intent(this, clz));
    }
}
