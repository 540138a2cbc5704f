/*
 * Item model for one attachment slot of the feedback form: a slot with an empty file acts as the
 * add-file slot, and clicking it opens the parent's file picker, while delClick removes the slot
 * from the parent's list.
 */
package com.lorririx.battery.model.feedback

import android.text.TextUtils
import com.lorririx.module_base.base.BaseItemViewModel
import com.lorririx.module_base.command.BindingCommand
import com.lorririx.module_base.utils.LogUtil

class FeedbackFileItemViewModel(viewModel: FeedbackViewModel,var file:String?,var upId:String="") :BaseItemViewModel<FeedbackViewModel>(viewModel){

    var click = BindingCommand<Void>({
        if (TextUtils.isEmpty(file)){
            viewModel.fileDialog.call()
        }
    })
    /**
     * Clearing file and upId first means that even if the list still holds this object elsewhere,
     * it reads as an empty slot.
     */
    var delClick = BindingCommand<Void>({
        file = ""
        upId = ""
        LogUtil.error("FeedbackFileItemViewModel"," 29\t: 删除")
        viewModel.datas.remove(this)
        // keep one empty item in the list for adding a new file
        var show = false
        // Any item with an empty file counts as the placeholder, so a new one is appended only
        // when none is left.
        for (id in 0..viewModel.datas.size-1){
            if (TextUtils.isEmpty(viewModel.datas[id].file)){
                show = true
                break
            }
        }
        if ( show.not()){
            viewModel.datas.add(FeedbackFileItemViewModel(viewModel, null))
        }
    })
}
