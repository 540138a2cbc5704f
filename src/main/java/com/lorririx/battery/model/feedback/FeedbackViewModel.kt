/*
 * Holds the feedback form state and its list of attachment item models, which the layout binds
 * through layoutId and br. upload puts a new item at the front and sends the file to the
 * repository; a successful upload stores the server's name as that item's upId, and a failed one
 * removes the item and brings back a placeholder if none is left. The text commands store the
 * subject, description and email, then call notifySubmit to set the submit button's background.
 * click checks the same fields, then feedback sends a FeedbackBean with the upIds and reports
 * through showSubmit whether the server returned code 200.
 */
package com.lorririx.battery.model.feedback

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.lorririx.battery.BR
import com.lorririx.battery.R
import com.lorririx.battery.bean.FeedbackBean
import com.lorririx.battery.view.ToolbarViewModel
import com.lorririx.module_base.base.SingleLiveData
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.AppUtil

class FeedbackViewModel : ToolbarViewModel(){

    /**
     * The view listens to this event to open the file chooser; both placeholder items and
     * fileClick trigger it.
     */
    val fileDialog =SingleLiveData<Void?>()
    var datas  = ObservableArrayList<FeedbackFileItemViewModel>()
    /**
     * Both click and notifySubmit treat -1 as no type chosen; the starting value 0 passes their
     * checks.
     */
    var type = 0
    var layoutId = R.layout.feedback_file_item
    // binding variable id of the item layout
    var br = BR.viewModel
    var showSubmit =SingleLiveData<Boolean>()
    var subject = ""
    var descriptions = ""
    var email = ""
    var emailErrorVisible = ObservableInt(View.GONE)
    /**
     * Set by the first email edit; from then on notifySubmit also shows or hides the email error
     * hint.
     */
    private var isTextListener = false
    var submitBg = ObservableInt(R.drawable.shape_calendar_background)

    fun upload(path:String){
        showProgress()
        val element = FeedbackFileItemViewModel(this, path)
        // The item is inserted before the request so it appears at once, and its upId stays empty
        // until the server answers 200.
        datas.add(0,element)
        // Placeholders sit at the end, so the tenth item pushes out the last one; for example,
        // eight uploads plus a placeholder plus this one gives nine uploads and no add slot.
        if (datas.size==10)
            datas.removeAt(datas.size-1)
        request{
            val responese = repository.upFile(path)
            dismissProgress()
            if (responese.code == 200){
                val data = responese.data
                element.upId = data.name
                toast(getApplication<Application>().getString(R.string.upload_success))
            }else{
                datas.remove(element)
                // a dropped trailing slot comes back, so the picker can still be opened
                if (datas.none { TextUtils.isEmpty(it.file) })
                    datas.add(FeedbackFileItemViewModel(this@FeedbackViewModel, null))
                toast(getApplication<Application>().getString(R.string.upload_fail))
            }
        }
    }

    fun feedback(){
        showProgress()
        request{
            val fl = FeedbackBean()
            fl.type  = type.toString()
            fl.email = email
            fl.version = AppUtil.getAppVersionName(getApplication<Application>())
            fl.description = descriptions
            fl.subject = subject
            // the trailing empty item is the add-file placeholder, not an upload
            val count = if (TextUtils.isEmpty(datas[datas.size-1].file)) datas.size-1 else datas.size
            // Ids are taken in list order, so the newest upload comes first because upload inserts
            // at index 0.
            fl.files = Array(count) {
                datas[it].upId
            }
            val responese = repository.feedback(fl)
            dismissProgress()
            // true only for code 200, so the view gets either outcome through the same event.
            showSubmit.value=(responese.code==200)
        }
    }

    /**
     * Checks run in the order subject, type, description, email, and the first failure shows its
     * toast and returns, so each tap gives at most one message.
     */
    var click = BindingCommand<Void>({
        if (TextUtils.isEmpty(subject)){
            toast(getApplication<Application>().getString(R.string.check_subject))
            return@BindingCommand
        }
        if (type==-1){
            toast(getApplication<Application>().getString(R.string.check_type))
            return@BindingCommand
        }
        if (TextUtils.isEmpty(descriptions)){
            toast(getApplication<Application>().getString(R.string.check_content))
            return@BindingCommand
        }
        if (!AppUtil.isEmail(email)){
            toast(getApplication<Application>().getString(R.string.check_email))
            return@BindingCommand
        }
        feedback()
    })


    var fileClick = BindingCommand<Void>({
        fileDialog.call()
    })
    /**
     * Email edits show the error hint at once, then check the whole form again.
     */
    var txtChangeCommand = BindingCommand<String>({
        isTextListener=true
        email=it
        if (!AppUtil.isEmail(it)){
            emailErrorVisible.set(View.VISIBLE)
        }else{
            emailErrorVisible.set(View.GONE)
        }
        notifySubmit()
    })
    var txtChangeCommand2 = BindingCommand<String>({
        descriptions=it
        notifySubmit()
    })
    var subjectChangeCommand = BindingCommand<String>({
        subject = it
        notifySubmit()
    })
     /**
      * The button gets the active background and true is returned only when type isn't -1, subject
      * and description are non-empty and the email is valid; each failing check sets the inactive
      * background first.
      */
     fun notifySubmit():Boolean{
        if (type==-1){
            submitBg.set(R.drawable.shape_calendar_background)
            return false
        }
        if (TextUtils.isEmpty(subject)){
            submitBg.set(R.drawable.shape_calendar_background)
            return false
        }
        if (TextUtils.isEmpty(descriptions)){
            submitBg.set(R.drawable.shape_calendar_background)
            return false
        }
        // Before any email input, an invalid address only keeps the button inactive, so an
        // untouched form shows no error hint.
        if (isTextListener){
            if (!AppUtil.isEmail(email)){
                submitBg.set(R.drawable.shape_calendar_background)
                emailErrorVisible.set(View.VISIBLE)
                return false
            }else{
                emailErrorVisible.set(View.GONE)
            }
        }else{
            if (!AppUtil.isEmail(email)){
                submitBg.set(R.drawable.shape_calendar_background)
                return false
            }
        }
        submitBg.set(R.drawable.shape_btn_background)
        return true
    }

    /**
     * Starts the list with one empty placeholder so the add-file slot is visible from the start.
     */
    override fun initData() {
        super.initData()
        setTitleText(getApplication<Application>().getString(R.string.feedback))
        datas.add(FeedbackFileItemViewModel(this, null))
    }
}
