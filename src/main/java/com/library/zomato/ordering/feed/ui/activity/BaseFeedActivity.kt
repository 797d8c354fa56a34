/*
 * Keeps one pending action across a login: requestLogin stores the callback and launches login,
 * and refreshData later runs it with this activity as the context.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.content.Context
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.baseinterface.ResumeRefreshable
import com.zomato.ui.android.baseClasses.ToolbarActivity

open class BaseFeedActivity : ToolbarActivity(), ResumeRefreshable, LoginlessCallback {

    protected var loginCallback: ((Context) -> Unit)? = null

    override fun requestLogin(actionCallback: ((Context) -> Unit)?, showLoginSignupFlag: Boolean?) {
        // A second request before refreshData replaces the earlier callback.
        loginCallback = actionCallback
        OrderUtils.launchLoginForAction(this, UserLoggedInAction.CUSTOM)
    }

    override fun refreshData() {
        loginCallback?.invoke(this)
        // Cleared after running, so the stored action fires once per request.
        loginCallback = null
    }
}
