/*
 * Renders an ImageTextSnippetDataType16 as a card. The constructor inflates the layout and caches
 * its child views. setData then binds the title, subtitle, image and right icon, and draws either
 * a background image or a rounded, bordered colour background. The last non-null data passed to
 * setData is stored, and the click listener set in init forwards it to the optional
 * ImageTextType16Interaction. Clicks that arrive before any data is bound are dropped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetView
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType16Interaction? = null
) : FrameLayout(ctx, attrs, defStyle),
    DataSetter<ImageTextSnippetDataType16> {

    companion object {
        const val initialValue = 0
    }
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightIconView: ZIconFontTextView
    private val bgImageView: ZRoundedImageView
    private val container: FrameLayout
    private val imageView: ImageView

    init {
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // lookups below must run after it.
        inflate(getContext(), R.layout.layout_image_text_snippet_type_16, this)
        titleView = findViewById(com.appsflyer.R.id.title)
        subtitleView = findViewById(R.id.textButton)
        imageView = findViewById(R.id.imageView)
        rightIconView = findViewById(R.id.rightIcon)
        bgImageView = findViewById(R.id.bgImageView)
        container = findViewById(R.id.container)
        // By default the card spans the parent's width and wraps its content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // snippetData is read when the click happens, not when the listener is set, so the
        // callback gets the most recently bound data or nothing.
        setOnClickListener { interaction?.onImageTextType16Click(snippetData ?: return@setOnClickListener) }
    }

    // Kotlin runs initializers in declaration order, so this null assignment runs after init. That
    // is harmless because init only captures the property in a lambda.
    private var snippetData: ImageTextSnippetDataType16? = null
    override fun setData(snippetData: ImageTextSnippetDataType16?) {
        // Null input returns early, leaving the previous binding and stored data in place.
        if (snippetData == null) return
        titleView?.bindTextDataWithDefaults(
                data = ZTextData.Companion.create(
                        type = 22,
                        textData = snippetData.titleData,
                        colorResId = R.color.sushi_grey_900
                )
            )
        // If the alignment string is null or maps to no gravity, the title falls back to START.
        titleView.gravity = getGravityFromString(snippetData.titleData?.alignment) ?: Gravity.START
        subtitleView?.bindTextDataWithDefaults(
            data = ZTextData.Companion.create(
                type = 21,
                textData = snippetData.subtitleData1,
                colorAttr = R.attr.themeColor400
            )
        )
        // The subtitle uses the same START fallback as the title.
        subtitleView.gravity = getGravityFromString(snippetData.subtitleData1?.alignment) ?: Gravity.START
        imageView?.loadImageAndToggleVisibilityDefault(snippetData.imageData, null)
        // The icon's code string is set as text on an icon-font view. GONE removes the icon's
        // space when it is absent.
        if (snippetData.rightIcon != null) {
            rightIconView.visibility = View.VISIBLE
            rightIconView.text = snippetData.rightIcon?.code
        } else {
            rightIconView.visibility = View.GONE
        }
        // Without a background image, the container draws a rounded rectangle instead. An
        // unresolvable bgColor becomes white and a missing border colour becomes black.
        if (snippetData.bgImageData == null) {
            bgImageView.visibility = View.GONE
            val color = context.resolveColorData(snippetData.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            val radius = context.resources.getDimension(R.dimen.v15_corner_radius)
            val borderColor = context.resolveColorData(snippetData.borderColor)
            // The stroke width is R.dimen.dimen_point_five, converted to a pixel offset.
            container.setRectBackgroundWithDefaults(
                bgColor = color,
                cornerRadius = radius,
                strokeColor = borderColor ?: ContextCompat.getColor(context, R.color.sushi_black),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            bgImageView.visibility = View.VISIBLE
            bgImageView.loadImageWithDefaults(
                imageData = snippetData.bgImageData
            )
        }
        // A default LayoutConfigData is passed when none is given, so padding is set on every
        // bind.
        container.setPaddingFromData(snippetData.layoutConfig ?: LayoutConfigData())
        // The data is stored only after every view is bound, so the click listener never sees a
        // half-applied item.
        this.snippetData = snippetData
    }

    // The host implements this to receive the data of the snippet that was clicked.
    interface ImageTextType16Interaction {
        fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16)
    }
}
