/*
 * Drives a restaurant editorial review screen laid out as a two-column grid. On creation it
 * registers with the repository and starts a fetch. refreshItems then turns the loaded review into
 * one flat list: a spacer, section headers, descriptions, videos, carousels, photo grids, merchant
 * reject/accept buttons, action buttons and a footer, with a background color for each section's
 * item range. A scroll listener adds up vertical offset to fade the header and to show the CTA row
 * once the header has scrolled away, keeping that state in showCtaButtons. Loading and error
 * states go to the progress overlay, or to an overlay item inside the list while a review is
 * pending. Merchant answers go through host dialogs and are posted with Retrofit, and taps, video
 * events and page time from onDismiss onward are sent to analytics.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.newRestaurant.editorialReview.adapter.EditorialReviewAdapter
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialDescriptionData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialImagesData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSectionHeaderData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSectionHeaderSubtitleData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSpacingData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewSection
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.application.zomato.newRestaurant.editorialReview.model.repository.EditorialReviewRepository
import com.application.zomato.newRestaurant.editorialReview.model.network.EditorialReviewApi
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialReviewVideoVH
import com.application.zomato.upload.EditorialReviewCallback
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.profile.model.FeedNitroOverlayData
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.ui.android.buttons.viewModel.ButtonViewModel
import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.nitro.imagecard.NitroActionListener
import com.zomato.ui.android.nitro.imagecard.NitroImageCardData
import com.zomato.ui.android.nitro.imagecard.NitroVideoListener
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData2
import com.zomato.ui.atomiclib.data.interfaces.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * Acts as the single listener for the adapter, view holders, header, footer, overlay and video
 * callbacks it implements, so their events end here and are passed on to Interaction or to
 * analytics. Both constructor arguments are kept in the public repository and interaction vars.
 */
class EditorialReviewViewModel(editorialReviewRepository: EditorialReviewRepository, vmInteraction: EditorialReviewViewModel.Interaction) : RecyclerOverlayViewModel<EditorialReviewAdapter>(), EditorialReviewRepository.EditorialReviewView, DeprecatedInteractions, BaseNitroOverlay.OverlayClickInterface<NitroOverlayData>, EditorialButtonViewModel.EditorialButtonInteractor, NitroVideoListener, NitroActionListener, EditorialReviewVideoVH.VideoTrackingListener, FooterViewModel.ActionListener, ButtonViewModel.ButtonItemListener, EditorialReviewHeaderViewModel.Interactor, EditorialReviewViewModel2.PageSelectionListener {

    /**
     * refreshItems rebuilds this list only when the review has actions, so a review without
     * actions leaves the list from an earlier refresh in place. getPrimaryButton and
     * getSecondaryButton read its first two entries.
     */
    private var actionButtons: ArrayList<ButtonData2>? = null
    /**
     * Column count of the grid. Items that are not SpanSizeProvider, carousel cards and
     * single-photo grid rows use this width, while photos in longer grid rows use 1.
     */
    private val spanCount = 2
    /**
     * Becomes true when the header scrolls past or onStateChanged reports the CTA visible, and
     * false through hideCTAButtons. Reads and writes go straight to showCtaButtons.
     */
    var ctaButtonsHidden: Boolean
        get() = showCtaButtons
        set(value) {
            showCtaButtons = value
        }

    /** The flag behind [ctaButtonsHidden], read by the bound CTA row. */
    @JvmField
    var showCtaButtons: Boolean = false
    /**
     * -1 means page timing has not started. onDismiss starts it, and page-away and page-end
     * tracking fire only once it is positive.
     */
    private var pageStartTime = -1L
    /**
     * Never reset, so the page-end event is sent at most once per view model instance.
     */
    private var pageEndTracked = false

    /**
     * Built from the page side spacing, two macro spacings and a micro spacing. refreshItems gives
     * it the new section color ranges before each list replacement.
     */
    private var itemDecoration = EditorialItemDecoration(
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro))

    /**
     * Built with this view model as its interactor. refreshItems fills in the header data and
     * whether a product image URL is present.
     */
    var headerViewModel: EditorialReviewHeaderViewModel = EditorialReviewHeaderViewModel(this)
        private set
    /**
     * The in-list overlay state. onError and onRefresh write its type and push it to the adapter
     * only while a pending review is shown; otherwise they use the progress overlay.
     */
    var overlayData: FeedNitroOverlayData
        get() = nitroOverlayData
        set(value) {
            nitroOverlayData = value
        }

    /** The overlay state behind [overlayData], read by the bound overlay. */
    @JvmField
    var nitroOverlayData: FeedNitroOverlayData = FeedNitroOverlayData()

    /**
     * Header distance in pixels, -1 until first computed in refreshItems or on the first scroll.
     * Once set it is never recomputed, so a later header with a different height multiplier keeps
     * the first value.
     */
    private var headerOffset = -1
    /**
     * Sum of vertical scroll deltas since the last bind, used as the distance scrolled from the
     * top.
     */
    private var scrollOffset: Int = 0
    /**
     * Keeps the decoration and scroll listener from being added a second time when bind runs again
     * on this view model.
     */
    private var scrollListenerAdded = false
    /**
     * Holds the last onStateChanged value. While it is false, scrolling past the header does not
     * show the CTA row.
     */
    private var ctaAvailable = true

    var repository: EditorialReviewRepository = editorialReviewRepository
    var interaction: EditorialReviewViewModel.Interaction = vmInteraction

    /**
     * When the user last came back from a restaurant visit or a table reservation; set by the
     * screen.
     */
    var lastReturnTimestamp: Long = 0L

    /**
     * Registers as the repository listener before fetching, so the result callbacks reach this
     * instance. The overlay's refresh click runs the same fetch again, if the overlay already
     * exists.
     */
    init {
        editorialReviewRepository.listener = this
        editorialReviewRepository.fetchEditorialReview()
        progressOverlay?.setNcvRefreshClickListener { repository.fetchEditorialReview() }
    }

    override fun createAdapter2(): EditorialReviewAdapter {
        return EditorialReviewAdapter(this, interaction)
    }

    /**
     * Each span lookup reads the adapter item at that position. A SpanSizeProvider reports its own
     * width, and anything else returns spanCount, 2, and fills a whole row.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data = (createAdapter() as EditorialReviewAdapter).items[position]
                return if (data is SpanSizeProvider) {
                    data.getSpanSize()
                } else spanCount
            }
        })
        return gridLayoutManager
    }


    /**
     * Action 0 maps to REJECT and 1 to ACCEPT. Any other value maps to nothing and only resets the
     * overlay to type 0 on white. ACCEPT shows the host dialog only when some section has accept
     * dialog data, and REJECT calls onRejected with no dialog.
     */
    override fun showMerchantAction(action: Int) {
        progressOverlay?.overlayType = 0
        progressOverlay?.backgroundColor = ResourceHelper.getColor(R.color.color_white)
        setProgressOverlay(progressOverlay)
        var buttonType: EditorialButtonData.EditorialButtonType? = null
        when (action) {
            0 -> buttonType = EditorialButtonData.EditorialButtonType.REJECT
            1 -> buttonType = EditorialButtonData.EditorialButtonType.ACCEPT
        }
        // Takes the accept dialog data of the first section that has any. The result is null when
        // there are no sections or none has it.
        val onclick = repository.editorialReview?.sections?.let {
            for (section in it) {
                if (section.merchantSection != null && section.merchantSection!!.acceptButtonDialogData != null) {
                    return@let section.merchantSection!!.acceptButtonDialogData
                }
            }
            null
        }
        if (buttonType === EditorialButtonData.EditorialButtonType.ACCEPT && onclick != null) {
            interaction.showDialog(buttonType, onclick)
        } else if (buttonType === EditorialButtonData.EditorialButtonType.REJECT) {
            interaction.onRejected()
        }
    }

    /**
     * Adds the section-color decoration and the header scroll listener only the first time. When
     * the view is a video Container it sets the cache manager and player selector, and it resets
     * scrollOffset on every call.
     */
    override fun bind(view: RecyclerView) {
        super.bind(view)
        if (!scrollListenerAdded) {
            view.addItemDecoration(itemDecoration)
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // An offset left negative by the previous event is reset to 0 before the new
                    // delta is added. The new sum can still be negative for this event, and
                    // clampedOffset covers that case.
                    if (scrollOffset < 0) {
                        scrollOffset = 0
                    }
                    scrollOffset += dy
                    // Header distance is screen width times the header's image height multiplier
                    // (1 when absent), minus toolbar and status bar heights. Example: width 1080
                    // and multiplier 0.75 give 810; subtracting toolbar 168 plus status bar 72
                    // gives 570.
                    if (headerOffset == -1) {
                        headerOffset = (ViewUtils.getScreenWidth() * (repository.editorialReview?.header?.imageHeightMultiplier
                                ?: 1f)).toInt() - (interaction.getToolbarHeight() + interaction.getStatusBarHeight())
                    }
                    // Fades the header linearly and floors the result at 0. With headerOffset 570,
                    // an offset of 285 gives alpha 0.5, and any offset of 570 or more gives 0.
                    var parentAlpha = 1 - scrollOffset.toFloat () / headerOffset
                    parentAlpha = if (parentAlpha < 0) 0f else parentAlpha
                    interaction.setHeaderAlpha(parentAlpha)
                    val clampedOffset = if (scrollOffset >= 0) scrollOffset else 0
                    // While the offset is below the header distance, both header callbacks get the
                    // clamped offset, and a shown CTA row is hidden through the host. Past it, the
                    // row is shown once, and only if onStateChanged last reported it available.
                    if (clampedOffset < headerOffset) {
                        interaction.onHeaderScroll(clampedOffset)
                        interaction.onHeaderScrolled(clampedOffset)
                        if (ctaButtonsHidden) {
                            hideCTAButtons(true)
                        }
                    } else if (ctaAvailable && !ctaButtonsHidden) {
                        ctaButtonsHidden = true
                        interaction.showCtaButtons()
                        // The same id 86 is notified at every change of the CTA flag in this
                        // class.
                        notifyPropertyChanged(86)
                    }
                }
            })
            scrollListenerAdded = true
        }

        (view as? Container)?.let{
            it.setCacheManager(DefaultCacheManager)
            it.setPlayerSelector(PlayerSelector.maxAreaSelector)
        }
        // The offset restarts at 0 on every bind, so header fade and CTA decisions count from this
        // bind.
        scrollOffset = 0
    }

    /**
     * Rebuilds the whole list from repository.editorialReview and replaces the adapter items at
     * once. With no review or no sections the list becomes empty. Each call also reapplies the
     * header data and may show the header popup. onDismiss and onCancel call it.
     */
    fun refreshItems() {
        // Without a pending review the progress overlay gets type 0. With one, a
        // FeedNitroOverlayData item at the end of the adapter list is removed instead.
        if (repository.editorialReview == null || !repository.isReviewPending) {
            progressOverlay?.let {
                overlay ->
                overlay.overlayType = 0
                setProgressOverlay(overlay)
            }
        } else {
            val adapter = createAdapter() as EditorialReviewAdapter
            synchronized(adapter) {
                var lastPosition = 0
                var currentData: Any? = null
                // Only the last item is checked, so an overlay item anywhere else stays.
                if (!ListUtils.isNullOrEmpty(adapter.items)) {
                    lastPosition = adapter.items.size - 1
                    currentData = adapter.items[lastPosition]
                }
                if (currentData is FeedNitroOverlayData) {
                    adapter.items.removeAt(lastPosition)
                    adapter.notifyItemRemoved(lastPosition)
                }
            }
        }
        val editorialReview = repository.editorialReview
        val items = ArrayList<Any>()
        val colorsByRangeMap = HashMap<IntRange, Int>()
        if (editorialReview != null && editorialReview.sections != null) {
            if (editorialReview.header != null) {
                editorialReview.header?.isFromRestaurantPage = repository.fromRestaurantPage
                headerViewModel.header = editorialReview.header
                headerViewModel.hasProductImage = !TextUtils.isEmpty(editorialReview.header?.productImageUrl)
                headerViewModel.notifyChange()
            }
            // Uses the same formula as the scroll listener. Computing it here means the leading
            // EditorialSpacingData gets the header height before any scroll has happened.
            if (headerOffset == -1) {
                headerOffset = (ViewUtils.getScreenWidth() * (editorialReview.header?.imageHeightMultiplier
                        ?: 1f)).toInt() - (interaction.getToolbarHeight() + interaction.getStatusBarHeight())
            }
            items.add(EditorialSpacingData(headerOffset))
            var titleAdded = false
            for (section: EditorialReviewSection in editorialReview.sections!!) {
                // Records where this section starts, so all of its items share one background
                // color range when the section is done.
                val sectionStart = items.size

                if (!TextUtils.isEmpty(section.sectionHeader?.title)) {

                    // A title with no subtitle and no image becomes a plain
                    // EditorialSectionHeaderData, with its color parsed over a black default. A
                    // subtitle or an image makes the section header object itself the list item.
                    if(TextUtils.isEmpty(section.sectionHeader?.subtitle)) {
                        if (TextUtils.isEmpty(section.sectionHeader?.imageUrl)) {
                            items.add(EditorialSectionHeaderData(section.sectionHeader!!.title!!,
                                    AppNavigator.parseColor(ResourceHelper.getColor(R.color.color_black), section.sectionHeader?.titleTextColor)))
                        } else {
                            items.add(section.sectionHeader!!)
                        }
                    } else {
                        items.add(section.sectionHeader!!)
                    }


                    // The review header's subtitle is added once, right after the first section
                    // that has a title. Later titled sections get none.
                    if(!titleAdded) {
                        titleAdded = true
                        val subtitle = editorialReview.header?.subtitle
                        if (subtitle != null && subtitle.isNotEmpty()) {
                            items.add(EditorialSectionHeaderSubtitleData(subtitle))
                        }
                    }
                }

                if (!TextUtils.isEmpty(section.description)) {
                    items.add(EditorialDescriptionData(section.description!!, section.descriptionTruncationLength,
                            section.descriptionTruncationActionText))
                }
                // Each video is wrapped with the restaurant id, and cached frames for these URLs
                // are evicted. Videos without a URL are left out of the eviction list.
                if (!ListUtils.isNullOrEmpty(section.videos)) {
                    section.videos?.let { videos ->
                        items.addAll(videos.map { video -> EditorialReviewVideo(video, repository.resId) })
                        VideoFrameCache.instance.evictFrames(ArrayList<String>().apply {
                            for (video: NetworkVideoData in videos) {
                                video.url?.let { add(it) }
                            }
                        })
                    }
                }
                // A carousel becomes a single list item holding one card per photo, each card
                // given the full span count.
                if (!ListUtils.isNullOrEmpty(section.carousel)) {
                    items.add(EditorialImagesData(ArrayList<NitroImageCardData>(section.carousel?.size
                            ?: 0).apply {
                        for (carosuel in section.carousel!!) {
                            add(NitroImageCardData(carosuel, carosuel.captionTextColor, carosuel.captionBgColor, spanCount))
                        }
                    }))
                }

                // Each grid row's photos are added as separate items. A lone photo spans both
                // columns and photos in any longer row span one each, so in a row of three, two
                // share a line and the third wraps.
                if (!ListUtils.isNullOrEmpty(section.imageGrid)) {
                    section.imageGrid!!.forEach { row ->
                        val span = if (row.size != 1) 1 else spanCount
                        row.forEach {
                            items.add(NitroImageCardData(it, it.captionTextColor, it.captionBgColor, span))
                        }
                    }
                }

                // A merchant section ends with an optional warning text, then both REJECT and
                // ACCEPT buttons. The buttons are added even when their texts are null.
                if (section.merchantSection != null) {

                    val merchantSection = section.merchantSection
                    if (!TextUtils.isEmpty(merchantSection?.warningText)) {
                        items.add(ItemResTextData(merchantSection?.warningText.orEmpty(), 24, 1, 0, 0, 0))
                    }

                    items.add(EditorialButtonData(EditorialButtonData.EditorialButtonType.REJECT, merchantSection?.rejectButtonText))
                    items.add(EditorialButtonData(EditorialButtonData.EditorialButtonType.ACCEPT, merchantSection?.acceptButtonText))
                }

                // A section that added nothing gives an empty range such as 5..4. Empty sections
                // at the same index share that key, and the color from the last of them is kept.
                val sectionEnd = items.size - 1

                colorsByRangeMap[IntRange(sectionStart, sectionEnd)] = AppNavigator.parseColor(ResourceHelper.getColor(R.color.color_white), section.bgColor)
            }
            // Actions become ButtonData2 items appended at the end of the list, and the same
            // objects back getPrimaryButton and getSecondaryButton.
            if (!ListUtils.isNullOrEmpty(editorialReview.actions)) {
                actionButtons = ArrayList()
                editorialReview.actions!!.apply {
                    val actionsCount = size
                    for((index, action) in withIndex()){
                        // The last button gets location color 2 only when its index is even. Three
                        // actions therefore get 1, 1, 2, and two actions get 1, 1.
                        val actionLocationColor = if(index == actionsCount - 1 && index%2 == 0) 2 else 1
                        actionButtons!!.add(ButtonData2(action.buttonText, action.buttonSubtext, action.actionType, 2,
                                true, false, action.buttonDeeplink, actionLocationColor))
                    }
                }
                items.addAll(actionButtons!!)
            }

            // The review is non-null at this point, so the footer is added exactly when the review
            // is not pending.
            if (!(repository.editorialReview != null && repository.isReviewPending)) {
                items.add(FooterData(repository.editorialReview?.footerText, repository.editorialReview?.credits?.link,
                        repository.editorialReview?.credits?.text))
            }
        }


        // The color ranges are set before replaceItems so the decoration matches the new item
        // positions.
        itemDecoration.colorsByRange = colorsByRangeMap
        (createAdapter() as EditorialReviewAdapter).replaceItems(items as List<com.zomato.android.zcommons.recyclerview.RecyclerItem>)
        notifyPropertyChanged(233)

        // The popup is requested on every refresh where both its description and action text are
        // non-empty, not only the first one.
        val popup = editorialReview?.header?.popup
        val desc = popup?.description
        val action = popup?.actionText

        if(!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(action)){
            interaction.showPopup(desc!!, action!!)
        }

    }

    /**
     * Shows overlay type 2 on half-transparent white and notifies upload listeners with code 9003
     * and the button value. It then posts that value for repository.resId, and
     * EditorialReviewCallback gets the repository listener read at this moment.
     */
    fun submitResponse(buttonType: EditorialButtonData.EditorialButtonType) {
        progressOverlay?.overlayType = 2
        progressOverlay?.backgroundColor = ResourceHelper.getColor(R.color.color_white_alpha_fifty)
        setProgressOverlay(progressOverlay)
        val value = buttonType.value
        val resId = repository.resId
        val listener = repository.listener
        UploadManager.notifyListenersProgress(9003, value, "", null)
        RetrofitHelper.createRetrofitService(EditorialReviewApi::class.java, "Zomato")
                .postEditorialReviewAction(resId, value, NetworkUtils.getLocaleParams())
                .enqueue(EditorialReviewCallback(listener, value))
    }

    /**
     * Resets the overlay to type 0 on white and reports the generic error text through the host.
     */
    override fun showReviewContent() {
        progressOverlay?.overlayType = 0
        progressOverlay?.backgroundColor = ResourceHelper.getColor(R.color.color_white)
        setProgressOverlay(progressOverlay)
        interaction.showErrorMessage(ResourceHelper.getString(R.string.something_went_wrong_generic))
    }


    override fun videoPlaybackEnded(): Boolean {
        return true;
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
    }

    /**
     * ncvType is 1 when the host enables retry, else 0. Without a pending review the progress
     * overlay switches to type 1 with a blank tracking message. With one, only the in-list overlay
     * data changes and is passed to the adapter.
     */
    override fun onError(errorCode: String?) {
        val ncvType = if (interaction.isNcvRetryEnabled()) 1 else 0
        if (repository.editorialReview == null || !repository.isReviewPending) {
            progressOverlay?.overlayType = 1
            progressOverlay?.ncvType = ncvType
            progressOverlay?.noContentViewData?.trackingErrorMessage = ""
            setProgressOverlay(progressOverlay)
        } else {
            overlayData.overlayType = 1
            overlayData.ncvType = ncvType
            (createAdapter() as EditorialReviewAdapter).updateOverlayData(overlayData)
        }
    }

    /**
     * Every overlay click refetches, whatever data is passed.
     */
    override fun onOverlayClick(data: NitroOverlayData?) {
        repository.fetchEditorialReview()
    }

    /**
     * Same split as onError: type 2 goes to the progress overlay when no review is pending, and to
     * the in-list overlay data otherwise.
     */
    override fun onRefresh() {
        if (repository.editorialReview == null || !repository.isReviewPending) {
            progressOverlay?.overlayType = 2
            setProgressOverlay(progressOverlay)
        } else {
            overlayData.overlayType = 2
            (createAdapter() as EditorialReviewAdapter).updateOverlayData(overlayData)
        }
    }

    /**
     * Returns a scroll listener that sends the page-end event. The cast works with the
     * GridLayoutManager from createLayoutManager, since it extends LinearLayoutManager.
     */
    override fun createItemDecoration(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                val visibleItemCount: Int = lm.childCount
                val totalItemCount: Int = lm.itemCount
                // Fires when the visible range reaches the last item, for example first visible 10
                // plus 5 children against 15 items. It fires only once, and only after onDismiss
                // has started page timing.
                if(!pageEndTracked && pageStartTime > 0 && firstVisibleItem + visibleItemCount >= totalItemCount){
                    pageEndTracked = true
                    SneakPeekTracker.trackEvent("sneak_peek_detail_page_end", repository.resId.toString(), "", if(repository.fromRestaurantPage) "restaurant" else "homepage")
                }
            }
        }
    }

    /**
     * Null or empty URLs are ignored.
     */
    override fun onFooterAction(url: String?) {
        if(TextUtils.isEmpty(url)){
            return
        }
        interaction.openUrl(url!!)
    }

    /**
     * Finds the tapped photo by id across sections. The index counts photos row by row within each
     * section and restarts for every section. The viewer gets that section's grid flattened in the
     * same order: rows [a] and [b, c] with c tapped give index 2 and the list [a, b, c]. The first
     * match ends the search.
     */
    override fun onGridPhotoClicked(zPhotoDetails: ZPhotoDetails) {
        repository.editorialReview?.sections?.forEach { section ->
            var index = -1
            section.imageGrid?.forEach { row ->
                for (photo in row) {
                    index++
                    if (photo.id == zPhotoDetails.id) {
                        val gridArray = ArrayList<ZPhotoDetails>()
                        section.imageGrid!!.forEach {
                            gridArray.addAll(it)
                        }
                        interaction.openPhotoViewer(repository.resId, index, gridArray, "grid")
                        AnalyticsEvent2.Builder()
                                .setScreenName("sneak_peek_detail_page")
                                .setAction("photo_viewed")
                                .setLabel("tapped_photo")
                                .setPageId("restaurant")
                                .setPageUniqueId(repository.resId.toString())
                                .setEventTag("button_tap")
                                .setT4(index.toString())
                                .track()
                        return
                    }
                }
            }
        }
    }

    /**
     * Passes the position and list through unchanged, with the same analytics event as a grid tap
     * but carousel as the viewer source.
     */
    override fun onCarouselPhotoClicked(position: Int, carousel: ArrayList<ZPhotoDetails>) {
        interaction.openPhotoViewer(repository.resId, position, carousel, "carousel")
        AnalyticsEvent2.Builder()
                .setScreenName("sneak_peek_detail_page")
                .setAction("photo_viewed")
                .setLabel("tapped_photo")
                .setPageId("restaurant")
                .setPageUniqueId(repository.resId.toString())
                .setEventTag("button_tap")
                .setT4(position.toString())
                .track()
    }

    override fun onCancel() {
        refreshItems()
    }

    /**
     * ACCEPT submits at once. REJECT goes through the reject dialog of the first section that has
     * one, and does nothing when none has one.
     */
    override fun onButtonClicked(buttonType: EditorialButtonData.EditorialButtonType) {
        if (buttonType === EditorialButtonData.EditorialButtonType.ACCEPT) {
            submitResponse(buttonType)
        } else if (buttonType === EditorialButtonData.EditorialButtonType.REJECT) {
            val onclick = repository.editorialReview?.sections?.let {
                for (section in it) {
                    if (section.merchantSection != null && section.merchantSection!!.rejectButtonDialog != null) {
                        return@let section.merchantSection!!.rejectButtonDialog
                    }
                }
                null
            }
            if (onclick != null) {
                interaction.showDialog(buttonType, onclick)
            }
        }
    }

    /**
     * Page timing restarts on each dismiss, so later page-away times count from the latest
     * dismiss.
     */
    override fun onDismiss() {
        refreshItems()
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * Dispatches on action type. table_booking needs the repository restaurant, order needs both
     * the restaurant and a deeplink, and any other type needs a deeplink. When that data is
     * missing the tap does nothing.
     */
    override fun onButtonTapped(button: ButtonData2) {
        when(button.actionType){
            "table_booking" -> {
                val restaurant: RestaurantCompact = repository.restaurant ?: return
                interaction.setRestaurant(restaurant)
                interaction.setRestaurantForBooking(restaurant)
                val resId = restaurant.id
                AnalyticsEvent2.Builder()
                        .setScreenName("sneak_peek_detail_page")
                        .setAction("book_a_table")
                        .setLabel("book_a_table_button_tapped")
                        .setPageId("restaurant")
                        .setPageUniqueId(resId.toString())
                        .setEventTag("button_tap")
                        .track()
                // Page-away time is sent only after onDismiss has set pageStartTime.
                if(pageStartTime > 0) {
                    val timeSpent = System.currentTimeMillis() - pageStartTime
                    SneakPeekTracker.trackDetailPageAway(repository.resId, timeSpent, repository.fromRestaurantPage)
                }
            }
            "order" -> {
                val restaurant: RestaurantCompact = repository.restaurant ?: return
                if (TextUtils.isEmpty(button.deeplink)) {
                    return
                }
                interaction.openOrder(restaurant)
                interaction.openDeepLink(button.deeplink!!)
            }
            else -> {
                if (TextUtils.isEmpty(button.deeplink)) {
                    return
                }
                interaction.openDeepLink(button.deeplink!!)
            }
        }
    }

    /** A tap on a bound action button; handled as [onButtonTapped]. */
    fun onButtonClicked(button: ButtonData2) {
        onButtonTapped(button)
    }

    /**
     * When visible, the CTA flag is set without calling showCtaButtons. When hidden, a set flag is
     * cleared at once instead of through the host.
     */
    override fun onStateChanged(isVisible: Boolean) {
        ctaAvailable = isVisible
        if(isVisible) {
            if(!ctaButtonsHidden) {
                ctaButtonsHidden = true
                notifyPropertyChanged(86)
            }
        } else if (ctaButtonsHidden) hideCTAButtons(false)
    }

    // Clears the CTA state, either right away or through the host once it hides the buttons
    private fun hideCTAButtons(throughHost: Boolean) {
        // When handed to the host, the flag stays true until the host runs this lambda. Until
        // then, each scroll event below the header distance asks the host again.
        val hideButtons = {
            ctaButtonsHidden = false
            notifyPropertyChanged(86)
        }
        if (throughHost) interaction.runOnCtaHide(hideButtons) else hideButtons()
    }

    /**
     * Tracks an inline photo view with the selected pager position as T4.
     */
    override fun onPageSelected(position: Int) {
        AnalyticsEvent2.Builder()
                .setScreenName("sneak_peek_detail_page")
                .setAction("photo_viewed_inline")
                .setLabel("tapped_photo")
                .setPageId("restaurant")
                .setPageUniqueId(repository.resId.toString())
                .setEventTag("button_tap")
                .setT4(position.toString())
                .track()
    }

    /**
     * Reports the visit to the host and tracks the tap. If page timing has started, it also sends
     * the time spent so far.
     */
    override fun onHeaderActionClicked() {
        interaction.trackRestaurantVisit(repository.resId)
        AnalyticsEvent2.Builder()
                .setScreenName("sneak_peek_detail_page")
                .setAction("visited_restaurant_page")
                .setLabel("tapped_restaurant")
                .setPageId("restaurant")
                .setPageUniqueId(repository.resId.toString())
                .setEventTag("button_tap")
                .track()
        if(pageStartTime > 0) {
            val timeSpent = System.currentTimeMillis() - pageStartTime
            SneakPeekTracker.trackDetailPageAway(repository.resId, timeSpent, repository.fromRestaurantPage)
        }
    }

    /**
     * Hands full screen to the host and tracks the screen mode change with the video URL, or an
     * empty string when there is none.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        interaction.onFullScreenClicked(baseVideoData, playbackInfo)
        SneakPeekTracker.trackScreenMode(repository.resId, 2, baseVideoData.url
                ?: "")
    }

    /**
     * The resId argument, floored at 0, is sent in the play-time position, while the restaurant id
     * comes from the repository. A negative viewCount is sent as an empty string, and automatic
     * and manual plays use different tracker calls.
     */
    override fun trackPlay(videoData: BaseVideoData, resId: Long, viewCount: Long, isAutomatic: Boolean, isMuted: Boolean) {
        val url = videoData.url ?: ""
        val playTime = if (resId < 0) 0L else resId
        val viewCountText = if (viewCount >= 0) viewCount.toString() else ""
        if (isAutomatic) {
            SneakPeekTracker.trackAutoPlay(2, repository.resId, url, playTime, isMuted, viewCountText)
        } else {
            SneakPeekTracker.trackManualPlay(2, repository.resId, url, playTime, isMuted, viewCountText, false)
        }
    }

    /**
     * Same argument handling as trackPlay, sent to the pause events.
     */
    override fun trackPause(videoData: BaseVideoData, resId: Long, viewCount: Long, isAutomatic: Boolean, isMuted: Boolean) {
        val url = videoData.url ?: ""
        val playTime = if (resId < 0) 0L else resId
        val viewCountText = if (viewCount >= 0) viewCount.toString() else ""
        if (isAutomatic) {
            SneakPeekTracker.trackAutoPause(2, repository.resId, url, playTime, isMuted, viewCountText)
        } else {
            SneakPeekTracker.trackManualPause(2, repository.resId, url, playTime, isMuted, viewCountText, false)
        }
    }

    override fun trackError(baseVideoData: BaseVideoData) {
        SneakPeekTracker.trackError(repository.resId, 2, baseVideoData.url
                ?: "")
    }

    override fun trackSoundToggle(baseVideoData: BaseVideoData, mute: Boolean, visibilitySeconds: Long) {
        SneakPeekTracker.trackSound(repository.resId, baseVideoData.url
                ?: "", 2, false, mute, visibilitySeconds)
    }

    override fun trackVideoLag(data: BaseVideoData, videoId: Long, resolution: String) {
        SneakPeekTracker.trackLag(repository.resId, 2, videoId, data.url ?: "", resolution)
    }

    /**
     * First built action button, or null when none exist.
     */
    fun getPrimaryButton(): ButtonData2? {
        return if(ListUtils.isNullOrEmpty(actionButtons)) null else actionButtons!![0]
    }

    /**
     * Second built action button, or null when fewer than two exist.
     */
    fun getSecondaryButton(): ButtonData2? {
        return if(actionButtons != null && actionButtons!!.size > 1) actionButtons!![1] else null
    }

    /**
     * Sends page-away time if timing has started. This can come after an earlier page-away send
     * from a header or booking tap.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(pageStartTime > 0) {
            val timeSpent = System.currentTimeMillis() - pageStartTime
            SneakPeekTracker.trackDetailPageAway(repository.resId, timeSpent, repository.fromRestaurantPage)
        }
    }

    /**
     * Host callbacks. getStatusBarHeight and getToolbarHeight feed the header distance, and
     * onHeaderScroll and onHeaderScrolled both receive the same clamped offset in each scroll
     * event.
     */
    interface Interaction: StickyContainerInfoProvider {
        fun showMessage(message: String)

        /** Shares the text; [showMessage] opens the share chooser for it. */
        fun shareText(text: String) {
            showMessage(text)
        }
        fun isNcvRetryEnabled(): Boolean
        fun getStatusBarHeight(): Int
        fun getToolbarHeight(): Int
        fun onHeaderScroll(offset: Int)
        fun setHeaderAlpha(alpha: Float)
        fun openOrder(restaurant: RestaurantCompact)
        fun setRestaurant(restaurant: RestaurantCompact)
        fun openDeepLink(deepLink: String)
        fun onRejected()
        fun onHeaderScrolled(offset: Int)
        fun openUrl(url: String)
        fun showCtaButtons()
        fun showPopup(description: String, actionText: String)
        fun showDialog(buttonType: EditorialButtonData.EditorialButtonType, response: MerchantSection.DialogData)
        fun showErrorMessage(message: String)
        fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo?)
        fun openPhotoViewer(resId: Int, startIndex: Int, photos: ArrayList<ZPhotoDetails>, referringSource: String)
        fun trackRestaurantVisit(resId: Int)
        fun setRestaurantForBooking(restaurant: RestaurantCompact)
        /**
         * Receives the lambda that clears the CTA flag. Nothing changes until the host invokes it.
         */
        fun runOnCtaHide(onCtaHide: () -> Unit)
    }

}
