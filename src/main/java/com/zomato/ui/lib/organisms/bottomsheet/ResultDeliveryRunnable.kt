/*
 * Runnable that hands the spoken text to the sheet's result callback and then dismisses the sheet.
 */
package com.zomato.ui.lib.organisms.bottomsheet

class ResultDeliveryRunnable(val sheet: VoiceListeningBottomsheet, private val spokenText: String) : Runnable {
    override fun run() {
        sheet.resultListener?.get()?.onResult(spokenText)
        sheet.dismissIfActive()
    }
}
