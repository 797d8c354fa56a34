/*
 * Declares one callback contract that merges the listener interfaces of list snippets, promo
 * views, cart and timeline view holders, delivery-instruction views, transaction tabs and header
 * actions, so that one object can satisfy all of them. Control flows one way: a view reacts to a
 * tap, impression, stepper change, timer or player event and calls the matching member with the
 * data it rendered, usually nullable, and the implementer decides what follows. No member declared
 * here has a body, so an implementing class must write every one of them. Apart from one nullable
 * property, the interface holds no state and imposes no call order.
 */
package com.library.zomato.ordering.home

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
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV4View
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartMessageViewHolder
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2View
import com.library.zomato.ordering.offerwall.view.promoview3.PromoSnippetView
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.TransactionItemView
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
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
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipInteraction
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetNActions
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
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View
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
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabActions
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference

/**
 * Each bodyless override below redeclares a supertype member as abstract: if a supertype gave it a
 * default body, that body is no longer inherited, and a class implementing this interface must
 * supply its own. Redeclaring also resolves any signature for which two supertypes both provide a
 * body, which Kotlin otherwise rejects until the inheritor overrides it. Members of these
 * supertypes that are not redeclared below keep whatever default they already had.
 */
interface BaseSnippetInteractionProvider :
    UILibBaseSnippetInteractionProvider,
    SnippetClickHandler,
    CartMessageViewHolder.CartMessageClickListener,
    RiderTipInteraction,
    TimelineType2VH.Interaction,
    AddOnsCollapsibleViewHolder.AddOnsCollapsibleListener,
    ActionButtonViewModel.ActionButtonClickListener,
    PromoViewHolder2.PromoListener,
    DeliveryInstructionsV2View.InstructionsInteraction,
    MenuPromoV3View.PromoCommunicator,
    PromoSnippetType2View.Interaction,
    TransactionsTabActions.TransactionTabInteraction,
    MenuPromoV4View.PromoCommunicator,
    TransactionItemView.OnTransactionClickListener,
    PromoSnippetView.Interaction,
    HeaderSnippetNActions.HeaderSnippetNInteraction {
    /**
     * Most snippet callbacks here take the snippet's own data object as a nullable parameter, so
     * an implementer must expect a null payload and return early or fall back rather than
     * dereference it.
     */
    override fun onImageTextType10BottomButtonClick(snippetData: ImageTextSnippetDataType10?)
    override fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14?)
    /**
     * Type 18 reaches the implementer through three members, this click, the overlay-image click
     * and an impression further down, all taking the same nullable data, so the member name is the
     * only thing that tells which part of the snippet was touched or seen.
     */
    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?)
    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?)
    /**
     * The V2 type 37 callbacks pass only an ActionItemData, not the snippet data, so the
     * implementer sees no snippet fields beyond what that action carries; the unrelated non-V2
     * type 37 callbacks further down pass both.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)
    override fun onImageTextType22Click(snippetData: ImageTextSnippetDataType22?)
    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?)
    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?)
    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?)
    /**
     * This and the other members taking ExoPlayer types such as Metadata, PlaybackParameters,
     * VideoSize, Tracks and Timeline match ExoPlayer's player-listener signatures, so an
     * implementer of this interface has to answer player events as well as snippet taps.
     */
    override fun onMetadata(metadata: Metadata)
    /**
     * The V2 type 69 stepper reports increase and decrease through separate members;
     * onMaxQuantityAdded, onV2ImageTextSnippetType69ItemViewed and
     * handleV2ImageTextSnippetType69Interaction take the same nullable type, so four more entry
     * points carry this snippet's data.
     */
    override fun onV2ImageTextSnippetType69StepperIncrease(snippetData: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType69StepperDecrease(snippetData: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?)
    /**
     * The crystal type 1 callbacks take CrystalSnippetDataType1 as non-null, unlike most snippet
     * data here: Kotlin callers cannot pass null, and a Kotlin implementation rejects a null
     * arriving from Java at entry, so the body can read the data without a check.
     */
    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType1)
    override fun onErrorButtonClicked(buttonData: ButtonData)
    /**
     * Delivery-instruction callbacks share nullable DeliveryInstructionsV2Data and are split
     * across right-icon, checkbox, bottom-button, pill and expand-state members, so which member
     * fires is how the implementer tells the gestures apart.
     */
    override fun onRightIconClicked(instructionsData: DeliveryInstructionsV2Data?)
    override fun onCheckboxClick(instructionsData: DeliveryInstructionsV2Data?)
    /**
     * Returns a Boolean to its caller instead of Unit, so an implementer cannot leave the body
     * empty; it must produce a value every time it is asked.
     */
    override fun videoPlaybackEnded(): Boolean
    /**
     * Both arguments are non-null, so a full-screen request always arrives with the video's data
     * and a PlaybackInfo object.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)
    /**
     * The tracking members for lag, error, pause, play and sound toggle all take non-null
     * BaseVideoData, so none of them needs a null check on the video.
     */
    override fun trackVideoLag(videoData: BaseVideoData, position: Long, text: String)
    override fun trackError(videoData: BaseVideoData)
    /**
     * playedDuration and duration arrive as Long; an implementer deriving a played share must test
     * duration for zero first, since Long division by zero throws ArithmeticException, and must
     * convert before dividing, as 3000 / 12000 gives 0 in Long arithmetic while 3000.0 / 12000
     * gives 0.25.
     */
    override fun trackPause(videoData: BaseVideoData, playedDuration: Long, duration: Long, muted: Boolean, isAutoPlay: Boolean)
    override fun trackPlay(videoData: BaseVideoData, playedDuration: Long, duration: Long, muted: Boolean, isAutoPlay: Boolean)
    override fun trackSoundToggle(videoData: BaseVideoData, muted: Boolean, playedDuration: Long)
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?)
    override fun onCarouselTouch()
    /**
     * position is a bare Int with no bound in the signature and sourceName may be null, so an
     * implementer using position as an index should check it against the list size first.
     */
    override fun updateCurrentSwitcherPosition(position: Int, sourceName: String?)
    override fun onTabLayoutScrolled(position: Int)
    /**
     * The tapped view is non-null here, while the text renderer data may be null.
     */
    override fun onTextClicked(view: View, textData: ZTextViewItemRendererData?)
    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?)
    /**
     * When the ApiCallActionListener is null the implementer has nothing to report back to the
     * snippet and must handle any outcome on its own; both arguments may be null.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, actionApi: ApiCallActionListener?)

    override fun onV2ImageTextSnippetType63Clicked(snippetData: V2ImageTextSnippetType63Data?)
    /**
     * Action, carousel data and tracking interaction arrive together, each nullable, so the
     * implementer can act on the tag and log it in one place.
     */
    override fun onCarouselBottomRightTagClicked(actionsData: ActionItemData?, data: ZCarouselGalleryRvData?, interaction: AtomicTrackingInteraction?)

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?)
    override fun onHorizontalListActionClicked(recViewData: ZHorizontalListActionData?)
    /**
     * Type 70 answers an increment with a Boolean but a decrement with Unit, so only the increase
     * sends a value back to the view; V3 type 12 below follows the same shape, with its own
     * onMaxQuantityAdded overload.
     */
    override fun onV2ImageTextSnippetType70Clicked(snippetData: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(snippetData: ZV2ImageTextSnippetType70Data?): Boolean
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(snippetData: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType70ItemViewed(snippetData: ZV2ImageTextSnippetType70Data?)
    override fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType12ItemViewed(snippetData: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(snippetData: ZV3ImageTextSnippetDataType12?): Boolean
    override fun onV3ImageTextSnippetType12StepperDecrementClicked(snippetData: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(snippetData: ZV3ImageTextSnippetDataType12?)
    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(snippetData: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?)
    /**
     * TimerEnd takes no argument, so it cannot tell which type 79 snippet's timer finished; an
     * implementer with several such timers on screen must keep track of that itself.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()
    /**
     * The remaining time arrives twice, as a String and as a Long named for milliseconds;
     * arithmetic and comparisons should use the Long, and tagData may be null.
     */
    override fun onV2ImageTextSnippetType79TimerTick(timeRemaining: String, milliSecondsUntilFinished: Long, tagData: String?)

    /**
     * The type 79 stepper has increment, decrement and an increment-failure member, each taking
     * the same nullable data, so a failed increase reaches the implementer through its own call.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?)
    /**
     * One of only two members this interface introduces itself, the other being onPromoCodeTapped;
     * it is a read-only nullable property, so each implementer must provide a getter and readers
     * must handle null.
     */
    val locationSearchSource: LocationSearchSource?
    override fun onZV2ImageTextSnippetType74Clicked(view: View, snippetData: V2ImageTextSnippetDataType74?)
    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?)
    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)
    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?)
    /**
     * Among the older image-text callbacks only type 16 takes its data as non-null, so a Kotlin
     * call such as onImageTextType16Click(null) does not compile while its neighbours accept null.
     */
    override fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16)
    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?)
    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?)
    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?)
    /**
     * V2 type 16 reports only a stepper increment here; its tap goes through
     * handleV2ImageTextSnippetType16Tap further down, with the same nullable data.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?)
    override fun onV2ImageTextSnippetType38ItemClicked(snippetData: V2ImageTextSnippetDataType38?)
    /**
     * The three V2 type 32 callbacks take their data as non-null, unlike the unrelated non-V2 type
     * 32 callbacks further down, which take ImageTextSnippetDataType32 as nullable.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?)
    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?)
    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?)
    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?)
    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?)
    /**
     * The parameter is named model but carries nullable ImageTextSnippetDataType5 like its
     * neighbours.
     */
    override fun onImageTextType5Click(model: ImageTextSnippetDataType5?)
    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?)
    /**
     * V2 type 10 data reaches five members with unrelated names: this one,
     * onImageTextType7V10ActionClick, onV2ImageTextSnippetType10TopButtonClicked,
     * onV2ImageTextSnippetType10StepperIncrement and an onBottomButtonClicked overload; search by
     * parameter type rather than name to find them all.
     */
    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)
    /**
     * Type 72 has one member for a checkbox or snippet tap and a separate one for its bottom
     * button, both with the same nullable data, so the first cannot tell the checkbox from the
     * body.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?)
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)
    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?)
    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?)
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)
    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?)
    /**
     * V2 type 33 data is non-null here, while both type 34 members take nullable data, one for the
     * bottom container type and one for the whole snippet.
     */
    override fun onImageTextSnippetDataType33Clicked(snippetData: V2ImageTextSnippetDataType33)
    override fun onImageTextSnippetDataType34BottomContainerClicked(
        snippetData: V2ImageTextSnippetDataType34BottomContainer?
    )

    override fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34?)
    override fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?)
    /**
     * The two type 82 members take the same nullable type under different parameter names,
     * snippetData and data.
     */
    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextSnippetType60Clicked(snippetData: V2ImageTextSnippetType60Data?)
    /**
     * Receives a nullable ButtonData and a nullable ApiCallActionListener rather than the type 60
     * snippet data, so the button is all the implementer learns about the snippet.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        apiClickActionListener: ApiCallActionListener?
    )

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?)
    /**
     * Both type 65 members take the action and the snippet data, each nullable, so the implementer
     * may get an action without its snippet or the reverse.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        actionData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    )

    override fun onV2ImageTextSnippetType65Clicked(
        actionData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    )

    /**
     * position is an Int from the pager and the snippet data may be null; the click member below
     * passes only an ActionItemData.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        snippetData: V2ImageTextSnippetType67Data?
    )

    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?)
    /**
     * Starts with a lowercase type prefix and takes non-null data, unlike most V2 callbacks.
     */
    override fun v2ImageTextSnippetType68Clicked(snippetData: V2ImageTextSnippetType68Data)
    /**
     * Both Boolean queries here take no argument, so the answer cannot depend on which snippet
     * asked, only on state the implementer keeps itself.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean
    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?)
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)
    override fun isAddStepperActionAllowed(): Boolean
    override fun onMultiImageClicked(actionItemData: ActionItemData?)
    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?)
    override fun onImageTextType43Click(actionItemData: ActionItemData?)
    /**
     * The V3 type 32 stepper passes nullable snippet data, while its click member near the end
     * passes only an ActionItemData.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?)
    override fun onRatingInfoClicked(actionItemData: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)
    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)
    /**
     * A fourth entry point for V2 type 69 data, separate from the stepper and view callbacks, with
     * the same nullable type.
     */
    override fun handleV2ImageTextSnippetType69Interaction(snippetData: V2ImageTextSnippetDataType69?)
    /**
     * onMaxQuantityAdded is declared three times, for V2 type 69, V3 type 12 and V2 type 70, all
     * nullable; Kotlin picks the overload from the argument's static type, so a literal null is
     * ambiguous and will not compile, and a caller must pass a typed value, for example null as
     * ZV2ImageTextSnippetType70Data?.
     */
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)
    override fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?)
    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?)
    /**
     * The radio data is non-null and comes with its Int position.
     */
    override fun onZRadioButtonChecked(radioButtonData: ZRadioButtonData, position: Int)
    /**
     * Both the URL and the snippet id may be null, so a completion can arrive without identifying
     * which video ended.
     */
    override fun onVideoCompleted(videoUrl: String?, snippetId: String?)
    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?)
    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?)
    override fun onMaxQuantityAdded(snippetData: ZV3ImageTextSnippetDataType12?)
    override fun onMaxQuantityAdded(snippetData: ZV2ImageTextSnippetType70Data?)
    /**
     * The selection flag is a nullable Boolean, so the implementer must handle three cases: true,
     * false and null.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, carousalGalleryItemSelected: Boolean?)
    override fun onProgressSnippetType1AnimationFinished(snippetData: ProgressSnippetType1Data?)
    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
    override fun onHorizontalListActionViewed(listData: ZHorizontalListActionData?)
    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?)
    /**
     * This member and the 53, 56, 58, 62 and 68 variants start with a lowercase prefix instead of
     * on; Kotlin names are exact, so an override must match them as written.
     */
    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?)
    override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?)
    /**
     * In the type 55 callbacks the parameter named actionData holds ZV2ImageTextSnippetDataType55,
     * not an ActionItemData; V2 type 19 and V3 types 35 and 38 use the same naming, so go by the
     * declared type.
     */
    override fun onImageTextSnippet55BottomButtonClicked(actionData: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippet55RightButtonClicked(actionData: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextType41Click(snippetData: ImageTextSnippetDataType41?)
    /**
     * V2 type 14 data arrives through a click, a subtitle tail button, an impression and the
     * right-action click declared near the top, all nullable.
     */
    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?)
    /**
     * The second argument, named eventId, is a non-null View, and trackingEvent and iconData may
     * be null.
     */
    override fun onTopRightCircularIconClicked(trackingEvent: String?, eventId: View, iconData: IconData?)

    /**
     * From here ExoPlayer listener callbacks are mixed with snippet callbacks; each must still be
     * implemented even when an implementer has no player, typically with an empty body.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)
    /**
     * The Int reason is compared against ExoPlayer's Player.PLAYBACK_SUPPRESSION_REASON constants.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)
    /**
     * Kotlin warns when an override of a deprecated member is not itself marked deprecated; the
     * annotation keeps the deprecation visible on this interface, as it also does for
     * onLoadingChanged, onPlayerStateChanged and the one-argument onPositionDiscontinuity.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed()
    /**
     * This Float is the player volume, on ExoPlayer's 0 to 1 scale, and is distinct from the Int
     * device volume passed to onDeviceVolumeChanged.
     */
    override fun onVolumeChanged(volume: Float)
    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionData: ActionItemData?,
        snippetData: V3ImageTextSnippetType6Data?
    )

    override fun onV3ImageTextSnippetType22Click(snippetData: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)
    /**
     * isAdd tells an increase from a decrease in one member, while decrement and increment failure
     * have members of their own, so a decrease can arrive twice, as isAdd false here and through
     * onV3ImageTextSnippetType21Decremented.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, isAdd: Boolean)
    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)
    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)
    override fun onV3ImageTextSnippetType22RightIconClick(actionData: ActionItemData?)
    override fun onV3ImageTextSnippetType24Click(snippetData: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24LeftButtonClick(snippetData: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24RightButtonClick(snippetData: V3ImageTextSnippetDataType24?)
    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)
    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)
    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)
    override fun onV3ImageTextSnippetType29IconClicked(clickActionData: IconData?)
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?)
    override fun onV2ImageTextSnippetType17ItemClicked(snippetData: V2ImageTextSnippetDataType17?)
    /**
     * ratingValue is a bare Int with no range stated, so an implementer should check it before
     * using it as an index or a star count; the star-bar variant below passes a
     * PostOrderReviewActionData instead of an ActionItemData.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, snippetData: CrystalSnippetDataType1?, ratingValue: Int)

    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, snippetData: CrystalSnippetDataType1?, ratingValue: Int)

    override fun onSuffixButtonClicked(textData: TextData?)
    /**
     * All four arguments may be null, including snippetId and snippetType, so the implementer
     * cannot rely on them to tell snippets apart.
     */
    override fun onActionButtonClicked(status: String?, snippetId: String?, snippetType: String?, actionItemData: ActionItemData?)

    override fun onTextSnippetType13Clicked(snippetData: TextSnippetType13Data?)
    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?)
    /**
     * Takes no argument and returns Unit, so whatever release the implementer performs has to come
     * from state it holds itself.
     */
    override fun onProviderCleared()
    override fun onTextSnippetType10Clicked(snippetData: TextSnippetType10Data)
    override fun onZV2ImageTextSnippetType20Clicked(view: View, snippetData: V2ImageTextSnippetDataType20?)

    /**
     * The Clicked and ButtonClicked members for V2 type 23 share an identical parameter list;
     * isSnippetData and the member name are what separate the tap sources.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        stepperData: V2ImageTextSnippetDataType23?,
        isSnippetData: Boolean
    )

    override fun onV2ImageTextSnippetType23Decremented(stepperData: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23ButtonClicked(
        stepperData: V2ImageTextSnippetDataType23?,
        isSnippetData: Boolean
    )

    override fun onV2ImageTextSnippetType23IncrementFailed(stepperData: V2ImageTextSnippetDataType23?)
    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)
    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)
    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetDataType77?)
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, interaction: AtomicTrackingInteraction?)

    /**
     * V2 type 59 has four members, for the snippet and for a right button and two right icons, all
     * with the same nullable data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    /**
     * The tracking list may be null; groupId is a non-null Long.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, groupId: Long)
    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?)
    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?)
    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?)
    override fun onSnippetType48Clicked(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType48?)
    override fun onScratchCardSnippetType1ButtonClicked(
        snippetData: ScratchCardSnippetDataType1?
    )

    /**
     * The view is non-null and the switch data nullable.
     */
    override fun onSwitchClicked(view: View, switchData: ActionSnippetType4Data?)
    override fun updateButtonState(isEnabled: Boolean)
    override fun onVideoThresholdReached(thresholdAction: ActionItemData?)
    /**
     * The cue list is non-null but may be empty, so the implementer should handle an empty list as
     * well as a filled one.
     */
    override fun onCues(cues: List<Cue>)
    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?)
    /**
     * The second parameter is named s and is a nullable String.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, s: String?)
    override fun trackAudioDeleted(trackingData: TrackingData?)
    /**
     * timeInSeconds is a nullable Double, so a saved-audio event may arrive without a duration.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, timeInSeconds: Double?)
    /**
     * Player.Events collects the changes reported in one player update; test them with
     * events.contains and ExoPlayer's Player.EVENT constants, bearing in mind the individual
     * callbacks for the same changes are also declared here.
     */
    override fun onEvents(player: Player, events: Player.Events)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)
    /**
     * volume is an Int on the device's own scale, whose bounds come from DeviceInfo's minVolume
     * and maxVolume; with min 0 and max 15, a volume of 5 is (5 - 0) / (15 - 0), one third.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)
    override fun onCollapsibleItemClicked(collapsibleButtonData: ZCollapsibleButtonRendererData?)
    override fun fireDeeplink(deepLinkUrl: String?)
    override fun onPromoClicked(promo: MenuPromoV2Data)
    override fun onCheckboxStateChanged(trackingData: ActionItemData?)
    /**
     * Type 2 order history has a button, a top-right button, a rating change, a snippet tap and a
     * top-container tap, each with nullable snippet data and some with a nullable action.
     */
    override fun onOrderHistoryType2ButtonClicked(snippetData: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    override fun onOrderHistoryType2TopRightButtonClicked(snippetData: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    )

    override fun onOrderHistoryType2SnippetClicked(snippet: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2SnippetTopContainerClicked(snippet: OrderHistorySnippetType2Data?)
    override fun onTextSnippetType2Clicked(actionData: ActionItemData?)
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    override fun onFooterType3Clicked(actionData: ActionItemData?)
    /**
     * The second argument is a nullable View despite its name, so the implementer gets no position
     * index here.
     */
    override fun onHorizontalRailImpression(item: HorizontalListData, adapterPosition: View?)
    /**
     * The parameters named bool and text are a Boolean and a nullable String; the action and
     * timeline data may also be null.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        bool: Boolean,
        text: String?
    )

    override fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?)
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)
    /**
     * Type 39 is the only type here with an info click taking non-null data; its item click,
     * impression and right-button members take nullable data.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    /**
     * Type 36 reports increment, decrement and increment failure separately, and
     * onType36ItemClicked further down adds an isAdd flag, so one step may reach the implementer
     * through two members.
     */
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)
    /**
     * These non-V2 type 37 callbacks pass the action and the data; onSnippetType37Clicked below
     * requires a non-null ActionItemData while this one accepts null.
     */
    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37?
    )

    override fun onSnippetType32BottomRightButtonClicked(
        data: ImageTextSnippetDataType32?
    )

    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextSnippetType11Click(snippetData: ImageTextSnippetDataType11?)
    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?)
    override fun onType29ButtonClicked(actionItemData: ActionItemData?)
    override fun onType29ItemClicked(snippetData: ImageTextSnippetDataType29?)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33Impression(
        data: ImageTextSnippetDataType33
    )

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
    /**
     * The view comes inside a WeakReference, so holding it does not keep the view alive; get() may
     * return null once the view has been collected, and the implementer must check for that before
     * use.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, snippetData: ImageTextSnippetDataType39?)
    override fun onType27ItemClicked(snippetData: ImageTextSnippetDataType27?)
    override fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28?)
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)
    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)
    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?)
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?)
    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    /**
     * The two toggle-vote members are asymmetric: the left gives only a non-null ActionItemData,
     * while the right gives non-null snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionData: ActionItemData)
    override fun onToggleVoteSnippetRightButtonClicked(snippetData: ToggleVoteSnippetData)
    override fun onVideoSizeChanged(videoSize: VideoSize)
    override fun onSingleImageClicked(actionItemData: ActionItemData?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    override fun onDetailPageAnimationCompleted()
    /**
     * V3 type 30 has Clicked and StepperClicked with the same non-null data and isAdd flag, plus
     * failure and decrement members with nullable data.
     */
    override fun onV3ImageTextSnippetType30Clicked(snippetData: V3ImageTextSnippetDataType30, isAdd: Boolean)
    override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30StepperClicked(snippetData: V3ImageTextSnippetDataType30, isAdd: Boolean)

    override fun onV3ImageTextSnippetType35Clicked(actionData: V3ImageTextSnippetDataType35?)
    override fun onSnippetType37Clicked(actionItemData: ActionItemData, data: ImageTextSnippetDataType37?)
    /**
     * The result goes back through the callback rather than a return value, so the implementer can
     * answer after asynchronous work; if it never invokes the callback, the caller receives no
     * answer.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleData: ToggleButtonData?, callback: (Boolean) -> Unit)
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)
    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?)
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?)
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, key: String?)
    /**
     * itemPos is an Int and the pager data may be null, in both the click and the page-selected
     * member.
     */
    override fun onBillBoardType1Clicked(itemPos: Int, zViewPagerV2Data: ZViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(itemPos: Int, zViewPagerV2Data: ZViewPagerV2Data?)

    /**
     * onItemClicked is overloaded for V3 type 2 data, RailItemsData and
     * ZMultiScrollViewRvDataItem; only the first is nullable, so onItemClicked(null) resolves to
     * it.
     */
    override fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?)
    override fun handleV2ImageTextSnippetType16Tap(snippetData: ZV2ImageTextSnippetDataType16?)
    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)
    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?)
    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)
    /**
     * The type 47 members split into top container, bottom button and a res-card member that takes
     * V2 type 2 data, not type 47.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?)

    override fun onTicketSnippetType3Click(snippetData: TicketSnippetType3Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?)
    override fun onV2ImageTextSnippet55Clicked(actionData: ZV2ImageTextSnippetDataType55?)
    override fun onV3ImageTextSnippetType38Clicked(actionData: V3ImageTextSnippetDataType38?)
    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetDataType3?)
    override fun onV2ImageTextSnippetType78StepperIncrease(snippetData: V2ImageTextSnippetDataType78?)
    override fun onV2ImageTextSnippetType78StepperDecrease(snippetData: V2ImageTextSnippetDataType78?)
    override fun onTextSnippetType9RatingChanged(snipData: ZTextSnippetType9Data?, ratingVal: Int)
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        apiClickActionListener: ApiCallActionListener?
    )

    override fun onV2ImageTextSnippetType76Clicked(snippetData: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType76ButtonClicked(snippetData: V2ImageTextSnippetType76Data?)
    /**
     * Takes the same nullable ImageTextSnippetDataType24 as one onSnippetClicked overload, so
     * dismissal and click are told apart only by member name.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onTagLayoutType3ActionClicked(actionData: TagLayoutItemDataType3?)
    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)
    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)
    /**
     * Order history type 1 distinguishes a click, a long press on the title container, a status
     * click and a right button, the last taking only an action.
     */
    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?)
    override fun onV2ImageTextSnippetType30Clicked(snippetData: ZV2ImageTextSnippetDataType30?)
    /**
     * onSnippetClicked has three overloads: type 12 non-null, and type 15 and type 24 both
     * nullable, so onSnippetClicked(null) is ambiguous between the latter two and does not compile
     * without a cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    override fun onZTicketSnippetType1Clicked(snippetData: TicketSnippetType1Data?)
    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?)
    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)
    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)
    /**
     * Unlike the three text-button type 6 members above, whose action may be null, this text type
     * 6 button requires a non-null ActionItemData.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)
    override fun onTextSnippetType15Clicked(snippetData: TextSnippetType15Data?)

    override fun onZV2ImageTextSnippetType40Clicked(view: View, snippetData: V2ImageTextSnippetDataType40?)

    /**
     * actionType and buttonId may be null here, while the plan widget type 2 variant further down
     * requires actionType.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, actionType: String?, buttonId: String?)

    override fun onZViewPagerSnippetType2ItemSelected(position: String?, id: String?)
    /**
     * The tips members pass the chosen pill as nullable data with an optional id; keyboard toggles
     * pass a plain expanded flag, and reset and custom-tip members pass a button or an action
     * instead.
     */
    override fun onTipsSnippetType2TipClicked(tipData: ZTipPillViewData?, id: String?)
    override fun onTipsSnippetType2ApplyClicked(tipData: ZTipPillViewData?)
    override fun onTipsSnippetType2ToggleKeyboard(isExpanded: Boolean)
    override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, id: String?)
    override fun onTipsSnippetType1ToggleKeyboard(isExpanded: Boolean)
    override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, itemData: ActionItemData?)
    override fun onTipsSnippetType1ResetClick(button: ButtonData?)
    override fun onTipsSnippetType1ApplyClicked(tipData: ZTipPillViewData?)
    override fun onTipsSnippetType1CustomTipClick(itemData: ActionItemData?)
    override fun onZV2ImageTextSnippetType19Clicked(actionData: V2ImageTextSnippetDataType19?)
    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onTopRightButtonClicked(buttonData: ButtonData?)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?)

    /**
     * onMuteButtonClicked has two overloads, for ZV2ResCardVideoData11 and ZV2ResCardVideoData3,
     * both non-null, chosen by the argument's static type.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean)
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)

    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13)
    /**
     * A plain Boolean with no snippet context; the interface offers no getter, so the implementer
     * is the only holder of this flag.
     */
    override fun blockRefresh(block: Boolean)
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean)
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)
    /**
     * Both the action and the tracking data may be null, so tracking can be reported without an
     * action and the reverse.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)
    /**
     * Three click handlers differ in nullability: handleButtonClickInteraction accepts a null
     * action, handleClickAction requires one, and handleClickActionEvent below adds nullable
     * handler data, listener, callback and view.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData?)
    override fun handleClickAction(actionItemData: ActionItemData)
    /**
     * All five arguments may be null, so the implementer must handle a missing action as well as a
     * missing view or listener.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiCallActionListener: ApiCallActionListener?,
        clickActionEventHandler: ActionItemsCallback?,
        view: View?
    )

    override fun handleFormField(formFieldData: FormFieldData)
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetDataType27?
    )

    /**
     * The interactive type 1 members report the snippet's state one value at a time, such as the
     * played flag, button state, fallback and pause; the interface declares no getter for any of
     * them, so none can be read back through this type.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)
    override fun interactiveSnippetType1ButtonClick(snippetData: InteractiveSnippetDataType1, buttonId: String?, isSelected: Boolean)

    override fun interactiveSnippetType1HeadRadioButtonClick()
    override fun interactiveSnippetType1TailRadioButtonClick()
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean)
    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?)
    override fun interactiveSnippetType1UpdateFallback(showFallback: Boolean)
    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)
    /**
     * Returns a Boolean that goes back to the radio snippet; the only input is the proposed
     * selection, so the answer must come from the implementer's own state.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)
    /**
     * isExpanded is a nullable Boolean, so true, false and null must all be handled.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)
    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)
    override fun onActionItem1Clicked(actionItemData: ActionItemData?)
    override fun onActionItem2Clicked(actionItemData: ActionItemData?)
    override fun onActionItemClicked(actionItemData: ActionItemData, isChecked: Boolean)
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
    /**
     * Add-on callbacks take an Int position with nullable data; the visibility member also takes a
     * nullable menu group.
     */
    override fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData?)
    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, position: Int, data: AddOnsCollapsibleData?)
    override fun onApplyPromoClicked(promoData: PromoDataInterface?)
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)
    override fun onAudioPillCancelled(actionItemData: ActionItemData?)
    override fun onAudioPillClick(audioData: LocationAudioData?)
    /**
     * The audio session id arrives as a bare Int from the player.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int)
    /**
     * Available player commands are tested with Player.Commands.contains and ExoPlayer's
     * Player.COMMAND constants.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)
    /**
     * onBottomButtonClicked has four overloads: crystal type 1 and SectionHeaderVR.Data are
     * non-null, V2 type 10 is nullable, and the instructions form takes three arguments, so
     * onBottomButtonClicked(null) resolves to the V2 type 10 overload.
     */
    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1)
    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(instructionsData: DeliveryInstructionsV2Data?, instructionId: String?, apiCallActionListener: ApiCallActionListener)

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    override fun onBottomRightButtonClicked(actionItemData: ActionItemData)
    /**
     * onButtonClicked is overloaded by arity: one nullable action, or an action plus nullable
     * timer data.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?)
    override fun onButtonClicked(actionItemData: ActionItemData?, timerData: TimerSnippetDataType2?)
    override fun onButtonShimmerAnimationPlayed(position: Int)
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, itemData: UniversalRvData?)
    /**
     * The ApiCallActionListener is nullable here, while the three-argument onBottomButtonClicked
     * for instructions requires it.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionsData: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        instructionId: String?,
        apiCallActionListener: ApiCallActionListener?
    )

    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    /**
     * The tap member requires crystal offer data, while the collision, toggle, expand and reset
     * members accept null.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionItemData: ActionItemData?)
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)
    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1)
    override fun onEditButtonClick(actionItemData: ActionItemData?)
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    override fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?)
    override fun onFocusChange(hasFocus: Boolean)
    /**
     * The text is a nullable CharSequence; calling toString() gives a String copy for storing, and
     * the view may be null.
     */
    override fun onFormActionButtonClicked(snippetData: ZFormSnippetDataType1?, text: CharSequence?, view: View?)
    override fun onFormFieldType2FocusClear(hasFocus: Boolean)
    override fun onFormFieldType2SnippetInteracted(formFieldData: FormFieldDataType2?, actionItemData: ActionItemData?)
    override fun onFormSnippetEditTextHasFocus(snippetData: ZFormSnippetDataType1?)
    override fun onGiftCardsTransactionClicked(transactionData: TransactionItemData?)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(snippetData: HeaderSnippetDataType6?)
    override fun onHeaderSnippetType7BottomContainerButtonClicked(snippetData: HeaderSnippetDataType7?)
    override fun onHeaderSnippetType9BottomContainerClicked(snippetData: HeaderSnippetDataType9?)
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
    override fun onHeaderType2Clicked(headerData: SnippetHeaderType2Data?)
    override fun onHeaderType2RightButtonClicked(headerData: SnippetHeaderType2Data?)
    override fun onHeaderType3Clicked(headerData: SnippetHeaderType3Data?)
    override fun onHeaderType4Clicked(headerData: SnippetHeaderType4DataV2)
    override fun onHeaderType5ShareButtonClicked(snippetData: HeaderSnippetDataType5?)
    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?)
    override fun onInfoRailType7BottomViewClick(restaurantData: V2RestaurantCardDataType4?)
    override fun onInstructionParamsUpdated(params: String?)
    /**
     * The player loading and playing flags are separate callbacks; the deprecated onLoadingChanged
     * above is also declared.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)
    override fun onIsPlayingChanged(isPlaying: Boolean)
    override fun onItemClicked(railItemsData: RailItemsData)
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)
    override fun onKnowMoreClicked(promoData: PromoDataInterface?, itemData: UniversalRvData?)
    /**
     * The media item may be null; the Int reason is compared against ExoPlayer's
     * Player.MEDIA_ITEM_TRANSITION_REASON constants.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36)
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)
    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, snippetData: MultilineTextSnippetDataType1?)
    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean)
    /**
     * The Int reason is compared against ExoPlayer's Player.PLAY_WHEN_READY_CHANGE_REASON
     * constants.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
    /**
     * The Int state is compared against ExoPlayer's Player.STATE constants; the overload below
     * shares the name, and the two are told apart only by parameter list.
     */
    override fun onPlaybackStateChanged(playbackState: Int)
    /**
     * Besides the state, this overload passes the image view, player view, snippet data, player
     * and source; the data and player may be null.
     */
    override fun onPlaybackStateChanged(imageView: ImageView, playerView: PlayerView, videoData: VideoSnippetDataType7?, player: ExoPlayer?, source: MediaSource, playbackState: Int)

    /**
     * onPlayerError takes a non-null PlaybackException, while onPlayerErrorChanged takes a
     * nullable one, so only the latter must handle null.
     */
    override fun onPlayerError(error: PlaybackException)
    override fun onPlayerErrorChanged(error: PlaybackException?)
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)
    /**
     * This three-argument form gives old and new positions; the deprecated one-argument form above
     * is also declared, so an implementer must provide both.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int)
    /**
     * Both indexes arrive together, so moving from the first to the third entry gives position 2
     * with previousPosition 0; the switch data is non-null.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, switchData: ZTvSwitchDataWithEndText)
    /**
     * onPromoClicked and onPromoViewed each take MenuPromoV2Data, V3Data or V4Data, all non-null,
     * with the overload chosen by the promo's static type.
     */
    override fun onPromoClicked(promo: MenuPromoV3Data)
    override fun onPromoClicked(promo: MenuPromoV4Data)
    /**
     * The only function here without override, so it is introduced by this interface and not
     * redeclared from a supertype.
     */
    fun onPromoCodeTapped(promoData: PromoDataInterface?)
    override fun onPromoViewed(promo: MenuPromoV2Data)
    override fun onPromoViewed(promo: MenuPromoV3Data)
    override fun onPromoViewed(promo: MenuPromoV4Data)
    /**
     * Radio snippet type 3 has a button click and a selection change, both nullable, plus the
     * allowance query above.
     */
    override fun onRadioButtonSnippet3ButtonClicked(radioButtonData: ZRadioButton3Data?)
    override fun onRadioButtonSnippet3SelectedChanged(radioButtonData: ZRadioButton3Data?)
    override fun onRenderedFirstFrame()
    override fun onRepeatModeChanged(repeatMode: Int)
    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)
    /**
     * The card data and both actions may be null, so a click can arrive with only a secondary
     * action.
     */
    override fun onRestaurantClick(
        resCardData: ZResCardBaseData?,
        clickAction: ActionItemData?,
        secondaryClickAction: ActionItemData?
    )

    override fun onRetryClicked()
    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, tipData: ZTipPillViewData?)
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onRightButtonClicked(snippetData: CrystalSnippetDataType1)
    override fun onRightTextTapped(actionItemData: ActionItemData)
    override fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?)
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    override fun onSingleTagItemClicked(actionItemData: ActionItemData)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)
    override fun onSubItemButtonClicked(actionItemData: ActionItemData?)
    /**
     * position is a nullable Int, so the implementer must handle a missing index.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, tabItem: BaseTabSnippetItem?, position: Int?)
    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, tabItem: BaseTabSnippetItem?)
    override fun onTagLayoutType1Clicked(tagData: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(tagData: ZTagLayoutItemDataType2?)
    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)
    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)
    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType15RightButtonClicked(snippetData: TextSnippetType15Data?)
    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType3Click(snippetData: TextSnippetType3Data?)
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?)
    override fun onTimelineChanged(timeline: Timeline, reason: Int)
    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)
    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData)
    override fun onTimerFinish(actionItemData: ActionItemData?)
    /**
     * isSelected is a nullable Boolean, so true, false and null must each be handled.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?)
    override fun onToggleInteracted(toggleData: ToggleButtonData?, toggleId: String?)
    override fun onTooltipSnippetType1Clicked(snippetData: TooltipSnippetType1Data?)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)
    override fun onTracksChanged(tracks: Tracks)
    override fun onTransactionTabSelected(categoryData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)
    /**
     * The item is typed Any?, so the implementer must check its type with is or as? before using
     * it.
     */
    override fun onType14ItemClicked(item: Any?)
    override fun onType36ItemClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType36?, isAdd: Boolean)
    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)
    override fun onV2ImageTextSnippetType69ItemViewed(snippetData: V2ImageTextSnippetDataType69?)
    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)
    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    )

    /**
     * Unlike the view-pager type 2 variant, actionType here is a non-null String, and the
     * item-selected member below takes its position as a non-null String, not an Int.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItemData: ActionItemData,
        actionType: String,
        buttonId: String?
    )

    override fun onZPlanWidgetSnippetType2ItemSelected(position: String, id: String?)
    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)
    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)
    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?)
    override fun onZTickerSnippetType2Click(snippetData: ZTickerSnippetType2Data?)
    override fun onZTicketSnippetType2BottomButtonClicked(snippetData: TicketSnippetType2Data?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)
    override fun resolveClickAction(promoData: PromoDataInterface?, actionItemData: ActionItemData?)
    override fun setExpandCollapseState(instructionsData: DeliveryInstructionsV2Data?)
    /**
     * showToolTip and showTooltip differ only in case; Kotlin names are case-sensitive, so these
     * are two members with separate signatures, each implemented on its own.
     */
    override fun showToolTip(text: String?, anchorView: View?, toolTip: ToolTip)
    override fun showTooltip(tooltipData: TooltipActionData, position: Int)
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)
    override fun trackRightIconClick(iconData: IconData?, isSelected: Boolean)
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    override fun v2ImageTextSnippetType58Click(snippetData: V2ImageTextSnippetDataType58?)

}
