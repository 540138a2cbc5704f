/*
 * Binds clicks and long clicks on any View to BindingCommands and starts a bound Animation; a null
 * command or animation leaves the view unchanged.
 */
package com.lorririx.module_base.binding.view;

import android.view.View;
import android.view.animation.Animation;

import com.lorririx.module_base.command.BindingCommand;

public final class ViewAdapter {
    public static void onClickCommand(View view, BindingCommand clickCommand) {
        if (clickCommand == null) return;
        view.setOnClickListener(v -> clickCommand.execute());
    }

    public static void onLongClickCommand(View view, BindingCommand clickCommand) {
        if (clickCommand == null) return;
        view.setOnLongClickListener(v -> {
            clickCommand.execute();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    public static void setAnimal(View view, Animation animation) {
        if (animation != null)
            view.startAnimation(animation);
    }
}
