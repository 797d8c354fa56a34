/*
 * Renders a single-choice list of linked dishes within a customisation sheet. On each bind, every
 * entry in the data's items becomes a ZCheckableStripWithMultipleImages row that carries title,
 * price, strikethrough, description, dietary icon, colours, and the entry's index as its view id.
 * Each row is added to the view holder's radio group. The group's change listener is detached
 * while the rows are rebuilt, then replaced by a LinkedDishSelectionListener built from the bound
 * data and view holder. Binding also reports the data once through onItemTracked and places an
 * optional tooltip above the first row or at the bottom of the root container.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseLinkedDishCustomisationVH
import com.library.zomato.ordering.menucart.rv.viewholders.LinkedDishSelectionListener
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.zimageloader.ZImageLoader

/**
 * The listener and itemListener are handed to every view holder this renderer creates. When
 * itemColorConfig is null, no configured colour resolves, so rows fall back to theme colours with
 * bold or normal type.
 */
class ChooseLinkedDishCustomisationRenderer(
    var listener: ChooseLinkedDishCustomisationListener,
    val itemListener: NitroToolTipAlertRenderer.NitroToolTipListener?,
    val itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null
) : ScalableViewRenderer<ChooseLinkedDishCustomisationData, ChooseLinkedDishCustomisationVH>(
    ChooseLinkedDishCustomisationData::class.java
) {

    /**
     * The layout is inflated with attachToRoot false because the recycler attaches the view
     * itself; the view holder keeps both listeners.
     */
    override fun createViewHolder(parent: ViewGroup): ChooseLinkedDishCustomisationVH =
        ChooseLinkedDishCustomisationVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.menu_custom_choose_one,
                parent,
                false
            ),
            listener,
            itemListener
        )

    /**
     * Rows are rebuilt from scratch on every bind, so a recycled holder never shows rows from
     * earlier data.
     */
    override fun bindView(item: ChooseLinkedDishCustomisationData, vh: ChooseLinkedDishCustomisationVH?) {
        super.bindView(item, vh)
        vh?.apply {
            this.data = item
            // The listener is cleared before rows are rebuilt and their checked state restored, so
            // restoring that state cannot reach the selection listener. It is reattached only
            // after all rows exist.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.removeAllViews()
            item.items?.forEachIndexed { index, model ->
                val stripWithImages = ZCheckableStripWithMultipleImages(
                    itemView.context,
                    null,
                    0,
                    R.style.MenuCustomizationCheckStyle,
                    0,
                    true
                ).apply {
                    // Passing null config shows no images, so the first row (index 0) never shows
                    // images, and later rows show them only when shouldShowImages is set.
                    setupImages(
                        if (index > 0 && item.shouldShowImages) {
                            // Only media whose type is "image" are kept, and each mediaData
                            // becomes null unless it is an ImageData.
                            ZCheckableStripWithMultipleImages.CheckableImageConfig(
                                model.images
                                    ?.filter { it.type == "image" }
                                    ?.map { it.mediaData as? ImageData } as ArrayList<ImageData>?,
                                item.imageAspectRatio,
                                item.visibilityFactor,
                                layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_loose,
                                    paddingEnd = R.dimen.sushi_spacing_base)
                            )
                        } else {
                            null
                        }
                    )
                    // Every text, price, icon and colour setting below goes to the strip inside
                    // the row, not to the image wrapper.
                    checkableStrip?.apply {
                        setCompoundTextAppearance(R.style.MenuCustomizationCheckStyle)
                        setSecondaryTextAppearance(R.style.MenuCustomizationCheckStyle)
                        // GUESS: the padding goes before the price (the secondary text's start).
                        setSecondaryPaddingRelative(start = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
                        primaryText = model.title
                        secondaryText = model.price
                        // A row with neither description nor subtitle1 text is centred vertically
                        // with wrap-content height and a femto top margin. Otherwise the content
                        // is top-aligned, fills the row height, and gets a macro top margin so
                        // that extra lines hang below the title.
                        if (model.description.isNullOrEmpty() && model.itemDisplayPriceEntities?.subtitle1Data?.text.isNullOrEmpty()) {
                            gravity = Gravity.CENTER_VERTICAL

                            val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.gravity = Gravity.CENTER_VERTICAL
                            contentView?.layoutParams = layoutParams

                            contentView.setMarginsFromDimensWithDefaults(
                                top = R.dimen.sushi_spacing_femto
                            )
                        } else {

                            gravity = Gravity.TOP

                            val layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            layoutParams.gravity = Gravity.TOP
                            contentView?.layoutParams = layoutParams

                            contentView.setMarginsFromDimensWithDefaults(
                                top = R.dimen.sushi_spacing_macro
                            )
                        }

                        // When a prefix text exists, its markdown-parsed plain string replaces
                        // strikeOffPrice as the struck-through part; a missing price always
                        // becomes "".
                        if (!model.itemDisplayPriceEntities?.prefixText?.text.isNullOrEmpty()) {
                            setStrikethroughSubtitle(
                                parseMarkdownTextWithDefaults(context, model.itemDisplayPriceEntities?.prefixText?.text ?: "").toString(),
                                model.price ?: ""
                            )
                        } else {
                            setStrikethroughSubtitle(
                                model.strikeOffPrice,
                                model.price ?: ""
                            )
                        }

                        // A missing subtitle1 becomes an empty third argument, and a missing title
                        // or description becomes "".
                        if (!model.itemDisplayPriceEntities?.subtitle1Data?.text.isNullOrEmpty()) {
                            setTitleWithDescription(
                                model.title ?: "",
                                model.description ?: "",
                                model.itemDisplayPriceEntities?.subtitle1Data?.text ?: ""
                            )
                        } else {
                            setTitleWithDescription(
                                model.title ?: "",
                                model.description ?: "",
                                ""
                            )
                        }

                        // The dietary icon is requested at the add-on icon size for both width and
                        // height. A null or blank URL hides the whole frame instead.
                        model.resultantDietaryTagUrl?.takeIf { it.isNotBlank() }?.let {
                            ZImageLoader.loadUrlInto(
                                OrderUtils.appendImageParams(
                                    ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                                    ResourceHelper.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen_add_ons),
                                    it
                                ), secondaryImageView
                            )

                            // Centring the frame keeps the icon level with the row content
                            // whichever vertical gravity was chosen above.
                            frameLayout?.let { frame -> setLayoutGravity(Gravity.CENTER_VERTICAL, frame) }

                            secondaryImageView.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_nano, end = R.dimen.sushi_spacing_macro)
                        } ?: run { frameLayout?.visibility = View.GONE }
                        isChecked = model.isChecked
                        // Because id equals the index, the checked id reported by the radio group
                        // is the row's position in item.items. For example, checking the third row
                        // gives id 2.
                        id = index
                        // Start padding is always page-side and end padding is mini. Top padding
                        // is page-side only for index 0, which separates the list from what is
                        // above it without doubling gaps between rows.
                        setPadding(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            if (index == 0) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) else 0,
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            0
                        )
                        // The check control is always red 500; itemColorConfig affects only text
                        // colours.
                        controlColor = ResourceHelper.getColor(R.color.sushi_red_500)

                        // The let yields null when resolveColorData returns null, because
                        // color?.let is then null. So the run fallback below runs both when there
                        // is no context and when the chosen colour cannot be resolved.
                        itemView.context?.let {
                            // The active colour is chosen for a checked row and the inactive
                            // colour otherwise. A null itemColorConfig passes null here.
                            val color = resolveColorData(
                                it,
                                if (model.isChecked) itemColorConfig?.activeTextColor else itemColorConfig?.inactiveTextColor
                            )

                            color?.let {
                                primaryTextColor = it
                                secondaryTextColor = it
                            }
                        } ?: run {
                            // No configured colour could be resolved: fall back to theme colours
                            val typefaceType = if (model.isChecked) {
                                Typeface.BOLD
                            } else {
                                Typeface.NORMAL
                            }

                            primaryTextColor = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary)
                            secondaryTextColor = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary)
                            compoundButtonTextColor = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary)
                            setTextViewTypeFace(typefaceType)
                        }
                    }
                }

                // Rows stretch to the group's full width and size their own height.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                radioGroup.addView(stripWithImages, layoutParams)
                // "TOP".lowercase() is "top", so the comparison is case-sensitive against a
                // lowercase position. The tooltip is anchored to the radio group only while the
                // first row is being added.
                if(index == 0 && item.tooltipData?.tooltipPosition == "TOP".lowercase()) {
                    showTooltip(this.radioGroup)
                } else {
                    rootContainer?.removeView(tooltipView)
                }
            }

            radioGroup.setOnCheckedChangeListener(
                LinkedDishSelectionListener(item, this)
            )

            // The isTracked flag lives on the data object, so rebinding the same item after
            // scrolling does not report it again.
            if (! item.isTracked) {
                item.isTracked = true
                listener?.onItemTracked(item)
            }

            // A "bottom" position anchors the tooltip to the whole root container rather than to
            // the radio group.
            if(item.tooltipData?.tooltipPosition == "BOTTOM".lowercase()) {
                rootContainer?.let { showTooltip(it) }
            } else {
                rootContainer?.removeView(tooltipView)
            }
            // Bottom padding is applied on every bind after the tooltip is placed.
            rootContainer.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_base)

        }
    }

    /**
     * Of these callbacks, this renderer itself calls only onItemTracked; the listener is also
     * passed to each view holder.
     */
    interface ChooseLinkedDishCustomisationListener {
        fun onItemTapped(itemId: String)
        fun onItemLongTapped(itemId: String)
        fun onItemTracked(data: ChooseLinkedDishCustomisationData)
    }
}
