/*
 * Turns the awards repository's LiveData streams into state for the awards screen. Mediators
 * listen to the repository's home data, award details, vote and nomination-id streams, and map
 * each Resource status to a list, an overlay or a loading flag. A successful home response is
 * flattened into one list of UniversalRvData rows, keyed by snippet type; accordion items are also
 * recorded in accordionIds and snippetDataMap for later lookup by id. buildSnippetList flattens
 * one group of category snippets into title rows and cards. Vote results are filtered per award by
 * timestamp, so an older response cannot overwrite a newer one. The interface properties are
 * getters that alias the private fields below.
 */
package com.library.zomato.ordering.zomatoAwards.viewModel

import com.zomato.ui.lib.data.interfaces.CardUIData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.library.zomato.ordering.zomatoAwards.repo.ZomatoAwardsRepository
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The repository supplies every stream this class observes. initModel may be null, in which case
 * reloadAwards passes null query params to the repository.
 */
class ZomatoAwardsViewModelImpl(
    private val repo: ZomatoAwardsRepository,
    private val initModel: ZomatoAwardsFragment.InitModel?,
    ) : ViewModel(),ZomatoAwardsViewModel {

    override var listener: ZomatoAwardsFragment.ExpandedState? = null
    /**
     * Set to TYPE_NORMAL when the home error overlay's retry is tapped, just before retryLD fires,
     * so observers can read which request to repeat.
     */
    override var requestType: ZomatoAwardsFragment.Companion.RequestType? = null
    /**
     * Holds the shimmer, error or no-content overlay for the home list and is exposed as
     * navigationLiveData.
     */
    private val overlayLD = MutableLiveData<NitroOverlayData?>()
    val loadingLD = MutableLiveData<Boolean?>()
    /**
     * Holds the award-details overlay and is exposed as errorLiveData.
     */
    private val categoryOverlayLD = MutableLiveData<NitroOverlayData?>()
    /**
     * Set to true by the award-details error overlay's retry and exposed as closeLiveData, so
     * observers of that property receive the retry request.
     */
    private val categoryRetryLD = MutableLiveData<Boolean?>()
    /**
     * Set to true by the home error overlay's retry. The same object is returned by voteSuccessLD,
     * so both signals arrive on one LiveData.
     */
    val retryLD = MutableLiveData<Boolean?>()

    /**
     * Filled only for accordion_snippet_type_6 items, keyed by item.id.toString(); a null id is
     * stored under the key "null". Later entries with the same key replace earlier ones.
     */
    val snippetDataMap = HashMap<String, SnippetResponseData?>()
    /**
     * Only exposed here, through groupedSnippets; nothing in this class writes to it.
     */
    val categorySnippetsMap = HashMap<String, List<SnippetResponseData>?>()
    /**
     * Appended to for each accordion item in home responses and never cleared in this class. Ids
     * from an earlier successful emission therefore remain, and a repeated response appends them
     * again.
     */
    var accordionIds: ArrayList<String>? = ArrayList<String>()
    private val headerDataMutableLD = MutableLiveData<SnippetResponseData?>()
    /**
     * Latest accepted vote timestamp for each award id string, used by voteApiDataLD to drop stale
     * responses.
     */
    private val timeStamps = HashMap<String, Double?>()
    override var voteApiHelperData: Pair<ActionItemData?, String?>? = Pair(null, null)

    /**
     * Forwards every value from repo.nominationIdLiveData unchanged and is exposed as
     * nominationIdLD.
     */
    private val voteApiFailureLD: MediatorLiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(repo.nominationIdLiveData) {
            value = it
        }
    }
    override val universalRvDataLD: MediatorLiveData<ArrayList<UniversalRvData>>
        get() = awardsApiDataLD
    override val nominationIdLD: MediatorLiveData<String?>
        get() = voteApiFailureLD

    override val loadingLiveData: MutableLiveData<Boolean?>
        get() = loadingLD
    override val navigationLiveData: LiveData<*>?
        get() = overlayLD
    override val errorLiveData: LiveData<*>?
        get() = categoryOverlayLD

    /**
     * Flattens category snippets into rows: each SnippetItemListResponse with a title contributes
     * a grey TitleRvData header, followed by a fresh ImageTextSnippetDataType37 copy of each of
     * its items. A null or empty snippets list returns an empty list.
     */
    override fun buildSnippetList(groupId: String?, snippets: List<SnippetResponseData>?): ArrayList<UniversalRvData> {
        val levelTwoDataList: ArrayList<UniversalRvData> = ArrayList<UniversalRvData>()
        snippets?.forEachIndexed { _, it ->
            // category header snippet
            val data = it.snippetData as? SnippetItemListResponse<*>
            // After the header is added, the row at size - 2 is the card just before it, the last
            // card of the previous group. Its separator is turned off so no line is drawn above
            // the new header.
            data?.titleData?.let { categoryTitle ->
                levelTwoDataList.add(
                    TitleRvData(
                        titleData = categoryTitle,
                        bgColor = ColorData("grey", "100")
                    )
                )

                (levelTwoDataList.getOrNull(levelTwoDataList.size - 2) as? ImageTextSnippetDataType37)?.shouldShowSeparator =
                    false
            }

            (it.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach {
                // The tag is restyled on the source snippet itself, with its border taking the tag
                // color and its text turned white, before the copy below reuses the same tagData.
                val snippet = it as? ImageTextSnippetDataType37
                snippet?.tagData?.borderColor = snippet?.tagData?.tagColorData
                snippet?.tagData?.tagText?.color = ColorData("white", "500")


                // The copy keeps the content, buttons, actions and tag, drops rating, postback,
                // second right button, big image and span config, and forces a grey background
                // with a separator. Tracking data is copied separately because it is not a
                // constructor argument.
                val data = ImageTextSnippetDataType37(
                    titleData = snippet?.titleData,
                    subtitleData = snippet?.subtitleData,
                    subtitle2Data = snippet?.subtitle2Data,
                    imageData = snippet?.imageData,
                    rightButton = snippet?.rightButton,
                    toggleButton = snippet?.toggleButton,
                    id = snippet?.id,
                    ratingData = null,
                    postbackParams = null,
                    rightButton2 = null,
                    imageBigData = null,
                    spanLayoutConfig = null,
                    clickAction = snippet?.clickAction,
                    bgColor = ColorData("grey", "100"),
                    tagData = snippet?.tagData,
                    bottomButton = snippet?.bottomButton,
                    shouldShowSeparator = true,
                )
                data.trackingDataList = snippet?.trackingDataList

                levelTwoDataList.add(data)
            }
        }

        (levelTwoDataList.lastOrNull() as? ImageTextSnippetDataType37)?.shouldShowSeparator = false
        // The final card's separator was cleared just above, so the list never ends with a line.
        return levelTwoDataList
    }
    override val groupedSnippets: HashMap<String, List<SnippetResponseData>?>
        get() = categorySnippetsMap

    override val awardDetailsLD: MediatorLiveData<ZomatoAwardsApiData?>
        get() = awardsCategoryApiDataLD

    /**
     * Repeats the award details request with the deeplink query params from initModel.
     */
    override fun reloadAwards() {
        repo.awardDetails(initModel?.deeplinkQueryParams)
    }

    override val voteSuccessLD: MutableLiveData<Boolean?>
        get() = retryLD

    override val voteDataLD: MediatorLiveData<VoteApiData?>
        get() = voteApiDataLD

    override val headerDataLD: LiveData<SnippetResponseData?>
        get() = headerDataMutableLD

    /**
     * Passes the vote straight to the repository; this class only sees vote results through the
     * voteLiveData source of voteApiDataLD.
     */
    override fun submitVoteAction(submitVoteData: ActionItemData?, ncId: String?) {
        repo.submitVoteAction(submitVoteData, ncId)
    }

    override val snippetMap: HashMap<String, SnippetResponseData?>
        get() = snippetDataMap

    override val closeLiveData: LiveData<Boolean?>
        get() = categoryRetryLD

    override val itemList: ArrayList<String>?
        get() = accordionIds

    /**
     * Passes on successful vote responses only when they are newer than the last one accepted for
     * the same award. Errors are passed on without any timestamp check.
     */
    private val voteApiDataLD = MediatorLiveData<VoteApiData?>().apply {
        addSource(repo.voteLiveData){
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // check timestamp and then just post that value
                    if (timeStamps[it.data?.response?.tagHelper?.awardId.toString()] == null) {
                        timeStamps[it.data?.response?.tagHelper?.awardId.toString()] = 0.0
                    }
                    // The comparison is strictly less-than, with a null incoming timestamp treated
                    // as 0.0. With 5.0 stored, a response at 3.0 or 5.0 is dropped, and one at 7.0
                    // stores 7.0 and is posted. A null timestamp is never posted.
                    if((timeStamps[(it.data?.response?.tagHelper?.awardId).toString()]?:0.0) < (it.data?.response?.tagHelper?.timeStamp ?: 0.0)){
                        timeStamps[it.data?.response?.tagHelper?.awardId.toString()] = it.data?.response?.tagHelper?.timeStamp
                        this.value = it.data
                    }
                }
                Resource.Status.ERROR -> {
                    this.value = it.data
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the home list from repo.getAwardsData(). Each result is matched against the
     * snippet-type strings below; the checks are separate ifs, but the strings differ, so at most
     * one branch handles an item, and unmatched types are skipped.
     */
    val awardsApiDataLD = MediatorLiveData<ArrayList<UniversalRvData>>().apply {
        addSource(repo.getAwardsData()){
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data?.response != null) {
                        // The header is posted before the list is built, so it reaches observers
                        // even though the list value is set later.
                        headerDataMutableLD.value = it.data?.response?.headerData
                        val rvDataList = ArrayList<UniversalRvData>()
                        // replaced with a new list for each section
                        var horizontalSnippetList = ArrayList<UniversalRvData>()
                        var imageTextSnippetList = ArrayList<UniversalRvData>()
                        it.data?.response?.results?.forEachIndexed { index, item ->
                            if(item.layoutData?.snippetType == "v2_image_text_snippet_type_39"){
                                // A new list is created per section, so each HorizontalRvData
                                // keeps its own items rather than sharing one growing list.
                                horizontalSnippetList = ArrayList()
                                val groupHeaderData = (item.snippetData as? SnippetItemListResponse<*>)?.titleData
                                val groupSubtitleData = (item.snippetData as? SnippetItemListResponse<*>)?.subtitleData
                                val data3 =  TitleRvData(
                                    titleData = groupHeaderData,
                                    subtitleData = groupSubtitleData
                                )
                                rvDataList.add(data3)

                                (item.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach {
                                    (it as? V2ImageTextSnippetDataType39)?.apply {
                                        // Only items that cast to V2ImageTextSnippetDataType39 are
                                        // kept, each with its second subtitle set to regular 300.
                                        // The title row is added before the carousel even when no
                                        // items survive.
                                        subtitle2Data?.font= TextSizeData("regular", "300")
                                        horizontalSnippetList.add(this)
                                    }
                                }

                                rvDataList.add(HorizontalRvData(horizontalSnippetList))
                            }

                            if(item.layoutData?.snippetType == "section_header_type_1"){
                                // Section headers are wrapped in SectionHeaderVR.Data; a failed
                                // cast adds nothing.
                                val data = (item.snippetData as? SectionHeaderData)?.let {
                                    SectionHeaderVR.Data(
                                        it
                                    )
                                }
                                data?.let { rvDataList.add(it) }
                            }
                            if(item.layoutData?.snippetType == "accordion_snippet_type_6"){
                                // The id is recorded before the cast, so it lands in accordionIds
                                // and snippetDataMap even when the data is not
                                // AccordionSnippetType6Data.
                                accordionIds?.add(item.id.toString())
                                (item.snippetData as? AccordionSnippetType6Data)?.let {
                                    // The tag is always restyled as white text on a red border,
                                    // and the item's id is copied onto the snippet data.
                                    it.tagData?.tagText?.color = ColorData("white", null)
                                    it.tagData?.borderColor = ColorData("red", "500")
                                    it.id = item.id
                                    // The font and color defaults below apply only where the
                                    // server sent none: subtitle regular 300 in grey 500, title
                                    // medium 400 in grey 900.
                                    it.subtitle?.apply {
                                        if(font == null){
                                            it.subtitle?.font = TextSizeData("regular","300")
                                        }
                                    }

                                    it.title?.apply {
                                        if(font == null){
                                            it.title?.font = TextSizeData("medium","400")
                                        }
                                    }
                                    it.subtitle?.apply {
                                        if(color == null){
                                            it.subtitle?.color = ColorData("grey", "500")
                                        }
                                    }
                                    it.title?.apply {
                                        if(color == null){
                                            it.title?.color = ColorData("grey", "900")
                                        }
                                    }
                                    rvDataList.add(it)

                                }
                                snippetDataMap[item.id.toString()] = item
                            }
                            if(item.layoutData?.snippetType == "action_snippet_type_2"){
                               (item.snippetData as? ActionSnippetType2Data)?.let {
                                   // A button row is produced only when buttonData is present. The
                                   // stroke color falls back to red 400, and the tracking data is
                                   // set on both the inner button data and its renderer.
                                   it.buttonData?.let { button ->
                                       ZButtonItemRendererData(
                                           zButtonItemData = ZButtonItemData(
                                               isEnabled = true,
                                               widthType = -1,
                                               heightType = -2,
                                               buttonDimension = button.size,
                                               buttonType = button.type,
                                               text = TextData(button.text ?: ""),
                                               prefixIcon = button.prefixIcon,
                                               suffixIcon = button.suffixIcon,
                                               clickAction = button.clickAction,
                                               strokeColor = button.color ?: ColorData("red", "400")
                                           ).also { it.trackingDataList = button.trackingDataList }
                                       ).also { addButton ->
                                           addButton.trackingDataList = button.trackingDataList
                                           // A button placed right after an accordion turns off
                                           // that accordion's separator, so no line is drawn
                                           // between them.
                                           val data = rvDataList.lastOrNull() as? AccordionSnippetType6Data
                                           data?.shouldShowSeparator = false
                                           rvDataList.add(addButton)
                                       }
                                   }
                               }

                            }
                            if(item.layoutData?.snippetType == "image_text_snippet_type_33"){
                                // The group title row, with a grey 050 background, is added only
                                // when the response has a title.
                                if((item.snippetData as? SnippetItemListResponse<*>)?.titleData != null) {
                                    val groupHeaderData = (item.snippetData as? SnippetItemListResponse<*>)?.titleData
                                    val groupSubtitleData = (item.snippetData as? SnippetItemListResponse<*>)?.subtitleData
                                    val data3 = TitleRvData(
                                        titleData = groupHeaderData,
                                        subtitleData = groupSubtitleData,
                                        bgColor = ColorData("grey", "050"),
                                    )
                                    rvDataList.add(data3)
                                }

                                // A single card is added inline. A non-null list of any other
                                // size, empty included, is wrapped in a grey horizontal row, so an
                                // empty list still yields an empty HorizontalRvData.
                                if((item.snippetData as? SnippetItemListResponse<*>)?.itemList?.size == 1) {
                                    (item.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach {
                                        (it as? ImageTextSnippetDataType33)?.apply {
                                            bgColor = ColorData("grey", "050")
                                            // Elevation comes from the dimen_0 resource, or 0f
                                            // when no app context is available. The card radius
                                            // comes from sushi_spacing_micro, or 4f without a
                                            // context. The card's elevation reuses the value just
                                            // set.
                                            elevation =
                                                AddressAndBookmarkManager.appContext?.let {
                                                    getDimenPixels(
                                                        R.dimen.dimen_0,
                                                        it
                                                    )
                                                }?.toFloat() ?: 0f
                                            cardUIData = CardUIData(radius =
                                                AddressAndBookmarkManager.appContext?.let {
                                                    getDimenPixels(
                                                        R.dimen.sushi_spacing_micro,
                                                        it
                                                    )
                                                }?.toFloat() ?: 4f, elevation = elevation)
                                            this.trackingDataList = trackingDataList

                                            rvDataList.add(this)
                                        }
                                    }
                                } else if ((item.snippetData as? SnippetItemListResponse<*>)?.itemList != null) {
                                    // A fresh list is created for each such section, so separate
                                    // carousels do not share items.
                                    imageTextSnippetList = ArrayList()
                                    (item.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach {
                                        (it as? ImageTextSnippetDataType33)?.apply {
                                            bgColor = ColorData("grey", "050")
                                            elevation =
                                                AddressAndBookmarkManager.appContext?.let {
                                                    getDimenPixels(
                                                        R.dimen.dimen_0,
                                                        it
                                                    )
                                                }?.toFloat() ?: 0f
                                            cardUIData = CardUIData(radius =
                                                AddressAndBookmarkManager.appContext?.let {
                                                    getDimenPixels(
                                                        R.dimen.sushi_spacing_micro,
                                                        it
                                                    )
                                                }?.toFloat() ?: 4f, elevation = elevation)
                                            this.trackingDataList = trackingDataList

                                            imageTextSnippetList.add(this)
                                        }
                                    }
                                    rvDataList.add(HorizontalRvData(
                                        horizontalListItems = imageTextSnippetList,
                                        bgColor = ColorData("grey", "050")
                                    ))
                                }

                            }
                            if(item.layoutData?.snippetType == "v2_image_text_snippet_type_4"){
                                (item.snippetData as? ViewPagerSnippetType3Data)?.apply {
                                    // The first page is flagged with hasNonScrollableParent and
                                    // the whole pager is added as one row. Later pages are left as
                                    // they are.
                                    this.items?.getOrNull(0)?.hasNonScrollableParent = true
                                    rvDataList.add(this)}

                            }

                        }
                        // The list is posted once after all results are processed, and then an
                        // impression event is sent for the whole response.
                        value = rvDataList

                        OrderingUiKit.trackEvent(it.data?.response,"impression",null,null,null)
                    } else{
                        // A success with no response shows the no-content overlay, using the
                        // server message when present.
                        overlayLD.value = createNoContentOverlay(it.message)
                    }

                }
                Resource.Status.LOADING -> {
                    // Loading shows the awards-home shimmer layout as an overlay on the home list.
                    val overlayData = NitroOverlayData()
                    overlayData.overlayType = 3
                    overlayData.sizeType = 1
                    overlayData.shimmerLayoutID = R.layout.shimmer_zomato_awards_home
                    overlayLD.value = overlayData
                }
                Resource.Status.ERROR -> {
                    // The retry callback marks the request as TYPE_NORMAL and raises retryLD. The
                    // ViewModel does not call the repository itself on retry.
                    overlayLD.value = createErrorOverlay {
                        requestType = ZomatoAwardsFragment.Companion.RequestType.TYPE_NORMAL
                        retryLD.value = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reports award-details results: loadingLD follows the request state, and only a response with
     * at least one result is posted as the value.
     */
    val awardsCategoryApiDataLD = MediatorLiveData<ZomatoAwardsApiData?>().apply {
        addSource(repo.awardDetailsLiveData){
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingLD.value = false

                    // A null response, null results and an empty list all lead to the no-content
                    // overlay, and the previous details value is left unchanged.
                    if (!it.data?.response?.results.isNullOrEmpty()) {
                        value = it.data
                    } else {
                        categoryOverlayLD.value = createNoContentOverlay(it.message)
                    }
                }
                Resource.Status.ERROR -> {
                    loadingLD.value = false
                    // The error overlay's retry only raises categoryRetryLD; loading has already
                    // been set to false.
                    categoryOverlayLD.value = createErrorOverlay {
                        categoryRetryLD.value = true
                    }
                }
                Resource.Status.LOADING -> loadingLD.value = true
                else -> {}
            }
        }
    }

    /**
     * Both connectivity branches attach the same retry callback; only ncvType changes with the
     * result of isNetworkConnected at build time.
     */
    private fun createErrorOverlay(retryFunction: () -> Unit): NitroOverlayData {
        val overlayData = NitroOverlayData()
        if (NetworkUtils.isNetworkConnected()) {
            overlayData.ncvType = 1
            overlayData.setNcvRefreshClickListener { retryFunction.invoke() }
        } else {
            overlayData.ncvType = 0
            overlayData.setNcvRefreshClickListener { retryFunction.invoke() }
        }
        overlayData.sizeType = 3
        overlayData.overlayType = 1
        return overlayData
    }

    /**
     * Falls back to the no_nominated_restaurants_found string when the server message is null.
     */
    private fun createNoContentOverlay(errorMessage: String?): NitroOverlayData {
        val overlayData = NitroOverlayData()
        overlayData.noContentViewData.type = 2
        overlayData.noContentViewData.message =
            errorMessage ?: ResourceHelper.getString(R.string.no_nominated_restaurants_found)
        overlayData.overlayType = 1
        overlayData.sizeType = 2
        return overlayData
    }



    /**
     * Passes the request straight to the repository. loadingLD is changed only when
     * repo.awardDetailsLiveData emits, not by this call.
     */
    override fun fetchAwardDetails(getUrl: String?,
                                   requestDeeplink: String?, deeplinkQueryParams: String?) {
        repo.fetchAwardDetails(getUrl,requestDeeplink,deeplinkQueryParams)
    }

    override val locationConfig: LocationSearchActivityStarterConfig
        get() {
            val searchType = SearchType.DEFAULT
            val locationSearchSource = LocationSearchSource.ZOMATO_AWARDS
            val recentSearchHeader: String = ResourceHelper.getString(R.string.select_address)
            val placeHolder: String = ResourceHelper.getString(R.string.location_search_city_hint)
            val zomatoLocationConfig = LocationSearchActivityStarterConfig(
                searchType = searchType,
                showUserSavedLocations = false,
                source = locationSearchSource,
                searchTitle = recentSearchHeader,
                searchHint = placeHolder
            )
            return zomatoLocationConfig
        }



    /**
     * Ignores modelClass and always builds this ViewModel with the given repository and init
     * model. The cast is unchecked and fails only when a caller asks for an unrelated type.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(private val repo: ZomatoAwardsRepository, private val initModel: ZomatoAwardsFragment.InitModel?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZomatoAwardsViewModelImpl(repo, initModel) as T
        }
    }
}
