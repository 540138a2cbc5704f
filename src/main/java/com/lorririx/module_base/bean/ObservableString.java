/*
 * Gives ObservableField<String> a class of its own, with an empty constructor and one that takes
 * an initial value.
 */
package com.lorririx.module_base.bean;

import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField<String> {
    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }
}
