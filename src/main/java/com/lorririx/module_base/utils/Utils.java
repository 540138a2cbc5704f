/*
 * Static holder for the Application and an optional BaseRepository; both are set from the
 * Application class and read by helpers such as TUtil. getContext fails fast with a message if
 * init was never called. getRepository simply returns null if setRepository was never called.
 */
package com.lorririx.module_base.utils;

import android.app.Application;

import com.lorririx.module_base.base.BaseRepository;

import java.util.Objects;

/**
 * <pre>
 *     desc  : 工具类
 *     </pre>
 */
public final class Utils {
    private Utils() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////////Context//////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    private static Application context;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Application context) {
        // Only an Application is accepted, so this static field never holds an Activity.
        Utils.context = context;
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Application getContext() {
        // Throws NullPointerException with this message if init has not run.
        return Objects.requireNonNull(context,
                "should be initialized in application");
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////////Repository//////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    private static BaseRepository repository;

    public static BaseRepository getRepository() {
        // Null until setRepository is called, so callers must handle null.
        return repository;
    }

    /**
     *如果要用 Repository 在 Application 类中初始化
     */
    public static void setRepository(BaseRepository repository) {
        Utils.repository = repository;
    }

}
