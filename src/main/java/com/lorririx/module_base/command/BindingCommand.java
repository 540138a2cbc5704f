package com.lorririx.module_base.command;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A command a layout binds to: either an action without argument or a consumer of the value the
 * view hands on (a click gives null).
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private Function1<? super T, Unit> consumer;

    public BindingCommand(Function1<? super T, Unit> consumer) {
        this.consumer = consumer;
    }

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(Runnable execute) {
        this.execute = execute::run;
    }

    public void execute() {
        execute(null);
    }

    public void execute(T parameter) {
        if (execute != null) {
            execute.call();
        } else if (consumer != null) {
            consumer.invoke(parameter);
        }
    }
}
