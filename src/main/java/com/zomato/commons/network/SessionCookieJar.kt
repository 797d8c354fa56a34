package com.zomato.commons.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies servers set for as long as the process lives (nothing is written to disk), and
 * sends them back to the URLs they match, together with the session cookie it was given.
 */
class SessionCookieJar(private val sessionCookie: Cookie?) : CookieJar {

    private val cookies = ArrayList<Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            this.cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            this.cookies.add(cookie)
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.removeAll { it.expiresAt < now }
        return (cookies + listOfNotNull(sessionCookie)).filter { it.matches(url) }
    }
}
