/*
 * Room entity for one preference row, keyed by a unique string, holding its text value and a hash
 * of that text used to detect changes.
 */
package com.daldelia.quickdelivery.service.database.preferences

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "preferences")
data class PreferencesItem(
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value") val value: String?,
    @ColumnInfo(name = "hash_value") val hashValue: Int?
) : Serializable {
    /**
     * Computes hashValue from the text; for example, "1" gives 49.
     */
    constructor(key: String, value: String) : this(key, value, value.hashCode())
}
