/*
 * Routes the user interactions raised by the crystal snippets to the view model or the order
 * tracking SDK. Most callbacks take a click action from their snippet data and pass it to
 * handleAction. That method first offers the action to the view model. Only if the view model
 * declines does it ask the SDK to resolve the action, and the SDK's callback loops back into
 * handleAction. Other callbacks call view-model methods directly, such as expansion state,
 * carousel positions and refresh blocking, or they call SDK tracking hooks, and several have empty
 * bodies. The activity is held weakly and read at each use, so any call may find it gone, while
 * the one view model is shared by every path.
 */
package com.zomato.crystal.util

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.viewmodel.CrystalViewModelContract
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

/**
 * Holds the two dependencies the handlers rely on: the view model, exposed as a JVM field, and a
 * weak reference to the activity. The activity may already be null when this is built, so handlers
 * read activityRef each time and either stop or pass null onward.
 */
class CrystalSnippetInteractionProviderV2Impl(activity: FragmentActivity?, @JvmField val viewModel: CrystalViewModelContract) : CrystalActionHandler {
    /**
     * A weak reference does not keep the activity alive, and get() returns null once the activity
     * has been collected, so every read here must treat it as optional.
     */
    @JvmField
    val activityRef = WeakReference(activity)

    /**
     * Dispatch has two stages. The view model's handleRvAction first gets the action, snippet
     * data, list type and listener, and a true result ends handling there. Otherwise the SDK
     * resolves the action against the current activity, which may be null. It calls back with a
     * new action, rvData and type, and these re-enter this method, so a resolved action again
     * reaches the view model before any further resolution. Null actions are passed through to
     * both stages unchanged.
     */
    override fun handleAction(data: ActionItemData?, rvData: UniversalRvData?, type: RVType?, apiCallActionListener: ApiCallActionListener?) {
        if(viewModel.handleRvAction(data, rvData, type, apiCallActionListener)) {
            return
        }
        // The resolver's callback supplies its own rvData and type but no listener, so the
        // original apiCallActionListener is carried into the recursive call.
        OrderTrackingSDK.orderTracking.resolveActionItemData(data, activityRef.get(), apiCallActionListener) { actionItemData, rvData, type ->
            handleAction(actionItemData, rvData, type, apiCallActionListener)
        }
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        // The title row itself goes along as rvData, while many handlers below pass null there.
        handleAction(data?.buttonData?.clickAction, data, null, null)
    }

    override fun onSwitchClicked(button: View, data: ActionSnippetType4Data?) {
        // Only the toggle's click action is dispatched. The tapped View and the rest of the
        // snippet are not used, so no rvData reaches the view model.
        handleAction(data?.toggleData?.clickAction, null, null, null)
    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        handleAction(data.clickAction, data, null, null)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) {
        // Only the card's own clickAction is dispatched, and primaryAction and secondaryAction are
        // ignored. The as? cast yields null rvData when the card data is not a UniversalRvData.
        handleAction(data?.clickAction, data as? UniversalRvData, null, null)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        handleAction(actionItemData, null, null, null)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        handleAction(actionItemData, null, null, null)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        // A null data or rightIcon gives a null action, which still goes through handleAction.
        handleAction(data?.rightIcon?.clickAction, null, null, null)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        handleAction(data.leftImage?.clickAction, data, null, null)
    }

    override fun onSnippetAction(data: ActionItemData?, carouselData: CrystalSnippetDataType6?) {
        handleAction(data, carouselData, null, null)
    }

    override fun onSelectionChanged(id: String?, items: ArrayList<Int>?, position: Int) {
        // Carousel selection changes are only reported. No action is dispatched; id, items and
        // position go straight to the view model.
        viewModel.trackCarouselItems(id, items, position)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1) {
        handleAction(actionItemData, data, null, null)
    }

    override fun onActionItemType3Clicked(actionitemData: ActionItemData?, data: CrystalSnippetDataType3?) {
        handleAction(actionitemData, data, null, null)
    }

    override fun onErrorButtonClicked(buttondata: ButtonData) {
        handleAction(buttondata.clickAction, null, null, null)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleAction(data.bottomButton?.clickAction, data, null, null)
    }

    override fun onSnippetAction(data: CrystalSnippetDataType4?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData) {
        handleAction(actionItemData, null, null, null)
    }

    override fun onTimelineContainerButtonClicked(actionItemData: ButtonData?) {
    }

    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        rvData: TimelineDataType1?,
        fromSwitchTag: Boolean,
        actionSource: String?
    ) {

        // Before dispatch, each section listed in an UpdateSectionVisibilityAction has shouldHide
        // set to the timeline's isExpanded flag. This mutates the action's own list, so the view
        // model and resolver see the new flags. For example, a tap on an expanded timeline
        // (isExpanded = true) marks each listed section hidden, and a null rvData sets each flag
        // to null. Other action types are left untouched.
        actionItemData?.actionData?.apply {
            if(this is UpdateSectionVisibilityAction) {
                this.sectionVisibilityList?.forEach {
                    it.shouldHide = rvData?.isExpanded
                }
            }
        }

        // The timeline RVType is passed to both dispatch stages. Map interactivity is set only
        // after dispatch, from fromSwitchTag, whether or not the view model consumed the action.
        handleAction(actionItemData, null, RVType.CRYSTAL_TIMELINE_RV, null)
        viewModel.setMapInteractive(fromSwitchTag)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        // Do Nothing
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        // Do Nothing
    }

    override fun onImageTextType43Click(clickAction: ActionItemData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData) {
        handleAction(clickAction, null, null, null)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // Unlike the other CrystalSnippetDataType1 handlers, this one dispatches its action
        // without the snippet as rvData.
        handleAction(data.clickAction, null, null, null)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleAction(data.clickAction, null, null, null)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleAction(data.clickAction, data, null, null)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onExpandChanged(data: CrystalSnippetDataType5?, isCollapsed: Boolean?) {
        // Expansion changes go to the view model rather than through handleAction, and isCollapsed
        // may be null.
        viewModel.updateType5Snippet(data, isCollapsed)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData, data: ImageTextSnippetDataType37?) {
        // Only the clickAction argument is dispatched; the type37 data is not sent as rvData.
        handleAction(clickAction, null, null, null)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        // Do Nothing
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: (Boolean) -> Unit) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleAction(data?.bottomButton?.clickAction, null, null, null)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        // Do Nothing
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onActionClicked(data: ActionItemData) {
        handleAction(data, null, null, null)
    }

    override fun onActionClick(data: ActionItemData?) {
        handleAction(data, null, null, null)
    }

    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, type: ImageTextSnippetDataType37?) {
        // Here the snippet data, named type, goes along as rvData, unlike the type37 click handler
        // above.
        handleAction(clickAction, type, null, null)
    }

    override fun onInstructionSelected(data: CartDeliveryInstructionData) {
        handleAction(data.clickAction, data, null, null)
    }

    override fun onInstructionActionClicked(data: CartDeliveryInstructionData, action: ActionItemData?) {
        handleAction(action, data, null, null)
    }

    override fun onInstructionParamsUpdated(instructionParams: String?) {
        // Updated instruction parameters are handed to the view model's onTimelineClicked, and no
        // action is dispatched.
        viewModel.onTimelineClicked(instructionParams)
    }

    override fun onSnippetHeaderClicked(headerActionData: ActionItemData?) {
        handleAction(headerActionData, null, null, null)
    }

    override fun onCheckboxClick(instructionData: DeliveryInstructionsV2Data?) {
        // Do Nothing
    }

    /**
     * Instruction pill taps bypass handleAction. The checkbox's clickActionData goes straight to
     * the view model together with the chosen instruction item, and a null checkbox at either
     * level gives a null action.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        instructionItem: String?,
        callback: ApiCallActionListener?
    ) {
        // The callback goes on to the view model's map action unchanged.
        viewModel.handleInstructionAction(checkBoxData?.checkBoxData?.clickActionData, instructionItem, callback)
    }

    override fun onAudioPillClick(actionData: LocationAudioData?) {
        handleAction(actionData?.clickAction, null, null, null)
    }

    override fun onAudioPillCancelled(actionData: ActionItemData?) {
        handleAction(actionData, null, null, null)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        // Reuses the type5 expansion update for delivery instructions, passing the instruction
        // data and its isExpanded flag.
        viewModel.updateType5Snippet(data, data?.isExpanded)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        // The tag's secondaryClickAction is the one dispatched, not a primary action.
        handleAction(data?.secondaryClickAction, null, null, null)
    }

    override fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?) {
        handleAction(clickAction, data, null, null)
    }

    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        // A null item is ignored. Otherwise the item's typeKey picks how its payload is cast. Keys
        // other than the five below match no branch and do nothing. A payload that fails its cast
        // yields a null action and null rvData.
        item ?: return
        when(item.typeKey) {
            "type_19" -> {
                // The type_19 branch dispatches without rvData, while the other keys pass the cast
                // payload itself as rvData.
                val data = item.payload as? ImageTextSnippetDataType19
                handleAction(data?.clickAction, null, null, null)
            }

            "type_48" -> {
                val data = item.payload as? ImageTextSnippetDataType48
                handleAction(data?.clickAction, item.payload as? ImageTextSnippetDataType48, null, null)
            }

            "type_37" -> {
                val data = item.payload as? ImageTextSnippetDataType37
                handleAction(data?.clickAction, item.payload as? ImageTextSnippetDataType37, null, null)
            }

            "type_32" -> {
                val data = item.payload as? ImageTextSnippetDataType32
                handleAction(data?.clickAction, item.payload as? ImageTextSnippetDataType32, null, null)
            }

            "type_31" -> {
                val data = item.payload as? ImageTextSnippetDataType31
                // The type31 payload keeps its action in actionitemData rather than clickAction.
                handleAction(data?.actionitemData, item.payload as? ImageTextSnippetDataType31, null, null)
            }
        }
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, rvData: ZCarouselGalleryRvData?) {
        // Only the first gallery item's typeKey is checked. A type_48 gallery refreshes order
        // status before the close action is dispatched. Any other key, an empty list or a null
        // rvData skips the refresh.
        when(rvData?.data?.firstOrNull()?.typeKey) {
            "type_48" -> {
                viewModel.refreshOrderStatus()
            }
        }

        // The close action is dispatched in every case, with the gallery data as rvData.
        handleAction(clickAction, rvData, null, null)
    }

    override fun onCarouselGalleryViewed(rvData: ZCarouselGalleryRvData?) {
        // Viewing a gallery whose first item is type_48 opens the order status dialog. Other
        // galleries, empty ones and null data cause nothing.
        when(rvData?.data?.firstOrNull()?.typeKey) {
            "type_48" -> {
                viewModel.showOrderStatusDialog()
            }
        }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        handleAction(data.leftImage?.clickAction, data, null, null)
    }

    override fun onRightImageClicked(data: CrystalSnippetDataType2) {
        handleAction(data.rightImage?.clickAction, data, null, null)
    }

    override fun onBottomContainerClicked(data: CrystalSnippetDataType2) {
        handleAction(data.actionItemData, data, null, null)
    }

    /**
     * This method and onLeftButtonClicked carry no override, so they are not part of
     * CrystalActionHandler. Code that holds this object only as that interface cannot call them.
     */
    fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        handleAction(data.middleButton?.clickAction, data, null, null)
    }

    override fun onTimelineItemClicked(data: CrystalSnippetDataType2, callback: LoadingCallback) {
        // The download helper is attached with the same right-button action and loading callback
        // before dispatch, so it is already in place when either stage handles that action. The
        // loading callback also serves as the ApiCallActionListener, and the bottom-sheet RVType
        // is sent along.
        viewModel.attachDownloadInvoiceHelper(DownloadInvoiceHelper(data.rightButton?.clickAction, callback))
        handleAction(data.rightButton?.clickAction, data, RVType.CRYSTAL_BOTTOMSHEET_RV, callback)
    }

    fun onLeftButtonClicked(data: CrystalSnippetDataType2) {
        handleAction(data.leftButton?.clickAction, data, null, null)
    }

    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {}

    override fun onCarouselGalleryItemActionButtonClicked(buttonActionData: ActionItemData?, carouselData: UniversalRvData?) {
        handleAction(buttonActionData, carouselData, null, null)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        // Type29 item clicks go only to the SDK; nothing passes through handleAction or the view
        // model.
        OrderTrackingSDK.orderTracking.onType29ItemClicked(data)
    }

    override fun onSingleTagItemClicked(action: ActionItemData) {
        handleAction(action, null, null, null)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        OrderTrackingSDK.orderTracking.onShareButtonTapped(data)
    }

    override fun onImageTextType35Click(type35SnippetData: ImageTextSnippetDataType35?) {
        handleAction(type35SnippetData?.clickAction, null, null, null)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        // Copies only when the activity is still referenced and is neither finishing nor
        // destroyed; otherwise nothing happens. A null data, code or text copies an empty string.
        activityRef.get()?.takeIf {
            it.canOpenPage()
        }?.apply {
            // Checks that the order tracking SDK is initialised
            OrderTrackingSDK.orderTracking
            AppIntentUtils.copyToClipboard(this, data?.code?.text?.toString() ?: "", getString(R.string.copied_to_clipboard))
        }
    }

    /**
     * Uses the non-short-circuit and, so both isFinishing and isDestroyed are read. The result is
     * true only when both are false.
     */
    private fun FragmentActivity.canOpenPage() = (!isFinishing and !isDestroyed)

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        // Type31 snippets dispatch their button's action rather than a snippet-level click action.
        handleAction(data?.buttonData?.clickAction, null, null, null)
    }

    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, position: Long) {
        OrderTrackingSDK.orderTracking.trackVideoShowcaseClicked(data, position)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        // Impressions are only reported to the SDK.
        OrderTrackingSDK.orderTracking.onImageTextType18Impression(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        // The SDK is told of the click before dispatch, so its tracking runs even when the view
        // model then consumes the action.
        OrderTrackingSDK.orderTracking.onImageTextType18Click(data)
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        OrderTrackingSDK.orderTracking.onImageTextType18OverlayImageClick(data)
        // Falls back to the snippet's clickAction when the overlay image is null or has no action.
        handleAction(data?.overlayImage?.clickAction ?: data?.clickAction, null, null, null)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        OrderTrackingSDK.orderTracking.onImageTextType21Impression(data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        OrderTrackingSDK.orderTracking.onImageTextType21Click(data)
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        OrderTrackingSDK.orderTracking.onImageTextType22Impression(data)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        // Unlike types 18 and 21, a type22 click is not reported to the SDK before dispatch.
        handleAction(data?.clickAction, null, null, null)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        OrderTrackingSDK.orderTracking.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(data: TrackingData?, duration: Double?) {
        OrderTrackingSDK.orderTracking.trackAudioSaved(data, duration)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onPrimaryActionClicked(issue: ActionItemData?, ratingIdentifier: RestaurantRatingSnippetData) {
        // The rating snippet goes along as rvData with the primary action here and with the
        // secondary action in the handler below.
        handleAction(issue, ratingIdentifier, null, null)
    }

    override fun onSecondaryActionClicked(action: ActionItemData?, ratingIdentifier: RestaurantRatingSnippetData) {
        handleAction(action, ratingIdentifier, null, null)
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        // Refresh blocking is passed to the view model as it stands.
        viewModel.blockRefresh(shouldBlock)
    }

    override fun onRatingChanged(dishRatingSnippetData: DishRatingSnippetData?) {
        // A null rating snippet opens no dialog.
        dishRatingSnippetData?.let { viewModel.showDishRatingDialog(it) }
    }

    override fun onActiveOrderClicked(activeOrder: ActiveOrder?) {
        // Active order taps go to the view model, which receives null when no order is given.
        viewModel.showActiveOrder(activeOrder)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData?) {
        handleAction(data, null, null, null)
    }

    override fun onCrystalOfferSnippetButtonTapped(offerData: CrystalOfferSnippetData, actionItemData: ActionItemData?) {
        handleAction(actionItemData, null, null, null)
    }

    override fun onRetry() {
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun onTagsSelected(items: ArrayList<Int>) {
        // no op
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        // Nothing is stored when data or its id is null. A missing key reads as an empty set.
        data?.id?.let { id ->
            // Persists the id among the dismissed banners
            val dismissedIds = HashSet(SharedPrefs.getStringSet("dismissed_banners", HashSet<String>()))
            // The stored set was copied into a new HashSet, so the id is added to the copy and the
            // whole set is written back. The set that was read is not changed in place, and an id
            // already present leaves the contents as they were.
            dismissedIds.add(id)
            SharedPrefs.putStringSet("dismissed_banners", dismissedIds)
        }
    }

    override fun onButtonShimmerAnimationPlayed(index: Int) {}

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleAction(data?.clickAction, data, null, null)
    }

    override fun onRiderTipAmountClicked(ctaAction: ActionItemData?, tipAmountData: ZTipPillViewData?) {
        // The tip pill data travels as rvData with the CTA action.
        handleAction(ctaAction, tipAmountData, null, null)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?) {
        // SDK click tracking runs first, then the click action is dispatched.
        OrderTrackingSDK.orderTracking.onSnippetClicked(snippetData)
        handleAction(snippetData?.clickAction, null, null, null)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isCarouselSwipe: Boolean?) {
        viewModel.updateCarousalGalleryCurrentItemId(itemId,isCarouselSwipe)
    }

    override fun onTipRiderButtonClicked(status: Boolean?) {
        // The tip button's status goes to the view model's bottom-sheet draggable setting, and a
        // null status is passed unchanged.
        viewModel.setBottomSheetDraggable(status)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onVideoCompleted(videoId: String?, sourceId: String?) {
        // do nothing
    }

    override fun onActionItemTapped(clickAction: ActionItemData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onActionItemSelected(clickAction: ActionItemData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onVideoThresholdReached(clickAction: ActionItemData?) {
        // do nothing
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        // Switcher position updates go to the view model's item status with both position and id.
        viewModel.updateItemStatus(position, id)
    }
    override fun onTimerFinish(clickAction: ActionItemData?) {
        // When a timer finishes, its action is dispatched the same way as a tapped action.
        handleAction(clickAction, null, null, null)
    }

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        // Auto-scroll toggling is given to the view model with the raw action, not through
        // handleAction.
        viewModel.toggleCarouselAutoScroll(clickAction)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playBackInfo: PlaybackInfo) {
        OrderTrackingSDK.orderTracking.onFullScreenClicked(data, playBackInfo)
    }

    override fun onButtonClicked(clickaction: ActionItemData?, data: TimerSnippetDataType2?) {
        handleAction(clickaction, data, null, null)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        // Type11 clicks are reported to the SDK only; no action is dispatched from here.
        OrderTrackingSDK.orderTracking.onImageTextSnippetType11Click(data)
    }

    override fun onSnippetClick(data: CrystalSnippetDataType6?) {
        // Unlike onSnippetAction for the same carousel type, this handler does not pass the
        // snippet as rvData.
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onSnippetHide(actionData: ActionItemData?) {
    }

    override fun onSnippetShow(analyticsData: ActionItemData?) {
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleAction(data.clickAction, null, null, null)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?) {
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, instructionItem: String?, callback: ApiCallActionListener) {
        // The delivery instructions' bottom button goes to the view model's instruction handler
        // with the chosen item and listener, not through handleAction. A null at any step of the
        // path yields a null action.
        viewModel.handleInstructionAction(data?.bottomActions?.bottomButtonData?.clickAction, instructionItem, callback)
    }

    override fun fireAction(clickAction: ActionItemData?, baseTrackingData : BaseTrackingData?) {
    }

    override fun fireDeeplink(deeplink: String?) {
        // Returns before the SDK is touched when the activity is gone. A FragmentActivity is
        // always a Context, so the cast only fails when the reference is null.
        val context = (activityRef.get() as? Context) ?: return
        // Checks that the order tracking SDK is initialised
        OrderTrackingSDK.orderTracking
        // If no UI kit provider is set, the deeplink is not opened.
        ResourceHelper.logger?.openDeepLink(context, deeplink)
    }

    override fun onV2ImageTextSnippetType79TimerTick(key: String, progress: Long, defaultValues: String?) {
        // Each type79 timer tick hands the key, progress and default values to the view model's
        // time-event log.
        viewModel.logTimeEvent(key, progress, defaultValues)
    }

    @Throws(InitializationException::class)
    override fun trackRightIconClick(actionData: IconData?, value: Boolean) {
        viewModel.updateIcon(actionData, value)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleAction(data?.clickAction, null, null, null)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        // The action comes from rightContainer.button, and a null anywhere on that path dispatches
        // a null action.
        handleAction(data?.rightContainer?.button?.clickAction, null, null, null)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickaction: ActionItemData?) {
        handleAction(clickaction, null, null, null)
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallActionListener?) {
        // The caller's listener is passed as the ApiCallActionListener, unlike most handlers here,
        // which pass null.
        handleAction(data?.rightButton?.clickAction, null, null, callback)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String?, extra: String?) {
    }

    override fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String?, extra: String?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        handleAction(clickAction, null, null, null)
    }

    override fun videoPlaybackEnded(): Boolean {
        // Always reports true, whatever video ended.
        return true
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String, extra: String?) {
        handleAction(clickAction, null, null, null)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, extra: String?) {
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, rvData: ViewPagerSnippetType6Data?) {
        // A tap event is tracked against the bottom container's button when that button and a
        // tracking provider both exist. The clickAction argument is dispatched either way, even
        // when the button is null.
        rvData?.bottomContainer?.button?.let { button ->
            ResourceHelper.logger?.trackingProvider?.trackEvent(button, "tap")
        }
        handleAction(clickAction, null, null, null)
    }

    override fun onCarouselTouch() {
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        // When the type79 timer ends, the view model's swipe-refresh setting is called with null.
        viewModel.setSwipeRefreshEnabled(null)
    }

    override fun onCarouselBottomRightTagClicked(
        bottomRightTagActionData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?,
        interaction: AtomicTrackingInteraction?
    ) {
    }
}
