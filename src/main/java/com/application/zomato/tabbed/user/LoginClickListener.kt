/*
 * Debounced click listener that opens the login activity from the given fragment, using the same
 * source label as onLoggedOutProfileClicked().
 */
package com.application.zomato.tabbed.user

import android.view.View

import com.application.zomato.login.v2.LoginActivityV2
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class LoginClickListener(val fragment: HomeUserFragment) : DebouncedClickListener(1000L) {

    override fun onDebouncedClick(v: View) {
        fragment.startActivity(LoginActivityV2.newIntent(fragment.context, "HomeUserFragmentLoginButton"))
    }
}
