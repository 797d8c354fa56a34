/*
 * Drives a promo wall screen: it loads the page from PromoService, posts recycler items, header
 * and overlay state, then fetches extra voucher details in batches. Promo taps, typed codes and
 * server actions run through resolveAction, payment-info checks and the payment handler, and they
 * end in onPromoCodeSelected or another LiveData. The additional-info queue, its batch budget, the
 * current payment request and the running jobs are shared between IO coroutines and the main
 * thread. getPromosV2Data must run first, because handleResult calls onPromoWallInfoLoaded, which
 * stores the fetch config and fills the queue. Snippet callbacks are forwarded to the injected
 * provider, and player events are ignored.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.action.PaymentHandshakeActionData
import com.library.zomato.ordering.action.RemoveSaltOfferActionData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoFetchData
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.repo.network.PromoService
import com.library.zomato.ordering.newpromos.view.PromoDataFinder
import com.library.zomato.ordering.offerwall.data.AccordionParentChildInterface
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.data.PromoParentChildHelper
import com.library.zomato.ordering.offerwall.data.PromoSearchBarData
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.replacePlaceholders
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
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
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.google.gson.Gson
import com.library.zomato.ordering.action.ApplySaltOfferActionData
import com.library.zomato.ordering.action.FetchPaymentInfoActionData
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.newpromos.repo.PaymentFlowState
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.library.zomato.ordering.newpromos.repo.model.PromoApiRequestDetails
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.SnippetItemsProvider
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The promo lookup is held through a WeakReference. Once the finder is collected, get() yields
 * null, and an action that arrives without promo data keeps only its own voucher code. isV2Flow
 * chooses between section results with child snippets and the flat voucher lists of the older
 * response. The class is its own CoroutineScope, so a bare launch inside it uses viewModelScope's
 * context.
 */
class PromoFlowViewModel(
    private val interaction: WeakReference<PromoDataFinder>,
    val repo: PromoService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isV2Flow: Boolean = true
) : ViewModel(), PromoViewModelContract, BaseSnippetInteractionProvider by snippetInteractionProvider, CoroutineScope {

    /**
     * Stateless helpers, usable by callers that hold no instance of this ViewModel.
     */
    companion object {
        /**
         * Picks the subtitle to lift into an accordion header from one child snippet. A
         * PromoSnippetDataType2 bottom-left title wins when its text is non-empty. Otherwise a
         * PromoSnippetDataType3 top subtitle is tried under the same rule. A type-2 child with
         * empty left-title text yields null, because the type-3 cast fails on it. A null state or
         * any other snippet type also yields null.
         */
        fun getPromoSubtitle(state: SnippetResponseData?): TextData? {
            return ((state?.snippetData as? PromoSnippetDataType2)
                ?.bottomContainer?.leftTitle
                ?.takeIf { !it.text.isNullOrEmpty() }
                ?: (state?.snippetData as? PromoSnippetDataType3)
                    ?.topContainer
                    ?.subtitleData
                    ?.takeIf { !it.text.isNullOrEmpty() })
        }

        /**
         * Writes a voucher code into an action tree in place, so callers see the change on the
         * objects they passed in. An alert gets its texts filled, and both of its button actions
         * are walked. A payment handshake gets the SDK data, the code and the manual flag, and
         * then its success action is walked. A remove-salt action gets the code and the manual
         * flag. Any other action type, or a null action, ends that branch unchanged, so the
         * recursion stops at the first null or unhandled click action.
         */
        fun applyVoucherCodeToAction(
            actionItemData: ActionItemData?,
            voucherCode: String?,
            paymentSdkData: String?
        ) {
            // The cast is taken once up front; the is-checks below only choose the branch.
            val message = actionItemData?.actionData as? AlertData
            if (actionItemData?.actionData is AlertData) {
                message?.let { data ->
                    val placeholderMap = mapOf("manual_promo_code" to voucherCode.orEmpty())
                    // Each text is passed through replacePlaceholders under the key
                    // manual_promo_code. A null voucherCode goes into the map as an empty string.
                    data.title?.text = replacePlaceholders(data.title?.text, placeholderMap)
                    data.message?.text = replacePlaceholders(data.message?.text, placeholderMap)
                    data.positiveAction?.text = replacePlaceholders(data.positiveAction?.text, placeholderMap)
                    data.negativeAction?.text = replacePlaceholders(data.negativeAction?.text, placeholderMap)
                    // Both button actions are walked as well, so a handshake placed behind an
                    // alert's positive button also receives the code and the SDK data.
                    applyVoucherCodeToAction(data.positiveAction?.clickAction, voucherCode, paymentSdkData)
                    applyVoucherCodeToAction(data.negativeAction?.clickAction, voucherCode, paymentSdkData)
                }
            } else if (actionItemData?.actionData is PaymentHandshakeActionData) {
                val paymentHandshakeActionData = actionItemData.actionData as? PaymentHandshakeActionData
                // SDK data is overwritten even with null, which clears any value an earlier call
                // set on this same object.
                paymentHandshakeActionData?.paymentSdkData = paymentSdkData
                paymentHandshakeActionData?.voucherCode = voucherCode
                // The flag follows the code: "SAVE10" gives true, while null or "" gives false.
                paymentHandshakeActionData?.isManuallyEnteredVoucherCode = !voucherCode.isNullOrEmpty()
                // From a handshake, only successActionData is walked further.
                applyVoucherCodeToAction(paymentHandshakeActionData?.successActionData, voucherCode, paymentSdkData)
            } else if (actionItemData?.actionData is RemoveSaltOfferActionData) {
                val removeSaltOfferActionData = actionItemData.actionData as? RemoveSaltOfferActionData
                // A remove-salt action takes no SDK data, and no nested action is walked from it.
                removeSaltOfferActionData?.voucherCode = voucherCode
                removeSaltOfferActionData?.isManuallyEnteredVoucherCode = !voucherCode.isNullOrEmpty()
            }
        }
    }

    /**
     * Borrowing viewModelScope's context ties every bare launch in this class, such as the page
     * load, to the ViewModel's lifetime. Clearing the ViewModel cancels them.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    internal val REQUEST_TIMEOUT_DEFAULT_VALUE = 0L

    /**
     * Written only by updatePaymentFlowLoader and read by isPromoApplyAllowed. While it is true,
     * onApplyPromoClicked ignores taps.
     */
    private var isAnyPromoPaymentFlowCheckActive = false
    /**
     * Holds the latest payment-related job. Each new launch overwrites the reference, and
     * cancelPaymentFlow and onCleared cancel whichever job it holds at that moment.
     */
    private var promoPaymentFlowJob: Job? = null

    /**
     * The handler body is empty. An exception in a coroutine launched with it ends that coroutine
     * and posts nothing to any LiveData.
     */
    internal val exceptionCatcher: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Set by handleResult, including with null. processPaymentInfoResponse later reads its value
     * for the search-bar button's tracking data. postValue delivers on the main thread, so a read
     * right after the post can still see the older value.
     */
    private val promoResponseV2LD: MutableLiveData<PromoResponse> = MutableLiveData()


    /**
     * The curated recycler list. It is posted once per successful load, after the accordion flags
     * and the remote-config image flag have been applied.
     */
    val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    /**
     * The header of the last non-null response.
     */
    val headerLD: MutableLiveData<HeaderData> = MutableLiveData()

    /**
     * Shows a shimmer while loading, a retry overlay on failure or on a null response, and an
     * empty overlay once a response arrives.
     */
    val nitroOverlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val searchBarLD: MutableLiveData<PromoSearchBarData> = MutableLiveData()
    /**
     * Carries the tapped promo straight to observers.
     */
    val promoCodeTapped: MutableLiveData<PromoDataInterface> = MutableLiveData()

    /**
     * The full-screen loader. updatePaymentFlowLoader posts true or false here when
     * showGlobalLoader is set, and cancelPaymentFlow reads it.
     */
    override var showLoaderLD: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * The per-promo loader. The payload is the PromoDataInterface whose showLoader flag was just
     * set, or null when no payment request is current.
     */
    override var showLoaderOnPromoLD: SingleEventLiveData<PromoDataInterface?> = SingleEventLiveData()

    override var triggerIntentFlow: SingleEventLiveData<Pair<Intent, Int>> = SingleEventLiveData()
    /**
     * Receives the PromoVoucherData built by triggerAutoPaymentFlow, which holds the SDK data in
     * descriptionText and the success action in promoActionData.
     */
    override var triggerAutoPaymentFlowLD: MutableLiveData<PromoVoucherData> = MutableLiveData()

    /**
     * The outcome channel for a chosen, typed or server-applied promo. sendSelectedPromoInfoBack,
     * resolveAction and onActivityResult all post here.
     */
    override var onPromoCodeSelected: MutableLiveData<PromoVoucherBase> = MutableLiveData()
    /**
     * Holds the input field's placeholder and button. Besides driving the view, its button's
     * clickAction is read back by onPromoCodeEntered, which uses it to choose between resolving
     * that action and starting a direct payment-info fetch.
     */
    override val updateInputEditTextLD: MutableLiveData<Pair<String?, ButtonData?>> = MutableLiveData()
    /**
     * Kept private and mutable; the view reads it through startTransitionLD.
     */
    private val startTransition: MutableLiveData<UniversalRvData> = MutableLiveData()
    val startTransitionLD: LiveData<UniversalRvData> = startTransition

    /**
     * The fallback for onKnowMoreClicked when no recycler item is supplied for a transition.
     */
    val openBottomSheet: MutableLiveData<PromoDataInterface> = MutableLiveData()


    /**
     * resolveAction posts alerts through a cast back to MutableLiveData. Any value assigned here
     * must therefore stay mutable for alerts to reach the view.
     */
    override var showAlertLiveEvent: LiveData<ActionItemData?> = MutableLiveData()

    /**
     * The server message for a failed code check, posted by processPaymentInfoResponse.
     */
    override var showPromoErrorMessageLD: MutableLiveData<String> = MutableLiveData()

    /**
     * Posts the vouchers of one processed batch, after their bottom containers and flags have been
     * updated in place.
     */
    override var updatePromoAdditionalInfo: SingleEventLiveData<List<Voucher>> = SingleEventLiveData()

    /**
     * Accordion parents whose children all had details before the page was shown. Their header
     * subtitle is already set when they are posted.
     */
    var updateAccordionAdditionalInfoV2: SingleEventLiveData<List<UniversalRvData>> = SingleEventLiveData()

    /**
     * Maps each child voucher code to the helper for its parent accordion, so siblings share one
     * helper. Children without a voucher code all go under the null key and overwrite one another.
     * The map's values hold one entry per code, so a parent with three coded children appears
     * three times.
     */
    private val promoParentChildMap: MutableMap<String?, PromoParentChildHelper> = mutableMapOf()

    /**
     * Taken from the latest response in onPromoWallInfoLoaded. Its fetchRequestMaxItemCount is the
     * batch size, and a null config or a count of zero or less turns batching off.
     */
    internal var promoAdditionalInfoFetchConfig: PromoAdditionalInfoFetchData? = null

    /**
     * Built in onPromoWallInfoLoaded from the business type. It stays null when the payment
     * singleton or its member is missing, and onVoucherCodeSelected then takes the direct
     * reporting path.
     */
    internal var paymentHandler: PaymentHandler? = null
    /**
     * A Channel() with default capacity is a rendezvous channel, so a send waits until a receiver
     * takes the item. onCleared closes it.
     */
    val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> = Channel()

    /**
     * The remaining number of additional-info batches. onPromoWallInfoLoaded sets it to the
     * ceiling of the queued count over the batch size. It drops by one for each batch started, and
     * hasPendingAdditionalInfoFetch reports nothing pending once it reaches zero.
     */
    private var totalAdditionalInfoFetchCallCount: Int = 0

    /**
     * The backing store for totalOfferCount.
     */
    private var totalPromoOfferCount: Int = 0

    @Volatile
    private var currentPaymentLinkingRequest: PromoVoucherData? = null

    /**
     * The running V1 batch fetch. Each restartAdditionalInfoFetch replaces it.
     */
    internal var additionalInfoFetchJob: Job? = null

    /**
     * A companion job started next to each V1 batch. processAdditionalInfoResponse cancels it as
     * soon as any batch response is handled.
     */
    private var additionalInfoFetchJobCancel: Job? = null
    /**
     * Every voucher queued for details. Entries are never removed. savingsInfoFetchStarted marks a
     * voucher already placed in a batch, and isAdditionalInfoFetched marks one already answered;
     * collectVouchersToFetch skips both.
     */
    private var additionalInfoRequestList: ArrayList<Voucher> = ArrayList()

    /**
     * The current page load. A new getPromosV2Data cancels the previous load before starting its
     * own.
     */
    private var loadPageJob: Job? = null

    /**
     * Shows a retry overlay whose action runs getPromosV2Data again. The page load's exception
     * handler calls this.
     */
    fun handleFailure() {
        nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { getPromosV2Data() })
    }

    /**
     * Runs on the IO coroutine of getPromosV2Data, which is why every update here uses postValue.
     * The raw response is stored before the null check, so even a failed load replaces the stored
     * response.
     */
    private fun handleResult(response: PromoResponse?) {
        promoResponseV2LD.postValue(response)
        // A null response gets a retry overlay and stops here. The header, the list and the
        // additional-info state then keep whatever an earlier load left.
        if (response == null) {
            nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { getPromosV2Data() })
            return
        }
        // The impression is tracked with the whole response, before any snippet is changed.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(response)
        // Hides the shimmer posted by getPromosV2Data.
        nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
        headerLD.postValue(response.header)
        // Children of an accordion are flagged, and only the last child gets bottom padding
        response.results?.forEach { snippetResponseData ->
            val snippetData = snippetResponseData.snippetData
            if (snippetData is AccordionSnippetDataType7) {
                // Every child gets an explicit value, so a child reused from an earlier response
                // loses a stale true. With three children, index 2 gets padding and indexes 0 and
                // 1 do not. Children whose snippet lacks AccordionParentChildInterface are
                // skipped.
                snippetData.items?.forEachIndexed { index, item ->
                    (item.snippetData as? AccordionParentChildInterface)?.isAccordionChild = true
                    (item.snippetData as? AccordionParentChildInterface)?.shouldApplyBottomPadding =
                        snippetData.items?.let { index == it.size - 1 } ?: false
                }
            }
        }
        // Read once per load and then copied onto each curated AccordionSnippetDataType7.
        val castImageAsDrawable = FirebaseRemoteConfig.getInstance().getBoolean("cast_image_as_drawable")
        // The loop below works on what curateSnippets returns. Only items in that list that are
        // AccordionSnippetDataType7 get the flag.
        val rvItems = SearchSnippetCurator.curateSnippets(response.results)
        for (item in rvItems) {
            if (item is AccordionSnippetDataType7) {
                item.castImageAsDrawable = castImageAsDrawable
            }
        }
        // Posted before onPromoWallInfoLoaded runs, so the list can reach the view before
        // accordion subtitles and fetch state are settled. Those later changes arrive through
        // updateAccordionAdditionalInfoV2 and updatePromoAdditionalInfo.
        rvItemsLD.postValue(rvItems)
        // Runs last. It reads the same snippet objects the flags were set on, and it stores the
        // config that the batch fetches need.
        onPromoWallInfoLoaded(response)
    }

    /** The v2 response carries the vouchers inside its promo sections; they are matched as in v1. */
    fun processAdditionalInfoResponseV2(requestVouchers: List<Voucher>, response: PromoResponse?) {
        // A null response or null voucher lists become null here. processAdditionalInfoResponse
        // then marks every requested voucher fetched without giving it any new details.
        processAdditionalInfoResponse(
            requestVouchers,
            response?.vouchers?.promoDataList?.flatMap { it.vouchers.orEmpty() }
        )
    }

    /**
     * Applies one batch's details to the requested vouchers. When budget and pending vouchers
     * remain, it then starts the next V1 batch. A request voucher matches a response voucher when
     * the offerId is equal and the voucher code is equal ignoring case, so "SAVE50" matches
     * "save50". Every requested voucher is marked fetched whether or not it matched, so a voucher
     * missing from the response is not requested again.
     */
    fun processAdditionalInfoResponse(requestVouchers: List<Voucher>, responseVouchers: List<Voucher>?) {
        // Any response stops the companion job of the last batch, even a response from an earlier
        // batch.
        if (additionalInfoFetchJobCancel?.isActive == true) {
            additionalInfoFetchJobCancel?.cancel(null)
        }
        // An empty batch posts nothing and chains no further batch.
        if (requestVouchers.isEmpty()) return
        for (voucher in requestVouchers) {
            // The first match wins when the response holds duplicates.
            val responseVoucher = responseVouchers?.firstOrNull {
                it.offerId == voucher.offerId && it.voucherCode.equals(voucher.voucherCode, true)
            }
            // The flags are set before the optional copy, so an unmatched voucher also leaves the
            // pending set.
            voucher.isAdditionalInfoFetched = true
            voucher.setShouldFetchAdditionalInfo(false)
            // Only a non-null bottom container replaces the current one. When the response has
            // none, the voucher keeps what it had.
            if (responseVoucher?.bottomContainer != null) {
                voucher.bottomContainer = responseVoucher.bottomContainer
            }
            // Keep the stored request entry in sync with the fetched data
            val requestedVoucher = additionalInfoRequestList.firstOrNull {
                it.offerId == voucher.offerId && it.voucherCode.equals(voucher.voucherCode, true)
            }
            // The queue entry is matched by the same rule as the response voucher. When no queued
            // entry matches, only the request voucher is updated.
            if (requestedVoucher != null) {
                requestedVoucher.isAdditionalInfoFetched = true
                requestedVoucher.setShouldFetchAdditionalInfo(false)
                if (responseVoucher?.bottomContainer != null) {
                    requestedVoucher.bottomContainer = responseVoucher.bottomContainer
                }
                // The apply button is changed only when the request voucher showed apply text. In
                // that case the response's button wins, and a null button from the response keeps
                // the stored one.
                if (!voucher.applyButton?.text.isNullOrEmpty()) {
                    requestedVoucher.applyButton = responseVoucher?.applyButton ?: requestedVoucher.applyButton
                }
            }
        }
        // The whole request list is posted, including vouchers that found no match.
        updatePromoAdditionalInfo.postValue(requestVouchers)
        // Batches chain here. Each processed response starts the next batch until the budget or
        // the pending set runs out.
        if (hasPendingAdditionalInfoFetch() && promoAdditionalInfoFetchConfig != null) {
            restartAdditionalInfoFetch()
        }
    }

    /**
     * Reports a promo chosen through the payment-linking path. A null request still posts, with an
     * empty code and isAutoApplied false.
     */
    fun sendSelectedPromoInfoBack(paymentLinkingRequest: PromoVoucherData?) {
        onPromoCodeSelected.postValue(
            PromoVoucherBase(
                paymentLinkingRequest?.voucherCode ?: "",
                paymentLinkingRequest?.sectionPosition,
                paymentLinkingRequest?.offerId,
                paymentLinkingRequest?.isAutoApplied ?: false,
                voucher = paymentLinkingRequest?.voucher,
                actionItemData = paymentLinkingRequest?.promoActionData
            )
        )
    }

    /**
     * Starts a payment-info check for a code on the IO dispatcher and keeps the job as the current
     * payment job, so cancelPaymentFlow can stop it. The task object receives this ViewModel, the
     * loader flag, the payload, the code and both actions.
     */
    fun triggerPaymentInfoFetchCall(
        voucherCode: String,
        paymentPayload: String?,
        paymentAction: ActionItemData?,
        fallbackAction: ActionItemData?,
        showGlobalLoader: Boolean = true
    ) {
        promoPaymentFlowJob = executeBgTask(
            TriggerPaymentInfoFetchCall(this@PromoFlowViewModel, showGlobalLoader, paymentPayload, voucherCode, paymentAction, fallbackAction)
        ).apply {
            // launch has already started the coroutine, so start() returns false and changes
            // nothing.
            start()
        }
    }

    // Runs the task off the main thread with the shared exception handler.
    private fun executeBgTask(task: suspend () -> Unit): Job {
        // The job is returned so the caller can keep it for cancellation.
        return ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + exceptionCatcher) {
            task()
        }
    }

    /**
     * Queues the snippet's voucher only if the snippet is a promo whose voucher still asks for
     * details and has none yet. No duplicate check is made, so the same voucher queued twice
     * appears twice.
     */
    fun queueAdditionalInfoRequest(bottomSheetPagerModel: SnippetResponseData) {
        val voucher = (bottomSheetPagerModel.snippetData as? PromoDataInterface)?.voucher

        if (voucher != null && voucher.shouldFetchAdditionalInfo() && !voucher.isAdditionalInfoFetched) {
            additionalInfoRequestList.add(voucher)
        }
    }

    fun cancelPaymentFlow() {
        if (promoPaymentFlowJob?.isActive == true) {
            promoPaymentFlowJob?.cancel()
        }
        // Hides the full-screen loader only if its last delivered value is true.
        if (showLoaderLD.value == true) {
            updatePaymentFlowLoader(true, false)
        }
        // A pending linking request means a per-promo loader may be visible, so that promo gets
        // showLoader false.
        if (currentPaymentLinkingRequest != null) {
            updatePaymentFlowLoader(false, false)
        }
        // The request is cleared last, because updatePaymentFlowLoader above reads
        // currentPaymentLinkingRequest to find the promo whose loader it hides.
        currentPaymentLinkingRequest = null
    }

    /**
     * Starts the next V1 batch. It stops both jobs, takes the next batch from the queue, launches
     * the fetch, spends one unit of budget and launches a companion job for the same batch.
     * Callers check hasPendingAdditionalInfoFetch first; without that check, an empty batch is
     * launched and budget is still spent.
     */
    fun restartAdditionalInfoFetch() {
        if (additionalInfoFetchJob?.isActive == true) {
            additionalInfoFetchJob?.cancel()
        }

        if (additionalInfoFetchJobCancel?.isActive == true) {
            additionalInfoFetchJobCancel?.cancel()
        }

        // The batch is taken on this thread before launching, and collectVouchersToFetch marks its
        // vouchers as started, so a second restart cannot pick them again.
        val voucherCodeList = collectVouchersToFetch()

        // Runs with exceptionCatcher. A failed fetch ends without a post, and its vouchers stay
        // marked as started but not fetched.
        additionalInfoFetchJob = ChatSdkBridge.getViewModelScope(this).launch(exceptionCatcher) {
            fetchPromoAdditionalInfo(voucherCodeList)
        }.apply {
            start()
        }

        // One unit of budget is spent per restart; with a budget of 3, the first restart leaves 2.
        totalAdditionalInfoFetchCallCount--
        // Set up the job that cancels the additionalInfoFetchJob.
        if (additionalInfoFetchJobCancel?.isActive == true) {
            additionalInfoFetchJobCancel?.cancel()
        }
        // Receives the same batch as the fetch. It runs until processAdditionalInfoResponse or the
        // next restart cancels it.
        additionalInfoFetchJobCancel = ChatSdkBridge.getViewModelScope(this).launch {
            setupAdditionalInfoFetchCallCancelJob(voucherCodeList)
        }
        additionalInfoFetchJobCancel?.start()
    }

    /**
     * Returns the next batch and marks it as started. Vouchers that are already started or fetched
     * are skipped, and at most fetchRequestMaxItemCount are taken, in queue order. With five
     * pending and a count of 2, successive calls return 2, 2, then 1. With no config the count is
     * 0, so five pending vouchers yield an empty batch.
     */
    internal fun collectVouchersToFetch(): List<Voucher> {
        val vouchersToFetch = (additionalInfoRequestList.filter {
            !it.isAdditionalInfoFetched && !it.savingsInfoFetchStarted
        }).toMutableList()

        // The whole filtered list by default. The result is a view over the filtered copy, not
        // over additionalInfoRequestList.
        var voucherCodeList = vouchersToFetch.subList(0, vouchersToFetch.size)

        // The cap applies only when more vouchers are waiting than one batch can hold.
        if (!vouchersToFetch.isNullOrEmpty() && vouchersToFetch.size > (promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0)) {
            voucherCodeList = vouchersToFetch.subList(0, promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0)
        }

        // Marking here, rather than when the response arrives, keeps V2 batches that run at the
        // same time from sharing vouchers.
        voucherCodeList.forEach {
            it.savingsInfoFetchStarted = true
        }

        return voucherCodeList
    }

    /**
     * True only when a config with a positive batch size exists, budget remains, and some queued
     * voucher is neither started nor fetched. With a budget of 0 and four pending vouchers, the
     * answer is false.
     */
    fun hasPendingAdditionalInfoFetch(): Boolean {
        promoAdditionalInfoFetchConfig.apply {
            if (promoAdditionalInfoFetchConfig == null || (promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0) <= 0 || totalAdditionalInfoFetchCallCount <= 0)
                return false
        }

        // Pending means neither answered nor already placed in a batch.
        return (additionalInfoRequestList.any {
            !it.isAdditionalInfoFetched && !it.savingsInfoFetchStarted
        })
    }

    /**
     * Handles the answer to a payment-info check for voucherCode. In the global-loader case it
     * first tracks the attempt, and then it hides whichever loader was shown. After that it takes
     * one of three paths. It starts payment selection when the response carries SDK data and asks
     * for it. It shows the server message when the status is not success. Otherwise it applies the
     * code through the fallback action or reports the code as chosen.
     */
    fun processPaymentInfoResponse(
        voucherCode: String,
        response: PromoPaymentInfoResponse?,
        paymentAction: ActionItemData?,
        fallbackAction: ActionItemData?,
        showGlobalLoader: Boolean = true
    ) {
        if (showGlobalLoader) {
            // YES when the status equals "success" ignoring case; a null status counts as NO.
            val cta = (response?.status.equals("success", ignoreCase = true))
            promoResponseV2LD.value?.searchBarData?.rightButton?.trackingDataList.apply {
                // When the search-bar button has tracking data, the click is tracked on that
                // button, with the code under var3 and the result under var10. Without it, a
                // PromoPagePromoTyped event is sent with repo.resId, the code and repo.promoCode.
                if (isNullOrEmpty().not()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackClick(
                            promoResponseV2LD.value?.searchBarData?.rightButton,
                            mapOf(
                                "var3" to voucherCode,
                                "var10" to (if (cta) "YES" else "NO")
                            )
                        )
                    }
                } else {
                    AnalyticsTracker.trackEvent(
                        "PromoPagePromoTyped",
                        repo.resId,
                        voucherCode,
                        "", (if (cta) "YES" else "NO"),
                        promoCode = repo.promoCode
                    )
                }
            }
        }
        // Hides whichever loader the check used. With showGlobalLoader false, this clears
        // showLoader on the current request's promo.
        updatePaymentFlowLoader(showGlobalLoader, false)

        // Both conditions are needed. SDK data without shouldStartPaymentSelection true falls
        // through to the later branches.
        if (!response?.paymentInfo?.paymentSdkData.isNullOrEmpty() && response?.paymentInfo?.shouldStartPaymentSelection == true) {
            if (paymentAction?.actionData != null) {
                // The supplied action is filled in place with the code and the SDK data before it
                // is resolved.
                applyVoucherCodeToAction(paymentAction, voucherCode, response?.paymentInfo?.paymentSdkData)
                resolveAction(pdi = null, data = paymentAction, voucherCode = voucherCode)
            } else {
                // Without a supplied action, a payment_handshake_flow action is built from the
                // code and the SDK data. resolveAction hands it on to triggerAutoPaymentFlow.
                resolveAction(
                    pdi = null,
                    data = ActionItemData(
                        "payment_handshake_flow", PaymentHandshakeActionData(
                            voucherCode,
                            response?.paymentInfo?.paymentSdkData
                        )
                    ),
                    voucherCode = voucherCode
                )
            }
        } else if (!response?.message.isNullOrEmpty() && response?.status?.equals("success", ignoreCase = true) == false) {
            // Reached only with a non-empty message and a status that is present and not success.
            // "FAILED" with "Invalid code" shows the message, while a null status skips to the
            // last branch.
            showPromoErrorMessageLD.postValue(response?.message)
        } else {
            if (fallbackAction?.actionData != null) {
                // The fallback gets the code but null SDK data, which also clears the SDK data on
                // any handshake nested inside it.
                applyVoucherCodeToAction(fallbackAction, voucherCode, null)
                resolveAction(pdi = null, data = fallbackAction, voucherCode = voucherCode)
            } else {
                // With no fallback, the code is reported as chosen with isAutoApplied true.
                sendSelectedPromoInfoBack(voucherCode = voucherCode, isAutoApplied = true)
            }
        }
    }

    /**
     * Reports a chosen code directly. The second and third parameters fill PromoVoucherBase's
     * second and third constructor slots, which the PromoVoucherData overload fills with the
     * section position and the offer id. onVoucherCodeSelected passes exactly those values here.
     */
    fun sendSelectedPromoInfoBack(
        voucherCode: String,
        minOrderValue: Int? = null,
        maxDiscountValue: Int? = null,
        isAutoApplied: Boolean = false,
        voucher: Voucher? = null
    ) {
        onPromoCodeSelected.postValue(
            PromoVoucherBase(
                voucherCode,
                minOrderValue,
                maxDiscountValue,
                isAutoApplied,
                voucher = voucher
            )
        )
    }

    /**
     * Packs a promo and a handshake into the request the view uses to start payment selection.
     * descriptionText carries the SDK data, which triggerAutoPaymentMethodSelectionFlow later
     * passes as promoCode. promoActionData carries the success action, which onActivityResult
     * copies into the result. promoData is kept so the per-promo loader can be toggled.
     */
    fun triggerAutoPaymentFlow(promoDataInterface: PromoDataInterface?, handshakeData: PaymentHandshakeActionData?) {
        triggerAutoPaymentFlowLD.postValue(
            PromoVoucherData(
                handshakeData?.voucherCode ?: "",
                sectionPosition = promoDataInterface?.position,
                offerId = promoDataInterface?.voucher?.offerId,
                isAutoApplied = false,
                voucher = promoDataInterface?.voucher
            ).apply {
                descriptionText = handshakeData?.paymentSdkData
                promoActionData = handshakeData?.successActionData
                promoData = promoDataInterface
            })
    }

    /**
     * Shows or hides the loader for a payment check and records whether a check is active. With
     * showGlobalLoader, the full-screen loader gets the flag. Otherwise the current request's
     * promo has showLoader set and is posted, and with no current request null is posted. Calling
     * (false, true) while promo P is current shows P's loader and blocks further applies.
     */
    fun updatePaymentFlowLoader(showGlobalLoader: Boolean, isAnyPromoPaymentFlowCheckActive: Boolean) {
        if (showGlobalLoader) {
            showLoaderLD.postValue(isAnyPromoPaymentFlowCheckActive)
        } else {
            currentPaymentLinkingRequest?.promoData?.showLoader = isAnyPromoPaymentFlowCheckActive

            showLoaderOnPromoLD.postValue(currentPaymentLinkingRequest?.promoData)
        }

        // Recorded in every case, so isPromoApplyAllowed follows the last call, whichever loader
        // that call used.
        this@PromoFlowViewModel.isAnyPromoPaymentFlowCheckActive = isAnyPromoPaymentFlowCheckActive
    }

    /**
     * When the response allows no batching, every voucher in its flat lists is marked as needing
     * no fetch and as already fetched, so none of them can be queued. The same object is returned
     * after the change, and section results are not touched.
     */
    override fun crossCheckPromoWallResponse(promoResponse: PromoResponse): PromoResponse {
        if ((promoResponse.additionalInfoFetchDetails?.fetchRequestMaxItemCount ?: 0) <= 0) {
            promoResponse.vouchers?.promoDataList?.forEach { promoData ->
                promoData.vouchers?.forEach { voucher ->
                    voucher.apply {
                        setShouldFetchAdditionalInfo(false)
                        isAdditionalInfoFetched = true
                    }
                }
            }
        }
        return promoResponse
    }

    /**
     * Exposes totalPromoOfferCount; the getter and setter add no logic.
     */
    override var totalOfferCount: Int
        get() = totalPromoOfferCount
        set(value) {
            totalPromoOfferCount = value
        }

    /**
     * Loads the page. It cancels a running load, shows the shimmer, then fetches and handles the
     * result on IO. Each newer call replaces loadPageJob, and onCleared cancels it.
     */
    fun getPromosV2Data() {
        loadPageJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        nitroOverlayLD.postValue(DineUtils.createShimmerOverlayData(R.layout.shimmer_home_order))
        // Any exception from the fetch or from handleResult goes to the handler, which posts the
        // retry overlay, so a failed load neither crashes nor reaches handleResult.
        loadPageJob = launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> handleFailure() }) {
            // The fetch and handleResult run in the same coroutine, so cancelling the job before
            // the fetch returns also skips the handling.
            handleResult(repo.fetchPromoDetails())
        }.apply { start() }
    }

    /**
     * Handled here rather than by the provider. The tap goes to
     * AccordionSnippetViewActionData.emitOnChannel together with this ViewModel's channel and
     * viewModelScope.
     */
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        AccordionSnippetViewActionData.emitOnChannel(data, viewModelScope, accordionSnippetActionDataChannel)
    }

    /**
     * Applies are blocked while any payment check is marked active.
     */
    override fun isPromoApplyAllowed(): Boolean = !isAnyPromoPaymentFlowCheckActive

    /**
     * Only request code 980 with RESULT_OK and a non-null intent is handled. If the current
     * payment request is a PromoVoucherBase, it gets the instrument from paymentHandler, fixed
     * title and subtitle texts and the stored success action, and is then posted. If there is no
     * request or the cast fails, null is posted.
     */
    override fun onActivityResult(activityResult: ActivityResult2) {
        if (activityResult.requestCode == 980 && activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { intent ->
                val paymentInstrumentData = currentPaymentLinkingRequest as? PromoVoucherBase
                if (paymentInstrumentData != null) {
                    paymentInstrumentData.paymentInstrument = paymentHandler?.getPaymentInstrument(intent)
                    paymentInstrumentData.titleText = "promo"
                    paymentInstrumentData.subtitleText = "manual"
                    paymentInstrumentData.actionItemData = currentPaymentLinkingRequest?.promoActionData
                }
                onPromoCodeSelected.postValue(paymentInstrumentData)
            }
        }
    }

    /**
     * Ignored while a payment check is active or when no promo is given. Otherwise it follows the
     * same path as onVoucherCodeSelected.
     */
    override fun onApplyPromoClicked(promoSnippetDataType1Pdi: PromoDataInterface?) {
        if (!isPromoApplyAllowed()) return
        if (promoSnippetDataType1Pdi != null) {
            onVoucherCodeSelected(promoSnippetDataType1Pdi)
        }
    }

    /**
     * Closes the accordion channel, cancels the additional-info, payment and page-load jobs, and
     * then lets the base class finish. viewModelScope itself is cancelled on clear, which also
     * covers the V2 batch coroutines that are not stored here.
     */
    public override fun onCleared() {
        // After close, a send on this channel fails with ClosedSendChannelException.
        accordionSnippetActionDataChannel.close(null)
        additionalInfoFetchJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        promoPaymentFlowJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        additionalInfoFetchJobCancel?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        loadPageJob?.cancel()
        super.onCleared()
    }

    /**
     * With recycler data it starts a transition; otherwise it opens the bottom sheet for the
     * promo, which may be null.
     */
    override fun onKnowMoreClicked(promoDataInterface: PromoDataInterface?, uiTypeRvData: UniversalRvData?) {
        if (uiTypeRvData != null) {
            // setValue, unlike postValue, must be called on the main thread.
            startTransition.value = uiTypeRvData
        } else {
            openBottomSheet.postValue(promoDataInterface)
        }
    }

    /**
     * Forwarded to the provider. The one-argument player onPlaybackStateChanged further down is a
     * separate listener method and does nothing.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoSnippetDataType7: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        state: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, videoSnippetDataType7, player, mediaSource, state)
    }

    /**
     * Handles a typed code. Any running payment check is stopped first. If the input button
     * carries a click action with a type, that action is resolved with the typed code, which marks
     * it as manually entered. Otherwise a payment-info check starts with no payload or actions and
     * shows the global loader.
     */
    override fun onPromoCodeEntered(enteredPromoCode: String) {
        cancelPaymentFlow()

        val buttonClickActionType = updateInputEditTextLD.value?.second?.clickAction?.actionType

        // Only the action's type is checked here; the action itself is resolved as it stands.
        if (buttonClickActionType != null) {
            resolveAction(
                null,
                updateInputEditTextLD.value?.second?.clickAction,
                enteredPromoCode
            )
        } else {
            triggerPaymentInfoFetchCall(enteredPromoCode, null, null, null)
        }
    }

    override fun onPromoCodeTapped(promoSnippetDataType7: PromoDataInterface?) {
        promoCodeTapped.postValue(promoSnippetDataType7)
    }

    /**
     * Prepares everything the page needs after a response. It stores the fetch config, primes the
     * repo and chooses a payment handler. It queues vouchers for details and lifts subtitles into
     * accordions whose children already have details. It posts the input field data, and finally
     * it sets the batch budget and starts fetching. The config must be stored first, since the
     * budget and every hasPendingAdditionalInfoFetch call read it.
     */
    override fun onPromoWallInfoLoaded(promoResponse: PromoResponse) {
        promoAdditionalInfoFetchConfig = promoResponse.additionalInfoFetchDetails

        repo.setResId(promoResponse.postbackParams)
        repo.setRequestDetails(PromoApiRequestDetails(promoResponse.appliedSaltDetails))
        repo.clear()

        // The ZOMATO_PAY business type uses the payment helper from PaymentFlowState, and every
        // other type uses the payment kit from PromoCheckoutSession. If the chosen singleton or
        // its member is null, the handler from an earlier load stays in place.
        if (repo.businessType == PromoActivity.BusinessType.ZOMATO_PAY) {
            PaymentFlowState.getInstance()?.paymentHelper?.let { paymentHelper ->
                paymentHandler = PaymentsClientAdapter(promoResponse.shouldFetchPromoDetails(), paymentHelper)
            }
        } else {
            PromoCheckoutSession.getInstance()?.paymentKit?.let { paymentKit ->
                paymentHandler = PaymentSdkClientAdapter(promoResponse.shouldFetchPromoDetails(), paymentKit)
            }
        }

        if (isV2Flow) {
            promoResponse.results?.forEach { item ->
                val itemData = item.snippetData
                // A parent snippet with child items; its children decide the parent's fetch state.
                if (itemData is SnippetItemsProvider) {
                    val itemsList = itemData.items
                    // Children count only when their voucher already has details. Among those, the
                    // highest savings wins, with null savings counting as 0. The comparison is
                    // strict, so ties keep the earlier child, and if all savings are 0 the index
                    // stays -1. For fetched children saving 40 and 60, childCount is 2 and the
                    // index is 1.
                    var maxChildSavingsAmount = 0.0
                    var maxSavingsIndex: Int? = -1
                    var childCount = 0

                    itemsList?.forEachIndexed { count, value ->
                        val promoData = value.snippetData as? PromoDataInterface
                        promoData?.voucher?.let { voucher ->
                            if (voucher.isAdditionalInfoFetched == true) {
                                childCount++
                                val savings = voucher.savings ?: 0.0
                                if (savings > maxChildSavingsAmount) {
                                    maxChildSavingsAmount = savings
                                    maxSavingsIndex = count
                                }
                            }
                        }
                    }
                    // The last argument marks the parent as processed when every child already has
                    // details. An empty item list gives 0 == 0 and counts as processed. A null
                    // list compares 0 with null and does not.
                    val promoParentChildHelper = PromoParentChildHelper(
                        item,
                        (item.snippetData as? Identifiable)?.id ?: "",
                        childCount,
                        (item.snippetData as? SnippetItemsProvider)?.items?.size,
                        maxChildSavingsAmount,
                        maxSavingsIndex,
                        childCount == (item.snippetData as? SnippetItemsProvider)?.items?.size
                    )
                    (item.snippetData as? SnippetItemsProvider)?.items?.forEach { child ->
                        val promoData = child.snippetData as? PromoDataInterface
                        // Every coded child points at the same helper. Queuing then follows the
                        // same per-voucher rules as for any snippet.
                        promoParentChildMap.put(promoData?.voucher?.voucherCode, promoParentChildHelper)
                        queueAdditionalInfoRequest(child)
                    }
                } else if (item.snippetData is PromoDataInterface) {
                    // A standalone promo snippet is queued with no parent bookkeeping.
                    queueAdditionalInfoRequest(item)
                }
            }
        } else {
            // The older response lists vouchers flatly. The same two conditions as in
            // queueAdditionalInfoRequest decide which of them are queued.
            promoResponse.vouchers?.promoDataList?.forEach { promoDetails ->
                promoDetails?.vouchers?.forEach { voucher ->
                    if (voucher.shouldFetchAdditionalInfo() == true && voucher.isAdditionalInfoFetched != true) {
                        additionalInfoRequestList.add(voucher)
                    }
                }
            }
        }

        val updatedAccordionList = mutableListOf<UniversalRvData>()
        // A live view of the map's values, walked right away.
        val promoParentChildHelperList: MutableCollection<PromoParentChildHelper> = promoParentChildMap.values
        promoParentChildHelperList.forEach { promoParentChildHelper ->
            val parent = promoParentChildHelper.parent
            val promoData = parent?.snippetData as? AccordionSnippetDataType7
            // Only parents whose children were all fetched before this load are finished here. The
            // others wait for batch results.
            if (promoParentChildHelper.childrenProcessed == true) {
                // The max-savings index is -1 when no child saved anything, and getItemAt receives
                // that index as it is.
                val maxPriceSavingsChild = (parent?.snippetData as? SnippetItemsProvider)?.items?.let { items ->
                    getItemAt(promoParentChildHelper.maxSavingsChildIndex ?: -1, items)
                }

                // A blank subtitle from the chosen child leaves the header as it was.
                getPromoSubtitle(maxPriceSavingsChild)?.let { promoSubtile ->
                    promoData?.headerData?.subtitleData = promoSubtile
                }
                // Marked as fetched, so the accordion no longer asks for details.
                promoData?.isAdditionalInfoFetched = true
                promoData?.shouldFetchAdditionalInfo = false
                // A parent reached through several children is added once per child.
                promoData?.let { updatedAccordionList.add(it) }
            }
        }
        // Posted only when something changed.
        if (updatedAccordionList.isNotEmpty()) {
            updateAccordionAdditionalInfoV2.postValue(updatedAccordionList)
        }

        // V2 reads the search bar and V1 the older input container. The placeholder and the apply
        // button travel together.
        val placeHolderText = if (isV2Flow) promoResponse.searchBarData?.placeholder else promoResponse.promoTextFiledInputContainer?.title?.text
        val addButtonData = if (isV2Flow) promoResponse.searchBarData?.rightButton else promoResponse.promoTextFiledInputContainer?.applyButton

        updateInputEditTextLD.postValue(Pair(placeHolderText, addButtonData))

        // Batching starts only with a positive batch size.
        val intCount = promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount ?: 0
        if (intCount > 0) {
            // The budget is the ceiling of the queued count over the batch size. With 7 queued and
            // a size of 3, 7 / 3 = 2, and since 2 × 3 = 6 is less than 7, the budget becomes 3.
            // With 6 queued, it is exactly 2.
            if (additionalInfoRequestList.size > promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount!!) {
                totalAdditionalInfoFetchCallCount = additionalInfoRequestList.size / promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount!!
                if (totalAdditionalInfoFetchCallCount * promoAdditionalInfoFetchConfig?.fetchRequestMaxItemCount!! < additionalInfoRequestList.size
                ) {
                    totalAdditionalInfoFetchCallCount++
                }
            } else {
                // Up to one batch's worth, including none, gives a budget of 1. With nothing
                // queued, hasPendingAdditionalInfoFetch still reports false.
                totalAdditionalInfoFetchCallCount = 1
            }

            // V2 launches all batches at once in viewModelScope, each on its own coroutine, while
            // V1 starts one batch and lets processAdditionalInfoResponse chain the rest. The loop
            // bound is read once, so the decrement inside does not shorten the loop. With a budget
            // of 3 and 7 queued, batches of 3, 3 and 1 start, and the budget ends at 0.
            if (isV2Flow) {
                // One batched request per call count
                for (i in 0 until totalAdditionalInfoFetchCallCount) {
                    if (hasPendingAdditionalInfoFetch() && promoAdditionalInfoFetchConfig != null) {
                        val voucherList = collectVouchersToFetch()
                        viewModelScope.launch(exceptionCatcher) {
                            fetchPromoAdditionalInfoV2(voucherList)
                        }
                        // Budget is spent per launched batch. The V2 coroutines are not stored and
                        // end only with viewModelScope.
                        totalAdditionalInfoFetchCallCount--
                    }
                }
            } else if (hasPendingAdditionalInfoFetch() && promoAdditionalInfoFetchConfig != null) {
                // Only the first V1 batch starts here.
                restartAdditionalInfoFetch()
            }
        }
    }

    /**
     * Chooses between the payment path and reporting the code. Any running check is stopped first.
     * The payment path needs an enabled handler, a voucher that asks for payment selection and
     * non-empty SDK data. Otherwise the code, position, offer id and voucher are posted with
     * isAutoApplied false.
     */
    override fun onVoucherCodeSelected(data: PromoDataInterface) {
        cancelPaymentFlow()
        if (paymentHandler?.isEnabled == true &&
            data.voucher?.promoPaymentMethodInfo?.shouldStartPaymentSelection == true &&
            !TextUtils.isEmpty(data.voucher?.promoPaymentMethodInfo?.paymentSdkData)
        ) {
            // The handshake is built from the voucher's own code and SDK data.
            triggerAutoPaymentFlow(
                data,
                PaymentHandshakeActionData(
                    data.voucher?.voucherCode,
                    data.voucher?.promoPaymentMethodInfo?.paymentSdkData
                )
            )
        } else {
            sendSelectedPromoInfoBack(data.voucher?.voucherCode ?: "", data.position, data.voucher?.offerId, false, data.voucher)
        }
    }

    /**
     * Runs in declaration order together with the property initializers, so properties declared
     * below this block are not yet set when it runs. The repo receives the checkout session
     * singleton, which may be null.
     */
    init {
        repo.setOrderState(PromoCheckoutSession.getInstance())
    }

    /**
     * Acts on a server action for a promo. pdi is the promo the action came from, when known.
     * voucherCode is non-null only for typed codes, and it marks the result as manually entered.
     * Action types without a branch are ignored.
     */
    override fun resolveAction(pdi: PromoDataInterface?, data: ActionItemData?, voucherCode: String?) {
        when (data?.actionData) {
            is ApplySaltOfferActionData -> {
                // The code comes from the promo, then from the typed code, then falls back to "".
                // isAutoApplied is true only when a non-empty typed code was given.
                onPromoCodeSelected.postValue(
                    PromoVoucherBase(
                        pdi?.voucher?.voucherCode ?: voucherCode ?: "",
                        pdi?.position,
                        pdi?.voucher?.offerId,
                        !voucherCode.isNullOrEmpty(),
                        voucher = pdi?.voucher,
                        actionItemData = data
                    )
                )
            }

            is RemoveSaltOfferActionData -> {
                // Without a promo, the finder is asked for one by the action's code. Once the
                // finder has been collected, get() gives null and only the codes below remain.
                val finalPdi = pdi
                    ?: interaction?.get()
                        ?.findPromoData((data?.actionData as? RemoveSaltOfferActionData)?.voucherCode ?: "")
                // The code falls back from the found promo, to the action, to the typed code, to
                // "". The manual flag is true when the action says so or when a non-empty typed
                // code was given.
                onPromoCodeSelected.postValue(
                    PromoVoucherBase
                        (
                        finalPdi?.voucher?.voucherCode
                            ?: (data.actionData as? RemoveSaltOfferActionData)?.voucherCode
                            ?: voucherCode
                            ?: "",
                        finalPdi?.position,
                        finalPdi?.voucher?.offerId,
                        (data.actionData as? RemoveSaltOfferActionData)?.isManuallyEnteredVoucherCode == true || !voucherCode.isNullOrEmpty(),
                        voucher = finalPdi?.voucher,
                        actionItemData = data
                    )
                )
            }

            is PaymentHandshakeActionData -> {
                // Same lookup as for remove-salt. A null promo still starts the flow, with a null
                // position, offer id and voucher.
                val finalPdi = pdi
                    ?: interaction?.get()
                        ?.findPromoData((data?.actionData as? PaymentHandshakeActionData)?.voucherCode ?: "")
                triggerAutoPaymentFlow(
                    finalPdi,
                    data?.actionData as? PaymentHandshakeActionData
                )
            }

            is AlertData -> {
                (showAlertLiveEvent as? MutableLiveData)?.postValue(data)
            }

            is FetchPaymentInfoActionData -> {
                // <editor-fold desc="Create a deep copy of actionItemData">
                var actionItemDataDeepCopy: ActionItemData? = null
                // Java serialization writes the whole action graph and reads back a separate copy.
                // The success and failure actions passed on are therefore separate objects from
                // those in the rendered snippet, and applyVoucherCodeToAction edits whatever
                // actions it is given in place.
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    ObjectOutputStream(byteArrayOutputStream).writeObject(data)
                    val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                    actionItemDataDeepCopy = ObjectInputStream(byteArrayInputStream).readObject() as ActionItemData
                } catch (e: Exception) {
                    // If any object in the graph is not serializable, the error is logged and the
                    // copy stays null. url and both actions are then null, and the code falls back
                    // to the typed code or "".
                    CrashReporter.logException(e)
                }
                // </editor-fold>

                val actionData = actionItemDataDeepCopy?.actionData as? FetchPaymentInfoActionData
                val url = actionData?.url
                // The action's own code wins over the typed one.
                val voucherCodeTemp = actionData?.voucherCode ?: voucherCode ?: ""
                val successActionItemData = actionData?.successActionData
                val failureActionItemData = actionData?.failureAction
                // Manual means a typed code was passed. resolveClickAction passes null and so
                // gives false; onPromoCodeEntered passes the text and gives true, even for "".
                val isManualVoucherCode = voucherCode != null
                // Replaces the current payment job reference, so cancelPaymentFlow stops this
                // check.
                promoPaymentFlowJob = viewModelScope.launch(Dispatchers.IO + exceptionCatcher) {
                    triggerPaymentInfoFetchCall(isManualVoucherCode, voucherCodeTemp, url, successActionItemData, failureActionItemData)
                }.also { it.start() }
            }
        }
    }

    override fun resolveClickAction(pdi: PromoDataInterface?, data: ActionItemData?) {
        // Taps carry no typed code, so voucherCode never marks results from this path as manually
        // entered.
        resolveAction(pdi, data, null)
    }

    /**
     * Triggers the payment flow for an auto payment method.
     */
    override fun triggerAutoPaymentMethodSelectionFlow(businessActivityContext: Context, request: PromoVoucherData) {
        // The request is stored on the IO thread before the payment flow starts, so
        // cancelPaymentFlow and onActivityResult can find it. descriptionText, which
        // triggerAutoPaymentFlow filled with SDK data, is passed as the promo code, and a null
        // value becomes an empty string.
        promoPaymentFlowJob = viewModelScope.launch(Dispatchers.IO + exceptionCatcher) {
            currentPaymentLinkingRequest = request
            // The callback is bound to this ViewModel and this request.
            paymentHandler?.startPaymentFlow(
                context = businessActivityContext,
                promoCode = request.descriptionText ?: "",
                callback = AutoPaymentCallback(this@PromoFlowViewModel, request)
            )
        }.also { it.start() }
    }

    // promo data related
    private val _promoResponseV2LD = MutableLiveData<PromoResponse>()

    private val _rvItemsLD = MutableLiveData<List<UniversalRvData>>()

    private val _searchBarLD = MutableLiveData<PromoSearchBarData>()

    // promo editbox related
    private val _updateInputEditTextLD = MutableLiveData<Pair<String?, ButtonData?>>()

    private val _promoCodeTapped = MutableLiveData<PromoDataInterface>()

    /**
     * From here on, most overrides pass their arguments unchanged to snippetInteractionProvider,
     * the same object the class delegates to. Editing one body changes only that callback.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(isBlocked: Boolean) {
        snippetInteractionProvider.blockRefresh(isBlocked)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * Both the action and its tracking data reach the provider unchanged; resolveAction is not
     * involved.
     */
    override fun fireAction(data: ActionItemData?, data2: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, data2)
    }

    /**
     * Deeplinks go straight to the provider, and no promo state changes.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Read from the provider on every access, not cached.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * Unlike the type-7 accordion tap handled above, type-3 taps go to the provider.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    /**
     * Snippet button clicks go to the provider. Promo actions reach resolveAction only through
     * resolveClickAction or the promo paths above.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * All five arguments go through, including the callback and the view, which may be null.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        callback: ApiCallActionListener?,
        invisibleTrackingData: ActionItemsCallback?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            actionItemData,
            data,
            callback,
            invisibleTrackingData,
            view
        )
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun handleV2ImageTextSnippetType77Interaction(type: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, itemData)
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(snippetData: InteractiveSnippetDataType1, id: String?, isLeftButtonClick: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            snippetData,
            id,
            isLeftButtonClick
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed)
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
     * The provider alone decides here; the promo-apply gate isPromoApplyAllowed is not consulted.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    }

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(clickAction)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(clickAction)
    }

    override fun onAccordion8TitleButtonClicked(itemClickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(itemClickAction)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * The four arguments go through in their declared order.
     */
    override fun onActionButtonClicked(itemstr: String?, trackingData: String?, itemidstr: String?, clickActionData: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(
            itemstr,
            trackingData,
            itemidstr,
            clickActionData
        )
    }

    override fun onActionItem1Clicked(clickActionItem1: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(clickActionItem1)
    }

    override fun onActionItem2Clicked(clickActionItem2: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(clickActionItem2)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, addCart: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, addCart)
    }

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(clickAction)
    }

    override fun onAddOnsCollapsibleClicked(itemPos: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(itemPos, item)
    }

    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, itemPos: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(menuGroup, itemPos, item)
    }

    /**
     * Player listener callbacks like this one do nothing and are not passed to the provider.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // no-op
    }

    override fun onAudioPillCancelled(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(clickAction)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // no-op
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // no-op
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    override fun onBillBoardType1Clicked(position: Int, viewPagerType2Data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, viewPagerType2Data)
    }

    override fun onBillBoardType1PageSelected(position: Int, viewPagerType2Data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, viewPagerType2Data)
    }

    /**
     * One of four onBottomButtonClicked overloads. The compiler picks one by the argument's static
     * type, and each forwards to the provider overload of the same type.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * The callback is handed on untouched, so any result reaches the caller through it.
     */
    override fun onBottomButtonClicked(snippet: DeliveryInstructionsV2Data?, inputText: String?, callback: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(snippet,inputText, callback)
    }

    override fun onBottomButtonClicked(sectionHeaderVRData: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(sectionHeaderVRData)
    }

    override fun onBottomRightButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(clickAction)
    }

    override fun onButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(clickAction)
    }

    override fun onButtonClicked(
        clickAction: ActionItemData?,
        timerSnippetDataType2: TimerSnippetDataType2?
    ) {
        snippetInteractionProvider.onButtonClicked(clickAction, timerSnippetDataType2)
    }

    override fun onButtonShimmerAnimationPlayed(itemPosition: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(itemPosition)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCarouselBottomRightTagClicked(
        bottomRightTagClickData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        actionItemData: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            bottomRightTagClickData,
            carouselData,
            actionItemData
        )
    }

    override fun onCarouselCloseIconClicked(
        closeIconClickData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(closeIconClickData, carouselData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        carouselData: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(
            actionData,
            carouselData
        )
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselGalleryRvData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCheckboxClick(snippet: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(snippet)
    }

    override fun onCheckboxInstructionPillClicked(
        snippet: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        inputText: String?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            snippet,
            data,
            inputText,
            callback
        )
    }

    override fun onCheckboxStateChanged(newState: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(newState)
    }

    override fun onCollapsibleItemClicked(type: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(type)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * Returns whatever the provider returns, which is Unit.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        return snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        iconsData: PostOrderReviewActionData?,
        snippetType1: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(
            iconsData,
            snippetType1,
            position
        )
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        item: CrystalSnippetDataType1?,
        index: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(
            clickAction,
            item,
            index
        )
    }

    /**
     * Subtitle cues are ignored.
     */
    override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>) {
        // no-op
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // no-op
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // no-op
    }

    override fun onEditButtonClick(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(clickActionData)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // no-op
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(actionItemData)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    // onLabelCarouselItemViewed, launchInforailOptionsDailog and onRemindMeAlways stand in
    // the sibling file of this class named with the suffix "UnheldCases" (nothing calls them).

    override fun onInfoRailType3Clicked(data: ActionItemData?, tracking: AtomicTrackingInteraction?, ) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, tracking)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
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

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(data, actionItemData)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    // region Snippet interactions

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // No-op
    }

    override fun onRenderedFirstFrame() {
        // No-op
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // No-op
    }

    /**
     * Deprecated player callbacks are still overridden, and they do nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        // No-op
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // No-op
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // No-op
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // No-op
    }

    /**
     * The player's own playback-state callback. This is not the view-based overload above, which
     * does forward.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // No-op
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // No-op
    }

    override fun onPlayerError(error: PlaybackException) {
        // No-op
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // No-op
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // No-op
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // No-op
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // No-op
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        // No-op
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        // No-op
    }

    /**
     * An empty body, like the other ignored player events.
     */
    @Deprecated("Deprecated in Java", ReplaceWith("Unit"))
    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // No-op
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // No-op
    }

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
        // No-op
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // No-op
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // No-op
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // No-op
    }

    override fun onMetadata(metadata: Metadata) {
        // No-op
    }

    /**
     * Three onItemClicked overloads, told apart by parameter type, each forward to their own
     * provider overload.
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

    // INFO RAIL TYPE 5
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    // PROGRESS TYPE 1
    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onPositionSelected(
            position: Int,
            itemHeight: Int,
            data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(position, itemHeight, data)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * The onMaxQuantityAdded overloads; this one takes V2ImageTextSnippetDataType69.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    // ZV2ImageTextSnippetType70
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * The mute state comes from the caller and is passed on unchanged.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onRestaurantClick(
            data: ZResCardBaseData?,
            clickAction: ActionItemData?,
            bottomClickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(data, clickAction, bottomClickAction)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onInstructionParamsUpdated(newInstruction: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(newInstruction)
    }

    // V3 IMAGE TEXT TYPE 12
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    // MENU ITEM DESCRIPTION EXPANDED
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    // SCRATCH CARD SNIPPET
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    // END SCRATCH CARD SNIPPET

    // MULTILINE TEXT SNIPPET TYPE 4
    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 1
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 7
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 9
    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onRiderTipAmountClicked(
            clickAction: ActionItemData?,
            selectedTipVo: ZTipPillViewData?
    ) {
        snippetInteractionProvider.onRiderTipAmountClicked(clickAction, selectedTipVo)
    }

    // ZRadioButtonSnippet3
    override fun onRadioButtonSnippet3ButtonClicked(clickAction: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(clickAction)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    // SAVINGS SNIPPET TYPE 1
    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, data)
    }

    // INFO RAIL TYPE 8
    override fun onInfoRailType8ButtonClick(clickAction: ButtonData?, buttonText: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(clickAction, buttonText)
    }

    // INFO RAIL TYPE 7
    override fun onInfoType7ButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(data)
    }

    // PLAN WIDGET SNIPPET TYPE 3
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    // MULTILINE TEXT SNIPPET TYPE 2
    override fun onMultilineType2BottomContainerButtonClick(clickAction: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    // RIGHT SECTION ACTION CLICK
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    // ORDER HISTORY TYPE 1 SNIPPET
    override fun onOrderHistoryType1SnippetClicked(clickAction: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(clickAction: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(clickAction: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(clickAction)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(clickAction)
    }

    // SNIPPET TYPE 32
    override fun onSnippetType32Clicked(clickAction: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(clickAction: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(clickAction)
    }

    override fun onSnippetType32BottomRightButtonClicked(clickAction: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(clickAction)
    }

    // ORDER HISTORY TYPE 2 SNIPPET
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * The rating is passed on as given; no range is checked here.
     */
    override fun onOrderHistoryType2RatingChanged(
            data: OrderHistorySnippetType2Data?,
            actionData: ActionItemData?,
            rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    override fun onOrderHistoryType2ButtonClicked(
            data: OrderHistorySnippetType2Data?,
            clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }

    /**
     * Forwarded in the order received: the first argument is the OrderHistorySnippetType2Data and
     * the second is the ActionItemData, whatever their names.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
            clickAction: OrderHistorySnippetType2Data?,
            data: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(
                clickAction, data
        )
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    // MULTILINE TEXT SNIPPET TYPE 1 BUTTON
    override fun onMultilineButtonClicked(
            clickAction: ActionItemData?,
            data: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(clickAction, data)
    }

    // INFO RAIL TYPE 9
    override fun onInfoRailType9ButtonClick(clickAction: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(clickAction)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    // SHARE SNIPPET
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    // SINGLE TAG ITEM
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onSnippetType37RightButtonClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(clickAction, data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    // PROMOS
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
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
     * onCleared above does not call this; the provider hears of it only when this method is
     * invoked.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    // endregion

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(actionItemData)
    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(actionItemData)
    }

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(actionItemData)
    }

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isExpanded: Boolean,
        label: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data,type,isExpanded,label)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onTimelineFooterRightIconClicked(type: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(type)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
       snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType29ButtonClicked(type: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(type)
    }

    /**
     * Takes Any?, so no type check happens here; the provider receives the value as it is.
     */
    override fun onType14ItemClicked(type: Any?) {
        snippetInteractionProvider.onType14ItemClicked(type)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
            snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        isSelected: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(data,type,isSelected)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onTimerFinish(snippet: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(snippet)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onTicketSnippetType3Click(ticketSnippetType3Data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(ticketSnippetType3Data)
    }

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(actionItemData)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        callback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(type,callback)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onTopRightCircularIconClicked(
        url: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(url,anchorView,data)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data,sourceId)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    /**
     * Declared without override and with an empty body.
     */
    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data,type)
    }

    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) {

    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, data: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData,data)
    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    /**
     * The provider decides when to call callBack and with what value.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleData: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(toggleData, callBack)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, fragmentTag: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, fragmentTag)
    }

    override fun onTipsSnippetType2ToggleKeyboard(toShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(toShow)
    }

    override fun onTipsSnippetType1ToggleKeyboard(toShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(toShow)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTipsSnippetType1CheckBoxClick(selected: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(selected,data)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, fragmentTag: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, fragmentTag)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * An expression body. let only wraps the call, so the result type is whatever the provider's
     * method returns.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        item: V2ImageTextSnippetDataType23?,
        checked: Boolean
    ) = checked.let {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(item, checked)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        item: V2ImageTextSnippetDataType23?,
        checked: Boolean
    ) = checked.let {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(item, checked)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(clickData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(clickData)
    }

    override fun onV2ImageTextSnippetType76Clicked(item: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(item)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(item: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(item)
    }

    override fun onV2Type13ItemClicked(clickData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(clickData)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, position: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, position)
    }

    override fun onV2Type29ItemClicked(clickData: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(clickData)
    }

    override fun onV2ResCardType8Clicked(clickData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickData)
    }

    override fun onV2ResCardType8StoryOpenClicked(story: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(story)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(item: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(item)
    }

    override fun onV2Type72BottomButtonClicked(item: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(item)
    }

    /**
     * The provider's Boolean is returned to the caller as it is.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(item: ZV3ImageTextSnippetDataType12?): Boolean =
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(item)

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(item)
    }

    override fun onV3ImageTextSnippetType31Clicked(clickData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(clickData)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(clickData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(clickData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(clickData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(clickData)
    }

    /**
     * A plain let, not ?.let, runs even for a null item, so the provider is always called.
     */
    override fun onV3ImageTextSnippetType35Clicked(
        item: V3ImageTextSnippetDataType35?
    ) = item.let {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(item)
    }

    override fun onV3ImageTextSnippetType28Click(clickData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(clickData)
    }

    override fun onV3ImageTextSnippetType15Click(clickData: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(clickData)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onV2Type71ButtonClick(clickData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(clickData)
    }

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(snippetData)
    }

    override fun onV2ImageTextSnippetType60Clicked(model: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(model)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionCallback: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            actionCallback
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(item)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, itemSelected: Boolean
    ) = item.let {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, itemSelected)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isClicked: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isClicked)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType32Click(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(item)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(item)
    }

    override fun onV3ImageTextSnippetType24Click(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(item)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(item)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        checked: Boolean
    ) = checked.let {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, checked)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(item: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(item)
    }

    override fun onV2ImageTextSnippetType82Click(item: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(item)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(item: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(item)
    }

    /**
     * id, time and text are passed on unchanged for every tick.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, time, text)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(item)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType79Clicked(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(item)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(item: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(item)
    }

    override fun onV2ImageTextSnippetType67Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(item)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, item: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, item)
    }

    override fun onV3ImageTextSnippetType38Clicked(item: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(item)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType22Click(item: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(item)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(item)
    }

    /**
     * Returns the provider's Boolean unchanged.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(item: ZV2ImageTextSnippetType70Data?): Boolean =
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(item)

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(item: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(item)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(item)
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData?, data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(item: ActionItemData?, data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(item, data)
    }

    private val vmJob: Job by lazy {
        Job()
    }

    override fun v2ImageTextSnippetType58ButtonClick(
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(buttonData)
    }

    override fun resetOfferPositionsOnCollapse(
        currentOffer: CrystalOfferSnippetData?
    ) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(currentOffer)
    }

    override fun onZV3ImageTextSnippetType25Clicked(actionItemData: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(actionItemData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        snippetInteractionData: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, snippetInteractionData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(snippetData)
    }

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(actionItemData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(snippetData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            viewPagerSnippetType6Data
        )
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(snippetData)
    }

    /**
     * Differs from showTooltip further down in name case and parameters, and each forwards to its
     * own provider method.
     */
    override fun showToolTip(id: String?, view: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(id, view, toolTip)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippet: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(snippet)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        buttonData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(buttonData, data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippet: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(snippet)
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData)
    }

    override fun onZTicketSnippetType1Clicked(actionItemData: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(actionItemData)

    }

    override fun updateCarousalGalleryCurrentItemId(galleryId: String?, isSave: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(galleryId, isSave)
    }

    override fun v2ImageTextSnippetType62ButtonClick(snippet: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(snippet)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        currentSelectedId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            currentSelectedId
        )
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        currentSelectedId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
            data,
            tabId,
            currentSelectedId
        )
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(clickActionData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(clickActionData)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionItemData)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * Returns the provider's answer.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onVideoCompleted(videoId: String?, bookingId: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, bookingId)
    }

    override fun onZTickerSnippetType2Click(
        data: ZTickerSnippetType2Data?
    ) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun showTooltip(tooltipData: TooltipActionData, id: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, id)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    /**
     * Builds this ViewModel for ViewModelProvider with all four constructor values, so isV2Flow is
     * always the value given here and never the default.
     */
    class Factory(
        val interaction: WeakReference<PromoDataFinder>,
        val repo: PromoService,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val isV2Flow: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked. A PromoFlowViewModel is built and cast to T for every
         * request.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PromoFlowViewModel(interaction, repo, snippetInteractionProvider, isV2Flow) as T
        }
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(buttonData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, currentSelectedId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            currentSelectedId
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int
    ) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * Volume changes are ignored.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionData)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(type)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, duration)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * All five playback values are passed through unchanged.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isAutoPlay, isMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, currentPosition, totalDuration, isAutoPlay, isMuted)
    }

    override fun trackRightIconClick(data: IconData?, isSelected: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data, isSelected)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, currentPosition)
    }

    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagDuration, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, currentPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, currentPosition)
    }

    /**
     * Forwards the type-58 snippet tap; the button tap goes through the separate
     * v2ImageTextSnippetType58ButtonClick.
     */
    override fun v2ImageTextSnippetType58Click(snippetData: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(snippetData)
    }
}
