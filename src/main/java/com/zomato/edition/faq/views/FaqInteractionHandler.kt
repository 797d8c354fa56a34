/*
 * Routes snippet view-holder interactions to a single EditionSnippetActionHandler, which is built
 * once from the activity and the tab listener. Most callbacks pass their arguments to a method of
 * the same name on that handler. A few pass only the item's click action to handleClickAction and
 * drop the rest of the item. Tab item taps skip the handler and go straight to the listener's
 * onTabSnippetItemClicked2. The remaining callbacks have empty bodies, so switch, checkbox,
 * slider, text input, address, tooltip and similar events have no effect through this class.
 */
package com.zomato.edition.faq.views

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.google.android.material.textfield.TextInputEditText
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
 * The activity may be null and is only passed on to the action handler. The listener is kept as a
 * property because it is shared with the handler and also receives tab clicks directly.
 */
class FaqInteractionHandler(activity: Activity?,
                            private val interaction: TabSnippetItemListener) : EditionViewHolderInteractions {

    /**
     * This is created once per instance, so every forwarded callback reaches the same handler,
     * holding the same activity and listener.
     */
    private val actionHandler = EditionSnippetActionHandler(activity, interaction)

    /**
     * Selection and dismissal both forward the nullable generic action and the edition action
     * unchanged.
     */
    override fun onItemSelected(data: ActionItemData?, editionAction: EditionActionItemData) {
        actionHandler.onItemSelected(data, editionAction)
    }

    override fun onItemDismissed(data: ActionItemData?, editionAction: EditionActionItemData) {
        actionHandler.onItemDismissed(data, editionAction)
    }

    /**
     * Only the button's clickAction is used and the position is ignored, so the result does not
     * depend on where the button sits in the list.
     */
    override fun onButtonClicked(data: EditionButtonData, position: Int) {
        actionHandler.handleClickAction(data.clickAction)
    }

    /**
     * This overload takes nullable type-1 card data. The EditionCardDisplayModel overload below
     * forwards to its own matching overload on the handler.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) {
        actionHandler.onCardClicked(data)
    }

    /**
     * Switch taps on either side have empty bodies here.
     */
    override fun onSwitchLeftClick(data: EditionSwitchData?, position: Int) {
    }

    override fun onSwitchRightClick(data: EditionSwitchData?, position: Int) {
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        actionHandler.handleAccordionSnippetType5Tap(type)
    }

    override fun onCardClicked(cardDisplayModel: EditionCardDisplayModel) {
        actionHandler.onCardClicked(cardDisplayModel)
    }

    override fun onFeedItemClicked(itemData: EditionFeedSnippetType1Data?) {
        actionHandler.onFeedItemClicked(itemData)
    }

    override fun onSnippetAction(item: EditionImageTextSnippetType3Data) {
        actionHandler.onSnippetAction(item)
    }

    override fun onCheckChanged(position: Int, stateValue: String, state: Boolean) {
    }

    /**
     * Type-12 image-text snippets are reduced to their clickAction before reaching the handler.
     * The type-40 and type-47 callbacks below pass the whole item instead.
     */
    override fun onSnippetClicked(item: ImageTextSnippetDataType12) {
        actionHandler.handleClickAction(item.clickAction)
    }

    override fun onSuffixButtonClicked(suffixData: TextData?) {
    }

    /**
     * This goes to the listener rather than the action handler, and the position argument is
     * dropped. The listener sees only the snippet and the tapped item, and either may be null.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?, position: Int?) {
        interaction.onTabSnippetItemClicked2(tabSnippet, item)
    }

    /**
     * Unselection and tab-strip scrolling have empty bodies, so only tab clicks reach the
     * listener.
     */
    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {
    }

    override fun onTabLayoutScrolled(position: Int) {
    }

    /**
     * This is one of three onButtonClicked overloads, and Kotlin chooses among them by argument
     * type. This one passes the whole text-button data to the handler.
     */
    override fun onButtonClicked(item: ZTextButton1Data) {
        actionHandler.onButtonClicked(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        actionHandler.onType40ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        actionHandler.onV2ImageTextSnippetType30Clicked(item)
    }

    /**
     * This callback and the type-43 click both receive a bare action, so they share
     * handleClickAction with the other action-only callbacks.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        actionHandler.handleClickAction(clickAction)
    }

    override fun onImageTextType43Click(clickAction: ActionItemData?) {
        actionHandler.handleClickAction(clickAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        actionHandler.onV2ImageTextSnippetType60Clicked(item)
    }

    /**
     * Right-button taps on type-60 snippets have an empty body. Only the whole-snippet click above
     * is forwarded.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        button: ButtonData?,
        apiCallActionListener: ApiCallActionListener?
    ) {
    }

    override fun onIconClick(data: ZRadioButton2Data?) {
        actionHandler.onIconClick(data)
    }

    override fun onDataClick(item: ZV2ImageTextSnippetDataType25) {
        actionHandler.onDataClick(item)
    }

    override fun onSnippetInteraction(item: ImageTextSnippetDataType47) {
        actionHandler.onSnippetInteraction(item)
    }

    /**
     * Only clickAction is used. The timeline item, the verification flag and the order icon are
     * ignored.
     */
    override fun onTimelineType1RightIconClicked(
        clickAction: ActionItemData?,
        item: TimelineDataType1?,
        isVerified: Boolean,
        ordericon: String?
    ) {
        actionHandler.handleClickAction(clickAction)
    }

    /**
     * Each of the four type-59 callbacks maps to its own handler method, so every tap region of
     * the snippet is handled separately.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        actionHandler.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        actionHandler.onImageTextType6Click(item)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        actionHandler.onTimelineContainerButtonClicked(data)
    }

    /**
     * Radio and multi-button events keep their position when forwarded, unlike the
     * EditionButtonData overload above.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        actionHandler.onZRadioButtonChecked(data, position)
    }

    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, position: Int) {
        actionHandler.onButtonClicked(data, position)
    }

    override fun onItemClick(data: EditionTransactionModel?) {
        actionHandler.onItemClick(data)
    }

    /**
     * Transaction title taps forward the tapped ZTextView along with the nullable transaction
     * model.
     */
    override fun onTitleLeftClick(view: ZTextView, data: EditionTransactionModel?) {
        actionHandler.onTitleLeftClick(view, data)
    }

    override fun onTitleRightClick(view: ZTextView, data: EditionTransactionModel?) {
        actionHandler.onTitleRightClick(view, data)
    }

    /**
     * The previous cell state is passed along with the new data, so the handler receives both
     * sides of the change.
     */
    override fun onCellAction(data: ZCellData, oldState: CellState, position: Int) {
        actionHandler.onCellAction(data, oldState, position)
    }

    /**
     * Slider movement, address taps, checkbox changes and text edits below all have empty bodies.
     */
    override fun onSliderProgressChanged(
        slider: SeekBar?,
        value: Int,
        shouldUpdateMintfit: Boolean,
        data: ZSliderSnippetType1Data?
    ) {
    }

    override fun onSuffixClick(data: ZRadioButton2Data?) {
        actionHandler.onSuffixClick(data)
    }

    override fun onAddressClicked(
        position: Int?,
        stateValue: String?,
        data: ActionItemData?
    ) {
    }

    override fun onCheckedChanged(
        position: Int,
        stateValue: String?,
        state: Boolean,
        data: ZCheckBox3Data
    ) {
    }

    override fun onTextChanged(text: String) {
    }

    override fun onInputChanged(
        view: TextInputEditText,
        checkboxData: ZRadioButton2Data?
    ) {
    }

    /**
     * This onItemClick overload for banners is chosen by its three parameters. The view, the
     * action and the nullable position all pass through unchanged.
     */
    override fun onItemClick(view: EditionGenericBannerView, actionData: ActionItemData?, position: Int?) {
        actionHandler.onItemClick(view, actionData, position)
    }

    override fun onTagClick(data: TextImageTagData?) {
        actionHandler.onTagClick(data)
    }

    /**
     * Tooltip requests and text taps have empty bodies.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int) {
    }

    override fun onTextClicked(
        view: View,
        data: ZTextViewItemRendererData?
    ) {
    }
}
