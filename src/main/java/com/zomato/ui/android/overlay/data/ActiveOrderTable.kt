/*
 * Room entity for one ACTIVE_ORDER row. id is outside the constructor, so it stays null until
 * SQLite assigns it or a read sets it.
 */
package com.zomato.ui.android.overlay.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ACTIVE_ORDER")
data class ActiveOrderTable(
    @ColumnInfo(name = "Title") var title: String? = null,
    @ColumnInfo(name = "ImageURL") var imageUrl: String? = null,
    @ColumnInfo(name = "OrderId") var orderId: String,
    @ColumnInfo(name = "Timestamp") var timestamp: Long = 0,
    @ColumnInfo(name = "Data") var data: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
