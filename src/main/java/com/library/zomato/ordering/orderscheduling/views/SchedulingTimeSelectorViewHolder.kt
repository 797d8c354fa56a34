/*
 * Holds one time-selector row. setData binds the item's text to the title, attaches the click
 * listener to the whole row, and runs the item's optional animation on the title view.
 */
package com.library.zomato.ordering.orderscheduling.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class SchedulingTimeSelectorViewHolder(
    itemView: View,
    val clickListener: View.OnClickListener? = null,
) : RecyclerView.ViewHolder(itemView),
    DataSetter<SchedulingTimeSelectorData> {
    val titleView: ZTextView = itemView.findViewById(R.id.title)

    override fun setData(data: SchedulingTimeSelectorData?) {
        val schedulingTimeSelectorData = data

        // A null item still reaches bindTextDataWithDefaults, with null text, so what the title
        // shows then is left to that helper.
        titleView.bindTextDataWithDefaults(schedulingTimeSelectorData?.textData)
        // The listener is set even when data is null, and a null listener clears any earlier one.
        itemView.setOnClickListener(clickListener)
        schedulingTimeSelectorData?.let {
            // The animation is a callback that receives the title view and runs on every bind. It
            // is skipped when the item or its animation is null.
            it.animation?.invoke(titleView)
        }
    }
}
