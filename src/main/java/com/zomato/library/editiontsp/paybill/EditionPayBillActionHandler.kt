/*
 * Handles the pay-bill list's snippet interactions. Most callbacks pass straight to a shared
 * EditionSnippetActionHandler built from the activity and the adapter provider, and several do
 * nothing. The two amount callbacks change the view model themselves. onTextChanged and
 * onInputChanged both write amount and amountText into viewModel.state. They then build a cart
 * button whose checkout title is the amount string and whose subtitle is state.checkoutSubtitle,
 * let applyInstrumentDescription add the selected instrument's description, and post the button to
 * cartButtonLiveData. onInputChanged then redraws the radio rows so that any other row still
 * marked selected gets cleared.
 */
package com.zomato.library.editiontsp.paybill

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.google.android.material.textfield.TextInputEditText
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate.AdapterProvider
import com.zomato.library.editiontsp.misc.helpers.EditionViewHolderInteractions
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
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
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView

/**
 * Implements the shared view-holder interaction interface for the pay-bill list. The activity is
 * used only to build actionHelper. provider supplies the adapter whose rows onInputChanged
 * redraws. viewModel holds the amount state and the LiveData that the amount callbacks write to.
 */
class EditionPayBillActionHandler(
    activity: Activity,
    val provider: AdapterProvider,
    val viewModel: EditionPayBillViewModelImpl
) : EditionViewHolderInteractions {

    /**
     * Shared handler that does the work for every forwarding callback below; it gets the same
     * provider, so its actions act on the same adapter this class reads.
     */
    val actionHelper: EditionSnippetActionHandler =
        EditionSnippetActionHandler(activity, provider)

    /**
     * Only the button's clickAction is passed on; the rest of data and position are not used here.
     */
    override fun onButtonClicked(data: EditionButtonData, position: Int) {
        actionHelper.handleClickAction(data.clickAction)
    }

    override fun onItemClick(
        view: EditionGenericBannerView,
        actionData: ActionItemData?,
        pos: Int?
    ) {
        actionHelper.onItemClick(view, actionData, pos)
    }

    override fun onIconClick(data: ZRadioButton2Data?) {
        actionHelper.onIconClick(data)
    }

    override fun onItemSelected(data: ActionItemData?, response: EditionActionItemData) {
        actionHelper.onItemSelected(data, response)
    }

    override fun onItemDismissed(data: ActionItemData?, response: EditionActionItemData) {
        actionHelper.onItemDismissed(data, response)
    }

    override fun onTagClick(data: TextImageTagData?) {
        actionHelper.onTagClick(data)
    }

    override fun onTitleRightClick(view: ZTextView, data: EditionTransactionModel?) {
        actionHelper.onTitleRightClick(view, data)
    }

    override fun onTitleLeftClick(view: ZTextView, data: EditionTransactionModel?) {
        actionHelper.onTitleLeftClick(view, data)
    }

    override fun onItemClick(data: EditionTransactionModel?) {
        actionHelper.onItemClick(data)
    }

    override fun onCardClicked(model: EditionCardDisplayModel) {
        actionHelper.onCardClicked(model)
    }

    override fun onCellAction(cell: ZCellData, state: CellState, position: Int) {
        actionHelper.onCellAction(cell, state, position)
    }

    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, position: Int) {
        actionHelper.onButtonClicked(data, position)
    }

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
        actionHelper.onTimelineContainerButtonClicked(buttonData)
    }

    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        data: TimelineDataType1?,
        isLeftIcon: Boolean,
        postBody: String?
    ) {
        // Of all the arguments only actionData reaches the helper, so the timeline data,
        // isLeftIcon and postBody make no difference on this screen.
        actionHelper.handleClickAction(actionData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        actionHelper.handleClickAction(data)
    }

    override fun onSwitchLeftClick(data: EditionSwitchData?, position: Int) {
        // no-op
    }

    override fun onSwitchRightClick(data: EditionSwitchData?, position: Int) {
        // no-op
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        // no-op
    }

    override fun onCheckChanged(s: Int, type: String, position: Boolean) {
        // no-op
    }

    override fun onCheckedChanged(i: Int, s: String?, checked: Boolean, data: ZCheckBox3Data) {
        // no-op
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        actionHelper.onImageTextType6Click(data)
    }

    override fun onSliderProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        firstPoint: Boolean,
        data: ZSliderSnippetType1Data?
    ) {
        // no-op
    }

    override fun onAddressClicked(i: Int?, s: String?, data: ActionItemData?) {
        // no-op
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        // Like the type 30 button and type 12 snippet handlers, this goes straight to generic
        // click handling rather than to a type-specific helper method.
        actionHelper.handleClickAction(data)
    }

    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        actionHelper.onCardClicked(data)
    }

    override fun onFeedItemClicked(data: EditionFeedSnippetType1Data?) {
        actionHelper.onFeedItemClicked(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        actionHelper.handleAccordionSnippetType5Tap(data)
    }

    override fun onTabSnippetItemClicked(
        tabLayout: BaseTabSnippet?,
        view: BaseTabSnippetItem?,
        layoutPosition: Int?
    ) {
        // no-op
    }

    override fun onTabSnippetItemUnSelected(tabLayout: BaseTabSnippet?, view: BaseTabSnippetItem?) {
        // no-op
    }

    override fun onSuffixClick(data: ZRadioButton2Data?) {
        actionHelper.onSuffixClick(data)
    }

    override fun onSnippetInteraction(data: ImageTextSnippetDataType47) {
        actionHelper.onSnippetInteraction(data)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        actionHelper.onZRadioButtonChecked(data, position)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        actionHelper.onType40ItemClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        actionHelper.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onButtonClicked(data: ZTextButton1Data) {
        actionHelper.onButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        actionHelper.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onSnippetAction(data: EditionImageTextSnippetType3Data) {
        actionHelper.onSnippetAction(data)
    }

    override fun onDataClick(data: ZV2ImageTextSnippetDataType25) {
        actionHelper.onDataClick(data)
    }

    override fun onTabLayoutScrolled(i: Int) {
        // no-op
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        // no-op for PayBill
    }

    override fun showTooltip(data: TooltipActionData, position: Int) {
        // no-op
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        actionHelper.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    ) {
        // no-op
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        actionHelper.handleClickAction(data.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        actionHelper.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        actionHelper.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        actionHelper.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    /**
     * Parses free-typed amount text and refreshes the pay button. Blank input counts as 0.0 with
     * display text prefix + "0". Otherwise the trimmed text becomes amount while amountText keeps
     * the text as typed, so " 250 " gives amount 250.0 and amountText prefix + " 250 ".
     */
    override fun onTextChanged(amountString: String) {
        // Text that is not a number, such as "12a", throws inside toFloat before any state is
        // written, so the catch leaves state and the posted button as they were.
        try {
            val amount = if (amountString.isNotBlank()) {
                amountString.trim().toFloat()
            } else {
                0.0f
            }
            val amountWithCurrencyString =
                viewModel.state.currencyPrefix +
                        if (amountString.isNotBlank()) amountString else "0"
            viewModel.state.amountText = amountWithCurrencyString
            viewModel.state.amount = amount

            val checkoutData = GenericCartButton.CheckoutData(
                amountWithCurrencyString,
                viewModel.state.checkoutSubtitle
            )
            // The button is built fresh each time, so it carries only the checkout title, the
            // subtitle and whatever applyInstrumentDescription sets.
            val buttonData = GenericCartButton.CartButtonData()
            buttonData.checkoutData = checkoutData
            viewModel.applyInstrumentDescription(
                buttonData,
                viewModel.state.paymentData.instrumentDescription
            )
            // postValue may be called off the main thread; observers get only the latest value
            // once the main thread runs, so rapid typing can skip intermediate buttons.
            viewModel.cartButtonLiveData.postValue(buttonData)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a change on a radio-button row, either typing into an editable amount row or picking
     * a fixed-amount row. A null row does nothing; every other call ends with the row loop below,
     * whichever branch ran.
     */
    override fun onInputChanged(editText: TextInputEditText, data: ZRadioButton2Data?) {
        data ?: return
        val adapter = provider.adapter
        // Editable rows carry a typed amount, handled like onTextChanged but checked with
        // toFloatOrNull instead of catching an exception.
        if (data.radioButtonData?.isEditable == true) {
            // An emptied field resets the amount to 0.0 and shows prefix + "0".
            if (data.getCurrentText().isBlank()) {
                viewModel.state.amount = 0.0f
                val amountWithCurrencyString =
                    viewModel.state.currencyPrefix + "0"
                viewModel.state.amountText = amountWithCurrencyString

                val checkoutData = GenericCartButton.CheckoutData(
                    amountWithCurrencyString,
                    viewModel.state.checkoutSubtitle
                )
                val buttonData = GenericCartButton.CartButtonData()
                buttonData.checkoutData = checkoutData
                viewModel.applyInstrumentDescription(
                    buttonData,
                    viewModel.state.paymentData.instrumentDescription
                )
                viewModel.cartButtonLiveData.postValue(buttonData)
            } else if (data.getCurrentText().trim().toFloatOrNull() != null) {
                viewModel.state.amount =
                    data.getCurrentText().trim().toFloat()
                // As in onTextChanged, the amount comes from the trimmed text but the shown string
                // uses the text untrimmed.
                val amountWithCurrencyString =
                    viewModel.state.currencyPrefix + data.getCurrentText()
                viewModel.state.amountText = amountWithCurrencyString

                val checkoutData = GenericCartButton.CheckoutData(
                    amountWithCurrencyString,
                    viewModel.state.checkoutSubtitle
                )
                val buttonData = GenericCartButton.CartButtonData()
                buttonData.checkoutData = checkoutData
                viewModel.applyInstrumentDescription(
                    buttonData,
                    viewModel.state.paymentData.instrumentDescription
                )
                viewModel.cartButtonLiveData.postValue(buttonData)
            }
        } else {
            // A fixed row's amount is looked up in discountMap by the row's id; a null map or no
            // entry for that id gives 0.0.
            viewModel.state.amount =
                viewModel.state.paymentData.discountMap?.get(data.radioButtonData?.id)
                    ?: 0.0f
            // Only this fixed-amount branch posts Pair(false, null) to deliveryLiveData; the
            // editable branch leaves it untouched.
            viewModel.deliveryLiveData.postValue(Pair(false, null))

            // The shown amount is the row's own subtitle value text rather than prefix plus
            // number, and it is null when the row has no such text.
            val amountWithCurrencyString = data.radioButtonData?.subtitleData?.valueText?.text
            viewModel.state.amountText = amountWithCurrencyString

            val checkoutData = GenericCartButton.CheckoutData(
                amountWithCurrencyString,
                viewModel.state.checkoutSubtitle
            )
            val buttonData = GenericCartButton.CartButtonData()
            buttonData.checkoutData = checkoutData
            viewModel.applyInstrumentDescription(
                buttonData,
                viewModel.state.paymentData.instrumentDescription
            )
            viewModel.cartButtonLiveData.postValue(buttonData)
        }

        // A manual index keeps pos equal to the adapter position that notifyItemChanged needs.
        var i = 0
        for (item in adapter.items) {
            val pos = i++

            if (item is ZRadioButton2Data) {
                // Rows are matched by radio id. The touched row is always redrawn, any other row
                // still marked selected is cleared and redrawn, and unselected rows are left
                // alone. With items [header, A selected, B] and B picked, pos 1 is cleared and pos
                // 2 redrawn. This loop never sets isSelected on the touched row itself.
                if (item.radioButtonData?.id == data.radioButtonData?.id) {
                    adapter.notifyItemChanged(pos)
                } else if (item.isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(pos)
                }
            }
        }
    }
}
