/*
 * A custom FrameLayout that shows a small tag made of a rounded image beside a text view, both
 * styled from a TagData. The init block inflates the layout and keeps both child views. Each call
 * to setData redraws the rounded, bordered background, binds the text and loads the image. The
 * image's height is sized from the same image that is loaded, so the two always agree.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels

class ImageTextTag @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, set, defStyleAttr) {

    val tagImage: ZRoundedImageView
    val tagText: ZTextView

    /**
     * The layout must contain tag_text and tag_image, because both properties are assigned from
     * these lookups during construction.
     */
    init {
        View.inflate(context, R.layout.view_image_text_tag, this)
        tagImage = findViewById(R.id.tag_image)
        tagText = findViewById(R.id.tag_text)
    }

    fun setData(data: TagData?) {
        // A null tag returns early and leaves whatever was bound before.
        if (data == null) {
            return
        }

        // A missing or unresolvable tag colour falls back to white, and a missing corner radius
        // falls back to a dimen. A missing border colour becomes 0, which is still passed as the
        // border colour.
        val bgColor = getColorWithTransparency(context, data.tagColorData) ?: ContextCompat.getColor(context, R.color.sushi_white)
        val radius = data.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.sushi_action_item_drawable_size, context)
        val borderColor = resolveColorData(context, data.borderColor) ?: 0
        setRectBackground(
            this,
            bgColor,
            radius.toFloat(),
            borderColor,
            getDimenPixels(R.dimen.border_stroke_width, context),
        )
        // The text colour defaults to purple 500, and 31 is passed through as given.
        tagText.setTextData(ZTextData.Companion.create(31, data.tagText, colorRes = R.color.sushi_purple_500))

        // The text's prefixImage takes precedence over data.image, and the next line sizes the
        // height by a 1f aspect with dimen_16 from that same choice.
        tagImage.loadImageAndToggleVisibilityDefault(data.tagText?.prefixImage ?: data.image, null)
        setImageHeightByAspect(tagImage, data.tagText?.prefixImage ?: data.image, 1f, R.dimen.dimen_16)
    }
}
