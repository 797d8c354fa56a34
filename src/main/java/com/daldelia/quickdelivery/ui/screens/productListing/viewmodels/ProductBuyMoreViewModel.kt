/*
 * Backs a product list screen whose rows come from a ProductBuyMoreResponseModel, and sends every
 * snippet interaction from those rows to one injected BaseCalvizoSnippetInteractionProvider. Data
 * enters in one of two ways. The base class's own initial fetch runs only when the constructor
 * flag toFetchInitialData is true. fetchWidgetizedData pushes a model the caller already holds
 * through handleResponseBase on a coroutine. Every other override passes its arguments to the
 * provider unchanged and in the same order, and returns the provider's result where there is one.
 * The class keeps no state besides the provider and the flag, so click handling, navigation and
 * tracking behave exactly as the provider implements them.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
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
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductBuyMoreResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductBuyMoreRepository
import com.library.zomato.ordering.utils.ChatSdkBridge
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
import kotlinx.coroutines.launch

/**
 * The same repository object is given for both base constructor arguments, so it fills both roles
 * the base defines. It is a plain parameter, not a property, so this class keeps no reference to
 * it. The interface is implemented twice: by Kotlin class delegation to
 * snippetInteractionProvider, and by the explicit overrides below, which call that same instance.
 * Explicit overrides take precedence over the generated ones, and both target one object. Removing
 * an override therefore changes nothing for callers, and interface members with no override here
 * are still forwarded by delegation.
 */
class ProductBuyMoreViewModel(
    repository:
        ProductBuyMoreRepository,
    private val snippetInteractionProvider:
        BaseCalvizoSnippetInteractionProvider,
        private var toFetchInitialData: Boolean = false
) : BaseRvDataHolderImpl<ProductBuyMoreResponseModel>(repository, repository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Runs the base initial load only when the constructor flag toFetchInitialData is true. The
     * flag defaults to false and is read only here. A view model built with default arguments
     * therefore skips the base fetch entirely, and fetchWidgetizedData is the way this class
     * itself offers to put data in.
     */
    override fun fetchInitialData() {
        if (toFetchInitialData) {
            // Calls the base implementation unchanged. This class adds no arguments, headers or
            // state to that request.
            super.fetchInitialData()
        }
    }
    /**
     * Feeds a caller-built model into the base response handling without going through the
     * repository. The method returns as soon as the coroutine is launched, and the model is
     * handled later. Each call starts its own coroutine and nothing here cancels an earlier one,
     * so two quick calls both reach handleResponseBase. Their relative order depends on the
     * context they run in.
     */
    fun fetchWidgetizedData(widgetsData: ProductBuyMoreResponseModel) {
        // The scope comes from ChatSdkBridge.getViewModelScope for this instance, and
        // apiCoroutineContext is combined with it for the launched block. Cancelling that scope
        // cancels this work if it has not finished yet, as with any child coroutine.
        ChatSdkBridge.getViewModelScope(this).launch(apiCoroutineContext) {
            // Every model given here is tagged ApiRequestType.DEFAULT, so all of them are handled
            // as the same kind of request, whenever they arrive.
            handleResponseBase(widgetsData, ApiRequestType.DEFAULT)
        }
    }
    /**
     * The parameter is non-null, so a Java caller passing null fails Kotlin's parameter check
     * before the provider is reached. Like every forwarding override below, this one adds no
     * checks, and the provider alone decides what a tap does.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * The Boolean is passed through untouched. This class keeps no copy of the bottom button
     * state, so nothing here can report it later.
     */
    override fun changeZInputType4BottomButtonState(boolean: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(boolean)
    }

    /**
     * Counterpart of initActivity. The view model stores no activity itself, so any reference
     * handed over by initActivity lives only in the provider.
     */
    override fun clearActivity() {
        snippetInteractionProvider.clearActivity()
    }

    /**
     * Both arguments may be null and are forwarded as they are. Any handling of a missing action
     * or missing tracking data happens in the provider.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    /**
     * A null or empty deeplink reaches the provider unchanged. No parsing or validation happens
     * here.
     */
    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * Returns the exact list object the provider returns, or null when the provider returns null.
     * A caller that edits the ArrayList therefore edits the provider's list, not a copy made here.
     */
    override fun getLatestConfig(): ArrayList<String>? {
        return snippetInteractionProvider.getLatestConfig()
    }

    /**
     * Nothing is cached. Each call asks the provider again and passes back its answer, null
     * included.
     */
    override fun getPreviewImageUrl(): String? {
        return snippetInteractionProvider.getPreviewImageUrl()
    }

    /**
     * A null accordion value reaches the provider unchanged. No expanded state is recorded in this
     * class.
     */
    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType1: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(accordionSnippetDataType1)
    }

    /**
     * Nullable like the type-3 accordion hook above. The two differ only in which accordion data
     * class they forward.
     */
    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(accordionSnippetDataType5)
    }

    /**
     * Takes non-null action data. handleClickAction and handleClickActionEvent take the same type,
     * yet each goes to its own provider method. Which one a caller uses decides which provider
     * path runs.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Non-null like handleButtonClickInteraction, but routed to a separate provider method.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * Accepts null, unlike handleClickAction, so a caller can report a tap whose action is
     * missing.
     */
    override fun handleClickActionEvent(item: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(item)
    }

    /**
     * The list reference itself is forwarded, so the provider sees the caller's list, not a
     * snapshot. It may be null or empty, and its order is kept.
     */
    override fun handleClickActionEvents(items: List<ActionItemData>?) {
        snippetInteractionProvider.handleClickActionEvents(items)
    }

    /**
     * The form field object is passed by reference, so any change the provider makes to it is
     * visible to whoever else holds the same object.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * Nullable data for the type-16 snippet goes to the provider without inspection.
     */
    override fun handleV2ImageTextSnippetType16Tap(snippetHorizontalListWithCardsData: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetHorizontalListWithCardsData)
    }

    /**
     * The action and the snippet data are separate arguments and may each be null on their own.
     * They are forwarded in declaration order.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, snippetData)
    }

    /**
     * The FragmentActivity goes only to the provider. This class stores none, and clearActivity is
     * the matching call it exposes.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * The nullable Boolean comes back as it is. Callers get three possible answers, and null is
     * not turned into false here.
     */
    override fun isLandscapeMode(): Boolean? {
        return snippetInteractionProvider.isLandscapeMode()
    }

    /**
     * Whatever the provider answers decides whether the radio button may take the new value. No
     * default or fallback is applied in this class.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newIsSelectedValue)
    }

    /**
     * Non-null accordion data. Whether the snippet is expanded is not tracked here.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * ActionItem1 and ActionItem2 have separate provider methods. The two actions of one snippet
     * can be told apart by the method called, since both carry the same nullable type.
     */
    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    /**
     * Second of the paired action-item hooks. Null is forwarded as is.
     */
    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    /**
     * shouldTrack is forwarded without being read, so whether tracking fires depends entirely on
     * the provider.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, shouldTrack: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, shouldTrack)
    }

    /**
     * Nullable action data from the type-3 action snippet button is forwarded unchanged.
     */
    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionData)
    }

    /**
     * Background action button click. The nullable action is passed along without checks.
     */
    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    /**
     * First of four onBottomButtonClicked overloads. Kotlin picks one at compile time from the
     * argument's static type. A call with a bare null literal is ambiguous between this overload
     * and the nullable V2ImageTextSnippetDataType10 one, so it needs a typed argument.
     */
    override fun onBottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Overload for the non-null type-1 crystal snippet. It cannot receive null from Kotlin
     * callers.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Nullable V2 type-10 overload, chosen when the static argument type is
     * V2ImageTextSnippetDataType10.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * Non-null overload for section header data. SectionHeaderVR.Data is a nested type and is
     * referenced through its outer class.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The bottom container click has its own provider method, separate from the bottom button
     * overloads above.
     */
    override fun onBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    /**
     * Single-argument form of onButtonClicked. It is resolved separately from the two-argument
     * form below.
     */
    override fun onButtonClicked(actionLink: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(actionLink)
    }

    /**
     * This form also carries the timer snippet, and either argument may be null. The one-argument
     * overload above goes to a different provider method.
     */
    override fun onButtonClicked(actionLink: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(actionLink, type)
    }

    /**
     * Calculation snippet data may be null and is forwarded as is.
     */
    override fun onCalculationItemClick(calculationItem: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(calculationItem)
    }

    /**
     * The cancel-order timer has three hooks. Button click and timer end take non-null
     * CancelOrderTimerData, while the snippet click below takes only a nullable action.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    /**
     * Timer end is reported with the same non-null data type as the button click. Nothing here
     * stops or records the timer.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    /**
     * Only the action is forwarded, not the timer data.
     */
    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(data)
    }

    /**
     * Three nullable arguments are forwarded in declaration order. The tracking interaction is not
     * read here.
     */
    override fun onCarouselBottomRightTagClicked(
        tagAction: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        interactionData: AtomicTrackingInteraction?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(tagAction, data, interactionData)
    }

    /**
     * Close-icon taps send the tag action and the gallery data, and either may be null.
     */
    override fun onCarouselCloseIconClicked(tagAction: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(tagAction, data)
    }

    /**
     * extraData is typed as UniversalRvData, so any row data type can reach the provider through
     * it.
     */
    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, extraData: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, extraData)
    }

    /**
     * A single gallery item is forwarded. Which gallery it belongs to is not passed along.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * Viewed events go to a different provider method from clicks, and the gallery data may be
     * null.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    /**
     * Takes no arguments, so the provider gets no indication of which carousel was touched.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The instruction data is non-null and the action may be null. Both go to the provider in this
     * order.
     */
    override fun onCartDeliveryInstructionButtonClicked(
        data: CartDeliveryInstructionData,
        actionLink: ActionItemData?
    ) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(data, actionLink)
    }

    /**
     * Snippet clicks send only the instruction data, without any action.
     */
    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(data)
    }

    /**
     * A null promo strip reaches the provider unchanged.
     */
    override fun onCartPromoStripClicked(item: CartPromoStripData?) {
        snippetInteractionProvider.onCartPromoStripClicked(item)
    }

    /**
     * Receives the checkbox's action but not its new checked state. onCreditsCheckboxClicked is
     * the opposite: it gets the state and no action.
     */
    override fun onCheckboxStateChanged(actionLink: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(actionLink)
    }

    /**
     * Nullable collapsible button data is forwarded without inspection.
     */
    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    /**
     * The colour arrives as a nullable String and is not parsed or validated. A malformed value
     * reaches the provider as it is.
     */
    override fun onColorSettingClicked(color: String?) {
        snippetInteractionProvider.onColorSettingClicked(color)
    }

    /**
     * Returns the provider's Int? unchanged. Null is passed back as is, and no lower bound is
     * enforced here.
     */
    override fun onCopyDecrementClicked(): Int? {
        return snippetInteractionProvider.onCopyDecrementClicked()
    }

    /**
     * Mirror of onCopyDecrementClicked. No upper bound or clamping is applied in this class.
     */
    override fun onCopyIncrementClicked(): Int? {
        return snippetInteractionProvider.onCopyIncrementClicked()
    }

    /**
     * Copy taps on the share snippet are forwarded with nullable data. Nothing is put on the
     * clipboard here.
     */
    override fun onCopyTapped(snippetData: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(snippetData)
    }

    /**
     * Only the checked state travels. No credit amount or snippet data is attached.
     */
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        snippetInteractionProvider.onCreditsCheckboxClicked(isChecked)
    }

    /**
     * Non-null type-1 crystal snippet data goes to the provider's tap handler.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * rating is a plain Int with no range check here. A value of 0, 6 or a negative number reaches
     * the provider exactly as given, together with the nullable review action and snippet.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    /**
     * Same argument shape as the star-bar hook, but with generic action data instead of review
     * action data. The rating is again forwarded unchecked.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    /**
     * The three buttons of a type-2 crystal snippet map to three provider methods. All three pass
     * the same non-null snippet object, so the button is identified only by which method is
     * called.
     */
    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2FirstButtonClicked(data)
    }

    /**
     * Middle button of the type-2 crystal snippet. The data is forwarded exactly as in the
     * first-button hook.
     */
    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2MidButtonClicked(data)
    }

    /**
     * Second button of the type-2 crystal snippet. Again only the method called tells it apart
     * from the other two.
     */
    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onCrystalSnippetType2SecondButtonClicked(data)
    }

    /**
     * Non-null type-6 crystal snippet taps are forwarded unchanged.
     */
    override fun onCrystalSnippetType6Clicked(item: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(item)
    }

    /**
     * Both the action and the snippet are non-null, and the action comes first in the call.
     */
    override fun onCrystalSnippetType6RightItemClicked(actionData: ActionItemData, item: CrystalSnippetDataType6) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(actionData, item)
    }

    /**
     * A nullable action from the V2 type-2 crystal snippet goes straight to the provider.
     */
    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    /**
     * Both flags are forwarded as given. This class does not remember whether a custom tip entry
     * was opened before.
     */
    override fun onCustomTipTapped(isCustom: Boolean, isReopened: Boolean) {
        snippetInteractionProvider.onCustomTipTapped(isCustom, isReopened)
    }

    /**
     * Delete and edit for a print item go to separate methods. Both accept null item data.
     */
    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onDeletePrintClicked(data)
    }

    /**
     * No arguments are passed. Animation completion is only signalled, not described.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * The edit button's nullable action is forwarded without checks.
     */
    override fun onEditButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(actionData)
    }

    /**
     * Counterpart of onDeletePrintClicked, with the same nullable item data.
     */
    override fun onEditPrintClicked(data: CartOrderItemData?) {
        snippetInteractionProvider.onEditPrintClicked(data)
    }

    /**
     * Takes the non-null ButtonData of an error view. onRetryClicked is a separate path that takes
     * no arguments.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * Nullable type-6 text snippet data is forwarded. Any expanded state is kept outside this
     * class.
     */
    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(item)
    }

    /**
     * Favourite taps carry nullable type-38 data. No favourite flag is toggled here.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    /**
     * Focus gained or lost arrives as one Boolean, without the view or snippet it came from.
     */
    override fun onFocusChange(boolean: Boolean) {
        snippetInteractionProvider.onFocusChange(boolean)
    }

    /**
     * Non-null footer data is forwarded unchanged.
     */
    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter) {
        snippetInteractionProvider.onFooterClicked(footer)
    }

    /**
     * The text is a CharSequence, so any spans it holds reach the provider too. itemView may be
     * null and is only passed along, never used here.
     */
    override fun onFormActionButtonClicked(
        snippetData: ZFormSnippetDataType1?,
        inputFieldText: CharSequence?,
        itemView: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(snippetData, inputFieldText, itemView)
    }

    /**
     * Nullable form snippet data is forwarded when its edit text gains focus.
     */
    override fun onFormSnippetEditTextHasFocus(it: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(it)
    }

    /**
     * Both arguments are non-null. The PlaybackInfo object is passed by reference, so the provider
     * sees the same instance the caller had.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * Header taps pass the non-null header snippet.
     */
    override fun onHeaderClicked(snippet: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onHeaderClicked(snippet)
    }

    /**
     * The type-6 header's bottom container button has its own provider method, and the data may be
     * null.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    /**
     * Bottom container clicks on a type-9 header are forwarded with nullable data.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    /**
     * Only the right button's ButtonData is passed, not the header it sits in.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * The header click and its right button go to two methods, and both take nullable type-2
     * header data.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    /**
     * Right-button counterpart of onHeaderType2Clicked, with the same argument.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    /**
     * Nullable type-3 header data is forwarded unchanged.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * Type-4 header hooks take non-null data, unlike the nullable type-2 and type-3 header hooks
     * above.
     */
    override fun onHeaderType4Clicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    /**
     * Right-button version of the type-4 header tap, also non-null.
     */
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data) {
        snippetInteractionProvider.onHeaderType4RightButtonClicked(data)
    }

    /**
     * Share button taps send nullable type-5 header data. No share sheet is started here.
     */
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    /**
     * Clicks and views of the same list-action data go to separate provider methods.
     */
    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(item)
    }

    /**
     * View event for list-action data. Nothing here throttles or de-duplicates repeated views.
     */
    override fun onHorizontalListActionViewed(item: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(item)
    }

    /**
     * The rail data is non-null but the view may be null. The view is forwarded without being
     * measured or kept.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Three hooks for the V2 type-32 snippet, all non-null. The nullable
     * ImageTextSnippetDataType32 hooks further down belong to a different data class.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    /**
     * Whole-snippet click for V2 type-32 data, forwarded unchanged.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * Taps on the second image are distinguished from the main click only by the method called.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    /**
     * Nullable type-11 snippet data is forwarded as is.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * Four non-null hooks cover the type-33 snippet: tap, cross button, impression and top-right
     * button.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * The cross-button tap is forwarded. Removing the snippet from the list, if that happens, is
     * not done in this class.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Impressions are forwarded on every call. Nothing here ensures an impression is counted only
     * once.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    /**
     * Last of the type-33 hooks, with the same non-null data.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    /**
     * Nullable type-10 data for the bottom button is forwarded unchanged.
     */
    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(item)
    }

    /**
     * Impression and right-action events for V2 type-14 data go to separate methods. Both accept
     * null.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    /**
     * Right-action tap for V2 type-14 data, with null passed through.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * V2 type-15 snippets expose three action hooks: general, bottom and right. Each is its own
     * provider method with the same nullable data.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    /**
     * Bottom action of the type-15 snippet.
     */
    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    /**
     * Right action of the type-15 snippet.
     */
    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * The only image-text click hook in this group with a non-null parameter, so a null from Java
     * fails before forwarding.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * Nullable type-17 data goes to the provider unchanged.
     */
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    /**
     * Type-18 snippets have click, impression and overlay-image hooks, and all three take nullable
     * data.
     */
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    /**
     * Impression for type-18 data, forwarded on each call.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    /**
     * Overlay image tap, told apart from the main click only by the method called.
     */
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
    }

    /**
     * Version-1 and V2 data classes of image-text type 1 have separate hooks, each nullable.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    /**
     * V2 counterpart of onImageTextType1Click.
     */
    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    /**
     * Click and impression for type-21 data both accept null.
     */
    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(item)
    }

    /**
     * Impression counterpart of the type-21 click.
     */
    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(item)
    }

    /**
     * Type-22 click and impression follow the same pairing as type 21.
     */
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    /**
     * Impression for type-22 data, forwarded unchanged.
     */
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(data)
    }

    /**
     * Nullable type-23 data is forwarded unchanged.
     */
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    /**
     * Nullable type-25 data goes straight to the provider.
     */
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(data)
    }

    /**
     * Item clicks on type-26 snippets carry nullable data.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    /**
     * Version-1 and V2 type-2 data classes again go to separate provider methods.
     */
    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    /**
     * V2 counterpart of onImageTextType2Click.
     */
    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    /**
     * Nullable type-30 data is forwarded.
     */
    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(item)
    }

    /**
     * Nullable type-31 data is forwarded.
     */
    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    /**
     * Nullable type-35 data is forwarded.
     */
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    /**
     * Version-1 and V2 type-3 data classes have separate hooks.
     */
    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    /**
     * V2 counterpart of onImageTextType3Click.
     */
    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    /**
     * Nullable type-41 data is forwarded.
     */
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    /**
     * Nullable type-42 data is forwarded.
     */
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    /**
     * Unlike its neighbours, the type-43 hook carries only an action, not snippet data.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    /**
     * Nullable type-4 data is forwarded.
     */
    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    /**
     * Nullable type-5 data is forwarded.
     */
    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    /**
     * Version-1 type-6 data. The V2 form has its own method below.
     */
    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    /**
     * V2 type-6 data, nullable.
     */
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    /**
     * Version-1 type-7 data. The V2 form is separate.
     */
    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    /**
     * Despite the type-7 prefix in its name, this hook takes V2 type-10 data, which may be null.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    /**
     * V2 type-7 data, nullable.
     */
    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    /**
     * Nullable type-8 data is forwarded.
     */
    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    /**
     * Version-1 type-9 data.
     */
    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    /**
     * V2 type-9 data, with null passed along.
     */
    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    /**
     * Info rail type 4 forwards only a nullable action.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * Start and finish of the type-5 info rail animation are separate calls, and both accept null
     * data.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    /**
     * Animation start. No timing or duration is recorded here.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    /**
     * Button tap on the same type-5 rail data.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    /**
     * Type-9 rail button sends only nullable ButtonData.
     */
    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    /**
     * The action here is non-null, unlike most action hooks in this class.
     */
    override fun onInstructionListingBottomButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onInstructionListingBottomButtonClicked(data)
    }

    /**
     * onItemClicked is overloaded by data class, one for rail items and one for multi-scroll
     * items. Both are non-null, so the static type alone picks the provider method.
     */
    override fun onItemClicked(type: RailItemsData) {
        snippetInteractionProvider.onItemClicked(type)
    }

    /**
     * Multi-scroll item overload of onItemClicked.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * onLeftImageClicked overloads for type-1 and type-2 crystal data are both non-null.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Type-2 crystal overload of onLeftImageClicked.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * onMenuItemDescriptionExpanded overloads differ in data class and in nullability: type 36 is
     * non-null, type 38 is nullable.
     */
    override fun onMenuItemDescriptionExpanded(menuItem: ImageTextSnippetDataType36) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(menuItem)
    }

    /**
     * Nullable type-38 overload. A null literal resolves here, because the type-36 overload does
     * not accept null.
     */
    override fun onMenuItemDescriptionExpanded(menuItem: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(menuItem)
    }

    /**
     * The button's action and its multiline snippet may each be null and are forwarded in that
     * order.
     */
    override fun onMultilineButtonClicked(data: ActionItemData?, it: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, it)
    }

    /**
     * Whole-snippet tap for multiline type-1 data.
     */
    override fun onMultilineTextSnippet1Clicked(it: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(it)
    }

    /**
     * Type-2 multiline bottom button passes only ButtonData.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    /**
     * Whole-snippet tap for multiline type-2 data.
     */
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    /**
     * Order-history type-1 snippets expose click, right button, status click and long press as
     * four separate methods.
     */
    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(snippetData)
    }

    /**
     * The right button sends an action instead of snippet data.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    /**
     * Status tap, distinguished from the general click only by the method called.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(snippetData)
    }

    /**
     * Long press on the title container, with nullable snippet data.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData)
    }

    /**
     * Snippet data and action are both nullable and are kept in this order.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)
    }

    /**
     * The rating Int is forwarded with no range check, so any value, including 0 or negatives,
     * reaches the provider.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    /**
     * Whole-snippet click for order-history type-2 data.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    /**
     * Top container click is separate from the whole-snippet click.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    /**
     * Same argument shape as the type-2 button hook, but routed to the top-right button method.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    /**
     * The orientation is a nullable String, not checked against any set of allowed values here.
     */
    override fun onOrientationSettingClicked(orientation: String?) {
        snippetInteractionProvider.onOrientationSettingClicked(orientation)
    }

    /**
     * The view is non-null here, unlike the form action's itemView. The plan data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, item: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, item)
    }

    /**
     * id and selectedPosition are plain Ints with no range check. The switch data is non-null.
     */
    override fun onPositionSelected(id: Int, selectedPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(id, selectedPosition, data)
    }

    /**
     * Know-more data for printing may be null.
     */
    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    /**
     * Apply and code-tap on a promo card go to separate methods, and both take nullable card data.
     */
    override fun onPromoApplyClicked(item: PromoCardData?) {
        snippetInteractionProvider.onPromoApplyClicked(item)
    }

    /**
     * Promo code tap, same data as the apply hook.
     */
    override fun onPromoCodeTapped(item: PromoCardData?) {
        snippetInteractionProvider.onPromoCodeTapped(item)
    }

    /**
     * Removal comes from the promo strip data class, not the promo card one.
     */
    override fun onPromoRemoveClicked(item: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(item)
    }

    /**
     * The typed text may be null or blank and is not trimmed or validated, so "  abc " arrives
     * with its spaces.
     */
    override fun onPromoTextInputApplyClick(data: PromoInputData?, text: String?) {
        snippetInteractionProvider.onPromoTextInputApplyClick(data, text)
    }

    /**
     * Button click and selection change on type-3 radio buttons are separate provider calls.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * Selection change. Whether it is allowed is asked through
     * isRadioButtonSnippet3NewSelectedValueAllowed, not decided here.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * Rating info taps forward a nullable action.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Non-null type-4 restaurant card data is forwarded.
     */
    override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4) {
        snippetInteractionProvider.onResCardType4SnippetClicked(type)
    }

    /**
     * Takes non-null tip data. The type-1 tips reset further down takes nullable ButtonData
     * instead.
     */
    override fun onResetClick(tipData: CartTipSnippetData) {
        snippetInteractionProvider.onResetClick(tipData)
    }

    /**
     * Three nullable arguments are forwarded: the card data, then the image action, then the
     * button action.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, imageAction: ActionItemData?, buttonAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, imageAction, buttonAction)
    }

    /**
     * Carries no arguments, so what gets retried depends entirely on the provider's own state.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * A nullable action for the rider tip amount is forwarded.
     */
    override fun onRiderTipAmountClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(actionData)
    }

    /**
     * The right action of a section header takes nullable data, while the bottom button overload
     * above takes non-null data.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * Right block taps forward a nullable action.
     */
    override fun onRightBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    /**
     * onRightButtonClicked is overloaded for header and type-1 crystal data, and both are
     * non-null.
     */
    override fun onRightButtonClicked(snippet: ImageTextSnippetDataTypeHeader) {
        snippetInteractionProvider.onRightButtonClicked(snippet)
    }

    /**
     * Crystal-snippet overload of onRightButtonClicked.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The right text tap requires a non-null action.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * Action and savings snippet data are both nullable, in this order.
     */
    override fun onSavingsSnippetBottomContainerClicked(actionData: ActionItemData?, snippetData: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionData, snippetData)
    }

    /**
     * Button and whole-card taps on a scratch card have separate methods with the same nullable
     * data.
     */
    override fun onScratchCardSnippetType1ButtonClicked(it: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(it)
    }

    /**
     * Whole-card tap on the scratch card.
     */
    override fun onScratchCardSnippetType1Clicked(it: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(it)
    }

    /**
     * Search bar taps carry nullable data. No query is read here.
     */
    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    /**
     * trackClick has type Unit, whose only value is Unit, so it carries no information. It is
     * forwarded along with the nullable upload data.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    /**
     * Share and copy taps on the share snippet are separate hooks with the same nullable data.
     */
    override fun onShareButtonTapped(snippetData: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(snippetData)
    }

    /**
     * The side value is a nullable String forwarded without validation.
     */
    override fun onSideSettingClicked(side: String?) {
        snippetInteractionProvider.onSideSettingClicked(side)
    }

    /**
     * The single tag item click requires a non-null action.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * Bottom button of type-37 data, nullable.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * onSnippetClicked has three overloads. Type 12 is non-null, while types 15 and 24 are
     * nullable. A bare null literal is ambiguous between the two nullable overloads.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Nullable type-15 overload of onSnippetClicked.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    /**
     * Nullable type-24 overload of onSnippetClicked.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    /**
     * Dismissal of a type-24 snippet is forwarded. Nothing is removed from the list in this class.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    /**
     * Bottom and bottom-right buttons of the version-1 type-32 data go to separate methods.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    /**
     * Bottom-right button, same nullable data as the bottom button hook.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    /**
     * Whole-snippet click for version-1 type-32 data.
     */
    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(item)
    }

    /**
     * The action is non-null here but may be null in the right-button hook below.
     */
    override fun onSnippetType37Clicked(actionLink: ActionItemData, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionLink, data)
    }

    /**
     * Nullable action and snippet are forwarded in this order.
     */
    override fun onSnippetType37RightButtonClicked(
        actionData: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionData, type)
    }

    /**
     * Timer end for type 37 sends only a nullable action.
     */
    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionData)
    }

    /**
     * The callback is forwarded, never invoked here. Whether and when it receives a Boolean
     * depends only on the provider.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    /**
     * A nullable action from a staggered list item is forwarded.
     */
    override fun onStaggeredRvSnippetType1itemClicked(clickType: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(clickType)
    }

    /**
     * The suffix button sends nullable TextData rather than action data.
     */
    override fun onSuffixButtonClicked(item: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(item)
    }

    /**
     * The view is non-null and the action snippet data is nullable. The switch state is not read
     * here.
     */
    override fun onSwitchClicked(
        view: View,
        snippetType: ActionSnippetType4Data?
    ) {
        snippetInteractionProvider.onSwitchClicked(view, snippetType)
    }

    /**
     * nextPosition is forwarded without checking it against the number of tabs.
     */
    override fun onTabLayoutScrolled(nextPosition: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(nextPosition)
    }

    /**
     * onTabSelected is overloaded by tab data class. Both overloads take the same two Int
     * positions, and neither position is range-checked.
     */
    override fun onTabSelected(
        itemPosition: Int,
        subItemPosition: Int,
        data: TabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(itemPosition, subItemPosition, data)
    }

    /**
     * Out-of-stock tab overload. A call such as (2, 0, data) goes to the provider exactly as
     * given.
     */
    override fun onTabSelected(
        itemPosition: Int,
        subItemPosition: Int,
        data: OOSTabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(itemPosition, subItemPosition, data)
    }

    /**
     * selectedPosition is a nullable Int, unlike the positions in onTabSelected. Null reaches the
     * provider unchanged.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet?,
        selectedItem: BaseTabSnippetItem?,
        selectedPosition: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, selectedItem, selectedPosition)
    }

    /**
     * Unselection passes the tab snippet and the item that lost selection, and either may be null.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet?,
        unselectedItem: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, unselectedItem)
    }

    /**
     * Tag layout types 1, 2 and 3 each have their own method, and all take nullable data.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    /**
     * Type-2 tag layout taps are forwarded unchanged.
     */
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    /**
     * Type 3 reports an action tap rather than a plain click.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * Button tap and whole-snippet tap on a type-3 text button both send a nullable action.
     */
    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionData)
    }

    /**
     * Whole-snippet counterpart of the type-3 button hook.
     */
    override fun onTextButtonType3Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionData)
    }

    /**
     * The view is non-null and the text item data may be null.
     */
    override fun onTextClicked(view: View, item: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, item)
    }

    /**
     * Non-null type-10 text snippet data is forwarded.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * Nullable type-13 text snippet data is forwarded.
     */
    override fun onTextSnippetType13Clicked(item: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(item)
    }

    /**
     * Type-2 text snippet taps send only a nullable action.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    /**
     * Nullable type-3 text snippet data is forwarded.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The listener is forwarded and never called here, so any response callback comes from the
     * provider.
     */
    override fun onTextSnippetType3RightIconClick(
        actionData: ActionItemData?,
        listener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionData, listener)
    }

    /**
     * rating is forwarded with no range check, together with the nullable snippet.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(item, rating)
    }

    /**
     * Timeline container button sends nullable ButtonData.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * The footer right icon sends a nullable action.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * Four arguments are forwarded in declaration order. The animation flag and the nullable
     * animationUnit string are not read here.
     */
    override fun onTimelineType1RightIconClicked(
        actionLink: ActionItemData?,
        data: TimelineDataType1?,
        shouldShowAnimation: Boolean,
        animationUnit: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionLink, data, shouldShowAnimation, animationUnit)
    }

    /**
     * Timer finish sends only a nullable action.
     */
    override fun onTimerFinish(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionData)
    }

    /**
     * pillText may be null, and selectedPosition is not checked against the number of pills.
     */
    override fun onTipPillClick(pillText: String?, selectedPosition: Int) {
        snippetInteractionProvider.onTipPillClick(pillText, selectedPosition)
    }

    /**
     * A nullable Boolean, so checked, unchecked and null all reach the provider as distinct
     * values.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isChecked)
    }

    /**
     * The tip is a Double with no rounding or currency handling here, so 10.5 arrives as 10.5. The
     * position and selected flag are forwarded unchecked.
     */
    override fun onTipsClick(tip: Double, data: CartTipSnippetData, selectedPosition: Int, isSelected: Boolean) {
        snippetInteractionProvider.onTipsClick(tip, data, selectedPosition, isSelected)
    }

    /**
     * Type-1 tips have separate hooks for apply, checkbox, pill click, custom tip, reset and
     * keyboard toggling.
     */
    override fun onTipsSnippetType1ApplyClicked(item: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(item)
    }

    /**
     * Checkbox state comes first and the nullable action second.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * Pill data and animation unit may each be null.
     */
    override fun onTipsSnippetType1Click(item: ZTipPillViewData?, animationUnit: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(item, animationUnit)
    }

    /**
     * The custom tip tap sends a nullable action.
     */
    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(actionData)
    }

    /**
     * Reset for type-1 tips takes nullable ButtonData, unlike onResetClick above.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The keyboard request is only forwarded. This class does not open or close any keyboard
     * itself.
     */
    override fun onTipsSnippetType1ToggleKeyboard(openKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(openKeyboard)
    }

    /**
     * The toggle data and its source id may both be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    /**
     * The left button sends only a non-null action, while the right button sends the whole vote
     * snippet.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The right vote button passes the complete non-null snippet data.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Both arguments are non-null. The anchor view is passed by reference for the provider to use.
     */
    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        snippetInteractionProvider.onTooltipIconClick(data, anchorView)
    }

    /**
     * Trailing block taps send a nullable action.
     */
    override fun onTrailingBlockClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    /**
     * item is typed Any?, so no type is enforced here. Any object, or null, reaches the provider.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    /**
     * Nullable type-28 item data is forwarded.
     */
    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    /**
     * The type-29 button sends an action, while the item click below sends snippet data.
     */
    override fun onType29ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(actionData)
    }

    /**
     * Nullable type-29 item data is forwarded.
     */
    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    /**
     * isBadgeToBeConsidered is forwarded without being read here.
     */
    override fun onType36ItemClicked(actionLink: ActionItemData?, data: ImageTextSnippetDataType36?, isBadgeToBeConsidered: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(actionLink, data, isBadgeToBeConsidered)
    }

    /**
     * Decrement, failed increment and increment of type-36 items go to three methods. No quantity
     * is kept in this class.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    /**
     * Failed increment is reported separately, so the provider can tell it from a successful one.
     */
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    /**
     * Successful increment of a type-36 item, forwarded with nullable data.
     */
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    /**
     * Type-38 items have click, decrement and failed-increment hooks here, all nullable.
     */
    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    /**
     * Decrement of a type-38 item.
     */
    override fun onType38ItemDecremented(it: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(it)
    }

    /**
     * Failed increment of a type-38 item.
     */
    override fun onType38ItemIncrementFailed(it: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(it)
    }

    /**
     * Info tap and item tap on type-39 data are separate methods.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    /**
     * Whole-item tap on type-39 data.
     */
    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    /**
     * The callback may be null and is passed on without being called.
     */
    override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, callback: ApiCallActionListener?) {
        snippetInteractionProvider.onType39RightButtonClicked(type, callback)
    }

    /**
     * The view arrives in a WeakReference and is forwarded without being dereferenced, so this
     * class never holds a strong reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    /**
     * Nullable type-40 data is forwarded.
     */
    override fun onType40ItemClicked(it: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(it)
    }

    /**
     * Stepper decrease and increase for type-7 text data are separate calls, and no count is kept
     * here.
     */
    override fun onType7SnippetStepperDecrease(item: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(item)
    }

    /**
     * Stepper increase for type-7 text data.
     */
    override fun onType7SnippetStepperIncrease(item: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(item)
    }

    /**
     * All BaseProductCard hooks take non-null BaseProductCardData, so a null from Java fails
     * before the provider is reached.
     */
    override fun onTypeBaseProductCardDisabledProductAdded(it: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(it)
    }

    /**
     * Product card tap, forwarded unchanged.
     */
    override fun onTypeBaseProductCardItemClicked(productCardData: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(productCardData)
    }

    /**
     * Notify-me on a base product card.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(it: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(it)
    }

    /**
     * The optional action list may itself contain null entries. It is forwarded as one reference,
     * without filtering.
     */
    override fun onTypeBaseProductCardProductAdded(
        productCardData: BaseProductCardData,
        actionData: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(productCardData, actionData)
    }

    /**
     * Removal uses the same argument shape as adding. The cart is not changed in this class.
     */
    override fun onTypeBaseProductCardProductRemoved(
        productCardData: BaseProductCardData,
        actionData: List<CalvizoGenericActionData?>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(productCardData, actionData)
    }

    /**
     * Variant tap on a base product card.
     */
    override fun onTypeBaseProductCardVariantClicked(it: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardVariantClicked(it)
    }

    /**
     * Button and icon taps on the same text snippet type go to separate methods, and both are
     * non-null.
     */
    override fun onTypeButtonClicked(item: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeButtonClicked(item)
    }

    /**
     * Nullable order item data from a card is forwarded.
     */
    override fun onTypeCardOrderItemClicked(item: CartOrderItemData?) {
        snippetInteractionProvider.onTypeCardOrderItemClicked(item)
    }

    /**
     * Nullable category grid data is forwarded.
     */
    override fun onTypeCategoryGridClicked(item: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(item)
    }

    /**
     * Selection and unselection of a compound button are separate calls, and both accept null.
     */
    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(item)
    }

    /**
     * Unselection counterpart of onTypeCompoundButtonSelected.
     */
    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(item)
    }

    /**
     * Grid category card taps are non-null.
     */
    override fun onTypeGridCategoryCardClicked(item: ImageTextSnippetDataTypeGridCategoryCard) {
        snippetInteractionProvider.onTypeGridCategoryCardClicked(item)
    }

    /**
     * Icon counterpart of onTypeButtonClicked.
     */
    override fun onTypeIconClicked(item: TextSnippetDataTypeButtonAndIcon) {
        snippetInteractionProvider.onTypeIconClicked(item)
    }

    /**
     * Pill taps are non-null.
     */
    override fun onTypePillClicked(item: TextSnippetDataTypePill) {
        snippetInteractionProvider.onTypePillClicked(item)
    }

    /**
     * Product card hooks here take nullable CartOrderItemData, while the BaseProductCard hooks
     * above take non-null BaseProductCardData.
     */
    override fun onTypeProductCardDisabledProductAdded(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardDisabledProductAdded(productCardData)
    }

    /**
     * Product card tap with nullable order item data.
     */
    override fun onTypeProductCardItemClicked(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(productCardData)
    }

    /**
     * Notify-me for a product card, nullable.
     */
    override fun onTypeProductCardNotifyMeClicked(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardNotifyMeClicked(productCardData)
    }

    /**
     * Product added on a product card. No quantity is tracked here.
     */
    override fun onTypeProductCardProductAdded(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductAdded(productCardData)
    }

    /**
     * Product removed on a product card, with the same nullable data.
     */
    override fun onTypeProductCardProductRemoved(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardProductRemoved(productCardData)
    }

    /**
     * Variant tap on a product card.
     */
    override fun onTypeProductCardVariantClicked(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductCardVariantClicked(productCardData)
    }

    /**
     * Image tap is told apart from a card tap only by the method called.
     */
    override fun onTypeProductImageClicked(productCardData: CartOrderItemData?) {
        snippetInteractionProvider.onTypeProductImageClicked(productCardData)
    }

    /**
     * Promise-time snippet click and its subtitle icon click are separate methods.
     */
    override fun onTypePromiseTimeClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(item)
    }

    /**
     * Subtitle icon tap, with nullable data.
     */
    override fun onTypePromiseTimeSubtitle2RightIconClicked(it: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(it)
    }

    /**
     * Suggested keyword taps carry nullable data.
     */
    override fun onTypeSuggestedKeywordsItemClicked(item: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(item)
    }

    /**
     * V2 type-59 snippets have four hooks: snippet, right button, and two right icons. All take
     * the same nullable data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    /**
     * Right button of the type-59 snippet.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    /**
     * First right icon. It is distinguished from the second only by the method called.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    /**
     * Second right icon of the type-59 snippet.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    /**
     * Stepper increment on V2 type-10 data. No count is kept here.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    /**
     * Top button of V2 type-10 data.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    /**
     * Click and subtitle tail button on V2 type-14 data are separate methods.
     */
    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    /**
     * Subtitle tail button of V2 type-14 data.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    /**
     * Stepper increment for V2 type-16 data, nullable.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    /**
     * Nullable V2 type-17 item data is forwarded.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * The isBadge flag is forwarded without being read.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isBadge: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isBadge)
    }

    /**
     * toBeConsidered is forwarded without being read.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, toBeConsidered: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, toBeConsidered)
    }

    /**
     * Decrement and failed increment for V2 type-23 data are separate calls.
     */
    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    /**
     * Failed increment for V2 type-23 data.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    /**
     * The button hook sends only an action, while the click hook below sends snippet data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(type: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(type)
    }

    /**
     * Nullable V2 type-30 data is forwarded.
     */
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * Both V2 type-37 hooks send only nullable actions.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data)
    }

    /**
     * Snippet tap of V2 type-37, forwarded unchanged.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    /**
     * Nullable V2 type-46 data is forwarded.
     */
    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    /**
     * Click on V2 type-60 data.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * ButtonData and listener may both be null, and the listener is not invoked here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        listener: ApiCallActionListener?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, listener)
    }

    /**
     * Nullable V2 type-63 data is forwarded.
     */
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    /**
     * Nullable V2 type-64 data is forwarded.
     */
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * Button tap on type-65: the action comes first, then the snippet data.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    /**
     * Same argument order as the button hook, but routed to the click method.
     */
    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    /**
     * Second right action of V2 type-10 data.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * Nullable V2 type-13 item data is forwarded.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    /**
     * ButtonData and uuid may both be null, and the uuid string is not checked.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, uuid: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, uuid)
    }

    /**
     * Nullable V2 type-29 data is forwarded.
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    /**
     * Both ids are nullable strings forwarded without comparison or lookup.
     */
    override fun onVideoCompleted(id: String?, videoId: String?) {
        snippetInteractionProvider.onVideoCompleted(id, videoId)
    }

    /**
     * Action and showcase data may each be null.
     */
    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, data)
    }

    /**
     * The parameter carries nullable action data, forwarded unchanged.
     */
    override fun onVideoThresholdReached(id: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(id)
    }

    /**
     * The PromoCardVH.PromoCardActionListener may be null and is forwarded without being called.
     */
    override fun onViewMoreClick(item: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?) {
        snippetInteractionProvider.onViewMoreClick(item, listener)
    }

    /**
     * Action and view-pager data may each be null and keep this order.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, viewPagerData: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerData)
    }

    /**
     * Timer end for an input field sends a nullable action.
     */
    override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionData)
    }

    /**
     * tabId is non-null here but nullable in the view-pager type-2 hooks below. currentItemId may
     * be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, currentItemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, currentItemId)
    }

    /**
     * Item selection with a non-null tab id.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * selectedItemPosition is not checked against the number of options.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, selectedItemPosition: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, selectedItemPosition)
    }

    /**
     * The type-6 text button requires a non-null action.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * Nullable ticker data is forwarded.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    /**
     * Nullable V2 type-18 data is forwarded.
     */
    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * Type-19 has a snippet click and a separate image click.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    /**
     * The image click sends an action, not snippet data.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    /**
     * The view is non-null and the data nullable.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    /**
     * The copy icon tap is forwarded. No clipboard work happens here.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(item: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(item)
    }

    /**
     * Nullable V2 type-22 data is forwarded.
     */
    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    /**
     * Stepper decrease and increase for type-27 are separate calls, and no count is kept here.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(item)
    }

    /**
     * Stepper increase for type-27.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(item: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(item)
    }

    /**
     * The view is non-null and the type-40 data nullable.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    /**
     * Nullable V2 type-45 data is forwarded.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    /**
     * Type-47 has three hooks: bottom button, restaurant card and top container.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    /**
     * The restaurant card click inside type 47 carries V2 type-2 data, not type-47 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    /**
     * Top container tap of type 47.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    /**
     * Nullable V3 type-19 data is forwarded.
     */
    override fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType19Clicked(data)
    }

    /**
     * The view-pager type-1 item sends a nullable action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * Both ids may be null here, unlike tabId in the plan widget hook.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String?, currentItemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, currentItemId)
    }

    /**
     * Item selection with nullable tab and item ids.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, itemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * adapterPosition is not checked against the list size, so a stale position reaches the
     * provider as it is.
     */
    override fun showTooltip(tooltipData: TooltipActionData, adapterPosition: Int) {
        snippetInteractionProvider.showTooltip(tooltipData, adapterPosition)
    }

    /**
     * Nullable title data is forwarded.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * The auto-scroll toggle sends a nullable action. No scroll state is held here.
     */
    override fun toggleCarouselAutoScroll(actionData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionData)
    }

    /**
     * Video error tracking takes non-null video data.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * Two Long positions and two flags are forwarded in declaration order. No unit conversion
     * happens, so values arrive in whatever unit the player reported.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPlayTime: Long,
        currentPosition: Long,
        isAutoPlay: Boolean,
        isAnimationEnabled: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPlayTime, currentPosition, isAutoPlay, isAnimationEnabled)
    }

    /**
     * Same shape as trackPause except the last flag is isFullScreen. Swapping same-typed arguments
     * here would still compile.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        initialPosition: Long,
        currentPosition: Long,
        isAutoPlay: Boolean,
        isFullScreen: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, initialPosition, currentPosition, isAutoPlay, isFullScreen)
    }

    /**
     * mute and position are forwarded as given.
     */
    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, position: Long) {
        snippetInteractionProvider.trackSoundToggle(data, mute, position)
    }

    /**
     * resolution is a non-null String passed without parsing.
     */
    override fun trackVideoLag(data: BaseVideoData, position: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, position, resolution)
    }

    /**
     * The tracking list may be null, and elapsedTime is not converted.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, elapsedTime: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, elapsedTime)
    }

    /**
     * The button state Boolean is forwarded, and no copy is kept.
     */
    override fun updateButtonState(buttonState: Boolean) {
        snippetInteractionProvider.updateButtonState(buttonState)
    }

    /**
     * addTouchedEvent is a nullable Boolean, so null reaches the provider as a separate value.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, addTouchedEvent: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, addTouchedEvent)
    }

    /**
     * position and switcherId are forwarded without validation.
     */
    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, switcherId)
    }

    /**
     * Nullable V2 type-44 data is forwarded.
     */
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    /**
     * Nullable V2 type-53 data is forwarded.
     */
    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    /**
     * Nullable V2 type-56 data is forwarded.
     */
    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    /**
     * Returns the provider's Boolean directly. Nothing here records that playback ended.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }


}
