/*
 * Routes user interactions from snippets shown in the trivia lobby to their handlers by
 * implementing GamificationSnippetInteractionInterface through delegation. Two callbacks, the
 * trivia timer snippet tap and the V2 image-text type 40 tap, are handled here. Each resolves a
 * click action and hands it to GamificationUtils.dispatchActionItemClick, along with the host
 * activity and the ApiCallActionListener given to the constructor. Every other interface member
 * forwards its arguments unchanged to a GamificationSnippetInteractionProvider and returns
 * whatever that provider returns; this includes the six-argument video playback callback and the
 * Player.Listener callbacks. That provider is built at construction from the same activity,
 * interactionSources and communicator. The class keeps no state of its own beyond these references
 * and is open, so a subclass or a later edit can take over any single callback by overriding that
 * one member.
 */
package com.zomato.gamification.trivia.lobby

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
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.PlayerView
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
import com.zomato.gamification.GamificationUtils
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
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference

// This class is the interaction provider for Trivia Lobby Snippet
open class TriviaLobbySnippetInteractionProvider(
    val activity: FragmentActivity,
    interactionSources: String,
    private val interactionCommunicator: GamificationSnippetInteractionProvider.GamificationCommunicator,
    private val apiCallActionListener: com.zomato.ui.atomiclib.data.action.ApiCallActionListener
) : GamificationSnippetInteractionInterface {

    /**
     * Built once during construction, so every forwarded call for the lifetime of this instance
     * reaches the same delegate object. It receives the activity, interactionSources and
     * communicator but not apiCallActionListener. The listener held by this class is therefore
     * used only by the two locally handled taps below; forwarded members that need a listener get
     * one only through their own parameters.
     */
    private val delegate: GamificationSnippetInteractionInterface = GamificationSnippetInteractionProvider(activity, interactionSources, interactionCommunicator)

    /**
     * Handles the trivia timer tap here instead of forwarding it. The snippet's clickAction goes
     * straight to GamificationUtils.dispatchActionItemClick together with this provider's activity
     * and the listener given at construction, and the delegate is never called for this snippet.
     */
    override fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?) {
        // A null data gives a null action through the safe call, and the dispatch is still made
        // with that null; this method itself does not skip the call.
        GamificationUtils.dispatchActionItemClick(activity, data?.clickAction, apiCallActionListener)
    }

    /**
     * Chooses a single action for the whole type 40 snippet and dispatches it the same way as the
     * trivia timer tap, bypassing the delegate entirely.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        // The snippet's own clickAction takes priority and the bottom container action is only a
        // fallback. Example: clickAction A with bottomContainerClickAction B dispatches A;
        // clickAction null with B set dispatches B; a null type, or both actions null, dispatches
        // null.
        val clickAction = type?.clickAction ?: type?.bottomContainer?.bottomContainerClickAction
        // Uses the constructor's apiCallActionListener, so every type 40 tap hands the dispatch
        // the same listener whatever snippet raised it.
        GamificationUtils.dispatchActionItemClick(activity, clickAction, apiCallActionListener)
    }

    /**
     * This six-argument playback callback belongs to the snippet interface and is separate from
     * the single-Int Player.Listener callback further down. Kotlin tells the two apart by
     * parameter list, so each is overridden and forwarded on its own, and changing one leaves the
     * other as it is.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: com.google.android.exoplayer2.source.MediaSource,
        playbackState: Int
    ) {
        // Arguments keep their order, so the delegate sees the same background image, PlayerView,
        // nullable player, media source and state value the caller passed; nothing here reacts to
        // the state value.
        delegate.onPlaybackStateChanged(bgImage, view, type, player, mediaSource, playbackState)
    }

    // Forwarded methods
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) = delegate.OnImageTextSnippetClicked13(data)
    /**
     * Each forwarded member passes its arguments in declaration order to the delegate member with
     * the identical signature. Each is an expression body, so it returns the delegate's result
     * unchanged. To change behaviour for one snippet, replace that single forwarding line with
     * local handling, as done above for type 40.
     */
    override fun blockRefresh(blockRefresh: Boolean) = delegate.blockRefresh(blockRefresh)
    /**
     * The enabled flag passes through as given; this class keeps no copy of button state, so
     * repeated calls with the same value each reach the delegate.
     */
    override fun changeZInputType4BottomButtonState(isButtonEnabled: Boolean) = delegate.changeZInputType4BottomButtonState(isButtonEnabled)
    /**
     * Nullable offer data is passed on as is; a null snippet still produces a delegate call.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) = delegate.checkCrystalOfferCollisions(data)
    /**
     * Both the action and its tracking data may be null, and no local check filters a missing
     * action before the delegate sees it.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) = delegate.fireAction(actionItemData, trackingData)
    /**
     * A null deeplink is forwarded too; no check of the string is made here.
     */
    override fun fireDeeplink(deeplink: String?) = delegate.fireDeeplink(deeplink)
    /**
     * A custom getter with no backing field, so every read asks the delegate again and returns its
     * current value rather than a snapshot taken when this provider was built.
     */
    override val locationSearchSource: LocationSearchSource? get() = delegate.locationSearchSource
    /**
     * The three accordion tap handlers take different snippet types and each forwards to its own
     * counterpart, so a tap on one accordion type never reaches another type's handler.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) = delegate.handleAccordionSnippetType3Tap(data)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) = delegate.handleAccordionSnippetType5Tap(data)
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) = delegate.handleAccordionSnippetType7Tap(data)
    /**
     * Accepts a null action, whereas handleClickAction just below requires a non-null one that the
     * caller must resolve first.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) = delegate.handleButtonClickInteraction(actionItemData)
    override fun handleClickAction(clickAction: ActionItemData) = delegate.handleClickAction(clickAction)
    /**
     * Inside this expression the apiCallActionListener parameter shadows the constructor property
     * of the same name. The delegate therefore receives the caller's listener, which may be null,
     * not the one this provider was built with. Reaching the property instead would need
     * this.apiCallActionListener.
     */
    override fun handleClickActionEvent(clickAction: ActionItemData?, snippetData: SnippetClickHandlerData?, apiCallActionListener: ApiCallActionListener?, actionItemCallBack: ActionItemsCallback?, view: View?) = delegate.handleClickActionEvent(clickAction, snippetData, apiCallActionListener, actionItemCallBack, view)
    /**
     * Takes non-null form field data, so the caller must have a field before calling; there is no
     * null path here.
     */
    override fun handleFormField(formField: FormFieldData) = delegate.handleFormField(formField)
    /**
     * Type 16 data is nullable and forwarded even when null.
     */
    override fun handleV2ImageTextSnippetType16Tap(dataType16: ZV2ImageTextSnippetDataType16?) = delegate.handleV2ImageTextSnippetType16Tap(dataType16)
    /**
     * Type 69 and type 77 interactions keep their nullable data; a null snippet still reaches the
     * delegate.
     */
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) = delegate.handleV2ImageTextSnippetType69Interaction(data)
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) = delegate.handleV2ImageTextSnippetType77Interaction(data)
    /**
     * Two values travel together: the tapped action first, then the type 27 snippet it belongs to,
     * in the order the delegate expects.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, extraData: ZV2ImageTextSnippetDataType27?) = delegate.handleZV2ImageTextSnippetType27ViewClick(data, extraData)
    /**
     * The finished animation's action may be null and is passed on without inspection.
     */
    override fun interactiveSnippetType1AnimationEnd(animationData: ActionItemData?) = delegate.interactiveSnippetType1AnimationEnd(animationData)
    /**
     * The animation state string and popup flag are passed exactly as received, so the delegate
     * gets both alongside the non-null snippet data.
     */
    override fun interactiveSnippetType1ButtonClick(
        animationData: InteractiveSnippetDataType1,
        animationState: String?,
        isPopupDisplayed: Boolean
    ) = delegate.interactiveSnippetType1ButtonClick(animationData, animationState, isPopupDisplayed)
    /**
     * The head and tail radio taps carry no data; only the member that is called tells the
     * delegate which side was chosen.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() = delegate.interactiveSnippetType1HeadRadioButtonClick()
    override fun interactiveSnippetType1TailRadioButtonClick() = delegate.interactiveSnippetType1TailRadioButtonClick()
    /**
     * This setter and the three after it each pass one state value: animation-played, button
     * state, fallback and pause. This provider stores none of them, so repeated calls are not
     * deduplicated here.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) = delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed)
    override fun interactiveSnippetType1UpdateButtonState(state: String?) = delegate.interactiveSnippetType1UpdateButtonState(state)
    override fun interactiveSnippetType1UpdateFallback(isFallBack: Boolean) = delegate.interactiveSnippetType1UpdateFallback(isFallBack)
    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) = delegate.interactiveSnippetType1UpdatePauseState(isPaused)
    /**
     * Returns the delegate's Boolean directly and adds no condition of its own, so a stepper add
     * is allowed exactly when the delegate returns true.
     */
    override fun isAddStepperActionAllowed(): Boolean = delegate.isAddStepperActionAllowed()
    /**
     * The proposed new selection is passed in and the delegate's answer is returned as is; a false
     * result is not overridden locally.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    /**
     * Like the general stepper check above, the decision is entirely the delegate's and its result
     * is returned untouched.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean = delegate.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    /**
     * The accordion type 8 callbacks below each pass a nullable action for a different part of the
     * snippet: bottom, right and title buttons.
     */
    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) = delegate.onAccordion8BottomButtonClicked(clickAction)
    /**
     * The Boolean? argument is forwarded with null kept as null rather than turned into true or
     * false.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(type: Boolean?) = delegate.onAccordion8ExpandCollapseButtonClicked(type)
    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) = delegate.onAccordion8RightButtonClicked(clickAction)
    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) = delegate.onAccordion8TitleButtonClicked(clickAction)
    /**
     * Requires non-null accordion data, unlike the nullable accordion taps above.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) = delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    /**
     * The four values are forwarded in declaration order: label, tracking string, search id, then
     * the action. Swapping two of the three String arguments would still compile, so their order
     * must be kept by hand.
     */
    override fun onActionButtonClicked(
        buttonLabel: String?,
        trackingData: String?,
        searchId: String?,
        snippet: ActionItemData?
    ) = delegate.onActionButtonClicked(buttonLabel, trackingData, searchId, snippet)
    override fun onActionItem1Clicked(item: ActionItemData?) = delegate.onActionItem1Clicked(item)
    override fun onActionItem2Clicked(item: ActionItemData?) = delegate.onActionItem2Clicked(item)
    /**
     * The like flag is forwarded with a non-null action; the liked state is not recorded here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isLiked: Boolean) = delegate.onActionItemClicked(actionItemData, isLiked)
    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) = delegate.onActionSnippetType3ButtonClick(clickAction)
    /**
     * adapterPosition is passed as the caller reports it and is not checked against any list here,
     * so a stale or negative value reaches the delegate unchanged.
     */
    override fun onAddOnsCollapsibleClicked(adapterPosition: Int, item: AddOnsCollapsibleData?) = delegate.onAddOnsCollapsibleClicked(adapterPosition, item)
    /**
     * Adds the menu group to the position and item carried by the collapsible call above; the
     * group and item may be null and all three are forwarded as received.
     */
    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, adapterPosition: Int, item: AddOnsCollapsibleData?) = delegate.onAddOnsVisible(menuGroup, adapterPosition, item)
    /**
     * A null promo is forwarded too; no local check guards the apply.
     */
    override fun onApplyPromoClicked(promo: PromoDataInterface?) = delegate.onApplyPromoClicked(promo)
    /**
     * The cancel action and the tapped audio on the next line are both nullable and pass through
     * untouched.
     */
    override fun onAudioPillCancelled(cancelAction: ActionItemData?) = delegate.onAudioPillCancelled(cancelAction)
    override fun onAudioPillClick(audio: LocationAudioData?) = delegate.onAudioPillClick(audio)

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) = delegate.onBGActionButtonClicked(clickAction)
    /**
     * Position and billboard data are forwarded for taps; the page-selected callback below uses
     * the same pair in the same order.
     */
    override fun onBillBoardType1Clicked(position: Int, type: ZViewPagerV2Data?) = delegate.onBillBoardType1Clicked(position, type)
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) = delegate.onBillBoardType1PageSelected(position, data)
    /**
     * onBottomButtonClicked has four overloads. Kotlin picks one at compile time from the static
     * argument type, and each overload here calls the delegate overload with the identical
     * signature.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) = delegate.onBottomButtonClicked(data)
    /**
     * The nullable V2 type 10 overload differs from the crystal snippet one above only in argument
     * type, which is enough for overload resolution.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) = delegate.onBottomButtonClicked(data)
    /**
     * The type argument is an ApiCallActionListener supplied by the caller; that listener, not
     * this provider's, is what the delegate receives.
     */
    override fun onBottomButtonClicked(settingList: DeliveryInstructionsV2Data?, itemText: String?, type: ApiCallActionListener) =
        delegate.onBottomButtonClicked(settingList, itemText, type)

    /**
     * Takes non-null section header data; the nullable section header callback is
     * onRightActionClicked further down.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) = delegate.onBottomButtonClicked(data)
    override fun onBottomRightButtonClicked(data: ActionItemData) = delegate.onBottomRightButtonClicked(data)
    override fun onButtonClicked(data: ActionItemData?) = delegate.onButtonClicked(data)
    /**
     * This overload also passes the timer snippet that raised the click, so the delegate gets both
     * the action and its timer source.
     */
    override fun onButtonClicked(data: ActionItemData?, sourceType: TimerSnippetDataType2?) = delegate.onButtonClicked(data, sourceType)
    /**
     * The trigger is an Int passed as is; no range is checked here.
     */
    override fun onButtonShimmerAnimationPlayed(animationTrigger: Int) = delegate.onButtonShimmerAnimationPlayed(animationTrigger)
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) = delegate.onCalculationItemClick(type)
    /**
     * The tracking interaction object is passed along with the tag's action and gallery data, and
     * all three may be null.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        type: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) = delegate.onCarouselBottomRightTagClicked(data, type, trackingInteraction)

    override fun onCarouselCloseIconClicked(data: ActionItemData?, type: ZCarouselGalleryRvData?) = delegate.onCarouselCloseIconClicked(data, type)
    /**
     * The gallery item is passed as a general UniversalRvData, so no type narrowing happens before
     * the delegate.
     */
    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, type: UniversalRvData?) = delegate.onCarouselGalleryItemActionButtonClicked(data, type)
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) = delegate.onCarouselGalleryItemClicked(item)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = delegate.onCarouselGalleryViewed(data)
    /**
     * Carries no arguments; only the fact that a touch happened is forwarded.
     */
    override fun onCarouselTouch() = delegate.onCarouselTouch()
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) = delegate.onCheckboxClick(data)
    /**
     * clickListener comes from the caller and is not replaced by the constructor's listener; the
     * instruction name string is forwarded as received.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        pillData: ImageTextCheckBox3Data?,
        instructionName: String?,
        clickListener: ApiCallActionListener?
    ) = delegate.onCheckboxInstructionPillClicked(data, pillData, instructionName, clickListener)

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) = delegate.onCheckboxStateChanged(clickAction)
    override fun onCollapsibleItemClicked(itemData: ZCollapsibleButtonRendererData?) = delegate.onCollapsibleItemClicked(itemData)
    override fun onCopyTapped(data: ZShareSnippetDataType1?) = delegate.onCopyTapped(data)
    override fun onCounterSnippetType1ButtonClicked(clickAction: ButtonData?) = delegate.onCounterSnippetType1ButtonClicked(clickAction)
    /**
     * The offer data is non-null while the action may be null, so a button without an action still
     * reaches the delegate with its snippet.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) =
        delegate.onCrystalOfferSnippetButtonTapped(data, clickAction)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) = delegate.onCrystalOfferSnippetToggleStates(data)
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) = delegate.onCrystalSnippet1Clicked(data)
    /**
     * index is passed straight through without bounds checks, together with the nullable review
     * action and snippet.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, index: Int) =
        delegate.onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData, data, index)

    /**
     * Same index handling as the star bar callback above, but with a plain click action instead of
     * review action data.
     */
    override fun onCrystalSnippet1RatingViewClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?, index: Int) =
        delegate.onCrystalSnippet1RatingViewClicked(clickAction, data, index)

    override fun onDetailPageAnimationCompleted() = delegate.onDetailPageAnimationCompleted()
    override fun onEditButtonClick(clickAction: ActionItemData?) = delegate.onEditButtonClick(clickAction)
    override fun onErrorButtonClicked(buttonData: ButtonData) = delegate.onErrorButtonClicked(buttonData)
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) = delegate.onExpandCollapseTriggered(data)
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) = delegate.onExpandableTextClicked(data)
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) = delegate.onFavoriteIconClicked(data)
    override fun onFocusChange(focusChanging: Boolean) = delegate.onFocusChange(focusChanging)
    override fun onFooterType3Clicked(clickAction: ActionItemData?) = delegate.onFooterType3Clicked(clickAction)
    /**
     * The typed text is passed as a CharSequence reference, not copied into a String; the view may
     * be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, v: View?) =
        delegate.onFormActionButtonClicked(data, inputFieldText, v)

    /**
     * The focus flag and the interaction callback below pass form field type 2 state without
     * storing it.
     */
    override fun onFormFieldType2FocusClear(isFocused: Boolean) = delegate.onFormFieldType2FocusClear(isFocused)
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, clickAction: ActionItemData?) =
        delegate.onFormFieldType2SnippetInteracted(data, clickAction)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) = delegate.onFormSnippetEditTextHasFocus(data)
    /**
     * The PlaybackInfo object is passed unchanged with the video data, so the delegate receives
     * whatever position the caller captured.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = delegate.onFullScreenClicked(data, playbackInfo)
    /**
     * A null transaction item is forwarded rather than dropped.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) = delegate.onGiftCardsTransactionClicked(data)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) =
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(data)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) =
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(data)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) =
        delegate.onHeaderSnippetType9BottomContainerClicked(data)

    /**
     * Receives ButtonData, not an action item, and forwards it as such.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(clickAction: ButtonData?) =
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(clickAction)

    override fun onHeaderType2Clicked(item: SnippetHeaderType2Data?) = delegate.onHeaderType2Clicked(item)
    override fun onHeaderType2RightButtonClicked(item: SnippetHeaderType2Data?) = delegate.onHeaderType2RightButtonClicked(item)
    override fun onHeaderType3Clicked(item: SnippetHeaderType3Data?) = delegate.onHeaderType3Clicked(item)
    override fun onHeaderType4Clicked(item: SnippetHeaderType4DataV2) = delegate.onHeaderType4Clicked(item)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) = delegate.onHeaderType5ShareButtonClicked(data)
    override fun onHorizontalListActionClicked(model: ZHorizontalListActionData?) = delegate.onHorizontalListActionClicked(model)
    override fun onHorizontalListActionViewed(model: ZHorizontalListActionData?) = delegate.onHorizontalListActionViewed(model)
    /**
     * The view may be null, so an impression can be forwarded without a view attached.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) = delegate.onHorizontalRailImpression(horizontalRvData, view)
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) =
        delegate.onImageTextSnippet55BottomButtonClicked(data)

    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?) =
        delegate.onImageTextSnippet55RightButtonClicked(data)

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) =
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) =
        delegate.onImageTextSnippetDataType32Clicked(data)

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) =
        delegate.onImageTextSnippetDataType32Image2Clicked(data)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) =
        delegate.onImageTextSnippetDataType33Clicked(data)

    /**
     * The type 34 bottom container has its own callback, separate from the whole-snippet click
     * below. Because they take different types, a container tap passes only the container data.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) =
        delegate.onImageTextSnippetDataType34BottomContainerClicked(data)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) =
        delegate.onImageTextSnippetDataType34Clicked(data)

    /**
     * Nullable type 11 data is forwarded even when absent.
     */
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) = delegate.onImageTextSnippetType11Click(data)
    /**
     * Click, cross button, impression and top-right button for image-text type 33 are separate
     * members, each taking the non-null snippet; forwarding one never triggers another here.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Clicked(data)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) =
        delegate.onImageTextSnippetType33CrossButtonClicked(data)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) = delegate.onImageTextSnippetType33Impression(data)
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) =
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) = delegate.onImageTextType10BottomButtonClick(data)
    /**
     * Impression and action callbacks for the same snippet type are distinct members, so logging a
     * view here never counts as a click.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2Impression(data)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) = delegate.onImageTextType14V2RightActionClick(data)
    /**
     * Type 15 V2 has three action callbacks for different parts of the snippet; each forwards only
     * to its namesake.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2ActionClick(data)
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2BottomActionClick(data)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) = delegate.onImageTextType15V2RightActionClick(data)
    /**
     * Requires non-null type 16 data, unlike most image-text click handlers around it.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) = delegate.onImageTextType16Click(dataType16)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) = delegate.onImageTextType17Click(data)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) = delegate.onImageTextType18Click(data)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) = delegate.onImageTextType18Impression(data)
    /**
     * The overlay image tap is kept apart from the main type 18 click above so the delegate can
     * handle them differently.
     */
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) = delegate.onImageTextType18OverlayImageClick(data)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) = delegate.onImageTextType1Click(data)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) = delegate.onImageTextType1V2Click(data)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) = delegate.onImageTextType21Click(data)
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) = delegate.onImageTextType21Impression(data)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) = delegate.onImageTextType22Click(data)
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) = delegate.onImageTextType22Impression(data)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) = delegate.onImageTextType23Click(data)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) = delegate.onImageTextType25Click(data)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) = delegate.onImageTextType26ItemClicked(data)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) = delegate.onImageTextType2Click(data)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) = delegate.onImageTextType2V2Click(data)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) = delegate.onImageTextType30Click(data)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) = delegate.onImageTextType31Click(data)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) = delegate.onImageTextType35Click(data)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) = delegate.onImageTextType3Click(data)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) = delegate.onImageTextType3V2Click(data)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) = delegate.onImageTextType41Click(data)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) = delegate.onImageTextType42Click(data)
    /**
     * Type 43 is reported with only its action, not a snippet data object.
     */
    override fun onImageTextType43Click(clickAction: ActionItemData?) = delegate.onImageTextType43Click(clickAction)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) = delegate.onImageTextType4Click(data)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) = delegate.onImageTextType5Click(data)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) = delegate.onImageTextType6Click(data)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) = delegate.onImageTextType6V2Click(data)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) = delegate.onImageTextType7Click(data)
    /**
     * Although named for type 7, this callback carries V2 type 10 data and forwards it as that
     * type.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) = delegate.onImageTextType7V10ActionClick(data)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) = delegate.onImageTextType7V2Click(data)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) = delegate.onImageTextType8Click(data)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) = delegate.onImageTextType9Click(data)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) = delegate.onImageTextType9V2Click(data)
    /**
     * Tab changes on info rail type 10 pass the newly chosen item, which may be null.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) = delegate.onInfoRailType10TabChanged(data)
    /**
     * Action and tracking interaction are both nullable and forwarded together.
     */
    override fun onInfoRailType3Clicked(
        clickAction: ActionItemData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) = delegate.onInfoRailType3Clicked(clickAction, trackingInteraction)

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) = delegate.onInfoRailType4Clicked(actionItemData)
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) = delegate.onInfoRailType5AnimationFinished(data)
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) = delegate.onInfoRailType5AnimationStarted(data)
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) = delegate.onInfoRailType5ButtonClicked(data)
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) = delegate.onInfoRailType7BottomViewClick(data)
    /**
     * The extra type string goes with the button data in that order.
     */
    override fun onInfoRailType8ButtonClick(clickAction: ButtonData?, type: String?) = delegate.onInfoRailType8ButtonClick(clickAction, type)
    override fun onInfoRailType9ButtonClick(clickAction: ButtonData?) = delegate.onInfoRailType9ButtonClick(clickAction)
    override fun onInfoType7ButtonClicked(clickAction: ButtonData?) = delegate.onInfoType7ButtonClicked(clickAction)
    /**
     * The instruction parameter string is passed unparsed; any format handling is left to the
     * delegate.
     */
    override fun onInstructionParamsUpdated(instructionParams: String?) = delegate.onInstructionParamsUpdated(instructionParams)
    /**
     * onItemClicked has three overloads separated by argument type: non-null rail items, non-null
     * multi-scroll items and nullable V3 type 2 data.
     */
    override fun onItemClicked(item: RailItemsData) = delegate.onItemClicked(item)
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) = delegate.onItemClicked(item)
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) = delegate.onItemClicked(data)
    /**
     * Promo and list data may both be null and are forwarded in that order.
     */
    override fun onKnowMoreClicked(promo: PromoDataInterface?, data: UniversalRvData?) = delegate.onKnowMoreClicked(promo, data)
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) = delegate.onLeftImageClicked(data)
    /**
     * The three onMaxQuantityAdded overloads differ only in snippet type; each reaches the
     * delegate overload of the same type, and null data is passed along.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) = delegate.onMaxQuantityAdded(data)
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) = delegate.onMaxQuantityAdded(data)
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) = delegate.onMaxQuantityAdded(data)
    /**
     * One overload takes non-null type 36 data and the other nullable type 38 data, and each
     * forwards to its matching delegate overload.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) = delegate.onMenuItemDescriptionExpanded(data)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) = delegate.onMenuItemDescriptionExpanded(data)
    override fun onMultiImageClicked(clickAction: ActionItemData?) = delegate.onMultiImageClicked(clickAction)
    /**
     * The action comes first and the multiline type 1 snippet second, matching the delegate's
     * parameter order.
     */
    override fun onMultilineButtonClicked(clickAction: ActionItemData?, data2: MultilineTextSnippetDataType1?) =
        delegate.onMultilineButtonClicked(clickAction, data2)

    override fun onMultilineTextSnippet1Clicked(dataType2: MultilineTextSnippetDataType1?) =
        delegate.onMultilineTextSnippet1Clicked(dataType2)

    /**
     * Button 1 and button 2 of multiline type 7 have separate callbacks, so which button was
     * pressed is carried by the member name.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button1Click(data)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button2Click(data)

    override fun onMultilineTextSnippetType9ButtonClicked(clickAction: ButtonData?) = delegate.onMultilineTextSnippetType9ButtonClicked(clickAction)
    override fun onMultilineType2BottomContainerButtonClick(clickAction: ButtonData?) = delegate.onMultilineType2BottomContainerButtonClick(clickAction)
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) = delegate.onMultilineType2SnippetClick(data)
    override fun onMultilineType4ButtonClicked(clickAction: ButtonData?) = delegate.onMultilineType4ButtonClicked(clickAction)

    /**
     * The mute overloads differ only by video card type; the muted flag is forwarded as the caller
     * reports it.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetClicked(data)

    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?) =
        delegate.onOrderHistoryType1SnippetRightButtonClicked(clickAction)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetStatusClicked(data)

    /**
     * A long press on the title container is its own event, separate from the ordinary snippet and
     * status taps above.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?) =
        delegate.onOrderHistoryType2ButtonClicked(data, clickAction)

    /**
     * The rating Int is not range-checked here; it is passed with the snippet and action as
     * received.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) = delegate.onOrderHistoryType2RatingChanged(data, clickAction, rating)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) =
        delegate.onOrderHistoryType2SnippetClicked(data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) =
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?) =
        delegate.onOrderHistoryType2TopRightButtonClicked(data, clickAction)

    /**
     * The view is required while the plan widget data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) =
        delegate.onPlanWidgetSnippetType3Click(view, data)

    /**
     * position and id are both Ints; the compiler cannot catch them being swapped, so their order
     * must match the delegate's signature.
     */
    override fun onPositionSelected(position: Int, id: Int, data: ZTvSwitchDataWithEndText) =
        delegate.onPositionSelected(position, id, data)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        delegate.onProgressSnippetType1AnimationFinished(data)

    override fun onProgressSnippetType1RightButtonClicked(clickAction: ButtonData?) =
        delegate.onProgressSnippetType1RightButtonClicked(clickAction)

    /**
     * Three promo-click overloads are chosen by promo data version at compile time, and the three
     * promo-viewed overloads below follow the same pattern.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) = delegate.onPromoClicked(orderPromo)
    override fun onPromoClicked(orderPromo: MenuPromoV3Data) = delegate.onPromoClicked(orderPromo)
    override fun onPromoClicked(orderPromo: MenuPromoV4Data) = delegate.onPromoClicked(orderPromo)
    override fun onPromoCodeTapped(promo: PromoDataInterface?) = delegate.onPromoCodeTapped(promo)
    override fun onPromoViewed(orderPromo: MenuPromoV2Data) = delegate.onPromoViewed(orderPromo)
    override fun onPromoViewed(orderPromo: MenuPromoV3Data) = delegate.onPromoViewed(orderPromo)
    override fun onPromoViewed(orderPromo: MenuPromoV4Data) = delegate.onPromoViewed(orderPromo)
    /**
     * Clearing is handed entirely to the delegate; this method does nothing else.
     */
    override fun onProviderCleared() = delegate.onProviderCleared()
    /**
     * Button taps and selection changes on radio button snippet 3 are separate callbacks, each
     * with nullable item data.
     */
    override fun onRadioButtonSnippet3ButtonClicked(item: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3ButtonClicked(item)
    override fun onRadioButtonSnippet3SelectedChanged(item: ZRadioButton3Data?) = delegate.onRadioButtonSnippet3SelectedChanged(item)
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) = delegate.onRatingInfoClicked(actionItemData)
    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) = delegate.onResV2Type7BottomItemClicked(clickAction)
    /**
     * The card data plus separate image and drop-down actions are forwarded, and any of the three
     * may be null.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        resImageClickAction: ActionItemData?,
        dropDownAction: ActionItemData?
    ) = delegate.onRestaurantClick(data, resImageClickAction, dropDownAction)

    override fun onRetryClicked() = delegate.onRetryClicked()
    /**
     * The tip amount action and pill data go together; both may be null.
     */
    override fun onRiderTipAmountClicked(clickAction: ActionItemData?, data: ZTipPillViewData?) =
        delegate.onRiderTipAmountClicked(clickAction, data)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) = delegate.onRightActionClicked(data)
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) = delegate.onRightButtonClicked(data)
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) = delegate.onRightIconClicked(data)
    /**
     * Requires a non-null action, so callers resolve it before tapping through.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) = delegate.onRightTextTapped(actionItemData)
    /**
     * The bottom container action precedes the savings snippet data in the call, matching the
     * delegate.
     */
    override fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: ZSavingSnippetDataType1?) =
        delegate.onSavingsSnippetBottomContainerClicked(clickAction, data)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) =
        delegate.onScratchCardSnippetType1ButtonClicked(data)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) =
        delegate.onScratchCardSnippetType1Clicked(data)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) = delegate.onShareButtonTapped(data)
    override fun onSingleImageClicked(imgClickAction: ActionItemData?) = delegate.onSingleImageClicked(imgClickAction)
    override fun onSingleTagItemClicked(extraData: ActionItemData) = delegate.onSingleTagItemClicked(extraData)
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) = delegate.onSnippet37BottomButtonClicked(data)
    /**
     * onSnippetClicked has three overloads: non-null type 12 data, and nullable type 15 and type
     * 24 data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) = delegate.onSnippetClicked(data)
    override fun onSnippetClicked(dataType15: ImageTextSnippetDataType15?) = delegate.onSnippetClicked(dataType15)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) = delegate.onSnippetClicked(data)
    /**
     * Dismissal of a type 24 snippet is a separate event from its click.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) = delegate.onSnippetDismissed(data)
    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) = delegate.onSnippetHeaderClicked(clickAction)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) = delegate.onSnippetType32BottomButtonClicked(data)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32BottomRightButtonClicked(data)

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) = delegate.onSnippetType32Clicked(data)
    /**
     * The action here is non-null while the type 37 data may be null; the right button variant
     * below accepts a null action.
     */
    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) =
        delegate.onSnippetType37Clicked(clickAction, data)

    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?) =
        delegate.onSnippetType37RightButtonClicked(clickAction, data)

    /**
     * The timer end passes only the action to run, which may be null.
     */
    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) = delegate.onSnippetType37TimerEnd(clickAction)
    /**
     * The callBack lambda is handed to the delegate and never invoked here, so whether and when it
     * receives its Boolean depends entirely on the delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) =
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?) =
        delegate.onSnippetType48Clicked(clickAction, data)

    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) = delegate.onStaggeredRvSnippetType1itemClicked(clickAction)
    override fun onSubItemButtonClicked(clickAction: ActionItemData?) = delegate.onSubItemButtonClicked(clickAction)
    /**
     * Receives TextData for the suffix button rather than an action.
     */
    override fun onSuffixButtonClicked(data: TextData?) = delegate.onSuffixButtonClicked(data)
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) = delegate.onSwitchClicked(view, data)
    /**
     * The scrolled position is passed as an Int without bounds checks.
     */
    override fun onTabLayoutScrolled(position: Int) = delegate.onTabLayoutScrolled(position)
    /**
     * The position is nullable here, so a tab click without a known position is still forwarded,
     * with null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        data: BaseTabSnippetItem?,
        position: Int?
    ) = delegate.onTabSnippetItemClicked(baseTabSnippetData, data, position)

    /**
     * Unselection carries the parent tab snippet and the item but no position.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        data: BaseTabSnippetItem?
    ) = delegate.onTabSnippetItemUnSelected(baseTabSnippetData, data)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) = delegate.onTagLayoutType1Clicked(data)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) = delegate.onTagLayoutType2Clicked(data)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) = delegate.onTagLayoutType3ActionClicked(data)
    override fun onTextButtonSnippetType5Clicked(item: ActionItemData?) = delegate.onTextButtonSnippetType5Clicked(item)
    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) = delegate.onTextButtonType3ButtonClicked(clickAction)
    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) = delegate.onTextButtonType3Clicked(clickAction)
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) = delegate.onTextClicked(view, data)
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) = delegate.onTextSnippetType10Clicked(data)
    /**
     * The type 13 snippet arrives nullable and is forwarded even when absent.
     */
    override fun onTextSnippetType13Clicked(dataType13: TextSnippetType13Data?) = delegate.onTextSnippetType13Clicked(dataType13)
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) = delegate.onTextSnippetType15Clicked(data)
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) = delegate.onTextSnippetType15RightButtonClicked(data)
    override fun onTextSnippetType15TitleButtonClicked(clickAction: ActionItemData?) = delegate.onTextSnippetType15TitleButtonClicked(clickAction)
    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) = delegate.onTextSnippetType16Clicked(clickAction)
    override fun onTextSnippetType17ItemClicked(clickAction: ActionItemData?) = delegate.onTextSnippetType17ItemClicked(clickAction)
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) = delegate.onTextSnippetType2Clicked(actionItemData)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = delegate.onTextSnippetType3Click(data)
    /**
     * The listener is the caller's and may be null; it is not swapped for this provider's
     * listener.
     */
    override fun onTextSnippetType3RightIconClick(t: ActionItemData?, listener: ApiCallActionListener?) =
        delegate.onTextSnippetType3RightIconClick(t, listener)

    override fun onTextSnippetType5Clicked(item: ActionItemData?) = delegate.onTextSnippetType5Clicked(item)
    /**
     * The rating Int is forwarded with the type 9 snippet, with no range check here.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) =
        delegate.onTextSnippetType9RatingChanged(data, rating)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) = delegate.onTicketSnippetType3Click(data)
    override fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?) =
        delegate.onTicketSnippetType5BottomContainerButtonClicked(clickAction)

    override fun onTicketSnippetType5Clicked(clickAction: ActionItemData?) = delegate.onTicketSnippetType5Clicked(clickAction)
    override fun onTimelineContainerButtonClicked(clickAction: ButtonData?) = delegate.onTimelineContainerButtonClicked(clickAction)
    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData) = delegate.onTimelineFooterRightIconClicked(clickAction)
    /**
     * The selected flag and icon text travel with the action and timeline data, in declaration
     * order.
     */
    override fun onTimelineType1RightIconClicked(
        clickAction: ActionItemData?,
        data: TimelineDataType1?,
        isSelected: Boolean,
        selectedIconText: String?
    ) = delegate.onTimelineType1RightIconClicked(clickAction, data, isSelected, selectedIconText)

    override fun onTimerFinish(clickAction: ActionItemData?) = delegate.onTimerFinish(clickAction)
    /**
     * The Boolean? argument, null included, is passed on without being converted to true or false.
     */
    override fun onTipRiderButtonClicked(clickAction: Boolean?) = delegate.onTipRiderButtonClicked(clickAction)
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) = delegate.onTipsSnippetType1ApplyClicked(data)
    /**
     * The checked state comes before the action, matching the delegate's parameter order.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?) =
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, actionData)

    /**
     * Position arrives as a nullable String, not an Int, and is passed on without parsing.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, position: String?) =
        delegate.onTipsSnippetType1Click(data, position)

    override fun onTipsSnippetType1CustomTipClick(action: ActionItemData?) = delegate.onTipsSnippetType1CustomTipClick(action)
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) = delegate.onTipsSnippetType1ResetClick(data)
    /**
     * The show flag is only forwarded; the keyboard is not touched here. The type 2 variant below
     * works the same way.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) = delegate.onTipsSnippetType1ToggleKeyboard(show)
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) = delegate.onTipsSnippetType2ApplyClicked(data)
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, position: String?) =
        delegate.onTipsSnippetType2TipClicked(data, position)

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) = delegate.onTipsSnippetType2ToggleKeyboard(show)
    override fun onToggleInteracted(action: ToggleButtonData?, sourceId: String?) = delegate.onToggleInteracted(action, sourceId)
    /**
     * The left button passes only the action and the right button the whole toggle snippet, and
     * each keeps that shape by forwarding to its own delegate member.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) = delegate.onToggleVoteSnippetLeftButtonClicked(data)
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) = delegate.onToggleVoteSnippetRightButtonClicked(data)
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) = delegate.onTooltipSnippetType1Clicked(data)
    override fun onTopRightButtonClicked(clickAction: ButtonData?) = delegate.onTopRightButtonClicked(clickAction)
    /**
     * The anchor view is required while the key and icon may be null.
     */
    override fun onTopRightCircularIconClicked(key: String?, anchorView: View, iconData: IconData?) =
        delegate.onTopRightCircularIconClicked(key, anchorView, iconData)

    /**
     * The tab data is required and the empty-state data optional, passed in that order.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) =
        delegate.onTransactionTabSelected(tabData, emptyStateData)

    /**
     * Accepts Any?, so no type check happens here; whatever object the caller passes, null
     * included, reaches the delegate.
     */
    override fun onType14ItemClicked(data: Any?) = delegate.onType14ItemClicked(data)
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) = delegate.onType27ItemClicked(data)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) = delegate.onType28ItemClicked(data)
    override fun onType29ButtonClicked(clickAction: ActionItemData?) = delegate.onType29ButtonClicked(clickAction)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) = delegate.onType29ItemClicked(data)
    /**
     * The selected flag travels with the action and the type 36 snippet.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isSelected: Boolean
    ) = delegate.onType36ItemClicked(clickAction, data, isSelected)

    /**
     * Decrement, failed increment and increment are separate type 36 events; the failed case is
     * reported as its own call, not as an increment.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) = delegate.onType36ItemDecremented(data)
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) = delegate.onType36ItemIncrementFailed(data)
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) = delegate.onType36ItemIncremented(data)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) = delegate.onType38ItemClicked(data)
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) = delegate.onType38ItemDecremented(data)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) = delegate.onType38ItemIncrementFailed(data)
    /**
     * The info tap requires non-null type 39 data, while the item click below accepts null.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39) = delegate.onType39InfoClicked(data)
    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) = delegate.onType39ItemClicked(item)
    /**
     * The listener is the caller's and may be null.
     */
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        actionListener: ApiCallActionListener?
    ) = delegate.onType39RightButtonClicked(data, actionListener)

    /**
     * The WeakReference object itself is forwarded without being dereferenced, so the view may
     * already be gone when the delegate reads it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) =
        delegate.onType39ViewImpression(view, data)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) = delegate.onType40ItemClicked(data)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) = delegate.onType7SnippetStepperDecrease(data)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) = delegate.onType7SnippetStepperIncrease(data)
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) = delegate.onV2ImageTextSnippet55Clicked(data)
    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) = delegate.onV2ImageTextSnippetDataType59Clicked(item)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) =
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) =
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) =
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)

    /**
     * Stepper increment and top button taps for V2 type 10 are separate members with the same
     * nullable data.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) = delegate.onV2ImageTextSnippetType14Clicked(data)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) =
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) = delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) = delegate.onV2ImageTextSnippetType17ItemClicked(data)
    /**
     * The popup flag is forwarded with the type 23 data; the plain click below carries the same
     * flag.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isPopupDisplayed: Boolean) =
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, isPopupDisplayed)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isPopupDisplayed: Boolean) =
        delegate.onV2ImageTextSnippetType23Clicked(data, isPopupDisplayed)

    /**
     * Decrement and failed increment for V2 type 23 are separate events.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) = delegate.onV2ImageTextSnippetType23Decremented(data)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) = delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) = delegate.onV2ImageTextSnippetType30ButtonClicked(clickAction)
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) = delegate.onV2ImageTextSnippetType30Clicked(data)
    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) =
        delegate.onV2ImageTextSnippetType37RightButtonClicked(clickAction)

    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) =
        delegate.onV2ImageTextSnippetType37SnippetClicked(clickAction)

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) = delegate.onV2ImageTextSnippetType38ItemClicked(data)
    override fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?) = delegate.onV2ImageTextSnippetType43Clicked(clickAction)
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) = delegate.onV2ImageTextSnippetType46Clicked(data)
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) = delegate.onV2ImageTextSnippetType60Clicked(data)
    /**
     * The listener argument comes from the caller and may be null; it is not this provider's
     * listener.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, type: ApiCallActionListener?) =
        delegate.onV2ImageTextSnippetType60RightButtonClicked(buttonData, type)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) = delegate.onV2ImageTextSnippetType63Clicked(data)
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) = delegate.onV2ImageTextSnippetType64Clicked(data)
    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) =
        delegate.onV2ImageTextSnippetType65ButtonClicked(clickAction, item)

    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) =
        delegate.onV2ImageTextSnippetType65Clicked(clickAction, data)

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) = delegate.onV2ImageTextSnippetType67Clicked(data)
    /**
     * The page position is passed first, then the nullable type 67 data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) =
        delegate.onV2ImageTextSnippetType67PageSelected(position, data)

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) = delegate.onV2ImageTextSnippetType69ItemViewed(data)
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) = delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) = delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) = delegate.onV2ImageTextSnippetType70Clicked(data)
    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) = delegate.onV2ImageTextSnippetType70ItemViewed(data)
    /**
     * The decrement callback returns nothing, while the increment callback below returns a
     * Boolean.
     */
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) =
        delegate.onV2ImageTextSnippetType70StepperDecrementClicked(data)

    /**
     * Returns the delegate's Boolean as is; this provider adds no limit of its own on increments.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean =
        delegate.onV2ImageTextSnippetType70StepperIncrementClicked(data)

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) = delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) = delegate.onV2ImageTextSnippetType76Clicked(data)
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) = delegate.onV2ImageTextSnippetType78StepperDecrease(data)
    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) = delegate.onV2ImageTextSnippetType78StepperIncrease(data)
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79Clicked(data)
    /**
     * A failed increment for type 79 is its own callback, distinct from the increment and
     * decrement callbacks below.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79IncrementFail(data)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) = delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    /**
     * Timer end carries no data, while the tick callback below carries the id, tick count and
     * formatted time.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() = delegate.onV2ImageTextSnippetType79TimerEnd()
    /**
     * The id is non-null, the tick count a Long and the formatted time nullable, and all three are
     * passed in order.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, tickCount: Long, timeFormatted: String?) =
        delegate.onV2ImageTextSnippetType79TimerTick(id, tickCount, timeFormatted)

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) = delegate.onV2ImageTextSnippetType82ButtonClick(data)
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) = delegate.onV2ImageTextSnippetType82Click(data)
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextType10RightAction2Click(data)
    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) = delegate.onV2ResCardType8Clicked(clickAction)
    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) = delegate.onV2ResCardType8StoryOpenClicked(clickAction)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) = delegate.onV2Type13ItemClicked(data)
    /**
     * The button data and id are forwarded in that order; both may be null.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) =
        delegate.onV2Type13RightButtonClicked(buttonData, id)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) = delegate.onV2Type29ItemClicked(data)
    override fun onV2Type71ButtonClick(data: ActionItemData?) = delegate.onV2Type71ButtonClick(data)
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) = delegate.onV2Type71SnippetClick(data)
    override fun onV2Type72BottomButtonClicked(item: V2ImageTextSnippetDataType72?) = delegate.onV2Type72BottomButtonClicked(item)
    override fun onV2Type72CheckBoxOrSnippetClicked(item: V2ImageTextSnippetDataType72?) = delegate.onV2Type72CheckBoxOrSnippetClicked(item)
    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) = delegate.onV3ImageTextSnippetType12ItemViewed(data)
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) =
        delegate.onV3ImageTextSnippetType12StepperDecrementClicked(data)

    /**
     * Returns the delegate's Boolean unchanged, so whether the increment proceeds is decided
     * there.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean =
        delegate.onV3ImageTextSnippetType12StepperIncrementClicked(data)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) =
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(data)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) = delegate.onV3ImageTextSnippetType15Click(data)
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) = delegate.onV3ImageTextSnippetType16ButtonClick(data)
    /**
     * The popup flag is forwarded with the nullable V3 type 21 data.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isPopupDisplayed: Boolean) =
        delegate.onV3ImageTextSnippetType21Clicked(data, isPopupDisplayed)

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21Decremented(data)
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21IncrementFailed(data)
    override fun onV3ImageTextSnippetType22ButtonClick(clickAction: ButtonData?) = delegate.onV3ImageTextSnippetType22ButtonClick(clickAction)
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22Click(data)
    override fun onV3ImageTextSnippetType22RightIconClick(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType22RightIconClick(clickAction)
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24Click(data)
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) =
        delegate.onV3ImageTextSnippetType24LeftButtonClick(data)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) =
        delegate.onV3ImageTextSnippetType24RightButtonClick(data)

    override fun onV3ImageTextSnippetType28Click(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType28Click(clickAction)
    override fun onV3ImageTextSnippetType29BottomButtonClicked(clickAction: ButtonData?) = delegate.onV3ImageTextSnippetType29BottomButtonClicked(clickAction)
    override fun onV3ImageTextSnippetType29IconClicked(clickAction: IconData?) = delegate.onV3ImageTextSnippetType29IconClicked(clickAction)
    /**
     * The item is required here and passed with its checked state; the stepper callback below has
     * the same shape.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) =
        delegate.onV3ImageTextSnippetType30Clicked(item, isChecked)

    /**
     * Decrement and failed increment for V3 type 30 accept a null item, unlike the click and
     * stepper callbacks.
     */
    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30Decremented(item)
    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30IncrementFailed(item)
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) =
        delegate.onV3ImageTextSnippetType30StepperClicked(item, isChecked)

    override fun onV3ImageTextSnippetType31Clicked(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType31Clicked(clickAction)
    override fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?) = delegate.onV3ImageTextSnippetType32Click(clickAction)
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperDecrease(data)
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperIncrease(data)
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) = delegate.onV3ImageTextSnippetType35Clicked(data)
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) = delegate.onV3ImageTextSnippetType38Clicked(data)
    /**
     * The action precedes the V3 type 6 data, and both may be null.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetType6Data?) =
        delegate.onV3ImageTextSnippetType6ButtonClicked(clickAction, data)

    /**
     * Video id and source are both nullable and forwarded as received.
     */
    override fun onVideoCompleted(videoId: String?, source: String?) = delegate.onVideoCompleted(videoId, source)

    override fun onVideoShowcaseButtonClicked(interaction: ActionItemData?, data: ZVideoShowcaseSnippetData?) =
        delegate.onVideoShowcaseButtonClicked(interaction, data)

    override fun onVideoSnippetType4Clicked(clickAction: ActionItemData?) = delegate.onVideoSnippetType4Clicked(clickAction)
    override fun onVideoThresholdReached(clickAction: ActionItemData?) = delegate.onVideoThresholdReached(clickAction)
    /**
     * The bottom container action and the view pager data go together, either possibly null.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: ViewPagerSnippetType6Data?) =
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)

    override fun onZInputType3TimerEnd(clickAction: ActionItemData?) = delegate.onZInputType3TimerEnd(clickAction)
    /**
     * tabId is non-null here, while the view pager type 2 callbacks below accept a null tabId.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, subTabId: String?) =
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, subTabId)

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, subTabId: String?) =
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, subTabId)

    /**
     * The position is passed with non-null radio data and is not checked here.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) = delegate.onZRadioButtonChecked(data, position)

    /**
     * Written with a block body, so it returns Unit; the forwarding is otherwise the same as the
     * expression-bodied members.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        delegate.onRadioButtonClicked(data, clickAction)
    }
    override fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) = delegate.onZSavingSnippetType2BottomButtonClicked(clickAction)
    override fun onZSavingSnippetType2RightButtonClicked(clickAction: ActionItemData?) = delegate.onZSavingSnippetType2RightButtonClicked(clickAction)
    override fun onZTagLayout5Clicked(item: TagLayoutDataType5?) = delegate.onZTagLayout5Clicked(item)
    override fun onZTextButtonSnippetType6LeftButtonClicked(item: ActionItemData?) = delegate.onZTextButtonSnippetType6LeftButtonClicked(item)
    override fun onZTextButtonSnippetType6RightButtonClicked(item: ActionItemData?) = delegate.onZTextButtonSnippetType6RightButtonClicked(item)
    override fun onZTextButtonSnippetType6TitleClicked(item: ActionItemData?) = delegate.onZTextButtonSnippetType6TitleClicked(item)
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) = delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) = delegate.onZTickerSnippetType2Click(data)
    override fun onZTicketSnippetType1Clicked(dataType1: TicketSnippetType1Data?) = delegate.onZTicketSnippetType1Clicked(dataType1)
    override fun onZTicketSnippetType2BottomButton2Clicked(clickAction: ActionItemData?) = delegate.onZTicketSnippetType2BottomButton2Clicked(clickAction)
    override fun onZTicketSnippetType2BottomButtonClicked(dataType2: TicketSnippetType2Data?) = delegate.onZTicketSnippetType2BottomButtonClicked(dataType2)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) = delegate.onZV2ImageTextSnippetType18Clicked(data)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) = delegate.onZV2ImageTextSnippetType19Clicked(data)
    override fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?) = delegate.onZV2ImageTextSnippetType19ImageClicked(clickAction)
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) = delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) = delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) = delegate.onZV2ImageTextSnippetType22Clicked(data)
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) = delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) = delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) = delegate.onZV2ImageTextSnippetType45Clicked(data)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) = delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) = delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) = delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) = delegate.onZV2ImageTextSnippetType74Clicked(view, data)
    override fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?) = delegate.onZV2ResType13RightButtonClicked(clickAction)
    override fun onZV2RestaurantCardType10BottomButtonClicked(clickAction: ActionItemData?) = delegate.onZV2RestaurantCardType10BottomButtonClicked(clickAction)
    override fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType10Clicked(clickAction)
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) = delegate.onZV3ImageTextSnippetType12Clicked(data)
    override fun onZV3ImageTextSnippetType13ButtonClick(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType13ButtonClick(clickAction)
    override fun onZV3ImageTextSnippetType13Click(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType13Click(clickAction)
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) = delegate.onZV3ImageTextSnippetType25Clicked(data)
    override fun onZV3ImageTextSnippetType33ButtonClick(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType33ButtonClick(clickAction)
    override fun onZV3ImageTextSnippetType33Click(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType33Click(clickAction)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?) = delegate.onZV3ImageTextSnippetType33TopRightIconClick(clickAction)
    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) = delegate.onZViewPagerSnippetType1ItemClicked(clickAction)
    /**
     * The action is required while both tab ids may be null, unlike the plan widget variant above.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, subTabId: String?) =
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, subTabId)

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, subTabId: String?) =
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) = delegate.resetOfferPositionsOnCollapse(data)
    /**
     * Returns whatever the delegate resolves from the promo and action pair; nothing is resolved
     * locally.
     */
    override fun resolveClickAction(promo: PromoDataInterface?, clickAction: ActionItemData?) =
        delegate.resolveClickAction(promo, clickAction)

    /**
     * Block body, returning Unit; the delivery instructions data may be null.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        delegate.setExpandCollapseState(data)
    }

    /**
     * Takes a ToolTip and an optional view; it is a different member from showTooltip below, whose
     * name differs only in letter case and which takes TooltipActionData and a position.
     */
    override fun showToolTip(key: String?, view: View?, toolTip: ToolTip) {
        delegate.showToolTip(key, view, toolTip)
    }

    /**
     * The position Int is passed without bounds checks.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) = delegate.showTooltip(tooltipData, position)
    override fun titleButtonClicked(item: TitleRvData?) = delegate.titleButtonClicked(item)
    override fun toggleCarouselAutoScroll(data: ActionItemData?) = delegate.toggleCarouselAutoScroll(data)
    /**
     * Audio delete and save tracking pass nullable tracking data; the save callback also carries a
     * nullable duration.
     */
    override fun trackAudioDeleted(trackingData: TrackingData?) = delegate.trackAudioDeleted(trackingData)
    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) = delegate.trackAudioSaved(trackingData, duration)
    /**
     * Requires non-null video data for error tracking.
     */
    override fun trackError(data: BaseVideoData) = delegate.trackError(data)
    /**
     * Position and duration are Longs passed as the caller measured them, followed by the autoplay
     * and live flags in that order. trackPlay below uses the identical parameter list.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        autoplay: Boolean,
        isLive: Boolean
    ) = delegate.trackPause(videoData, position, duration, autoplay, isLive)

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        autoplay: Boolean,
        isLive: Boolean
    ) = delegate.trackPlay(videoData, position, duration, autoplay, isLive)

    /**
     * The positive flag goes with the possibly null icon data.
     */
    override fun trackRightIconClick(item: IconData?, isPositive: Boolean) = delegate.trackRightIconClick(item, isPositive)
    /**
     * The muted flag and current position are forwarded with the video data, in that order.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) =
        delegate.trackSoundToggle(data, isMuted, currentPosition)

    /**
     * The resolution String is required and passed unparsed.
     */
    override fun trackVideoLag(data: BaseVideoData, currentPosition: Long, resolution: String) =
        delegate.trackVideoLag(data, currentPosition, resolution)

    /**
     * A nullable list of tracking data and a Long index are forwarded; the index is not checked
     * against the list here.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, index: Long) =
        delegate.trackVideoShowcaseClicked(trackingData, index)

    override fun updateButtonState(isButtonEnabled: Boolean) = delegate.updateButtonState(isButtonEnabled)
    /**
     * The item id and the Boolean? hide flag may both be null and are forwarded as is.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, forceHideAutoScroll: Boolean?) =
        delegate.updateCarousalGalleryCurrentItemId(itemId, forceHideAutoScroll)

    /**
     * The position and optional id are forwarded in that order.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) =
        delegate.updateCurrentSwitcherPosition(position, id)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) = delegate.v2ImageTextSnippetType44SnippetClick(data)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) = delegate.v2ImageTextSnippetType53SnippetClick(data)
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) = delegate.v2ImageTextSnippetType56SnippetClick(data)
    /**
     * Receives ButtonData for the type 58 button, while the snippet click below receives the
     * snippet data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(clickAction: ButtonData?) = delegate.v2ImageTextSnippetType58ButtonClick(clickAction)
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) = delegate.v2ImageTextSnippetType58Click(data)
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) = delegate.v2ImageTextSnippetType62ButtonClick(data)
    /**
     * Requires non-null type 68 data.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) = delegate.v2ImageTextSnippetType68Clicked(data)
    /**
     * Returns the delegate's Boolean unchanged; this provider keeps no playback state to decide
     * it.
     */
    override fun videoPlaybackEnded(): Boolean = delegate.videoPlaybackEnded()

    // Player.Listener callbacks, forwarded like the rest.
    override fun onPlaybackStateChanged(state: Int) = delegate.onPlaybackStateChanged(state)
    /**
     * The playing flag is forwarded as the player reports it.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) = delegate.onIsPlayingChanged(isPlaying)
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = delegate.onAudioAttributesChanged(audioAttributes)
    /**
     * Volume and muted state are passed together in the listener's order.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = delegate.onDeviceVolumeChanged(volume, muted)
    override fun onAudioSessionIdChanged(audioSessionId: Int) = delegate.onAudioSessionIdChanged(audioSessionId)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = delegate.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    override fun onVolumeChanged(volume: Float) = delegate.onVolumeChanged(volume)
    /**
     * Width and height are forwarded as Ints in that order.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) = delegate.onSurfaceSizeChanged(width, height)
    override fun onRenderedFirstFrame() = delegate.onRenderedFirstFrame()
    override fun onMetadata(metadata: Metadata) = delegate.onMetadata(metadata)
    /**
     * The cue list is forwarded as the same list object, not copied.
     */
    override fun onCues(cues: List<Cue>) = delegate.onCues(cues)
    override fun onIsLoadingChanged(isLoading: Boolean) = delegate.onIsLoadingChanged(isLoading)
    /**
     * Marks this override deprecated to match the Player.Listener member it overrides; the loading
     * flag is still forwarded.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) = delegate.onLoadingChanged(isLoading)
    /**
     * The reason Int is forwarded without interpretation.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = delegate.onPlayWhenReadyChanged(playWhenReady, reason)
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = delegate.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    /**
     * A non-null error is forwarded here, while the callback below may receive null.
     */
    override fun onPlayerError(error: PlaybackException) = delegate.onPlayerError(error)
    /**
     * A null error is forwarded as null.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) = delegate.onPlayerErrorChanged(error)
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters) = delegate.onTrackSelectionParametersChanged(trackSelectionParameters)
    override fun onTracksChanged(tracks: Tracks) = delegate.onTracksChanged(tracks)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = delegate.onMediaMetadataChanged(mediaMetadata)
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = delegate.onPlaylistMetadataChanged(mediaMetadata)
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = delegate.onAvailableCommandsChanged(availableCommands)
    /**
     * The one-argument overload is marked deprecated to match the listener, and the three-argument
     * overload below is forwarded separately; a call through one never reaches the other.
     */
    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) = delegate.onPositionDiscontinuity(reason)
    /**
     * Old position, new position and reason are forwarded in the listener's order.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        delegate.onPositionDiscontinuity(oldPosition, newPosition, reason)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = delegate.onPlaybackParametersChanged(playbackParameters)
    /**
     * Marked deprecated like the listener member it overrides and forwarded without arguments.
     */
    @Deprecated("")
    override fun onSeekProcessed() = delegate.onSeekProcessed()
    /**
     * The player and the batched events are passed as received, with no local filtering of event
     * types.
     */
    override fun onEvents(player: Player, events: Player.Events) = delegate.onEvents(player, events)
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = delegate.onDeviceInfoChanged(deviceInfo)
    /**
     * The media item may be null and is forwarded with the transition reason.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = delegate.onMediaItemTransition(mediaItem, reason)
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = delegate.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    /**
     * Marked deprecated like its listener counterpart; both values are passed in the listener's
     * order.
     */
    @Deprecated("")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = delegate.onPlayerStateChanged(playWhenReady, playbackState)
    override fun onRepeatModeChanged(repeatMode: Int) = delegate.onRepeatModeChanged(repeatMode)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = delegate.onSeekBackIncrementChanged(seekBackIncrementMs)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = delegate.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = delegate.onShuffleModeEnabledChanged(shuffleModeEnabled)
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = delegate.onTimelineChanged(timeline, reason)
    /**
     * The last forwarded callback; the video size object is passed on unchanged.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) = delegate.onVideoSizeChanged(videoSize)
}
