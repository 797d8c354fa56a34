/*
 * Handles user interactions from the address screen's list snippets. Address taps go either to the
 * view model or to the shared verification listener. Most other snippet callbacks are forwarded
 * unchanged to a shared EditionSnippetActionHandler. An "address" tap first needs the view model's
 * address type, then either runs the row's click action through
 * EditionDialogHelper.verificationListener or posts the tapped position to the view model. An
 * "add_address" tap asks the same listener to show the address fragment. The activity is held
 * through a WeakReference and re-read on each address tap, but the helper receives it only once,
 * at construction.
 */
package com.zomato.edition.address.views

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.zomato.edition.address.models.EditionAddressPostRequest
import com.zomato.edition.address.viewmodels.EditionAddressViewModel
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.helpers.EditionViewHolderInteractions
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.data.cell.CellState
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import java.lang.ref.WeakReference

/**
 * Implements every EditionViewHolderInteractions callback. Overloads such as onButtonClicked,
 * onCardClicked and onItemClick are told apart only by their parameter types, so each must keep
 * the body that matches its own data class.
 */
class EditionAddressActionHandler(
    val activityRef: WeakReference<Activity>?,
    interaction: EditionSnippetInteractionDelegate.AdapterProvider,
    val viewModel: EditionAddressViewModel,
    val fragment: EditionAddressFragment
) : EditionViewHolderInteractions {
    /**
     * The activity is read from the weak reference once, when this handler is built, so the helper
     * keeps whatever it got then, which is null if activityRef was null or already cleared. The
     * helper does not see a later activity.
     */
    val interactionHelper =
        EditionSnippetActionHandler(
            activityRef?.get(),
            interaction
        )

    /**
     * Acts only on the "address" and "add_address" types. Any other type, including null, falls
     * through without doing anything.
     */
    override fun onAddressClicked(position: Int?, type: String?, data: ActionItemData?) {
        if (type == "address") {
            val addressType = viewModel.addressType
            // Without an address type no request can be built, so the tap is refused and an error
            // message is posted instead. postValue lets the error reach observers even when this
            // is called off the main thread.
            if (addressType == null) {
                // The message text comes from logErrorCode for the HONEY code; the same call is
                // used for both logging and display.
                viewModel.errorMessage.postValue(
                    EditionErrorCodes.logErrorCode(EditionErrorCodes.HONEY)
                )
                // Returning here skips both the click action and the post, so a missing address
                // type blocks the entire "address" branch.
                return
            }
            // A click action takes precedence over posting the selected address
            if (data != null) {
                // The cast yields null when the activity has been collected or is not a
                // FragmentActivity, and in that case the click action is silently dropped.
                val activity = activityRef?.get() as? FragmentActivity
                // A finishing or destroyed activity is skipped so that the listener is never asked
                // to act on a screen that is going away.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // If no verification listener is registered, the safe call makes this a no-op.
                    // The boolean passed is always true from this handler.
                    EditionDialogHelper.verificationListener?.performAction(
                        activity,
                        data,
                        true
                    )
                }
            } else {
                // A row with neither a click action nor a position gives nothing to post, so the
                // tap is ignored without any error message.
                if (position == null) {
                    return
                }
                // For example, a tap at position 2 with addressType set builds
                // EditionAddressPostRequest(2, addressType, false). The third argument is always
                // false here, and the view model handles the request from there.
                viewModel.postAddress(
                    EditionAddressPostRequest(
                        position,
                        addressType,
                        false
                    )
                )
            }
        } else if (type == "add_address") {
            // The activity is read fresh here, so nothing happens if it has already been
            // collected. Unlike the "address" branch, there is no check for a finishing or
            // destroyed activity.
            activityRef?.get()?.let {
                // Passes this handler's own fragment along with the activity, so the listener
                // knows which address fragment the new screen belongs to.
                EditionDialogHelper.verificationListener?.showAddressFragment(it, fragment)
            }
        }
    }

    /**
     * Like most callbacks below, this forwards to interactionHelper, so its behaviour is identical
     * to that of any screen sharing that helper.
     */
    override fun onSnippetInteraction(type: ImageTextSnippetDataType47) {
        interactionHelper.onSnippetInteraction(type)
    }

    override fun onIconClick(radioBtn: ZRadioButton2Data?) {
        interactionHelper.onIconClick(radioBtn)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        interactionHelper.onType40ItemClicked(type)
    }

    override fun onCellAction(snippet: ZCellData, oldState: CellState, position: Int) {
        interactionHelper.onCellAction(snippet, oldState, position)
    }

    override fun onItemClick(snackBar: EditionGenericBannerView, action: ActionItemData?, bannerId: Int?) {
        interactionHelper.onItemClick(snackBar, action, bannerId)
    }

    /**
     * Only the click action is forwarded, not the snippet itself, so handleClickAction decides
     * what happens; a null action goes to it unchanged.
     */
    override fun onImageTextType43Click(actionData: ActionItemData?) {
        interactionHelper.handleClickAction(actionData)
    }

    override fun onFeedItemClicked(feedSnippetType1Data: EditionFeedSnippetType1Data?) {
        interactionHelper.onFeedItemClicked(feedSnippetType1Data)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        interactionHelper.onImageTextType6Click(type)
    }

    override fun handleAccordionSnippetType5Tap(snippetType5Data: AccordionSnippetDataType5?) {
        interactionHelper.handleAccordionSnippetType5Tap(snippetType5Data)
    }

    /**
     * Typed input plays no part on this screen. Handlers in this file with an empty body like this
     * intentionally drop the event rather than forwarding it.
     */
    override fun onTextChanged(text: String) {
        // no-op
    }

    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, position: Int) {
        interactionHelper.onButtonClicked(data, position)
    }

    override fun onSliderProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?) {
        // no-op
    }

    override fun onCheckedChanged(position: Int, id: String?, isChecked: Boolean, data: ZCheckBox3Data) {
        // no-op
    }

    /**
     * Unwraps the snippet's clickAction and sends it to the generic click handler instead of a
     * snippet-specific method on the helper.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12) {
        interactionHelper.handleClickAction(snippetData.clickAction)
    }

    override fun onCardClicked(type: EditionCardDisplayModel) {
        interactionHelper.onCardClicked(type)
    }

    /**
     * Unlike the ZMultiButtonSnippetType1Data overload above, this one ignores position and
     * forwards only the button's clickAction.
     */
    override fun onButtonClicked(editionButtonData: EditionButtonData, position: Int) {
        interactionHelper.handleClickAction(editionButtonData.clickAction)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallActionListener?) {
        // no-op
    }

    override fun onV2ImageTextSnippetType60Clicked(snippetDataType60: V2ImageTextSnippetType60Data?) {
        interactionHelper.onV2ImageTextSnippetType60Clicked(snippetDataType60)
    }

    override fun onTextClicked(textView: View, data: ZTextViewItemRendererData?) {
        // no-op
    }

    /**
     * Only the button's action is used here; the tap on the whole snippet is handled separately by
     * onV2ImageTextSnippetType30Clicked.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        interactionHelper.handleClickAction(buttonData)
    }

    override fun onTabSnippetItemClicked(bindedView: BaseTabSnippet?, selectedTab: BaseTabSnippetItem?, position: Int?) {
        // no-op
    }

    override fun onDataClick(type: ZV2ImageTextSnippetDataType25) {
        interactionHelper.onDataClick(type)
    }

    /**
     * Of the timeline arguments, only actionData is used. timelineData, showDivider and
     * timelineItemCode are ignored, so the icon behaves like a plain click action.
     */
    override fun onTimelineType1RightIconClicked(actionData: ActionItemData?, timelineData: TimelineDataType1?, showDivider: Boolean, timelineItemCode: String?) {
        interactionHelper.handleClickAction(actionData)
    }

    override fun onInputChanged(view: TextInputEditText, radioButtonData: ZRadioButton2Data?) {
        // no-op
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        interactionHelper.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onSwitchLeftClick(data: EditionSwitchData?, position: Int) {
        // no-op
    }

    override fun onZRadioButtonChecked(btnItem: ZRadioButtonData, position: Int) {
        interactionHelper.onZRadioButtonChecked(btnItem, position)
    }

    override fun onCardClicked(snippet: ZEditionCardSnippetType1Data?) {
        interactionHelper.onCardClicked(snippet)
    }

    override fun onCheckChanged(position: Int, id: String, isChecked: Boolean) {
        // no-op
    }

    override fun showTooltip(type: TooltipActionData, viewId: Int) {
        // no-op
    }

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, selectedItem: BaseTabSnippetItem?) {
        // no-op
    }

    /**
     * The third onButtonClicked overload passes the whole text button data to the helper, which
     * resolves its action itself.
     */
    override fun onButtonClicked(textButton1Data: ZTextButton1Data) {
        interactionHelper.onButtonClicked(textButton1Data)
    }

    override fun onSuffixClick(radioBtn: ZRadioButton2Data?) {
        interactionHelper.onSuffixClick(radioBtn)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(button: V2ImageTextSnippetDataType59?) {
        interactionHelper.onV2ImageTextSnippetDataType59RightButtonClicked(button)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionHelper.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        interactionHelper.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionHelper.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onTagClick(item: TextImageTagData?) {
        interactionHelper.onTagClick(item)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        // no-op
    }

    /**
     * Selection and dismissal both pass the raw action together with the edition-specific wrapper,
     * and the helper decides the outcome for each.
     */
    override fun onItemSelected(actionData: ActionItemData?, res: EditionActionItemData) {
        interactionHelper.onItemSelected(actionData, res)
    }

    override fun onItemDismissed(actionData: ActionItemData?, res: EditionActionItemData) {
        interactionHelper.onItemDismissed(actionData, res)
    }

    override fun onTitleRightClick(view: ZTextView, item: EditionTransactionModel?) {
        interactionHelper.onTitleRightClick(view, item)
    }

    override fun onTitleLeftClick(view: ZTextView, item: EditionTransactionModel?) {
        interactionHelper.onTitleLeftClick(view, item)
    }

    override fun onSwitchRightClick(data: EditionSwitchData?, position: Int) {
        // no-op
    }

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
        interactionHelper.onTimelineContainerButtonClicked(buttonData)
    }

    override fun onSnippetAction(snippetData: EditionImageTextSnippetType3Data) {
        interactionHelper.onSnippetAction(snippetData)
    }

    override fun onTabLayoutScrolled(position: Int) {
        // no-op
    }

    /**
     * This is the EditionTransactionModel overload of onItemClick. The banner variant above takes
     * the view, action and bannerId instead, and each forwards to its own matching helper method.
     */
    override fun onItemClick(item: EditionTransactionModel?) {
        interactionHelper.onItemClick(item)
    }
}
