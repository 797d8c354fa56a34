/*
 * Handles snippet interactions on the trivia results screen by wrapping a single
 * GamificationSnippetInteractionProvider, built from the same activity, source string and
 * communicator given to this constructor. Most overrides pass their arguments unchanged, in the
 * same order, to the same-named method on that delegate and return its result. Click, impression,
 * stepper, tracking, timer and tooltip events therefore all follow the delegate's path. Player
 * listener callbacks such as onIsPlayingChanged, onTracksChanged and the one-argument
 * onPlaybackStateChanged have empty bodies and stop here; the six-argument onPlaybackStateChanged
 * is forwarded. The delegate is created once per provider, so any state it keeps is shared by all
 * forwarded calls through that provider.
 */
package com.zomato.gamification.trivia.results

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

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
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.gamification.GamificationSnippetInteractionInterface
import com.zomato.gamification.GamificationSnippetInteractionProvider
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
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

/**
 * Implements the interface by composition rather than inheritance. activity and interactionSources
 * are plain constructor parameters, not properties, so this object keeps no reference to them
 * after construction; only the delegate receives them. interactionCommunicator is stored as a
 * private property and is also passed to the delegate, so both refer to the same communicator
 * object.
 */
class TriviaResultsSnippetInteractionProvider(
    activity: FragmentActivity,
    interactionSources: String,
    private val interactionCommunicator: GamificationSnippetInteractionProvider.GamificationCommunicator
) :
    GamificationSnippetInteractionInterface {
    /**
     * Built eagerly in the property initializer, so constructing this provider also constructs the
     * delegate, and any exception from the delegate's constructor escapes from this constructor.
     * As a private val it cannot be reassigned or reached from outside, so every forwarding method
     * below talks to this one instance.
     */
    private val delegate: GamificationSnippetInteractionProvider =
        GamificationSnippetInteractionProvider(activity, interactionSources, interactionCommunicator)

    /**
     * Returns the delegate's Boolean unchanged; this class adds no rule of its own. To allow or
     * block add-stepper actions differently on trivia results, the logic has to live either in the
     * delegate or in a body written here in place of the forward.
     */
    override fun isAddStepperActionAllowed(): Boolean = delegate.isAddStepperActionAllowed()
    /**
     * Separate from the general stepper check above and forwarded to a different delegate method,
     * so the two answers can differ for the same screen.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean = delegate.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    /**
     * A getter with no backing field, so every read goes to the delegate. A value the delegate
     * changes later is seen on the next read, rather than a copy taken at construction. Null is
     * returned as null.
     */
    override val locationSearchSource: LocationSearchSource? get() = delegate.locationSearchSource

    /**
     * The name starts with a capital letter because an override must match the interface member's
     * name exactly; renaming it here would make it a new method and break the override.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) = delegate.OnImageTextSnippetClicked13(data)
    /**
     * The return type is inferred from the delegate call, so the snippet receives whatever the
     * delegate decides. Both true and false are passed through without a check at this layer.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelected: Boolean) = delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newSelected)
    /**
     * The parameter is non-null. A Java caller passing null is rejected by Kotlin's parameter
     * check on entry, before the delegate is reached.
     */
    override fun handleClickAction(clickAction: ActionItemData) = delegate.handleClickAction(clickAction)
    /**
     * Takes the same single enabled flag as updateButtonState below but goes to a different
     * delegate method. Swapping the two calls would still compile, yet would send the flag to the
     * other handler.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) = delegate.changeZInputType4BottomButtonState(enabled)
    /**
     * Arguments keep the order data, headBtnText, isHeadButton. The text may be null and is not
     * defaulted here, so (data, null, false) reaches the delegate exactly as (data, null, false).
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, headBtnText: String?, isHeadButton: Boolean) = delegate.interactiveSnippetType1ButtonClick(data, headBtnText, isHeadButton)
    override fun updateButtonState(enabled: Boolean) = delegate.updateButtonState(enabled)
    /**
     * Both arguments are nullable and are forwarded without a null check. A click with no action
     * data still reaches the delegate, which decides what a null action means.
     */
    override fun fireAction(actionItemData: ActionItemData?, baseTrackingData: BaseTrackingData?) = delegate.fireAction(actionItemData, baseTrackingData)
    /**
     * Returns the delegate's Boolean as is, so the video view sees the same answer it would get
     * from the delegate directly.
     */
    override fun videoPlaybackEnded(): Boolean = delegate.videoPlaybackEnded()
    /**
     * One of two onMuteButtonClicked overloads. Kotlin picks the overload from the static type of
     * data, ZV2ResCardVideoData3 here and ZV2ResCardVideoData11 on the next line. Each forwards to
     * the delegate overload with the same parameter type, so the two video card kinds stay on
     * separate paths.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, muted: Boolean) = delegate.onMuteButtonClicked(data, muted)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, muted: Boolean) = delegate.onMuteButtonClicked(data, muted)
    /**
     * Three of the four arguments are String?, so reordering videoTitle, trackingData and cta
     * would compile without warning while sending the wrong values. Keep this order aligned with
     * the delegate's signature.
     */
    override fun onActionButtonClicked(videoTitle: String?, trackingData: String?, cta: String?, actionData: ActionItemData?) = delegate.onActionButtonClicked(videoTitle, trackingData, cta, actionData)
    /**
     * Forwards the blocked flag unchanged. Whether a blocked refresh is later released depends on
     * a matching call with false reaching the delegate.
     */
    override fun blockRefresh(blocked: Boolean) = delegate.blockRefresh(blocked)
    /**
     * currentBitrate is a Long and is passed without conversion; for example, 1500000 arrives as
     * 1500000. resolution is non-null, so a Java caller cannot send null through this method.
     */
    override fun trackVideoLag(data: BaseVideoData, currentBitrate: Long, resolution: String) = delegate.trackVideoLag(data, currentBitrate, resolution)
    /**
     * Non-null ButtonData, so the null check on entry applies to Java callers before the delegate
     * runs.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) = delegate.onErrorButtonClicked(buttonData)
    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) = delegate.v2ImageTextSnippetType56SnippetClick(type)
    override fun onMultilineType4ButtonClicked(data: ButtonData?) = delegate.onMultilineType4ButtonClicked(data)
    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?) = delegate.onMultilineType2BottomContainerButtonClick(button)
    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) = delegate.onHeaderType5ShareButtonClicked(type)
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) = delegate.onRatingInfoClicked(actionItemData)
    /**
     * FormFieldData is non-null here, unlike most snippet arguments in this class, so a form field
     * with no data is rejected on entry.
     */
    override fun handleFormField(formField: FormFieldData) = delegate.handleFormField(formField)
    /**
     * First of three onItemClicked overloads, taking RailItemsData. The others take
     * ZMultiScrollViewRvDataItem and a nullable V3ImageTextSnippetDataType2 further down, and each
     * reaches the delegate overload of the matching type.
     */
    override fun onItemClicked(item: RailItemsData) = delegate.onItemClicked(item)

    /**
     * The selection change and the button click for radio button snippet 3 go to separate delegate
     * methods. A caller that changes the selection and then taps the button produces two calls in
     * that order.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3SelectedChanged(data)
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3ButtonClicked(data)
    /**
     * The start and finish notifications for the type 5 info rail animation are forwarded
     * independently. This class does not check that a start precedes a finish, so pairing them is
     * up to the caller and the delegate.
     */
    override fun onInfoRailType5AnimationStarted(rvData: InfoRailType5Data?) = delegate.onInfoRailType5AnimationStarted(rvData)
    override fun onInfoRailType5AnimationFinished(rvData: InfoRailType5Data?) = delegate.onInfoRailType5AnimationFinished(rvData)
    override fun onInfoRailType5ButtonClicked(rvData: InfoRailType5Data?) = delegate.onInfoRailType5ButtonClicked(rvData)
    /**
     * Four order history type 1 handlers follow. The right-button one receives only an
     * ActionItemData, not the snippet data, so the delegate cannot see which snippet it came from
     * unless the action carries that.
     */
    override fun onOrderHistoryType1SnippetClicked(orderHistoryType1Data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetClicked(orderHistoryType1Data)
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(orderHistoryType1Data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(orderHistoryType1Data)
    override fun onOrderHistoryType1SnippetStatusClicked(orderHistoryType1Data: ZOrderHistorySnippetType1Data?) = delegate.onOrderHistoryType1SnippetStatusClicked(orderHistoryType1Data)
    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?) = delegate.onOrderHistoryType1SnippetRightButtonClicked(clickAction)
    /**
     * Null rvData is forwarded as null, so a tap on a type 16 snippet with no bound data still
     * reaches the delegate.
     */
    override fun handleV2ImageTextSnippetType16Tap(rvData: ZV2ImageTextSnippetDataType16?) = delegate.handleV2ImageTextSnippetType16Tap(rvData)
    /**
     * First of three onSnippetClicked overloads, for ImageTextSnippetDataType15,
     * ImageTextSnippetDataType24 and ImageTextSnippetDataType12. Overload choice follows the
     * argument's static type, and the type 12 variant takes a non-null argument.
     */
    override fun onSnippetClicked(dataType15: ImageTextSnippetDataType15?) = delegate.onSnippetClicked(dataType15)
    /**
     * Viewed, decrement, subtitle-expanded and increment events for V3 image text type 12 each use
     * a distinct delegate method. Only the increment returns a value.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(item: ZV3ImageTextSnippetDataType12?) = delegate.onV3ImageTextSnippetType12ItemViewed(item)
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(item: ZV3ImageTextSnippetDataType12?) = delegate.onV3ImageTextSnippetType12StepperDecrementClicked(item)
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) = delegate.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    /**
     * The Boolean comes straight from the delegate. The snippet uses this single call to learn
     * whether its increment was accepted.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(item: ZV3ImageTextSnippetDataType12?): Boolean = delegate.onV3ImageTextSnippetType12StepperIncrementClicked(item)
    /**
     * The order history type 2 handlers pass the snippet data first and, where present, the action
     * second.
     */
    override fun onOrderHistoryType2SnippetClicked(orderHistoryType2Data: OrderHistorySnippetType2Data?) = delegate.onOrderHistoryType2SnippetClicked(orderHistoryType2Data)
    override fun onOrderHistoryType2SnippetTopContainerClicked(orderHistoryType2Data: OrderHistorySnippetType2Data?) = delegate.onOrderHistoryType2SnippetTopContainerClicked(orderHistoryType2Data)
    /**
     * The top-right button and the plain button take identical parameter types, so swapping the
     * delegate calls would compile silently. Keep each forward matched to its own delegate method.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(orderHistoryType2Data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) = delegate.onOrderHistoryType2TopRightButtonClicked(orderHistoryType2Data, actionItemData)
    override fun onOrderHistoryType2ButtonClicked(orderHistoryType2Data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) = delegate.onOrderHistoryType2ButtonClicked(orderHistoryType2Data, actionItemData)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(rvData: V2ImageTextSnippetDataType14?) = delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(rvData)
    override fun onV2ImageTextSnippetType14Clicked(rvData: V2ImageTextSnippetDataType14?) = delegate.onV2ImageTextSnippetType14Clicked(rvData)
    /**
     * Forwards five nullable arguments in their declared order, including the View, which is
     * passed by reference and not inspected here. The trailing comma in the parameter list is
     * allowed in Kotlin and does not change the signature.
     */
    override fun handleClickActionEvent(
        eventActionData: ActionItemData?,
        handlerData: SnippetClickHandlerData?,
        apiCallActionListener: ApiCallActionListener?,
        itemsCallback: ActionItemsCallback?,
        view: View?,
    ) = delegate.handleClickActionEvent(eventActionData, handlerData, apiCallActionListener, itemsCallback, view)
    /**
     * Null rvData is passed through; the delegate decides whether a click without data does
     * anything.
     */
    override fun v2ImageTextSnippetType44SnippetClick(rvData: V2ImageTextSnippetDataType44?) = delegate.v2ImageTextSnippetType44SnippetClick(rvData)
    override fun onImageTextType14V2RightActionClick(rvData: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2RightActionClick(rvData)
    /**
     * A single interaction entry point for type 69. Its stepper and view events are forwarded by
     * separate methods further down.
     */
    override fun handleV2ImageTextSnippetType69Interaction(rvData: V2ImageTextSnippetDataType69?) = delegate.handleV2ImageTextSnippetType69Interaction(rvData)
    override fun onV2ImageTextSnippetType76Clicked(rvData: V2ImageTextSnippetType76Data?) = delegate.onV2ImageTextSnippetType76Clicked(rvData)
    override fun onV2ImageTextSnippetType64Clicked(rvData: V2ImageTextSnippetType64Data?) = delegate.onV2ImageTextSnippetType64Clicked(rvData)
    /**
     * The text snippet type 17, 16 and 5 handlers receive only the ActionItemData, not the snippet
     * that raised it.
     */
    override fun onTextSnippetType17ItemClicked(clickAction: ActionItemData?) = delegate.onTextSnippetType17ItemClicked(clickAction)
    override fun onV2ImageTextType10RightAction2Click(rvData: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextType10RightAction2Click(rvData)
    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) = delegate.onTextSnippetType16Clicked(clickAction)
    /**
     * extraData is non-null, so a tag item clicked without action data is rejected at entry rather
     * than forwarded.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) = delegate.onSingleTagItemClicked(extraData)
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) = delegate.onZViewPagerSnippetType1ItemClicked(data)
    override fun onTextSnippetType5Clicked(clickAction: ActionItemData?) = delegate.onTextSnippetType5Clicked(clickAction)
    /**
     * Types 9 and 8 each forward to their own delegate method, and nullable data passes through as
     * null.
     */
    override fun onImageTextType9Click(dataType9: ImageTextSnippetDataType9?) = delegate.onImageTextType9Click(dataType9)
    override fun onImageTextType8Click(dataType8: ImageTextSnippetDataType8?) = delegate.onImageTextType8Click(dataType8)
    /**
     * The right button and the bottom button of image text type 55 share the same argument type
     * but have separate delegate methods. The bottom-button forward appears a few lines below.
     */
    override fun onImageTextSnippet55RightButtonClicked(rvData: ZV2ImageTextSnippetDataType55?) = delegate.onImageTextSnippet55RightButtonClicked(rvData)
    /**
     * One delegate method receives both a checkbox tap and a snippet tap, so this layer does not
     * tell them apart.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(rvData: V2ImageTextSnippetDataType72?) = delegate.onV2Type72CheckBoxOrSnippetClicked(rvData)
    override fun onZV2ImageTextSnippetType19Clicked(rvData: V2ImageTextSnippetDataType19?) = delegate.onZV2ImageTextSnippetType19Clicked(rvData)
    /**
     * Receives the clicked image's ActionItemData rather than the type 19 snippet data, unlike the
     * whole-snippet click on the line above.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(carouselGalleryItemActionData: ActionItemData?) = delegate.onZV2ImageTextSnippetType19ImageClicked(carouselGalleryItemActionData)
    /**
     * The stepper increase for type 27 is here, while its decrease is forwarded near the end of
     * the class. A change to one usually needs the matching change to the other.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(rvData: ZV2ImageTextSnippetDataType27?) = delegate.onZV2ImageTextSnippetType27StepperIncrease(rvData)
    /**
     * The focus flag is forwarded as is. Both gaining and losing focus reach the delegate through
     * this single method.
     */
    override fun onFocusChange(hasFocus: Boolean) = delegate.onFocusChange(hasFocus)
    override fun onImageTextSnippet55BottomButtonClicked(rvData: ZV2ImageTextSnippetDataType55?) = delegate.onImageTextSnippet55BottomButtonClicked(rvData)
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) = delegate.onTextSnippetType2Clicked(actionItemData)
    /**
     * Left button, right button and title of text button snippet type 6 each route to their own
     * delegate method with the same ActionItemData type. Only the method name keeps the three
     * apart.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(clickAction: ActionItemData?) = delegate.onZTextButtonSnippetType6LeftButtonClicked(clickAction)
    override fun onZTextButtonSnippetType6RightButtonClicked(clickAction: ActionItemData?) = delegate.onZTextButtonSnippetType6RightButtonClicked(clickAction)
    override fun onZTextButtonSnippetType6TitleClicked(clickAction: ActionItemData?) = delegate.onZTextButtonSnippetType6TitleClicked(clickAction)
    /**
     * Forwards the timer-finish action unchanged. Any follow-up work after the timer ends is the
     * delegate's.
     */
    override fun onTimerFinish(actionData: ActionItemData?) = delegate.onTimerFinish(actionData)
    override fun onTopRightButtonClicked(buttonData: ButtonData?) = delegate.onTopRightButtonClicked(buttonData)
    override fun onVideoSnippetType4Clicked(clickAction: ActionItemData?) = delegate.onVideoSnippetType4Clicked(clickAction)
    /**
     * As a block body, this override returns Unit and drops any value the delegate call produces,
     * unlike the expression-bodied forwards above.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(clickAction: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(clickAction)
    }

    /**
     * Same block-body form as the button click above; the snippet click and the button click go to
     * different delegate methods.
     */
    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    /**
     * The threshold action is forwarded as given. When the threshold is reached is decided by the
     * caller, not here.
     */
    override fun onVideoThresholdReached(clickAction: ActionItemData?) = delegate.onVideoThresholdReached(clickAction)
    /**
     * The tracking list may be null or empty and is passed without filtering. videoDuration is a
     * Long passed without unit conversion.
     */
    override fun trackVideoShowcaseClicked(videoTrackingData: List<TrackingData>?, videoDuration: Long) = delegate.trackVideoShowcaseClicked(videoTrackingData, videoDuration)
    /**
     * The second argument is a ZVideoShowcaseSnippetData whatever its parameter name suggests, and
     * it is forwarded in second position.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, zV2ResCardVideoData3: ZVideoShowcaseSnippetData?) = delegate.onVideoShowcaseButtonClicked(actionItemData, zV2ResCardVideoData3)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) = delegate.onHeaderSnippetType6BottomContainerButtonClicked(type)
    /**
     * The type 71 snippet click takes the snippet data, while the type 71 button click a few lines
     * down takes only an ActionItemData.
     */
    override fun onV2Type71SnippetClick(rvData: V2ImageTextSnippetDataType71?) = delegate.onV2Type71SnippetClick(rvData)
    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) = delegate.onResV2Type7BottomItemClicked(clickAction)
    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) = delegate.onHeaderSnippetType7BottomContainerButtonClicked(type)
    override fun onV2Type71ButtonClick(clickAction: ActionItemData?) = delegate.onV2Type71ButtonClick(clickAction)
    override fun onV2Type13ItemClicked(rvData: V2ImageTextSnippetDataType13?) = delegate.onV2Type13ItemClicked(rvData)
    override fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?) = delegate.onZV2ResType13RightButtonClicked(clickAction)
    /**
     * Takes no arguments, so the delegate learns only that the animation completed, not which page
     * it belonged to.
     */
    override fun onDetailPageAnimationCompleted() = delegate.onDetailPageAnimationCompleted()
    /**
     * Block-bodied forwards for the scratch card button and the whole-card click. The two go to
     * different delegate methods with the same argument type.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    /**
     * animateScroll is Boolean?, so null is forwarded untouched. This layer picks no default
     * between animated and instant scrolling.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, animateScroll: Boolean?) = delegate.updateCarousalGalleryCurrentItemId(itemId, animateScroll)
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    override fun onV2Type29ItemClicked(rvData: V2ImageTextSnippetDataType29?) = delegate.onV2Type29ItemClicked(rvData)
    /**
     * The click action comes first and the snippet data second, the reverse of some other
     * two-argument handlers in this class.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, rvData: ZV2ImageTextSnippetDataType27?) = delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, rvData)
    /**
     * The fully qualified listener type is the same ApiCallActionListener imported at the top, so
     * this signature matches the others that use the short name.
     */
    override fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, actionItemTouchInterface: com.zomato.ui.atomiclib.data.action.ApiCallActionListener?) = delegate.onTextSnippetType3RightIconClick(clickAction, actionItemTouchInterface)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) = delegate.onImageTextType23Click(data)
    /**
     * Block body returning Unit, so any delegate result for the type 22 click is dropped here.
     */
    override fun onImageTextType22Click(dataType22: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(dataType22)
    }

    override fun onV2Type72BottomButtonClicked(rvData: V2ImageTextSnippetDataType72?) = delegate.onV2Type72BottomButtonClicked(rvData)
    /**
     * Accordion types 3, 5 and 7 each have their own tap handler; type 5 and type 7 are further
     * down.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) = delegate.handleAccordionSnippetType3Tap(data)
    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) = delegate.onTextButtonSnippetType5Clicked(clickAction)
    /**
     * The increase and decrease for ZTextSnippetType7Data are split into two delegate methods, so
     * a single tap produces exactly one call.
     */
    override fun onType7SnippetStepperIncrease(rvData: ZTextSnippetType7Data?) = delegate.onType7SnippetStepperIncrease(rvData)
    override fun onType7SnippetStepperDecrease(rvData: ZTextSnippetType7Data?) = delegate.onType7SnippetStepperDecrease(rvData)
    /**
     * The argument is a MultilineTextSnippetDataType1 despite being named actionItemData, and it
     * is forwarded unchanged.
     */
    override fun onMultilineTextSnippet1Clicked(actionItemData: MultilineTextSnippetDataType1?) = delegate.onMultilineTextSnippet1Clicked(actionItemData)
    /**
     * Buttons 1 and 2 of multiline type 7 share an argument type. Only the delegate method name
     * separates them.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) = delegate.onMultilineTextSnippetType7Button1Click(data)
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) = delegate.onMultilineTextSnippetType7Button2Click(data)
    /**
     * Takes a ButtonData named clickAction plus the button text. Both are nullable and forwarded
     * in this order.
     */
    override fun onV2Type13RightButtonClicked(clickAction: ButtonData?, buttonText: String?) = delegate.onV2Type13RightButtonClicked(clickAction, buttonText)
    /**
     * TextSnippetType10Data is non-null here, so a Java caller passing null is stopped before the
     * delegate runs.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) = delegate.onTextSnippetType10Clicked(data)
    /**
     * Two overloads share this name. The first takes a nullable ImageTextSnippetDataType38, the
     * second a non-null ImageTextSnippetDataType36, and Kotlin picks one from the static argument
     * type.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) = delegate.onMenuItemDescriptionExpanded(data)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) = delegate.onMenuItemDescriptionExpanded(data)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) = delegate.onZTickerSnippetType2Click(data)
    /**
     * groupPosition is passed as given. For example, 2 reaches the delegate as 2, with no bounds
     * check against the menu group here.
     */
    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, groupPosition: Int, item: AddOnsCollapsibleData?) = delegate.onAddOnsVisible(menuGroup, groupPosition, item)
    /**
     * Unlike onAddOnsVisible above, there is no ZMenuGroup here, only the position and the
     * collapsible item.
     */
    override fun onAddOnsCollapsibleClicked(groupPosition: Int, item: AddOnsCollapsibleData?) = delegate.onAddOnsCollapsibleClicked(groupPosition, item)
    /**
     * The accordion data is non-null, unlike the nullable accordion type 3, 5 and 7 taps.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) = delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    /**
     * Decrement, failed increment and successful increment for type 36 are separate callbacks. A
     * failed increment reaches the delegate only through the middle one.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) = delegate.onType36ItemDecremented(data)
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) = delegate.onType36ItemIncrementFailed(data)
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) = delegate.onType36ItemIncremented(data)
    /**
     * Forwards both the click action and the tip pill data, either of which may be null.
     */
    override fun onRiderTipAmountClicked(clickAction: ActionItemData?, tipData: ZTipPillViewData?) = delegate.onRiderTipAmountClicked(clickAction, tipData)
    /**
     * Copy and share for ZShareSnippetDataType1 both take an argument named tipData. They differ
     * only in which delegate method they call.
     */
    override fun onCopyTapped(tipData: ZShareSnippetDataType1?) = delegate.onCopyTapped(tipData)
    override fun onShareButtonTapped(tipData: ZShareSnippetDataType1?) = delegate.onShareButtonTapped(tipData)
    /**
     * Type 38 has decrement, failed-increment and click callbacks here. Its description expansion
     * and favorite icon are forwarded elsewhere in the class.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) = delegate.onType38ItemDecremented(data)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) = delegate.onType38ItemIncrementFailed(data)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) = delegate.onType38ItemClicked(data)
    /**
     * The info click takes a non-null ImageTextSnippetDataType39, while the right-button and item
     * clicks next to it accept null.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) = delegate.onType39InfoClicked(data)
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, clickAction: ApiCallActionListener?) = delegate.onType39RightButtonClicked(data, clickAction)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) = delegate.onType39ItemClicked(data)
    /**
     * The tip text is a nullable String forwarded with the pill data, so an empty or missing
     * amount reaches the delegate unchanged.
     */
    override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, text: String?) = delegate.onTipsSnippetType1Click(tipData, text)
    /**
     * Accepts Any?, so no type check happens at this layer. Whatever object the caller passes,
     * including null, reaches the delegate.
     */
    override fun onType14ItemClicked(data: Any?) = delegate.onType14ItemClicked(data)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) = delegate.onType28ItemClicked(data)
    /**
     * Block-bodied forward, so the override returns Unit regardless of the delegate call's result.
     */
    override fun onImageTextType26ItemClicked(dataType26: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(dataType26)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) = delegate.onType29ItemClicked(data)
    /**
     * The click and the page-selected callbacks both pass an Int position first. For example,
     * selecting page 2 forwards 2 with the same ZViewPagerV2Data.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) = delegate.onBillBoardType1Clicked(position, data)
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) = delegate.onBillBoardType1PageSelected(position, data)
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) = delegate.onType27ItemClicked(data)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) = delegate.onImageTextType42Click(data)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) = delegate.onImageTextType41Click(data)
    /**
     * itemAdded tells the delegate whether the click added the item. The order clickTrackingData,
     * menuItem, itemAdded is kept as in the signature.
     */
    override fun onType36ItemClicked(
        clickTrackingData: ActionItemData?,
        menuItem: ImageTextSnippetDataType36?,
        itemAdded: Boolean
    ) = delegate.onType36ItemClicked(clickTrackingData,menuItem,itemAdded)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) = delegate.onImageTextType31Click(data)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) = delegate.onImageTextType35Click(data)

    /**
     * V2 types 1 and 2 have separate click forwards with their own data types.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) = delegate.onImageTextType1V2Click(data)
    /**
     * Takes no arguments; the head and tail radio buttons of interactive snippet type 1 are told
     * apart only by method name.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() = delegate.interactiveSnippetType1HeadRadioButtonClick()
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) = delegate.onImageTextType2V2Click(data)
    override fun onZV2ImageTextSnippetType22Clicked(rvData: ZV2ImageTextSnippetDataType22?) = delegate.onZV2ImageTextSnippetType22Clicked(rvData)
    override fun onMultilineType2SnippetClick(actionItemData: MultilineTextSnippetDataType2?) = delegate.onMultilineType2SnippetClick(actionItemData)
    /**
     * The bottom button and top container of type 47 take V2ImageTextSnippetDataType47. The res
     * card click below takes V2ImageTextSnippetDataType2, the card inside it.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippet: V2ImageTextSnippetDataType47?) = delegate.onZV2ImageTextSnippetType47BottomButtonClick(snippet)
    override fun onZV2ImageTextSnippetType47TopContainerClick(snippet: V2ImageTextSnippetDataType47?) = delegate.onZV2ImageTextSnippetType47TopContainerClick(snippet)
    override fun onZV2ImageTextSnippetType47ResCardClick(snippet: V2ImageTextSnippetDataType2?) = delegate.onZV2ImageTextSnippetType47ResCardClick(snippet)
    /**
     * Type 59 has four handlers: right button, whole snippet, right icon 1 and right icon 2. All
     * accept nullable data.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(rvData: V2ImageTextSnippetDataType59?) = delegate.onV2ImageTextSnippetDataType59RightButtonClicked(rvData)
    override fun onV2ImageTextSnippetDataType59Clicked(rvData: V2ImageTextSnippetDataType59?) = delegate.onV2ImageTextSnippetDataType59Clicked(rvData)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet: V2ImageTextSnippetDataType59?) = delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(snippet)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippet: V2ImageTextSnippetDataType59?) = delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(snippet)
    /**
     * position is Int?, so a click without a known position forwards null rather than a default
     * such as 0.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        baseTabSnippetItem: BaseTabSnippetItem?,
        position: Int?
    ) = delegate.onTabSnippetItemClicked(baseTabSnippetData, baseTabSnippetItem, position)
    /**
     * Unselection carries no position, only the tab snippet and the item.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        baseTabSnippetItem: BaseTabSnippetItem?
    ) = delegate.onTabSnippetItemUnSelected(baseTabSnippetData, baseTabSnippetItem)

    /**
     * The View is non-null here, so a Java caller cannot send a text click without a view.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) = delegate.onTextClicked(view, data)
    override fun onPlanWidgetSnippetType3Click(view: View, actionItemData: PlanWidgetSnippetDataType3?) = delegate.onPlanWidgetSnippetType3Click(view, actionItemData)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = delegate.onTextSnippetType3Click(data)
    /**
     * Type 78 increase and decrease are two separate forwards.
     */
    override fun onV2ImageTextSnippetType78StepperIncrease(rvData: V2ImageTextSnippetDataType78?) = delegate.onV2ImageTextSnippetType78StepperIncrease(rvData)
    override fun onV2ImageTextSnippetType78StepperDecrease(rvData: V2ImageTextSnippetDataType78?) = delegate.onV2ImageTextSnippetType78StepperDecrease(rvData)
    /**
     * The type 5 ticket snippet's bottom-container button and whole-snippet click both take only
     * an ActionItemData.
     */
    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) = delegate.onTicketSnippetType5BottomContainerButtonClicked(data)
    override fun onTicketSnippetType5Clicked(data: ActionItemData?) = delegate.onTicketSnippetType5Clicked(data)
    override fun onSingleImageClicked(clickAction: ActionItemData?) = delegate.onSingleImageClicked(clickAction)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) = delegate.onImageTextType21Click(data)
    /**
     * The type 79 handlers cover left and right buttons, increment failure, timer end and tick,
     * click, and stepper increment and decrement. They map one-to-one to delegate methods of the
     * same name.
     */
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79IncrementFail(data)
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) = delegate.handleButtonClickInteraction(actionItemData)
    /**
     * Takes no arguments, so the delegate is not told which type 79 snippet's timer ended. The
     * per-tick callback below does carry an id.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() = delegate.onV2ImageTextSnippetType79TimerEnd()
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    /**
     * millisUntilFinished is forwarded without rounding; for example, 4500 arrives as 4500 with
     * the display string passed alongside. id is non-null while timerStr may be null.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisUntilFinished: Long, timerStr: String?) = delegate.onV2ImageTextSnippetType79TimerTick(id, millisUntilFinished, timerStr)
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79Clicked(data)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) = delegate.onZV3ImageTextSnippetType10Clicked(data)
    override fun onZTagLayout5Clicked(clickAction: TagLayoutDataType5?) = delegate.onZTagLayout5Clicked(clickAction)
    override fun onV2ImageTextSnippetType82Click(rvData: V2ImageTextSnippetDataType82?) = delegate.onV2ImageTextSnippetType82Click(rvData)
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) = delegate.onV2ImageTextSnippetType82ButtonClick(data)
    /**
     * Block-bodied forward of the close-icon action and carousel data in that order.
     */
    override fun onCarouselCloseIconClicked(activityData: ActionItemData?, rvData: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(activityData,rvData)
    }

    /**
     * Type 69 stepper decrease, increase and item-viewed callbacks come before the type 70 ones.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(rvData: V2ImageTextSnippetDataType69?) = delegate.onV2ImageTextSnippetType69StepperDecrease(rvData)
    override fun onV2ImageTextSnippetType69StepperIncrease(rvData: V2ImageTextSnippetDataType69?) = delegate.onV2ImageTextSnippetType69StepperIncrease(rvData)
    override fun onV2ImageTextSnippetType69ItemViewed(rvData: V2ImageTextSnippetDataType69?) = delegate.onV2ImageTextSnippetType69ItemViewed(rvData)
    /**
     * Unlike the type 69 stepper, the type 70 increment returns the delegate's Boolean, so the
     * caller can tell whether the increment was accepted.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(rvData: ZV2ImageTextSnippetType70Data?): Boolean = delegate.onV2ImageTextSnippetType70StepperIncrementClicked(rvData)
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(rvData: ZV2ImageTextSnippetType70Data?) = delegate.onV2ImageTextSnippetType70StepperDecrementClicked(rvData)
    override fun onV2ImageTextSnippetType70ItemViewed(rvData: ZV2ImageTextSnippetType70Data?) = delegate.onV2ImageTextSnippetType70ItemViewed(rvData)
    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) = delegate.onV2ResCardType8StoryOpenClicked(clickAction)
    /**
     * The argument is a V2RestaurantCardDataType4 and is forwarded as is.
     */
    override fun onInfoRailType7BottomViewClick(orderRestaurant: V2RestaurantCardDataType4?) = delegate.onInfoRailType7BottomViewClick(orderRestaurant)
    /**
     * The type 20 and type 40 clicks pass a non-null View first and the nullable data second.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) = delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) = delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    /**
     * The copy-icon tap has no View argument, unlike the type 20 click above.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) = delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    /**
     * The type 58 button handler receives only ButtonData, while the snippet click takes the whole
     * type 58 data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) = delegate.v2ImageTextSnippetType58ButtonClick(data)
    override fun v2ImageTextSnippetType58Click(rvData: V2ImageTextSnippetDataType58?) = delegate.v2ImageTextSnippetType58Click(rvData)
    override fun onV2ImageTextSnippetType10StepperIncrement(rvData: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextSnippetType10StepperIncrement(rvData)
    override fun onZV3ImageTextSnippetType25Clicked(rvData: ZV3ImageTextSnippetDataType25?) = delegate.onZV3ImageTextSnippetType25Clicked(rvData)
    override fun onZV2ImageTextSnippetType18Clicked(rvData: V2ImageTextSnippetDataType18?) = delegate.onZV2ImageTextSnippetType18Clicked(rvData)
    override fun v2ImageTextSnippetType53SnippetClick(rvData: V2ImageTextSnippetDataType53?) = delegate.v2ImageTextSnippetType53SnippetClick(rvData)
    /**
     * A type 21 impression is forwarded as an impression; the click goes through
     * onImageTextType21Click.
     */
    override fun onImageTextType21Impression(rvData: ImageTextSnippetDataType21?) = delegate.onImageTextType21Impression(rvData)
    /**
     * No arguments; the delegate is told only that a carousel was touched.
     */
    override fun onCarouselTouch() = delegate.onCarouselTouch()
    override fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetType6Data?) = delegate.onV3ImageTextSnippetType6ButtonClicked(clickAction, data)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) = delegate.onCalculationItemClick(data)
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) = delegate.v2ImageTextSnippetType62ButtonClick(data)
    /**
     * The accordion type 8 title button, right button, expand/collapse toggle and bottom button
     * each have their own forward. The toggle carries a Boolean? state.
     */
    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) = delegate.onAccordion8TitleButtonClicked(clickAction)
    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) = delegate.onAccordion8RightButtonClicked(clickAction)
    /**
     * stateShow may be null and is forwarded as null. No expanded-or-collapsed state is assumed
     * here.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(stateShow: Boolean?) = delegate.onAccordion8ExpandCollapseButtonClicked(stateShow)
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) = delegate.onAccordion8BottomButtonClicked(actionItemData)
    /**
     * buttonActionData is non-null, so this bottom-right button cannot be forwarded without an
     * action.
     */
    override fun onBottomRightButtonClicked(buttonActionData: ActionItemData) = delegate.onBottomRightButtonClicked(buttonActionData)
    /**
     * Viewed and clicked events for the horizontal list action are separate delegate methods with
     * the same argument type.
     */
    override fun onHorizontalListActionViewed(rvData: ZHorizontalListActionData?) = delegate.onHorizontalListActionViewed(rvData)
    override fun onHorizontalListActionClicked(rvData: ZHorizontalListActionData?) = delegate.onHorizontalListActionClicked(rvData)
    /**
     * isMuted comes before videoPlaybackPosition, the reverse of the order used by trackPause and
     * trackPlay below.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, videoPlaybackPosition: Long) = delegate.trackSoundToggle(data, isMuted, videoPlaybackPosition)
    /**
     * Only the video data is forwarded; no error details reach the delegate through this path.
     */
    override fun trackError(data: BaseVideoData) = delegate.trackError(data)
    /**
     * videoLength and videoPlaybackPosition are both Long, so swapping them would compile
     * silently. Keep the order (videoData, videoLength, videoPlaybackPosition, isMuted,
     * detailPageOpen) matched to the delegate.
     */
    override fun trackPause(videoData: BaseVideoData, videoLength: Long, videoPlaybackPosition: Long, isMuted: Boolean, detailPageOpen: Boolean) = delegate.trackPause(videoData, videoLength, videoPlaybackPosition, isMuted, detailPageOpen)
    override fun trackPlay(videoData: BaseVideoData, videoLength: Long, videoPlaybackPosition: Long, isMuted: Boolean, detailPageOpen: Boolean) = delegate.trackPlay(videoData, videoLength, videoPlaybackPosition, isMuted, detailPageOpen)
    /**
     * duration is a nullable Double, forwarded without rounding or a default.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) = delegate.trackAudioSaved(trackingData, duration)
    /**
     * Clicking the audio pill passes LocationAudioData, while cancelling it passes only an
     * ActionItemData.
     */
    override fun onAudioPillClick(data: LocationAudioData?) = delegate.onAudioPillClick(data)
    override fun onAudioPillCancelled(clickAction: ActionItemData?) = delegate.onAudioPillCancelled(clickAction)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) = delegate.handleAccordionSnippetType5Tap(data)
    /**
     * ratedValue is forwarded without a range check. A value of 0 or 6 would reach the delegate
     * just like 4.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, ratedValue: Int) = delegate.onTextSnippetType9RatingChanged(data, ratedValue)
    /**
     * isMax on the click and isIncrement on the button are different flags with the same type.
     * Each is forwarded only through its own method.
     */
    override fun onV2ImageTextSnippetType23Clicked(rvData: V2ImageTextSnippetDataType23?, isMax: Boolean) = delegate.onV2ImageTextSnippetType23Clicked(rvData, isMax)
    override fun onV2ImageTextSnippetType23ButtonClicked(rvData: V2ImageTextSnippetDataType23?, isIncrement: Boolean) = delegate.onV2ImageTextSnippetType23ButtonClicked(rvData, isIncrement)
    /**
     * Decrement and failed increment for type 23 are separate from the button click above.
     */
    override fun onV2ImageTextSnippetType23Decremented(rvData: V2ImageTextSnippetDataType23?) = delegate.onV2ImageTextSnippetType23Decremented(rvData)
    override fun onV2ImageTextSnippetType23IncrementFailed(rvData: V2ImageTextSnippetDataType23?) = delegate.onV2ImageTextSnippetType23IncrementFailed(rvData)
    /**
     * The type 33 click, cross button, top-right button and impression all take non-null data, so
     * Java callers cannot send null through them.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Clicked(data)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33CrossButtonClicked(data)
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Impression(data)
    /**
     * Type 40 items use this click forward; the separate V2 type 40 click takes a View as well.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) = delegate.onType40ItemClicked(data)
    override fun handleV2ImageTextSnippetType77Interaction(rvData: V2ImageTextSnippetDataType77?) = delegate.handleV2ImageTextSnippetType77Interaction(rvData)
    /**
     * Type 18 has a click, an impression and an overlay-image click. Each forwards the same
     * ImageTextSnippetDataType18.
     */
    override fun onImageTextType18Click(dataType18: ImageTextSnippetDataType18?) = delegate.onImageTextType18Click(dataType18)
    override fun onImageTextType18Impression(dataType18: ImageTextSnippetDataType18?) = delegate.onImageTextType18Impression(dataType18)
    override fun onImageTextType18OverlayImageClick(dataType18: ImageTextSnippetDataType18?) = delegate.onImageTextType18OverlayImageClick(dataType18)
    /**
     * The page position is passed as given, for example 0 for the first page, with no bounds check
     * against the data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) = delegate.onV2ImageTextSnippetType67PageSelected(position, data)
    override fun onV3ImageTextSnippetType35Clicked(rvData: V3ImageTextSnippetDataType35?) = delegate.onV3ImageTextSnippetType35Clicked(rvData)
    /**
     * The increase and decrease for ZV3ImageTextSnippetDataType32 are separate forwards; the type
     * 32 click elsewhere takes only an ActionItemData.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(rvData: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperIncrease(rvData)
    override fun onV3ImageTextSnippetType32StepperDecrease(rvData: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperDecrease(rvData)
    override fun onMultiImageClicked(clickAction: ActionItemData?) = delegate.onMultiImageClicked(clickAction)
    /**
     * Tips snippet types 1 and 2 each have their own keyboard toggle. The type 2 toggle is a few
     * lines below.
     */
    override fun onTipsSnippetType1ToggleKeyboard(showingKeyboard: Boolean) = delegate.onTipsSnippetType1ToggleKeyboard(showingKeyboard)
    /**
     * The checkbox state is the first argument and the action the second.
     */
    override fun onTipsSnippetType1CheckBoxClick(tipsCheckEnabled: Boolean, clickAction: ActionItemData?) = delegate.onTipsSnippetType1CheckBoxClick(tipsCheckEnabled, clickAction)
    /**
     * Type 2 tip clicks forward the tip text with the pill data, like the type 1 click earlier.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, text: String?) = delegate.onTipsSnippetType2TipClicked(data, text)
    override fun onTipsSnippetType1ApplyClicked(tipsData: ZTipPillViewData?) = delegate.onTipsSnippetType1ApplyClicked(tipsData)
    override fun onTipsSnippetType2ApplyClicked(tipsData: ZTipPillViewData?) = delegate.onTipsSnippetType2ApplyClicked(tipsData)
    /**
     * The reset forward passes the reset button's ButtonData, not the tip data.
     */
    override fun onTipsSnippetType1ResetClick(resetButton: ButtonData?) = delegate.onTipsSnippetType1ResetClick(resetButton)
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) = delegate.onImageTextSnippetDataType32Clicked(data)
    override fun onTipsSnippetType2ToggleKeyboard(showingKeyboard: Boolean) = delegate.onTipsSnippetType2ToggleKeyboard(showingKeyboard)
    /**
     * The selected flag is forwarded with the icon data, so both selecting and deselecting go
     * through this one method.
     */
    override fun trackRightIconClick(iconData: IconData?, selected: Boolean) = delegate.trackRightIconClick(iconData, selected)
    /**
     * The animation-played, button-state, animation-end, fallback, tail radio and pause-state
     * updates for interactive snippet type 1 are separate forwards, and this class keeps none of
     * that state itself.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean) = delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed)
    override fun interactiveSnippetType1UpdateButtonState(state: String?) = delegate.interactiveSnippetType1UpdateButtonState(state)
    /**
     * The explicit Unit return type matches the declared result; the delegate's value becomes this
     * method's result.
     */
    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?): Unit = delegate.interactiveSnippetType1AnimationEnd(clickAction)
    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) = delegate.interactiveSnippetType1UpdateFallback(isFallback)
    override fun interactiveSnippetType1TailRadioButtonClick() = delegate.interactiveSnippetType1TailRadioButtonClick()
    /**
     * Both the snippet id and the video URL may be null and are forwarded as given.
     */
    override fun onVideoCompleted(snippetId: String?, videoUrl: String?) = delegate.onVideoCompleted(snippetId, videoUrl)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) = delegate.onImageTextType30Click(data)
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) = delegate.onZV3ImageTextSnippetType33Click(actionItemData)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType33TopRightIconClick(clickAction)
    override fun onZV3ImageTextSnippetType33ButtonClick(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType33ButtonClick(clickAction)
    override fun interactiveSnippetType1UpdatePauseState(pauseState: Boolean) = delegate.interactiveSnippetType1UpdatePauseState(pauseState)
    /**
     * The button handler takes the action first and the data second, and so does the click handler
     * below.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(buttonData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) = delegate.onV2ImageTextSnippetType65ButtonClicked(buttonData, data)
    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, rvData: ZV2ImageTextSnippetType65Data?) = delegate.onV2ImageTextSnippetType65Clicked(clickAction, rvData)
    override fun onImageTextType43Click(clickAction: ActionItemData?) = delegate.onImageTextType43Click(clickAction)
    /**
     * Type 15 V2 has bottom, right and general action clicks, each with the same data type but its
     * own delegate method.
     */
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2BottomActionClick(data)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2RightActionClick(data)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2ActionClick(data)
    override fun onType29ButtonClicked(clickAction: ActionItemData?) = delegate.onType29ButtonClicked(clickAction)
    /**
     * The argument is DeliveryInstructionsV2Data despite its parameter name, and it is forwarded
     * unchanged.
     */
    override fun setExpandCollapseState(v2RestaurantCardData: DeliveryInstructionsV2Data?) = delegate.setExpandCollapseState(v2RestaurantCardData)
    override fun trackAudioDeleted(trackingData: TrackingData?) = delegate.trackAudioDeleted(trackingData)
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) = delegate.onV2ImageTextSnippetType46Clicked(data)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) = delegate.onZV2ImageTextSnippetType45Clicked(data)
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) = delegate.onV2ImageTextSnippetType38ItemClicked(data)
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) = delegate.onV3ImageTextSnippetType16ButtonClick(data)
    override fun onImageTextType6V2Click(rvData: ZV2ImageTextSnippetDataType6?) = delegate.onImageTextType6V2Click(rvData)
    override fun onImageTextType7V2Click(rvData: ZV2ImageTextSnippetDataType7?) = delegate.onImageTextType7V2Click(rvData)
    override fun onV2ImageTextSnippetType63Clicked(rvData: V2ImageTextSnippetType63Data?) = delegate.onV2ImageTextSnippetType63Clicked(rvData)
    /**
     * clickAction and secondaryClickAction are both ActionItemData?, so swapping them would
     * compile silently. The order data, clickAction, secondaryClickAction must match the delegate.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?) = delegate.onRestaurantClick(data, clickAction, secondaryClickAction)
    override fun onSnippetClicked(dataType24: ImageTextSnippetDataType24?) = delegate.onSnippetClicked(dataType24)
    /**
     * The View and the nullable switch data are forwarded together.
     */
    override fun onSwitchClicked(view: View, switchData: ActionSnippetType4Data?) = delegate.onSwitchClicked(view, switchData)
    override fun onImageTextType17Click(dataType17: ImageTextSnippetDataType17?) = delegate.onImageTextType17Click(dataType17)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) = delegate.onImageTextSnippetType11Click(data)
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) = delegate.onImageTextType16Click(dataType16)
    /**
     * The non-null overload for ImageTextSnippetDataType12; it completes the set of three
     * onSnippetClicked overloads.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) = delegate.onSnippetClicked(data)
    /**
     * The right button passes ButtonData and an optional listener. The whole-snippet click below
     * passes the type 60 data instead.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(rvData: ButtonData?, clickAction: ApiCallActionListener?) = delegate.onV2ImageTextSnippetType60RightButtonClicked(rvData, clickAction)
    override fun onV2ImageTextSnippetType60Clicked(rvData: V2ImageTextSnippetType60Data?) = delegate.onV2ImageTextSnippetType60Clicked(rvData)
    /**
     * The focus-clear flag is forwarded as is; true and false both reach the delegate.
     */
    override fun onFormFieldType2FocusClear(focusClear: Boolean) = delegate.onFormFieldType2FocusClear(focusClear)
    override fun onMultilineTextSnippetType9ButtonClicked(rvData: ButtonData?) = delegate.onMultilineTextSnippetType9ButtonClicked(rvData)

    /**
     * From here on most forwards use block bodies, which return Unit and drop any value from the
     * delegate call.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(data)
    }

    /**
     * rating is an Int forwarded as given, for example 4, after the snippet data and the action.
     */
    override fun onOrderHistoryType2RatingChanged(
        orderHistoryType2Data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(orderHistoryType2Data, actionItemData, rating)
    }

    /**
     * The checkbox action is forwarded whether it is null or not.
     */
    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        delegate.onCheckboxStateChanged(clickAction)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onImageTextType6Click(dataType6: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(dataType6)
    }

    override fun onTextSnippetType15Clicked(clickAction: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(clickAction)
    }

    /**
     * tabId is non-null and feature may be null. The trailing comma after feature does not change
     * the signature.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        feature: String?,
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, feature)
    }

    /**
     * The button action and tabId are non-null and feature is nullable. Keep the order data,
     * tabId, feature.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        feature: String?,
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, feature)
    }

    /**
     * The checked position is forwarded without a bounds check; for example, 1 reaches the
     * delegate as 1.
     */
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int
    ) {
        delegate.onZRadioButtonChecked(data, position)
    }

    /**
     * Unlike onZRadioButtonChecked, this passes an optional action instead of a position.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        delegate.onRadioButtonClicked(data, clickAction)
    }

    /**
     * One of three onMaxQuantityAdded overloads, for ZV2ImageTextSnippetType70Data,
     * ZV3ImageTextSnippetDataType12 and V2ImageTextSnippetDataType69. The static argument type
     * picks the overload.
     */
    override fun onMaxQuantityAdded(rvData: ZV2ImageTextSnippetType70Data?) {
        delegate.onMaxQuantityAdded(rvData)
    }

    /**
     * The click action comes first and the ViewPagerSnippetType6Data second.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        snippetType6Data: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, snippetType6Data)
    }

    /**
     * The right button of the header type 9 bottom container passes ButtonData, while the
     * container click below passes the header data.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(
        type: ButtonData?,
    ) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(
        type: HeaderSnippetDataType9?,
    ) {
        delegate.onHeaderSnippetType9BottomContainerClicked(type)
    }

    /**
     * The scrolled position is forwarded unchanged, with no check against the tab count here.
     */
    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }

    /**
     * The ZV3ImageTextSnippetDataType12 overload of onMaxQuantityAdded.
     */
    override fun onMaxQuantityAdded(rvData: ZV3ImageTextSnippetDataType12?) {
        delegate.onMaxQuantityAdded(rvData)
    }

    /**
     * An item click passes the gallery item, while the action button click below passes the action
     * and the enclosing carousel data.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        buttonClickAction: ActionItemData?,
        carouselData: UniversalRvData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(buttonClickAction, carouselData)
    }

    /**
     * Empty body: a change in the player's error state stops here and does not reach the delegate.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Type 37 has right button, toggle, bottom button, timer end and click handlers in this class.
     * All of them forward.
     */
    override fun onSnippetType37RightButtonClicked(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippetType37RightButtonClicked(actionData, data)
    }

    /**
     * The callback is handed to the delegate untouched and is not invoked in this class, so any
     * result reported back comes from the delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    /**
     * Only the snippet data is forwarded; no action data travels with this bottom button click.
     */
    override fun onSnippet37BottomButtonClicked(
        data: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    /**
     * The timer end passes an ActionItemData rather than the type 37 snippet data.
     */
    override fun onSnippetType37TimerEnd(
        data: ActionItemData?
    ) {
        delegate.onSnippetType37TimerEnd(data)
    }

    /**
     * The animation-finished event passes the progress data, while the right button passes only
     * ButtonData.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * The favorite icon on type 38 is forwarded separately from the type 38 item click.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(data)
    }

    /**
     * The type 32 snippet click, bottom button and bottom-right button are three separate forwards
     * with the same argument type.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    /**
     * The timeline container button forwards only its ButtonData.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(data)
    }

    /**
     * The second image click for V2 type 32 takes a non-null argument, like the other V2 type 32
     * handlers.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    /**
     * The sub-item button forwards only its action.
     */
    override fun onSubItemButtonClicked(data: ActionItemData?) {
        delegate.onSubItemButtonClicked(data)
    }
    /**
     * The suffix button passes TextData, which may be null.
     */
    override fun onSuffixButtonClicked(textData: TextData?) {
        delegate.onSuffixButtonClicked(textData)
    }

    /**
     * The action button for V2 type 32 is forwarded separately from its image 2 click above.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    /**
     * Empty body: video size changes are dropped here and not passed on.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    /**
     * Empty: loading-state changes from the player stop at this method. The older onLoadingChanged
     * further down is also empty.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * extraData is non-null and comes before the nullable snippet data.
     */
    override fun onSnippetType37Clicked(extraData: ActionItemData, data: ImageTextSnippetDataType37?) {
        delegate.onSnippetType37Clicked(extraData, data)
    }

    /**
     * Accordion type 7 has its own tap forward, matching those for types 3 and 5.
     */
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(data)
    }

    /**
     * Empty: play and pause transitions reported this way are dropped. Video play tracking reaches
     * the delegate only through trackPlay and trackPause.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Empty bodies follow for repeat mode, shuffle mode, metadata and playlist metadata changes.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * Empty: bundled player events are ignored, so handling an event here does not depend on the
     * individual callbacks being called.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * Empty: a playWhenReady change with its reason code is dropped.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * Empty: media item transitions and the first rendered frame are dropped.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onRenderedFirstFrame() {}

    /**
     * Empty: the Tracks-based track change is ignored. The older two-argument onTracksChanged near
     * the end has no override keyword.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * Empty: changes to the maximum seek-to-previous position are dropped.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    /**
     * Empty: player errors are not forwarded. Error reporting reaches the delegate only through
     * trackError and onErrorButtonClicked.
     */
    override fun onPlayerError(error: PlaybackException) {}

    /**
     * The view is wrapped in a WeakReference and passed without dereferencing it, so this method
     * does not keep the view alive.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        delegate.onType39ViewImpression(view, data)
    }

    /**
     * The carousel auto-scroll toggle forwards its action data as is.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(data)
    }

    /**
     * The type 3 info rail click forwards the action data and the tracking interaction together.
     */
    override fun onInfoRailType3Clicked(activityData: ActionItemData?, trackingData: AtomicTrackingInteraction?) {
        delegate.onInfoRailType3Clicked(activityData, trackingData)
    }

    /**
     * The position is an Int and type a nullable String. Both are forwarded unchanged in that
     * order.
     */
    override fun updateCurrentSwitcherPosition(position: Int, type: String?) {
        delegate.updateCurrentSwitcherPosition(position, type)
    }

    /**
     * The text snippet type 13 click forwards the whole snippet data.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    /**
     * The action is non-null here, unlike the nullable action on the timeline type 1 right icon
     * below.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData) {
        delegate.onTimelineFooterRightIconClicked(data)
    }

    /**
     * The parameter string is forwarded as given, including null; it is not parsed here.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        delegate.onInstructionParamsUpdated(params)
    }

    /**
     * The type 30 button forwards an ActionItemData, while the type 30 snippet click near the end
     * forwards ZV2ImageTextSnippetDataType30.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    /**
     * isEnabled and maxLines are forwarded as given, after the action and the timeline data.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, type: TimelineDataType1?, isEnabled: Boolean, maxLines: String?) {
        delegate.onTimelineType1RightIconClicked(data, type, isEnabled, maxLines)
    }

    /**
     * Empty bodies follow for skip-silence, audio attributes, device info, device volume and cue
     * changes.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    /**
     * Empty: volume and mute changes on the device are dropped here.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * Empty: subtitle cues are ignored.
     */
    override fun onCues(cues: List<Cue>) {
    }

    /**
     * The action is non-null, so a right-text tap with no action is rejected at entry.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        delegate.onRightTextTapped(actionItemData)
    }

    /**
     * showTooltip and showToolTip differ only in one capital letter and take different arguments.
     * They map to different delegate methods.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        delegate.showTooltip(tooltipData, position)
    }

    /**
     * path and item may be null, while the ToolTip itself is non-null.
     */
    override fun showToolTip(
        path: String?,
        item: View?,
        toolTip: ToolTip
    ) {
        delegate.showToolTip(path, item, toolTip)
    }

    /**
     * Ticket type 2's two bottom buttons pass different data: the first passes the snippet data,
     * the second only an ActionItemData.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    /**
     * The left vote button takes a non-null action, while the right one takes the whole
     * ToggleVoteSnippetData.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Action items 1 and 2 share an argument type and differ only in which delegate method they
     * call.
     */
    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem2Clicked(actionItemData)
    }

    /**
     * The right button, left image, bottom button and whole-snippet click of crystal snippet type
     * 1 all take a non-null CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onRightButtonClicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }

    /**
     * The CrystalSnippetDataType1 overload of onBottomButtonClicked. Other overloads for V2 type
     * 10, delivery instructions and section headers appear near the end.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    /**
     * rating is forwarded as given; for example, 3 reaches the delegate as 3 with the action and
     * snippet data.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(data, snippetData, rating)
    }

    /**
     * The same as the rating view click except that the first argument is
     * PostOrderReviewActionData rather than ActionItemData.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(data, snippetData, rating)
    }

    /**
     * tabId and selectedItemId are both String?, so swapping them would compile silently. Keep
     * them in this order.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String?,
        selectedItemId: String?
    ) {
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, selectedItemId)
    }

    /**
     * Item selection carries no action data, unlike the button tap above.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, selectedItemId: String?) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, selectedItemId)
    }

    /**
     * The one player-related callback here that is forwarded. Its six arguments, including the
     * ExoPlayer and MediaSource, reach the delegate, while the one-argument onPlaybackStateChanged
     * further down is empty.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) = delegate.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)

    /**
     * The collision check takes nullable crystal offer data and returns whatever the delegate
     * returns.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) = delegate.checkCrystalOfferCollisions(data)
    /**
     * The deeplink string is forwarded without parsing or a null check.
     */
    override fun fireDeeplink(deeplink: String?) = delegate.fireDeeplink(deeplink)
    /**
     * isSelected goes with the non-null action, so the delegate sees both selecting and
     * deselecting.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) = delegate.onActionItemClicked(actionItemData, isSelected)
    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) = delegate.onActionSnippetType3ButtonClick(clickAction)
    override fun onApplyPromoClicked(promoData: PromoDataInterface?) = delegate.onApplyPromoClicked(promoData)
    /**
     * Empty bodies for audio session id and available-command changes.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onBGActionButtonClicked(clickAction: ActionItemData?) = delegate.onBGActionButtonClicked(clickAction)
    /**
     * Overloads of onBottomButtonClicked follow for V2 type 10, delivery instructions with text
     * and a required listener, and section header data.
     */
    override fun onBottomButtonClicked(rvData: V2ImageTextSnippetDataType10?) = delegate.onBottomButtonClicked(rvData)
    /**
     * apiCallActionListener is non-null here, while data and text may be null.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, apiCallActionListener: ApiCallActionListener) = delegate.onBottomButtonClicked(data, text, apiCallActionListener)
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) = delegate.onBottomButtonClicked(data)
    /**
     * Two onButtonClicked overloads: one passes the action alone, the other adds timer snippet
     * data.
     */
    override fun onButtonClicked(clickAction: ActionItemData?) = delegate.onButtonClicked(clickAction)
    override fun onButtonClicked(clickAction: ActionItemData?, data: TimerSnippetDataType2?) = delegate.onButtonClicked(clickAction, data)
    /**
     * The position of the button whose shimmer played is forwarded as an Int without a check.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) = delegate.onButtonShimmerAnimationPlayed(position)
    /**
     * Forwards the click action, carousel data and tracking interaction in that order.
     */
    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, rvData: ZCarouselGalleryRvData?, trackingData: AtomicTrackingInteraction?) = delegate.onCarouselBottomRightTagClicked(clickAction, rvData, trackingData)
    override fun onCarouselGalleryViewed(rvData: ZCarouselGalleryRvData?) = delegate.onCarouselGalleryViewed(rvData)
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) = delegate.onCheckboxClick(data)
    /**
     * Forwards four nullable arguments: instructions data, checkbox data, text and listener.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, apiCallActionListener: ApiCallActionListener?) = delegate.onCheckboxInstructionPillClicked(data, checkBoxData, text, apiCallActionListener)
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) = delegate.onCounterSnippetType1ButtonClicked(buttonData)
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) = delegate.onCrystalOfferSnippetButtonTapped(data, clickAction)
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) = delegate.onCrystalOfferSnippetToggleStates(data)
    override fun onEditButtonClick(clickAction: ActionItemData?) = delegate.onEditButtonClick(clickAction)
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) = delegate.onExpandCollapseTriggered(data)
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) = delegate.onExpandableTextClicked(data)
    override fun onFooterType3Clicked(clickAction: ActionItemData?) = delegate.onFooterType3Clicked(clickAction)
    /**
     * The input text is a CharSequence? passed as is, without trimming or conversion to String.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) = delegate.onFormActionButtonClicked(data, inputFieldText, view)
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, clickAction: ActionItemData?) = delegate.onFormFieldType2SnippetInteracted(data, clickAction)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) = delegate.onFormSnippetEditTextHasFocus(data)
    /**
     * Both the video data and the PlaybackInfo are non-null, so a full-screen request needs both.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = delegate.onFullScreenClicked(data, playbackInfo)
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) = delegate.onGiftCardsTransactionClicked(data)
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) = delegate.onHeaderType2Clicked(data)
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) = delegate.onHeaderType2RightButtonClicked(data)
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) = delegate.onHeaderType3Clicked(data)
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) = delegate.onHeaderType4Clicked(data)
    /**
     * The rail data is non-null and the view optional.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) = delegate.onHorizontalRailImpression(horizontalRvData, view)
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) = delegate.onImageTextSnippetDataType33Clicked(data)
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) = delegate.onImageTextSnippetDataType34BottomContainerClicked(data)
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) = delegate.onImageTextSnippetDataType34Clicked(data)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) = delegate.onImageTextType10BottomButtonClick(data)
    override fun onImageTextType14V2Impression(rvData: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2Impression(rvData)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) = delegate.onImageTextType1Click(data)
    override fun onImageTextType22Impression(dataType22: ImageTextSnippetDataType22?) = delegate.onImageTextType22Impression(dataType22)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) = delegate.onImageTextType25Click(data)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) = delegate.onImageTextType2Click(data)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) = delegate.onImageTextType3Click(data)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) = delegate.onImageTextType3V2Click(data)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) = delegate.onImageTextType4Click(data)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) = delegate.onImageTextType5Click(data)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) = delegate.onImageTextType7Click(data)
    override fun onImageTextType7V10ActionClick(rvData: V2ImageTextSnippetDataType10?) = delegate.onImageTextType7V10ActionClick(rvData)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) = delegate.onImageTextType9V2Click(data)
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) = delegate.onInfoRailType10TabChanged(data)
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) = delegate.onInfoRailType4Clicked(actionItemData)
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, text: String?) = delegate.onInfoRailType8ButtonClick(buttonData, text)
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) = delegate.onInfoRailType9ButtonClick(buttonData)
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) = delegate.onInfoType7ButtonClicked(buttonData)
    /**
     * The ZMultiScrollViewRvDataItem overload of onItemClicked. The next line adds the nullable
     * V3ImageTextSnippetDataType2 overload.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) = delegate.onItemClicked(item)
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) = delegate.onItemClicked(data)
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, rvData: UniversalRvData?) = delegate.onKnowMoreClicked(promoData, rvData)

    /**
     * Empty, and marked deprecated to match the deprecated player callback it overrides. Loading
     * changes are dropped through both this and onIsLoadingChanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * The V2ImageTextSnippetDataType69 overload of onMaxQuantityAdded, written as an expression
     * body unlike the other two.
     */
    override fun onMaxQuantityAdded(rvData: V2ImageTextSnippetDataType69?) = delegate.onMaxQuantityAdded(rvData)
    override fun onMultilineButtonClicked(clickAction: ActionItemData?, data: MultilineTextSnippetDataType1?) = delegate.onMultilineButtonClicked(clickAction, data)
    /**
     * Empty: playback parameter changes are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    /**
     * Empty: this single-Int overload drops the state change. The six-argument overload above is
     * the one that forwards.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}
    /**
     * Empty: playback suppression reasons are ignored.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Deprecated and empty, like the other older player callbacks in this class.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * Both the deprecated one-argument and the newer three-argument position discontinuity
     * callbacks have empty bodies.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
    /**
     * position and previousPosition are both Int, so swapping them would compile silently. For
     * example, moving from 0 to 2 must reach the delegate as (2, 0, data).
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) = delegate.onPositionSelected(position, previousPosition, data)
    /**
     * Three onPromoClicked overloads, for MenuPromoV2Data, V3 and V4, each forwarding to the
     * delegate overload with the same type.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) = delegate.onPromoClicked(orderPromo)
    override fun onPromoClicked(orderPromo: MenuPromoV3Data) = delegate.onPromoClicked(orderPromo)
    override fun onPromoClicked(orderPromo: MenuPromoV4Data) = delegate.onPromoClicked(orderPromo)
    override fun onPromoCodeTapped(promoData: PromoDataInterface?) = delegate.onPromoCodeTapped(promoData)
    /**
     * The three onPromoViewed overloads mirror the click overloads above, one per promo data
     * version.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV2Data) = delegate.onPromoViewed(orderPromo)
    override fun onPromoViewed(orderPromo: MenuPromoV3Data) = delegate.onPromoViewed(orderPromo)
    override fun onPromoViewed(orderPromo: MenuPromoV4Data) = delegate.onPromoViewed(orderPromo)
    /**
     * This class holds no state of its own to clear, so clearing is entirely up to the delegate.
     */
    override fun onProviderCleared() = delegate.onProviderCleared()
    /**
     * No arguments; the delegate is not told what is being retried.
     */
    override fun onRetryClicked() = delegate.onRetryClicked()
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) = delegate.onRightActionClicked(data)
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) = delegate.onRightIconClicked(data)
    override fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: ZSavingSnippetDataType1?) = delegate.onSavingsSnippetBottomContainerClicked(clickAction, data)
    /**
     * Empty: seek-back and seek-forward increment changes are ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    /**
     * Deprecated and empty, like the other older player callbacks.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    /**
     * A dismissal of a type 24 snippet goes to a different delegate method from its click.
     */
    override fun onSnippetDismissed(dataType24: ImageTextSnippetDataType24?) = delegate.onSnippetDismissed(dataType24)
    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) = delegate.onSnippetHeaderClicked(clickAction)
    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?) = delegate.onSnippetType48Clicked(clickAction, data)
    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) = delegate.onStaggeredRvSnippetType1itemClicked(clickAction)
    /**
     * Empty: surface width and height changes are dropped.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) = delegate.onTagLayoutType1Clicked(data)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) = delegate.onTagLayoutType2Clicked(data)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) = delegate.onTagLayoutType3ActionClicked(data)
    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) = delegate.onTextButtonType3ButtonClicked(clickAction)
    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) = delegate.onTextButtonType3Clicked(clickAction)
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) = delegate.onTextSnippetType15RightButtonClicked(data)
    override fun onTextSnippetType15TitleButtonClicked(clickAction: ActionItemData?) = delegate.onTextSnippetType15TitleButtonClicked(clickAction)
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) = delegate.onTicketSnippetType3Click(data)
    /**
     * Empty: timeline changes and their reason are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    /**
     * isSelected is Boolean?, so null reaches the delegate rather than being treated as false.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?) = delegate.onTipRiderButtonClicked(isSelected)
    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?) = delegate.onTipsSnippetType1CustomTipClick(clickAction)
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) = delegate.onToggleInteracted(data, sourceId)
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) = delegate.onTooltipSnippetType1Clicked(data)
    /**
     * The id and icon data may be null, but the anchor View is required.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) = delegate.onTopRightCircularIconClicked(id, anchorView, iconData)
    /**
     * Empty: track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    /**
     * The tab data is required and the empty-state data optional.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) = delegate.onTransactionTabSelected(tabData, emptyStateData)
    /**
     * The trivia timer click is forwarded to the shared gamification delegate like the other
     * snippets; nothing specific to trivia results happens here.
     */
    override fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?) = delegate.onTriviaTimerSnippetType1Clicked(data)
    override fun onV2ImageTextSnippet55Clicked(rvData: ZV2ImageTextSnippetDataType55?) = delegate.onV2ImageTextSnippet55Clicked(rvData)
    override fun onV2ImageTextSnippetType10TopButtonClicked(rvData: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextSnippetType10TopButtonClicked(rvData)
    override fun onV2ImageTextSnippetType16StepperIncrement(rvData: ZV2ImageTextSnippetDataType16?) = delegate.onV2ImageTextSnippetType16StepperIncrement(rvData)
    override fun onV2ImageTextSnippetType17ItemClicked(rvData: V2ImageTextSnippetDataType17?) = delegate.onV2ImageTextSnippetType17ItemClicked(rvData)
    override fun onV2ImageTextSnippetType30Clicked(rvData: ZV2ImageTextSnippetDataType30?) = delegate.onV2ImageTextSnippetType30Clicked(rvData)
    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) = delegate.onV2ImageTextSnippetType37RightButtonClicked(clickAction)
    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) = delegate.onV2ImageTextSnippetType37SnippetClicked(clickAction)
    override fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?) = delegate.onV2ImageTextSnippetType43Clicked(clickAction)
    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) = delegate.onV2ImageTextSnippetType67Clicked(clickAction)
    override fun onV2ImageTextSnippetType70Clicked(rvData: ZV2ImageTextSnippetType70Data?) = delegate.onV2ImageTextSnippetType70Clicked(rvData)
    override fun onV2ImageTextSnippetType76ButtonClicked(rvData: V2ImageTextSnippetType76Data?) = delegate.onV2ImageTextSnippetType76ButtonClicked(rvData)
    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) = delegate.onV2ResCardType8Clicked(clickAction)
    override fun onV3ImageTextSnippetType15Click(rvData: V3ImageTextSnippetDataType15?) = delegate.onV3ImageTextSnippetType15Click(rvData)
    /**
     * isMax is forwarded with the nullable type 21 data, as for the V2 type 23 click.
     */
    override fun onV3ImageTextSnippetType21Clicked(rvData: V3ImageTextSnippetDataType21?, isMax: Boolean) = delegate.onV3ImageTextSnippetType21Clicked(rvData, isMax)
    override fun onV3ImageTextSnippetType21Decremented(rvData: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21Decremented(rvData)
    override fun onV3ImageTextSnippetType21IncrementFailed(rvData: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21IncrementFailed(rvData)
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) = delegate.onV3ImageTextSnippetType22ButtonClick(buttonData)
    override fun onV3ImageTextSnippetType22Click(rvData: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22Click(rvData)
    override fun onV3ImageTextSnippetType22RightIconClick(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType22RightIconClick(clickAction)
    override fun onV3ImageTextSnippetType24Click(rvData: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24Click(rvData)
    override fun onV3ImageTextSnippetType24LeftButtonClick(rvData: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24LeftButtonClick(rvData)
    override fun onV3ImageTextSnippetType24RightButtonClick(rvData: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24RightButtonClick(rvData)
    override fun onV3ImageTextSnippetType28Click(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType28Click(clickAction)
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) = delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) = delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    /**
     * The item is non-null here, unlike the nullable data on the type 30 decrement and
     * failed-increment forwards.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isMax: Boolean) = delegate.onV3ImageTextSnippetType30Clicked(item, isMax)
    override fun onV3ImageTextSnippetType30Decremented(rvData: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30Decremented(rvData)
    override fun onV3ImageTextSnippetType30IncrementFailed(rvData: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30IncrementFailed(rvData)
    /**
     * isIncrement tells the delegate the stepper's direction; true and false both go through this
     * one method.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncrement: Boolean) = delegate.onV3ImageTextSnippetType30StepperClicked(item, isIncrement)
    override fun onV3ImageTextSnippetType31Clicked(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType31Clicked(clickAction)
    override fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType32Click(clickAction)
    override fun onV3ImageTextSnippetType38Clicked(rvData: V3ImageTextSnippetDataType38?) = delegate.onV3ImageTextSnippetType38Clicked(rvData)
    /**
     * Empty: volume changes reported to this listener are dropped.
     */
    override fun onVolumeChanged(volume: Float) {}
    override fun onZInputType3TimerEnd(clickAction: ActionItemData?) = delegate.onZInputType3TimerEnd(clickAction)
    override fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) = delegate.onZSavingSnippetType2BottomButtonClicked(clickAction)
    override fun onZSavingSnippetType2RightButtonClicked(clickAction: ActionItemData?) = delegate.onZSavingSnippetType2RightButtonClicked(clickAction)
    /**
     * The decrease counterpart of the type 27 stepper increase forwarded near the top of the
     * class.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(rvData: ZV2ImageTextSnippetDataType27?) = delegate.onZV2ImageTextSnippetType27StepperDecrease(rvData)
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) = delegate.onZV2ImageTextSnippetType74Clicked(view, data)
    override fun onZV2RestaurantCardType10BottomButtonClicked(clickAction: ActionItemData?) = delegate.onZV2RestaurantCardType10BottomButtonClicked(clickAction)
    override fun onZV3ImageTextSnippetType12Clicked(rvData: ZV3ImageTextSnippetDataType12?) = delegate.onZV3ImageTextSnippetType12Clicked(rvData)
    /**
     * The crystal offer data may be null and is forwarded as such; positions are not touched here.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) = delegate.resetOfferPositionsOnCollapse(data)
    /**
     * Returns whatever the delegate resolves for the promo and action pair, without changing it.
     */
    override fun resolveClickAction(promoData: PromoDataInterface?, clickAction: ActionItemData?) = delegate.resolveClickAction(promoData, clickAction)
    /**
     * The title row data is nullable and forwarded unchanged.
     */
    override fun titleButtonClicked(item: TitleRvData?) = delegate.titleButtonClicked(item)
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) = delegate.v2ImageTextSnippetType68Clicked(t)
}
