/*
 * Gathers the click, impression and interaction callbacks of many snippet listener interfaces into
 * one type, so a single object can be passed as the listener to snippet renderers. The overrides
 * here turn taps on image-text snippet types 26, 27, 36, 40, 41, 42, 45 and 47 into calls to the
 * abstract handleAction. Each call carries an action item and the snippet data. The type 20
 * callbacks and the other type 36 callbacks have empty bodies. An implementation supplies
 * handleAction, plus any inherited callback that has no body in its own interface, and every tap
 * routed through these overrides then reaches that one method.
 */
package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Kotlin requires one implementation for a signature inherited from more than one parent. Generic
 * names such as onItemClick and onSnippetInteraction, overridden below, must therefore keep
 * matching every parent that declares them, and adding a parent with a clashing signature for an
 * existing name will not compile.
 */
interface CrystalActionHandler : com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1Interaction
        , com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2Listener
        , com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipInteraction
        , com.zomato.crystal.view.snippets.viewholder.RatingInteraction
        , com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetType4Interaction
        , com.zomato.crystal.view.snippets.viewholder.CrystalDishRatingVH.Interaction
        , com.zomato.crystal.view.snippets.viewholder.RestaurantRatingVH.RestaurantRatingActions
        , com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange.ImpressionListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView.OnSnippetClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23ClickListener
        , com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction
        , com.zomato.crystal.view.snippets.viewrenderer.ActiveOrderRenderer.ActiveOrderInteraction
        , com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1ClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetType2Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetType4Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View.Type29Listener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13.ImageTextClickListener
        , com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15.SnippetClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions.ImageTextSnippetType24Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetView.OnType28ItemClickedListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction
        , com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR.VideoPlaybackInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView.ImageTextType16Interaction
        , com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction
        , com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
        , com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder.ButtonClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView.HorizontalListActionListener
        , com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View.ViewPagerSnippetType1Interaction
        , com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer.TextSnippetType2Interaction
        , com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View.Type25ClickListener
        , com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetView.Interaction
        , com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Actions.PlanWidgetSnippetType2Interaction
        , com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionInteraction
        , com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6View.ViewPagerSnippetType6Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
        , com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippet6Listener
        , com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View.TimelineInteraction
        , com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetV2Type3Listener.Interaction
        , com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
        , com.zomato.ui.lib.utils.rv.viewrenderer.ErrorButtonListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44.SnippetClickListener
        , com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ViewSwitcherPositionListener
        , com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ImageTextActionSnippet.Interaction
        , com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View.InstructionsInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView.TagLayoutItemInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetView.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet.ImageTextType39Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View.SnippetInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53.SnippetClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79.InteractionListener
        , com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View.ItemClickListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction
        , com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View.ImageTextInteraction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetType27.ImageTextType27ItemListener
        , com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View.ImageTextSnippetType36Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45.Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetType41Interaction
        , com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetView.SnippetInteraction {

    // The renderers built in SnippetRendererFactory hand these snippets' taps to the handler. Like
    // the other snippet taps, each one dispatches the snippet's own click action with the snippet
    // as the item.
    override fun onImageTextType26ItemClicked(item: com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26?) {
        // With a null item, item?.clickAction is null too, so handleAction gets (null, null) plus
        // the defaults CRYSTAL_BOTTOMSHEET_RV and no API listener. What a null action then does is
        // left to the implementation.
        handleAction(item?.clickAction, item)
    }

    // Passing the snippet data as item compiles only because each of these data types is a
    // UniversalRvData. A data class that stopped extending it would break its call here, and in
    // the other overrides that pass the same object twice, once for its clickAction and once as
    // the item.
    override fun onImageTextType42Click(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42?) {
        handleAction(snippetData?.clickAction, snippetData)
    }

    // A non-null type 40 snippet whose clickAction is null still reaches handleAction, with a null
    // action and the snippet as item; nothing is filtered out at this level.
    override fun onType40ItemClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40?) {
        handleAction(data?.clickAction, data)
    }

    // Type 27 follows the same nullable pattern as types 26, 40, 41 and 42, reading the action
    // from the snippet itself.
    override fun onType27ItemClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27?) {
        handleAction(data?.clickAction, data)
    }

    // Type 41 data may be null, and then both arguments to handleAction are null.
    override fun onImageTextType41Click(data: com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41?) {
        handleAction(data?.clickAction, data)
    }

    // The type 45 and type 47 callbacks take non-null data, so clickAction is read without a safe
    // call. The listener interface fixes that nullability, and the override has to match it.
    override fun onItemClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45) {
        handleAction(data.clickAction, data)
    }

    // The callback carries only the snippet, with no interaction kind, so any interaction reported
    // through it is dispatched as the snippet's clickAction.
    override fun onSnippetInteraction(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47) {
        handleAction(snippetData.clickAction, snippetData)
    }

    // Unlike the other overrides, type 36 dispatches the actionItemData argument supplied by the
    // caller, not a field of the snippet, and ignores the Boolean. A null actionItemData reaches
    // handleAction as null even when snippetData is set.
    override fun onType36ItemClicked(actionItemData: ActionItemData?, snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36?, bool: Boolean) {
        handleAction(actionItemData, snippetData)
    }

    // Type 20 data carries no click action, and the crystal page keeps no cart for the type 36
    // counters, so these taps have nothing to dispatch here; implementers may override them.
    override fun onImageTextType20Click(data: com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20?) {}

    // Type 20 impressions are dropped: nothing is dispatched when one is reported, unless an
    // implementation overrides this.
    override fun onImageTextType20Impression(data: com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20?) {}

    // Counter changes on type 36 snippets, including a failed increment, dispatch nothing here, so
    // no quantity change is passed on to handleAction by this interface.
    override fun onType36ItemDecremented(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36?) {}

    // Expanding a type 36 description likewise dispatches nothing. This callback takes non-null
    // data, unlike the other type 36 callbacks.
    override fun onMenuItemDescriptionExpanded(snippetData: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36) {}

    // This is the one abstract member declared here and the funnel for every dispatching override
    // above. Those overrides pass only the action and the item, so their calls always use
    // CRYSTAL_BOTTOMSHEET_RV and a null ApiCallActionListener. Kotlin does not let an
    // implementation redeclare these defaults, so changing them here changes every such call. A
    // caller needing another RV type, an explicit null tag or an ApiCallActionListener (the same
    // two types DownloadInvoiceHelper holds) must pass them by argument.
    fun handleAction(
        clickAction: ActionItemData?,
        item: UniversalRvData? = null,
        fragmentTAG: RVType? = RVType.CRYSTAL_BOTTOMSHEET_RV,
        apiCallActionListener: ApiCallActionListener? = null
    )
}
