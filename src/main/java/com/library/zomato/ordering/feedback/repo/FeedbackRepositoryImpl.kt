/*
 * Backs a post-order feedback page. fetchData loads the form for the rating and delta held in
 * initModel and reports loading, success or error through pageLiveData and an overlay. updateItems
 * walks the rendered snippet list and turns ratings, tag choices, sections, sub-sections, review
 * text and removed photos into a nested list of FeedbackParamBody, then submits it. validate runs
 * over the same list and can flag a sub-section first. initModel.params is shared mutable state:
 * both requests write rating and delta into it, and a successful fetch rewrites rating and title.
 */
package com.library.zomato.ordering.feedback.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.upload.UploadManager
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feedback.data.FeedbackMediaItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackPostItem
import com.library.zomato.ordering.feedback.data.FeedbackRatingItem
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.FeedbackValidation
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBuilder
import com.library.zomato.ordering.feedback.helpers.FeedbackParamData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewTagsSnippetData
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.library.zomato.ordering.utils.FeedbackSubmittedEvent
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.crystal.data.ViewResources
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.Response

// FeedbackPageContract is the interface handling user data and pushing data to viewmodel
// Gets init model as argument containing the initial data for inpages
class FeedbackRepositoryImpl(// Holds the init model data
        override val initModel: FeedbackInitModel,
        private val apiService: FeedbackApi
) : FeedbackPageContract {
    // Helpers to update query parameters
    private val paramHelper: FeedbackParamBuilder.Companion = FeedbackParamBuilder

    // For overlay management
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    /**
     * Backing state for pageLiveData. fetchData sets it to loading, success or error, and
     * uploadMedia later reads resId from its last success.
     */
    private val feedbackLiveData = MutableLiveData<Resource<FeedbackResponse>>()

    // Submit state
    override val submitLiveData = MutableLiveData<Resource<SubmitFeedbackResponse>>()
    private val eventSuccessLiveData = SingleEventLiveData<Any>()

    // Define overlay data
    private val overlayData = NitroOverlayData().apply {
        // These are the starting overlay settings. fetchData sets overlayType back to 2 before
        // each request and on success, which undoes the 1 written by showErrorOverlay.
        overlayType = 2
        sizeType = 1
        progressBarType = 1
        // Refresh on the no-content view reruns the whole page load, which rebuilds the request
        // params from initModel.
        setNcvRefreshClickListener { fetchData() }
    }
    /**
     * Changes the shared overlayData in place but does not publish it, so each caller posts
     * overlayData to overlayLiveData afterwards.
     */
    private fun showErrorOverlay() {
        with(overlayData) {
            overlayType = 1
            sizeType = 1
            progressBarType = 1
            // A new NoContentViewState is built on every error, so its type reflects connectivity
            // at the moment the request failed.
            noContentViewData = NoContentViewState().apply {
                // The no content view type depends on network availability
                type = if (NetworkUtils.isNetworkConnected()) 1 else 0
            }
        }
    }

    // Feedback call reference to cancel previous calls
    var feedbackCall: Call<FeedbackResponse>? = null
    /**
     * Kept so the next updateItems can cancel a submit still in flight. The callbacks ignore the
     * failure that a cancelled call reports.
     */
    var submitCall: Call<SubmitFeedbackResponse>? = null

    // Access data to check page loading state errors etc
    override val pageLiveData: MutableLiveData<Resource<FeedbackResponse>> get() {
        return feedbackLiveData
    }

    // Create validation instance based on all data
    override fun validate(rvDataList: List<UniversalRvData>): FeedbackValidation? {
        // Only a FeedbackItemRateSnippetData whose extraData is a FeedbackPOSubSection with a
        // non-null validation starts a check. The items after that header belong to it, up to the
        // next section, the next sub-section header or the end of the list.
        rvDataList.forEachIndexed { index, universalRvData ->
            if (universalRvData is FeedbackItemRateSnippetData) {
                val extraData = universalRvData.extraData
                if (extraData is FeedbackPOSubSection) {
                    extraData.validation?.let {
                        // hasRatedItem means a star rating above zero was found, hasUnratedItem
                        // means a star item was left at zero or null, and hasValidData means some
                        // other input was given.
                        var hasRatedItem = false
                        var hasUnratedItem = false
                        var hasValidData = false
                        val sectionItems = arrayListOf<FeedbackParamBody>()

                        // Validate begin iterator from provided section and loop through the items in section
                        var curItemIndex = index + 1

                        var nextItem: UniversalRvData? = getItemAt(curItemIndex, rvDataList)
                        // The scan stops at the list size, at a FeedbackPOSectionSnippetData or at
                        // the next sub-section header, so each sub-section is judged only on its
                        // own items.
                        while (curItemIndex < rvDataList.size && nextItem !is FeedbackPOSectionSnippetData && !(nextItem is FeedbackItemRateSnippetData && nextItem.extraData is FeedbackPOSubSection)) {
                            val current = nextItem
                            when {
                                current is FeedbackItemRateSnippetData && current.starRatingData != null -> {
                                    // If there is a non-zero rating, the section is valid and need not be checked further
                                    val ratingValue = current.starRatingData?.value
                                    // A null or 0 value counts as unrated. For example, with
                                    // sub-section ratings 0 then 3, the first sets hasUnratedItem
                                    // and the second sets hasRatedItem and stops the scan, so that
                                    // sub-section passes.
                                    if (ratingValue != null && ratingValue != 0) {
                                        hasRatedItem = true
                                        break
                                    }
                                    hasUnratedItem = true
                                }
                                // This is a rate snippet without star data, such as a choice item.
                                // It counts as given input when the body built from its extraData
                                // passes isValidBody.
                                current is FeedbackItemRateSnippetData -> {
                                    // Check if it is valid data and set flag to continue
                                    if (paramHelper.isValidBody(paramHelper.buildBody(current.extraData))) {
                                        hasValidData = true
                                    }
                                }
                                current is FeedbackReviewInputV2SnippetData -> {
                                    // Text is attached only when it is non-blank, so blank input
                                    // leaves the body as buildBody made it from extraData.
                                    val body = paramHelper.buildBody(current.extraData)
                                    // Get the text object with text being non null and not blank
                                    current.text?.takeIf { text -> text.isNotBlank() }?.let { text ->
                                        // Get and save the text in bundle
                                        body.data = paramHelper.buildParamData(text, current.extraData as? FeedbackPostItem)
                                    }

                                    if (paramHelper.isValidBody(body)) {
                                        hasValidData = true
                                    }
                                }
                                current is FeedbackMediaSnippetData -> { // Check if there is photo data to return true
                                    // Only photos currently selected count as input for the check.
                                    if (current.selectedPhotoList.isNotEmpty()) {
                                        hasValidData = true
                                    }
                                }
                            }
                            if (sectionItems.isNotEmpty()) {
                                hasValidData = true
                            }
                            // Move the index and set data to be checked in loop
                            curItemIndex++
                            nextItem = getItemAt(curItemIndex, rvDataList)
                        }

                        // Data was given for the section while its items were left unrated
                        if (!hasRatedItem && hasUnratedItem && hasValidData)
                            // For example, two items rated 0 plus the review text "late delivery"
                            // give hasUnratedItem and hasValidData with no rated item, so this
                            // validation is returned and later sub-sections are not checked. A
                            // sub-section holding only unrated items passes.
                            return it
                    }
                }
            }
        }
        // Null means every checked sub-section passed. This includes lists with no sub-section
        // header, and headers whose validation is null.
        return null
    }

    /**
     * Builds the submit payload in one pass over rvDataList and sends it. The result arrives only
     * through submitLiveData.
     */
    override fun updateItems(rvDataList: List<UniversalRvData>) {
        submitLiveData.value = Resource.loading()
        // The old call is cancelled before the new one is created, so only the latest submit can
        // update submitLiveData. A cancelled call returns early in onFailureImpl.
        submitCall?.cancel()
        if(submitLiveData.value == null)
            return

        // Re-serializes deltaData into the shared params so they match its current state. The
        // request body built below carries only the items list.
        initModel.params["delta"] = ZomatoNetworkHelper.serialize(initModel.deltaData)

        // Top-level bodies in list order: the overall rating, tag groups, sections and rate items
        // that stand outside any section.
        val body = arrayListOf<FeedbackParamBody>()
        // sectionIndex is the first index not yet used by an earlier entry. Top-level rate items
        // below it were already sent inside a section, so they are skipped.
        var sectionIndex = 0
        val nBody = HashMap<String, Any>()

        // Collects the items of a sub section, returns its body and the index where the sub section ends
        fun iterateSubSection(subSectionIndex: Int, subSectionItem: FeedbackItemRateSnippetData): Pair<FeedbackParamBody, Int> {
            // Only rate items, V2 review inputs and plain review inputs are collected. Other
            // snippets, such as media or separators, are stepped over, which leaves a
            // sub-section's photos to uploadMedia.
            val subSectionBody = paramHelper.buildBody(subSectionItem.extraData)
            var curI = subSectionIndex + 1
            var next: UniversalRvData? = getItemAt(curI, rvDataList)
            val subSectionItems = arrayListOf<FeedbackParamBody>()

            // The loop stops at the list end, at a section or at the next sub-section header. The
            // returned index points to that stopping item, so the caller handles it next.
            while (curI < rvDataList.size && next !is FeedbackPOSectionSnippetData) {
                // A new sub section ends the current one
                if ((next as? FeedbackItemRateSnippetData)?.extraData is FeedbackPOSubSection)
                    break
                val current = next
                when (current) {
                    is FeedbackItemRateSnippetData -> {
                        paramHelper.addIfValid(paramHelper.buildBody(current.extraData), subSectionItems)
                    }
                    is FeedbackReviewInputV2SnippetData -> {
                        val inputBody = paramHelper.buildBody(current.extraData)
                        // Get the text object with text being non null and not blank
                        current.text?.takeIf { it.isNotBlank() }?.let {
                            // Get and save the text in bundle
                            inputBody.data = paramHelper.buildParamData(it, current.extraData as? FeedbackPostItem)
                        }
                        paramHelper.addIfValid(inputBody, subSectionItems)
                    }
                    is FeedbackReviewInputSnippetData -> {
                        paramHelper.addReviewInput(current, subSectionItems)
                    }
                }
                curI++
                next = getItemAt(curI, rvDataList)
            }

            // items is assigned only when something was collected.
            if (subSectionItems.isNotEmpty()) {
                subSectionBody.items = subSectionItems
            }
            // For example, a header at 5 with rate items at 6 and 7 and the next header at 8
            // returns index 8, so the section loop resumes on that header.
            return Pair(subSectionBody, curI)
        }

        for (index in rvDataList.indices) {
            val item = rvDataList[index]
            when (item) {
                is FeedbackRatingSnippetData -> {
                    // The overall rating body takes postId from the FeedbackRatingItem and its
                    // data from the whole params map. With any other extraData type, an empty body
                    // is still added.
                    body.add(with(FeedbackParamBody()) {
                        (item.extraData as? FeedbackRatingItem)?.let { ratingItem ->
                            postId = ratingItem.postId
                            data = paramHelper.buildParamData(initModel.params, ratingItem)
                        }
                        this
                    })
                    // Items up to and including this one are used, so later rate items start at
                    // index + 1.
                    sectionIndex = index + 1
                }
                is FeedbackReviewTagsSnippetData -> {
                    // Every tag is sent whether selected or not, with its data as the text "true"
                    // or "false", so the full selection state reaches the server.
                    body.add(with(FeedbackParamBody()) {
                        postId = item.extraData?.postId
                        postbackParams = item.extraData?.postbackParams
                        items = item.tags.mapTo(ArrayList()) { tag ->
                            with(FeedbackParamBody()) {
                                postId = tag.extraData?.postId
                                postbackParams = tag.extraData?.postbackParams
                                data = FeedbackParamData(tag.isSelected.toString())
                                this
                            }
                        }
                        this
                    })
                    sectionIndex = index + 1
                }
                is FeedbackPOSectionSnippetData -> {

                    // Get body from section data, since the section is base data
                    val sectionFeedbackParamBody = paramHelper.buildBody(item.extraData)
                    // These are the children of this section. Sub-sections are nested one level
                    // deeper through iterateSubSection.
                    val sectionItems = arrayListOf<FeedbackParamBody>()

                    // Init begin iterator from provided section and loop through the items in section
                    var curI = index + 1

                    // Get first next item in array
                    var next: UniversalRvData? = getItemAt(curI, rvDataList)

                    // There is no size check here. The loop ends on the next section or, through
                    // the else branch, on any item that is neither a handled type nor a separator,
                    // including a null next.
                    while (next !is FeedbackPOSectionSnippetData) {
                        val current = next
                        when (current) {
                            is FeedbackItemRateSnippetData -> {
                                if (current.extraData is FeedbackPOSubSection) {
                                    // The sub-section consumes its own items and returns the index
                                    // of the item that stopped it. That item is examined next
                                    // without advancing.
                                    val subSectionPair = iterateSubSection(curI, current)
                                    paramHelper.addIfValid(subSectionPair.first, sectionItems)
                                    curI = subSectionPair.second
                                    next = getItemAt(curI, rvDataList)
                                } else {
                                    // A rate item placed directly under the section, outside any
                                    // sub-section.
                                    paramHelper.addIfValid(paramHelper.buildBody(current.extraData), sectionItems)
                                    curI++
                                    next = getItemAt(curI, rvDataList)
                                }
                            }
                            is FeedbackReviewInputSnippetData -> {
                                paramHelper.addReviewInput(current, sectionItems)
                                curI++
                                next = getItemAt(curI, rvDataList)
                            }
                            is FeedbackMediaSnippetData -> {
                                // Get media data object
                                val bdy = paramHelper.buildBody(current.extraData)
                                // Photos listed in FeedbackMediaItem are the ones already stored,
                                // while networkSelectedPhotoList holds those of them still kept on
                                // screen, matched by url against imageUri.
                                val feedbackMediaItem = current.extraData as? FeedbackMediaItem

                                // Previously uploaded photos which are no longer selected are sent as removed
                                feedbackMediaItem?.photos?.let { photoData ->
                                    val removePhotoObjList = photoData.filter { feedbackObj ->
                                        !current.networkSelectedPhotoList.any { photo ->
                                            feedbackObj?.url == photo.imageUri
                                        }
                                    }
                                    // For example, stored photos with id 7 at url a and id 9 at
                                    // url b, with only a still selected, give removedPhotoIds [9].
                                    // Null entries and null ids are dropped.
                                    val removedPhotoIds = removePhotoObjList.mapNotNull { it?.id }
                                    if (removedPhotoIds.isNotEmpty()) {
                                        // data is set only when something was removed. Photos
                                        // newly picked on the device are not part of this body and
                                        // are uploaded after the submit succeeds.
                                        bdy.data = paramHelper.buildParamData(
                                                mapOf("removed_photos" to removedPhotoIds),
                                                current.extraData as FeedbackPostItem
                                        )
                                    }
                                }

                                paramHelper.addIfValid(bdy, sectionItems)
                                curI++
                                next = getItemAt(curI, rvDataList)
                            }
                            else -> {
                                // Separators are stepped over inside a section, and any other
                                // unhandled item ends the section.
                                if (current !is SnippetConfigSeparatorType)
                                    break
                                curI++
                                next = getItemAt(curI, rvDataList)
                            }
                        }
                    }

                    // Prepare a section param and add all section items
                    if (sectionItems.isNotEmpty()) {
                        sectionFeedbackParamBody.items = sectionItems
                    }
                    // The section body goes through addIfValid before it joins the top level, like
                    // every other entry.
                    paramHelper.addIfValid(sectionFeedbackParamBody, body)
                    // Since the section index points to the item that ended the section, so increment index to one forward
                    sectionIndex = curI + 1

                }
                is FeedbackItemRateSnippetData -> {
                    // Rate items inside a section were already sent by its loop. For example, a
                    // section at 1 with rate items at 2 and 3 and the next section at 4 sets
                    // sectionIndex to 5, so items 2 and 3 are skipped here.
                    if (index >= sectionIndex) {
                        paramHelper.addIfValid(paramHelper.buildBody(item.extraData), body)
                        sectionIndex = index + 1
                    }
                }
            }
        }

        // The request body holds only the items list.
        nBody["items"] = body
        submitCall = apiService.submitFeedback(nBody)
        submitCall?.enqueue(object : BaseRetrofitCallback<SubmitFeedbackResponse>() {
            override fun onFailureImpl(call: Call<SubmitFeedbackResponse>?, t: Throwable?) {
                // A cancelled call comes from a newer updateItems and must not overwrite the state
                // of the new request.
                if (call?.isCanceled == true)
                    return
                submitLiveData.value = Resource.error()
            }

            override fun onResponseImpl(call: Call<SubmitFeedbackResponse>?, response: Response<SubmitFeedbackResponse>?) {

                // Runs only after a successful submit, because the section ids used as upload keys
                // come from the response's feedbackIds.
                fun uploadMedia(data: SubmitFeedbackResponse) {
                    val feedbackIds = data.feedbackIds?.takeIf { it.isNotEmpty() } ?: return
                    val reviewId = data.reviewId
                    val globalFeedbackId = data.globalFeedbackId
                    val sectionImagesCount = HashMap<Int, ArrayList<Photo>>()

                    // i is advanced before the item is examined, so inside the header branch it
                    // already points just after the header.
                    var i = 0
                    while (i < rvDataList.size) {
                        val item = rvDataList[i]
                        i++
                        if (item is FeedbackItemRateSnippetData && item.extraData is FeedbackPOSubSection) {
                            // Find the media item of the sub section, if any
                            var index = i
                            var nextItem: UniversalRvData? = getItemAt(index, rvDataList)
                            var mediaSectionItemPair: Pair<FeedbackMediaSnippetData?, Int>?
                            while (true) {
                                // Media is checked before boundaries, so the first media snippet
                                // after a header belongs to that sub-section. At the list end with
                                // no media the pair is null and i stays just after the header.
                                if (nextItem is FeedbackMediaSnippetData || index >= rvDataList.size) {
                                    // ++index makes the outer loop resume past the media snippet,
                                    // so that snippet is not assigned to the global id as well.
                                    mediaSectionItemPair = if (nextItem is FeedbackMediaSnippetData) Pair(nextItem, ++index) else null
                                    break
                                }
                                if (nextItem is FeedbackItemRateSnippetData && nextItem.extraData is FeedbackPOSubSection || nextItem is FeedbackPOSectionSnippetData) {
                                    // With no media in this sub-section, the loop resumes at the
                                    // boundary item so the outer loop processes it.
                                    mediaSectionItemPair = Pair(null, index)
                                    break
                                }
                                index++
                                nextItem = getItemAt(index, rvDataList)
                            }
                            if (mediaSectionItemPair != null) {
                                i = mediaSectionItemPair.second
                                val mediaSectionItem = mediaSectionItemPair.first
                                if (mediaSectionItem != null) {
                                    // The server id for the sub-section is found by matching its
                                    // postId and read as a Double before truncating to Int. A
                                    // missing match or a value of another type skips these photos.
                                    val feedbackPostIdObj = feedbackIds.find { it.postId == (item.extraData as FeedbackPOSubSection).postId }
                                    val sectionId = (feedbackPostIdObj?.data?.value as? Double)?.toInt()
                                    if (sectionId != null)
                                        // Only device-picked photos are uploaded. An entry with
                                        // the same id replaces an earlier one.
                                        sectionImagesCount[sectionId] = ArrayList(mediaSectionItem.userDeviceSelectedPhotoList)
                                }
                            }
                            continue
                        }
                        // Media not claimed by a sub-section is keyed by the global feedback id.
                        // Several such snippets share that key, so the photos of the last one win.
                        if (item is FeedbackMediaSnippetData && globalFeedbackId != null)
                            sectionImagesCount[globalFeedbackId.toInt()] = ArrayList(item.userDeviceSelectedPhotoList)
                    }

                    // resId falls back to 0 when no page data was loaded, and reviewId falls back
                    // to -1.
                    val resId = feedbackLiveData.value?.data?.resId ?: 0
                    val title = initModel.title
                    val reviewIdValue = reviewId ?: -1
                    if (sectionImagesCount.isNotEmpty()) {
                        val photoUploadList = arrayListOf<UploadObject>()
                        for ((key, photos) in sectionImagesCount) {
                            // Each map key becomes the section id of its upload objects, and a
                            // null result adds nothing.
                            UploadManager.toUploadObjects(photos, resId, title, reviewIdValue, key)?.let {
                                photoUploadList.addAll(it)
                            }
                        }
                        if (photoUploadList.isNotEmpty()) {
                            // One batched upload covers all sections. It is skipped when no photo
                            // produced an upload object.
                            UploadManager.createUpload(resId, title, "post_order_review", photoUploadList)
                        }
                    }
                }

                // Init form data with the api response
                val dataSubmitFeedbackResponse = response?.body()
                        ?.takeIf { it.status != "failed" }

                // Both a missing body and a status of "failed" end in the error branch below.
                if (dataSubmitFeedbackResponse != null) {
                    // Success is published before the events are posted and before the upload is
                    // queued.
                    submitLiveData.value = Resource.success(dataSubmitFeedbackResponse)

                    // Send events for listeners
                    EventBus.post(EventMessage(FeedbackSubmittedEvent, null))
                    // Posts the rating kept in initModel, which the last page fetch may have
                    // replaced with the server's value.
                    EventBus.post(EventMessage(ViewResources, initModel.rating))

                    // Upload the photos selected on the device after successful submit
                    uploadMedia(dataSubmitFeedbackResponse)

                }
                if (dataSubmitFeedbackResponse == null)
                    submitLiveData.value = Resource.error()
            }
        })
    }

    /**
     * Loads the page form. It publishes loading, then success or error on pageLiveData, and the
     * matching overlay on overlayLiveData.
     */
    override fun fetchData() {
        // Update state to loading
        feedbackLiveData.value = Resource.loading()

        // Cancel previous call if exists
        feedbackCall?.cancel()

        // Set the delta and rating params for the feedback form
        val delta = ZomatoNetworkHelper.serialize(initModel.deltaData)
        // A missing rating is sent as an empty string, which the conversion below turns into 0.
        initModel.params["rating"] = initModel.rating?.toString() ?: ""
        initModel.params["delta"] = delta
        // Locale params are merged into the shared map, so they persist into later requests that
        // read initModel.params.
        initModel.params.putAll(NetworkUtils.getLocaleParams())

        // Create request params with int where needed
        val nparams = HashMap<String, Any>()

        initModel.params.keys.forEach { key ->
            when (key) {
                "rating", "subject_id" -> {
                    // For example, rating "4" becomes 4 and an empty subject_id becomes 0. All
                    // other keys are sent unchanged as strings.
                    if (initModel.params.getValue(key).isNotEmpty())
                        nparams[key] = initModel.params.getValue(key).toInt()
                    else
                        nparams[key] = 0
                }
                else -> {
                    nparams[key] = initModel.params.getValue(key)
                }
            }
        }

        // Set the url for http call
        feedbackCall = apiService.submitFeedbackToUrl(FeedbackApi.FeedbackEndpoints.addFeedbackPageUrl, nparams)
        // The overlay is reset to its loading form before the request, since an earlier failure
        // left overlayType at 1.
        overlayData.overlayType = 2
        overlayLiveData.value = overlayData

        // Feed the API call data to callback and state objects
        feedbackCall?.enqueue(object : BaseRetrofitCallback<FeedbackResponse>() {
            override fun onFailureImpl(call: Call<FeedbackResponse>?, t: Throwable?) {
                // Ignores the failure reported by a call cancelled through a newer fetchData.
                if (call?.isCanceled == true)
                    return
                feedbackLiveData.value = Resource.error()
                showErrorOverlay()
                overlayLiveData.value = overlayData
            }

            override fun onResponseImpl(call: Call<FeedbackResponse>?, response: Response<FeedbackResponse>?) {
                // Init form data with the api response
                val data: FeedbackResponse? = (response?.body()
                        ?.takeIf { it.status != "failed" })

                // Update the title and store data if it is valid
                if (data != null) {
                    // A missing page title becomes an empty string, and that title is later passed
                    // to UploadManager.
                    initModel.title = data.pageTitle?.text
                            ?: ""
                    // previousRating is saved before rating is replaced, so the next delta records
                    // the change. For example, with initModel.rating 3 and response rating 5,
                    // previousRating becomes 3 and rating 5. With a null response rating, both
                    // stay 3.
                    initModel.deltaData.previousRating = initModel.rating
                    initModel.rating = data.rating ?: initModel.rating

                    // Update the rating param value
                    initModel.params["rating"] = initModel.rating?.toString() ?: ""

                    // Update live data
                    feedbackLiveData.value = Resource.success(data)
                    overlayData.overlayType = 2
                } else {
                    // The message is null when there is no body at all. A body with status
                    // "failed" supplies its own message.
                    feedbackLiveData.value = Resource.error(response?.body()?.message)
                    showErrorOverlay()
                }
                // The overlay is published in both branches, after overlayType was set to 2 or
                // showErrorOverlay ran.
                overlayLiveData.value = overlayData
            }
        })

    }

    /**
     * Returns the "source" entry of the init params, not a fetched page title, and null when that
     * key is absent.
     */
    override fun getTitle(): String? {
        // The source is passed in the init params
        return initModel.params["source"]
    }

    /**
     * A fixed colour that does not depend on the fetched data.
     */
    override fun getBgColor(): ColorData? {
        return ColorData("indigo", "050")
    }

}
