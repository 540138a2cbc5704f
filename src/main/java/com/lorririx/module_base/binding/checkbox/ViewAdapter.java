/*
 * Forwards each checked-state change of a CheckBox to a BindingCommand as a Boolean; a null
 * command leaves the existing listener in place.
 */
package com.lorririx.module_base.binding.checkbox;

import android.widget.CheckBox;

import com.lorririx.module_base.command.BindingCommand;

public final class ViewAdapter {
    public static void setCheckedChanged(CheckBox checkBox, BindingCommand<Boolean> command) {
        if (command == null) return;
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> command.execute(isChecked));
    }
}
