/*
 * Delivers the result of a migration: invoking it casts the action to MigrationAction and passes
 * the resource's oauth token, access token and user id to that action's callback.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginDetails

internal class MigrationSuccessAction(
    private val loginAction: LoginAction,
    private val resource: Resource<LoginDetails>,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.MigrationAction
        // The resource data and its oauth token must be non-null or the !! throws, while the
        // access token and user id may be null.
        action.migrationCallback.onTokenReceived(
            resource.data?.oauthToken!!,
            resource.data.accessToken,
            resource.data.user?.id,
        )
    }
}
