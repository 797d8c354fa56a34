/*
 * Draws one grid tile, an image inside a rounded, coloured container with a title, and reports
 * taps to an optional listener. The constructor inflates the layout and bindViews looks up the
 * three child views into the binding, so setData can rely on them. setData stores the data, which
 * the click handler reads, then loads the image, colours the container and styles the title.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.StickyOverlayBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TypeCategoryGridView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    val listener: OnTypeCategoryGridClickListener? = null,
) : LinearLayout(context, attributeSet), DataSetter<ImageTextSnippetDataTypeCategoryGrid> {

    /**
     * Set only in bindViews; init throws before any use if a child view is missing.
     */
    private lateinit var binding: StickyOverlayBinding
    /**
     * Last non-null data passed to setData; clicks are ignored while it is null.
     */
    var snippetData: ImageTextSnippetDataTypeCategoryGrid? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without attaching, then added as the single child of this LinearLayout.
        val view = layoutInflater.inflate(R.layout.qd_layout_image_text_snippet_type_category_grid, this, false)
        addView(view)
        bindViews(view)
    }

    /**
     * Looks up each required child in turn and updates missingId before each lookup, so the
     * exception names the first id not found, for example title when image and ll_image_container
     * both exist.
     */
    private fun bindViews(view: View) {
        val parent = view

        // Id of the child being looked up, reported if it is missing
        var missingId = R.id.image
        val image = ViewFinder.findChildViewById(R.id.image, view) as ZRoundedImageView?
        if (image != null) {
            missingId = R.id.ll_image_container
            val llImageContainer = ViewFinder.findChildViewById(R.id.ll_image_container, view) as LinearLayout?
            if (llImageContainer != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildViewById(R.id.title, view) as ZTextView?
                if (title != null) {
                    binding = StickyOverlayBinding(parent as ConstraintLayout, image, llImageContainer, title)
                    clipChildren = false
                    clipToPadding = false
                    clipToOutline = false
                    image.aspectRatio = 1f
                    // Tapping before setData has supplied data does nothing.
                    setOnClickListener { snippetData?.let { listener?.onTypeCategoryGridClicked(it) } }
                    return
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setData(data: ImageTextSnippetDataTypeCategoryGrid?) {
        // Null leaves the previous data and views unchanged.
        if (data == null) return
        this.snippetData = data
        with(binding) {
            // Variant 0 of the shared binding holds the image, its container and the title.
            val image = stickyContainer as ZRoundedImageView
            val llImageContainer = contentLayout
            val title = footerView as ZTextView
            image.loadZImage(ZImageData.create(data.imageData))


            val bgColor = context.resolveColorData(data.imageData?.bgColor)

            // A missing cornerRadius falls back to 0 and an unresolved bgColor to white for the
            // container background.
            setSolidBackgroundWithRadius(
                data.cornerRadius ?: DEFAULT_VALUE.toFloat(),
                bgColor ?: ContextCompat.getColor(context, R.color.sushi_white), llImageContainer
            )
            image.setMarginsFromDimens(
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico)
            // Uses the same radius as the container, so the image and container corners match.
            image.cornerRadius = data.cornerRadius ?: DEFAULT_VALUE.toFloat()
            title.bindTextDataWithDefaults(ZTextData.create(
                type = 25,
                textData = data.titleData,
                color = R.color.sushi_black))

        }
    }
}
