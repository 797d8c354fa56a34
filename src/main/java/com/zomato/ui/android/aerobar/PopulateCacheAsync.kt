/*
 * Suspends while AeroBarCacheHelper fills its cache from the database.
 */
package com.zomato.ui.android.aerobar

internal suspend fun populateCacheAsync() {
    AeroBarCacheHelper.populateCacheFromDB()
}
