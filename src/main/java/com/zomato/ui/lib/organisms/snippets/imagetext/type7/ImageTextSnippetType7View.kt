/*
 * Builds a type-7 image-text snippet entirely in code: a FrameLayout holding a rounded,
 * black-backed image with a bottom gradient, overlaid by a vertical LinearLayout of title,
 * subtitle and second subtitle pinned to the bottom with equal margins. The child views are
 * created and styled once in init; setData only loads the image and rebinds the three texts from
 * ImageTextSnippetDataType7. The data last passed to setData is kept so taps can be forwarded to
 * the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType7Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType7> {

    private val imageView: ZRoundedImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)
    private val subtitle2View = ZTextView(context)
    /**
     * One base-spacing dimension in pixels, reused as all four margins of the text container.
     */
    private val textContainerPadding: Int =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * One WRAP_CONTENT params object, passed to the addView call of each of the three text views.
     */
    private val textLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Null until the first non-null setData call; while it is null the click listener forwards
     * nothing.
     */
    private var currentData: ImageTextSnippetDataType7? = null

    init {
        // Asks to fill the parent on both axes.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        setOnClickListener { currentData?.let { interaction?.onImageTextType7Click(it) } }

        // Image View
        imageView.layoutParams = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            MarginLayoutParams.MATCH_PARENT
        )
        imageView.setBackgroundColor(Color.BLACK)
        // The corner radius comes from the corner_radius_base dimension, and the aspect ratio is
        // fixed at 1.46, the same ratio setData passes when loading the image.
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)
        imageView.aspectRatio = 1.46f
        // Foreground drawables are set only on API 23 (M) and later, so older devices show the
        // image without the bottom gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageView.foreground = imageView.context.getDrawable(R.drawable.gradient_bottom_rounded)
        }
        // Added before the container, so the text draws on top of the image.
        addView(imageView)

        // Container
        val container = LinearLayout(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.setMargins(
                    textContainerPadding,
                    textContainerPadding,
                    textContainerPadding,
                    textContainerPadding
                )
                // Bottom gravity inside the FrameLayout puts the text block over the lower part of
                // the image.
                params.gravity = Gravity.BOTTOM
            }
            it.orientation = LinearLayout.VERTICAL
        }
        // Call order sets the stacking: the vertical container lists title first, then subtitle,
        // then the second subtitle.
        setTitleView(container)
        setSubTitle(container)
        setDescription(container)

        // Final Addition
        addView(container)
    }

    /**
     * Styles subtitle2View with sushi_grey_300 and text type 12, then appends it as the
     * container's last child.
     */
    private fun setDescription(container: LinearLayout) {
        subtitle2View.setTextColor(
            ContextCompat.getColor(
                subtitle2View.context,
                R.color.sushi_grey_300
            )
        )
        subtitle2View.setTextViewType(12)
        container.addView(
            subtitle2View,
            textLayoutParams.also { layoutParams ->
                layoutParams.gravity = Gravity.BOTTOM
            }
        )
    }

    /**
     * Styles subtitleView white with text type 11 and appends it below the title.
     */
    private fun setSubTitle(container: LinearLayout) {
        subtitleView.setTextColor(
            ContextCompat.getColor(
                subtitleView.context,
                R.color.sushi_white
            )
        )
        subtitleView.setTextViewType(11)
        container.addView(
            subtitleView,
            textLayoutParams
        )
    }

    /**
     * Styles titleView white with text type 25 and appends it as the container's first child, so
     * this must run before the other two setters.
     */
    private fun setTitleView(container: LinearLayout) {
        titleView.setTextColor(
            ContextCompat.getColor(
                titleView.context,
                R.color.sushi_white
            )
        )
        titleView.setTextViewType(25)
        container.addView(
            titleView,
            textLayoutParams
        )
    }

    override fun setData(data: ImageTextSnippetDataType7?) {
        // A null argument returns early and keeps the previous content; otherwise the data is
        // stored before any binding.
        data ?: return

        this.currentData = data
        imageView.loadImageWithDefaults(data.imageData, 1.46f)
        // The colors and types set in init are applied again here, and the title is capped at one
        // line and the subtitle at two; the second subtitle gets no cap.
        titleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 25,
                data = data.titleData,
                colorResId = R.color.sushi_white,
                maxLines = 1
            )
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 11,
                data = data.subtitleData,
                colorResId = R.color.sushi_white,
                maxLines = 2
            )
        )
        subtitle2View.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                type = 12,
                data = data.subtitle2Data,
                colorResId = R.color.sushi_grey_300
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
