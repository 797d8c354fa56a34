/*
 * Routes taps and selections from edition list snippets to app actions. Most callbacks pull an
 * ActionItemData out of the snippet model and pass it to handleClickAction. That method forwards
 * it to EditionDialogHelper.verificationListener, but only while the activity is neither finishing
 * nor destroyed. Models that carry an EditionActionItemData go through openEditionAction instead,
 * which needs a FragmentActivity. Selection state lives in interaction.adapter: radio-group
 * clearing is handed to the injected RadioGroupResetter, while cells are kept mutually exclusive
 * by changing their state and notifying the adapter. Many callbacks have empty bodies, so those
 * events do nothing here.
 */
package com.zomato.library.editiontsp.misc.helpers

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.material.textfield.TextInputEditText
import com.zomato.crystal.data.ResourceHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.EditionTooltipController
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.misc.models.EditionZMultiButtonSnippetDataType1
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
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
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
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

/**
 * Serves as both the view-holder interaction sink and a RadioGroupResetter. The activity may be
 * null, and every action path checks it before use. snippetHandler defaults to
 * RadioGroupResetterImpl, so a caller only passes one to change how radio groups are cleared.
 */
class EditionSnippetActionHandler(
    val activity: Activity?,
    val interaction: EditionSnippetInteractionDelegate.AdapterProvider,
    val snippetHandler: RadioGroupResetter = RadioGroupResetterImpl()
) : EditionViewHolderInteractions,
    RadioGroupResetter {

    /**
     * Clears sibling radios only for a live activity. Each clear is scoped to the tapped item's
     * radioGroupID and position.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        if (activity?.takeIf { !it.isFinishing and !it.isDestroyed } != null) {
            // The safe cast yields null for models that are not EditionFormRVData, so those count
            // as top-level. Only a form item with isChild true skips clearing; a nested radio
            // therefore never resets its parent group.
            val isChild = ((data as? EditionFormRVData) != null) && (data as EditionFormRVData).isChild
            if (!isChild) {
                clearRadioSelection(position, data.radioGroupID, interaction.adapter)
            }
        }
    }

    /**
     * These checkbox, step, text, address, suffix, slider and text-click callbacks are empty, so
     * the events reach no action through this handler.
     */
    override fun onCheckedChanged(position: Int, id: String?, isChecked: Boolean, data: ZCheckBox3Data) {}

    override fun onCheckChanged(position: Int, key: String, isChecked: Boolean) {}

    override fun onItemStateChanged(position: Int, stepId: String?, isComplete: Boolean) {}

    override fun onTextChanged(text: String) {}

    override fun onAddressClicked(position: Int?, formId: String?, actionItemData: ActionItemData?) {}

    override fun onSuffixButtonClicked(textData: TextData?) {}

    override fun onSliderProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean, data: ZSliderSnippetType1Data?) {}

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {}

    /**
     * Does nothing when the activity is null, finishing, destroyed or not a FragmentActivity. A
     * null data is still passed on to EditionTSPHelper once the activity qualifies.
     */
    fun openEditionAction(data: EditionActionItemData?) {
        (activity?.takeIf { !it.isFinishing and !it.isDestroyed } as? FragmentActivity)?.let {
            EditionTSPHelper.handleEditionAction(
                it,
                data
            )
        }
    }

    /**
     * Three cases make this a no-op: a null action, a dead activity, or an unset
     * verificationListener. When all three pass, performAction gets the live activity, the action
     * and the flag true.
     */
    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let {
            activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                ?.let { validActivity ->
                    (EditionDialogHelper.verificationListener)
                        ?.performAction(
                            validActivity,
                            clickAction,
                            true
                        )
                }
        }
    }

    override fun onCardClicked(data: EditionCardDisplayModel) {
        handleClickAction(data.buttonData?.clickAction)
    }

    override fun onButtonClicked(data: EditionButtonData, position: Int) {
        handleClickAction(data.clickAction)
    }

    /**
     * The edition action wins over the plain click action. For example, a button that carries both
     * runs only openEditionAction, and clickAction is used only when editionActionItemData is
     * null.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        val editionActionItemData = data?.cardSnippetData?.buttonData?.editionActionItemData
        val clickAction = data?.cardSnippetData?.buttonData?.clickAction
        if (editionActionItemData != null) {
            openEditionAction(editionActionItemData)
        } else {
            handleClickAction(clickAction)
        }
    }

    /**
     * Switch taps on either side are ignored.
     */
    override fun onSwitchLeftClick(data: EditionSwitchData?, position: Int) {}

    override fun onSwitchRightClick(data: EditionSwitchData?, position: Int) {}

    override fun onInputChanged(id: TextInputEditText, data: ZRadioButton2Data?) {}

    override fun onButtonClicked(data: ZTextButton1Data) {
        handleClickAction(data.textButton1Data.buttonData?.clickAction)
    }

    /**
     * Edition multi-button snippets index into editionButtons and open an edition action. Any
     * other snippet indexes into buttons and goes through handleClickAction. In both branches the
     * click is tracked before the action is dispatched, even when the looked-up button is null,
     * and tracking is skipped if no logger or tracking provider is set.
     */
    override fun onButtonClicked(rvData: ZMultiButtonSnippetType1Data, clickIndex: Int) {
        if (rvData is EditionZMultiButtonSnippetDataType1) {
            val buttonData = rvData.editionButtons?.let { getItemAt(clickIndex, it) }
            (ResourceHelper.logger?.getTrackingProvider())
                ?.let { it.trackClick(buttonData) }
            openEditionAction(buttonData?.editionActionItemData)
        } else {
            val buttonData = rvData.buttons?.let { getItemAt(clickIndex, it) }
            (ResourceHelper.logger?.getTrackingProvider())
                ?.let { it.trackClick(buttonData) }
            handleClickAction(buttonData?.clickAction)
        }
    }

    /**
     * Tooltip requests from view holders are ignored here; in this class a tooltip is shown only
     * from onTitleRightClick.
     */
    override fun showTooltip(tooltipActionData: TooltipActionData, adapterPosition: Int) {}

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?) {
        handleClickAction(accordionSnippetDataType5?.clickAction)
    }

    override fun onSnippetAction(data: EditionImageTextSnippetType3Data) {
        handleClickAction(data.buttonData?.clickAction)
    }

    override fun onDataClick(data: ZV2ImageTextSnippetDataType25) {
        handleClickAction(data?.actionItemData)
    }

    override fun onTitleLeftClick(view: ZTextView, model: EditionTransactionModel?) {
        handleClickAction(model?.titleData?.prefixIcon?.clickAction)
    }

    /**
     * A suffix icon whose action data is a TooltipActionData shows a tooltip anchored at the
     * tapped view instead of running an action. The tooltip controller gets only a WeakReference
     * to the activity. If the activity is finishing or destroyed, the tooltip branch does nothing
     * and never falls back to handleClickAction.
     */
    override fun onTitleRightClick(view: ZTextView, model: EditionTransactionModel?) {
        val clickAction = model?.titleData?.suffixIcon?.clickAction
        if (clickAction?.actionData is TooltipActionData) {
            (activity?.takeIf { !it.isFinishing and !it.isDestroyed })
                ?.let {
                    EditionTooltipController().showTooltip(
                        WeakReference(
                            it
                        ),
                        view,
                        clickAction?.actionData as? TooltipActionData
                    )
                }
        } else {
            handleClickAction(clickAction)
        }
    }

    /**
     * A transaction row's clickAction is an EditionActionItemData, so it takes the edition path
     * rather than the verification listener.
     */
    override fun onItemClick(data: EditionTransactionModel?) {
        openEditionAction(data?.clickAction)
    }

    /**
     * Makes selection exclusive. A tapped Disabled cell becomes Selected, is redrawn and runs its
     * action; then every other Selected cell becomes Disabled. For example, with cells 0 to 2 and
     * cell 1 Selected, tapping Disabled cell 2 selects 2, disables 1 and notifies both positions.
     * Tapping a cell that is already Selected runs no action, but other selected cells are still
     * cleared.
     */
    override fun onCellAction(viewModel: ZCellData, state: CellState, index: Int) {
        if (state == CellState.Disabled) {
            viewModel.state = CellState.Selected
            (interaction.adapter).notifyItemChanged(index)
            (EditionDialogHelper.verificationListener)
                ?.let {
                    // This checks only for null, not for a finishing activity. return@let leaves
                    // just this lambda, so a null activity or a null cell action skips
                    // performAction, yet the deselection loop below still runs.
                    val validActivity = activity ?: return@let
                    it.performAction(
                        validActivity,
                        viewModel.cellData?.actionItem ?: return@let,
                        true
                    )
                }
        }
        // Deselect every other selected cell
        (interaction.adapter).items.forEachIndexed { adapterIndex, item ->
            if (adapterIndex != index) {
                // Only ZCellData items are touched, and only those currently Selected, so other
                // adapter rows and already Disabled cells get no redraw.
                if (item is ZCellData && item.state == CellState.Selected) {
                    (item).state = CellState.Disabled
                    interaction.adapter.notifyItemChanged(adapterIndex)
                }
            }
        }
    }

    override fun onImageTextType43Click(actionData: ActionItemData?) {
        handleClickAction(actionData)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        handleClickAction(data?.clickAction)
    }

    override fun onTabLayoutScrolled(i: Int) {}

    /**
     * Tab clicks and unselections are accepted and ignored.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippet: BaseTabSnippet?,
        tabSnippetItem: BaseTabSnippetItem?,
        pos: Int?,
    ) {
        return
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippet: BaseTabSnippet?,
        tabSnippetItem: BaseTabSnippetItem?,
    ) {
        return
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickAction(data.clickAction)
    }

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
        handleClickAction(buttonData?.clickAction)
    }

    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        timelineItemData: TimelineDataType1?,
        isLastItem: Boolean,
        itemId: String?
    ) {
        handleClickAction(actionItemData)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * The right-button tap is ignored, and the supplied clickListener is never invoked.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        clickListener: ApiCallActionListener?
    ) {
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Casts without a liveness check, so a null or non-FragmentActivity reaches EditionTSPHelper
     * as null. Dismissal below takes the same path with the same arguments.
     */
    override fun onItemSelected(actionItem: ActionItemData?, editionActionItemData: EditionActionItemData ) {
        val validActivity = activity as? FragmentActivity
        EditionTSPHelper.handleActionItem(validActivity, actionItem, editionActionItemData)
    }

    override fun onItemDismissed(actionItem: ActionItemData?, editionActionItemData: EditionActionItemData ) {
        val validActivity = activity as? FragmentActivity
        EditionTSPHelper.handleActionItem(validActivity,actionItem,editionActionItemData)
    }

    /**
     * Both the icon tap and the suffix tap run the same iconData action.
     */
    override fun onIconClick(data: ZRadioButton2Data?) {
        handleClickAction(data?.radioButtonData?.iconData?.clickAction)
    }

    override fun onSuffixClick(data: ZRadioButton2Data?) {
        handleClickAction(data?.radioButtonData?.iconData?.clickAction)
    }

    override fun onFeedItemClicked(data: EditionFeedSnippetType1Data?) {
        handleClickAction(data?.buttonData?.clickAction)
    }

    /**
     * Implementing RadioGroupResetter by delegation lets callers use this handler wherever a
     * resetter is expected, while the clearing logic stays in snippetHandler.
     */
    override fun clearRadioSelection(
        position: Int,
        radioGroupId: String?,
        adapter: UniversalAdapter
    ) {
        snippetHandler.clearRadioSelection(position, radioGroupId, adapter)
    }

    /**
     * Copies the subtitle text to the clipboard and shows a localized confirmation. Nothing
     * happens if the activity is dead or the tag has no subtitle.
     */
    override fun onTagClick(data: TextImageTagData?) {

        (activity?.takeIf { !it.isFinishing and !it.isDestroyed })?.let { validActivity ->
            data?.subtitle?.let {
                AppIntentUtils.copyToClipboard(
                    validActivity,
                    it.text,
                    validActivity.getString(R.string.copied_to_clipboard)
                )
            }
        }
    }

    /**
     * The banner is hidden after dispatch whether or not handleClickAction actually ran an action,
     * so a tap always dismisses it.
     */
    override fun onItemClick(view: EditionGenericBannerView, actionData: ActionItemData?, position: Int?) {
        handleClickAction(actionData)
        view.visibility = View.GONE
    }

    override fun onSnippetInteraction(data: ImageTextSnippetDataType47) {
        handleClickAction(data?.clickAction)
    }
}
