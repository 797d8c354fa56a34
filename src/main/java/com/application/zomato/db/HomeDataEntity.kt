/*
 * One stored row pairing a cell id with its home data, which may be null.
 */
package com.application.zomato.db

import com.application.zomato.tabbed.data.HomeData

data class HomeDataEntity(
    val cellId : Long,
    val homeData : HomeData?,
)
