/*
 * Drives the KYC options screen on top of the generic list view model, which starts from the KYC
 * page url with GET. It derives a location prompt model and a banner from the repository's page
 * stream. When a successful page arrives, it also records the active position. Submitting builds a
 * JSON body from the chosen option and the stored coordinates and posts it to the KYC submit url.
 * When location is required but neither coordinate is set, it emits on locationCaptureLD instead,
 * and a later call made after a coordinate is set will post.
 */
package com.zomato.edition.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.mediate
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionKYCOptionsGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionRequestLocationModel
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel
import org.json.JSONObject
import java.util.HashMap

@Suppress("UNCHECKED_CAST")
class EditionKYCOptionsViewModel(val repo: EditionKYCOptionsRepository) :
    EditionGenericListViewModel(EditionIntentRouter.kycPageUrl, APIRequestType.GET, repo) {

    var mActivePosition: Int? = null
    var mLatitude: String? = null
    var mLongitude: String? = null
    var mSelectedOptionID: String? = null
    var postbackParams: String? = null

    /**
     * Every status is mapped, so the value is null whenever the resource holds no list response.
     */
    val locationPopupData: LiveData<EditionRequestLocationModel?> = repo.pageGetResponseLD.mediate { resource ->
        (resource.data as? EditionGenericListResponse)?.locationModel
    }

    val bannerModelLD: LiveData<EditionTitleBGModel?> = repo.pageGetResponseLD.mediate { resource ->
        if (resource.status == Resource.Status.SUCCESS) {
            val responseModel = resource.data as? EditionKYCOptionsGetResponseModel
            // This side effect runs only on success, so a loading or error resource leaves the
            // previous active position in place.
            mActivePosition = responseModel?.activePosition
            responseModel?.bannerData
        } else {
            null
        }
    }

    // Emits when the location has to be captured before the form can be submitted
    val locationCaptureLD = MutableLiveData<Unit?>()

    fun postKYCOptionsFormData(
        fetchLocation: Boolean,
        selectedOptionId: String?
    ) {
        // Capture is triggered only when both coordinates are null. For example, with
        // fetchLocation true, mLatitude "12.9" and mLongitude null, the form still posts, with
        // latitude "12.9" and a null longitude.
        val postData: String? = if (fetchLocation && mLatitude == null && mLongitude == null) {
            // The value is null; observers react to the emission itself.
            locationCaptureLD.postValue(null)
            null
        } else {
            val postData: HashMap<String, String?> = hashMapOf(
                REQUEST_PARAM_FLOW_TYPE to selectedOptionId
            )

            postData[REQUEST_PARAM_LATITUDE] = mLatitude
            postData[REQUEST_PARAM_LONGITUDE] = mLongitude

            // For option "aadhaar" with coordinates "12.9" and "77.6", this gives flow_type
            // "aadhaar", latitude "12.9" and longitude "77.6" as a JSON object string. Key order
            // follows HashMap iteration, not insertion order.
            JSONObject(postData).toString()
        }

        // A null postData means location capture was requested, so no request is sent.
        postData?.also {
            postPageDetails(
                EditionIntentRouter.kycSubmitUrl,
                APIRequestType.POST,
                it
            )
        }
    }

    companion object {

        const val REQUEST_PARAM_FLOW_TYPE = "flow_type"
        const val REQUEST_PARAM_LATITUDE = "latitude"
        const val REQUEST_PARAM_LONGITUDE = "longitude"

        class RepoViewModelFactory
        constructor(@JvmField val repository: EditionKYCOptionsRepository) : ViewModelProvider.NewInstanceFactory() {

            // This builds the view model with the given repository whatever modelClass is passed.
            // The class-level suppression covers the unchecked cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionKYCOptionsViewModel(repository) as T
            }
        }
    }
}
