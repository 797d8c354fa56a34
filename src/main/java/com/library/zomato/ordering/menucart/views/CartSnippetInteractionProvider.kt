/*
 * Turns taps, checkbox toggles, stepper changes and impressions from cart-page snippets into calls
 * on the fragment's view model and its cart repository, registering with the base provider under
 * the cart interaction-source key. Most handlers pull a click action out of the snippet data and
 * pass it to handleActionItem with a null second argument. The instruction handlers instead merge
 * string maps and keep them as JSON in cartRepo.deliveryInstructionV2Data, so later updates build
 * on earlier ones. Every call goes through the fragment's nullable viewModel, so events that
 * arrive while it is null do nothing.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.FragmentActivity
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.utils.toStringMap
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data

/**
 * Interaction provider for snippets that appear on the cart page.
 */
class CartSnippetInteractionProvider(
    private val fragment: BaseCartFragment,
    activity: FragmentActivity
) : SnippetInteractionProvider(activity, "key_interaction_source_cart") {

    /**
     * Only snippets whose metadata is an OrderItem add anything; other metadata is ignored.
     */
    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        (type?.metadata as? OrderItem)?.let {
            fragment.viewModel?.onAddNewItemClicked(it, 0)
        }
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        fragment.viewModel?.handleActionItem(data?.button?.clickAction, null)
    }

    /**
     * The base class sees the selection change first, and only then is the radio button's own
     * click action handed to the view model.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        super.onRadioButtonSnippet3SelectedChanged(data)
        fragment.viewModel?.handleActionItem(data?.clickAction, null)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        fragment.viewModel?.handleActionItem(type?.bottomButton?.clickAction, null)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        fragment.viewModel?.handleActionItem(data?.buttonLeft?.clickAction, null)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        fragment.viewModel?.handleActionItem(data?.rightIcon?.clickAction, null)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        fragment.viewModel?.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        fragment.viewModel?.onImageTextType15V2ActionClick(type)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        fragment.viewModel?.handleActionItem(data?.rightButtonData?.clickAction, null)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        fragment.viewModel?.handleActionItem(data?.clickAction, null)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        fragment.viewModel?.handleActionItem(type?.clickAction, null)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        fragment.viewModel?.handleActionItem(type?.bottomButton?.clickAction, null)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        fragment.viewModel?.handleActionItem(type?.clickAction, null)
    }

    /**
     * Incoming params are laid over the stored instruction params rather than replacing them:
     * stored {a:1, b:2} plus params {b:3} gives {a:1, b:3}, written back as JSON.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        fragment.viewModel?.let { vm ->
            val updatedParams = params.toStringMap()
            val storedParams = vm.cartRepo.deliveryInstructionV2Data.toStringMap()
            storedParams.putAll(updatedParams)
            vm.cartRepo.deliveryInstructionV2Data = ZomatoNetworkHelper.getGson().toJson(storedParams)
        }
    }

    override fun onCheckboxInstructionPillClicked(
        checkboxTitleV2Data: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        params: String?,
        cb: ApiCallActionListener?
    ) {
        // Builds the instruction payload from the first refresh page's post body, keeps the
        // callback on the repository, then runs the checkbox's click action.
        fragment.viewModel?.let { vm ->
            // For refresh actions, the post body of the first page to refresh is merged with the params
            val postBody =  if (data?.checkBoxData?.clickActionData?.actionType == "refresh_pages") {
                (((data.checkBoxData?.clickActionData?.actionData as? List<*>)?.let { CommonExtensions.getOrNull(0, it) } as? RefreshPagesData)?.refreshPageData as? PostBodyProvider)?.postBody?.toStringMap()
            } else null
            val apiCallParams = params.toStringMap()
            // On a duplicate key the pill's params win over the post body; params are merged only
            // when a post body was found.
            postBody?.putAll(apiCallParams)
            vm.cartRepo.deliveryInstructionV2Data = ZomatoNetworkHelper.getGson().toJson(postBody)
            // The listener is stored before handleActionItem runs, so it is already on the
            // repository when the action is dispatched.
            vm.cartRepo.pendingItemIds = cb
            vm.handleActionItem(data?.checkBoxData?.clickActionData, null)
        }
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        fragment.viewModel?.handleActionItem(data?.clickAction, null)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        // The expanded flag is kept on the repository as given, including null.
        fragment.viewModel?.cartRepo?.expandCollapseState = isExpanded
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        // When the repository reports an invalid cart quantity, the cart-wide ("global")
        // max-quantity action is shown and the stepper count is left unchanged.
        if (fragment.viewModel?.cartRepo?.isInvalidCartQuantity() == true) {
            fragment.viewModel?.let { vm -> vm.handleActionItem(fragment.viewModel?.getMaxQuantityReachedAction(null, "global"), null) }
        } else {
            (type?.metadata as? OrderItem)?.let { item ->
                type.stepperData?.let { it.count = (type.stepperData?.count ?: 0) + 1 }
                // The displayed count is raised before the item is added, and a missing count
                // counts as 0, so it becomes 1.
                fragment.viewModel?.addItemToCart(item, true)
            }
        }
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        (type?.metadata as? OrderItem)?.let { item ->
            type.stepperData?.let { it.count = type.stepperData?.count?.minus(1) ?: 0 }
            // The stepper count was already lowered above, so the view model is told about the
            // change after the displayed value has moved.
            fragment.viewModel?.onItemQuantityChanged(item, null)
        }
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        (type?.metadata as? OrderItem)?.let {
            // Impressions are tracked only when the snippet carries an OrderItem.
            fragment.viewModel?.trackRecommendedItemImpression(it)
        }
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        // Asks for the item-scoped max-quantity action; metadata that is not an OrderItem is
        // passed on as null.
        fragment.viewModel?.handleActionItem(fragment.viewModel?.getMaxQuantityReachedAction(type?.metadata as? OrderItem, "item"), null)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        fragment.viewModel?.handleActionItem(type?.clickAction, null)
    }

    override fun trackAudioSaved(audioData: TrackingData?, recordingDuration: Double?) {
        // A saved recording is tracked together with its duration.
        InstructionsTracker.trackRecording(audioData, recordingDuration)
    }

    override fun trackAudioDeleted(audioData: TrackingData?) {
        // A deletion goes through the same tracking call as a save, with a null duration in place
        // of a recording length.
        InstructionsTracker.trackRecording(audioData, null)
    }
}
