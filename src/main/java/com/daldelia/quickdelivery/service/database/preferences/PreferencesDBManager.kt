/*
 * Reads and writes key-value preferences through PreferencesDao, turning the stored text into
 * numbers or booleans on read and into text on write.
 */
package com.daldelia.quickdelivery.service.database.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreferencesDBManager(val preferencesDao: PreferencesDao) {
    suspend fun getInt(key: String, default: Int?): Int? {
        // Text that does not parse, such as "abc", falls back to default, the same as a missing
        // row.
        return preferencesDao.getItem(key)?.value?.toIntOrNull() ?: default
    }

    suspend fun getBoolean(key: String): Boolean? {
        // There is no default here: a missing row gives null, and any text other than "true"
        // (ignoring case) gives false.
        return preferencesDao.getItem(key)?.value?.toBoolean()
    }

    suspend fun getLong(key: String, default: Long?): Long? {
        return preferencesDao.getItem(key)?.value?.toLongOrNull() ?: default
    }

    suspend fun getDouble(key: String, default: Double?): Double? {
        return preferencesDao.getItem(key)?.value?.toBigDecimalOrNull()?.toDouble() ?: default
    }

    suspend fun getFloat(key: String, default: Float?): Float? {
        return preferencesDao.getItem(key)?.value?.toBigDecimalOrNull()?.toFloat() ?: default
    }

    suspend fun getString(key: String, default: String?): String? {
        return preferencesDao.getItem(key)?.value ?: default
    }

    fun removeItem(key: String) {
        // The launch runs on a new IO scope and returns before the row is deleted, so an immediate
        // read may still see it.
        CoroutineScope(Dispatchers.IO).launch {
            preferencesDao.deleteItem(key)
        }
    }

    suspend fun putInt(value: Int, key: String) {
        preferencesDao.insertItem(PreferencesItem(key, value.toString()))
    }
}
