/*
 * Receives the interaction callbacks of the snippets on a card settings form and decides what each
 * one triggers. Most callbacks go unchanged to one EditionSnippetActionHandler built from the same
 * activity and form callback, so clicks, taps and selections are handled there. Only the slider
 * and checkbox callbacks run logic here. Once the activity is still alive, they ask the form
 * callback, through isFormDirty2, whether an entry is dirty and switch the apply button from that
 * answer. Several callbacks have empty bodies and do nothing on this form.
 */
package com.zomato.library.editiontsp.cardsettings

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.google.android.material.textfield.TextInputEditText
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.misc.helpers.EditionViewHolderInteractions
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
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
 * The activity may be null. In that case the slider and checkbox callbacks change nothing, while
 * the forwarding callbacks still reach the handler, which holds the same nullable activity.
 */
class CardSettingsPresenter(private val activity: Activity?, val interaction: EditionCardSettingsFormCallback
) : EditionViewHolderInteractions {

    /**
     * Created once per presenter and shared by every forwarding override, so the handler always
     * works with this class's activity and form callback.
     */
    private val actionHandler = EditionSnippetActionHandler(activity, interaction)

    /**
     * Hands only the button's clickAction to the shared handler.
     */
    override fun onButtonClicked(data: EditionButtonData, position: Int) {
        actionHandler.handleClickAction(data.clickAction)
    }

    override fun onSliderProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
        sliderData: ZSliderSnippetType1Data?
    ) {
        // An activity that is finishing or already destroyed counts as absent, so no form state
        // changes while the screen is going away. Because `and` does not short-circuit, both flags
        // are always read.
        val activityValidated =
            if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) activity else null
        if (activityValidated != null && sliderData != null) {
            // Needs both an id and a current value. If the slider has no id, no inner slider data
            // or no current value, the apply button keeps its state.
            sliderData.id?.let {
                // The value is the data's currentValue turned into a string, for example 3 becomes
                // "3". This string and the slider id are what isFormDirty2 receives.
                sliderData.sliderData?.currentValue?.toString()?.let { value ->
                    if (interaction.isFormDirty2(it, value)) {
                        interaction.setApplyButtonEnabled(false)
                    } else {
                        interaction.setApplyButtonEnabled(true)
                    }
                }
            }
        }
    }

    override fun onCheckedChanged(position: Int, id: String?, isChecked: Boolean, data: ZCheckBox3Data) {
        // Same liveness check as the slider callback: nothing happens while the activity is
        // finishing or destroyed.
        val activityValidated =
            if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) activity else null
        if (activityValidated != null) {
            val adapter = interaction.adapter
            // Exclusion runs only when a box becomes checked and carries a non-empty deselectIDs
            // list. Every checked ZCheckBox3Data in the adapter whose id is in that list is
            // unchecked and its row refreshed. Example: checking A with deselectIDs [B, C] while B
            // is checked unchecks B and notifies B's index. Unchecking a box never changes other
            // boxes.
            if (isChecked) {
                if (!data?.deselectIDs.isNullOrEmpty()) {
                    adapter.items.forEachIndexed { index, item ->
                        when (item) {
                            is ZCheckBox3Data -> {
                                if (item.isChecked && data?.deselectIDs?.contains(item.id) == true) {
                                    item.isChecked = false
                                    adapter.notifyItemChanged(index)
                                }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                }
            }
            // Runs after the deselection pass, so it sees the updated isChecked values. Every
            // checkbox in the adapter is tested in list order, not just the one that changed.
            // Boxes without an id are skipped, and if no box has an id the button is not touched.
            adapter.items.forEach {
                when (it) {
                    is ZCheckBox3Data -> {
                        it.id?.let { itemId ->
                            if (interaction.isFormDirty2(itemId, it.isChecked.toString())) {
                                interaction.setApplyButtonEnabled(false)
                                // Because forEach is inline, this returns from onCheckedChanged
                                // itself. The first dirty answer therefore decides the final
                                // state.
                                return
                            } else {
                                interaction.setApplyButtonEnabled(true)
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    override fun onImageTextType43Click(actionItem: ActionItemData?) {
        actionHandler.handleClickAction(actionItem)
    }

    /**
     * The snippet's clickAction, which may be null, goes to the same generic click path as
     * buttons.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType12) {
        actionHandler.handleClickAction(type?.clickAction)
    }

    /**
     * Only the action item is forwarded. The timeline data, the clickedView flag and the button
     * title are not passed on.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        type: TimelineDataType1?,
        clickedView: Boolean,
        selectedButtonTitle: String?
    ) {
        actionHandler.handleClickAction(actionItemData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItem: ActionItemData?) {
        actionHandler.handleClickAction(actionItem)
    }

    override fun onFeedItemClicked(data: EditionFeedSnippetType1Data?) {
        actionHandler.onFeedItemClicked(data)
    }

    override fun onIconClick(data: ZRadioButton2Data?) {
        actionHandler.onIconClick(data)
    }

    /**
     * Text edits cause no form-state change, unlike slider and checkbox changes.
     */
    override fun onTextChanged(text: String) {
    }

    /**
     * One of two onCardClicked overloads, one for each card model type. Each goes to the handler
     * method taking the same type.
     */
    override fun onCardClicked(data: EditionCardDisplayModel) {
        actionHandler.onCardClicked(data)
    }

    /**
     * A no-op. Checkbox form logic runs in onCheckedChanged, which receives the full
     * ZCheckBox3Data.
     */
    override fun onCheckChanged(position: Int, id: String, isChecked: Boolean) {
    }

    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        return actionHandler.onCardClicked(data)
    }

    override fun onButtonClicked(data: ZTextButton1Data) {
        actionHandler.onButtonClicked(data)
    }

    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, position: Int) {
        actionHandler.onButtonClicked(data, position)
    }

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?) {
        actionHandler.handleAccordionSnippetType5Tap(accordionSnippetDataType5)
    }

    override fun onSnippetAction(item: EditionImageTextSnippetType3Data) {
        return actionHandler.onSnippetAction(item)
    }

    override fun onDataClick(data: ZV2ImageTextSnippetDataType25) {
        return actionHandler.onDataClick(data)
    }

    /**
     * Taps on the left side of a switch are ignored on this form.
     */
    override fun onSwitchLeftClick(data: EditionSwitchData?, switch: Int) {
    }

    override fun onTitleRightClick(view: ZTextView, transactionModel: EditionTransactionModel?) {
        actionHandler.onTitleRightClick(view, transactionModel)
    }

    override fun onItemClick(transactionModel: EditionTransactionModel?) {
        actionHandler.onItemClick(transactionModel)
    }

    /**
     * Passes the cell, its state before the action and its data index unchanged.
     */
    override fun onCellAction(
        item: ZCellData,
        oldState: CellState,
        dataIndex: Int
    ) {
        actionHandler.onCellAction(item, oldState, dataIndex)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        actionHandler.onImageTextType6Click(type)
    }

    /**
     * Suffix buttons on text fields have no effect here.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
    }

    /**
     * The tab callbacks (scroll, item click, unselect) are all empty, so tab snippets change
     * nothing on this form.
     */
    override fun onTabLayoutScrolled(position: Int) {
    }

    override fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
    }

    override fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
    }

    /**
     * Plain text taps are ignored.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        actionHandler.onTimelineContainerButtonClicked(data)
    }

    override fun onType40ItemClicked(imageTextSnippetDataType40: ImageTextSnippetDataType40?) {
        actionHandler.onType40ItemClicked(imageTextSnippetDataType40)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(itemData: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59Clicked(itemData)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(itemData: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59RightButtonClicked(itemData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(itemData: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59RightIcon1Clicked(itemData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(itemData: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59RightIcon2Clicked(itemData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        actionHandler.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        actionHandler.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The right button of type 60 snippets is ignored, while taps on the snippet itself are
     * forwarded just above.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, listener: ApiCallActionListener?) {
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        actionHandler.onZRadioButtonChecked(data, position)
    }

    /**
     * Banner overload of onItemClick. It forwards the view, the action and the optional position
     * together.
     */
    override fun onItemClick(
        view: EditionGenericBannerView,
        actionItem: ActionItemData?,
        position: Int?
    ) {
        actionHandler.onItemClick(view, actionItem, position)
    }

    override fun onSnippetInteraction(data: ImageTextSnippetDataType47) {
        actionHandler.onSnippetInteraction(data)
    }

    /**
     * Right-side switch taps are also ignored, matching the left-side callback.
     */
    override fun onSwitchRightClick(data: EditionSwitchData?, position: Int) {
    }

    /**
     * No tooltip is shown from this presenter.
     */
    override fun showTooltip(data: TooltipActionData, position: Int) {
    }

    override fun onSuffixClick(data: ZRadioButton2Data?) {
        actionHandler.onSuffixClick(data)
    }

    override fun onTitleLeftClick(view: ZTextView, transactionModel: EditionTransactionModel?) {
        actionHandler.onTitleLeftClick(view, transactionModel)
    }

    /**
     * Address clicks are not handled on this form.
     */
    override fun onAddressClicked(position: Int?, id: String?, actionItem: ActionItemData?) {
    }

    /**
     * Selection and dismissal both pass the generic action and the edition action item as a pair.
     */
    override fun onItemSelected(actionItem: ActionItemData?, editionActionItem: EditionActionItemData) {
        actionHandler.onItemSelected(actionItem, editionActionItem)
    }

    override fun onItemDismissed(actionItem: ActionItemData?, editionActionItem: EditionActionItemData) {
        actionHandler.onItemDismissed(actionItem, editionActionItem)
    }

    override fun onTagClick(data: TextImageTagData?) {
        actionHandler.onTagClick(data)
    }

    /**
     * Input typed into radio rows is not handled, so it leaves the apply button as it is.
     */
    override fun onInputChanged(view: TextInputEditText, data: ZRadioButton2Data?) {
    }
}
