/*
 * Renders a ZTextRvData item as a text row on a white card with a red strip on its left. The view
 * holder reads its spacing dimensions once when it is created. bindView then chooses corner radii
 * and vertical padding from the item's optional radii, draws both backgrounds and binds the text.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground

class ZTextRvRenderer : ScalableViewRenderer<ZTextRvData, ZTextRvRenderer.ZTextViewHolder>(ZTextRvData::class.java) {

    override fun bindView(item: ZTextRvData, holder: ZTextViewHolder?) {
        // The base ScalableViewRenderer binding runs first, and nothing below runs when holder is
        // null.
        super.bindView(item, holder)

        holder?.let {holder ->
            if (item.shouldAddLetterSpacing) holder.titleView.letterSpacing = 0.2f else holder.titleView.letterSpacing = 0f
            // A missing radius falls back to femto spacing. A given radius also raises that edge's
            // padding from micro to extra spacing, so top and bottom are decided independently:
            // for example, only topRadius set gives extra padding on top and micro padding on the
            // bottom.
            val topRadius = item.topRadius ?: holder.femtoSpacing
            val bottomRadius = item.bottomRadius ?: holder.femtoSpacing
            val topPadding = if (item.topRadius != null) holder.extraSpacing else holder.microSpacing
            val bottomPadding = if (item.bottomRadius != null) holder.extraSpacing else holder.microSpacing
            // The femto float is truncated to Int for the horizontal padding.
            holder.view.setPadding(holder.femtoSpacing.toInt(), topPadding, holder.femtoSpacing.toInt(), bottomPadding)
            setTwoLevelCornerBackground(topRadius, bottomRadius, ContextCompat.getColor(holder.view.context, R.color.sushi_white), holder.view)
            setRoundedBackground(ContextCompat.getColor(holder.view.context, R.color.sushi_red_500), holder.leftStripView, floatArrayOf(holder.femtoSpacing, holder.femtoSpacing, holder.nanoSpacing, holder.nanoSpacing, holder.nanoSpacing, holder.nanoSpacing, holder.femtoSpacing, holder.femtoSpacing))
            bindTextDataWithDefaults(holder.titleView, item.textData)
        }
    }

    class ZTextViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleView: ZTextView = view.findViewById<ZTextView>(R.id.title)
        val leftStripView = view.findViewById<View>(R.id.left_strip)
        /**
         * Femto and nano stay as float pixel dimensions because they are used as radii, while
         * micro and extra are int pixel offsets because setPadding takes ints.
         */
        val femtoSpacing = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
        val nanoSpacing = view.context.resources.getDimension(R.dimen.sushi_spacing_nano)
        val microSpacing: Int = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val extraSpacing: Int = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    /**
     * The holder looks up title and left_strip by id, so layout_ztext_strip must contain views
     * with those ids.
     */
    override fun createViewHolder(parent: ViewGroup): ZTextViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_ztext_strip, parent, false)
        return ZTextViewHolder(itemView)
    }
}
