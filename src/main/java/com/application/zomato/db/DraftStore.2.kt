package com.application.zomato.db

/**
 * clear is the only member that can be called outside a coroutine.
 */
interface DraftStore {
    suspend fun findDraft(id: Long): HomeDataEntity
    suspend fun delete(entry: HomeDataEntity?): Void
    suspend fun deleteAll()
    fun clear()
}
