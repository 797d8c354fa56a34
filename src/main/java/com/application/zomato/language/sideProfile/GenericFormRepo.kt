/*
 * Fetches user info for the form through the service and passes upload results from UploadManager
 * on as LiveData intents. The repo registers itself with UploadManager when it is built, so it
 * only hears uploads that finish after it exists. Each status report sets either the success or
 * the failure stream, never both.
 */
package com.application.zomato.language.sideProfile

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.upload.UploadManager
import com.zomato.zdatakit.upload.UploadListener

class GenericFormRepo(val service: GenericFormService) : UploadListener {

    /**
     * Exposed read-only as successIntent; each successful upload status sets it.
     */
    var mutableSuccessIntent = MutableLiveData<Intent?>()
    val successIntent: LiveData<Intent?> = mutableSuccessIntent

    var mutableFailureIntent = MutableLiveData<Intent?>()
    val failureIntent: LiveData<Intent?> = mutableFailureIntent

    init {
        UploadManager.registerListener(this)
    }

    suspend fun getFormData(query: Map<String, String>) = service.fetchInfo(GenericFormService.Endpoints.USER_INFO_URL, query)

    /**
     * postValue is used because upload callbacks may come from a worker thread; data that is not
     * an Intent is posted as null.
     */
    override fun onUploadStatus(type: Int, requestId: Int, groupId: Int, data: Any?, progress: Int, success: Boolean, id: String?) {
        if (success) {
            mutableSuccessIntent.postValue(data as? Intent)
        } else {
            mutableFailureIntent.postValue(data as? Intent)
        }
    }

    /**
     * Final upload results are ignored; only status reports reach observers.
     */
    override fun onUploadResult(result: Int, requestId: Int, data: Any?) {}
}
