package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.MenuApiResponseType
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherImpl
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherV2Impl
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogConfig
import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference

class ResMenuViewModelImpl(
    private val resMenuInitModel: ResMenuInitModel,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val interaction: WeakReference<ResMenuInteraction>,
) :
    ViewModel(),
    ResMenuViewModel,
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    HomeSnippetActionHandler {
    private val openIndividualPhotoEvent: MutableLiveData<Event<Bundle>> = MutableLiveData()
    private val currentPhotoChanged: MutableLiveData<Int?> = MutableLiveData()
    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter(this)
    private val snippetUpdateLD: MutableLiveData<UniversalRvData> = MutableLiveData()
    private val bottomButtonUpdateLD: MutableLiveData<BottomButtons> = MutableLiveData()

    val repo: MenuResSharedModelImpl

    private val videoInteraction = object : VideoInteractionListener {
        override fun onFullScreenClicked(data: BaseVideoData, info: PlaybackInfo) {
            // The interaction is held weakly, so if it has already been collected the full-screen
            // request is dropped silently.
            interaction.get()?.onVideoPlaybackInfo(data, info)
        }

        override fun onVideoThresholdReached(data: ActionItemData) {

        }

        // Returning true reports every playback end as handled.
        override fun videoPlaybackEnded(): Boolean {
            return true
        }
    }

    init {
        AddressAndBookmarkManager.addListener(bookmarkUploadCallbackHandler)
        // The V2 fetcher is used only for the stored v2 response version, unless remote config
        // forces the old menu version or the flow is not MENU
        val dataFetcher = when {
            // The stored version defaults to the V2 name when the preference is absent, so the V2
            // fetcher is the default. The old fetcher is used only when the stored value differs,
            // the remote flag is on, or the flow is not MENU.
            MenuApiResponseType.V2.name.lowercase() ==
                SharedPrefs.getString("menu_api_response_version",
                    MenuApiResponseType.V2.name.lowercase()
                ) && !FirebaseRemoteConfig.getInstance().getBoolean("use_old_menu_version") &&
                resMenuInitModel.flow == ResMenuInitModel.Flow.MENU -> {
                ResMenuDataFetcherV2Impl()
            }
            else -> ResMenuDataFetcherImpl()
        }
        // Every LiveData property below maps over repo, and Kotlin runs property initializers and
        // init blocks in source order. This block must stay above them, or they would read repo
        // before it is assigned.
        repo = MenuResSharedModelImpl(resMenuInitModel, dataFetcher, viewModelScope)
    }

    val orpConfig: LiveData<OrpConfig?> = repo.masterDataLiveData.map {
        it?.data?.orpConfig
    }

    val topSnippetsLD: LiveData<List<UniversalRvData>> = repo.masterDataLiveData.map { dataResource ->
        buildSnippetList(dataResource)
    }

    override val blockerItemsLD: LiveData<List<BlockerItemData>?> =
        repo.masterDataLiveData.map { it?.data?.blockerItems }

    override val pageHeader: LiveData<PageHeaderData?> =
        repo
            .masterDataLiveData
            .map { it?.data?.pageHeaderData }

    val tabsLD: LiveData<TabsMetadata?> =
        repo
            .masterDataLiveData
            .map {
                val tabsMetadata = it?.data?.tabsMetadata
                // Tabs are shown only when the server marks them visible and there are at least
                // two. For example, one tab hides the bar. This writes to the response object
                // itself, not to a copy made here.
                tabsMetadata?.isVisible = tabsMetadata?.isVisible == true && (tabsMetadata.tabs?.size ?: 0) > 1
                tabsMetadata
            }
    val storiesDataLD: LiveData<Resource<ZStoriesResponseData>> = repo.storiesLiveData
    val showFullLoader = repo
        .masterDataLiveData
        .map { it.status == Resource.Status.FAILURE && it.data?.topSnippets.isNullOrEmpty() }

    private val _notificationPermissionLD: MutableLiveData<NotificationDialogConfig?> = MutableLiveData<NotificationDialogConfig?>()
    val notificationPermissionLD: LiveData<NotificationDialogConfig?> = _notificationPermissionLD

    override val navigationActions: LiveData<NavigationActions?> =
        repo.masterDataLiveData.map { it?.data?.actions }

    val navigationHeader: LiveData<NavigationHeader?> = repo
        .masterDataLiveData
        .map {
            it?.data?.pageHeaderData?.navigationConfig?.header
        }

    val headerData: LiveData<CarouselData2?> = repo
        .masterDataLiveData
        .map { it?.data?.pageHeaderData?.carouselV2Data }

    val resMetaData: LiveData<RestaurantMetaData?> =
        repo
            .masterDataLiveData
            .map { it?.data?.restaurantMetaData }


    companion object {

        /**
         * This is an extension on the view model so the companion function can read
         * resMenuInitModel and selectedTabId from the instance.
         */
        private fun ResMenuViewModelImpl.buildSnippetList(resource: Resource<MasterApiResponseData>): ArrayList<UniversalRvData> {
            val masterData = resource.data
            // Promo snippets are built only from the first tab's data, and only when that data is
            // a ZMenuInfo. Otherwise the cast gives null and the promo map stays empty.
            val menuTabInfo = masterData?.tabsMetadata?.tabs?.get(0)?.tabData as? ZMenuInfo
            val topSnippets = masterData?.topSnippets
            val promoMap =
                createMapFromSnippets(menuTabInfo, topSnippets)
            // Snippets that arrived without data are filled from promoMap by their snippet type.
            return (SearchSnippetCurator.curateSnippets(
                masterData?.topSnippets,
                wrapSnippetDataList = promoMap
            ).toMutableList() as ArrayList<UniversalRvData>).also {
                val resId = resMenuInitModel.resId
                val isVideoPresent = masterData?.pageHeaderData?.topVideoData != null

                // Styling is applied by mutating each item in place before the list is emitted.
                it.forEachIndexed { index, item ->
                    when (item) {
                        is ZV2ResCardData12 ->{
                            if (isVideoPresent) {
                                item.layoutConfigData = LayoutConfigData(
                                    leftPadding = R.dimen.sushi_spacing_mini
                                )
                            }
                        }
                        is HorizontalListData -> {
                            when {
                                // Only the first horizontal item decides which branch runs. A list
                                // that starts with a Z30 snippet styles only its Z30 members and
                                // skips the others.
                                getItemAt(0, item.horizontalListItems) is ZV2ImageTextSnippetDataType30 -> {
                                    item.horizontalListItems?.forEach { item ->
                                        (item as? ZV2ImageTextSnippetDataType30)?.let {
                                            ZUtilKT.applyZ30Style(it)
                                        }
                                    }
                                }
                                getItemAt(0, item.horizontalListItems) is MenuPromoData -> {
                                    MenuTrackingImpl.trackSuperOfferImpression(
                                        null,
                                        item.horizontalListItems as? List<MenuPromoData>,
                                        resId
                                    )
                                }
                            }
                        }
                        is V2ImageTextSnippetDataType32 -> {
                            // The top corner radius reuses the shared extra spacing value,
                            // converted to a float.
                            item.topRadius = MenuCartUIHelper.extraSpacing.toFloat()
                            item.layoutConfigData = LayoutConfigData(
                                leftSpacing = R.dimen.sushi_spacing_pico,
                                topSpacing = R.dimen.sushi_spacing_pico,
                                bottomSpacing = R.dimen.sushi_spacing_pico,
                                leftPadding = R.dimen.sushi_spacing_base,
                                rightPadding = R.dimen.sushi_spacing_base,
                                topPadding = R.dimen.sushi_spacing_base,
                                bottomPadding = R.dimen.sushi_spacing_base,
                            )
                        }
                        is ZV2ImageTextSnippetDataType30 -> {
                            ZUtilKT.applyZ30Style(item)
                        }
                        is V2ImageTextSnippetType63Data -> {
                            item.shouldAddPadding.let {
                                if(it == true){
                                    item.layoutConfigData = LayoutConfigData(
                                        bottomSpacing = R.dimen.sushi_spacing_base,
                                        topSpacing = R.dimen.sushi_spacing_base
                                    )
                                }
                            }
                        }
                        is ZTextSnippetType5Data -> {
                            item.layoutConfigData = LayoutConfigData(
                                leftPadding = R.dimen.dimen_10,
                                rightPadding = R.dimen.dimen_10,
                                topPadding = R.dimen.sushi_spacing_loose,
                                bottomPadding = R.dimen.sushi_spacing_loose
                            )
                        }
                        is V2ImageTextSnippetDataType9 -> {
                            item.layoutConfig = LayoutConfigData(
                                rightPadding = R.dimen.sushi_spacing_base,
                                topPadding = R.dimen.sushi_spacing_loose,
                                bottomPadding = R.dimen.sushi_spacing_loose)
                        }
                        is V2RestaurantCardDataType4 -> {
                            // Below 5 on this counter, story cards start in a loading state. After
                            // that they show as clicked or unclicked, based on hasSeen.
                            if (SharedPrefs.getInt("initial_res_story_loader", 0) < 5) {
                                if (item.progressiveImageData?.hasSeen == true) {
                                    item.progressiveImageData?.loadingState = ProgressiveImageView.Status.LOADING_CLICKED
                                } else {
                                    item.progressiveImageData?.loadingState = ProgressiveImageView.Status.LOADING
                                }
                            } else {
                                item.progressiveImageData?.loadingState =
                                    if (item.progressiveImageData?.hasSeen == true) {
                                        ProgressiveImageView.Status.CLICKED
                                    } else {
                                        ProgressiveImageView.Status.UNCLICKED
                                    }
                            }
                            item.titleLayoutConfigData = LayoutConfigData(
                                leftSpacing = R.dimen.sushi_spacing_base,
                                topSpacing = R.dimen.sushi_spacing_base,
                                bottomSpacing = R.dimen.sushi_spacing_base,
                                bottomPadding = R.dimen.sushi_spacing_macro
                            )
                        }
                    }
                }
                // Only a successful response updates the snippet cache for the selected tab.
                // Loading or failed resources emit an empty list, so the styling above is
                // discarded for them.
                if (resource.status == Resource.Status.SUCCESS) {
                    ZUtilKT.updateSnippetCache(selectedTabId, it)
                } else {
                    it.clear()
                }
            }
        }

        // Promo snippets that come without data are built from the menu info, keyed by snippet type
        private fun createMapFromSnippets(
            menuTabInfo: ZMenuInfo?,
            topSnippets: List<SnippetResponseData>?,
        ): HashMap<String, UniversalRvData> {
            val promoMap = HashMap<String, UniversalRvData>()
            // With no menu info or no top snippets, an empty map is returned and no promo snippets
            // are built.
            menuTabInfo ?: return promoMap
            topSnippets ?: return promoMap

            topSnippets.forEachIndexed { index, snippet ->
                if (snippet.snippetData == null) {
                    val snippetType = snippet.layoutData?.snippetType
                    if (snippetType != null) {
                        when (snippetType) {
                            "promo_snippet_type_1", "promo_snippet_type_3", "promo_snippet_type_4" -> {
                                val uniqueSnippet = ZUtilKT.createPromoSnippet(
                                    menuTabInfo,
                                    snippetType,
                                    index == topSnippets.size - 1,
                                    null
                                )
                                // A null result from createPromoSnippet leaves that type out of
                                // the map.
                                uniqueSnippet?.let {
                                    // The map is keyed by snippet type, so if two data-less
                                    // snippets share a type, the later one overwrites the earlier
                                    // one.
                                    promoMap[snippetType] = it
                                }
                            }
                        }
                    }
                }

            }
            return promoMap
        }


    }

}
