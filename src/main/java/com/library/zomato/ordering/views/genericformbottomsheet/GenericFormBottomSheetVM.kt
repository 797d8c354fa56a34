/*
 * Declares the view-model contract behind a generic form bottom sheet: read-only LiveData streams
 * for page rows, header, overlays, two bottom buttons, their enabled flag and radio selections,
 * plus a content loader and two button handlers. Every other member repeats, with override and no
 * body, a callback from BaseSnippetInteractionProvider covering snippet taps, steppers,
 * impressions, tracking and playback events whose signatures match ExoPlayer's Player.Listener. In
 * a Kotlin interface such a redeclaration is abstract, so each implementation must write every one
 * of them. The view observes the LiveData members and reports interactions back through the
 * methods; when values are posted is left to the implementer.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData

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
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.android.zcommons.overlay.NitroOverlayData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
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
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference

import kotlin.Pair

/**
 * Any inherited member repeated here becomes abstract for implementers of this interface, so a
 * default body the parent may give is not available to them; a parent member not repeated here
 * keeps whatever body the parent gives it.
 */
interface GenericFormBottomSheetVM : BaseSnippetInteractionProvider {

    /**
     * The payload type is nullable, so observers must handle a null NitroOverlayData as a real
     * emission. getOverlayContent further down returns this same type, never null, from a
     * Resource.Status.
     */
    val overlayLiveData: LiveData<NitroOverlayData?>

    /**
     * Both the list and each row are nullable, so a renderer must handle a null list, an empty
     * list and null entries separately; for example listOf(row, null) is a legal value holding one
     * usable row. As with any LiveData, an observer that becomes active is handed the latest value
     * already set.
     */
    val pageContent: LiveData<List<UniversalRvData?>?>

    /**
     * Its element type is the Header nested in GenericFormBottomSheetData, the same class
     * loadBottomSheetContent takes; null is allowed, so the header area must cope with having
     * nothing to show.
     */
    val headerDataLD: LiveData<GenericFormBottomSheetData.Header?>

    /**
     * Shares its name with the resolveClickAction function declared further down; Kotlin keeps
     * them apart by call syntax, so vm.resolveClickAction is this LiveData while
     * vm.resolveClickAction(promo, action) calls the method. Null is a permitted emission.
     */
    val resolveClickAction: LiveData<ActionItemData?>

    /**
     * Nullable ButtonData, so the view binding this stream must decide what an absent button looks
     * like.
     */
    val bottomButtonLD: LiveData<ButtonData?>

    /**
     * A separate LiveData from bottomButtonLD, so one may emit without the other and observers
     * must not assume the two change together.
     */
    val bottomButton2LD: LiveData<ButtonData?>

    /**
     * Enabled state is kept apart from the button data and typed Boolean?, giving three cases,
     * true, false and null, which a binder has to map explicitly; Kotlin will not accept a
     * Boolean? directly as an if condition.
     */
    val bottomButtonEnabledLD: LiveData<Boolean?>

    /**
     * Its element types match the two parameters of onZRadioButtonChecked, ZRadioButtonData then
     * Int, and the declared type lets neither the pair nor its parts be null, so observers can
     * destructure it as (data, position).
     */
    val radioButtonStateChangeLD: LiveData<Pair<ZRadioButtonData, Int>>

    /**
     * Repeated from the parent with a nullable type and no getter, so every implementation must
     * provide this property itself.
     */
    override val locationSearchSource: LocationSearchSource?

    val getBottomSheetData: GenericFormBottomSheetData?

    val customOverlayLiveData: LiveData<ErrorType1Data?>

    /**
     * The parameter is non-null, so a missing payload has to be dealt with by the caller before
     * this point; the method returns Unit, so any result reaches the view only through the
     * LiveData members.
     */
    fun loadBottomSheetContent(data: GenericFormBottomSheetData)

    /** Runs the click action of the main bottom button. */
    fun onMainButtonClicked()

    /** Runs the click action of the second bottom button. */
    fun onMainButton2Clicked()

    /**
     * Takes a non-null ActionItemData, unlike handleClickActionEvent and most handlers here whose
     * action is nullable; a caller holding ActionItemData? must unwrap it first.
     */
    override fun handleClickAction(actionItem: ActionItemData)

    /**
     * Both arguments are nullable, so an implementation must accept a promo without an action, an
     * action without a promo, or neither.
     */
    override fun resolveClickAction(promoData: PromoDataInterface?, actionItem: ActionItemData?)

    /**
     * Receives the desired state as a Boolean rather than a toggle request, so a caller passes the
     * state it wants instead of tracking the current one.
     */
    override fun blockRefresh(isBlocked: Boolean)

    /**
     * Takes a non-null Boolean, whereas bottomButtonEnabledLD carries Boolean?; a value arriving
     * here can only be true or false.
     */
    override fun updateButtonState(isEnabled: Boolean)

    /**
     * Boolean query kept separate from the general isAddStepperActionAllowed, so an implementation
     * can answer differently for ZV3 type 12 steppers than for other steppers.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean

    /**
     * One of three onMaxQuantityAdded overloads, told apart by the static argument type:
     * ZV3ImageTextSnippetDataType12?, ZV2ImageTextSnippetType70Data? or
     * V2ImageTextSnippetDataType69?. A bare null fits all three nullable parameters, so a caller
     * should pass a typed value or cast to select one.
     */
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?)

    /**
     * The action and the snippet data come separately and both are nullable, so the action may be
     * absent while the snippet is present, and the other way round.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(actionItem: ActionItemData?, data: V3ImageTextSnippetType6Data?)

    /**
     * The widest click entry here: five nullable arguments, including an ApiCallActionListener, an
     * ActionItemsCallback and the originating View. Any of them may be null, so an implementation
     * that calls back through the listener or callback must check it first.
     */
    override fun handleClickActionEvent(actionItem: ActionItemData?,
                               clickHandlerData: SnippetClickHandlerData?,
                               apiCallActionListener: ApiCallActionListener?,
                               actionItemsCallback: ActionItemsCallback?,
                               actionItemDataView: View?)

    /**
     * Mixes a non-null Int position with a nullable menu group and nullable add-ons data, so a
     * position can arrive with no data to match it.
     */
    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, position: Int, data: AddOnsCollapsibleData?)

    /**
     * The ButtonData and the text arrive as separate arguments and either may be null.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, text: String?)

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?)

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?)

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?)

    /**
     * Receives the whole ZRadioButton3Data, which may be null, rather than a position.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)

    /**
     * Takes the proposed isSelected value and returns a Boolean; the signature leaves to the
     * caller what it does when the answer is false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    /**
     * The toggle data and an id String arrive separately and both are nullable.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String?)

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?,
                                                   actionItem: ActionItemData?)

    override fun onTextSnippetType15TitleButtonClicked(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItem: ActionItemData?)

    override fun onV2Type71ButtonClick(actionItem: ActionItemData?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItem: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?)

    override fun onV3ImageTextSnippetType28Click(actionItem: ActionItemData?)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)

    /**
     * Stepper increments for ZV2 type 16 arrive here, while taps on the same type go to
     * handleV2ImageTextSnippetType16Tap; both hooks receive the same data type.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)

    override fun onVideoSnippetType4Clicked(actionItem: ActionItemData?)

    override fun onVideoThresholdReached(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)

    /**
     * Four nullable arguments, three of them Strings; the compiler does not catch swapped
     * identifier, selectedValue and data, so named arguments at call sites keep them in place.
     */
    override fun onActionButtonClicked(identifier: String?,
                              selectedValue: String?,
                              data: String?,
                              actionItem: ActionItemData?)

    /**
     * Here actionItem and data are non-null and only selectedValue may be null, whereas the
     * similar onZViewPagerSnippetType2ButtonTapped accepts a null data String.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItem: ActionItemData,
                                                       data: String,
                                                       selectedValue: String?)

    /**
     * data is a non-null String and selectedValue a nullable one; both are Strings, so swapping
     * them compiles without warning.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(data: String, selectedValue: String?)

    override fun onBGActionButtonClicked(actionItem: ActionItemData?)

    override fun onSnippetType37Clicked(actionItem: ActionItemData, data: ImageTextSnippetDataType37?)

    /**
     * Returns Unit and reports through callback instead; the signature lets an implementation
     * invoke callback later, once, or not at all, so a caller must not assume it has run when this
     * method returns.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?,
                                                    callback: (Boolean) -> Unit)

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)

    override fun onSnippetType37TimerEnd(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)

    /**
     * Takes a non-null CrystalSnippetDataType1, as do onLeftImageClicked and onRightButtonClicked,
     * while the two rating handlers below accept it as nullable.
     */
    override fun onCrystalSnippet1Clicked(crystalSnippetDataType1: CrystalSnippetDataType1)

    /**
     * rating is a non-null Int while the action and snippet are nullable; the signature puts no
     * bound on rating, so any Int can arrive.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItem: ActionItemData?,
                                           crystalSnippet: CrystalSnippetDataType1?,
                                           rating: Int)

    /**
     * Same shape as the rating-view handler above, but takes PostOrderReviewActionData in place of
     * ActionItemData.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(reviewData: PostOrderReviewActionData?,
                                              crystalSnippet: CrystalSnippetDataType1?,
                                              rating: Int)

    override fun onLeftImageClicked(crystalSnippetDataType1: CrystalSnippetDataType1)

    override fun onRightButtonClicked(crystalSnippetDataType1: CrystalSnippetDataType1)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72BottomButtonClicked(snippetDataType72: V2ImageTextSnippetDataType72?)

    /**
     * A position Int plus a nullable title; nothing in the type excludes a negative position.
     */
    override fun updateCurrentSwitcherPosition(currentPosition: Int, title: String?)

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * Receives the text as CharSequence? rather than String, so it may be a mutable Editable whose
     * contents change after the call; toString gives a fixed copy. The View is nullable as well.
     */
    override fun onFormActionButtonClicked(formSnippetDataType1: ZFormSnippetDataType1?,
                                  text: CharSequence?,
                                  view: View?)

    /**
     * General stepper gate returning Boolean; the ZV3 type 12 variant above is a separate member
     * with its own answer.
     */
    override fun isAddStepperActionAllowed(): Boolean

    /**
     * Begins the interactiveSnippetType1 hooks; with interactiveSnippetType1ButtonClick further
     * down they report radio taps, animation end, pause state, played flag, button state and
     * fallback as separate calls, so an implementation tracking the snippet's state has to combine
     * them itself.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1AnimationEnd(actionItem: ActionItemData?)

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(fromBeginning: Boolean)

    /**
     * animationState arrives as a nullable String rather than an enum, so any text, and null, can
     * reach the implementation.
     */
    override fun interactiveSnippetType1UpdateButtonState(animationState: String?)

    override fun interactiveSnippetType1UpdateFallback(forceFallback: Boolean)

    override fun onImageTextSnippet55RightButtonClicked(item: ZV2ImageTextSnippetDataType55?)

    override fun onImageTextSnippet55BottomButtonClicked(item: ZV2ImageTextSnippetDataType55?)

    /**
     * rating is a non-null Int paired with a nullable selected action and nullable order-history
     * data.
     */
    override fun onOrderHistoryType2RatingChanged(item: OrderHistorySnippetType2Data?,
                                         selectedValue: ActionItemData?,
                                         rating: Int)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onCheckboxStateChanged(actionItem: ActionItemData?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)

    /**
     * Maps a Resource.Status to a non-null NitroOverlayData, the type overlayLiveData carries, so
     * every status must produce some overlay; the result is returned rather than posted, leaving
     * the caller to publish it.
     */
    fun getOverlayContent(status: Resource.Status): NitroOverlayData

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItem: ActionItemData?,
                                             data: ZV2ImageTextSnippetDataType27?)

    override fun onSnippetType48Clicked(actionItem: ActionItemData?,
                               data: ImageTextSnippetDataType48?)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)

    /**
     * isExpanded is Boolean?, so three cases reach the implementation; in Kotlin a null is not
     * false, and a condition must be written as isExpanded == true to compile.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

    override fun onAccordion8BottomButtonClicked(actionItem: ActionItemData?)

    override fun onAccordion8RightButtonClicked(actionItem: ActionItemData?)

    override fun onAccordion8TitleButtonClicked(actionItem: ActionItemData?)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)

    /**
     * An enabled-state setter separate from updateButtonState; both take a non-null Boolean.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean)

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?)

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)

    /**
     * Both data and isChecked are non-null here, while the decrement and increment-failed handlers
     * for the same type accept nullable data.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isChecked: Boolean)

    /**
     * isEligibleToIncrement is passed in by the caller, so the implementation receives the verdict
     * rather than computing it.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isEligibleToIncrement: Boolean)

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)

    /**
     * The click takes LocationAudioData? while onAudioPillCancelled takes ActionItemData?, so the
     * two audio pill events carry different payload types.
     */
    override fun onAudioPillClick(item: LocationAudioData?)

    override fun onAudioPillCancelled(item: ActionItemData?)

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)

    override fun onApplyPromoClicked(promoData: PromoDataInterface?)

    /**
     * The name starts with a capital letter; Kotlin is case-sensitive, so callers must spell it
     * exactly. The item is non-null.
     */
    override fun OnImageTextSnippetClicked13(item: ImageTextSnippetDataType13)

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?)

    override fun onV2ImageTextSnippet55Clicked(item: ZV2ImageTextSnippetDataType55?)

    /**
     * The undeprecated sibling of onLoadingChanged declared further down; they are distinct
     * members, so logic written in one is not reached through the other.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)

    /**
     * Position comes first, then nullable data, the reverse of onAddOnsVisible, which takes the
     * menu group, then position, then data.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData?)

    /**
     * Overloaded with the onMenuItemDescriptionExpanded taking a non-null
     * ImageTextSnippetDataType36; only this form has a nullable parameter, so a bare null argument
     * resolves here.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    /**
     * Only a Boolean arrives, with no field data, unlike onFormFieldType2SnippetInteracted for the
     * same field type.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    /**
     * The three ZV3 type 33 handlers receive ActionItemData? rather than the snippet data, so
     * beyond what the action carries they cannot tell which snippet fired.
     */
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?)

    /**
     * isVisible is Boolean?, so null is a third case distinct from false.
     */
    override fun onTipRiderButtonClicked(isVisible: Boolean?)

    override fun onV3ImageTextSnippetType31Clicked(actionItem: ActionItemData?)

    /**
     * Takes a non-null ActionItemData, while the timeline container button handler below takes
     * nullable ButtonData.
     */
    override fun onTimelineFooterRightIconClicked(item: ActionItemData)

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType32Click(actionItem: ActionItemData?)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    /**
     * value is a Boolean whose meaning the signature leaves open;
     * onV2ImageTextSnippetType23ButtonClicked takes the same pair of arguments.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, value: Boolean)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, value: Boolean)
    override fun onImageTextType43Click(item: ActionItemData?)
    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?)
    /**
     * view is non-null while data is nullable, so the View is present even when no snippet data
     * is.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)

    /**
     * Only an Int position arrives, with no data object, so the implementation has to map the
     * position to a row itself.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int)
    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?)
    override fun onTextSnippetType15RightButtonClicked(item: TextSnippetType15Data?)
    /**
     * Takes a nullable ApiCallActionListener beside the action; an implementation that reports
     * back must check it for null first.
     */
    override fun onTextSnippetType3RightIconClick(item: ActionItemData?, listener: ApiCallActionListener?)
    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?)
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)
    /**
     * Both arguments are nullable; shouldMove is Boolean?, so it needs == true in a condition.
     */
    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, shouldMove: Boolean?)
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?)
    /**
     * item is the general UniversalRvData?, so an implementation needing a concrete snippet type
     * must narrow it with is or as?.
     */
    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?)
    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?)
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?)
    override fun onFooterType3Clicked(item: ActionItemData?)
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)

    /**
     * Pairs the action with BaseTrackingData?; both may be null, so tracking can be absent even
     * when an action fires.
     */
    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?)

    /**
     * The deeplink arrives as a plain String?, with no ActionItemData wrapper around it.
     */
    override fun fireDeeplink(deeplink: String?)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)

    override fun handleButtonClickInteraction(actionItem: ActionItemData?)

    /**
     * Non-null FormFieldData, one of the few form handlers here whose argument cannot be null.
     */
    override fun handleFormField(formFieldData: FormFieldData)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    /**
     * data is non-null, buttonState a nullable String and value a Boolean; this is the click entry
     * for the interactive snippet whose state hooks appear above.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, buttonState: String?, value: Boolean)

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    override fun onActionItem1Clicked(actionItem: ActionItemData?)

    override fun onActionItem2Clicked(actionItem: ActionItemData?)

    /**
     * A non-null action plus a Boolean value, unlike onActionItem1Clicked and
     * onActionItem2Clicked, which take a nullable action and no flag.
     */
    override fun onActionItemClicked(actionItem: ActionItemData, value: Boolean)

    /**
     * The signature matches ExoPlayer's Player.Listener.onAudioAttributesChanged; redeclared here
     * without a body, so even an empty handler must be written in every implementation.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    override fun onAudioSessionIdChanged(audioSessionId: Int)

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    /**
     * The billboard click and page-selected hooks both take a position first and nullable
     * ZViewPagerV2Data, arriving as separate calls so a tap and a swipe can be told apart.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)

    /**
     * First of four onBottomButtonClicked overloads. Among the one-argument forms only the
     * V2ImageTextSnippetDataType10? version accepts null, so onBottomButtonClicked(null) resolves
     * to it; the DeliveryInstructionsV2Data form takes three arguments.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    /**
     * Here the listener is non-null, while the similar onCheckboxInstructionPillClicked takes
     * ApiCallActionListener?; code passing one listener to both has to respect that difference.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, instructions: String?, listener: ApiCallActionListener)

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)

    override fun onBottomRightButtonClicked(actionItem: ActionItemData)

    /**
     * Overloaded by arity with the form taking TimerSnippetDataType2?; a call with one argument
     * always lands here.
     */
    override fun onButtonClicked(actionItem: ActionItemData?)

    override fun onButtonClicked(actionItem: ActionItemData?, data: TimerSnippetDataType2?)

    override fun onCarouselBottomRightTagClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?,
                                                 trackingInteraction: AtomicTrackingInteraction?)

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)

    /**
     * No arguments, so a touch on any carousel arrives the same way and the call itself does not
     * say which one.
     */
    override fun onCarouselTouch()

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?,
                                                  instructions: String?, listener: ApiCallActionListener?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionItem: ActionItemData?)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    /**
     * Matches Player.Listener.onCues; cues is a non-null List, so the no-cue case is an empty
     * list, not null.
     */
    override fun onCues(cues: List<Cue>)

    override fun onDetailPageAnimationCompleted()

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    /**
     * volume is an Int with a separate muted flag, so a device can report a non-zero volume while
     * muted and both values need reading.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)

    override fun onEditButtonClick(actionItem: ActionItemData?)

    override fun onErrorButtonClicked(buttonData: ButtonData)

    /**
     * Receives the Player and a Player.Events set; when this object is registered with an
     * ExoPlayer as a listener, onEvents follows the individual callbacks for the same changes, so
     * work placed in both runs twice.
     */
    override fun onEvents(player: Player, events: Player.Events)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    /**
     * Only a Boolean arrives, with no view or field data, so focus changes from different fields
     * look the same here.
     */
    override fun onFocusChange(hasFocus: Boolean)

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    /**
     * Non-null SnippetHeaderType4DataV2, whereas the type 2 and type 3 header handlers take
     * nullable data.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    /**
     * HorizontalListData is non-null but the View is nullable, so an impression can be reported
     * with no view to measure.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    /**
     * Unlike its neighbours in the onImageTextTypeNClick group, this one takes non-null data.
     */
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    /**
     * The name says type 7, but the parameter is V2ImageTextSnippetDataType10?; calls are matched
     * by that type.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?)

    /**
     * Carries an AtomicTrackingInteraction? beside the action, as onCarouselBottomRightTagClicked
     * does; the other info-rail handlers receive no tracking object.
     */
    override fun onInfoRailType3Clicked(actionItem: ActionItemData?, trackingInteraction: AtomicTrackingInteraction?)

    override fun onInfoRailType4Clicked(actionItem: ActionItemData?)

    /**
     * Animation finish and start arrive as separate calls with the same data, so any in-progress
     * flag the implementation keeps is set by one and cleared by the other.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    /**
     * Instructions arrive as a nullable String with no data object around them.
     */
    override fun onInstructionParamsUpdated(instructions: String?)

    /**
     * Matches Player.Listener.onIsPlayingChanged; in ExoPlayer isPlaying is true only when the
     * state is ready, playWhenReady is true and playback is not suppressed, so it can stay false
     * while playWhenReady is true.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * Three onItemClicked overloads: RailItemsData and ZMultiScrollViewRvDataItem are non-null and
     * V3ImageTextSnippetDataType2? is nullable, so onItemClicked(null) resolves to the V3 form.
     */
    override fun onItemClicked(data: RailItemsData)

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)

    /**
     * Pairs a nullable promo with the general UniversalRvData?, so the row type must be checked
     * before use.
     */
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?)

    /**
     * Marked with Kotlin's Deprecated annotation, so Kotlin callers get a warning;
     * onIsLoadingChanged, declared earlier, is the undeprecated form and a separate member.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * The value is a Long in milliseconds, as the parameter name states.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)

    /**
     * mediaItem may be null, and reason is one of ExoPlayer's MEDIA_ITEM_TRANSITION_REASON codes,
     * for example MEDIA_ITEM_TRANSITION_REASON_AUTO when one item ends and the next starts.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)

    override fun onMetadata(metadata: Metadata)

    override fun onMultiImageClicked(actionItem: ActionItemData?)

    override fun onMultilineButtonClicked(actionItem: ActionItemData?, data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    /**
     * Two onMuteButtonClicked overloads with non-null data of different card types; neither
     * accepts null, so a nullable card must be checked before calling.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)

    /**
     * A long press on the title container has its own hook, separate from the plain click on the
     * same snippet type.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)

    /**
     * reason is an ExoPlayer PLAY_WHEN_READY_CHANGE_REASON code, for example USER_REQUEST when set
     * through the API or AUDIO_FOCUS_LOSS when focus is lost.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    /**
     * playbackState is one of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED,
     * numbered 1 to 4; a value of 4 means the media played to its end. It is overloaded by arity
     * with the six-argument video form that follows.
     */
    override fun onPlaybackStateChanged(playbackState: Int)

    /**
     * The six-argument form carries the image and player views, the player and the MediaSource;
     * player is nullable, so a state change can arrive with no player attached.
     */
    override fun onPlaybackStateChanged(imageView: ImageView, playerView: PlayerView, data: VideoSnippetDataType7?,
                                        player: ExoPlayer?, source: MediaSource, playbackState: Int)

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * Takes a non-null PlaybackException, while onPlayerErrorChanged below takes
     * PlaybackException?, where ExoPlayer passes null when the error is cleared.
     */
    override fun onPlayerError(error: PlaybackException)

    override fun onPlayerErrorChanged(error: PlaybackException?)

    /**
     * Deprecated; onPlaybackStateChanged and onPlayWhenReadyChanged, both declared here, report
     * the same two values separately.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * Deprecated one-argument form; the three-argument overload that follows adds the old and new
     * PositionInfo.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    /**
     * reason is a Player.DISCONTINUITY_REASON code such as DISCONTINUITY_REASON_SEEK; oldPosition
     * and newPosition are both non-null.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int)

    /**
     * position and oldPosition are plain Ints, so the type does not exclude a call where both are
     * equal.
     */
    override fun onPositionSelected(position: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    /**
     * Three onPromoClicked overloads, with three matching onPromoViewed ones below, each taking
     * non-null MenuPromoV2Data, MenuPromoV3Data or MenuPromoV4Data; none accepts null, so a
     * nullable promo must be checked before the call.
     */
    override fun onPromoClicked(data: MenuPromoV2Data)

    override fun onPromoClicked(data: MenuPromoV3Data)

    override fun onPromoClicked(data: MenuPromoV4Data)

    override fun onPromoCodeTapped(promoData: PromoDataInterface?)

    override fun onPromoViewed(data: MenuPromoV2Data)

    override fun onPromoViewed(data: MenuPromoV3Data)

    override fun onPromoViewed(data: MenuPromoV4Data)

    override fun onProviderCleared()

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)

    override fun onRatingInfoClicked(actionItem: ActionItemData?)

    /**
     * Matches Player.Listener.onRenderedFirstFrame; it takes no arguments, so it does not say
     * which surface rendered.
     */
    override fun onRenderedFirstFrame()

    /**
     * repeatMode is a Player.REPEAT_MODE code: 0 for off, 1 for one item, 2 for all.
     */
    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onResV2Type7BottomItemClicked(actionItem: ActionItemData?)

    /**
     * A primary and a secondary action arrive, both nullable, along with nullable card data.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?, secondaryActionItem: ActionItemData?)

    /**
     * No arguments, so the call does not say which load to repeat; the implementation has to keep
     * that context itself.
     */
    override fun onRetryClicked()

    override fun onRiderTipAmountClicked(actionItem: ActionItemData?, data: ZTipPillViewData?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onRightTextTapped(actionItem: ActionItemData)

    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, data: ZSavingSnippetDataType1?)

    /**
     * Seek increments arrive as Long milliseconds, with back and forward reported by separate
     * calls.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    /**
     * Deprecated with no counterpart of the same name; in ExoPlayer a seek shows up through
     * onPositionDiscontinuity with a seek reason.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed()

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSingleImageClicked(actionItem: ActionItemData?)

    override fun onSingleTagItemClicked(actionItem: ActionItemData)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)

    /**
     * Three onSnippetClicked overloads: type 12 non-null, types 15 and 24 nullable. A bare null
     * fits both nullable forms, so the caller should pass a typed value to select one.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    /**
     * Dismissal of a type 24 snippet has its own hook apart from the click, and both take nullable
     * data.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    override fun onSnippetHeaderClicked(actionItem: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)

    override fun onSubItemButtonClicked(actionItem: ActionItemData?)

    /**
     * Receives TextData? rather than an action, so the suffix button passes its text model.
     */
    override fun onSuffixButtonClicked(textData: TextData?)

    override fun onSurfaceSizeChanged(width: Int, height: Int)

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)

    override fun onTabLayoutScrolled(position: Int)

    /**
     * position is Int? here, so a tab click can arrive without an index;
     * onTabSnippetItemUnSelected takes no position at all.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?, position: Int?)

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(actionItem: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionItem: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItem: ActionItemData?)

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType16Clicked(actionItem: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(actionItem: ActionItemData?)

    override fun onTextSnippetType2Clicked(actionItem: ActionItemData?)

    override fun onTextSnippetType5Clicked(actionItem: ActionItemData?)

    /**
     * rating is a non-null Int with no bound in the type.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItem: ActionItemData?)

    override fun onTicketSnippetType5Clicked(actionItem: ActionItemData?)

    /**
     * reason is a TIMELINE_CHANGE_REASON code, PLAYLIST_CHANGED (0) or SOURCE_UPDATE (1); the
     * Timeline is non-null but may be empty.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int)

    /**
     * Four arguments ending in a Boolean value and an id String?; only parameter order ties the
     * flag to the row.
     */
    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData?, data: TimelineDataType1?, value: Boolean, id: String?)

    override fun onTimerFinish(actionItem: ActionItemData?)

    /**
     * The two tip snippet types are split into apply, pick, reset, custom tip, checkbox and
     * keyboard calls; the keyboard hooks take only show, with no field named.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItem: ActionItemData?)

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?)

    override fun onTipsSnippetType1CustomTipClick(actionItem: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?)

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)

    override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData)

    /**
     * The left button takes a non-null action while the right button takes non-null
     * ToggleVoteSnippetData, so the two sides pass different types.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    override fun onTopRightButtonClicked(buttonData: ButtonData?)

    /**
     * id and iconData are nullable while the View is non-null.
     */
    override fun onTopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)


    /**
     * Tracks is non-null; when nothing is available it holds no track groups rather than being
     * null.
     */
    override fun onTracksChanged(tracks: Tracks)

    override fun onTransactionTabSelected(categoryData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)

    /**
     * item is Any?, so a value of any type reaches here without a compile error; the
     * implementation must check its runtime type with is or as? before use.
     */
    override fun onType14ItemClicked(item: Any?)

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(actionItem: ActionItemData?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    /**
     * Type 36 has clicked, decremented, increment-failed and incremented hooks, whereas type 38
     * below has clicked, decremented and increment-failed but no incremented member.
     */
    override fun onType36ItemClicked(actionItem: ActionItemData?, data: ImageTextSnippetDataType36?, value: Boolean)

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, listener: ApiCallActionListener?)

    /**
     * The View comes in a WeakReference, so viewRef.get() returns null once the view has been
     * garbage-collected; the implementation must check that before measuring or tracking it.
     */
    override fun onType39ViewImpression(viewRef: WeakReference<View>, data: ImageTextSnippetDataType39?)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    /**
     * The listener is nullable and comes with ButtonData rather than the snippet data.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, listener: ApiCallActionListener?)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItem: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(actionItem: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    /**
     * Position comes before the data, as in the billboard page-selected hook.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)

    /**
     * Returns Unit, while the increment counterpart below returns Boolean.
     */
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?)

    /**
     * Returns a Boolean to the stepper that called it, unlike the decrement hook; what true and
     * false mean is set by the implementation, and ZV3 type 12 follows the same pattern.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?)

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?)

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * The tick carries a non-null id, the remaining time as millisUntilFinished and optional
     * display text; onV2ImageTextSnippetType79TimerEnd takes no id, so it does not say which timer
     * stopped.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisUntilFinished: Long, timerText: String?)

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    override fun onV2ResCardType8Clicked(actionItem: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionItem: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?)

    /**
     * Returns Boolean, like the ZV2 type 70 increment, while the matching decrement returns Unit.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)

    /**
     * value is a Boolean whose meaning the signature leaves open, as with type 23.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, value: Boolean)

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItem: ActionItemData?)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)

    /**
     * Both ids are nullable Strings, so a completion can arrive with neither.
     */
    override fun onVideoCompleted(videoId: String?, videoUrl: String?)

    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?, data: ZVideoShowcaseSnippetData?)

    /**
     * VideoSize is non-null; ExoPlayer's VideoSize.UNKNOWN has width and height 0.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, data: ViewPagerSnippetType6Data?)

    /**
     * volume is a Float in ExoPlayer's 0 to 1 range, 0 silent and 1 full gain; it is the player
     * volume, separate from the device volume reported by onDeviceVolumeChanged.
     */
    override fun onVolumeChanged(volume: Float)

    override fun onZInputType3TimerEnd(actionItem: ActionItemData?)

    /**
     * Non-null data and an Int position, the same two types radioButtonStateChangeLD carries as a
     * Pair.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)

    override fun onZSavingSnippetType2BottomButtonClicked(actionItem: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionItem: ActionItemData?)

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItem: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItem: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(actionItem: ActionItemData?)

    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItem: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)

    override fun onZV2ResType13RightButtonClicked(actionItem: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)

    /**
     * data is String? here, while onZPlanWidgetSnippetType2ButtonTapped takes a non-null data
     * String.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, data: String?, selectedValue: String?)

    override fun onZViewPagerSnippetType2ItemSelected(data: String?, selectedValue: String?)

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    /**
     * showToolTip and showTooltip differ only in case; Kotlin treats them as two members, this one
     * taking text, a view and a ToolTip, the other TooltipActionData and a position.
     */
    override fun showToolTip(text: String?, view: View?, toolTip: ToolTip)

    override fun showTooltip(data: TooltipActionData, position: Int)

    override fun toggleCarouselAutoScroll(actionItem: ActionItemData?)

    override fun trackAudioDeleted(trackingData: TrackingData?)

    /**
     * The saved event reports a nullable Double duration; the deleted event passes only the
     * tracking data.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?)

    override fun trackError(data: BaseVideoData)

    /**
     * Play and pause share the same five parameters, ending in isMuted and a Boolean value;
     * position and duration are Longs.
     */
    override fun trackPause(data: BaseVideoData, position: Long, duration: Long, isMuted: Boolean, value: Boolean)

    override fun trackPlay(data: BaseVideoData, position: Long, duration: Long, isMuted: Boolean, value: Boolean)

    override fun trackRightIconClick(iconData: IconData?, isSelected: Boolean)

    /**
     * Here isMuted comes before position, a different order from the pause and play hooks.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long)

    /**
     * lagDuration is a Long and id a non-null String.
     */
    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, id: String)

    /**
     * The list of TrackingData may itself be null; position is a non-null Long.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, position: Long)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)

    /**
     * Takes non-null data, unlike the neighbouring v2ImageTextSnippet hooks, whose arguments are
     * nullable.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)

    /**
     * Takes no arguments and returns a Boolean, so the answer comes from state the implementation
     * holds.
     */
    override fun videoPlaybackEnded(): Boolean
}
