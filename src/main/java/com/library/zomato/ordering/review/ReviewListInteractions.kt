/*
 * Declares one callback contract for a snippet list. It merges a base snippet interaction
 * provider, the listener interfaces of several feed view holders and a toggle interaction into a
 * single type. It then restates a long run of their members together with ExoPlayer
 * Player.Listener callbacks. Each restated member has no body, so it is abstract here, and the
 * concrete object returned by the companion factory must implement all of them. A caller gets one
 * object from create and can pass it wherever any of the narrower listener types is expected. The
 * interface holds no state of its own. Its only property is abstract, and the order of the player
 * callbacks is set by ExoPlayer.
 */
package com.library.zomato.ordering.review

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
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType13ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ResultCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalButtonsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalTagsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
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
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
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
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.android.snippets.ReviewTranslationCallbacks

import java.lang.ref.WeakReference

/**
 * Extending all of these types lets one implementation stand in for each of them. A view holder
 * typed against LikesViewHolder.LikesListener can receive the same object as one typed against
 * ToggleInteraction. If two supertypes declare the same member, the single declaration restated
 * below covers both. A supertype that supplies a body no longer lets implementers skip that
 * member, because the bodyless restatement makes it abstract again at this level.
 */
interface ReviewListInteractions : BaseSnippetInteractionProvider,
    ResultCardViewHolder.ResultCardListener,
    ImageCollageViewHolder.ImageCollageListener,
    HorizontalButtonsViewHolder.HorizontalButtonsListener,
    LikesViewHolder.LikesListener,
    FeedSnippetType11ViewHolder.FeedSnippetType11Callbacks,
    PersonCardViewHolder.PersonCardListener,
    TruncatedTextViewHolder.TruncatedTextListener,
    ToggleInteraction,
    FeedSnippetType12ViewHolder.FeedSnippetType12Callbacks,
    FeedSnippetType13ViewHolder.FeedSnippetType13Callbacks,
    HorizontalTagsViewHolder.HorizontalTagsListener {

    /**
     * Abstract and nullable, so each implementation supplies its own value and may return null.
     * Code that reads it has to handle the null case rather than assume a search source exists.
     */
    override val locationSearchSource: LocationSearchSource?
    override fun showMessage(resId: Int)

    /**
     * Not the same method as showToolTip further down, which differs in casing and takes text, an
     * anchor view and a ToolTip. This one takes TooltipActionData and an Int position, so overload
     * lookup will not catch a call made to the wrong name.
     */
    override fun showTooltip(data: TooltipActionData, position:Int)

    /**
     * Every parameter is nullable, so a caller may pass only the action and null for the click
     * context, the API listener, the action-items callback and the view. Implementations must cope
     * with any mix of these, including a call where all five are null.
     */
    override fun handleClickActionEvent(
        actionItem: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiCallActionListener: ApiCallActionListener?,
        listener: ActionItemsCallback?,
        viewAtPosition: View?
    )
    /**
     * Both the action and the tracking object may be null here. The tracking value is a
     * BaseTrackingData, while some later callbacks carry tracking as a String or as a list of
     * TrackingData.
     */
    override fun fireAction(actionItem: ActionItemData?, trackingInteraction: BaseTrackingData?)
    /**
     * Non-null action. Callers holding an ActionItemData? must check or unwrap it first, whereas
     * handleClickActionEvent and fireAction accept null directly.
     */
    override fun handleClickAction(actionItem: ActionItemData)
    /**
     * buttonState is a nullable string and isClicked a separate flag. The type does not tie the
     * two together, so an implementation may receive a state id with isClicked false, or a click
     * with a null state.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, buttonState: String?, isClicked: Boolean)

    override fun interactiveSnippetType1AnimationEnd(actionItem: ActionItemData?)
    /**
     * This and the Type1 callbacks after it each push one piece of snippet state out to the
     * implementation: a state id, a fallback flag, an animation-played flag and a pause flag. They
     * are separate calls, so no single call delivers a consistent snapshot, and the order they
     * arrive in is set by the caller.
     */
    override fun interactiveSnippetType1UpdateButtonState(stateId: String?)
    override fun interactiveSnippetType1HeadRadioButtonClick()
    override fun interactiveSnippetType1TailRadioButtonClick()
    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayedFlag: Boolean)
    override fun interactiveSnippetType1UpdatePauseState(pauseState: Boolean)
    /**
     * Returns a Boolean to the caller. Unlike the Unit callbacks around it, its answer flows back
     * into the view holder, so the implementation must decide synchronously within the call.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean
    /**
     * data is typed Any?, so the implementation must check its runtime type before using it. The
     * long-press variant on the next line requires a non-null action, while this click variant
     * accepts null.
     */
    override fun onFeedType11Clicked(actionItem: ActionItemData?, data: Any?)
    override fun onFeedType11LongPress(actionItem: ActionItemData, data: Any?)
    /**
     * Player.Listener signature. ExoPlayer calls it when playback fails, and the player then moves
     * to its idle state. The error is non-null here, unlike onPlayerErrorChanged, which also
     * reports null when an error is cleared.
     */
    override fun onPlayerError(error: PlaybackException)
    /**
     * The Deprecated marker mirrors the deprecation on the overridden Java listener method.
     * Without it, Kotlin warns about overriding a deprecated member. The method is still abstract
     * here, so implementations must provide it next to its replacement.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)
    /**
     * Replacement for the reason-only form above. The two PositionInfo values say where playback
     * was and where it jumped to, and reason is one of Player's DISCONTINUITY_REASON constants,
     * such as the seek reason.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int)
    /**
     * Deprecated predecessor of onIsLoadingChanged. Both carry the same flag, and both must be
     * implemented because both are restated without a body.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean)
    /**
     * isLoading says whether the player is loading media data. It is independent of whether
     * playback is running, which onIsPlayingChanged reports.
     */
    override fun onIsLoadingChanged(isLoading: Boolean)
    /**
     * Deprecated seek callback. ExoPlayer reports seeks through the PositionInfo form of
     * onPositionDiscontinuity, using the seek discontinuity reason, so seek handling belongs
     * there.
     */
    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed()
    override fun onFocusChange(isFocused: Boolean)
    override fun onMultiImageClicked(actionItem: ActionItemData?)
    override fun onSingleImageClicked(actionItem: ActionItemData?)
    override fun onSingleTagItemClicked(actionItem: ActionItemData)
    override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData)
    /**
     * The action is non-null, and animate is passed with it, so one callback covers both the
     * animated and the immediate case.
     */
    override fun onActionItemClicked(actionItem: ActionItemData, animate: Boolean)
    override fun onActionItem1Clicked(actionItem: ActionItemData?)
    override fun onActionItem2Clicked(actionItem: ActionItemData?)
    override fun onFormFieldType2SnippetInteracted(formFieldData: FormFieldDataType2?, actionItem: ActionItemData?)
    override fun onFormFieldType2FocusClear(visible: Boolean)
    /**
     * Any? payload. The implementation must check the runtime type before use and must accept
     * null.
     */
    override fun onType14ItemClicked(data: Any?)
    override fun onSnippetType37TimerEnd(actionItem: ActionItemData?)
    /**
     * The name starts with an upper-case O. Kotlin matches overrides by exact name, so
     * implementations must keep this spelling or the override fails to compile.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15TitleButtonClicked(actionItem: ActionItemData?)
    override fun onTextSnippetType16Clicked(actionItem: ActionItemData?)
    override fun onTextSnippetType17ItemClicked(actionItem: ActionItemData?)
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    /**
     * The four Type33 callbacks all take non-null data. The impression call is separate from the
     * three clicks, so seeing the snippet and tapping it reach the implementation as different
     * events.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    /**
     * A nullable ApiCallActionListener comes with the action, so the implementation receives it
     * directly and must tolerate null when the caller supplies none.
     */
    override fun onTextSnippetType3RightIconClick(actionItem: ActionItemData?, callback: ApiCallActionListener?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItem: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    /**
     * Increase and decrease for Type27 are separate calls that take the same nullable data.
     * Neither returns a value, so the view holder gets no answer from the implementation through
     * these calls.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?)
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    /**
     * Impression callbacks such as this one sit next to the click callbacks for the same snippet
     * type, which keeps viewing and tapping on separate paths.
     */
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34?)
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    override fun onType29ButtonClicked(actionItem: ActionItemData?)
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?)
    /**
     * clickEnabled travels with the call, so the implementation must read it rather than assume
     * every call is an enabled click. The action and the item may each be null.
     */
    override fun onType36ItemClicked(actionItem: ActionItemData?, item: ImageTextSnippetDataType36?, clickEnabled: Boolean)
    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?)
    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?)
    /**
     * Two overloads share this name: this one takes non-null Type36 data, and the next takes
     * nullable Type38 data. A call such as onMenuItemDescriptionExpanded(null) therefore resolves
     * to the Type38 overload, the only one that accepts null.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)
    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?)
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?)
    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?)
    override fun onType39InfoClicked(item: ImageTextSnippetDataType39)
    /**
     * The right-button call hands over both the item and an optional ApiCallActionListener. Both
     * are nullable, so either may be absent.
     */
    override fun onType39RightButtonClicked(ctaItemData: ImageTextSnippetDataType39?, callback: ApiCallActionListener?)
    /**
     * The view arrives wrapped in a WeakReference, so holding the reference does not keep the view
     * alive. get() can return null once the view has been collected, and implementations must
     * check it before use.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?)
    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?)
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    override fun onTagLayoutType2Clicked(actionItem: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?)
    override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?)
    /**
     * This callback, checkCrystalOfferCollisions and onExpandCollapseTriggered all take the same
     * nullable CrystalOfferSnippetData. None of them returns anything, so any position bookkeeping
     * they cause stays inside the implementation.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)
    override fun onHeaderType2Clicked(snippetData: SnippetHeaderType2Data?)
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    /**
     * First of four onBottomButtonClicked overloads, picked by parameter count and static type.
     * This one takes non-null SectionHeaderVR.Data. The others take delivery-instruction data with
     * a callback, non-null CrystalSnippetDataType1, and nullable V2ImageTextSnippetDataType10.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    override fun onHeaderType3Clicked(snippetData: SnippetHeaderType3Data?)
    override fun onHeaderType4Clicked(snippetData: SnippetHeaderType4DataV2)
    override fun onSnippetHeaderClicked(actionItem: ActionItemData?)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    /**
     * The promo and the container are both optional, so an implementation must work when either
     * one, or both, is missing.
     */
    override fun onKnowMoreClicked(promo: PromoDataInterface?, container: UniversalRvData?)
    override fun onApplyPromoClicked(promoData: PromoDataInterface?)
    override fun resolveClickAction(promo: PromoDataInterface?, actionItem: ActionItemData?)
    /**
     * The rail data is non-null, but the view may be null, so impression handling cannot rely on
     * having a view.
     */
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)
    override fun handleFormField(data: FormFieldData)
    /**
     * The only three-argument onBottomButtonClicked, so calls with three arguments resolve here.
     * Unlike most listener parameters in this interface, the ApiCallActionListener is non-null and
     * can be used without a check.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, instructions: String?, callback: ApiCallActionListener)
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)
    /**
     * trackingInteraction is a plain String? here, unlike the BaseTrackingData taken by
     * fireAction. The instruction data, the checkbox data and the callback may each be null.
     */
    override fun onCheckboxInstructionPillClicked(item: DeliveryInstructionsV2Data?, data: ImageTextCheckBox3Data?, trackingInteraction: String?, callback: ApiCallActionListener?)
    /**
     * onMaxQuantityAdded has three overloads, taking ZV3ImageTextSnippetDataType12?,
     * V2ImageTextSnippetDataType69? and ZV2ImageTextSnippetType70Data?. All three accept null, so
     * onMaxQuantityAdded(null) does not compile as ambiguous. A null argument needs a typed
     * variable or a cast.
     */
    override fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?)
    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?)
    override fun onErrorButtonClicked(data: ButtonData)
    /**
     * updateState arrives as a flag with the click, and trackingInteraction is a String? rather
     * than a tracking object. The action and the timeline data may both be null.
     */
    override fun onTimelineType1RightIconClicked(actionItem: ActionItemData?, data: TimelineDataType1?, updateState: Boolean, trackingInteraction: String?)
    override fun onTimelineContainerButtonClicked(data: ButtonData?)
    /**
     * Takes the text and the anchor view as nullable and only the ToolTip as non-null, so the
     * implementation must decide what to do when there is no view to anchor to.
     */
    override fun showToolTip(text: String?, view: View?, data: ToolTip)
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    override fun onMaxQuantityAdded(item: V2ImageTextSnippetDataType69?)
    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?)
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItem: ActionItemData?)
    override fun onFooterType3Clicked(data: ActionItemData?)
    override fun onBGActionButtonClicked(data: ActionItemData?)
    /**
     * Returns a Boolean that the caller reads immediately, so the implementation must answer from
     * state it already holds rather than wait on other work.
     */
    override fun isZV3ImageTextSnippetType12AddStepperActionAllowed(): Boolean
    override fun onV3ImageTextSnippetType6ButtonClicked(actionItem: ActionItemData?, data: V3ImageTextSnippetType6Data?)
    /**
     * The clicked View is non-null here, unlike most view parameters in this interface, so the
     * implementation can use it without a check. The data may still be null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, item: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType74Clicked(view: View, item: V2ImageTextSnippetDataType74?)
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)
    /**
     * The feed layout callbacks pass a nullable list of TrackingData next to the snippet data. The
     * list may be null, and when present it may be empty.
     */
    override fun onFeedSnippetType12LayoutClicked(data: BaseSnippetData2?, trackingData: List<TrackingData>?)
    override fun onFeedSnippetType13LayoutClicked(data: BaseSnippetData2?, trackingData: List<TrackingData>?)
    override fun onFeedSnippetType9LayoutClicked(data: BaseSnippetData2?, trackingData: List<TrackingData>?)
    override fun onVideoSnippetType4Clicked(data: ActionItemData?)
    /**
     * Shares its name with Player.Listener's onPlaybackStateChanged(playbackState) further down
     * but takes six parameters, so the two are independent overloads. The ImageView, PlayerView
     * and MediaSource are non-null, while the snippet data and the ExoPlayer may be null. state is
     * a bare Int whose values are chosen by the caller.
     */
    override fun onPlaybackStateChanged(
        item: ImageView,
        videoView: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        source: MediaSource,
        state: Int
    )

    /**
     * Player.Listener callback. ExoPlayer calls it when a video frame is rendered for the first
     * time after a surface is set or the renderer is reset.
     */
    override fun onRenderedFirstFrame()
    /**
     * Player.Listener callback for changes to the size of the surface the video is rendered onto.
     * Width and height are plain Ints, with no range enforced here.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int)
    override fun onFeedSnippetType9ViewLikesClicked(data: BaseSnippetData2?, trackingData: List<TrackingData>?)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItem: ActionItemData?)
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    /**
     * A long press on the title container is a separate callback from the snippet click, the
     * status click and the right-button click. All of them take nullable data.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    override fun onVideoThresholdReached(data: ActionItemData?)
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    /**
     * The share container is passed as an AtomicTrackingInteraction?, so tracking for it travels
     * with the click and may be absent.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, shareButtonContainer: AtomicTrackingInteraction?)
    override fun onV2ResCardType8StoryOpenClicked(actionItem: ActionItemData?)
    override fun onTicketSnippetType5Clicked(data: ActionItemData?)
    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?)
    override fun onTextButtonSnippetType5Clicked(actionItem: ActionItemData?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
    /**
     * Each tick carries both a ready-formatted string and the raw Long value, so the
     * implementation does not need to re-format. id is nullable, so ticks without an identifier
     * must be handled.
     */
    override fun onV2ImageTextSnippetType79TimerTick(formattedTime: String, timerInMillis: Long, id: String?)
    /**
     * Takes no arguments, so unlike the tick it does not say which timer finished. An
     * implementation that follows several timers has to keep its own record of them, for example
     * from the tick ids.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    override fun onZV3ImageTextSnippetType10Clicked(item: ActionItemData?)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?)

    /**
     * A single Boolean toggles the block on or off. Nothing in this signature counts or nests
     * calls, so two calls with true followed by one with false leave the state at whatever the
     * implementation stores last.
     */
    override fun blockRefresh(block: Boolean)
    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?)
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)

    override fun handleButtonClickInteraction(actionItem: ActionItemData?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onRatingInfoClicked(actionItem: ActionItemData?)

    /**
     * This and updateButtonState pass just a Boolean with no reference to a snippet, so the
     * implementation has to know on its own which button the state applies to.
     */
    override fun changeZInputType4BottomButtonState(state: Boolean)

    override fun updateButtonState(state: Boolean)

    override fun onInstructionParamsUpdated(instructionParameters: String?)

    override fun onTimerFinish(actionItem: ActionItemData?)

    override fun onZInputType3TimerEnd(actionItem: ActionItemData?)

    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?)

    override fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?)

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?)
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * The clicked text is a CharSequence? rather than a String, so it may carry spans. It may also
     * be null, as may the form data and the view.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        clickedText: CharSequence?,
        view: View?
    )

    override fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?)

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)

    /**
     * The category is non-null, while the empty-state data is optional. The implementation must
     * handle both a selected tab that comes with a TabsEmptyStateData and one that does not.
     */
    override fun onTransactionTabSelected(data: TransactionCategoryData, error: TabsEmptyStateData?)

    override fun onMultilineButtonClicked(actionItem: ActionItemData?, data: MultilineTextSnippetDataType1?)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)

    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    override fun onLeftImageClicked(data: CrystalSnippetDataType1)

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    /**
     * The rating is a plain Int with no range enforced by this signature. The action and the
     * snippet data may each be null.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    )

    /**
     * A second rating path that carries PostOrderReviewActionData instead of ActionItemData. Its
     * rating is also an unchecked Int.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        item: CrystalSnippetDataType1?,
        rating: Int
    )

    /**
     * Increment returns a Boolean while the decrement on the next declaration returns nothing.
     * Only the increment gives the caller an answer back, and that answer must be ready by the
     * time the call returns.
     */
    override fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean

    override fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItem: ActionItemData?)

    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(item: ZHorizontalListActionData?)

    /**
     * Passes the icon together with its selected flag. The icon may be null, so tracking has to
     * cope with a missing icon.
     */
    override fun trackRightIconClick(icon: IconData?, isSelected: Boolean)

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, item: UniversalRvData?)

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?)

    override fun onSnippetType37Clicked(actionItem: ActionItemData, data: ImageTextSnippetDataType37?)

    override fun onSnippetType37RightButtonClicked(actionItem: ActionItemData?, data: ImageTextSnippetDataType37?)

    /**
     * The answer comes back through the (Boolean) -> Unit callback rather than a return value. The
     * implementation can therefore call it later, for example after work it starts. The toggle
     * data may be null.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleData: ToggleButtonData?, callback: (Boolean) -> Unit)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType43Clicked(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItem: ActionItemData?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItem: ActionItemData?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItem: ActionItemData?)

    /**
     * Takes no input and returns a Boolean, so the answer must come from state the implementation
     * already holds.
     */
    override fun videoPlaybackEnded(): Boolean

    override fun onSuffixButtonClicked(data: TextData?)

    /**
     * Player.Listener callback giving the set of commands the player currently accepts, such as
     * seeking or changing the playlist.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)
    /**
     * ExoPlayer calls onEvents after the individual callbacks for changes that happened together,
     * and events lists which of them occurred. An implementation can react here once per batch
     * instead of in each callback.
     */
    override fun onEvents(player: Player, events: Player.Events)
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)
    override fun onAudioSessionIdChanged(audioSessionId: Int)
    /**
     * The Cue type is named in full because it is not imported. The list holds the text cues
     * currently to be shown and may be empty.
     */
    override fun onCues(cues: List<com.google.android.exoplayer2.text.Cue>)
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)
    /**
     * Device volume arrives as an Int together with a separate muted flag, so a muted device may
     * still report a non-zero volume.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long)
    /**
     * The media item is nullable. ExoPlayer passes null when the playlist becomes empty. reason is
     * one of Player's MEDIA_ITEM_TRANSITION_REASON constants.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)
    override fun onMetadata(metadata: Metadata)
    /**
     * playWhenReady says whether playback should run once the player is ready. reason is one of
     * Player's PLAY_WHEN_READY_CHANGE_REASON constants, such as a user request or a loss of audio
     * focus.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)
    /**
     * Reports why playback is suppressed even though playWhenReady is true, as one of Player's
     * PLAYBACK_SUPPRESSION_REASON constants.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)
    /**
     * The Player.Listener overload. playbackState is one of Player.STATE_IDLE, STATE_BUFFERING,
     * STATE_READY or STATE_ENDED, and it is unrelated to the six-parameter overload declared
     * earlier.
     */
    override fun onPlaybackStateChanged(playbackState: Int)
    /**
     * isPlaying is true only while the player is ready, playWhenReady is true and nothing
     * suppresses playback. For example, a ready player with playWhenReady false reports false
     * here.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean)
    /**
     * Unlike onPlayerError, the error may be null here. ExoPlayer passes null when a previous
     * error is cleared.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?)
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)
    /**
     * repeatMode is one of Player.REPEAT_MODE_OFF, REPEAT_MODE_ONE or REPEAT_MODE_ALL.
     */
    override fun onRepeatModeChanged(repeatMode: Int)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean)
    /**
     * Deprecated combined form that delivers playWhenReady and the playback state in one call. The
     * newer split callbacks, onPlayWhenReadyChanged and onPlaybackStateChanged(playbackState), are
     * declared above, and all of them must be implemented.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
    /**
     * reason is one of Player's TIMELINE_CHANGE_REASON constants and tells a playlist change apart
     * from an update to the media source.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)
    /**
     * Tracks describes the track groups currently available and which of them are selected.
     */
    override fun onTracksChanged(tracks: Tracks)
    /**
     * VideoSize carries the width, the height and the pixel aspect ratio of the video, so a
     * display size has to take that ratio into account.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize)

    /**
     * Page selection and click for the billboard both pass the position first. The data may be
     * null, and the position is not checked against any list here.
     */
    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?)

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)

    /**
     * trackPlay and trackPause on the next declaration take the same five arguments: the video,
     * the current position, the duration, whether it is in the viewport and whether sound is on.
     * The same tracking code can therefore handle both.
     */
    override fun trackPlay(item: BaseVideoData, position: Long, videoDuration: Long, isInViewPort: Boolean, hasSoundOn: Boolean)

    override fun trackPause(item: BaseVideoData, position: Long, videoDuration: Long, isInViewPort: Boolean, hasSoundOn: Boolean)

    override fun trackSoundToggle(item: BaseVideoData, hasSoundOn: Boolean, videoDuration: Long)

    override fun trackError(item: BaseVideoData)

    override fun trackVideoLag(item: BaseVideoData, videoDuration: Long, error: String)

    /**
     * Position is a Double? here, unlike the Long positions of the video tracking calls. It may be
     * null, as may the tracking data.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, position : Double?)

    override fun trackAudioDeleted(trackingData: TrackingData?)

    /**
     * The tracking data is a nullable list, and the position is passed as a Long next to it.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, position: Long)

    /**
     * Hands over the non-null video data together with a PlaybackInfo, so the playback state
     * travels with the full-screen request.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?)

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?)

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onBottomRightButtonClicked(actionItem: ActionItemData)

    /**
     * The tip callbacks that follow pass tip pill data, button data or action data as nullable.
     * Most of them also pass a tipType String?, so each one must handle absent data.
     */
    override fun onRiderTipAmountClicked(item: ActionItemData?, data: ZTipPillViewData?)

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)

    override fun onTextSnippetType5Clicked(actionItem: ActionItemData?)

    override fun onTextSnippetType2Clicked(actionItem: ActionItemData?)

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipType: String?)

    override fun onTipsSnippetType1ResetClick(data: ButtonData?)

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tipType: String?)

    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?)

    /**
     * The new checked state comes first and the optional action second, so the implementation
     * learns the state even when no action is attached.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, clickAction: ActionItemData?)

    /**
     * The flag is a Boolean?, so it has three states. true, false and null are distinct values,
     * and an implementation that tests only for true treats null like false.
     */
    override fun onTipRiderButtonClicked(enabled: Boolean?)

    /**
     * The position is an Int with no range enforced here, and itemId is nullable, so the item may
     * come without an id.
     */
    override fun updateCurrentSwitcherPosition(position: Int, itemId: String?)

    override fun onPromoCodeTapped(promoItem: PromoDataInterface?)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)

    override fun onSubItemButtonClicked(actionItem: ActionItemData?)

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isAddItemClick: Boolean)

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType28Click(actionItem: ActionItemData?)

    /**
     * For Type70, the stepper increment returns a Boolean and the decrement does not. An
     * impression callback and a click callback complete the set.
     */
    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean
    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)

    override fun onHorizontalButtonLayoutClicked(data: BaseSnippetData2, trackingData: List<TrackingData>?)
    /**
     * The layout data is non-null, while the button data is optional. buttonId is an Int
     * identifying which button was pressed.
     */
    override fun onHorizontalButtonClicked(data: BaseSnippetData2, buttonId: Int, button: ToggleButtonData?)
    override fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData?)
    /**
     * The menu group, the position and the add-ons data arrive together. The group and the data
     * may be null, so only the position is always present.
     */
    override fun onAddOnsVisible(menuGroup: ZMenuGroup?, position: Int, data: AddOnsCollapsibleData?)
    /**
     * onPromoViewed and onPromoClicked each have three overloads, chosen by the static type of the
     * promo argument. All of them take non-null data, so a value typed only as a common supertype
     * or as nullable must be cast or checked before calling.
     */
    override fun onPromoViewed(promoData: MenuPromoV2Data)
    override fun onPromoViewed(data: MenuPromoV3Data)
    override fun onPromoViewed(promoData: MenuPromoV4Data)
    override fun onButtonShimmerAnimationPlayed(position: Int)
    override fun onPromoClicked(promoItem: MenuPromoV2Data)
    override fun onPromoClicked(data: MenuPromoV3Data)
    override fun onPromoClicked(data: MenuPromoV4Data)

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)

    /**
     * The tag click passes the layout data, the tapped item's non-null action and the tracking
     * list, so all three are at hand in one call.
     */
    override fun onHorizontalTagItemClicked(data: BaseSnippetData2, item: ActionItemData, trackingData: List<TrackingData>?)
    override fun onHorizontalTagsSnippetLayoutClicked(data: BaseSnippetData2, trackingData: List<TrackingData>?)
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun onRightTextTapped(actionItem: ActionItemData)

    /**
     * id is a non-null String here, unlike most id parameters in this interface.
     */
    override fun onCollageImageLayoutClicked(id: String, trackingData: List<TrackingData>?)
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        button: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    )
    /**
     * The list may contain null entries. The position is passed as is, with no bound check at this
     * level, so the implementation must check it against the list before indexing.
     */
    override fun onCollageImageClicked(images: List<ZPhotoDetails?>, position: Int)
    override fun onZSavingSnippetType2BottomButtonClicked(item: ActionItemData?)
    override fun onZSavingSnippetType2RightButtonClicked(item: ActionItemData?)

    /**
     * Player.Listener volume callback. volume is a Float where 0 means silence and 1 means full
     * unity gain.
     */
    override fun onVolumeChanged(volume: Float)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?)

    /**
     * Takes no arguments, so it signals only that a touch happened and carries no item or
     * position.
     */
    override fun onCarouselTouch()

    override fun onSwitchClicked(view: View, actionSnippetType4Data: ActionSnippetType4Data?)

    /**
     * source is a non-null String, while planId is nullable, so a tap may come without a plan id.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItem: ActionItemData, source: String, planId: String?)

    override fun onZPlanWidgetSnippetType2ItemSelected(source: String, planId: String?)

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)

    override fun onZTextSnippetType6ButtonClicked(actionItem: ActionItemData)

    override fun onZTextButtonSnippetType6TitleClicked(actionItem: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItem: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItem: ActionItemData?)

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    override fun onImageTextType43Click(actionItem: ActionItemData?)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onInfoRailType4Clicked(data: ActionItemData?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    /**
     * newRating is a plain Int with no range enforced here. The snippet data may be null.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, newRating: Int)

    /**
     * Both the radio data and its position are non-null, so the handler can use them without
     * checks.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    override fun onV2Type13RightButtonClicked(button: ButtonData?, text: String?)

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)

    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    /**
     * onSnippetClicked has three overloads: non-null ImageTextSnippetDataType12,
     * ImageTextSnippetDataType15? and ImageTextSnippetDataType24?. onSnippetClicked(null) matches
     * both nullable overloads and fails to compile as ambiguous, so a null value needs a typed
     * variable.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onTruncatedTextSnippetViewMoreClicked(data: BaseSnippetData2, trackingData: List<TrackingData>?)
    override fun onFeedSnippetType3ItemClicked(id: String?, trackingData: List<TrackingData>?)
    override fun onFeedSnippetType4ItemClicked(item: ActionItemData?, trackingData: List<TrackingData>?)
    /**
     * data is Any?, so the implementation must check its runtime type before using it.
     */
    override fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData?, data: Any?)
    /**
     * The view is non-null here, so the implementation can use it directly.
     */
    override fun onFeedSnippetType3RightButtonClicked(action: ActionItemData?, view: View)

    /**
     * Same parameters as onV3ImageTextSnippetType30StepperClicked further down. isButtonPositive
     * tells the two directions apart inside one call.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isButtonPositive: Boolean)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)

    override fun onTimelineFooterRightIconClicked(actionItem: ActionItemData)

    /**
     * onButtonClicked has a two-argument form with timer data and a one-argument form, so the
     * number of arguments picks the overload.
     */
    override fun onButtonClicked(actionItem: ActionItemData?, item: TimerSnippetDataType2?)

    override fun onButtonClicked(actionItem: ActionItemData?)

    override fun onV3ImageTextSnippetType29IconClicked(icon: IconData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(button: ButtonData?)

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)

    /**
     * Dismissal of a Type24 snippet is reported separately from its click, through the nullable
     * onSnippetClicked overload.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV2Type71ButtonClick(data: ActionItemData?)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?)

    override fun onInfoType7ButtonClicked(button: ButtonData?)

    /**
     * Returns a Boolean to the caller, so the answer must be ready when the call returns.
     */
    override fun isAddStepperActionAllowed(): Boolean
    override fun onInfoRailType9ButtonClick(button: ButtonData?)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?)

    override fun onEditButtonClick(actionItem: ActionItemData?)

    override fun onInfoRailType8ButtonClick(button: ButtonData?, rightBottomText: String?)

    override fun onV2ImageTextSnippetType67Clicked(actionItem: ActionItemData?)
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)
    override fun onV2ImageTextSnippetType65Clicked(actionItem: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType65ButtonClicked(actionItem: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isAddItemClick: Boolean)

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isAddItemClick: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    /**
     * The position is an Int?, so a click may come without a position. The parent and the item may
     * also be null.
     */
    override fun onTabSnippetItemClicked(parent: BaseTabSnippet?, data: BaseTabSnippetItem?, position: Int?)
    override fun onTabSnippetItemUnSelected(parent: BaseTabSnippet?, data: BaseTabSnippetItem?)
    override fun onSnippetType48Clicked(actionItem: ActionItemData?, data: ImageTextSnippetDataType48?)

    override fun onZV2ImageTextSnippetType19ImageClicked(item: ActionItemData?)

    override fun onDetailPageAnimationCompleted()
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    override fun onProgressSnippetType1AnimationFinished(snippetData: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)

    override fun onV2ImageTextSnippetType78StepperIncrease(data: V2ImageTextSnippetDataType78?)
    override fun onV2ImageTextSnippetType78StepperDecrease(data: V2ImageTextSnippetDataType78?)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    override fun onV2ResCardType8Clicked(actionItem: ActionItemData?)
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?)

    override fun onAccordion8RightButtonClicked(data: ActionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(button: ButtonData?)

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)

    override fun fireDeeplink(deeplink: String?)

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)

    /**
     * A Boolean?, so the expanded state has three values. Handlers that test only for true treat
     * null like false.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

    /**
     * The id, type and text arrive as separate nullable strings next to the action, so any of them
     * may be missing.
     */
    override fun onActionButtonClicked(id: String?, type: String?, text: String?, actionItem: ActionItemData?)

    override fun onAudioPillCancelled(actionItem: ActionItemData?)

    override fun onAudioPillClick(data: LocationAudioData?)

    /**
     * The only one-argument onBottomButtonClicked overload that accepts null.
     * onBottomButtonClicked(null) therefore resolves here and not to the SectionHeaderVR or
     * CrystalSnippetDataType1 overloads.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    override fun onCarouselCloseIconClicked(actionItem: ActionItemData?, data: ZCarouselGalleryRvData?)

    override fun onCheckboxStateChanged(actionItem: ActionItemData?)

    /**
     * All three strings are non-null, so the implementation receives a text, a key and a source on
     * every call, though any of them could still be empty.
     */
    override fun onCommentUpdated(text: String, key: String, source: String)

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionItem: ActionItemData?)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    /**
     * Declared without override, so it is new at this level rather than inherited. Kotlin would
     * reject the missing modifier if a supertype declared it. Callers holding only one of the
     * supertype types cannot reach it.
     */
    fun onFeedSnippetType3FollowClicked(id: String?, button: ToggleButtonData?)

    override fun onFeedType11LayoutClicked(data: BaseSnippetData2?)

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    /**
     * onItemClicked has three overloads: non-null RailItemsData, non-null
     * ZMultiScrollViewRvDataItem and V3ImageTextSnippetDataType2? declared earlier.
     * onItemClicked(null) resolves to the V3 overload, the only one that accepts null.
     */
    override fun onItemClicked(data: RailItemsData)

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)

    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(button: ButtonData?)

    /**
     * Two non-null overloads picked by the type of video card data. isMuted gives the state after
     * the click.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)

    /**
     * The rating is an Int with no range enforced by this signature. The data and the action may
     * be null.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?, rating: Int)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)

    /**
     * Both the new and the previous position are passed, so the implementation does not need to
     * remember the last selection itself. The switch data is non-null.
     */
    override fun onPositionSelected(selectedPosition: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)

    /**
     * Takes no arguments and returns nothing, so whatever the implementation holds on to it must
     * clear from its own fields.
     */
    override fun onProviderCleared()

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?, secondaryActionItem: ActionItemData?)

    override fun onRetryClicked()

    override fun onTabLayoutScrolled(position: Int)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onToggleInteracted(data: ToggleButtonData?, id: String?)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    override fun onTopRightButtonClicked(button: ButtonData?)

    override fun onTopRightCircularIconClicked(id: String?, view: View, icon: IconData?)

    /**
     * Results go back through the non-null ReviewTranslationCallbacks, not a return value. The
     * review id and every text field may be null, and position is an Int with no bound check here.
     */
    override fun onTranslationFeedbackButtonClick(
        reviewId: String?,
        position: Int,
        feedbackType: String?,
        text: String?,
        language: String?,
        callbacks: ReviewTranslationCallbacks
    )

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)

    /**
     * Same parameters as onV3ImageTextSnippetType30Clicked. The direction is given by
     * isButtonPositive rather than by separate increment and decrement methods.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isButtonPositive: Boolean)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)

    override fun onVideoCompleted(id: String?, source: String?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItem: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, source: String?, id: String?)

    override fun onZViewPagerSnippetType2ItemSelected(source: String?, id: String?)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun toggleCarouselAutoScroll(actionItem: ActionItemData?)

    /**
     * Unlike the feedback call, the callbacks are nullable here, so a translation request may come
     * with nowhere to deliver the result.
     */
    override fun translateReview(reviewId: String?, callbacks: ReviewTranslationCallbacks?)

    /**
     * Both the id and the Boolean value are nullable, so the implementation must handle a missing
     * id and a three-state value.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, value: Boolean?)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)

    /**
     * The factory lives on the companion, so callers write ReviewListInteractions.create(activity,
     * communicator) without naming the implementation class.
     */
    companion object {
        // Takes the activity and the FeedInteractionViewModel as non-null arguments and returns
        // the interface type, so callers depend only on this contract.
        fun create(
            activity: androidx.fragment.app.FragmentActivity,
            communicator: FeedInteractionViewModel
        ): ReviewListInteractions {
            // Passes both arguments straight to the constructor with no checks or caching, so each
            // call builds a new implementation object.
            return ReviewListInteractionsImpl(activity, communicator)
        }
    }
}
