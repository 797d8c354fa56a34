/*
 * Wraps a GamificationSnippetInteractionInterface and also implements it, so a gamification screen
 * can build its RecyclerView renderer list and send every snippet callback through one object.
 * getVRList puts four trivia and empty-state renderers first, then the view renderers that the
 * shared SnippetRendererFactory builds, and gives the factory this object as their listener.
 * Nearly every interface method passes its arguments, unchanged and in the same order, to the
 * wrapped provider and returns the provider's result. The exception is the ExoPlayer
 * player-listener callbacks, which have empty bodies, so those events stop here. The class holds
 * no state besides the provider and contains no threading code, so calls may come in any order and
 * run on the caller's thread.
 */
package com.zomato.gamification

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
import com.zomato.gamification.trivia.viewrenderers.TriviaDisplaySnippetVR
import com.zomato.gamification.trivia.viewrenderers.TriviaSnippetVR
import com.zomato.gamification.trivia.viewrenderers.TriviaTimerSnippetVR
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
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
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
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference

/**
 * The one constructor property is a read-only val, so a given instance always forwards to the same
 * provider; switching providers means building a new wrapper. Because the class implements the
 * same interface it wraps, it can be handed to any renderer that expects the provider. Events then
 * pass through one extra call frame, except for the player callbacks, which end here.
 */
class GamificationVRList(private val gamificationSnippetInteractionProvider: GamificationSnippetInteractionInterface) : GamificationSnippetInteractionInterface {
    /**
     * Builds the renderer list for a gamification screen. The trivia, generic and empty-state
     * renderers come first, then every view renderer the shared snippet factory produces. The
     * return type uses an `in` projection, so callers may add renderers of the declared type, but
     * anything they read back is typed as Any?. The first four renderers are constructed anew on
     * every call, so each call yields a separate list. GenericSnippetVR, which stood third, is in
     * GamificationVRListUnheldFamilies.kt.
     */
    fun getVRList(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        // An ArrayList<Any> can hold renderers whose generic arguments differ. It still satisfies
        // the in-projected return type, because Any is a supertype of every ScalableViewRenderer.
        val vRList = arrayListOf<Any>()
        // The timer, display, trivia and empty-state renderers take indices 0 to 3, ahead of every
        // factory renderer. The timer renderer is given the wrapped provider itself, so calls it
        // makes on that reference skip this class. The trivia renderer is given this object, so
        // its calls go through the overrides below, including the empty player-listener bodies.
        // The display and empty-state renderers are built with no listener.
        vRList.addAll(listOf(TriviaTimerSnippetVR(this.gamificationSnippetInteractionProvider), TriviaDisplaySnippetVR(), TriviaSnippetVR(this), EmptySnippetViewRenderer()))
        // Only the shared renderers that are view renderers are kept.
        vRList.addAll(SnippetRendererFactory.createSnippetRenderers(this).filterIsInstance<ScalableViewRenderer<*, *>>())
        // The same list instance the caller receives is the one filled above. Nothing in this
        // class keeps a reference to it after the return.
        return vRList
    }
    /**
     * From here on, each override hands its arguments to the provider unchanged and in declaration
     * order. A nullable parameter lets null through with no check, so the provider alone decides
     * what a null snippet means.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        gamificationSnippetInteractionProvider.onImageTextType7V10ActionClick(type);
    }

    /**
     * The action and its tracking data may each be null. This layer neither performs the action
     * nor records tracking, so nothing happens for either unless the provider does it.
     */
    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {
        gamificationSnippetInteractionProvider.fireAction(action, trackingData);
    }

    /**
     * None of the interactiveSnippetType1 methods below store anything: not the button state, the
     * pause flag, the fallback flag or the animation-played flag. The provider is therefore the
     * only place those values can persist between calls.
     */
    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.interactiveSnippetType1AnimationEnd(data);
    }

    /**
     * actionData is non-null. A Kotlin caller cannot pass null, and a Java caller that does fails
     * at Kotlin's parameter check on entry, before anything is forwarded. activeState may be null,
     * and the flag is passed exactly as given.
     */
    override fun interactiveSnippetType1ButtonClick(
        actionData: InteractiveSnippetDataType1,
        activeState: String?,
        animationPlayedFlag: Boolean,
    ) {
        gamificationSnippetInteractionProvider.interactiveSnippetType1ButtonClick(actionData, activeState, animationPlayedFlag);
    }

    /**
     * The head and tail radio callbacks carry no arguments, so the provider receives only the fact
     * that the event happened.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        gamificationSnippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick();
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        gamificationSnippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick();
    }

    /**
     * The flag is not remembered here. A later interactiveSnippetType1ButtonClick therefore gets
     * its animationPlayedFlag from its own caller, never from a value saved by this call.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayedFlag: Boolean) {
        gamificationSnippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(
            animationPlayedFlag
        );
    }

    /**
     * A null state is forwarded as null; no default state is substituted.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        gamificationSnippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state);
    }

    override fun interactiveSnippetType1UpdateFallback(shouldFallback: Boolean) {
        gamificationSnippetInteractionProvider.interactiveSnippetType1UpdateFallback(shouldFallback);
    }

    /**
     * Pause and resume arrive as one Boolean. Two identical values in a row both reach the
     * provider, because this class keeps no previous value to compare against.
     */
    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean) {
        gamificationSnippetInteractionProvider.interactiveSnippetType1UpdatePauseState(paused);
    }

    /**
     * data is non-null, so the entry check rejects a null from Java before the provider is
     * reached; the nullable image-text callbacks below accept null instead.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        gamificationSnippetInteractionProvider.OnImageTextSnippetClicked13(data);
    }

    /**
     * clickAction is non-null here, unlike most action parameters in this class, so a null cannot
     * reach the provider through this method.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        gamificationSnippetInteractionProvider.handleClickAction(clickAction);
    }

    /**
     * No argument identifies the carousel, so the provider gets only the touch event itself.
     */
    override fun onCarouselTouch() {
        gamificationSnippetInteractionProvider.onCarouselTouch();
    }

    /**
     * The image-text click callbacks from here through onImageTextType9Click each take one
     * nullable snippet data object. A tap that carries null is passed on, not filtered out.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        gamificationSnippetInteractionProvider.onImageTextType10BottomButtonClick(type);
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        gamificationSnippetInteractionProvider.onImageTextType16Click(dataType16);
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        gamificationSnippetInteractionProvider.onImageTextType18Click(type);
    }

    /**
     * Impressions take the same path as clicks. Nothing here counts or de-duplicates them, so
     * repeated impressions for one snippet each reach the provider.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        gamificationSnippetInteractionProvider.onImageTextType18Impression(type);
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        gamificationSnippetInteractionProvider.onImageTextType18OverlayImageClick(type);
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        gamificationSnippetInteractionProvider.onImageTextType25Click(type);
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        gamificationSnippetInteractionProvider.onImageTextType31Click(type);
    }

    /**
     * The four ImageTextSnippetDataType33 callbacks all take non-null data, so Java callers
     * passing null fail at entry rather than inside the provider.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        gamificationSnippetInteractionProvider.onImageTextSnippetType33Clicked(data);
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        gamificationSnippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data);
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        gamificationSnippetInteractionProvider.onImageTextSnippetType33Impression(data);
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        gamificationSnippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data);
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        gamificationSnippetInteractionProvider.onImageTextType4Click(type);
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        gamificationSnippetInteractionProvider.onImageTextType5Click(type);
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        gamificationSnippetInteractionProvider.onImageTextType6Click(type);
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        gamificationSnippetInteractionProvider.onImageTextType7Click(type);
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        gamificationSnippetInteractionProvider.onImageTextType8Click(type);
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        gamificationSnippetInteractionProvider.onImageTextType9Click(type);
    }

    /**
     * The ActionItemData is forwarded without being resolved or executed here.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        gamificationSnippetInteractionProvider.onInfoRailType4Clicked(actionItemData);
    }

    /**
     * This is one of three onItemClicked overloads in this class. Kotlin picks an overload by the
     * argument's static type at compile time, and each forwarded call keeps that type, so it
     * reaches the provider overload with the same parameter type.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        gamificationSnippetInteractionProvider.onItemClicked(item);
    }

    /**
     * onSnippetClicked has three overloads. This one takes non-null Type12 data, while the Type15
     * and Type24 overloads accept null. A bare null literal matches both nullable overloads and
     * does not compile without a cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        gamificationSnippetInteractionProvider.onSnippetClicked(data);
    }

    /**
     * item is typed Any?, so any object or null is accepted and forwarded with no cast; the
     * provider has to check what it received.
     */
    override fun onType14ItemClicked(item: Any?) {
        gamificationSnippetInteractionProvider.onType14ItemClicked(item);
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        gamificationSnippetInteractionProvider.onType40ItemClicked(type);
    }

    /**
     * Both arguments may be null independently, so the provider can receive a promo with no
     * action, an action with no promo, or neither.
     */
    override fun resolveClickAction(promoDataInterface: PromoDataInterface?, clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.resolveClickAction(promoDataInterface, clickAction);
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data);
    }

    /**
     * The deeplink string is passed on without parsing and without a null or empty check.
     */
    override fun fireDeeplink(deeplink: String?) {
        gamificationSnippetInteractionProvider.fireDeeplink(deeplink);
    }

    /**
     * The position is a plain Int with no range check. A negative or out-of-date index reaches the
     * provider as given.
     */
    override fun onButtonShimmerAnimationPlayed(snippetPosition: Int) {
        gamificationSnippetInteractionProvider.onButtonShimmerAnimationPlayed(snippetPosition);
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        gamificationSnippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type);
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        gamificationSnippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type);
    }

    /**
     * Animation start and finish are separate calls, and no flag links them here. A finish without
     * a matching start still reaches the provider.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        gamificationSnippetInteractionProvider.onInfoRailType5AnimationFinished(data);
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        gamificationSnippetInteractionProvider.onInfoRailType5AnimationStarted(data);
    }

    /**
     * The button click carries the same InfoRailType5Data as the animation callbacks, so the
     * provider can relate the two by that object.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        gamificationSnippetInteractionProvider.onInfoRailType5ButtonClicked(data);
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextSnippetType16Clicked(data);
    }

    override fun onTextSnippetType17ItemClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextSnippetType17ItemClicked(data);
    }

    /**
     * The ButtonData is nullable and is forwarded without reading its action.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onTimelineContainerButtonClicked(data);
    }

    /**
     * The getter reads the provider's property on every access and caches nothing, so a change in
     * the provider shows up on the next read. The property is read-only here.
     */
    override val locationSearchSource: LocationSearchSource?
        get() = gamificationSnippetInteractionProvider.locationSearchSource

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?) {
        gamificationSnippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData);
    }

    /**
     * The v2ImageTextSnippetType44 and type53 click callbacks keep the provider's lowercase method
     * names and pass the nullable data through unchanged.
     */
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type);
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type);
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type);
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data);
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onActionSnippetType3ButtonClick(data);
    }

    /**
     * The close action and the gallery item are forwarded together in this order, either of them
     * possibly null.
     */
    override fun onCarouselCloseIconClicked(data: ActionItemData?, item: ZCarouselGalleryRvData?) {
        gamificationSnippetInteractionProvider.onCarouselCloseIconClicked(data, item);
    }

    /**
     * item is typed only as UniversalRvData?, so the provider receives the general list-item type
     * and must narrow it itself.
     */
    override fun onCarouselGalleryItemActionButtonClicked(action: ActionItemData?, item: UniversalRvData?) {
        gamificationSnippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(action, item);
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        gamificationSnippetInteractionProvider.onCarouselGalleryItemClicked(item);
    }

    /**
     * Gallery views are not de-duplicated here; each call reaches the provider.
     */
    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        gamificationSnippetInteractionProvider.onCarouselGalleryViewed(item);
    }

    /**
     * The horizontal-list click and view callbacks share one data type, so the provider can match
     * a view with a later click by that object.
     */
    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) {
        gamificationSnippetInteractionProvider.onHorizontalListActionClicked(item);
    }

    override fun onHorizontalListActionViewed(item: ZHorizontalListActionData?) {
        gamificationSnippetInteractionProvider.onHorizontalListActionViewed(item);
    }

    /**
     * The V2 Type14 impression, click and tail-button callbacks appear in several places in this
     * class, but all of them take the same nullable data type.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        gamificationSnippetInteractionProvider.onImageTextType14V2Impression(type);
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        gamificationSnippetInteractionProvider.onImageTextType14V2RightActionClick(type);
    }

    /**
     * The three V2 Type15 callbacks (action, bottom action and right action) differ only by name.
     * Each forwards to the provider method with the same name, so swapping one for another at a
     * call site would change which provider handler runs.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        gamificationSnippetInteractionProvider.onImageTextType15V2ActionClick(type);
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        gamificationSnippetInteractionProvider.onImageTextType15V2BottomActionClick(type);
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        gamificationSnippetInteractionProvider.onImageTextType15V2RightActionClick(type);
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        gamificationSnippetInteractionProvider.onImageTextType17Click(type);
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onImageTextType1V2Click(type);
    }

    /**
     * As with the other impression callbacks, Type21 impressions are not counted or filtered here.
     */
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        gamificationSnippetInteractionProvider.onImageTextType21Click(type);
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        gamificationSnippetInteractionProvider.onImageTextType21Impression(type);
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        gamificationSnippetInteractionProvider.onImageTextType22Click(type);
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        gamificationSnippetInteractionProvider.onImageTextType22Impression(type);
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        gamificationSnippetInteractionProvider.onImageTextType23Click(type);
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        gamificationSnippetInteractionProvider.onImageTextType26ItemClicked(type);
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        gamificationSnippetInteractionProvider.onImageTextType2V2Click(type);
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        gamificationSnippetInteractionProvider.onImageTextType35Click(type);
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        gamificationSnippetInteractionProvider.onImageTextType3V2Click(type);
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        gamificationSnippetInteractionProvider.onImageTextType41Click(type);
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        gamificationSnippetInteractionProvider.onImageTextType42Click(type);
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        gamificationSnippetInteractionProvider.onImageTextType6V2Click(type);
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        gamificationSnippetInteractionProvider.onImageTextType7V2Click(type);
    }

    /**
     * The tab item may be null, and no current-tab state is kept in this class, so the provider
     * must track the selection itself.
     */
    override fun onInfoRailType10TabChanged(tabItem: InfoRailType10ItemData?) {
        gamificationSnippetInteractionProvider.onInfoRailType10TabChanged(tabItem);
    }

    /**
     * The parameter is a ButtonData, and it is forwarded unchanged.
     */
    override fun onInfoType7ButtonClicked(actionItemData: ButtonData?) {
        gamificationSnippetInteractionProvider.onInfoType7ButtonClicked(actionItemData);
    }

    /**
     * The long press is forwarded as its own event; the plain click and status click for this
     * snippet type use separate methods further down.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(type: ZOrderHistorySnippetType1Data?) {
        gamificationSnippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(
            type
        );
    }

    /**
     * The snippet data and the button's action are passed separately, both possibly null.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, item: ActionItemData?) {
        gamificationSnippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, item);
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data);
    }

    /**
     * Tag layouts of type 1, 2 and 3 and layout 5 each have their own callback in this class; none
     * of them shares a handler with another here.
     */
    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        gamificationSnippetInteractionProvider.onTagLayoutType1Clicked(type);
    }

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextButtonType3Clicked(clickAction);
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        gamificationSnippetInteractionProvider.onTextSnippetType15Clicked(data);
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        gamificationSnippetInteractionProvider.onType28ItemClicked(type);
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onType38ItemClicked(type);
    }

    /**
     * The three V2 Type32 callbacks take non-null data, so the entry check rejects a null from
     * Java before anything is forwarded.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        gamificationSnippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(
            data
        );
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        gamificationSnippetInteractionProvider.onImageTextSnippetDataType32Clicked(data);
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        gamificationSnippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data);
    }

    /**
     * The type10 top-button, right-action-2, stepper-increment and bottom-button callbacks all
     * take the same nullable V2ImageTextSnippetDataType10, but each goes to a differently named
     * provider method.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type);
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type);
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType82Click(type);
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        gamificationSnippetInteractionProvider.onV2ImageTextType10RightAction2Click(type);
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        gamificationSnippetInteractionProvider.onV2Type13ItemClicked(type);
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        gamificationSnippetInteractionProvider.onV2Type29ItemClicked(type);
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        gamificationSnippetInteractionProvider.onV2Type71SnippetClick(type);
    }

    /**
     * The bottom button and the checkbox-or-snippet tap on V2 Type72 are kept apart, so the
     * provider can tell which area was touched.
     */
    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        gamificationSnippetInteractionProvider.onV2Type72BottomButtonClicked(type);
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        gamificationSnippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type);
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType15Click(type);
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type);
    }

    /**
     * This one takes only the ButtonData, not the snippet data. The provider therefore gets no
     * reference to the V3 Type22 snippet from this call.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data);
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType22Click(type);
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data);
    }

    /**
     * The V3 Type24 snippet, its left button and its right button each forward separately, so the
     * provider can tell the three areas apart by which method it receives.
     */
    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType24Click(type);
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type);
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type);
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType28Click(data);
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data);
    }

    /**
     * An IconData is forwarded here, not an action, so any action must be read from the icon data
     * by the provider.
     */
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data);
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data);
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type);
    }

    /**
     * The action and the V3 Type6 item are forwarded in this order, both possibly null.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(action: ActionItemData?, item: V3ImageTextSnippetType6Data?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(action, item);
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType32Click(data);
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data);
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType33Click(data);
    }

    /**
     * tabId is non-null here, whereas the ZViewPager counterpart further down takes a nullable
     * tabId. onSelectEvent may be null in both.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, onSelectEvent: String?) {
        gamificationSnippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(
            tabId,
            onSelectEvent
        );
    }

    /**
     * The accordion data is non-null, and no expanded or collapsed flag is stored here; the
     * provider decides the new state.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        gamificationSnippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1);
    }

    /**
     * Page clicks and page selections carry the position as an Int plus the pager data. Neither is
     * checked against the data's size here.
     */
    override fun onBillBoardType1Clicked(position: Int, pagerData: ZViewPagerV2Data?) {
        gamificationSnippetInteractionProvider.onBillBoardType1Clicked(position, pagerData);
    }

    override fun onBillBoardType1PageSelected(position: Int, pagerData: ZViewPagerV2Data?) {
        gamificationSnippetInteractionProvider.onBillBoardType1PageSelected(position, pagerData);
    }

    /**
     * The text data may be null, and no expanded state is kept here.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        gamificationSnippetInteractionProvider.onExpandableTextClicked(data);
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        gamificationSnippetInteractionProvider.onImageTextType3Click(type);
    }

    /**
     * The footer button and its title are forwarded as separate values, so either may be null
     * while the other is not.
     */
    override fun onInfoRailType8ButtonClick(footerData: ButtonData?, footerTitle: String?) {
        gamificationSnippetInteractionProvider.onInfoRailType8ButtonClick(footerData, footerTitle);
    }

    override fun onInfoRailType9ButtonClick(footerData: ButtonData?) {
        gamificationSnippetInteractionProvider.onInfoRailType9ButtonClick(footerData);
    }

    override fun onMultilineTextSnippet1Clicked(action: MultilineTextSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onMultilineTextSnippet1Clicked(action);
    }

    /**
     * The scratch card's button and its body each have their own callback, and both carry the same
     * nullable data.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data);
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onScratchCardSnippetType1Clicked(data);
    }

    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextButtonSnippetType5Clicked(clickAction);
    }

    /**
     * The rating is a plain Int with no bounds check, so any value the snippet sends reaches the
     * provider.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        gamificationSnippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating);
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        gamificationSnippetInteractionProvider.onTicketSnippetType3Click(data);
    }

    /**
     * The Ticket Type5 bottom-container button and whole-snippet clicks each carry only an
     * ActionItemData, not the ticket data.
     */
    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(
            actionItemData
        );
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTicketSnippetType5Clicked(data);
    }

    /**
     * clickAction is non-null here, unlike the row-level callback below, where it may be null.
     */
    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData) {
        gamificationSnippetInteractionProvider.onTimelineFooterRightIconClicked(clickAction);
    }

    /**
     * The four values go on in the same order: the action, the timeline data, the checked flag,
     * then an optional toast text. This layer shows no toast itself.
     */
    override fun onTimelineType1RightIconClicked(
        clickAction: ActionItemData?,
        type: TimelineDataType1?,
        checked: Boolean,
        toastMessage: String?,
    ) {
        gamificationSnippetInteractionProvider.onTimelineType1RightIconClicked(
            clickAction,
            type,
            checked,
            toastMessage
        );
    }

    /**
     * The tips callbacks keep no selected tip, custom amount or keyboard state here. Each apply,
     * click, reset or keyboard toggle reaches the provider as a separate event.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType1ApplyClicked(data);
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, checkBoxAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType1CheckBoxClick(
            isChecked,
            checkBoxAction
        );
    }

    /**
     * position here is a String?, not an Int, and it is passed on without conversion.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, position: String?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType1Click(data, position);
    }

    override fun onTipsSnippetType1CustomTipClick(customTipAdd: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType1CustomTipClick(customTipAdd);
    }

    override fun onTipsSnippetType1ResetClick(action: ButtonData?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType1ResetClick(action);
    }

    /**
     * show=true and show=false are forwarded as given. Nothing here tracks whether the keyboard is
     * already open.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        gamificationSnippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show);
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        gamificationSnippetInteractionProvider.onZTagLayout5Clicked(type);
    }

    /**
     * isChecked is a nullable Boolean, so the provider can receive three values: true, false or
     * null.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        gamificationSnippetInteractionProvider.onTipRiderButtonClicked(isChecked);
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType2ApplyClicked(data);
    }

    /**
     * As with Type1, the tip position is a String? and is forwarded as is.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, position: String?) {
        gamificationSnippetInteractionProvider.onTipsSnippetType2TipClicked(data, position);
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        gamificationSnippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(show);
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        gamificationSnippetInteractionProvider.onTooltipSnippetType1Clicked(data);
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(type);
    }

    /**
     * The decrement returns nothing, while the matching increment below returns the provider's
     * Boolean.
     */
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(type: ZV3ImageTextSnippetDataType12?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType12StepperDecrementClicked(
            type
        );
    }

    /**
     * The Boolean comes straight from the provider. This class adds no default and no check of its
     * own, so the calling renderer gets exactly the provider's verdict.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(type: ZV3ImageTextSnippetDataType12?): Boolean {
        return gamificationSnippetInteractionProvider.onV3ImageTextSnippetType12StepperIncrementClicked(
            type
        );
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type);
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, item: ZVideoShowcaseSnippetData?) {
        gamificationSnippetInteractionProvider.onVideoShowcaseButtonClicked(data, item);
    }

    /**
     * tabId is nullable here, unlike onZPlanWidgetSnippetType2ItemSelected above, where it is
     * non-null.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, onSelectEvent: String?) {
        gamificationSnippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(
            tabId,
            onSelectEvent
        );
    }

    /**
     * The radio data is non-null and the position is an Int with no range check. The checked state
     * itself is not stored here.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        gamificationSnippetInteractionProvider.onZRadioButtonChecked(data, position);
    }

    /**
     * The radio data is non-null, while the click action may be null.
     */
    override fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onRadioButtonClicked(data, clickAction)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data);
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data);
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data);
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data);
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data);
    }

    /**
     * actionItemData is non-null, so a Java null is rejected on entry.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        gamificationSnippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData);
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        gamificationSnippetInteractionProvider.onZTicketSnippetType1Clicked(data);
    }

    /**
     * Bottom button 2 forwards only the click action, while the first bottom button forwards the
     * whole ticket data.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(
            clickAction
        );
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        gamificationSnippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data);
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type);
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type);
    }

    /**
     * The image tap forwards only an action. The full V2 Type19 data goes through the separate
     * snippet-click callback above.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(
            actionItemData
        );
    }

    /**
     * The clicked View is non-null and is passed along with the data. This class keeps no
     * reference to it after the call.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type);
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type);
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type);
    }

    /**
     * As with Type20, a non-null View is forwarded alongside the nullable data.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type);
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type);
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type);
    }

    /**
     * The V2 Type47 res-card tap carries V2ImageTextSnippetDataType2 data rather than Type47 data,
     * and that object is forwarded as is.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type);
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type);
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, type);
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type);
    }

    /**
     * Stepper increase and decrease are separate calls. No count is kept or clamped here, so
     * quantity limits are entirely the provider's concern.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type);
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        gamificationSnippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type);
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type);
    }

    /**
     * The button click forwards only an action, while the snippet click above forwards the whole
     * V2 Type30 data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data);
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data);
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV2ResType13RightButtonClicked(data);
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data);
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(type);
    }

    /**
     * The V3 Type13 button and snippet taps each forward only an action; the two are told apart by
     * the method name.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data);
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType13Click(data);
    }

    /**
     * The favourite tap carries the Type38 data, the same type as the Type38 stepper callbacks
     * below.
     */
    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onFavoriteIconClicked(type);
    }

    /**
     * There are two onMenuItemDescriptionExpanded overloads. This one takes non-null Type36 data
     * and the next takes nullable Type38, so a bare null resolves to the Type38 overload.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {
        gamificationSnippetInteractionProvider.onMenuItemDescriptionExpanded(type);
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onMenuItemDescriptionExpanded(type);
    }

    /**
     * buttonClicked tells the provider whether the tap came from the button or from the snippet
     * body; both arrive through this one method.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        buttonClicked: Boolean,
    ) {
        gamificationSnippetInteractionProvider.onType36ItemClicked(
            clickAction,
            type,
            buttonClicked
        );
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        gamificationSnippetInteractionProvider.onType36ItemDecremented(type);
    }

    /**
     * An increment failure is reported as its own call. No count is rolled back and nothing is
     * retried here.
     */
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        gamificationSnippetInteractionProvider.onType36ItemIncrementFailed(type);
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        gamificationSnippetInteractionProvider.onType36ItemIncremented(type);
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onType38ItemDecremented(type);
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onType38ItemIncrementFailed(type);
    }

    /**
     * The listener object is handed over as is and never invoked here. Whether the snippet hears
     * back depends entirely on the provider calling it.
     */
    override fun onTextSnippetType3RightIconClick(type: ActionItemData?, callback: ApiCallActionListener?) {
        gamificationSnippetInteractionProvider.onTextSnippetType3RightIconClick(type, callback);
    }

    override fun onTextSnippetType3Click(action: TextSnippetType3Data?) {
        gamificationSnippetInteractionProvider.onTextSnippetType3Click(action);
    }

    /**
     * The accordion type 3, 5 and 7 taps each go to their own provider method. This class keeps no
     * expanded state for any of them.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        gamificationSnippetInteractionProvider.handleAccordionSnippetType3Tap(data);
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        gamificationSnippetInteractionProvider.handleAccordionSnippetType5Tap(data);
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        gamificationSnippetInteractionProvider.handleAccordionSnippetType7Tap(data);
    }

    /**
     * The permission check has no arguments, and its Boolean comes straight from the provider with
     * no caching. Each call asks again.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean {
        return gamificationSnippetInteractionProvider.isZV3ImageTextSnippetType12AddStepperActionAllowed();
    }

    /**
     * Four values go on in order: the instructions data, the selected preference, the tracking id
     * and the listener. The listener is passed for the provider to call; it is not called here.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        selectedPreference: ImageTextCheckBox3Data?,
        trackId: String?,
        callback: ApiCallActionListener?,
    ) {
        gamificationSnippetInteractionProvider.onCheckboxInstructionPillClicked(
            data,
            selectedPreference,
            trackId,
            callback
        );
    }

    /**
     * notify is a nullable Boolean, so true, false and null are all forwarded. No current id is
     * stored here.
     */
    override fun updateCarousalGalleryCurrentItemId(selectedId: String?, notify: Boolean?) {
        gamificationSnippetInteractionProvider.updateCarousalGalleryCurrentItemId(
            selectedId,
            notify
        );
    }

    override fun onCalculationItemClick(typeData: ZCalculationsSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onCalculationItemClick(typeData);
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        gamificationSnippetInteractionProvider.onLeftImageClicked(data);
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        gamificationSnippetInteractionProvider.onRightButtonClicked(data);
    }

    /**
     * The selected position is forwarded with no range check, together with an optional
     * interaction-type string.
     */
    override fun updateCurrentSwitcherPosition(selectedPos: Int, checkedChangeInteractionType: String?) {
        gamificationSnippetInteractionProvider.updateCurrentSwitcherPosition(
            selectedPos,
            checkedChangeInteractionType
        );
    }

    /**
     * The atomic tracking interaction travels with the tag action and the gallery data. No
     * tracking is sent from here.
     */
    override fun onCarouselBottomRightTagClicked(
        rightTagData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        atomicInteraction: AtomicTrackingInteraction?,
    ) {
        gamificationSnippetInteractionProvider.onCarouselBottomRightTagClicked(
            rightTagData,
            data,
            atomicInteraction
        );
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        gamificationSnippetInteractionProvider.onCheckboxClick(data);
    }

    /**
     * No data accompanies this event; the provider receives only its occurrence.
     */
    override fun onDetailPageAnimationCompleted() {
        gamificationSnippetInteractionProvider.onDetailPageAnimationCompleted();
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onEditButtonClick(data);
    }

    /**
     * Focus gained on the form snippet is forwarded with its data. Focus loss is not a separate
     * method here.
     */
    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onFormSnippetEditTextHasFocus(type);
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        gamificationSnippetInteractionProvider.onRightIconClicked(data);
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        gamificationSnippetInteractionProvider.onSnippet37BottomButtonClicked(data);
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        gamificationSnippetInteractionProvider.onSwitchClicked(view, data);
    }

    /**
     * The new state arrives as the whole DeliveryInstructionsV2Data, possibly null, and nothing is
     * kept here.
     */
    override fun setExpandCollapseState(newState: DeliveryInstructionsV2Data?) {
        gamificationSnippetInteractionProvider.setExpandCollapseState(newState);
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean){
        gamificationSnippetInteractionProvider.onFormFieldType2FocusClear(hasFocus);
    }

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, clickAction: ActionItemData?){
        gamificationSnippetInteractionProvider.onFormFieldType2SnippetInteracted(data, clickAction);
    }

    /**
     * Calls are not counted here. Two true calls followed by one false reach the provider as three
     * separate values, and any nesting is up to the provider.
     */
    override fun blockRefresh(blockRefresh: Boolean){
        gamificationSnippetInteractionProvider.blockRefresh(blockRefresh);
    }

    /**
     * The enable flag goes straight through; the button's current state is not read or stored
     * here.
     */
    override fun changeZInputType4BottomButtonState(enable: Boolean){
        gamificationSnippetInteractionProvider.changeZInputType4BottomButtonState(enable);
    }

    /**
     * formField is non-null, so a Java null fails at entry.
     */
    override fun handleFormField(formField: FormFieldData){
        gamificationSnippetInteractionProvider.handleFormField(formField);
    }

    /**
     * The rail data is non-null, while the view may be null. The view is not kept here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?){
        gamificationSnippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view);
    }

    override fun onSubItemButtonClicked(data: ActionItemData?){
        gamificationSnippetInteractionProvider.onSubItemButtonClicked(data);
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?){
        gamificationSnippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data);
    }

    /**
     * Like the other permission checks, this returns the provider's answer directly on each call.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return gamificationSnippetInteractionProvider.isAddStepperActionAllowed();
    }

    /**
     * The proposed value goes in and the provider's Boolean comes back unchanged. A false from the
     * provider is passed back to the caller as is.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(selectedValue: Boolean): Boolean {
        return gamificationSnippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(selectedValue);
    }

    override fun onCounterSnippetType1ButtonClicked(action: ButtonData?){
        gamificationSnippetInteractionProvider.onCounterSnippetType1ButtonClicked(action);
    }

    /**
     * Three values go on in order: the card data, the action, then the footer action. Any of them
     * may be null.
     */
    override fun onRestaurantClick(item: ZResCardBaseData?, action: ActionItemData?, footerClickAction: ActionItemData?){
        gamificationSnippetInteractionProvider.onRestaurantClick(item, action, footerClickAction);
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?){
        gamificationSnippetInteractionProvider.onTextSnippetType5Clicked(data);
    }

    /**
     * The parameter named adapterPosition is an order-history data object, not an index, and it is
     * forwarded unchanged. The same holds for the other order-history callbacks that use this
     * name.
     */
    override fun onOrderHistoryType1SnippetClicked(adapterPosition: ZOrderHistorySnippetType1Data?){
        gamificationSnippetInteractionProvider.onOrderHistoryType1SnippetClicked(adapterPosition);
    }

    override fun onOrderHistoryType1SnippetStatusClicked(adapterPosition: ZOrderHistorySnippetType1Data?){
        gamificationSnippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(adapterPosition);
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?){
        gamificationSnippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(clickAction);
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData){
        gamificationSnippetInteractionProvider.onSingleTagItemClicked(extraData);
    }

    override fun onOrderHistoryType2SnippetClicked(adapterPosition: OrderHistorySnippetType2Data?){
        gamificationSnippetInteractionProvider.onOrderHistoryType2SnippetClicked(adapterPosition);
    }

    override fun onOrderHistoryType2ButtonClicked(adapterPosition: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?){
        gamificationSnippetInteractionProvider.onOrderHistoryType2ButtonClicked(adapterPosition, actionItemData);
    }

    /**
     * The rating is an Int forwarded with no bounds check, together with the order data and its
     * action.
     */
    override fun onOrderHistoryType2RatingChanged(adapterPosition: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int){
        gamificationSnippetInteractionProvider.onOrderHistoryType2RatingChanged(adapterPosition, actionItemData, rating);
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(adapterPosition: OrderHistorySnippetType2Data?){
        gamificationSnippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(adapterPosition);
    }

    override fun titleButtonClicked(item: TitleRvData?){
        gamificationSnippetInteractionProvider.titleButtonClicked(item);
    }

    override fun onButtonClicked(item: ActionItemData?){
        gamificationSnippetInteractionProvider.onButtonClicked(item);
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?){
        gamificationSnippetInteractionProvider.onRatingInfoClicked(actionItemData);
    }

    /**
     * The parameter named clickAction is a PromoDataInterface, and it is forwarded as given.
     */
    override fun onPromoCodeTapped(clickAction: PromoDataInterface?){
        gamificationSnippetInteractionProvider.onPromoCodeTapped(clickAction);
    }

    /**
     * The pill tap carries audio data, while the cancel below carries only an action. Neither
     * starts or stops audio here.
     */
    override fun onAudioPillClick(data: LocationAudioData?){
        gamificationSnippetInteractionProvider.onAudioPillClick(data);
    }

    override fun onAudioPillCancelled(data: ActionItemData?){
        gamificationSnippetInteractionProvider.onAudioPillCancelled(data);
    }

    override fun toggleCarouselAutoScroll(action: ActionItemData?){
        gamificationSnippetInteractionProvider.toggleCarouselAutoScroll(action);
    }

    /**
     * Five values go on in order: the action, the click-handler data, the API listener, the list
     * callback and an optional dialog view. None of them is used here.
     */
    override fun handleClickActionEvent(action: ActionItemData?, data: SnippetClickHandlerData?, radioButtonApi: ApiCallActionListener?, rvCallback: ActionItemsCallback?, dialog: View?){
        gamificationSnippetInteractionProvider.handleClickActionEvent(action, data, radioButtonApi, rvCallback, dialog);
    }

    override fun updateButtonState(isEnabled: Boolean){
        gamificationSnippetInteractionProvider.updateButtonState(isEnabled);
    }

    /**
     * anchorView is non-null and is forwarded for the provider to position against. No tooltip is
     * shown here.
     */
    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, cta: IconData?){
        gamificationSnippetInteractionProvider.onTopRightCircularIconClicked(id, anchorView, cta);
    }

    /**
     * This is one of four onBottomButtonClicked overloads, taking non-null SectionHeaderVR.Data.
     * The overloads differ by type or by number of parameters, so each call resolves at compile
     * time.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data){
        gamificationSnippetInteractionProvider.onBottomButtonClicked(data);
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        gamificationSnippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * The two onMuteButtonClicked overloads take non-null data of different card types, so the
     * compiler always picks one. The mute flag is not stored here.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean) {
        gamificationSnippetInteractionProvider.onMuteButtonClicked(data, mute)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, mute: Boolean) {
        gamificationSnippetInteractionProvider.onMuteButtonClicked(data, mute)
    }

    override fun onRetryClicked() {
        gamificationSnippetInteractionProvider.onRetryClicked()
    }

    /**
     * The arguments keep their order: duration, then viewDuration, then the end-of-stream and mute
     * flags. Nothing is recorded here.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        duration: Long,
        viewDuration: Long,
        endOfStream: Boolean,
        isMute: Boolean,
    ) {
        gamificationSnippetInteractionProvider.trackPause(videoData, duration, viewDuration, endOfStream, isMute)
    }

    /**
     * The start flags go in order: viewStarted, then vidStarted. Both Long values keep their
     * positions.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        duration: Long,
        viewDuration: Long,
        viewStarted: Boolean,
        vidStarted: Boolean,
    ) {
        gamificationSnippetInteractionProvider.trackPlay(videoData, duration, viewDuration, viewStarted, vidStarted)
    }

    /**
     * The position is an Int with no range check, and the collapsible item may be null.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData?) {
        gamificationSnippetInteractionProvider.onAddOnsCollapsibleClicked(position, item)
    }

    /**
     * The menu group, position and item are forwarded as they arrive. Visibility is not
     * de-duplicated here.
     */
    override fun onAddOnsVisible(group: ZMenuGroup?, position: Int, item: AddOnsCollapsibleData?) {
        gamificationSnippetInteractionProvider.onAddOnsVisible(group, position, item)
    }

    /**
     * action is non-null, so a Java null is rejected on entry.
     */
    override fun onBottomRightButtonClicked(action: ActionItemData) {
        gamificationSnippetInteractionProvider.onBottomRightButtonClicked(action)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        gamificationSnippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        gamificationSnippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    /**
     * Button 1 and button 2 of multiline Type7 each have their own method, and both carry the same
     * data.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        gamificationSnippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        gamificationSnippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    /**
     * The non-null View is forwarded with the plan-widget data.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        gamificationSnippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * The parameter named clickAction has type UniversalRvData?, and it is passed as is.
     */
    override fun onKnowMoreClicked(pdi: PromoDataInterface?, clickAction: UniversalRvData?) {
        gamificationSnippetInteractionProvider.onKnowMoreClicked(pdi, clickAction)
    }

    /**
     * The view arrives wrapped in a WeakReference and is forwarded without being dereferenced, so
     * this class never holds a strong reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        gamificationSnippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        gamificationSnippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The Type69 stepper and view callbacks keep no quantity here; limits and counts are handled
     * past this layer.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(action: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        gamificationSnippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(action, data)
    }

    /**
     * The enabled flag and a Long duration are forwarded with the video data.
     */
    override fun trackSoundToggle(data: BaseVideoData, enabled: Boolean, duration: Long) {
        gamificationSnippetInteractionProvider.trackSoundToggle(data, enabled, duration)
    }

    override fun onVideoThresholdReached(type: ActionItemData?) {
        gamificationSnippetInteractionProvider.onVideoThresholdReached(type)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        gamificationSnippetInteractionProvider.trackAudioDeleted(data)
    }

    /**
     * duration here is a nullable Double, unlike the Long durations in the video tracking calls,
     * and it is forwarded as is.
     */
    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        gamificationSnippetInteractionProvider.trackAudioSaved(data, duration)
    }

    /**
     * This six-argument onPlaybackStateChanged forwards to the provider. The one-argument
     * ExoPlayer onPlaybackStateChanged further down is empty. The two differ in parameter count,
     * so calls never confuse them.
     */
    override fun onPlaybackStateChanged(bgImage: ImageView, view: PlayerView, data: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
        gamificationSnippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    /**
     * Video errors reported through this method reach the provider, whereas onPlayerError below
     * drops ExoPlayer's own error callback.
     */
    override fun trackError(data: BaseVideoData) {
        gamificationSnippetInteractionProvider.trackError(data)
    }

    /**
     * The icon data may be null, and textState is forwarded with it unchanged.
     */
    override fun trackRightIconClick(
        data: IconData?,
        textState: Boolean,
    ) {
        gamificationSnippetInteractionProvider.trackRightIconClick(data, textState)
    }

    /**
     * The ExoPlayer player-listener callbacks begin here, and every override of them in this class
     * has an empty body. They are overrides, so the implemented interface declares them. Any such
     * event delivered to this object stops here and never reaches the provider.
     */
    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * In ExoPlayer, onEvents reports the same events as the individual callbacks. Both paths are
     * empty here, so player events reach the provider by neither route.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Like onLoadingChanged, this deprecated callback is overridden only to do nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Player errors delivered here are neither logged nor forwarded. The trackError method above
     * is the error path that does reach the provider.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    /**
     * The seek increments are in milliseconds, per ExoPlayer. Both are ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * This function is declared without override and with nullable parameters, so it is an
     * ordinary member that callers using the interface type cannot reach. Track changes from the
     * player arrive through onTracksChanged(Tracks) further down, which is also empty.
     */
    @Deprecated("Deprecated in Java")
    fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?,
    ) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    /**
     * The player's volume is a Float, unlike the Int device volume in onDeviceVolumeChanged above;
     * both are ignored.
     */
    override fun onVolumeChanged(volume: Float) {}

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        gamificationSnippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    /**
     * The Type70 click, stepper and view callbacks mirror those of Type69 and V3 Type12, and they
     * all forward with no quantity state held here.
     */
    override fun onV2ImageTextSnippetType70Clicked(type: ZV2ImageTextSnippetType70Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType70Clicked(type)
    }

    /**
     * The provider's Boolean is returned unchanged to the renderer. The decrement below returns
     * nothing.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(type: ZV2ImageTextSnippetType70Data?): Boolean {
        return gamificationSnippetInteractionProvider.onV2ImageTextSnippetType70StepperIncrementClicked(type)
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(type: ZV2ImageTextSnippetType70Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType70StepperDecrementClicked(type)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(type: ZV2ImageTextSnippetType70Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType70ItemViewed(type)
    }

    /**
     * The type68 data is non-null, so a Java null fails at entry.
     */
    override fun v2ImageTextSnippetType68Clicked(type: V2ImageTextSnippetType68Data) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType68Clicked(type)
    }

    /**
     * selectedIndex is a nullable Int and is not checked against the tab list.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, clickedItem: BaseTabSnippetItem?, selectedIndex: Int?) {
        gamificationSnippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, clickedItem, selectedIndex)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(type: V2ImageTextSnippetType76Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType76Clicked(type: V2ImageTextSnippetType76Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType76Clicked(type)
    }

    override fun onTimerFinish(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTimerFinish(clickAction)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        gamificationSnippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * autoPlay is a String here, not a Boolean, and it is forwarded without parsing.
     */
    override fun onVideoCompleted(itemId: String?, autoPlay: String?) {
        gamificationSnippetInteractionProvider.onVideoCompleted(itemId, autoPlay)
    }

    /**
     * Unlike the other onBottomButtonClicked overloads, this one takes three parameters, and its
     * listener is non-null. That listener is given to the provider, not called here.
     */
    override fun onBottomButtonClicked(type: DeliveryInstructionsV2Data?, trackingId: String?, callback: ApiCallActionListener) {
        gamificationSnippetInteractionProvider.onBottomButtonClicked(type, trackingId, callback)
    }

    override fun onZTickerSnippetType2Click(type: ZTickerSnippetType2Data?) {
        gamificationSnippetInteractionProvider.onZTickerSnippetType2Click(type)
    }

    /**
     * The crystal offer collision, toggle and reset callbacks take the same nullable data. This
     * class keeps no offer positions.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        gamificationSnippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        gamificationSnippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        gamificationSnippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    /**
     * The tracking list may be null or empty. The Long position is forwarded with no check.
     */
    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, position: Long) {
        gamificationSnippetInteractionProvider.trackVideoShowcaseClicked(data, position)
    }

    /**
     * resolution is a non-null String and is forwarded without parsing.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        gamificationSnippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    /**
     * Both onPositionDiscontinuity overrides in this class, the three-argument form here and the
     * deprecated one-argument form further down, are empty.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }

    override fun onInstructionParamsUpdated(remoteOptionId: String?) {
        gamificationSnippetInteractionProvider.onInstructionParamsUpdated(remoteOptionId)
    }

    override fun onMultiImageClicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onMultiImageClicked(clickAction)
    }

    override fun onSingleImageClicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onSingleImageClicked(clickAction)
    }

    /**
     * buttonClicked separates a button tap from a body tap, and item is non-null.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        buttonClicked: Boolean,
    ) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, buttonClicked)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        gamificationSnippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(action: ButtonData?) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(action)
    }

    override fun onV2ImageTextSnippetType60Clicked(type: V2ImageTextSnippetType60Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType60Clicked(type)
    }

    /**
     * The ButtonData and the optional listener are passed together, and the listener is not called
     * here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(type: ButtonData?, actionListener: ApiCallActionListener?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(type, actionListener)
    }

    override fun onV2ImageTextSnippetType63Clicked(type: V2ImageTextSnippetType63Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType63Clicked(type)
    }

    override fun onV2ImageTextSnippetType64Clicked(type: V2ImageTextSnippetType64Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType64Clicked(type)
    }

    /**
     * The tab position is an Int with no range check.
     */
    override fun onTabLayoutScrolled(selectedTabPosition: Int) {
        gamificationSnippetInteractionProvider.onTabLayoutScrolled(selectedTabPosition)
    }

    /**
     * A separate showToolTip, with a capital second T, appears further down and takes an id, a
     * view and a ToolTip. The two are distinct methods, and each forwards to the provider method
     * of its own name.
     */
    override fun showTooltip(tooltipData: TooltipActionData, snippetPosition: Int) {
        gamificationSnippetInteractionProvider.showTooltip(tooltipData, snippetPosition)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    /**
     * Four values go on in order: the button key, the tracking string, the click type and the
     * action. The first three may be null.
     */
    override fun onActionButtonClicked(buttonKey: String?, trackingData: String?, clickType: String?, clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onActionButtonClicked(buttonKey, trackingData, clickType, clickAction)
    }

    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onAccordion8BottomButtonClicked(clickAction)
    }

    /**
     * isExpanded is a nullable Boolean, so null is forwarded alongside true and false.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        gamificationSnippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onAccordion8RightButtonClicked(clickAction)
    }

    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onAccordion8TitleButtonClicked(clickAction)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        gamificationSnippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        gamificationSnippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        gamificationSnippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        gamificationSnippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    /**
     * The listener is handed to the provider and not called here.
     */
    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        callback: ApiCallActionListener?,
    ) {
        gamificationSnippetInteractionProvider.onType39RightButtonClicked(type, callback)
    }

    override fun onHeaderType5ShareButtonClicked(typeData: HeaderSnippetDataType5?) {
        gamificationSnippetInteractionProvider.onHeaderType5ShareButtonClicked(typeData)
    }

    /**
     * The parameter named clickAction is the whole SnippetHeaderType3Data, and it is forwarded as
     * is.
     */
    override fun onHeaderType3Clicked(clickAction: SnippetHeaderType3Data?) {
        gamificationSnippetInteractionProvider.onHeaderType3Clicked(clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        gamificationSnippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        gamificationSnippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    /**
     * The header data is non-null here, whereas the header Type2 callbacks below accept null.
     */
    override fun onHeaderType4Clicked(clickAction: SnippetHeaderType4DataV2) {
        gamificationSnippetInteractionProvider.onHeaderType4Clicked(clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        gamificationSnippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        gamificationSnippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        gamificationSnippetInteractionProvider.onSnippetType32Clicked(type)
    }

    /**
     * buttonClicked is forwarded with the nullable V3 Type21 data.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        buttonClicked: Boolean,
    ) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType21Clicked(
            data,
            buttonClicked
        )
    }

    /**
     * The (Boolean) -> Unit callback is forwarded as the same function object. This class never
     * invokes it, so it runs only if the provider calls it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        clickAction: ToggleButtonData?,
        callBack: (Boolean) -> Unit,
    ) {
        gamificationSnippetInteractionProvider.onSnippetType37ToggleButtonClicked(
            clickAction,
            callBack
        )
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        gamificationSnippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        gamificationSnippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onSnippetType37RightButtonClicked(
        clickActionC1: ActionItemData?,
        clickActionC2: ImageTextSnippetDataType37?,
    ) {
        gamificationSnippetInteractionProvider.onSnippetType37RightButtonClicked(clickActionC1, clickActionC2)
    }

    /**
     * clickAction is non-null while data may be null, the reverse of many callbacks here.
     */
    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) {
        gamificationSnippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39) {
        gamificationSnippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        gamificationSnippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * The snippet body and its bottom container each forward their own data type, so the provider
     * can tell which area was tapped.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?) {
        gamificationSnippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        gamificationSnippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        gamificationSnippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, trackingId: String?) {
        gamificationSnippetInteractionProvider.onV2Type13RightButtonClicked(data, trackingId)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        gamificationSnippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * The V2 Type65 button and snippet taps take the same pair of arguments, and only the method
     * name tells them apart.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        gamificationSnippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    /**
     * The action and the view-pager data are forwarded together, and either may be null.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?,
    ) {
        gamificationSnippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            clickAction,
            data
        )
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {
        gamificationSnippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        gamificationSnippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * actionItemData is non-null and the selection flag is forwarded as given; no selection is
     * stored here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        gamificationSnippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    override fun onApplyPromoClicked(pdi: PromoDataInterface?) {
        gamificationSnippetInteractionProvider.onApplyPromoClicked(pdi)
    }

    /**
     * The overload with non-null CrystalSnippetDataType1 cannot take null, so it never clashes
     * with the nullable overload below.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        gamificationSnippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Of the four onBottomButtonClicked overloads, this is the only one whose single parameter is
     * nullable. A bare null argument therefore resolves here.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        gamificationSnippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * This onButtonClicked takes two arguments, while the one-argument version above takes only an
     * action, so the parameter count decides which one is called.
     */
    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        gamificationSnippetInteractionProvider.onButtonClicked(data, type)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onCopyTapped(type)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, clickAction: ActionItemData?) {
        gamificationSnippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        gamificationSnippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The review data, the crystal snippet and an Int rating go on in order. The rating is not
     * bounded here.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        gamificationSnippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, rating: Int) {
        gamificationSnippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        gamificationSnippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        gamificationSnippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * The input text is forwarded as a CharSequence without conversion to String, together with
     * the form data and an optional view.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence?, view: View?) {
        gamificationSnippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        gamificationSnippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        gamificationSnippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        gamificationSnippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, atomicInteraction: AtomicTrackingInteraction?) {
        gamificationSnippetInteractionProvider.onInfoRailType3Clicked(data, atomicInteraction)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        gamificationSnippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    /**
     * Like the ZMultiScrollViewRvDataItem overload, this RailItemsData overload takes non-null
     * data. A bare null resolves to the V3 Type2 overload below.
     */
    override fun onItemClicked(data: RailItemsData) {
        gamificationSnippetInteractionProvider.onItemClicked(data)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        gamificationSnippetInteractionProvider.onItemClicked(type)
    }

    /**
     * All three onMaxQuantityAdded overloads take nullable data of different types. A bare null
     * literal matches all three and does not compile without a cast.
     */
    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        gamificationSnippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        gamificationSnippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMaxQuantityAdded(type: ZV3ImageTextSnippetDataType12?) {
        gamificationSnippetInteractionProvider.onMaxQuantityAdded(type)
    }

    /**
     * These media and metadata callbacks from ExoPlayer are empty like the other player callbacks,
     * so item transitions and metadata changes stop here.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMultilineButtonClicked(data: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onMultilineButtonClicked(data, type)
    }

    /**
     * The playback state is one of ExoPlayer's Player.STATE_ constants. Unlike the six-argument
     * overload above, this one forwards nothing.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * This deprecated player-state callback is ignored, as is the newer
     * onPlaybackStateChanged(Int) above.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * The old and new positions are forwarded with the switch data, with no range check.
     */
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText) {
        gamificationSnippetInteractionProvider.onPositionSelected(oldPosition, newPosition, data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        gamificationSnippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    /**
     * The three onPromoClicked overloads and the three onPromoViewed overloads take non-null promo
     * data of distinct types, so overload choice is always unambiguous.
     */
    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        gamificationSnippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV3Data) {
        gamificationSnippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoClicked(orderPromo: MenuPromoV4Data) {
        gamificationSnippetInteractionProvider.onPromoClicked(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV2Data) {
        gamificationSnippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV3Data) {
        gamificationSnippetInteractionProvider.onPromoViewed(orderPromo)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        gamificationSnippetInteractionProvider.onPromoViewed(orderPromo)
    }

    /**
     * This is forwarded like any other event. The wrapper keeps its provider reference afterwards,
     * because the field is a val and nothing here clears it.
     */
    override fun onProviderCleared() {
        gamificationSnippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        gamificationSnippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        gamificationSnippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * The first-frame signal is ignored, so anything waiting on the first rendered frame cannot
     * learn of it through this object.
     */
    override fun onRenderedFirstFrame() {}

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
        gamificationSnippetInteractionProvider.onRiderTipAmountClicked(data, tipData)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        gamificationSnippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        gamificationSnippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        gamificationSnippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * This is the nullable Type15 overload of onSnippetClicked; see the Type12 overload above for
     * how null is resolved.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        gamificationSnippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        gamificationSnippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * Dismissal and click for Type24 are separate methods, and no dismissed flag is kept here.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        gamificationSnippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        gamificationSnippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        gamificationSnippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The surface width and height are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * Unselecting a tab is reported apart from selecting it, and neither changes any state in this
     * class.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        gamificationSnippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        gamificationSnippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    /**
     * The non-null View is forwarded with the text data.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        gamificationSnippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        gamificationSnippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        gamificationSnippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    /**
     * Timeline changes, track changes and track-selection parameter changes from the player are
     * all ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    /**
     * The toggle data and an optional source id are forwarded; no toggle state is kept here.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        gamificationSnippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        gamificationSnippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The right button forwards the whole vote data, while the left button above forwards only an
     * action; both arguments are non-null.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        gamificationSnippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        gamificationSnippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * tabData is non-null and the empty-state data may be null. No current tab is stored.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
        gamificationSnippetInteractionProvider.onTransactionTabSelected(tabData, emptyStateData)
    }

    /**
     * The timer renderer built in getVRList is given the provider, not this object, so calls it
     * makes on that reference bypass this override. This method is reached only when something
     * holding this wrapper calls it.
     */
    override fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?) {
        gamificationSnippetInteractionProvider.onTriviaTimerSnippetType1Clicked(data)
    }

    override fun onType27ItemClicked(type: ImageTextSnippetDataType27?) {
        gamificationSnippetInteractionProvider.onType27ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        gamificationSnippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    /**
     * The V2 Type23 button and snippet callbacks share the same signature. Only the method name
     * tells them apart, and buttonClicked is passed in both.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, buttonClicked: Boolean) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, buttonClicked)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, buttonClicked: Boolean) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, buttonClicked)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    /**
     * As with the Type36 and Type38 steppers, a failed increment is reported on its own, and
     * nothing is rolled back here.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * The page position is an Int forwarded with the optional data, with no range check.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(type: V2ImageTextSnippetDataType78?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType78StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(type: V2ImageTextSnippetDataType78?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType78StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    /**
     * The V2 Type79 callbacks cover click, increment failure, left and right buttons, the stepper
     * and the timer. None of them keeps state here.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * The timer end carries no data, unlike the tick below, which carries an id.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * id is non-null, time is a Long and text may be null. Each tick adds one forwarding frame and
     * nothing is stored.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, text: String?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, time, text)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        gamificationSnippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType12ItemViewed(type: ZV3ImageTextSnippetDataType12?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType12ItemViewed(type)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    /**
     * isIncrement separates the two stepper directions within one method, whereas most other
     * steppers here use a pair of methods.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncrement: Boolean) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isIncrement)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        gamificationSnippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * tabId is non-null here and nullable in the ZViewPager version below. data is non-null in
     * both.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, onSelectEvent: String?) {
        gamificationSnippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, onSelectEvent)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        gamificationSnippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, onSelectEvent: String?) {
        gamificationSnippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, onSelectEvent)
    }

    /**
     * This is the three-argument showToolTip, which is distinct from showTooltip above; the view
     * may be null, but the ToolTip may not.
     */
    override fun showToolTip(id: String?, view: View?, toolTip: ToolTip) {
        gamificationSnippetInteractionProvider.showToolTip(id, view, toolTip)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        gamificationSnippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(type)
    }

    /**
     * The provider's answer is returned directly. This class keeps no playback state of its own,
     * and its player-listener callbacks are empty, so it has nothing from which to compute one.
     */
    override fun videoPlaybackEnded(): Boolean {
        return gamificationSnippetInteractionProvider.videoPlaybackEnded()
    }
}
