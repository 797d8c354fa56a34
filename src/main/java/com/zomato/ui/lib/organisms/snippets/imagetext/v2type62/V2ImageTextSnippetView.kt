/*
 * Binds V2ImageTextSnippetDataType62 to an inflated layout of three images, three texts, two
 * separators and a button. The constructor inflates the layout, stores the child views and wires
 * the button click. setData then fills the texts with default styles and sizes the images. It
 * shows or hides each image and separator depending on which fields are null, and paints the
 * background. The button click reads snippetData at click time, so it reports whatever object the
 * last setData call stored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyGradientCornerRadius
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.utils.resizeImageView

class V2ImageTextSnippetView : ConstraintLayout, DataSetter<V2ImageTextSnippetDataType62> {

    private val bottomImage: ZRoundedImageView
    private val button: ZButton
    private val image: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val topSeparator: ZSeparator
    private val bottomSeparator: ZSeparator
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    /**
     * Captured once at construction and used for the dimension lookups behind corner radius and
     * stroke width.
     */
    val resourcesRef: Resources = context.resources
    val interaction: Interaction?
    var snippetData: V2ImageTextSnippetDataType62? = null
    /**
     * Passed to resizeAppCompatImage for the left image; ratioSquare is used for the right image.
     */
    private val ratioTall = 2F
    private val ratioSquare = 1F

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : this(ctx, attrs, defStyle, null)

    /**
     * Only this constructor accepts an Interaction. The shorter ones chain down with null, so a
     * view built through them ignores button taps.
     */
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        interaction: Interaction?
    ) : super(ctx, attrs, defStyle) {
        this.interaction = interaction

        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_62, this)

        // The view takes the full parent width and only the height its content needs.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        bottomImage = findViewById(R.id.bottom_image)
        button = findViewById(R.id.button)
        image = findViewById(R.id.image)
        rightImage = findViewById(R.id.right_image)
        topSeparator = findViewById(R.id.separator1)
        bottomSeparator = findViewById(R.id.separator2)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)

        // The listener reads snippetData when tapped rather than when set up, so it always passes
        // the most recently bound data.
        button.setOnClickListener {
            interaction?.v2ImageTextSnippetType62ButtonClick(snippetData!!)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType62?) {
        // A null argument returns early and leaves every child view showing the previous binding.
        if (data == null) return
        snippetData = data

        title.bindTextDataWithDefaults(
            ZTextData.create(
                49,
                data.titleData,
                colorRes = R.color.sushi_grey_900
            )
        )

        subtitle.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                data.subtitleData,
                colorRes = R.color.sushi_grey_600
            )
        )

        subtitle2.bindTextDataWithDefaults(
            ZTextData.create(
                23,
                data.subtitle2Data,
                colorRes = R.color.sushi_grey_800
            )
        )
        subtitle2.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_3)

        // The top separator needs a right image plus at least one of title, subtitle1 or button.
        // For example, with only subtitle1 and right_image set it is visible; with right_image
        // null it is gone whatever else is present.
        if ((data.titleData != null || data.subtitleData != null || data.buttonData != null)
            && data.rightImageData != null
        ) {
            topSeparator.visibility = View.VISIBLE
        } else {
            topSeparator.visibility = View.GONE
        }

        // The bottom separator is shown when subtitle2 or the bottom image exists. Its color comes
        // from the separator config, falling back to grey 300 when that config or its color is
        // missing.
        data.takeIf { it.subtitle2Data != null || it.bottomImageData != null }?.let {
            this.bottomSeparator.setSeparatorConfig(it.bottomSeparator)
            this.bottomSeparator.setSeparatorColor(
                getColorWithTransparency(context, it.bottomSeparator?.colorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
            this.bottomSeparator.visibility = View.VISIBLE
        } ?: kotlin.run {
            this.bottomSeparator.visibility = View.GONE
        }


        // Each image slot is hidden when its data is null and shown otherwise.
        data.bottomImageData?.let {
            bottomImage.visibility = View.VISIBLE
            // Each slot is sized before its image is loaded, so the image renders at the new
            // dimensions.
            bottomImage.resizeImageView(it, R.dimen.size_124, R.dimen.size18)
            bottomImage.loadImageWithDefaults(it)
        } ?: kotlin.run {
            bottomImage.visibility = View.GONE
        }

        data.imageData?.let {
            image.visibility = View.VISIBLE
            image.resizeAppCompatImage(it, ratioTall, R.dimen.size_27)
            image.loadImageWithDefaults(it)
        } ?: kotlin.run {
            image.visibility = View.GONE
        }

        data.rightImageData?.let {
            rightImage.visibility = View.VISIBLE
            rightImage.resizeAppCompatImage(it, ratioSquare, R.dimen.size_100)
            rightImage.loadImageWithDefaults(it)
        } ?: kotlin.run {
            rightImage.visibility = View.GONE
        }

        // This reads snippetData, which was just set to data. The gradient branch wins whenever a
        // gradient exists, and the flat-color branch below runs only without one.
        snippetData?.gradientColorData?.let {
            val radius =
                snippetData?.cornerRadius?.toPixels()
                    ?: resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            applyGradientCornerRadius(this, it, radius)
        } ?: kotlin.run {
            val context = context
            val background =
                resolveColorData(context, snippetData?.bgColor)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor050, context)

            // This uses the same radius rule as the gradient branch: cornerRadius in pixels, or
            // the spacing dimension when it is null.
            val radius =
                snippetData?.cornerRadius?.toPixels()
                    ?: resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

            val borderColor =
                resolveColorData(context, snippetData?.borderColor)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor100, context)
            // This draws a rounded rectangle with a stroke. Theme colors fill in for any bg_color
            // or border_color that is missing or cannot be resolved.
            this.setRectBackgroundWithDefaults(
                bgColor = background,
                cornerRadius = radius.toFloat(),
                strokeColor = borderColor,
                strokeWidth = resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        }

        // The button is bound last and receives buttonData even when it is null.
        button.setButtonData(data.buttonData, R.dimen.sushi_spacing_micro)
    }

    /**
     * Implemented by whoever hosts the snippet to receive button taps along with the bound data.
     */
    interface Interaction {
        fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    }
}
