/*
 * Declares suspend data-access operations for SSID location entities: single and bulk insert, bulk
 * delete, a full read, and a lookup by SSID.
 */
package com.library.zomato.ordering.db

interface SSIDLocationDao {
    suspend fun insert(location: SSIDLocationEntity): Void?

    suspend fun insertAll(locations: List<SSIDLocationEntity>)

    suspend fun deleteAll(locations: List<SSIDLocationEntity>)

    suspend fun getAll(): List<SSIDLocationEntity>

    suspend fun findBySsid(ssid: String): SSIDLocationEntity?
}
