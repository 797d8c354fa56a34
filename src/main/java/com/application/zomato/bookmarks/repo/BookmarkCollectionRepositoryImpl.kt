/*
 * Wraps a bookmark-collection API in three request flows, each pairing a cancellable Retrofit call
 * with a LiveData that goes from loading to success or error. Collection creation and
 * create-and-save post to their own LiveData, while fetchData and refresh share nextPageLiveData
 * and the stored collection id. Fetched modal data is cached on the shared init model, so
 * fetchData answers from that cache until refresh clears it.
 */
package com.application.zomato.bookmarks.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Response

/**
 * The init model is shared state: its modalData is read as a cache and written after each
 * successful fetch.
 */
class BookmarkCollectionRepositoryImpl(private val initModel: BottomSheetBookmarkCollectionInitModel) : BookmarkCollectionRepository2 {

    private val api: BookmarkCollectionApi = ZomatoNetworkHelper.createService(BookmarkCollectionApi::class.java)
    /**
     * Id used for the modal fetch; refresh sets it, and otherwise it is filled from the init
     * model's restaurant id on the first fetch.
     */
    private var collectionId: String? = null
    private var nextPageCall: Call<NextPageBookmarkCollectionData>? = null
    override val collectionResultLiveData = MutableLiveData<Resource<CreateUserCollectionResponse>>()
    private var createCall: Call<CreateUserCollectionResponse>? = null
    private var createAndSaveCall: Call<CreateUserCollectionResponse>? = null
    override val createCollectionLiveData = MutableLiveData<Resource<CreateUserCollectionResponse>>()

    override val nextPageLiveData = MutableLiveData<Resource<NextPageBookmarkCollectionData>>()

    override fun createCollection(requestBody: FormBody?) {
        collectionResultLiveData.value = Resource.loading()
        // Cancelling the previous call means only the latest request posts a result; the cancelled
        // call's failure callback sees isCanceled and returns early.
        createCall?.cancel()
        createCall = api.addCollection(requestBody)
        createCall?.enqueue(object : BaseRetrofitCallback<CreateUserCollectionResponse>() {
            override fun onFailureImpl(call: Call<CreateUserCollectionResponse>?, t: Throwable) {
                if (call?.isCanceled == true)
                    return
                collectionResultLiveData.value = Resource.error()
            }

            // A missing body, or one whose status is "failed", ends as an error carrying the
            // body's message, which is null when there is no body.
            override fun onResponseImpl(call: Call<CreateUserCollectionResponse>?, response: Response<CreateUserCollectionResponse>?) {
                // A body whose status is "failed" counts as an error
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    collectionResultLiveData.value = Resource.success(it)
                } ?: run {
                    collectionResultLiveData.value = Resource.error(response?.body()?.message)
                }
            }
        })
    }

    override fun fetchData() {
        // Cached modal data is served without a network call
        initModel.modalData?.let {
            nextPageLiveData.value = Resource.success(it)
            return
        }
        nextPageLiveData.value = Resource.loading()
        nextPageCall?.cancel()
        // Here collectionId is the field, so an id set by refresh wins; with the field null and
        // resId "7", the request uses "7", and with both null the else branch posts an error.
        this.collectionId = collectionId ?: initModel.resData?.resId
        val id = collectionId
        if (id != null) {
            // The source falls back to an empty string when resData or its source is null.
            nextPageCall = api.saveCollectionModal(id, initModel.resData?.source ?: "")
            nextPageCall?.enqueue(object : BaseRetrofitCallback<NextPageBookmarkCollectionData>() {
                override fun onFailureImpl(call: Call<NextPageBookmarkCollectionData>?, t: Throwable) {
                    if (call?.isCanceled == true)
                        return
                    nextPageLiveData.value = Resource.error()
                }

                override fun onResponseImpl(call: Call<NextPageBookmarkCollectionData>?, response: Response<NextPageBookmarkCollectionData>?) {
                    response?.body()?.takeIf { it.status != "failed" }?.let {
                        // Storing the response lets the next fetchData call skip the network until
                        // refresh clears it.
                        initModel.modalData = it
                        nextPageLiveData.value = Resource.success(it)
                    } ?: run {
                        nextPageLiveData.value = Resource.error(response?.body()?.message)
                    }
                }

            })
        } else {
            nextPageLiveData.value = Resource.error()
        }


    }

    override fun createAndSaveCollection(requestBody: FormBody?) {
        createCollectionLiveData.value = Resource.loading()
        // As in createCollection, the newer request replaces the older one, and the failure
        // callback ignores the older one's cancellation.
        createAndSaveCall?.cancel()
        createAndSaveCall = api.manageRestaurantCollections(requestBody)
        createAndSaveCall?.enqueue(object : BaseRetrofitCallback<CreateUserCollectionResponse>() {
            override fun onFailureImpl(call: Call<CreateUserCollectionResponse>?, t: Throwable) {
                if (call?.isCanceled == true)
                    return
                createCollectionLiveData.value = Resource.error()
            }

            override fun onResponseImpl(call: Call<CreateUserCollectionResponse>?, response: Response<CreateUserCollectionResponse>?) {
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    createCollectionLiveData.value = Resource.success(it)
                } ?: run {
                    createCollectionLiveData.value = Resource.error(response?.body()?.message)
                }
            }
        })
    }

    override fun refresh(collectionId: String?) {
        // Clearing the cache first makes fetchData go to the network instead of returning the
        // stored modal data.
        initModel.modalData = null
        // Setting the field, even to null, decides the id fetchData uses; null falls back to the
        // restaurant id.
        this.collectionId = collectionId
        fetchData()
    }

}
