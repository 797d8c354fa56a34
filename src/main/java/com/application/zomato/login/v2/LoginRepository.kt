/*
 * Holds the login page's button list, heading and country codes, seeding them at construction from
 * shared preferences or built-in defaults. The constructor parses the stored "login_buttons" value
 * and falls back to addDefaultLoginButtons when no button list comes out or parsing throws.
 * fetchLoginDetails later overwrites heading and buttons with whatever the network response
 * carries, publishing only the heading through LiveData.
 */
package com.application.zomato.login.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.login.AllowedLoginsResponse
import com.application.zomato.login.LoginOptionButtonTextData
import com.application.zomato.login.LoginOptionButtonV2
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.model.action.ActionConfigUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.loginkit.common.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(val dataFetcher : LoginDataFetcher) {
    /**
     * layout state related data
     */
    val loginButtons = ArrayList<LoginOptionButtonV2>()
    /**
     * Returns the same list object as loginButtons, so changes through either name are seen by
     * both.
     */
    val loginButtonList : ArrayList<LoginOptionButtonV2>
        get() {
            return loginButtons
        }

    var headingText: String = ResourceHelper.getString(R.string.india_1_food_delivery_and_dining_app)
    val headingLiveData = MutableLiveData <String> ()
    /**
     * Only fetchLoginDetails sets this; the heading chosen in init stays in headingText without
     * notifying observers.
     */
    val headingState : LiveData<String> get() { return headingLiveData}
    var countryId = 1
    var isdCode = "+91"
    init {
        val storedLogins = SharedPrefs.getString("login_buttons", "")
        try {
            val allowedLoginsResponse =
                ZomatoNetworkHelper.getStoredObject(
                    AllowedLoginsResponse::class.java,
                    storedLogins
                ) as? AllowedLoginsResponse
            // A null parse result or a null button list takes the defaults; a thrown parse error
            // takes them in the catch below.
            allowedLoginsResponse?.loginButtonsV2?.also {
                loginButtonList.addAll(it)
            }?: run {
                addDefaultLoginButtons()
            }
            allowedLoginsResponse?.loginPageText?.headingText?.also {
                headingText = it
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            addDefaultLoginButtons()
        }
        countryId = SharedPrefs.getInt("app_start_countryId", 1)
        // Stored ISD digits get a plus prefix, e.g. "44" becomes "+44"; nothing stored gives
        // "+91".
        isdCode = "+" + SharedPrefs.getString("app_start_countryISDCode", "91")
    }

    fun addDefaultLoginButtons () {
        // Clears first so a call after partial loading leaves exactly the four defaults, phone
        // first.
        loginButtonList.clear()
        loginButtonList.add(
            LoginOptionButtonV2("phone_number", null, true, false, true)
        )
        loginButtonList.add(
            LoginOptionButtonV2("google",
                LoginOptionButtonTextData(ResourceHelper.getString(R.string.google)),
                true,
                false,
                true)
        )
        loginButtonList.add(
            LoginOptionButtonV2("facebook",
                LoginOptionButtonTextData(ResourceHelper.getString(R.string.continue_with_facebook)),
                true,
                false,
                false)
        )
        loginButtonList.add(
            LoginOptionButtonV2("email",
                LoginOptionButtonTextData(ResourceHelper.getString(R.string.continue_with_email)),
                true,
                false,
                false)
        )
    }

    suspend fun fetchLoginDetails() {
        // Runs the blocking execute on the IO dispatcher and resumes on the caller's context, so
        // the setValue below needs a main-thread caller; a network exception propagates out, and a
        // null body changes nothing.
        val loginResponse = withContext(Dispatchers.IO) {
            dataFetcher.service.getLoginConfigs(LocaleUtils.getLocaleParams()).execute().body()
        }
        loginResponse?.loginPageText?.headingText?.also {
            headingText = it
            headingLiveData.setValue(headingText)
        }
        loginResponse?.loginButtonsV2?.also {
            loginButtonList.clear()
            loginButtonList.addAll(it)
        }
        loginResponse?.pageConfig?.also {
            ActionConfigUtils.processPageConfigs(it)
        }
    }
}
