/*
 * Renders a card-style snippet with a logo, title, subtitle, an optional bordered tag box, a top
 * tag and a bottom image, and reports clicks through a settable Interaction. The constructor
 * inflates the layout and caches the child views, and it attaches click listeners that read the
 * `data` field when a click happens, so clicks always report the most recent bound item. setData
 * stores the item, then styles the card and each child from it. The presence of `borderColor`
 * drives both the card stroke colour and the bottom image margins.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * The card's own click reports the whole bound item, and a click on the tag box reports only its
 * `imageTag`.
 */
class ZV2ImageTextSnippetType25 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyleFlags
) : CardView(context, attrs, defStyleAttr), DataSetter<ZV2ImageTextSnippetDataType25> {
    private val logoImage: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val tagContainer: LinearLayout
    private val tagTitleView: ZTextView
    private val tagSubtitleView: ZTextView
    private val tagTop: ZTag
    private val bottomImage: ImageView

    /**
     * Resolved eagerly at construction and used as the tag box corner radius.
     */
    private val spacingBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
    /**
     * Resolved on first use and passed twice to the tag box background call alongside the corner
     * radius and stroke width.
     */
    val spacingMicro by lazy {
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
    }

    /**
     * Read at click time, so it can be set or replaced after the view is built; while it is null,
     * clicks are ignored.
     */
    var interaction: Interaction? = null

    interface Interaction {
        fun onDataClick(data: ZV2ImageTextSnippetDataType25)
        fun onTagClick(tagData: TextImageTagData?)
    }

    companion object {
        const val defaultStyleFlags: Int = 0
    }

    /**
     * Last item passed to setData; both click listeners read it, and it stays at its previous
     * value when setData receives null.
     */
    @JvmField var data: ZV2ImageTextSnippetDataType25? = null

    init {
        View.inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_25, this)
        logoImage = findViewById(R.id.iv_logo)
        titleView = findViewById(R.id.tv_title)
        subtitleView = findViewById(R.id.tv_subtitle)
        tagContainer = findViewById(R.id.ll_tag_container)
        tagTitleView = findViewById(R.id.tv_tag_title)
        tagSubtitleView = findViewById(R.id.tv_tag_subtitle)
        tagTop = findViewById(R.id.tag_top)
        bottomImage = findViewById(R.id.iv_bottom)

        setOnClickListener {
            data?.let {
                interaction?.onDataClick(it)
            }
        }

        // Clicks on the tag box do nothing when the bound item has no imageTag, and the container
        // is hidden in that case anyway.
        tagContainer.setOnClickListener {
            data?.imageTag?.let {
                interaction?.onTagClick(it)
            }
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType25?) {
        // A null item leaves every view and the stored `data` exactly as the previous bind left
        // them.
        data ?: return
        this.data = data

        // The fallbacks mean a stroke is always drawn at pico width; without a borderColor it is
        // white, the same as the default background.
        val bgColor = resolveColorData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        this.setRectBackgroundWithDefaults(
            bgColor = bgColor,
            cornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat(),
            strokeColor = resolveColorData(context, data.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))

        // Uses the item's value directly, with no default, on every bind.
        setElevation(data.cardElevation)

        logoImage.loadImageAndToggleVisibilityDefault(data.logo, null)
        titleView.bindTextDataWithDefaults(data.titleData)
        subtitleView.bindTextDataWithDefaults(data.subtitleData)

        // Every bind sets the container's visibility explicitly, so a recycled view that showed a
        // tag hides it when the new item has none. The tag border falls back to the theme's 500
        // colour, not white.
        data.imageTag?.apply {
            tagContainer.visibility = View.VISIBLE
            setRectBackground(tagContainer, resolveColorData(context, tagColorData)?:
            ContextCompat.getColor(context, R.color.sushi_white),
                spacingBase,
                resolveColorData(context, borderColor)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                spacingMicro,
                spacingMicro
            )
            // Gravity is worked out from the alignment string and applied after binding, so it is
            // the last value set on each text view. The two text views get different fixed text
            // types.
            val titleGravity = getGravityFromString(title?.alignment)
            tagTitleView.bindTextDataWithDefaults(ZTextData.create(
                type = 21,
                textData = title)
            )
            tagTitleView.gravity = titleGravity
            val subtitleGravity = getGravityFromString(subtitle?.alignment)
            tagSubtitleView.bindTextDataWithDefaults(ZTextData.create(
                type = 36,
                textData = subtitle)
            )
            tagSubtitleView.gravity = subtitleGravity
        } ?: run {
            tagContainer.visibility = View.GONE
        }

        // Always called with whatever `tagData` holds, including null.
        tagTop.setZTagData(data.tagData)
        bottomImage.loadImageAndToggleVisibilityDefault(data.imageData, null)

        // With a borderColor, the start and top margins become pico, which matches the pico stroke
        // width set above. Without one, they shrink to femto, and the end margin stays at base in
        // both cases.
        data.borderColor?.let {
            bottomImage.setMarginsFromDimensWithDefaults(
                end = R.dimen.sushi_spacing_base,
                start = R.dimen.sushi_spacing_pico,
                top = R.dimen.sushi_spacing_pico
            )
        } ?: run {
            bottomImage.setMarginsFromDimensWithDefaults(
                end = R.dimen.sushi_spacing_base,
                start = R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_femto
            )
        }
    }
}
