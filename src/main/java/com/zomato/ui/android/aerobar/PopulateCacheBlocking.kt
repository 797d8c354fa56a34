/*
 * Makes the same database-to-cache call as populateCacheAsync.
 */
package com.zomato.ui.android.aerobar

internal suspend fun populateCacheBlocking() {
    AeroBarCacheHelper.populateCacheFromDB()
}
