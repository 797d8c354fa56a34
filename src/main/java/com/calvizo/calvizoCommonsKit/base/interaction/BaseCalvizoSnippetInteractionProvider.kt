/*
 * Bundles the listener interfaces of many snippet views, from the UI library packages and the
 * local snippet packages, into one interface, so a single implementing object can act as the
 * listener for any of them. A snippet reports an event by calling a method here with one of three
 * kinds of argument: its own data object, an ActionItemData or ButtonData, or a few primitives. A
 * few methods return a Boolean, Int?, String? or list, which hands an answer back to the caller.
 * Inherited members redeclared with override and no body become abstract again, so implementers
 * must write them even where a parent had a default. Members without override are new here, and
 * the interface holds no state.
 */
package com.calvizo.calvizoCommonsKit.base.interaction

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetDataTypeGridCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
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
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetListener
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Interaction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import java.lang.ref.WeakReference

/**
 * The supertype list is what makes each redeclaration below compile, because a member marked
 * override must exist in at least one of these parents. Removing a parent, or renaming one of its
 * members, breaks this interface before any implementer is touched. Adding a parent pulls all of
 * its abstract members into every implementing class. ProductCardActionListener and
 * ActionClickListener appear without an import or a package prefix, so they resolve from this
 * interface's own package.
 */
interface BaseCalvizoSnippetInteractionProvider : com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30InteractionListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1ClickListener, com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetType2Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetType4Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ClickListener, com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View.Type29Listener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet.ImageTextType39Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView.OnSnippetClickListener, ZImageTextSnippetType13.ImageTextClickListener,
        com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetActions.ZCalculationsSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetView.MultilineTextSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextType18Listener, com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailInteraction, com.zomato.ui.lib.organisms.snippets.interactions.RetryInteraction, com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction, ZImageTextSnippetType15.SnippetClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextType23ClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions.ImageTextSnippetType24Interaction, CarouselGalleryView.CarouselInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetView.OnType28ItemClickedListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetType21View.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction, com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR.VideoPlaybackInteraction, com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVR.VideoCompletionListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView.ImageTextType16Interaction, com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange.ImpressionListener, com.zomato.ui.atomiclib.utils.recyclerview.CollapsibleItemClickListener, com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder.SectionHeaderListener, com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction,
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener, com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder.ButtonClickListener,
        ZHorizontalListActionView.HorizontalListActionListener, com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View.ViewPagerSnippetType1Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Listener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ImageTextSnippetType2Listener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetType41Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener, com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView.ItemClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View.Type25ClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetType14View.ImageTextType14Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View.ItemClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetType38View.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View.ImageTextSnippetType36Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View.ImageTextInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1View.TagLayoutType1Interaction, QdSearchBar.SearchBarClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetType6Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.OnImageTextType7V2ClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemView.TagClickListener,
        com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1Interaction, TipsSnippetType1VH.Interaction,
        com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetView.Interaction,
        com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Actions.PlanWidgetSnippetType3Interaction,
        com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Actions.PlanWidgetSnippetType2Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9Interaction, com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView.TagLayoutItemInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetType14ActionListener, com.zomato.ui.lib.utils.rv.viewrenderer.ErrorButtonListener,
        ZV2ImageTextSnippetType13.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextSnippetType10Interaction,
        com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener, FormFieldInteraction,
        com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetView.SnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18Actions.Interaction,
        com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvSnippetType1Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction,
        com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6View.ViewPagerSnippetType6Interaction, com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Interaction,
        com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextType19Interaction, com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder.ZTextViewInteractionListener, com.zomato.ui.lib.atom.TvSwitchListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetType20Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextType23Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30ButtonListener,
        com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View.ZTextSnippetType6Interaction,
        com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3View.AccordionSnippetType3Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View.Interaction,
        com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3View.TextButtonType3Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27View.ImageTextSnippetType27Interaction, ZInputType3VH.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22.ClickListener, com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder.TextSnippetType10ClickListener,
        com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7View.ZTextSnippetType7Interaction,
        com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2Actions.MultilineTextSnippetType2Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextType10Interaction, OrderHistorySnippetType1.Interaction,
        com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1Interaction, TextSnippetType3Interaction,
        com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ViewHolder.AccordionInteraction, ZTextSnippetType9.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29Interaction,
        com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View.RatingInfoInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Interaction,
        com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View.AccordionInteraction, com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetType4Interaction, HeaderSnippetListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44.SnippetClickListener, com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetType46Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53.SnippetClickListener,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetView.V2ImageTextSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2Interaction, com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ViewSwitcherPositionListener, com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder.RadioButtonInteraction,
        com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View.OrderHistorySnippetType2Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View.V2ImageTextSnippetType60Interaction,
        com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Listener, com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View.Interaction,
        com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetContract, com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View.Interaction,
        ProductCardActionListener, com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Interaction,
        com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View.Interaction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65View.InteractionListener, com.calvizo.calvizoCommonsKit.base.rv.interfaces.BaseRvInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemActionListener, ActionClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.SuggestedKeywordsVH.Interaction,
        com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsListener, com.zomato.ui.atomiclib.snippets.AtomicSnippetListener.ActionListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.printPreview.PrintPreviewInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionView.PrintIntroductionInteraction,
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction, com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6Interaction,
        com.calvizo.calvizoCommonsKit.ui.snippets.type2.CalvizoSnippetType2Interaction, com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4.Interaction, ImageTextSnippetTypePromiseTime.ActionListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipViewHolder.CartTipInteractionListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.OnTypeCategoryGridClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetView.OnCardClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextHeaderView.HeaderClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextFooterView.FooterClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder.CartPromoStripListener, PromoCardVH.PromoCardActionListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputView.PromoInputListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsCheckboxListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetView.OnTypePillClickListener,
        com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetView.OnTabSelectedListener, CartBillItemVH.TooltipIconClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupView.OnCompoundButtonSelectionListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconView.ButtonAndIconListener, TimelineType2VH.TimelineInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipInteraction,
        com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerInteraction,
        com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13ClickListener,
        com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.OOSTabView.OnTabSelectedListener, com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer.TextSnippetType2Interaction,
        com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction, com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextInteraction,
        com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetInteraction, com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ImageTextType19ClickListener,
        com.calvizo.calvizoCommonsKit.base.rv.interfaces.ActivityLifecycleCallbacks {


    // Every member from here down is declared without a body, so none of them supplies behavior
    // and an implementing class writes each one. The search bar passes a nullable QdSearchBarData,
    // so an implementation has to cope with a click that arrives with no data attached.
    override fun onSearchBarClicked(data: QdSearchBarData?)

    // Receives non-null pill data, so no null check is needed, unlike the search bar and cart
    // order item callbacks around it.
    override fun onTypePillClicked(data: TextSnippetDataTypePill)
    // The button and icon callbacks receive the same TextSnippetDataTypeButtonAndIcon type.
    // Nothing in the signature says which element was hit, so the method that runs is the only
    // signal separating the two taps.
    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon)
    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon)

    // The six cart order item callbacks all take a nullable CartOrderItemData, while the base
    // product card group below takes non-null BaseProductCardData. Code shared between the two
    // groups has to null-check, or it can only be reused for the non-null case.
    override fun onTypeProductImageClicked(data: CartOrderItemData?)
    override fun onTypeCardOrderItemClicked(data: CartOrderItemData?)
    // Adding and removing here carry only the item data, with no action list. The base product
    // card add and remove callbacks, by contrast, also receive CalvizoGenericActionData entries.
    override fun onTypeProductCardProductAdded(data: CartOrderItemData?)
    override fun onTypeProductCardProductRemoved(data: CartOrderItemData?)
    override fun onTypeProductCardDisabledProductAdded(data: CartOrderItemData?)
    override fun onTypeProductCardNotifyMeClicked(data: CartOrderItemData?)

    // Variant and item clicks on the base product card get only the card data, never null, so a
    // caller must already hold a BaseProductCardData before it can report the event.
    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardData)
    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData)
    // Adding and removing a base product card both carry a non-null list of
    // CalvizoGenericActionData next to the card. A caller with no actions passes an empty list.
    // The other base product card callbacks receive only the card data.
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData,
        actions : List<CalvizoGenericActionData?>?
    )
    // Same two-argument shape as the add callback. By its declared type the actions argument can
    // be null and can also hold null elements, so an implementation that iterates it has to handle
    // null at both levels.
    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData,
        actions : List<CalvizoGenericActionData?>?
    )
    // Disabled add and notify-me take only the card, with no action list, so no
    // CalvizoGenericActionData reaches the implementation on these two paths.
    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData)
    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData)

    // Both promise time callbacks accept null data and receive the same data type. The method
    // called is therefore what separates a tap on the snippet from a tap on the subtitle icon.
    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?)
    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?)
    // Suggested keyword items report with nullable data, so an item click can reach the
    // implementation as a call with null.
    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?)

    // Nullable here, whereas the grid category card callback below takes non-null data, so a
    // handler shared by both must accept the nullable form.
    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?)

    override fun onTypeGridCategoryCardClicked(data: ImageTextSnippetDataTypeGridCategoryCard)

    // Selection and deselection arrive as two methods instead of one with a flag, and either can
    // arrive with null data. An implementation keeping its own selected state must therefore
    // handle null in both.
    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?)
    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?)

    // Two overloads share the name and the two Int arguments and differ only in the data type,
    // which is how Kotlin picks one at compile time. For example, onTabSelected(2, 0, tab) with
    // tab typed TabSnippetData goes to the first overload, and the same call with an
    // OOSTabSnippetData goes to the second. The supertype list names two OnTabSelectedListener
    // parents from different packages, and both overloads must be implemented.
    override fun onTabSelected(position: Int, previousPosition: Int, data: TabSnippetData)
    override fun onTabSelected(position: Int, previousPosition: Int, data: OOSTabSnippetData)
    // Carries only a Boolean, with no data or view. If several snippets route focus changes here,
    // the implementation cannot tell which one gained or lost focus.
    override fun onFocusChange(hasFocus: Boolean)
    // Timer end and button click receive non-null CancelOrderTimerData. The snippet click right
    // after gets only a nullable ActionItemData and no timer data, so code handling that click
    // cannot read timer fields.
    override fun onCancelOrderTimerEnd(data: CancelOrderTimerData)
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData)
    override fun onCancelOrderTimerSnippetClicked(action: ActionItemData?)
    // The tip amount arrives as a Double here, whereas onTipPillClick takes it as a String? and
    // onTipsSnippetType1Click takes a String? entered amount. Code that merges these paths has to
    // convert between the two forms. Position and the selected flag come with the amount, so
    // nothing has to be looked up to know which pill changed.
    override fun onTipsClick(amount: Double, data: CartTipSnippetData, position: Int, isSelected: Boolean)
    // Reset gets the same non-null CartTipSnippetData as the tip click, but no amount or position.
    override fun onResetClick(data: CartTipSnippetData)
    // Takes no arguments, so any state a retry depends on must live in the implementation rather
    // than come from the caller.
    override fun onRetryClicked()
    // The nullable Boolean allows three states: true, false and null. A check written as if
    // (riderTipAdded) does not compile, so an implementation compares with == true or handles null
    // explicitly.
    override fun onTipRiderButtonClicked(riderTipAdded: Boolean?)
    // Rider tip amount and the two timeline callbacks that follow deliver only an ActionItemData
    // or ButtonData, not snippet data. The action or button is all the implementation has to act
    // on.
    override fun onRiderTipAmountClicked(action: ActionItemData?)
    override fun onTimelineFooterRightIconClicked(action: ActionItemData?)
    override fun onTimelineContainerButtonClicked(button: ButtonData?)
    // The button and the two animation callbacks share one nullable data type. Animation start and
    // finish are separate calls, so anything that must span the animation has to be kept by the
    // implementation from one call to the other.
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)
    // One of the few members that hands a value back, so the caller receives an ArrayList<String>?
    // and has to handle null. ArrayList is mutable, so a caller given a list the implementation
    // also keeps elsewhere can change that same list.
    override fun getLatestConfig(): ArrayList<String>?
    fun getPreviewImageUrl(): String?
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)
    // Two independent Booleans allow four combinations. For example, (true, false) and (true,
    // true) arrive at the same method, so the implementation branches on both flags, not one.
    override fun onCustomTipTapped(isCustomTipSelected: Boolean, isRemove: Boolean)
    // Type10 reports its bottom button with nullable data. This is a separate method from the
    // onBottomButtonClicked overload for V2ImageTextSnippetDataType10 declared further down.
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    // Three nullable arguments: the action, the gallery data and an AtomicTrackingInteraction. The
    // tracking object is supplied by the caller, so the implementation does not have to derive
    // tracking for this tap from the data.
    override fun onCarouselBottomRightTagClicked(
        action: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingData: AtomicTrackingInteraction?
    )

    // Close and touch are further carousel gallery events. onCarouselTouch carries nothing, so it
    // cannot say which gallery was touched.
    override fun onCarouselCloseIconClicked(action: ActionItemData?, data: ZCarouselGalleryRvData?)
    override fun onCarouselTouch()
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)
    // Type29 splits into a button callback that gets only the action and an item callback that
    // gets only the snippet data. Neither receives both.
    override fun onType29ButtonClicked(action: ActionItemData?)
    override fun onCarouselGalleryItemActionButtonClicked(action: ActionItemData?, data: UniversalRvData?)
    override fun onType29ItemClicked(itemData: ImageTextSnippetDataType29?)
    // The parameter is Any?, so the compiler checks nothing. An implementation must test the
    // runtime type with is or as? before reading any field, and must decide what to do with null
    // and with unexpected types.
    override fun onType14ItemClicked(data: Any?)
    override fun onCarouselGalleryItemClicked(data: CarouselGalleryItem?)
    // Accordion type3 and type5 taps take nullable data. The type1 expand callback further down
    // takes non-null AccordionSnippetDataType1.
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    // handleButtonClickInteraction and handleClickAction demand a non-null ActionItemData,
    // handleClickActionEvent accepts null, and handleClickActionEvents takes a nullable list. A
    // caller holding a nullable action can use only the event variant without first checking for
    // null.
    override fun handleButtonClickInteraction(action: ActionItemData)
    override fun handleClickAction(action: ActionItemData)
    override fun handleClickActionEvent(action: ActionItemData?)
    // Declared without override, so it is new to this interface rather than inherited. The list
    // itself is nullable but its elements are not, so null and an empty list are distinct inputs,
    // while each element can be used without a null check.
    fun handleClickActionEvents(actionItemData: List<ActionItemData>?)

    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?)
    // Alongside the action, the caller hands over an ApiCallActionListener?. Whatever the
    // implementation needs to pass on when running the action therefore comes from the snippet,
    // not from this interface.
    override fun onTextSnippetType3RightIconClick(
        actionItem: ActionItemData?,
        apiCallActionListener: ApiCallActionListener?
    )
    // Action items 1 and 2 are separate methods with the same nullable parameter type, so the slot
    // is known only from which method runs.
    override fun onActionItem1Clicked(actionItem1: ActionItemData?)
    override fun onActionItem2Clicked(actionItem2: ActionItemData?)
    override fun onTextSnippetType2Clicked(actionItem: ActionItemData?)
    // Trailing block and right block clicks both get only a nullable action, with no snippet data.
    override fun onTrailingBlockClicked(action: ActionItemData?)
    override fun onRightBlockClicked(action: ActionItemData?)
    // No V2ImageTextSnippetDataType13 is passed here, unlike onV2Type13ItemClicked. The nullable
    // ButtonData and the nullable id string are all the implementation receives about the right
    // button.
    override fun onV2Type13RightButtonClicked(actionItem: ButtonData?, id: String?)
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    // The image text click methods in this run each take their own snippet data class, nullable
    // throughout. V1 and V2 classes of a type are different types, so type1 and type1 V2 need
    // separate methods, and data from one cannot be passed to the other.
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    // Unlike its neighbors, the type43 click passes only an ActionItemData?, so no snippet data
    // reaches the implementation.
    override fun onImageTextType43Click(actionItem: ActionItemData?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(v2ImageTextSnippetDataType47: V2ImageTextSnippetDataType47?)
    // The type47 rescard click receives V2ImageTextSnippetDataType2, not the type47 data. The top
    // container and bottom button callbacks of type47 receive V2ImageTextSnippetDataType47.
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    // onSingleTagItemClicked sits between the nullable tag layout callbacks but takes a non-null
    // ActionItemData, so its caller must rule out null before calling.
    override fun onSingleTagItemClicked(actionItem: ActionItemData)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    // Non-null accordion data, in contrast to the nullable type3 and type5 accordion taps.
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    // The implementation answers through the listener lambda rather than a return value, so it may
    // call listener(true) or listener(false) after asynchronous work finishes. Nothing in the
    // signature forces the lambda to be called exactly once, or at all.
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, listener: (Boolean) -> Unit)
    // The type39 right button hands over an ApiCallActionListener?, in the same way as the text
    // snippet type3 right icon callback.
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, listener: ApiCallActionListener?)
    // Declared here without override, so it is new to this interface; a class that implements only
    // the type39 parent would not have it.
    fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    // The view arrives in a WeakReference, so viewReference.get() can return null once the view
    // has been collected. An implementation must check that result before using the view. Keeping
    // the result in a field would hold the view strongly.
    override fun onType39ViewImpression(viewReference: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    // onImageTextType16Click takes non-null data, unlike the nullable type42, type41 and type17
    // clicks around it.
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    // All four type33 callbacks take a non-null ImageTextSnippetDataType33. An impression arrives
    // through the same data type as the clicks, so only the method separates a view event from a
    // tap.
    override fun onImageTextSnippetType33Clicked(itemData: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33CrossButtonClicked(itemData: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33TopRightButtonClicked(itemData: ImageTextSnippetDataType33)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    // Impression callbacks for type22, type18 and type21 sit beside their click callbacks and
    // share their nullable data type. The method name is what separates a view event from a tap.
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    // onSnippetClicked is overloaded for ImageTextSnippetDataType12, ImageTextSnippetDataType15?
    // and ImageTextSnippetDataType24?, and an argument of one of those static types selects its
    // overload. A bare null literal, however, matches both nullable overloads, so the Kotlin
    // compiler rejects it as ambiguous.
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    // Click and view events of the horizontal list action share nullable data, so the method is
    // what distinguishes them.
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    // Type27 reports stepper decrease and increase as separate calls with the same data. It also
    // has a generic view click that carries both an action and the data.
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    override fun handleZV2ImageTextSnippetType27ViewClick(
        action: ActionItemData?, data: ZV2ImageTextSnippetDataType27?
    )

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    // The button action is non-null here, unlike most button actions in this interface, so the
    // caller must rule out null before the call.
    override fun onZTextSnippetType6ButtonClicked(buttonAction: ActionItemData)
    // onTextClicked gets a non-null View and nullable data, so an implementation can anchor UI to
    // the view without a null check.
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?)
    // Here the data is non-null and the view nullable, the reverse of onTextClicked.
    override fun onHorizontalRailImpression(data: HorizontalListData, view: View?)
    // The toggle status arrives as a String?, not a Boolean, so the implementation compares string
    // values to interpret it.
    override fun onToggleInteracted(data: ToggleButtonData?, status: String?)
    override fun onZViewPagerSnippetType1ItemClicked(it: ActionItemData?)
    // ViewPager type2 selection carries name and type strings. Its button callback adds a non-null
    // action to the same pair.
    override fun onZViewPagerSnippetType2ItemSelected(name: String?, type: String?)
    override fun onZViewPagerSnippetType2ButtonTapped(action: ActionItemData, name: String?, type: String?)
    // The type14 V2 impression, right action, click and subtitle tail button callbacks all take
    // the same nullable data. The click and subtitle tail callbacks are declared further down.
    override fun onImageTextType14V2Impression(v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?)
    // Three type15 V2 callbacks (bottom action, right action and plain action) get the same
    // nullable data and differ only by method.
    override fun onImageTextType15V2BottomActionClick(v2ImageTextSnippetDataType15: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(v2ImageTextSnippetDataType15: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2ActionClick(v2ImageTextSnippetDataType15: V2ImageTextSnippetDataType15?)

    // Type40 and type20 V2 clicks pass a non-null View first and nullable data second.
    override fun onZV2ImageTextSnippetType40Clicked(view: View, v2ImageTextSnippetDataType40: V2ImageTextSnippetDataType40?)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    // This right button passes ButtonData? and an ApiCallActionListener?. It is one of three
    // callbacks here that carry such a listener, alongside the text snippet type3 right icon and
    // the type39 right button.
    override fun onV2ImageTextSnippetType60RightButtonClicked(actionItem: ButtonData?, apiCallActionListener: ApiCallActionListener?)
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    // The V3 type19 click sits beside the V2 one. V3ImageTextSnippetDataType19 comes from the
    // local snippet packages and is a different type, so both methods are implemented separately.
    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?)
    // The type19 image click gets only the action, not the snippet data.
    override fun onZV2ImageTextSnippetType19ImageClicked(action: ActionItemData?)

    override fun onV2ImageTextType10RightAction2Click(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, v2ImageTextSnippetDataType20: V2ImageTextSnippetDataType20?)
    override fun onV2ImageTextSnippetType17ItemClicked(v2ImageTextSnippetDataType17: V2ImageTextSnippetDataType17?)

    // The copy icon and click on type20 share the data type, but only the click gets the View.
    override fun onZV2ImageTextSnippetType20CopyIconClicked(v2ImageTextSnippetDataType20: V2ImageTextSnippetDataType20?)

    override fun onV2ImageTextSnippetType14Clicked(v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?)
    // Only the increment is redeclared here for V2 type16. Any other member the parent defines for
    // that snippet keeps the parent's own declaration, including any default body.
    override fun onV2ImageTextSnippetType16StepperIncrement(v2ImageTextSnippetDataType16: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType30Clicked(v2ImageTextSnippetDataType30: ZV2ImageTextSnippetDataType30?)

    // The type30 and type37 V2 button callbacks receive only an ActionItemData?, while the type30
    // click gets the snippet data.
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonAction: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(buttonAction: ActionItemData?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(v2ImageTextSnippetDataType14: V2ImageTextSnippetDataType14?)

    override fun onType28ItemClicked(itemData: ImageTextSnippetDataType28?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    // Type38 decrement and failed increment are separate calls. No plain increment callback for
    // type38 is declared here, unlike type36, which has increment, decrement and failed increment.
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    // Dismissal of a type24 snippet shares the nullable data type with its onSnippetClicked
    // overload.
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    // The type36 click bundles the action, the data and a favorite flag. The flag is non-null, so
    // the caller settles true or false before calling.
    override fun onType36ItemClicked(action: ActionItemData?, data: ImageTextSnippetDataType36?, isFavorite: Boolean)
    // onButtonClicked is overloaded. This form takes an action and TimerSnippetDataType2?, and the
    // other takes only an ActionItemData?. A call with one argument always resolves to the
    // single-argument form.
    override fun onButtonClicked(action: ActionItemData?, data: TimerSnippetDataType2?)
    // The form action button passes the entered text as CharSequence? and the View, both nullable.
    // Note that text.toString() on a null CharSequence? yields the four-letter string null rather
    // than failing.
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence?, view: View?)
    // New to this interface; it carries only the edit action, not the snippet it came from.
    fun onEditButtonClick(editAction: ActionItemData?)
    // onMenuItemDescriptionExpanded has two overloads: one takes non-null
    // ImageTextSnippetDataType36, the other nullable ImageTextSnippetDataType38?. A null argument
    // can reach only the type38 form.
    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType36)
    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType38?)

    // Type36 increment, decrement and failed increment are three separate calls with the same
    // nullable data. The failure path is its own method, not a flag.
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)

    // The section header type4 click and right button take non-null data, while the type2 header
    // pair below takes nullable data.
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data)
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data)
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    // The error button requires non-null ButtonData.
    override fun onErrorButtonClicked(button: ButtonData)
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    // The type6 crystal click gets only the data, while the right item click also gets a non-null
    // action.
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6)
    override fun onCrystalSnippetType6RightItemClicked(action: ActionItemData, data: CrystalSnippetDataType6)
    // The action snippet type3 button, the single-argument onButtonClicked and the BG action
    // button all receive only an ActionItemData?.
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
    override fun onButtonClicked(actionItemData: ActionItemData?)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    // Added here without override as an overload of the inherited CrystalSnippetDataType1 form
    // below. The argument's static type picks which one runs.
    fun onLeftImageClicked(data: CrystalSnippetDataType2)
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)
    // onRightButtonClicked is overloaded for CrystalSnippetDataType1 and for
    // ImageTextSnippetDataTypeHeader, and both take non-null data.
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    // The header type9 bottom container gets the data, while its right button gets only the
    // ButtonData.
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(button: ButtonData?)
    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeader)
    override fun onRightButtonClicked(headerSnippetData: ImageTextSnippetDataTypeHeader)
    // The type10 V2 stepper increment and top button share nullable data. The bottom button for
    // this data type is a separate onBottomButtonClicked overload.
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    // One method covers the type23 button for both values of hasToDecrement, which is the only
    // argument that separates them. Decrement and failed increment also arrive through their own
    // callbacks below.
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, hasToDecrement: Boolean)
    // The click carries a Boolean isClicked as well, so a call with false still arrives through
    // the click method.
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isClicked: Boolean)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter)
    // updateButtonState is inherited, while changeZInputType4BottomButtonState is new to this
    // interface. Both take only a visibility flag and no snippet reference.
    override fun updateButtonState(isVisible: Boolean)
    fun changeZInputType4BottomButtonState(isVisible: Boolean)
    // The switcher position comes with a nullable id, which is all that ties the position to a
    // particular switcher.
    override fun updateCurrentSwitcherPosition(position: Int, id: String?)
    // Unlike its two neighbors, this method returns a Boolean, so the radio button type3 snippet
    // gets an answer from the implementation. isClicked is the only input the implementation is
    // given.
    public override fun isRadioButtonSnippet3NewSelectedValueAllowed(isClicked: Boolean): Boolean
    public override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    public override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
    // New here and takes no arguments, so it cannot say which page's animation completed.
    fun onDetailPageAnimationCompleted()
    // The V2 type32 callbacks take non-null data, while the V1 type32 callbacks after them take
    // nullable data; the two sets use different data classes.
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onSnippetType32BottomButtonClicked(itemData: ImageTextSnippetDataType32?)
    override fun onSnippetType32Clicked(itemData: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(itemData: ImageTextSnippetDataType32?)
    // The lock state arrives as a separate non-null flag beside the non-null action, so the
    // handler does not need to read it from the action.
    override fun onActionItemClicked(data: ActionItemData, isLockState: Boolean)
    // Bottom button and bottom container differ only by method, and both carry a nullable action.
    // onBottomButtonClicked also has an overload for V2ImageTextSnippetDataType10?, so a null
    // literal passed to it is ambiguous.
    override fun onBottomButtonClicked(actionItemData: ActionItemData?)
    override fun onBottomContainerClicked(actionItemData: ActionItemData?)
    // The suffix button gets TextData?, not an action.
    override fun onSuffixButtonClicked(textData: TextData?)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    // The three print settings arrive as nullable strings with no type wrapper, so side,
    // orientation and color values are compared as text.
    override fun onSideSettingClicked(settingData: String?)
    override fun onOrientationSettingClicked(settingData: String?)
    override fun onColorSettingClicked(settingData: String?)
    // Copy increment and decrement return Int? to the caller, so the number comes back from the
    // implementation rather than being computed by the caller. A null answer is allowed, and the
    // caller must handle it.
    override fun onCopyIncrementClicked(): Int?
    override fun onCopyDecrementClicked(): Int?
    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, playCurrentThrough: Boolean?)
    // The gallery viewed callback gets the gallery data, while the auto-scroll toggle gets only an
    // action.
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)
    override fun titleButtonClicked(data: TitleRvData?)
    // The text snippet type7 stepper increase and decrease share nullable data and are separate
    // calls.
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onInstructionListingBottomButtonClicked(buttonAction: ActionItemData)
    // The rating arrives as a plain Int beside nullable data. The signature enforces no range, so
    // an implementation that expects bounded values must check them.
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    // New here; it receives only the action, while the other order history type1 callbacks receive
    // ZOrderHistorySnippetType1Data?.
    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?)
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    // A long press on the title container is reported separately from a click, with the same data.
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    // The order history type2 rating, top right button and button callbacks each pass the item and
    // an action. The rating callback adds an Int with no range stated.
    override fun onOrderHistoryType2RatingChanged(item: OrderHistorySnippetType2Data?, data: ActionItemData?, rating: Int)
    override fun onOrderHistoryType2TopRightButtonClicked(item: OrderHistorySnippetType2Data?, data: ActionItemData?)
    override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, data: ActionItemData?)
    override fun onRightTextTapped(data: ActionItemData)
    // The restaurant click passes two separate nullable actions with the card data, and either or
    // both may be null.
    override fun onRestaurantClick(data: ZResCardBaseData?, action1: ActionItemData?, action2: ActionItemData?)
    // The ViewPager type6 bottom button passes the action and a ViewPagerSnippetType6Data? under
    // the parameter name viewType.
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, viewType: ViewPagerSnippetType6Data?)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    override fun onRatingInfoClicked(actionItem: ActionItemData?)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    // Tab item clicks pass a nullable Int position, so an index may be missing. The unselect
    // callback passes no position at all.
    override fun onTabSnippetItemClicked(baseSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?)
    override fun onTabSnippetItemUnSelected(baseSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    // The type65 click and button both pass an action plus data, all nullable.
    override fun onV2ImageTextSnippetType65Clicked(action: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType65ButtonClicked(action: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(action: ActionItemData?)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    // New here, while the matching onDeletePrintClicked is inherited. Both take nullable
    // CartOrderItemData.
    fun onEditPrintClicked(data: CartOrderItemData?)
    // The star bar click passes oldRating as a non-null Int next to two nullable objects, so the
    // previous value is present even when the data is not.
    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        crystalSnippetType1: CrystalSnippetDataType1?,
        oldRating: Int
    )

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)

    // The rating view click has the same shape as the star bar callback, with an ActionItemData?
    // in place of the PostOrderReviewActionData.
    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        crystalSnippetType1: CrystalSnippetDataType1?,
        oldRating: Int
    )

    // The crystal type2 buttons take non-null data. The first-button parameter is named
    // snippetType2 while the others use data, which matters only to callers using named arguments.
    override fun onCrystalSnippetType2FirstButtonClicked(snippetType2: CrystalSnippetDataType2)
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2)
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2)
    // Copy and share both get nullable share data.
    override fun onCopyTapped(shareData: ZShareSnippetDataType1?)
    override fun onShareButtonTapped(shareData: ZShareSnippetDataType1?)
    // The switch position change passes the new and previous positions plus non-null data, so the
    // implementation does not need to track the previous position itself.
    override fun onPositionSelected(
        currentPosition: Int,
        previousPosition: Int,
        data: ZTvSwitchDataWithEndText
    )

    // The keyboard toggle passes only a Boolean, with no snippet data.
    override fun onTipsSnippetType1ToggleKeyboard(shouldKeepKeyboardOut: Boolean)
    override fun onTipsSnippetType1ApplyClicked(it: ZTipPillViewData?)
    override fun onTipsSnippetType1CheckBoxClick(isCheckboxSelcted: Boolean, checkAction: ActionItemData?)
    // The only tips snippet type1 member here without override, so it is new to this interface;
    // the others in the group are inherited.
    fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?)
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    // The click passes the pill and a String? entered amount. Because a typed amount is text,
    // parsing and empty input are left to the implementation.
    override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, enteredAmount: String?)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    // The tooltip click passes the tapped icon's View as non-null, so a tooltip can be anchored to
    // it directly.
    override fun onTooltipIconClick(data: CartBillItemData, tooltipIconView: View)
    // handleFormField takes non-null FormFieldData and no view.
    override fun handleFormField(formFieldData: FormFieldData)
    fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?)
    // The res card type4 click takes non-null data.
    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    // The checkbox state change carries only an action, while the credits checkbox passes just the
    // new Boolean.
    override fun onCheckboxStateChanged(action: ActionItemData?)
    override fun onCreditsCheckboxClicked(isChecked: Boolean)
    // Promo strip remove and click share nullable CartPromoStripData, while promo card apply and
    // code tap share nullable PromoCardData.
    override fun onPromoRemoveClicked(data: CartPromoStripData?)
    override fun onCartPromoStripClicked(data: CartPromoStripData?)
    override fun onPromoApplyClicked(data: PromoCardData?)
    override fun onPromoCodeTapped(data: PromoCardData?)
    // The view-more callback passes a PromoCardVH.PromoCardActionListener?, which is one of this
    // interface's own parents. The listener it receives can therefore be of the same kind as the
    // receiver.
    override fun onViewMoreClick(data: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?)
    // The delivery instruction button passes non-null data and a nullable action, while the
    // snippet click passes only the data.
    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, buttonAction: ActionItemData?)
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData)
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?)
    override fun onInfoRailType4Clicked(data: ActionItemData?)

    // initActivity is the only member that receives a FragmentActivity, and clearActivity takes no
    // argument. An implementation that keeps the activity between calls therefore has only
    // clearActivity as the point to release it.
    override fun clearActivity()
    // fireAction takes both an action and BaseTrackingData, both nullable. fireDeeplink takes a
    // raw String? instead of an action.
    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?)
    override fun fireDeeplink(deeplink: String?)
    override fun initActivity(activity: FragmentActivity)
    // Returns Boolean? rather than Boolean, so a caller gets true, false or null and has to decide
    // what null means.
    override fun isLandscapeMode(): Boolean?
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    // The SectionHeaderVR.Data overload of onBottomButtonClicked takes non-null data, like the
    // CrystalSnippetDataType1 overload.
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    override fun onDeletePrintClicked(data: CartOrderItemData?)
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    // Full screen passes non-null video data and PlaybackInfo, so the playback state arrives with
    // the call.
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo)
    override fun onInfoRailType9ButtonClick(button: ButtonData?)
    // onItemClicked is overloaded for RailItemsData and ZMultiScrollViewRvDataItem, both non-null.
    override fun onItemClicked(data: RailItemsData)
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)
    override fun onMultilineButtonClicked(action: ActionItemData?, data: MultilineTextSnippetDataType1?)
    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?)
    // The promo input apply passes the code as a separate String?, so the typed code is available
    // even when the data is null.
    override fun onPromoTextInputApplyClick(data: PromoInputData?, promoCode: String?)
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onSavingsSnippetBottomContainerClicked(action: ActionItemData?, data: ZSavingSnippetDataType1?)
    // The first parameter is of type Unit, which has a single value and carries no information;
    // only data differs between calls.
    override fun onSelectFileClicked(unit: Unit, data: UploadFileData?)
    // The type37 click needs a non-null action, whereas its right button and timer end accept a
    // null one.
    override fun onSnippetType37Clicked(action: ActionItemData, data: ImageTextSnippetDataType37?)
    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?)
    override fun onSnippetType37TimerEnd(action: ActionItemData?)
    override fun onStaggeredRvSnippetType1itemClicked(action: ActionItemData?)
    // The switch click passes the View and nullable data.
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)
    override fun onTabLayoutScrolled(position: Int)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextButtonType3ButtonClicked(action: ActionItemData?)
    override fun onTextButtonType3Clicked(action: ActionItemData?)
    // The timeline type1 right icon passes an action, the data, a non-null state flag and a
    // nullable identifier.
    override fun onTimelineType1RightIconClicked(action: ActionItemData?, data: TimelineDataType1?, state: Boolean, identifier: String?)
    override fun onTimerFinish(action: ActionItemData?)
    // The tip pill passes the amount as a String? and a position, in contrast to the Double amount
    // of onTipsClick.
    override fun onTipPillClick(amount: String?, position: Int)
    override fun onToggleVoteSnippetLeftButtonClicked(action: ActionItemData)
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)
    // New here. These item and variant callbacks take nullable CartOrderItemData, while the
    // inherited base product card versions take non-null BaseProductCardData.
    fun onTypeProductCardItemClicked(data: CartOrderItemData?)
    fun onTypeProductCardVariantClicked(data: CartOrderItemData?)
    // The four type59 callbacks share nullable data and differ only by which element fired.
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
    // Video completion passes id and URL strings, both nullable, rather than a data object.
    override fun onVideoCompleted(videoId: String?, videoUrl: String?)
    override fun onVideoShowcaseButtonClicked(action: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    override fun onVideoThresholdReached(action: ActionItemData?)
    override fun onZInputType3TimerEnd(action: ActionItemData?)
    // The plan widget type2 button and item pass name as a non-null String, unlike ViewPager
    // type2, where name is nullable.
    override fun onZPlanWidgetSnippetType2ButtonTapped(action: ActionItemData, name: String, type: String?)
    override fun onZPlanWidgetSnippetType2ItemSelected(name: String, type: String?)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    // showTooltip takes non-null TooltipActionData and an Int position.
    override fun showTooltip(data: TooltipActionData, position: Int)
    override fun trackError(data: BaseVideoData)
    // Play and pause pass position and duration as Long values plus mute and autoplay flags. The
    // signature fixes no unit, so the implementation takes whatever unit the caller uses.
    override fun trackPause(data: BaseVideoData, currentPosition: Long, duration: Long, isMuted: Boolean, isAutoPlay: Boolean)
    override fun trackPlay(data: BaseVideoData, currentPosition: Long, duration: Long, isMuted: Boolean, isAutoPlay: Boolean)
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long)
    // Lag passes its own Long duration and a free-text reason.
    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, reason: String)
    // Showcase clicks pass a nullable list of TrackingData and a Long position.
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, position: Long)
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    // Returns a Boolean to the caller; it is the only video member here that answers rather than
    // only receives.
    override fun videoPlaybackEnded(): Boolean
}
