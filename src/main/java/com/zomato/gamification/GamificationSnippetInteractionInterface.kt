/*
 * Declares every callback that a gamification screen has to answer when the elements it shows
 * report clicks, impressions, stepper changes, timers, form input, tooltips, tracking and video
 * player events. Each member repeats, with override and no body, a member inherited from
 * BaseSnippetInteractionProvider or from TriviaTimerSnippetType1View.OnTriviaTimerClickListener,
 * so the interface adds no members of its own and leaves all of them abstract. Callers hand each
 * method the data object of the element that raised the event. Values come back to callers only
 * through the Boolean returns, the locationSearchSource property and the callback parameter of
 * onSnippetType37ToggleButtonClicked. The interface holds no state and imposes no call order; any
 * state shared between callbacks lives in the implementing class.
 */
package com.zomato.gamification

import android.view.View
import android.widget.ImageView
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
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
import com.zomato.gamification.trivia.views.TriviaTimerSnippetType1View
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
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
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
 * Kotlin lets an interface override an inherited member with a declaration that has no body, and
 * that makes the member abstract again at this level. If either parent gives one of these members
 * a default body, implementers of this interface still have to write their own, and deleting the
 * line here is what would let them inherit that default. Every line carries override, so if a
 * parent signature changes and no longer matches, this file fails to compile instead of quietly
 * gaining a new overload.
 */
interface GamificationSnippetInteractionInterface :
    BaseSnippetInteractionProvider,
    TriviaTimerSnippetType1View.OnTriviaTimerClickListener {

    /**
     * Gets only the video's data object, with no position, length or fullscreen flag as trackPlay
     * and trackPause carry, so anything an error event needs has to be read from BaseVideoData
     * itself.
     */
    override fun trackError(data: BaseVideoData)
    /**
     * videoLength and totalDuration come in as two separate Long values, and fromVideoEnd and
     * isFullscreen as flags. The interface sets no unit and no relation between the two lengths,
     * so an implementation should use them as the caller passes them.
     */
    override fun trackPlay(
        baseVideoData: BaseVideoData,
        videoLength: Long,
        totalDuration: Long,
        fromVideoEnd: Boolean,
        isFullscreen: Boolean
    )
    /**
     * Takes the same parameter list as trackPlay, in the same order, so one private helper can
     * serve both. Each signature must still match its own parent member exactly to compile.
     */
    override fun trackPause(
        baseVideoData: BaseVideoData,
        videoLength: Long,
        totalDuration: Long,
        fromVideoEnd: Boolean,
        isFullscreen: Boolean
    )
    /**
     * The resolution comes in as a String, not as separate width and height numbers, next to the
     * Long videoLength used by the other video tracking calls.
     */
    override fun trackVideoLag(data: BaseVideoData, videoLength: Long, resolution: String)
    /**
     * Carries the mute flag and the current videoLength but no totalDuration or fullscreen flag,
     * so a tracking event built here has fewer fields than one built in trackPlay.
     */
    override fun trackSoundToggle(baseVideoData: BaseVideoData, isMuted: Boolean, videoLength: Long)
    /**
     * Both arguments are nullable, and the length is a Double here instead of the Long used by the
     * video tracking members above. A helper written for Long lengths cannot be reused without
     * converting, and null has to be handled first.
     */
    override fun trackAudioSaved(audioSavedTrackingData: TrackingData?, videoLength: Double?)
    /**
     * Only the tracking data is passed, and it may be null. Unlike trackAudioSaved, this call has
     * no length.
     */
    override fun trackAudioDeleted(audioDeletedTrackingData: TrackingData?)

    /**
     * The only member in this video block that returns a value. An implementation has to produce a
     * Boolean answer instead of only reacting, and no default exists at this level.
     */
    override fun videoPlaybackEnded() : Boolean
    /**
     * The action may be null, so the implementation has to decide what a null action means for
     * auto-scroll instead of assuming a payload.
     */
    override fun toggleCarouselAutoScroll(actionData: ActionItemData?)
    /**
     * Clicking and cancelling the audio pill pass different types: the click gets
     * LocationAudioData and the cancel on the next line gets only an ActionItemData. Code shared
     * by the two handlers can rely only on what both of them receive.
     */
    override fun onAudioPillClick(locationAudioData: LocationAudioData?)
    /**
     * The parameter name speaks of location audio data, but its type is ActionItemData. Use the
     * type, not the name, when reading fields from it.
     */
    override fun onAudioPillCancelled(locationAudioData: ActionItemData?)
    /**
     * An abstract, read-only, nullable property. Every implementer must supply a getter, and any
     * reader must handle a null source.
     */
    override val locationSearchSource: LocationSearchSource?
    override fun trackVideoShowcaseClicked(trackingList: List<TrackingData>?, videoLength: Long)
    /**
     * Both the pressed item's action and the showcase snippet data may be null, so either one can
     * be missing independently of the other.
     */
    override fun onVideoShowcaseButtonClicked(itemData: ActionItemData?, showcaseSnippetData: ZVideoShowcaseSnippetData?)

    /**
     * Despite its name, actionItemData holds the whole InteractiveSnippetDataType1, not an
     * ActionItemData, and it is never null. selectedAction may be null, and changeButtonAction is
     * a flag for the implementation to branch on.
     */
    override fun interactiveSnippetType1ButtonClick(
        actionItemData: InteractiveSnippetDataType1,
        selectedAction: String?,
        changeButtonAction: Boolean
    )

    /**
     * The interactiveSnippetType1 members split one snippet's behaviour into separate calls:
     * animation flag, animation end, button state, head and tail radio taps, pause state and
     * fallback. None of them returns a value, so any state they need to share has to be kept by
     * the implementer between calls.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)

    /**
     * The only interactiveSnippetType1 callback that passes an ActionItemData, and that action may
     * be null.
     */
    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?)

    /**
     * Takes the same nullable selectedAction string as interactiveSnippetType1ButtonClick, so a
     * null here should be treated the same way in both places.
     */
    override fun interactiveSnippetType1UpdateButtonState(selectedAction: String?)

    /**
     * Neither the head tap here nor the tail tap below takes any arguments. The implementation
     * must already know which snippet and which options these taps refer to.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    /**
     * Reports the pause state as a single flag named for whether playback ended. No position or
     * data object comes with it.
     */
    override fun interactiveSnippetType1UpdatePauseState(isPlayEnded: Boolean)

    /**
     * A flag-only call: the implementation gets no data object and must use its own state to
     * decide which fallback applies.
     */
    override fun interactiveSnippetType1UpdateFallback(isAction: Boolean)

    /**
     * The horizontal list data is always present, but the view may be null, so impression logic
     * must not depend on measuring the view.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)

    /**
     * All five arguments may be null, the action included. The click-handler data, the API-call
     * listener, the ActionItemsCallback and the container view are optional context, so each one
     * has to be checked before use.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        inputType6Data: SnippetClickHandlerData?,
        apiCallDataInterface: ApiCallActionListener?,
        containerType: ActionItemsCallback?,
        containerView: View?
    )

    /**
     * One of several members that receive the same nullable CrystalOfferSnippetData. The others
     * are checkCrystalOfferCollisions, onExpandCollapseTriggered and
     * onCrystalOfferSnippetToggleStates.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)

    /**
     * The action is never null here, but snippetId and label may be null. This differs from
     * onZPlanWidgetSnippetType2ButtonTapped further down, which requires a non-null snippetId.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        actionData: ActionItemData,
        snippetId: String?,
        label: String?
    )

    /**
     * The selection counterpart of the tapped callback above, with the same nullable snippetId and
     * label but no action.
     */
    override fun onZViewPagerSnippetType2ItemSelected(snippetId: String?, label: String?)

    // For ZRadioButtonSnippet
    override fun onZRadioButtonChecked(snippetData: ZRadioButtonData, position: Int)

    /**
     * Must return a Boolean. It has a general twin, isAddStepperActionAllowed, and nothing in the
     * interface ties the two answers together.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean

    /**
     * The tapped view is always passed, while the snippet data may be null.
     */
    override fun onZV2ImageTextSnippetType74Clicked(button: View, data: V2ImageTextSnippetDataType74?)
    /**
     * Typed as Any?, so an implementation has to check the runtime type before using the data.
     * Nothing in the interface narrows it.
     */
    override fun onType14ItemClicked(data: Any?)
    /**
     * This call and onType28ItemClicked below each take a different nullable data type, so the two
     * cannot share one typed handler without a common supertype.
     */
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    /**
     * The selected rail item may be null. The call reports only the new item, not the previous
     * one.
     */
    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?)
    /**
     * Not the same member as showToolTip further down: Kotlin names are case-sensitive. This one
     * takes a non-null TooltipActionData and a list position, while showToolTip takes an image
     * URL, an anchor view and a ToolTip.
     */
    override fun showTooltip(data: TooltipActionData, position: Int)
    /**
     * Takes no arguments, so an implementation cannot tell which carousel was touched from the
     * call alone.
     */
    override fun onCarouselTouch()
    /**
     * Passes the list position together with nullable collapsible data. onAddOnsVisible below adds
     * the menu group, which may also be null.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData?)
    override fun onAddOnsVisible(group: ZMenuGroup?, position: Int, data: AddOnsCollapsibleData?)
    /**
     * The gallery data may be null. Viewing and clicking a gallery item come through separate
     * members, onCarouselGalleryViewed here and onCarouselGalleryItemClicked further down.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    /**
     * Only an enabled flag is passed. updateButtonState further down also takes a single enabled
     * flag, and both need an implementation.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean)
    // function used for setting the value of zCarouselSnippet currentItemId
    override fun updateCarousalGalleryCurrentItemId(id: String?, currentItemId: Boolean?)
    /**
     * The view counterpart of onHorizontalListActionClicked, taking the same nullable data.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    /**
     * There are three onPromoClicked and three onPromoViewed overloads, and they differ only by
     * promo type. Kotlin picks one at compile time from the argument's static type. Every promo
     * parameter is non-null, so a null argument matches none of them and does not compile.
     */
    override fun onPromoClicked(promo: MenuPromoV2Data)
    override fun onPromoViewed(promo: MenuPromoV2Data)
    override fun onPromoClicked(promo: MenuPromoV3Data)
    override fun onPromoViewed(promo: MenuPromoV3Data)
    override fun onPromoClicked(promo: MenuPromoV4Data)
    override fun onPromoViewed(promo: MenuPromoV4Data)

    /**
     * Takes the button's ButtonData, which may be null, rather than an ActionItemData, so any
     * action has to be read from the button.
     */
    override fun onTimelineContainerButtonClicked(clickAction: ButtonData?)
    /**
     * Both the action and the snippet data may be null. onMultilineTextSnippet1Clicked further
     * down takes the same snippet type without an action.
     */
    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    )
    /**
     * Takes only the clicked ButtonData, which may be null, and no snippet data.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(clickingItemData: ButtonData?)

    /**
     * The image URL and the anchor view may be null, but the ToolTip itself is always given. An
     * implementation that shows the tooltip needs a fallback when there is no view to anchor it
     * to.
     */
    override fun showToolTip(rightImageURL: String?, view: View?, data: ToolTip)

    /**
     * The click action and the snippet data may each be null independently.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    /**
     * Accordion taps are split by type: type 5 and type 3 here, type 7 in
     * handleAccordionSnippetType7Tap, and type 1 in onAccordionSnippetType1ExpandClicked, which
     * alone takes non-null data.
     */
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    /**
     * Must return a Boolean. It stands apart from
     * isZV3ImageTextSnippetType12AddStepperActionAllowed, which answers the same kind of question
     * for one snippet type.
     */
    override fun isAddStepperActionAllowed() : Boolean
    /**
     * The button data and id may be null. The item click on the next line receives the snippet
     * data instead.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?)
    override fun onV2Type13ItemClicked(itemData: V2ImageTextSnippetDataType13?)
    /**
     * Three onMaxQuantityAdded overloads take different nullable snippet types. A bare null
     * argument fits all three and fails overload resolution unless one type extends another, so a
     * caller passing null has to cast it, for example null as ZV3ImageTextSnippetDataType12?.
     */
    override fun onMaxQuantityAdded(rvData: ZV3ImageTextSnippetDataType12?)
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?)
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)
    /**
     * Takes only the action, which may be null, with no snippet data.
     */
    override fun handleButtonClickInteraction(actionData: ActionItemData?)
    /**
     * Type38 items get separate calls for click, decrement, failed increment, favourite and
     * description expansion, but no call for a successful increment as Type36 has further down.
     */
    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?)
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?)
    /**
     * Reports an increment that failed. It is separate from the click and decrement calls, so an
     * implementation that shows an error only needs to handle this one.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?)
    override fun onFavoriteIconClicked(item: ImageTextSnippetDataType38?)
    /**
     * Overloaded with the onMenuItemDescriptionExpanded that takes ImageTextSnippetDataType36.
     * This one accepts null and that one does not, so a bare null argument resolves here.
     */
    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)
    /**
     * Snippet clicks and button clicks of this type come through separate members: this one gets
     * the snippet data, while onV2Type71ButtonClick gets only the action.
     */
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    /**
     * The edit action may be null, while the right-text action on the next line never is.
     */
    override fun onEditButtonClick(actionData: ActionItemData?)
    override fun onRightTextTapped(actionData: ActionItemData)

    /**
     * The view is held in a WeakReference, so get() can return null once the view has been
     * garbage-collected. The reference does not keep the view alive, and an implementation that
     * uses it later has to check for null each time.
     */
    override fun onType39ViewImpression(dragId: WeakReference<View>, item: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?)
    /**
     * Unlike its neighbours, the info click requires a non-null item.
     */
    override fun onType39InfoClicked(item: ImageTextSnippetDataType39)
    /**
     * The listener for the API call may be null. An implementation that starts a request has to
     * handle the case where it has no one to report the result to.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, cb: ApiCallActionListener?)

    /**
     * The button part of the Type71 snippet. The action may be null.
     */
    override fun onV2Type71ButtonClick(clickAction: ActionItemData?)

    /**
     * The two vote buttons pass different types. The left one gets only an ActionItemData, and the
     * right one gets the whole ToggleVoteSnippetData. Both are non-null.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionData: ActionItemData)
    override fun onToggleVoteSnippetRightButtonClicked(actionData: ToggleVoteSnippetData)

    /**
     * The tooltip snippet data may be null.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    /**
     * Type18 has three separate entry points: overlay image click, whole-snippet click and
     * impression. All three take the same nullable data type.
     */
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    /**
     * The bottom button has its own call, while a checkbox tap and a snippet tap share the next
     * one.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)
    /**
     * The three Type33 callbacks here and onImageTextSnippetType33Clicked further down all require
     * non-null data. onImageTextSnippetDataType33Clicked is a different member that takes the V2
     * type.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    /**
     * Only an impression call is listed for Type22 here. Its click arrives through
     * onImageTextType22Click further down.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    /**
     * This call and onImageTextType42Click take separate nullable item types.
     */
    override fun onImageTextType41Click(itemData: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(itemData: ImageTextSnippetDataType42?)

    /**
     * From here to onCues the members match ExoPlayer's Player.Listener callbacks. More follow in
     * the marked video block below, and others appear further down:
     * onMaxSeekToPreviousPositionChanged, onRepeatModeChanged, onSeekBackIncrementChanged,
     * onSeekForwardIncrementChanged, onShuffleModeEnabledChanged, onTimelineChanged,
     * onPlayerStateChanged and onVideoSizeChanged. In ExoPlayer, isPlaying is true only when
     * playWhenReady is set, the state is ready and there is no suppression reason.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean)
    /**
     * ExoPlayer passes the audio attributes now in use. The object is never null here.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    /**
     * Device volume comes as an Int with a separate muted flag. onVolumeChanged reports the
     * player's own volume as a Float, which ExoPlayer keeps between 0 and 1. The two are separate
     * values, so one changing does not imply the other has changed.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)
    /**
     * ExoPlayer passes the new audio session id as an Int.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int)
    /**
     * Reports whether the player skips silent audio, as a single flag.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)
    /**
     * The player's own volume as a Float from 0 to 1, separate from the device volume above.
     */
    override fun onVolumeChanged(volume: Float)
    /**
     * The rendering surface's width and height as Ints.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int)
    /**
     * Takes no arguments and reports only that the first video frame has been drawn since the
     * surface or stream changed.
     */
    override fun onRenderedFirstFrame()

    /**
     * Carries the timed metadata ExoPlayer extracted from the stream, as a non-null Metadata
     * object.
     */
    override fun onMetadata(metadata: Metadata)
    /**
     * The list is non-null but may be empty. In ExoPlayer an empty list means no subtitle cues
     * should currently be shown.
     */
    override fun onCues(cues: List<Cue>)
    // Callbacks related to video playback

    override fun onPlaybackStateChanged(
        binding: ImageView,
        playerView: PlayerView,
        wrapper: VideoSnippetDataType7?,
        sExoPlayer: ExoPlayer?,
        sMediaSource: MediaSource,
        playbackState: Int
    )

    /**
     * One of four members for a non-null CrystalSnippetDataType1, alongside onBottomButtonClicked,
     * onCrystalSnippet1Clicked and onRightButtonClicked. The two rating callbacks for that snippet
     * take it as nullable instead.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    /**
     * Takes a flag and must return a Boolean. onRadioButtonSnippet3ButtonClicked and
     * onRadioButtonSnippet3SelectedChanged further down only report events and return nothing.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(setNewValue: Boolean): Boolean

    /**
     * Timer endings are split by snippet. This call, onSnippetType37TimerEnd and onTimerFinish
     * each take a nullable ActionItemData, while onV2ImageTextSnippetType79TimerEnd takes nothing.
     */
    override fun onZInputType3TimerEnd(actionData: ActionItemData?)

    /**
     * The toggle data and id may both be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String?)

    /**
     * Takes only the nullable ButtonData of the counter's button.
     */
    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?)

    /**
     * The error button's data is always present, unlike most ButtonData parameters here.
     */
    override fun onErrorButtonClicked(data: ButtonData)

    /**
     * The parameter has the same name as the method. Inside an implementation, the bare name
     * without parentheses refers to the Boolean.
     */
    override fun blockRefresh(blockRefresh: Boolean)

    /**
     * The snippet click and its button click are separate calls, and both take the same nullable
     * card data.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    /**
     * Opening a story and clicking the card both pass only a nullable action, so the two can be
     * told apart only by which method is called.
     */
    override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?)
    override fun onV2ResCardType8Clicked(actionData: ActionItemData?)

    /**
     * Both the action and the tracking data may be null, so the implementation must handle either
     * one being missing.
     */
    override fun fireAction(actionData: ActionItemData?, data: BaseTrackingData?)

    /**
     * Takes a single nullable gallery item, not the whole gallery data that
     * onCarouselGalleryViewed receives.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?)

    /**
     * Single- and multi-image clicks both pass only a nullable action.
     */
    override fun onSingleImageClicked(actionData: ActionItemData?)
    override fun onMultiImageClicked(actionData: ActionItemData?)

    /**
     * Only an action is passed here, not Type43 snippet data.
     */
    override fun onImageTextType43Click(actionData: ActionItemData?)

    /**
     * The close icon passes both the click action and the gallery data, and either may be null.
     */
    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, item: ZCarouselGalleryRvData?)

    /**
     * Adds a nullable AtomicTrackingInteraction to the action and gallery data, so tracking for
     * the tag can be handled by whatever object the caller supplies.
     */
    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?,item: ZCarouselGalleryRvData?, uitracking: AtomicTrackingInteraction?)

    /**
     * The V3 Type15 click receives the snippet data, which may be null.
     */
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)

    /**
     * The text-button Type5 click passes only a nullable action.
     */
    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?)

    /**
     * ZTextButtonSnippetType6 reports its title, left button and right button through three calls.
     * Each passes only a nullable action, with no snippet data.
     */
    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?)

    /**
     * The button tap and the whole-snippet tap of TextButtonType3 arrive separately, each with a
     * nullable action.
     */
    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    /**
     * Only the list position is passed, so any per-item record of the shimmer having played has to
     * be keyed by position.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int)
    /**
     * The V2 Type6 click takes a nullable ZV2ImageTextSnippetDataType6.
     */
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)

    /**
     * The V2 Type3 click takes a nullable V2ImageTextSnippetDataType3.
     */
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    /**
     * The form field data is always present.
     */
    override fun handleFormField(data: FormFieldData)

    /**
     * Type69 gets a view callback here, and separate stepper, max-quantity and interaction
     * callbacks elsewhere, all with nullable data.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(itemData: V2ImageTextSnippetDataType69?)

    /**
     * The Type35 click receives its item data, which may be null.
     */
    override fun onImageTextType35Click(itemData: ImageTextSnippetDataType35?)

    /**
     * Requires non-null data, like the other ImageTextSnippetDataType33 callbacks above.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    /**
     * This click and the Type64 click on the next line take their own nullable data types.
     */
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    /**
     * Increase and decrease are separate calls. Neither returns a value, unlike the Type70 and V3
     * Type12 increments.
     */
    override fun onV2ImageTextSnippetType69StepperIncrease(itemData: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType69StepperDecrease(itemData: V2ImageTextSnippetDataType69?)
    /**
     * Type70 has view, click, increment and decrement calls. Only the increment returns a value.
     */
    override fun onV2ImageTextSnippetType70ItemViewed(itemData: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType70Clicked(itemData: ZV2ImageTextSnippetType70Data?)
    /**
     * The increment must return a Boolean, while the decrement on the next line returns nothing.
     * onV3ImageTextSnippetType12StepperIncrementClicked and its decrement follow the same split.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(itemData: ZV2ImageTextSnippetType70Data?): Boolean
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(itemData: ZV2ImageTextSnippetType70Data?)
    /**
     * The V3 Type12 click receives nullable snippet data. The same type also has view, stepper,
     * subtitle-expansion and max-quantity callbacks.
     */
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)

    /**
     * The footer icon's action is always present.
     */
    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData)

    /**
     * There are four onBottomButtonClicked overloads. Three take one argument: this non-null
     * SectionHeaderVR.Data, a nullable V2ImageTextSnippetDataType10 and a non-null
     * CrystalSnippetDataType1. The fourth takes three arguments. A bare null argument fits only
     * the nullable one-argument version, so onBottomButtonClicked(null) resolves to the
     * V2ImageTextSnippetDataType10 overload.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    /**
     * Unlike the bottom button just above, the right action accepts a null SectionHeaderVR.Data.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    /**
     * Members named onImageTextSnippetDataType32... take a non-null V2ImageTextSnippetDataType32,
     * while the onSnippetType32... members just below take a nullable ImageTextSnippetDataType32.
     * These are two different classes.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
    /**
     * Snippet click and second-image click are separate calls on the same non-null V2 Type32 data.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    /**
     * Takes V2ImageTextSnippetDataType33. It is a different member from
     * onImageTextSnippetType33Clicked, which takes ImageTextSnippetDataType33.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)
    /**
     * The Type34 snippet and its bottom container report separately. The container call gets only
     * the container's own data type, and both are nullable.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)
    /**
     * Type59 has three control callbacks here (right button and two right icons) and a
     * whole-snippet click further down. All of them take the same nullable data.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    /**
     * Reports that the fourth subtitle of a V3 Type12 snippet was expanded, passing the nullable
     * snippet data.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    /**
     * Takes only a nullable action, with no rating value or snippet data.
     */
    override fun onRatingInfoClicked(clickAction: ActionItemData?)
    override fun onSubItemButtonClicked(actionData: ActionItemData?)
    /**
     * The tag layout clicks take a different data type each: type1, type2, type3 actions and
     * type5. All are nullable.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    /**
     * Unlike most action parameters here, this one is non-null.
     */
    override fun onBottomRightButtonClicked(actionData: ActionItemData)
    /**
     * The only single-argument onBottomButtonClicked overload that accepts null, so a bare null
     * resolves here.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    /**
     * Takes the non-V2 ImageTextSnippetDataType10, separate from the V2 Type10 callbacks.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)

    /**
     * ExoPlayer reports here whether the player is loading media.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)

    /**
     * Kept next to onIsLoadingChanged with the same Boolean. Because it is repeated here without a
     * body, implementers must still write one, and calls through this interface get a deprecation
     * warning. When ExoPlayer delivers events to this object, both callbacks can fire for one
     * change, so acting in both would handle it twice.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean)

    /**
     * Besides this one-Int listener callback, there is a six-argument overload of the same name
     * above that also takes the image view, the PlayerView, the player and the media source.
     * Kotlin tells them apart by the number of arguments. In ExoPlayer the Int is one of the
     * Player.STATE_ constants.
     */
    override fun onPlaybackStateChanged(state: Int)

    /**
     * reason is one of ExoPlayer's PLAY_WHEN_READY_CHANGE_REASON constants, so the same new
     * playWhenReady value can arrive for different causes.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    )

    /**
     * ExoPlayer uses PLAYBACK_SUPPRESSION_REASON_NONE when nothing suppresses playback, so
     * comparing against that constant separates suppressed from free playback.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * The error is never null here. onPlayerErrorChanged below takes a nullable error because
     * ExoPlayer passes null when an error is cleared.
     */
    override fun onPlayerError(error: PlaybackException)

    /**
     * A null error means the previous error has been cleared.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?)


    /**
     * Receives the track selection parameters now in force, which are never null.
     */
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters)

    /**
     * Receives the Tracks now available and selected, which are never null.
     */
    override fun onTracksChanged(tracks: Tracks)

    /**
     * This call and onPlaylistMetadataChanged share the MediaMetadata type but describe different
     * things: the current item's metadata here and the playlist's metadata there.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * Receives the set of Player.Commands that are now available, as a Player.Commands object.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    /**
     * The one-argument form gives only a reason, while the three-argument overload below also
     * gives the old and new PositionInfo. Both must be implemented, and ExoPlayer can report one
     * jump through both.
     */
    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int)

    /**
     * Passes the old and new positions as Player.PositionInfo, with a reason Int from ExoPlayer's
     * DISCONTINUITY_REASON constants.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    /**
     * Receives the new PlaybackParameters, which hold speed and pitch.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    /**
     * Carries no arguments. It is still abstract here, so every implementer needs a body even when
     * it does nothing.
     */
    @Deprecated("")
    override fun onSeekProcessed()

    /**
     * In ExoPlayer this arrives after the individual callbacks for the same batch of changes, with
     * the Events set naming which of them occurred.
     */
    override fun onEvents(player: Player, events: Player.Events)
    /**
     * The device info can change while playing, for example when output moves to another device,
     * so it should not be cached as fixed.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)
    /**
     * The new media item may be null. In ExoPlayer that happens when the playlist becomes empty.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    // end of callbacks related to video playback

    override fun onTopRightButtonClicked(buttonItemData: ButtonData?)

    /**
     * The Type37 click requires a non-null action, while the right-button click on the next line
     * allows null. Both take nullable snippet data.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37?)
    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37?)
    /**
     * Type48 shares this shape, a nullable action and nullable data, but is handled by its own
     * member.
     */
    override fun onSnippetType48Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType48?)

    /**
     * The bottom button of Type37 passes only the snippet data, with no separate action.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)

    /**
     * The toggle does not return its result. The implementation reports the status by invoking
     * callback, possibly later. If callback is never invoked, the caller gets no status.
     */
    override fun onSnippetType37ToggleButtonClicked(buttonState: ToggleButtonData?, callback: (status: Boolean) -> Unit)

    /**
     * Type37's timer end passes only a nullable action, like the other per-snippet timer
     * callbacks.
     */
    override fun onSnippetType37TimerEnd(actionData: ActionItemData?)

    /**
     * The bottom button and right button of Type55 are separate calls on the same nullable data.
     * The whole-snippet click is onV2ImageTextSnippet55Clicked further down.
     */
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?)

    /**
     * The two onMuteButtonClicked overloads differ only in their non-null video data type, so the
     * one called depends on the static type of the data passed.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean)
    /**
     * The icon data may be null. isExpanded gives the state that goes with the click.
     */
    override fun trackRightIconClick(iconData: IconData?, isExpanded: Boolean)

    /**
     * The bottom container button passes a nullable action and nullable pager data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionData: ActionItemData?, data: ViewPagerSnippetType6Data?)

    /**
     * Requires a non-null action and no context. handleClickActionEvent above takes a nullable
     * action plus optional listener, callback and view.
     */
    override fun handleClickAction(actionData: ActionItemData)

    /**
     * Accordion8 reports its bottom, right and title buttons with a nullable action each. The
     * expand or collapse call takes only a nullable Boolean, which allows three values: true,
     * false and null.
     */
    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?)
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?)
    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?)


    /**
     * V2 Type10 has separate calls for the second right action, the top button and a stepper
     * increment, but no stepper decrement.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    /**
     * An impression call for V2 Type14. Its right action and clicks arrive through other members
     * further down.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)

    /**
     * The button data of InfoRailType5 arrives here. Its animation start and end come through
     * their own callbacks.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
    /**
     * Clicks on the order-history Type1 snippet. Its status, right button and long press have
     * separate members.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    /**
     * Takes the same nullable crystal offer data as the other offer callbacks, with no position or
     * view.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)

    /**
     * The name starts with a capital letter, so callers must use this exact spelling. The data is
     * non-null.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    /**
     * The deeplink is a nullable String, so a missing link has to be handled before any
     * navigation.
     */
    override fun fireDeeplink(deeplink: String?)
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)
    /**
     * The V2 Type16 tap and its stepper increment both take nullable
     * ZV2ImageTextSnippetDataType16.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    /**
     * Type69 and Type77 each have a general interaction call that takes its own nullable data
     * type.
     */
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)
    /**
     * The only accordion callback here whose data is non-null.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    /**
     * title, subtitle, id and action may all be null, so the implementation has to check each one
     * before use.
     */
    override fun onActionButtonClicked(title: String?, subtitle: String?, id: String?, actionData: ActionItemData?)
    /**
     * The two action-item buttons are separate calls, each with a nullable action.
     */
    override fun onActionItem1Clicked(actionData: ActionItemData?)
    override fun onActionItem2Clicked(actionData: ActionItemData?)
    /**
     * The action is non-null, and isSelected gives the selection state for it.
     */
    override fun onActionItemClicked(actionData: ActionItemData, isSelected: Boolean)
    /**
     * This button click and onBGActionButtonClicked take a nullable action each.
     */
    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?)
    /**
     * The promo-related calls onApplyPromoClicked, onKnowMoreClicked, onPromoCodeTapped and
     * resolveClickAction all take a nullable PromoDataInterface.
     */
    override fun onApplyPromoClicked(data: PromoDataInterface?)
    override fun onBGActionButtonClicked(actionData: ActionItemData?)
    /**
     * Click and page selection on the billboard both pass the position as a non-null Int with
     * nullable pager data.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)
    /**
     * The Crystal overload of onBottomButtonClicked. Its data is non-null.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    /**
     * The delivery-instructions overload is picked by its three arguments. Here the
     * ApiCallActionListener is non-null, while onCheckboxInstructionPillClicked below takes it as
     * nullable.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        id: String?,
        apiCallActionListener: ApiCallActionListener
    )
    /**
     * The two onButtonClicked overloads differ by the number of arguments. The second adds the
     * nullable timer data.
     */
    override fun onButtonClicked(actionData: ActionItemData?)
    override fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?)
    /**
     * Takes nullable ZCalculationsSnippetDataType1.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    /**
     * The item is typed only as UniversalRvData and may be null, so its concrete type has to be
     * checked before reading snippet-specific fields.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, item: UniversalRvData?)
    /**
     * Delivery instructions also report through onCheckboxInstructionPillClicked,
     * onInstructionParamsUpdated, onRightIconClicked and setExpandCollapseState, each with
     * nullable data.
     */
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)
    /**
     * Every argument may be null, including the listener for the API call.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        id: String?,
        apiCallActionListener: ApiCallActionListener?
    )
    /**
     * Only the action is passed, not the new checked state.
     */
    override fun onCheckboxStateChanged(actionData: ActionItemData?)
    /**
     * The collapsible item data may be null.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    /**
     * Copy and share on ZShareSnippetDataType1 are two separate calls on the same nullable data.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    /**
     * The offer data is non-null and the action nullable, the reverse of most offer callbacks,
     * which take nullable offer data.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionData: ActionItemData?)
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)
    /**
     * Part of the set of callbacks that receive a non-null CrystalSnippetDataType1.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    /**
     * rating is a non-null Int, while the review action data and the snippet data may be null.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        reviewActionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    )
    /**
     * Same rating Int and nullable snippet data as the star-bar call above, but with an
     * ActionItemData instead of review action data.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int)
    /**
     * Takes no arguments and reports only that the detail page animation has completed.
     */
    override fun onDetailPageAnimationCompleted()
    /**
     * The offer data may be null.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    /**
     * The text snippet data may be null.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    /**
     * Only the focus flag is passed, so the implementation cannot tell from the call which field
     * gained or lost focus.
     */
    override fun onFocusChange(hasFocus: Boolean)
    /**
     * The footer click passes only a nullable action.
     */
    override fun onFooterType3Clicked(actionData: ActionItemData?)
    /**
     * The text is a nullable CharSequence, not a String, so it may need converting before string
     * comparisons.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)
    /**
     * This call takes a clearFocus flag. onFormSnippetEditTextHasFocus and onFocusChange report
     * focus in other forms.
     */
    override fun onFormFieldType2FocusClear(clearFocus: Boolean)
    /**
     * Form field data and action may each be null.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionData: ActionItemData?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    /**
     * Both the video data and the PlaybackInfo are non-null.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
    /**
     * The transaction item data may be null.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)
    /**
     * The header callbacks take a different data type for each header type. Of those listed, only
     * onHeaderType4Clicked requires non-null data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)
    /**
     * Takes only the right button's ButtonData, not the Type9 header data that the container click
     * receives.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
    /**
     * The one header callback here whose data is non-null.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    /**
     * From here to onImageTextType9V2Click, each image-text click takes the data of one snippet
     * type, and all but the Type16 click accept null.
     */
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    /**
     * The only click in this run whose data is non-null.
     */
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    /**
     * Type21 has an impression call next to its click. Both take the same nullable data.
     */
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    /**
     * An item click for Type26, taking nullable snippet data.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    /**
     * Despite the Type7 in its name, this call takes V2ImageTextSnippetDataType10.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    /**
     * Adds a nullable AtomicTrackingInteraction to the nullable action, so tracking for this click
     * can be delegated.
     */
    override fun onInfoRailType3Clicked(actionData: ActionItemData?, trackingInteraction: AtomicTrackingInteraction?)
    override fun onInfoRailType4Clicked(actionData: ActionItemData?)
    /**
     * The finished and started animation calls both pass the nullable InfoRailType5Data. The
     * interface does not enforce their order.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)
    /**
     * Takes V2RestaurantCardDataType4, not InfoRail data.
     */
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)
    /**
     * This call and onInfoRailType9ButtonClick both pass nullable ButtonData. Only Type8 adds an
     * id.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?)
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)
    /**
     * The parameters arrive as a single nullable String.
     */
    override fun onInstructionParamsUpdated(params: String?)
    /**
     * The three onItemClicked overloads are chosen by argument type. Only the
     * V3ImageTextSnippetDataType2 version accepts null, so a bare null resolves there.
     */
    override fun onItemClicked(data: RailItemsData)
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    /**
     * Takes the nullable promo and a nullable UniversalRvData item.
     */
    override fun onKnowMoreClicked(data: PromoDataInterface?, item: UniversalRvData?)
    /**
     * ExoPlayer passes the value in milliseconds, as the parameter name says.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)
    /**
     * The ImageTextSnippetDataType36 overload is non-null, so null arguments go to the Type38
     * overload.
     */
    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType36)
    /**
     * The multiline Type1 click passes only nullable snippet data.
     */
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    /**
     * Type7 reports its two buttons through two separate calls on the same nullable data.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)
    /**
     * The Type2 bottom button gets only its ButtonData, while the snippet click gets the snippet
     * data.
     */
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
    /**
     * Takes only the nullable ButtonData of the Type4 button.
     */
    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    /**
     * The right button of the order-history Type1 snippet passes only a nullable action.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?)
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    /**
     * A long press on the title container of order-history Type1, with nullable snippet data.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    /**
     * Order-history Type2 has button, rating, snippet, top-container and top-right-button calls.
     * The rating call adds a non-null Int rating.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)
    /**
     * The clicked view is always passed, and the widget data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    /**
     * The combined playWhenReady and state call, still required here. ExoPlayer also reports the
     * same information through onPlayWhenReadyChanged and onPlaybackStateChanged.
     */
    @Deprecated("")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
    /**
     * Gives both the old and the new position with non-null switch data, so the implementation
     * does not have to remember the previous position itself.
     */
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText)
    /**
     * The animation-finished data and the right button are reported separately. The button gets
     * only ButtonData.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
    override fun onPromoCodeTapped(data: PromoDataInterface?)
    /**
     * Takes no arguments and reports only that the provider has been cleared.
     */
    override fun onProviderCleared()
    /**
     * The radio button Type3 button click and selection change both take nullable
     * ZRadioButton3Data.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
    /**
     * In ExoPlayer the Int is one of REPEAT_MODE_OFF, REPEAT_MODE_ONE or REPEAT_MODE_ALL.
     */
    override fun onRepeatModeChanged(repeatMode: Int)
    /**
     * Only a nullable action is passed for the bottom item.
     */
    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?)
    /**
     * Passes the card data with a primary and a secondary action, and any of the three may be
     * null.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
    /**
     * Takes no arguments, so the implementation must already know what to retry.
     */
    override fun onRetryClicked()
    /**
     * The tip amount action and the pill data may each be null.
     */
    override fun onRiderTipAmountClicked(actionData: ActionItemData?, data: ZTipPillViewData?)
    /**
     * Right-button counterpart of onLeftImageClicked for the same non-null crystal data.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)
    /**
     * The delivery instructions data may be null.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)
    /**
     * The action and the savings data may each be null.
     */
    override fun onSavingsSnippetBottomContainerClicked(actionData: ActionItemData?, data: ZSavingSnippetDataType1?)
    /**
     * ExoPlayer passes the seek-back increment in milliseconds, and the forward increment on the
     * next line likewise.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)
    /**
     * Same nullable data type as onCopyTapped.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    /**
     * A single flag for ExoPlayer's shuffle mode.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)
    /**
     * The single tag's action is non-null.
     */
    override fun onSingleTagItemClicked(actionData: ActionItemData)
    /**
     * The three onSnippetClicked overloads split by type. The ImageTextSnippetDataType12 version
     * is non-null, while Type15 and Type24 both accept null. A bare null argument therefore fits
     * two overloads and fails resolution unless one type extends the other, so callers have to
     * cast it.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    /**
     * Type24 has a dismissal call next to its click overload, and both take the same nullable
     * data.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    /**
     * The header click passes only a nullable action.
     */
    override fun onSnippetHeaderClicked(actionData: ActionItemData?)
    /**
     * The staggered list item click passes only a nullable action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)
    /**
     * The suffix button reports only its nullable TextData.
     */
    override fun onSuffixButtonClicked(textData: TextData?)
    /**
     * The switch's view is always passed, and its data may be null.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)
    /**
     * Only the position is reported, not the tab data.
     */
    override fun onTabLayoutScrolled(position: Int)
    /**
     * The tab snippet, the item and even the position may be null, unlike most position parameters
     * here, which are non-null Ints.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?)
    /**
     * The unselect call passes no position, only the nullable snippet and item.
     */
    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?)
    /**
     * The view is non-null and the renderer data nullable.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?)
    /**
     * The data is non-null here, while most other text snippet clicks accept null.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    /**
     * Text snippet Type13 and Type15 clicks each take their own nullable data type.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
    /**
     * Type15 reports its right button and its title button separately. The title button gets only
     * an action.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?)
    /**
     * Text snippet Types 16, 17, 2 and 5 report clicks with only a nullable action each.
     */
    override fun onTextSnippetType16Clicked(actionData: ActionItemData?)
    override fun onTextSnippetType17ItemClicked(actionData: ActionItemData?)
    override fun onTextSnippetType2Clicked(actionData: ActionItemData?)
    /**
     * Type3's main click gets the snippet data, and its right icon gets an action plus a nullable
     * listener.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onTextSnippetType3RightIconClick(actionData: ActionItemData?, apiCallActionListener: ApiCallActionListener?)
    override fun onTextSnippetType5Clicked(actionData: ActionItemData?)
    /**
     * rating is a non-null Int, and the snippet data may be null.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    /**
     * Ticket Type3 gets the snippet data, while ticket Type5 callbacks get only actions.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)
    override fun onTicketSnippetType5BottomContainerButtonClicked(actionData: ActionItemData?)
    override fun onTicketSnippetType5Clicked(actionData: ActionItemData?)
    /**
     * In ExoPlayer, reason is one of the TIMELINE_CHANGE_REASON constants, and the Timeline is
     * non-null.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int)
    /**
     * Passes the expand state together with a nullable action, timeline data and id.
     */
    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        data: TimelineDataType1?,
        isExpanded: Boolean,
        id: String?
    )
    /**
     * One of the per-snippet timer-end calls. It passes only a nullable action.
     */
    override fun onTimerFinish(actionData: ActionItemData?)
    /**
     * The flag is a nullable Boolean, so the implementation has three cases to handle: true, false
     * and null.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?)
    /**
     * The tips Type1 callbacks cover apply, checkbox, tip click, custom tip, reset and keyboard
     * toggling. The Type2 calls below cover only apply, tip click and keyboard.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)
    /**
     * The checked flag is non-null, and the action may be null.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?)
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?)
    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?)
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    /**
     * Only a show flag is passed, so the implementation decides how the keyboard is shown or
     * hidden.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?)
    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)
    /**
     * The view is non-null, while the id and icon data may be null.
     */
    override fun onTopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)
    /**
     * The category is non-null, but the empty-state data may be null.
     */
    override fun onTransactionTabSelected(categoryData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)
    /**
     * Takes nullable trivia timer data. It has the shape of the trivia timer click callback
     * inherited from OnTriviaTimerClickListener.
     */
    override fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?)
    /**
     * The Type29 button click gets only an action, and its item click gets the snippet data.
     */
    override fun onType29ButtonClicked(actionData: ActionItemData?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * Type36 has click, decrement, failed increment and successful increment calls. The click also
     * passes a nullable action and a selection flag.
     */
    override fun onType36ItemClicked(actionData: ActionItemData?, item: ImageTextSnippetDataType36?, isSelected: Boolean)
    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?)
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?)
    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?)
    /**
     * The Type40 click passes only nullable item data.
     */
    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?)
    /**
     * The Type7 text snippet stepper splits decrease and increase into two calls on the same
     * nullable data.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    /**
     * The whole-snippet click for Type55, separate from its bottom and right button calls.
     */
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?)
    /**
     * The whole-snippet click for Type59, separate from its button and icon calls.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    /**
     * V2 Type14 reports the snippet click and the subtitle tail button separately.
     */
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    /**
     * Only the increment is reported for V2 Type16, with no decrement callback.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)
    /**
     * Despite the Type17 in its name, this call takes V2ImageTextSnippetDataType17 through the
     * name shown, so check the type rather than the package when changing it.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    /**
     * The button and snippet clicks of V2 Type23 both pass a selection flag. Decrement and failed
     * increment follow as separate calls.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    /**
     * The button click passes only an action, while the snippet click on the next line passes the
     * data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?)
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
    /**
     * V2 Type37 reports its right button and snippet clicks with only a nullable action each.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionData: ActionItemData?)
    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?)
    /**
     * Takes nullable V2 Type38 data.
     */
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    /**
     * Only a nullable action is passed for V2 Type43.
     */
    override fun onV2ImageTextSnippetType43Clicked(actionData: ActionItemData?)
    /**
     * Takes nullable V2 Type46 data.
     */
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    /**
     * The snippet click gets the data, while the right button gets ButtonData and a nullable
     * listener.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, apiCallActionListener: ApiCallActionListener?)
    /**
     * V2 Type65 button and snippet clicks both pass a nullable action and nullable data.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    /**
     * The click passes only an action, and page selection passes a non-null position with the
     * data.
     */
    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?)
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)
    /**
     * V2 Type76 button and snippet clicks take the same nullable data.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
    /**
     * Decrease and increase are separate calls for V2 Type78.
     */
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?)
    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?)
    /**
     * V2 Type79 has click, failed increment, left and right button, stepper decrement, stepper
     * increment, timer end and timer tick calls.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    /**
     * Takes no arguments, unlike the tick call on the next line, so the implementation cannot tell
     * from this call alone which timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()
    /**
     * The id is non-null and remainingTime is a Long, while timerText may be null. The interface
     * sets no unit for remainingTime.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, timerText: String?)
    /**
     * The V2 Type82 button and snippet clicks take the same nullable data.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)
    /**
     * Takes nullable V2 Type29 data.
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    /**
     * The view call for V3 Type12, separate from its click and stepper calls.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?)
    /**
     * The increment must return a Boolean, while the decrement call just above returns nothing.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean
    /**
     * The V3 Type16 button click passes nullable data.
     */
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    /**
     * V3 Type21 has a click with a selection flag, a decrement and a failed increment.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isSelected: Boolean)
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?)
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?)
    /**
     * V3 Type22 button, snippet and right icon clicks each pass a different type: ButtonData,
     * snippet data and action.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType22RightIconClick(actionData: ActionItemData?)
    /**
     * V3 Type24 snippet, left button and right button clicks all take the same nullable data.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
    /**
     * Only a nullable action is passed.
     */
    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)
    /**
     * V3 Type29 passes ButtonData for its bottom button and IconData for its icon, both nullable.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)
    /**
     * The data is non-null here, while the decrement and failed-increment calls below take it as
     * nullable.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isSelected: Boolean)
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    /**
     * The stepper call uses an isIncrement flag for both directions, next to the separate
     * decrement and failed-increment calls, so one decrement may reach more than one of these
     * members.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isIncrement: Boolean)
    /**
     * V3 Type31 passes only a nullable action.
     */
    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?)
    /**
     * V3 Type32's click passes only an action, while its stepper calls pass the snippet data.
     */
    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?)
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)
    /**
     * V3 Type35 and Type38 clicks take their own nullable data types.
     */
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)
    /**
     * The action and the V3 Type6 data may each be null.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, data: V3ImageTextSnippetType6Data?)
    /**
     * Both the id and the url may be null.
     */
    override fun onVideoCompleted(id: String?, url: String?)
    /**
     * In ExoPlayer, VideoSize carries width, height, unapplied rotation and pixel aspect ratio,
     * and width and height are zero while the size is unknown.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize)
    /**
     * Video snippet Type4 clicks pass only a nullable action.
     */
    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?)
    /**
     * The action may be null.
     */
    override fun onVideoThresholdReached(actionData: ActionItemData?)
    /**
     * The action and snippetId are non-null here, unlike the matching ZViewPager callbacks above,
     * where snippetId may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionData: ActionItemData, snippetId: String, label: String?)
    /**
     * The selection counterpart of the tap call, with the same non-null snippetId.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(snippetId: String, label: String?)
    /**
     * Savings Type2 bottom and right buttons pass only a nullable action each.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?)
    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?)
    /**
     * The action is non-null.
     */
    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData)
    /**
     * The ticker click passes nullable data.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    /**
     * Ticket Type1 gets snippet data. Ticket Type2's two bottom buttons pass an action in one case
     * and snippet data in the other.
     */
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?)
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)
    /**
     * Takes nullable V2 Type18 data.
     */
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    /**
     * The V2 Type19 snippet click gets the data, and its image click gets only an action.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?)
    /**
     * The view is non-null. The copy icon call on the next line gets only the nullable data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    /**
     * Takes nullable ZV2 Type22 data.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    /**
     * Decrease and increase are separate calls for ZV2 Type27.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    /**
     * The view is non-null, and the V2 Type40 data may be null.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)
    /**
     * Takes nullable V2 Type45 data.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    /**
     * The bottom button and the top container take V2 Type47 data, but the restaurant card click
     * takes V2ImageTextSnippetDataType2.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    /**
     * Both this and the restaurant card Type10 bottom button pass only a nullable action.
     */
    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?)
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionData: ActionItemData?)
    /**
     * V3 Type10 clicks pass only a nullable action.
     */
    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?)
    /**
     * V3 Type13 button and snippet clicks pass only a nullable action each.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?)
    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?)
    /**
     * Takes nullable ZV3 Type25 data.
     */
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    /**
     * V3 Type33 button, snippet and top-right icon clicks each pass only a nullable action.
     */
    override fun onZV3ImageTextSnippetType33ButtonClick(actionData: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionData: ActionItemData?)
    /**
     * The view pager Type1 item click passes only a nullable action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?)
    /**
     * Pairs the nullable promo with a nullable action to resolve.
     */
    override fun resolveClickAction(data: PromoDataInterface?, actionData: ActionItemData?)
    /**
     * The data may be null.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)
    /**
     * The title data may be null.
     */
    override fun titleButtonClicked(data: TitleRvData?)
    /**
     * Only an enabled flag is passed, with no id naming which button it applies to.
     */
    override fun updateButtonState(isEnabled: Boolean)
    /**
     * The position is a non-null Int and the id may be null.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?)
    /**
     * These lowercase v2ImageTextSnippetType... members are separate from the on-prefixed ones
     * above, and each takes its own nullable data type.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    /**
     * The Type58 button passes ButtonData, and the snippet click on the next line passes the data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
    /**
     * The Type62 button click takes nullable data.
     */
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    /**
     * The only member in this lowercase run whose data is non-null.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)
}
