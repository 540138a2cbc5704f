/*
 * A generic base ViewModel that lets subclasses ask the observing view for UI actions by posting
 * values or parameter maps to the LiveData fields of UIChangeLiveData. Those actions are
 * navigation, activity starts, the progress dialog, finish and back. It also observes a lifecycle
 * owner: ON_CREATE calls initData and ON_STOP dismisses the progress dialog. Background blocks run
 * on one worker thread, delayed or posted blocks go through a Handler, and request launches
 * coroutines in viewModelScope with a per-call error callback. uC must be read before any posting
 * method, because those methods dereference uc directly.
 */
package com.lorririx.module_base.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorririx.module_base.utils.TUtil
import com.lorririx.module_base.utils.Utils
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: ViewModel基类
 *
 */
open class BaseViewModel<R : BaseRepository> : ViewModel(), LifecycleObserver {

    @get:JvmName("getApp")
    var application: Application = Utils.getContext()
    /**
     * The cast to R is unchecked and erased, so a wrong repository type fails only later, where a
     * concrete R is used.
     */
    var repository: R = Utils.getRepository() as R
    protected var uc: UIChangeLiveData? = null

    /**
     * This getter is the only place uc is created. Every posting method uses uc!!, so calling one
     * before anything has read uC throws NullPointerException.
     */
    val uC: UIChangeLiveData
        get() {
            if (uc == null) {
                uc = UIChangeLiveData()
            }
            return uc!!
        }

    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T

    fun toast(msg: String) {
        TUtil.getInstance().s(msg)
    }

    fun toast(msg: Int) {
        TUtil.getInstance().s(msg)
    }

    fun startNav(actionRes: Int, bundle: Bundle? = null) {
        var map = HashMap<String, Any>()
        map[UIChangeLiveData.ParameterField.NAV_ID] = actionRes
        // The bundle key is added only for a non-null bundle, so the view sees a missing key
        // rather than a null value.
        bundle?.let { map[UIChangeLiveData.ParameterField.BUNDLE] = it }
        uc!!.startNavEvent.postValue(map)
    }

    fun startNav(actionRes: Int) {
        startNav(actionRes, null)
    }

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val params = HashMap<String, Any>()
        params[UIChangeLiveData.ParameterField.CLASS] = clz
        bundle?.let { params[UIChangeLiveData.ParameterField.BUNDLE] = it }
        // Plain starts store 0 under CODE, the same key that startActivityForResult fills with the
        // caller's request code.
        params[UIChangeLiveData.ParameterField.CODE] = 0
        uc!!.startActivityEvent.postValue(params)
    }

    fun startActivity(clz: Class<*>) {
        startActivity(clz, null)
    }

    fun startActivity(intent: Intent) {
        val params = HashMap<String, Any>()
        params[UIChangeLiveData.ParameterField.INTENT] = intent
        params[UIChangeLiveData.ParameterField.CODE] = 0
        uc!!.startActivityEvent.postValue(params)
    }

    fun startActivityForResult(intent: Intent, code: Int) {
        val params = HashMap<String, Any>()
        params[UIChangeLiveData.ParameterField.INTENT] = intent
        params[UIChangeLiveData.ParameterField.CODE] = code
        uc!!.startActivityEvent.postValue(params)
    }

    fun showProgress(title: String) {
        uc!!.showDialogEvent.postValue(title)
    }

    fun showProgress() {
        // An empty string is posted as the title when none is given.
        uc!!.showDialogEvent.postValue("")
    }

    fun dismissProgress() {
        uc!!.dismissDialogEvent.postValue(null)
    }

    fun finish() {
        uc!!.finishEvent.postValue(null)
    }

    fun onBackPressed() {
        uc!!.onBackPressedEvent.postValue(null)
    }

    /**
     * A single thread runs ioThread blocks one at a time, in the order they were submitted.
     */
    private val IO_EXECUTOR = Executors.newSingleThreadExecutor()
    /**
     * Handler() with no looper binds to the thread that builds this ViewModel, so blocks run on
     * the main thread only if it was built there.
     */
    private val MAIN_EXECUTOR = Handler()

    //线程切换
    fun ioThread(f: () -> Unit) {
        IO_EXECUTOR.execute(f)
    }

    //延时在主线程执行
    fun delay(f: () -> Unit, time: Long) {
        MAIN_EXECUTOR.postDelayed(f, time)
    }

    //在主线程执行
    fun runMain(f: () -> Unit) {
        MAIN_EXECUTOR.post(f)
    }

    override fun onCleared() {
        super.onCleared()
        // Tasks already queued still run, but after shutdown the executor's default policy rejects
        // further ioThread calls with RejectedExecutionException.
        IO_EXECUTOR.shutdown()
    }

    fun cancelDelay() {
        // Removes this handler's pending messages whose what value is 0.
        MAIN_EXECUTOR.removeMessages(0)
    }

    /**
     * 声明一个协程，类似launch，只是多了onError的回调，统一处理异常
     * execute 代表协程内需要执行的代码
     * onError 代表出现异常的时候需要执行的代码
     */
    fun <T> request(
        onError: (Throwable) -> Unit = {},
        execute: suspend CoroutineScope.() -> T?
    ) {
        // Uncaught exceptions from execute reach errorHandler, which calls onError and prints the
        // stack trace. execute runs on the main dispatcher, so any blocking work inside it must
        // switch context itself.
        viewModelScope.launch(errorHandler { onError(it) }) {
            withContext(Dispatchers.Main) { execute() }
        }
    }

    /**
     * 捕捉协程中的异常
     */
    private fun errorHandler(onError: (Throwable) -> Unit): CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                onError(exception)
                //打印异常
                exception.printStackTrace()
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        // initData runs on each ON_CREATE of every owner this ViewModel observes, so a recreated
        // owner triggers it again.
        initData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestory() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        // The progress dialog is dismissed on every stop. Like the other posting methods, this
        // needs uc to already exist.
        dismissProgress()
    }

    open fun initData() {

    }
}
