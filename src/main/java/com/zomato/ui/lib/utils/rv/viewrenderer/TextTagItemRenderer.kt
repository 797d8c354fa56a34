/*
 * Renders TextTagItemData rows in a recycler view. The renderer only creates TextTagViewHolder,
 * which inflates the row once. On each bind it sets a tag pill, title, optional icon, optional
 * rating and a white background with separate top and bottom radii. Clicks go to an optional
 * TagClickListener with the item bound last.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.ViewStyleUtils

class TextTagItemRenderer(
    private val listener: TagClickListener?
) : ScalableViewRenderer<TextTagItemData, TextTagItemRenderer.TextTagViewHolder>(TextTagItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextTagViewHolder {
        return TextTagViewHolder(parent, listener)
    }

    /**
     * Calls the base binding first, then pushes the item into the holder; a null holder skips the
     * row-specific binding.
     */
    override fun bindView(item: TextTagItemData, holder: TextTagViewHolder?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }

    interface TagClickListener {
        fun onTextTagClicked(data: TextTagItemData)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    class TextTagViewHolder(parent: ViewGroup, private val listener: TagClickListener?) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_text_tag_item, parent, false)
        ), DataSetter<TextTagItemData> {
        /**
         * Last bound item, read by the click listener at click time; it stays null until the first
         * bind, so earlier clicks do nothing.
         */
        private var data: TextTagItemData? = null
        /**
         * The child lookups are nullable, so a layout missing one of these ids skips that part,
         * except the tag case noted below.
         */
        private val tagView: ZCircularTextView? = itemView.findViewById(R.id.tag)
        private val titleView: ZTextView? = itemView.findViewById(R.id.title)
        private val iconView: ZIconFontTextView? = itemView.findViewById(R.id.icon)
        private var ratingView: RatingSnippetItem? = itemView.findViewById(R.id.user_rating_view)
        private val defaultRadius: Int =
            getDimenPixels(R.dimen.sushi_spacing_femto, itemView.context)

        init {
            // Registered once per holder. It reads data when clicked instead of capturing an item,
            // so it reports the current binding of a recycled holder.
            itemView.setOnClickListener {
                data?.let {
                    listener?.onTextTagClicked(it)
                }
            }
            // All eight float entries get the same size_100 pixel radius (x and y for each of the
            // four corners), so the icon gets a uniformly rounded background, set once rather than
            // per bind.
            val radius =
                getDimenPixels(R.dimen.size_100, itemView.context).toFloat()
            iconView?.setStrokedRoundedBackground(
                ContextCompat.getColor(iconView.context, R.color.sushi_grey_100),
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                ContextCompat.getColor(iconView.context, R.color.color_transparent),
                iconView.resources.getDimensionPixelOffset(R.dimen.dimen_0)
            )
            ViewStyleUtils.setDefaultRippleBackground(itemView, R.color.sushi_grey_100, 4)
        }

        override fun setData(data: TextTagItemData?) {
            this.data = data
            // Null data clears the content description instead of leaving the previous row's text.
            itemView.contentDescription = data?.contentDescription?.accessibilityTextToRead
            // Top and bottom radii fall back independently: data with only topRadius still gets
            // the femto dimension for the bottom corners.
            setTwoLevelCornerBackground(
                data?.topRadius ?: defaultRadius.toFloat(),
                data?.bottomRadius ?: defaultRadius.toFloat(),
                ContextCompat.getColor(itemView.context, R.color.sushi_white),
                itemView
            )
            data?.tag?.let { tag ->
                val tagData = ZTagData.build(tag)
                // A present tag requires the R.id.tag view to exist, since its context is
                // force-unwrapped and a missing view throws.
                val color = tagData.tagColor.getColor(tagView?.context!!)
                tagView?.setSolidColor(color)
                tagView?.text = tagData.zTextData.text
                tagData.zTextData?.let { zTextData ->
                    val textColor = zTextData.getTextColor(itemView.context)
                    tagView?.setTextColor(textColor)
                }
                tagView?.visibility = View.VISIBLE
            } ?: run { tagView?.visibility = View.GONE }
            // The title is rebound on every call, with null text when data or its title is
            // missing, so a recycled row never keeps an old title.
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 24,
                    textData = data?.title,
                    textColor = android.R.attr.textColorPrimary
                )
            )
            iconView?.text = data?.iconData?.code
            // Visibility follows iconData, not its code, so an icon entry with a null code still
            // shows the icon view with empty text.
            iconView?.visibility = if (data?.iconData == null) View.GONE else View.VISIBLE
            // Shows the rating only when both the data and the rating view exist, hides it otherwise
            data?.let { item ->
                item.ratingSnippetData?.let { ratingSnippetData ->
                    ratingView?.visibility = View.VISIBLE
                    // When ratingView is absent this call yields null, so the trailing run branch
                    // also executes, and its hide has no effect.
                    ratingView?.bindRatingData(item.ratingSize, arrayListOf(ratingSnippetData))
                }
            } ?: run { ratingView?.visibility = View.GONE }
        }

        companion object {
            const val DEFAULT_POSITION = 0
        }
    }
}
