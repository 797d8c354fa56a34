/*
 * Turns a restaurant's section data into a flat list of UniversalRvData rows for the page, and
 * ties upload, bookmark and carousel callbacks to that page. Construction reads the restaurant id
 * from the bundle, builds a RestaurantPageRepository whose callbacks point back here, and
 * registers upload and bookmark listeners that onDestroy unregisters. buildSectionList filters
 * every section into the shared itemList, while populateSections rebuilds sections one by one and
 * hands each to SectionInteractions under its section type. Both go through addSectionItems, which
 * emits a header, capped items and a footer per section. Bookmark changes reach observers as
 * BookmarkState values through bookmarkState.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.application.zomato.R
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.curators.helpers.RestaurantSectionRendererFactory
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.SectionInteractions
import com.application.zomato.newRestaurant.listeners.RestaurantActionReceiver
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.application.zomato.upload.UploadManager
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.restaurantkit.newRestaurant.models.FooterData
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.restaurantCarousel.CarouselListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener

class RestaurantCuratedViewModel(
    val interaction: RestaurantActions?,
    val viewModelInteraction: SectionInteractions,
    bundle: Bundle,
    val resMenuSharedModel: RestaurantRepository
) : ViewModel(), RestaurantActionReceiver.PhotoIdListener, BookmarkStateListener {

    /**
     * States posted to bookmarkState; UpdateBookmarkState carries the arguments of
     * updateRestaurantBookmarkState unchanged.
     */
    sealed class BookmarkState {
        object Empty : BookmarkState()

        data class UpdateBookmarkState(
            val state: Boolean,
            val resId: String,
            val extraData: Any?,
            val sourceId: String
        ) : BookmarkState()
    }

    companion object {

        /**
         * Resolved once, when the companion object is first used, not per instance.
         */
        val headerImageHeight =
            ResourceHelper.getDimensionPixelOffset(R.dimen.header_image_height)

        /**
         * Clears itemList and refills it from restaurantData.sections, then always ends it with a
         * FooterData row, so a restaurant with no sections still yields one row. A section is
         * dropped if its type is RES_OBP; an empty RES_ADS, RES_RATING_META, RES_HIGHLIGHT_REVIEW,
         * RES_REVIEWS_TAGS or RES_COLLECTION section becomes a DummyViewData placeholder; an empty
         * section of any other non-empty type is dropped; the rest are kept only if hasValidItems
         * passes. For example an empty "RES_ADS" yields a placeholder, while an empty section of
         * an unlisted type yields nothing.
         */
        fun buildSectionList(
            restaurantRef: RestaurantCuratedViewModel,
            restaurantData: NewRestaurant,
            itemList: ArrayList<UniversalRvData>
        ) {
            PerfTraceManager.startTrace("RES_PAGE_CURATED")
            JumboPerfTrace.startTrace("RES_PAGE_CURATED")
            itemList.clear()
            restaurantData.sections?.let { list ->
                list.forEachIndexed { index, it ->
                    var isValidSection = it.sectionType != "RES_OBP"

                    if (isValidSection) {
                        val isEmpty = ListUtils.isEmpty(it.sectionItems)
                        // The placeholder branch adds to itemList at once, and sectionType!!
                        // cannot throw there because the type was just compared equal to a
                        // non-null literal.
                        isValidSection =
                            if ((it.sectionType == "RES_ADS" && isEmpty) ||
                                (it.sectionType == "RES_RATING_META" && isEmpty) ||
                                (it.sectionType == "RES_HIGHLIGHT_REVIEW" && isEmpty) ||
                                (it.sectionType == "RES_REVIEWS_TAGS" && isEmpty) ||
                                (it.sectionType == "RES_COLLECTION" && isEmpty)) {

                                // Empty sections of these types are replaced by a dummy item
                                itemList.add(DummyViewData(placeHolderType = it.sectionType!!))
                                // Don't process this section
                                false
                            } else if (it.sectionType.isNullOrEmpty() || !isEmpty) {
                                // Also reached for a section with a null or empty type and no
                                // items; hasValidItems returns true for a null or empty list, so
                                // such a section still goes to addSectionItems.
                                hasValidItems(it.sectionItems)
                            } else {
                                false
                            }
                    }

                    if (isValidSection) {
                        // Only a RES_DINING_DETAILS section in first position gets a leading
                        // separator; its margin is zero when the tab snippet exposes a background
                        // colour through BgColorAware, otherwise the extra spacing.
                        if (index == 0 &&
                            it.sectionType == "RES_DINING_DETAILS") {
                            RestaurantSectionItemsCurator.addSeparatorData(itemList, false, null,
                                additionalMargin = if ((restaurantData.tabSnippet?.snippetData as? BgColorAware)?.bgColor != null) R.dimen.zerodp else R.dimen.sushi_spacing_extra)
                        }
                        restaurantRef.addSectionItems(it, itemList, list)
                    }
                }
            }
            // Appended after all sections, so the footer is always the last row.
            itemList.add(FooterData())
            PerfTraceManager.stopTrace("RES_PAGE_CURATED", null)
            // The trace is tagged with the repository's restaurant id, which is read through
            // restaurantRef.
            JumboPerfTrace.endPageTrace(
                "RES_PAGE_CURATED", JumboPerfTrace.PageName.RES_PAGE, JumboPerfTrace.BusinessType.DINING,
                restaurantRef.restaurantRepository.resId.toString()
            )
        }

        /**
         * Returns false as soon as any item is null, has a null or empty type, or has a type that
         * BaseRestaurantSectionItemData.isAValidType rejects; a null list counts as valid. For
         * example items typed [valid, null] fail on the second item, so the whole section is
         * dropped rather than just that item.
         */
        private fun hasValidItems(sectionItems: List<BaseRestaurantSectionItemData?>?): Boolean {
            sectionItems ?: return true
            sectionItems.forEach {
                when {
                    it?.type.isNullOrEmpty() -> return false
                    !BaseRestaurantSectionItemData.isAValidType(
                        it?.type
                            ?: ""
                    ) -> return false
                }
            }
            return true
        }

        /**
         * Unlike buildSectionList, each section gets its own list and is pushed to
         * viewModelInteraction.updateSectionByKey under its sectionType instead of being appended
         * to itemList; sections that are null, untyped or produce no rows get no update, and none
         * of the buildSectionList filters apply.
         */
        fun populateSections(
            restaurantViewModel: RestaurantCuratedViewModel,
            sections: List<RestaurantSectionModel?>?) {
            sections?.forEachIndexed { index, it ->
                it?.sectionType?.let { sectionType ->
                    val itemList : ArrayList<UniversalRvData> = arrayListOf()
                    restaurantViewModel.addSectionItems(it, itemList, sections)
                    if (itemList.size > 0) {
                        // Every section except the one at the last index gets a trailing
                        // separator, so with three sections only the first two end in one; the
                        // check uses the position in sections, so a skipped last section still
                        // leaves the one before it separated.
                        if (index < sections.lastIndex) {
                            RestaurantSectionItemsCurator.addSeparatorData(
                                itemList, false, additionalMargin = R.dimen.sushi_spacing_macro
                            )
                        }
                        restaurantViewModel.viewModelInteraction.updateSectionByKey(sectionType, itemList)
                    }
                }
            }
        }
    }

    /**
     * Wraps this view model as its BookmarkStateListener; added to AddressAndBookmarkManager in
     * init and removed in onDestroy.
     */
    val homeOrderingListener = BookmarkListenerAdapter(this)

    @JvmField
    var isPageLoaded: Boolean = false
    @JvmField
    var isRefreshing: Boolean = false

    /**
     * Stays 0 unless the bundle, or its nested "Init" bundle, carries "res_id".
     */
    @JvmField
    var restaurantId: Int = 0
    @JvmField
    var uploadObject: UploadObject? = null
    @JvmField
    var pageSource: String? = null
    var uploadObjectWrapper: UploadObjectWrapper? = null

    var isCurated: Boolean = false

    val itemList: ArrayList<UniversalRvData> = arrayListOf()

    /** Removes the upload progress row of the given upload type from the page, if it is shown. */
    fun removeSnippet(uploadType: String) {
        val index = itemList.indexOfFirst { it is com.application.zomato.newRestaurant.models.UploadProgressData && it.state.type == uploadType }
        if (index < 0) return
        itemList.removeAt(index)
        // Removing locally first and then passing the same index to viewModelInteraction keeps
        // both lists at the same positions.
        viewModelInteraction.removeItem(index)
    }
    var sectionTypes: ArrayList<String> = arrayListOf()
    /**
     * Written only by updateRestaurantBookmarkState; bookmarkState exposes this same instance to
     * observers.
     */
    private val bookmarkStateLiveData = SingleEventLiveData<BookmarkState>()
    val bookmarkState: SingleEventLiveData<BookmarkState> = bookmarkStateLiveData

    /**
     * Declared before init, so it already exists when init hands it to RestaurantActionReceiver;
     * Kotlin runs property initializers and init blocks in source order. Its listener sends page
     * callbacks back to this view model.
     */
    val restaurantRepository: RestaurantPageRepository = RestaurantPageRepository(bundle, resMenuSharedModel).apply {
        listener = RestaurantPageCallbacks(this@RestaurantCuratedViewModel)
    }

    /**
     * Assigned in init; its listener routes photo and see-all taps to domainInteraction and video
     * interaction to RestaurantVideoInteraction.
     */
    val carouselViewModel: PhotoCarouselViewModel
    private var uploadListener: UploadStatusHandler? = null
    private var actionReceiver: RestaurantActionReceiver? = null

    var searchText: String
    /** Read as a field by the header binding; [getPageScale] serves the getter callers. */
    @JvmField
    var pageScale: Float
    var pageIndex: Int
    /** Read as a field by the header binding; [getCarouselHeight] serves the getter callers. */
    @JvmField
    val carouselHeight: Int

    init {
        // Runs first so restaurantId is set before any listener or carousel callback can read it.
        parseBundle(bundle)
        // Both upload listeners are kept in fields so onDestroy can unregister the same instances.
        UploadManager.registerListener(RestaurantActionReceiver(this, restaurantRepository).also { actionReceiver = it })
        UploadManager.registerListener(UploadStatusHandler(this).also { uploadListener = it })
        AddressAndBookmarkManager.addListener(homeOrderingListener)

        // Initial values
        searchText = ""
        pageScale = 1.0f
        pageIndex = 1

        carouselViewModel =
            PhotoCarouselViewModel(object : CarouselListener {
                override fun onSeeAllPhotos() {
                    // Does nothing until the repository has a restaurant; a missing name or
                    // address falls back to an empty string.
                    restaurantRepository.restaurant?.let { restaurant ->
                        val restaurantName = restaurant.metaData?.name ?: ""
                        val restaurantToken = restaurant.metaData?.location?.address ?: ""
                        domainInteraction?.showActionDialog(
                            restaurantId, restaurantName, restaurantToken, 0, false
                        )
                    }
                }

                override fun onPhotoClicked(bundle: Bundle) {
                    // The tap is tracked before the bundle is forwarded to
                    // domainInteraction.onRestoreState.
                    TrackingHelper.sendJumboEvent(
                        "image_viewer",
                        "shopfront", eventName = "tapped_banner_image"
                    )
                    domainInteraction?.onRestoreState(bundle)
                }

                override fun getCarouselVideoInteraction(): VideoInteractionListener = RestaurantVideoInteraction(this@RestaurantCuratedViewModel)

                override fun onCurrentItemChanged(position: Int) {
                    return
                }
            })

        // Keeps a 3:2 width-to-height ratio from the screen width, e.g. a 1080 px wide screen
        // gives 720.
        carouselHeight = (ViewUtils.getScreenWidth() / 1.5f).toInt()
    }

    fun getPageScale(): Float = pageScale

    fun getCarouselHeight(): Int = carouselHeight

    /**
     * Looked up through interaction on each access, so it is null whenever interaction is null or
     * returns no details.
     */
    internal val domainInteraction: RestaurantViewContract?
        get() = interaction?.getRestaurantDetails()

    fun refreshOrLoadPage() {
        // A null interaction or domain data counts as offline, since only an explicit true loads
        // the restaurant.
        if (interaction?.getDomainData()?.isNetworkConnected() == true) {
            restaurantRepository.loadRestaurant()

        } else {
            // Offline, the title is cleared and a property change is notified instead of loading.
            viewModelInteraction.showTitle("")
            notifyPropertyChanged(171)
        }
    }

    /**
     * Recurses into a nested "Init" bundle after reading the outer one, so an inner "res_id" wins:
     * outer 5 with Init 7 leaves restaurantId at 7. A missing key leaves the previous value
     * untouched.
     */
    private fun parseBundle(bundle: Bundle?) {
        if (bundle == null) return
        if (bundle["res_id"] != null) {
            restaurantId = bundle.getInt("res_id")
        }
        // A nested "Init" bundle is parsed the same way
        if (bundle["Init"] is Bundle) {
            parseBundle(bundle["Init"] as Bundle)
        }
    }

    /**
     * Appends one section's rows to itemList in a fixed order: header, then items, then the
     * footer's top separator and footer button. Header and footer button both get base tracking
     * data copied from their source model before being added; any renderer that returns null is
     * left out.
     */
    private fun addSectionItems(
        sectionData: RestaurantSectionModel,
        itemList: ArrayList<UniversalRvData>,
        sections: List<RestaurantSectionModel?>
    ) {

        sectionData.let {
            val sectionHeader = it.header
            val sectionFooter = it.footer
            // Add section header
            sectionHeader?.let { it ->
                val dataItem =
                    RestaurantSectionItemsCurator.createSectionHeaderRenderer(it, sectionData)
                dataItem?.apply {
                    extractAndSaveBaseTrackingData(it)
                    itemList.add(this)
                }
            }

            // Add section items
            it.sectionItems?.let { sectionItems ->

                val maxCount = it.sectionItemCount ?: Integer.MIN_VALUE
                // A null sectionItemCount maps to Integer.MIN_VALUE, which disables the cap; null
                // items and items without a type are skipped without stopping the loop.
                sectionItems.forEachIndexed { index, item ->
                    when {
                        index > maxCount && maxCount != Integer.MIN_VALUE -> return@forEachIndexed
                        item == null -> return@forEachIndexed
                        item.type == null -> return@forEachIndexed
                    }

                    // item.type!! is guarded by the null-type check just above.
                    RestaurantSectionRendererFactory.createRendererData(
                        item.type!!,
                        item,
                        restaurantRepository.metaDataHolder,
                        restaurantRepository.restaurant,
                        sectionData,
                        itemList,
                        sections,
                        "CURATION_SOURCE_RESTAURANT",
                        null
                    )
                        ?.let { dataItem ->
                            itemList.add(dataItem)
                        }
                }
            }

            // Add footers separator and footers
            sectionFooter?.let { resFooterData ->
                val separatorData =
                    resFooterData.snippetConfig?.topSeparator?.snippetConfigSeparatorType
                // The separator row, when configured, goes before the footer button.
                separatorData?.let { separator -> itemList.add(separator) }
                val footerButton =
                    RestaurantSectionItemsCurator.createFooterButton(
                        resFooterData.button,
                        sectionData.sectionType,
                        sectionHeader?.title?.text,
                        ResourceHelper.getColor(R.color.sushi_color_light_red)
                    )
                footerButton?.apply {
                    resFooterData.button?.let { extractAndSaveBaseTrackingData(it) }
                    itemList.add(this)
                }
            }
        }
    }

    /**
     * Undoes the three registrations made in init, so UploadManager and AddressAndBookmarkManager
     * stop holding this view model's listeners.
     */
    override fun onDestroy() {
        UploadManager.unregisterListener(uploadListener ?: UploadStatusHandler(this).also { uploadListener = it })
        actionReceiver?.let { UploadManager.unregisterListener(it) }
        AddressAndBookmarkManager.removeListener(homeOrderingListener)
    }

    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: String,
        extraData: Any?,
        sourceId: String
    ) {
        // Each call posts a new UpdateBookmarkState, even when the bookmark state is unchanged.
        bookmarkStateLiveData.value = BookmarkState.UpdateBookmarkState(
            isBookmarked,
            resId,
            extraData, sourceId
        )
    }

    override fun onPhotoId(photoId: String?) {
    }

    /**
     * Opens media selection for a photo upload to this restaurant; the result comes back under
     * request code 2331.
     */
    fun openAddPhoto() {
        val bundle = Bundle()
        bundle.putInt("res_id", restaurantId)
        // res_name is null when the restaurant has not been loaded yet; nothing opens if
        // domainInteraction is null.
        bundle.putString("res_name", restaurantRepository.restaurant?.metaData?.name)
        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
        domainInteraction?.openSelectMedia(bundle)
    }

}
