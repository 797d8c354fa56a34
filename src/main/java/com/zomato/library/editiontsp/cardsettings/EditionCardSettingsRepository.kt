package com.zomato.library.editiontsp.cardsettings

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.network.EditionTSPCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Posts the card settings form to url; every result goes to postResponseLD. The url is the one the
 * page was opened with; without one the submit ends in an error.
 */
class EditionCardSettingsRepository(val service: EditionApiService, private val url: String? = null) {

    val postResponseLD = MutableLiveData<Resource<EditionCardSettingsSubmitResponse>>()

    fun submitForm(form: Map<String?, Any?>) {
        val pageUrl = url ?: run {
            postResponseLD.postValue(Resource.error())
            return
        }
        postResponseLD.postValue(Resource.loading())
        val body = JSONObject(form.filterKeys { it != null }).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.submitCardSettings(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, body)
            .enqueue(CardSettingsSubmitCallback(this))
    }
}

/**
 * A missing body or any status other than "success" is posted as an error, with the body's
 * message if present, else the HTTP status message.
 */
class CardSettingsSubmitCallback(val repository: EditionCardSettingsRepository) :
    EditionTSPCallback<EditionCardSettingsSubmitResponse>() {

    override fun handleResponse(call: Call<EditionCardSettingsSubmitResponse>, response: Response<EditionCardSettingsSubmitResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.postResponseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.postResponseLD.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<EditionCardSettingsSubmitResponse>, t: Throwable, message: String) {
        repository.postResponseLD.postValue(Resource.error(message))
    }
}
