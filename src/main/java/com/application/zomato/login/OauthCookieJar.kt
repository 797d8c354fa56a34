package com.application.zomato.login

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkRegistry
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps cookies in memory. Each request gets one cookie per value of a, the first one found.
 */
class OauthCookieJar : CookieJar {

    private var cookies = ArrayList<Cookie>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // When the flag is set, the list is rebuilt from stored values, which drops cookies saved
        // from earlier responses. The flag is then cleared, so the rebuild happens once each time
        // it is set.
        if (SharedPrefs.getBoolean("refresh cookie_store", false)) {
            cookies.clear()
            cookies = ArrayList<Cookie>()

            val cookieBuilder = Cookie.Builder()
            cookieBuilder.b()
            cookieBuilder.c("zxcv")
            cookieBuilder.d(SharedPrefs.getString("code_verifier", ""))
            cookies.add(cookieBuilder.a())

            // Added only when the config forces a server. A missing URL becomes an empty value.
            if (NetworkRegistry.getConfig("Zomato").isForceServer) {
                val cookieBuilder2 = Cookie.Builder()
                cookieBuilder2.b()
                cookieBuilder2.c("forceserver")
                cookieBuilder2.d(
                    NetworkRegistry.getConfig("Zomato").forceServerUrl ?: ""
                )
                cookies.add(cookieBuilder2.a())
            }

            val cookieBuilder3 = Cookie.Builder()
            cookieBuilder3.b()
            cookieBuilder3.c("rurl")
            cookieBuilder3.d(OauthUrls.callbackUrl)
            cookies.add(cookieBuilder3.a())

            val cookieBuilder4 = Cookie.Builder()
            cookieBuilder4.b()
            cookieBuilder4.c("cid")
            cookieBuilder4.d(
                if (NetworkRegistry.isZomatoEnabled())
                    "YOUR_OAUTH_CLIENT_ID_PRIMARY" else "YOUR_OAUTH_CLIENT_ID_SECONDARY"
            )
            cookies.add(cookieBuilder4.a())

            SharedPrefs.putBoolean("refresh cookie_store", false)
        }

        // Rebuilt cookies come first, so a later response cookie with the same a is ignored.
        return cookies.removeDuplicate()
    }
    override fun saveFromResponse(url: HttpUrl, cookieList: List<Cookie>) {
        // Appended without replacing anything; duplicates are filtered only when loading.
        cookies.addAll(cookieList)
    }

    private fun List<Cookie>.removeDuplicate(): List<Cookie>{
        val nameSet = HashSet<String>()
        val data = ArrayList<Cookie>()
        for (value in this) {
            if(nameSet.add(value.a)) {
                data.add(value)
            }
        }
        return data
    }



}
