/*
 * Runs draft reads and writes against the shared draft_db Room database. Most methods wrap a DAO
 * call in SimpleAsyncTask, which runs it off the main thread and hands the result to the caller's
 * callback on the main thread. getDraft instead blocks for its result, and getCount suspends on
 * the IO dispatcher. Rows come back as Draft models through the private toDraft extension.
 */
package com.application.zomato.db

import android.content.Context
import android.os.AsyncTask
import com.application.zomato.review.drafts.repository.DraftsCallback
import com.application.zomato.settings.account.accountDeletion.activities.DeleteFlowCallback
import com.application.zomato.upload.DraftIntCallback
import com.application.zomato.upload.DraftLongCallback
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.mediakit.model.Draft
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftDBWrapper(context: Context) {
    companion object {
        /**
         * Runs task in doInBackground on a background thread, then passes its result to onSuccess
         * in onPostExecute on the main thread.
         */
        internal class SimpleAsyncTask<T>(
            val task: () -> T,
            val onSuccess: (T) -> Any?
        ) : AsyncTask<Unit, Unit, T>() {

            override fun doInBackground(vararg params: Unit?): T = task()

            override fun onPostExecute(result: T) {
                onSuccess(result)
            }
        }
    }

    /**
     * Double-checked locking on the DraftDB companion: the first wrapper builds draft_db and
     * publishes it, and later wrappers reuse it.
     */
    private var db = DraftDB.instance ?: synchronized(DraftDB) {
        DraftDB.instance ?: MediaAndRoomInit.createRoomBuilder(
            context,
            DraftDB::class.java,
            "draft_db"
        ).build().apply {
            DraftDB.instance = this
        }
    }

    fun addOrUpdate(modelDraft: Draft, userId: Int, callback: DraftLongCallback) {
        // Unqualified names below read the Draft's fields. resid is widened to the Long key, and a
        // null experience is stored as an empty string.
        with (modelDraft) {
            SimpleAsyncTask({
                db.draftDao().insertRecord(
                    DraftEntity(
                        resid.toLong(), revId, timestamp, name, reviewUniqueKey, text, rating,
                        locality, ratingColor, restaurantCityId, selectedPhotos,
                        tagReviewMap, tagWithUserMap, resThumbUrl,
                        // Every saved draft carries the caller's user id.
                        authorId = userId, reviewTags = reviewTags,
                        reviewTypes = experience ?: "")
                )
            }, callback).execute()
        }
    }

    /**
     * Blocks the calling thread for up to timeoutMs (4000 ms). A timeout or any other failure is
     * logged and yields an empty Draft, as does a missing row.
     */
    fun getDraft(id: Int, userId: Int, experience: String?): Draft {
        return try {
            SimpleAsyncTask({
                db.draftDao().findRecord(id, userId, experience).toDraft()
            }, {
            }).execute().get(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        } ?: Draft()
    }

    fun delete(id: Int, userId: Int, experience: String, callback: DraftIntCallback) {
        SimpleAsyncTask({
            db.draftDao().updateRecord(id, userId, experience)
        }, callback).execute()
    }

    fun getAllDrafts(callback: DraftsCallback) {
        SimpleAsyncTask({
            arrayListOf<Draft?>().apply {
                // Passes 100 to findRecords; a null result leaves the list empty.
                db.draftDao().findRecords(100)?.forEach {
                    add(it.toDraft())
                }
            }
        }, callback).execute()
    }

    /**
     * Counts on the IO dispatcher, and a null count from the DAO becomes 0.
     */
    suspend fun getCount(userId: Int) = withContext(Dispatchers.IO) {
        db.draftDao().countRecords(userId) ?: 0
    }

    fun clear(userId: Int, callback: DeleteFlowCallback) {
        SimpleAsyncTask({
            db.draftDao().deleteRecord(userId)
        }, callback).execute()
    }


    private val timeoutMs: Long = 4000

    // Transformations //

    private fun DraftEntity?.toDraft() = Draft().apply {
        // A null receiver yields a default Draft. The Long id is narrowed with toInt, so values
        // outside the Int range wrap.
        this@toDraft?.let { draft ->
            resid = draft.id.toInt()
            revId = draft.revId
            timestamp = draft.timestamp
            name = draft.name
            reviewUniqueKey = draft.reviewUUID
            text = draft.text
            rating = draft.rating
            locality = draft.locality
            ratingColor = draft.color
            restaurantCityId = draft.restaurantCityId
            selectedPhotos = draft.selectedPhoto
            tagReviewMap = draft.reviewUserTags
            tagWithUserMap = draft.withUserTags
            resThumbUrl = draft.resThumbUrl
            reviewTags = draft.reviewTags
            experience = draft.reviewTypes
        }
    }
}
