/*
 * Click listener that restarts the sheet's speech recognizer with the stored intent, so a failed
 * attempt can be retried.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.content.Intent
import android.view.View

class RetryClickListener(val sheet: VoiceListeningBottomsheet, val intent: Intent) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.speechRecognizer?.startListening(intent)
    }
}
