/*
 * Renders ZomatoPayInfoHeaderData as a title on a colored frame with rounded bottom corners.
 * createViewHolder attaches a RoundedOutlineProvider that reads this renderer's cornerRadius, so
 * the radius is fixed per renderer instance rather than per item. bindView sets the title and the
 * frame's background color.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayInfoHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * cornerRadius is a dimension resource id, not pixels; RoundedOutlineProvider converts it with
 * getDimensionPixelOffset.
 */
class ZomatoPayInfoHeaderRenderer(@DimenRes val cornerRadius: Int = R.dimen.corner_radius_base):
    ScalableViewRenderer<ZomatoPayInfoHeaderData, ZomatoPayInfoHeaderRenderer.InfoHeaderViewHolder>(ZomatoPayInfoHeaderData::class.java) {

    class InfoHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view){
        val titleView: ZTextView? = view.findViewById(R.id.textViewInfoHeader)
        val infoFrame: FrameLayout? = view.findViewById(R.id.infoFrameLayout)
    }

    override fun createViewHolder(parent: ViewGroup): InfoHeaderViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_zomato_pay_info_header, parent, false)
        v.outlineProvider = RoundedOutlineProvider(this)
        return InfoHeaderViewHolder(v)
    }

    override fun bindView(item: ZomatoPayInfoHeaderData,
                          holder: InfoHeaderViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            bindTextDataWithDefaults(titleView, item.title)

            val bgColor = item.bgColor?.getColor(view.context)

            // When bgColor is missing, the frame falls back to the sushi_green_300 resource, so a
            // recycled holder never keeps an earlier item's background color.
            if (bgColor != null) {
                infoFrame?.setBackgroundColor(bgColor)
            } else {
                infoFrame?.setBackgroundColor(infoFrame.context.resources.getColor(R.color.sushi_green_300))
            }
        }
    }
}
