/*
 * Repository for the card success page, fitting the generic Edition repository contract. Page data
 * is fetched by an EditionCardSuccessPoller that writes straight into pageGetResponseLD. The
 * repository itself only adds loading and error states. Of the response getters, only the bottom
 * section and the item list are taken from the response model; the rest return null. onCleared
 * stops the poller.
 */
package com.zomato.edition.cardsuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.EditionApiService
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class EditionCardSuccessRepository(val service: EditionApiService) : EditionGenericRepositoryInterface {

    /**
     * Kept so that onCleared can stop it. Each fetch replaces it with a new one.
     */
    private var poller: EditionCardSuccessPoller? = null

    override fun postPageDetails(
        url: String?,
        requestType: APIRequestType?,
        postBody: String?
    ) {

    }

    override fun fetchPageDetails(
        url: String?,
        requestType: APIRequestType?,
        requestString: String?
    ) {
        // There is nothing to poll without a url.
        url ?: return
        pageGetResponseLD.postValue(Resource.loading())
        // The poller shares this LiveData and publishes successful responses itself. A null
        // requestString becomes "{}".
        poller = EditionCardSuccessPoller(service, url, requestString ?: "{}", pageGetResponseLD)
        poller?.explicitStart(
            callback = object : LifecycleAwarePoller.Callback {
                // Only status "success" counts. Any other status, including a null output, posts
                // an error with the model's message (or none); for example, status "pending"
                // becomes an error. Success posts nothing here, so a successful model with no
                // items and no next action reaches observers only as the earlier loading state.
                override fun onSuccess(output: Any?) {
                    val success = (output as EditionCardSuccessResponseModel?)?.status == "success"
                    if (!success) {
                        pageGetResponseLD.postValue(
                            Resource.error(
                                output?.message
                            )
                        )
                    }
                }
                // A failure posts an error with no message.
                override fun onFailure(exception: Exception?) {
                    pageGetResponseLD.postValue(
                        Resource.error()
                    )
                }
            }
        )

    }

    override val pageGetResponseLD: MutableLiveData<Resource<EditionBaseResponse?>> = MutableLiveData()
    override val pagePostResponseLD: LiveData<Resource<EditionGenericFormPostResponse?>> = MutableLiveData()


    /**
     * Builds the bottom section from footerData and buttonBottom, leaving the other two slots
     * null. A non-model response gives null.
     */
    override fun getBottomSection(getResponse: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        return (getResponse as? EditionCardSuccessResponseModel)?.run {
            EditionGenericBottomSectionModel(
                footerData,
                buttonBottom,
                null,
                null
            )
        }
    }

    override fun getCloseButton(getResponse: EditionBaseResponse?): ButtonData? {
        return null
    }

    override fun getPopupDialog(getResponse: EditionBaseResponse?): EditionAlertDialogData? {
        return null
    }

    /**
     * The item list from a card success model, or null for any other response type.
     */
    override fun getItemListResponse(getResponse: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return (getResponse as? EditionCardSuccessResponseModel)?.items
    }

    override fun getSubmitAPIData(getResponse: EditionBaseResponse?): EditionAPIData? {
        return null
    }

    override fun getSubmitButton(getResponse: EditionBaseResponse?): ButtonData? {
        return null
    }

    override fun getSubmitFooterData(getResponse: EditionBaseResponse?): TextData? {
        return null
    }

    /**
     * Stops polling and drops the poller, so a later fetch starts a new one.
     */
    fun onCleared() {
        poller?.explicitStop()
        poller = null
    }

    /**
     * Lets an already-fetched response bypass the network. A null or non-model value posts an
     * error instead of success.
     */
    override fun setPreloadedDataInRepo(preloadedData: EditionBaseResponse?) {
        (preloadedData as? EditionCardSuccessResponseModel)
            .let {
                if (it == null) {
                    pageGetResponseLD.postValue(Resource.error())
                } else {
                    pageGetResponseLD.postValue(Resource.success(it))
                }
            }
    }
}
