/*
 * Stores and reads OAuth state in SharedPrefs and exposes it to the login kit as
 * LoginKitConfig.OauthNetworkUtil. saveOauthToken writes the token set after a login.
 * clearOauthData resets the challenge, code verifier and state keys. The getters read those keys
 * back, with "" as the default when a key is absent.
 */
package com.application.zomato.login

import com.application.zomato.app.AppNavigator
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.model.OauthToken

object OauthManager : LoginKitConfig.OauthNetworkUtil {
    /**
     * When no state is stored, this returns a fresh Strings.randomId() without saving it;
     * otherwise it rereads the stored value.
     */
    fun getOauthState(): String {
        val state = SharedPrefs.getString("oauth_state", "")
        if (state.isEmpty()) {
            return Strings.randomId()
        }
        return SharedPrefs.getString("oauth_state", "")
    }

    fun saveOauthToken(token: OauthToken, at: String?, uid: Int?) {
        // uid and the separate access token are written only when given. The other keys are always
        // overwritten, with the timestamp taken at save time.
        uid?.let {
            SharedPrefs.putInt(it, "uid")
        }
        at?.let {
            SharedPrefs.putString("access_token", at)
        }
        SharedPrefs.putLong("token_last_updated_at", System.currentTimeMillis())
        SharedPrefs.putString("zomato_access_token", token.accessToken)
        SharedPrefs.putString("zomato_refresh_token", token.refreshToken)
        SharedPrefs.putString("token_expires_at", token.expiresAt)
        SharedPrefs.putString("access_token_type", token.type)
    }

    override fun clearOauthData() {
        SharedPrefs.putString("login_challenge", "")
        SharedPrefs.putString("code_verifier", "")
        SharedPrefs.putString("oauth_state", "")
        SharedPrefs.putBoolean("refresh cookie_store", true)
    }

    override fun getLoginChallenge(): String {
        return SharedPrefs.getString("login_challenge", "")
    }

    /**
     * Reads through AppNavigator rather than the oauth_enabled preference that setOauthEnabled
     * writes.
     */
    override fun isAppOauthEnabled(): Boolean {
        return AppNavigator.isOauthEnabled()
    }

    override fun setOauthEnabled(enableOauth: Boolean) {
        SharedPrefs.putBoolean("oauth_enabled", enableOauth)
    }
}
