/*
 * Supplies cookies to OkHttp requests from one in-memory list that responses update. When the
 * shared-preference flag "refresh cookie_store" is set, the next load drops all stored cookies and
 * seeds three or four new ones scoped to the auth URL host. Responses then merge in by name, and
 * each load returns the list with later same-name entries removed, whatever the request URL.
 */
package com.application.zomato.login

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkRegistry
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Keeps cookies in memory. Each request gets one cookie per name, the first one found.
 */
class OauthCookieJar : CookieJar {

    private var cookies = ArrayList<Cookie>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        if (SharedPrefs.getBoolean("refresh cookie_store", false)) {
            cookies.clear()
            cookies = ArrayList<Cookie>()

            val cookieBuilder = Cookie.Builder()
            cookieBuilder.domain(OauthUrls.authUrl.toHttpUrl().host)
            cookieBuilder.name("zxcv")
            cookieBuilder.value(SharedPrefs.getString("code_verifier", ""))
            cookies.add(cookieBuilder.build())

            // The forceserver cookie is added only when force-server is on for that config; a null
            // forceServerUrl becomes an empty value.
            if (NetworkRegistry.getConfig("Zomato").isForceServer) {
                val cookieBuilder2 = Cookie.Builder()
                cookieBuilder2.domain(OauthUrls.authUrl.toHttpUrl().host)
                cookieBuilder2.name("forceserver")
                cookieBuilder2.value(
                    NetworkRegistry.getConfig("Zomato").forceServerUrl ?: ""
                )
                cookies.add(cookieBuilder2.build())
            }

            val cookieBuilder3 = Cookie.Builder()
            cookieBuilder3.domain(OauthUrls.authUrl.toHttpUrl().host)
            cookieBuilder3.name("rurl")
            cookieBuilder3.value(OauthUrls.callbackUrl)
            cookies.add(cookieBuilder3.build())

            val cookieBuilder4 = Cookie.Builder()
            cookieBuilder4.domain(OauthUrls.authUrl.toHttpUrl().host)
            cookieBuilder4.name("cid")
            cookieBuilder4.value(
                if (NetworkRegistry.isZomatoEnabled)
                    "YOUR_OAUTH_CLIENT_ID_PRIMARY" else "YOUR_OAUTH_CLIENT_ID_SECONDARY"
            )
            cookies.add(cookieBuilder4.build())

            // Clearing the flag limits the seeding to the first load after the flag is set.
            SharedPrefs.putBoolean("refresh cookie_store", false)
        }

        // A response cookie replaces any stored cookie with the same name.
        return cookies.removeDuplicate()
    }
    /**
     * Example: stored [zxcv, rurl] plus a response setting rurl=x gives [zxcv, rurl=x]; two
     * same-name cookies in one response are both kept.
     */
    override fun saveFromResponse(url: HttpUrl, cookieList: List<Cookie>) {
        // Stored cookies with the same name are replaced by the new ones.
        cookies.removeAll { stored -> cookieList.any { it.name == stored.name } }
        cookies.addAll(cookieList)
    }

    /**
     * The first cookie of each name wins and order is kept: [a=1, b=2, a=3] becomes [a=1, b=2].
     */
    private fun List<Cookie>.removeDuplicate(): List<Cookie>{
        val nameSet = HashSet<String>()
        val data = ArrayList<Cookie>()
        for (value in this) {
            if(nameSet.add(value.name)) {
                data.add(value)
            }
        }
        return data
    }



}
