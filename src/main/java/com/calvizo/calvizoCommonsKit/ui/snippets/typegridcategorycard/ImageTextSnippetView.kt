/*
 * Builds the view for a grid category card: it inflates the layout, binds its six child views by
 * hand, and shows one card item at a time. setData stores the item in cardData and fills the
 * image, title, subtitle and tag. The click handler set up in init reads cardData, so a tap before
 * the first non-null setData reports nothing. The click listener is captured once at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutImageTextSnippetTypeGridCategoryCardBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    clickListener: OnCardClickListener? = null
) : LinearLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataTypeGridCategoryCard> {
    /**
     * Assigned once in init, which throws if any required child view is missing, so it is always
     * set after construction.
     */
    val binding: QdLayoutImageTextSnippetTypeGridCategoryCardBinding

    /**
     * Last non-null item passed to setData; null until then. The click handler reports this item.
     */
    var cardData: ImageTextSnippetDataTypeGridCategoryCard? = null

    init {
        // Inflated without attaching to this view and then added with addView, so the layout root
        // sits inside this LinearLayout.
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.qd_layout_image_text_snippet_type_grid_category_card, this, false)

        addView(view)

        // Look up every required child view; remember the first one that is missing.
        var missingId = R.id.container
        // Each lookup sets missingId before it runs, so after a failure missingId holds the first
        // view that was not found. The binding is built only when all six lookups succeed.
        var viewBinding: QdLayoutImageTextSnippetTypeGridCategoryCardBinding? = null
        if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.container, view) != null) {
            missingId = R.id.cv_tag_container
            val cvTagContainer = ViewFinder.findChildViewById<CardView>(R.id.cv_tag_container, view)
            if (cvTagContainer != null) {
                missingId = com.appsflyer.R.id.image
                val image = ViewFinder.findChildViewById<ZRoundedImageView>(com.appsflyer.R.id.image, view)
                if (image != null) {
                    missingId = R.id.text_container
                    if (ViewFinder.findChildViewById<LinearLayout>(R.id.text_container, view) != null) {
                        missingId = R.id.tv_subtitle
                        val tvSubtitle = ViewFinder.findChildViewById<ZTextView>(R.id.tv_subtitle, view)
                        if (tvSubtitle != null) {
                            missingId = R.id.tv_tag
                            val tvTag = ViewFinder.findChildViewById<ZTextView>(R.id.tv_tag, view)
                            if (tvTag != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewFinder.findChildViewById<ZTextView>(R.id.tv_title, view)
                                if (tvTitle != null) {
                                    viewBinding = QdLayoutImageTextSnippetTypeGridCategoryCardBinding(
                                        view as ConstraintLayout,
                                        cvTagContainer,
                                        image,
                                        tvSubtitle,
                                        tvTag,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null viewBinding means a lookup failed. For example, if tv_tag is absent, missingId
        // was set to R.id.tv_tag just before that lookup, and the message names that resource.
        binding = viewBinding
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )

        // All three are turned off so children can draw beyond this view's bounds, padding and
        // outline.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // Square image, matching the aspectRatio of 1.0f that the renderer uses when it computes
        // the image dimension.
        binding.image.aspectRatio = 1f
        // The whole card is the click target. Nothing is reported while cardData or clickListener
        // is null.
        setOnClickListener {
            cardData?.let { clickListener?.onTypeGridCategoryCardClicked(it) }
        }
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be passed. It receives the item held in
     * cardData at the time of the tap.
     */
    fun interface OnCardClickListener {
        fun onTypeGridCategoryCardClicked(card: ImageTextSnippetDataTypeGridCategoryCard)
    }

    companion object {
        /**
         * Used as defStyle when the caller gives none.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun setData(data: ImageTextSnippetDataTypeGridCategoryCard?) {
        // A null item is ignored, so the view keeps showing the previous item, and a tap still
        // reports that item.
        if (data == null) return
        cardData = data

        binding.image.loadZImage(ZImageData.create(imageData = data.imageData))

        // cardData was just set to data, so it is non-null in this and the following reads.
        binding.tvTitle.bindTextDataWithDefaults(
            data = ZTextData.create(
                36,
                cardData?.titleData,
                colorResId = R.color.sushi_black,
            )
        )

        binding.tvSubtitle.bindTextDataWithDefaults(
            data = ZTextData.create(
                14,
                cardData?.subtitleData,
                colorResId = R.color.sushi_grey_500,
            )
        )

        // A present tag shows the tag card and binds its text. A null tagData hides the card with
        // GONE so it takes no space. Both branches are needed because a reused view keeps the
        // visibility left by its last item.
        cardData?.tagData?.let { tag ->
            binding.cvTagContainer.visibility = View.VISIBLE
            binding.tvTag.bindTextDataWithDefaults(
                data = ZTextData.create(
                    25,
                    tag.tagText,
                    colorResId = R.color.sushi_white
                )
            )
        } ?: run { binding.cvTagContainer.visibility = View.GONE }
    }
}
