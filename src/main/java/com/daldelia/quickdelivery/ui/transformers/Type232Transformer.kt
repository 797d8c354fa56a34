/*
 * Renders a single-choice question widget as list items, and separately builds its success card.
 * buildRvData emits up to three items in this order: a question header, a radio-button group of
 * answers and a footer, each only when its source field is present. buildSuccessSnippets builds at
 * most one item from successFields. The header, every answer button and the success card share the
 * identification that createHeaderIdentification derives from the same trait. The group, footer
 * and success card parse their background from layoutConfig.bgColor, while the header maps it to
 * the nearest palette colour.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType232Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

class Type232Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val data = mutableListOf<UniversalRvData>()

        (model.data as BType232Data?)?.question?.run {
            // Added only when question is non-null, as bold grey text. The background is null when
            // no colour is set. The non-null cast on model.data holds because this block runs only
            // when the data was non-null.
            data.add(
                ImageTextSnippetDataTypeHeader(
                    null,
                    TextData(
                        this,
                        ColorData("grey", "900"),
                        TextSizeData("bold", "500"),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        1,
                    ),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    model.layoutConfig?.bgColor?.let { ColorUtils.findNearestPaletteColor(it) },
                    createHeaderIdentification((model.data as BType232Data).trait),
                ),
            )
        }

        (model.data as BType232Data?)?.answers?.run {
            // Null entries are dropped and the rest are sorted by order; then any answer without
            // an order or text is skipped. Example: orders 3, 1, 2 with selectedAnswerOrder 2
            // produce buttons with ids "1", "2", "3", and the second one is selected.
            val compoundButtonDataType =
                this.filterNotNull().sortedWith(Type232AnswerComparator()).mapNotNull {
                    // Identification and selected order are read again for every answer, and give
                    // the same values each time.
                    val identificationData = createHeaderIdentification((model.data as BType232Data).trait)
                    val selectedAnswerOrder = (model.data as BType232Data).selectedAnswerOrder

                    // Skipped answers yield null, which mapNotNull removes.
                    it.takeIf { it.order != null && it.text != null }?.run {
                        // When selectedAnswerOrder is null, no button is selected, because order
                        // is non-null here.
                        val isSelected = this.order == selectedAnswerOrder

                        // The button id is the answer's order as text. The icon exists only when
                        // image is non-null, and uses the size18 dimension, resolved to pixels,
                        // for both size arguments. Only the answer with order 1 gets qd_margin_3
                        // as its first LayoutConfigData value; all others get qd_margin_0.
                        CompoundButtonDataTypeImageText(
                            this.order.toString(),
                            CompoundButtonType.RADIO_BUTTON,
                            isSelected,
                            this.image?.let {
                                ImageData(
                                    it,
                                    null,
                                    null,
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.size18),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.size18),
                                )
                            },
                            TextData(
                                this.text,
                                null,
                                TextSizeData("regular", "300"),
                            ),
                            if (isSelected) {
                                // Selected answers use theme colours here and for the fill below,
                                // unselected ones grey and white, so both colour choices must
                                // change together.
                                ColorData("theme", "400")
                            } else {
                                ColorData("grey", "300")
                            },
                            ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_0_5),
                            ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_nano),
                            LayoutConfigData(
                                if (this.order == 1) R.dimen.qd_margin_3 else R.dimen.qd_margin_0,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_base,
                                R.dimen.sushi_spacing_base,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.qd_margin_2,
                            ),
                            if (isSelected) {
                                ColorData("theme", "100")
                            } else {
                                ColorData("white", "900")
                            },
                            ActionItemData(
                                this.clickAction?.type,
                                this.clickAction?.data,
                            ),
                            null,
                            identificationData,
                        )
                    }
                }
            // The group is added only when nonEmptyOrNull returns non-null. Its background is
            // parsed from layoutConfig.bgColor rather than taken from the palette lookup the
            // header uses.
            compoundButtonDataType.nonEmptyOrNull()?.let {
                data.add(
                    CompoundButtonGroupSnippetDataType(
                        it,
                        CompoundButtonSelectionType.SINGLE_SELECT,
                        WidgetRvMapper.ColorUtils.parseColor(model.layoutConfig?.bgColor),
                    ),
                )
            }
        }

        (model.data as BType232Data?)?.footerText?.run {
            // The footer is added last, only when footerText is non-null, in regular grey text
            // with the same parsed background as the group.
            data.add(
                ImageTextSnippetDataTypeFooter(
                    TextData(
                        this,
                        ColorData("grey", "600"),
                        TextSizeData("regular", "300"),
                    ),
                    null,
                    null,
                    LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        R.dimen.qd_margin_8,
                        R.dimen.sushi_action_item_drawable_size,
                        R.dimen.sushi_spacing_base,
                    ),
                    null,
                    null,
                    null,
                    WidgetRvMapper.ColorUtils.parseColor(model.layoutConfig?.bgColor),
                ),
            )
        }

        // The list is empty when the data is null or has no question, no usable answers and no
        // footer.
        return data
    }

    /**
     * Builds the id shared by the header, the answer buttons and the success card. The string
     * template renders a null trait as the text "null", giving "B232_HEADER_ID_null", and an empty
     * trait gives "B232_HEADER_ID_".
     */
    fun createHeaderIdentification(trait: String?): IdentificationData {
        return IdentificationData(
            "B232_HEADER_ID_${trait?.ifEmpty { "" }}",
            null,
        )
    }

    /**
     * Builds the success card from successFields. It returns nothing when the data or
     * successFields is null, and otherwise exactly one item. The title is always set; the
     * subtitle, edit button and close icon each appear only when their field is present.
     */
    fun buildSuccessSnippets(model: WidgetModel<out BaseWidgetData>): ArrayList<UniversalRvData> {
        val snippets = arrayListOf<UniversalRvData>()
        (model.data as BType232Data?)?.successFields?.let { successFields ->
            val titleData =
                TextData(
                    successFields.title,
                    ColorData("black", "900"),
                    TextSizeData("extrabold", "500"),
                )
            val subtitleData =
                if (successFields.subtitle != null) {
                    TextData(
                        successFields.subtitle,
                        ColorData("grey", "900"),
                        TextSizeData("regular", "300"),
                    )
                } else {
                    null
                }

            // The edit button is a solid medium button with black text on white and a grey border;
            // a null editButtonText leaves the card without it.
            val editButtonData =
                if (successFields.editButtonText != null) {
                    ButtonData().apply {
                        text = successFields.editButtonText
                        type = "solid"
                        size = "medium"
                        color = ColorData("black", "900")
                        bgColor = ColorData("white", "900")
                        borderColor = ColorData("grey", "300")
                        layoutConfig =
                            LayoutConfigData(
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_macro,
                            )
                    }
                } else {
                    null
                }

            // The cross icon appears only when showCrossButton is true; false and null both omit
            // it.
            val rightImageData =
                if (successFields.showCrossButton == true) {
                    IconData(
                        ResourceHelper.getString(R.string.qd_cross_circle_icon),
                    )
                } else {
                    null
                }

            // Uses the same identification as the header, so for a given trait both carry the same
            // id.
            val data =
                TextSnippetDataTypeButtonAndIcon(
                    titleData,
                    subtitleData,
                    rightImageData,
                    editButtonData,
                    null,
                    null,
                    null,
                    WidgetRvMapper.ColorUtils.parseColor(model.layoutConfig?.bgColor),
                    createHeaderIdentification((model.data as BType232Data).trait),
                    LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_extra,
                    ),
                )

            snippets.add(data)
        }
        return snippets
    }

    companion object {}
}
