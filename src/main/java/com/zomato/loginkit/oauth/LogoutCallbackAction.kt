/*
 * When invoked, it requires a LogoutAction and fires the login-refresh notification on that
 * action's logout callback.
 */
package com.zomato.loginkit.oauth

internal class LogoutCallbackAction(
    private val loginAction: LoginAction,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.LogoutAction
        action.logoutUserCallback.onLoginRefresh()
    }
}
