/*
 * Renders a vertical snippet of title, subtitle and image, stacked in that order, on a rounded,
 * coloured background. The init block builds the three children once, with equal top and side
 * margins. setData then styles the background from the model's corner radii and colour, binds both
 * texts with their alignments and loads the image. Missing model fields fall back to a white
 * background, START gravity and the default corner radius.
 */
package com.zomato.edition.onboarding.views.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalSnippetType3Model
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class EditionImageTextVerticalSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<EditionImageTextVerticalSnippetType3Model> {

    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Clears any existing children before the three views are added, so the child order stays
        // title, subtitle, image.
        removeAllViewsInLayout()
        addView(titleView)
        // addView gives the child default LinearLayout params, which in this vertical layout are
        // full width and wrap-content height. The cast therefore succeeds, and only the margins
        // need changing.
        val titleParams = titleView.layoutParams as? LayoutParams
        // No child gets a bottom margin, so each view is spaced only from the view above it and
        // from the sides.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        titleParams?.apply {
            topMargin = spacing
            leftMargin = spacing
            rightMargin = spacing
        }
        titleView.layoutParams = titleParams
        addView(subtitleView)
        val subtitleParams = subtitleView.layoutParams as? LayoutParams
        subtitleParams?.apply {
            topMargin = spacing
            leftMargin = spacing
            rightMargin = spacing
        }
        subtitleView.layoutParams = subtitleParams

        addView(imageView)
        val imageParams = imageView.layoutParams as? LayoutParams
        val imageSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        imageParams?.apply {
            topMargin = imageSpacing
            leftMargin = imageSpacing
            rightMargin = imageSpacing
        }
        // Keeps the image's aspect ratio when it is scaled to fit the available width.
        imageView.adjustViewBounds = true
        imageView.layoutParams = imageParams
    }

    override fun setData(data: EditionImageTextVerticalSnippetType3Model?) {
        // Radii come from the model's corner settings, with the corner_radius dimension as the
        // default value.
        val radii = EditionTSPHelper.getCornerRadii(data?.cornerRadiusModel, context.resources.getDimension(R.dimen.corner_radius))
        setRoundedBackground(
            context.resolveColorData(data?.bgColor) ?: ContextCompat.getColor(context, R.color.color_white), this, radii
        )

        val align = data?.titleData?.alignment
        // A missing title alignment falls back to Gravity.START. The subtitle below follows the
        // same rule in a single expression.
        val alignment = when {
            align != null -> {
                getGravityFromString(align)
            }
            else -> Gravity.START
        }
        titleView.gravity = alignment

        titleView.bindTextDataWithDefaults(
            ZTextData.create(13, data?.titleData)
        )

        subtitleView.gravity = data?.subtitleData?.alignment?.let { getGravityFromString(it) } ?: Gravity.START
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(13, data?.subtitleData)
        )
        imageView.loadImageAndToggleVisibilityDefault(data?.image, null)
    }
}
