/*
 * A card-style snippet view that inflates its own layout, binds an ImageTextSnippetDataType40 into
 * an image, title, subtitle and icon, and reports taps on its inner root view to an optional
 * interaction callback. setData stores the item in the public data field, which the click listener
 * reads at tap time. It then sizes and rounds the image, picks one of three background treatments,
 * and writes the title text before turning any title icons into inline glyphs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyImageSize

class ImageTextSnippetType40View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType40> {
    /**
     * Last item passed to setData, including null; the click listener reads it at tap time, so
     * taps after setData(null) do nothing.
     */
    @JvmField var data: ImageTextSnippetDataType40? = null
    private val rootView: RelativeLayout
    private val subtitle: ZTextView
    private val title: ZTextView
    private val icon: ZIconFontTextView
    private val image: ZRoundedImageView

    init {
        // Attaches the layout to this view, so every findViewById below must run after it.
        inflate(ctx, R.layout.layout_image_text_snippet_type_40, this)
        rootView = findViewById(R.id.root_view)
        image = findViewById(R.id.image)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)

        // The animator is set on the whole snippet, while the click listener is set only on
        // rootView.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)

        rootView.setOnClickListener {
            data?.let { snippetData ->
                interaction?.onType40ItemClicked(snippetData)
            }
        }
    }

    override fun setData(data: ImageTextSnippetDataType40?) {
        this.data = data
        // On null the views keep whatever an earlier call bound; only the stored data is cleared.
        data ?: return
        image.applyImageSize(data.imageData)
        data.imageData?.let {
            // The first three radius arguments use size_20 and the last uses sushi_spacing_femto,
            // so the corners passed to setCornerRadiusByType are not all equal.
            val smallCornerRadius = resources.getDimension(R.dimen.size_20)
            setCornerRadiusByType(
                it, image, smallCornerRadius, smallCornerRadius,
                smallCornerRadius, resources.getDimension(R.dimen.sushi_spacing_femto)
            )
        }

        // A radius from the data is converted with getDensityPixels; without one,
        // sushi_spacing_mini is used. The same value fills all eight slots below, so every corner
        // is rounded alike.
        val cornerRadius = data.cornerRadius?.getDensityPixels()
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        // There are three cases. With no background color and isBackgroundOutlined null or true,
        // rootView gets a white ripple with a border. With no background color and
        // isBackgroundOutlined false, there is no background. With a background color set, the
        // outline flag is ignored.
        if ((data.snippetBgColorData == null)) {
            if (data.isBackgroundOutlined != false) {
                // This branch always uses corner_stroke_one and ignores data.strokeWidth.
                val strokePx = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                setRippleBackground(
                    rootView,
                    ContextCompat.getColor(context,R.color.sushi_white),
                    floatArrayOf(
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                        cornerRadius.toFloat(),
                    ),
                    context.resolveColorData(data.borderColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    ContextCompat.getColor(context, R.color.stepper_feedback),
                    strokePx,
                )
            } else {
                // This clears this view's own background and rootView's.
                background = null
                rootView.background = null
            }
        } else {
            // Only this branch honours data.strokeWidth, falling back to stepper_stroke_width.
            val strokePx = data.strokeWidth?.getDensityPixels()
                ?: context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)

            setRippleBackground(
                rootView,
                context.resolveColorData(data.snippetBgColorData) ?: ContextCompat.getColor(context, R.color.sushi_white),
                floatArrayOf(
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                ),
                context.resolveColorData(data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                ContextCompat.getColor(context, R.color.stepper_feedback),
                strokePx,
            )
        }

        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data.titleData)
        )
        // The gravity comes from the alignment string, so a title without alignment still gets a
        // gravity set on every bind.
        title.gravity = getGravityFromString(data.titleData?.alignment)

        // Icons of the title are drawn inline as text glyphs instead of drawables
        if (
            !data.titleData?.suffixIcon?.code.isNullOrEmpty()
            || !data.titleData?.prefixIcon?.code.isNullOrEmpty()
        ) {
            // Start and end drawables are cleared so the icons appear only as the glyphs built
            // below.
            title.setTextDrawableStart(null)
            title.setTextDrawableEnd(null)
            // This reads title.text, so it must follow setMarkdownTextDataWithDefaults. The single
            // icon color is taken in order from the suffix icon color, then the prefix icon color,
            // then the title color, then sushi_black. For example, with no suffix color and a red
            // prefix color, both glyphs come out red.
            title.text = buildSymbolText(
                context,
                title.text,
                context.resolveColorData(data.titleData?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black),
                data.titleData?.suffixIcon?.code,
                data.titleData?.prefixIcon?.code,
                title.textSize,
                false,
                intArrayOf(
                    context.resolveColorData(data.titleData?.suffixIcon?.color)
                        ?: context.resolveColorData(data.titleData?.prefixIcon?.color)
                        ?: context.resolveColorData(data.titleData?.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_black),
                ),
            )
        }

        subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data.subTitleData)
        )
        subtitle.gravity = getGravityFromString(data.subTitleData?.alignment)

        // The icon view is bound on every call, including when iconData is null.
        icon.setIconDataWithFallback(data.iconData)
    }

    /**
     * This view calls it only with non-null data, even though the parameter is nullable.
     */
    interface ImageTextInteraction {
        fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    }
}
