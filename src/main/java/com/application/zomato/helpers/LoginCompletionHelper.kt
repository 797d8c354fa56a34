package com.application.zomato.helpers

import android.content.Context
import com.application.zomato.app.ZomatoApp
import com.application.zomato.user.usermanager.UserManager

/**
 * Runs when a login finishes and the login screen returns to the screen that opened it (instead
 * of starting a fresh home): the ordering kit gets its host and the signed-in user's profile is
 * fetched, so the screens still open show the logged-in state.
 */
object LoginCompletionHelper {

    fun onLoginCompleted(context: Context) {
        (context.applicationContext as? ZomatoApp)?.initOrderSdk()
        UserManager.fetchUser(false)
    }
}
