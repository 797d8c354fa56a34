/*
 * One stored string value with a lastUpdatedVersion number, keyed jointly by resName and lang.
 */
package com.application.zomato.language.data

import androidx.room.Entity

@Entity(tableName = "VernacStringsEntity", primaryKeys = ["resName", "lang"])
data class VernacStringsEntity (
    val resName: String,
    val lang: String,
    val value: String,
    val lastUpdatedVersion: Long
)
