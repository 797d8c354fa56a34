/*
 * Serves one list screen with a collapsible header, a footer, a sticky bottom button and a page
 * config, all derived from a single repository LiveData, and routes that screen's snippet
 * callbacks. headerData and the lazily built rvData pass each emission through their resource
 * handlers, while the button, bottom container and config are map projections of the same stream.
 * fetchInitialData, onRefreshPage and onSwipeRefresh set shouldShowFullPageLoader and then reach
 * the repository through fetchData, and onRefreshPage saves the post body that later swipes
 * resend. Header and footer callbacks come from two delegated helpers, snippet callbacks go to
 * snippetInteractionProvider, and most player listener callbacks are empty.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.application.zomato.genericHeaderFragmentComponents.interfaces.CollapsibleHeaderCallbacks
import com.application.zomato.genericHeaderFragmentComponents.interfaces.DataFetchCallback
import com.application.zomato.genericHeaderFragmentComponents.interfaces.FooterRvDataProvider
import com.application.zomato.genericHeaderFragmentComponents.interfaces.LiveDataFetchCallback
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
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import androidx.lifecycle.map
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.GenericRefreshData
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
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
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
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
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
 * Two collaborators are required: the repository supplies both the LiveData that every output
 * reads and the fetch that refills it, and the provider handles snippet taps. The header and
 * footer helpers default to GenericHeaderHelper and FooterRvDataMapper. Through Kotlin's by
 * delegation, each CollapsibleHeaderCallbacks and FooterRvDataProvider member not overridden here
 * is answered by the instance passed at construction, and that instance stays fixed for the view
 * model's life. The factory at the bottom always takes the defaults, so other helpers can only
 * come in through direct construction.
 */
class HomeListGenericHeaderVM(
    private val homeListGenericRepo: LiveDataFetchCallback,
    private val snippetInteractionProvider: SnippetInteractionProvider,
    private val homeListHeaderHelperImpl: CollapsibleHeaderCallbacks = GenericHeaderHelper(),
    private val homeListFooterHelperImpl: FooterRvDataProvider = FooterRvDataMapper()
) : ViewModel(),
    BaseSnippetInteractionProvider,
    DataFetchCallback,
    CollapsibleHeaderCallbacks by homeListHeaderHelperImpl,
    FooterRvDataProvider by homeListFooterHelperImpl {

    /**
     * Holds the body of the most recent onRefreshPage call, which onSwipeRefresh resends. It
     * starts null, and fetchInitialData neither reads nor clears it. So after an initial load, a
     * refresh with body b and another initial load, a swipe still sends b. Only onRefreshPage
     * writes it, and it writes null when its argument or that argument's postBody is null.
     */
    private var postBody: String? = null

    /**
     * True after fetchInitialData and false after onRefreshPage or onSwipeRefresh, so it tells
     * which entry point started the latest request. The private setter keeps those three methods
     * as its only writers. A direct fetchData call leaves it as it was: fetchInitialData followed
     * by fetchData(x) still reads true.
     */
    var shouldShowFullPageLoader = false
        private set

    /**
     * Unlike rvData, this source is attached at construction. A success publishes the curated
     * header (null without one), an error clears it, and loading keeps the previous header.
     */
    val headerData: MediatorLiveData<List<UniversalRvData>?> =
        MediatorLiveData<List<UniversalRvData>?>().apply {
            // A single handler instance is built per view model, given this mediator, and serves
            // every header emission for the view model's lifetime.
            val handler = HeaderDataResourceHandler(this)
            // MediatorLiveData observes its sources only while it has an active observer. While
            // the screen is stopped, intermediate pages are skipped, and when it becomes active
            // again the handler gets the source's latest value once.
            addSource(homeListGenericRepo.liveData) { resource -> handler(resource) }
        }

    /**
     * Each emission maps to the page's bottomButton, or to null when the resource or its data is
     * null, so any resource without data clears the button instead of keeping the previous one.
     * This differs from headerData, which keeps its old header while loading. The lambda runs only
     * while this LiveData has an active observer.
     */
    val bottomStickyButtonData: LiveData<ButtonData?> =
        homeListGenericRepo.liveData.map { resource ->
            resource?.data?.bottomButton
        }

    /**
     * Read off the emitted page, and null when the resource or its data is null.
     */
    val bottomStickyButtonContainerData: LiveData<BottomButtonContainer?> =
        homeListGenericRepo.liveData.map {
            // This projection and the other two each observe the repository on their own. One
            // emission therefore runs every lambda that currently has an observer, independently
            // of the others and of the two mediators.
            it?.data?.bottomContainer
        }

    /**
     * The config is read off the emitted page and is null when the resource or its data is null.
     */
    val pageConfigData: LiveData<HomeListGenericResponseConfig?> =
        homeListGenericRepo.liveData.map {
            // A page that omits pageConfig yields null, the same value as a missing page, so
            // observers cannot tell those two cases apart from this LiveData alone.
            it?.data?.pageConfig
        }

    /**
     * Public and mutable, so code holding the view model both sets and observes click actions
     * here; no member of this class sets a value on it. A new observer receives the most recent
     * action set before it subscribed.
     */
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    /**
     * by lazy defers building the mediator and its handler until rvData is first read, and
     * Kotlin's default synchronized lazy mode gives concurrent first reads the same instance.
     * Before that read, nothing observes the repository for the list. Afterwards the mediator
     * pulls from its source only while observed, and on activation it receives the source's latest
     * value. A page fetched before the list was first observed is therefore still delivered.
     */
    val rvData: MediatorLiveData<Resource<List<UniversalRvData>>> by lazy {
        MediatorLiveData<Resource<List<UniversalRvData>>>().apply {
            // The handler maps the page into the list and tracks each response once (isTracked).
            val handler = RvDataResourceHandler(this, this@HomeListGenericHeaderVM)
            // The handler gets the view model as its second argument, so it can use this class's
            // public members and delegated interfaces. The source is added inside apply, so the
            // mediator that lazy returns is already wired.
            addSource(homeListGenericRepo.liveData) { resource -> handler(resource) }
        }
    }

    /**
     * Sends page_success with the given tracking data and null as the last argument, and passes a
     * null trackingData through without a check. It is public and is not called anywhere in this
     * class, so its callers decide when the event fires.
     */
    fun trackPageLoaded(trackingData: BaseTrackingData?) {
        // The safe calls make this a no-op when com.zomato.crystal.data.ResourceHelper.logger or its trackingHelper is null.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(trackingData, "page_success", null)
    }

    fun fetchInitialData() {
        // Set before the fetch, so anything that reacts to the resulting emission already reads
        // true. A null body is sent explicitly and postBody is left alone, so a later swipe can
        // still replay an older refresh body.
        shouldShowFullPageLoader = true
        fetchData(postBody = null)
    }

    /**
     * When the tapped snippet carries an open_gallery action with no payload yet, builds one from
     * the page the repository currently holds. It finds the item list whose first element is of
     * this snippet type and which contains the tapped item. It takes the item's index there as the
     * start position and collects the images with non-empty urls from that list. The built action
     * is stored on the snippet before the tap is forwarded. Example: a list [A, B, C] whose items
     * all have urls, with C tapped, gives index 2 and the three images of A, B and C.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        // Null data or any other action type skips the enrichment entirely; the forward at the end
        // still runs.
        if (data != null && data.actionitemData?.actionType == "open_gallery") {
            // A payload that is already present is kept. Because the payload built here is stored
            // on the snippet itself, only the first gallery tap on a given data object scans the
            // page. Later taps reuse that result even if the repository has emitted a newer page
            // since.
            if (data.actionitemData?.actionData == null) {
                // Declared as var because the forEachIndexed lambda below assigns it, which Kotlin
                // allows for captured locals.
                var imageList: List<ImageData>? = null
                // Int.MIN_VALUE marks that no qualifying list holds the tapped item. Then the
                // gallery action is built with a null image list and this position.
                var position = Int.MIN_VALUE
                // Collects the images of the list that holds the tapped item, the last such list wins
                homeListGenericRepo.liveData.value?.data?.results?.filterNotNull()?.forEachIndexed { _, snippetResponseData ->
                    val response = (snippetResponseData.snippetData as? SnippetItemListResponse<*>)
                        ?.takeIf { listResponse -> listResponse.itemList?.let { getItemAt(0, it) } is ImageTextSnippetDataType31 }
                    // A list qualifies only by its head, because getItemAt(0, it) inspects the
                    // first element alone. Example: [type31 A, other X] qualifies, while [other X,
                    // type31 A] does not, even when the tapped item sits inside it. A null
                    // itemList never qualifies, since null fails the is check.
                    if (response != null) {
                        // as? only checks that itemList is a List. With generics erased, the
                        // element type is not verified at this point, and the suppression silences
                        // the compiler warning for that unchecked cast.
                        @Suppress("UNCHECKED_CAST")
                        val itemList = response.itemList as? List<ImageTextSnippetDataType31>
                        // indexOf compares with equals, so the match follows
                        // ImageTextSnippetDataType31's equality. A null list and an absent item
                        // both become -1.
                        val index = itemList?.indexOf(data) ?: -1
                        // Acts like continue: a qualifying list that does not hold the tapped item
                        // leaves position and imageList as an earlier list set them, or at their
                        // initial values.
                        if (index < 0) return@forEachIndexed
                        // The index within this response's item list; for the second of three
                        // items it is 1.
                        position = index
                        // Keeps only items whose image url is non-empty and whose imageData is
                        // non-null, in list order. If none qualify, the result is an empty list
                        // rather than null, so the gallery payload then carries an empty image
                        // list.
                        imageList = itemList?.takeIf { position != Int.MIN_VALUE }
                            ?.filter { it.imageData?.url?.isNotEmpty() == true }
                            ?.map { it.imageData }
                            ?.filterNotNull()
                    }
                }
                // A new ActionItemData replaces the old object, so apart from the type and the
                // gallery payload no field of the earlier action carries over. The assignment
                // changes the snippet object itself, and any other holder of that same instance
                // sees the change.
                data.actionitemData = ActionItemData("open_gallery", OpenGalleryActionData(index = position, images = imageList))
            }
        }
        // Every call reaches the provider; null data, other action types and payloads that were
        // already filled pass through untouched.
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    /**
     * This overload, which carries the views, the player and the media source, is forwarded. The
     * Player listener variant that takes only an Int, further down, has an empty body.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    /**
     * Saves the body before fetching so that later swipes resend it. A null data clears postBody.
     * Example: onRefreshPage(null) followed by onSwipeRefresh sends null twice, while a refresh
     * with body b followed by a swipe sends b twice.
     */
    fun onRefreshPage(data: GenericRefreshData?) {
        shouldShowFullPageLoader = false
        postBody = data?.postBody
        fetchData(data?.postBody)
    }

    /**
     * Resends whatever postBody holds and never changes it. With no earlier onRefreshPage the body
     * is null, the same as the initial fetch sends.
     */
    fun onSwipeRefresh() {
        shouldShowFullPageLoader = false
        fetchData(postBody)
    }

    /**
     * This override and every interaction override below, apart from fetchData and the player
     * callbacks, hand their arguments to snippetInteractionProvider unchanged. Where a value is
     * expected, they return the provider's value unchanged. No checks, state or thread switching
     * happen here, so what a tap does is decided by the provider passed to the constructor or the
     * factory.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Only forwarded: none of this view model's own load methods consult it, so a blocked state
     * reported here does not stop onSwipeRefresh, onRefreshPage or fetchInitialData from fetching.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    /**
     * The enable flag is not stored here; its latest value exists only wherever the provider keeps
     * it.
     */
    override fun changeZInputType4BottomButtonState(enable: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enable)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * The single path by which loads reach the repository. fetchInitialData, onRefreshPage and
     * onSwipeRefresh end here, and outside callers can reach it through DataFetchCallback. It
     * changes neither shouldShowFullPageLoader nor postBody. A direct call keeps the flag and
     * stored body that the last entry point left, and a body passed here is not remembered for
     * swipes.
     */
    override fun fetchData(postBody: String?) {
        homeListGenericRepo.fetchData(postBody)
    }

    /**
     * The action and its tap event may each be null and are forwarded without checks, so the
     * provider alone decides what a null action means.
     */
    override fun fireAction(actionData: ActionItemData?, tapEvent: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionData, tapEvent)
    }

    /**
     * A null or empty deeplink reaches the provider as it is; no parsing happens here.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * A getter, not a stored property: every read asks the provider again, so the value can change
     * between reads and may be null.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * The three accordion tap handlers stay separate because each data type has its own provider
     * method. In this class, a tap on one accordion type is never routed to another type's
     * handler.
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
     * Takes a nullable action, whereas handleClickAction below requires a non-null one. Callers
     * that hold a possibly null action must use this one or check first.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * clickAction is non-null, so the compiler rejects a call with an absent action before it gets
     * here.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * The tapped View is passed on and not kept, so after this call the view model holds no
     * reference to it. The same holds for every View parameter forwarded below.
     */
    override fun handleClickActionEvent(
        data: ActionItemData?,
        tappedView: SnippetClickHandlerData?,
        actionListener: ApiCallActionListener?,
        callback: ActionItemsCallback?,
        tappedViewDetails: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(data, tappedView, actionListener, callback, tappedViewDetails)
    }

    /**
     * The form field is required by its type, and its contents are neither validated nor stored in
     * this view model.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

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
     * The clicked text's action and the selected snippet go out in one call, so the provider
     * receives them as a pair; either may be null on its own.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        txtViewClickData: ActionItemData?,
        selectedSnippet: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(
            txtViewClickData,
            selectedSnippet
        )
    }

    override fun interactiveSnippetType1AnimationEnd(pauseActionData: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(pauseActionData)
    }

    /**
     * Unlike most handlers here, actionData is non-null while the page description may be null;
     * isOptional is passed as given.
     */
    override fun interactiveSnippetType1ButtonClick(actionData: InteractiveSnippetDataType1, pageTextDescription: String?, isOptional: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            actionData,
            pageTextDescription,
            isOptional
        )
    }

    /**
     * The head and tail radio callbacks carry no arguments, so the call itself reports only that
     * the event happened.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * This and the other update calls for the same snippet each report a single flag or string,
     * and none of them is stored in this view model.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    /**
     * Returns the provider's answer unchanged; this class has no stepper state of its own that
     * could override it.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * The Boolean argument and the returned Boolean both pass through untouched. A false from the
     * provider comes back as false, with no fallback here.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    /**
     * As with the other allowed checks, the provider's result is the whole answer.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    /**
     * newStateIsExpanded may be null and is forwarded without a default. The four Accordion8
     * callbacks map to four separate provider methods.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(newStateIsExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(newStateIsExpanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * All four values go through in the declared order. addressId, trackingData and intentPackage
     * are all String?, so swapping two of them at a call site would still compile.
     */
    override fun onActionButtonClicked(addressId: String?, trackingData: String?, intentPackage: String?, tapEvent: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(
            addressId,
            trackingData,
            intentPackage,
            tapEvent
        )
    }

    /**
     * Action items 1 and 2 go to separate provider methods, and both accept a null action.
     */
    override fun onActionItem1Clicked(actionButtonData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionButtonData)
    }

    override fun onActionItem2Clicked(addressButtonData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(addressButtonData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, data: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, data)
    }

    override fun onActionSnippetType3ButtonClick(buttonData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(buttonData)
    }

    /**
     * position is not checked against any list here, so any Int, including a negative one, reaches
     * the provider together with the item.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    override fun onAddOnsVisible(group: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(group, position, item)
    }

    /**
     * The promo is typed by an interface, so any implementation and also null pass through; the
     * promo code and know-more taps below take the same type.
     */
    override fun onApplyPromoClicked(data: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(data)
    }

    override fun onAudioPillCancelled(pauseAudioEvent: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(pauseAudioEvent)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * The billboard's click and page-selected events are separate calls; both forward position
     * unchecked.
     */
    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, item)
    }

    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, item)
    }

    /**
     * Four overloads share this name. Kotlin picks one at compile time from the argument's static
     * type, and each forwards to the provider overload with the same parameter types.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The ApiCallActionListener is non-null here, while onCheckboxInstructionPillClicked takes a
     * nullable one, so the two instruction paths differ in what a caller must supply.
     */
    override fun onBottomButtonClicked(item: DeliveryInstructionsV2Data?, pageText: String?, actionListener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(item, pageText, actionListener)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    /**
     * Two onButtonClicked overloads exist: this one carries only an action, and the next adds
     * timer snippet data. A call with a single argument always binds here.
     */
    override fun onButtonClicked(clickedData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(clickedData)
    }

    override fun onButtonClicked(data: ActionItemData?, item: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, item)
    }

    /**
     * The Int id goes through unchanged, and nothing here records which shimmers have already
     * played.
     */
    override fun onButtonShimmerAnimationPlayed(id: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(id)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * The tracking interaction goes out in the same call as the tag's action and the carousel
     * data; any of the three may be null.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            data,
            item,
            trackingInteraction
        )
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, item: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, item)
    }

    /**
     * The item is typed as UniversalRvData, so any list item type can be passed.
     * onCarouselGalleryItemClicked, by contrast, takes a CarouselGalleryItem.
     */
    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(item)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    /**
     * The four nullable values go through in order, and pageText is an unchecked String.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionItem: DeliveryInstructionsV2Data?,
        instructionPillItem: ImageTextCheckBox3Data?,
        pageText: String?,
        actionListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            instructionItem,
            instructionPillItem,
            pageText,
            actionListener
        )
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * Copy and share taps on the same share snippet go to different provider methods; compare
     * onShareButtonTapped further down.
     */
    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(item)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    /**
     * The offer data is non-null, unlike the toggle, collision and expand handlers nearby, so this
     * tap cannot be forwarded without its offer.
     */
    override fun onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(
            crystalOfferSnippetData,
            clickAction
        )
    }

    /**
     * Toggle, expand-collapse and reset-on-collapse for offers are three separate calls. Nothing
     * here sequences them, so they reach the provider in whatever order callers produce.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    /**
     * The crystal snippet's click, left image and right button handlers all require non-null data,
     * unlike its rating handlers, which accept null.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * ratingDisplayText is an Int passed without a range check, so any value reaches the provider.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        ratingData: PostOrderReviewActionData?,
        crystalSnippetData: CrystalSnippetDataType1?,
        ratingDisplayText: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            ratingData,
            crystalSnippetData,
            ratingDisplayText
        )
    }

    /**
     * The rating is forwarded as a raw Int, with no bounds check, next to the nullable action and
     * snippet.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        tracking: ActionItemData?,
        crystalSnippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(
            tracking,
            crystalSnippetData,
            rating
        )
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionItemData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(item)
    }

    override fun onFavoriteIconClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(item)
    }

    /**
     * Only the focus flag is passed; which field gained or lost focus is not part of this call.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * inputFieldText is passed as given, untrimmed, and the view is not retained.
     */
    override fun onFormActionButtonClicked(formData: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(formData, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(data: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(data)
    }

    /**
     * The item and the action may each be null, and this class does not check that they belong
     * together.
     */
    override fun onFormFieldType2SnippetInteracted(item: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(item, data)
    }

    override fun onFormSnippetEditTextHasFocus(formData: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(formData)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(item: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(item)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(item: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(item)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(item: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(item)
    }

    /**
     * This call carries only the button data, not the header snippet, unlike the
     * HeaderSnippetDataType9 container click above it.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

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
     * SnippetHeaderType4DataV2 must be non-null, while the type2 and type3 header clicks accept
     * null.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(item: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(item)
    }

    /**
     * Clicked and viewed events for the same list action are separate calls with the same nullable
     * argument.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * HorizontalListData is required and the view may be null. Each impression is forwarded as it
     * arrives, and nothing here removes duplicates.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(data)
    }

    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(data)
    }

    /**
     * The three type32 action handlers here take non-null data, while the
     * ImageTextSnippetDataType32 callbacks further down accept null.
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
     * The bottom container and the whole snippet have separate handlers; the container call does
     * not carry its parent snippet.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(snippetDataType11: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(snippetDataType11)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Impressions are forwarded like clicks, once per call, and nothing here records items already
     * seen, so repeated calls for one item reach the provider each time.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(dataType10: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(dataType10)
    }

    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(item)
    }

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(item)
    }

    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(item)
    }

    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(item)
    }

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(item)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(snippet17TouchDetail: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(snippet17TouchDetail)
    }

    /**
     * Click, impression and overlay-image click on type18 data arrive as three distinct calls.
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

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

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

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(snippetDataType2: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(snippetDataType2)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    /**
     * The argument is ImageTextSnippetDataType3, whatever its parameter name, and goes to the
     * provider's type3 handler.
     */
    override fun onImageTextType3Click(snippetDataType2: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(snippetDataType2)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    /**
     * Takes the action alone rather than a snippet object, so the provider gets no snippet context
     * for this type.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType4Click(snippetDataType4: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(snippetDataType4)
    }

    override fun onImageTextType5Click(snippetDataType2: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(snippetDataType2)
    }

    override fun onImageTextType6Click(snippetDataType2: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(snippetDataType2)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(snippetDataType2: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(snippetDataType2)
    }

    override fun onImageTextType7V10ActionClick(snippetDataType10: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(snippetDataType10)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(snippetDataType2: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(snippetDataType2)
    }

    override fun onImageTextType9Click(snippetDataType2: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(snippetDataType2)
    }

    override fun onImageTextType9V2Click(snippetDataType2: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(snippetDataType2)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onInfoRailType3Clicked(
        actionData: ActionItemData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(actionData, trackingInteraction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * Animation start and finish arrive as two calls with the same data. This class does not pair
     * them, so a finish without a start is forwarded too.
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

    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)
    }

    /**
     * The string id travels next to the button data and is not validated here.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, id)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(newParams: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(newParams)
    }

    /**
     * Three onItemClicked overloads are resolved at compile time. RailItemsData and
     * ZMultiScrollViewRvDataItem are non-null, while the V3ImageTextSnippetDataType2 version
     * accepts null.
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

    override fun onKnowMoreClicked(data: PromoDataInterface?, snippetData: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(data, snippetData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Three onMaxQuantityAdded overloads cover different snippet types. The argument's static type
     * alone decides which provider overload runs, and all three accept null.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    override fun onMaxQuantityAdded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(item)
    }

    /**
     * The type36 overload requires an item, while the type38 overload below accepts null.
     */
    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(item)
    }

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(item)
    }

    /**
     * Multi-image and single-image taps go to different provider methods, and both pass only a
     * nullable action.
     */
    override fun onMultiImageClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(actionData)
    }

    /**
     * The button's action and the snippet data may each be null on their own.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, item: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, item)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(bottomButtonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(bottomButtonData)
    }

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
     * Two onMuteButtonClicked overloads serve two video card types; both pass the Boolean second
     * argument unchanged.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, clickCount: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, clickCount)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, clickCount: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, clickCount)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    /**
     * Only the action is passed, not the order history snippet it belongs to.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(item, data)
    }

    /**
     * rating is an Int forwarded with no bounds check, alongside the nullable item and action.
     */
    override fun onOrderHistoryType2RatingChanged(
        item: OrderHistorySnippetType2Data?,
        data: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(item, data, rating)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(item: OrderHistorySnippetType2Data?, data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(item, data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, item: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, item)
    }

    /**
     * Both positions are raw Ints; neither is checked against a list here.
     */
    override fun onPositionSelected(position: Int, parentPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(position, parentPosition, data)
    }

    override fun onProgressSnippetType1AnimationFinished(item: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(item)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * Three onPromoClicked overloads, one per promo data version, each require non-null data; the
     * onPromoViewed overloads below follow the same split.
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

    override fun onPromoCodeTapped(data: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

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
     * Forwarded only when something calls it. This view model does not override onCleared, so
     * clearing the view model does not reach the provider through here on its own.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Click and selection change for the same radio data arrive separately. The allowed check
     * above is a third call, and the only one of them that returns a value.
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

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionItemData)
    }

    /**
     * Card data comes first, then two actions. Both actions are ActionItemData?, so swapping them
     * at a call site still compiles.
     */
    override fun onRestaurantClick(
        item: ZResCardBaseData?,
        tappedView: ActionItemData?,
        tracking: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(item, tappedView, tracking)
    }

    /**
     * Only forwarded. No fetch method of this class is called here, so a retry reloads only if the
     * provider starts one.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, item)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(item: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(item)
    }

    /**
     * The action is non-null, so the compiler refuses a tap without one.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The bottom container's action and the savings snippet may each be null.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        item: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, item)
    }

    /**
     * The scratch card's button and whole-card clicks are separate calls with the same nullable
     * data.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onShareButtonTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(item)
    }

    override fun onSingleImageClicked(tappedAction: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(tappedAction)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Three onSnippetClicked overloads exist: ImageTextSnippetDataType12 must be non-null, while
     * the type15 and type24 versions accept null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetDismissed(item: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(item)
    }

    override fun onSnippetHeaderClicked(tapAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(tapAction)
    }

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
     * The action is required and the snippet data is optional, the opposite of the right-button
     * handler below, where both may be null.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(actionButtonData: ActionItemData?, dataItem: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionButtonData, dataItem)
    }

    override fun onSnippetType37TimerEnd(action: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(action)
    }

    /**
     * The callback is handed to the provider, which decides whether and when to call it. This view
     * model never invokes it, so the toggle's outcome depends entirely on the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionItemData, item)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSubItemButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(item)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The view is required and not retained, while the switch's data may be null.
     */
    override fun onSwitchClicked(view: View, actionSnippetType4Data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, actionSnippetType4Data)
    }

    /**
     * Only the current tab index is forwarded, with no bounds check.
     */
    override fun onTabLayoutScrolled(currentTabPosition: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(currentTabPosition)
    }

    /**
     * position is Int?, so a missing index reaches the provider as null rather than as a default.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(dataType1: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(dataType1)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(item: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(item)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(item: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(item)
    }

    override fun onTextSnippetType15TitleButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(buttonData)
    }

    override fun onTextSnippetType16Clicked(tappedAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(tappedAction)
    }

    override fun onTextSnippetType17ItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(actionData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The tapped action and the listener may each be null and are passed in the same order.
     */
    override fun onTextSnippetType3RightIconClick(
        tappedData: ActionItemData?,
        actionListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(tappedData, actionListener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType3Click(item: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(item)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTimelineContainerButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(item)
    }

    override fun onTimelineFooterRightIconClicked(action: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(action)
    }

    /**
     * All four values pass through in the declared order. The Boolean is not nullable, so every
     * caller must decide it.
     */
    override fun onTimelineType1RightIconClicked(tappedData: ActionItemData?, timelineData: TimelineDataType1?, isTabLayoutRightIcon: Boolean, prevTimelineId: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(tappedData, timelineData, isTabLayoutRightIcon, prevTimelineId)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    /**
     * item is a nullable Boolean, so three states reach the provider: true, false and null.
     */
    override fun onTipRiderButtonClicked(item: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(item)
    }

    override fun onTipsSnippetType1ApplyClicked(item: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(item)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionItemData)
    }

    /**
     * rvPosition is a String, not an Int, and passes through unparsed.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, rvPosition: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, rvPosition)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * Each tips snippet type has its own keyboard toggle callback, and both forward a plain
     * Boolean.
     */
    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(showKeyboard)
    }

    override fun onTipsSnippetType2ApplyClicked(item: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(item)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, rvPosition: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, rvPosition)
    }

    override fun onTipsSnippetType2ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(showKeyboard)
    }

    override fun onToggleInteracted(item: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(item, sourceId)
    }

    /**
     * The left and right vote buttons take different, non-null argument types: the left passes
     * only an action, the right the whole vote snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(item: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(item)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    /**
     * anchorView is required and not retained, while the id and the icon data may be null.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, tappedData: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, tappedData)
    }

    /**
     * tabData is required while the empty state may be null, so a tab without empty-state data is
     * still forwarded.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, errorData: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, errorData)
    }

    /**
     * item is Any?, so the compiler checks nothing about it, and the provider receives whatever
     * object the caller passes.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onType36ItemClicked(tracking: ActionItemData?, item: ImageTextSnippetDataType36?, isClickOnLabel: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(tracking, item, isClickOnLabel)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    /**
     * Decrement, increment failure and increment arrive as separate calls. This class keeps no
     * count, so any quantity tracking happens in the provider.
     */
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    /**
     * The info tap requires data, while the item and right-button taps for the same type accept
     * null.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, clickActionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, clickActionListener)
    }

    /**
     * Only a WeakReference to the view is passed, and this method does not dereference it. The
     * view can therefore be collected even while the provider holds the reference object.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    /**
     * The type59 snippet has four separate handlers, for the snippet, its right button and its two
     * right icons, and all of them accept null.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, clickCount: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, clickCount)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, clickCount: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, clickCount)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(item)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, clickAction: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, item)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, item)
    }

    override fun onV2ImageTextSnippetType67Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(item)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * Its only argument is non-null, unlike most type-specific click handlers here.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    /**
     * For type69 data, viewing, stepping down, stepping up and reaching the max quantity are
     * separate calls, and none of them returns a value.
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

    override fun onV2ImageTextSnippetType70Clicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(item)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(item)
    }

    /**
     * Returns the provider's Boolean unchanged. Unlike the type70 decrement above, the increment
     * reports a result back to its caller.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(item: ZV2ImageTextSnippetType70Data?): Boolean {
        return snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(item)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(data)
    }

    /**
     * The type79 snippet's callbacks are all forwarded one to one. Its timer-end call carries no
     * data, so it does not say which snippet's timer ended.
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

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * id is non-null and timerText is optional. Each tick is forwarded as it arrives, with no
     * throttling here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, tillFinishInSeconds: Long, timerText: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, tillFinishInSeconds, timerText)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetDataType10: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetDataType10)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(item)
    }

    /**
     * The String id travels next to the button data and is not checked.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, id)
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(item)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(data)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(item)
    }

    /**
     * Returns the provider's Boolean, as the type70 increment does, while the decrement just above
     * returns nothing.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(item: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(item)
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

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, clickCount: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, clickCount)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    /**
     * The three type22 handlers pass different things: this one only the button data, the next the
     * whole item, the last only an action.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(item: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(item)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * item is non-null and the Boolean is passed as given; the decrement and increment-failure
     * calls for the same type accept null.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, clickCount: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, clickCount)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, clickCount: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, clickCount)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data)
    }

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

    /**
     * The action and the snippet data may each be null, and they reach the provider in that order.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(action: ActionItemData?, data: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(action, data)
    }

    override fun onVideoCompleted(videoUrl: String?, videoId: String?) {
        snippetInteractionProvider.onVideoCompleted(videoUrl, videoId)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, item: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, item)
    }

    override fun onVideoSnippetType4Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(item)
    }

    override fun onVideoThresholdReached(action: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(action)
    }

    /**
     * Both values may be null and are passed in the declared order.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        fallback: ActionItemData?,
        item: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            fallback,
            item
        )
    }

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }

    /**
     * tabId is non-null here, whereas the view pager variant further down accepts null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, componentZid: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            componentZid
        )
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, componentZid: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, componentZid)
    }

    /**
     * newHeightValue is a raw Int, and this class does no layout with it.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, newHeightValue: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, newHeightValue)
    }

    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onRadioButtonClicked(data, clickAction)
    }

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
     * The text button snippet's left button, right button and title each have their own handler,
     * and each passes only a nullable action.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(item: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(item)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    /**
     * The view is required and not retained; the same holds for the type40 and type74 handlers
     * below.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(item)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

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

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    /**
     * Takes V2ImageTextSnippetDataType2 rather than the type47 data, so the card inside a type47
     * snippet is passed without its parent.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, item: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, item)
    }

    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(item)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(clickActionData)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(clickActionData)
    }

    override fun onZV3ImageTextSnippetType13Click(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(clickActionData)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(clickActionData)
    }

    override fun onZV3ImageTextSnippetType33Click(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(clickActionData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(clickActionData)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * tabId is nullable here, while the plan widget variant above requires it.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, componentZid: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            componentZid
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, textFieldData: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, textFieldData)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun resolveClickAction(crystalOfferSnippetData: PromoDataInterface?, data: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(crystalOfferSnippetData, data)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * showToolTip and showTooltip below are two distinct methods whose names differ only in letter
     * case. This one takes an id, a view and a ToolTip; the other takes a TooltipActionData and a
     * position.
     */
    override fun showToolTip(id: String?, v: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(id, v, toolTip)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(recordTime: TrackingData?, value: Double?) {
        snippetInteractionProvider.trackAudioSaved(recordTime, value)
    }

    override fun trackRightIconClick(item: IconData?, showRedLogo: Boolean) {
        snippetInteractionProvider.trackRightIconClick(item, showRedLogo)
    }

    override fun updateButtonState(setEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(setEnabled)
    }

    /**
     * simulateClick is Boolean?, so null is a third value distinct from false, and it is passed on
     * as is.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, simulateClick: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, simulateClick)
    }

    override fun updateCurrentSwitcherPosition(switcherPosition: Int, switcherId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(switcherPosition, switcherId)
    }

    override fun v2ImageTextSnippetType44SnippetClick(actionData: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(actionData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(actionData: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(actionData)
    }

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(item)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(item: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(item)
    }

    /**
     * All five values are forwarded in order. playbackPosition and totalDuration are Longs passed
     * without conversion, and the same order applies to trackPlay below.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        playbackPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isFullScreen: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, playbackPosition, totalDuration, isMuted, isFullScreen)
    }

    /**
     * The provider's answer is returned unchanged; this class holds no playback state that could
     * answer it.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        playbackPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isFullScreen: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, playbackPosition, totalDuration, isMuted, isFullScreen)
    }

    override fun trackVideoShowcaseClicked(videoShowcaseItemList: List<TrackingData>?, orderId: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(videoShowcaseItemList, orderId)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMute: Boolean, playbackPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMute, playbackPosition)
    }

    override fun trackVideoLag(data: BaseVideoData, playbackPosition: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, playbackPosition, resolution)
    }

    /**
     * Video errors reported through here are forwarded. Errors from a Player reach onPlayerError
     * below, which is empty, so those are not forwarded.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * From here down, the Player listener callbacks have empty bodies, so every such event is
     * dropped. They run only if the view model is registered with a player, which this class never
     * does itself.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Both onPositionDiscontinuity overloads are empty, so whichever one a player calls, nothing
     * happens.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    /**
     * Empty, unlike the six-argument onPlaybackStateChanged above, which forwards; a state change
     * delivered through this Int-only callback is dropped.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Player errors are dropped here. trackError above is a separate forward that runs only when
     * called directly.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Creates the view model from a loader and a provider and leaves the header and footer helpers
     * at their defaults. The loader is passed where LiveDataFetchCallback is expected, so
     * HomeListGenericDataLoader has to be one for this to compile.
     */
    class HomeListGenericHeaderVMFactory(
        private val homeListGenericRepo: HomeListGenericDataLoader,
        private val snippetInteractionProvider: SnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted: every call builds a new HomeListGenericHeaderVM and casts
         * it to T without a check. ViewModelProvider keeps the created instance in its store under
         * its key, so the same owner reuses it instead of calling create again.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeListGenericHeaderVM(
                homeListGenericRepo = homeListGenericRepo,
                snippetInteractionProvider = snippetInteractionProvider,
            ) as T
        }
    }
}
