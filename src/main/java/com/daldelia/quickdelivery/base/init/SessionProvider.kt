package com.daldelia.quickdelivery.base.init

interface SessionProvider {
    /**
     * Nullable, so null is a third state besides true and false.
     */
    val isLoggedIn: Boolean?
    suspend fun getSessionToken(): String?
    suspend fun getUserId(): String?
}
