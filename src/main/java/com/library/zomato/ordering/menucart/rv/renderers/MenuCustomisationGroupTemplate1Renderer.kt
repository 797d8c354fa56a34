/*
 * Binds one menu customisation option into a card with an optional tag, a price line, a title, and
 * either an available or an out-of-stock look. Each bind reads the item's zMenuItem flags
 * isVisible and isSelected to choose colours, border widths and the click listener. Whenever a
 * server colour does not resolve, it falls back to a fixed resource colour. createViewHolder sizes
 * each inflated card once from itemsPerScreen, while bindView sets both branches of every
 * visibility on each call, so a recycled holder keeps no state from its previous item.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecyclerClickListener
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The communicator is handed to every holder this renderer creates, and bindView also uses it.
 * itemsPerScreen is read only in createViewHolder, so changing it later does not resize cards that
 * already exist.
 */
class MenuCustomisationGroupTemplate1Renderer(
    val communicator: CustomisationGroupViewHolder.CustomisationGroupCommunicator,
    val itemsPerScreen : Int = 2
) : ScalableViewRenderer<MenuCustomisationGroupTemplate1Data, CustomisationGroupViewHolder>(
    MenuCustomisationGroupTemplate1Data::class.java
) {

    /**
     * A null holder skips all styling, because everything after super runs inside holder?.apply.
     */
    override fun bindView(
        item: MenuCustomisationGroupTemplate1Data,
        holder: CustomisationGroupViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            rootContainer.setShadowColors(
                ambientShadowColor = ResourceHelper.getColor(R.color.color_transparent),
                spotShadowColor = ResourceHelper.getColor(R.color.sushi_grey_500)
            )
            // Only the first visible tag is drawn. If modifierItemConfigData or visibleTags is
            // null, or the first tag is null, the run branch below is taken instead.
            item.modifierItemConfigData?.visibleTags?.firstOrNull()?.apply {
                tagView?.visibility = View.VISIBLE
                tagView?.text = tagText?.text
                // When the tag's text colour does not resolve, white is used.
                tagView?.setTextColor(
                    resolveColorData(itemView.context, tagText?.color)
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                )
                val mRoundRadius =
                    ResourceHelper.getDimension(R.dimen.corner_radius_micro)
                // Only the bottom corners of the tag are rounded
                setRoundedBackground(
                    getColorWithTransparency(itemView.context, this@apply.tagColorData)
                        ?: ResourceHelper.getColor(R.color.sushi_red_500),
                    tagView,
                    floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        mRoundRadius,
                        mRoundRadius,
                        mRoundRadius,
                        mRoundRadius
                    )
                )
            } ?: run {
                // With no tag to draw, the item decides the visibility itself, so a stale tag from
                // a recycled holder is not left showing.
                tagView?.visibility = item.tagViewVisibility
            }
            // Out-of-stock items hide the price view, even though its text is still bound below.
            if (item.zMenuItem.isVisible) {
                price.visibility = View.VISIBLE
            } else {
                price.visibility = View.GONE
            }
            price.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    23,
                    textData = if (item.zMenuItem.price > 0) TextData(
                        OrderUtils.formatPriceText(
                            item.zMenuItem.currency,
                            item.zMenuItem.price,
                            item.zMenuItem.isCurrencySuffix
                        )
                    ) else null,
                    color = R.color.sushi_black
                )
            )

            discountedPrice.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    12,
                    textData = item.zMenuItem.templateItemConfig?.subtitle3,
                    color = R.color.sushi_blue_500
                )
            )

            originalPriceTag.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    12,
                    textData = item.zMenuItem.templateItemConfig?.subtitle2,
                    color = R.color.sushi_grey_400
                )
            )

            // This runs after the three text setters, so it reads whatever visibility each of them
            // left on its view.
            if (price.visibility == View.GONE && discountedPrice.visibility == View.GONE && originalPriceTag.visibility == View.GONE) {
                priceContainer.visibility = View.GONE
            } else {
                priceContainer.visibility = View.VISIBLE
            }

            title.bindTextDataWithDefaults(
                ZTextData.create(
                    34,
                    textData = TextData(item.zMenuItem.name),
                    color = R.color.sushi_black
                )
            )
            // An INVISIBLE view still takes layout space, so this hidden copy of the name reserves
            // at least item.maxLines lines of height whatever the real title's length.
            dummyTitle.minLines = item.maxLines
            dummyTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    textData = TextData(item.zMenuItem.name),
                    color = R.color.sushi_black
                )
            )
            dummyTitle.visibility = View.INVISIBLE
            // Available items get a clickable card whose styling follows selection. Unavailable
            // items get the out-of-stock tag and grey defaults.
            if (item.zMenuItem.isVisible) {
                outOfStockTag.visibility = View.GONE
                title.setTextColor(
                    resolveColorData(
                        title.context,
                        item.selectedColorConfig?.titleColor
                    ) ?: ContextCompat.getColor(title.context, R.color.sushi_black)
                )
                // Only available items get a ClickActionDispatcher carrying this holder and the
                // item. The else branch installs a plain RecyclerClickListener(0) in its place.
                rootContainer.setOnClickListener(
                    ClickActionDispatcher(
                        this,
                        0,
                        item
                    )
                )
                // A selected card uses the thicker sushi_spacing_pico stroke with a red 500
                // default border. An unselected card uses dimen_point_five with grey 300.
                if (item.zMenuItem.isSelected) {
                    rootContainer.setRectBackgroundWithDefaults(
                        bgColor = (resolveColorData(
                            rootContainer.context,
                            item.selectedColorConfig?.bgColor
                        ) ?: ContextCompat.getColor(
                            rootContainer.context,
                            R.color.sushi_white
                        )),
                        cornerRadius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12)
                            .toFloat(),
                        strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        strokeColor = resolveColorData(
                            rootContainer.context,
                            item.selectedColorConfig?.borderColor
                        ) ?: ContextCompat.getColor(
                            rootContainer.context,
                            R.color.sushi_red_500
                        )
                    )
                } else {
                    rootContainer.setRectBackgroundWithDefaults(
                        bgColor = (resolveColorData(
                            rootContainer.context,
                            item.availableColorConfig?.bgColor
                        ) ?: ContextCompat.getColor(
                            rootContainer.context,
                            R.color.sushi_white
                        )),
                        cornerRadius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12)
                            .toFloat(),
                        strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
                        strokeColor = resolveColorData(
                            rootContainer.context,
                            item.availableColorConfig?.borderColor
                        ) ?: ContextCompat.getColor(
                            rootContainer.context,
                            R.color.sushi_grey_300
                        )
                    )
                }
            } else {
                // This uses the item's own disabledText when present, otherwise the generic
                // out-of-stock string.
                outOfStockTag.visibility = View.VISIBLE
                outOfStockTag.bindTextDataWithDefaults(
                    ZTextData.create(
                        22,
                        textData = item.zMenuItem.disabledText
                            ?: TextData(ResourceHelper.getString(R.string.ordersdk_menu_out_of_stock)),
                        color = R.color.sushi_orange_500
                    )
                )
                // The title falls back to grey 400 here, instead of the black used for available
                // items.
                title.setTextColor(
                    resolveColorData(
                        title.context,
                        item.unavailableColorConfig?.titleColor
                    ) ?: ContextCompat.getColor(title.context, R.color.sushi_grey_400)
                )
                rootContainer.setOnClickListener(RecyclerClickListener(0))
                rootContainer.setRectBackgroundWithDefaults(
                    bgColor = (resolveColorData(
                        rootContainer.context,
                        item.unavailableColorConfig?.bgColor
                    ) ?: ContextCompat.getColor(
                        rootContainer.context,
                        R.color.sushi_white
                    )),
                    cornerRadius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12)
                        .toFloat(),
                    strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
                    strokeColor = resolveColorData(
                        rootContainer.context,
                        item.unavailableColorConfig?.borderColor
                    ) ?: ContextCompat.getColor(
                        rootContainer.context,
                        R.color.sushi_grey_300
                    )
                )
            }
            communicator.onRemoveClicked(item)
        }
    }

    /**
     * attachToRoot is false, so the view is returned unattached for the RecyclerView to add.
     */
    override fun createViewHolder(parent: ViewGroup): CustomisationGroupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_customisation_group_temp_1, parent, false).apply {
                // Sizing from itemsPerScreen is applied only at creation, not on bind.
                setSizeAndMarginsFromResource(R.dimen.items_per_screen_group_template_1, itemsPerScreen)
            }
        return CustomisationGroupViewHolder(
            view, communicator
        )
    }
}
