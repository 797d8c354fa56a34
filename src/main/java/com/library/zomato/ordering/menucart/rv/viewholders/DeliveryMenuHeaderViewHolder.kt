/*
 * Fills a menu header into a LinearLayout the caller passes in, not into the holder's own
 * itemView. A null item hides that layout. Otherwise the title, subtitle and circular start image
 * are bound, and when the data has a click action, tapping the layout forwards that action to
 * MenuHeaderListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault

class DeliveryMenuHeaderViewHolder(itemView: View, val listener: MenuHeaderListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Children are looked up by id inside the given layout, and safe calls skip any of them that
     * are missing, so a layout may omit the title, subtitle or image.
     */
    fun bindHeader(data: DeliveryMenuHeaderItemData?, layout: LinearLayout) {
        if (data != null) {
            layout.visibility = View.VISIBLE
            val title = layout.findViewById<ZTextView>(R.id.title)
            title?.let {
                it.bindTextDataWithDefaults(ZTextData.create(20, data.title, defaultTextColor = R.color.sushi_grey_800))
                // Letter spacing falls back to 0.2 when the title data gives none.
                it.letterSpacing = data.title?.letterSpacing ?: 0.2f
            }
            val subtitle = layout.findViewById<ZTextView>(R.id.subtitle)
            subtitle?.let {
                it.bindTextDataWithDefaults(ZTextData.create(31, data.subtitle, defaultTextColor = R.color.sushi_grey_800))
            }
            (layout.findViewById<View>(R.id.image) as ZCircularImageView?)?.loadImageAndToggleVisibilityDefault(data.startImage)
            // Without an action only isClickable is cleared. With an action, setOnClickListener
            // also makes the layout clickable again, and a null listener makes the tap do nothing.
            if (data.clickAction == null) {
                layout.isClickable = false
            } else {
                layout.setOnClickListener(View.OnClickListener {
                    listener?.onMenuHeaderButtonClicked(data.clickAction)
                })
            }
        } else {
            layout.visibility = View.GONE
        }
    }

    interface MenuHeaderListener {
        fun onMenuHeaderButtonClicked(actionData: ActionItemData?)
    }

    companion object
}
