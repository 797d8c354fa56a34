/*
 * Adapts the gamification snippet interaction contract for the trivia cart screen by building one
 * GamificationSnippetInteractionProvider from the constructor arguments and routing almost every
 * snippet callback to it with the same arguments in the same order. Values returned by the
 * query-style callbacks come straight back from that provider, so this class adds no checks of its
 * own, and all decisions, null handling and side effects live in the delegate. The ExoPlayer
 * Player.Listener callbacks that the interface also carries are overridden with empty bodies, so
 * player events delivered here go no further. The one playback-state callback that takes views and
 * a media source is still forwarded. Because the delegate is created once during construction,
 * every call on an instance reaches the same provider, and whatever that provider keeps between
 * calls lasts as long as this wrapper.
 */
package com.zomato.gamification.trivia.cart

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
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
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
 * activity and interactionSources are plain constructor parameters rather than properties, so they
 * are read only while the delegate is built and are not held by this class afterwards.
 * interactionCommunicator is both kept as a property and handed to the delegate, so the wrapper
 * and the provider refer to the same communicator instance and anything it records is shared.
 */
class TriviaCartSnippetInteractionProvider(
    activity: FragmentActivity,
    interactionSources: String,
    private val interactionCommunicator: GamificationSnippetInteractionProvider.GamificationCommunicator,
) : GamificationSnippetInteractionInterface {
    // Snippet interactions are forwarded to this provider; player callbacks are ignored here.
    private val delegate =
        GamificationSnippetInteractionProvider(activity, interactionSources, interactionCommunicator)

    /**
     * This six-argument overload, which carries the views, the video snippet data, the player and
     * the media source, is not the same method as the single-Int ExoPlayer onPlaybackStateChanged
     * further down. This one is forwarded and the other is left empty, so a change to one does not
     * affect the other. The nullable ExoPlayer and snippet data reach the delegate unchecked.
     */
    override fun onPlaybackStateChanged(
        p0: ImageView,
        p1: PlayerView,
        p2: VideoSnippetDataType7?,
        p3: ExoPlayer?,
        p4: MediaSource,
        p5: Int
    ) {
        delegate.onPlaybackStateChanged(p0, p1, p2, p3, p4, p5)
    }

    /**
     * The capital O in the name comes from the interface and has to stay as written for the
     * override to match. p0 is non-null, so a Java caller passing null fails at Kotlin's parameter
     * check before the delegate runs.
     */
    override fun OnImageTextSnippetClicked13(p0: ImageTextSnippetDataType13) {
        delegate.OnImageTextSnippetClicked13(p0)
    }

    /**
     * The Boolean is handed over as received, with no negation or caching here, so true or false
     * means exactly what the delegate takes it to mean, and repeated identical calls reach the
     * delegate every time.
     */
    override fun blockRefresh(p0: Boolean) {
        delegate.blockRefresh(p0)
    }

    /**
     * This is a plain pass-through of the flag. Whether the bottom button is enabled or only
     * styled depends wholly on the delegate.
     */
    override fun changeZInputType4BottomButtonState(p0: Boolean) {
        delegate.changeZInputType4BottomButtonState(p0)
    }

    /**
     * A null offer snippet is forwarded rather than filtered out, so the delegate's own null
     * handling decides what a null check of collisions does.
     */
    override fun checkCrystalOfferCollisions(p0: CrystalOfferSnippetData?) {
        delegate.checkCrystalOfferCollisions(p0)
    }

    /**
     * The action and the tracking data are independently nullable. Either one, both or neither may
     * be null when they reach the delegate, and they keep their order.
     */
    override fun fireAction(p0: ActionItemData?, p1: BaseTrackingData?) {
        delegate.fireAction(p0, p1)
    }

    /**
     * The deeplink string is not trimmed, validated or null-checked here. A null or blank value
     * reaches the delegate exactly as the caller sent it.
     */
    override fun fireDeeplink(p0: String?) {
        delegate.fireDeeplink(p0)
    }

    /**
     * Because this is a getter with no backing field, every read asks the delegate again. A value
     * the delegate changes later is seen on the next read, and nothing is cached in this class.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = delegate.locationSearchSource

    /**
     * Each accordion variant keeps its own override so that a tap reaches the delegate method
     * typed for that variant. Merging them would lose the typed data the delegate receives.
     */
    override fun handleAccordionSnippetType3Tap(p0: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(p0)
    }

    /**
     * The nullable type-5 accordion data goes to the delegate as is.
     */
    override fun handleAccordionSnippetType5Tap(p0: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(p0)
    }

    /**
     * This mirrors the type-3 and type-5 handlers but carries the type-7 data class.
     */
    override fun handleAccordionSnippetType7Tap(p0: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(p0)
    }

    /**
     * This takes a nullable action, unlike handleClickAction just below, so a null here is legal
     * and the delegate must cope with it.
     */
    override fun handleButtonClickInteraction(p0: ActionItemData?) {
        delegate.handleButtonClickInteraction(p0)
    }

    /**
     * The non-null ActionItemData means a null from a Java caller is rejected by Kotlin's
     * parameter check on entry, before anything is forwarded.
     */
    override fun handleClickAction(p0: ActionItemData) {
        delegate.handleClickAction(p0)
    }

    /**
     * All five arguments are forwarded in their declared order. The listener and the callback
     * objects are passed by reference, so any later calls the delegate makes on them go back to
     * the original caller, and the View may be null.
     */
    override fun handleClickActionEvent(
        p0: ActionItemData?,
        p1: SnippetClickHandlerData?,
        p2: ApiCallActionListener?,
        p3: ActionItemsCallback?,
        p4: View?
    ) {
        delegate.handleClickActionEvent(p0, p1, p2, p3, p4)
    }

    /**
     * This is non-null, so form field data always reaches the delegate as a real object when
     * called from Kotlin.
     */
    override fun handleFormField(p0: FormFieldData) {
        delegate.handleFormField(p0)
    }

    /**
     * The nullable type-16 data is forwarded for the tap. The stepper increment for the same
     * snippet type uses a separate method further down.
     */
    override fun handleV2ImageTextSnippetType16Tap(p0: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(p0)
    }

    /**
     * Interaction with type-69 data goes here, while its stepper and view events have their own
     * overrides below. Each event kind lands on a different delegate method.
     */
    override fun handleV2ImageTextSnippetType69Interaction(p0: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(p0)
    }

    /**
     * The type-77 interaction is a direct hand-off with no state kept in this wrapper.
     */
    override fun handleV2ImageTextSnippetType77Interaction(p0: V2ImageTextSnippetDataType77?) {
        delegate.handleV2ImageTextSnippetType77Interaction(p0)
    }

    /**
     * The action comes first and the snippet data second. Because the two types differ the
     * compiler catches a swap, but keeping the order matches the delegate's signature exactly.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        p0: ActionItemData?,
        p1: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(p0, p1)
    }

    /**
     * The nullable action that the animation end carries goes to the delegate unchanged.
     */
    override fun interactiveSnippetType1AnimationEnd(p0: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(p0)
    }

    /**
     * The non-null snippet data, the optional String and the Boolean keep their positions. The
     * Boolean is not inverted or defaulted here.
     */
    override fun interactiveSnippetType1ButtonClick(
        p0: InteractiveSnippetDataType1,
        p1: String?,
        p2: Boolean
    ) {
        delegate.interactiveSnippetType1ButtonClick(p0, p1, p2)
    }

    /**
     * This no-argument callback carries no data, so the delegate must find out which snippet it
     * concerns on its own.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    /**
     * Like the head callback, this has no arguments and no added behaviour, so the delegate alone
     * tells head from tail by which method was called.
     */
    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * The played flag is passed through. No local copy is kept, so reading it back means asking
     * the delegate.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(p0: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(p0)
    }

    /**
     * The nullable button state string is forwarded without checking its value.
     */
    override fun interactiveSnippetType1UpdateButtonState(p0: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(p0)
    }

    /**
     * The fallback Boolean goes to the delegate as received.
     */
    override fun interactiveSnippetType1UpdateFallback(p0: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(p0)
    }

    /**
     * The pause state goes to the delegate unchanged, and this wrapper keeps no pause bookkeeping
     * of its own.
     */
    override fun interactiveSnippetType1UpdatePauseState(p0: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(p0)
    }

    /**
     * The answer is whatever the delegate returns. This wrapper never vetoes or allows on its own,
     * so changing when steppers may add means changing the delegate.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return delegate.isAddStepperActionAllowed()
    }

    /**
     * The proposed selection Boolean goes in and the delegate's verdict comes back out untouched,
     * so the radio button's acceptance of the new value depends entirely on the provider.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(p0: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(p0)
    }

    /**
     * This is a separate permission query for the V3 type-12 stepper. It is answered by its own
     * delegate method, not by isAddStepperActionAllowed.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return delegate.isZV3ImageTextSnippetType12AddStepperActionAllowed()
    }

    /**
     * The four accordion-8 callbacks each map to a same-named delegate method, so the bottom,
     * right and title buttons stay distinguishable downstream.
     */
    override fun onAccordion8BottomButtonClicked(p0: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(p0)
    }

    /**
     * The Boolean? expanded state is tri-state. A null is forwarded as null and is not coerced to
     * false here.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(p0: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(p0)
    }

    /**
     * The nullable right-button action goes to the delegate.
     */
    override fun onAccordion8RightButtonClicked(p0: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(p0)
    }

    /**
     * The title-button action, possibly null, is handed over unchanged.
     */
    override fun onAccordion8TitleButtonClicked(p0: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(p0)
    }

    /**
     * Type-1 accordion data is non-null here, unlike the nullable type-3, type-5 and type-7 tap
     * handlers above.
     */
    override fun onAccordionSnippetType1ExpandClicked(p0: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(p0)
    }

    /**
     * The three String? arguments share one type, so the compiler cannot catch a reordering. They
     * must stay in this exact sequence for the delegate to read each value in the right role.
     */
    override fun onActionButtonClicked(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: ActionItemData?
    ) {
        delegate.onActionButtonClicked(p0, p1, p2, p3)
    }

    /**
     * Action item 1 and action item 2 are separate overrides, so the delegate can tell which slot
     * was clicked without inspecting the data.
     */
    override fun onActionItem1Clicked(p0: ActionItemData?) {
        delegate.onActionItem1Clicked(p0)
    }

    override fun onActionItem2Clicked(p0: ActionItemData?) {
        delegate.onActionItem2Clicked(p0)
    }

    /**
     * The non-null action is paired with a Boolean that is passed through without interpretation.
     */
    override fun onActionItemClicked(p0: ActionItemData, p1: Boolean) {
        delegate.onActionItemClicked(p0, p1)
    }

    /**
     * The nullable action from the type-3 action snippet button goes straight to the delegate.
     */
    override fun onActionSnippetType3ButtonClick(p0: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(p0)
    }

    /**
     * The Int comes first and the collapsible data second here. The visibility callback below uses
     * a different order, so the two must not be aligned by copy and paste.
     */
    override fun onAddOnsCollapsibleClicked(p0: Int, p1: AddOnsCollapsibleData?) {
        delegate.onAddOnsCollapsibleClicked(p0, p1)
    }

    /**
     * The menu group leads, then the Int, then the collapsible data. This order differs from
     * onAddOnsCollapsibleClicked, and each matches its own delegate method.
     */
    override fun onAddOnsVisible(p0: ZMenuGroup?, p1: Int, p2: AddOnsCollapsibleData?) {
        delegate.onAddOnsVisible(p0, p1, p2)
    }

    /**
     * A null promo is forwarded, and the delegate decides whether that is a no-op.
     */
    override fun onApplyPromoClicked(p0: PromoDataInterface?) {
        delegate.onApplyPromoClicked(p0)
    }

    /**
     * This is an ExoPlayer listener callback left empty, which behaves the same as
     * Player.Listener's own default. Audio attribute changes from a player are not acted on by
     * this provider.
     */
    override fun onAudioAttributesChanged(p0: AudioAttributes) {

    }

    /**
     * The audio pill's cancel and click are separate overrides. One carries an action, the other
     * location audio data.
     */
    override fun onAudioPillCancelled(p0: ActionItemData?) {
        delegate.onAudioPillCancelled(p0)
    }

    /**
     * The nullable LocationAudioData reaches the delegate unchanged.
     */
    override fun onAudioPillClick(p0: LocationAudioData?) {
        delegate.onAudioPillClick(p0)
    }

    /**
     * The player's audio session id is ignored here, so nothing in this class can read it later.
     */
    override fun onAudioSessionIdChanged(p0: Int) {

    }

    /**
     * Changes to the player's available commands are dropped. Nothing here reacts when seeking or
     * pausing becomes unavailable.
     */
    override fun onAvailableCommandsChanged(p0: Player.Commands) {

    }

    /**
     * The background action button click is forwarded with its possibly null action.
     */
    override fun onBGActionButtonClicked(p0: ActionItemData?) {
        delegate.onBGActionButtonClicked(p0)
    }

    /**
     * The Int page position leads and the pager data follows. Click and page-selected use the same
     * shape but reach different delegate methods.
     */
    override fun onBillBoardType1Clicked(p0: Int, p1: ZViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(p0, p1)
    }

    /**
     * The page-selected notice goes to the delegate with the same Int and pager data order as the
     * click.
     */
    override fun onBillBoardType1PageSelected(p0: Int, p1: ZViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(p0, p1)
    }

    /**
     * This is the first of four onBottomButtonClicked overloads. Kotlin picks one by the
     * argument's static type, and each forwards to the delegate overload for that same type, here
     * the non-null CrystalSnippetDataType1.
     */
    override fun onBottomButtonClicked(p0: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(p0)
    }

    /**
     * This overload is chosen for V2ImageTextSnippetDataType10. It accepts null, unlike the
     * crystal snippet overload above.
     */
    override fun onBottomButtonClicked(p0: V2ImageTextSnippetDataType10?) {
        delegate.onBottomButtonClicked(p0)
    }

    /**
     * The delivery instruction overload takes three arguments. The ApiCallActionListener is
     * non-null here, so a callback object is always available for the delegate to report back on.
     */
    override fun onBottomButtonClicked(
        p0: DeliveryInstructionsV2Data?,
        p1: String?,
        p2: ApiCallActionListener
    ) {
        delegate.onBottomButtonClicked(p0, p1, p2)
    }

    /**
     * The SectionHeaderVR.Data overload is non-null and resolves separately from the other bottom
     * button variants.
     */
    override fun onBottomButtonClicked(p0: SectionHeaderVR.Data) {
        delegate.onBottomButtonClicked(p0)
    }

    /**
     * The bottom-right action must be non-null, enforced on entry by Kotlin's parameter check.
     */
    override fun onBottomRightButtonClicked(p0: ActionItemData) {
        delegate.onBottomRightButtonClicked(p0)
    }

    /**
     * The single-argument onButtonClicked is distinct from the two-argument timer version below.
     * Callers with timer data land on the other overload.
     */
    override fun onButtonClicked(p0: ActionItemData?) {
        delegate.onButtonClicked(p0)
    }

    /**
     * The nullable action is paired with optional timer snippet data. Both go through in order.
     */
    override fun onButtonClicked(p0: ActionItemData?, p1: TimerSnippetDataType2?) {
        delegate.onButtonClicked(p0, p1)
    }

    /**
     * The Int passes straight through, and nothing is counted or throttled in this class.
     */
    override fun onButtonShimmerAnimationPlayed(p0: Int) {
        delegate.onButtonShimmerAnimationPlayed(p0)
    }

    /**
     * The calculation snippet data, possibly null, goes to the delegate.
     */
    override fun onCalculationItemClick(p0: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(p0)
    }

    /**
     * The action, the carousel data and the tracking interaction are all nullable and forwarded
     * positionally. A null tracker is not replaced with a default.
     */
    override fun onCarouselBottomRightTagClicked(
        p0: ActionItemData?,
        p1: ZCarouselGalleryRvData?,
        p2: AtomicTrackingInteraction?
    ) {
        delegate.onCarouselBottomRightTagClicked(p0, p1, p2)
    }

    /**
     * The close icon click carries the action and the owning carousel data, both nullable.
     */
    override fun onCarouselCloseIconClicked(p0: ActionItemData?, p1: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(p0, p1)
    }

    /**
     * The carousel item's data is typed only as UniversalRvData, so any row data type can arrive
     * here and the delegate is left to inspect it.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        p0: ActionItemData?,
        p1: UniversalRvData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(p0, p1)
    }

    /**
     * A single gallery item, possibly null, is forwarded on click.
     */
    override fun onCarouselGalleryItemClicked(p0: CarouselGalleryItem?) {
        delegate.onCarouselGalleryItemClicked(p0)
    }

    /**
     * The gallery impression goes to the delegate. Repeated views are not de-duplicated here, so
     * each call reaches it.
     */
    override fun onCarouselGalleryViewed(p0: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(p0)
    }

    /**
     * A touch on the carousel carries no arguments. Any pause of auto-scroll or similar reaction
     * is up to the delegate.
     */
    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    /**
     * The nullable delivery instruction data goes through for the checkbox click.
     */
    override fun onCheckboxClick(p0: DeliveryInstructionsV2Data?) {
        delegate.onCheckboxClick(p0)
    }

    /**
     * Four arguments keep their order: instruction data, pill checkbox data, an optional String
     * and a nullable listener for API call results.
     */
    override fun onCheckboxInstructionPillClicked(
        p0: DeliveryInstructionsV2Data?,
        p1: ImageTextCheckBox3Data?,
        p2: String?,
        p3: ApiCallActionListener?
    ) {
        delegate.onCheckboxInstructionPillClicked(p0, p1, p2, p3)
    }

    /**
     * A checkbox state change is reported only as its nullable action. The new checked value is
     * not a parameter here.
     */
    override fun onCheckboxStateChanged(p0: ActionItemData?) {
        delegate.onCheckboxStateChanged(p0)
    }

    /**
     * The collapsible button renderer data is passed through unchanged.
     */
    override fun onCollapsibleItemClicked(p0: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(p0)
    }

    /**
     * The copy tap goes to the delegate with the share snippet data. The share button below is a
     * separate method.
     */
    override fun onCopyTapped(p0: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(p0)
    }

    /**
     * The counter button data, possibly null, is forwarded.
     */
    override fun onCounterSnippetType1ButtonClicked(p0: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(p0)
    }

    /**
     * The offer snippet data is non-null and the action is nullable. Kotlin rejects a null first
     * argument from Java callers before the delegate sees it.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        p0: CrystalOfferSnippetData,
        p1: ActionItemData?
    ) {
        delegate.onCrystalOfferSnippetButtonTapped(p0, p1)
    }

    /**
     * The toggle-state request for a crystal offer snippet goes through, with null allowed.
     */
    override fun onCrystalOfferSnippetToggleStates(p0: CrystalOfferSnippetData?) {
        delegate.onCrystalOfferSnippetToggleStates(p0)
    }

    /**
     * This requires non-null crystal snippet data, so a click without data cannot reach the
     * delegate.
     */
    override fun onCrystalSnippet1Clicked(p0: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(p0)
    }

    /**
     * The Int after the two nullable objects is passed without range checking. Any star value,
     * including zero or a negative number, reaches the delegate as given.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        p0: PostOrderReviewActionData?,
        p1: CrystalSnippetDataType1?,
        p2: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(p0, p1, p2)
    }

    /**
     * This has the same shape as the star-bar handler but with an ActionItemData first. The Int is
     * likewise unchecked.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        p0: ActionItemData?,
        p1: CrystalSnippetDataType1?,
        p2: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(p0, p1, p2)
    }

    /**
     * Subtitle cues from a player are discarded, so no text track output is produced through this
     * class.
     */
    override fun onCues(p0: List<Cue>) {

    }

    /**
     * The no-argument end of the detail page animation is forwarded.
     */
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    /**
     * Device info changes from the player are ignored.
     */
    override fun onDeviceInfoChanged(p0: DeviceInfo) {

    }

    /**
     * Device volume and mute changes reported by the player are ignored here. The snippet mute
     * buttons are handled separately through onMuteButtonClicked.
     */
    override fun onDeviceVolumeChanged(p0: Int, p1: Boolean) {

    }

    /**
     * The edit button's nullable action goes to the delegate.
     */
    override fun onEditButtonClick(p0: ActionItemData?) {
        delegate.onEditButtonClick(p0)
    }

    /**
     * The error button data is non-null, so a retry-style error action always carries a ButtonData
     * object.
     */
    override fun onErrorButtonClicked(p0: ButtonData) {
        delegate.onErrorButtonClicked(p0)
    }

    /**
     * ExoPlayer's batched onEvents is left empty, so per-event callbacks elsewhere are the only
     * ones that could react, and those are empty too.
     */
    override fun onEvents(p0: Player, p1: Player.Events) {

    }

    /**
     * The expand or collapse trigger for a crystal offer goes to the delegate.
     * resetOfferPositionsOnCollapse below is a separate call the delegate may also receive.
     */
    override fun onExpandCollapseTriggered(p0: CrystalOfferSnippetData?) {
        delegate.onExpandCollapseTriggered(p0)
    }

    /**
     * The expandable text click passes the type-6 text snippet data, possibly null.
     */
    override fun onExpandableTextClicked(p0: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(p0)
    }

    /**
     * The favourite icon click forwards the type-38 data. Nothing is toggled locally.
     */
    override fun onFavoriteIconClicked(p0: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(p0)
    }

    /**
     * The focus Boolean is passed as is.
     */
    override fun onFocusChange(p0: Boolean) {
        delegate.onFocusChange(p0)
    }

    /**
     * The footer type-3 action, which may be null, reaches the delegate.
     */
    override fun onFooterType3Clicked(p0: ActionItemData?) {
        delegate.onFooterType3Clicked(p0)
    }

    /**
     * The CharSequence is forwarded as the same object without converting it to String, so any
     * spans it carries stay intact for the delegate. The View may be null.
     */
    override fun onFormActionButtonClicked(
        p0: ZFormSnippetDataType1?,
        p1: CharSequence?,
        p2: View?
    ) {
        delegate.onFormActionButtonClicked(p0, p1, p2)
    }

    /**
     * The focus-clear flag for type-2 form fields goes through unchanged.
     */
    override fun onFormFieldType2FocusClear(p0: Boolean) {
        delegate.onFormFieldType2FocusClear(p0)
    }

    /**
     * The form field data and the action are both nullable and keep their order.
     */
    override fun onFormFieldType2SnippetInteracted(
        p0: FormFieldDataType2?,
        p1: ActionItemData?
    ) {
        delegate.onFormFieldType2SnippetInteracted(p0, p1)
    }

    /**
     * The form snippet that gained edit-text focus is reported, possibly as null.
     */
    override fun onFormSnippetEditTextHasFocus(p0: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(p0)
    }

    /**
     * Both the video data and the PlaybackInfo are non-null. The playback position and related
     * state travel with the call rather than being looked up here.
     */
    override fun onFullScreenClicked(p0: BaseVideoData, p1: PlaybackInfo) {
        delegate.onFullScreenClicked(p0, p1)
    }

    /**
     * A gift card transaction click carries its nullable item data.
     */
    override fun onGiftCardsTransactionClicked(p0: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(p0)
    }

    /**
     * Header types 6, 7 and 9 each have their own bottom-container override, so the delegate
     * receives the typed header data rather than a common base.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(p0: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(p0)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(p0: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(p0)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(p0: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(p0)
    }

    /**
     * For header type 9 the right button sends only its ButtonData, not the whole header.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(p0: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(p0)
    }

    /**
     * Header type 2 has separate whole-header and right-button callbacks, and both pass the same
     * nullable header data.
     */
    override fun onHeaderType2Clicked(p0: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(p0)
    }

    override fun onHeaderType2RightButtonClicked(p0: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(p0)
    }

    /**
     * The header type-3 click goes through with nullable data.
     */
    override fun onHeaderType3Clicked(p0: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(p0)
    }

    /**
     * The V2 type-4 header data is non-null, unlike the type-2 and type-3 headers.
     */
    override fun onHeaderType4Clicked(p0: SnippetHeaderType4DataV2) {
        delegate.onHeaderType4Clicked(p0)
    }

    /**
     * The share button of header type 5 forwards the whole header data.
     */
    override fun onHeaderType5ShareButtonClicked(p0: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(p0)
    }

    /**
     * Click and view for the horizontal list action share a data type but reach different delegate
     * methods, so impressions and clicks stay apart.
     */
    override fun onHorizontalListActionClicked(p0: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(p0)
    }

    override fun onHorizontalListActionViewed(p0: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(p0)
    }

    /**
     * The rail data is non-null while the View is optional. An impression can be reported without
     * a view reference.
     */
    override fun onHorizontalRailImpression(p0: HorizontalListData, p1: View?) {
        delegate.onHorizontalRailImpression(p0, p1)
    }

    /**
     * Snippet 55 has bottom-button, right-button and whole-snippet handlers, each forwarded to a
     * same-named delegate method.
     */
    override fun onImageTextSnippet55BottomButtonClicked(p0: ZV2ImageTextSnippetDataType55?) {
        delegate.onImageTextSnippet55BottomButtonClicked(p0)
    }

    override fun onImageTextSnippet55RightButtonClicked(p0: ZV2ImageTextSnippetDataType55?) {
        delegate.onImageTextSnippet55RightButtonClicked(p0)
    }

    /**
     * The three type-32 V2 callbacks require non-null data, so each tap always carries the
     * snippet.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(p0: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(p0)
    }

    override fun onImageTextSnippetDataType32Clicked(p0: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Clicked(p0)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(p0: V2ImageTextSnippetDataType32) {
        delegate.onImageTextSnippetDataType32Image2Clicked(p0)
    }

    /**
     * The V2 type-33 click goes through with non-null data. It is distinct from the older
     * ImageTextSnippetDataType33 handlers below.
     */
    override fun onImageTextSnippetDataType33Clicked(p0: V2ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetDataType33Clicked(p0)
    }

    /**
     * The bottom container of V2 type 34 has its own data class, so this handler receives only
     * that container, not the full snippet.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(p0: V2ImageTextSnippetDataType34BottomContainer?) {
        delegate.onImageTextSnippetDataType34BottomContainerClicked(p0)
    }

    override fun onImageTextSnippetDataType34Clicked(p0: V2ImageTextSnippetDataType34?) {
        delegate.onImageTextSnippetDataType34Clicked(p0)
    }

    /**
     * The type-11 click passes nullable data.
     */
    override fun onImageTextSnippetType11Click(p0: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(p0)
    }

    /**
     * The four ImageTextSnippetDataType33 callbacks all take non-null data. Impression,
     * whole-snippet click, cross button and top-right button are told apart only by which method
     * is called.
     */
    override fun onImageTextSnippetType33Clicked(p0: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Clicked(p0)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(p0: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33CrossButtonClicked(p0)
    }

    override fun onImageTextSnippetType33Impression(p0: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(p0)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(p0: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(p0)
    }

    /**
     * The bottom button of image-text type 10 forwards its nullable data.
     */
    override fun onImageTextType10BottomButtonClick(p0: ImageTextSnippetDataType10?) {
        delegate.onImageTextType10BottomButtonClick(p0)
    }

    /**
     * The V2 type-14 impression and right action are forwarded separately. The whole-snippet click
     * and subtitle button for the same type sit further down.
     */
    override fun onImageTextType14V2Impression(p0: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2Impression(p0)
    }

    override fun onImageTextType14V2RightActionClick(p0: V2ImageTextSnippetDataType14?) {
        delegate.onImageTextType14V2RightActionClick(p0)
    }

    /**
     * Type-15 V2 has three action targets, general, bottom and right, each mapped to its own
     * delegate method.
     */
    override fun onImageTextType15V2ActionClick(p0: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2ActionClick(p0)
    }

    override fun onImageTextType15V2BottomActionClick(p0: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2BottomActionClick(p0)
    }

    override fun onImageTextType15V2RightActionClick(p0: V2ImageTextSnippetDataType15?) {
        delegate.onImageTextType15V2RightActionClick(p0)
    }

    /**
     * Image-text type 16 requires non-null data for a click.
     */
    override fun onImageTextType16Click(p0: ImageTextSnippetDataType16) {
        delegate.onImageTextType16Click(p0)
    }

    /**
     * Type-17 click data may be null.
     */
    override fun onImageTextType17Click(p0: ImageTextSnippetDataType17?) {
        delegate.onImageTextType17Click(p0)
    }

    /**
     * Type 18 distinguishes a plain click, an impression and an overlay image click, all with the
     * same nullable data.
     */
    override fun onImageTextType18Click(p0: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Click(p0)
    }

    override fun onImageTextType18Impression(p0: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18Impression(p0)
    }

    override fun onImageTextType18OverlayImageClick(p0: ImageTextSnippetDataType18?) {
        delegate.onImageTextType18OverlayImageClick(p0)
    }

    /**
     * The type-1 and V2 type-1 clicks are separate overrides because their data classes differ.
     */
    override fun onImageTextType1Click(p0: ImageTextSnippetDataType1?) {
        delegate.onImageTextType1Click(p0)
    }

    override fun onImageTextType1V2Click(p0: V2ImageTextSnippetDataType1?) {
        delegate.onImageTextType1V2Click(p0)
    }

    /**
     * Type-21 click and impression are forwarded with the same nullable data. Impressions are not
     * counted or filtered here.
     */
    override fun onImageTextType21Click(p0: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Click(p0)
    }

    override fun onImageTextType21Impression(p0: ImageTextSnippetDataType21?) {
        delegate.onImageTextType21Impression(p0)
    }

    /**
     * Type-22 click and impression follow the same pattern as type 21.
     */
    override fun onImageTextType22Click(p0: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Click(p0)
    }

    override fun onImageTextType22Impression(p0: ImageTextSnippetDataType22?) {
        delegate.onImageTextType22Impression(p0)
    }

    /**
     * The type-23 click goes through with nullable data.
     */
    override fun onImageTextType23Click(p0: ImageTextSnippetDataType23?) {
        delegate.onImageTextType23Click(p0)
    }

    override fun onImageTextType25Click(p0: ImageTextSnippetDataType25?) {
        delegate.onImageTextType25Click(p0)
    }

    /**
     * A type-26 item click carries that item's data, possibly null.
     */
    override fun onImageTextType26ItemClicked(p0: ImageTextSnippetDataType26?) {
        delegate.onImageTextType26ItemClicked(p0)
    }

    /**
     * Types 2 and V2 type 2 keep separate handlers for their own data classes.
     */
    override fun onImageTextType2Click(p0: ImageTextSnippetDataType2?) {
        delegate.onImageTextType2Click(p0)
    }

    override fun onImageTextType2V2Click(p0: V2ImageTextSnippetDataType2?) {
        delegate.onImageTextType2V2Click(p0)
    }

    /**
     * Click handlers for types 30, 31, 35 and 3 below each pass their nullable data straight to
     * the matching delegate method.
     */
    override fun onImageTextType30Click(p0: ImageTextSnippetDataType30?) {
        delegate.onImageTextType30Click(p0)
    }

    override fun onImageTextType31Click(p0: ImageTextSnippetDataType31?) {
        delegate.onImageTextType31Click(p0)
    }

    override fun onImageTextType35Click(p0: ImageTextSnippetDataType35?) {
        delegate.onImageTextType35Click(p0)
    }

    override fun onImageTextType3Click(p0: ImageTextSnippetDataType3?) {
        delegate.onImageTextType3Click(p0)
    }

    override fun onImageTextType3V2Click(p0: V2ImageTextSnippetDataType3?) {
        delegate.onImageTextType3V2Click(p0)
    }

    /**
     * Types 41 and 42 forward nullable data, while type 43 below carries only an action.
     */
    override fun onImageTextType41Click(p0: ImageTextSnippetDataType41?) {
        delegate.onImageTextType41Click(p0)
    }

    override fun onImageTextType42Click(p0: ImageTextSnippetDataType42?) {
        delegate.onImageTextType42Click(p0)
    }

    /**
     * Unlike its neighbours, type 43 reports only the ActionItemData, so the delegate gets no
     * snippet object for it.
     */
    override fun onImageTextType43Click(p0: ActionItemData?) {
        delegate.onImageTextType43Click(p0)
    }

    /**
     * Types 4 through 9 and their V2 variants below all forward a single nullable data object to
     * the delegate method of the same name.
     */
    override fun onImageTextType4Click(p0: ImageTextSnippetDataType4?) {
        delegate.onImageTextType4Click(p0)
    }

    override fun onImageTextType5Click(p0: ImageTextSnippetDataType5?) {
        delegate.onImageTextType5Click(p0)
    }

    override fun onImageTextType6Click(p0: ImageTextSnippetDataType6?) {
        delegate.onImageTextType6Click(p0)
    }

    override fun onImageTextType6V2Click(p0: ZV2ImageTextSnippetDataType6?) {
        delegate.onImageTextType6V2Click(p0)
    }

    override fun onImageTextType7Click(p0: ImageTextSnippetDataType7?) {
        delegate.onImageTextType7Click(p0)
    }

    /**
     * Despite the type-7 in its name, this takes V2 type-10 data. The parameter type, not the
     * name, decides which data the delegate receives.
     */
    override fun onImageTextType7V10ActionClick(p0: V2ImageTextSnippetDataType10?) {
        delegate.onImageTextType7V10ActionClick(p0)
    }

    override fun onImageTextType7V2Click(p0: ZV2ImageTextSnippetDataType7?) {
        delegate.onImageTextType7V2Click(p0)
    }

    override fun onImageTextType8Click(p0: ImageTextSnippetDataType8?) {
        delegate.onImageTextType8Click(p0)
    }

    override fun onImageTextType9Click(p0: ImageTextSnippetDataType9?) {
        delegate.onImageTextType9Click(p0)
    }

    override fun onImageTextType9V2Click(p0: V2ImageTextSnippetDataType9?) {
        delegate.onImageTextType9V2Click(p0)
    }

    /**
     * The newly selected tab item of info rail type 10 is forwarded, possibly as null.
     */
    override fun onInfoRailType10TabChanged(p0: InfoRailType10ItemData?) {
        delegate.onInfoRailType10TabChanged(p0)
    }

    /**
     * The action and tracking interaction are forwarded in order, and a null tracker is not
     * replaced.
     */
    override fun onInfoRailType3Clicked(p0: ActionItemData?, p1: AtomicTrackingInteraction?) {
        delegate.onInfoRailType3Clicked(p0, p1)
    }

    override fun onInfoRailType4Clicked(p0: ActionItemData?) {
        delegate.onInfoRailType4Clicked(p0)
    }

    /**
     * Animation start and finish for info rail type 5 are separate calls. This class does not
     * track whether an animation is running.
     */
    override fun onInfoRailType5AnimationFinished(p0: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(p0)
    }

    override fun onInfoRailType5AnimationStarted(p0: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(p0)
    }

    /**
     * The info rail type-5 button click passes the same data class as the animation callbacks.
     */
    override fun onInfoRailType5ButtonClicked(p0: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(p0)
    }

    /**
     * The bottom view click of info rail type 7 carries restaurant card type-4 data.
     */
    override fun onInfoRailType7BottomViewClick(p0: V2RestaurantCardDataType4?) {
        delegate.onInfoRailType7BottomViewClick(p0)
    }

    /**
     * The button data and the optional String keep their order for info rail type 8.
     */
    override fun onInfoRailType8ButtonClick(p0: ButtonData?, p1: String?) {
        delegate.onInfoRailType8ButtonClick(p0, p1)
    }

    override fun onInfoRailType9ButtonClick(p0: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(p0)
    }

    /**
     * The info type-7 button data, possibly null, is forwarded.
     */
    override fun onInfoType7ButtonClicked(p0: ButtonData?) {
        delegate.onInfoType7ButtonClicked(p0)
    }

    /**
     * The instruction parameter string is passed through without parsing, so its format is the
     * delegate's concern.
     */
    override fun onInstructionParamsUpdated(p0: String?) {
        delegate.onInstructionParamsUpdated(p0)
    }

    /**
     * The player's loading flag is ignored. The deprecated onLoadingChanged below is also empty,
     * so neither form reaches anything.
     */
    override fun onIsLoadingChanged(p0: Boolean) {

    }

    /**
     * Play and pause transitions reported by a player stop here. Playback tracking goes through
     * trackPlay and trackPause instead.
     */
    override fun onIsPlayingChanged(p0: Boolean) {

    }

    /**
     * This is the first of three onItemClicked overloads, chosen at compile time by argument type.
     * This one takes non-null RailItemsData.
     */
    override fun onItemClicked(p0: RailItemsData) {
        delegate.onItemClicked(p0)
    }

    /**
     * The multi-scroll item overload also requires non-null data.
     */
    override fun onItemClicked(p0: ZMultiScrollViewRvDataItem) {
        delegate.onItemClicked(p0)
    }

    /**
     * The V3 type-2 overload accepts null, unlike the other two onItemClicked variants.
     */
    override fun onItemClicked(p0: V3ImageTextSnippetDataType2?) {
        delegate.onItemClicked(p0)
    }

    /**
     * The promo and the row data are both nullable and are forwarded in that order.
     */
    override fun onKnowMoreClicked(p0: PromoDataInterface?, p1: UniversalRvData?) {
        delegate.onKnowMoreClicked(p0, p1)
    }

    /**
     * Crystal snippet data must be present for the left image click.
     */
    override fun onLeftImageClicked(p0: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(p0)
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(p0: Boolean) {

    }

    /**
     * This is the first of three onMaxQuantityAdded overloads. Each data class reaches the
     * delegate overload of the same type.
     */
    override fun onMaxQuantityAdded(p0: V2ImageTextSnippetDataType69?) {
        delegate.onMaxQuantityAdded(p0)
    }

    override fun onMaxQuantityAdded(p0: ZV2ImageTextSnippetType70Data?) {
        delegate.onMaxQuantityAdded(p0)
    }

    override fun onMaxQuantityAdded(p0: ZV3ImageTextSnippetDataType12?) {
        delegate.onMaxQuantityAdded(p0)
    }

    /**
     * The player's max seek-to-previous position is ignored.
     */
    override fun onMaxSeekToPreviousPositionChanged(p0: Long) {

    }

    /**
     * Media item transitions are ignored. The reason Int is dropped along with the item.
     */
    override fun onMediaItemTransition(p0: MediaItem?, p1: Int) {

    }

    /**
     * Player media metadata changes are ignored here.
     */
    override fun onMediaMetadataChanged(p0: MediaMetadata) {

    }

    /**
     * Two overloads share this name. Type-36 data is non-null while type-38 data below may be
     * null.
     */
    override fun onMenuItemDescriptionExpanded(p0: ImageTextSnippetDataType36) {
        delegate.onMenuItemDescriptionExpanded(p0)
    }

    override fun onMenuItemDescriptionExpanded(p0: ImageTextSnippetDataType38?) {
        delegate.onMenuItemDescriptionExpanded(p0)
    }

    /**
     * Timed metadata from the player is dropped.
     */
    override fun onMetadata(p0: Metadata) {

    }

    /**
     * A multi-image click reports only a nullable action. The single-image variant further down
     * has the same shape.
     */
    override fun onMultiImageClicked(p0: ActionItemData?) {
        delegate.onMultiImageClicked(p0)
    }

    /**
     * The action and the type-1 multiline data are forwarded together, both possibly null.
     */
    override fun onMultilineButtonClicked(p0: ActionItemData?, p1: MultilineTextSnippetDataType1?) {
        delegate.onMultilineButtonClicked(p0, p1)
    }

    override fun onMultilineTextSnippet1Clicked(p0: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(p0)
    }

    /**
     * Type-7 multiline buttons 1 and 2 have distinct overrides, so the delegate knows which button
     * fired.
     */
    override fun onMultilineTextSnippetType7Button1Click(p0: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(p0)
    }

    override fun onMultilineTextSnippetType7Button2Click(p0: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(p0)
    }

    /**
     * Multiline types 9, 2 and 4 pass ButtonData or snippet data, each to its own delegate method.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(p0: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(p0)
    }

    override fun onMultilineType2BottomContainerButtonClick(p0: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(p0)
    }

    override fun onMultilineType2SnippetClick(p0: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(p0)
    }

    override fun onMultilineType4ButtonClicked(p0: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(p0)
    }

    /**
     * The two onMuteButtonClicked overloads differ only by video data class. The Boolean mute
     * state is passed without inversion.
     */
    override fun onMuteButtonClicked(p0: ZV2ResCardVideoData11, p1: Boolean) {
        delegate.onMuteButtonClicked(p0, p1)
    }

    override fun onMuteButtonClicked(p0: ZV2ResCardVideoData3, p1: Boolean) {
        delegate.onMuteButtonClicked(p0, p1)
    }

    /**
     * The order history type-1 callbacks, covering snippet click, right button, status and long
     * press, each forward to a same-named delegate method.
     */
    override fun onOrderHistoryType1SnippetClicked(p0: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(p0)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(p0: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetRightButtonClicked(p0)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(p0: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(p0)
    }

    /**
     * A long press on the title container is a separate callback from a click, so the delegate can
     * react differently to each.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(p0: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(p0)
    }

    /**
     * The button click carries both the order data and the action, both nullable, in that order.
     */
    override fun onOrderHistoryType2ButtonClicked(
        p0: OrderHistorySnippetType2Data?,
        p1: ActionItemData?
    ) {
        delegate.onOrderHistoryType2ButtonClicked(p0, p1)
    }

    /**
     * The rating Int follows the two objects. It reaches the delegate without bounds checking, so
     * any value, including zero, passes through.
     */
    override fun onOrderHistoryType2RatingChanged(
        p0: OrderHistorySnippetType2Data?,
        p1: ActionItemData?,
        p2: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(p0, p1, p2)
    }

    /**
     * The whole-snippet click and the top-container click on type-2 order history are forwarded
     * separately.
     */
    override fun onOrderHistoryType2SnippetClicked(p0: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(p0)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(p0: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(p0)
    }

    /**
     * The top-right button uses the same two-argument shape as onOrderHistoryType2ButtonClicked
     * but reaches a different delegate method.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        p0: OrderHistorySnippetType2Data?,
        p1: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(p0, p1)
    }

    /**
     * The View is non-null and the plan widget data optional. A Java caller passing a null View is
     * stopped by Kotlin's parameter check.
     */
    override fun onPlanWidgetSnippetType3Click(p0: View, p1: PlanWidgetSnippetDataType3?) {
        delegate.onPlanWidgetSnippetType3Click(p0, p1)
    }

    /**
     * The player's play-when-ready changes and their reason Int are ignored.
     */
    override fun onPlayWhenReadyChanged(p0: Boolean, p1: Int) {

    }

    /**
     * Speed and pitch changes from the player are ignored.
     */
    override fun onPlaybackParametersChanged(p0: PlaybackParameters) {

    }

    /**
     * This ExoPlayer overload, taking only a state Int, is empty. The forwarded six-argument
     * onPlaybackStateChanged near the top is the one that reaches the delegate.
     */
    override fun onPlaybackStateChanged(p0: Int) {

    }

    /**
     * Playback suppression reasons from the player are ignored.
     */
    override fun onPlaybackSuppressionReasonChanged(p0: Int) {

    }

    /**
     * Player errors are swallowed here with no logging or forwarding. Video failures are reported
     * to the delegate only through trackError.
     */
    override fun onPlayerError(p0: PlaybackException) {

    }

    /**
     * The nullable error-changed callback is likewise empty, so clearing an error is also
     * unobserved.
     */
    override fun onPlayerErrorChanged(p0: PlaybackException?) {

    }

    /**
     * This deprecated combined playWhenReady-and-state callback is annotated only to avoid
     * Kotlin's override warning. It does nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(p0: Boolean, p1: Int) {

    }

    /**
     * Playlist metadata changes are ignored.
     */
    override fun onPlaylistMetadataChanged(p0: MediaMetadata) {

    }

    /**
     * The deprecated one-argument discontinuity callback is empty. The three-argument replacement
     * below is empty too.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(p0: Int) {
    }

    /**
     * The old and new positions and the reason are all discarded, so seeks and auto-advances leave
     * no trace in this class.
     */
    override fun onPositionDiscontinuity(
        p0: Player.PositionInfo,
        p1: Player.PositionInfo,
        p2: Int
    ) {

    }

    /**
     * The two Ints share a type and must keep their order, since swapping them would compile but
     * give the delegate the wrong values. The switch data is non-null.
     */
    override fun onPositionSelected(p0: Int, p1: Int, p2: ZTvSwitchDataWithEndText) {
        delegate.onPositionSelected(p0, p1, p2)
    }

    /**
     * Completion of the progress snippet animation is forwarded with its data.
     */
    override fun onProgressSnippetType1AnimationFinished(p0: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(p0)
    }

    /**
     * The right button of progress snippet type 1 sends only its ButtonData.
     */
    override fun onProgressSnippetType1RightButtonClicked(p0: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(p0)
    }

    /**
     * onPromoClicked has three overloads, one each for the V2, V3 and V4 promo data. All are
     * non-null and each forwards to the matching delegate overload.
     */
    override fun onPromoClicked(p0: MenuPromoV2Data) {
        delegate.onPromoClicked(p0)
    }

    override fun onPromoClicked(p0: MenuPromoV3Data) {
        delegate.onPromoClicked(p0)
    }

    override fun onPromoClicked(p0: MenuPromoV4Data) {
        delegate.onPromoClicked(p0)
    }

    /**
     * This tap takes the nullable PromoDataInterface rather than a concrete menu promo class.
     */
    override fun onPromoCodeTapped(p0: PromoDataInterface?) {
        delegate.onPromoCodeTapped(p0)
    }

    /**
     * The promo view overloads mirror the click overloads, one per promo version. Views are not
     * de-duplicated here.
     */
    override fun onPromoViewed(p0: MenuPromoV2Data) {
        delegate.onPromoViewed(p0)
    }

    override fun onPromoViewed(p0: MenuPromoV3Data) {
        delegate.onPromoViewed(p0)
    }

    override fun onPromoViewed(p0: MenuPromoV4Data) {
        delegate.onPromoViewed(p0)
    }

    /**
     * Only the delegate is told that the provider is cleared. This wrapper holds no other state to
     * release, and it keeps its reference to the delegate afterwards.
     */
    override fun onProviderCleared() {
        delegate.onProviderCleared()
    }

    /**
     * The radio button 3 button click and selection change are forwarded separately. Whether the
     * selection was allowed is asked earlier through isRadioButtonSnippet3NewSelectedValueAllowed.
     */
    override fun onRadioButtonSnippet3ButtonClicked(p0: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3ButtonClicked(p0)
    }

    override fun onRadioButtonSnippet3SelectedChanged(p0: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3SelectedChanged(p0)
    }

    /**
     * The rating info tap carries only a nullable action.
     */
    override fun onRatingInfoClicked(p0: ActionItemData?) {
        delegate.onRatingInfoClicked(p0)
    }

    /**
     * The first rendered video frame is ignored.
     */
    override fun onRenderedFirstFrame() {

    }

    /**
     * Repeat mode changes from the player are ignored.
     */
    override fun onRepeatModeChanged(p0: Int) {

    }

    /**
     * The bottom item click of V2 restaurant card type 7 is forwarded with its action.
     */
    override fun onResV2Type7BottomItemClicked(p0: ActionItemData?) {
        delegate.onResV2Type7BottomItemClicked(p0)
    }

    /**
     * The two ActionItemData arguments share a type, so their order is not checked by the
     * compiler. They must stay in second and third position as declared.
     */
    override fun onRestaurantClick(p0: ZResCardBaseData?, p1: ActionItemData?, p2: ActionItemData?) {
        delegate.onRestaurantClick(p0, p1, p2)
    }

    /**
     * The retry click carries no arguments. Deciding what to reload is left to the delegate.
     */
    override fun onRetryClicked() {
        delegate.onRetryClicked()
    }

    /**
     * The action and the tip pill data are forwarded in order.
     */
    override fun onRiderTipAmountClicked(p0: ActionItemData?, p1: ZTipPillViewData?) {
        delegate.onRiderTipAmountClicked(p0, p1)
    }

    /**
     * The section header's right action passes nullable header data. The non-null bottom button
     * overload above handles another tap on the same header type.
     */
    override fun onRightActionClicked(p0: SectionHeaderVR.Data?) {
        delegate.onRightActionClicked(p0)
    }

    /**
     * The right button click requires non-null crystal snippet data.
     */
    override fun onRightButtonClicked(p0: CrystalSnippetDataType1) {
        delegate.onRightButtonClicked(p0)
    }

    /**
     * The right icon click on delivery instructions sends nullable data. Expand and collapse are
     * handled by setExpandCollapseState below.
     */
    override fun onRightIconClicked(p0: DeliveryInstructionsV2Data?) {
        delegate.onRightIconClicked(p0)
    }

    /**
     * The right-text tap needs a non-null action.
     */
    override fun onRightTextTapped(p0: ActionItemData) {
        delegate.onRightTextTapped(p0)
    }

    /**
     * The action leads and the savings snippet data follows, both nullable.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        p0: ActionItemData?,
        p1: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(p0, p1)
    }

    /**
     * The scratch card's button click and whole-card click are separate delegate calls.
     */
    override fun onScratchCardSnippetType1ButtonClicked(p0: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(p0)
    }

    override fun onScratchCardSnippetType1Clicked(p0: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(p0)
    }

    /**
     * Seek-back increment changes are ignored.
     */
    override fun onSeekBackIncrementChanged(p0: Long) {

    }

    /**
     * Seek-forward increment changes are ignored.
     */
    override fun onSeekForwardIncrementChanged(p0: Long) {

    }

    /**
     * This deprecated seek-processed callback is annotated to avoid a Kotlin warning and has an
     * empty body.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {

    }

    /**
     * The share tap pairs with onCopyTapped above. Both carry the same share snippet data class.
     */
    override fun onShareButtonTapped(p0: ZShareSnippetDataType1?) {
        delegate.onShareButtonTapped(p0)
    }

    /**
     * Shuffle mode changes are ignored.
     */
    override fun onShuffleModeEnabledChanged(p0: Boolean) {

    }

    /**
     * The single-image click carries only a nullable action, like the multi-image handler.
     */
    override fun onSingleImageClicked(p0: ActionItemData?) {
        delegate.onSingleImageClicked(p0)
    }

    /**
     * A single tag item click needs a non-null action.
     */
    override fun onSingleTagItemClicked(p0: ActionItemData) {
        delegate.onSingleTagItemClicked(p0)
    }

    /**
     * Skip-silence toggles from the player are ignored.
     */
    override fun onSkipSilenceEnabledChanged(p0: Boolean) {

    }

    /**
     * The type-37 bottom button forwards the snippet data, while the whole-snippet and
     * right-button handlers further down also pass an action.
     */
    override fun onSnippet37BottomButtonClicked(p0: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(p0)
    }

    /**
     * onSnippetClicked has three overloads. The type-12 one is non-null, while types 15 and 24
     * below accept null.
     */
    override fun onSnippetClicked(p0: ImageTextSnippetDataType12) {
        delegate.onSnippetClicked(p0)
    }

    override fun onSnippetClicked(p0: ImageTextSnippetDataType15?) {
        delegate.onSnippetClicked(p0)
    }

    override fun onSnippetClicked(p0: ImageTextSnippetDataType24?) {
        delegate.onSnippetClicked(p0)
    }

    /**
     * Dismissal of a type-24 snippet is a separate event from its click. Nothing is removed from
     * any list here.
     */
    override fun onSnippetDismissed(p0: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(p0)
    }

    /**
     * The snippet header click passes its nullable action.
     */
    override fun onSnippetHeaderClicked(p0: ActionItemData?) {
        delegate.onSnippetHeaderClicked(p0)
    }

    /**
     * The type-32 bottom, bottom-right and whole-snippet callbacks share the nullable data class
     * but map to three delegate methods.
     */
    override fun onSnippetType32BottomButtonClicked(p0: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(p0)
    }

    override fun onSnippetType32BottomRightButtonClicked(p0: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(p0)
    }

    override fun onSnippetType32Clicked(p0: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(p0)
    }

    /**
     * The action must be non-null while the snippet data may be null, which is the reverse of most
     * handlers here.
     */
    override fun onSnippetType37Clicked(p0: ActionItemData, p1: ImageTextSnippetDataType37?) {
        delegate.onSnippetType37Clicked(p0, p1)
    }

    /**
     * The right button of type 37 passes both arguments as nullable.
     */
    override fun onSnippetType37RightButtonClicked(
        p0: ActionItemData?,
        p1: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippetType37RightButtonClicked(p0, p1)
    }

    /**
     * The type-37 timer end reports only the action. No timer state is kept in this class.
     */
    override fun onSnippetType37TimerEnd(p0: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(p0)
    }

    /**
     * The Boolean callback is handed to the delegate as the same function object. Whether and when
     * it runs, and with what value, is decided there, and this wrapper never invokes it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        p0: ToggleButtonData?,
        p1: (Boolean) -> Unit
    ) {
        delegate.onSnippetType37ToggleButtonClicked(p0, p1)
    }

    /**
     * The action and the type-48 data are forwarded in order.
     */
    override fun onSnippetType48Clicked(p0: ActionItemData?, p1: ImageTextSnippetDataType48?) {
        delegate.onSnippetType48Clicked(p0, p1)
    }

    /**
     * The staggered grid item click passes its nullable action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(p0: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(p0)
    }

    override fun onSubItemButtonClicked(p0: ActionItemData?) {
        delegate.onSubItemButtonClicked(p0)
    }

    /**
     * The suffix button reports TextData rather than an action, and it may be null.
     */
    override fun onSuffixButtonClicked(p0: TextData?) {
        delegate.onSuffixButtonClicked(p0)
    }

    /**
     * Surface size changes from the player are ignored. Both Int dimensions are dropped.
     */
    override fun onSurfaceSizeChanged(p0: Int, p1: Int) {

    }

    /**
     * The switch's View is non-null and is passed along so the delegate can act on that specific
     * view.
     */
    override fun onSwitchClicked(p0: View, p1: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(p0, p1)
    }

    /**
     * The scroll Int goes through unchanged. No debounce or threshold is applied.
     */
    override fun onTabLayoutScrolled(p0: Int) {
        delegate.onTabLayoutScrolled(p0)
    }

    /**
     * The trailing Int? position may be null and is not defaulted to zero here.
     */
    override fun onTabSnippetItemClicked(
        p0: BaseTabSnippet?,
        p1: BaseTabSnippetItem?,
        p2: Int?
    ) {
        delegate.onTabSnippetItemClicked(p0, p1, p2)
    }

    /**
     * Unselecting a tab item passes the tab snippet and the item but no position.
     */
    override fun onTabSnippetItemUnSelected(p0: BaseTabSnippet?, p1: BaseTabSnippetItem?) {
        delegate.onTabSnippetItemUnSelected(p0, p1)
    }

    /**
     * Tag layouts 1, 2 and 3 each forward their own item data class.
     */
    override fun onTagLayoutType1Clicked(p0: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(p0)
    }

    override fun onTagLayoutType2Clicked(p0: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(p0)
    }

    override fun onTagLayoutType3ActionClicked(p0: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(p0)
    }

    /**
     * The text button snippet callbacks below pass only nullable actions. Types 3 and 5 each map
     * to their own delegate methods.
     */
    override fun onTextButtonSnippetType5Clicked(p0: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(p0)
    }

    override fun onTextButtonType3ButtonClicked(p0: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(p0)
    }

    override fun onTextButtonType3Clicked(p0: ActionItemData?) {
        delegate.onTextButtonType3Clicked(p0)
    }

    /**
     * The View is required and the text renderer data is optional.
     */
    override fun onTextClicked(p0: View, p1: ZTextViewItemRendererData?) {
        delegate.onTextClicked(p0, p1)
    }

    /**
     * Despite the type6 package in its import, this takes TextSnippetType10Data, and it must be
     * non-null.
     */
    override fun onTextSnippetType10Clicked(p0: TextSnippetType10Data) {
        delegate.onTextSnippetType10Clicked(p0)
    }

    /**
     * Text snippet types 13 and 15 forward nullable data. Type 15 also has separate right-button
     * and title-button callbacks.
     */
    override fun onTextSnippetType13Clicked(p0: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(p0)
    }

    override fun onTextSnippetType15Clicked(p0: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(p0)
    }

    override fun onTextSnippetType15RightButtonClicked(p0: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(p0)
    }

    /**
     * The type-15 title button reports only an action, not the snippet data.
     */
    override fun onTextSnippetType15TitleButtonClicked(p0: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(p0)
    }

    /**
     * Text snippet types 16, 17 and 2 report only their nullable actions.
     */
    override fun onTextSnippetType16Clicked(p0: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(p0)
    }

    override fun onTextSnippetType17ItemClicked(p0: ActionItemData?) {
        delegate.onTextSnippetType17ItemClicked(p0)
    }

    override fun onTextSnippetType2Clicked(p0: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(p0)
    }

    /**
     * The type-3 click passes the whole TextSnippetType3Data, while its right icon below passes an
     * action and a listener.
     */
    override fun onTextSnippetType3Click(p0: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(p0)
    }

    /**
     * The ApiCallActionListener is passed by reference, so results the delegate reports through it
     * return to the original caller.
     */
    override fun onTextSnippetType3RightIconClick(
        p0: ActionItemData?,
        p1: ApiCallActionListener?
    ) {
        delegate.onTextSnippetType3RightIconClick(p0, p1)
    }

    /**
     * The type-5 text snippet click carries a nullable action.
     */
    override fun onTextSnippetType5Clicked(p0: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(p0)
    }

    /**
     * The rating Int is not range-checked here. Any value the view produces reaches the delegate.
     */
    override fun onTextSnippetType9RatingChanged(p0: ZTextSnippetType9Data?, p1: Int) {
        delegate.onTextSnippetType9RatingChanged(p0, p1)
    }

    /**
     * Ticket snippet types 3 and 5 are forwarded. Type 5 splits into container-button and
     * whole-snippet callbacks.
     */
    override fun onTicketSnippetType3Click(p0: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(p0)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(p0: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(p0)
    }

    override fun onTicketSnippetType5Clicked(p0: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(p0)
    }

    /**
     * This is the ExoPlayer Timeline callback, not the TimelineDataType1 snippet handlers around
     * it. Player timeline changes and their reason Int are ignored.
     */
    override fun onTimelineChanged(p0: Timeline, p1: Int) {

    }

    /**
     * Unlike the empty player timeline callback, timeline snippet interactions such as this
     * container button are forwarded.
     */
    override fun onTimelineContainerButtonClicked(p0: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(p0)
    }

    /**
     * The footer right icon click needs a non-null action.
     */
    override fun onTimelineFooterRightIconClicked(p0: ActionItemData) {
        delegate.onTimelineFooterRightIconClicked(p0)
    }

    /**
     * The Boolean and the optional String come third and fourth. Keep that order so the delegate
     * reads them correctly.
     */
    override fun onTimelineType1RightIconClicked(
        p0: ActionItemData?,
        p1: TimelineDataType1?,
        p2: Boolean,
        p3: String?
    ) {
        delegate.onTimelineType1RightIconClicked(p0, p1, p2, p3)
    }

    /**
     * Timer completion passes the action that the finished timer carries, possibly null.
     */
    override fun onTimerFinish(p0: ActionItemData?) {
        delegate.onTimerFinish(p0)
    }

    /**
     * The Boolean? is tri-state, and null is passed on rather than treated as false.
     */
    override fun onTipRiderButtonClicked(p0: Boolean?) {
        delegate.onTipRiderButtonClicked(p0)
    }

    /**
     * The tip snippet type-1 callbacks, covering apply, checkbox, pill click, custom tip, reset
     * and keyboard toggle, each reach their own delegate method.
     */
    override fun onTipsSnippetType1ApplyClicked(p0: ZTipPillViewData?) {
        delegate.onTipsSnippetType1ApplyClicked(p0)
    }

    /**
     * The Boolean leads and the action follows, which is the reverse of most two-argument handlers
     * here.
     */
    override fun onTipsSnippetType1CheckBoxClick(p0: Boolean, p1: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(p0, p1)
    }

    /**
     * The tip pill data and the optional String are forwarded in order.
     */
    override fun onTipsSnippetType1Click(p0: ZTipPillViewData?, p1: String?) {
        delegate.onTipsSnippetType1Click(p0, p1)
    }

    override fun onTipsSnippetType1CustomTipClick(p0: ActionItemData?) {
        delegate.onTipsSnippetType1CustomTipClick(p0)
    }

    override fun onTipsSnippetType1ResetClick(p0: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(p0)
    }

    /**
     * The keyboard toggle Boolean is passed unchanged. Showing or hiding the keyboard is up to the
     * delegate.
     */
    override fun onTipsSnippetType1ToggleKeyboard(p0: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(p0)
    }

    /**
     * Tip snippet type 2 mirrors type 1's apply, tip click and keyboard toggle with its own
     * delegate methods.
     */
    override fun onTipsSnippetType2ApplyClicked(p0: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(p0)
    }

    override fun onTipsSnippetType2TipClicked(p0: ZTipPillViewData?, p1: String?) {
        delegate.onTipsSnippetType2TipClicked(p0, p1)
    }

    override fun onTipsSnippetType2ToggleKeyboard(p0: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(p0)
    }

    /**
     * The toggle button data and the optional String keep their order.
     */
    override fun onToggleInteracted(p0: ToggleButtonData?, p1: String?) {
        delegate.onToggleInteracted(p0, p1)
    }

    /**
     * The left vote button passes only a non-null action, while the right button below passes the
     * whole non-null vote snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(p0: ActionItemData) {
        delegate.onToggleVoteSnippetLeftButtonClicked(p0)
    }

    override fun onToggleVoteSnippetRightButtonClicked(p0: ToggleVoteSnippetData) {
        delegate.onToggleVoteSnippetRightButtonClicked(p0)
    }

    /**
     * The tooltip snippet click forwards nullable data. Showing tooltips goes through showToolTip
     * and showTooltip at the end.
     */
    override fun onTooltipSnippetType1Clicked(p0: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(p0)
    }

    /**
     * The top-right button passes nullable ButtonData.
     */
    override fun onTopRightButtonClicked(p0: ButtonData?) {
        delegate.onTopRightButtonClicked(p0)
    }

    /**
     * The String and IconData may be null but the View may not, so a Java caller with no view
     * fails before reaching the delegate.
     */
    override fun onTopRightCircularIconClicked(p0: String?, p1: View, p2: IconData?) {
        delegate.onTopRightCircularIconClicked(p0, p1, p2)
    }

    /**
     * Track selection parameter changes from the player are ignored.
     */
    override fun onTrackSelectionParametersChanged(p0: TrackSelectionParameters) {

    }

    @Deprecated("Deprecated in Java")
    fun onTracksChanged(p0: TrackGroupArray?, p1: TrackSelectionArray?) {

    }

    /**
     * The Tracks-based callback is empty, so available track changes are not observed here.
     */
    override fun onTracksChanged(tracks: Tracks) {

    }

    /**
     * The category is non-null while the empty-state data is optional, so a tab can be selected
     * without empty-state content.
     */
    override fun onTransactionTabSelected(p0: TransactionCategoryData, p1: TabsEmptyStateData?) {
        delegate.onTransactionTabSelected(p0, p1)
    }

    /**
     * The trivia timer snippet click is forwarded like every other snippet. This cart provider
     * gives it no extra handling.
     */
    override fun onTriviaTimerSnippetType1Clicked(p0: TriviaTimerSnippetType1Data?) {
        delegate.onTriviaTimerSnippetType1Clicked(p0)
    }

    /**
     * The parameter is typed Any?, so nothing here constrains what arrives, and the delegate has
     * to check its runtime type.
     */
    override fun onType14ItemClicked(p0: Any?) {
        delegate.onType14ItemClicked(p0)
    }

    /**
     * Item clicks for types 27, 28 and 29 forward their own nullable data classes. Type 29 also
     * has a button callback carrying only an action.
     */
    override fun onType27ItemClicked(p0: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(p0)
    }

    override fun onType28ItemClicked(p0: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(p0)
    }

    override fun onType29ButtonClicked(p0: ActionItemData?) {
        delegate.onType29ButtonClicked(p0)
    }

    override fun onType29ItemClicked(p0: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(p0)
    }

    /**
     * The Boolean follows the action and the type-36 data and is forwarded without interpretation.
     */
    override fun onType36ItemClicked(
        p0: ActionItemData?,
        p1: ImageTextSnippetDataType36?,
        p2: Boolean
    ) {
        delegate.onType36ItemClicked(p0, p1, p2)
    }

    /**
     * Decrement, failed increment and increment for type 36 are separate calls. No quantity is
     * tracked in this class, so counts live in the delegate or the data.
     */
    override fun onType36ItemDecremented(p0: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(p0)
    }

    override fun onType36ItemIncrementFailed(p0: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(p0)
    }

    override fun onType36ItemIncremented(p0: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(p0)
    }

    /**
     * Type 38 has click, decrement and failed-increment handlers. Its successful increment is not
     * a separate override here.
     */
    override fun onType38ItemClicked(p0: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(p0)
    }

    override fun onType38ItemDecremented(p0: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(p0)
    }

    override fun onType38ItemIncrementFailed(p0: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(p0)
    }

    /**
     * The info click for type 39 needs non-null data, while the item click below allows null.
     */
    override fun onType39InfoClicked(p0: ImageTextSnippetDataType39) {
        delegate.onType39InfoClicked(p0)
    }

    override fun onType39ItemClicked(p0: ImageTextSnippetDataType39?) {
        delegate.onType39ItemClicked(p0)
    }

    /**
     * The listener is passed by reference so the delegate can report results back to the view that
     * fired the click.
     */
    override fun onType39RightButtonClicked(
        p0: ImageTextSnippetDataType39?,
        p1: ApiCallActionListener?
    ) {
        delegate.onType39RightButtonClicked(p0, p1)
    }

    /**
     * The view arrives wrapped in a WeakReference and is forwarded still wrapped. This class never
     * dereferences it, so it does not keep the view alive.
     */
    override fun onType39ViewImpression(
        p0: WeakReference<View>,
        p1: ImageTextSnippetDataType39?
    ) {
        delegate.onType39ViewImpression(p0, p1)
    }

    /**
     * The type-40 item click passes nullable data.
     */
    override fun onType40ItemClicked(p0: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(p0)
    }

    /**
     * The type-7 text stepper's decrease and increase go to separate delegate methods, and this
     * class applies no bounds.
     */
    override fun onType7SnippetStepperDecrease(p0: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(p0)
    }

    override fun onType7SnippetStepperIncrease(p0: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(p0)
    }

    /**
     * V2 snippet 55 click data may be null.
     */
    override fun onV2ImageTextSnippet55Clicked(p0: ZV2ImageTextSnippetDataType55?) {
        delegate.onV2ImageTextSnippet55Clicked(p0)
    }

    /**
     * The four type-59 callbacks, covering the whole snippet, the right button and two right
     * icons, all pass the same nullable data and differ only by method.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(p0: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(p0)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(p0: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(p0)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(p0: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(p0)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(p0: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(p0)
    }

    /**
     * The stepper increment and top button of V2 type 10 are forwarded separately from its bottom
     * button overload above.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(p0: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(p0)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(p0: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(p0)
    }

    /**
     * The V2 type-14 whole-snippet click and the subtitle tail button are separate calls from its
     * impression and right-action handlers earlier.
     */
    override fun onV2ImageTextSnippetType14Clicked(p0: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(p0)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(p0: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(p0)
    }

    /**
     * The type-16 stepper increment is forwarded. The permission check for adding is a different
     * query, isAddStepperActionAllowed.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(p0: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(p0)
    }

    /**
     * The item click for V2 type 17 forwards data imported from the v2type18 package. The
     * parameter type is what counts.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(p0: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(p0)
    }

    /**
     * The button click and the whole-snippet click of V2 type 23 both carry a Boolean that is
     * passed through unchanged.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        p0: V2ImageTextSnippetDataType23?,
        p1: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(p0, p1)
    }

    override fun onV2ImageTextSnippetType23Clicked(p0: V2ImageTextSnippetDataType23?, p1: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(p0, p1)
    }

    /**
     * Decrement and failed increment for V2 type 23 are forwarded individually.
     */
    override fun onV2ImageTextSnippetType23Decremented(p0: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(p0)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(p0: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(p0)
    }

    /**
     * The V2 type-30 button reports only an action, while the whole-snippet click below passes the
     * type-30 data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(p0: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(p0)
    }

    override fun onV2ImageTextSnippetType30Clicked(p0: ZV2ImageTextSnippetDataType30?) {
        delegate.onV2ImageTextSnippetType30Clicked(p0)
    }

    /**
     * Both V2 type-37 callbacks pass only actions, for the right button and the whole snippet.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(p0: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(p0)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(p0: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(p0)
    }

    /**
     * V2 types 38, 43 and 46 each forward their single argument to the same-named delegate method.
     */
    override fun onV2ImageTextSnippetType38ItemClicked(p0: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(p0)
    }

    override fun onV2ImageTextSnippetType43Clicked(p0: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(p0)
    }

    override fun onV2ImageTextSnippetType46Clicked(p0: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(p0)
    }

    /**
     * The V2 type-60 click passes the snippet data, while its right button below passes ButtonData
     * and a listener.
     */
    override fun onV2ImageTextSnippetType60Clicked(p0: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(p0)
    }

    /**
     * The ButtonData and the listener are forwarded in order. The listener lets the delegate
     * report back to the caller.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        p0: ButtonData?,
        p1: ApiCallActionListener?
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(p0, p1)
    }

    /**
     * V2 types 63 and 64 forward their nullable data on click.
     */
    override fun onV2ImageTextSnippetType63Clicked(p0: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(p0)
    }

    override fun onV2ImageTextSnippetType64Clicked(p0: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(p0)
    }

    /**
     * The button click and the whole-snippet click of type 65 share one shape, action then data,
     * but reach different delegate methods.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        p0: ActionItemData?,
        p1: ZV2ImageTextSnippetType65Data?
    ) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(p0, p1)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        p0: ActionItemData?,
        p1: ZV2ImageTextSnippetType65Data?
    ) {
        delegate.onV2ImageTextSnippetType65Clicked(p0, p1)
    }

    /**
     * The type-67 click passes only an action. Page selection below adds the Int position.
     */
    override fun onV2ImageTextSnippetType67Clicked(p0: ActionItemData?) {
        delegate.onV2ImageTextSnippetType67Clicked(p0)
    }

    /**
     * The Int page index is passed without bounds checking, followed by the nullable type-67 data.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        p0: Int,
        p1: V2ImageTextSnippetType67Data?
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(p0, p1)
    }

    /**
     * View, decrease and increase for V2 type 69 each reach their own delegate method. The
     * max-quantity case goes through onMaxQuantityAdded.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(p0: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(p0)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(p0: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(p0)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(p0: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(p0)
    }

    /**
     * Click, view and decrement for type 70 are forwarded. The increment below is the only type-70
     * call that returns a value.
     */
    override fun onV2ImageTextSnippetType70Clicked(p0: ZV2ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(p0)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(p0: ZV2ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70ItemViewed(p0)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(p0: ZV2ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70StepperDecrementClicked(p0)
    }

    /**
     * The Boolean comes from the delegate unchanged. Whether the increment counts as accepted is
     * decided there, and the view acts on that result.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(p0: ZV2ImageTextSnippetType70Data?): Boolean {
        return delegate.onV2ImageTextSnippetType70StepperIncrementClicked(p0)
    }

    /**
     * The V2 type-76 button and whole-snippet clicks both pass the type-76 data.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(p0: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(p0)
    }

    override fun onV2ImageTextSnippetType76Clicked(p0: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(p0)
    }

    /**
     * The V2 type-78 stepper decrease and increase are separate calls with no local counting.
     */
    override fun onV2ImageTextSnippetType78StepperDecrease(p0: V2ImageTextSnippetDataType78?) {
        delegate.onV2ImageTextSnippetType78StepperDecrease(p0)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(p0: V2ImageTextSnippetDataType78?) {
        delegate.onV2ImageTextSnippetType78StepperIncrease(p0)
    }

    /**
     * Type 79 has a wide set of callbacks, covering click, failed increment, left and right
     * buttons, stepper moves and timer events, each mapped one to one.
     */
    override fun onV2ImageTextSnippetType79Clicked(p0: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(p0)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(p0: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(p0)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(p0: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(p0)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(p0: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(p0)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(p0: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(p0)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(p0: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(p0)
    }

    /**
     * The timer end carries no arguments, so the delegate must already know which type-79 timer
     * ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * The String and Long are forwarded with the optional trailing String in fixed order. Each
     * tick reaches the delegate, and nothing is throttled here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(p0: String, p1: Long, p2: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(p0, p1, p2)
    }

    /**
     * The V2 type-82 button click and whole-snippet click are separate delegate calls with the
     * same data.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(p0: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(p0)
    }

    override fun onV2ImageTextSnippetType82Click(p0: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(p0)
    }

    /**
     * The second right action of V2 type 10 has its own method, apart from the first right action
     * on image-text type 14.
     */
    override fun onV2ImageTextType10RightAction2Click(p0: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(p0)
    }

    /**
     * The V2 restaurant card type-8 click and story-open click each carry only an action.
     */
    override fun onV2ResCardType8Clicked(p0: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(p0)
    }

    override fun onV2ResCardType8StoryOpenClicked(p0: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(p0)
    }

    /**
     * The item click and right button of V2 type 13 are forwarded. The right button adds an
     * optional String after its ButtonData.
     */
    override fun onV2Type13ItemClicked(p0: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(p0)
    }

    override fun onV2Type13RightButtonClicked(p0: ButtonData?, p1: String?) {
        delegate.onV2Type13RightButtonClicked(p0, p1)
    }

    /**
     * The V2 type-29 item click passes nullable data.
     */
    override fun onV2Type29ItemClicked(p0: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(p0)
    }

    /**
     * The V2 type-71 button reports an action, while the snippet click passes the type-71 data.
     */
    override fun onV2Type71ButtonClick(p0: ActionItemData?) {
        delegate.onV2Type71ButtonClick(p0)
    }

    override fun onV2Type71SnippetClick(p0: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(p0)
    }

    /**
     * The V2 type-72 bottom button and the combined checkbox-or-snippet click are forwarded
     * separately.
     */
    override fun onV2Type72BottomButtonClicked(p0: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(p0)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(p0: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(p0)
    }

    /**
     * View and decrement for V3 type 12 are forwarded. Its increment below returns a value.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(p0: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12ItemViewed(p0)
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(p0: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12StepperDecrementClicked(p0)
    }

    /**
     * The Boolean result is the delegate's and is returned unaltered, so this wrapper cannot block
     * an increment the delegate allows.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(p0: ZV3ImageTextSnippetDataType12?): Boolean {
        return delegate.onV3ImageTextSnippetType12StepperIncrementClicked(p0)
    }

    /**
     * Expansion of the fourth subtitle of V3 type 12 is reported with the snippet data.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(p0: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(p0)
    }

    /**
     * V3 types 15 and 16 forward their nullable data on click and button click.
     */
    override fun onV3ImageTextSnippetType15Click(p0: V3ImageTextSnippetDataType15?) {
        delegate.onV3ImageTextSnippetType15Click(p0)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(p0: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(p0)
    }

    /**
     * The Boolean passes with the nullable type-21 data. Decrement and failed increment follow as
     * separate calls.
     */
    override fun onV3ImageTextSnippetType21Clicked(p0: V3ImageTextSnippetDataType21?, p1: Boolean) {
        delegate.onV3ImageTextSnippetType21Clicked(p0, p1)
    }

    override fun onV3ImageTextSnippetType21Decremented(p0: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(p0)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(p0: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(p0)
    }

    /**
     * V3 type 22 splits into a ButtonData button click, a data click and an action-only right icon
     * click.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(p0: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(p0)
    }

    override fun onV3ImageTextSnippetType22Click(p0: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(p0)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(p0: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(p0)
    }

    /**
     * V3 type 24 has whole, left-button and right-button click handlers, all carrying the same
     * nullable data.
     */
    override fun onV3ImageTextSnippetType24Click(p0: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(p0)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(p0: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(p0)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(p0: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(p0)
    }

    /**
     * V3 type 28 reports only an action on click.
     */
    override fun onV3ImageTextSnippetType28Click(p0: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(p0)
    }

    /**
     * The bottom button and icon of V3 type 29 pass ButtonData and IconData respectively.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(p0: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(p0)
    }

    override fun onV3ImageTextSnippetType29IconClicked(p0: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(p0)
    }

    /**
     * Both the click and the stepper click of V3 type 30 require non-null data and forward a
     * Boolean.
     */
    override fun onV3ImageTextSnippetType30Clicked(p0: V3ImageTextSnippetDataType30, p1: Boolean) {
        delegate.onV3ImageTextSnippetType30Clicked(p0, p1)
    }

    /**
     * Decrement and failed increment for V3 type 30 accept null data, unlike the click handlers.
     */
    override fun onV3ImageTextSnippetType30Decremented(p0: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(p0)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(p0: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(p0)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(p0: V3ImageTextSnippetDataType30, p1: Boolean) {
        delegate.onV3ImageTextSnippetType30StepperClicked(p0, p1)
    }

    /**
     * V3 types 31 and 32 report clicks as actions only. Type 32's stepper events pass the full
     * data.
     */
    override fun onV3ImageTextSnippetType31Clicked(p0: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(p0)
    }

    override fun onV3ImageTextSnippetType32Click(p0: ActionItemData?) {
        delegate.onV3ImageTextSnippetType32Click(p0)
    }

    /**
     * The V3 type-32 stepper decrease and increase go to separate delegate methods without local
     * bounds.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(p0: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(p0)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(p0: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(p0)
    }

    /**
     * V3 types 35 and 38 forward their nullable data on click.
     */
    override fun onV3ImageTextSnippetType35Clicked(p0: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(p0)
    }

    override fun onV3ImageTextSnippetType38Clicked(p0: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(p0)
    }

    /**
     * The action comes before the V3 type-6 data and both are nullable.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        p0: ActionItemData?,
        p1: V3ImageTextSnippetType6Data?
    ) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(p0, p1)
    }

    /**
     * The two String? values share a type and must keep their order. A swap would compile but
     * mislead the delegate.
     */
    override fun onVideoCompleted(p0: String?, p1: String?) {
        delegate.onVideoCompleted(p0, p1)
    }

    /**
     * The showcase button passes the action and the showcase data in order.
     */
    override fun onVideoShowcaseButtonClicked(
        p0: ActionItemData?,
        p1: ZVideoShowcaseSnippetData?
    ) {
        delegate.onVideoShowcaseButtonClicked(p0, p1)
    }

    /**
     * Video size changes from the player are ignored here.
     */
    override fun onVideoSizeChanged(p0: VideoSize) {

    }

    /**
     * The video snippet type-4 click carries only an action.
     */
    override fun onVideoSnippetType4Clicked(p0: ActionItemData?) {
        delegate.onVideoSnippetType4Clicked(p0)
    }

    /**
     * Reaching the video threshold is reported with its nullable action. Deciding when the
     * threshold is reached is not done in this class.
     */
    override fun onVideoThresholdReached(p0: ActionItemData?) {
        delegate.onVideoThresholdReached(p0)
    }

    /**
     * The action and the pager type-6 data are forwarded in order, both nullable.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        p0: ActionItemData?,
        p1: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(p0, p1)
    }

    /**
     * Player volume changes are ignored. Mute toggles from the snippets travel through
     * onMuteButtonClicked and trackSoundToggle instead.
     */
    override fun onVolumeChanged(p0: Float) {

    }

    /**
     * The end of the type-3 input timer reports its nullable action.
     */
    override fun onZInputType3TimerEnd(p0: ActionItemData?) {
        delegate.onZInputType3TimerEnd(p0)
    }

    /**
     * The action and the first String are non-null while the last String is optional, so a Java
     * caller cannot omit the first two.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        p0: ActionItemData,
        p1: String,
        p2: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(p0, p1, p2)
    }

    /**
     * The first String is required and the second optional, and they are passed in that order.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(p0: String, p1: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(p0, p1)
    }

    /**
     * The radio data is non-null and the Int is forwarded without range checks.
     */
    override fun onZRadioButtonChecked(p0: ZRadioButtonData, p1: Int) {
        delegate.onZRadioButtonChecked(p0, p1)
    }

    /**
     * This is the only override here with named parameters, but the call is positional, so the
     * data must stay first and the click action second.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        delegate.onRadioButtonClicked(data, clickAction)
    }

    /**
     * The bottom and right buttons of savings snippet type 2 each forward their nullable action.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(p0: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(p0)
    }

    override fun onZSavingSnippetType2RightButtonClicked(p0: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(p0)
    }

    /**
     * Tag layout type 5 forwards its whole data object on click.
     */
    override fun onZTagLayout5Clicked(p0: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(p0)
    }

    /**
     * The left, right and title taps of text button type 6 are three separate calls, each with a
     * nullable action.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(p0: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(p0)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(p0: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(p0)
    }

    override fun onZTextButtonSnippetType6TitleClicked(p0: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(p0)
    }

    /**
     * Unlike most action-only handlers, this one needs a non-null action.
     */
    override fun onZTextSnippetType6ButtonClicked(p0: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(p0)
    }

    /**
     * The ticker and ticket type-1 clicks forward their nullable data.
     */
    override fun onZTickerSnippetType2Click(p0: ZTickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(p0)
    }

    override fun onZTicketSnippetType1Clicked(p0: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(p0)
    }

    /**
     * Ticket type 2 has two bottom buttons. The second reports an action, while the first passes
     * the ticket data.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(p0: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(p0)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(p0: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(p0)
    }

    /**
     * V2 types 18 and 19 forward their data on click. Type 19's image click carries only an
     * action.
     */
    override fun onZV2ImageTextSnippetType18Clicked(p0: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(p0)
    }

    override fun onZV2ImageTextSnippetType19Clicked(p0: V2ImageTextSnippetDataType19?) {
        delegate.onZV2ImageTextSnippetType19Clicked(p0)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(p0: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(p0)
    }

    /**
     * The View is required here, so the delegate always receives the clicked view with the
     * nullable type-20 data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(p0: View, p1: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20Clicked(p0, p1)
    }

    /**
     * The copy icon of V2 type 20 passes only the snippet data.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(p0: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(p0)
    }

    /**
     * The V2 type-22 click passes nullable data.
     */
    override fun onZV2ImageTextSnippetType22Clicked(p0: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(p0)
    }

    /**
     * The type-27 stepper decrease and increase are forwarded one to one. Its view click near the
     * top carries an action as well.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(p0: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(p0)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(p0: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(p0)
    }

    /**
     * The clicked View is non-null and passed along with the optional type-40 data.
     */
    override fun onZV2ImageTextSnippetType40Clicked(p0: View, p1: V2ImageTextSnippetDataType40?) {
        delegate.onZV2ImageTextSnippetType40Clicked(p0, p1)
    }

    /**
     * The V2 type-45 click passes nullable data.
     */
    override fun onZV2ImageTextSnippetType45Clicked(p0: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(p0)
    }

    /**
     * V2 type 47 has bottom-button, top-container and restaurant-card clicks. The card click
     * carries V2 type-2 data rather than type-47 data.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(p0: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(p0)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(p0: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(p0)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(p0: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(p0)
    }

    /**
     * The View is required and the type-74 data optional.
     */
    override fun onZV2ImageTextSnippetType74Clicked(p0: View, p1: V2ImageTextSnippetDataType74?) {
        delegate.onZV2ImageTextSnippetType74Clicked(p0, p1)
    }

    /**
     * The V2 restaurant card type-13 right button and type-10 bottom button each pass only an
     * action.
     */
    override fun onZV2ResType13RightButtonClicked(p0: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(p0)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(p0: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(p0)
    }

    /**
     * V3 type-10, type-13 and type-33 taps report only actions. Type 12 and type 25 pass their
     * data.
     */
    override fun onZV3ImageTextSnippetType10Clicked(p0: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(p0)
    }

    override fun onZV3ImageTextSnippetType12Clicked(p0: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(p0)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(p0: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(p0)
    }

    override fun onZV3ImageTextSnippetType13Click(p0: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(p0)
    }

    override fun onZV3ImageTextSnippetType25Clicked(p0: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(p0)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(p0: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(p0)
    }

    override fun onZV3ImageTextSnippetType33Click(p0: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(p0)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(p0: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(p0)
    }

    /**
     * The view pager type-1 item click forwards its nullable action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(p0: ActionItemData?) {
        delegate.onZViewPagerSnippetType1ItemClicked(p0)
    }

    /**
     * The action is required and the two String? values follow in fixed order. Swapping them would
     * compile silently.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(p0: ActionItemData, p1: String?, p2: String?) {
        delegate.onZViewPagerSnippetType2ButtonTapped(p0, p1, p2)
    }

    /**
     * Both Strings may be null and share a type, so their order is not checked by the compiler.
     */
    override fun onZViewPagerSnippetType2ItemSelected(p0: String?, p1: String?) {
        delegate.onZViewPagerSnippetType2ItemSelected(p0, p1)
    }

    /**
     * The collapse reset of offer positions is forwarded. When it runs relative to
     * onExpandCollapseTriggered depends on the caller.
     */
    override fun resetOfferPositionsOnCollapse(p0: CrystalOfferSnippetData?) {
        delegate.resetOfferPositionsOnCollapse(p0)
    }

    /**
     * The promo and the action are forwarded in order. Choosing which action to run is left to the
     * delegate.
     */
    override fun resolveClickAction(p0: PromoDataInterface?, p1: ActionItemData?) {
        delegate.resolveClickAction(p0, p1)
    }

    /**
     * The delivery instruction data is forwarded. No expanded flag is kept in this class.
     */
    override fun setExpandCollapseState(p0: DeliveryInstructionsV2Data?) {
        delegate.setExpandCollapseState(p0)
    }

    /**
     * showToolTip with a capital T is a different method from showTooltip below and has different
     * arguments. The ToolTip must be non-null while the String and View may be null.
     */
    override fun showToolTip(p0: String?, p1: View?, p2: ToolTip) {
        delegate.showToolTip(p0, p1, p2)
    }

    /**
     * This overload takes non-null TooltipActionData and an Int, and it is not interchangeable
     * with showToolTip above.
     */
    override fun showTooltip(p0: TooltipActionData, p1: Int) {
        delegate.showTooltip(p0, p1)
    }

    /**
     * The title button click passes nullable title row data.
     */
    override fun titleButtonClicked(p0: TitleRvData?) {
        delegate.titleButtonClicked(p0)
    }

    /**
     * The auto-scroll toggle is forwarded with its action. No scrolling state is kept in this
     * class.
     */
    override fun toggleCarouselAutoScroll(p0: ActionItemData?) {
        delegate.toggleCarouselAutoScroll(p0)
    }

    /**
     * Audio delete tracking passes only the nullable tracking data.
     */
    override fun trackAudioDeleted(p0: TrackingData?) {
        delegate.trackAudioDeleted(p0)
    }

    /**
     * The Double? is optional and is forwarded as null when absent, with no default duration
     * supplied.
     */
    override fun trackAudioSaved(p0: TrackingData?, p1: Double?) {
        delegate.trackAudioSaved(p0, p1)
    }

    /**
     * Video errors are reported through this tracking call, while the empty onPlayerError above
     * reports nothing.
     */
    override fun trackError(p0: BaseVideoData) {
        delegate.trackError(p0)
    }

    /**
     * The two Longs and the two Booleans share types pairwise, so the compiler cannot catch swaps
     * within a pair. Keep this order to match the delegate.
     */
    override fun trackPause(p0: BaseVideoData, p1: Long, p2: Long, p3: Boolean, p4: Boolean) {
        delegate.trackPause(p0, p1, p2, p3, p4)
    }

    /**
     * This has the same argument shape as trackPause, and the same ordering rule applies to its
     * paired Longs and Booleans.
     */
    override fun trackPlay(p0: BaseVideoData, p1: Long, p2: Long, p3: Boolean, p4: Boolean) {
        delegate.trackPlay(p0, p1, p2, p3, p4)
    }

    /**
     * The icon data and the Boolean are forwarded in order.
     */
    override fun trackRightIconClick(p0: IconData?, p1: Boolean) {
        delegate.trackRightIconClick(p0, p1)
    }

    /**
     * The video data, the Boolean and the Long are forwarded positionally.
     */
    override fun trackSoundToggle(p0: BaseVideoData, p1: Boolean, p2: Long) {
        delegate.trackSoundToggle(p0, p1, p2)
    }

    /**
     * The Long and the non-null String follow the video data in order.
     */
    override fun trackVideoLag(p0: BaseVideoData, p1: Long, p2: String) {
        delegate.trackVideoLag(p0, p1, p2)
    }

    /**
     * The tracking list may be null. It is passed as the same list object together with the Long.
     */
    override fun trackVideoShowcaseClicked(p0: List<TrackingData>?, p1: Long) {
        delegate.trackVideoShowcaseClicked(p0, p1)
    }

    /**
     * The button state Boolean goes through unchanged.
     */
    override fun updateButtonState(p0: Boolean) {
        delegate.updateButtonState(p0)
    }

    /**
     * The current item id and the Boolean? are both optional, and null is not replaced with a
     * default.
     */
    override fun updateCarousalGalleryCurrentItemId(p0: String?, p1: Boolean?) {
        delegate.updateCarousalGalleryCurrentItemId(p0,p1)
    }

    /**
     * The switcher position Int and the optional String are forwarded in order without bounds
     * checks.
     */
    override fun updateCurrentSwitcherPosition(p0: Int, p1: String?) {
        delegate.updateCurrentSwitcherPosition(p0, p1)
    }

    /**
     * V2 types 44, 53 and 56 forward their whole-snippet clicks with nullable data.
     */
    override fun v2ImageTextSnippetType44SnippetClick(p0: V2ImageTextSnippetDataType44?) {
        delegate.v2ImageTextSnippetType44SnippetClick(p0)
    }

    override fun v2ImageTextSnippetType53SnippetClick(p0: V2ImageTextSnippetDataType53?) {
        delegate.v2ImageTextSnippetType53SnippetClick(p0)
    }

    override fun v2ImageTextSnippetType56SnippetClick(p0: V2ImageTextSnippetDataType56?) {
        delegate.v2ImageTextSnippetType56SnippetClick(p0)
    }

    /**
     * V2 type 58 passes ButtonData for its button and the snippet data for its click.
     */
    override fun v2ImageTextSnippetType58ButtonClick(p0: ButtonData?) {
        delegate.v2ImageTextSnippetType58ButtonClick(p0)
    }

    override fun v2ImageTextSnippetType58Click(p0: V2ImageTextSnippetDataType58?) {
        delegate.v2ImageTextSnippetType58Click(p0)
    }

    /**
     * The V2 type-62 button passes the whole snippet data.
     */
    override fun v2ImageTextSnippetType62ButtonClick(p0: V2ImageTextSnippetDataType62?) {
        delegate.v2ImageTextSnippetType62ButtonClick(p0)
    }

    /**
     * The V2 type-68 click needs non-null data.
     */
    override fun v2ImageTextSnippetType68Clicked(p0: V2ImageTextSnippetType68Data) {
        delegate.v2ImageTextSnippetType68Clicked(p0)
    }

    /**
     * The returned Boolean is the delegate's answer, passed back unchanged, so whether playback
     * counts as ended is decided there and not by any player state in this class.
     */
    override fun videoPlaybackEnded(): Boolean {
       return delegate.videoPlaybackEnded()
    }
}
