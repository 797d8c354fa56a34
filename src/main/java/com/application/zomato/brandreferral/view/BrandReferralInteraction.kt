/*
 * Defines a single callback contract that groups the clicks, impressions, stepper changes, form
 * input, timers and video-tracking events of many UI snippets, and adds the ExoPlayer
 * player-listener callbacks. Every member is redeclared with override and no body. In Kotlin that
 * makes each member abstract here, so a class implementing BrandReferralInteraction must write a
 * body for every one of them, even where BaseSnippetInteractionProvider supplies a default.
 * Callers hand over the snippet's own data object, an ActionItemData, or a ButtonData, and most of
 * these parameters are nullable, so every handler has to cope with null. Several names are
 * overloaded by parameter type, and Kotlin chooses among the overloads at compile time from the
 * static type of the argument.
 */
package com.application.zomato.brandreferral.view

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
 * The type holds no state and no method bodies. Any order between these callbacks, such as a click
 * arriving before or after an impression, is therefore set by the callers and the implementation,
 * and nothing here enforces it.
 */
interface BrandReferralInteraction : BaseSnippetInteractionProvider {
    /**
     * The link is nullable, so an implementation has to check it before parsing or opening it.
     * Only a non-null value can be turned into a destination.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * buttonData may be null, so the handler must not dereference it without a check. When it is
     * null the handler has no button to act on.
     */
    override fun onCollapsibleItemClicked(buttonData: ZCollapsibleButtonRendererData?)

    /**
     * The snippet data is nullable, so this click may arrive with nothing to read. The same rule
     * applies to the other V2 image-text click callbacks that take nullable data.
     */
    override fun onImageTextType6V2Click(zV2ImageTextSnippetDataType6: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7V2Click(zV2ImageTextSnippetDataType7: ZV2ImageTextSnippetDataType7?)

    override fun onV2ImageTextType10RightAction2Click(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?)

    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?)

    /**
     * Unlike most callbacks here, the Crystal snippet data is non-null. A caller can only invoke
     * this with a real object, and the handler can read it without a null check.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    /**
     * This is an abstract read-only property, so each implementation must supply either a getter
     * or a stored value. Its type is nullable, so readers have to handle a missing source.
     */
    override val locationSearchSource: LocationSearchSource?
    override fun handleV2ImageTextSnippetType16Tap(snippetData: ZV2ImageTextSnippetDataType16?)

    /**
     * Called for the right action of the V2 type 15 snippet. The matching whole-snippet action and
     * bottom action arrive separately through onImageTextType15V2ActionClick and
     * onImageTextType15V2BottomActionClick.
     */
    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?)

    /**
     * The stepper increment comes in with nullable snippet data, so the handler cannot assume
     * which item's count changed unless the data is present.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?)

    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)

    /**
     * This overload takes a non-null ImageTextSnippetDataType36. The overload of the same name
     * further down takes a nullable ImageTextSnippetDataType38, so a bare null argument resolves
     * to that one, not to this one.
     */
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36)

    override fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37?)

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?)

    /**
     * This is an impression callback rather than a click. Any tracking done here runs each time
     * the caller reports the item as viewed, so a handler that must count only once has to
     * remember what it has already recorded.
     */
    override fun onV3ImageTextSnippetType12ItemViewed(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onV2ImageTextSnippetType69ItemViewed(snippetData: V2ImageTextSnippetDataType69?)

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * No argument says which carousel was touched, so the implementation has to rely on its own
     * state to know where the touch came from.
     */
    override fun onCarouselTouch()

    /**
     * The Boolean is computed with no argument, so it gives the same answer for every snippet that
     * asks until the implementation's own state changes.
     */
    override fun isAddStepperActionAllowed(): Boolean

    override fun onV3ImageTextSnippetType22Click(snippetData: V3ImageTextSnippetDataType22?)

    /**
     * Takes the tapped button on its own, without the snippet data, so the handler can act only on
     * what ButtonData carries.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?)

    /**
     * Follows ExoPlayer's Player.Listener: the argument holds the new track selection parameters
     * after they have changed.
     */
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters)

    /**
     * Follows ExoPlayer's Player.Listener: it reports the audio attributes now applied to
     * playback, such as usage and content type.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    /**
     * Follows ExoPlayer's Player.Listener: it delivers timed metadata, for example from the
     * stream, as a Metadata object that holds zero or more entries.
     */
    override fun onMetadata(metadata: Metadata)

    /**
     * Follows ExoPlayer's Player.Listener: the exception is non-null here. The related
     * onPlayerErrorChanged below also reports the error being cleared, by passing null.
     */
    override fun onPlayerError(playbackException: PlaybackException)

    /**
     * All five parameters are nullable. A null item leaves nothing to act on, and a null
     * apiCallActionListener or actionItemsCallback means any result must be reported only after
     * checking that a receiver exists.
     */
    override fun handleClickActionEvent(item: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData?, apiCallActionListener: ApiCallActionListener?, actionItemsCallback: ActionItemsCallback?, view: View?)

    /**
     * One of four onSnippetClicked overloads. This one and the ImageTextSnippetDataType15 overload
     * both take nullable types, so a call with a bare null literal is ambiguous and will not
     * compile unless it is cast to one type.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?)

    /**
     * The dismissal is reported separately from the click for the same type 24 data, so the
     * handler can tell the two apart only by which method was called.
     */
    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?)

    /**
     * As in ExoPlayer's Player.Listener, this is called after the individual callbacks for a batch
     * of changes. Events.contains lets one handler check, for example, whether both the playback
     * state and isPlaying changed in the same batch.
     */
    override fun onEvents(player: Player, events: Player.Events)

    /**
     * The parameter named context has the type ActionItemData, not an Android Context, and it is
     * non-null.
     */
    override fun onBottomRightButtonClicked(context: ActionItemData)

    /**
     * Gets both the clicked action and the snippet data, so the handler can act on the action
     * while reading the snippet's other fields. Either may be null.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetType6Data?)

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?)

    /**
     * FormFieldData is non-null here, so the handler always receives a field to inspect.
     */
    override fun handleFormField(data: FormFieldData)

    /**
     * A handler that never calls the result callback leaves the caller with no answer.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleData: ToggleButtonData?, callback: (Boolean) -> Unit)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    /**
     * Along with the action and data, the handler receives an Int position, which is the only
     * value here that locates the tapped rating. The action and data are both nullable.
     */
    override fun onCrystalSnippet1RatingViewClicked(action: ActionItemData?, data: CrystalSnippetDataType1?, position: Int)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    /**
     * A single Boolean carries the new state of the bottom button, and nothing else identifies
     * which button; the implementation has to know which one this refers to.
     */
    override fun changeZInputType4BottomButtonState(state: Boolean)

    override fun onRightIconClicked(v2Type10Data: DeliveryInstructionsV2Data?)

    /**
     * Both arguments are non-null. The handler always gets the video data and the PlaybackInfo it
     * needs to continue playback in full screen.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    /**
     * Like isAddStepperActionAllowed, this takes no argument, so its answer is the same for every
     * ZV3 type 12 snippet that asks.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean

    /**
     * Pairs the menu group with an Int item position and the add-ons data. The group and add-ons
     * may be null, while the position is always present.
     */
    override fun onAddOnsVisible(
        menuGroupData: ZMenuGroup?,
        itemPosition: Int,
        addOnsCollapsibleData: AddOnsCollapsibleData?
    )

    /**
     * Omits the menu group that onAddOnsVisible receives, so the position and add-ons data are all
     * the handler gets for a collapse or expand tap.
     */
    override fun onAddOnsCollapsibleClicked(
        itemPosition: Int,
        addOnsCollapsibleData: AddOnsCollapsibleData?
    )

    /**
     * Follows ExoPlayer's Player.Listener: the reason is one of the PLAY_WHEN_READY_CHANGE_REASON
     * constants, for example a user request or a loss of audio focus.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    /**
     * Follows ExoPlayer's Player.Listener: PLAYBACK_SUPPRESSION_REASON_NONE is 0 and a transient
     * loss of audio focus is 1. Playback counts as playing only while the reason is NONE.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * Follows ExoPlayer's Player.Listener: isPlaying is true only when playWhenReady is set, the
     * state is STATE_READY and there is no suppression reason. Pausing at READY therefore flips it
     * to false.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * Follows ExoPlayer's Player.Listener: REPEAT_MODE_OFF is 0, ONE is 1 and ALL is 2.
     */
    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    /**
     * Follows ExoPlayer's Player.Listener: a null error means the previous error has been cleared,
     * so a handler that shows an error state can hide it on null.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?)

    /**
     * Follows ExoPlayer's Player.Listener: it is called when the first frame is rendered after a
     * surface is set or the renderer is reset. It is a natural point to hide a placeholder image.
     */
    override fun onRenderedFirstFrame()

    /**
     * The tracking data that started the action travels with it, so the handler can link the fired
     * action back to the event that triggered it. Both are nullable.
     */
    override fun fireAction(action: ActionItemData?, originatedTracking: BaseTrackingData?)

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?)

    /**
     * The add-on type is non-null, while its id may be null. A handler keyed on the id must accept
     * a selection that has a type but no id.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(selectedAddOnType: String, selectedAddOnId: String?)

    /**
     * Here data and intentKey are non-null and only url is nullable. The similar
     * onZViewPagerSnippetType2ButtonTapped allows a null intentKey.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, intentKey: String, url: String?)

    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?)

    /**
     * Pairs a promo with the button that was pressed. Either may be null, so the handler has to
     * decide what to do when only one of them is given.
     */
    override fun resolveClickAction(data: PromoDataInterface?, button: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?)

    override fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?)

    /**
     * Also passes an optional AtomicTrackingInteraction, so any tracking for this tag must check
     * that tracker before using it.
     */
    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        currentItem: ZCarouselGalleryRvData?,
        tracker: AtomicTrackingInteraction?
    )

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)

    /**
     * One Boolean sets the enabled state, and no argument names the button it applies to.
     */
    override fun updateButtonState(enabled: Boolean)

    /**
     * forceBlock is the only input, so the implementation decides from it alone whether refreshing
     * is blocked.
     */
    override fun blockRefresh(forceBlock: Boolean)

    override fun onV3ImageTextSnippetType38Clicked(snippetData: V3ImageTextSnippetDataType38?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?)

    override fun onV2ImageTextSnippetType38ItemClicked(snippetData: V2ImageTextSnippetDataType38?)

    /**
     * Follows ExoPlayer's Player.Listener: this reports the same change as the deprecated
     * onLoadingChanged declared further down.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)

    override fun handleButtonClickInteraction(item: ActionItemData?)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    /**
     * Follows ExoPlayer's Player.Listener: PlaybackParameters holds speed and pitch, where 1.0f is
     * normal. A speed of 2.0f plays twice as fast.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    /**
     * Follows ExoPlayer's Player.Listener: it gives the position before and after a jump, and the
     * reason is a DISCONTINUITY_REASON constant such as a seek or an automatic move to the next
     * item.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(
        snippetData: HeaderSnippetDataType6?
    )

    override fun onHeaderSnippetType7BottomContainerButtonClicked(
        snippetData: HeaderSnippetDataType7?
    )

    override fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?)

    override fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?)

    /**
     * The container View is non-null and comes alongside nullable data, so a handler can anchor UI
     * to the view even when the data is missing.
     */
    override fun onZV2ImageTextSnippetType40Clicked(containerView: View, snippetData: V2ImageTextSnippetDataType40?)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)

    /**
     * Takes an Int position together with an id that may be null. A position with no id is a valid
     * call.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?)

    /**
     * Follows ExoPlayer's Player.Listener: it reports the audio session id now in use. Anything
     * tied to the old session has to be rebound to the new id.
     */
    override fun onAudioSessionIdChanged(sessionId: Int)

    /**
     * shouldTrack is a nullable Boolean, so the handler sees three cases: true, false and null. It
     * must choose whether null behaves like false.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, shouldTrack: Boolean?)

    /**
     * Returns a Boolean and takes no video argument, so the answer cannot depend on which video
     * ended unless the implementation tracks that itself.
     */
    override fun videoPlaybackEnded(): Boolean

    override fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?)

    /**
     * Follows ExoPlayer's Player.Listener: the reason is TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED
     * or TIMELINE_CHANGE_REASON_SOURCE_UPDATE.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int)


    override fun onTextSnippetType3Click(snippetData: TextSnippetType3Data?)

    override fun onTextSnippetType3RightIconClick(
        clickAction: ActionItemData?,
        clickListener: ApiCallActionListener?
    )

    /**
     * Stores a played flag reported by the interactive snippet. Whatever the implementation keeps
     * here is what it later reads when deciding whether to replay the animation.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean)

    override fun onV2ImageTextSnippet55Clicked(snippetData: ZV2ImageTextSnippetDataType55?)

    override fun onTicketSnippetType3Click(snippetData: TicketSnippetType3Data?)

    override fun onV2ImageTextSnippetType30Clicked(snippetData: ZV2ImageTextSnippetDataType30?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?)

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    /**
     * The switch's View is non-null while the snippet data may be null, so the current checked
     * state can be read from the view even without data.
     */
    override fun onSwitchClicked(view: View, snippetData: ActionSnippetType4Data?)

    override fun onHeaderType3Clicked(snippetData: SnippetHeaderType3Data?)

    override fun onHeaderType4Clicked(snippetData: SnippetHeaderType4DataV2)

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)

    /**
     * Like the switch callback, it receives the tapped View non-null alongside optional renderer
     * data.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?)

    override fun onTextSnippetType2Clicked(clickAction: ActionItemData?)

    override fun onTextSnippetType5Clicked(clickAction: ActionItemData?)

    /**
     * The rating arrives as an Int next to nullable snippet data. The value is the only required
     * input.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)

    /**
     * Follows ExoPlayer's Player.Listener: the player volume is a Float from 0 (silent) to 1
     * (unity gain).
     */
    override fun onVolumeChanged(volume: Float)

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    )

    /**
     * The offer snippet is non-null but the action may be null, so the handler always knows which
     * offer was tapped but may have no action to run.
     */
    override fun onCrystalOfferSnippetButtonTapped(offerSnippetData: CrystalOfferSnippetData, data: ActionItemData?)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onV3ImageTextSnippetType16ButtonClick(actionData: V3ImageTextSnippetDataType16?)

    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34?)

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?)

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ZV2ImageTextSnippetType70Data?)

    /**
     * The Boolean returned for a type 70 increment is the implementation's answer to whether it
     * accepted the increase. The decrement callback at 548 returns nothing.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(snippetData: ZV2ImageTextSnippetType70Data?): Boolean

    override fun onV2ImageTextSnippetType70ItemViewed(snippetData: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(snippetData: ZV2ImageTextSnippetType70Data?)

    /**
     * Follows ExoPlayer's Player.Listener: VideoSize gives width, height and
     * pixelWidthHeightRatio. For example, 1920 by 1080 at ratio 1.0 yields a 16:9 display aspect.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize)

    override fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?)

    /**
     * The play and pause trackers take the same five values. A handler can log both from one
     * shared routine that flips only the event name.
     */
    override fun trackPlay(data: BaseVideoData, position: Long, durationPlayed: Long, isManual: Boolean, isMuted: Boolean)

    override fun trackPause(data: BaseVideoData, position: Long, durationPlayed: Long, isManual: Boolean, isMuted: Boolean)

    override fun trackError(data: BaseVideoData)

    /**
     * Unlike the other trackers, this requires a non-null errorTrace String along with the
     * position.
     */
    override fun trackVideoLag(data: BaseVideoData, position: Long, errorTrace: String)

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?)

    /**
     * Reports the mute state after the toggle together with the current position, so the log
     * records where in the video the sound changed.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long)

    /**
     * The list may be null and the index is a Long, so the handler must convert it with toInt()
     * and check it against the list size before indexing. An index of 2 in a two-element list is
     * out of range.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, clickedIndex: Long)

    override fun onImageTextSnippetDataType34BottomContainerClicked(snippetData: V2ImageTextSnippetDataType34BottomContainer?)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)

    override fun onV2Type13ItemClicked(item: V2ImageTextSnippetDataType13?)

    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?)

    override fun onV2ImageTextSnippetType78StepperIncrease(snippetData: V2ImageTextSnippetDataType78?)

    override fun onV2ImageTextSnippetType78StepperDecrease(snippetData: V2ImageTextSnippetDataType78?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?)

    override fun onTicketSnippetType5Clicked(data: ActionItemData?)

    override fun onImageTextSnippetDataType32Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onSingleImageClicked(actionData: ActionItemData?)

    override fun onMultiImageClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionData: ActionItemData?)

    /**
     * Passes a PostOrderReviewActionData instead of a plain ActionItemData, together with the
     * snippet and an Int position for the star bar that was tapped.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(action: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, position: Int)

    /**
     * Receives the value the radio button would switch to, so a handler returning false for a
     * given value can express a veto on that change.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1HeadRadioButtonClick()

    /**
     * The selected button is identified by a nullable String. Null has to be handled as "no
     * selection known".
     */
    override fun interactiveSnippetType1UpdateButtonState(selectedButton: String?)

    /**
     * isAfterAnimation tells the handler whether the click is being reported after the snippet's
     * animation, so the two cases can be handled differently. The data is non-null here.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, selectedButton: String?, isAfterAnimation: Boolean)

    /**
     * payload is a plain Boolean carrying the fallback state the snippet reports.
     */
    override fun interactiveSnippetType1UpdateFallback(payload: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(payload: Boolean)

    override fun onHeaderType5ShareButtonClicked(snippetData: HeaderSnippetDataType5?)

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)

    override fun onImageTextType43Click(data: ActionItemData?)

    /**
     * This is a second onPlaybackStateChanged, distinct from the one-argument ExoPlayer callback
     * below. Overload resolution separates the two by their argument lists, and this one requires
     * the image, player view and media source to be non-null.
     */
    override fun onPlaybackStateChanged(mediaSourceId: ImageView, playerView: PlayerView, videoSnippetDataType7: VideoSnippetDataType7?, exoPlayer: ExoPlayer?, mediaSource: MediaSource, playbackState: Int)

    /**
     * Follows ExoPlayer's Player.Listener, where this form is deprecated in favour of
     * onIsLoadingChanged above. A handler that does the same work in both may do it twice for one
     * change.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData?)

    override fun onButtonClicked(actionData: ActionItemData?)

    override fun onSubItemButtonClicked(actionData: ActionItemData?)

    override fun toggleCarouselAutoScroll(actionData: ActionItemData?)

    /**
     * datum is typed as the general UniversalRvData, so the handler has to check its concrete type
     * before reading fields specific to a snippet.
     */
    override fun onCarouselGalleryItemActionButtonClicked(act: ActionItemData?, datum: UniversalRvData?)

    /**
     * Receives both the close action and the carousel's current item, so the handler knows which
     * item was showing when it was closed.
     */
    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, currentItem: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemClicked(carouselGalleryItem: CarouselGalleryItem?)

    override fun onCarouselGalleryViewed(currentItem: ZCarouselGalleryRvData?)

    override fun onImageTextType10BottomButtonClick(snippetData: ImageTextSnippetDataType10?)

    override fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14?)

    /**
     * This impression callback for V2 type 14 sits beside the click callbacks for the same data
     * type, so tracking and navigation can be kept apart.
     */
    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    /**
     * An impression callback taking the same nullable type 18 data as the click and overlay-image
     * callbacks above it.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    /**
     * isIncrement tells one click handler whether the count went up or down. The separate
     * Decremented and IncrementFailed callbacks that follow report outcomes for the same V3 type
     * 21 data.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, isIncrement: Boolean)

    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)

    /**
     * Reports that an increment did not happen, which keeps it separate from
     * onV3ImageTextSnippetType21Clicked with isIncrement set to true.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)

    /**
     * count is an Int passed as reported, so the implementation decides what to do once a
     * particular number of shimmer runs is reached.
     */
    override fun onButtonShimmerAnimationPlayed(count: Int)

    override fun onCheckboxStateChanged(actionData: ActionItemData?)

    /**
     * ButtonData is non-null here, so the error button's data can always be read.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData)

    override fun onRetryClicked()

    override fun onInfoRailType5ButtonClicked(infoRailType5Data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(infoRailType5Data: InfoRailType5Data?)

    /**
     * Takes the right button's action together with an optional tracking interaction. Both may be
     * null.
     */
    override fun onInfoRailType3Clicked(rightButtonActionData: ActionItemData?, atomicTrackingInteraction: AtomicTrackingInteraction?)

    override fun onInfoRailType4Clicked(clickAction: ActionItemData?)

    override fun onInfoRailType5AnimationFinished(infoRailType5Data: InfoRailType5Data?)

    override fun onTimerFinish(clickAction: ActionItemData?)

    /**
     * Passes two button labels, an id and an action, all nullable. A handler can tell which button
     * was meant only from these values.
     */
    override fun onActionButtonClicked(button1Text: String?, button2Text: String?, id: String?, data: ActionItemData?)

    /**
     * The three onPromoClicked overloads differ only by promo data version, and all take non-null
     * arguments. The compile-time type of the argument decides which one runs, and null cannot be
     * passed to any of them.
     */
    override fun onPromoClicked(data: MenuPromoV2Data)

    override fun onPromoClicked(data: MenuPromoV3Data)

    override fun onPromoClicked(data: MenuPromoV4Data)

    /**
     * The onPromoViewed overloads mirror onPromoClicked: one per promo version, each non-null,
     * chosen at compile time.
     */
    override fun onPromoViewed(data: MenuPromoV2Data)

    override fun onPromoViewed(data: MenuPromoV3Data)

    override fun onPromoViewed(data: MenuPromoV4Data)

    /**
     * Passes the promo together with the list item it sits in, as the general UniversalRvData.
     * Both are nullable.
     */
    override fun onKnowMoreClicked(promoDataInterface: PromoDataInterface?, universalRvData: UniversalRvData?)

    override fun onPromoCodeTapped(promoDataInterface: PromoDataInterface?)

    /**
     * Carries two separate actions, one for the card and one for its left image, so the handler
     * has to run the one that matches where the user tapped.
     */
    override fun onRestaurantClick(zResCardData: ZResCardBaseData?, clickAction: ActionItemData?, leftImageClickAction: ActionItemData?)

    /**
     * The parameter named id has the type TextData, not an identifier type, and it may be null.
     */
    override fun onSuffixButtonClicked(id: TextData?)

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    /**
     * The View is non-null, so the handler can always anchor to the icon. plusTag and the icon
     * data may be null.
     */
    override fun onTopRightCircularIconClicked(plusTag: String?, v: View, data: IconData?)

    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?)

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?)

    override fun onFooterType3Clicked(clickAction: ActionItemData?)

    /**
     * HorizontalListData is non-null but the view may be null. Impression logic that measures
     * visibility must check for a missing view.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)

    /**
     * Besides the action and timeline data, the handler receives the checked state and a nullable
     * snippet type String, which it can use to tell apart which snippet sent the event.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        snippetData: TimelineDataType1?,
        isChecked: Boolean,
        snippetType: String?
    )

    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData)

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?)

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?)

    /**
     * value is a nullable String taken from the toggle, so the handler must handle both null and
     * unrecognised values.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, value: String?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    /**
     * Reports that the form's edit text has gained focus. onFocusChange and
     * onFormFieldType2FocusClear cover focus for other inputs.
     */
    override fun onFormSnippetEditTextHasFocus(snippetData: ZFormSnippetDataType1?)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type71ButtonClick(buttonData: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?)

    override fun onEditButtonClick(clickAction: ActionItemData?)

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)

    /**
     * The audio pill passes LocationAudioData, while the cancel callback below passes only an
     * action, so the audio data is not available when cancelling.
     */
    override fun onAudioPillClick(data: LocationAudioData?)

    override fun onAudioPillCancelled(clickAction: ActionItemData?)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    /**
     * Follows ExoPlayer's Player.Listener, where this is deprecated. A finished seek is also
     * reported through onPositionDiscontinuity with a seek reason.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed()

    /**
     * Takes two positions: one within the switch and one for the snippet in its list. The data is
     * non-null, so a handler can place the selection exactly.
     */
    override fun onPositionSelected(position: Int, snippetPosition: Int, data: ZTvSwitchDataWithEndText)

    override fun onDetailPageAnimationCompleted()

    override fun onSnippetType37Clicked(bottomButton: ActionItemData, data: ImageTextSnippetDataType37?)

    override fun onSnippetType37RightButtonClicked(rightButton: ActionItemData?, data: ImageTextSnippetDataType37?)

    /**
     * The name begins with a capital O, unlike the other callbacks, and callers must spell it that
     * way. The data is non-null.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?)

    /**
     * The parameter named v2ImageTextSnippetDataType39 has the type ImageTextSnippetDataType39. It
     * is nullable here but non-null in onType39InfoClicked below.
     */
    override fun onType39ItemClicked(v2ImageTextSnippetDataType39: ImageTextSnippetDataType39?)

    override fun onType39InfoClicked(v2ImageTextSnippetDataType39: ImageTextSnippetDataType39)

    override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?)

    override fun onZV2ImageTextSnippetType22Clicked(version2Data: ZV2ImageTextSnippetDataType22?)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    /**
     * Spelled showToolTip, and distinct from showTooltip near the end of this interface, which
     * takes TooltipActionData and a position. ToolTip is non-null here.
     */
    override fun showToolTip(title: String?, v: View?, toolTip: ToolTip)

    /**
     * expectedSize is a nullable Double, so the handler must decide what to log when no size is
     * given.
     */
    override fun trackAudioSaved(filters: TrackingData?, expectedSize: Double?)

    override fun trackAudioDeleted(filters: TrackingData?)

    override fun handleClickAction(action: ActionItemData)

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)

    /**
     * One of three onMaxQuantityAdded overloads, all taking nullable data. A call with a bare null
     * literal is ambiguous and will not compile without a cast to one of the types.
     */
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)

    /**
     * This onSnippetClicked overload takes a non-null ImageTextSnippetDataType12, so it is never
     * the target of a null argument.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    /**
     * Follows ExoPlayer's Player.Listener: the device volume is an Int between DeviceInfo's
     * minVolume and maxVolume, reported with a separate muted flag.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)

    /**
     * Follows ExoPlayer's Player.Listener: the value is in milliseconds, and seekToPrevious within
     * that span goes back to the previous item instead of to the start.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)

    /**
     * Follows ExoPlayer's Player.Listener: the increment is in milliseconds. A value of 15000
     * makes seekForward jump 15 seconds.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)

    override fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?)

    /**
     * One of three onItemClicked overloads. Only this one accepts null, so onItemClicked(null)
     * resolves here, while RailItemsData and ZMultiScrollViewRvDataItem arguments must be
     * non-null.
     */
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)

    /**
     * The two onMuteButtonClicked overloads differ by video card type, and both require non-null
     * data plus the new audio state.
     */
    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData3, isAudioOn: Boolean)

    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData11, isAudioOn: Boolean)

    /**
     * Like the V3 type 21 pair, isIncrement tells the direction. Decrement and failed increment
     * are also reported through their own methods below.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(snippetData: V2ImageTextSnippetDataType23?, isIncrement: Boolean)

    override fun onV2ImageTextSnippetType23Clicked(snippetData: V2ImageTextSnippetDataType23?, isIncrement: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)

    override fun v2ImageTextSnippetType58Click(snippetData: V2ImageTextSnippetDataType58?)

    /**
     * The type 68 data is non-null, unlike most click callbacks in this group.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(snippetData: V2ImageTextSnippetType79Data?)

    /**
     * An empty list means no cues should be shown.
     */
    override fun onCues(cues: List<Cue>)

    /**
     * Follows ExoPlayer's Player.Listener: playbackState is STATE_IDLE 1, STATE_BUFFERING 2,
     * STATE_READY 3 or STATE_ENDED 4. Reaching 4 means the media finished.
     */
    override fun onPlaybackStateChanged(playbackState: Int)

    /**
     * tipAmountType is a nullable String that comes with the chosen tip pill. The handler may need
     * it to tell fixed tips from other kinds.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipAmountType: String?)

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

    /**
     * canShow carries whether the keyboard should be shown or hidden, and the implementation
     * applies that to its own input.
     */
    override fun onTipsSnippetType1ToggleKeyboard(canShow: Boolean)

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?)

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?)

    /**
     * Same scheme as the other stepper snippets: one click callback with an isIncrement flag, and
     * separate callbacks for increment, decrement and failed increment.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isIncrement: Boolean
    )

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    /**
     * The type 38 overload of onMenuItemDescriptionExpanded. Because its parameter is nullable and
     * the type 36 one is not, a null argument lands here.
     */
    override fun onMenuItemDescriptionExpanded(
        data: ImageTextSnippetDataType38?
    )

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?)

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?)

    /**
     * isChecked is a nullable Boolean, so a handler sees true, false and null. It must choose how
     * null is treated.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?)

    override fun onRatingInfoClicked(clickAction: ActionItemData?)

    /**
     * Follows ExoPlayer's Player.Listener: use availableCommands.contains with a Player.COMMAND
     * constant to enable or disable controls that depend on it.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    override fun onTopRightButtonClicked(buttonData: ButtonData?)

    /**
     * Follows ExoPlayer's Player.Listener: this covers the current item's merged metadata. The
     * whole playlist's metadata comes through onPlaylistMetadataChanged.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    /**
     * Passes an ApiCallActionListener with the button, both nullable. Reporting an API result
     * therefore needs a check that the listener exists.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    )

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    /**
     * Follows ExoPlayer's Player.Listener: mediaItem may be null when the playlist becomes empty.
     * The reason is a MEDIA_ITEM_TRANSITION_REASON constant.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    /**
     * Follows ExoPlayer's Player.Listener: width and height are in pixels, and 0 means video is
     * not being rendered onto a surface.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int)

    override fun onSingleTagItemClicked(actionData: ActionItemData)

    /**
     * The parameter named clickAction has the type ApiCallActionListener, not ActionItemData, and
     * it may be null.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, clickAction: ApiCallActionListener?)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    /**
     * The view is held through a WeakReference, so get() can return null once the view has been
     * collected. The handler must read it once and check it before use.
     */
    override fun onType39ViewImpression(viewReference: WeakReference<View>, data: ImageTextSnippetDataType39?)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun checkCrystalOfferCollisions(offerData: CrystalOfferSnippetData?)

    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?)

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?)

    /**
     * isExpanded is a nullable Boolean, so an unknown state can arrive as null alongside the true
     * and false cases.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

    override fun onActionItem1Clicked(actionData: ActionItemData?)

    override fun onActionItem2Clicked(actionData: ActionItemData?)

    /**
     * Both arguments are non-null. The Boolean value is passed alongside the action, so one
     * handler receives both the action and the state to apply.
     */
    override fun onActionItemClicked(actionData: ActionItemData, value: Boolean)

    override fun onApplyPromoClicked(promoDataInterface: PromoDataInterface?)

    /**
     * The position and pager data arrive together for a click. onBillBoardType1PageSelected below
     * uses the same pair for a page change.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)

    /**
     * One of four onBottomButtonClicked overloads. A single-argument call with null resolves to
     * the V2ImageTextSnippetDataType10 overload, because the Crystal and SectionHeaderVR.Data
     * overloads take non-null types.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)

    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    /**
     * This overload requires a non-null ApiCallActionListener, while
     * onCheckboxInstructionPillClicked below accepts a null one.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, apiCallActionListener: ApiCallActionListener)

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)

    override fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?)

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        text: String?,
        apiCallActionListener: ApiCallActionListener?
    )

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    /**
     * Follows ExoPlayer's Player.Listener: DeviceInfo gives the playback type and the volume range
     * that onDeviceVolumeChanged values fall within.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    override fun onFocusChange(hasFocus: Boolean)

    /**
     * Passes the entered text as a nullable CharSequence together with an optional view. The
     * handler must convert the text with toString after checking it for null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)

    /**
     * clear is a Boolean flag with no field argument, so the implementation has to know which type
     * 2 form field it applies to.
     */
    override fun onFormFieldType2FocusClear(clear: Boolean)

    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionData: ActionItemData?)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)

    /**
     * The updated parameters arrive as a single nullable String, and any structure inside it is up
     * to the implementation to parse.
     */
    override fun onInstructionParamsUpdated(params: String?)

    override fun onItemClicked(data: RailItemsData)

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)

    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    override fun onMaxQuantityAdded(snippetData: ZV2ImageTextSnippetType70Data?)

    override fun onMaxQuantityAdded(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onMultilineButtonClicked(actionData: ActionItemData?, snippetData: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    /**
     * The rating Int comes with the order data and an action, both nullable, so the rating is the
     * only value that is always present.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)

    /**
     * Follows ExoPlayer's Player.Listener, where this is deprecated in favour of
     * onPlaybackStateChanged and onPlayWhenReadyChanged. Acting in both reacts twice to one
     * change.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    /**
     * Follows ExoPlayer's Player.Listener, where this deprecated form is replaced by the
     * three-argument onPositionDiscontinuity above, which also gives the old and new positions.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    /**
     * Takes no arguments, so the implementation must rely on its own state to know which provider
     * was cleared.
     */
    override fun onProviderCleared()

    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?)

    override fun onRiderTipAmountClicked(actionData: ActionItemData?, data: ZTipPillViewData?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onRightTextTapped(actionData: ActionItemData)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    /**
     * Follows ExoPlayer's Player.Listener: it reports whether silences in the audio are now being
     * skipped.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?)

    override fun onTabLayoutScrolled(position: Int)

    /**
     * The position is a nullable Int here, unlike most positions in this interface. A handler that
     * indexes by it has to check for null first.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?)

    /**
     * The unselected event has no position, only the tab snippet and its item, both nullable.
     */
    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?)

    override fun onTextSnippetType16Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(actionData: ActionItemData?)

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tipAmountType: String?)

    override fun onTipsSnippetType2ToggleKeyboard(canShow: Boolean)

    /**
     * The two toggle-vote callbacks differ in what they take: the left button passes a non-null
     * ActionItemData, and the right button passes the whole ToggleVoteSnippetData.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionData: ActionItemData)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    /**
     * Follows ExoPlayer's Player.Listener: Tracks lists the available track groups and shows which
     * are selected.
     */
    override fun onTracksChanged(tracks: Tracks)

    /**
     * The category is non-null while the empty-state data may be null, so a tab with no empty
     * state to show is valid.
     */
    override fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)

    /**
     * The item is typed Any?, so the handler must check its type with is or as? before using it.
     */
    override fun onType14ItemClicked(item: Any?)

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(actionData: ActionItemData?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    /**
     * Gives the page position for V2 type 67 together with nullable data. This is separate from
     * the type 67 click, which takes only an action.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType69StepperDecrease(snippetData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(snippetData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * The key String is non-null and the time is a Long, while the formatted value may be null. A
     * tick can therefore arrive with nothing to display.
     */
    override fun onV2ImageTextSnippetType79TimerTick(key: String, time: Long, value: String?)

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(snippetData: ZV3ImageTextSnippetDataType12?)

    /**
     * Like the type 70 increment, returns a Boolean answer for the V3 type 12 increase. Its
     * decrement counterpart at 1242 returns nothing.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(snippetData: ZV3ImageTextSnippetDataType12?): Boolean

    /**
     * The snippet data is non-null here and in onV3ImageTextSnippetType30StepperClicked, while the
     * Decremented and IncrementFailed callbacks for the same type accept null.
     */
    override fun onV3ImageTextSnippetType30Clicked(snippetData: V3ImageTextSnippetDataType30, isIncrement: Boolean)

    override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30StepperClicked(snippetData: V3ImageTextSnippetDataType30, isIncrement: Boolean)

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType35Clicked(snippetData: V3ImageTextSnippetDataType35?)

    /**
     * Identifies the finished video only by a nullable id and source String, not by its video data
     * object.
     */
    override fun onVideoCompleted(videoId: String?, source: String?)

    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, data: ZVideoShowcaseSnippetData?)

    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?)

    override fun onVideoThresholdReached(actionData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionData: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onZInputType3TimerEnd(actionData: ActionItemData?)

    /**
     * Requires non-null radio button data and an Int position for the checked option.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType74Clicked(view: View, snippetData: V2ImageTextSnippetDataType74?)

    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionData: ActionItemData?)

    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?)

    /**
     * Unlike onZPlanWidgetSnippetType2ButtonTapped, intentKey is nullable here, so the handler
     * must cope with a missing key.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, intentKey: String?, url: String?)

    /**
     * Both the selected type and id are nullable here, whereas the plan widget's item selection
     * above requires a non-null type.
     */
    override fun onZViewPagerSnippetType2ItemSelected(
        selectedType: String?,
        selectedId: String?
    )

    /**
     * Receives the instructions data, which may be null, and the implementation applies the expand
     * or collapse state from it.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    /**
     * TooltipActionData is non-null and comes with an Int position, unlike showToolTip, which
     * takes a title, a view and a ToolTip.
     */
    override fun showTooltip(data: TooltipActionData, position: Int)

    /**
     * Reports the icon data together with its selected state after the tap, so tracking can record
     * which way it was toggled.
     */
    override fun trackRightIconClick(iconData: IconData?, isSelected: Boolean)

    /**
     * The lowercase v2 name follows the other type 44, 53, 58 and 62 callbacks. Callers must match
     * this exact spelling and pass nullable type 56 data.
     */
    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?)
}
