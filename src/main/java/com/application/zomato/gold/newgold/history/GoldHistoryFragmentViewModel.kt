/*
 * Loads pages of generic tab data for a list screen and acts as the snippet interaction provider
 * that the list's snippets call back into. fetch builds a form body from the repository's api
 * params and a start offset, then enqueues the request with a TabDataCallback built around that
 * same repository; getResponseStatusLD, getNextStartPoint and shouldfetchMoreData then read what
 * the repository holds. Bookmark results arrive through a listener registered with
 * AddressAndBookmarkManager in init and removed in onCleared. They are republished as one-shot
 * payloads on updateItemEvent, and shouldUpdateItem tests each list item against them. Most other
 * methods pass their arguments to snippetInteractionProvider unchanged, while the ExoPlayer
 * listener callbacks have empty bodies.
 */
package com.application.zomato.gold.newgold.history

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * Plays two roles: the screen's data-loading view model, and a BaseSnippetInteractionProvider that
 * can be handed to snippet renderers in place of the injected one. Besides the bookmark handler
 * and the update event, it keeps no state of its own. Paging decisions depend entirely on what is
 * stored in repo, and snippet behaviour depends entirely on snippetInteractionProvider. As a
 * BookmarkStateListener it turns bookmark outcomes into list update payloads.
 */
class GoldHistoryFragmentViewModel(
    private val repo: TabDataRepository,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider, BookmarkStateListener {

    /**
     * Built with this view model as its listener. The same instance is registered in init, removed
     * in onCleared and passed to BookmarkHelper on toggles, so registration and removal refer to
     * one object.
     */
    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter(this)
    /**
     * Mutable side of the update stream. Only updateRestaurantBookmarkState writes to it, and it
     * writes either a ToastPayload or a ToggleButtonPayload.
     */
    private val _updateItemEvent = SingleEventLiveData<Any>()
    /**
     * Exposed read-only and typed as Any, so observers must check the payload's type, as
     * shouldUpdateItem does, before using it.
     */
    val updateItemEvent: LiveData<Any> = _updateItemEvent

    init {
        // Registering at construction means bookmark results reported to the shared manager reach
        // this view model for its whole life. That lasts until onCleared removes this same
        // handler.
        AddressAndBookmarkManager.addListener(bookmarkUploadCallbackHandler)
    }

    /**
     * Restarts paging at offset 0. Nothing in this method clears repo.response first. Until the
     * new response is stored, shouldfetchMoreData and getNextStartPoint still answer from the
     * previous page.
     */
    fun refresh() {
        fetch(0)
    }

    /**
     * Sends one page request and returns at once, so the outcome goes to a new TabDataCallback
     * tied to repo rather than back to the caller. startPoint travels as the decimal text of the
     * "start" form field; for example, 20 is sent as "20". Requests are not de-duplicated, so two
     * calls with the same startPoint both go out.
     */
    fun fetch(startPoint: Int) {
        // repo.api is a holder whose own api property exposes fetchGenericTabData, hence the
        // double .api on the call below.
        val fetcher = repo.api
        // The repository's stored parameter string is sent as is under the api_params field; this
        // method neither parses nor changes it.
        val apiParams = repo.params
        // A new callback for each request, each built with the same repository. That repository is
        // where getNextStartPoint and getResponseStatusLD look for results.
        val callback = TabDataCallback(repo)
        // The map keys become the form field names. A HashMap keeps no insertion order, so the
        // body's field order is not fixed.
        val params = HashMap<String, String>()
        params["api_params"] = apiParams
        params["start"] = startPoint.toString()
        // toFormBuilder turns the map into a form body builder, and getLocaleParams supplies
        // locale values as a separate argument. enqueue hands the call off together with the
        // callback, which is why fetch has nothing to return.
        fetcher.api.fetchGenericTabData(OrderUtils.toFormBuilder(params).build(), NetworkUtils.getLocaleParams()).enqueue(callback)
    }

    /**
     * Gives the offset for the next page, read from the last stored response. A missing response
     * and a null nextStart both give 0, so 0 can mean either the first page or no known offset.
     * Example: nextStart 40 returns 40. nextStart -1 is returned unchanged, and
     * shouldfetchMoreData treats that value as the end.
     */
    fun getNextStartPoint(): Int {
        // Null-safe read. The response object or its nextStart may each be absent, and the elvis
        // operator below covers both cases with one default.
        val nextStart = repo.response?.nextStart
        return nextStart ?: 0
    }

    /**
     * Returns the repository's own event object rather than a wrapper, so anything that writes to
     * repo.resource is seen by observers of this return value.
     */
    fun getResponseStatusLD(): SingleEventLiveData<Resource<GenericTabResponse>> {
        return repo.resource
    }

    /**
     * Passes the toggle to BookmarkHelper with this view model and bookmarkUploadCallbackHandler.
     * The helper therefore receives both the interaction provider and the very listener that is
     * registered with AddressAndBookmarkManager.
     */
    fun handleToggleInteraction(data: ToggleButtonData, sourceId: String) {
        BookmarkHelper.onToggleClicked(data, sourceId, this, bookmarkUploadCallbackHandler)
    }

    /**
     * Runs when the owning scope is done with the view model. AddressAndBookmarkManager is reached
     * through its type, not through an instance this class owns. Without the removal, it would
     * keep holding the adapter, and through it this view model, after clearing. The override is
     * declared public, so code outside the class can call it directly.
     */
    public override fun onCleared() {
        // super.onCleared runs before the listener removal, so the ViewModel base clean-up
        // completes first.
        super.onCleared()
        AddressAndBookmarkManager.removeListener(bookmarkUploadCallbackHandler)
    }

    /**
     * Unlike the one-argument onPlaybackStateChanged further down, which has an empty body, this
     * form passes the background image, player view, video data, player and media source through
     * to the delegate. playbackState is forwarded as the raw Int.
     */
    override fun onPlaybackStateChanged(bgImage: ImageView, view: PlayerView, data: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    /**
     * Decides whether a list item must be rebound for a payload taken from updateItemEvent. Toggle
     * payloads go to applyTogglePayload and toast payloads go to matchesToggle. Any other payload
     * type returns false, so a new payload class published on updateItemEvent would cause no
     * rebinds until it gets its own branch here.
     */
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        // The type checks run in the order written and the first match wins. The data item is
        // passed on untouched for the helper to inspect.
        return when (payload) {
            is ToggleButtonPayload -> BookmarkHelper.applyTogglePayload(data, payload)
            is ToastPayload -> BookmarkHelper.matchesToggle(data, payload)
            else -> false
        }
    }

    /**
     * Tells the pager whether another page may exist. Traced: no response yet gives false;
     * nextStart 20 gives true; nextStart null gives true; nextStart -1 gives false. -1 is the only
     * value that ends paging; 0 and other negative values still count as more data.
     */
    fun shouldfetchMoreData(): Boolean {
        // Read once into a local. This lets the null check and the nextStart read use the same
        // response object, and it allows the smart cast on a property of another class.
        val response = repo.response
        if (response != null) {
            val nextStart = response.nextStart
            // A null nextStart is treated as more data being available, while getNextStartPoint
            // turns that same null into offset 0.
            if (nextStart == null || nextStart != -1) {
                return true
            }
        }
        return false
    }

    /**
     * Receives the bookmark outcome for the restaurant resId and republishes it. When extra is a
     * ToastType2ActionData, a ToastPayload carrying it is published first. In every case a
     * ToggleButtonPayload follows, carrying the new bookmarked state, resId and the raw extra.
     * sourceId reaches only the toast payload.
     */
    override fun updateRestaurantBookmarkState(isBookmarked: Boolean, resId: String, extra: Any?, sourceId: String) {
        // as? gives null for any other type and for a null extra, and that skips the toast
        // payload.
        val data = extra as? ToastType2ActionData
        if (data != null) {
            // Published before the toggle payload below, so the toast is the earlier of the two
            // values assigned to the event.
            _updateItemEvent.value = ToastPayload(data, resId, sourceId)
        }
        // Carries extra as it was received, not the cast value, so this payload may hold a
        // ToastType2ActionData, some other object or null.
        _updateItemEvent.value = ToggleButtonPayload(isBookmarked, resId, extra)
    }

    /**
     * Like most overrides after it, apart from the player callbacks with empty bodies, this passes
     * its arguments to snippetInteractionProvider unchanged and adds no checks. Null handling and
     * side effects are therefore whatever the delegate does. The capital O in the name is as the
     * interface declares it.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Only forwarded. refresh in this class reads no block flag, so blocking affects only what the
     * delegate does.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    /**
     * The enabled flag is not stored here; the delegate is the only receiver of the button state.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * Nullable data is passed straight through, so a null offer snippet reaches the delegate as
     * null.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * The action and its tracking data travel together, and either may be null.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    /**
     * The deeplink is forwarded as received, including null or blank values; no parsing happens
     * here.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * A getter rather than a stored field. Each read asks the delegate again, so it reflects
     * whatever source the delegate holds at that moment.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * Each accordion type has its own forwarder, so the delegate learns the snippet type from
     * which method is called rather than by inspecting the data.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(data)
    }

    /**
     * Takes a nullable action, unlike handleClickAction below.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * The action is non-null here. Kotlin rejects a null argument at compile time, and a null
     * passed from Java fails with an exception on entry, before the delegate is reached.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * The widest click path: the action, click context, API listener, action callbacks and source
     * view all reach the delegate in one call. Listeners supplied by the snippet therefore arrive
     * alongside the action they belong to.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData?, apiCallActionListener: ApiCallActionListener?, actionItemsCallback: ActionItemsCallback?, view: View?) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, snippetClickHandlerData, apiCallActionListener, actionItemsCallback, view)
    }

    /**
     * formField is non-null, so callers must resolve a field before calling.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The stepper and tap callbacks for this snippet type are split across separate methods; this
     * one is the tap.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    /**
     * Passes both the action and the snippet data, so the delegate can tell which view inside the
     * snippet was clicked as well as which snippet it was.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItemData, data)
    }

    /**
     * The interactive snippet type 1 callbacks that follow report animation, button, radio and
     * pause changes. This class stores none of that state and only relays each change.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    /**
     * buttonType may be null, and isSelected is the new selection state as reported by the
     * snippet.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, buttonType: String?, isSelected: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(data, buttonType, isSelected)
    }

    /**
     * The head and tail radio callbacks take no arguments, so which snippet was touched has to be
     * known to the delegate already.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * Relays whether the animation has played; nothing here prevents it from playing again.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(played)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(paused)
    }

    /**
     * Returns the delegate's Boolean unchanged, so whether an add through the stepper goes ahead
     * is decided entirely there.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * The proposed selected value goes in, and the delegate's yes or no comes back as it is.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(selected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(selected)
    }

    /**
     * The ZV3 type 12 stepper has its own permission check, separate from
     * isAddStepperActionAllowed above; both answers come from the delegate.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    /**
     * The four accordion 8 callbacks each forward one button's action or the expand flag, with
     * nulls allowed.
     */
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItemData)
    }

    /**
     * expanded is a nullable Boolean, so the delegate can receive an unknown state as well as true
     * or false.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(expanded)
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(actionItemData)
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(actionItemData)
    }

    /**
     * Non-null data, unlike the other accordion tap handlers, which accept null.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * Here the tracking data is a String, whereas fireAction takes BaseTrackingData; both are
     * passed through without conversion.
     */
    override fun onActionButtonClicked(buttonId: String?, trackingData: String?, buttonType: String?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(buttonId, trackingData, buttonType, actionItemData)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItemData)
    }

    /**
     * The action is non-null and comes with the checked state, so the delegate receives both the
     * action and the toggle result in a single call.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, checked: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, checked)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    /**
     * position is the adapter index as given by the caller; it is not range-checked here.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    /**
     * The menu group may be null; group, position and item are forwarded in the same order they
     * arrive.
     */
    override fun onAddOnsVisible(group: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(group, position, item)
    }

    /**
     * Promo data may be null; the delegate receives it as an interface type.
     */
    override fun onApplyPromoClicked(promoData: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(promoData)
    }

    /**
     * This and the other ExoPlayer listener callbacks in this class override supertype members
     * with empty bodies. No player event reaches snippetInteractionProvider through them.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    /**
     * Cancelling and clicking an audio pill are separate callbacks, and each forwards its own
     * argument type.
     */
    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(actionItemData)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * Player listener callback with an empty body; the audio session id is not recorded.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    /**
     * Player listener callback with an empty body; changes in the player's available commands are
     * not acted on here.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    /**
     * Forwards the background action button's click with its nullable action.
     */
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItemData)
    }

    /**
     * position is the index of the billboard page, passed on with the pager data; clicking a page
     * and selecting a page are reported separately.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    /**
     * First of four onBottomButtonClicked overloads. Kotlin picks one by the argument's static
     * type, and each one forwards to the delegate overload with the same parameter types.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The listener is non-null here, while the instructions data and the typed text may be null.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, listener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, listener)
    }

    /**
     * Takes a section header's data, non-null.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The action is non-null, so a right-button tap without an action cannot be forwarded.
     */
    override fun onBottomRightButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionItemData)
    }

    /**
     * One of two onButtonClicked overloads; this one has only the action.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(actionItemData)
    }

    /**
     * This overload also carries the timer snippet's data.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(actionItemData, data)
    }

    /**
     * Reports the position at which the shimmer has played; this class does not track which
     * positions have already played.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * The tracking interaction object is forwarded along with the action and gallery data, so the
     * delegate can record the tag click.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingInteraction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, data, trackingInteraction)
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionItemData, data)
    }

    /**
     * The data is typed as the generic UniversalRvData, so the delegate has to check the concrete
     * type itself.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }

    /**
     * A single gallery item, nullable, is forwarded without its parent gallery.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * Impression of the whole gallery, separate from the item clicks above.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    /**
     * Carries no arguments; it only signals that the carousel was touched.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The checkbox handlers here forward instruction data, and the pill variant also forwards the
     * selected checkbox, the text and a listener.
     */
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, text, listener)
    }

    /**
     * Checkbox change reported with only its action; the new checked value is not passed.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionItemData)
    }

    /**
     * Collapsible renderer data may be null.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * Copy and share taps on the share snippet go through separate methods with the same data
     * type.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * Only the button's data is forwarded, not which counter value it changes.
     */
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(buttonData)
    }

    /**
     * Non-null offer data with a nullable click action.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * Toggle state changes for the offer snippet are relayed, not stored.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * rating is an Int forwarded without range checks, together with the review action and snippet
     * data.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(actionData, data, rating)
    }

    /**
     * Same rating value as above, reached from the rating view rather than the star bar, with a
     * generic action.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(actionItemData, data, rating)
    }

    /**
     * Player listener callback with an empty body; subtitle cues are ignored.
     */
    override fun onCues(cues: List<Cue>) {
    }

    /**
     * Forwards the end of the detail page animation; it carries no arguments.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Player listener callback with an empty body; device information changes are ignored.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    /**
     * Player listener callback with an empty body; device volume and mute changes are not mirrored
     * anywhere.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * Edit taps carry only a nullable action.
     */
    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionItemData)
    }

    /**
     * Takes non-null button data, so an error button without data cannot be reported.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Player listener callback with an empty body. ExoPlayer calls it after the individual
     * callbacks of a batch of events, so ignoring it drops nothing that those callbacks did not
     * already receive.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    /**
     * The offer snippet's expand and collapse triggers are forwarded.
     * resetOfferPositionsOnCollapse, further down, is a separate call.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    /**
     * Expandable text taps forward the type 6 text data, which may be null.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * The favourite tap passes the type 38 data; whether the item becomes a favourite is not
     * decided here.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    /**
     * Focus changes go through with no record of which view changed.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(actionItemData)
    }

    /**
     * The form action sends the typed text as a CharSequence together with the view, so the
     * delegate reads the input exactly as it was when the button was pressed.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    /**
     * Clearing focus on the type 2 form field is reported as a flag.
     */
    override fun onFormFieldType2FocusClear(cleared: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(cleared)
    }

    /**
     * Field data and action are both nullable and travel together.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, actionItemData)
    }

    /**
     * Reports that the form's edit text has gained focus.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * Both the video data and the playback info are non-null, so the delegate can resume full
     * screen from the reported position.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * The transaction item may be null.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    /**
     * Bottom container buttons of header types 6 and 7 each forward their own header data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    /**
     * The type 9 header's container and its right button are reported separately: one with the
     * header data, the other with only button data.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    /**
     * Type 2 header taps and right-button taps both carry the nullable header data.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * Non-null header data, unlike the type 2 and type 3 handlers above.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    /**
     * Share taps on the type 5 header forward the header data.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Clicks and impressions of the horizontal list action share one data type and differ only by
     * method.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * The rail data is non-null but the view may be null, so the delegate cannot rely on having a
     * view for measuring.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Snippet 55 forwards bottom and right button taps with the same data object.
     */
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(data)
    }

    /**
     * The three type 32 callbacks that follow take non-null data and differ only in which part was
     * tapped.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * The bottom container of type 34 has its own data type, separate from the snippet data in the
     * next method.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    /**
     * The image text click handlers from here on forward the typed snippet data, mostly nullable,
     * one handler per snippet type.
     */
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    /**
     * The type 33 handlers take non-null data for clicks, cross taps, impressions and top-right
     * taps.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    /**
     * The type 14 v2 impression is forwarded separately from its right-action click below.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    /**
     * The type 15 v2 snippet has three click areas: general, bottom and right.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    /**
     * Non-null type 16 data, unlike most neighbouring click handlers.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    /**
     * The type 18 impression, click and overlay image click all carry the same nullable data.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    /**
     * Impressions for types 21 and 22 go to the delegate, just as the clicks do.
     */
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    /**
     * The item click for type 26 uses "ItemClicked" rather than "Click" but forwards in the same
     * way.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    /**
     * Type 43 forwards only an action, not snippet data.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    /**
     * Despite the type 7 in its name, this takes V2 type 10 data.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    /**
     * Reports a tab change in the type 10 info rail with the newly selected item.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    /**
     * Carries a tracking interaction alongside the action, as the carousel tag click does.
     */
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, trackingInteraction: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onInfoRailType3Clicked(actionItemData, trackingInteraction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * Animation start and finish for the type 5 info rail are separate calls.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    /**
     * The bottom view of the type 7 info rail reports restaurant card data.
     */
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(data)
    }

    /**
     * The type 8 button forwards an id as well as the button data; type 9 below does not.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, id)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    /**
     * The updated instruction parameters arrive as a single nullable String and are not parsed
     * here.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    /**
     * Player listener callback with an empty body; the loading state is not surfaced to the
     * screen.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Player listener callback with an empty body; play or pause changes are not relayed.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * First of three onItemClicked overloads, chosen by argument type. The rail and multi-scroll
     * items are non-null, while the V3 type 2 data is nullable.
     */
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * Forwards both the promo and the list item it came from.
     */
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promoData, data)
    }

    /**
     * A left image tap on the crystal snippet takes non-null data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Deprecated player callback, replaced in ExoPlayer by onIsLoadingChanged; both are empty
     * here.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Three onMaxQuantityAdded overloads follow, one per stepper snippet type, each forwarding to
     * the matching delegate overload.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * Player listener callback with an empty body; the value is a duration in milliseconds.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    /**
     * Player listener callback with an empty body. ExoPlayer passes a null media item when the
     * playlist becomes empty.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * Player listener callback with an empty body; media metadata changes are ignored.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    /**
     * Two overloads: the type 36 data is non-null and the type 38 data is nullable.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Player listener callback with an empty body; timed metadata from the stream is ignored.
     */
    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Multi-image and single-image taps each carry only an action.
     */
    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(actionItemData)
    }

    /**
     * The multiline button passes both its action and the snippet data.
     */
    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(actionItemData, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    /**
     * Type 7 multiline snippets have two buttons, reported by separate methods with the same data.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    /**
     * Type 2 multiline snippets report the bottom container button and the snippet body
     * separately.
     */
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    /**
     * Two onMuteButtonClicked overloads for different video card types. Both take non-null data
     * and the new muted state.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, muted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, muted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, muted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, muted)
    }

    /**
     * The order history type 1 callbacks distinguish a click, a right button, a status tap and a
     * long press on the title container.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItemData)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The type 2 button passes both the snippet and the action, so the delegate can tell which
     * order the button belongs to.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    /**
     * rating is forwarded as an Int with no bounds check here.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionItemData, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * Top container and top-right button taps on type 2 are reported separately from the
     * whole-snippet click.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }

    /**
     * The view is non-null, so the delegate may anchor UI to it.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * Player listener callback with an empty body. reason is one of ExoPlayer's play-when-ready
     * change reasons.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    /**
     * Player listener callback with an empty body; playback speed and pitch changes are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * Player listener callback with an empty body. playbackState is one of the idle, buffering,
     * ready or ended constants. Only the six-argument overload near the top reaches the delegate.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    /**
     * Player listener callback with an empty body; suppression reasons are not shown.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Player listener callback with an empty body, so playback errors are not reported from here.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    /**
     * Player listener callback with an empty body. ExoPlayer passes null when an earlier error is
     * cleared.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * Deprecated player callback whose information is split in ExoPlayer between
     * onPlaybackStateChanged and onPlayWhenReadyChanged; all three are empty here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * Player listener callback with an empty body; playlist metadata is ignored.
     */
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    /**
     * Deprecated single-argument form; the next method is its replacement with old and new
     * positions, and both are empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * Player listener callback with an empty body; position jumps such as seeks are ignored.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    /**
     * Both the old and new positions go to the delegate, so it can undo or animate the switch.
     */
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(oldPosition, newPosition, data)
    }

    /**
     * The end of the progress animation is forwarded with its data.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    /**
     * Three onPromoClicked overloads follow, one per menu promo version, each non-null.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    /**
     * The promo code tap uses the promo interface type, which may be null.
     */
    override fun onPromoCodeTapped(promoData: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(promoData)
    }

    /**
     * Three onPromoViewed overloads mirror the click overloads for impressions.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoViewed(orderPromo)
    }

    /**
     * Forwards only. onCleared does not call it, so the delegate receives it only when some caller
     * invokes it.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Non-null radio data with a nullable click action.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onRadioButtonClicked(data, clickAction)
    }

    /**
     * The button click and the selection change of radio snippet 3 are separate.
     * isRadioButtonSnippet3NewSelectedValueAllowed above decides whether a selection may change.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Player listener callback with an empty body; the first rendered frame is not used to hide a
     * placeholder here.
     */
    override fun onRenderedFirstFrame() {
    }

    /**
     * Player listener callback with an empty body. repeatMode is one of ExoPlayer's off, one or
     * all repeat modes.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionItemData)
    }

    /**
     * Passes the card data with a primary and a secondary action, all nullable.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }

    /**
     * Forwards only; it does not call refresh, so a retry refetches only if the delegate does so.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The tip amount tap carries both the action and the pill data.
     */
    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, data: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionItemData, data)
    }

    /**
     * Section header data is nullable here, while onBottomButtonClicked takes it non-null.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * The right button of the crystal snippet requires non-null data.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * A non-null action is required for right text taps.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The savings container passes both the action and the snippet.
     */
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }

    /**
     * Button and body taps on the scratch card are separate callbacks.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * Player listener callback with an empty body; the value is in milliseconds.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    /**
     * Player listener callback with an empty body; the value is in milliseconds.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * Deprecated player callback, replaced in ExoPlayer by position discontinuity reports; empty
     * here.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * Player listener callback with an empty body; shuffle state is ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(actionItemData)
    }

    /**
     * extraData is a non-null action, so tag clicks must carry one.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * Player listener callback with an empty body; skip-silence changes are ignored.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Three onSnippetClicked overloads: type 12 data is non-null, while types 15 and 24 are
     * nullable.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Dismissal of type 24 is forwarded separately from its click.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }

    /**
     * Type 32 has bottom, bottom-right and body taps, each with the same nullable data.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    /**
     * The click needs a non-null action; the right button below accepts null.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, data)
    }

    /**
     * Timer expiry of snippet 37 carries its nullable action.
     */
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionItemData)
    }

    /**
     * The callback is passed on, not invoked here, so when and whether it runs with the new state
     * is up to the delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionItemData, data)
    }

    /**
     * Staggered list item clicks carry only their action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(actionItemData)
    }

    /**
     * The suffix button forwards the text data it belongs to.
     */
    override fun onSuffixButtonClicked(textData: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(textData)
    }

    /**
     * Player listener callback with an empty body; width and height are in pixels.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    /**
     * The switch view is non-null, so the delegate can read its state or anchor to it.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    /**
     * Forwards the tab position reached by scrolling.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * Clicks forward the tab snippet, the item and an optional position; unselection omits the
     * position.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    /**
     * Tag layouts 1, 2 and 3 each have their own data type, which is why there are three separate
     * callbacks.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * Text button taps carry only the action.
     */
    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(actionItemData)
    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    /**
     * The tapped view is non-null, while the renderer data may be null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    /**
     * Text snippet type 10 data is non-null.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    /**
     * Type 15 has separate right-button and title-button callbacks besides the body click.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(actionItemData)
    }

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(actionItemData)
    }

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(actionItemData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    /**
     * The type 3 body tap passes the data, and the right icon tap passes an action with a
     * listener.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The listener lets the delegate report the outcome of any API call the icon triggers back to
     * the snippet.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, listener)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    /**
     * rating is forwarded as an Int together with the type 9 data, unchecked.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * The ticket snippet callbacks forward either ticket data or an action, depending on the type.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(actionItemData)
    }

    /**
     * Player listener callback with an empty body. reason is one of ExoPlayer's timeline change
     * reasons.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * Timeline snippet callbacks cover a container button, a footer icon and a type 1 right icon.
     */
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(buttonData)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    /**
     * Forwards the selected state and optional text alongside the action and timeline data.
     */
    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, selected: Boolean, text: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionItemData, data, selected, text)
    }

    /**
     * Timer expiry with its nullable action.
     */
    override fun onTimerFinish(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionItemData)
    }

    /**
     * checked is a nullable Boolean, so an unknown state can be passed on.
     */
    override fun onTipRiderButtonClicked(checked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(checked)
    }

    /**
     * The tip snippet type 1 callbacks cover apply, checkbox, pill, custom tip, reset and keyboard
     * events; none of their state is kept here.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(checked, actionItemData)
    }

    /**
     * The pill data comes with an id, which may be null.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, id)
    }

    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(actionItemData)
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(buttonData)
    }

    /**
     * show asks for the keyboard to be opened or closed; this class has no view of its own, so
     * only the delegate can act on it.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    /**
     * Tip snippet type 2 repeats the apply, tip and keyboard events with its own methods.
     */
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, id)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(show)
    }

    /**
     * Goes only to the delegate and does not use BookmarkHelper, unlike handleToggleInteraction
     * above, which uses it with this class's bookmark handler.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The left vote button passes an action, while the right button passes the whole vote snippet;
     * both are non-null.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Forwards the tooltip snippet's tap.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    /**
     * Top-right buttons forward only their button data.
     */
    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(buttonData)
    }

    /**
     * The anchor view is non-null, so a tooltip or popup can be positioned against it.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, iconData)
    }

    /**
     * Player listener callback with an empty body; track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    }

    /**
     * Player listener callback with an empty body; changes to the available tracks are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * The chosen category and an optional empty state are forwarded together.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * item is typed Any and may be null, so the delegate must check its type.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    /**
     * Item clicks for types 27, 28 and 29 forward their typed data; type 29 also has a button
     * callback.
     */
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(actionItemData)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The type 36 callbacks report clicks with a selected flag, decrements, failed increments and
     * increments.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType36?, selected: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, data, selected)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    /**
     * A failed increment is forwarded like any other event; no count is rolled back here.
     */
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    /**
     * Type 38 reports clicks, decrements and failed increments.
     */
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    /**
     * Info taps need non-null data, while item clicks and right buttons accept null.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The right button passes a listener through with the data.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, listener)
    }

    /**
     * The view arrives in a WeakReference, so holding the reference does not keep the view from
     * being garbage collected.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * Stepper changes for text snippet type 7 forward the data; the count itself is not changed
     * here.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    /**
     * Snippet 55's body click is forwarded here, while its buttons are reported by the methods
     * near onImageTextSnippet55BottomButtonClicked.
     */
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    /**
     * Type 59 has a body click, a right button and two right icons, each forwarded with the same
     * data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    /**
     * The increment and the top button of V2 type 10 are separate calls.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    /**
     * The body click and the subtitle tail button of type 14 are forwarded separately.
     */
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    /**
     * The increment for type 16 is forwarded. handleV2ImageTextSnippetType16Tap above handles
     * taps.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * The type 23 callbacks forward the selected flag with clicks and button clicks, and report
     * decrements and failed increments without it.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, selected: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, selected)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, selected: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, selected)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    /**
     * Type 30 splits button and body clicks: the button passes an action, the body passes the
     * data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * Type 37 right buttons and body clicks both forward only an action.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    /**
     * Type 60's right button carries a listener for the delegate to report back through.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, listener)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Type 65 button and body clicks both pass the action with the data.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionItemData, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionItemData, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(actionItemData)
    }

    /**
     * The page index is forwarded with the type 67 data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * Type 69 reports views and stepper decrements and increments. onMaxQuantityAdded and
     * handleV2ImageTextSnippetType69Interaction cover its other events.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    /**
     * Type 70 reports clicks, views and stepper decrements here.
     */
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(data)
    }

    /**
     * Returns the delegate's Boolean as is, so whether the increment is accepted is decided there.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(data)
    }

    /**
     * Button and body clicks for type 76 carry the same data.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    /**
     * Stepper changes for type 78 are forwarded without adjusting any count.
     */
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(data)
    }

    /**
     * Type 79 reports clicks, failed increments, left and right buttons, stepper changes and timer
     * events.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * Timer end carries no arguments, so the delegate must already know which timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Each tick forwards the id, the remaining time as a Long and an optional label; nothing is
     * throttled here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, remainingTime, text)
    }

    /**
     * Button and body clicks for type 82 use separate methods with the same data.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    /**
     * The second right action of V2 type 10 is forwarded with its data.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * The card click and the story open for res card type 8 each forward one action.
     */
    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(actionItemData)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    /**
     * The right button passes button data with an optional id.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, id)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    /**
     * Type 71 splits the button, which passes an action, from the body, which passes the data.
     */
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    /**
     * Type 72's bottom button and its combined checkbox-or-body tap forward the same data.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    /**
     * The V3 type 12 callbacks cover views, stepper changes and subtitle expansion. Its add
     * permission comes from isZV3ImageTextSnippetType12AddStepperActionAllowed.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(data)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(data)
    }

    /**
     * The delegate's Boolean is returned unchanged, so it alone decides whether the increment
     * counts.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    /**
     * The V3 type 21 callbacks report a selected flag with clicks, plus decrements and failed
     * increments.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, selected: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, selected)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    /**
     * V3 type 22 splits button, body and right icon taps, each with its own argument type.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    /**
     * V3 type 24 forwards body, left button and right button taps with the same data.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(actionItemData)
    }

    /**
     * Type 29 forwards bottom button data and icon data separately.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * Non-null item with its selection state.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, selected: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, selected)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    /**
     * increment is true for a step up and false for a step down, on a non-null item.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, increment: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, increment)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionItemData)
    }

    /**
     * Stepper decreases and increases for ZV3 type 32 forward the data only.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionItemData, data)
    }

    /**
     * The video id and source are both nullable strings, forwarded as they are.
     */
    override fun onVideoCompleted(videoId: String?, source: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, source)
    }

    /**
     * The showcase button passes both the action and the showcase data.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    /**
     * Player listener callback with an empty body; video size changes do not adjust any layout
     * here.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData)
    }

    /**
     * Reaching the video threshold is forwarded with its action.
     */
    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionItemData)
    }

    /**
     * The bottom container button of the type 6 pager passes the action and the pager data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, data)
    }

    /**
     * Player listener callback with an empty body. ExoPlayer reports volume from 0 for silence to
     * 1 for full gain.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }

    /**
     * tabId is non-null for plan widget type 2, while the view pager type 2 callbacks near the end
     * accept a null tabId.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Non-null radio data with its position.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * The bottom and right buttons of savings type 2 each pass only an action.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionItemData)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    /**
     * Text button type 6 reports left, right and title taps as separate actions.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    /**
     * Requires a non-null action, unlike most neighbouring action callbacks.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    /**
     * Ticket type 2 has two bottom buttons: one passes an action and the other passes the ticket
     * data.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    }

    /**
     * The tapped view is non-null and is forwarded with the type 20 data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    /**
     * Copy icon taps on type 20 are forwarded without the view.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    /**
     * Stepper changes for ZV2 type 27 forward the data. Its view clicks go through
     * handleZV2ImageTextSnippetType27ViewClick.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    /**
     * Despite the type 47 name, this carries V2 type 2 data for the embedded card.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    /**
     * Type 74 clicks pass a non-null view with the data, like types 20 and 40.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(actionItemData)
    }

    /**
     * V3 image text snippet clicks from here forward either an action or the typed data, depending
     * on the snippet.
     */
    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(actionItemData)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(actionItemData)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    /**
     * Unlike the plan widget type 2 callbacks, both tabId and itemId may be null here.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Forwards the collapse reset for offer positions. This class keeps no positions of its own.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    /**
     * Passes the promo and the action together so the delegate can pick the action to run.
     */
    override fun resolveClickAction(promoData: PromoDataInterface?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(promoData, actionItemData)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * showToolTip and showTooltip differ only in letter case and take different arguments; each
     * forwards to its namesake on the delegate.
     */
    override fun showToolTip(text: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(text, view, toolTip)
    }

    /**
     * The tooltip action data is non-null, and position is forwarded unchecked.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * The carousel auto-scroll toggle carries only an action.
     */
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * Audio deletion and saving are tracked through the delegate. The saved duration is a nullable
     * Double.
     */
    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, duration)
    }

    /**
     * Video tracking calls take non-null video data, so they cannot be made before the data
     * exists.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * Pause and play tracking forward position and total duration as Longs, with the mute and
     * autoplay flags.
     */
    override fun trackPause(videoData: BaseVideoData, playbackPosition: Long, totalDuration: Long, muted: Boolean, autoPlay: Boolean) {
        snippetInteractionProvider.trackPause(videoData, playbackPosition, totalDuration, muted, autoPlay)
    }

    override fun trackPlay(videoData: BaseVideoData, playbackPosition: Long, totalDuration: Long, muted: Boolean, autoPlay: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, playbackPosition, totalDuration, muted, autoPlay)
    }

    override fun trackRightIconClick(iconData: IconData?, selected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(iconData, selected)
    }

    /**
     * A sound toggle reports the new muted state and the playback position at the moment of
     * toggling.
     */
    override fun trackSoundToggle(data: BaseVideoData, muted: Boolean, playbackPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, muted, playbackPosition)
    }

    /**
     * Lag is reported with its duration and a non-null resolution string.
     */
    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagDuration, resolution)
    }

    /**
     * The tracking list may be null and is forwarded with a time value.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, time: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, time)
    }

    /**
     * The enabled state is not stored here.
     */
    override fun updateButtonState(enabled: Boolean) {
        snippetInteractionProvider.updateButtonState(enabled)
    }

    /**
     * The current gallery item id and an auto-scroll flag, both nullable, are forwarded.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, autoScrolled: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, autoScrolled)
    }

    /**
     * The switcher position and an optional id go to the delegate.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    /**
     * The V2 image text callbacks named in lower camel case forward in the same way as the others.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    /**
     * The parameter is named t, and its non-null type 68 data is forwarded.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * Returns the delegate's answer unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Lets a ViewModelProvider build this view model with its two constructor arguments. The
     * provider then keeps one instance per owner key instead of creating a new one on each lookup.
     */
    class Factory(
        val repo: TabDataRepository,
        val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked because create must return the requested type T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored. Requesting any class other than GoldHistoryFragmentViewModel
            // through this factory yields an object of the wrong type, and the failure shows up
            // where the caller uses it.
            return GoldHistoryFragmentViewModel(repo, snippetInteractionProvider) as T
        }
    }
}
