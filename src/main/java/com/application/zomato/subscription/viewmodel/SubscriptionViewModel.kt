/*
 * Defines what a page's view model must offer: read-only LiveData streams that observers read for
 * the row list, background color, header, footer, toasts, alerts, loader state, overlay and
 * dismissal, plus the many snippet, video, form and player callbacks that come back into it. It
 * extends SubscriptionInteraction and redeclares most of that interface's callbacks. A member
 * redeclared with an empty body becomes a no-op that implementations inherit, and one redeclared
 * without a body is abstract again, so each concrete class must write it. The interface holds no
 * state of its own; any state lives in the implementation behind these streams.
 */
package com.application.zomato.subscription.viewmodel

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData

import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.repo.SubscriptionHeaderData
import com.application.zomato.subscription.view.SubscriptionInteraction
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
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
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
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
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
 * Kotlin takes the most specific declaration of a member, so for a class implementing this
 * interface the bodies and bodiless redeclarations below decide which callbacks come free and
 * which must be written, whatever SubscriptionInteraction itself declares for them.
 */
interface SubscriptionViewModel: SubscriptionInteraction {

    //region subscription page observables
    fun onErrorScreenRetryClicked()

    /**
     * No member in this region has a body or comes from SubscriptionInteraction, so each
     * implementation must supply all of them. This one takes a non-null ActionData, while
     * resolveAction below takes a nullable ActionItemData; a caller holding a possibly null item
     * can hand it straight to resolveAction but must check it before calling here.
     */
    fun resolveActionItemData(actionData: ActionData)

    /**
     * Null is a legal argument, so an implementation cannot assume an item is present and has to
     * choose what a null call does.
     */
    fun resolveAction(actionItemData: ActionItemData?)

    fun onPageLoaded()

    fun fetchData()

    /**
     * Each emission carries the whole row list and a Boolean together, so the two always reach
     * observers in step. Like every stream here it is typed as read-only LiveData, whose setters
     * are protected, so observers cannot post to it and the implementation holds a mutable
     * counterpart. LiveData hands its latest value to each newly added observer, so an observer
     * attached later receives the last list without any new emission.
     */
    val rvDataList: LiveData<Pair<List<UniversalRvData>, Boolean>>

    /**
     * The result is nullable, so a caller reading the background this way must allow for no color;
     * the pageBgColorLD stream below is nullable in the same way.
     */
    fun getCurrentPageBackground(): ColorData?

    val pageBgColorLD: LiveData<ColorData?>

    /**
     * Until a value is set, LiveData calls no observer, so an observer of this stream gets no
     * header callback before the implementation first sets one.
     */
    val headerContentLD: LiveData<SubscriptionHeaderData>

    /**
     * The type argument is non-null, yet LiveData.value is nullable in Kotlin and stays null until
     * the first set, so a direct read of the current footer must still handle null.
     */
    val footerContentLD: LiveData<SubscriptionFooterData>

    /**
     * A plain LiveData keeps its last value, so once true is set, every observer added afterwards
     * also receives true unless the implementation sets the value back.
     */
    val dismissPageLD: LiveData<Boolean>

    /**
     * LiveData does not skip a value equal to the previous one, so setting the same text twice
     * notifies active observers twice.
     */
    val showToast: LiveData<String>

    /**
     * The element type is nullable, so null is a value observers can receive and need to tell
     * apart from an alert to show.
     */
    val showAlertLiveEvent: LiveData<ActionItemData?>

    val updateButtonLoaderStatusLD: LiveData<Boolean>

    val nitroOverlayLD: LiveData<NitroOverlayData>
    //endregion

    override fun blockRefresh(block: Boolean)

    override fun changeZInputType4BottomButtonState(isEnable: Boolean)

    /**
     * The item is non-null here, unlike many ActionItemData parameters in this interface, and it
     * comes with the selection state as reported by the caller.
     */
    override fun onActionItemClicked(data: ActionItemData, isSelected: Boolean)

    override fun onRadioButtonSnippet3SelectedChanged(radioButton3Data: ZRadioButton3Data?)

    /**
     * No default answer exists, so every implementation must return a Boolean itself; contrast
     * isAddStepperActionAllowed further down, which answers true unless overridden.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(interactItemClick: Boolean): Boolean

    override fun onRadioButtonSnippet3ButtonClicked(
        radioButton3Data: ZRadioButton3Data?
    )

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    /**
     * The snippet data is non-null while hillType may be null. This and the
     * interactiveSnippetType1 update callbacks that follow are all abstract, and since a Kotlin
     * interface cannot hold backing fields, any played, fallback, button-state or pause value they
     * report survives only if the implementation stores it.
     */
    override fun interactiveSnippetType1ButtonClick(
        interactiveSnippetDataType1: InteractiveSnippetDataType1,
        hillType: String?,
        isFallback: Boolean
    )

    override fun interactiveSnippetType1AnimationEnd(finalData: ActionItemData?)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean)

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?)

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)

    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?)

    /**
     * Both identifiers may be null, so an implementation cannot rely on either to look up the
     * finished video.
     */
    override fun onVideoCompleted(videoId: String?, action: String?)

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * Inherited as a no-op, so an implementation that does not override it ignores the timer end
     * entirely.
     */
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?) {}
    /**
     * The PlaybackInfo passed in is dropped by this default, so any playback position it carries
     * is lost unless an implementation overrides the method.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {}

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    /**
     * The default body never calls onDataFetched, so a caller that waits on that callback hears
     * nothing unless the implementation overrides this method and invokes it with a result.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        onDataFetched: (Boolean) -> Unit
    ) {
    }

    /**
     * Both type 55 button callbacks are abstract, while the type 55 tap at
     * onV2ImageTextSnippet55Clicked further down defaults to a no-op; an implementation must
     * handle the buttons but may leave the tap alone.
     */
    override fun onImageTextSnippet55RightButtonClicked(
        currentState: ZV2ImageTextSnippetDataType55?
    )

    override fun onImageTextSnippet55BottomButtonClicked(
        currentState: ZV2ImageTextSnippetDataType55?
    )

    /**
     * The type 32 bottom-right and bottom button callbacks are abstract, yet
     * onSnippetType32Clicked near the end defaults to a no-op.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onButtonShimmerAnimationPlayed(position: Int)

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    /**
     * The ButtonData is non-null here, while many other button callbacks in this interface accept
     * null, so an implementation can read the button without a check.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData)

    override fun handleButtonClickInteraction(clickAction: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    /**
     * Two onButtonClicked overloads are abstract: this two-argument one with timer data and the
     * one-argument form further down. The compiler picks between them by the arguments given, so
     * each must be implemented separately.
     */
    override fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?
    )

    override fun onActionItem1Clicked(actionItemData: ActionItemData?)

    override fun onActionItem2Clicked(actionItemData: ActionItemData?)

    /**
     * The type 3 text button has split defaults: this button callback is a no-op while
     * onTextButtonType3Clicked on the next member is abstract.
     */
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    override fun onSingleImageClicked(actionItemData: ActionItemData?)

    /**
     * The View argument is non-null but the snippet state may be null; the default ignores both,
     * so the tap does nothing unless overridden.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        currentState: V2ImageTextSnippetDataType20?
    ) {
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        itemSnippetData: V2ImageTextSnippetDataType74?
    ) {
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?)


    override fun onAccordionSnippetType1ExpandClicked(type1Data: AccordionSnippetDataType1)

    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onMultiImageClicked(actionItemData: ActionItemData?)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    /**
     * All four type 33 callbacks that take ImageTextSnippetDataType33 take it non-null; the click
     * and impression are abstract, while this top-right button and the cross button default to
     * no-ops.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(
        data: ImageTextSnippetDataType33
    ) {
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onTextClicked(
        raisedClick: View,
        data: ZTextViewItemRendererData?
    ) {
    }

    /**
     * The three promo callbacks starting here take the promo as a nullable PromoDataInterface and
     * are all abstract, so each implementation handles both a present and an absent promo.
     */
    override fun onPromoCodeTapped(menuPromoData: PromoDataInterface?)

    override fun onApplyPromoClicked(menuPromoData: PromoDataInterface?)

    override fun resolveClickAction(menuPromoData: PromoDataInterface?, clickAction: ActionItemData?)

    override fun onBGActionButtonClicked(clickAction: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?)

    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?)

    /**
     * The tip callbacks from here through onRiderTipAmountClicked all lack bodies, unlike
     * onTipsSnippetType1CustomTipClick, onTipsSnippetType1ResetClick and onTipRiderButtonClicked
     * later, which default to no-ops.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tip: String?)

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?)
    override fun onEditButtonClick(it: ActionItemData?)
    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType2ApplyClicked(tipPillViewData: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(tipPillViewData: ZTipPillViewData?, tip: String?)

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, tipPillViewData: ZTipPillViewData?)
    /**
     * These three onPromoClicked overloads, and the three onPromoViewed ones after them, are
     * picked at compile time by the argument's static type: a value whose static type is
     * MenuPromoV3Data always reaches the V3 form. All six are abstract, so an implementation must
     * write each.
     */
    override fun onPromoClicked(promoData: MenuPromoV2Data)
    override fun onPromoClicked(promoData: MenuPromoV3Data)
    override fun onPromoClicked(promoData: MenuPromoV4Data)
    override fun onPromoViewed(promoData: MenuPromoV2Data)
    override fun onPromoViewed(promoData: MenuPromoV3Data)
    override fun onPromoViewed(promoData: MenuPromoV4Data)
    /**
     * The first parameter is named ActionItemData but is typed PromoDataInterface?, so calls using
     * named arguments must use that name; data may be any row type or null.
     */
    override fun onKnowMoreClicked(
        ActionItemData: PromoDataInterface?,
        data: UniversalRvData?
    )

    /**
     * Two abstract onMuteButtonClicked overloads are chosen by the card data type, each with
     * non-null data and the mute flag, so every implementation writes both.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, mute: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    /**
     * The info click takes non-null data, while the item click above and the right button below
     * take nullable data.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39)

    /**
     * The ApiCallActionListener may be null, so an implementation cannot count on reporting a
     * call's result through it.
     */
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        apiCallActionListener: ApiCallActionListener?
    )

    /**
     * The view arrives inside a WeakReference, and the view it holds may be gone. An
     * implementation should unwrap it each time it needs the view. Storing the
     * unwrapped view would keep the view alive.
     */
    override fun onType39ViewImpression(
        weakRootView: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    )

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(
        data: ImageTextSnippetDataType33
    ) {
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {}

    /**
     * isExpanded is a nullable Boolean, so three cases arrive, true, false and null, and an
     * implementation has to decide what null means.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    /**
     * For type 36 only this click is abstract; the decrement, failed increment and increment
     * callbacks below default to no-ops. The type 38 stepper callbacks after them are all
     * abstract, so quantity changes on type 38 must be handled while those on type 36 are ignored
     * by default.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isClicked: Boolean
    )

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {}

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    /**
     * Two onMenuItemDescriptionExpanded overloads exist: this type 38 one accepts null, the type
     * 36 one on the next member does not, and both must be implemented.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)

    /**
     * The gallery view, audio pill and gallery item callbacks through onCarouselGalleryItemClicked
     * all default to no-ops.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun onAudioPillClick(data: LocationAudioData?) {}
    override fun onAudioPillCancelled(data: ActionItemData?) {}
    override fun onCarouselGalleryItemClicked(data: CarouselGalleryItem?) {}

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        data: UniversalRvData?
    )

    /**
     * Page selection and click both carry an Int position with nullable pager data; the signature
     * does not limit position to the pager's size.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        zCarouselRvData: ZCarouselGalleryRvData?
    )

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        interaction: AtomicTrackingInteraction?
    )

    /**
     * isManualScroll is nullable, so besides true and false the caller may send null; the default
     * ignores the update altogether.
     */
    override fun updateCarousalGalleryCurrentItemId(
        itemId: String?,
        isManualScroll: Boolean?
    ) {
    }

    override fun onSnippetType48Clicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType48?
    ) {
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {}

    override fun onCarouselTouch() {}

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType5Clicked(it: ActionItemData?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(it: ActionItemData?)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)

    /**
     * rating is a raw Int in both crystal rating callbacks, with no range set by the signature,
     * and both default to no-ops, so a rating is dropped unless an implementation overrides them.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        crystalSnippetData: CrystalSnippetDataType1?,
        rating: Int
    ) {
    }

    /**
     * The crystal snippet click, right button, left image and, later, onBottomButtonClicked for
     * the same type all take non-null data; the first three are abstract while the bottom button
     * defaults to a no-op.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    override fun onButtonClicked(clickAction: ActionItemData?)

    /**
     * The V2 type 32 click and image-2 click are abstract, while the action button callback
     * between them is a no-op.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32ActionButtonClicked(
        data: V2ImageTextSnippetDataType32
    ) {
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    /**
     * The order history type 1 status, right button and long-press callbacks default to no-ops,
     * while the snippet click above is abstract.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(
        data: ZOrderHistorySnippetType1Data?
    ) {
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(
        actionItemData: ActionItemData?
    ) {
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(
        data: ZOrderHistorySnippetType1Data?
    ) {
    }

    /**
     * All five crystal offer callbacks from here are abstract; only this one takes non-null offer
     * data, the rest accept null.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData,
        actionItemData: ActionItemData?
    )

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        data: PlanWidgetSnippetDataType3?
    ) {
    }

    /**
     * The order history type 2 button, click, top-right button and rating change are abstract,
     * while the top container click between them is a no-op; the rating arrives as a raw Int.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    )

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(
        data: OrderHistorySnippetType2Data?
    ) {
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    )

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    )

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    /**
     * From the type 18 overlay image through the type 15 right button, the callbacks default to
     * no-ops; onImageTextType17Click after them is abstract.
     */
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {}

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {}

    override fun onZV2ImageTextSnippetType27StepperIncrease(currentState: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV2ImageTextSnippetType27StepperDecrease(currentState: ZV2ImageTextSnippetDataType27?) {}

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {}

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {}
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {}

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {}

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
    }

    override fun onZSavingSnippetType2BottomButtonClicked(it: ActionItemData?) {}

    override fun onZSavingSnippetType2RightButtonClicked(it: ActionItemData?) {}

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, hillType: String?) {}

    /**
     * The video hooks from here through trackError all default to no-ops, so an implementation
     * records none of these sound, play, pause, lag, showcase or error events unless it overrides
     * each one.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, positionInMs: Long) {}

    override fun onVideoShowcaseButtonClicked(bottomAction: ActionItemData?, data: ZVideoShowcaseSnippetData?) {}


    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, groupId: Long) {}

    /**
     * Both durations are plain Longs with no unit fixed by the signature, and isInitiatedByUser
     * lets an implementation tell a play the user started from one started another way.
     */
    override fun trackPlay(
        data: BaseVideoData,
        playback_duration: Long,
        total_duration: Long,
        isMuted: Boolean,
        isInitiatedByUser: Boolean
    ) {
    }

    override fun trackPause(
        data: BaseVideoData,
        playback_duration: Long,
        total_duration: Long,
        isMuted: Boolean,
        isInitiatedByUser: Boolean
    ) {
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        timeSpent: Long,
        reason: String
    ) {
    }

    override fun trackError(data: BaseVideoData) {}

    /**
     * The answer is a constant, not read from any player, so an implementation that leaves this
     * alone reports false on every call whatever the playback state.
     */
    override fun videoPlaybackEnded(): Boolean {
        return false
    }

    /**
     * Audio saved and deleted tracking default to no-ops; duration is a nullable Double, so a
     * saved event may arrive without a length.
     */
    override fun trackAudioSaved(it: TrackingData?, duration: Double?) {}

    override fun trackAudioDeleted(it: TrackingData?) {}

    override fun onTabLayoutScrolled(position: Int) {}

    /**
     * From here through onImageTextType8Click, the plain click callbacks for image-text types 1 to
     * 9 and their V2 forms all default to no-ops, save onMultilineTextSnippetType7Button1Click,
     * which is abstract.
     */
    override fun onImageTextType3V2Click(v2ImageTextSnippetDataType3: V2ImageTextSnippetDataType3?) {
    }

    override fun onImageTextType4Click(v2ImageTextSnippetDataType3: ImageTextSnippetDataType4?) {
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
    }

    override fun onImageTextType2V2Click(v2ImageTextSnippetDataType2: V2ImageTextSnippetDataType2?) {
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
    }

    override fun onImageTextType1V2Click(v2ImageTextSnippetDataType1: V2ImageTextSnippetDataType1?) {
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
    }

    /**
     * Button 1 of multiline type 7 must be handled by every implementation, while button 2 on the
     * next member does nothing by default.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
    }

    override fun onTextSnippetType5Clicked(actionData: ActionItemData?) {
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
    }
/**
 * The click, action and on-viewed payloads arrive together and may each be null; this default
 * ignores all three.
 */
override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, action_onViewed: ActionItemData?) {
}

    override fun onHeaderSnippetType9BottomContainerClicked(
        data: HeaderSnippetDataType9?
    ) {
    }

    /**
     * The type 9 header's bottom container click is a no-op, but its right button on this member
     * is abstract.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onImageTextType14V2RightActionClick(it: V2ImageTextSnippetDataType14?) {
    }

    override fun onImageTextType14V2Impression(it: V2ImageTextSnippetDataType14?) {
    }

    override fun onAccordion8BottomButtonClicked(it: ActionItemData?) {
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(v2ImageTextSnippetDataType47: V2ImageTextSnippetDataType47?) {

    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(v2ImageTextSnippetDataType47: V2ImageTextSnippetDataType47?) {

    }

    override fun onZV2ImageTextSnippetType47ResCardClick(v2ImageTextSnippetDataType2: V2ImageTextSnippetDataType2?) {

    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {

    }

    override fun onFooterType3Clicked(it: ActionItemData?) {

    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onImageTextType18Click(builder: ImageTextSnippetDataType18?) {

    }

    /**
     * onSnippetClicked has three overloads, for types 12, 24 and 15; the type 12 form takes
     * non-null data, the other two accept null, and all default to no-ops. Which one runs is fixed
     * by the argument's static type at compile time.
     */
    override fun onSnippetClicked(builder: ImageTextSnippetDataType12) {

    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?) {

    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {

    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {

    }

    /**
     * The View is non-null, so a caller must have a view to pass, while clickId and iconData may
     * be null; the default ignores all three.
     */
    override fun onTopRightCircularIconClicked(clickId: String?, view: View, iconData: IconData?) {

    }

    override fun trackRightIconClick(data: IconData?, isSelected: Boolean) {

    }

    override fun onZV2ImageTextSnippetType19ImageClicked(it: ActionItemData?) {

    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {

    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
    }

    /**
     * Two onPlaybackStateChanged overloads exist: this six-argument one with thumbnail, player
     * view, player and media source, and the Int-only one further down. Both default to no-ops,
     * and overriding one leaves the other as it is, since they are separate members.
     */
    override fun onPlaybackStateChanged(imgThumbnail: ImageView, playerView: PlayerView, data: VideoSnippetDataType7?, exoPlayer: ExoPlayer?, mediaSource: MediaSource, playbackState: Int) {

    }

    override fun onVideoSnippetType4Clicked(it: ActionItemData?) {

    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {

    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {

    }

    /**
     * The player callbacks from here to onCues default to no-ops, save onPlaylistMetadataChanged,
     * which has no body and must be written by each implementation.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    /**
     * Unlike its neighbours this is not an override: it is declared new here and adds an overload
     * beside onTracksChanged(Tracks). Calls passing a TrackGroupArray and a TrackSelectionArray
     * reach only this one, and both forms default to doing nothing.
     */
    fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    /**
     * It takes the same MediaMetadata type as onMediaMetadataChanged just above, yet only this one
     * is abstract.
     */
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * Two onPositionDiscontinuity overloads exist: this reason-only form and the one with old and
     * new Player.PositionInfo further down. Both are separate no-ops, so an implementation
     * overrides whichever form its caller invokes.
     */
    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * onPlayerStateChanged and onPlaybackStateChanged(Int) are separate members with separate
     * no-op defaults; overriding one does not route calls made to the other.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    /**
     * This and onLoadingChanged a few members down are likewise two independent no-ops that take
     * the same Boolean.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onCues(cues: List<Cue>) {

    }

    override fun onTimelineContainerButtonClicked(it: ButtonData?) {}


    override fun onTimelineFooterRightIconClicked(it: ActionItemData) {

    }

    /**
     * This takes an Int volume with a mute flag, while onVolumeChanged later takes a Float; both
     * ignore their values by default.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    /**
     * state and buttonId arrive alongside the action and timeline data; all four are dropped by
     * this default.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        timelineData: TimelineDataType1?,
        state: Boolean,
        buttonId: String?
    ) {
    }

    override fun onRightTextTapped(clickAction: ActionItemData) {
    }

    override fun onSuffixButtonClicked(buttonData: TextData?) {
    }

    override fun onZTextButtonSnippetType6TitleClicked(it: ActionItemData?) {

    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(it: ActionItemData?) {

    }

    override fun onZTextButtonSnippetType6RightButtonClicked(it: ActionItemData?) {

    }

    override fun onZTextSnippetType6ButtonClicked(it: ActionItemData) {

    }

    /**
     * This is abstract even though the type 6 text button callbacks just above default to no-ops.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun handleV2ImageTextSnippetType16Tap(snippetType16Data: ZV2ImageTextSnippetDataType16?) {

    }

    override fun onTextSnippetType16Clicked(it: ActionItemData?) {

    }

    override fun onHorizontalListActionClicked(actionListData: ZHorizontalListActionData?) {

    }

    override fun onHorizontalListActionViewed(actionListData: ZHorizontalListActionData?) {

    }

    /**
     * The rail data is non-null but the view may be null, and this member is abstract, so every
     * implementation must handle an impression that arrives without a view.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {

    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {

    }

    override fun onZV3ImageTextSnippetType10Clicked(it: ActionItemData?) {

    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        interaction: ApiCallActionListener?
    ) {
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
    }

    /**
     * Both type 2 ticket button callbacks are abstract, while the type 1 ticket click above is a
     * no-op.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {

    }

    /**
     * This defaults to doing nothing and is a separate member from onErrorScreenRetryClicked,
     * which every implementation must write.
     */
    override fun onRetryClicked() {

    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
    }

    /**
     * The type 34 click and bottom container click are both abstract, while the type 33 click just
     * above is a no-op.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)

    override fun handleZV2ImageTextSnippetType27ViewClick(
        it: ActionItemData?,
        currentState: ZV2ImageTextSnippetDataType27?
    ) {
    }

    override fun onSingleTagItemClicked(data: ActionItemData) {
    }

    /**
     * Unless overridden, every check answers true; contrast
     * isZV3ImageTextSnippetType12AddStepperActionAllowed further down, which has no default and
     * must be answered by each implementation.
     */
    override fun isAddStepperActionAllowed(): Boolean {
        return true
    }

    override fun onImageTextType21Click(builder: ImageTextSnippetDataType21?) {

    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {

    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {

    }

    override fun onMultilineButtonClicked(
        it: ActionItemData?,
        data: MultilineTextSnippetDataType1?
    ) {
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
    }

    override fun onZInputType3TimerEnd(it: ActionItemData?) {

    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
    }

    /**
     * The multiline type 4 and type 9 button callbacks have no bodies, unlike the type 2 button
     * callbacks just above, which default to no-ops.
     */
    override fun onMultilineType4ButtonClicked(data: ButtonData?)

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
    }

    override fun onTipsSnippetType1CustomTipClick(it: ActionItemData?) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onV2ImageTextSnippet55Clicked(itemData: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * This receives a nullable PlaybackException while onPlayerError below receives a non-null
     * one; both default to no-ops.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    /**
     * onEvents defaults to a no-op like the other player hooks here, so an implementation that
     * reacts only through it must override it explicitly.
     */
    override fun onEvents(player: Player, events: Player.Events) {

    }

    /**
     * This run of eight player callbacks, through onRenderedFirstFrame, has no bodies, so each
     * implementation must write all eight, even as empty bodies, while the player callbacks above
     * default to no-ops.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSeekProcessed()

    override fun onAudioSessionIdChanged(audioSessionId: Int)

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onVideoSizeChanged(videoSize: VideoSize)

    override fun onRenderedFirstFrame()

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {

    }

    override fun onTipsSnippetType1ResetClick(it: ButtonData?) {

    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {

    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {

    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {

    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {

    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {

    }

    /**
     * Three onMaxQuantityAdded overloads are chosen by data type: this type 69 form defaults to a
     * no-op, while the type 70 and V3 type 12 forms on the next two members are abstract.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?)

    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {

    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, buttonId: String?) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {

    }

    override fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData?) {

    }

    /**
     * Abstract, with a nullable menu group and data and a raw Int position, so every
     * implementation has to handle a call whose group is null.
     */
    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, position: Int, data: AddOnsCollapsibleData?)

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {

    }

    /**
     * Both indices are given, so an implementation can tell the direction of a move, for example
     * oldIndex 2 and newIndex 0 is a move back by two positions; the default ignores them.
     */
    override fun onPositionSelected(
        oldIndex: Int,
        newIndex: Int,
        data: ZTvSwitchDataWithEndText
    ) {
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {

    }

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {

    }

    override fun onTipRiderButtonClicked(isChecked: Boolean?) {

    }

    /**
     * The payload is typed Any?, so an override must check its runtime type before using it; the
     * default ignores it.
     */
    override fun onType14ItemClicked(it: Any?) {

    }

    override fun onGiftCardsTransactionClicked(itemData: TransactionItemData?) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun handleAccordionSnippetType3Tap(snippetType3Data: ZAccordionSnippetDataType3?) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    /**
     * The category is non-null while the empty-state data may be null; the default ignores the
     * selection.
     */
    override fun onTransactionTabSelected(
        transactionCategoryData: TransactionCategoryData,
        tabsEmptyStateData: TabsEmptyStateData?
    ) {
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {

    }

    override fun onV2Type71ButtonClick(it: ActionItemData?) {

    }

    override fun onV2Type71SnippetClick(itemData: V2ImageTextSnippetDataType71?) {

    }

    override fun onV2ImageTextSnippetType65Clicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {

    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {

    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {

    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onSnippetClicked(itemData: ImageTextSnippetDataType15?) {

    }

    /**
     * For V3 type 21 the click is a no-op but the decrement and failed increment callbacks below
     * are abstract; the V3 type 30 set after them follows the same split, with its stepper click
     * abstract too.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        itemData: V3ImageTextSnippetDataType21?,
        isSelected: Boolean
    ) {

    }

    override fun onV3ImageTextSnippetType21Decremented(itemData: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21IncrementFailed(itemData: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType30Clicked(
        itemData: V3ImageTextSnippetDataType30,
        isSelected: Boolean
    ) {

    }

    override fun onV3ImageTextSnippetType30Decremented(itemData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(itemData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30StepperClicked(
        itemData: V3ImageTextSnippetDataType30,
        isSelected: Boolean
    )

    /**
     * Abstract, with a possibly null action and possibly null type 6 data, so an implementation
     * must handle either being absent.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(it: ActionItemData?, type6Data: V3ImageTextSnippetType6Data?)

    override fun onV3ImageTextSnippetType31Clicked(it: ActionItemData?) {

    }

    override fun onV3ImageTextSnippetType24Click(currentState: V3ImageTextSnippetDataType24?) {
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(currentState: V3ImageTextSnippetDataType24?) {

    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {

    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
    }

    override fun onV3ImageTextSnippetType22Click(interactiveBannerData: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {

    }

    override fun v2ImageTextSnippetType62ButtonClick(it: V2ImageTextSnippetDataType62?) {

    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {

    }

    override fun onV3ImageTextSnippetType28Click(it: ActionItemData?) {

    }

    override fun onV3ImageTextSnippetType16ButtonClick(it: V3ImageTextSnippetDataType16?) {

    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {

    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(
        currentState: ZV2ImageTextSnippetDataType16?
    ) {
    }

    override fun onV2Type72BottomButtonClicked(itemData: V2ImageTextSnippetDataType72?) {

    }

    override fun onV2Type72CheckBoxOrSnippetClicked(itemData: V2ImageTextSnippetDataType72?) {

    }

    /**
     * All type 79 callbacks from here through the timer tick default to no-ops, so steppers,
     * buttons and timers on that snippet do nothing unless an implementation overrides them.
     */
    override fun onV2ImageTextSnippetType79Clicked(
        currentState: V2ImageTextSnippetType79Data?
    ) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(
        currentState: V2ImageTextSnippetType79Data?
    ) {
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(
        currentState: V2ImageTextSnippetType79Data?
    ) {
    }

    override fun onV2ImageTextSnippetType79IncrementFail(currentState: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(
        currentState: V2ImageTextSnippetType79Data?
    ) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(
        currentState: V2ImageTextSnippetType79Data?
    ) {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        timerText: String,
        finishTimeInMillis: Long,
        id: String?
    ) {
    }

    override fun onV2ImageTextSnippetType78StepperIncrease(
        currentState: V2ImageTextSnippetDataType78?
    ) {
    }

    override fun onV2ImageTextSnippetType78StepperDecrease(
        currentState: V2ImageTextSnippetDataType78?
    ) {
    }

    override fun onBottomRightButtonClicked(rightButtonActionData: ActionItemData) {

    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {

    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {

    }

    /**
     * This V2 type 10 bottom button overload is abstract, though the type 10 right action and
     * stepper increment just above are no-ops.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    /**
     * For type 23 the button click and decrement default to no-ops, the click on the next member
     * is abstract, and the failed increment further down is a no-op again.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    ) {
    }

    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isSelected: Boolean
    )

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?) {

    }

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?) {

    }

    /**
     * Returns a Boolean with no default, so every implementation must answer; the V2 type 70
     * stepper increment near the end has the same shape.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)

    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean

    override fun onFocusChange(hasFocus: Boolean) {

    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {

    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {

    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onTimerFinish(it: ActionItemData?) {
    }

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem) {
    }

    /**
     * Three onItemClicked overloads are picked by argument type: the V3 type 2 and multi-scroll
     * forms default to no-ops, while this RailItemsData form, with non-null data, is abstract.
     */
    override fun onItemClicked(data: RailItemsData)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
    }

    override fun onSwitchClicked(view: View, itemData: ActionSnippetType4Data?) {
    }

    override fun handleAccordionSnippetType5Tap(currentState: AccordionSnippetDataType5?) {
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(currentState: V2ImageTextSnippetDataType20?) {
    }

    override fun handleAccordionSnippetType7Tap(currentState: AccordionSnippetDataType7?) {
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    /**
     * setExpandCollapseState, the checkbox pill and bottom button callbacks and
     * onInstructionParamsUpdated are abstract, while the right icon and the earlier checkbox click
     * for the same data are no-ops.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        instructionId: String?,
        apiCallActionListener: ApiCallActionListener?
    )

    /**
     * This overload needs a non-null ApiCallActionListener, unlike the checkbox pill above, whose
     * listener may be null, so an implementation here always has a listener to report to.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        instructionId: String?,
        apiCallActionListener: ApiCallActionListener
    )

    override fun onInstructionParamsUpdated(params: String?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(currentState: V2ImageTextSnippetDataType14?) {
    }

    override fun onInfoRailType3Clicked(
        clickAction: ActionItemData?,
        infoRailTrackingData: AtomicTrackingInteraction?
    ) {
    }

    override fun onInfoRailType4Clicked(clickAction: ActionItemData?) {
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?) {
    }

    override fun onImageTextType16Click(currentState: ImageTextSnippetDataType16) {
    }

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?) {
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, feedbackId: String?) {
    }

    /**
     * This is abstract, while onFocusChange, which takes the same kind of Boolean, is a no-op.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun handleFormField(snippetData: FormFieldData) {
    }

    override fun onImageTextType21Impression(
        data: ImageTextSnippetDataType21?
    ) {
    }

    override fun onFormSnippetEditTextHasFocus(currentState: ZFormSnippetDataType1?) {
    }

    /**
     * The entered text may be null and the last argument is a nullable View; the default ignores
     * the action.
     */
    override fun onFormActionButtonClicked(
        currentState: ZFormSnippetDataType1?,
        text: CharSequence?,
        callback: View?
    ) {
    }

    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        actionItemData: ActionItemData?
    ) {

    }

    /**
     * position is a nullable Int, so a tab click may arrive without an index; the default ignores
     * it, as does the unselect callback below.
     */
    override fun onTabSnippetItemClicked(
        tabSnippetData: BaseTabSnippet?,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
    }

    override fun onTabSnippetItemUnSelected(tabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
    }

    /**
     * The type 44 and type 53 snippet clicks are abstract, while the type 56 click just above is a
     * no-op.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {

    }

    override fun onImageTextType25Click(currentState: ImageTextSnippetDataType25?) {
    }

    override fun onType29ButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
    }

    override fun onV2ImageTextSnippetType14Clicked(it: V2ImageTextSnippetDataType14?) {
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
    }

    /**
     * fireAction defaults to a no-op, while fireDeeplink on the next member is abstract, so an
     * implementation must handle deeplinks but may leave these actions unhandled.
     */
    override fun fireAction(actionItemData: ActionItemData?, infoRailTrackingData: BaseTrackingData?) {
    }

    override fun fireDeeplink(deeplink: String?)

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)

    override fun onSnippet37BottomButtonClicked(
        snippetData: ImageTextSnippetDataType37?
    ) {
    }

    /**
     * The type 37 right button is abstract, while the bottom button above and the toggle, click
     * and timer end earlier default to no-ops.
     */
    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?)

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(
        data: V2ImageTextSnippetDataType59?
    ) {
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
    }

    /**
     * This is a no-op, but handleClickActionEvent just below is abstract and gets a fuller set of
     * arguments, so the two are separate entry points with different defaults.
     */
    override fun handleClickAction(actionItemData: ActionItemData) {
    }

    /**
     * From this member to the end of the interface none has a body, so everything that follows
     * must be written by each implementation. All five arguments here may be null.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData?,
        apiCallActionListener: ApiCallActionListener?,
        actionItemsCallback: ActionItemsCallback?,
        view: View?
    )

    /**
     * An abstract nullable property: each implementation must provide a getter or stored value,
     * and null is a legal answer.
     */
    override val locationSearchSource: LocationSearchSource?
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)

    /**
     * id, type and value all come as nullable strings with the action, so an implementation cannot
     * assume any of them is present.
     */
    override fun onActionButtonClicked(
        id: String?,
        type: String?,
        value: String?,
        actionItemData: ActionItemData?
    )

    override fun onDetailPageAnimationCompleted()

    override fun onProviderCleared()

    override fun onRatingInfoClicked(actionItemData: ActionItemData?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    )

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    /**
     * planId is a non-null String here but nullable in onZViewPagerSnippetType2ButtonTapped below;
     * selectedId may be null in both.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItemData: ActionItemData,
        planId: String,
        selectedId: String?
    )

    override fun onZPlanWidgetSnippetType2ItemSelected(planId: String, selectedId: String?)

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    override fun onZViewPagerSnippetType2ButtonTapped(
        actionItemData: ActionItemData,
        planId: String?,
        selectedId: String?
    )

    override fun onZViewPagerSnippetType2ItemSelected(planId: String?, selectedId: String?)

    /**
     * showToolTip and showTooltip differ only in letter case; Kotlin treats them as separate
     * members with different parameters, and both must be implemented.
     */
    override fun showToolTip(id: String?, view: View?, toolTip: ToolTip)

    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun updateButtonState(isEnabled: Boolean)

    /**
     * The position is a raw Int and the id may be null; like every member in this last block, it
     * has no default.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?)

}
