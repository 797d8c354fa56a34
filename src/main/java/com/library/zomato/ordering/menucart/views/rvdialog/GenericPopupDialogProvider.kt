/*
 * Turns a GenericPopupData into the flat list of recycler rows that an RvDialogContent host
 * displays, and supplies the renderers that draw those rows. buildItems emits rows in this order:
 * a white top spacer and an optional title; then, for each popup item, an optional top separator,
 * a name and cost row, an optional subtitle and an optional bottom separator; then any ready-made
 * rows from the data; and last an optional bottom button. The button renderer gets a
 * BottomButtonClickListener holding this provider, so button clicks reach bottomButtonCallback.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartBillItemRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class GenericPopupDialogProvider(
    private val popupData: GenericPopupData
) : RvDialogContent {

    /**
     * Null until setBottomButtonCallback runs. BottomButtonClickListener reads it at click time,
     * so a callback registered after rendering still takes effect.
     */
    internal var bottomButtonCallback: (() -> Unit)? = null

    /**
     * Shared by the title and subtitle rows so their text spacing matches.
     */
    private val textMarginRes = R.dimen.sushi_spacing_base

    override fun setBottomButtonCallback(handler: () -> Unit) {
        bottomButtonCallback = handler
    }

    /**
     * There is one renderer for each row type that buildItems produces: text rows, bill rows, the
     * button and separators. Each call builds a new listener bound to this provider.
     */
    override fun createRenderers(): ArrayList<ScalableViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        arrayListOf(
            ZTextViewItemRenderer(),
            CartBillItemRenderer(),
            ButtonViewRenderer(BottomButtonClickListener(this)),
            SeparatorRenderer2()
        )

    override fun getCornerRadius(): Float {
        return ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
    }

    override fun buildItems(): List<UniversalRvData> {
        val rvItems = mutableListOf<UniversalRvData>()
        // One instance is reused for every item separator, so all of them share the paddings set
        // below and the list may hold the same object several times.
        val separatorData =
            SeparatorItemData(R.color.sushi_grey_200)

        // Always added first, so the loose white space stays above the content even when the title
        // is missing.
        val topSeparator = SeparatorItemData(R.color.sushi_white).apply {
            bottomPadding = ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_loose
            )
        }

        rvItems.add(
            topSeparator
        )

        val title = popupData.title
        // Skipped when the title or its text is null or empty.
        if (title?.text.isNullOrEmpty().not()) {

            val layoutData = LayoutConfigData(
                0, 0, 0, 0, 0,
                R.dimen.sushi_spacing_mini,
                textMarginRes,
                textMarginRes
            )

            rvItems.add(
                ZTextViewItemRendererData(
                    ZTextViewItemData(
                        textData = title,
                        layoutConfigData = layoutData
                    )
                )
            )
        }

        // Paddings are set once before the loop; since every separator slot points at this one
        // object, any change made for one item would change all of them.
        separatorData.apply {
            bottomPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        }

        popupData.items?.forEach {
            if (it.shouldShowTopSeparator) {
                rvItems.add(separatorData)
            }

            // A bill row appears only for a non-empty name. A missing cost becomes an empty
            // string, so an item named Tax with no cost shows just the label.
            it.itemName?.text?.let { title ->
                if (title.isNotEmpty()) {
                    rvItems.add(
                        CartBillItemData(
                            it.itemName.text,
                            "",
                            it.displayCost?.text ?: "",
                            ResourceHelper.getColor(R.color.sushi_black),
                            ResourceHelper.getColor(R.color.sushi_black),
                            ResourceHelper.getColor(R.color.sushi_black),
                            "generic_items",
                            false,
                            ResourceHelper.getColor(R.color.sushi_white),
                            null,
                            null,
                            null,
                            false,
                            false,
                            "",
                            null,
                            false,
                            false,
                            null,
                            null,
                            ""
                        )
                    )
                }
            }

            // Added only for non-empty subtitle text. If the parsed colour comes back transparent,
            // black is used instead so the text stays visible.
            it.subtitle?.let { subtitle ->
                if (subtitle.text.isNullOrEmpty().not()) {
                    rvItems.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                textData = ZTextData.create(
                                    type = 22,
                                    text = subtitle.text
                                ),
                                resolvedColor = SpannableTextUtils.parseColor(subtitle.color)
                                    .takeIf { it != Color.TRANSPARENT }
                                    ?: ResourceHelper.getColor(R.color.sushi_black),
                                layoutConfigData = LayoutConfigData(
                                    0, 0, 0, 0, 0,
                                    textMarginRes,
                                    textMarginRes,
                                    textMarginRes
                                )
                            )
                        )
                    )
                }
            }
            if (it.shouldShowBottomSeparator) {
                rvItems.add(separatorData)
            }
        }


        // Ready-made rows from the data are appended unchanged after the generated items and
        // before the button; an empty list adds nothing.
        popupData.rvItems?.takeIf { it.isNotEmpty() }?.let {
            rvItems.addAll(it)
        }


        popupData.bottomButton?.apply {
            // Null or blank text falls back to the R.string.ok label, so a button whose text is "
            // " still shows a readable caption.
            val text = when {
                this.text.isNullOrBlank() -> ResourceHelper.getString(R.string.ok)
                else -> this.text!!
            }
            // clickAction is left empty because BottomButtonClickListener handles the click,
            // ignoring the action and only invoking the callback.
            val id = ZButtonItemData(
                buttonType = type,
                widthType = LayoutParams.MATCH_PARENT,
                heightType = LayoutParams.WRAP_CONTENT,
                buttonDimension = size,
                text = TextData(
                    text = text,
                    font = font
                ),
                buttonColor = color,
                clickAction = ActionItemData(),
                gravity = when (buttonAlignment) {
                    // CENTER maps to center, LEFT to start, and any other alignment, including
                    // null, to end.
                    ButtonAlignment.CENTER -> Gravity.CENTER
                    ButtonAlignment.LEFT -> Gravity.START
                    else -> Gravity.END
                },
                layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
            )

            rvItems.add(
                ZButtonItemRendererData(
                    zButtonItemData = id
                )
            )
        }

        // Each call rebuilds every row from popupData, so changes to the data appear on the next
        // call.
        return rvItems.toList()
    }
}
