/*
 * Shows a banner with a message, optional image and optional icon on a coloured background, all
 * inflated from top_info_banner. setData stores the item and then sets the message, image, icon
 * and background in turn. A null item leaves the views and bannerData untouched. Missing colours
 * fall back to yellow shades.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.dpToPixels
import com.zomato.chatsdk.chatuikit.helpers.linkifyText
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class TopInfoBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(
    ctx, attrs, defStyle, defStyleRes
) {

    private val imageView: ZRoundedImageView

    private val messageView: ZTextView

    private val iconView: ZIconFontTextView

    /**
     * Holds the last non-null data passed to setData; it is never reset to null.
     */
    var bannerData: TopInfoBannerData? = null

    init {
        inflate(context, R.layout.top_info_banner, this)
        iconView = findViewById(R.id.iconView)
        imageView = findViewById(R.id.imageView)
        messageView = findViewById(R.id.messageView)
    }

    fun setData(data: TopInfoBannerData?) {
        data?.let {
            bannerData = it
            setMessage(it.message)
            setImage(it.image)
            setIcon(it.icon)
            setBackgroundColor(it.backgroundColor)
        }
    }

    /**
     * This overload takes ColorData, so the super call reaches View's Int version; with no data it
     * uses yellow 200, and if resolution yields null the background is left unchanged.
     */
    private fun setBackgroundColor(data: ColorData?) {
        super.setBackgroundColor(
            resolveColorData(
                context,
                data ?: ColorData("yellow", "200"),
            )
                ?.toInt() ?: return
        )
    }

    private fun setIcon(data: IconData?) {

        // The icon defaults to yellow 900, and a circular background is drawn only when the icon's
        // bgColor resolves to a colour.
        iconView?.setIconDataSimple(
            ZIconData.create(data, colorRes = R.color.sushi_yellow_900)
        )

        resolveColorData(context, data?.bgColor)?.toInt()?.let {
            iconView?.setCircleStrokeBackground(it, null, null)
        }
    }

    private fun setImage(data: ImageData?) {
        // The size is overridden only when both width and height are given, converting each from
        // dp to pixels; otherwise the layout's own size stays.
        if (data?.width != null && data.height != null) {
            imageView.layoutParams?.also { params -> data.width?.let { params.width = dpToPixels(it) } }
            imageView.layoutParams?.also { params -> data.height?.let { params.height = dpToPixels(it) } }
        }

        imageView?.loadImageAndToggleVisibilityDefault(data, null)
    }

    private fun setMessage(data: TextData?) {
        // The message text defaults to yellow 900 and is rendered as version-2 markdown.
        val updatedTextData = ZTextData.create(
            23,
            data,
            textColorId = R.color.sushi_yellow_900,
        )
        messageView?.setMarkdownTextDataWithDefaults(data = updatedTextData, isMarkdown = true, markDownVersion = 2)
        // Linkify runs after the text is set because it works on the view's current text,
        // colouring links with the same resolved text colour.
        messageView.linkifyText(updatedTextData.getTextColor(context))
    }
}
