/*
 * Holds the views of one pager page along with its item and an optional title icon bitmap. The
 * adapter sets both; the image load callback may later replace the bitmap, and both call
 * buildTitleText to render the title with the icon placed inline. Clicks pass the current item's
 * click action to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.orEmptyString

class ViewPagerSnippetType1ViewHolder(
    itemView: View,
    val clickListener: ViewPagerSnippetType1ItemClickListener?
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        private const val placeholder = 0
    }
    interface ViewPagerSnippetType1ItemClickListener {
        fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    }

    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? =
        itemView.findViewById(com.application.zomato.R.id.subtitle)
    val headerImageView: ImageView? = itemView.findViewById(R.id.image)
    val bgImageView: ImageView? = itemView.findViewById(com.application.zomato.R.id.bg_image)
    val bottomSpace: Space? = itemView.findViewById(com.application.zomato.R.id.bottom_space)

    private var _item: ViewPagerSnippetType1ItemData? = null
    val item: ViewPagerSnippetType1ItemData?
        get() = _item

    private var _bitmap: Bitmap? = null
    val bitmap: Bitmap?
        get() = _bitmap
    fun setItem(item: ViewPagerSnippetType1ItemData?) {
        _item = item
    }

    fun setBitmap(bitmap: Bitmap?) {
        _bitmap = bitmap
    }

    init {
        // The item is read at click time, so the click reports the item set last, or a null action
        // when there is none.
        itemView.setOnClickListener {
            clickListener?.onZViewPagerSnippetType1ItemClicked(_item?.clickAction)
        }

        //adjust bg image bounds
        bgImageView?.run {
            layoutParams = layoutParams?.apply {
                // Width is the full screen width and height is 80% of it, e.g. a 1080 px screen
                // gives 864 px; nothing happens if layoutParams is null.
                height = (getScreenWidthPx(this@run.context) * 0.8f).toInt()
                width = getScreenWidthPx(this@run.context)
            }
        }
    }

    fun buildTitleText(): CharSequence {
        val context = itemView.context
        // Without a bitmap the title is the plain item text, or empty when the title or its text
        // is null.
        val drawable = bitmap?.run { ImageSpan(context, this) }

        val charSequence: CharSequence =
            when (drawable) {
                null ->
                    item?.title?.text
                        .orEmptyString()

                else -> {
                    // The icon takes the place of a single space, and two more spaces separate it
                    // from the title text.
                    SpannableStringBuilder(
                        SpannableString(" ").apply {
                            setSpan(drawable, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    ).append("  ").append(item?.title?.text.orEmptyString())
                }
            }
        return charSequence
    }
}
