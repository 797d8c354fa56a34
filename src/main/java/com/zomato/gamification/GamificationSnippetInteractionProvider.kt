/*
 * Passes the snippet interaction callbacks of a gamification screen to one
 * SnippetInteractionProvider, built from the host activity and an interaction-source string, and
 * also serves as an ExoPlayer player listener. Each override either calls the same-named method on
 * that delegate with its arguments in the same order and returns the delegate's result where there
 * is one, or has an empty body. Apart from the delegate and the communicator passed in, the class
 * keeps no state, so the order in which callbacks arrive matters only to the delegate. The
 * ExoPlayer listener callbacks and the trivia timer tap stop here and never reach the delegate.
 */
package com.zomato.gamification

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
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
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
 * activity and interactionSources are plain constructor parameters, not val or var, so this class
 * stores neither of them; they are used only to build the delegate. communicator is a public
 * read-only property that any holder of this provider can read. The class implements both
 * GamificationSnippetInteractionInterface and BaseSnippetInteractionProvider, so one instance can
 * be passed wherever either type is expected.
 */
class GamificationSnippetInteractionProvider(
    activity: FragmentActivity,
    interactionSources: String,
    val communicator: GamificationCommunicator
) : GamificationSnippetInteractionInterface, BaseSnippetInteractionProvider {
    
    /**
     * Created once during construction and never replaced, since it is a private val. Every
     * forwarding override below targets this one instance, so any state built up by earlier
     * callbacks is shared with later ones. All interaction behaviour reachable through this
     * provider comes from what SnippetInteractionProvider does with the forwarded arguments.
     */
    private val delegate: SnippetInteractionProvider = SnippetInteractionProvider(activity, interactionSources)
    
    /**
     * Declares no members, so implementing it adds no required methods. The object passed in as
     * communicator is typed by it and exposed unchanged as the provider's public property.
     */
    interface GamificationCommunicator
    
    /**
     * This six-argument overload is forwarded to the delegate. The one-argument
     * onPlaybackStateChanged player callback further down has an empty body instead. Kotlin picks
     * between them by argument count, so video-snippet playback handling belongs here. data and
     * player may be null and are passed on unchecked. bgImage, view and mediaSource are non-null,
     * so a Java caller that passes null for any of them is stopped by Kotlin's generated parameter
     * check before the delegate is reached.
     */
    override fun onPlaybackStateChanged(bgImage: ImageView, view: PlayerView, data: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
        delegate.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }
    
    /**
     * The single parameter is non-null, so Kotlin callers cannot pass null at all and a Java
     * caller that does is rejected at entry. The snippet data object itself is handed over, not a
     * copy or a subset of its fields.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        delegate.OnImageTextSnippetClicked13(data)
    }
    
    /**
     * The flag is not stored here. Whatever blocking state it sets lives in the delegate and is
     * shared by every other call routed through that same instance.
     */
    override fun blockRefresh(block: Boolean) {
        delegate.blockRefresh(block)
    }
    
    /**
     * isEnabled is a plain Boolean, so exactly two values can reach the delegate.
     * onAccordion8ExpandCollapseButtonClicked is different: its nullable flag also admits null.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        delegate.changeZInputType4BottomButtonState(isEnabled)
    }
    
    /**
     * A null CrystalOfferSnippetData is accepted and passed on. What a collision check means for
     * null is decided in the delegate, as it is for onExpandCollapseTriggered,
     * onCrystalOfferSnippetToggleStates and resetOfferPositionsOnCollapse, which take the same
     * nullable type.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        delegate.checkCrystalOfferCollisions(data)
    }
    
    /**
     * Both arguments may be null, and neither is inspected here. The action's type and the
     * tracking payload are read, if at all, by the delegate.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        delegate.fireAction(actionItemData, trackingData)
    }
    
    /**
     * The deeplink string is not validated, trimmed or parsed here. A null or blank value reaches
     * the delegate exactly as received.
     */
    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }
    
    /**
     * A getter with no backing field, so each read asks the delegate again. It therefore reflects
     * the delegate's current value, not one captured when this provider was built.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = delegate.locationSearchSource
    
    /**
     * The accordion tap handlers for types 3, 5 and 7 each take a distinct data class, so passing
     * the wrong snippet's data fails to compile. Each of the three accepts null.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(data)
    }
    
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(data)
    }
    
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(data)
    }
    
    /**
     * The parameter here is nullable, unlike handleClickAction just below. That makes this the
     * entry point that tolerates a missing action without an exception at this layer.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        delegate.handleButtonClickInteraction(actionItemData)
    }
    
    /**
     * clickAction is non-null, so a null from Java is rejected by Kotlin's parameter check before
     * the delegate runs. Use handleButtonClickInteraction where the action may be absent.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }
    
    /**
     * All five arguments may be null and are passed in the same order. apiCallActionListener and
     * actionItemsCallback are handed over without being invoked here, so when, or whether, they
     * fire is decided by the delegate.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?, clickHandlerData: SnippetClickHandlerData?, apiCallActionListener: ApiCallActionListener?, actionItemsCallback: ActionItemsCallback?, view: View?) {
        delegate.handleClickActionEvent(actionItemData, clickHandlerData, apiCallActionListener, actionItemsCallback, view)
    }
    
    /**
     * FormFieldData is non-null here. A form field callback with no data never reaches the
     * delegate from a Kotlin caller.
     */
    override fun handleFormField(formField: FormFieldData) {
        delegate.handleFormField(formField)
    }
    
    /**
     * Takes the same ZV2ImageTextSnippetDataType16 as onV2ImageTextSnippetType16StepperIncrement,
     * so the compiler cannot tell a tap from a stepper increment; only the method name keeps them
     * apart.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(data)
    }
    
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }
    
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }
    
    /**
     * The action and the snippet data arrive as separate arguments and are not compared here. The
     * delegate receives whichever action the caller chose, even if it differs from anything held
     * in data.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(actionItemData, data)
    }
    
    /**
     * Reports the end of the type 1 interactive animation with only the action. No snippet data is
     * passed, so this layer does not know which snippet finished.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }
    
    /**
     * data is non-null while buttonState may be null. A null state string is therefore forwarded
     * as null, not replaced with an empty string or a default state.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, buttonState: String?, isChecked: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(data, buttonState, isChecked)
    }
    
    /**
     * Carries no arguments, so nothing at this layer identifies which interactive snippet's head
     * option was tapped. The same holds for the tail counterpart below.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }
    
    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }
    
    /**
     * This and the following update methods for the type 1 interactive snippet each report one
     * flag or state value (animation played, button state, fallback, pause). None of them is
     * mirrored here, so only the delegate holds the combined state.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed)
    }
    
    /**
     * state is a nullable String. Any value, including null or one the delegate does not
     * recognise, is passed through unchanged.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(state)
    }
    
    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(isFallback)
    }
    
    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(isPaused)
    }
    
    /**
     * The answer comes entirely from the delegate. This class adds no condition of its own, so
     * every stepper add asked through this provider is allowed or refused by the delegate alone.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return delegate.isAddStepperActionAllowed()
    }
    
    /**
     * The proposed isSelected value goes in and the delegate's yes-or-no comes straight back out.
     * A caller that ignores the returned false would still apply the new selection.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }
    
    /**
     * Same pass-through pattern as isAddStepperActionAllowed, but reached by a separate delegate
     * method. The two answers can therefore differ for the same moment.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return delegate.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }
    
    /**
     * The bottom, right and title button callbacks of the type 8 accordion share the signature
     * (ActionItemData?). A call to the wrong one still compiles, and only the method name tells
     * the delegate which button was pressed.
     */
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(actionItemData)
    }
    
    /**
     * isExpanded is a nullable Boolean, so three values can reach the delegate: true, false and
     * null. No default is substituted for null here.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }
    
    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(actionItemData)
    }
    
    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(actionItemData)
    }
    
    /**
     * The accordion data is non-null here, unlike the nullable parameters of the type 3, 5 and 7
     * tap handlers above.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }
    
    /**
     * trackingData here is a plain String, not the BaseTrackingData object that fireAction takes.
     * It is forwarded without being parsed. buttonId and source may also be null.
     */
    override fun onActionButtonClicked(buttonId: String?, trackingData: String?, source: String?, actionItemData: ActionItemData?) {
        delegate.onActionButtonClicked(buttonId, trackingData, source, actionItemData)
    }
    
    /**
     * onActionItem1Clicked and onActionItem2Clicked share the signature (ActionItemData?).
     * Swapping them compiles, so the method name is the only thing that tells the delegate which
     * item was tapped.
     */
    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem1Clicked(actionItemData)
    }
    
    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem2Clicked(actionItemData)
    }
    
    /**
     * actionItemData is non-null and value is a plain Boolean. This is one of the few action
     * callbacks that cannot carry a missing action.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, value: Boolean) {
        delegate.onActionItemClicked(actionItemData, value)
    }
    
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }
    
    /**
     * position is passed with no bounds check. A caller reporting -1 or an index past the list end
     * delivers that exact number to the delegate.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
        delegate.onAddOnsCollapsibleClicked(position, item)
    }
    
    /**
     * group and item may be null and are forwarded alongside position. Calling this twice for the
     * same visible item sends two calls, because nothing here de-duplicates visibility reports.
     */
    override fun onAddOnsVisible(group: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        delegate.onAddOnsVisible(group, position, item)
    }
    
    /**
     * Takes the same nullable PromoDataInterface as onPromoCodeTapped, onKnowMoreClicked and
     * resolveClickAction. Each of these reaches its own delegate method, so applying a promo is
     * distinct from just tapping its code.
     */
    override fun onApplyPromoClicked(promoData: PromoDataInterface?) {
        delegate.onApplyPromoClicked(promoData)
    }
    
    /**
     * This ExoPlayer listener callback has an empty body, as do the other player-state callbacks
     * in this class. When this provider is registered as a player listener, these events are
     * dropped and nothing is passed to the delegate.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // no-op
    }
    
    /**
     * The audio pill's cancel callback receives an ActionItemData, while its click callback below
     * receives LocationAudioData. Each event type is therefore tied to its own argument type.
     */
    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        delegate.onAudioPillCancelled(actionItemData)
    }
    
    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }
    
    /**
     * The new audio session id is discarded. Code that needs the id has to get it from the player,
     * not from this provider.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // no-op
    }
    
    /**
     * The Player.Commands set the player reports is ignored, so changes in which player commands
     * are available are not tracked here.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // no-op
    }
    
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }
    
    /**
     * position and data are forwarded unchanged. For example, a tap on the third page arrives at
     * the delegate as position 2 if the caller counts from zero. No conversion happens here.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, data)
    }
    
    /**
     * Has the same parameter types as onBillBoardType1Clicked, so swapping the two calls would
     * compile. Only the method name keeps page-selection events apart from taps.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }
    
    /**
     * One of four onBottomButtonClicked overloads, chosen at compile time by the static type of
     * the argument. This one requires a non-null CrystalSnippetDataType1.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }
    
    /**
     * The only single-argument onBottomButtonClicked overload with a nullable parameter. A call
     * written as onBottomButtonClicked(null) resolves here, because the other one-argument
     * overloads take non-null types.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onBottomButtonClicked(data)
    }
    
    /**
     * data and source may be null, but apiCallActionListener must not be. A Java caller omitting
     * the listener is rejected at entry even when the rest of the call is valid.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, source: String?, apiCallActionListener: ApiCallActionListener) {
        delegate.onBottomButtonClicked(data, source, apiCallActionListener)
    }
    
    /**
     * Takes the non-null SectionHeaderVR.Data, while onRightActionClicked accepts the same type as
     * nullable. Only the right-action path tolerates a missing section header.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        delegate.onBottomButtonClicked(data)
    }
    
    /**
     * actionItemData is non-null here, unlike most single-action click callbacks in this class.
     */
    override fun onBottomRightButtonClicked(actionItemData: ActionItemData) {
        delegate.onBottomRightButtonClicked(actionItemData)
    }
    
    /**
     * The one-argument onButtonClicked is selected when only an action is passed. Adding a
     * TimerSnippetDataType2 argument routes the call to the two-argument overload below instead.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?) {
        delegate.onButtonClicked(actionItemData)
    }
    
    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?) {
        delegate.onButtonClicked(actionItemData, data)
    }
    
    /**
     * Receives only a position, so repeated shimmer reports for the same position reach the
     * delegate each time they are made.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) {
        delegate.onButtonShimmerAnimationPlayed(position)
    }
    
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(data)
    }
    
    /**
     * trackingInteraction is passed to the delegate alongside the action and carousel data.
     * Whether it is used to record the tap is decided there.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingInteraction: AtomicTrackingInteraction?) {
        delegate.onCarouselBottomRightTagClicked(actionItemData, data, trackingInteraction)
    }
    
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(actionItemData, data)
    }
    
    /**
     * data is typed as the general UniversalRvData, not the carousel's own ZCarouselGalleryRvData.
     * Any list item type may therefore be passed here without a compile error.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }
    
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        delegate.onCarouselGalleryItemClicked(item)
    }
    
    /**
     * A view report with no de-duplication here. If the carousel is reported as viewed twice, the
     * delegate receives two calls.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }
    
    /**
     * Has no arguments, so the delegate learns only that some carousel was touched, not which one.
     */
    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }
    
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        delegate.onCheckboxClick(data)
    }
    
    /**
     * All four arguments may be null. The checkbox data is forwarded alongside the full
     * instructions data, so the delegate can see both the pill and its parent.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, source: String?, apiCallActionListener: ApiCallActionListener?) {
        delegate.onCheckboxInstructionPillClicked(data, checkBoxData, source, apiCallActionListener)
    }
    
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionItemData)
    }
    
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(data)
    }
    
    /**
     * Uses the same ZShareSnippetDataType1 as onShareButtonTapped. Copy and share are separate
     * delegate calls on the same data type.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }
    
    /**
     * Receives the whole ButtonData, not just its click action, so the delegate can read any of
     * the button's fields.
     */
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(buttonData)
    }
    
    /**
     * data is non-null while clickAction may be null. A crystal offer tap can therefore arrive
     * without an action but never without its snippet.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        delegate.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }
    
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        delegate.onCrystalOfferSnippetToggleStates(data)
    }
    
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }
    
    /**
     * rating is an Int passed without clamping. A caller reporting 0 or 6 stars delivers exactly
     * that value, and any range check belongs to the delegate.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(reviewActionData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, rating: Int) {
        delegate.onCrystalSnippet1RatingStarBarClicked(reviewActionData, data, rating)
    }
    
    /**
     * Mirrors the star-bar callback above but carries an ActionItemData instead of
     * PostOrderReviewActionData. The delegate receives the same rating through a different action
     * type.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int) {
        delegate.onCrystalSnippet1RatingViewClicked(actionItemData, data, rating)
    }
    
    /**
     * Subtitle and caption cues from the player are ignored, including an empty list. An empty
     * list is also discarded, so no cue display can be cleared through this provider.
     */
    override fun onCues(cues: List<Cue>) {
        // no-op
    }
    
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }
    
    /**
     * Device information reported by the player, such as whether playback is local or remote, is
     * ignored here.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // no-op
    }
    
    /**
     * Both the device volume level and the muted flag are dropped. Mute toggles on video snippets
     * are reported through onMuteButtonClicked instead.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // no-op
    }
    
    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        delegate.onEditButtonClick(actionItemData)
    }
    
    /**
     * ButtonData is non-null, so an error-state retry without button data cannot reach the
     * delegate from Kotlin.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }
    
    /**
     * ExoPlayer calls onEvents after the individual callbacks of the same update, passing the set
     * of events that occurred. With an empty body here, neither the individual callbacks nor the
     * combined set are acted on.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        // no-op
    }
    
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        delegate.onExpandCollapseTriggered(data)
    }
    
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }
    
    /**
     * Uses the same ImageTextSnippetDataType38 as the onType38 item callbacks and
     * onMenuItemDescriptionExpanded. Favouriting is told apart only by which delegate method is
     * called.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(data)
    }
    
    /**
     * hasFocus is forwarded for both gaining and losing focus. No focus state is kept here to
     * filter repeated reports.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }
    
    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        delegate.onFooterType3Clicked(actionItemData)
    }
    
    /**
     * inputFieldText is passed on as the same CharSequence object, without conversion to String.
     * The delegate sees whatever object the form snippet supplied.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        delegate.onFormActionButtonClicked(data, inputFieldText, view)
    }
    
    /**
     * clearFocus is forwarded even when false, so the delegate receives the call either way and
     * decides what false means.
     */
    override fun onFormFieldType2FocusClear(clearFocus: Boolean) {
        delegate.onFormFieldType2FocusClear(clearFocus)
    }
    
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?) {
        delegate.onFormFieldType2SnippetInteracted(data, actionItemData)
    }
    
    /**
     * Reports that the form snippet's edit text gained focus. Losing focus is not reported through
     * this method.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(data)
    }
    
    /**
     * Both arguments are non-null. The PlaybackInfo describing the current playback is handed to
     * the delegate as received.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(data, playbackInfo)
    }
    
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(data)
    }
    
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }
    
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }
    
    /**
     * The bottom container tap of header type 9 carries the whole snippet data, while the right
     * button inside that container reports only its ButtonData below.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(data)
    }
    
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }
    
    /**
     * onHeaderType2Clicked and onHeaderType2RightButtonClicked take the same
     * SnippetHeaderType2Data?. Which part of the header was tapped is conveyed only by the method
     * chosen.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }
    
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }
    
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }
    
    /**
     * The type 4 header data is non-null, unlike the nullable type 2 and type 3 header parameters
     * above.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        delegate.onHeaderType4Clicked(data)
    }
    
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(data)
    }
    
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(data)
    }
    
    /**
     * The viewed callback shares its data type with onHorizontalListActionClicked and is not
     * de-duplicated. Each report becomes one delegate call.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(data)
    }
    
    /**
     * horizontalRvData is required but view may be null. An impression can therefore be reported
     * without a view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }
    
    /**
     * The bottom and right button callbacks for the v2 type 55 snippet share one signature. Both
     * pass the whole snippet data rather than a button's action.
     */
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        delegate.onImageTextSnippet55BottomButtonClicked(data)
    }
    
    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        delegate.onImageTextSnippet55RightButtonClicked(data)
    }
    
    /**
     * The three type 32 callbacks (action button, whole snippet, second image) all take a non-null
     * V2ImageTextSnippetDataType32. The tapped region is identified only by the method name.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }
    
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }
    
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }
    
    /**
     * V2ImageTextSnippetDataType33 is a different class from the ImageTextSnippetDataType33 used
     * by the onImageTextSnippetType33 callbacks below, despite the similar names.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetDataType33Clicked(data)
    }
    
    /**
     * Takes only the bottom container model, not the whole type 34 snippet, so the delegate sees
     * just that container's data.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        delegate.onImageTextSnippetDataType34BottomContainerClicked(data)
    }
    
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        delegate.onImageTextSnippetDataType34Clicked(data)
    }
    
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }
    
    /**
     * The four onImageTextSnippetType33 callbacks (click, cross button, impression, top-right
     * button) share a non-null ImageTextSnippetDataType33. Impressions are forwarded one call per
     * report, with no de-duplication.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(data)
    }
    
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }
    
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }
    
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }
    
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(data)
    }
    
    /**
     * Impression and right-action callbacks for the v2 type 14 snippet share the same nullable
     * data type. Repeated impressions each reach the delegate.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(data)
    }
    
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(data)
    }
    
    /**
     * The v2 type 15 snippet has three action callbacks (action, bottom action, right action) with
     * the same nullable parameter. A call to the wrong one still compiles.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(data)
    }
    
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(data)
    }
    
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(data)
    }
    
    /**
     * dataType16 is non-null, while the neighbouring image-text click callbacks accept null.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(dataType16)
    }
    
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(data)
    }
    
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(data)
    }
    
    /**
     * The type 18 impression shares its data type with the click and overlay-image callbacks.
     * Impressions pass through without de-duplication.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(data)
    }
    
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(data)
    }
    
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(data)
    }
    
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(data)
    }
    
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(data)
    }
    
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(data)
    }
    
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(data)
    }
    
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(data)
    }
    
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(data)
    }
    
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(data)
    }
    
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(data)
    }
    
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(data)
    }
    
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(data)
    }
    
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(data)
    }
    
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(data)
    }
    
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(data)
    }
    
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(data)
    }
    
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(data)
    }
    
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(data)
    }
    
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(data)
    }
    
    /**
     * Type 43 clicks pass only an action, not snippet data, unlike the typed-data click handlers
     * around it.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        delegate.onImageTextType43Click(actionItemData)
    }
    
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(data)
    }
    
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(data)
    }
    
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(data)
    }
    
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(data)
    }
    
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(data)
    }
    
    /**
     * Takes V2ImageTextSnippetDataType10, the same type as the other type 10 handlers such as
     * onV2ImageTextType10RightAction2Click and onBottomButtonClicked. Only the method name
     * separates these events.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(data)
    }
    
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(data)
    }
    
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(data)
    }
    
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(data)
    }
    
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(data)
    }
    
    /**
     * A tab change on the type 10 info rail is reported with the selected item's data, which may
     * be null. No previous tab is passed.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        delegate.onInfoRailType10TabChanged(data)
    }
    
    /**
     * As in onCarouselBottomRightTagClicked, the tracking interaction travels beside the action
     * for the delegate to use.
     */
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, trackingInteraction: AtomicTrackingInteraction?) {
        delegate.onInfoRailType3Clicked(actionItemData, trackingInteraction)
    }
    
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        delegate.onInfoRailType4Clicked(actionItemData)
    }
    
    /**
     * Started and finished animation reports for info rail type 5 are forwarded independently.
     * Nothing here checks that a finish follows a start, so an unpaired report still reaches the
     * delegate.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(data)
    }
    
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(data)
    }
    
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(data)
    }
    
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        delegate.onInfoRailType7BottomViewClick(data)
    }
    
    /**
     * The info rail type 8 button forwards its ButtonData together with a source string that may
     * be null.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, source: String?) {
        delegate.onInfoRailType8ButtonClick(buttonData, source)
    }
    
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(buttonData)
    }
    
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        delegate.onInfoType7ButtonClicked(buttonData)
    }
    
    /**
     * params is a nullable String forwarded without parsing. Its format is known only to the
     * caller and the delegate.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        delegate.onInstructionParamsUpdated(params)
    }
    
    /**
     * The player's loading flag is ignored. ExoPlayer also reports the same change through the
     * older onLoadingChanged below, which is ignored as well.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // no-op
    }
    
    /**
     * Whether the player is actually playing is not tracked here. Playback reporting for snippets
     * goes through trackPlay and trackPause instead.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // no-op
    }
    
    /**
     * One of three onItemClicked overloads. The RailItemsData and ZMultiScrollViewRvDataItem
     * versions take non-null arguments, so onItemClicked(null) resolves to the
     * V3ImageTextSnippetDataType2 overload.
     */
    override fun onItemClicked(data: RailItemsData) {
        delegate.onItemClicked(data)
    }
    
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        delegate.onItemClicked(item)
    }
    
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        delegate.onItemClicked(data)
    }
    
    /**
     * Forwards both the promo and a general UniversalRvData item. The delegate can therefore see
     * the list item that held the promo as well as the promo itself.
     */
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, data: UniversalRvData?) {
        delegate.onKnowMoreClicked(promoData, data)
    }
    
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }
    
    /**
     * The older loading-state callback, ignored just like onIsLoadingChanged.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // no-op
    }
    
    /**
     * Three onMaxQuantityAdded overloads all take nullable parameters, so a bare null argument
     * matches all three and does not compile. The caller must pass a typed value.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        delegate.onMaxQuantityAdded(data)
    }
    
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        delegate.onMaxQuantityAdded(data)
    }
    
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onMaxQuantityAdded(data)
    }
    
    /**
     * The player's maximum seek-to-previous position is ignored; the Long value is discarded.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // no-op
    }
    
    /**
     * Moving to another media item is ignored. mediaItem may be null, and reason states why the
     * transition happened, but neither is used.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // no-op
    }
    
    /**
     * Media metadata updates are dropped here, as are playlist metadata updates in
     * onPlaylistMetadataChanged.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // no-op
    }
    
    /**
     * Two onMenuItemDescriptionExpanded overloads exist. This one requires a non-null
     * ImageTextSnippetDataType36, while the Type38 version accepts null, so a null argument
     * resolves to the Type38 overload.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        delegate.onMenuItemDescriptionExpanded(data)
    }
    
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        delegate.onMenuItemDescriptionExpanded(data)
    }
    
    /**
     * Timed metadata decoded by the player is ignored.
     */
    override fun onMetadata(metadata: Metadata) {
        // no-op
    }
    
    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        delegate.onMultiImageClicked(actionItemData)
    }
    
    /**
     * The multiline button callback carries both the action and the snippet data. The single-tap
     * callback below carries only the data.
     */
    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineButtonClicked(actionItemData, data)
    }
    
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(data)
    }
    
    /**
     * The type 7 multiline snippet reports its first and second buttons through two methods with
     * identical signatures. The button number in the name is the only distinction.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(data)
    }
    
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(data)
    }
    
    /**
     * The type 9, type 2 bottom-container and type 4 multiline button callbacks all pass just
     * ButtonData, so the snippet the button came from is not identified at this layer.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }
    
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(buttonData)
    }
    
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(data)
    }
    
    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(buttonData)
    }
    
    /**
     * Two onMuteButtonClicked overloads are chosen by the static type of the video card data.
     * isMuted is the state reported by the caller and is passed through unchanged.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }
    
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }
    
    /**
     * Order history type 1 reports snippet taps, status taps and title long-presses with the same
     * nullable data type. The right button reports only an action.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }
    
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetRightButtonClicked(actionItemData)
    }
    
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }
    
    /**
     * A long press is forwarded just like a tap. Only the method name tells the delegate it was a
     * long press.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }
    
    /**
     * The type 2 order history callbacks that carry a button action pass it separately from the
     * snippet data. Neither argument is required.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        delegate.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }
    
    /**
     * rating is passed without range checks. For example, a change to 4 stars arrives as 4
     * together with the snippet and the action.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int) {
        delegate.onOrderHistoryType2RatingChanged(data, actionItemData, rating)
    }
    
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }
    
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }
    
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }
    
    /**
     * view is non-null while data may be null, so the tapped view always reaches the delegate even
     * when the plan data is missing.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        delegate.onPlanWidgetSnippetType3Click(view, data)
    }
    
    /**
     * Changes to play-when-ready and the reason for them are ignored.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // no-op
    }
    
    /**
     * Playback speed and pitch changes are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // no-op
    }
    
    /**
     * The player listener form of this callback has an empty body. ExoPlayer's state values (1
     * idle, 2 buffering, 3 ready, 4 ended) are all discarded here, so a reaction to state 4 has to
     * be wired through the six-argument overload instead.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // no-op
    }
    
    /**
     * The reason playback is suppressed is ignored, so suppression while play-when-ready is true
     * does not reach the delegate.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // no-op
    }
    
    /**
     * Fatal player errors are dropped here, and no error is forwarded. Failure reporting reaches
     * the delegate through trackError.
     */
    override fun onPlayerError(error: PlaybackException) {
        // no-op
    }
    
    /**
     * ExoPlayer passes null when the error is cleared. Both the new error and its clearing are
     * ignored.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // no-op
    }
    
    /**
     * The older combined play-when-ready and state callback is ignored, like the separate newer
     * callbacks.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // no-op
    }
    
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // no-op
    }
    
    /**
     * Both forms of onPositionDiscontinuity are empty, so seeks, auto-transitions and other jumps
     * in position are not observed here.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        // no-op
    }
    
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // no-op
    }
    
    /**
     * The new position comes first and the previous one second. A switch from index 0 to index 2
     * therefore arrives as (2, 0, data).
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {
        delegate.onPositionSelected(position, previousPosition, data)
    }
    
    /**
     * Reports that the type 1 progress snippet finished animating, with its data which may be
     * null. The right button below reports only ButtonData.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }
    
    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(buttonData)
    }
    
    /**
     * Three onPromoClicked overloads are chosen by promo version (V2, V3, V4). All take non-null
     * data, so onPromoClicked(null) does not compile.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        delegate.onPromoClicked(orderPromo)
    }
    
    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        delegate.onPromoClicked(orderPromo)
    }
    
    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        delegate.onPromoClicked(orderPromo)
    }
    
    override fun onPromoCodeTapped(promoData: PromoDataInterface?) {
        delegate.onPromoCodeTapped(promoData)
    }
    
    /**
     * The onPromoViewed overloads match the onPromoClicked ones by version. Views are not
     * de-duplicated here, so each report reaches the delegate.
     */
    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        delegate.onPromoViewed(orderPromo)
    }
    
    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        delegate.onPromoViewed(orderPromo)
    }
    
    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        delegate.onPromoViewed(orderPromo)
    }
    
    /**
     * Only the delegate is notified. The delegate field is not reset, so calls made afterwards
     * still reach the same instance.
     */
    override fun onProviderCleared() {
        delegate.onProviderCleared()
    }
    
    /**
     * A tap on the radio button and a change of its selected state are separate calls with the
     * same nullable ZRadioButton3Data. A tap is not converted into a selection change here.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }
    
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }
    
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        delegate.onRatingInfoClicked(actionItemData)
    }
    
    /**
     * The first rendered video frame is ignored, so nothing here reacts when the first frame
     * appears.
     */
    override fun onRenderedFirstFrame() {
        // no-op
    }
    
    /**
     * Changes to the player's repeat mode are ignored.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
        // no-op
    }
    
    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        delegate.onResV2Type7BottomItemClicked(actionItemData)
    }
    
    /**
     * The primary and secondary actions are both optional and passed as separate arguments. The
     * delegate decides which one applies.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?, secondaryActionItemData: ActionItemData?) {
        delegate.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }
    
    /**
     * Has no arguments, so the delegate learns only that a retry was requested, not what failed.
     */
    override fun onRetryClicked() {
        delegate.onRetryClicked()
    }
    
    /**
     * The tip amount tap carries the action and the tip pill data, either of which may be null.
     */
    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, data: ZTipPillViewData?) {
        delegate.onRiderTipAmountClicked(actionItemData, data)
    }
    
    /**
     * The nullable SectionHeaderVR.Data parameter lets a right-action tap pass on an absent
     * header. The bottom button overload for the same type rejects null.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        delegate.onRightActionClicked(data)
    }
    
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onRightButtonClicked(data)
    }
    
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        delegate.onRightIconClicked(data)
    }
    
    /**
     * actionItemData is non-null, so a tap on right-hand text without an action cannot be
     * forwarded from Kotlin.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        delegate.onRightTextTapped(actionItemData)
    }
    
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }
    
    /**
     * The scratch card button and whole-card taps take the same nullable data type. The method
     * name is the only distinction.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }
    
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }
    
    /**
     * Seek-back and seek-forward increment changes are ignored; the Long values are discarded.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        // no-op
    }
    
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        // no-op
    }
    
    /**
     * The older seek-processed signal is ignored, as are the position discontinuities it
     * accompanies.
     */
    override fun onSeekProcessed() {
        // no-op
    }
    
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        delegate.onShareButtonTapped(data)
    }
    
    /**
     * Turning shuffle mode on or off is ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // no-op
    }
    
    override fun onSingleImageClicked(actionItemData: ActionItemData?) {
        delegate.onSingleImageClicked(actionItemData)
    }
    
    /**
     * Unlike onSingleImageClicked, the action here is non-null. A tag item tap always carries an
     * action.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        delegate.onSingleTagItemClicked(extraData)
    }
    
    /**
     * Toggling silence skipping on the player is ignored.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // no-op
    }
    
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(data)
    }
    
    /**
     * Three onSnippetClicked overloads exist. ImageTextSnippetDataType12 must be non-null, while
     * the Type15 and Type24 versions both accept null, so onSnippetClicked(null) is ambiguous and
     * must be given a typed value.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        delegate.onSnippetClicked(data)
    }
    
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        delegate.onSnippetClicked(data)
    }
    
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        delegate.onSnippetClicked(data)
    }
    
    /**
     * Dismissing a type 24 snippet is a separate call from clicking it, though both take the same
     * data type.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(data)
    }
    
    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        delegate.onSnippetHeaderClicked(actionItemData)
    }
    
    /**
     * The type 32 bottom button, bottom-right button and whole-snippet callbacks share
     * ImageTextSnippetDataType32?. This is a different class from the V2ImageTextSnippetDataType32
     * used by the onImageTextSnippetDataType32 methods.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }
    
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }
    
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }
    
    /**
     * actionItemData is non-null here but nullable in the right-button callback below. A type 37
     * snippet click therefore always carries an action.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?) {
        delegate.onSnippetType37Clicked(actionItemData, data)
    }
    
    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        delegate.onSnippetType37RightButtonClicked(actionItemData, data)
    }
    
    /**
     * A timer end is reported with only an action. Timer end reports arrive through several
     * methods: onTimerFinish, onZInputType3TimerEnd and onV2ImageTextSnippetType79TimerEnd each
     * reach their own delegate method.
     */
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(actionItemData)
    }
    
    /**
     * callBack is handed to the delegate without being called here. If the delegate never invokes
     * it, the toggle's caller gets no Boolean result through this path.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)
    }
    
    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        delegate.onSnippetType48Clicked(actionItemData, data)
    }
    
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }
    
    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {
        delegate.onSubItemButtonClicked(actionItemData)
    }
    
    /**
     * Receives the suffix's TextData, not an action. The delegate is given the displayed text
     * model itself.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        delegate.onSuffixButtonClicked(data)
    }
    
    /**
     * Size changes of the video surface are ignored. For example, a surface changing to 1080 by
     * 608 is not recorded.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // no-op
    }
    
    /**
     * view is required and data optional, matching onPlanWidgetSnippetType3Click. The tapped view
     * always reaches the delegate.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }
    
    /**
     * Only a position is passed. A scroll to position 3 arrives as 3, with no indication of which
     * tab layout scrolled.
     */
    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }
    
    /**
     * position is a nullable Int, so a tab tap may arrive with no index. It is forwarded as null,
     * not defaulted to 0.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        delegate.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }
    
    /**
     * Unselecting a tab is reported separately from the click. No position is passed, so the
     * delegate sees only the tab container and the item.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        delegate.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }
    
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }
    
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }
    
    /**
     * Type 3 tag layouts report an action tap with the item data. Type 1 and type 2 report plain
     * clicks on their own item types.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }
    
    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(actionItemData)
    }
    
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(actionItemData)
    }
    
    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        delegate.onTextButtonType3Clicked(actionItemData)
    }
    
    /**
     * The tapped view is passed with the text renderer data. The view is required, while the data
     * may be null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextClicked(view, data)
    }
    
    /**
     * TextSnippetType10Data is non-null here, unlike the other text snippet click callbacks, which
     * accept null.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        delegate.onTextSnippetType10Clicked(data)
    }
    
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }
    
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }
    
    /**
     * The type 15 text snippet has three callbacks: snippet tap, right button and title button.
     * The first two pass the snippet data; the title button passes only its action.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }
    
    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(actionItemData)
    }
    
    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(actionItemData)
    }
    
    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType17ItemClicked(actionItemData)
    }
    
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(actionItemData)
    }
    
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }
    
    /**
     * apiCallActionListener is forwarded uncalled alongside the action. Any API call triggered by
     * the right icon reports back through that listener only if the delegate uses it.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, apiCallActionListener: ApiCallActionListener?) {
        delegate.onTextSnippetType3RightIconClick(actionItemData, apiCallActionListener)
    }
    
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(actionItemData)
    }
    
    /**
     * rating is forwarded with the snippet data, unclamped. A rating of 3 arrives as 3.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(data, rating)
    }
    
    /**
     * Ticket snippets report through methods named for types 1, 2, 3 and 5, each with its own
     * argument: typed data for types 1, 2 and 3, and an action alone for type 5.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }
    
    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(actionItemData)
    }
    
    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(actionItemData)
    }
    
    /**
     * Timeline changes and their reason are ignored, so playlist or duration updates are not
     * observed here.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // no-op
    }
    
    /**
     * The timeline container button passes ButtonData, the footer right icon a non-null action,
     * and the type 1 right icon the action, the data, the expanded flag and a source.
     */
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(buttonData)
    }
    
    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData) {
        delegate.onTimelineFooterRightIconClicked(actionItemData)
    }
    
    /**
     * isExpanded is a plain Boolean here, while source and the other arguments may be null.
     * Expansion state reaches the delegate as true or false, never null.
     */
    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, isExpanded: Boolean, source: String?) {
        delegate.onTimelineType1RightIconClicked(actionItemData, data, isExpanded, source)
    }
    
    override fun onTimerFinish(actionItemData: ActionItemData?) {
        delegate.onTimerFinish(actionItemData)
    }
    
    /**
     * isSelected is a nullable Boolean, so null reaches the delegate as a third value rather than
     * being read as false.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        delegate.onTipRiderButtonClicked(isSelected)
    }
    
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType1ApplyClicked(data)
    }
    
    /**
     * isChecked comes first and the action second, the reverse of the usual action-first order in
     * this class. Keep the order when changing this call.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, actionItemData)
    }
    
    /**
     * The tip pill data and a source string are forwarded, both optional. The type 2 tip callback
     * below uses the same pair.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, source: String?) {
        delegate.onTipsSnippetType1Click(data, source)
    }
    
    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        delegate.onTipsSnippetType1CustomTipClick(actionItemData)
    }
    
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(buttonData)
    }
    
    /**
     * The type 1 and type 2 tips snippets each report keyboard show and hide through their own
     * methods. A true passed here is not applied to the type 2 snippet's method.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(show)
    }
    
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(data)
    }
    
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        delegate.onTipsSnippetType2TipClicked(data, source)
    }
    
    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(show)
    }
    
    /**
     * sourceId is a nullable String naming where the toggle came from. It is passed through
     * without checks.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        delegate.onToggleInteracted(data, sourceId)
    }
    
    /**
     * The left vote button sends only a non-null action (the parameter is named data), while the
     * right button sends the whole non-null ToggleVoteSnippetData. The two sides of the vote are
     * not symmetric here.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }
    
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }
    
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(data)
    }
    
    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        delegate.onTopRightButtonClicked(buttonData)
    }
    
    /**
     * anchorView is non-null, while id and iconData may be null. An icon tap always carries a view
     * to anchor on.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        delegate.onTopRightCircularIconClicked(id, anchorView, iconData)
    }
    
    /**
     * Track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        // no-op
    }
    
    /**
     * Declared without override, so it belongs to neither implemented interface and is reachable
     * only through a reference typed as this class. Its body is empty.
     */
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        // no-op
    }
    
    /**
     * The newer track-change callback, which receives the Tracks snapshot, is also ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {
        // no-op
    }
    
    /**
     * tabData is required, and emptyStateData may be null when the selected transaction tab has no
     * empty state.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
        delegate.onTransactionTabSelected(tabData, emptyStateData)
    }
    
    /**
     * Unlike the other snippet-click callbacks, this one has an empty body. A trivia timer tap is
     * not passed to the delegate, so any reaction to it has to be written in this method.
     */
    override fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?) {
        // no-op
    }
    
    /**
     * item is typed Any?, so no type check happens here. Whatever object the caller supplies,
     * including null, reaches the delegate.
     */
    override fun onType14ItemClicked(item: Any?) {
        delegate.onType14ItemClicked(item)
    }
    
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(data)
    }
    
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(data)
    }
    
    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onType29ButtonClicked(actionItemData)
    }
    
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(data)
    }
    
    /**
     * isAdded is passed with the action and the data. Adding and removing a type 36 item use this
     * same method, told apart only by that flag.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType36?, isAdded: Boolean) {
        delegate.onType36ItemClicked(actionItemData, data, isAdded)
    }
    
    /**
     * Decrement, increment and failed-increment reports for type 36 items are separate calls. No
     * running count is kept here, so three increments are three separate delegate calls, not one
     * total.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(data)
    }
    
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(data)
    }
    
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(data)
    }
    
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(data)
    }
    
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(data)
    }
    
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(data)
    }
    
    /**
     * The info tap requires non-null ImageTextSnippetDataType39, while the item and right-button
     * taps accept null.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) {
        delegate.onType39InfoClicked(data)
    }
    
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        delegate.onType39ItemClicked(data)
    }
    
    /**
     * As with the other listener-carrying callbacks, apiCallActionListener is handed over without
     * being called here.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, apiCallActionListener: ApiCallActionListener?) {
        delegate.onType39RightButtonClicked(data, apiCallActionListener)
    }
    
    /**
     * The view arrives already wrapped in a WeakReference and is passed on as the same wrapper,
     * never dereferenced here. This class holds no strong reference to the viewed view.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        delegate.onType39ViewImpression(view, data)
    }
    
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(data)
    }
    
    /**
     * Stepper decrease and increase for the type 7 text snippet share one signature. A call to the
     * wrong one compiles.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(data)
    }
    
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(data)
    }
    
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        delegate.onV2ImageTextSnippet55Clicked(data)
    }
    
    /**
     * The v2 type 59 snippet reports whole-snippet, right button, first right icon and second
     * right icon taps through four methods with identical signatures.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(data)
    }
    
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }
    
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }
    
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }
    
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }
    
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }
    
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }
    
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }
    
    /**
     * Shares its data type with handleV2ImageTextSnippetType16Tap. A stepper increment is reported
     * separately from a tap.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }
    
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }
    
    /**
     * The button click and the whole-snippet click for v2 type 23 both carry isAdded. The same
     * flag meaning applies to both entry points.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isAdded: Boolean) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, isAdded)
    }
    
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isAdded: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(data, isAdded)
    }
    
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }
    
    /**
     * An increment failure is its own callback, separate from decrement. The delegate is told of
     * the failure, not of a change in count.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }
    
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }
    
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }
    
    /**
     * Right button and snippet taps for v2 type 37 pass only an action, so the snippet data is not
     * available at this layer.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(actionItemData)
    }
    
    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }
    
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }
    
    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(actionItemData)
    }
    
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }
    
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }
    
    /**
     * The right button passes its ButtonData and a listener that may be null. The listener is
     * forwarded without being called.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, apiCallActionListener: ApiCallActionListener?) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(buttonData, apiCallActionListener)
    }
    
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }
    
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }
    
    /**
     * Button and whole-snippet taps for v2 type 65 share the signature (ActionItemData?,
     * ZV2ImageTextSnippetType65Data?). Only the method name distinguishes them.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(actionItemData, data)
    }
    
    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65Clicked(actionItemData, data)
    }
    
    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType67Clicked(actionItemData)
    }
    
    /**
     * position is forwarded with the page data. A swipe to the second page arrives as 1 if the
     * caller counts from zero.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        delegate.onV2ImageTextSnippetType67PageSelected(position, data)
    }
    
    /**
     * Viewing a v2 type 69 item is reported on each call with no de-duplication. The stepper
     * decrease and increase below use the same data type.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }
    
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }
    
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }
    
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }
    
    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70ItemViewed(data)
    }
    
    /**
     * Decrement returns nothing, while the increment below returns the delegate's Boolean. Only
     * increments give the caller a result to act on.
     */
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70StepperDecrementClicked(data)
    }
    
    /**
     * Returns the delegate's Boolean unchanged. A false from the delegate reaches the stepper as
     * false, and this class adds no condition of its own.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {
        return delegate.onV2ImageTextSnippetType70StepperIncrementClicked(data)
    }
    
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }
    
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }
    
    /**
     * The v2 type 78 stepper reports decrease and increase through two methods with the same
     * signature.
     */
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) {
        delegate.onV2ImageTextSnippetType78StepperDecrease(data)
    }
    
    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {
        delegate.onV2ImageTextSnippetType78StepperIncrease(data)
    }
    
    /**
     * The v2 type 79 snippet has the widest set of callbacks here: click, failed increment, left
     * and right buttons, stepper decrement and increment, timer end and timer tick. All except the
     * timer callbacks take the same nullable data.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }
    
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }
    
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }
    
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }
    
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }
    
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }
    
    /**
     * Has no arguments, so the delegate is not told which type 79 snippet's timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }
    
    /**
     * id is a non-null String and text may be null. remainingTime is forwarded as the Long the
     * caller computed; no arithmetic or formatting is done here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, text: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(id, remainingTime, text)
    }
    
    /**
     * The v2 type 82 button and whole-snippet taps share one data type and are told apart by
     * method only.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(data)
    }
    
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(data)
    }
    
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }
    
    /**
     * Taps on v2 restaurant card type 8 and on its story-open control both send only an action,
     * through separate delegate methods.
     */
    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(actionItemData)
    }
    
    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(actionItemData)
    }
    
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }
    
    /**
     * The v2 type 13 right button passes ButtonData and an optional source, while the item tap
     * passes the snippet data.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, source: String?) {
        delegate.onV2Type13RightButtonClicked(buttonData, source)
    }
    
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }
    
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        delegate.onV2Type71ButtonClick(actionItemData)
    }
    
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(data)
    }
    
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }
    
    /**
     * A tap on the checkbox and a tap on the snippet itself arrive through this one method, so the
     * delegate cannot tell them apart from the call alone.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }
    
    /**
     * Viewing, stepper decrement, stepper increment, subtitle expansion and click for v3 type 12
     * all take ZV3ImageTextSnippetDataType12?. Only the increment returns a value.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12ItemViewed(data)
    }
    
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12StepperDecrementClicked(data)
    }
    
    /**
     * The delegate's Boolean is returned as is. isZV3ImageTextSnippetType12AddStepperActionAllowed
     * is a separate query, so the two may be consulted at different moments.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return delegate.onV3ImageTextSnippetType12StepperIncrementClicked(data)
    }
    
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }
    
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        delegate.onV3ImageTextSnippetType15Click(data)
    }
    
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(data)
    }
    
    /**
     * As with v2 type 23, isAdded is passed beside the data. Additions and removals share this
     * method.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isAdded: Boolean) {
        delegate.onV3ImageTextSnippetType21Clicked(data, isAdded)
    }
    
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(data)
    }
    
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(data)
    }
    
    /**
     * The v3 type 22 button sends ButtonData, the snippet tap sends the data, and the right icon
     * sends an action. Three argument types are used for one snippet.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }
    
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(data)
    }
    
    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }
    
    /**
     * The v3 type 24 data class is imported from the v3type22 package but is its own type. Its
     * click, left button and right button callbacks all take it as nullable.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(data)
    }
    
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(data)
    }
    
    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(data)
    }
    
    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(actionItemData)
    }
    
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }
    
    /**
     * Receives the icon's IconData, not an action. The bottom button above passes ButtonData.
     */
    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }
    
    /**
     * item is non-null here, while the decrement and failed-increment callbacks below accept null.
     * A click or stepper tap must always name its item.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isAdded: Boolean) {
        delegate.onV3ImageTextSnippetType30Clicked(item, isAdded)
    }
    
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }
    
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }
    
    /**
     * Same signature as onV3ImageTextSnippetType30Clicked, so swapping the two compiles. Only the
     * name marks this as a stepper tap rather than a snippet tap.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isAdded: Boolean) {
        delegate.onV3ImageTextSnippetType30StepperClicked(item, isAdded)
    }
    
    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(actionItemData)
    }
    
    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType32Click(actionItemData)
    }
    
    /**
     * The v3 type 32 stepper decrease and increase share a signature and return nothing.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(data)
    }
    
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(data)
    }
    
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(data)
    }
    
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(data)
    }
    
    /**
     * The action and the v3 type 6 data are forwarded as two separate, optional arguments.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetType6Data?) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(actionItemData, data)
    }
    
    /**
     * videoId and source may be null and reach the delegate unchanged. Completion is reported by
     * id, not with the video data object.
     */
    override fun onVideoCompleted(videoId: String?, source: String?) {
        delegate.onVideoCompleted(videoId, source)
    }
    
    /**
     * The showcase button passes its action together with the showcase data. Either may be null.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        delegate.onVideoShowcaseButtonClicked(actionItemData, data)
    }
    
    /**
     * Video dimension changes reported by the player are ignored.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // no-op
    }
    
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?) {
        delegate.onVideoSnippetType4Clicked(actionItemData)
    }
    
    /**
     * Passes only an action when a video crosses its threshold. The threshold itself is not
     * passed.
     */
    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        delegate.onVideoThresholdReached(actionItemData)
    }
    
    /**
     * The action and the view pager type 6 data are both optional.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, data)
    }
    
    /**
     * The player volume, which ExoPlayer reports from 0 for silent to 1 for full, is ignored. A
     * change to 0.5 is dropped here.
     */
    override fun onVolumeChanged(volume: Float) {
        // no-op
    }
    
    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        delegate.onZInputType3TimerEnd(actionItemData)
    }
    
    /**
     * tabId is a non-null String here, while the otherwise similar
     * onZViewPagerSnippetType2ButtonTapped accepts a null tabId. A plan widget tap always names
     * its tab.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }
    
    /**
     * As with the button-tapped callback above, tabId is required and itemId optional.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }
    
    /**
     * The checked callback passes the radio data and a position, and the click callback below
     * passes the data and an optional action. Both require the data.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        delegate.onZRadioButtonChecked(data, position)
    }

    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        delegate.onRadioButtonClicked(data, clickAction)
    }
    
    /**
     * The bottom and right buttons of saving snippet type 2 share the signature (ActionItemData?).
     */
    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(actionItemData)
    }
    
    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(actionItemData)
    }
    
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(data)
    }
    
    /**
     * Left button, right button and title taps of text button snippet type 6 share one signature.
     * Only the name tells the delegate which was pressed.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }
    
    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }
    
    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }
    
    /**
     * The action is non-null, unlike the text button snippet callbacks just above.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }
    
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }
    
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }
    
    /**
     * The second bottom button sends only an action, while the first sends the whole ticket type 2
     * data.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
    }
    
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }
    
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }
    
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        delegate.onZV2ImageTextSnippetType19Clicked(data)
    }
    
    /**
     * The image tap sends only an action, while the whole-snippet tap above sends the v2 type 19
     * data.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(actionItemData)
    }
    
    /**
     * The v2 type 20, 40 and 74 click callbacks take a non-null view followed by optional data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }
    
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }
    
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }
    
    /**
     * Stepper decrease and increase for ZV2 type 27 share a signature.
     * handleZV2ImageTextSnippetType27ViewClick covers taps on the rest of the snippet.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }
    
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }
    
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }
    
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }
    
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }
    
    /**
     * The restaurant card tap inside type 47 passes V2ImageTextSnippetDataType2, not the type 47
     * data. The delegate sees the inner card's model.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }
    
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }
    
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, data)
    }
    
    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(actionItemData)
    }
    
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(actionItemData)
    }
    
    /**
     * The v3 type 10, 13 and 33 image-text callbacks pass only an action, so this layer forwards
     * no snippet data for them.
     */
    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(actionItemData)
    }
    
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(data)
    }
    
    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }
    
    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(actionItemData)
    }
    
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(data)
    }
    
    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }
    
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(actionItemData)
    }
    
    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(actionItemData)
    }
    
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }
    
    /**
     * tabId is nullable here, unlike onZPlanWidgetSnippetType2ButtonTapped, so a view pager button
     * tap may arrive without a tab.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, itemId: String?) {
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }
    
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }
    
    /**
     * Collapse and offer reset are reported through this separate method, in addition to
     * onExpandCollapseTriggered. If a collapse is reported through both, the delegate receives two
     * calls.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        delegate.resetOfferPositionsOnCollapse(data)
    }
    
    /**
     * Both the promo and the action are optional and passed together. The delegate decides how to
     * resolve a click when one of them is null.
     */
    override fun resolveClickAction(promoData: PromoDataInterface?, actionItemData: ActionItemData?) {
        delegate.resolveClickAction(promoData, actionItemData)
    }
    
    /**
     * The delivery instructions data may be null. No expand or collapse state is computed or
     * stored here.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        delegate.setExpandCollapseState(data)
    }
    
    /**
     * showToolTip and showTooltip below are separate members whose names differ only in case,
     * since Kotlin names are case-sensitive. This one takes text, an optional view and a ToolTip.
     */
    override fun showToolTip(text: String?, view: View?, toolTip: ToolTip) {
        delegate.showToolTip(text, view, toolTip)
    }
    
    /**
     * Takes TooltipActionData and a position, a different signature from showToolTip above.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        delegate.showTooltip(tooltipData, position)
    }
    
    override fun titleButtonClicked(item: TitleRvData?) {
        delegate.titleButtonClicked(item)
    }
    
    /**
     * The carousel toggle is driven by an action, not a Boolean. Whether a call turns auto-scroll
     * on or off is not decided here.
     */
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(actionItemData)
    }
    
    override fun trackAudioDeleted(trackingData: TrackingData?) {
        delegate.trackAudioDeleted(trackingData)
    }
    
    /**
     * duration is a nullable Double, so a saved audio clip with unknown length arrives as null
     * rather than 0.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) {
        delegate.trackAudioSaved(trackingData, duration)
    }
    
    /**
     * Video failures reach the delegate only through this call, because onPlayerError and
     * onPlayerErrorChanged above are empty.
     */
    override fun trackError(data: BaseVideoData) {
        delegate.trackError(data)
    }
    
    /**
     * currentPosition and duration are both Long, so swapping them compiles. A pause at 12000 of
     * 60000 must be passed as (…, 12000, 60000, …).
     */
    override fun trackPause(videoData: BaseVideoData, currentPosition: Long, duration: Long, isMuted: Boolean, isAutoPlay: Boolean) {
        delegate.trackPause(videoData, currentPosition, duration, isMuted, isAutoPlay)
    }
    
    /**
     * Same parameter order as trackPause. Play and pause events are distinguished only by which
     * method is called.
     */
    override fun trackPlay(videoData: BaseVideoData, currentPosition: Long, duration: Long, isMuted: Boolean, isAutoPlay: Boolean) {
        delegate.trackPlay(videoData, currentPosition, duration, isMuted, isAutoPlay)
    }
    
    override fun trackRightIconClick(iconData: IconData?, isSelected: Boolean) {
        delegate.trackRightIconClick(iconData, isSelected)
    }
    
    /**
     * isMuted comes before currentPosition here, the reverse of the position-first order in
     * trackPause and trackPlay.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {
        delegate.trackSoundToggle(data, isMuted, currentPosition)
    }
    
    /**
     * resolution is a non-null String and lagDuration a Long. Both are forwarded without
     * conversion.
     */
    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        delegate.trackVideoLag(data, lagDuration, resolution)
    }
    
    /**
     * position is a Long here, whereas most position parameters in this class are Int. The list of
     * tracking data may itself be null.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, position: Long) {
        delegate.trackVideoShowcaseClicked(trackingDataList, position)
    }
    
    override fun updateButtonState(isEnabled: Boolean) {
        delegate.updateButtonState(isEnabled)
    }
    
    /**
     * isAutoScrolled is a nullable Boolean, so user scrolls, auto scrolls and unknown cases can be
     * distinguished as false, true and null.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isAutoScrolled: Boolean?) {
        delegate.updateCarousalGalleryCurrentItemId(id, isAutoScrolled)
    }
    
    /**
     * The position comes before the id. A switch to index 1 with id "a" arrives as (1, "a").
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        delegate.updateCurrentSwitcherPosition(position, id)
    }
    
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        delegate.v2ImageTextSnippetType44SnippetClick(data)
    }
    
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53SnippetClick(data)
    }
    
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        delegate.v2ImageTextSnippetType56SnippetClick(data)
    }
    
    /**
     * The v2 type 58 button sends ButtonData, while the snippet tap sends the type 58 data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        delegate.v2ImageTextSnippetType58ButtonClick(buttonData)
    }
    
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        delegate.v2ImageTextSnippetType58Click(data)
    }
    
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        delegate.v2ImageTextSnippetType62ButtonClick(data)
    }
    
    /**
     * The single non-null parameter is named t. The delegate receives the same
     * V2ImageTextSnippetType68Data object.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        delegate.v2ImageTextSnippetType68Clicked(t)
    }
    
    /**
     * Returns the delegate's Boolean unchanged. Nothing here checks player state, since every
     * player listener callback in this class is empty.
     */
    override fun videoPlaybackEnded(): Boolean {
        return delegate.videoPlaybackEnded()
    }
}
