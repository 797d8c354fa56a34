/*
 * Finishes the language-change activity once its toast has been hidden, so the screen closes
 * together with the toast.
 */
package com.application.zomato.utils

import android.widget.Toast
import com.zomato.ui.atomiclib.utils.getActivity

class LanguageToastCallback(private val activity: LanguageChangeActivity) : Toast.Callback() {
    override fun onToastHidden() {
        super.onToastHidden()
        activity.getActivity()?.finish()
    }
}
