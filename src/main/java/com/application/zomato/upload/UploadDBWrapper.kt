/*
 * Stores upload records and reads them back through whatever UploadDB is set in database.
 * saveUploadObject wraps an upload in a NewsFeed, serializes it and overwrites the row stored
 * under the upload's id. Reads and inserts block the caller until the IO work ends. Updates and
 * deletes are launched in the background and return at once.
 */
package com.application.zomato.upload

import com.application.zomato.data.NewsFeed
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.db.UploadDB
import com.application.zomato.db.UploadEntity
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object UploadDBWrapper {

    /**
     * While this is null, inserts return -1, reads return null, and updates and deletes do
     * nothing.
     */
    var database: UploadDB? = null

    /**
     * Blocks the calling thread until the insert on the IO dispatcher finishes.
     */
    @JvmStatic fun addRecord(query: UploadEntity): Long? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                database?.uploadDao()?.insert(query) ?: -1L
            }
        }
    }

    fun getAllRecords(userId: Int): List<UploadEntity>? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                database?.uploadDao()?.getUploads(userId)
            }
        }
    }

    /**
     * The timestamp is in seconds, and the uid falls back to 0 when none is stored.
     */
    @JvmStatic fun newRecord(): UploadEntity {
        return UploadEntity(0, SharedPrefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 0, ByteArray(2))
    }

    /**
     * Returns before the write is done, so a read made right after may not see the change.
     */
    fun updateRecord(query: UploadEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.uploadDao()?.update(query)
        }
    }

    fun delete(query: UploadEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            database?.uploadDao()?.delete(query)
        }
    }

    /**
     * Needs the row to exist already, because it is updated and not inserted.
     */
    @JvmStatic fun saveUploadObject(uploadObjectWrapper: UploadObjectWrapper) {
        val record = UploadDBWrapper.newRecord()
        val newsFeed = NewsFeed()
        newsFeed.score = -1L
        newsFeed.timestamp = System.currentTimeMillis() / 1000
        newsFeed.bundleWrapper = uploadObjectWrapper
        newsFeed.groupId = uploadObjectWrapper.uploadId.toString()
        // If serialization throws, the record is saved with this empty bundle and the exception is
        // only logged.
        var deflatedObject = ByteArray(0)
        try {
            deflatedObject = NetworkUtils.serialize(newsFeed)
        } catch (ex: IOException) {
            CrashReporter.logException(ex)
        }
        record.bundle = deflatedObject
        // The row was added under the upload id when the upload was created.
        record.id = uploadObjectWrapper.uploadId

        updateRecord(record)
    }
}
