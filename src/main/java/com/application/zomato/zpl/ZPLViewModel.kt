/*
 * Declares what a ZPL screen's view model must provide. Members without a body must be
 * implemented: LiveData a screen observes for loading, landing-page API data, the predict-team
 * button pair, deselected item ids, button enabling, overlay state and type-71 button actions,
 * plus mutable button data and the retained info-rail item id. Every other member has a default
 * body that does nothing or returns a constant, so an implementing class overrides only the
 * snippet, tracking and player callbacks it handles. An interface holds no state, so every value a
 * screen reads is stored by the implementation and reaches the screen through these members.
 */
package com.application.zomato.zpl

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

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
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.android.zcommons.overlay.NitroOverlayData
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

import kotlin.Pair

/**
 * Each override below gives a BaseSnippetInteractionProvider member a body in this interface, so
 * an implementation inherits that body and writes the method only to change it. The members
 * declared here without a body have no such fallback, so every implementing class must supply
 * them.
 */
interface ZPLViewModel : BaseSnippetInteractionProvider {

    /**
     * The id is nullable, so an implementation must accept a call that carries no team id. The
     * function returns Unit, so a caller that needs the outcome has to observe state rather than
     * read a result.
     */
    fun setSelectedTeamId(tid: String?)

    /**
     * Read-only LiveData, so observers cannot set values through this type. LiveData hands its
     * latest Boolean to each observer as it becomes active, so a view attached after loading began
     * still sees the current flag.
     */
    val loadingStateLD: LiveData<Boolean>

    /**
     * Returns MediatorLiveData rather than plain LiveData, so callers get a type that can add
     * sources or set values directly. The element type is nullable, so observers must handle a
     * null ZPLApiData as well as a loaded one.
     */
    fun getLandingPageApiDataLD() : MediatorLiveData<ZPLApiData?>

    /**
     * The ButtonData is non-null; the String half may be null.
     */
    val predictTeamLD: LiveData<Pair<ButtonData, String?>>

    /**
     * Returns Unit, so the caller never receives data from this call. Among the members declared
     * in this interface, only getLandingPageApiDataLD is typed to carry ZPLApiData, so that is
     * where fetched results can show up.
     */
    fun fetchLandingPageApiData()

    /**
     * Carries non-null String ids. LiveData delivers only its latest value to an observer that was
     * inactive while values were set, so several ids posted in quick succession can reach such an
     * observer as just the last one.
     */
    val deselectItemIdLD: LiveData<String>

    /**
     * Null until an item has been selected (the implementation and the fragment's request params both
     * read it as nullable).
     */
    val selectedItemId: String?

    val enableButtonLD: LiveData<Boolean>

    /**
     * This property shares its name with the function onV2Type71ButtonClick(actionItemData)
     * further down. Kotlin tells them apart by call syntax: a plain onV2Type71ButtonClick reads
     * this LiveData, and onV2Type71ButtonClick(data) calls the function. The JVM getter is named
     * getOnV2Type71ButtonClick, so the two do not clash.
     */
    val onV2Type71ButtonClick: LiveData<ActionItemData>

    /**
     * Observers receive each overlay state the implementation posts.
     */
    val overlayLD: LiveData<NitroOverlayData>

    /**
     * The bottom button's data; null until the page sets it.
     */
    var buttonData: ButtonData?

    /**
     * Null until an info rail item has been clicked.
     */
    var retainedPositionItemId: String?

    fun getUpdateButtonState(): LiveData<ButtonData>

    /**
     * The default discards both the action and its tracking data, so neither runs nor is tracked
     * unless an implementation overrides this. Both parameters are nullable, so an override must
     * cope with either one being absent.
     */
    override fun fireAction(
        clickActionData: ActionItemData?,
        baseTrackingData: BaseTrackingData?,
    ) {}

    /**
     * The default does nothing with the deeplink, so a null or unusable value passed here has no
     * effect. An override takes on the null check itself.
     */
    override fun fireDeeplink(deeplink: String?) {}

    /**
     * Returns false on every call, so any caller that checks this before allowing an add-stepper
     * action is refused by default. An implementation that supports adding must override it.
     */
    override fun isAddStepperActionAllowed(): Boolean = false

    /**
     * Gives the same default refusal, but for the ZV3ImageTextSnippetType12 stepper. The two
     * checks are separate members, so overriding one to return true leaves the other returning
     * false.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean = false

    /**
     * An interface property cannot have a backing field, so the default is a custom getter. It
     * runs on every read and returns LocationSearchSource.MANUAL_SEARCH each time. An
     * implementation can replace it with a stored property.
     */
    override val locationSearchSource: LocationSearchSource get() = LocationSearchSource.MANUAL_SEARCH

    override fun onVideoThresholdReached(actionItemData: ActionItemData?){}

    /**
     * Receives the card data and two separate nullable actions. The default drops all three, so
     * neither action runs unless the method is overridden, and an override must check each action
     * for null on its own.
     */
    override fun onRestaurantClick(
        item: ZResCardBaseData?,
        cardClickAction: ActionItemData?,
        offerClickAction: ActionItemData?,
    ) {
    }

    /**
     * Both positions are plain Ints with no bounds checked here, while the switch data is
     * non-null. An override must validate groupPosition and position before using them to index
     * any list.
     */
    override fun onPositionSelected(groupPosition: Int, position: Int, zTvSwitchDataWithEndText: ZTvSwitchDataWithEndText) {
    }

    override fun onFormFieldType2SnippetInteracted(
        snippetData: FormFieldDataType2?,
        deselectAction: ActionItemData?,
    ) {
    }

    override fun onAddOnsCollapsibleClicked(position: Int, addOnsCollapsibleData: AddOnsCollapsibleData?) {
    }

    /**
     * Matches the surface-size callback of ExoPlayer's Player.Listener. The default drops the
     * reported width and height, so nothing is resized by this interface.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {}

    override fun titleButtonClicked(rvData: TitleRvData?) {}

    override fun onActionButtonClicked(id: String?, title: String?, type: String?, buttonData: ActionItemData?) {}

    /**
     * This is one of several onBottomButtonClicked overloads, and it takes non-null
     * SectionHeaderVR.Data. A one-argument call with a null literal cannot resolve here or to the
     * non-null CrystalSnippetDataType1 form. It goes to the V2ImageTextSnippetDataType10?
     * overload, the only nullable one-argument form.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {}

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {}

    override fun onSuffixButtonClicked(textData: TextData?) {}

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {}

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {}

    /**
     * The switch View is non-null while its data may be null. An override can always read the
     * view's state but must guard the data.
     */
    override fun onSwitchClicked(buttonView: View, data: ActionSnippetType4Data?) {}

    /**
     * The data is typed Any?, so an override must check the runtime type with is or as? before
     * using it. A plain as cast to the wrong type would throw ClassCastException.
     */
    override fun onType14ItemClicked(data: Any?) {}

    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?) {}

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?) {}

    override fun onImageTextType6V2Click(
        data: ZV2ImageTextSnippetDataType6?,
    ) {}

    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?) {}

    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?) {}

    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?) {}

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?) {}

    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?) {}

    override fun onImageTextType7V2Click(
        data: ZV2ImageTextSnippetDataType7?,
    ) {}

    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?) {}

    override fun onImageTextType43Click(data: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {}

    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?) {}

    override fun onImageTextType22Click(snippetData: ImageTextSnippetDataType22?) {
    }

    /**
     * Click and impression for type 22 are separate callbacks. An implementation that tracks both
     * must override each, because the defaults leave both events unrecorded.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {}

    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?) {}
    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?) {}

    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?) {}

    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?) {}

    /**
     * The name begins with a capital O, and Kotlin names are case-sensitive, so an override must
     * spell it exactly this way. Unlike most neighbours, the snippet data here is non-null.
     */
    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13) {}
    override fun onImageTextType10BottomButtonClick(
        imageTextSnippetDataType10: ImageTextSnippetDataType10?
    ) {}

    /**
     * The card tap and its button tap arrive through separate callbacks with the same nullable
     * data. An override tells them apart only by which method ran.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
    }

    /**
     * Unlike most callbacks here, the action is non-null, so a caller must already hold an
     * ActionItemData. The default performs nothing.
     */
    override fun handleClickAction(actionItemData: ActionItemData) {}

    override fun onHeaderType2RightButtonClicked(snippetHeaderType2Data: SnippetHeaderType2Data?) {}

    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {}

    /**
     * Besides the action, it receives snippet click data, a listener, a callback and a view, all
     * nullable. The default calls none of them, so a caller relying on apiCallActionListener or
     * actionItemsCallback gets no callback until an implementation overrides this.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData?,
        apiCallActionListener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?,
    ) {
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {}

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
    ) {}

    /**
     * This is one of the three onSnippetClicked overloads in this interface, chosen by argument
     * type, and it needs a non-null ImageTextSnippetDataType12. The ImageTextSnippetDataType15?
     * and ImageTextSnippetDataType24? forms both accept null, so a bare null literal matches both
     * and does not compile without a typed expression.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12) {}

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?) {}

    override fun onHorizontalListActionViewed(item: ZHorizontalListActionData?) {}

    /**
     * onPromoViewed and onPromoClicked each have overloads for MenuPromoV2Data, MenuPromoV3Data
     * and MenuPromoV4Data. All of them take non-null data, so the promo's static type picks the
     * method and a null promo cannot be passed to any of them.
     */
    override fun onPromoViewed(item: MenuPromoV2Data) {}

    override fun onPromoClicked(item: MenuPromoV2Data) {}

    override fun onPromoClicked(item: MenuPromoV3Data) {}

    override fun onPromoClicked(item: MenuPromoV4Data) {}

    override fun onPromoViewed(item: MenuPromoV3Data) {}

    /**
     * Both the promo data and the list item may be null. An override must handle a call where
     * neither is present.
     */
    override fun onKnowMoreClicked(
        data: PromoDataInterface?,
        item: UniversalRvData?,
    ) {
    }

    override fun onPromoViewed(item: MenuPromoV4Data) {}

    override fun onPromoCodeTapped(data: PromoDataInterface?) {}

    override fun onApplyPromoClicked(data: PromoDataInterface?) {}

    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) {}

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {}

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {}

    /**
     * This overloads onButtonClicked(actionItemData) by arity: a one-argument call goes to that
     * form and a two-argument call comes here. Here the timer data may be null.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?, timerSnippetDataType2: TimerSnippetDataType2?) {}

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) {}

    /**
     * rating is a plain Int with no range enforced here. An override must validate it before use.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int,
    ) {}

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) {}

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {}

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
    ) {}

    /**
     * The offer data is non-null here. The collision, expand-collapse, toggle and reset callbacks
     * below take it as nullable, so those overrides must guard against null.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionItemData: ActionItemData?) {}

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {}

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {}

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {}

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {}

    /**
     * The clicked View comes first and is non-null, while the plan widget data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(
        clickView: View,
        data: PlanWidgetSnippetDataType3?,
    ) {}

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {}

    /**
     * Both the action and the isClicked flag are non-null, so an override always knows which
     * action fired and in which state.
     */
    override fun onActionItemClicked(data: ActionItemData, isClicked: Boolean) {}

    /**
     * Each of the CrystalSnippetDataType1 callbacks in this group takes non-null data, so a caller
     * cannot report these taps without the snippet.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {}

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {}

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {}

    /**
     * The ButtonData is non-null, unlike most button callbacks here, which accept null.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {}

    override fun onButtonClicked(actionItemData: ActionItemData?) {}

    override fun onVideoSnippetType4Clicked(bgImageDeeplinkData: ActionItemData?) {}

    /**
     * Matches ExoPlayer's timeline callback. reason is one of Player.TIMELINE_CHANGE_REASON_*
     * values, and the default ignores both it and the Timeline.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    /**
     * The default ignores the flag, so a request to block or unblock refresh has no effect unless
     * an implementation stores it.
     */
    override fun blockRefresh(block: Boolean) {}

    /**
     * This differs from showTooltip(tooltipActionData, position) in the capital T and in its
     * parameters. Kotlin names are case-sensitive, so these are two unrelated members, and
     * overriding one leaves the other as an empty default. anchor may be null, but toolTip may
     * not.
     */
    override fun showToolTip(s: String?, anchor: View?, toolTip: ToolTip) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    /**
     * eventName and iconData may be null, but the clicked View is always supplied.
     */
    override fun onTopRightCircularIconClicked(eventName: String?, clickedView: View, iconData: IconData?) {}

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {}

    override fun onCheckboxStateChanged(item: ActionItemData?) {}

    /**
     * Type-32 snippets report the bottom button, the whole snippet and the bottom-right button
     * through three separate methods with the same nullable data. An implementation must override
     * each tap it handles.
     */
    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {}

    /**
     * isChecked is a non-null Boolean even when both data arguments are null. An override can
     * always read the checked state but must guard the data.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType36?, isChecked: Boolean) {}

    /**
     * This is overloaded with the ImageTextSnippetDataType38? form below. This one needs non-null
     * type-36 data, so onMenuItemDescriptionExpanded(null) resolves to the type-38 overload.
     */
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36) {}

    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?) {}
    /**
     * Increment, decrement and failed increment for type-36 items arrive as separate calls.
     * Nothing here changes a quantity, so an implementation that keeps counts must override all
     * three to stay in step.
     */
    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?) {}
    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?) {}
    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?) {}

    /**
     * Both arguments are nullable, the Boolean included. An override therefore sees three
     * user-action states: true, false and null.
     */
    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isUserAction: Boolean?) {}

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?, atomicTrackingInteraction: AtomicTrackingInteraction?) {}

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemClicked(carouselGalleryItem: CarouselGalleryItem?) {}

    override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {}

    override fun toggleCarouselAutoScroll(actionItem: ActionItemData?) {}

    override fun onCarouselTouch() {}

    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, universalRvData: UniversalRvData?) {}

    /**
     * The view is non-null and comes before the nullable snippet data. The copy-icon tap below is
     * a separate callback without the view.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {}

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {}

    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?) {}

    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?) {}

    /**
     * The empty default posts nothing to the onV2Type71ButtonClick LiveData property declared at
     * the top. An implementation must override this function, or post from elsewhere, for that
     * stream to carry clicks.
     */
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {}

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?) {}

    override fun onMultiImageClicked(imageClickAction: ActionItemData?) {}

    override fun onSingleImageClicked(imageClickAction: ActionItemData?) {}

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}
    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?) {}

    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?) {}

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?) {}

    /**
     * This is one of three onItemClicked overloads. This form and the RailItemsData form take
     * non-null data, while the V3ImageTextSnippetDataType2? form accepts null, so
     * onItemClicked(null) resolves to that one.
     */
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem) {}
    override fun onInfoRailType4Clicked(data: ActionItemData?) {}

    override fun onHeaderType2Clicked(snippetHeaderType2Data: SnippetHeaderType2Data?) {}
    override fun onTimerFinish(actionItemData: ActionItemData?) {}

    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?) {}
    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?) {}
    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?) {}
    override fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14?) {}
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {}
    /**
     * The tag's click action is non-null here, unlike the nullable actions in the callbacks around
     * it.
     */
    override fun onSingleTagItemClicked(tagClickAction: ActionItemData) {}
    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?) {}
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, atomicTrackingInteraction: AtomicTrackingInteraction?) {}

    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {}
    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {}

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {}
    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?) {}
    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {}
    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?) {}
    /**
     * position is an unchecked Int and the pager item may be null. An override must check both
     * before indexing.
     */
    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {}
    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {}

    override fun interactiveSnippetType1HeadRadioButtonClick() {}
    /**
     * The interactiveSnippetType1 callbacks report animation, fallback, pause and button state,
     * but the interface has no fields to keep them. With the defaults every reported state is
     * dropped, and an implementation that needs any of it must store the state itself.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {}
    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {}
    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {}
    /**
     * data is non-null but buttonState may be null. The Boolean isRightButton lets a single
     * override serve both buttons.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, buttonState: String?, isRightButton: Boolean) {}

    override fun interactiveSnippetType1TailRadioButtonClick() {}

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {}
    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?) {}

    /**
     * This has an expression body with an inferred Boolean type. It returns true whether
     * newSelectedValue is true or false, so by default every radio-button change is allowed, the
     * opposite of the stepper checks above, which default to false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean) = true

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {}

    /**
     * duration is a nullable Double, so an override must handle an unknown length as well as
     * fractional values. The default sends no tracking event.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) {}
    override fun trackAudioDeleted(trackingData: TrackingData?) {}
    override fun onBGActionButtonClicked(bgImageDeeplinkData: ActionItemData?) {}

    override fun onInfoRailType5ButtonClicked(infoRailType5Data: InfoRailType5Data?) {}

    /**
     * Start and finish of the type-5 animation arrive as separate calls. The defaults keep
     * nothing, so an override that needs to know whether the animation is running must record
     * state between the two.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * ExoPlayer delivers onEvents after the individual callbacks for the same change, along with
     * the set of events that fired. An implementation can override this one method instead of
     * several single-event stubs here.
     */
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onSeekProcessed() {}
    /**
     * mediaItem is nullable because ExoPlayer can report a transition to no item at all. reason is
     * one of the Player.MEDIA_ITEM_TRANSITION_REASON_* values.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    /**
     * This takes the Tracks object. The deprecated two-argument onTracksChanged declared below is
     * a different overload, so overriding this one does not change what that one does.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {}
    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?) {}

    override fun v2ImageTextSnippetType53SnippetClick(v2ImageTextSnippetDataType53: V2ImageTextSnippetDataType53?) {}

    override fun v2ImageTextSnippetType56SnippetClick(v2ImageTextSnippetDataType56: V2ImageTextSnippetDataType56?) {}

    /**
     * The view arrives through a WeakReference, so keeping the argument does not keep the view
     * alive. An override must call get() and handle the null it returns once the view has been
     * collected.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {}

    override fun onMetadata(metadata: Metadata) {}

    /**
     * An empty list is valid input and means no cues are to be shown. An override should clear any
     * displayed text rather than ignore an empty call.
     */
    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    /**
     * volume and muted arrive as separate values, so a non-zero volume can come with muted set to
     * true.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * This takes no arguments, so an override that needs to know which video started must look it
     * up from its own state.
     */
    override fun onRenderedFirstFrame() {}

    @Deprecated("")
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    override fun onButtonShimmerAnimationPlayed(position: Int) {}

    /**
     * The View is non-null and the renderer data nullable, so an override can always read the
     * tapped view.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {}

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {}

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {}

    /**
     * The parameter's type, V2ImageTextSnippetDataType10?, is what overload resolution uses, and
     * its nullability makes this the target of a one-argument null call. A named-argument call
     * must still use crystalSnippetDataType1 as written.
     */
    override fun onBottomButtonClicked(crystalSnippetDataType1: V2ImageTextSnippetDataType10?) {}

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?) {}

    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?) {}

    /**
     * Type-33 snippet taps are split across cross-button, click, top-right-button and impression
     * callbacks, each with non-null data. A caller must have the snippet before reporting any of
     * them.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(snippetData: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33) {}
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
    }

    /**
     * Both arguments are non-null, so an override that opens full screen always has the video and
     * its PlaybackInfo. The default starts nothing.
     */
    override fun onFullScreenClicked(
        videoData: BaseVideoData,
        playbackInfo: PlaybackInfo,
    ) {
    }

    override fun trackSoundToggle(
        videoData: BaseVideoData,
        isMuted: Boolean,
        duration: Long,
    ) {
    }

    /**
     * Receives start and stop timestamps as separate Longs, plus offline and replay flags. The
     * default records no pause event, so an implementation that reports viewing must override this
     * together with trackPlay.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        startTimestamp: Long,
        stopTimeStamp: Long,
        isOffline: Boolean,
        isReplayed: Boolean,
    ) {
    }

    /**
     * Unlike trackPause, it takes a duration rather than a start timestamp. An override must not
     * read the two signatures as the same shape.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        duration: Long,
        stopTimestamp: Long,
        isOffline: Boolean,
        isReplayed: Boolean,
    ) {
    }

    override fun trackError(videoData: BaseVideoData) {}

    /**
     * Returns false on every call, so a caller asking whether playback has ended is told it has
     * not unless an implementation overrides this with real state.
     */
    override fun videoPlaybackEnded(): Boolean = false

    override fun trackVideoLag(
        videoData: BaseVideoData,
        lagValue: Long,
        timeLabel: String,
    ) {
    }

    override fun trackRightIconClick(
        iconData: IconData?,
        selectedState: Boolean
    ) {
    }

    /**
     * ExoPlayer reports player volume as a Float from 0 for silence to 1 for full gain. The
     * default ignores it.
     */
    override fun onVolumeChanged(audioVolume: Float) {
    }

    /**
     * Receives a non-null PlaybackException. onPlayerErrorChanged further down reports errors with
     * a nullable value, where null means the error has cleared, so an override that tracks error
     * state needs that method too.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onType39ItemClicked(snippetData: ImageTextSnippetDataType39?) {
    }

    override fun onType39InfoClicked(snippetData: ImageTextSnippetDataType39) {
    }

    /**
     * The default never calls listener, so a caller waiting on an ApiCallActionListener result
     * gets no callback until an implementation overrides this.
     */
    override fun onType39RightButtonClicked(snippetData: ImageTextSnippetDataType39?, listener : ApiCallActionListener?) {
    }

    override fun onHeaderType4Clicked(headerType4Data: SnippetHeaderType4DataV2) {
    }

    override fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16) {
    }

    /**
     * This is the three-argument onBottomButtonClicked overload. Its listener is non-null, so
     * callers always supply one, yet the default never invokes it.
     */
    override fun onBottomButtonClicked(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?, referralCode: String?, apiCallActionListener: ApiCallActionListener) {
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
    }

    /**
     * Type-15 V2 snippets report right-action, bottom-action and general action taps through
     * separate methods with the same nullable data. An override of one leaves the other two empty.
     */
    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?) {
    }

    override fun onRightIconClicked(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?) {
    }

    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?) {
    }

    /**
     * position is an unchecked Int and accordionItemId may be null. An override keyed on the id
     * must handle the null case.
     */
    override fun updateCurrentSwitcherPosition(position: Int, accordionItemId: String?) {}

    /**
     * ExoPlayer reports the seek-forward increment in milliseconds. The default ignores the new
     * value.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onTagLayoutType2Clicked(
        data: ZTagLayoutItemDataType2?,
    ) {
    }

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?) {
    }

    override fun onV2ImageTextSnippetType63Clicked(snippetData: V2ImageTextSnippetType63Data?) {
    }

    override fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34?) {
    }

    /**
     * The bottom container reports its own V2ImageTextSnippetDataType34BottomContainer data, not
     * the whole snippet, so an override cannot reach the parent snippet from this argument.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(
        data: V2ImageTextSnippetDataType34BottomContainer?,
    ) {
    }

    override fun onImageTextSnippetDataType33Clicked(snippetData: V2ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetDataType32Clicked(actionData: V2ImageTextSnippetDataType32) {
    }

    /**
     * The snippet data is non-null here, as in the other type-32 V2 callbacks, so an override can
     * read it without a null check.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(actionData: V2ImageTextSnippetDataType32) {
    }

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
    }

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
    }


    override fun v2ImageTextSnippetType58Click(actionData: V2ImageTextSnippetDataType58?) {
    }

    override fun onV2ImageTextSnippetType60Clicked(
        snippetType60Data: V2ImageTextSnippetType60Data?,
    ) {
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        listener: ApiCallActionListener?,
    ) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(snippetData: ImageTextSnippetDataType33) {
    }

    /**
     * The View is non-null and comes first, while the snippet data may be null.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, snippetData: V2ImageTextSnippetDataType40?) {}

    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?) {

    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, referralCode: String?) {

    }

    override fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?) {

    }

    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?) {

    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?) {

    }

    /**
     * Type-18 impressions, overlay-image taps and snippet taps arrive through three callbacks with
     * the same nullable data. An override must handle each one it needs.
     */
    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {}

    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?) {}

    /**
     * position is a Long, not an Int index, and the tracking list may be null or empty. The
     * default sends nothing in either case.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, position: Long) {}

    override fun onVideoShowcaseButtonClicked(item: ActionItemData?, data: ZVideoShowcaseSnippetData?) {}

    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?) {}

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?) {}

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        zSavingSnippetDataType1: ZSavingSnippetDataType1?,
    ) {}

    override fun onTipsSnippetType1Click(
        data: ZTipPillViewData?,
        absolutePath: String?,
    ) {}

    /**
     * selectedState is a non-null Boolean while the action may be null. An override always knows
     * the new checkbox state.
     */
    override fun onTipsSnippetType1CheckBoxClick(
        selectedState: Boolean,
        actionData: ActionItemData?,
    ) {}

    override fun onTipsSnippetType1ApplyClicked(applyButtonData: ZTipPillViewData?) {}

    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {}

    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {}

    /**
     * The flag is nullable, which gives three inputs, true, false and null. An override must
     * decide what null means.
     */
    override fun onTipRiderButtonClicked(isTipRider: Boolean?) {}

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {}

    override fun onTipsSnippetType2ApplyClicked(zTipPillViewData: ZTipPillViewData?) {}

    override fun onTipsSnippetType2TipClicked(zTipPillViewData: ZTipPillViewData?, orderId: String?) {}

    override fun onRiderTipAmountClicked(actionData: ActionItemData?, zTipPillViewData: ZTipPillViewData?) {}

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {}

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {}

    /**
     * The type-1 and type-2 tip snippets each have their own keyboard toggle. An implementation
     * that handles the keyboard must override both.
     */
    override fun onTipsSnippetType2ToggleKeyboard(showKeyboard: Boolean) {}

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {}

    override fun onHeaderSnippetType9BottomContainerClicked(snippetData: HeaderSnippetDataType9?) {}

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {}

    override fun onHeaderSnippetType7BottomContainerButtonClicked(snippetData: HeaderSnippetDataType7?) {}

    override fun onHeaderType5ShareButtonClicked(snippetData: HeaderSnippetDataType5?) {}

    override fun onHeaderSnippetType6BottomContainerButtonClicked(snippetData: HeaderSnippetDataType6?) {}

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {}

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {}

    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {}
    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {}

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?) {}
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {}

    /**
     * There are three onMaxQuantityAdded overloads, taking V2ImageTextSnippetDataType69?,
     * ZV3ImageTextSnippetDataType12? and ZV2ImageTextSnippetType70Data?. All of them are nullable,
     * so a bare null argument is ambiguous and needs a typed expression.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {}

    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?) {}

    override fun onV2ImageTextSnippetType38ItemClicked(snippetData: V2ImageTextSnippetDataType38?) {}

    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?) {}
    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?) {}
    override fun onV2ImageTextSnippetType76Clicked(snippetData: V2ImageTextSnippetType76Data?) {}

    override fun onV2ImageTextSnippetType76ButtonClicked(snippetData: V2ImageTextSnippetType76Data?) {}
    override fun onV2ImageTextSnippetType30Clicked(snippetData: ZV2ImageTextSnippetDataType30?) {}
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40?) {}

    /**
     * requestParams arrives as a nullable String, not a map, so an override must parse it or pass
     * it on as text. The default keeps nothing.
     */
    override fun onInstructionParamsUpdated(requestParams: String?) {}

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?) {}

    override fun onEditButtonClick(actionItemData: ActionItemData?) {}

    override fun v2ImageTextSnippetType68Clicked(snippetData: V2ImageTextSnippetType68Data) {}

    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetDataType77?) {}

    /**
     * actionItemData and planId are non-null while subscribedTierId may be null. An override can
     * always identify the plan but must handle the case with no tier.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData, planId: String, subscribedTierId: String?) {}

    /**
     * planId is required here too, while selectedTierId may be null. A selection without a tier is
     * therefore a valid call.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(planId: String, selectedTierId: String?) {}

    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?) {}

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        snippetData: V2ImageTextSnippetType67Data?,
    ) {}

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {}

    override fun v2ImageTextSnippetType62ButtonClick(snippetData: V2ImageTextSnippetDataType62?) {}

    /**
     * Both the id and the URL are nullable, so an override keyed on either must handle a call
     * where it is absent.
     */
    override fun onVideoCompleted(videoId: String?, videoUrl: String?) {}

    override fun onDetailPageAnimationCompleted() {}

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?) {}

    override fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37?) {}

    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?) {}

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?) {}

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?) {}

    /**
     * The empty default never calls onResult, so a caller that waits on it for the toggle's
     * outcome gets no answer. An override must invoke onResult for the caller to hear back.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        onResult: (Boolean) -> Unit,
    ) {}

    override fun onTextSnippetType13Clicked(snippetData: TextSnippetType13Data?) {}

    override fun onType27ItemClicked(snippetData: ImageTextSnippetDataType27?) {}

    override fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?) {}

    override fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?) {}

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {}

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {}
    override fun onSnippetType48Clicked(
        actionItemData: ActionItemData?,
        imageTextSnippetDataType48: ImageTextSnippetDataType48?,
    ) {}
    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {}
    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?) {}
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {}

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {}

    /**
     * Returns false for every input, null data included. A caller that treats the result as
     * whether the increment went through sees it refused by default. The matching decrement
     * returns Unit and gives no such answer.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean = false

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {}

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {}

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {}

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {}

    /**
     * This is overloaded with the ZV2ResCardVideoData3 form further down. Both take non-null data
     * and a non-null muteState, so the video data's static type alone picks the method.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, muteState: Boolean) {}

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {}

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {}

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {}
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {}

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {}

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {}

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {}

    /**
     * buttonClickAction is a plain nullable String rather than an ActionItemData. The listener is
     * nullable and is never called by the default.
     */
    override fun onCheckboxInstructionPillClicked(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?, data: ImageTextCheckBox3Data?, buttonClickAction: String?, apiCallActionListener: ApiCallActionListener?) {
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {}
    
    /**
     * This six-argument form passes the thumbnail ImageView, the PlayerView, the snippet data, a
     * nullable ExoPlayer, the MediaSource and the state. It overloads ExoPlayer's single-Int
     * onPlaybackStateChanged further down, and the argument count decides which one runs. The
     * player may be null, so an override must check it before controlling playback.
     */
    override fun onPlaybackStateChanged(imgVThumbnail: ImageView, videoPlayerView: PlayerView, itemDataObject: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {
    }

    override fun onZV2ImageTextSnippetType19Clicked(viewData: V2ImageTextSnippetDataType19?) {}

    override fun onZTagLayout5Clicked(itemData: TagLayoutDataType5?) {}

    override fun onLeftImageClicked(crystalSnippetDataType1: CrystalSnippetDataType1) {}

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {}
    
    override fun onZV2ImageTextSnippetType74Clicked(view: View, v2ImageTextSnippetDataType74: V2ImageTextSnippetDataType74?) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onBillBoardType1PageSelected(
        position: Int,
        itemData: ZViewPagerV2Data?,
    ) {
    }

    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, isClicked: Boolean) {
    }

    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?) {}

    override fun onV2ImageTextSnippetType17ItemClicked(snippetData: V2ImageTextSnippetDataType17?) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTextSnippetType2Clicked(item: ActionItemData?) {
    }

    override fun onCalculationItemClick(itemData: ZCalculationsSnippetDataType1?) {
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(itemData: ActionItemData?) {
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(itemData: ActionItemData?) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onV2ImageTextSnippetType23Clicked(snippetData: V2ImageTextSnippetDataType23?, isClicked: Boolean) {
    }

    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?) {}

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {}

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {}

    override fun onTicketSnippetType5BottomContainerButtonClicked(
        clickAction: ActionItemData?
    ) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(itemData: ZRadioButton3Data?) {}

    override fun onRadioButtonSnippet3ButtonClicked(itemData: ZRadioButton3Data?) {}

    override fun onAccordion8ExpandCollapseButtonClicked(isExapnded: Boolean?) {}

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {}

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onTextSnippetType10Clicked(snippetData: TextSnippetType10Data) {}

    /**
     * The default ignores enable and does not touch enableButtonLD. A screen observing that
     * LiveData sees no change from this call unless an implementation links the two.
     */
    override fun changeZInputType4BottomButtonState(enable: Boolean) {}
    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?) {
    }

    override fun onV3ImageTextSnippetType24Click(snippetData: V3ImageTextSnippetDataType24?) {
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(snippetData: V3ImageTextSnippetDataType24?) {
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(snippetData: V3ImageTextSnippetDataType24?) {
    }

    override fun onV3ImageTextSnippetType22Click(snippetData: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
    }

    /**
     * Loading here means the player is loading media data, which is independent of whether
     * playback is running. onIsPlayingChanged reports playback separately.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
    }

    override fun onV3ImageTextSnippetType35Clicked(snippetData: V3ImageTextSnippetDataType35?) {}

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
    }

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?) {
    }

    override fun onRatingInfoClicked(item: ActionItemData?) {
    }

    override fun onTextButtonType3ButtonClicked(buttonActionItemData: ActionItemData?) {
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?) {
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?) {
    }

    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData) {
    }

    /**
     * This also ignores its flag by default and leaves buttonData and the LiveData from
     * getUpdateButtonState untouched. An implementation that drives the bottom button from this
     * call must override it.
     */
    override fun updateButtonState(enable: Boolean) {
    }

    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?) {
    }

    /**
     * VideoSize carries ExoPlayer's reported width and height. The default ignores it, so no view
     * is resized through this interface.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }


    /**
     * The argument is card data of type V2RestaurantCardDataType4? rather than an android View,
     * and it may be null.
     */
    override fun onInfoRailType7BottomViewClick(
        clickedView: V2RestaurantCardDataType4?,
    ) {
    }

    override fun onItemClicked(data: RailItemsData) {
    }

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
    }

    /**
     * In ExoPlayer, isPlaying combines the playback state, playWhenReady and suppression. It can
     * therefore flip without onPlaybackStateChanged firing, for example when playback is
     * suppressed.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {

    }

    /**
     * startTime is a String and endTime a Long, so the two bounds cannot be compared without
     * converting one. timerText is nullable, and the default ignores every tick.
     */
    override fun onV2ImageTextSnippetType79TimerTick(startTime: String, endTime: Long, timerText: String?) {

    }

    override fun onV2ImageTextSnippetType79TimerEnd() {

    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {

    }
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {

    }

    override fun onMultilineType4ButtonClicked(button: ButtonData?) {}

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?) {}

    /**
     * This takes no arguments, and the default releases nothing.
     */
    override fun onProviderCleared() {}

    /**
     * PlaybackParameters carries ExoPlayer's playback speed and pitch. A speed of 2.0 means twice
     * normal rate, and the default ignores any change.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?) {}

    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?) {}

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?) {}

    override fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33ButtonClick(button: ActionItemData?) {}

    /**
     * position is a nullable Int, so an override must not index a list with it before a null
     * check. onTabSnippetItemUnSelected carries no position at all.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?, position: Int?) {}

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {}

    /**
     * ExoPlayer reports the loading flag under this older name as well as through
     * onIsLoadingChanged. If the player calls both for one change, overriding both would handle
     * that change twice.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        selectedId: String?,
    ) {
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(snippetData: V2ImageTextSnippetDataType23?, isClicked: Boolean) {}

    override fun onRightTextTapped(actionData: ActionItemData) {        
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, dataType6 : V3ImageTextSnippetType6Data?) {}

    override fun onV3ImageTextSnippetType30Clicked(
        snippetData: V3ImageTextSnippetDataType30,
        isClicked: Boolean,
    ) {
    }
    override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?) {}
    override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?) {}
    /**
     * Both stepper directions share this method through isStepperDecrease. The snippet data is
     * non-null here, while the decremented and failed-increment callbacks above take it as
     * nullable.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        snippetData: V3ImageTextSnippetDataType30,
        isStepperDecrease: Boolean,
    ) {
    }

    override fun onZViewPagerSnippetType2ButtonTapped(actionData: ActionItemData, snippetId: String?, tabId: String?) {}

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {}

    override fun onZViewPagerSnippetType2ItemSelected(snippetId: String?, tabId: String?) {}

    /**
     * Receives V2ImageTextSnippetDataType2? data, the same type onImageTextType2V2Click takes, so
     * an override can delegate to one shared handler.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?) {}

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {}

    /**
     * Gives the same constant false as the type-70 increment check, but as a block body with an
     * explicit return type. Null data also gets false.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean {
        return false
    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {}

    override fun onFormFieldType2FocusClear(focused: Boolean) {}
    override fun v2ImageTextSnippetType44SnippetClick(v2ImageTextSnippetDataType44: V2ImageTextSnippetDataType44?) {}

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {}

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {}

    override fun onV2ImageTextSnippetType82Click(v2ImageTextSnippetDataType82: V2ImageTextSnippetDataType82?) {}
    override fun onV2ImageTextSnippetType82ButtonClick(v2ImageTextSnippetDataType82: V2ImageTextSnippetDataType82?) {}

    override fun handleButtonClickInteraction(actionItemData: ActionItemData?) {}

    override fun handleFormField(formFieldData: FormFieldData) {}

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {}

    override fun handleV2ImageTextSnippetType69Interaction(snippetData: V2ImageTextSnippetDataType69?) {}

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?) {}

    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, position: Int, addOnsCollapsibleData: AddOnsCollapsibleData?) {}

    override fun onCheckboxClick(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?) {}

    /**
     * rating is a plain Int passed alongside a nullable PostOrderReviewActionData. The default
     * submits nothing for any rating.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {}

    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {}

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}

    override fun onFocusChange(hasFocus: Boolean) {}

    /**
     * text is a CharSequence, possibly a mutable Editable, so an override should call toString()
     * before storing it. All three arguments may be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?) {}

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {}

    /**
     * The rail data is non-null but the view may be null. An impression override must not assume a
     * view to measure.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?) {}

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {}

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?) {}

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    /**
     * This and onPlaylistMetadataChanged both take MediaMetadata, but in ExoPlayer this one
     * describes the current item and the other the playlist, so an override must keep them apart.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?) {}

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, muteState: Boolean) {}

    /**
     * reason is one of the Player.PLAY_WHEN_READY_CHANGE_REASON_* values, which separate a user
     * request from changes such as audio focus loss.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * playbackState is one of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED. The
     * six-argument overload above is a separate method.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * This older callback carries playWhenReady and the state together, which
     * onPlayWhenReadyChanged and onPlaybackStateChanged report separately. An override should pick
     * one style to avoid reacting twice to one change.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Unlike the one-argument form above, this gives the old and new Player.PositionInfo. Only
     * this form lets an override work out a jump, for example from positionMs 30000 to 5000 on a
     * seek back, a distance of 25000 ms.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onRetryClicked() {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {}

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?) {}

    override fun onTabLayoutScrolled(position: Int) {}

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {}

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {}

    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, listener: ApiCallActionListener?) {}

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {}

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {}

    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isSelected: Boolean,
        id: String?,
    ) {}

    /**
     * The left and right buttons report different things: the left passes only its non-null
     * action, the right the whole non-null ToggleVoteSnippetData. An override cannot treat them as
     * mirror images.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData) {}

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {}

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {}

    override fun onTransactionTabSelected(categoryData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {}

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {}

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {}

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {}

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?) {}

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {}

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {}

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {}

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {}

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {}

    /**
     * Bottom button 2 passes only its nullable action, while the first bottom button below passes
     * the nullable TicketSnippetType2Data.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {}

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {}

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {}

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {}

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun resolveClickAction(data: PromoDataInterface?, actionItemData: ActionItemData?) {}

    override fun setExpandCollapseState(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?) {}

    /**
     * position is an unchecked Int and the tooltip data is non-null. This is the separate member
     * from showToolTip above.
     */
    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int) {}

    /**
     * This pairs with v2ImageTextSnippetType58Click: the snippet tap passes
     * V2ImageTextSnippetDataType58, while this button tap passes only nullable ButtonData, so an
     * override of this method cannot see the snippet's own data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {}

}
