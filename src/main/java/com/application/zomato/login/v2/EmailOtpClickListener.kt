/*
 * Forwards any click to the fragment's view model as a resend event tagged with the view model's
 * source.
 */
package com.application.zomato.login.v2

import android.view.View

class EmailOtpClickListener(val fragment: EmailOtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.run {
            mutableEvents.value = LoginEvent2.HandleResendButtonClick(source)
        }
    }
}
