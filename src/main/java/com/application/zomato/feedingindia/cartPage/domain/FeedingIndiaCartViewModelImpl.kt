/*
 * Runs a donation cart page. It fetches the page from FeedingIndiaCartRepository, turns it into
 * list rows through CartCurator, keeps the selections and typed input the user changes, and hands
 * checkout to FeedingIndiaCartPaymentViewModel. loadCart does the first fetch and refreshCart does
 * every later one. Both end in handleResult, which stores the page, sets up the payment SDK and
 * reposts the rows, overlay, button state and error text. User actions either revalidate the form,
 * refetch with new donation_data, or call the payment helper, and isPlaceOrderActionRequestOngoing
 * blocks repeated payment taps until an outcome, a new page or an error clears it. Nearly all
 * remaining members forward snippet callbacks to the injected provider, and the player callbacks
 * are left empty.
 */
package com.application.zomato.feedingindia.cartPage.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.data.model.FINewUserInteractionException
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartPageData
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.feedingindia.cartPage.view.ZInputTypeFIData
import com.google.gson.JsonObject
import com.zomato.ui.lib.data.interfaces.PostKeyProvider
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2
import payments.zomato.paymentkit.models.NoCvvDetailsData
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaResponseContainer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.coroutines.withContext
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.google.android.exoplayer2.Player
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.metadata.Metadata
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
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
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * Serves as the page's FeedingIndiaCartView, as its own CoroutineScope and as the
 * BaseSnippetInteractionProvider for the rows it shows. Private fields set by handleResult and by
 * user taps hold what is sent to the server: the selected option, the checkbox, the input rows and
 * the postback value. Payment state lives in paymentHelper, whose events are exposed again here.
 * When deeplinkParams is given, it is merged into every cart fetch and overrides keys of the same
 * name.
 */
class FeedingIndiaCartViewModelImpl(
    private val fetcher: FeedingIndiaCartRepository,
    private val curator: CartCurator,
    private val paymentHelper: FeedingIndiaCartPaymentViewModel,
    private val deeplinkParams: HashMap<String, String>?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), FeedingIndiaCartView, CoroutineScope, BaseSnippetInteractionProvider {

    /**
     * The rows on screen, posted by handleResult from curator.buildCartItems. refreshCart and
     * onCheckoutClicked read its current value to collect the text typed into input rows, so text
     * entered since the last fetch is read from these row objects. Before the first page arrives
     * the value is null, and an empty list is used in its place.
     */
    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    /**
     * True while at least one input row fails ZInputTypeData.isValid, otherwise false. Only
     * validateFormsAndPerformActions posts it, after each new page and each keyboard hide.
     */
    override val donateNowButtonDisabledStateLd: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The full-page overlay. It holds the loading overlay from loadCart, then the overlay from
     * createEmptyOverlayData once a page is shown, or a retry overlay whose action calls
     * refreshCart after a fetch error or a payment SDK error.
     */
    override val nitroOverlayLD: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    /**
     * One-shot toast messages. In this class only non-empty payment SDK error texts are posted
     * here.
     */
    override val showToastLD: SingleEventLiveData<String> = SingleEventLiveData()
    /**
     * One-shot request to show the place-order countdown. onCheckoutClicked posts it only when the
     * helper reports a payment already in progress.
     */
    override val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData> = SingleEventLiveData()
    /**
     * Posted with the citizenship checkbox state of each page. The value is true when the page has
     * no checkbox or the state is null, so the cart button container follows that checkbox.
     */
    override val toggleCartButtonContainer: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Coroutines started with launch in this class, the loadCart and refreshCart fetches, run on
     * Dispatchers.Default and belong to the Job of the scope ChatSdkBridge returns for this view
     * model. Because they are off the main thread, the LiveData writes they make use postValue.
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext.plus(Dispatchers.Default)
    /**
     * This and the following payment events are the helper's own LiveData objects, exposed again
     * so the view observes exactly what the payment flow posts. Nothing here wraps or copies them.
     */
    override val cartButtonDataLD = paymentHelper.cartButtonDataLD
    /**
     * Intents the payment flow wants started for a result, each paired with its request code. The
     * results come back through handleActivityResult, which passes them to the same helper.
     */
    override val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>> =
        paymentHelper.paymentSdkIntentLD
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData?> = paymentHelper.openCardNoCvvFlow
    override val closeCardNoCvvFlow: SingleEventLiveData<Void> = paymentHelper.closeCardNoCvvFlow
    /**
     * A failure or a success both end the place-order guard, through the sources of
     * paymentInProgressLD below.
     */
    override val paymentFailureLD: SingleEventLiveData<PaymentFailureData?> =
        paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD: SingleEventLiveData<PaymentSuccessData2?> =
        paymentHelper.paymentSuccessfulLD
    override val paymentSdkIntentLD: SingleEventLiveData<Pair<Intent, Int>> = SingleEventLiveData()
    override val pollingFinishedLD: SingleEventLiveData<Triple<Long, Int?, String?>?> =
        paymentHelper.pollingFinishedLD
    override val paymentCancelledLD: SingleEventLiveData<Void> = paymentHelper.paymentCancelledLD
    override val paymentMethodChangeLD: SingleEventLiveData<Void> =
        paymentHelper.paymentMethodChangeLD
    /**
     * Payment SDK error messages. paymentInProgressLD reacts to each one with a toast and the
     * retry overlay.
     */
    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD
    /**
     * Set synchronously in onCheckBoxChanged with the checkbox or donation option row the user
     * just changed, before the refresh for that change starts.
     */
    override val changeUIDataEvent: MutableLiveData<Any> = MutableLiveData()
    val hideKeyboardLD: SingleEventLiveData<Int> = SingleEventLiveData()
    /**
     * The missing-fields message built by calculateCartButtonString: the page's error template
     * with the invalid field names filled in, or an empty string when none are missing.
     */
    override val cartButtonError: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted with null by titleButtonClicked as the signal to close the page.
     */
    override val finishFragmentLd: MutableLiveData<Void?> = MutableLiveData()
    /**
     * Text shown while a payment is underway, and every payment outcome below posts null to clear
     * it. As a MediatorLiveData it listens to its sources only while it has an active observer.
     * The side effects in these blocks, such as the refresh on finishEvent and the retry overlay
     * on SDK errors, therefore happen only while the view observes this LiveData. The blocks run
     * after construction, so they can use isPlaceOrderActionRequestOngoing although it is declared
     * further down.
     */
    override val paymentInProgressLD: MediatorLiveData<ZTextData> = MediatorLiveData<ZTextData>().apply {
        // A cancelled payment ends the place-order action, so checkout and change-payment taps are
        // accepted again.
        addSource(paymentCancelledLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        // The same reset after a failed payment. The failure details reach the view through
        // paymentFailureLD itself.
        addSource(paymentFailureLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        // The same reset after a successful payment.
        addSource(paymentSuccessfulLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        // An SDK error shows its message as a toast when it has one and puts up the retry overlay.
        // The place-order guard is not cleared here. It stays set until the refresh started from
        // that overlay delivers a page, and handleResult clears it then, or until doOnError runs.
        addSource(paymentSdkErrorLD) {
            it?.takeIf { it.isNotEmpty() }?.let { showToastLD.postValue(it) }
            nitroOverlayLD.postValue(
                DineUtils.createRetryOverlayData { refreshCart() }
            )
        }
        // When the helper signals it is finished, the cart is fetched again with the current
        // instrument and donation selections.
        addSource(paymentHelper.finishEvent) {
            refreshCart()
        }
        // Nothing to do for these events here.
        addSource(pollingFinishedLD) { }
        addSource(paymentMethodChangeLD) { }
    }

    /**
     * Guard against repeated payment actions. onCheckoutClicked sets it. The payment outcomes
     * above, doOnError, handleResult and the countdown's second callback clear it. While it is
     * true, onCheckoutClicked and onChangePaymentClicked return at once.
     */
    private var isPlaceOrderActionRequestOngoing: Boolean = false
    /**
     * Parameters for the next refresh. refreshCart writes and copies this map, while handleResult
     * clears it from the fetch coroutine. Every access therefore holds the map's monitor.
     */
    private val changeMap = HashMap<String, String>()

    /**
     * The page last passed to handleResult. It is null until the first page arrives, so every read
     * goes through a safe call.
     */
    private var currentPageData: FeedingIndiaCartPageData? = null
    /**
     * Input rows of the current page, the ZInputTypeFIData rows picked out in handleResult.
     * Validation and the missing-fields message both read this list.
     */
    private var zInputTypeDataList: List<ZInputTypeData>? = null
    /**
     * The citizenship checkbox whose state goes into donation_data. On a new page it is the first
     * such checkbox in the rows; after that it is whichever checkbox the user last changed.
     */
    private var citizenShipCheckBoxData: CitizenShipCheckbox? = null
    /**
     * Only the refresh coroutine is kept, so a newer refreshCart can cancel an older one that is
     * still fetching. loadCart's coroutine is not stored here and cannot be cancelled this way.
     */
    private var refreshPageJob: Job? = null
    /**
     * Server value sent back as postback_params on every fetch. Each fetch response and each
     * handled page replace it.
     */
    private var postBackParams: String? = null

    /**
     * The donation option whose post key goes into donation_data. On a new page it is the first
     * row with isSelected true, or null if there is none; after that it is the option the user
     * last checked.
     */
    private var selectedDonationOptionsData: ZDonationOptionsData? = null

    /**
     * The page's error template for missing fields, in which {{empty_field_names}} is replaced. It
     * is null when the page gives none.
     */
    private var cartButtonErrorTemplateString: String? = null

    init {
        // Hands this view model to the payment helper as its coroutine scope, so helper work
        // launched in it shares the Default dispatcher and Job set up in coroutineContext.
        paymentHelper.setScope(this)
    }

    /**
     * The common failure path. It is the CoroutineExceptionHandler of both fetches, and loadCart
     * also calls it when a response has no page. It ends any place-order action, clears the
     * in-progress text and shows a retry overlay whose retry runs refreshCart, not loadCart.
     * Cancelling a refresh with FINewUserInteractionException never lands here. Job.cancel takes a
     * CancellationException, and a coroutine's exception handler is not called for cancellation.
     */
    fun doOnError() {
        isPlaceOrderActionRequestOngoing = false
        paymentInProgressLD.postValue(null)
        nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { refreshCart() })
    }

    /**
     * Applies a fetched page, and the order of steps matters. The SDK data receives this page's
     * button data before the helper sees it. The page is stored before the rows are built.
     * Validation runs only after the new page's input rows and error template are in place. This
     * method runs on the coroutine that fetched the page, so every LiveData update in it uses
     * postValue.
     */
    private suspend fun handleResult(currentPageData: FeedingIndiaCartPageData) {
        // Example: a checkbox with isSelected false posts false. No checkbox, or a null state,
        // posts true.
        toggleCartButtonContainer.postValue(currentPageData.citizenShipCheckbox?.isSelected ?: true)
        // Must come before canProceedWithPayment so the SDK gets this page's buttons.
        currentPageData.paymentSdkData?.cartButtonsData = currentPageData.cartButtonsData
        this.currentPageData = currentPageData
        // Pages without payment SDK data skip the helper entirely, but their rows are still shown
        // below.
        currentPageData.paymentSdkData?.let { paymentSdkData ->
            // The payment SDK is only set up while the citizenship checkbox is not unticked
            if (currentPageData.citizenShipCheckbox?.isSelected != false) {
                paymentHelper.canProceedWithPayment(paymentSdkData)
            }
        }
        // The parameters that produced this page have been sent, so the next refresh starts from
        // an empty map. refreshCart writes every key again in any case.
        synchronized(changeMap) { changeMap.clear() }
        // A new page ends any place-order action that was in progress, including one waiting
        // behind the SDK error overlay.
        isPlaceOrderActionRequestOngoing = false
        this.currentPageData?.let { pageData ->
            paymentInProgressLD.postValue(null)
            // Replaces the loading or retry overlay now that there is content to show.
            nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
            // The curator decides which rows exist and in what order. Everything read back below
            // is found by type in its output. The selections and inputs are picked up only if the
            // curator creates rows of exactly these types.
            val dataList = curator.buildCartItems(pageData)
            rvItemsLD.postValue(dataList)
            // Index 0 of the checkbox rows. If there are several, only the first is tracked here.
            citizenShipCheckBoxData = ListUtils.getItemSafely(0, dataList.filterIsInstance<CitizenShipCheckbox>())
            // Example: options with isSelected false, true, true give the second option. If none
            // is selected the result is null, and donation_data then has no option key until the
            // user checks one.
            selectedDonationOptionsData =
                dataList.filterIsInstance<ZDonationOptionsData>().firstOrNull { it.isSelected == true }
            // The same value fetchCart already stored from this response, because handleResult
            // always receives that response's page.
            postBackParams = pageData.postBackParams
            // This list can be assigned to a list of ZInputTypeData because these rows are
            // ZInputTypeData.
            zInputTypeDataList = dataList.filterIsInstance<ZInputTypeFIData>()
            // If the page gives no template, the template is null, and calculateCartButtonString
            // then posts null whenever a field is missing.
            cartButtonErrorTemplateString = pageData.donationDetailsContainer?.error
            // Sets the donate button state and the missing-fields message for the fresh rows.
            validateFormsAndPerformActions()
        }
        // Impression of the payment method button once an instrument is chosen
        if (paymentHelper.paymentInstrument?.paymentMethodId != null) {
            // This runs after every handled page, so the impression is logged again on each
            // refresh while the instrument has an id. var3 is the method type as text, which reads
            // "null" when the instrument has no type.
            this.currentPageData?.cartButtonsData?.paymentMethodButton?.let { paymentMethodButton ->
                OrderingUiKit.trackingDataProvider.trackEvent(
                    paymentMethodButton,
                    "impression",
                    mapOf("var3" to paymentHelper.paymentInstrument?.paymentMethodType.toString())
                )
            }
        }
    }

    /**
     * Posts a non-null text with an empty string, unlike the null that payment outcomes post. It
     * is used before waiting on the SDK and before a retry. The first argument, 25, is the same
     * value passed for the countdown title in onCheckoutClicked.
     */
    fun clearPaymentInProgressText() {
        paymentInProgressLD.postValue(ZTextData.Companion.create(25, TextData("")))
    }

    /**
     * Refetches the page with the user's current payment instrument and donation selections. It
     * posts no loading overlay, so the old rows stay visible while the request runs. The result
     * goes through handleResult, and a failure or a response without a page ends in doOnError.
     */
    fun refreshCart() {
        // A refresh that is still running is cancelled first, so only the newest request's page is
        // applied. The cancellation cause is a CancellationException and does not trigger
        // doOnError.
        refreshPageJob?.let {
            if (it.isActive) {
                it.cancel(FINewUserInteractionException)
            }
        }

        // Clears the helper's payment state, which the new page sets up again through
        // canProceedWithPayment in handleResult.
        paymentHelper.resetPaymentState()

        refreshPageJob?.let {
            if (it.isActive) {
                it.cancel(FINewUserInteractionException)
            }
        }

        // Reads the selections into the shared map under its lock and sends a copy of it. A later
        // refresh that writes keys, or handleResult clearing the map, therefore cannot change a
        // request already launched.
        val sentParams = synchronized(changeMap) {
            // Without a chosen instrument, both payment keys are sent as empty strings rather than
            // left out.
            changeMap["payment_method_type"] = paymentHelper.paymentInstrument?.paymentMethodType ?: ""
            changeMap["payment_method_id"] = paymentHelper.paymentInstrument?.paymentMethodId ?: ""
            // Input text comes from the rows now on screen, so text typed since the last page is
            // included. The option and checkbox come from the fields that taps keep up to date.
            changeMap["donation_data"] = buildDonationData(selectedDonationOptionsData, citizenShipCheckBoxData, collectInputFields(rvItemsLD.value ?: emptyList()))
            HashMap(changeMap)
        }

        // Runs on Dispatchers.Default from coroutineContext. Unlike loadCart, the fetch is not
        // moved to Dispatchers.IO.
        refreshPageJob = launch(
            CoroutineExceptionHandler { _, _ -> doOnError() }
        ) {
            // A response without a page makes !! throw inside the coroutine, and the handler above
            // turns that into doOnError.
            handleResult(fetchCart(sentParams).response!!)
        }
    }

    /**
     * Performs one cart request. The caller's map is copied, not changed. Keys are layered in this
     * order: the caller's params, then postback_params from the last response, then
     * deeplinkParams, so a deeplink key overrides either of the others. Example: params
     * {donation_data: A} with deeplinkParams {donation_data: B} sends B. Exceptions from the
     * repository propagate to the calling coroutine and its handler.
     */
    suspend fun fetchCart(params: Map<String, String>): FeedingIndiaResponseContainer {
        val mutableParams = HashMap<String, String>()
        mutableParams.putAll(params)
        postBackParams?.let {
            mutableParams["postback_params"] = it
        }
        deeplinkParams?.let {
            mutableParams.putAll(it)
        }
        // Whatever the response carries for the postback value, null included, replaces the stored
        // one. The next request therefore sends that value, or leaves the key out when it is null.
        return fetcher.fetchCartResponse(mutableParams).also {
            it.response?.postBackParams.let { pbParams ->
                postBackParams = pbParams
            }
        }
    }

    /**
     * Builds the missing-fields message from the current input rows and posts it to
     * cartButtonError. Each invalid row contributes its field name, and rows with no name or a
     * blank name are dropped. The message can therefore be empty even while some field is invalid,
     * in which case the donate button is still disabled but no names are listed.
     */
    fun calculateCartButtonString() {
        val fieldNames = arrayListOf<String>()

        // A null list, before the first page, yields no names and an empty message.
        zInputTypeDataList?.forEach {
            if (!ZInputTypeData.isValid(it)) {
                fieldNames.add(it.inputTextData?.fieldName ?: "")
            }
        }

        fieldNames.filterTo(ArrayList()) { it.isBlank() }

        val list = fieldNames.toMutableList().filterNot { it.isBlank() }
        var errorMsg = ""
        // Joins the missing field names as "a, b and c"
        list.forEachIndexed { index, element ->
            errorMsg += when {
                // The branches are tested in order. Names strictly between the first and the last
                // get a comma, the first name is added bare, and the last gets " and " only when
                // there are at least two. Trace for [x, y]: index 0 gives "x", and index 1 is the
                // last with size 2, giving " and y", so the result is "x and y". A single name
                // gives just that name.
                index > 0 && index < list.size - 1 -> ", $element"
                index == 0 -> element
                index == list.size - 1 && list.size > 1 -> " and $element"
                else -> ""
            }
        }

        // The joined names replace the placeholder. Example: names "x and y" in a template "Fill
        // {{empty_field_names}}" give "Fill x and y". No names posts an empty string, and a
        // missing template posts null even when names are missing.
        val finalString = if (errorMsg.isNotEmpty())  cartButtonErrorTemplateString?.replace(
            "{{empty_field_names}}", errorMsg) else ""

        cartButtonError.postValue(finalString)
    }

    /**
     * The first load of the page. Only the postback and deeplink values are sent with it. The
     * loading overlay goes up at once, and later either handleResult replaces it with the content
     * overlay or doOnError replaces it with the retry overlay. This coroutine is not stored in
     * refreshPageJob, so a refreshCart call does not cancel it.
     */
    override fun loadCart() {
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())

        // A fetch failure or a missing page shows the retry overlay. The fetch
        // itself runs on IO; its page is then shown as a refresh's is.
        launch(CoroutineExceptionHandler { _, _ -> doOnError() }) {
            // Only the network call switches to IO. handleResult runs back on the launching
            // Default context.
            withContext(Dispatchers.IO) {
                fetchCart(HashMap())
            }.response?.let { handleResult(it) } ?: doOnError()
        }
    }

    /**
     * Ignored while a place-order action is running. Otherwise it logs a tap on the payment method
     * button, if the page has one, with the method type as var3, and lets the helper open the
     * change-payment flow.
     */
    override fun onChangePaymentClicked() {
        if (isPlaceOrderActionRequestOngoing) return
        currentPageData?.cartButtonsData?.paymentMethodButton?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it, "tap", mapOf("var3" to paymentHelper.paymentInstrument?.paymentMethodType.toString()))
        }
        paymentHelper.onChangePaymentClicked()
    }

    /**
     * Typed text is rechecked only when the keyboard goes away. Within this class, that moment and
     * a new page are the only times the donate button state and the missing-fields message are
     * recomputed.
     */
    override fun onKeyboardHidden() {
        validateFormsAndPerformActions()
    }

    /**
     * A tap on the disabled donate button is only logged, against the right button with var3
     * "add_mandatory_field". Nothing else changes.
     */
    override fun onDisabledStateClicked() {
        currentPageData?.cartButtonsData?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it , "tap", mapOf("var3" to "add_mandatory_field"))
        }
    }

    /**
     * Handles taps from checkbox-like rows. A citizenship checkbox is stored and logged in either
     * state. A donation option counts only when it becomes checked, so unchecking an option does
     * nothing. Any other data type is ignored. A handled change is published to changeUIDataEvent
     * through setValue, which expects the main thread, and then the cart is refreshed so the
     * server sees the new donation_data.
     */
    override fun onCheckBoxChanged(isChecked: Boolean, data: Any) {
        var handled: Boolean = false
        if (data is CitizenShipCheckbox) {
            citizenShipCheckBoxData = data
            data.checkbox?.let {
                // var3 is "true" or "false", taken from the new state.
                UIKitDataTrackerProviderImpl.trackEvent(it , "tap", mapOf("var3" to isChecked.toString()))
            }
            handled = true
        }

        // Example: checking option B while A is stored makes B the option whose key is sent in
        // donation_data from the refresh below.
        if (data is ZDonationOptionsData && isChecked) {
            selectedDonationOptionsData = data
            handled = true
        }

        if (handled) {
            changeUIDataEvent.value = data
            refreshCart()
        }
    }

    /**
     * Starts or confirms payment. Every accepted tap first hands the helper the postback value and
     * the current donation_data, then logs a tap with the cart page id. If the helper already has
     * a payment in progress, a countdown is requested and the order is placed only from its
     * callback. Otherwise the helper's checkout runs at once.
     */
    override fun onCheckoutClicked() {
        if (isPlaceOrderActionRequestOngoing) return

        val params = hashMapOf<String, String>().apply {
            // With no page yet, or no postback value, toString gives the text "null", and that
            // text is what gets sent.
            put("postback_params", currentPageData?.postBackParams.toString())
            // Uses the same builder and the same sources as refreshCart, so checkout sends the
            // same donation_data a refresh would.
            put("donation_data", buildDonationData(selectedDonationOptionsData, citizenShipCheckBoxData, collectInputFields(rvItemsLD.value ?: emptyList())))
        }
        paymentHelper.applyPaymentParams(params)

        currentPageData?.cartButtonsData?.rightButtonData?.let {
            UIKitDataTrackerProviderImpl.trackEvent(it , "tap", mapOf("var3" to paymentHelper.getCartPageId()))
        }

        // In this branch the guard is set before the countdown shows. Further taps are ignored
        // until the countdown's second callback, a payment outcome, a new page or doOnError clears
        // it.
        if (paymentHelper.isPaymentInProgress()) {
            if (!isPlaceOrderActionRequestOngoing) {
                isPlaceOrderActionRequestOngoing = true
                // Confirmation countdown in milliseconds, 3 seconds when not given
                val time = currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData?.time?.let { it * 1000L }?: run{
                    3000L
                }
                // The first lambda places the order through the helper, and the second only clears
                // the guard. The title and button come from the SDK data's confirmation block and
                // are null when it is missing.
                val data = DineActionProgressData(
                    100, 0, time,
                    ZTextData.create(
                        25,
                        currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData?.title
                    ),
                        currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData?.button,
                        ColorData("green", "300"),
                        ColorData("teal", "400"),
                        { paymentHelper.onCheckoutClicked() },
                    { isPlaceOrderActionRequestOngoing = false }
                )
                startPlaceOrderProgress.postValue(data)
            }
        } else {
            // When the SDK is waiting, the guard is set and the in-progress text is emptied before
            // the helper proceeds. When it is not waiting, the guard stays clear, so another tap
            // reaches the helper again.
            if (paymentHelper.isSdkWaiting()) {
                isPlaceOrderActionRequestOngoing = true
                clearPaymentInProgressText()
            }
            paymentHelper.onCheckoutClicked()
        }
    }

    /**
     * Activity results, including those for intents posted on startActivityForResult, go to the
     * payment helper unchanged. This class keeps no request codes of its own.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paymentHelper.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Posts the empty in-progress text, then lets the helper retry the payment. The guard flag is
     * not touched here.
     */
    override fun retryPayment() {
        clearPaymentInProgressText()
        paymentHelper.retryPayment()
    }

    /**
     * Closes the page for any title row, whatever item is passed.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        finishFragmentLd.postValue(null)
    }

    /**
     * This overload, with views and a media source, is forwarded. The overload further down that
     * takes only a playback state is empty.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        zvd: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, zvd, player, mediaSource, playbackState)
    }

    /**
     * Disables the donate button while any form input is invalid.
     */
    fun validateFormsAndPerformActions() {
        // The message is rebuilt first, so the error text and the button state are computed from
        // the same input rows.
        calculateCartButtonString()
        // With no input rows the button is enabled. An empty list also enables it, because all()
        // is true when there are no elements.
        zInputTypeDataList?.let {
            if (!it.all { data -> ZInputTypeData.isValid(data) }) {
                donateNowButtonDisabledStateLd.postValue(true)
                return
            }
        }
        donateNowButtonDisabledStateLd.postValue(false)
    }

    /**
     * From here on, BaseSnippetInteractionProvider members pass their arguments unchanged to
     * snippetInteractionProvider, so what a snippet tap does on this page is decided there. Nulls
     * are passed along as received, and this class adds no tracking of its own to these calls.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * Left with an empty body and not forwarded, so a deeplink fired through this view model does
     * nothing here. The click-action methods around it are forwarded.
     */
    override fun fireDeeplink(deeplinkUrl: String?) {
    }

    /**
     * Form field events go only to the provider. This class validates only the ZInputTypeFIData
     * rows, on keyboard hide and on new pages.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * The provider decides whether refresh is blocked. refreshCart in this class does not consult
     * that state.
     */
    override fun blockRefresh(block: Boolean) {
        snippetInteractionProvider.blockRefresh(block)
    }

    /**
     * The provider changes this button state. donateNowButtonDisabledStateLd is not affected.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(crystalOfferSnippetData)
    }

    /**
     * The action and its tracking data are forwarded together. No tracking is logged here, unlike
     * the cart button taps above.
     */
    override fun fireAction(clickAction: ActionItemData?, tracking: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(clickAction, tracking)
    }

    /**
     * A getter, not a stored value, so each read asks the provider.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    /**
     * The accordion tap handlers for types 3, 5 and 7 are separate members because their data
     * types differ. Each goes to the provider member of the same name.
     */
    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(item)
    }

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(item)
    }

    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(item)
    }

    /**
     * The click handler is forwarded with its full context, including the API listener, the
     * callback and the view. The view reference is not kept here.
     */
    override fun handleClickActionEvent(
        clickAction: ActionItemData?,
        clickActionData: SnippetClickHandlerData?,
        apiCallListener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        v: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(clickAction, clickActionData, apiCallListener, actionItemsCallback, v)
    }

    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(item)

    }

    override fun handleV2ImageTextSnippetType69Interaction(zv2itvd: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(zv2itvd)
    }

    override fun handleV2ImageTextSnippetType77Interaction(zv2t77: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(zv2t77)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(k: ActionItemData?, v: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(k, v)
    }

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(clickAction)
    }

    /**
     * The tag and the left-or-right flag tell the provider which button was pressed.
     */
    override fun interactiveSnippetType1ButtonClick(it: InteractiveSnippetDataType1, buttonTag: String?, isLeftButtonAction: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(it, buttonTag, isLeftButtonAction)
    }

    /**
     * The interactive snippet's radio, animation, button, fallback and pause updates all go to the
     * provider. This view model keeps none of that state.
     */
    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPauseState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPauseState)
    }

    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(item)
    }

    /**
     * Boolean checks are answered by the provider, so this page allows a stepper action exactly
     * when the provider does.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isAddStepperActionAllowed()
    }

    /**
     * Whether a new selection is allowed is returned from the provider unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    /**
     * Accordion type 8's bottom, expand, right and title buttons each have their own member,
     * forwarded one to one.
     */
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(openAccordion: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(openAccordion)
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
     * All four values, including the tag key and the associated action, are passed through without
     * being read here.
     */
    override fun onActionButtonClicked(actionId: String?, trackingData: String?, actionTagKey: String?, associatedClickAction: ActionItemData?) {
        snippetInteractionProvider.onActionButtonClicked(actionId, trackingData, actionTagKey, associatedClickAction)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    /**
     * firstCallSent is forwarded as received. This class does not track it.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, firstCallSent: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, firstCallSent)
    }

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItem)
    }

    /**
     * The position and the item describe the add-on row to the provider. Nothing on this page's
     * own path reads add-on data.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    override fun onAddOnsVisible(groupData: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        snippetInteractionProvider.onAddOnsVisible(groupData, position, item)
    }

    override fun onApplyPromoClicked(promoDataI: PromoDataInterface?) {
        snippetInteractionProvider.onApplyPromoClicked(promoDataI)
    }

    override fun onAudioPillCancelled(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(actionItem)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    override fun onBGActionButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItem)
    }

    /**
     * Page selection and clicks for the billboard share the position-plus-data shape but go to
     * separate provider members.
     */
    override fun onBillBoardType1Clicked(position: Int, viewPagerData: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, viewPagerData)
    }

    override fun onBillBoardType1PageSelected(position: Int, viewPagerData: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, viewPagerData)
    }

    /**
     * onBottomButtonClicked is overloaded by data type. Kotlin picks the overload at compile time,
     * and each calls the provider overload with the same parameter type.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * This overload also forwards the popup click id and the API listener.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, openPopupClickId: String?, apiCallListener: ApiCallActionListener) {
        snippetInteractionProvider.onBottomButtonClicked(data, openPopupClickId, apiCallListener)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    /**
     * onButtonClicked has two overloads, with and without timer data. Both forward to the provider
     * overload of the same shape.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?, timerSnippetDataType2: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, timerSnippetDataType2)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onCalculationItemClick(zCalculationsSnippetDataType1: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(zCalculationsSnippetDataType1)
    }

    /**
     * The tracking interaction is passed on. This class logs nothing itself for carousel taps.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        itemData: ZCarouselGalleryRvData?,
        itemTap: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, itemData, itemTap)
    }

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, carouselItemData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionItem, carouselItemData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, site: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, site)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(itemData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(itemData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The checkbox and instruction pill events concern delivery instructions. They are forwarded
     * and do not touch citizenShipCheckBoxData, which only onCheckBoxChanged updates.
     */
    override fun onCheckboxClick(squeezeExp: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(squeezeExp)
    }

    override fun onCheckboxInstructionPillClicked(
        squeezeExp: DeliveryInstructionsV2Data?,
        pill: ImageTextCheckBox3Data?,
        openPopupClickId: String?,
        apiCallListener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(squeezeExp, pill, openPopupClickId, apiCallListener)
    }

    override fun onCheckboxStateChanged(item: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(item)
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    override fun onCounterSnippetType1ButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(item)
    }

    /**
     * Crystal offer taps, state toggles and collision checks are all left to the provider. No cart
     * state changes here.
     */
    override fun onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(crystalOfferSnippetData)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The rating value is forwarded as an int with the review action. No range check is made here.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        clickAction: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(clickAction, data, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(clickAction, data, rating)
    }

    /**
     * Player callbacks such as this one have empty bodies and are not forwarded to
     * snippetInteractionProvider, so player events cause no action on this page.
     */
    override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: com.google.android.exoplayer2.DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    /**
     * Error-button taps from snippets go to the provider. They do not call refreshCart, unlike the
     * page's retry overlay.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Empty, like the other player callbacks.
     */
    override fun onAvailableCommandsChanged(availableCommands: com.google.android.exoplayer2.Player.Commands) {}

    override fun onAudioAttributesChanged(audioAttributes: com.google.android.exoplayer2.audio.AudioAttributes) {}

    override fun onAudioSessionIdChanged(sessionId: Int) {}

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onInfoRailType3Clicked(
        data: ActionItemData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingInteraction)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * Header types 2, 3 and 4 each have their own click member, and type 2 also has a right-button
     * member.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * Views and clicks of the horizontal list action are reported separately, each to its own
     * provider member.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * Each numbered image-text click handler that follows takes its own data type and forwards it
     * to the provider member with the same name and number.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    /**
     * Some types expose a specific part, such as the bottom button here, rather than the whole
     * snippet. The part is given by the member name, not by an argument.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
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

    /**
     * Impression callbacks are forwarded like clicks. The only impression this class logs itself
     * is the one for the payment method button in handleResult.
     */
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

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    /**
     * This handler receives only the action, not the snippet data.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    /**
     * Form field type 2 interactions and focus changes are passed on. The inputs this page
     * validates are the ZInputTypeFIData rows instead.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * The typed text and the view are forwarded as given. The text is neither trimmed nor checked
     * here.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * Type 33 has click, impression, cross and top-right members, each forwarded separately.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * The view may be null and is passed through as it is.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Focus changes are only forwarded. Unlike a keyboard hide, they do not revalidate the form.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * The playback info is forwarded together with the video data.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * The V2 image-text handlers below follow the same one-to-one forwarding.
     */
    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    // Player events are intentionally ignored here.
    override fun onEvents(player: Player, events: Player.Events) {
    }

    /**
     * onMuteButtonClicked is overloaded for two video card data types, and the other overload
     * appears further down. Both forward the mute state unchanged.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * There are three onPromoViewed overloads, one per menu promo data version. Each resolves at
     * compile time to the provider overload with the same type.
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
     * onPromoClicked comes in the same three versions, and the V4 one appears further down.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    /**
     * Retry taps from snippets go to the provider. The page's own retry overlay calls refreshCart
     * instead.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    /**
     * Deprecated player callback, kept with an empty body.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    /**
     * onItemClicked is overloaded for three data types placed at different points in this class.
     * Each forwards to the provider overload of the same type.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    /**
     * The instruction parameters text is passed on. It is not added to changeMap, so it does not
     * reach refreshCart from here.
     */
    override fun onInstructionParamsUpdated(instructionParams: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(instructionParams)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        snippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?) {
        snippetInteractionProvider.onKnowMoreClicked(promoData, data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    /**
     * Showing the keyboard does nothing. Only hiding it triggers validation.
     */
    override fun onKeyboardShown() {

    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * The primary and secondary actions are forwarded together, and the provider chooses between
     * them.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onRestaurantClick(data, primaryAction, secondaryAction)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    /**
     * onSnippetClicked is overloaded for type 15, type 12 and type 24 data, each forwarded to its
     * matching provider overload.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    /**
     * onMenuItemDescriptionExpanded has an overload for non-null type 36 data and one for nullable
     * type 38 data.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    /**
     * The row and column indices are forwarded without bounds checks.
     */
    override fun onPositionSelected(
        rowIndex: Int,
        columnIndex: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(rowIndex, columnIndex, data)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onPromoCodeTapped(pdi: PromoDataInterface?) {
        snippetInteractionProvider.onPromoCodeTapped(pdi)
    }

    /**
     * Lets the provider release its own state. This view model clears nothing of its own here.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Radio button events go to the provider. Donation option choices reach this class through
     * onCheckBoxChanged instead.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        snippetInteractionProvider.onRadioButtonClicked(data, clickAction)
    }

    /**
     * Seek and media callbacks, here and below, are empty player callbacks.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Player errors are not reported anywhere from this class.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    /**
     * The player's own playback state callback is empty. Only the overload with views and a media
     * source is forwarded.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {

    }

    /**
     * The rating is forwarded together with the snippet and its action.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onRenderedFirstFrame() {

    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    /**
     * Deprecated player callback, empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {

    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    /**
     * The text shown with the button is passed along with it.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, text)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * Long presses on the title container have a member of their own, separate from clicks.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * onMaxQuantityAdded is overloaded for three stepper snippet types. Each forwards to the
     * provider overload for the same type, and the cart is not changed here.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    /**
     * Empty, as are the other audio and player callbacks.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed to the provider, which decides when it is called and with what value.
     * This class never calls it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: ((Boolean) -> Unit)) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * Empty, because surface size changes are not used on this page.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(scrollPosition: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(scrollPosition)
    }

    /**
     * The index may be null and is forwarded as received.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, index: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, index)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type) 	}

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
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

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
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

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The listener goes to the provider together with the action.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, listener)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * Timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * The selection flag and the text are forwarded with the timeline data.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isSelected: Boolean,
        text: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, isSelected, text)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    /**
     * The tip events from here on all go to the provider. Tips are not part of donation_data,
     * which holds only the option, the checkbox and the text fields.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isChecked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tip: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tip)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isVisible)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tip: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, tip)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isVisible: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(isVisible)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    /**
     * The id, the anchor view and the icon are forwarded together.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, data)
    }

    /**
     * Empty player callback.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    /**
     * The Tracks overload is also empty.
     */
    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
         snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(type)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    /**
     * The isSelected flag is forwarded with the type 36 data.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isSelected: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, type, isSelected)
    }

    /**
     * Type 36 and type 38 stepper decrement and failed-increment events are reported, and this
     * class makes no stepper check of its own.
     */
    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, listener: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(type, listener)
    }

    /**
     * The view arrives wrapped in a WeakReference and is forwarded in that form, so this class
     * holds no strong reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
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

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * updateItemEvent is forwarded unchanged, and the clicked variant below takes the same flag.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        item: V2ImageTextSnippetDataType23?,
        updateItemEvent: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(item, updateItemEvent)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        item: V2ImageTextSnippetDataType23?,
        updateItemEvent: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(item, updateItemEvent)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(item)
    }

    /**
     * The button and the listing-refresh listener are passed on together.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        genericOrderListingRefresh: ApiCallActionListener?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            genericOrderListingRefresh,
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        item: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        item: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(item, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(item)
    }

    /**
     * The page position and the data are forwarded for each page selection.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(item)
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
     * The provider's Boolean answer for the increment is returned unchanged to the snippet.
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

    override fun onV2ImageTextSnippetType78StepperDecrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(item: V2ImageTextSnippetDataType78?) {
        snippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(item)
    }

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
     * Each timer tick forwards the id, the menu instance count and the text.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, menuInstances: Long, text: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, menuInstances, text)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(snippetData)
    }

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(snippetData)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetData)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(snippetData)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, deeplink: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, deeplink)
    }

    override fun onV2Type29ItemClicked(type29: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type29)
    }

    override fun onV2Type71ButtonClick(item: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(item)
    }

    override fun onV2Type71SnippetClick(item: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(item)
    }

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(snippetData)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(snippetData)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(item)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(item)
    }

    /**
     * As with type 70 above, the increment result from the provider is returned as it is.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(item: ZV3ImageTextSnippetDataType12?): Boolean {
        return snippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(item)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    }

    override fun onV3ImageTextSnippetType15Click(item: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(item)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(item: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(item)
    }

    override fun onV3ImageTextSnippetType21Clicked(item: V3ImageTextSnippetDataType21?, updateItemEvent: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(item, updateItemEvent)
    }

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(item)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(item: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(item)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType24Click(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(item)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(item)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(item: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(item)
    }

    override fun onV3ImageTextSnippetType28Click(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(item)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    /**
     * Clicks and stepper clicks on type 30 are separate members, and both carry updateItemEvent.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        updateItemEvent: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, updateItemEvent)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        updateItemEvent: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, updateItemEvent)
    }

    override fun onV3ImageTextSnippetType31Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(item)
    }

    override fun onV3ImageTextSnippetType32Click(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(item)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(item: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        item: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(item, data)
    }

    override fun onVideoCompleted(id: String?, url: String?) {
        snippetInteractionProvider.onVideoCompleted(id, url)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        planCardId: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, planCardId)
    }

    override fun resetOfferPositionsOnCollapse(snippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(snippetData)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun toggleCarouselAutoScroll(carouselData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(carouselData)
    }

    /**
     * This button state belongs to the provider. The donate button is driven by
     * donateNowButtonDisabledStateLd instead.
     */
    override fun updateButtonState(zStatus: Boolean) {
        snippetInteractionProvider.updateButtonState(zStatus)
    }

    override fun updateCarousalGalleryCurrentItemId(
        currentPositionItemId: String?,
        isSwipedByUser: Boolean?
    ) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(currentPositionItemId, isSwipedByUser)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun resolveClickAction(jsonWrapper: PromoDataInterface?, position: ActionItemData?) {
        snippetInteractionProvider.resolveClickAction(jsonWrapper, position)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, planCardId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, planCardId)
    }

    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(actionData)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionData)
    }

    /**
     * The video tracking calls below (showcase, lag, sound, error, play and pause) are forwarded
     * with their values unchanged. This class adds nothing to them.
     */
    override fun trackVideoShowcaseClicked(
        videoShowcaseTrackingList: List<TrackingData>?,
        videoPosition: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(videoShowcaseTrackingList, videoPosition)
    }

    override fun onVideoShowcaseButtonClicked(
        actionData: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, snippetData)
    }

    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionData)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        snippetType74: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, snippetType74)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(snippetType18: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(snippetType18)
    }

    override fun trackRightIconClick(iconData: IconData?, isChecked: Boolean) {
        snippetInteractionProvider.trackRightIconClick(iconData, isChecked)
    }

    override fun showToolTip(tooltipKey: String?, toolTipView: View?, toolTip: ToolTip) {
        snippetInteractionProvider.showToolTip(tooltipKey, toolTipView, toolTip)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(
        data: V2ImageTextSnippetDataType47?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13Click(zv3ImageTextSnippetDataType13: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(zv3ImageTextSnippetDataType13)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionData)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        snippetDataType20: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, snippetDataType20)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        snippetDataType40: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, snippetDataType40)
    }

    override fun onZV2ImageTextSnippetType45Clicked(
        snippetDataType45: V2ImageTextSnippetDataType45?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(snippetDataType45)
    }

    override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionData)
    }

    /**
     * Returns the provider's answer on whether playback has ended.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onZV2ImageTextSnippetType22Clicked(
        snippetType22: ZV2ImageTextSnippetDataType22?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(snippetType22)
    }

    override fun onZTicketSnippetType1Clicked(actionData: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(actionData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(actionData: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(actionData)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(actionData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        viewPagerType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionData, viewPagerType6Data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(actionData: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(actionData)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun trackAudioSaved(actionData: TrackingData?, voterRadius: Double?) {
        snippetInteractionProvider.trackAudioSaved(actionData, voterRadius)
    }

    override fun trackAudioDeleted(actionData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(actionData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(exploreBookingTagsClickAction: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(exploreBookingTagsClickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(
        snippetType53: V2ImageTextSnippetDataType53?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(snippetType53)
    }

    override fun v2ImageTextSnippetType44SnippetClick(
        snippetType44: V2ImageTextSnippetDataType44?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(snippetType44)
    }

    override fun onZV3ImageTextSnippetType25Clicked(
        zV3ImageTextSnippetDataType25: ZV3ImageTextSnippetDataType25?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(zV3ImageTextSnippetDataType25)
    }

    override fun v2ImageTextSnippetType56SnippetClick(
        snippetType56: V2ImageTextSnippetDataType56?
    ) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(snippetType56)
    }

    override fun trackVideoLag(data: BaseVideoData, videoLag: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, videoLag, resolution)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isSoundMuted: Boolean,
        videoPosition: Long
    ) {
        snippetInteractionProvider.trackSoundToggle(data, isSoundMuted, videoPosition)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        videoPosition: Long,
        videoDuration: Long,
        AutoPlay: Boolean,
        SoundOn: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, videoPosition, videoDuration, AutoPlay, SoundOn)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        videoPosition: Long,
        videoDuration: Long,
        AutoPlay: Boolean,
        SoundOn: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, videoPosition, videoDuration, AutoPlay, SoundOn)
    }

    /**
     * Volume and video size changes are empty callbacks.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVideoThresholdReached(actionData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionData)
    }

    override fun showTooltip(tooltipData: TooltipActionData, actionType: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, actionType)
    }

    override fun onZTagLayout5Clicked(item: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(item)
    }

    override fun v2ImageTextSnippetType58ButtonClick(button: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(button)
    }

    override fun v2ImageTextSnippetType58Click(zV2ImageTextSnippetDataType58: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(zV2ImageTextSnippetDataType58)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, planCardId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, planCardId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, planCardId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, planCardId)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun onZTickerSnippetType2Click(item: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(item)
    }

    /**
     * The last forwarded member. The companion below holds the donation_data builders.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * Holds the builders of the "donation_data" value sent with a refresh and with place-order.
     */
    companion object {
        /**
         * The page's text fields, each with the key its value is posted under and the text typed
         * into it. Fields without a post key are left out.
         */
        fun collectInputFields(items: List<UniversalRvData>): List<Pair<String, String?>> =
            items.filterIsInstance<ZInputTypeFIData>().mapNotNull { field ->
                (field.inputTextData as? PostKeyProvider)?.postKey?.let { key -> key to field.text }
            }

        /**
         * The "donation_data" value: a JSON object keyed by the post keys the page sent. The chosen
         * option and the citizenship checkbox give their selection state, each text field its text.
         */
        fun buildDonationData(
            option: ZDonationOptionsData?,
            checkbox: CitizenShipCheckbox?,
            fields: List<Pair<String, String?>>,
        ): String {
            // Gson's JsonObject keeps insertion order, and adding a key that is already present
            // replaces its value. Text fields are added last, so a field whose post key matches
            // the option's or the checkbox's overwrites it.
            val json = JsonObject()
            // The option adds its key only when it has a post key. A null isSelected counts as
            // false.
            option?.postKey?.let { json.addProperty(it, option.isSelected == true) }
            // The same applies to the checkbox, and an unticked box still adds its key with false.
            checkbox?.postKey?.let { json.addProperty(it, checkbox.isSelected == true) }
            // A null text is added as a JSON null rather than being skipped.
            fields.forEach { (key, text) -> json.addProperty(key, text) }
            // Example: option key o selected, checkbox key c unticked and one field f with text
            // abc give {"o":true,"c":false,"f":"abc"}. With no option, no checkbox and no fields
            // the result is {}.
            return json.toString()
        }
    }
}
