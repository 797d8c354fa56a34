/*
 * Holds a restaurant header row's name, address and two button views, all found once when the
 * holder is created. bindButton fills either button from a ButtonData: it shows the button, passes
 * it the data, sets price text with resolved colors, icons and sizes, and finally applies fixed
 * padding.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceText

class RestaurantHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var nameText: NitroTextView = itemView.findViewById(R.id.restaurant_name)
    var addressText: NitroTextView = itemView.findViewById(R.id.restaurant_address)
    var headerButton: ZButton = itemView.findViewById(R.id.restaurant_header_button)
    var headerButton2: ZButton = itemView.findViewById(R.id.restaurant_header_button2)

    /**
     * Works on whichever ZButton is passed, so callers choose headerButton or headerButton2; it
     * only ever sets VISIBLE, so nothing here hides a button that was shown earlier.
     */
    fun bindButton(button: ZButton, buttonData: ButtonData) {
        button.visibility = View.VISIBLE
        button.setButtonData(buttonData)

        val text = buttonData.text

        // Falls back to sushi_grey_700 when the data's color is missing or doesn't resolve.
        val color = (itemView.context.resolveColorData(buttonData.color) ?: ResourceHelper.getColor(R.color.sushi_grey_700))

        val suffixIcon = buttonData.suffixIcon?.code
        val prefixIcon = buttonData.prefixIcon?.code

        val size = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_100).toFloat()

        // Icon tint comes only from prefixIcon's color and defaults to sushi_red_500, even when
        // only a suffix icon is set.
        val iconColor = itemView.context.resolveColorData(buttonData.prefixIcon?.color) ?: ContextCompat.getColor(itemView.context, R.color.sushi_red_500)

        val buttonPadding = floatArrayOf(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_400).toFloat())

        button.setButtonPriceText(
            text,
            color,
            suffixIcon,
            prefixIcon,
            size,
            true,
            intArrayOf(iconColor),
            buttonPadding
        )

        button.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        )
    }
}
