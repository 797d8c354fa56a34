/*
 * Drives a paged rewards list screen. hitInitialData and hitPaginationData pick a
 * ReferralScratchCardRepository call from pageType and hand the result to processResponse, which
 * has the curator turn the raw results into list rows and publishes them through LiveData. The
 * paging cursor _postBackParams and the _hasMore flag are shared by both load methods. The first
 * load clears the cursor, each successful response replaces both values, and the next page request
 * sends whatever cursor the last success left behind. requestType records which kind of load
 * started most recently, and that decides whether an empty page becomes an error or an empty
 * success. Every member overridden here either forwards to the injected provider or, for the
 * player-event callbacks, has an empty body, and any interface member left without an override
 * still reaches the provider through the class-level delegation.
 */
package com.library.zomato.ordering.referralScratchCard

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData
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
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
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

import kotlinx.coroutines.launch

/**
 * Each constructor dependency is fixed for the life of the view model. pageType chooses the
 * repository endpoint for both first-page and later-page loads, and curator converts each
 * response's results into list rows. The `by snippetInteractionProvider` clause makes the provider
 * the default implementation of every BaseSnippetInteractionProvider member. Most explicit
 * overrides below call that same object, so they behave as the delegation would. The empty
 * overrides are the exception: they stop the call here.
 */
class ReferralScratchCardVM(
    private val repository: ReferralScratchCardRepository,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val pageType: ReferralScratchCardActivity.PageType,
    private val curator: ReferralCurator
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Read inside the launched coroutine rather than when a load is requested, so it must be
     * assigned before hitInitialData or hitPaginationData runs. NU_REWARDS passes the whole bundle
     * to fetchScratchCard. ZPL_REWARDS reads its "map" entry for endpoint_type and plan_name. The
     * other page types ignore it. If it is left null, the ZPL branch sends null for both values.
     */
    var bundle: Bundle? = null
    /**
     * Carries the curated rows of one response per emission: success with that page's items, error
     * when a first load fails or comes back empty, and loading when the repository reports
     * LOADING. Each success holds only the newest page, not the accumulated list, so an observer
     * that shows every page has to combine them itself, using getNetworkRequestType to tell a
     * first page from a further one.
     */
    val responseLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()
    /**
     * Starts false, so until a successful response arrives the screen is told there is nothing
     * more to load. Inside this class only updateHasMore writes it.
     */
    var _hasMore = false
    /**
     * Read-only view of _hasMore for callers deciding whether to ask for another page;
     * hitPaginationData itself never checks it.
     */
    val hasMore: Boolean
        get() = _hasMore

    /**
     * Paging cursor sent with every repository call; the view model never parses it.
     * hitInitialData resets it to null. Each SUCCESS response that has a body overwrites it with
     * that page's postBackParams, which is null when the body's data is null. ERROR and LOADING
     * leave it alone, so a page that failed can be requested again with the same cursor.
     */
    var _postBackParams: String? = null

    /**
     * Set synchronously at the start of each load, before its coroutine runs, and read by
     * processResponse only when the result arrives. If a second load starts before the first
     * returns, the first response is judged by the second load's type. For example, an empty first
     * page that lands after a load-more has started is treated as the end of the list instead of
     * an error.
     */
    private var requestType: RequestType = RequestType.NORMAL

    /**
     * Holds the whole page object of the latest successful response, including fields the curated
     * rows do not carry. processResponse sets it before responseLiveData, so observers of this
     * value are updated before the rows arrive. It becomes null when a successful body carries
     * null data.
     */
    val responseData = MutableLiveData<ReferralScratchCardData?>()

    /**
     * Returns the type of the most recently started load, which is also the value processResponse
     * used to classify the latest empty result: NORMAL after hitInitialData and LOAD_MORE after
     * hitPaginationData.
     */
    fun getNetworkRequestType(): RequestType {
        return requestType
    }

    /**
     * Loads the first page for the current pageType, fires the page_success tracking event when
     * data came back, and passes the result to processResponse. Calling it again acts as a full
     * refresh, because the cursor is cleared before the request, so the repository is asked for
     * the start of the list whatever pages were loaded before.
     */
    fun hitInitialData() {
        // Set before the coroutine is launched so that processResponse, running later inside it,
        // treats an empty result as a failure rather than as the end of the list.
        requestType = RequestType.NORMAL
        // The fetch, the tracking and processResponse all run in sequence inside one coroutine
        // from the scope ChatSdkBridge returns for this view model, so processResponse always
        // follows the fetch it belongs to.
        ChatSdkBridge.getViewModelScope(this).launch {
            // Cleared inside the coroutine, so a refresh starts from the first page even after
            // earlier pages moved the cursor on. Every branch below therefore receives null as its
            // cursor.
            _postBackParams = null
            // This mapping must stay in step with the when block in hitPaginationData. A page type
            // routed differently in the two blocks would load its first page from one endpoint and
            // its later pages from another.
            val result = when (pageType) {
                ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> {
                    repository.fetchScratchCardDetails(_postBackParams)
                }

                ReferralScratchCardActivity.PageType.TRIVIA -> {
                    repository.fetchGamificationRewards(_postBackParams)
                }

                ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS -> {
                    repository.fetchZplRewards(_postBackParams)
                }

                ReferralScratchCardActivity.PageType.NU_REWARDS -> {
                    // NU_REWARDS is the only branch that hands the whole bundle to the repository,
                    // so any extra arguments for that endpoint travel inside it.
                    repository.fetchScratchCard(_postBackParams, bundle)
                }

                ReferralScratchCardActivity.PageType.ZPL_REWARDS -> {
                    // Safe cast: if bundle is null, has no "map" entry, or holds something that is
                    // not a HashMap there, rewardsMap is null and both lookups below yield null.
                    val rewardsMap = (bundle?.get("map") as? HashMap<String, String>)
                    // endpoint_type and plan_name are looked up by key. A missing key gives null
                    // for that argument alone, and the other value is still sent.
                    repository.fetchRewardsForUrl(_postBackParams, rewardsMap?.get("endpoint_type"), rewardsMap?.get("plan_name"))
                }

                ReferralScratchCardActivity.PageType.ZPAY_REWARDS -> {
                    repository.fetchAllScratchCards(_postBackParams)
                }

                else -> {
                    // Any PageType value not listed above falls back to fetchRewardPage, with the
                    // same null cursor.
                    repository.fetchRewardPage(_postBackParams)
                }
            }
            (result.data?.data)?.let {
                // Sends the page data under the event name "page_success", with null for
                // trackAll's three remaining parameters.
                UIKitDataTrackerProviderImpl.trackAll(
                    it, "page_success", null, null, null
                )
            }
            // Runs after tracking, so the tracker sees the response before it is published to
            // LiveData and before the cursor and hasMore change.
            processResponse(result)
        }
    }

    /**
     * Loads the next page with the cursor stored by the last successful response, using the same
     * page-type-to-endpoint mapping as hitInitialData. It neither checks hasMore nor resets
     * _postBackParams. Called before any successful load, it sends a null cursor, the same request
     * as a first page, but an empty reply is then reported as the end of the list instead of an
     * error. It fires no page_success tracking.
     */
    fun hitPaginationData() {
        // LOAD_MORE makes processResponse report an empty page as an empty success and switch
        // hasMore off, instead of emitting an error that would replace the rows already shown.
        requestType = RequestType.LOAD_MORE
        ChatSdkBridge.getViewModelScope(this).launch {
            // Same endpoint for each page type as in hitInitialData, although the branches are in
            // a different order. The order has no effect because each branch matches exactly one
            // enum value.
            val result = when (pageType) {
                ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> {
                    repository.fetchScratchCardDetails(_postBackParams)
                }

                ReferralScratchCardActivity.PageType.TRIVIA -> {
                    repository.fetchGamificationRewards(_postBackParams)
                }

                ReferralScratchCardActivity.PageType.NU_REWARDS -> {
                    repository.fetchScratchCard(_postBackParams, bundle)
                }

                ReferralScratchCardActivity.PageType.ZPL_REWARDS -> {
                    // The bundle is read again for every page, so changing it between pages
                    // changes the endpoint_type and plan_name sent with later requests.
                    val rewardsMap = (bundle?.get("map") as? HashMap<String, String>)
                    repository.fetchRewardsForUrl(_postBackParams, rewardsMap?.get("endpoint_type"), rewardsMap?.get("plan_name"))
                }

                ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS -> {
                    repository.fetchZplRewards(_postBackParams)
                }

                ReferralScratchCardActivity.PageType.ZPAY_REWARDS -> {
                    repository.fetchAllScratchCards(_postBackParams)
                }
                else -> {
                    repository.fetchRewardPage(_postBackParams)
                }
            }
            // No tracking step here; each pagination result goes straight to processResponse.
            processResponse(result)
        }
    }

    /**
     * Video-snippet variant of the playback-state callback. Unlike the single-argument player
     * callback further down, which has an empty body, this one forwards all six arguments,
     * including the player instance and media source, to the provider.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoSnippet: VideoSnippetDataType7?,
        simpleExoPlayer: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage,
            view,
            videoSnippet,
            simpleExoPlayer,
            mediaSource,
            playbackState
        )
    }

    /**
     * Applies one repository result to the view model's state. For SUCCESS with a body, it stores
     * the page data, cursor and hasMore, curates the results and emits them; which Resource is
     * emitted depends on the curated size and requestType. Worked cases: a first load that curates
     * to 5 rows emits success with 5 rows; a first load that curates to 0 rows emits error; a
     * LOAD_MORE that curates to 0 rows forces hasMore to false and emits success with an empty
     * list. It assigns LiveData.value, which must be done on the main thread.
     */
    fun processResponse(response: Resource<ReferralScratchCardDataWrapper>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS without a body emits nothing and changes no state, so observers keep
                // their previous value and no loading indicator is cleared from here.
                response.data?.let {
                    responseData.value = it.data
                    // Replaced on every successful response, so the next hitPaginationData asks
                    // for the page after this one. A body whose data is null clears the cursor to
                    // null, which makes the next page request look like a first-page request.
                    _postBackParams = it.data?.postBackParams
                    // A missing hasMore counts as false and ends pagination. An empty LOAD_MORE
                    // page can still override a true value below.
                    updateHasMore(it.data?.hasMore ?: false)
                    // The curator decides which results become list rows, and the size of its
                    // output, not the raw result count, decides the branches below. Null results
                    // are passed to curate as they are.
                    val newItems = curator.curate(it.data?.results)
                    // Non-empty output is a success for both load types, and the server's hasMore
                    // value stands.
                    if (newItems.isNotEmpty()) {
                        responseLiveData.value = Resource.success(newItems)
                    } else if (requestType == RequestType.LOAD_MORE) {
                        updateHasMore(false)
                        responseLiveData.value = Resource.success(newItems)
                    } else {
                        // An empty first page has nothing to show, so it is reported as an error.
                        // responseData, the cursor and hasMore have already been updated from this
                        // response by this point.
                        responseLiveData.value = Resource.error()
                    }
                }
            }
            // ERROR leaves _postBackParams, hasMore and responseData as they were, so the same
            // page can be requested again with the same cursor.
            Resource.Status.ERROR -> {
                responseLiveData.value = Resource.error()
            }
            // LOADING carries no data. The emission only signals progress and changes none of the
            // paging state.
            Resource.Status.LOADING -> {
                responseLiveData.value = Resource.loading(null)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * The only writer of _hasMore in this class. For an empty LOAD_MORE page, processResponse
     * calls it twice, first with the server's value and then with false, so the later call wins.
     */
    fun updateHasMore(hasMore: Boolean) {
        _hasMore = hasMore
    }

    /**
     * Relays to the injected provider, the same object the class-level delegation uses, so the
     * call behaves as it would without the override.
     */
    override fun OnImageTextSnippetClicked13(type: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(type)
    }

    /**
     * The flag is passed through as it is. This view model keeps no refresh state of its own, and
     * nothing here checks the flag before hitInitialData runs.
     */
    override fun blockRefresh(blockRefresh: Boolean) {
        snippetInteractionProvider.blockRefresh(blockRefresh)
    }

    /**
     * Whether the bottom button is enabled is decided entirely by the provider; the view model
     * only passes the flag on.
     */
    override fun changeZInputType4BottomButtonState(enable: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enable)
    }

    /**
     * Nullable offer data goes through without a null check, so the provider has to handle a null
     * offer.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * The action and its tracking data are passed on together. Neither is inspected or stored in
     * the view model.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    /**
     * A null deeplink reaches the provider unchanged; no validation happens here.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Declared as a getter rather than a stored value, so each read asks the provider again and
     * follows the provider's current state.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * The three accordion tap relays pass the tapped snippet's data and keep no expansion state in
     * this view model.
     */
    override fun handleAccordionSnippetType3Tap(snippet: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(snippet)
    }

    override fun handleAccordionSnippetType5Tap(snippet: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(snippet)
    }

    override fun handleAccordionSnippetType7Tap(snippet: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(snippet)
    }

    /**
     * Button taps and generic click actions both go to the provider without any filtering.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Takes a non-null action, unlike most relays here, so callers have to resolve a null action
     * before calling.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * All five arguments go to the provider in the same order, including the anchor View and the
     * callback. The view model keeps no reference to the View after the call returns.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        actionItemType: ApiCallActionListener?,
        callback: ActionItemsCallback?,
        anchor: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, data, actionItemType, callback, anchor)
    }

    /**
     * Form field data is non-null here, and any form state lives with the provider rather than in
     * this view model.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The payload may be null and is passed through unchanged.
     */
    override fun handleV2ImageTextSnippetType16Tap(payload: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(payload)
    }

    /**
     * Nullable snippet data is passed on; stepper or selection state for type 69 is not tracked
     * here.
     */
    override fun handleV2ImageTextSnippetType69Interaction(
        item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(item)
    }

    override fun handleV2ImageTextSnippetType77Interaction(
        item: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(item)
    }

    /**
     * The click action and the snippet data are passed in the same order, and either may be null.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        clickedView: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(clickAction, clickedView)
    }

    /**
     * The interactiveSnippetType1 relays keep no animation, button or fallback state in this view
     * model. Each flag or state string goes straight to the provider, which is where that state
     * has to be read.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItem: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(actionItem)
    }

    /**
     * The action string and the headViewClick flag are passed exactly as received; the view model
     * does not interpret the action.
     */
    override fun interactiveSnippetType1ButtonClick(snippetData: InteractiveSnippetDataType1, action: String?, headViewClick: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(snippetData, action, headViewClick)
    }

    /**
     * The head and tail radio-button relays take no arguments, so the provider must already know
     * which snippet is involved.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(playedAnimation: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(playedAnimation)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(flag: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(flag)
    }

    override fun interactiveSnippetType1UpdatePauseState(enableAnimation: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(enableAnimation)
    }

    /**
     * Returns the provider's answer unchanged, so the rule for allowing a stepper add is set
     * entirely by the provider.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * isSelected is the proposed new value. Whether it is accepted is the provider's decision, and
     * that decision is returned unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    /**
     * Same pattern as isAddStepperActionAllowed, for the V3 type 12 stepper; the Boolean comes
     * straight from the provider.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    /**
     * The four Accordion8 relays tell the bottom, expand/collapse, right and title buttons apart
     * only by method name, and each passes its argument through.
     */
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    /**
     * setExpand may be null, and the provider receives the null as it is.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(setExpand: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(setExpand)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(snippet: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(snippet)
    }

    /**
     * All four arguments are passed by position. id, trackingData and payload are all String?, so
     * the compiler would not catch a swapped order.
     */
    override fun onActionButtonClicked(id: String?, trackingData: String?, payload: String?, customViewData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(id, trackingData, payload, customViewData)
    }

    /**
     * The two numbered action-item relays differ only in which provider method they reach; both
     * take nullable data.
     */
    override fun onActionItem1Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(item)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(item)
    }

    /**
     * checkToolTip is passed along; whether a tooltip check happens depends on the provider.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, checkToolTip: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, checkToolTip)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    /**
     * groupPos is passed without any bounds check; the item may be null.
     */
    override fun onAddOnsCollapsibleClicked(groupPos: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(groupPos, item)
    }

    /**
     * The menu group, its position and the collapsible data go through together, and the group may
     * be null.
     */
    override fun onAddOnsVisible(group: ZMenuGroup?, groupPos: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(group, groupPos, item)
    }

    /**
     * The promo may be null and is not checked before it is passed on.
     */
    override fun onApplyPromoClicked(promo: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(promo)
    }

    /**
     * Empty body. Player callbacks overridden with empty bodies in this class are dropped and
     * never reach the provider, because an explicit override replaces the class-level delegation
     * for that member.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioPillCancelled(audioMeta: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(audioMeta)
    }

    /**
     * The audio pill data may be null, and the parameter carries a LocationAudioData despite its
     * name.
     */
    override fun onAudioPillClick(deliveryInstructionsV2Data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(deliveryInstructionsV2Data)
    }

    /**
     * Another dropped player callback; the audio session id is discarded.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    /**
     * Changes in the player's available commands are ignored here and not passed on.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItemData)
    }

    /**
     * position is the page index the billboard reports, passed without validation.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * Page-selected events for the billboard are forwarded the same way as clicks, with position
     * and nullable data.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    /**
     * One of four onBottomButtonClicked overloads. Kotlin picks the overload from the argument's
     * static type, and each one calls the provider's overload with the same parameter types.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The listener parameter is non-null, so callers must supply one, while the instructions data
     * and cid may be null.
     */
    override fun onBottomButtonClicked(deliveryInstructionsData: DeliveryInstructionsV2Data?, cid: String?, alListener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(deliveryInstructionsData, cid, alListener)
    }

    /**
     * The section-header overload takes non-null data.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The crystal snippet overload also takes non-null data.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Takes a non-null action item.
     */
    override fun onBottomRightButtonClicked(item: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(item)
    }

    /**
     * The two onButtonClicked overloads differ by the extra timer snippet; each reaches the
     * provider method of the same shape.
     */
    override fun onButtonClicked(actionData: ActionItemData?, snippet: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(actionData, snippet)
    }

    override fun onButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(actionData)
    }

    /**
     * position is passed without a range check.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    /**
     * Calculation snippet data may be null.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * The tracking interaction is passed along with the tag action; the view model fires no
     * tracking event of its own.
     */
    override fun onCarouselBottomRightTagClicked(
        tagActionData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(tagActionData, data, trackingData)
    }

    /**
     * The close icon's action data and the gallery data are passed in order, and both may be null.
     */
    override fun onCarouselCloseIconClicked(
        crossButtonActionData: ActionItemData?,
        data: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(crossButtonActionData, data)
    }

    /**
     * The gallery data is typed as the general UniversalRvData here, so no gallery-specific type
     * is checked before the call.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        item: ActionItemData?,
        carousalGalleryData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(item, carousalGalleryData)
    }

    /**
     * The clicked gallery item may be null.
     */
    override fun onCarouselGalleryItemClicked(data: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(data)
    }

    /**
     * Gallery impressions are forwarded like clicks, with nullable data.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    /**
     * Takes no arguments; the touch carries no data to the provider.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * Delivery instruction data may be null.
     */
    override fun onCheckboxClick(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(deliveryInstructionsV2Data)
    }

    /**
     * cid and alListener may both be null here, unlike the bottom-button overload, which requires
     * a listener.
     */
    override fun onCheckboxInstructionPillClicked(
        cta: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        cid: String?,
        alListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(cta, data, cid, alListener)
    }

    /**
     * The checkbox item may be null; the checked state itself is not passed separately.
     */
    override fun onCheckboxStateChanged(item: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(item)
    }

    /**
     * Collapse button data may be null.
     */
    override fun onCollapsibleItemClicked(
        collapseButtonData: ZCollapsibleButtonRendererData?
    ) {
        snippetInteractionProvider.onCollapsibleItemClicked(collapseButtonData)
    }

    /**
     * Copy taps carry the share snippet data, which may be null.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * Counter button data may be null.
     */
    override fun onCounterSnippetType1ButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(actionData)
    }

    /**
     * The offer data is non-null, but clickAction may be null.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * Toggle-state changes for the crystal offer pass nullable data.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    /**
     * Takes non-null crystal snippet data.
     */
    override fun onCrystalSnippet1Clicked(type: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(type)
    }

    /**
     * rating is an Int passed without any range check here, along with the review action and the
     * snippet data.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        action: PostOrderReviewActionData?,
        item: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(action, item, rating)
    }

    /**
     * Same argument pattern as the star-bar relay, but with a general ActionItemData instead of a
     * review action.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        action: ActionItemData?,
        item: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(action, item, rating)
    }

    /**
     * Subtitle cues from the player are discarded.
     */
    override fun onCues(cues: List<Cue>) {}

    /**
     * Takes no arguments.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Device information changes from the player are ignored.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    /**
     * Device volume and mute changes are dropped here; mute taps on video cards go through
     * onMuteButtonClicked instead.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEditButtonClick(item: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(item)
    }

    /**
     * Takes non-null ButtonData.
     */
    override fun onErrorButtonClicked(button: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(button)
    }

    /**
     * onEvents is the player's batched callback, and its empty body means grouped player events
     * are not handled here either.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    /**
     * Expandable text snippet data may be null.
     */
    override fun onExpandableTextClicked(snippet: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(snippet)
    }

    /**
     * The favourite icon relay takes nullable type 38 data.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    /**
     * Focus changes are passed on as a plain Boolean.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(actionItemData)
    }

    /**
     * The form data, the typed text and the action view go through in order; the view model does
     * not read the text.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, actionItemView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, text, actionItemView)
    }

    /**
     * The clear flag is passed through unchanged.
     */
    override fun onFormFieldType2FocusClear(clear: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(clear)
    }

    /**
     * The parameter names do not match their types: promptMessage carries FormFieldDataType2 and
     * promptButtonText carries ActionItemData. Both are passed by position.
     */
    override fun onFormFieldType2SnippetInteracted(
        promptMessage: FormFieldDataType2?,
        promptButtonText: ActionItemData?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(promptMessage, promptButtonText)
    }

    /**
     * Form snippet data may be null.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * Both the video data and the playback info are non-null here and are passed through.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playBackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playBackInfo)
    }

    /**
     * Transaction item data may be null.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    /**
     * The type 6 and type 7 header relays each pass their own nullable header data for
     * bottom-container button taps.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    /**
     * Type 9 headers have separate relays for the whole bottom container and its right button.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(item: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(item)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    /**
     * The type 2 header has relays for the whole header and for its right button, both with
     * nullable data.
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
     * Non-null header data, unlike the type 2 and type 3 header relays.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    /**
     * Share taps on type 5 headers carry nullable header data.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Click and view events for the horizontal list action both pass nullable data.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * The rail data is non-null, but the adapter view may be null.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, adapterView: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(data, adapterView)
    }

    /**
     * The type 55 snippet's bottom and right buttons each have their own relay, and both take
     * nullable data.
     */
    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * The type 32 relays for the action button, the whole snippet and the second image all take
     * non-null V2 data.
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

    /**
     * Non-null V2 type 33 data.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * The type 34 bottom container and the whole type 34 snippet have separate relays with
     * nullable data.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    /**
     * Clicked type 11 item may be null.
     */
    override fun onImageTextSnippetType11Click(clickedItem: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(clickedItem)
    }

    /**
     * The four ImageTextSnippetDataType33 relays (click, cross button, impression and top-right
     * button) all take non-null data.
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

    /**
     * Type 10 bottom button taps pass nullable data.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    /**
     * Type 14 V2 impressions and right-action taps both pass nullable data.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * Type 15 V2 has three action relays, for the main, bottom and right actions.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * Takes non-null type 16 data.
     */
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    /**
     * The type 18 relays for click, impression and overlay image all take nullable data.
     */
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    /**
     * The V1 and V2 type 1 click relays take different data classes and reach different provider
     * methods.
     */
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    /**
     * Type 21 and type 22 each pass click and impression events with nullable data.
     */
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    /**
     * The type 23 and type 25 click relays name their parameter dataType; the data may be null.
     */
    override fun onImageTextType23Click(dataType: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(dataType)
    }

    override fun onImageTextType25Click(dataType: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(dataType)
    }

    /**
     * Type 26 item clicks pass nullable data.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    /**
     * The type 30 and type 31 click relays pass nullable data.
     */
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    /**
     * The V1 and V2 type 3 clicks take different data classes.
     */
    override fun onImageTextType3Click(dataType: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(dataType)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    /**
     * Type 41 and type 42 clicks pass nullable data.
     */
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    /**
     * Receives ActionItemData rather than snippet data, unlike the neighbouring image-text click
     * relays.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    /**
     * The type 6 relays split into the V1 data class and the ZV2 data class.
     */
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
     * The parameter is V2 type 10 data, even though the method name mentions type 7.
     */
    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(snippetData)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    /**
     * The parameter is named actionData but carries ImageTextSnippetDataType8.
     */
    override fun onImageTextType8Click(actionData: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(actionData)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    /**
     * V1 and V2 type 9 clicks reach separate provider methods.
     */
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    /**
     * Info rail type 10 tab changes pass nullable item data.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    /**
     * Passes the item and its tracking interaction together; no tracking happens here.
     */
    override fun onInfoRailType3Clicked(item: ActionItemData?, trackingData: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onInfoRailType3Clicked(item, trackingData)
    }

    override fun onInfoRailType4Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(item)
    }

    /**
     * The three type 5 info rail relays report animation start, animation finish and button clicks
     * with the same nullable data.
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
     * The parameter is restaurant card data, even though the method names an info rail.
     */
    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    /**
     * The button data and uniqueId are both passed on, and either may be null.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, uniqueId: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, uniqueId)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    /**
     * Loading-state changes from the player are dropped.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Play and pause transitions from the player are dropped as well.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Three onItemClicked overloads, resolved by argument type. The rail and multi-scroll versions
     * take non-null data, and the V3 type 2 version takes nullable data.
     */
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(type: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(type)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * lastCarouselState is a UniversalRvData here and may be null.
     */
    override fun onKnowMoreClicked(promo: PromoDataInterface?, lastCarouselState: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promo, lastCarouselState)
    }

    /**
     * Non-null crystal snippet data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Deprecated player callback kept with an empty body, so loading changes are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Three onMaxQuantityAdded overloads, keyed by snippet data class; each passes nullable data.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(type: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    /**
     * Player seek and media-transition callbacks are all dropped here.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * Two onMenuItemDescriptionExpanded overloads: type 36 takes non-null data and type 38 takes
     * nullable data.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Metadata from the media stream is discarded.
     */
    override fun onMetadata(metadata: Metadata) {}

    /**
     * Multi-image taps pass nullable action data.
     */
    override fun onMultiImageClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(buttonData)
    }

    /**
     * The action and the type 1 multiline snippet are passed together.
     */
    override fun onMultilineButtonClicked(actionData: ActionItemData?, item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(actionData, item)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    /**
     * The type 7 multiline snippet has separate relays for button 1 and button 2.
     */
    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    /**
     * The type 4 and type 9 multiline button relays each pass nullable ButtonData.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    /**
     * Type 2 multiline snippets have relays for the bottom container button and for the whole
     * snippet.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    /**
     * Two onMuteButtonClicked overloads, keyed by video card type, each passing the card data and
     * the mute flag.
     */
    override fun onMuteButtonClicked(videoDataType3: ZV2ResCardVideoData3, muteVideo: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoDataType3, muteVideo)
    }

    override fun onMuteButtonClicked(videoDataType11: ZV2ResCardVideoData11, muteVideo: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoDataType11, muteVideo)
    }

    /**
     * The four order-history type 1 relays cover the snippet click, right button, status click and
     * long press on the title container.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItem)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The snippet data and the button action both go through, and either may be null.
     */
    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(snippetData, buttonData)
    }

    /**
     * The middle parameter is named snippetType but is an ActionItemData, and it is passed by
     * position along with the Int rating.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        snippetType: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(snippetData, snippetType, rating)
    }

    /**
     * Order-history type 2 clicks on the whole snippet and on its top container reach separate
     * provider methods.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * Same shape as the type 2 button relay, for the top-right button.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        itemsActionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, itemsActionData)
    }

    /**
     * The clicked View is passed along with the plan widget data, which may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * The play-when-ready change and its reason are dropped.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * Playback speed and pitch changes are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Single-argument player state callback with an empty body, so plain player state changes stop
     * here. The six-argument video variant near the top is the one that forwards.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Player errors are not forwarded; trackError is the relay that passes video errors on to the
     * provider.
     */
    override fun onPlayerError(error: PlaybackException) {}

    /**
     * Changes to the player's error state, including a null error, are dropped.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Deprecated combined callback, empty like the rest of the player callbacks.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * Deprecated single-argument discontinuity callback, empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * The current discontinuity callback with old and new positions is also empty.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    /**
     * position, previousPos and the switch data are passed by position; the two Ints are not
     * compared here.
     */
    override fun onPositionSelected(position: Int, previousPos: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(position, previousPos, data)
    }

    /**
     * Progress snippet animation finishes pass nullable data.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    /**
     * Three onPromoClicked overloads, keyed by the V2, V3 and V4 promo data classes, all non-null.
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
     * Promo code taps pass a nullable PromoDataInterface.
     */
    override fun onPromoCodeTapped(promo: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(promo)
    }

    /**
     * The onPromoViewed overloads mirror onPromoClicked, one per promo data class.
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
     * Passed on only when a caller invokes it; this class does not override onCleared.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Button taps and selection changes for radio button snippet 3 reach separate provider
     * methods.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * Rating info taps pass nullable action data.
     */
    override fun onRatingInfoClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionData)
    }

    /**
     * First-frame rendering is not reported onward.
     */
    override fun onRenderedFirstFrame() {}

    /**
     * Repeat-mode changes are ignored.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionData)
    }

    /**
     * Passes the restaurant card data with two ActionItemData values, the first of which is named
     * snippetType.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, snippetType: ActionItemData?, actionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, snippetType, actionData)
    }

    /**
     * Goes only to the provider and does not call hitInitialData, so a retry reloads the list only
     * if the provider triggers that.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The tip action and the tip pill may both be null.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?, tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipPill)
    }

    /**
     * Section header right actions pass nullable data.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * Non-null crystal snippet data.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * Right-text taps take a non-null action.
     */
    override fun onRightTextTapped(data: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(data)
    }

    /**
     * The bottom container action and the savings snippet data both go through.
     */
    override fun onSavingsSnippetBottomContainerClicked(item: ActionItemData?, data: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(item, data)
    }

    /**
     * Scratch card snippet clicks and button clicks reach separate provider methods; this view
     * model does not react to the scratch itself.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    /**
     * Seek increment changes are ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    /**
     * Deprecated seek-processed callback, empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    /**
     * Share taps pass nullable share snippet data.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * Shuffle-mode changes are ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    /**
     * Single-image taps pass nullable action data.
     */
    override fun onSingleImageClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(buttonData)
    }

    /**
     * Tag item taps take a non-null action.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * Skip-silence changes are ignored.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * The type 37 bottom button passes nullable snippet data.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)

    }

    /**
     * Three onSnippetClicked overloads, for types 12, 15 and 24. Type 12 data is non-null; the
     * others may be null.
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
     * Type 24 dismissals are forwarded like clicks.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    /**
     * Header click action data may be null.
     */
    override fun onSnippetHeaderClicked(snippetHeaderClickedData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(snippetHeaderClickedData)
    }

    /**
     * The three type 32 relays cover the bottom button, the bottom-right button and the whole
     * snippet.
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
     * The action is non-null, but the type 37 data may be null.
     */
    override fun onSnippetType37Clicked(snippetType: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(snippetType, data)

    }

    /**
     * The right button's action and the snippet data both go through.
     */
    override fun onSnippetType37RightButtonClicked(buttonActionData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(buttonActionData, data)
    }

    /**
     * Type 37 timer endings pass the action to run.
     */
    override fun onSnippetType37TimerEnd(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionItem)
    }

    /**
     * btnCallback is passed on without being invoked here, so the loading state it reports is
     * driven entirely by the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        btnCallback: (isLoading: Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, btnCallback)
    }

    /**
     * The action and the type 48 data go through together.
     */
    override fun onSnippetType48Clicked(actionItem: ActionItemData?, data: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionItem, data)
    }

    /**
     * Staggered list item taps pass nullable action data.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionData)
    }

    override fun onSubItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(clickAction)
    }

    /**
     * Suffix button taps pass nullable TextData.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * Surface size changes from the player are dropped.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * The action view and the switch snippet data are passed on; the switch state is not read
     * here.
     */
    override fun onSwitchClicked(actionView: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(actionView, data)
    }

    /**
     * Tab scroll positions are passed as plain Ints.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * position is a nullable Int here, passed as it is with the tab snippet and item.
     */
    override fun onTabSnippetItemClicked(data: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(data, item, position)
    }

    /**
     * Unselection passes the tab snippet and item without a position.
     */
    override fun onTabSnippetItemUnSelected(data: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(data, item)
    }

    /**
     * The three tag layout relays take their own item data classes, all nullable.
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
     * Text button type 5 clicks pass nullable action data.
     */
    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(clickAction)
    }

    /**
     * Text button type 3 has separate relays for its button and for the whole snippet.
     */
    override fun onTextButtonType3ButtonClicked(buttonActionData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(buttonActionData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    /**
     * The clicked View v and its renderer data are passed on.
     */
    override fun onTextClicked(v: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(v, data)
    }

    /**
     * Takes non-null type 10 text snippet data.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * Type 13 text snippet clicks pass nullable data.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    /**
     * The type 15 text snippet has three relays: the whole snippet, the right button and the title
     * button.
     */
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)

    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(actionItemData)
    }

    /**
     * Type 16, 17 and 2 text snippet taps all pass nullable action data.
     */
    override fun onTextSnippetType16Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(item)
    }

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(actionItemData)
    }

    override fun onTextSnippetType2Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(item)
    }

    /**
     * Type 3 text snippet clicks pass nullable snippet data.
     */
    override fun onTextSnippetType3Click(item: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(item)
    }

    /**
     * The right icon's action and the API call listener go through, and both may be null.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, actionItem: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, actionItem)
    }

    override fun onTextSnippetType5Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(item)
    }

    /**
     * snippetType is an Int here, passed along with the rating data.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, snippetType: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(item, snippetType)
    }

    /**
     * Ticket type 3 clicks pass nullable data.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    /**
     * Ticket type 5 has separate relays for the bottom container button and the whole snippet.
     */
    override fun onTicketSnippetType5BottomContainerButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(item)
    }

    override fun onTicketSnippetType5Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(item)
    }

    /**
     * Timeline changes from the player are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    /**
     * The parameter is ButtonData despite its name showCallIcon.
     */
    override fun onTimelineContainerButtonClicked(showCallIcon: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(showCallIcon)
    }

    /**
     * Takes a non-null action.
     */
    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionData)
    }

    /**
     * The call-icon flag and phone number are passed along; no call is placed from this view
     * model.
     */
    override fun onTimelineType1RightIconClicked(
        type: ActionItemData?,
        timeline: TimelineDataType1?,
        showCallIcon: Boolean,
        phoneNo: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(type, timeline, showCallIcon, phoneNo)
    }

    /**
     * Timer completion passes the action to run.
     */
    override fun onTimerFinish(actionItem: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionItem)
    }

    /**
     * tipRider is a nullable Boolean, passed unchanged.
     */
    override fun onTipRiderButtonClicked(tipRider: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tipRider)
    }

    /**
     * Tips snippet type 1 has separate relays for apply, checkbox, pill click, custom tip, reset
     * and keyboard toggle.
     */
    override fun onTipsSnippetType1ApplyClicked(tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(tipPill)
    }

    /**
     * The checkbox state and its action go through together.
     */
    override fun onTipsSnippetType1CheckBoxClick(tipCheckBoxState: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(tipCheckBoxState, data)
    }

    /**
     * The tapped pill and the currently applied tip id are passed together, and either may be
     * null.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, appliedTipId: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, appliedTipId)
    }

    override fun onTipsSnippetType1CustomTipClick(item: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(item)
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(buttonData)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardShowing: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isKeyboardShowing)
    }

    /**
     * Tips snippet type 2 has relays for apply, tip click and keyboard toggle, parallel to type 1.
     */
    override fun onTipsSnippetType2ApplyClicked(tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(tipPill)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, appliedTipId: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, appliedTipId)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isKeyboardShowing: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(isKeyboardShowing)
    }

    /**
     * The toggle data and the sourceId both go through.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The left vote button passes a non-null action, while the right one passes the whole toggle
     * vote snippet.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Tooltip snippet clicks pass nullable data.
     */
    override fun onTooltipSnippetType1Clicked(tooltipData: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(tooltipData)
    }

    /**
     * Top-right button taps pass nullable ButtonData.
     */
    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(buttonData)
    }

    /**
     * The id, the anchor View and the icon data are passed in order; the anchor View is non-null.
     */
    override fun onTopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, data)
    }

    /**
     * Track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    /**
     * Track changes from the player are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * The tab category is non-null; the empty-state data may be null.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * Accepts Any?, so no type check happens before the data is passed on.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    /**
     * Type 27, 28 and 29 item clicks pass their own nullable data classes.
     */
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    /**
     * The type 29 button passes nullable action data rather than snippet data.
     */
    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The first parameter is named position but is an ActionItemData, and the Boolean is named
     * item; the arguments go through in order.
     */
    override fun onType36ItemClicked(position: ActionItemData?, data: ImageTextSnippetDataType36?, item: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(position, data, item)
    }

    /**
     * Type 36 has separate relays for decrement, increment and a failed increment, each with
     * nullable data.
     */
    override fun onType36ItemDecremented(bgData: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(bgData)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onType36ItemIncrementFailed(type36Data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type36Data)
    }

    /**
     * Type 38 relays cover click, decrement and failed increment.
     */
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(bgData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(bgData)
    }

    override fun onType38ItemIncrementFailed(type38Data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type38Data)
    }

    /**
     * Type 39 info taps take non-null data, unlike its other relays.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The right button's snippet data and API call listener go through together.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, actionItem: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, actionItem)
    }

    /**
     * The view arrives inside a WeakReference and is passed on without being dereferenced, so this
     * relay holds no strong reference to it.
     */
    override fun onType39ViewImpression(actionItemView: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(actionItemView, data)
    }

    /**
     * Type 40 item clicks pass nullable data.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * Type 7 text snippet stepper decrease and increase reach separate provider methods.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    /**
     * V2 type 29 item clicks pass nullable data.
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    /**
     * V2 type 71 button and snippet clicks reach separate provider methods.
     */
    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    /**
     * V2 type 72 has relays for the bottom button and for a checkbox or snippet click.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    /**
     * V2 type 13 item clicks pass the snippet data, while its right button passes ButtonData and
     * an id.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, dataId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, dataId)
    }

    /**
     * ZV2 type 55 whole-snippet clicks pass nullable data.
     */
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    /**
     * The four V2 type 59 relays cover the snippet, the right button and two right icons.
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
     * The V2 type 10 relays for the second right action, the stepper increment and the top button
     * all take the same nullable data.
     */
    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetData)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(snippetData)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(snippetData)
    }

    /**
     * V2 type 14 clicks and subtitle tail button clicks pass the same nullable data.
     */
    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    /**
     * ZV2 type 16 stepper increments pass nullable data.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    /**
     * The data class is V2ImageTextSnippetDataType17, even though its package names type 18.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * isAddStepper is passed with the type 23 data.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isAddStepper: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isAddStepper)
    }

    /**
     * isFromImage tells the provider whether the image was tapped and is passed unchanged.
     */
    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isFromImage: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isFromImage)
    }

    /**
     * Type 23 decrement and failed increment relays take the same nullable data.
     */
    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    /**
     * The V2 type 30 button passes action data, while the whole-snippet click passes ZV2 type 30
     * data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(buttonData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * V2 type 37 right button and snippet clicks each pass nullable action data.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(actionItem)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionItem)
    }

    /**
     * V2 type 38 item clicks pass nullable data.
     */
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    /**
     * V2 type 43 clicks pass action data only.
     */
    override fun onV2ImageTextSnippetType43Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(actionItem)
    }

    /**
     * V2 type 46 clicks pass nullable data.
     */
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    /**
     * V2 type 60 clicks pass the snippet data.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The button data and the onSuccess listener both go through; this view model never calls the
     * listener itself.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        onSuccess: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, onSuccess)
    }

    /**
     * V2 type 63 and type 64 clicks pass their own nullable data classes.
     */
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * The type 65 button and whole-snippet relays take the same two arguments in the same order.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    /**
     * V2 type 67 clicks pass action data; page selection passes the position and the snippet data.
     */
    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(actionData)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * V2 type 69 has relays for viewed, stepper decrease and stepper increase.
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
     * ZV2 type 70 has relays for click, view, decrement and increment.
     */
    override fun onV2ImageTextSnippetType70Clicked(type: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(type)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(type: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(type)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(type: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(type)
    }

    /**
     * Returns the provider's Boolean unchanged, so the result of the increment is decided entirely
     * by the provider.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(type: ZV2ImageTextSnippetType70Data?): Boolean {
        return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(type)
    }

    /**
     * V2 type 76 button and snippet clicks reach separate provider methods.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    /**
     * V2 type 78 stepper decrease and increase pass nullable data.
     */
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(data)
    }

    /**
     * V2 type 79 has the most relays here: click, failed increment, timer tick, left and right
     * buttons, stepper decrement and increment, and timer end.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    /**
     * timerId is non-null. remainingTime and title are passed on every tick, with no throttling in
     * this view model.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        timerId: String,
        remainingTime: Long,
        title: String?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(timerId, remainingTime, title)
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
     * The type 79 timer end takes no arguments, unlike the tick relay.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * V2 type 82 button and snippet clicks pass the same nullable data class.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    /**
     * Restaurant card type 8 has relays for the card click and for opening its story.
     */
    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(actionItemData)
    }

    /**
     * Restaurant card type 10 bottom button taps pass nullable action data.
     */
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(actionItemData)
    }

    /**
     * ZV3 type 10 clicks pass action data only.
     */
    override fun onZV3ImageTextSnippetType10Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(actionItem)
    }

    /**
     * The five V3 type 12 relays cover click, view, decrement, increment and subtitle expansion.
     */
    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(data)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(data)
    }

    /**
     * Returns the provider's Boolean unchanged, like the ZV2 type 70 increment relay.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    /**
     * ZV3 type 13 button and snippet clicks each pass nullable action data.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItem)
    }

    override fun onZV3ImageTextSnippetType13Click(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(actionItem)
    }

    /**
     * V3 type 15 clicks and V3 type 16 button clicks pass their own nullable data.
     */
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    /**
     * isFromImage is passed with the V3 type 21 data, in the same pattern as V2 type 23.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, isFromImage: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isFromImage)
    }

    /**
     * V3 type 21 decrement and failed increment relays take the same data.
     */
    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    /**
     * V3 type 22 has relays for a button (ButtonData), the snippet and the right icon (action
     * data).
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(actionItem)
    }

    /**
     * V3 type 24 has relays for the snippet, the left button and the right button, all with
     * nullable data.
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

    /**
     * V3 type 28 clicks pass action data.
     */
    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    /**
     * V3 type 29 bottom button and icon relays pass ButtonData and IconData.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    /**
     * Takes non-null V3 type 30 data and the isFromImage flag.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isFromImage: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(data, isFromImage)
    }

    /**
     * V3 type 30 decrement and failed increment take nullable data, unlike its click and stepper
     * relays.
     */
    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    /**
     * isAdd tells the provider the stepper direction and is passed unchanged with non-null data.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isAdd: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(data, isAdd)
    }

    /**
     * V3 type 31 and type 32 clicks pass action data.
     */
    override fun onV3ImageTextSnippetType31Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionItem)
    }

    override fun onV3ImageTextSnippetType32Click(actionItem: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionItem)
    }

    /**
     * ZV3 type 32 stepper decrease and increase pass nullable data.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    /**
     * ZV3 type 33 has relays for a button, the snippet and the top-right icon, each with action
     * data.
     */
    override fun onZV3ImageTextSnippetType33ButtonClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(actionItem)
    }

    override fun onZV3ImageTextSnippetType33Click(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(actionItem)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(actionItem)
    }

    /**
     * V3 type 35 and type 38 clicks pass their own nullable data.
     */
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    /**
     * The action and the V3 type 6 data go through in order.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItem: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionItem, data)
    }

    /**
     * The video URL and id are passed on when a video completes, and both may be null.
     */
    override fun onVideoCompleted(videoUrl: String?, id: String?) {
        snippetInteractionProvider.onVideoCompleted(videoUrl, id)
    }

    /**
     * The showcase's link action and its data are passed together.
     */
    override fun onVideoShowcaseButtonClicked(
        videoLink: ActionItemData?,
        videoShowcase: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(videoLink, videoShowcase)
    }

    /**
     * Video size changes from the player are ignored.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    /**
     * Type 4 video snippet clicks pass nullable action data.
     */
    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data)
    }

    /**
     * Passes the action for a video reaching its threshold; the threshold itself is not checked
     * here.
     */
    override fun onVideoThresholdReached(actionItem: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionItem)
    }

    /**
     * The bottom container's click action and the view pager type 6 data go through together.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    /**
     * Player volume changes are ignored.
     */
    override fun onVolumeChanged(volume: Float) {}

    /**
     * Passes the action for input type 3 when its timer ends.
     */
    override fun onZInputType3TimerEnd(clickRestaurantCtaData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(clickRestaurantCtaData)
    }

    /**
     * tabId is non-null here, but it is nullable in the view pager type 2 relays further down.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItemData: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(actionItemData, tabId, itemId)
    }

    /**
     * tabId is non-null and itemId may be null.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * The radio data is non-null and its position is passed as an Int.
     */
    override fun onZRadioButtonChecked(item: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(item, position)
    }

    /**
     * Saving snippet type 2 bottom and right buttons each pass nullable action data.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    /**
     * Tag layout type 5 clicks pass nullable data.
     */
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    /**
     * ZTextButton type 6 has relays for the left button, right button and title, each with
     * nullable action data.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(item)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(item)
    }

    override fun onZTextButtonSnippetType6TitleClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(item)
    }

    /**
     * ZTextSnippet type 6 button taps take a non-null action.
     */
    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionData)
    }

    /**
     * Ticker type 2 clicks pass nullable data.
     */
    override fun onZTickerSnippetType2Click(item: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(item)
    }

    /**
     * Ticket type 1 clicks pass its own data, while the two ticket type 2 bottom button relays
     * pass action data and snippet data respectively.
     */
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    /**
     * ZV2 type 18 clicks pass nullable data.
     */
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * ZV2 type 19 snippet and image clicks reach separate provider methods.
     */
    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(actionData)
    }

    /**
     * The clicked View comes first and the type 20 data second; the View is non-null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        actionItemView: View,
        type: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(actionItemView, type)
    }

    /**
     * Copy icon taps on type 20 pass the snippet data.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    /**
     * ZV2 type 22 clicks pass a nullable payload.
     */
    override fun onZV2ImageTextSnippetType22Clicked(payload: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(payload)
    }

    /**
     * ZV2 type 27 stepper decrease and increase pass nullable data.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    /**
     * Same argument pattern as the type 20 click, for type 40.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        actionItemView: View,
        type: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(actionItemView, type)
    }

    /**
     * ZV2 type 45 clicks pass nullable data.
     */
    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    /**
     * Type 47 has relays for the bottom button, the top container and a restaurant card. The card
     * relay takes V2 type 2 data.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    /**
     * Same View-first argument pattern as types 20 and 40, for type 74.
     */
    override fun onZV2ImageTextSnippetType74Clicked(
        actionItemView: View,
        type: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(actionItemView, type)
    }

    /**
     * Restaurant type 13 right button taps pass nullable action data.
     */
    override fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(clickAction)
    }

    /**
     * ZV3 type 25 clicks pass nullable data.
     */
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)

    }

    /**
     * View pager type 1 item clicks pass nullable action data.
     */
    override fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(action)
    }

    /**
     * tabId and itemId are both nullable here, unlike the plan widget type 2 relay.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(actionItemData, tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Offer positions are reset by the provider on collapse; the view model keeps no offer
     * positions.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    /**
     * lastCarouselState is an ActionItemData here, whereas onKnowMoreClicked takes a
     * UniversalRvData under the same name.
     */
    override fun resolveClickAction(
        promo: PromoDataInterface?,
        lastCarouselState: ActionItemData?
    ) {
        snippetInteractionProvider.resolveClickAction(promo, lastCarouselState)
    }

    /**
     * Expand and collapse state for delivery instructions lives with the provider.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * The two tooltip relays differ in case and arguments: showToolTip takes an identifier, an
     * anchor View and the tooltip, while showTooltip takes tooltip action data and an Int action
     * id.
     */
    override fun showToolTip(identifier: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(identifier, view, toolTip)
    }

    override fun showTooltip(tooltipData: TooltipActionData, actionId: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, actionId)
    }

    /**
     * Title button taps pass nullable title data.
     */
    override fun titleButtonClicked(model: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(model)
    }

    /**
     * The parameter named flag is an ActionItemData, passed as it is.
     */
    override fun toggleCarouselAutoScroll(flag: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(flag)
    }

    /**
     * Audio deletion and saving are tracked by the provider; the view model only passes the
     * tracking data on.
     */
    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    /**
     * audioDuration is a nullable Double passed unchanged.
     */
    override fun trackAudioSaved(data: TrackingData?, audioDuration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, audioDuration)

    }

    /**
     * Video error tracking takes non-null video data.
     */
    override fun trackError(videoData: BaseVideoData) {
        snippetInteractionProvider.trackError(videoData)
    }

    /**
     * progress and duration are passed as reported, without being compared or clamped, together
     * with the autoplay and full-screen flags.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        progress: Long,
        duration: Long,
        autoPlay: Boolean,
        fullScreen: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, progress, duration, autoPlay, fullScreen)
    }

    /**
     * Play tracking takes the same five arguments as pause tracking, in the same order.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        progress: Long,
        duration: Long,
        autoPlay: Boolean,
        fullScreen: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, progress, duration, autoPlay, fullScreen)
    }

    /**
     * The icon and its checked state are passed together.
     */
    override fun trackRightIconClick(rightIcon: IconData?, isChecked: Boolean) {
        snippetInteractionProvider.trackRightIconClick(rightIcon, isChecked)
    }

    /**
     * The sound state and the playback position go through with the video data.
     */
    override fun trackSoundToggle(videoData: BaseVideoData, soundOn: Boolean, progress: Long) {
        snippetInteractionProvider.trackSoundToggle(videoData, soundOn, progress)
    }

    /**
     * The resolution string is non-null and passed with the lag position.
     */
    override fun trackVideoLag(
        videoData: BaseVideoData,
        progress: Long,
        resolution: String
    ) {
        snippetInteractionProvider.trackVideoLag(videoData, progress, resolution)
    }

    /**
     * The list of tracking data may be null; videoPlayTime is passed as a Long.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, videoPlayTime: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, videoPlayTime)
    }

    /**
     * enableAnimation is passed to the provider's button-state handler.
     */
    override fun updateButtonState(enableAnimation: Boolean) {
        snippetInteractionProvider.updateButtonState(enableAnimation)
    }

    /**
     * The item id and the dummy-item flag may both be null.
     */
    override fun updateCarousalGalleryCurrentItemId(
        id: String?,
        isDummyItemCurrent: Boolean?
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isDummyItemCurrent)
    }

    /**
     * The switcher position and its identifier go through unchanged.
     */
    override fun updateCurrentSwitcherPosition(switcherPosition: Int, identifier: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(switcherPosition, identifier)
    }

    /**
     * The V2 type 44, 53 and 56 snippet click relays each pass their own nullable data class.
     */
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    /**
     * V2 type 58 button taps pass ButtonData, while snippet taps pass the snippet data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }

    /**
     * V2 type 62 button taps pass nullable snippet data.
     */
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    /**
     * Takes non-null V2 type 68 data.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * Returns the provider's Boolean unchanged, so whether playback counts as ended is decided by
     * the provider.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Extends NewInstanceFactory so the view model can be built with constructor arguments. It
     * holds the same four dependencies the view model takes and overrides only create.
     */
    class ReferralScratchCardVMFactory(
        private val repo: ReferralScratchCardRepository,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val pageType: ReferralScratchCardActivity.PageType,
        private val curator: ReferralCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * isAssignableFrom succeeds when the requested class is ReferralScratchCardVM or any
         * supertype of it, ViewModel included, so those requests all get this view model. The
         * unchecked cast to T matches that check. Any other class throws IllegalArgumentException.
         * Each call builds a new instance from the same four stored dependencies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(ReferralScratchCardVM::class.java)) {
                ReferralScratchCardVM(repo, snippetInteractionProvider, pageType, curator) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }

}
