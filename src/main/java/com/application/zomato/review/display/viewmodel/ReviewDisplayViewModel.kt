/*
 * Loads a restaurant's reviews and turns each response into list items, empty states, filter pills
 * and loading signals exposed through LiveData. fetchReviews merges applied filters, selected tags
 * and a one-time search keyword into one filter string. It then either answers from the
 * repository's cache or sends a network call whose callback is built around that repository. The
 * repository holds this view model as its listener, so results come back through onReviewsLoaded
 * or onError. Pagination relies on the isPaginating flag set at the start of each fetch and on
 * postback params carried over from the previous response.
 */
package com.application.zomato.review.display.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.curators.helpers.RendererDataHelper
import com.application.zomato.newRestaurant.models.ResTabsHeaderRendererData
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.review.display.data.RHScoreItemRendererData
import com.application.zomato.review.display.data.ReviewSocialActionData
import com.application.zomato.review.display.data.ReviewUserSnippetData
import com.application.zomato.review.display.helper.ReviewSeparators
import com.application.zomato.review.display.model.ReviewResultWrapper
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.repository.ReviewCallback
import com.application.zomato.review.display.repository.ReviewDisplayRepository
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.AdsData
import com.library.zomato.ordering.data.BaseReviewSectionItemData
import com.library.zomato.ordering.data.RHScoreItemData
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.library.zomato.ordering.data.ReviewDisabledActionData
import com.library.zomato.ordering.data.ReviewSectionSingleItemData
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.ContextProvider
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.LoginListenerRegistry
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.models.ReviewRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.TranslationReview
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Implements LoginListener so the list reloads after login, and ReviewDisplayListener so the
 * repository can hand back results or failures.
 */
class ReviewDisplayViewModel(
    private val resId: Int,
    bundle: Bundle?,
    private val interaction: Interaction,
    private val resMenuSharedModel: RestaurantRepository
) : BaseFilterViewModel(), LoginListener, ReviewDisplayRepository.ReviewDisplayListener {
    /**
     * Reset to null at the start of every fetchReviews, then set to the first applied filter whose
     * text contains "experience_type", if there is one.
     */
    var experienceTypeFilter: String? = null

    interface Interaction : ContextProvider

    /**
     * Builds the view model from the same four arguments the constructor takes, so a
     * ViewModelProvider can create it with a restaurant id and bundle.
     */
    class Factory(
        private val resId: Int,
        private val bundle: Bundle?,
        private val interaction: Interaction,
        private val resMenuSharedModel: RestaurantRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only ReviewDisplayViewModel or a supertype of it can be created; any other requested
            // class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(ReviewDisplayViewModel::class.java)) {
                return ReviewDisplayViewModel(resId, bundle, interaction, resMenuSharedModel) as T
            }
            throw IllegalArgumentException("Unknown class name")
        }
    }

    /**
     * Tags chosen by the user; each non-null postKey is sent as a filter, and removeFilterKey
     * drops the tags whose postKey matches the removed key.
     */
    val searchableTags = ArrayList<SearchableTag>()

    /**
     * Receives this instance as its listener during property initialisation, which happens before
     * the init block reads the bundle.
     */
    private val reviewRepository = ReviewDisplayRepository(resId, bundle, this, resMenuSharedModel)

    /**
     * Pair of the curated review items and whether the server reports more pages.
     */
    val itemsLiveData = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    /**
     * Pair of the load state and the hasMore flag; the flag is false while loading and on error.
     */
    val resourceLiveData = MutableLiveData<Pair<Resource<List<UniversalRvData>>, Boolean>>()
    /**
     * Pair of the items built from the response's pageSections and the response's bottom button;
     * posted only when pageSections is non-null.
     */
    val bottomButtonLiveData = MutableLiveData<Pair<List<UniversalRvData>, ButtonData?>>()
    /**
     * True only for full (non-paginated) loads, so a page fetch doesn't show the full-screen
     * loader.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true only when a non-paginated load fails; every fetch resets it to false.
     */
    val refreshLiveData = MutableLiveData<Boolean>()
    /**
     * Pair of whether to show the empty state and whether to show its subtitle.
     */
    val emptyStateLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val removedKeyLiveData = MutableLiveData<String>()
    val searchDisabledLiveData = MutableLiveData<Boolean>()
    /**
     * Pair of the filter pills and a flag that is true after a first-page load and false when
     * refreshWithAppliedFilters clears the pills.
     */
    val filterLiveData = MutableLiveData<Pair<HorizontalPillRvData?, Boolean>>()

    /**
     * Stays true until the first onReviewsLoaded call, even one with null results. It makes that
     * first request a default search unless filtersChanged is already true.
     */
    private var isFirstLoad = true
    var isPaginating = false
    /**
     * Always "orp" once init runs; sent as the source of the filter pill analytics events.
     */
    var sourcePage = ""
    /**
     * Read from the bundle and sent with the next fetch only, because onReviewsLoaded sets it back
     * to null.
     */
    private var searchKeyword: String? = null
    var restaurant: RestaurantCompact? = null
    /**
     * Set only by applyFilters, so once a real filter change happens it stays true for later
     * loads.
     */
    var filtersChanged = false

    /**
     * Cleared at the start of every non-paginated response.
     */
    val pageSectionList = ArrayList<ReviewResultWrapper>()

    /**
     * Registers for login events here and unregisters in onCleared, so the registry never keeps a
     * cleared view model.
     */
    init {
        LoginListenerRegistry.addLoginListener(this)

        // A single ReviewTag passed in by the caller becomes the first searchable tag; any other
        // serializable type is ignored.
        bundle?.getSerializable("SELECTED_TAG")?.also {
            (it as? ReviewTag)?.also { tag ->
                searchableTags.add(SearchableTag(tag))
            }
        }
        // The cast is unchecked, so only the Set type is tested at runtime and the elements are
        // assumed to be strings.
        bundle?.getSerializable("CURRENT_FILTERS")?.also {
            @Suppress("UNCHECKED_CAST")
            val filterSet = it as? Set<String>
            filterSet?.let {
                addAllFilters(it)
            }
        }
        searchKeyword = bundle?.getString("SEARCH_KEYWORD")
        sourcePage = "orp"
    }

    /**
     * Must be called with isPagination false for the first page or a refresh. Passing true sends
     * the stored postback params so the server returns the next page.
     */
    fun fetchReviews(isPagination: Boolean) {
        isPaginating = isPagination
        loadingLiveData.postValue(!isPagination)
        // Every fetch resets the empty state and refresh flag, so stale views from the last result
        // are hidden while the request runs.
        resourceLiveData.postValue(Pair(Resource.loading(null), false))
        refreshLiveData.postValue(false)
        setEmptyState(false, false)

        val filters = mutableSetOf<String>()
        experienceTypeFilter = null
        for (filter in currentlyAppliedFilters) {
            // The first applied filter containing "experience_type" is remembered for this load and
            // cleared once it leaves currentlyAppliedFilters. Since filters is a set, re-adding it
            // while still applied is a no-op.
            if (filter.contains("experience_type")) {
                experienceTypeFilter = filter
                break
            }
        }
        // Any "experience_type" filter is already in currentlyAppliedFilters, so this set ends up
        // equal to the applied filters.
        filters.addAll(currentlyAppliedFilters)
        experienceTypeFilter?.also { filters.add(it) }
        val tags = searchableTags
        // Without postback params the server starts from the first page, which is what a refresh
        // or a filter change needs.
        val postBackParam = if (isPagination) {
            getPostBackParams()
        } else {
            null
        }

        val keyword = searchKeyword
        // Default search on an unchanged first load, or when only the experience type filter is applied
        val defaultSearch = (isFirstLoad && !filtersChanged) || (currentlyAppliedFilters.size == 1 && currentlyAppliedFilters.first().contains("experience_type"))

        // Tags without a postKey are skipped and don't affect the filter string.
        val tagKeys = ArrayList<String>()
        tags.forEach { tag ->
            tag.postKey?.let { tagKeys.add(it) }
        }
        // Merges filters, tag keys and the keyword into one set, so a value that appears in more
        // than one source is sent once.
        val allFilters = HashSet<String>()
        allFilters.addAll(filters)
        allFilters.addAll(tagKeys)
        keyword?.let { allFilters.add(it) }
        val filterString = ZomatoNetworkHelper.getFilterString(allFilters)
        // The locale params also carry default_search when set, so both the cache key and the
        // network call see it.
        val queryParams = NetworkUtils.getLocaleParams()
        if (defaultSearch) {
            queryParams["default_search"] = "1"
        }
        // Optional extra request params from the original bundle. They go to the network call only
        // and are not part of the cache lookup key.
        @Suppress("UNCHECKED_CAST")
        val extraParams = reviewRepository.bundle?.getSerializable("EXTRA_PARAMS") as? MutableMap<String, String>
        // Cache key for handleCachedResponse: restaurant id, filter string, postback params (empty
        // string when absent) and the locale query params.
        val requestParams = HashMap<String, String>()
        requestParams["resID"] = reviewRepository.resId.toString()
        requestParams["filters"] = filterString
        requestParams["postback_params"] = postBackParam ?: ""
        requestParams.putAll(queryParams)
        // When the repository can answer from its cache, no network call is made for this request.
        if (!reviewRepository.handleCachedResponse(requestParams, reviewRepository)) {
            reviewRepository.reviewService.fetchReviews(
                reviewRepository.resId,
                filterString,
                postBackParam,
                extraParams ?: emptyMap(),
                queryParams
            ).enqueue(ReviewCallback(reviewRepository))
        }
    }

    /**
     * Pull-to-refresh always reloads the first page with the current filters.
     */
    override fun onRefresh() {
        fetchReviews(false)
    }

    fun setEmptyState(showEmptyState: Boolean, showSubTitle: Boolean) {
        emptyStateLiveData.postValue(showEmptyState to showSubTitle)
    }

    /**
     * A null or empty list skips the change check and simply reloads the first page with the
     * filters already applied.
     */
    fun applyFilters(list: List<String>?) {
        if (list.isNullOrEmpty()) {
            fetchReviews(false)
        } else {
            // Compares the two collections as sets in both directions. For example, applied {a, b}
            // with a list of [b, a] gives false and nothing is fetched, while [a] gives true.
            filtersChanged = !list.containsAll(currentlyAppliedFilters) || !currentlyAppliedFilters.containsAll(list)
            if (filtersChanged) {
                val filtersToApply = mutableSetOf<String>()
                filtersToApply.addAll(list)
                // The new filter set is stored before the base class handler runs, which receives
                // the currently applied filters and empty skip and extra collections.
                strippedFilterInfo = SearchData.StrippedFilterInfo("", filtersToApply)
                onFiltersAppliedFromDialog(currentlyAppliedFilters, HashSet(), HashMap())
            }
        }
    }

    /**
     * Clears the loader and the empty state. The refresh state is raised only for a failed
     * first-page load, so a failed page fetch doesn't replace the whole list.
     */
    override fun onError() {
        loadingLiveData.postValue(false)
        refreshLiveData.postValue(!isPaginating)
        setEmptyState(false, false)
        resourceLiveData.postValue(Pair(Resource.error(), false))
    }

    /**
     * Adds a separator before every review except the first one of a first-page response. On a
     * paginated response it also adds one before the first review, separating it from the previous
     * page. With three reviews on page one, separators go before the second and third.
     */
    private fun addPageSeparator(dataList: ArrayList<UniversalRvData>, index: Int) {
        if (index > 0 || isPaginating) {
            dataList.add(ReviewSeparators.createPageSeparator())
        }
    }

    /**
     * Filter dialogs get their Context from the Interaction supplied at construction.
     */
    override fun injectDialogContext(): Context {
        return interaction.getContext2()
    }

    /**
     * Handles a successful response. A null results field posts nothing here, and only isFirstLoad
     * changes.
     */
    override fun onReviewsLoaded(response: ReviewApiResponseModel) {
        searchKeyword = null
        // The visible review list comes from results through FeedDataCurator, while pageSections
        // separately builds the header items posted with the bottom button.
        response.results?.also { results ->
            if (!isPaginating) {
                pageSectionList.clear()
            }
            val data =
                FeedDataCurator.create(0).curateData(results)
            // Counts only sections that became reviews, so addPageSeparator sees index 0 for the
            // first review even after header, tag or rating sections.
            var reviewCount = 0
            response.pageSections?.also { sections ->
                val pageData = ArrayList<UniversalRvData>()
                sections.forEach { section ->
                    if (section == null) return@forEach
                    when (section.type) {
                        "Review" -> {
                            // Sections whose data isn't a Review add nothing and leave reviewCount
                            // unchanged.
                            val review = (section.data as? Review)?.let { TranslationReview(it) }
                            review?.also {
                                addPageSeparator(pageData, reviewCount)
                                val snippetData = ReviewUserSnippetData(it).apply {
                                    showBottomSeparator = false
                                    showTopSeparator = false
                                }
                                pageData.add(snippetData)
                                pageData.add(ReviewRvData(it, resId))
                                // Reviews with reviewId 0 get no social action row.
                                if (it.reviewId != 0) {
                                    pageData.add(ReviewSocialActionData(it))
                                }
                                reviewCount += 1
                            }
                        }
                        "PAGE_HEADER" -> {
                            // The right button's and right icon's click actions are replaced in
                            // place on the response objects. A new ResTabsHeaderData is then built
                            // from them together with the title and subtitle.
                            val data = section.data as? ResTabsHeaderData
                            val buttonData = data?.rightButton?.also {
                                it.clickAction = ActionItemData(null, null, 6)
                            }
                            // A non-empty disabledString turns the icon tap into a
                            // ReviewDisabledActionData carrying that text. Otherwise the icon
                            // keeps its own action type and data, with the extra argument set.
                            val rightIconData = data?.rightIcon?.also {
                                val disableString = data?.disabledString
                                val action =
                                    if (!disableString.isNullOrEmpty())
                                        ActionItemData(null, ReviewDisabledActionData(disableString))
                                    else
                                        ActionItemData(it.clickAction?.actionType, it.clickAction?.actionData, 6)
                                it.clickAction = action
                            }
                            val resTabsHeaderData =
                                ResTabsHeaderData(
                                    headerTitle = data?.headerTitle,
                                    headerSubTitle = data?.headerSubTitle,
                                    rightButton = buttonData,
                                    rightIcon = rightIconData
                                )
                            pageData.add(ResTabsHeaderRendererData(resTabsHeaderData))
                            if (data?.separator == 1) {
                                RestaurantSectionItemsCurator.addSeperatorDataCustom(pageData, false, R.dimen.sushi_spacing_femto)
                            }
                        }
                         "RH_SCORES" -> {
                             @Suppress("UNCHECKED_CAST")
                             val rvData = section.data as? List<BaseReviewSectionItemData>
                             // The optional title is added as a text item with page-side
                             // horizontal spacing, ahead of the score scroller.
                             val title = (section.title)
                             title?.also {
                                 pageData.add(RendererDataHelper.createTextRendererData(
                                     ZTextViewItemData(
                                         text = it,
                                         layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, 0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)),
                                     null
                                 ))
                             }
                             val list = ArrayList<UniversalRvData>()
                             rvData?.forEach {
                                 // Every element adds one renderer item. Elements that aren't
                                 // ReviewSectionSingleItemData wrap null.
                                 list.add(RHScoreItemRendererData((it as? ReviewSectionSingleItemData<*>)?.getData() as RHScoreItemData?))
                             }
                             val scroller = HorizontalRvData(horizontalListItems = list)
                             pageData.add(scroller)
                             // A page separator always follows the scores, even when the list is
                             // empty or missing.
                             pageData.add(ReviewSeparators.createPageSeparator())
                        }
                        "TAB_DATA" -> {
                             (section.data as? SnippetResponseData)?.let {
                                 (it.snippetData as? TabSnippetType5Data)?.let { data ->
                                     val config = TabConfig(
                                         unSelectedTextColorID = R.color.sushi_grey_500,
                                         actionColor = R.color.sushi_red_500,
                                         minHeight = ResourceHelper.getDimensionAsInt(R.dimen.size_40),
                                         verticalSpacing = ResourceHelper.getDimensionAsInt(R.dimen.sushi_spacing_femto),
                                         horizontalSpacing = ResourceHelper.getDimensionAsInt(R.dimen.sushi_spacing_femto),
                                         internalSpacing = ResourceHelper.getDimensionAsInt(R.dimen.sushi_spacing_micro))
                                     // One TabConfig instance is shared by the tab snippet and all
                                     // its items, so changing it affects all of them.
                                     data.subTabConfig = config
                                     data.items?.forEach { it.subTabConfig = config }
                                     pageData.add(data)
                                 }
                             }
                         }
                        "Ads" -> {
                            (section.data as? AdsData)?.let {
                                // Adds the ads header text first, then only those restaurant
                                // snippets that are SimpleRestaurantCardType1; other snippet types
                                // are dropped.
                                pageData.add(ZTextViewItemRendererData(
                                    ZTextViewItemData(
                                        textData = null,
                                        text = TextData(it.header, null, TextSizeData("medium", "400")),
                                        textColorAttr = android.R.attr.textColorPrimary)))
                                it.restaurants?.forEach { restaurant ->
                                    val snippetData = restaurant.snippetData
                                    if (snippetData is SimpleRestaurantCardType1) {
                                        pageData.add(snippetData)
                                    }
                                }
                            }
                        }
                        "HISTOGRAM" -> {
                            // Histogram items are added as they are, with no wrapping or
                            // separators.
                            val list = (section.data as? SnippetResponseData)?.let {
                                (it.snippetData as? SnippetItemListResponse<*>)?.itemList
                            }
                            list?.forEach {
                                pageData.add(it)
                            }
                        }
                        "SEPARATOR" -> {
                            (section.data as? SnippetResponseData)?.let {
                                (it.snippetData as? EmptySnippetData)?.let {
                                    pageData.add(it)
                                }
                            }
                        }
                        "UPLOADING_PROGRESS" -> {
                            // Every upload progress section uses this same fixed id.
                            val uniqueId = "upload_progress_review"
                            val dummyViewData = DummyViewData(id = uniqueId)
                            pageData.add(dummyViewData)
                        }
                        "TAGS_PILLS" -> {
                            // Title uses size 15 in black and subtitle size 14 in grey; both are
                            // optional and placed before the pills.
                            val titleData =
                                section.title?.let {
                                    ZTextData.create(15, it, null, null, null, null, null, 0, R.color.sushi_black)
                                }
                            titleData?.also {
                                RendererDataHelper.addTextRenderer(
                                    ZTextViewItemData(
                                        textData = it,
                                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)),
                                    pageData,
                                    section.bgColor
                                )
                            }
                            // The subtitle's top spacing depends on the item just before it. Right
                            // after a pill row from an earlier section it uses the larger spacing;
                            // after a title or any other item it uses sushi_spacing_extra.
                            val subtitleData =
                                    section.subtitle?.let {
                                        ZTextData.create(14, it, null, null, null, null, null, 0, R.color.sushi_grey_600)
                                    }
                            subtitleData?.also {
                                RendererDataHelper.addTextRenderer(
                                    ZTextViewItemData(
                                        textData = it,
                                        layoutConfigData = LayoutConfigData(
                                            0, 0, 0, 0,
                                            if (pageData.lastOrNull() is ReviewTagsPillData) R.dimen.sushi_spacing_between_large else R.dimen.sushi_spacing_extra,
                                            R.dimen.sushi_spacing_macro,
                                            R.dimen.sushi_spacing_base)),
                                    pageData,
                                    section.bgColor
                                )
                            }

                            @Suppress("UNCHECKED_CAST")
                            val pillItems = section.data as? List<ReviewTag>

                            // With no pill data, the title and subtitle are still added but no
                            // pill row or separator follows.
                            pillItems?.let {
                                val addSeparator = section.separator == 1
                                val bgColor = section.bgColor
                                // Defaults to six pills and no scrolling when the section has no
                                // pill config.
                                val maxPillLimit = section.pillConfig?.maxPillLimit ?: 6
                                val enableScroll = section.pillConfig?.enableScroll ?: false
                                // Uses a smaller bottom padding when a separator follows the pills
                                // and the standard base padding otherwise.
                                val paddingBottomFinal = if (addSeparator) R.dimen.toolbar_shadow_height else R.dimen.sushi_spacing_base
                                pageData.add(ReviewTagsPillData(
                                    pillItem = it,
                                    reduceTopPadding = true,
                                    maxPillLimit = maxPillLimit,
                                    enableScroll = enableScroll,
                                    bgColor = bgColor,
                                    config = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_femto, paddingBottomFinal, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)))
                                if (addSeparator) {
                                    RestaurantSectionItemsCurator.addSeperatorDataCustom(pageData, false, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_between_small)
                                }
                            }
                        }
                        "MULTI_RATING" -> {
                            @Suppress("UNCHECKED_CAST")
                            val ratingList = section.data as? List<Nothing>
                            // The rating view is added only for a non-empty list; null or empty
                            // data adds nothing.
                            if (ratingList?.isNotEmpty() == true) {
                                val layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base, marginStart = R.dimen.sushi_spacing_base, marginEnd = R.dimen.sushi_spacing_base)
                                pageData.add(RestaurantRatingViewRendererData(ratingList, layoutConfigData))
                            }
                        }
                    }
                }
                // When the header items end with a pill row, one more separator is appended so the
                // pills don't touch the content below.
                if (pageData.isNotEmpty() && pageData.last() is ReviewTagsPillData) {
                    pageData.add(ResSeperatorData(true, false, null, 0, 4))
                }
                bottomButtonLiveData.postValue(Pair(pageData, response.bottomButton))
            }
            // The curated items are posted on every response, including an empty page during
            // pagination.
            itemsLiveData.postValue(Pair(data, response.hasMore ?: false))
            // An empty result counts as "no reviews" only on a first-page load; an empty paginated
            // page is reported as success.
            if (data.isEmpty() && !isPaginating) {
                resourceLiveData.postValue(Pair(Resource.error("No reviews yet"), false))
                setEmptyState(true, true)
            } else {
                setEmptyState(false, false)
                resourceLiveData.postValue(Pair(Resource.success(data), response.hasMore ?: false))
            }

            response.restaurantInfo?.also {
                restaurant = it
            }

            // Filter pills, filter info and the search-disabled flag come only from first-page
            // responses. They use setValue, so this branch has to run on the main thread.
            if (!isPaginating) {
                setFilterInfo(response.filterInfo)
                val pillRvData =  SearchResultCurator.buildFilterPills(response.filterInfo)
                filterLiveData.value = pillRvData to true
                searchDisabledLiveData.value = response.disableSearch ?: false
            }

            // Stores the response's hasMore and postback params in the base class; the next
            // paginated fetchReviews reads the pagination params through getPostBackParams.
            updateHasMore(response.hasMore ?: false)
            updatePostBackParams(response.postBackParams)
            loadingLiveData.postValue(false)
        }
        isFirstLoad = false
    }

    /**
     * Marks the pill as applied before the base class handles it, then logs the tap with the
     * restaurant id, filter id and text, and source page.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = true
        super.onSuggestedPillClicked(data)
        JumboLogger.send(CustomEventMetric.newBuilder().apply {
            eventName = "review_filter_pill_tapped"
            restaurantId = resId.toString()
            filterId = data.id
            filterText = data.textData?.text
            source = sourcePage
        }.build())
    }

    /**
     * Mirror of the suggested pill handler: clears isApplied first, then logs a deselection event.
     */
    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        data.isApplied = false
        super.onAppliedPillClicked(data)
        JumboLogger.send(CustomEventMetric.newBuilder().apply {
            eventName = "review_filter_pill_deselected"
            restaurantId = resId.toString()
            filterId = data.id
            filterText = data.textData?.text
            source = sourcePage
        }.build())
    }

    /**
     * Order matters: postback params are reset and filters cleared before the fetch, so the reload
     * starts at page one with no filters. itemsToBeSkipped is not used here.
     */
    override fun onFilterDialogClearAllClicked(itemsToBeSkipped: List<FilterObject.FilterItem?>?) {
        resetPostBackParams()
        clearAllFilters()
        fetchReviews(false)
    }

    /**
     * Posts empty pills with a false flag first, so the old pills are cleared until the new
     * first-page response sets them again.
     */
    override fun refreshWithAppliedFilters() {
        filterLiveData.value = null to false
        fetchReviews(false)
    }

    /**
     * Tags are dropped before the base class removes the key, so a fetch triggered from there no
     * longer sends the tag's postKey.
     */
    override fun removeFilterKey(key: String, updateUi: Boolean) {
        searchableTags.removeAll { it.postKey == key }
        removedKeyLiveData.postValue(key)
        super.removeFilterKey(key, updateUi)
    }

    override fun onCleared() {
        LoginListenerRegistry.removeLoginListener(this)
        super.onCleared()
    }

    /**
     * A login reloads the first page, keeping the current filters and tags.
     */
    override fun userHasLoggedIn() {
        fetchReviews(false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
