/*
 * Bundles six event holders on one object: two carry a String-keyed map, one a String, and three a
 * nullable Void.
 */
package com.lorririx.module_base.base

/**
 * The events a BaseViewModel posts to its activity or fragment.
 */
class UIChangeLiveData {
    val startNavEvent = SingleLiveData<Map<String, Any>>()
    val startActivityEvent = SingleLiveData<Map<String, Any>>()
    val showDialogEvent = SingleLiveData<String>()
    /**
     * A Void? payload can only be null, so these three events signal by their arrival alone.
     */
    val dismissDialogEvent = SingleLiveData<Void?>()
    val finishEvent = SingleLiveData<Void?>()
    val onBackPressedEvent = SingleLiveData<Void?>()

    object ParameterField {
        const val NAV_ID = "NAV_ID"
        const val BUNDLE = "BUNDLE"
        const val CLASS = "CLASS"
        const val CODE = "CODE"
        const val INTENT = "INTENT"
    }
}
