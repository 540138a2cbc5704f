/*
 * Holds observable title bar state for a data-binding layout: titles, right text, two right icons,
 * the left icon and visibility flags. Setters write these fields, and setting the right text or an
 * icon also shows it. Clicks arrive through four BindingCommand fields, each forwarding to a
 * protected hook, so a subclass changes click behaviour by overriding the hook; only the left hook
 * has a default action.
 */
package com.lorririx.battery.view;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lorririx.battery.R;
import com.lorririx.battery.data.Repository;
import com.lorririx.module_base.base.BaseViewModel;
import com.lorririx.module_base.command.BindingAction;
import com.lorririx.module_base.command.BindingCommand;

/**
 * 顶部标题栏ViewModel
 */

public class ToolbarViewModel extends BaseViewModel<Repository> {
    //标题
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> titleSecondText = new ObservableField<>("");
    //右边的文字
    public ObservableField<String> rightText = new ObservableField<>("更多");
    /**
     * Hidden at start even though the text is preset; setRightText or setRightTextVisible shows
     * it.
     */
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.INVISIBLE);
    //右边第一个图标，默认不显示
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.INVISIBLE);
    //右边第二个图标，默认不显示
    public ObservableInt rightIcon2VisibleObservable = new ObservableInt(View.INVISIBLE);
    //左边图标是否显示
    public ObservableInt leftIconVisibleObservable = new ObservableInt(View.VISIBLE);
    //是否显示整体
    public ObservableInt toolbarVisibleObservable = new ObservableInt(View.VISIBLE);

    //右边的图标资源（第一个）
    public ObservableField<Integer> rightIcon = new ObservableField<>();
    //右边的图标资源（第二个）
    public ObservableField<Integer> right2Icon = new ObservableField<>();
    //左边的图标
    public ObservableField<Integer> leftIcon = new ObservableField<>(R.drawable.btn_back);

    /**
     * 设置标题
     */
    public void setTitleText(String strTitle) {

        titleText.set(strTitle);
    }
    /**
     * 设置副标题
     */
    public void setTitleSecondText(String strTitle) {

        titleSecondText.set(strTitle);
    }

    /**
     * 设置右边文字
     */
    public void setRightText(String rightText) {
        // Setting text also makes it visible; hiding it again needs setRightTextVisible.
        this.rightText.set(rightText);
        this.rightTextVisibleObservable.set(View.VISIBLE);
    }

    /**
     * 设置右边第一个图标
     */
    public void setRightIcon(int rightIcon) {
        // Both right icons follow the same pattern: the resource id is stored and the icon shown.
        this.rightIcon.set(rightIcon);
        this.rightIconVisibleObservable.set(View.VISIBLE);
    }

    /**
     * 设置右边第二个图标
     */
    public void setRightIcon2(int rightIcon) {
        this.right2Icon.set(rightIcon);
        this.rightIcon2VisibleObservable.set(View.VISIBLE);
    }

    /**
     * 设置右边文字显示或隐藏
     */
    public void setRightTextVisible(int visibility) {
        this.rightTextVisibleObservable.set(visibility);
    }

    /**
     * Takes View visibility constants such as View.GONE.
     */
    public void setRightIconVisible(int visibility) {
        this.rightIconVisibleObservable.set(visibility);
    }

    public void setRight2IconVisible(int visibility) {
        this.rightIcon2VisibleObservable.set(visibility);
    }

    /**
     * 设置左边图标的显示或隐藏
     */
    public void setLeftIconVisible(int visibility) {
        this.leftIconVisibleObservable.set(visibility);
    }


    /**
     * 设置左边图标资源
     */
    public void setLeftIcon(int icon) {
        this.leftIcon.set(icon);
    }


    /**
     * The title bar has no data to load.
     */
    @Override
    public void initData() {

    }

    /**
     * 是否显示整体
     */
    public void setToolbarVisibleObservable(int visibility) {
        this.toolbarVisibleObservable.set(visibility);
    }

    /**
     * Exposes this instance as a field, so a layout bound to it can reach the whole view model.
     */
    public ToolbarViewModel toolbarViewModel = this;

    /**
     * 左边图标的点击，默认关闭页面
     */
    protected void leftIconOnClick() {
        // The default back action delegates to the base view model's finish; subclasses may
        // override it.
        finish();
    }

    /**
     * Empty hooks for subclasses to override; the commands below call them.
     */
    protected void rightTextOnClick(){}
    //右边点击事件
    protected void rightIconOnClick(){}
    //右边点击事件
    protected void rightIcon2OnClick(){}

    /**
     * Each command's action calls its overridable hook at click time, so a subclass override runs
     * in place of the default.
     */
    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            leftIconOnClick();
        }
    });


    // 右边文字点击
    public BindingCommand rightTextOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The field shares the hook's name; with parentheses, Java resolves the call to the
            // method, not to this command.
            rightTextOnClick();
        }
    });
    // 右边第一个图标点击
    public BindingCommand rightIconOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightIconOnClick();
        }
    });
    // 右边第二个图标点击
    public BindingCommand rightIcon2OnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightIcon2OnClick();
        }
    });


}
