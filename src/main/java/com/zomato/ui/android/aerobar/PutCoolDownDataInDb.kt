package com.zomato.ui.android.aerobar

// Maps the cool-down data to a DB entity and stores it when the database is available.
internal suspend fun putCoolDownDataInDb(data: AeroBarCoolDownData?) {
    data?.let {
        // Null data or a null DAO also skips the save silently, and no error reaches the caller.
        AeroBarCacheHelper.aeroBarDB?.getAeroBarDao()?.saveCoolDownEntity(
            AeroBarCoolDownEntity(
                it.aeroBarId,
                it.impressionTimeStamp,
                it.tapTimeStamp,
                it.impressionCount,
                it.tapCount,
                it.sessionId
            )
        )
    }
}
