/*
 * Gaining focus is passed on as a click on the same view, so focusing and tapping share one path;
 * losing focus hides the soft keyboard.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.view.View

import com.zomato.android.zcommons.utils.SoftKeyboardHelper

class FocusChangeListener(val activity: QrCaptureActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            v?.performClick()
        } else {
            SoftKeyboardHelper.hideKeyboardFromActivity(activity)
        }
    }

}
