/*
 * Whenever the attached view is clicked, passes the input string fixed at construction to the
 * fragment's submitResponse.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.view.View

class Otp2FAClickListener(private val fragment: Otp2FAFragment, private val input: String) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitResponse(input)
    }
}
