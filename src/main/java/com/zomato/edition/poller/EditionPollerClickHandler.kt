/*
 * Turns snippet callbacks from view holders into actions. Most callbacks forward their arguments
 * unchanged to one EditionSnippetActionHandler, which is built from the same activity and
 * interaction. Some callbacks have empty bodies, so those events do nothing. The two type-59 body
 * and right-button callbacks skip the helper. They run their action through EditionDialogHelper's
 * verification listener, and only while the activity is alive. They then call the interaction's
 * onAddToCalendarSuccess when the action is an add-to-calendar with success API data. The
 * interaction is shared by the helper and by these direct paths.
 */
package com.zomato.edition.poller

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.google.android.material.textfield.TextInputEditText
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionViewHolderInteractions
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.data.action.AddToCalendarData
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

/**
 * Implements EditionViewHolderInteractions. The activity may be null; then the type-59 body and
 * right-button callbacks do nothing, while the delegated callbacks still pass that null activity
 * to the helper.
 */
class EditionPollerClickHandler(
    private val activity: Activity?,
    private val interaction: EditionPollerInteraction,
) : EditionViewHolderInteractions {

    /**
     * Created once per handler, so every forwarded callback goes through one helper instance that
     * holds the same activity and interaction.
     */
    private val actionHelper = EditionSnippetActionHandler(activity, interaction)

    /**
     * The onButtonClicked overloads are chosen by parameter type. This one passes on only the
     * button's click action and ignores position.
     */
    override fun onButtonClicked(data: EditionButtonData, position: Int) {
        actionHelper.handleClickAction(data!!.clickAction)
    }

    /**
     * Passes the nullable action straight on, with no null check here.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        actionHelper.handleClickAction(data)
    }

    /**
     * Only the snippet's click action reaches the helper; the rest of the type-12 data is unused.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType12) {
        actionHelper.handleClickAction(type!!.clickAction)
    }

    /**
     * Only the action is used; the timeline data, long-press flag and id are dropped, so a long
     * press is handled the same as a tap.
     */
    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, timelineDataType1: TimelineDataType1?, isLongPress: Boolean, uniqueId: String?) {
        actionHelper.handleClickAction(actionItemData)
    }

    /**
     * Runs only while the activity is non-null, not finishing and not destroyed; otherwise the tap
     * is dropped with no call at all. Unlike most callbacks, it hands the action to the
     * verification listener instead of actionHelper.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(v2ImageTextSnippetDataType59: V2ImageTextSnippetDataType59?) {
        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
            ?.let { activity ->
                v2ImageTextSnippetDataType59?.let {
                    // Inside apply, this is the click action and it is still the snippet data.
                    // With no snippet or no click action, nothing happens.
                    it.clickAction?.apply {
                        // If no verification listener is set, this call is skipped, but the
                        // calendar check below still runs.
                        EditionDialogHelper.verificationListener?.performAction(
                            activity,
                            this,
                            true
                        )
                        // An add-to-calendar action with a success call lets the screen react
                        val actionData = it.clickAction?.actionData
                        // Example: an AddToCalendarData with successAPIData set leads to one
                        // onAddToCalendarSuccess call. Any other action type, or a null
                        // successAPIData, gives no callback. The callback never depends on
                        // anything performAction returns.
                        val data =
                            if (actionData is AddToCalendarData) actionData else null
                        data?.successAPIData?.let {
                            interaction.onAddToCalendarSuccess()
                        }
                    }
                }
            }
    }

    /**
     * Same flow as the snippet tap above, driven by the snippet's button action instead. A missing
     * buttonData or click action means nothing runs.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(v2ImageTextSnippetDataType59: V2ImageTextSnippetDataType59?) {
        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
            ?.let { activity ->
                v2ImageTextSnippetDataType59?.let {
                    it.buttonData?.clickAction?.apply {
                        EditionDialogHelper.verificationListener?.performAction(
                            activity,
                            this,
                            true
                        )
                        // Reads the button's action again through the snippet, which gives the
                        // same value as this inside apply.
                        val actionData = it.buttonData?.clickAction?.actionData
                        val data =
                            if (actionData is AddToCalendarData) actionData else null
                        data?.successAPIData?.let {
                            interaction.onAddToCalendarSuccess()
                        }
                    }
                }
            }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        actionHelper.handleClickAction(actionItemData)
    }

    /**
     * From here on, most callbacks forward their arguments unchanged to the helper method of the
     * same name.
     */
    override fun onFeedItemClicked(feedSnippetType1Data: EditionFeedSnippetType1Data?) {
        actionHelper.onFeedItemClicked(feedSnippetType1Data)
    }

    override fun onIconClick(data: ZRadioButton2Data?) {
        actionHelper.onIconClick(data)
    }

    /**
     * Text changes are ignored by this handler.
     */
    override fun onTextChanged(text: String) {}

    override fun onCardClicked(cardDisplayItem: EditionCardDisplayModel) {
        actionHelper.onCardClicked(cardDisplayItem)
    }

    /**
     * Check, slider, switch and similar state events have empty bodies, so they trigger nothing
     * here.
     */
    override fun onCheckChanged(position: Int, key: String, isChecked: Boolean) {}

    override fun onSliderProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean, item: ZSliderSnippetType1Data?) {}

    /**
     * Second onCardClicked overload, chosen by the argument type at the call site.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        actionHelper.onCardClicked(data)
    }

    override fun onButtonClicked(data: ZTextButton1Data) {
        actionHelper.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, index: Int) {
        actionHelper.onButtonClicked(data, index)
    }

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?) {
        actionHelper.handleAccordionSnippetType5Tap(accordionSnippetDataType5)
    }

    override fun onSnippetAction(data: EditionImageTextSnippetType3Data) {
        actionHelper.onSnippetAction(data)
    }

    override fun onDataClick(data: ZV2ImageTextSnippetDataType25) {
        actionHelper.onDataClick(data)
    }

    override fun onSwitchLeftClick(data: EditionSwitchData?, index: Int) {}

    override fun onTitleRightClick(view: ZTextView, transactionModel: EditionTransactionModel?) {
        actionHelper.onTitleRightClick(view, transactionModel)
    }

    /**
     * onItemClick is overloaded. This one takes only the transaction model; the banner version
     * below also takes the view, action and position.
     */
    override fun onItemClick(transactionModel: EditionTransactionModel?) {
        actionHelper.onItemClick(transactionModel)
    }

    override fun onCellAction(data: ZCellData, oldState: CellState, position: Int) {
        actionHelper.onCellAction(data, oldState, position)
    }

    override fun onCheckedChanged(isChecked: Int, value: String?, ternaryChange: Boolean, data: ZCheckBox3Data) {}

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        actionHelper.onImageTextType6Click(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {}

    override fun onTabLayoutScrolled(scrollStateVal: Int) {}

    /**
     * Tab selection, unselection and scroll events have empty bodies, so tabs give no action
     * through this handler.
     */
    override fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {}

    override fun onTabSnippetItemUnSelected(
        snippet: BaseTabSnippet?,
        item: BaseTabSnippetItem?
    ) {}

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        actionHelper.onType40ItemClicked(type)
    }

    /**
     * Right icons 1 and 2 of a type-59 snippet go through the helper. Its body and right button,
     * above, need a live activity and the verification listener instead.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        actionHelper.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        actionHelper.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        actionHelper.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        actionHelper.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The type-60 right button and its picker listener are ignored; only the whole-snippet click
     * is forwarded.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, picker: ApiCallActionListener?) {}

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        actionHelper.onZRadioButtonChecked(data, position)
    }

    override fun onItemClick(ezgBannerView: EditionGenericBannerView, actionItem: ActionItemData?, position: Int?) {
        actionHelper.onItemClick(ezgBannerView, actionItem, position)
    }

    override fun onSnippetInteraction(data: ImageTextSnippetDataType47) {
        actionHelper.onSnippetInteraction(data)
    }

    override fun onSwitchRightClick(actionItem: EditionSwitchData?, position: Int) {}

    /**
     * Tooltip requests are ignored, so this handler never shows a tooltip.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {}

    override fun onSuffixClick(data: ZRadioButton2Data?) {
        actionHelper.onSuffixClick(data)
    }

    override fun onTitleLeftClick(view: ZTextView, transactionModel: EditionTransactionModel?) {
        actionHelper.onTitleLeftClick(view, transactionModel)
    }

    override fun onAddressClicked(position: Int?, key: String?, actionItem: ActionItemData?) {}

    /**
     * Selection and dismissal both pass the generic and the edition-specific action items
     * together.
     */
    override fun onItemSelected(actionItem: ActionItemData?, editionActionItem: EditionActionItemData) {
        actionHelper.onItemSelected(actionItem, editionActionItem)
    }

    override fun onItemDismissed(actionItem: ActionItemData?, editionActionItem: EditionActionItemData) {
        actionHelper.onItemDismissed(actionItem, editionActionItem)
    }

    override fun onTagClick(data: TextImageTagData?) {
        actionHelper.onTagClick(data)
    }

    /**
     * Input edits and text-view taps have empty bodies, so they trigger nothing here.
     */
    override fun onInputChanged(view: TextInputEditText, data: ZRadioButton2Data?) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        actionHelper.onTimelineContainerButtonClicked(data)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {}
}
