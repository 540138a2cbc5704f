/*
 * A callback with no argument and no result, run by BindingCommand.
 */
package com.lorririx.module_base.command;

public interface BindingAction {
    void call();
}
