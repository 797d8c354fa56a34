/*
 * A tab cell that stacks a styled top image above a horizontal row holding a left image, a title
 * and a tag, all inside a vertical container. bind builds that hierarchy, stores the item, and
 * then calls updateViews, which finds the children by id and fills text, tag and images.
 * applyTextColor recolours the title for the selected or unselected state using the stored item's
 * subTabConfig. bind must run first: the lookups by id and the colour choice both depend on the
 * children being added and on item being set. topAligned stretches the view's height, pins the
 * container to the top and lets the title span several lines.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.utils.ViewStyleUtils

class TabSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val topAligned: Boolean = false,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set by bind and read later by getTabTitle for the bottom margin, by updateViews for the tag
     * and by applyTextColor for the colours.
     */
    private var item: TabSnippetItemDataType5? = null
    val imageSize = context.resources.getDimensionPixelOffset(R.dimen.size_60)
    /**
     * A var so that bind can replace it with the config's width in pixels; titles created
     * afterwards use the new value.
     */
    var maxWidth = context.resources.getDimensionPixelOffset(R.dimen.size_120)
    val minWidth = context.resources.getDimensionPixelOffset(R.dimen.size_60)
    val marginDefault = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    val paddingDefault = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val marginTagTop = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    val paddingZero = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
    val paddingTagTop = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    init {
        // These params are created here so that bind can later change only their width without a
        // null check.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            if (topAligned) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        )
    }
    /**
     * Created once per view and reused by every bind call.
     */
    val llContainer = LinearLayout(context)
    val imageContainer = FrameLayout(context)


    private fun getTabTag(): ZTag {
        val params =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Tag margins: none at the sides, paddingTagTop above and marginDefault below.
                setMargins(paddingZero, paddingTagTop, paddingZero, marginDefault)
            }

        return ZTag(context).apply {
            maxHeight = getDimenPixels(R.dimen.size_32, context)
            gravity = Gravity.CENTER
            id = R.id.tab_snippet_type_5_tag
            layoutParams = params

        }
    }

    private fun getTabTitle(): ZTextView {
        val params =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                // The bottom margin is read from item when the title is created, so bind sets item
                // before building the row; it is 0 when there is no item or config.
                setMargins(
                    marginDefault,
                    marginDefault,
                    marginDefault,
                    item?.subTabConfig?.marginBottom ?: 0
                )
                gravity = Gravity.CENTER
            }
        return ZTextView(context).apply {
            id = R.id.tab_snippet_type_5_title
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = params
            // The qualified right side reads this view's width limits; the left side sets the
            // TextView's own limits.
            maxWidth = this@TabSnippetType5View.maxWidth
            minWidth = this@TabSnippetType5View.minWidth
            gravity = Gravity.CENTER
            setPadding(paddingZero, paddingZero, paddingZero, paddingDefault)
        }
    }

    fun bind(data: TabSnippetItemDataType5?, config: TabConfig?) {
        item = data

        // The config value is cut to an Int before conversion, so 100.7 becomes 100 and then its
        // pixel size.
        config?.maxWidth?.let { maxWidth = it.toInt().toPixels() }

        llContainer.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = if (topAligned) Gravity.TOP else Gravity.CENTER
            }
        }
        // The container is added before the null check, so null data leaves an empty container in
        // place.
        addView(llContainer)

        data ?: return

        val imageData = data.topImage
        imageContainer.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val iv = ZRoundedImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = R.id.tab_snippet_type_5_image
        }
        imageContainer.addView(iv)
        // The container's style comes from topImage, with size_60 passed as the size resource.
        ViewStyleUtils.applyImageContainerStyle(iv, imageContainer, imageData, R.dimen.size_60)
        llContainer.addView(imageContainer)

        val imageDataLeft = data.leftImage
        val lhs =
            LinearLayout(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
        val ivLhs =
            ZRoundedImageView(context).apply {
                id = R.id.tab_snippet_type_5_left_image
                if (ImageType.RECTANGLE == imageDataLeft?.type) {
                    this.setCornerRadius(0f)
                } else {
                    // A radius of half imageSize gives a circle only when the view is imageSize
                    // square.
                    this.setCornerRadius((imageSize / 2.0).toFloat())
                }

                // Width order: width in pixels if given, else height in pixels times aspectRatio
                // (a null ratio gives 0 width), else imageSize. Height is height in pixels or
                // imageSize. Example: height 20 with aspectRatio 2 gives a width of twice the
                // pixel height.
                layoutParams =
                    LayoutParams(
                        imageDataLeft?.width?.toPixels() ?: imageDataLeft?.height?.toPixels()?.times(
                            imageDataLeft.aspectRatio ?: 0f
                        )?.toInt()
                            ?: imageSize,
                        imageDataLeft?.height?.toPixels() ?: imageSize
                    ).apply {
                        gravity = Gravity.CENTER
                    }
            }
        lhs.addView(ivLhs)
        // The row reads left to right as image, title, tag.
        lhs.addView(getTabTitle())
        lhs.addView(getTabTag())
        llContainer.addView(lhs)
        // Runs after all children are added so that the lookups by id find them.
        updateViews(this, data)

        // Overrides only the width set in init; the height still follows topAligned.
        if (data.wrapCustomViewWidth == true) {
            this.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun updateViews(
        view: TabSnippetType5View,
        type: TabSnippetItemDataType5?,
    ) {
        // The safe casts give null when an id is missing or has another type, and each later step
        // is then skipped.
        val title = view.findViewById<View>(R.id.tab_snippet_type_5_title) as? ZTextView
        val image = view.findViewById<View>(R.id.tab_snippet_type_5_image) as? ImageView
        val imageLeft = view.findViewById<View>(R.id.tab_snippet_type_5_left_image) as? ImageView
        val tag = view.findViewById<View>(R.id.tab_snippet_type_5_tag) as? ZTag
        // The colour is chosen the same way as in applyTextColor: the config's colour, else black
        // when selected or grey_700 when not.
        title?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 23,
                data = type?.titleData,
                color =
                if (type?.isSelected == true) {
                    type?.subTabConfig?.selectedTextColorID ?: R.color.sushi_black
                } else {
                    type?.subTabConfig?.unSelectedTextColorID ?: R.color.sushi_grey_700
                },
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        // The tag comes from the stored item, not from the type parameter, with fixed red_100 and
        // white colours.
        tag?.bindTagData(
            item?.tag,
            R.color.sushi_red_100,
            R.color.sushi_white
        )
        // Only topAligned tabs may wrap; maxLines then comes from titleData and defaults to 1.
        title?.isSingleLine = !topAligned
        title?.maxLines = type?.titleData?.maxLines ?: 1
        image?.loadImageAndToggleVisibilityDefault(type?.topImage, null)
        imageLeft?.loadImageAndToggleVisibilityDefault(type?.leftImage, null)
        // Applies the selection colour again through ContextCompat, on top of the colour set in
        // the text data.
        applyTextColor(view, type?.isSelected == true)
    }

    fun applyTextColor(
        view: View,
        selected: Boolean,
    ) {
        // Looks in the given view, but takes its colours from this view's stored item.
        val title: TextView? = view.findViewById<ZTextView>(R.id.tab_snippet_type_5_title)
        val colorId =
            if (selected) {
                item?.subTabConfig?.selectedTextColorID ?: R.color.sushi_black
            } else {
                item?.subTabConfig?.unSelectedTextColorID ?: R.color.sushi_grey_700
            }
        title?.setTextColor(ContextCompat.getColor(context, colorId))
    }

}
