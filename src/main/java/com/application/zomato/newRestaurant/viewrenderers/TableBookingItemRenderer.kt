/*
 * Renders a table booking card: margins from the item's layout config, a title, up to two
 * subtitles, an optional list of time slots and an optional action button. bindView runs on every
 * bind and rewrites layout params and visibility, but some text views are only written when data
 * is present. An item's isActiveMode flag decides two things: whether subtitle2 is shown and
 * whether the button is hidden. Slot rows go to the holder's own timingsAdapter, and taps go
 * through the holder and the listener given at construction.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.location.LocationHelpers
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemRendererData
import com.application.zomato.newRestaurant.viewholders.TimingsViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.atoms.drawables.IconFontDrawable
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getSizeOrdinal

class TableBookingItemRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<TableBookingItemRendererData, TimingsViewHolder>(TableBookingItemRendererData::class.java) {
    override fun bindView(item: TableBookingItemRendererData, holder: TimingsViewHolder?) {
        // The base bind runs first; the null check comes after it, so nothing below touches a null
        // holder.
        super.bindView(item, holder)
        if (holder == null) return

        holder.itemView.run {
            // New params are built on each bind and replace the old ones; top and bottom margins
            // are dimension resources from layoutConfigData resolved to pixels.
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginBottom)
            params.topMargin = ResourceHelper.getDimensionPixelOffset(item.layoutConfigData.marginTop)
            layoutParams = params
        }

        // When tableBookingItemData is null, the text, click and timings setup below is skipped.
        item.tableBookingItemData?.let {
            bindTextDataWithDefaults(
                holder.titleView, ZTextData.create(25, it.title, textColorAttr = android.R.attr.textColorPrimary)
            )

            // subtitle1 is only written when its text is non-null.
            if (it.subtitle1?.text != null) {
                holder.subtitle1View.text = it.subtitle1?.text
            }

            // subtitle2 is shown only in active mode, with one leading space, so "Today" and "7
            // PM" read as "Today" then " 7 PM".
            if (item.isActiveMode && it.subtitle2?.text != null) {
                holder.subtitle2View.text = " ${it.subtitle2?.text}"
            }

            // The whole subtitle area gets one listener built from the holder and code 11.
            holder.subtitleContainer.setOnClickListener(
                MultiTargetClickListener(holder, 11)
            )

            // The local val allows a smart cast; a null list hides the recycler, while an empty
            // list keeps it visible with no rows.
            val timings = it.timings
            if (timings != null) {
                holder.timingsRecycler.visibility = View.VISIBLE
                holder.timingsAdapter.replaceItems(timings)
            } else {
                holder.timingsRecycler.visibility = View.GONE
            }

        }

        // In active mode the button is hidden whatever the button data holds.
        if (item.isActiveMode) {
            holder.buttonParent.visibility = View.GONE
        } else {
            val button = item.tableBookingItemData?.button
            if (button == null) {
                holder.buttonParent.visibility = View.GONE
            } else if (button.text.isNullOrEmpty()) {
                holder.buttonParent.visibility = View.GONE
            } else {
                holder.buttonParent.visibility = View.VISIBLE
                holder.actionButton.run {
                    // The suffix icon is optional; without an icon code no drawable is set
                    val code = button.suffixIcon?.code
                    val iconDrawable = if (code != null) {
                        val builder = IconFontDrawable.Builder(context)
                        builder.setDimenRes(R.dimen.sushi_spacing_micro)
                        builder.setIconCode(code)
                        builder.drawable
                    } else {
                        null
                    }
                    // setIcon receives null when there is no icon code, which clears any icon from
                    // an earlier bind.
                    setIcon(iconDrawable)
                    setText(button.text)
                    setButtonType(getButtonTypeIndex(button.type))
                    setButtonDimension(getSizeOrdinal(button.size))
                    // Only the exact value 1 disables the button; null, 0 or any other value
                    // leaves it enabled.
                    isEnabled = button.isActionDisabled != 1

                    // Without bgColor, neither the button color nor the border is changed here.
                    button.bgColor?.let { bgColor ->
                        setButtonColorData(bgColor)
                        // The color is turned into an int via the item view; if that gives null,
                        // no border is drawn.
                        val borderColor = LocationHelpers.getColorFromView(holder.itemView, "itemView.context", bgColor)
                        // The same int is passed as both color arguments, along with two dimension
                        // offsets converted to floats.
                        borderColor?.toInt()?.let { intColorNonNullable ->
                            ViewBindingAdapters.applyBorder(
                                holder.buttonParent, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                                intColorNonNullable,
                                intColorNonNullable, ResourceHelper.getDimensionPixelOffset(R.dimen.separator_height).toFloat()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The holder gets the interaction listener so its click targets can report to it.
     */
    override fun createViewHolder(parent: ViewGroup): TimingsViewHolder {
        val view = AppUtils.inflateLayout(
            parent, "parent", R.layout.item_res_table_booking, parent, false
        )
        return TimingsViewHolder(view, restaurantInteractionListener)
    }
}
