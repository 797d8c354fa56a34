/*
 * Renders an image-and-text snippet inside a FrameLayout. Construction inflates the layout and
 * then looks up its child views, and setData copies one data object onto them. setData stores the
 * object in snippetData before binding, and the click listener reads that field, so a tap forwards
 * the most recently bound data and does nothing until setData has received a non-null value. Each
 * optional part is either shown with its data or hidden, and the background color falls back to a
 * theme color.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.lib.utils.resizeAppCompatImage

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: OnType28ItemClickedListener? = null
    ) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType28> {
    /**
     * Receives taps on the whole view. The parameter is nullable, but the view only invokes it
     * when snippetData is non-null.
     */
    interface OnType28ItemClickedListener {
        fun onType28ItemClicked(itemData: ImageTextSnippetDataType28?)
    }

    var snippetData: ImageTextSnippetDataType28? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order. Inflation here must
     * therefore stay above the findViewById properties below, or they would find no children.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_28, this)
        setOnClickListener {
            snippetData?.let { listener?.onType28ItemClicked(it) }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.scale_animator
        )
    }

    private val backgroundImageView = findViewById<ZRoundedImageView>(R.id.backgroundImage)
    private val descriptionView = findViewById<ZTextView>(R.id.description)
    private val leftImageView = findViewById<ZRoundedImageView>(R.id.leftImage)
    private val rightImageView = findViewById<ZRoundedImageView>(R.id.rightImage)
    private val rootLayout = findViewById<ConstraintLayout>(R.id.rootLayout)
    private val titleView = findViewById<ZTextView>(R.id.titleView)

    override fun setData(data: ImageTextSnippetDataType28?) {
        // A null argument returns at once and leaves both the views and snippetData as the
        // previous binding set them.
        data ?: return
        snippetData = data
        snippetData?.imageData?.let {
            backgroundImageView.visibility = View.VISIBLE
            backgroundImageView.loadZImage(
                ZImageData.create(snippetData?.imageData, circleFromDecoratorPx = R.color.color_transparent)
            )
        } ?: run {
            backgroundImageView.visibility = View.GONE
        }
        // When bgColor is null or cannot be resolved, the theme's themeColor050 is used instead.
        // Every call therefore sets a background, so a reused view never keeps the previous item's
        // color.
        context.resolveColorData(snippetData?.bgColor)?.let {
            rootLayout.setBackgroundColor(it)
        } ?: run {
            rootLayout.setBackgroundColor(ThemeUtils.resolveThemeColor(R.attr.themeColor050, context))
        }
        leftImageView.loadZImageAndToggleVisibility(
            ZImageData.create(snippetData?.leftImageData, circleFromDecoratorPx = R.color.color_transparent),
            null
        )
        // Requests a square aspect ratio of 1 for the left image and passes size_40 as the
        // dimension to use when the image data is null.
        setImageHeightByAspect(
            leftImageView,
            snippetData?.leftImageData,
            aspectRatio = 1f,
            dimensionIfNull = R.dimen.size_40
        )
        rightImageView.loadZImageAndToggleVisibility(
            ZImageData.create(snippetData?.rightImageData, circleFromDecoratorPx = R.color.color_transparent),
            null
        )
        // Reads data rather than snippetData, but both refer to the same object at this point.
        // Passes size_33 as the default dimension with a square ratio.
        rightImageView.resizeAppCompatImage(
            data.rightImageData,
            aspectRatio = 1f,
            defaultDimenRes = R.dimen.size_33
        )
        // Title and description are bound only when present. Otherwise they are set to GONE, so
        // text from an earlier binding does not stay visible.
        snippetData?.titleData?.let {
            titleView.visibility = View.VISIBLE
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 24,
                    textData = it,
                    colorAttr = android.R.attr.textColorPrimary,
                )
            )
        } ?: run {
            titleView.visibility = View.GONE
        }
        snippetData?.subtitleData?.let {
            descriptionView.visibility = View.VISIBLE
            descriptionView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 22,
                    textData = snippetData?.subtitleData,
                    colorAttr = R.attr.themeColor400,
                )
            )
        } ?: run {
            descriptionView.visibility = View.GONE
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
