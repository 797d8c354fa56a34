/*
 * Room entity for one recent search, stored in the RECENTSEARCHES table and scoped by city and
 * user IDs. City, user and timestamp fall back to 0 when they are not given.
 */
package com.library.zomato.ordering.searchv14.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RECENTSEARCHES")
data class RecentSearches(
    @ColumnInfo(name = "TITLE") var TITLE: String,
    @ColumnInfo(name = "DEEPLINK") var DEEPLINK: String,
    @ColumnInfo(name = "CITYID", defaultValue = "0") var CITYID: Int = 0,
    @ColumnInfo(name = "USERID", defaultValue = "0") var USERID: Int = 0,
    @ColumnInfo(name = "TIMESTAMP", defaultValue = "0") var TIMESTAMP: Long = 0L,
    @ColumnInfo(name = "PREFIX_ICON_CODE") var PREFIX_ICON_CODE: String,
    @ColumnInfo(name = "TRACKING_TABLE_NAME") var TRACKING_TABLE_NAME: String,
    @ColumnInfo(name = "TRACKING_PAYLOAD") var TRACKING_PAYLOAD: String
    ) {
    /**
     * Left null at construction so that Room assigns an auto-incremented key on insert; the DAO
     * reads this id back to update the row.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
