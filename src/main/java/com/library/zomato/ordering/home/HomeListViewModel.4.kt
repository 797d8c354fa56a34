package com.library.zomato.ordering.home

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.filterv14.getAppliedNonSubTabFilterKeys
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

open class HomeListViewModel(
    private val repository: SnippetInteractionRepo,
    internal val interactionHome: BookmarkUpdateListener?
) :
    BaseFilterViewModel(),
    BaseSnippetInteractionProvider,
    HomeSnippetActionHandler,
    HomeListPrefetchHelper.PrefetchParamsProvider,
    TabSnippetInteraction {

    private val _topHeaderSnippets = MutableLiveData<SearchHeaderData?>()
    private val _searchbarTopData = MutableLiveData<SearchBarTopData?>()
    var lastGoldToggleState: Boolean? = null
    var enableAutoComplete: Boolean? = null
    var zStories: ArrayList<UniversalRvData> = ArrayList()
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()

    var clickedZStoryId: String? = null
    var pageTrackingDataProvider: AtomicTrackingInteraction? = null
    var subTabPageType: String? = null
    var postBodyParams: String? = null

    var requestType: RequestType = RequestType.INITIAL
    private var _searchBarDataResource = MutableLiveData<Resource<SearchBarData>>()

    /**
     * With no listener this does nothing and returns Unit.
     */
    override fun refreshWithAppliedFilters() = interactionHome?.scrollToTop() ?: Unit

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        // When a current restaurant id is present, the stepper action is not run and that id is
        // shown as a long toast instead.
        val currentRestaurantId = OrderingUtils.orderingHost?.getCurrentRestaurantId()
        if (currentRestaurantId != null) {
            handle(
                ActionItemData(
                    actionType = "show_toast",
                    actionData = ToastActionData(
                        message = currentRestaurantId,
                        isPositive = true,
                        duration = ToastDuration.LONG
                    )
                )
            )
        } else {
            // The stepper is handled off the main thread on the Default dispatcher.
            ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.Default) {
                handleV2ImageSnippet69StepperAction(type, true)
            }
        }
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        handle(type?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        handle(type?.actionitemData)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        handle(type?.topContainer?.clickAction)
    }

    fun shouldHideRailOnScrollDown(isScrollUp: Boolean): Boolean {
        return when {
            // Stick-on values "always", or "scroll_up" while scrolling up, keep the rail visible.
            // Any other non-null value hides it.
            getCurrentFilterInfo()?.shouldStickOn == null -> false
            getCurrentFilterInfo()?.shouldStickOn == "always" -> false
            getCurrentFilterInfo()?.shouldStickOn == "scroll_up" && isScrollUp -> false
            else -> true
        }
    }

    fun trackExpandCollapse(collapsed: Boolean, pageType: String?, snippetId: String?) {
        // With no snippetId, no event is logged.
        snippetId?.let { sid ->
            val snippetResponseData = expandCollapseButtonSnippetMap[sid]
            // A snippet missing from the map is logged with a collapsed count of 0.
            val lines = snippetResponseData?.layoutData?.collapsedCount ?: 0
            val collapsedFlag = (if (collapsed) "1" else "0")
            val collapsedCount = lines.toString()
            val event = CustomEventMetric.builder().apply {
                eventName = "ListingsSnippetViewMoreTapped"
                category = pageType.orEmpty()
                value1 = sid
                value2 = collapsedCount
                value3 = collapsedFlag
            }
            JumboLogger.logEvent(event.build())
        }
    }

    open fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {
        interactionHome?.showGuidedTour(view, data)
    }

    /**
     * Reorders originalStoriesLineUp so unwatched stories come first in their storyItems order and
     * watched ones follow, marked CLICKED. With storyItems A, B, C and watchedStoryIds "B#X", X is
     * dropped, B is appended, then A and C go in front, giving A, C, B.
     */
    fun swapAndUpdateZStoryLine(
        originalStoriesLineUp: LinkedList<V2ImageTextSnippetDataType17>,
        watchedStoryIds: String,
        storyItems: List<UniversalRvData?>
    ) {
        var listShifted = 0
        val completelyViewedStories: ArrayList<String> = arrayListOf<String>()
        // Splitting an empty string would give one empty id, so the split is skipped when nothing
        // has been watched.
        if (watchedStoryIds.isNotEmpty()) {
            completelyViewedStories.addAll(watchedStoryIds.split("#"))
        }

        //get rid of expired saved watched list
        try {
            // Drops watched ids that are no longer in storyItems, so stories missing from the
            // current line-up are never appended.
            val snippetIteratorMatched = completelyViewedStories.listIterator()
            while (snippetIteratorMatched.hasNext()) {
                val storyId = snippetIteratorMatched.next()
                //check if this ID is present in current story line
                val storyInListData = ((if (storyItems.isNotEmpty()) {
                    storyItems
                } else {
                    null
                })?.firstOrNull { data ->
                    (data as? V2ImageTextSnippetDataType17)?.id == storyId
                })
                if (storyInListData == null) {
                    // if this story is not present in the new line up then remove it from the
                    // watched list
                    snippetIteratorMatched.remove()
                }
            }
        } catch (e: Exception) {
            // If pruning throws, the error is logged and ids not yet checked stay in the watched
            // list.
            CrashReporter.logException(e)
        }

        if (completelyViewedStories.isNotEmpty()) {

            for (e in completelyViewedStories) {
                (if (storyItems.isNotEmpty()) {
                    storyItems
                } else {
                    null
                })?.firstOrNull { data ->
                    (data as? V2ImageTextSnippetDataType17)?.id == e
                }?.let { storyData ->
                    (storyData as? V2ImageTextSnippetDataType17)?.let { matchedStory ->
                        matchedStory.progressiveImageData?.loadingState =
                            ProgressiveImageView.Status.CLICKED
                        // Watched stories are appended in the order of watchedStoryIds, not the
                        // order of storyItems.
                        originalStoriesLineUp.addLast(matchedStory)
                    }
                }
            }
        }

        // put the stories that are not watched yet at the front, keeping their order
        if (originalStoriesLineUp.size != storyItems.size) {
            storyItems.forEach { storyData ->
                (storyData as? V2ImageTextSnippetDataType17)?.let { storyItem ->
                    // check if this story id is watched or not
                    if (completelyViewedStories.none { it == storyItem.id }) {
                        // listShifted is the next front slot, so unwatched stories keep their
                        // relative order ahead of the watched ones.
                        originalStoriesLineUp.add(listShifted, storyItem)
                        listShifted++

                    }
                }

            }
        }
    }

    fun saveZStoryInDb(list: List<ZStoriesCollectionData?>?) {
        list?.let {
            repository.setStoriesCollections(it)
        }
    }

    fun sendTopHeaderItems(response: SearchAPIResponse?) {
        // Load-more pages must not replace the header and search bar data taken from the first
        // page.
        if (requestType == RequestType.LOAD_MORE) return
        _topHeaderSnippets.postValue(response?.headerSnippets?.apply {
            // Curates the header's items into snippetList in place before posting. postValue
            // allows this to run off the main thread.
            snippetList = SearchSnippetCurator.curateSnippets(items)
        })
        _searchbarTopData.postValue(response?.searchBarTopData)
    }

    fun sendSearchBarData(data: Resource<SearchBarData>) {
        with(requestType) {
            when {
                // Initial and normal requests publish any status, including loading and error.
                this == RequestType.NORMAL || this == RequestType.INITIAL -> {
                    _searchBarDataResource.value = data
                }
                this == RequestType.TAB_REFRESH -> {
                    // A tab refresh only replaces the search bar on success, so a failed refresh
                    // keeps the data already shown. Other request types never publish.
                    if (data.status == Resource.Status.SUCCESS) {
                        _searchBarDataResource.value = data
                    }
                }
            }
        }
    }

    fun updateCommonFilterList(originalFilterInfo: SearchData.FilterInfo?) {
        // A null filter info leaves the repository's common filters unchanged.
        originalFilterInfo?.let {
            val set = originalFilterInfo.getAppliedNonSubTabFilterKeys()
            repository.updateCommonFilters(set)
        }
    }

}
