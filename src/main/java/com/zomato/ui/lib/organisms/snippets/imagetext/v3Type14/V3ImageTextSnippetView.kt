/*
 * Shows a V3ImageTextSnippetDataType14 in an inflated layout with two rounded images and two text
 * views. setData does its work in a fixed order. It first binds or hides each image and each text.
 * It then sets start margins based on which images ended up visible. Last, it rewrites the title
 * and subtitle bottom constraints through a ConstraintSet copied from the current layout. The
 * margin step must run after binding because it reads isVisible.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.resizeAppCompatImage

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V3ImageTextSnippetDataType14> {

    /**
     * Both images are resized with this 1:1 ratio.
     */
    private val aspectRatio = 1F
    /**
     * The corner radius is in dp and is converted to pixels with getDensityPixels. Only the main
     * image gets it.
     */
    private val cornerRadius = 6F
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val imageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView

    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_14, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        topImageView = findViewById(R.id.top_image)
    }

    override fun setData(data: V3ImageTextSnippetDataType14?) {
        // When data is null, the method returns without touching any view, so the content bound
        // earlier stays on screen.
        with(data ?: return) {

        // If the image is missing, this view is hidden. The main image is sized from size_44 and
        // the top image from dimen_12.
        imageData?.run {
            imageView.resizeAppCompatImage(this, aspectRatio ?: 1f, R.dimen.size_44)
            imageView.loadZImageAndToggleVisibility(ZImageData.create(this), null)
            imageView.setCornerRadius(getDensityPixels(cornerRadius).toFloat())
        } ?: run { imageView.visibility = View.GONE }

        topImageData?.run {
            topImageView.resizeAppCompatImage(this, aspectRatio ?: 1f, R.dimen.dimen_12)
            topImageView.loadZImageAndToggleVisibility(ZImageData.create(this), null)
        } ?: run { topImageView.visibility = View.GONE }

        titleData?.run {
            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    23,
                    this, colorRes = R.color.sushi_grey_900
                )
            )
        } ?: run { titleView.visibility = View.GONE }

        subtitleData?.run {
            subtitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    21,
                    this, colorRes = R.color.sushi_black
                )
            )
        } ?: run { subtitleView.visibility = View.GONE }

        // Example: when both images are visible, the top image gets a size28 start margin. If
        // either image is gone, it gets femto spacing.
        topImageView.setMarginsFromDimensWithDefaults(
            start = if (topImageView.isVisible && imageView.isVisible) R.dimen.size28 else R.dimen.sushi_spacing_femto
        )

        // The main image's visibility wins. If the main image is shown, the title uses macro
        // spacing even when the top image is shown too.
        val titleMargin = when {
            imageView.isVisible -> R.dimen.sushi_spacing_macro
            topImageView.isVisible -> R.dimen.sushi_spacing_base
            else -> R.dimen.sushi_spacing_femto
        }
        titleView.setMarginsFromDimensWithDefaults(start = titleMargin)

        // clone copies the current constraints, so only the bottom edges change, and applyTo
        // writes them back. Each call either sets or clears both bottom constraints, so a reused
        // view does not keep the previous item's centering.
        ConstraintSet().apply {
            clone(this@V3ImageTextSnippetView)
            if (shouldCenterContent == true) {
                // Chain title above subtitle and pin subtitle to the parent bottom
                connect(titleView.id, ConstraintSet.BOTTOM, subtitleView.id, ConstraintSet.TOP, 0)
                connect(subtitleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            } else {
                // Clearing the bottom edges leaves title and subtitle held only by their other
                // layout constraints.
                clear(titleView.id, ConstraintSet.BOTTOM)
                clear(subtitleView.id, ConstraintSet.BOTTOM)
            }
            applyTo(this@V3ImageTextSnippetView)
        }
    }
    }
}
