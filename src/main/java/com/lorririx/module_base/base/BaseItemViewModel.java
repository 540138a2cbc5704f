package com.lorririx.module_base.base;

import androidx.annotation.NonNull;

/**
 * A list item's view model; it reaches the screen's view model through mBvm.
 */
public class BaseItemViewModel<VM extends BaseViewModel> {
    protected VM mBvm;

    public BaseItemViewModel(@NonNull VM viewModel) {
        this.mBvm = viewModel;
    }
}
