/*
 * Backs the promotions screen with list data typed on PromotionsResponse and routes snippet
 * interactions to another object. The base BaseRvDataHolderImpl receives the same PromotionsApi
 * instance in both of its constructor slots. initialApiRequestData gives the base class the body
 * of the first request, built from a fixed asset type and the cart id stored in
 * CommitPreferencesHelper. Each interaction override passes its arguments to
 * snippetInteractionProvider and returns whatever that provider returns; Kotlin's `by` delegation
 * covers any interface member that is not overridden here. Apart from the two constructor
 * properties the view model keeps no state, so any ordering between calls, such as activity setup
 * and teardown, is enforced only by the provider.
 */
package com.daldelia.quickdelivery.ui.screens.promotions

import android.view.View

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionCampaignRequest
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionsResponse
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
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

import java.lang.ref.WeakReference

/**
 * Adapts the snippet callbacks of this screen to an injected provider. Every member of
 * BaseCalvizoSnippetInteractionProvider is overridden by a one-line forward to
 * snippetInteractionProvider with the same arguments in the same order, so the view model adds no
 * interaction logic of its own. Arguments are never checked, copied or altered here: a null handed
 * in by a snippet reaches the provider as null, and any null handling is left to the provider.
 * Members without a forward here reach snippetInteractionProvider through interface delegation.
 */
class PromotionsViewModel constructor(
    val repo: PromotionsApi,
    val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<PromotionsResponse>(repo, repo), BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Builds the body of the first page request. The asset type is the fixed value
     * ASSET_TYPE_CALVIZO_OFFER_WALL. The cart id is read from CommitPreferencesHelper each time
     * this method runs and is not cached in this class, so a cart id stored later is picked up by
     * the next call. When no cart id is stored, the default passed to getString is sent in its
     * place.
     */
    override val initialApiRequestData: ApiParams? get() {
        // A getter body runs on every read, so each access builds a new ApiParams and a new
        // PromotionCampaignRequest. Two reads never return the same instance, and a cart id
        // written between two reads appears only in the later one.
        return ApiParams(
            body = PromotionCampaignRequest(
                assetType = "ASSET_TYPE_CALVIZO_OFFER_WALL",
                cartId = CommitPreferencesHelper.getString("cart_id", "")
            )
        )
    }

    /**
     * The name starts with an upper-case O and must stay exactly as written, because `override`
     * only compiles when it matches the interface member letter for letter.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Both true and false are passed on unchanged. This class holds no button state, so the
     * provider's handling alone decides what the bottom button shows.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * This class stores no activity reference. Whatever initActivity handed over lives only in the
     * provider, so releasing it depends entirely on the provider's clearActivity.
     */
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    /**
     * Both parameters are nullable and are passed on as given. A click with no action and no
     * tracking data arrives at the provider as two nulls, with no defaults filled in here.
     */
    override fun fireAction(data: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, baseTrackingData)
    }

    /**
     * The deeplink string is not parsed, trimmed or checked for blankness here. An empty string or
     * null reaches the provider exactly as the snippet sent it.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * The caller receives the exact reference the provider returns, with no copy made in this
     * method. A null result stays null, and callers must handle that themselves.
     */
    override fun getLatestConfig(): ArrayList<String>? {
        return snippetInteractionProvider.getLatestConfig()
    }

    /**
     * A null return passes straight through, so views that use this URL must handle the absence of
     * a preview image.
     */
    override fun getPreviewImageUrl(): String? {
        return snippetInteractionProvider.getPreviewImageUrl()
    }

    /**
     * The parameter is named type but carries the accordion's data object. It is nullable and
     * passed on unchanged.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    /**
     * Same pattern as the type 3 handler above, but for the type 5 accordion data class. A null
     * tap payload is not filtered out here.
     */
    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    /**
     * Takes a non-null ActionItemData, so Kotlin rejects a null at the call site before this
     * forward ever runs.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Non-null sibling of handleClickActionEvent below. Callers holding a possibly null action
     * must use that variant or check for null first.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * Nullable variant: a click with no configured action still reaches the provider, as null.
     */
    override fun handleClickActionEvent(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(clickAction)
    }

    /**
     * The list is handed over whole. This class never iterates it, so a null list, an empty list
     * and a list of several actions all reach the provider unchanged, and any ordering among the
     * actions is the provider's concern.
     */
    override fun handleClickActionEvents(clickActions: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(clickActions)
    }

    /**
     * Receives a non-null FormFieldData; any validation of the field's content happens in the
     * provider, not here.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The nullable type 16 data is forwarded as the single argument, keeping its original
     * reference.
     */
    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    /**
     * Despite its name, ctaDeeplink is an ActionItemData, not a string. It stays the first
     * argument and the snippet data the second, matching the provider's signature.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(ctaDeeplink: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(ctaDeeplink, type)
    }

    /**
     * The FragmentActivity is passed on and not kept in a field here. Every later interaction that
     * needs an activity relies on the provider having stored it.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * The result is a nullable Boolean, so callers see three states: true, false, or null when the
     * provider has no answer. This method never turns null into false.
     */
    override fun isLandscapeMode(): Boolean? {
        return snippetInteractionProvider.isLandscapeMode()
    }

    /**
     * The provider's answer is returned unchanged, so it alone decides whether the radio button
     * accepts the new value. Example: when the provider returns false for newSelectedValue true,
     * the snippet receives false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    }

    /**
     * The accordion data is non-null here, unlike the type 3 and type 5 accordion handlers, which
     * accept null.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * Nullable click action, forwarded as the single argument.
     */
    override fun onActionItem1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(clickAction)
    }

    /**
     * Second-item counterpart of onActionItem1Clicked; the two stay separate so the provider can
     * tell which item was pressed.
     */
    override fun onActionItem2Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(clickAction)
    }

    /**
     * fromTop is passed on alongside a non-null action. The provider, not this class, interprets
     * the flag.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, fromTop: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, fromTop)
    }

    /**
     * A null action from the type 3 action snippet button reaches the provider unchanged.
     */
    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(clickAction)
    }

    /**
     * Nullable ActionItemData for the background action button, forwarded without inspection.
     */
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItemData)
    }

    /**
     * First of four onBottomButtonClicked overloads. Kotlin picks one at compile time from the
     * argument's declared type, and each forwards to the provider overload with the same parameter
     * type. A bare null literal is ambiguous here, because this overload and the
     * V2ImageTextSnippetDataType10 one both accept null, so such a caller needs a typed null.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Overload for a non-null CrystalSnippetDataType1; because the argument keeps its static type,
     * the provider's CrystalSnippetDataType1 overload is the one called.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Overload for nullable V2ImageTextSnippetDataType10, whose parameter is named type. It
     * dispatches to the provider overload with the same parameter type.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * Overload for a non-null SectionHeaderVR.Data; the nested Data class of SectionHeaderVR
     * selects this one.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Nullable action for the bottom container, a separate event from the bottom button overloads
     * above.
     */
    override fun onBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    /**
     * One-argument onButtonClicked; the two-argument overload below is a separate method chosen by
     * argument count.
     */
    override fun onButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(buttonData)
    }

    /**
     * Two-argument overload carrying the timer snippet's data with the button action. Both stay
     * nullable and keep their order.
     */
    override fun onButtonClicked(buttonData: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(buttonData, data)
    }

    /**
     * The calculation snippet data, named type, is forwarded as is, null included.
     */
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    /**
     * Non-null CancelOrderTimerData for a button press; the end-of-timer event below is reported
     * through a separate method.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    /**
     * Called when the cancel-order timer runs out. The data object goes to the provider unchanged,
     * and no timer is tracked here.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    /**
     * Tap on the snippet body rather than its button; nullable ActionItemData.
     */
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * Three nullable arguments in a fixed order. The last, named carouselgalleryviewdata, is typed
     * AtomicTrackingInteraction, not view data.
     */
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, carouselgalleryviewdata: AtomicTrackingInteraction?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, data, carouselgalleryviewdata)
    }

    /**
     * The second parameter is named closeAction but typed ZCarouselGalleryRvData; names follow the
     * interface, and order is what matters for the forward.
     */
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, closeAction: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionItemData, closeAction)
    }

    /**
     * data is typed UniversalRvData, so any list item data can be passed; no cast to a narrower
     * type happens here.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, data)
    }

    /**
     * The single tapped CarouselGalleryItem, nullable, is forwarded.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * View event for the whole carousel gallery, distinct from the per-item click above.
     */
    override fun onCarouselGalleryViewed(carouselGalleryRvData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselGalleryRvData)
    }

    /**
     * No arguments; the provider alone decides what a touch on the carousel does.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * Non-null instruction data plus an optional delete action. A null delete action is still
     * forwarded.
     */
    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, deleteButtonAction: ActionItemData?) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, deleteButtonAction)
    }

    /**
     * Tap on the instruction snippet itself, with no action argument, unlike the button variant
     * above.
     */
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    /**
     * Nullable promo strip data, passed through for the provider to act on.
     */
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(data)
    }

    /**
     * The checkbox's nullable action is forwarded; the checked state itself is not passed by this
     * method.
     */
    override fun onCheckboxStateChanged(checkBoxAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(checkBoxAction)
    }

    /**
     * Nullable collapsible button renderer data, forwarded without inspection.
     */
    override fun onCollapsibleItemClicked(userClickData: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(userClickData)
    }

    /**
     * The selected colour arrives as a nullable String and is forwarded without any parsing or
     * validation.
     */
    override fun onColorSettingClicked(selectedColor: String?) {
        snippetInteractionProvider.onColorSettingClicked(selectedColor)
    }

    /**
     * Returns the provider's Int? unchanged; this class holds no count. Example: a provider result
     * of 2 reaches the snippet as 2, and null stays null.
     */
    override fun onCopyDecrementClicked(): Int? {
        return snippetInteractionProvider.onCopyDecrementClicked()
    }

    /**
     * Increment counterpart of onCopyDecrementClicked; its Int? result also passes through
     * untouched, with no upper bound enforced here.
     */
    override fun onCopyIncrementClicked(): Int? {
        return snippetInteractionProvider.onCopyIncrementClicked()
    }

    /**
     * Nullable share snippet data for the copy action, forwarded as the single argument.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * The new checked state is forwarded; both true and false reach the provider.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    /**
     * Non-null crystal type 1 data for a tap on the snippet body.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * Three arguments: review action data, snippet data and the star position as an Int. No range
     * check is applied to position before it is forwarded.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(postReviewData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, position: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(postReviewData, data, position)
    }

    /**
     * Same argument shape as the star bar handler, but the first argument is a generic
     * ActionItemData instead of PostOrderReviewActionData.
     */
    override fun onCrystalSnippet1RatingViewClicked(postReviewData: ActionItemData?, data: CrystalSnippetDataType1?, position: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(postReviewData, data, position)
    }

    /**
     * First of three crystal type 2 button handlers; each button has its own method, so the
     * provider knows which was pressed without any index.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    /**
     * Middle button of the crystal type 2 snippet; non-null data forwarded.
     */
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    /**
     * Second button handler, the third of the type 2 trio; non-null data forwarded.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    /**
     * Non-null crystal type 6 data for a tap on the snippet.
     */
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    /**
     * Right-item tap: the action comes first and the snippet data second, both non-null, and the
     * order is preserved.
     */
    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData, snippetData: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, snippetData)
    }

    /**
     * Nullable action for the crystal V2 type 2 snippet.
     */
    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    /**
     * isChecked precedes isSubscribed. Both booleans are positional, so swapping them at a call
     * site would pass each value under the other's meaning.
     */
    override fun onCustomTipTapped(isChecked: Boolean, isSubscribed: Boolean) {
        snippetInteractionProvider.onCustomTipTapped(isChecked, isSubscribed)
    }

    /**
     * Nullable cart order item for deleting a print, forwarded unchanged.
     */
    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(data)
    }

    /**
     * No-argument signal that the detail page animation finished.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Nullable edit action, forwarded as received.
     */
    override fun onEditButtonClick(editButtonClickAction: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(editButtonClickAction)
    }

    /**
     * Edit-print counterpart of onDeletePrintClicked, taking the same nullable CartOrderItemData.
     */
    override fun onEditPrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onEditPrintClicked(data)
    }

    /**
     * Non-null ButtonData from an error state's button.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Nullable type 6 text snippet data for expanding text.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * Nullable type 38 snippet data, named itemSnippetDataType in the signature.
     */
    override fun onFavoriteIconClicked(itemSnippetDataType: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(itemSnippetDataType)
    }

    /**
     * The focus flag is forwarded; gaining and losing focus both produce a call.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * Non-null footer data for a footer tap.
     */
    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(footer)
    }

    /**
     * Form data, current input text and the button View are forwarded together, all nullable. The
     * text is a CharSequence and is not converted to a String here.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, buttonView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, buttonView)
    }

    /**
     * Signals that the form's edit text gained focus; nullable form data forwarded.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * Both the video data and its PlaybackInfo are non-null, so the provider always receives a
     * playback state with the full-screen request.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * Non-null header data for a header tap.
     */
    override fun onHeaderClicked(header: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(header)
    }

    /**
     * Nullable type 6 header data for its bottom container button.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    /**
     * Tap on the whole type 9 bottom container, as opposed to its right button below.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    /**
     * Receives only the ButtonData of the right button, not the header's snippet data.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * Nullable type 2 header data for a tap on the header.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    /**
     * Same data type as onHeaderType2Clicked, kept as a separate method so a right-button tap is
     * told apart.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    /**
     * Nullable type 3 header data forwarded.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * Type 4 header data here is non-null, unlike the type 2 and type 3 handlers.
     */
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    /**
     * Right-button counterpart of onHeaderType4Clicked, with the same non-null data type.
     */
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    /**
     * Nullable type 5 header data for the share button.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Click on a horizontal list action; the matching view event follows.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * View event for the same ZHorizontalListActionData type as the click handler above.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * The rail data is non-null while the View may be null, so an impression can be reported
     * without a view.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * First of three handlers for V2ImageTextSnippetDataType32; the method name, not the argument,
     * tells the provider which part was pressed.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    /**
     * Tap on the type 32 snippet body, with non-null data.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * Tap on the second image of the same type 32 snippet.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    /**
     * Nullable type 11 data forwarded.
     */
    override fun onImageTextSnippetType11Click(imageTextSnippetDataType11: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(imageTextSnippetDataType11)
    }

    /**
     * First of four type 33 handlers sharing the same non-null data type.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Cross button on the type 33 snippet, forwarded with the snippet's data.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Impression event for type 33, reported separately from clicks.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    /**
     * Top-right button on the type 33 snippet.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    /**
     * Bottom button of the type 10 image-text snippet; nullable data.
     */
    override fun onImageTextType10BottomButtonClick(imageTextSnippetDataType10: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(imageTextSnippetDataType10)
    }

    /**
     * Impression for the V2 type 14 snippet; nullable data forwarded.
     */
    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(snippetData)
    }

    /**
     * The parameter is named type but holds V2 type 14 data; right action tap.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * First of three V2 type 15 action handlers, each taking nullable data.
     */
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    /**
     * Bottom action on V2 type 15.
     */
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    /**
     * Right action on V2 type 15.
     */
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    /**
     * The only non-null parameter among the numbered image-text click handlers nearby; type 16
     * data.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * Nullable type 17 data forwarded.
     */
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    /**
     * Click on type 18; impression and overlay image taps have their own methods below.
     */
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    /**
     * Impression for type 18, with the same nullable data type as the click.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    /**
     * Tap on the overlay image of type 18.
     */
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    /**
     * Nullable type 1 data.
     */
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    /**
     * V2 variant of the type 1 click, with its own data class.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    /**
     * Nullable type 21 data for a click.
     */
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(data)
    }

    /**
     * Impression for type 21.
     */
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(data)
    }

    /**
     * Nullable type 22 data for a click.
     */
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    /**
     * Impression for type 22.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    /**
     * Nullable type 23 data.
     */
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    /**
     * Nullable type 25 data.
     */
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    /**
     * Item click within type 26; nullable data.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    /**
     * Nullable type 2 data.
     */
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    /**
     * V2 variant of the type 2 click.
     */
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    /**
     * Nullable type 30 data.
     */
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    /**
     * Nullable type 31 data.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    /**
     * Nullable type 35 data.
     */
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    /**
     * Nullable type 3 data.
     */
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    /**
     * V2 variant of the type 3 click.
     */
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    /**
     * Nullable type 41 data.
     */
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    /**
     * Nullable type 42 data, named itemData.
     */
    override fun onImageTextType42Click(itemData: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(itemData)
    }

    /**
     * Unlike its neighbours, the type 43 handler receives only an ActionItemData, not a snippet
     * data class.
     */
    override fun onImageTextType43Click(clickAction: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(clickAction)
    }

    /**
     * Nullable type 4 data.
     */
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    /**
     * Nullable type 5 data.
     */
    override fun onImageTextType5Click(imageTextSnippetDataType5: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(imageTextSnippetDataType5)
    }

    /**
     * Nullable type 6 data, named type.
     */
    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    /**
     * V2 variant of the type 6 click, typed ZV2ImageTextSnippetDataType6.
     */
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    /**
     * Nullable type 7 data, named type.
     */
    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    /**
     * The parameter is named actionItemData but is typed V2ImageTextSnippetDataType10.
     */
    override fun onImageTextType7V10ActionClick(actionItemData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(actionItemData)
    }

    /**
     * V2 variant of the type 7 click.
     */
    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    /**
     * Nullable type 8 data.
     */
    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    /**
     * Nullable type 9 data.
     */
    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    /**
     * V2 variant of the type 9 click.
     */
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    /**
     * Info rail type 4 tap, carrying only a nullable action.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * End of the info rail type 5 animation; the start event is the next method.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    /**
     * Start of the info rail type 5 animation; same nullable data type as the finish event.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    /**
     * Button tap on info rail type 5.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    /**
     * Info rail type 9 passes only the ButtonData, which may be null.
     */
    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    /**
     * Non-null action for the bottom button of the instruction listing.
     */
    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * Overload taking non-null RailItemsData. Kotlin picks between the two onItemClicked overloads
     * by the argument's declared type, and neither accepts null.
     */
    override fun onItemClicked(data: RailItemsData) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * Overload taking a non-null ZMultiScrollViewRvDataItem, which routes to the matching provider
     * overload.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * Overload for crystal type 1. Both onLeftImageClicked overloads take non-null data, so a null
     * argument compiles against neither.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Overload for crystal type 2, selected when the argument's static type is
     * CrystalSnippetDataType2.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Overload taking non-null ImageTextSnippetDataType36. Only the type 38 overload accepts null,
     * so a bare null literal resolves to that one.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Nullable type 38 overload. Every call with a null or ImageTextSnippetDataType38? argument
     * lands here.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * The action comes first and the multiline snippet data second, both nullable.
     */
    override fun onMultilineButtonClicked(clickAction: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(clickAction, data)
    }

    /**
     * Tap on the multiline type 1 snippet body, without a separate action.
     */
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    /**
     * Multiline type 2 bottom container button; only ButtonData is passed.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    /**
     * Tap on the multiline type 2 snippet.
     */
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    /**
     * First of four order history type 1 handlers; click on the snippet.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    /**
     * The right button passes only a nullable action, not the snippet data.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    /**
     * Tap on the status area, with the same data type as the snippet click.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * Long press on the title container, reported through its own method.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The snippet data comes first and the button action second, which is the reverse of the
     * multiline button handler's order.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, buttonData)
    }

    /**
     * The rating Int is forwarded with no range check. Example: a rating of 4 reaches the provider
     * as 4 together with the review action.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, postReviewData: ActionItemData?, rating: Int) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, postReviewData, rating)
    }

    /**
     * Tap on the order history type 2 snippet body.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * Tap on the top container of order history type 2.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * Top-right button: same argument order as onOrderHistoryType2ButtonClicked, data first.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, buttonData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, buttonData)
    }

    /**
     * The orientation choice arrives as a nullable String, forwarded unparsed.
     */
    override fun onOrientationSettingClicked(selectedOrientation: String?) {
        snippetInteractionProvider.onOrientationSettingClicked(selectedOrientation)
    }

    /**
     * The View is non-null here while the plan widget data is nullable.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * Two integer positions and non-null switch data are forwarded in order; no bounds check is
     * done here.
     */
    override fun onPositionSelected(tabPosition: Int, subTabPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(tabPosition, subTabPosition, data)
    }

    /**
     * Nullable know-more data for a bottom sheet.
     */
    override fun onPrintKnowMoreClicked(knowMoreData: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(knowMoreData)
    }

    /**
     * Although named promoCode, the argument is PromoCardData, not a string.
     */
    override fun onPromoApplyClicked(promoCode: PromoCardData?) {
        snippetInteractionProvider.onPromoApplyClicked(promoCode)
    }

    /**
     * Tap on the promo code, taking the same PromoCardData type as apply.
     */
    override fun onPromoCodeTapped(promo: PromoCardData?) {
        snippetInteractionProvider.onPromoCodeTapped(promo)
    }

    /**
     * Removing a promo passes CartPromoStripData, not PromoCardData.
     */
    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    /**
     * The typed code string is forwarded without trimming or case changes, so surrounding spaces
     * reach the provider.
     */
    override fun onPromoTextInputApplyClick(data: PromoInputData?, promoCode: String?) {
        snippetInteractionProvider.onPromoTextInputApplyClick(data, promoCode)
    }

    /**
     * Button tap on radio button snippet 3, separate from a selection change.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * Selection change on radio button snippet 3. Whether the change is allowed is asked earlier
     * through isRadioButtonSnippet3NewSelectedValueAllowed.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * Nullable action for a rating info tap.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Non-null restaurant card type 4 data.
     */
    override fun onResCardType4SnippetClicked(resCardType4: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(resCardType4)
    }

    /**
     * Non-null tip snippet data for a reset.
     */
    override fun onResetClick(tipData: CartTipSnippetData) {
        snippetInteractionProvider.onResetClick(tipData)
    }

    /**
     * Three nullable arguments: restaurant data, click action and fallback address action, kept in
     * this order.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, fallbackAddressData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, clickAction, fallbackAddressData)
    }

    /**
     * No-argument retry signal; this class starts no request itself in response.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * Nullable action for a rider tip amount tap.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    /**
     * Nullable section header data; compare the non-null overload of onBottomButtonClicked that
     * takes the same type.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * Nullable action for the right block.
     */
    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    /**
     * Overload for a header's right button with non-null header data; the crystal overload below
     * takes a different type.
     */
    override fun onRightButtonClicked(header: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(header)
    }

    /**
     * Overload for crystal type 1, chosen by the argument's static type.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * Non-null action for the right text.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The action precedes the savings snippet data; both may be null.
     */
    override fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, data)
    }

    /**
     * Button on scratch card type 1; the card tap is the next method.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    /**
     * Tap on the scratch card itself.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * Nullable search bar data.
     */
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    /**
     * trackClick is typed Unit, whose only value is Unit, so it carries no information; it is
     * still forwarded to match the provider's signature.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    /**
     * Share button tap with nullable share data, the same type as onCopyTapped.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * The chosen side arrives as a nullable String.
     */
    override fun onSideSettingClicked(selectedSide: String?) {
        snippetInteractionProvider.onSideSettingClicked(selectedSide)
    }

    /**
     * Non-null action named extraData for a single tag tap.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * Bottom button on type 37; nullable data.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * Overload taking non-null type 12 data. A bare null literal matches both the type 15 and type
     * 24 overloads and will not compile without a cast.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Nullable type 15 overload, reached when the argument's static type is
     * ImageTextSnippetDataType15?.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(snippetData)
    }

    /**
     * Nullable type 24 overload; the dismiss event for the same type follows.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Dismissal of a type 24 snippet, separate from its click.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    /**
     * Bottom button on type 32, using ImageTextSnippetDataType32, not the V2 class used earlier.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    /**
     * Bottom-right button on the same type 32 snippet.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    /**
     * Tap on the type 32 snippet body.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    /**
     * Here the action is non-null and the snippet data nullable; in the right-button variant below
     * both are nullable.
     */
    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    /**
     * Both the action and the data may be null for the right button.
     */
    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(clickAction, data)
    }

    /**
     * The timer end passes only the nullable action.
     */
    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(clickAction)
    }

    /**
     * The callback is handed to the provider as given; this class never calls it. The snippet
     * learns the new checked state only if the provider invokes callBack.
     */
    override fun onSnippetType37ToggleButtonClicked(actionItemData: ToggleButtonData?, callBack: (isChecked: Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(actionItemData, callBack)
    }

    /**
     * Nullable item action from the staggered list snippet.
     */
    override fun onStaggeredRvSnippetType1itemClicked(itemClickAction: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(itemClickAction)
    }

    /**
     * Suffix button tap carrying TextData, nullable.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The View is non-null and the switch data nullable.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    /**
     * The scrolled position Int is forwarded unchecked.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * First onTabSelected overload, selected when the third argument is TabSnippetData; both
     * positions come first in the same order.
     */
    override fun onTabSelected(tabPosition: Int, subTabPosition: Int, data: TabSnippetData) {
        snippetInteractionProvider.onTabSelected(tabPosition, subTabPosition, data)
    }

    /**
     * Second overload, selected by OOSTabSnippetData as the third argument.
     */
    override fun onTabSelected(tabPosition: Int, subTabPosition: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(tabPosition, subTabPosition, data)
    }

    /**
     * selectedId is a nullable Int, so a click with no selected id is still reported.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?, selectedId: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, selectedId)
    }

    /**
     * Unselect event with the same first two parameters as the click, but no id.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet?, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    /**
     * Nullable tag layout type 1 data.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    /**
     * Nullable tag layout type 2 data.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    /**
     * Action tap on tag layout type 3.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * Button inside text button type 3; the whole-snippet tap is next.
     */
    override fun onTextButtonType3ButtonClicked(buttonClickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(buttonClickAction)
    }

    /**
     * Tap on the text button type 3 snippet itself.
     */
    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    /**
     * The View is non-null while the text renderer data may be null.
     */
    override fun onTextClicked(view: View, item: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, item)
    }

    /**
     * Non-null TextSnippetType10Data.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * Nullable TextSnippetType13Data.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    /**
     * Only an action is passed for text snippet type 2.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    /**
     * Tap on text snippet type 3; the right icon has its own method.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The ApiCallActionListener is forwarded without being called here, so any API result comes
     * back through the provider's use of it.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callBack: ApiCallActionListener?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callBack)
    }

    /**
     * The rating Int is forwarded as given, with the snippet data first.
     */
    override fun onTextSnippetType9RatingChanged(ratingData: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(ratingData, rating)
    }

    /**
     * Nullable ButtonData from the timeline container.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * Right icon in the timeline footer; nullable action.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * Four arguments in order: toggle action, timeline data, checked state and selected value. The
     * Boolean is non-null while the others may be null.
     */
    override fun onTimelineType1RightIconClicked(toggleAction: ActionItemData?, data: TimelineDataType1?, isChecked: Boolean, selectedValue: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(toggleAction, data, isChecked, selectedValue)
    }

    /**
     * Timer completion with a nullable action.
     */
    override fun onTimerFinish(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(clickAction)
    }

    /**
     * Pill text and tip percentage travel together. Example: a pill labelled with 10 percent sends
     * 10 as tipPercentage, with no conversion to an amount here.
     */
    override fun onTipPillClick(pillText: String?, tipPercentage: Int) {
        snippetInteractionProvider.onTipPillClick(pillText, tipPercentage)
    }

    /**
     * isRemoveTip is a nullable Boolean, so the provider can receive true, false or null.
     */
    override fun onTipRiderButtonClicked(isRemoveTip: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isRemoveTip)
    }

    /**
     * The Double amount, snippet data, Int percentage and selection flag are passed in this order
     * with no rounding. Example: 25.5 and 5 arrive as 25.5 and 5.
     */
    override fun onTipsClick(amount: Double, data: CartTipSnippetData, tipPercentage: Int, isSelected: Boolean) {
        snippetInteractionProvider.onTipsClick(amount, data, tipPercentage, isSelected)
    }

    /**
     * Apply button of tips snippet type 1, carrying nullable pill data.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The checked state comes before the checkbox action.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, checkBoxSnippetData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, checkBoxSnippetData)
    }

    /**
     * currentTab is a nullable String naming the active tab, forwarded unchanged.
     */
    override fun onTipsSnippetType1Click(tipPillViewData: ZTipPillViewData?, currentTab: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(tipPillViewData, currentTab)
    }

    /**
     * Custom tip entry on tips snippet type 1; nullable action.
     */
    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * Reset button on tips snippet type 1; only ButtonData is passed.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * Keyboard visibility changes are forwarded both when the keyboard opens and when it closes.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardVisible: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isKeyboardVisible)
    }

    /**
     * Toggle data and sourceId, both nullable.
     */
    override fun onToggleInteracted(actionItemData: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(actionItemData, sourceId)
    }

    /**
     * The left button passes a non-null action.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The right button passes the whole ToggleVoteSnippetData, unlike the left.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Both the bill item data and the anchor View are non-null.
     */
    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    /**
     * Nullable action for the trailing block.
     */
    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    /**
     * The parameter is typed Any?, so any object, or null, is forwarded with no cast or type check
     * here.
     */
    override fun onType14ItemClicked(dataType14: Any?) {
        snippetInteractionProvider.onType14ItemClicked(dataType14)
    }

    /**
     * Nullable type 28 data.
     */
    override fun onType28ItemClicked(dataType28: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(dataType28)
    }

    /**
     * Button tap on type 29; only the action is passed.
     */
    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(clickAction)
    }

    /**
     * Item tap on type 29, carrying the snippet data.
     */
    override fun onType29ItemClicked(dataType29: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(dataType29)
    }

    /**
     * isIncrement tells the provider the stepper direction; the action and data may be null.
     */
    override fun onType36ItemClicked(clickAction: ActionItemData?, dataType36: ImageTextSnippetDataType36?, isIncrement: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, dataType36, isIncrement)
    }

    /**
     * Decrement of a type 36 item.
     */
    override fun onType36ItemDecremented(dataType36: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(dataType36)
    }

    /**
     * Reports a failed increment of a type 36 item.
     */
    override fun onType36ItemIncrementFailed(dataType36: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(dataType36)
    }

    /**
     * Successful increment of a type 36 item.
     */
    override fun onType36ItemIncremented(dataType36: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(dataType36)
    }

    /**
     * Type 38 item tap.
     */
    override fun onType38ItemClicked(dataType38: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(dataType38)
    }

    /**
     * Decrement of a type 38 item.
     */
    override fun onType38ItemDecremented(dataType38: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(dataType38)
    }

    /**
     * Failed increment of a type 38 item.
     */
    override fun onType38ItemIncrementFailed(dataType38: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(dataType38)
    }

    /**
     * Info tap on type 39.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    /**
     * Item tap on type 39.
     */
    override fun onType39ItemClicked(dataType39: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(dataType39)
    }

    /**
     * The listener named button is an ApiCallActionListener and is forwarded without being called.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, button: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, button)
    }

    /**
     * The same WeakReference object is passed along. This method never calls get() on it, so it
     * adds no strong reference to the View.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    /**
     * Nullable type 40 data.
     */
    override fun onType40ItemClicked(dataType40: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(dataType40)
    }

    /**
     * Stepper decrease on text snippet type 7; the count is not tracked here.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * Stepper increase on text snippet type 7.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    /**
     * First of six base product card handlers, each taking a non-null BaseProductCardData.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(product: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(product)
    }

    /**
     * Item tap on a base product card.
     */
    override fun onTypeBaseProductCardItemClicked(product: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(product)
    }

    /**
     * Notify-me tap on a base product card.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(product: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(product)
    }

    /**
     * The action list may be null, and so may its elements. It is forwarded without filtering, so
     * an empty list, a null list and null entries all reach the provider.
     */
    override fun onTypeBaseProductCardProductAdded(product: BaseProductCardData, genericActionData: List<CalvizoGenericActionData?>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(product, genericActionData)
    }

    /**
     * Removal counterpart of ProductAdded, with the same nullable list of actions.
     */
    override fun onTypeBaseProductCardProductRemoved(product: BaseProductCardData, genericActionData: List<CalvizoGenericActionData?>?) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(product, genericActionData)
    }

    /**
     * Variant tap on a base product card.
     */
    override fun onTypeBaseProductCardVariantClicked(product: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(product)
    }

    /**
     * Button tap; the same TextSnippetDataTypeButtonAndIcon type is used for the icon tap.
     */
    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeButtonClicked(button)
    }

    /**
     * Nullable cart order item data.
     */
    override fun onTypeCardOrderItemClicked(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeCardOrderItemClicked(product)
    }

    /**
     * Nullable category grid data.
     */
    override fun onTypeCategoryGridClicked(grid: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(grid)
    }

    /**
     * Selection of a compound button; unselection is a separate method.
     */
    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(type)
    }

    /**
     * Unselection with the same nullable data type.
     */
    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(type)
    }

    /**
     * Non-null grid category card data.
     */
    override fun onTypeGridCategoryCardClicked(card: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(card)
    }

    /**
     * Icon tap with the same data class as onTypeButtonClicked.
     */
    override fun onTypeIconClicked(icon: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeIconClicked(icon)
    }

    /**
     * Non-null pill data.
     */
    override fun onTypePillClicked(pill: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }

    /**
     * Unlike the base product card handlers, the product card handlers take nullable
     * CartOrderItemData.
     */
    override fun onTypeProductCardDisabledProductAdded(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(product)
    }

    /**
     * Item tap on a product card.
     */
    override fun onTypeProductCardItemClicked(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(product)
    }

    /**
     * Notify-me tap on a product card.
     */
    override fun onTypeProductCardNotifyMeClicked(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(product)
    }

    /**
     * Add on a product card; no action list is passed, unlike the base product card variant.
     */
    override fun onTypeProductCardProductAdded(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductAdded(product)
    }

    /**
     * Remove on a product card.
     */
    override fun onTypeProductCardProductRemoved(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(product)
    }

    /**
     * Variant tap on a product card.
     */
    override fun onTypeProductCardVariantClicked(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardVariantClicked(product)
    }

    /**
     * Image tap on a product card.
     */
    override fun onTypeProductImageClicked(product: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductImageClicked(product)
    }

    /**
     * Tap on the promise time snippet.
     */
    override fun onTypePromiseTimeClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(time)
    }

    /**
     * Tap on the right icon beside subtitle 2 of the same snippet.
     */
    override fun onTypePromiseTimeSubtitle2RightIconClicked(time: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(time)
    }

    /**
     * Nullable suggested keyword data.
     */
    override fun onTypeSuggestedKeywordsItemClicked(keyword: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keyword)
    }

    /**
     * First of four V2 type 59 handlers sharing one nullable data type.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    /**
     * Right button on V2 type 59.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    /**
     * First right icon on V2 type 59.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    /**
     * Second right icon on V2 type 59.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    /**
     * Stepper increment on V2 type 10.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    /**
     * Top button on V2 type 10.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    /**
     * Tap on V2 type 14.
     */
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    /**
     * Tail button of the subtitle on V2 type 14.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    /**
     * Stepper increment on ZV2 type 16.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    /**
     * Item tap on V2 type 17, whose data class sits in the v2type18 package.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(dataType17: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(dataType17)
    }

    /**
     * isIncrement follows the data, matching the click variant below.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isIncrement: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isIncrement)
    }

    /**
     * Same parameters as the button variant; kept separate so the provider knows the source.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isIncrement: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isIncrement)
    }

    /**
     * Decrement of a V2 type 23 item.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    /**
     * Failed increment of a V2 type 23 item.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    /**
     * Button on V2 type 30; only the action is passed.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }

    /**
     * Tap on ZV2 type 30 with its data.
     */
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * Right button on V2 type 37; only the action.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(clickAction)
    }

    /**
     * Snippet tap on V2 type 37; only the action.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(clickAction)
    }

    /**
     * Nullable V2 type 46 data, named type.
     */
    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    /**
     * Named actionItemData but typed V2ImageTextSnippetType60Data.
     */
    override fun onV2ImageTextSnippetType60Clicked(actionItemData: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(actionItemData)
    }

    /**
     * The ButtonData and the listener are forwarded together; the listener is not called here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(actionItemData: ButtonData?, apiCallActionListener: ApiCallActionListener?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(actionItemData, apiCallActionListener)
    }

    /**
     * Nullable V2 type 63 data.
     */
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    /**
     * Nullable V2 type 64 data.
     */
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * The action comes first and the type 65 data second.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickAction, data)
    }

    /**
     * Same argument order as the type 65 button handler.
     */
    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    /**
     * Second right action on V2 type 10.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * Item tap on V2 type 13.
     */
    override fun onV2Type13ItemClicked(dataType13: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(dataType13)
    }

    /**
     * Right button on V2 type 13, identified by ButtonData and a nullable snippetId.
     */
    override fun onV2Type13RightButtonClicked(button: ButtonData?, snippetId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(button, snippetId)
    }

    /**
     * Item tap on V2 type 29.
     */
    override fun onV2Type29ItemClicked(dataType29: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(dataType29)
    }

    /**
     * Video and audio URLs, both nullable, are forwarded in that order.
     */
    override fun onVideoCompleted(videoUrl: String?, audioUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(videoUrl, audioUrl)
    }

    /**
     * The action precedes the showcase snippet data.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, snippetData)
    }

    /**
     * Nullable tracking action for a playback threshold.
     */
    override fun onVideoThresholdReached(trackAction: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(trackAction)
    }

    /**
     * The PromoCardActionListener is passed along without being called.
     */
    override fun onViewMoreClick(item: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?) {
        snippetInteractionProvider.onViewMoreClick(item, listener)
    }

    /**
     * The action precedes the view pager type 6 data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, data)
    }

    /**
     * Timer end for input type 3; nullable action.
     */
    override fun onZInputType3TimerEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(clickAction)
    }

    /**
     * Here tabId is a non-null String and itemId nullable. The view pager type 2 variant below
     * takes a nullable tabId.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    /**
     * Non-null tabId with nullable itemId for a selection.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Non-null radio data with its position Int.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    /**
     * Non-null action for the text snippet type 6 button.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * Nullable ticker type 2 data.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    /**
     * Nullable V2 type 18 data.
     */
    override fun onZV2ImageTextSnippetType18Clicked(dataType18: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(dataType18)
    }

    /**
     * Tap on the V2 type 19 snippet.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    /**
     * Tap on the V2 type 19 image; only the action.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(clickAction)
    }

    /**
     * The View is non-null and the V2 type 20 data nullable.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    /**
     * Copy icon on V2 type 20, without a View.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * Nullable ZV2 type 22 data.
     */
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    /**
     * Stepper decrease on ZV2 type 27.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    /**
     * Stepper increase on ZV2 type 27.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    /**
     * The View is non-null and the V2 type 40 data nullable.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    /**
     * Nullable V2 type 45 data.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    /**
     * Bottom button on V2 type 47.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * Restaurant card tap in V2 type 47, typed with V2ImageTextSnippetDataType2 rather than the
     * type 47 class.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    /**
     * Top container tap on V2 type 47.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    /**
     * Nullable V3 type 19 data.
     */
    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(data)
    }

    /**
     * Item tap on view pager type 1; only the action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * A non-null action with nullable tabId and itemId, unlike the plan widget variant, which
     * requires tabId.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }

    /**
     * Nullable tabId and itemId for a selection.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * Non-null tooltip data with an Int position.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, position)
    }

    /**
     * Nullable title data for a title button tap.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * Nullable action toggling carousel auto scroll; this class keeps no scroll state.
     */
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * Non-null video data for an error event.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * Position then total duration, both Long, followed by the autoplay and mute flags. Swapping
     * the two Longs would report the duration as the position.
     */
    override fun trackPause(videoData: BaseVideoData, position: Long, totalDuration: Long, isAutoplay: Boolean, isMuted: Boolean) {
        snippetInteractionProvider.trackPause(videoData, position, totalDuration, isAutoplay, isMuted)
    }

    /**
     * Same argument order as trackPause.
     */
    override fun trackPlay(videoData: BaseVideoData, position: Long, totalDuration: Long, isAutoplay: Boolean, isMuted: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, position, totalDuration, isAutoplay, isMuted)
    }

    /**
     * Here the mute flag comes before the position, which is the reverse of the order in
     * trackPause and trackPlay.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, position)
    }

    /**
     * Watched play time as a Long, then a non-null resolution String.
     */
    override fun trackVideoLag(data: BaseVideoData, watchedPlayTime: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, watchedPlayTime, resolution)
    }

    /**
     * A nullable list of TrackingData with the watched time.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, watchedPlayTime: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, watchedPlayTime)
    }

    /**
     * The selection flag is forwarded; this class stores no button state.
     */
    override fun updateButtonState(isSelected: Boolean) {
        snippetInteractionProvider.updateButtonState(isSelected)
    }

    /**
     * Both the id and isManual are nullable, so a null isManual reaches the provider as null
     * rather than false.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isManual: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isManual)
    }

    /**
     * Position precedes the nullable id.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    /**
     * Nullable V2 type 44 data.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    /**
     * Nullable V2 type 53 data.
     */
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    /**
     * Nullable V2 type 56 data.
     */
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    /**
     * Returns the provider's non-null Boolean unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * The companion declares no members, so the view model offers no constants or factories;
     * instances come only from the primary constructor with both arguments.
     */
    companion object {}
}
