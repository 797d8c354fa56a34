/*
 * Connects the edition screens' list renderers to one screen-level handler. The class implements
 * EditionViewHolderInteractions, and every override passes its arguments unchanged to
 * snippetInteraction and returns what that call returns, so its only state is that one reference.
 * Its renderer factories pass the delegate itself as the listener to most renderers, so an event
 * travels from the renderer to this delegate and then to snippetInteraction. createAllRenderers
 * builds the full set for a UniversalAdapter: the plain renderers from createRenderers, followed
 * by four container renderers. Each container gets its own separate createRenderers list for its
 * nested items.
 */
package com.zomato.library.editiontsp.misc.helpers

import android.view.View
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionCategoryStateRenderer
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionSwitcherRenderer
import com.zomato.library.editiontsp.dashboard.viewrenderers.EditionTransactionRenderer
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionFeedSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.viewrenderers.CheckBox2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionAddressSnippetRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionBulletTextRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionCardRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionCardSnippetType1Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionCardSnippetType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionContainerRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionFeedSnippetType1Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionGenericBannerRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextSnippetType1Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextSnippetType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextSnippetType3Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionMultiButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionRadioButtonRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionTextSnippetBoxRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionZInputTypeRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.ZEditionCrystalSnippetType6Renderer
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.CheckBox3ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputType2ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.InputTypeViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButton2ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.TextButton1ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextRvRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.cell.CellState
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetRenderer
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType40ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextV2Type30ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SliderSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextImageTagViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TimelineType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType59ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType73ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCellViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextSnippetType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ImageTextSnippetType25Renderer

/**
 * snippetInteraction is public and fixed at construction. Renderers hold this delegate, not the
 * handler, so pointing them at a different handler means building a new delegate and a new set of
 * renderers.
 */
class EditionSnippetInteractionDelegate(
    val snippetInteraction: EditionViewHolderInteractions
) : EditionViewHolderInteractions {

    /**
     * A nested contract under which a host exposes the UniversalAdapter it drives. The property is
     * read-only here, so implementers choose how it is backed.
     */
    interface AdapterProvider {
        val adapter: UniversalAdapter
    }

    /**
     * Builds new renderer instances on every call, so each list (the top level and each
     * container's children) owns its own objects and none are shared between lists. isLowPriority
     * only changed the NestingLevelViewRenderer value: 2 when true, 1 when false (that renderer now
     * stands in EditionSnippetInteractionDelegateUnheldFamilies.kt). Renderers given
     * this report their events to the delegate. Renderers built with no argument, or with null as
     * ZTextSnippetType5ViewRenderer is, are not wired to this delegate here.
     */
    @Suppress("UNCHECKED_CAST")
    fun createRenderers(isLowPriority: Boolean) = arrayListOf<ScalableViewRenderer<*, *>>(
        ZCellViewRenderer(this, 1),
        InputTypeViewRenderer(),
        EditionZInputTypeRenderer(),
        RadioButton2ViewRenderer(1, this),
        EditionRadioButtonRenderer(this),
        CheckBox2Renderer(this),
        CheckBox3ViewRenderer(this),
        SliderSnippetType1ViewRenderer(this),
        InputType2ViewRenderer(),
        EditionImageTextSnippetType1Renderer(),
        EditionImageTextSnippetType3Renderer(this),
        ImageTextSnippetType6ViewRenderer(this),
        EditionCardRenderer(this),
        ZTextViewItemRenderer(this),
        EditionTextSnippetBoxRenderer(),
        ZTextSnippetType5ViewRenderer(null),
        EditionImageTextVerticalRenderer(),
        SeparatorRenderer2(),
        EditionImageTextVerticalType2Renderer(),
        EditionBulletTextRenderer(),
        TextButton1ViewRenderer(this),
        EditionSwitcherRenderer(this),
        EditionTransactionRenderer(this),
        EditionCategoryStateRenderer(),
        EditionSpaceRenderer(),
        EditionButtonRenderer(this),
        SnippetConfigSeparatorViewRenderer(),
        TimelineType1ViewRenderer(this),
        ImageTextType43ViewRenderer(this, alignment = TextData.ALIGNMENT.center),
        EditionFeedSnippetType1Renderer(this, 1),
        ZV2ImageTextSnippetType25Renderer(this),
        EditionCardSnippetType2Renderer(),
        EditionAddressSnippetRenderer(this),
        EditionCardSnippetType1Renderer(this),
        ImageTextSnippetType40ViewRenderer(this),
        ZEditionCrystalSnippetType6Renderer(),
        EditionGenericBannerRenderer(this),
        ImageTextV2Type30ViewRenderer(this),
        EditionMultiButtonRenderer(this),
        TextImageTagViewRenderer(this),
        V2ImageTextSnippetType59ViewRenderer(this),
        ImageTextSnippetType12ViewRenderer(this),
        EditionImageTextSnippetType2Renderer(),
        ImageTextSnippetRenderer(this),
        AccordionSnippetType5ViewRenderer(this),
        V2ImageTextType73ViewRenderer(),
        TabSnippetType6ViewRenderer(this),
        V2ImageTextSnippetType60ViewRenderer(this),
        ZTextRvRenderer()
    ) as ArrayList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Builds the list meant for a UniversalAdapter: the plain renderers first, then the containers
     * last. The unchecked cast only changes the list's declared type to match the return type,
     * because generic arguments are erased at runtime and are not checked there.
     */
    @Suppress("UNCHECKED_CAST")
    fun createAllRenderers(): ArrayList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        ArrayList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>()
            .apply {
                // Worked count: one call to createAllRenderers runs createRenderers five times,
                // once here and once for each of the four containers below. That yields five
                // separate sets of plain renderer objects.
                addAll(createRenderers(false))
                // Container renderers get their own renderer lists for their children
                addAll(
                    arrayListOf<ScalableViewRenderer<*, *>>(
                        HorizontalListRenderer(createRenderers(true)),
                        AdapterChange(createRenderers(true)),
                        EditionContainerRenderer(createRenderers(false)),
                        ViewPagerGenericSnippetRenderer(createRenderers(true))
                    ) as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
                )
            }

    /**
     * A feed snippet tap may arrive with null data. As with every override below, the null is
     * passed on as it is, not filtered out here.
     */
    override fun onFeedItemClicked(data: EditionFeedSnippetType1Data?) = snippetInteraction.onFeedItemClicked(data)

    /**
     * Carries the suffix tap of a radio button with nullable ZRadioButton2Data. The icon tap and
     * the input change for that same data type go through onIconClick and onInputChanged further
     * down.
     */
    override fun onSuffixClick(data: ZRadioButton2Data?) = snippetInteraction.onSuffixClick(data)

    /**
     * Only the new text reaches the handler, without the view or data that produced it.
     * onInputChanged, by contrast, carries both the TextInputEditText and its ZRadioButton2Data.
     */
    override fun onTextChanged(text: String) = snippetInteraction.onTextChanged(text)

    /**
     * One of two onCardClicked overloads. Kotlin picks this one for a non-null
     * EditionCardDisplayModel, while ZEditionCardSnippetType1Data goes to the nullable overload
     * further down.
     */
    override fun onCardClicked(model: EditionCardDisplayModel) = snippetInteraction.onCardClicked(model)

    /**
     * This check box path carries position, key and the new checked state. onSwitchLeftClick and
     * onSwitchRightClick carry the EditionSwitchData and position instead.
     */
    override fun onCheckChanged(position: Int, id: String, isChecked: Boolean) = snippetInteraction.onCheckChanged(position, id, isChecked)

    /**
     * onButtonClicked has three overloads, picked by the argument's static type: EditionButtonData
     * with a position here, ZTextButton1Data alone, and ZMultiButtonSnippetType1Data with a
     * position.
     */
    override fun onButtonClicked(data: EditionButtonData, position: Int) = snippetInteraction.onButtonClicked(data, position)

    /**
     * fromUser keeps SeekBar's meaning (true only for changes the user made) and is passed on with
     * progress, so the handler can tell a drag from a change made in code. Both seekBar and data
     * may be null.
     */
    override fun onSliderProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
        data: ZSliderSnippetType1Data?
    ) = snippetInteraction.onSliderProgressChanged(seekBar, progress, fromUser, data)

    /**
     * The second onCardClicked overload takes nullable ZEditionCardSnippetType1Data. A null card
     * is forwarded, not dropped.
     */
    override fun onCardClicked(data: ZEditionCardSnippetType1Data?) = snippetInteraction.onCardClicked(data)

    /**
     * This is the only onButtonClicked overload with no position, so the handler gets just the
     * ZTextButton1Data.
     */
    override fun onButtonClicked(data: ZTextButton1Data) = snippetInteraction.onButtonClicked(data)

    override fun onButtonClicked(data: ZMultiButtonSnippetType1Data, position: Int) = snippetInteraction.onButtonClicked(data, position)

    /**
     * The accordion tap passes nullable AccordionSnippetDataType5. Any expand or collapse is left
     * to the handler, since nothing here changes the data.
     */
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) = snippetInteraction.handleAccordionSnippetType5Tap(data)

    override fun onSnippetAction(data: EditionImageTextSnippetType3Data) = snippetInteraction.onSnippetAction(data)

    override fun onDataClick(data: ZV2ImageTextSnippetDataType25) = snippetInteraction.onDataClick(data)

    /**
     * Left and right switch taps are separate callbacks with the same signature; see
     * onSwitchRightClick further down. data may be null, while position is always an Int.
     */
    override fun onSwitchLeftClick(data: EditionSwitchData?, position: Int) = snippetInteraction.onSwitchLeftClick(data, position)

    /**
     * A title tap on a transaction row passes the ZTextView that was tapped along with the
     * nullable model. onTitleLeftClick further down is the left-hand counterpart with the same
     * parameters.
     */
    override fun onTitleRightClick(v: ZTextView, data: EditionTransactionModel?) = snippetInteraction.onTitleRightClick(v, data)

    /**
     * onItemClick is overloaded. This one takes a nullable EditionTransactionModel; the other
     * takes an EditionGenericBannerView, nullable ActionItemData and a nullable row position.
     */
    override fun onItemClick(data: EditionTransactionModel?) = snippetInteraction.onItemClick(data)

    /**
     * The cell action goes to the handler exactly as the renderer supplied it. data, oldState and
     * position are all non-null, and no state change is made here.
     */
    override fun onCellAction(data: ZCellData, oldState: CellState, position: Int) = snippetInteraction.onCellAction(data, oldState, position)

    /**
     * Unlike onCheckChanged, here id may be null and the ZCheckBox3Data is passed along with the
     * checked flag and the position.
     */
    override fun onCheckedChanged(position: Int, id: String?, isChecked: Boolean, data: ZCheckBox3Data) =
        snippetInteraction.onCheckedChanged(position, id, isChecked, data)

    /**
     * Only the nullable ActionItemData of the type 43 snippet is passed on, not the snippet
     * itself.
     */
    override fun onImageTextType43Click(data: ActionItemData?) = snippetInteraction.onImageTextType43Click(data)

    /**
     * The type 6 tap passes the whole nullable ImageTextSnippetDataType6.
     */
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) = snippetInteraction.onImageTextType6Click(data)

    /**
     * Here the type 12 data is non-null, unlike most data parameters in this class.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) = snippetInteraction.onSnippetClicked(data)

    /**
     * The suffix button tap carries only its nullable TextData, with no position.
     */
    override fun onSuffixButtonClicked(data: TextData?) = snippetInteraction.onSuffixButtonClicked(data)

    /**
     * scrollY is passed on raw; it is not clamped or converted here.
     */
    override fun onTabLayoutScrolled(scrollY: Int) = snippetInteraction.onTabLayoutScrolled(scrollY)

    /**
     * index is nullable, so a missing index reaches the handler as null rather than as a default
     * such as zero.
     */
    override fun onTabSnippetItemClicked(snippetData: BaseTabSnippet?, data: BaseTabSnippetItem?, index: Int?) =
        snippetInteraction.onTabSnippetItemClicked(snippetData, data, index)

    /**
     * The unselect callback carries no index, only the tab snippet and the item, and either may be
     * null.
     */
    override fun onTabSnippetItemUnSelected(snippetData: BaseTabSnippet?, data: BaseTabSnippetItem?) =
        snippetInteraction.onTabSnippetItemUnSelected(snippetData, data)

    /**
     * A text tap passes both the view and the nullable renderer data, so the handler receives the
     * exact view that was tapped.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) = snippetInteraction.onTextClicked(view, data)

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) = snippetInteraction.onTimelineContainerButtonClicked(buttonData)

    /**
     * isChecked is the only non-nullable value here. actionItemData, data and id may each be null
     * and are forwarded that way.
     */
    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, isChecked: Boolean, id: String?) =
        snippetInteraction.onTimelineType1RightIconClicked(actionItemData, data, isChecked, id)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) = snippetInteraction.onType40ItemClicked(data)

    /**
     * The four type 59 callbacks are split by which part was tapped: the snippet itself, its right
     * button, right icon 1 or right icon 2. Each takes the same nullable data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) = snippetInteraction.onV2ImageTextSnippetDataType59Clicked(data)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) =
        snippetInteraction.onV2ImageTextSnippetDataType59RightButtonClicked(data)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) =
        snippetInteraction.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) =
        snippetInteraction.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)

    /**
     * The type 30 button tap passes only the button's ActionItemData. A tap on the whole snippet
     * goes to onV2ImageTextSnippetType30Clicked, with the full data.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) = snippetInteraction.onV2ImageTextSnippetType30ButtonClicked(buttonData)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) = snippetInteraction.onV2ImageTextSnippetType30Clicked(data)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) = snippetInteraction.onV2ImageTextSnippetType60Clicked(data)

    /**
     * listener is passed on untouched and never invoked here. Any API callback for the right
     * button is handled by whatever snippetInteraction does with it.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, listener: ApiCallActionListener?) =
        snippetInteraction.onV2ImageTextSnippetType60RightButtonClicked(buttonData, listener)

    /**
     * data is non-null here, unlike the ZRadioButton2Data callbacks, and comes with its list
     * position.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) = snippetInteraction.onZRadioButtonChecked(data, position)

    /**
     * rowPosition is nullable, so a banner tap may reach the handler without a row.
     */
    override fun onItemClick(view: EditionGenericBannerView, data: ActionItemData?, rowPosition: Int?) =
        snippetInteraction.onItemClick(view, data, rowPosition)

    /**
     * The type 47 snippet data is handed on unchanged under the parameter name type.
     */
    override fun onSnippetInteraction(type: ImageTextSnippetDataType47) = snippetInteraction.onSnippetInteraction(type)

    override fun onSwitchRightClick(data: EditionSwitchData?, position: Int) = snippetInteraction.onSwitchRightClick(data, position)

    /**
     * A tooltip request needs non-null TooltipActionData and a row position. The delegate does not
     * show anything itself.
     */
    override fun showTooltip(data: TooltipActionData, rowPosition: Int) = snippetInteraction.showTooltip(data, rowPosition)

    override fun onIconClick(data: ZRadioButton2Data?) = snippetInteraction.onIconClick(data)

    override fun onTitleLeftClick(v: ZTextView, data: EditionTransactionModel?) = snippetInteraction.onTitleLeftClick(v, data)

    /**
     * position, text and actionData may all be null, so an address tap can arrive with any of them
     * missing.
     */
    override fun onAddressClicked(position: Int?, text: String?, actionData: ActionItemData?) =
        snippetInteraction.onAddressClicked(position, text, actionData)

    /**
     * The selected and dismissed callbacks share one signature: nullable ActionItemData with
     * non-null EditionActionItemData. Only the method name tells them apart.
     */
    override fun onItemSelected(action: ActionItemData?, data: EditionActionItemData) = snippetInteraction.onItemSelected(action, data)

    override fun onItemDismissed(action: ActionItemData?, data: EditionActionItemData) = snippetInteraction.onItemDismissed(action, data)

    /**
     * The tag tap forwards nullable TextImageTagData.
     */
    override fun onTagClick(tag: TextImageTagData?) = snippetInteraction.onTagClick(tag)

    /**
     * The editing view itself is passed, not its text, together with the nullable
     * ZRadioButton2Data it belongs to.
     */
    override fun onInputChanged(view: TextInputEditText, data: ZRadioButton2Data?) = snippetInteraction.onInputChanged(view, data)
}
