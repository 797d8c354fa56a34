package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.utils.ApiHelpers
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.library.zomato.ordering.utils.LiveDataUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeListViewModel constructor(
    private val repository: SnippetInteractionRepo,
    private val homeListDataCurator: HomeListDataCurator,
    internal val interactionHome: HomeListViewModel.AeroBarCacheHelper?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean?
) : BaseFilterViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    BookmarkStateListener, HomeListPrefetchHelper.PrefetchParamsProvider, TabSnippetInteraction {

    private var pageTrackingDataProvider: AtomicTrackingInteraction? = null

    val deepLinkEvent = MutableLiveData<Event<String>>()

    private var requestType: RequestType = RequestType.INITIAL
    private val horizontalListLoadMoreHelper = HorizontalListLoadMoreHelper(
        viewModelScope
    )
    /**
     * Keyed by accordion id, or by result index when the id is null; a later response with the
     * same key overwrites the entry.
     */
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()
    private var snippetIdPositionMap = HashMap<String, Int>()
    private var _searchBarDataResource = MutableLiveData<Resource<SearchBarData?>>()
    val searchBarDataResource: MutableLiveData<Resource<SearchBarData?>> = _searchBarDataResource
    private var enableAutoComplete: Boolean? = false

    private val _topHeaderSnippets = MutableLiveData<SearchHeaderData>()
    val topHeaderSnippets: LiveData<SearchHeaderData>
        get() = _topHeaderSnippets

    private val _searchbarTopData = MutableLiveData<SearchBarTopData>()
    val searchbarTopData: LiveData<SearchBarTopData>
        get() = _searchbarTopData

    private val _storySnippets = MutableLiveData<List<StorySnippet>>()
    val storySnippets: LiveData<List<StorySnippet>>
        get() = _storySnippets

    val muteVideosLD = MutableLiveData<Boolean>()

    private var zStories = ArrayList<UniversalRvData?>()
    private val accordionSnippetActionDataChannel = ApiHelpers.createChannel<AccordionSnippetViewActionData>()
    private val tabsDataLD = SingleEventLiveData<BaseTabSnippet?>()
    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter(this)
    private val footerData = MutableLiveData<FooterSnippetType2Data?>()
    val currentFooterData: FooterSnippetType2Data?
        get() = footerData.value

    init {
        // Registration happens on construction, so bookmark upload callbacks can arrive before any
        // response is loaded.
        AddressAndBookmarkManager.addBookmarkUploadCallback(bookmarkUploadCallbackHandler)
        // viewModelScope is cancelled when this view model is cleared, which ends repository work
        // started in it.
        repository.setCoroutineScope(viewModelScope)
        // The init block runs before the properties declared below it, so the repository already
        // has its scope and prefetch provider when its LiveData is first read.
        repository.setPrefetchParamsProvider(this)
    }

    val universalListUpdateEvent = MutableLiveData<AdapterAware>()

    val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>> =
        LiveDataUtils.map(repository.getSnippetListLiveData()) {
            homeListDataCurator.curateSnippetList(it)
        }

    val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> =
        LiveDataUtils.map(repository.getPrefetchedResponseLiveData()) {
            homeListDataCurator.curatePrefetchedList(it)
        }

    /**
     * MediatorLiveData forwards repository emissions only while it has an active observer.
     */
    val zStoryDetailsNetworkResponseData =
        MediatorLiveData<Resource<Pair<String, ZStoriesResponseData>>>().apply {
            addSource(repository.getZStoryDetailsLiveData()) {
                value = it
            }
        }

    fun updateInformationFromResponse(response: SearchAPIResponse?) {

        // A null response is ignored entirely, so every LiveData and field keeps its previous
        // value.
        if (response != null) {
            updateBaseData(response)

            var shouldDismissLoader = false
            // Counts every result, not just accordions, so a fallback id is the index in results:
            // a third result with a null id is keyed "2".
            var snippetPosition = 0

            response.results?.forEach {snippet ->

                // accordion type snippets with a collapsed count are kept by id for expand/collapse
                if (snippet.snippetData is SnippetItemListResponse<*> && snippet.layoutData?.collapsedCount != null) {

                    var accordionId = (snippet.snippetData as SnippetItemListResponse<*>).id
                    if (accordionId == null) {
                        accordionId = snippetPosition.toString()
                    }
                    // A non-null but empty id is not stored, so that accordion cannot be found for
                    // expand or collapse.
                    if (accordionId.isNotEmpty()) {
                        expandCollapseButtonSnippetMap[accordionId] = snippet
                    }
                }

                // Only a list whose first item is V2ImageTextSnippetDataType17 counts as the story
                // row; an empty list never matches.
                if ((snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.run {
                        if (size > 0 && this[0] is V2ImageTextSnippetDataType17) this else null
                    } != null
                ) {
                    val watchedStoryIds: String = SharedPrefs.getString("watched_stories_catch", "")

                    // With no watched ids stored, the server order is kept unchanged.
                    if (watchedStoryIds.isEmpty()) {

                        // zStories is replaced, not appended, so it holds only the latest story
                        // row seen.
                        zStories.clear()
                        zStories.addAll(
                            (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                                ?: arrayListOf()
                        )
                    } else {
                        zStories.clear()
                        val updatedStoryLineUp: LinkedList<V2ImageTextSnippetDataType17> =
                            LinkedList()

                        (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.let {
                            // The reordered line-up is built into updatedStoryLineUp and then
                            // replaces both the snippet's item list and zStories.
                            swapAndUpdateZStoryLine(
                                originalStoriesLineUp = updatedStoryLineUp,
                                watchedStoryIds = watchedStoryIds,
                                storyItems = it
                            )
                        }


                        ((snippet.snippetData as? SnippetItemListResponse<*>)?.itemList as? MutableList<UniversalRvData>)?.removeAll(
                            (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList ?: arrayListOf())

                        ((snippet.snippetData as? SnippetItemListResponse<*>)?.itemList as? MutableList<UniversalRvData>)?.addAll(updatedStoryLineUp)
                        zStories.addAll(updatedStoryLineUp)
                    }
                }
                if (snippet.snippetData is InfoRailSnippetDataType6) {
                    viewModelScope.launch(Dispatchers.Default) {
                    }
                    // An info rail dismisses the loader instead of refreshing the cart.
                    shouldDismissLoader = true
                }
                snippetPosition++
            }

            // Each non-null response triggers exactly one of refreshCart or dismissLoader.
            if (!shouldDismissLoader)
                OrderingUtils.orderingHost?.refreshCart()
            else
                OrderingUtils.orderingHost?.dismissLoader()

            val tabData = response.tabData
            // With no resultTabId the tab data is cleared; with an id but no tabSnippet the
            // previous value is left in place.
            if (tabData?.resultTabId == null)
                tabsDataLD.value = null
            else if (tabData.resultTabId != null && tabData.tabSnippet != null)
                tabsDataLD.value = tabData.tabSnippet?.snippetData as? BaseTabSnippet

            pageTrackingDataProvider = response
            // A missing flag is treated as false, so autocomplete stays off unless the response
            // enables it.
            enableAutoComplete = response.enableAutoCompleteOnAS ?: false
            footerData.value = response.footerData?.snippetData as? FooterSnippetType2Data
        }
    }

    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: String,
        identifier: Any?,
        sourceId: String
    ) {
        // The host callback runs before the repository update, and it is skipped when
        // interactionHome is null.
        interactionHome?.onRestaurantBookmarkStateUpdated(resId, identifier, sourceId, isBookmarked)
        repository.updateBookmarkState(resId, isBookmarked)
    }

    fun updateStorySnippets(snippetResponseData: List<SnippetResponseData>?) {

        val storySnippets = arrayListOf<StorySnippet>()
        snippetResponseData?.forEach { snippet ->

            if (snippet.snippetData is SnippetItemListResponse<*>) {
                (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
                    if (item is StorySnippet)
                        storySnippets.add(item)
                }
            }
        }

        // An empty result leaves the previously posted stories in place instead of clearing them.
        if (storySnippets.size > 0)
            this._storySnippets.value = storySnippets
    }

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        handleSnippetClickAction(snippetData?.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, muted: Boolean) {
        // The preference is stored first, so views reacting to the event already read the new mute
        // state.
        VideoPreferences.setMuted(muted)
        // postValue allows calls from any thread, and the observer sees the value on the main
        // thread.
        muteVideosLD.postValue(muted)
    }

}
