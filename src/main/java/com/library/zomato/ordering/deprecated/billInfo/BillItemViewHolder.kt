package com.library.zomato.ordering.deprecated.billInfo

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZLinkButton

/**
 * Holder of one bill row (name, value, struck-through value, link form of the name, prefix image
 * and two subtitles). The adapter styles it per bill type; [billItemListener] receives the row's
 * popup clicks.
 */
class BillItemViewHolder(itemView: View, @JvmField val billItemListener: BillInfoListener?) :
    RecyclerView.ViewHolder(itemView) {

    /** Opens the popup items of a bill type (e.g. the taxes breakup). */
    interface BillInfoListener {
        fun showGenericPopupItems(keyType: String?)
    }

    val container: View = itemView.findViewById(R.id.bill_item_container)
    val itemNameText: NitroTextView = itemView.findViewById(R.id.bill_item_name)
    val itemValueText: NitroTextView = itemView.findViewById(R.id.bill_item_value)
    val itemStrikeValueText: NitroTextView = itemView.findViewById(R.id.bill_item_strike_value)
    val itemNameLinkText: ZLinkButton = itemView.findViewById(R.id.bill_item_name_link)
    val prefixImage: ZRoundedImageView = itemView.findViewById(R.id.prefix_image)
    val subtitle1Text: NitroTextView = itemView.findViewById(R.id.subtitle1)
    val subtitle2Text: NitroTextView = itemView.findViewById(R.id.subtitle2)

    fun getSidePadding(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)

    /**
     * Side padding plus the row's vertical padding: a row with a separator takes the separator
     * padding above and below, any other row the small padding between bill rows.
     */
    fun applyPadding(data: BillItemData) {
        val vertical = if (data.isSeparatorShown) getSeparatorTopPadding()
        else ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4)
        itemView.setPadding(getSidePadding(), vertical, getSidePadding(), vertical)
    }

    /** Shows [text] in [view], or hides the view when there is none. */
    fun setSubtitle(view: NitroTextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        /** [color] parsed as a colour string ("#RRGGBB" / "#AARRGGBB"); [default] when empty or unparsable. */
        @JvmStatic
        fun getColorOrDefault(default: Int, color: String?): Int {
            if (TextUtils.isEmpty(color)) return default
            return try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                default
            }
        }

        @JvmStatic
        fun getSeparatorTopPadding(): Int =
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_12)
    }
}
