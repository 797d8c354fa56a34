package com.daldelia.quickdelivery.base.init

interface SessionProvider {
    /**
     * The cached token when there is one; otherwise it is fetched.
     */
    suspend fun getAccessToken(): String
    suspend fun fetchAccessToken(): String?
}
