/*
 * Drives the feedback page. It observes the repository's page resource and turns it into a list of
 * rows in pageDataLiveData, either rebuilt from scratch through the row builder or patched index
 * by index. Handlers for the view holder callbacks change row objects inside that same list in
 * place, then send index ranges or index-row pairs so the adapter rebinds only what changed.
 * Navigation, errors, tooltips and alerts reach the screen through single-shot events. Submitting
 * validates the current rows and hands them back to the repository. Rating changes go through the
 * repository's refetch and come back as a new resource.
 */
package com.library.zomato.ordering.feedback

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.feedback.data.FeedbackMediaItem
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackRateableItem
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.repo.FeedbackPageContract
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackSectionButtonSnippetData
import com.library.zomato.ordering.feedback.snippets.viewholders.CheckboxViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackPOSectionViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackRatingViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackReviewInputViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackSectionButtonViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackTagGridViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.NavigationHelper
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.library.mediakit.photos.photos.PhotoGalleryLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedbackVM(
    val curator: FeedbackRowBuilder,
    val repo: FeedbackPageContract,
    galleryPhotosFetcher: PhotoGalleryLoader
) : ViewModel(), FeedbackTagGridViewHolder.TagSelectionCallback,
    FeedbackRatingViewHolder.RatingChangeCallback, FeedbackPOSectionViewHolder.POSectionCallback,
    RatingViewHolder.RatingListener, FeedbackReviewInputViewHolder.ReviewInputCallback,
    CheckboxViewHolder.CheckboxListener, FeedbackSectionButtonViewHolder.SectionButtonCallback {

    /**
     * Posts a title only when the response's pageTitle has non-empty text. A null or empty title
     * leaves the previous value in place. postValue delivers it on the main thread later, not
     * synchronously.
     */
    val titleLiveData = MediatorLiveData<String>().apply {
        addSource(repo.pageLiveData, Observer{ response ->
            response?.data?.pageTitle?.let {
                val title = it.text?.takeIf {
                    it.isNotEmpty()
                }
                title?.let {
                    postValue(it.toString())
                }
            }
        })
    }

    /**
     * onDismiss posts NEGATIVE on the EventBus with NavigationHelper as the message key.
     */
    enum class DIALOG_CLICK_TYPE {POSITIVE, NEGATIVE}

    /**
     * Both are copied from each successful response that carries page items, and they identify the
     * page in the review tracking calls made on submit and in trackReviewEvent.
     */
    var resId: Int? = null
    var tabId: String? = null

    /**
     * True while the latest page resource is in any status other than SUCCESS, so it stays true
     * during loading and after an error.
     */
    val overlayVisibilityLiveData = MediatorLiveData<Boolean>()
    /**
     * Set on each successful load to whether the rating in the repository's init model is above
     * zero. A null rating counts as zero.
     */
    private val _overlayVisibility = MutableLiveData<Boolean>()
    val overlayVisibility: LiveData<Boolean> = _overlayVisibility
    private val _errorMessageLiveData = SingleEventLiveData<String>()
    val errorMessageLiveData : LiveData<String> = _errorMessageLiveData
    private val _tooltipActionEventLiveData = SingleEventLiveData<Pair<View, ActionItemData>>()
    val tooltipActionEventLiveData: LiveData<Pair<View, ActionItemData>> = _tooltipActionEventLiveData
    private val _actionEventLiveData = SingleEventLiveData<ActionItemData>()
    val actionEventLiveData: LiveData<ActionItemData> = _actionEventLiveData
    internal val alertEvent = SingleEventLiveData<AlertData>()
    val alertEventLiveData: LiveData<AlertData> = alertEvent
    /**
     * The pair is (start index, row count) of a block whose visibility was toggled, so the adapter
     * can rebind that contiguous range.
     */
    private val _rangeUpdateEventLiveData = SingleEventLiveData<Pair<Int, Int>>()
    val rangeUpdateEventLiveData: LiveData<Pair<Int, Int>> = _rangeUpdateEventLiveData

    val voidEvent = SingleEventLiveData<Void>()
    /**
     * Reset to null by resetDismissEvent, which onDismiss calls before posting the negative dialog
     * event.
     */
    private val _dismissEventLiveData = SingleEventLiveData<Void?>()
    val dismissEventLiveData: LiveData<Void?> = _dismissEventLiveData

    val overlayLiveData = repo.overlayLiveData
    val galleryPhotos = galleryPhotosFetcher.photos

    val itemsLiveData = repo.pageLiveData.map { it }

    /**
     * Null whenever the resource carries no data, for example while loading.
     */
    val pageResponseLiveData = repo.pageLiveData.map { it?.data }

    /**
     * The rows currently rendered. The callbacks below look rows up in this list by identity or
     * equality and change their fields directly, so index-based events stay valid only while the
     * list itself is not replaced.
     */
    val pageDataLiveData: MediatorLiveData<List<UniversalRvData>> = MediatorLiveData()

    /**
     * Index-row pairs to rebind after a section button toggles. The button row itself is always
     * the last pair.
     */
    private val _pageItemsEvent = SingleEventLiveData<List<Pair<Int, UniversalRvData?>>>()
    val pageItemsEvent: LiveData<List<Pair<Int, UniversalRvData?>>> = _pageItemsEvent

    private val _pageLoadActionEvent = SingleEventLiveData<ActionItemData>()
    val pageLoadActionEvent: LiveData<ActionItemData> = _pageLoadActionEvent

    private val _updateItemsLiveData = SingleEventLiveData<List<Pair<UniversalRvData, List<Any>>>>()

    /**
     * Rows to rebind in place, each with its payloads.
     */
    val updateItemsLiveData: LiveData<List<Pair<UniversalRvData, List<Any>>>> = _updateItemsLiveData

    /**
     * The background colour is handed to the row builder before any observer is added, so rows
     * built from the first response already use it.
     */
    init {
        curator.setBgColor(repo.getBgColor())
        overlayVisibilityLiveData.addSource(repo.pageLiveData, Observer {
            overlayVisibilityLiveData.value = (it.status != Resource.Status.SUCCESS)
        })
        pageDataLiveData.addSource(repo.pageLiveData, Observer { resource ->
            when (resource.status) {
                // Success with no pageItems still records no ids and builds no rows, but it can
                // still emit a page load action below.
                Resource.Status.SUCCESS -> {
                    resource.data?.pageItems?.let { pageItems ->
                        resId = resource.data?.resId
                        tabId = resource.data?.tabId
                        repo.getTitle().let { title ->
                            (resource.data as? AtomicTrackingInteraction)?.let {
                                // The success event is tracked only when the response data
                                // implements AtomicTrackingInteraction. The page title goes out as
                                // var5, or an empty string if there is none.
                                UIKitDataTrackerProviderImpl.trackEvent(it, "page_success", mapOf("var5" to title.orEmpty()))
                            }
                        }
                        _overlayVisibility.value = (repo.initModel.rating ?: 0) > 0
                        // A response with a pageTitle is treated as a full page and rebuilds the
                        // list. One without is merged: mergeItems yields index-row pairs, and each
                        // pair replaces the row at its index in a copy of the current list. For
                        // example, with five rows, pairs (2, a) and (7, b) replace only row 2 and
                        // drop b. If no list exists yet, nothing is posted.
                        if(resource.data?.pageTitle != null){
                            pageDataLiveData.postValue(curator.buildItems(pageItems))
                        } else  {
                            curator.mergeItems(pageDataLiveData.value, pageItems).apply {
                                pageDataLiveData.value?.let {
                                    pageDataLiveData.postValue(it.toMutableList().also { targetList ->
                                        forEach { modifiedItem ->
                                            if (modifiedItem.first < targetList.size) targetList[modifiedItem.first] =
                                                modifiedItem.second
                                        }
                                    })
                                }
                            }
                        }
                    }
                    // Emitted on every successful response that carries a load action, whether or
                    // not it has page items.
                    resource.data?.pageLoadAction?.let { _pageLoadActionEvent.postValue(it) }
                }
                // A failure only logs a metric with the page title. The overlay flag above is what
                // reflects the error on screen.
                Resource.Status.ERROR -> {
                    val title = repo.getTitle()
                    val builder = CustomEventMetric.Builder()
                    builder.eventName = "feedback_page_open_failed"
                    builder.pageTitle = title
                    JumboLogger.log(builder.build())
                }
                else -> {}
            }

        })
    }

    /**
     * The CTA click is logged before anything else, so it is recorded even when no rows exist or
     * validation fails.
     */
    fun onSubmit() {
        (repo.pageLiveData.value?.data as? AtomicTrackingInteraction).logCtaEvent()
        val items = pageDataLiveData.value
        if (items != null) {
            // A validation result with a non-null message aborts the submit and shows that
            // message. A null result, or one without a message, lets the submit proceed.
            repo.validate(items)?.apply {
                message?.let {
                    _errorMessageLiveData.value = it
                    return
                }
            }
            // Rows go to the repository before the success action is emitted, so the action runs
            // after the update has been requested.
            repo.updateItems(items)
            repo.pageLiveData.value?.data?.successAction?.let{
                _actionEventLiveData.value = it
            }
            // Review tracking reports the rating of the first FeedbackRatingSnippetData row, or
            // null if there is none.
            if (MediaKitInitializer.instance != null) {
                ReviewPageTrackerImpl.instance?.trackActionSheetEngaged(
                    tabId, "submit_tapped", "post_order_review", resId,
                    items.find { it is FeedbackRatingSnippetData }.let { (it as? FeedbackRatingSnippetData)?.rating }
                )
            }
        }
    }

    /**
     * Photos picked for a media row. Each media row whose item has the postId of the picker's extra
     * data is rebound with the selection; an empty selection changes nothing.
     */
    fun onMediaSelected(media: Pair<ArrayList<Photo>?, Any?>) {
        // A null or empty photo list, or extra data that is not a FeedbackMediaItem, returns
        // before anything is emitted.
        val photos = media.first?.takeIf { it.isNotEmpty() } ?: return
        val extra = media.second as? FeedbackMediaItem ?: return
        val payload = SelectedMediaPayload(photos, media.second)
        // Rows are matched by postId equality. If no row matches, an empty list is still posted.
        val rows = pageDataLiveData.value?.filter {
            val item = (it as? FeedbackMediaSnippetData)?.extraData as? FeedbackMediaItem
            item != null && item.postId == extra.postId
        } ?: return
        _updateItemsLiveData.value = rows.map { Pair(it, listOf<Any>(payload)) }
    }

    fun trackReviewEvent(rating: Int?, action: String) {
        // Tracking runs only when MediaKitInitializer has an instance, the same condition used on
        // submit.
        if (MediaKitInitializer.instance != null) ReviewPageTrackerImpl.instance?.trackActionSheetEngaged(tabId, action, "post_order_review", resId, rating)
    }

    fun onDismiss() {
        val atomicTrackingInteraction = (repo.pageLiveData.value?.data as? AtomicTrackingInteraction)

        // The dismiss event uses the tracking provider from ResourceHelper, and the page title
        // goes out as var5.
        repo.getTitle().let { title -> atomicTrackingInteraction?.let {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(it, "page_dismiss", mapOf("var5" to title.orEmpty()))
        }}

        resetDismissEvent()
        EventBus.post(EventMessage(NavigationHelper, DIALOG_CLICK_TYPE.NEGATIVE))
    }

    fun resetDismissEvent() {
        _dismissEventLiveData.value = null
    }

    /**
     * Toggles the row's expansion, then applies the new state to the PO item rows right after it.
     * For example, a row at 3 with PO items at 4 and 5 gets an end index of 6 and emits the range
     * (3, 3). A row not found in the list emits no range.
     */
    override fun onItemClick(data: FeedbackItemRateSnippetData) {
        data.isExpanded = data.isExpanded.not()
        pageDataLiveData.value?.let { universalList ->
            val index = universalList.indexOf(data)
            val endIndex = markChildrenVisibility(index + 1, data, universalList)
            if (index > -1 && endIndex <= universalList.size)
                _rangeUpdateEventLiveData.value = Pair(index, endIndex - index)
        }
        (data.extraData as? AtomicTrackingInteraction)?.logCtaEvent(getParams(data.isExpanded))
    }

    /**
     * Expanding with a rate item right after the section walks the sub-section rows. Each one is
     * made visible, and its own PO items follow that sub-section's expanded flag, so a collapsed
     * sub-section keeps its children hidden. Collapsing, or expanding when the next row is not a
     * rate item, sets every consecutive VisibilityHolder row to the section's new flag.
     */
    override fun onSectionSelected(data: FeedbackPOSectionSnippetData) {
        pageDataLiveData.value?.apply {
            val index = indexOf(data)
            data.isExpanded = data.isExpanded.not()
            pageDataLiveData.value?.let { universalList ->
                var nextIndex = index + 1
                var item = getItemAt(nextIndex, universalList)
                if (item is FeedbackItemRateSnippetData && data.isExpanded) {
                    while (nextIndex < universalList.size) {
                        // The walk ends at the first row whose extra data is not a sub-section.
                        if ((item as? FeedbackItemRateSnippetData)?.extraData !is FeedbackPOSubSection) break
                        (item as? FeedbackItemRateSnippetData)?.apply {
                            isVisible = true
                            nextIndex++
                            nextIndex = markChildrenVisibility(nextIndex, this, universalList)
                            item = getItemAt(nextIndex, universalList)
                        }
                    }
                } else {
                    while (nextIndex < universalList.size && item is VisibilityHolder) {
                        (item as VisibilityHolder).isVisible = data.isExpanded
                        nextIndex++
                        item = getItemAt(nextIndex, universalList)
                    }
                }
                // This is a count of rows, not an end index. Example: section at 2, expanded
                // sub-section at 3 with items 4 and 5, sub-section at 6 with item 7, other row at
                // 8. nextIndex ends at 8, giving the range (2, 6).
                val endIndex = nextIndex - index
                if (index > -1 && endIndex <= universalList.size) {
                    _rangeUpdateEventLiveData.value = Pair(index, endIndex)
                }
            }
        }
        (data.extraData as? AtomicTrackingInteraction).logCtaEvent(getParams(data.isExpanded))
    }

    override fun onSuffixIconClick(iconView: ZIconFontTextView?, actionable: ActionItemData?, data: IconData?) {
        (data as? AtomicTrackingInteraction).logCtaEvent()
        actionable?.apply {
            // A tooltip needs the icon view as its anchor, so a tooltip action with a null view
            // emits nothing.
            if (actionType == "tooltip")
                iconView?.let { _tooltipActionEventLiveData.value = Pair(it, actionable) }
            else _actionEventLiveData.value = actionable
        }
    }

    override fun onTextChangedWithValidity(text: String?, isValid: Boolean) {

    }

    /**
     * The repository refetches only when the rating differs from the stored one. The refetched
     * page comes back through the init observer and is merged or rebuilt there.
     */
    override fun onRatingChanged(rating: Int, interaction: AtomicTrackingInteraction?) {
        interaction.logCtaEvent(mapOf("var4" to rating))
        if(repo.initModel.rating != rating) {
            repo.initModel.rating = rating
            repo.fetchData()
        }
    }

    override fun onTagSelectionChanged(isSelected: Boolean, interaction: AtomicTrackingInteraction?) {
        interaction?.logCtaEvent(mapOf("var5" to isSelected))
    }

    override fun onCheckedChanged(isChecked: Boolean, data: CheckBoxData) {
        (data as? AtomicTrackingInteraction).logCtaEvent(mapOf("var4" to isChecked))
        // Stored as the string "true" or "false", not as a boolean.
        repo.initModel.deltaData.isCheckboxChecked = isChecked.toString()
    }

    override fun onVoteChanged(
        data: FeedbackItemRateSnippetData,
        vote: Int?,
        interaction: AtomicTrackingInteraction?
    ) {
        (data.extraData as? FeedbackRateableItem)?.apply {
            // The vote is written into the item's rating data, so it travels with the rows on
            // submit.
            voteRatingData?.value = vote
        }
        interaction?.logCtaEvent(
            mapOf("var5" to when(vote) {
                1 -> "down"
                5 -> "up"
                else -> "neutral"
            })
        )
    }

    override fun onRatingChanged(
        data: FeedbackItemRateSnippetData,
        rating: Int,
        interaction: AtomicTrackingInteraction?
    ) {
        (data.extraData as? FeedbackRateableItem)?.apply {
            // The star rating is written into the item's rating data.
            starRatingData?.value = rating
        }
        interaction?.logCtaEvent(mapOf("var5" to rating))
    }

    override fun onInputFocused(interaction: AtomicTrackingInteraction) {
        interaction.logCtaEvent()
    }

    override fun onActionClick(data: ActionItemData) {
        _actionEventLiveData.value = data
    }

    /**
     * Tracking picks the expand or collapse button data from showExpandSection. It runs before the
     * lookup below, so it also logs when the button is not in the list.
     */
    override fun onSectionButtonClicked(data: FeedbackSectionButtonSnippetData) {
        if (data.showExpandSection)
            (data.expandButtonData as? AtomicTrackingInteraction)?.logCtaEvent()
        else (data.collapseButtonData as? AtomicTrackingInteraction)?.logCtaEvent()
        pageDataLiveData.value?.let {
            val buttonIndex = it.indexOf(data)
            if (buttonIndex == -1) return
            // Rows in the range get isVisible equal to showExpandSection's value before the
            // toggle, and then the flag is inverted.
            val expand = !data.showExpandSection
            // The header is the nearest HEADER rate item above the button. Without one, nothing
            // changes and the flag stays as it was.
            val headerIndex = it.withIndex().lastOrNull {
                it.index < buttonIndex && (it.value as? FeedbackItemRateSnippetData)?.type == FeedbackItemRateSnippetData.ItemType.HEADER
            }?.index
            if (headerIndex != null) {
                val items = mutableListOf<Pair<Int, UniversalRvData?>>()
                // Example: header at 4 with a collapsed count of 2 gives a start of 7 and an end
                // of 8, so rows 8 up to just before the button are toggled.
                val startVisibleIndex = headerIndex + 1 + data.itemVisibleCountInCollapsedState
                val endVisibleIndex = startVisibleIndex + data.itemVisibleCountInCollapsedState - 1
                for (i in endVisibleIndex until buttonIndex) {
                    val item = getItemAt(i, it)
                    if (item == null) continue
                    (item as? VisibilityHolder)?.isVisible = !expand
                    (item as? FeedbackItemRateSnippetData)?.apply {
                        // Spacing and separator colour are rebuilt for the new visibility, so
                        // hidden rows and visible rows get different styling from the row builder.
                        spacingConfiguration = curator.createRateItemSpacing(this, !expand, false)
                    }
                    (item as? SnippetConfigSeparatorType)?.colorData = curator.getColor(!expand)
                    items.add(Pair(i, item))
                }
                data.showExpandSection = expand
                items.add(Pair(buttonIndex, data))
                _pageItemsEvent.value = items
            }
        }
    }

    /**
     * A mutable map with the expanded state as var4, passed as click-tracking parameters.
     */
    private fun getParams(isExpanded: Boolean) = mutableMapOf<String, Any>(
        "var4" to isExpanded
    )

    // Sends a click event for the given tracking data through the shared tracking provider
    private fun AtomicTrackingInteraction?.logCtaEvent(params: Map<String, Any>? = null) {
        // A null receiver sends nothing. Callers use it on casts that may fail.
        if (this == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(this, params)
    }

    class ViewModelFactory(
        private val curator: FeedbackRowBuilder,
        private val repo: FeedbackPageContract,
        private val galleryPhotosFetcher: PhotoGalleryLoader,
        private val owner: LifecycleOwner
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a new FeedbackVM built from the stored builder, repository and loader, whatever
         * class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackVM(curator, repo, galleryPhotosFetcher) as T
        }
    }

    companion object {
        // Applies the expanded state of data to the PO item rows that follow it and returns the index after them
        fun markChildrenVisibility(startIndex: Int, data: FeedbackItemRateSnippetData, list: List<UniversalRvData>): Int {
            // Stops at the first row that is not a rate item with a FeedbackPOItem extra. A start
            // at or past the end returns the start unchanged. For example, with PO items at 4 and
            // 5 and a header at 6, a start of 4 returns 6.
            var index = startIndex
            while (index < list.size) {
                val nextItem = list[index] as? FeedbackItemRateSnippetData
                if (nextItem?.extraData is FeedbackPOItem) {
                    nextItem.isVisible = data.isExpanded
                    index++
                } else break
            }
            return index
        }
    }

}
