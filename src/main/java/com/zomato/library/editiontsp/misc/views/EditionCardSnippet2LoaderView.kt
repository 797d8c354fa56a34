/*
 * Builds a fixed-size card entirely in code that shows either a shimmer placeholder or a block of
 * image, icon, title and button taken from an EditionDashboardErrorModel. The init block creates
 * every view, derives the card size from the screen width, and stacks a grey content frame with
 * the shimmer drawn above it. setData stores the model and fills the content views, while
 * setLoading switches between shimmer and content. Until setLoading is first called, both layers
 * are visible and the shimmer covers the content.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class EditionCardSnippet2LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<EditionDashboardErrorModel> {
    /**
     * Button clicks are dropped while this is null.
     */
    var interaction: Interaction? = null

    companion object {
        private val DEFAULT_VALUE = 0
    }

    interface Interaction {
        fun onButtonClicked3(buttonData: ButtonData)
    }

    /**
     * Holds the last value passed to setData, including null; the button reads it at click time,
     * so a click always acts on the latest model.
     */
    var errorModel: EditionDashboardErrorModel? = null
    private val contentLayout: LinearLayout
    private val shimmerView: ShimmerView
    private val imageView: ImageView
    private val iconView: ZIconFontTextView
    private val titleView: ZTextView
    private val button: ZButton

    /**
     * These are pixel sizes fixed at construction; they also size the content frame, the shimmer
     * and its child.
     */
    val cardWidth: Double
    val cardHeight: Double

    init {
        shimmerView = ShimmerView(context)
        val shimmerChildView = ShimmerChildView(context)

        val loadingLayout = FrameLayout(context)

        contentLayout = LinearLayout(context)
        imageView = ImageView(context)
        iconView = ZIconFontTextView(context)
        titleView = ZTextView(context)
        button = ZButton(context)

        val zero = context.resources.getDimensionPixelSize(R.dimen.dimen_0)
        val margin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        val topMarginSize = context.resources.getDimensionPixelSize(R.dimen.size14)
        val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        val picoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        val imageHeight = context.resources.getDimensionPixelSize(R.dimen.size_70)
        // For example, a 1000 px screen with micro and base spacing summing to 20 px gives a width
        // of 580 and a height of 580 × 1.581 ≈ 916.98, which toInt truncates to 916.
        val widthRatio = 0.6
        cardWidth = ViewUtils.getScreenWidth() * widthRatio - (microSpacing + margin)
        cardHeight = 1.581f * cardWidth
        val stroke = ContextCompat.getColor(context, R.color.sushi_grey_200)
        val bg = ContextCompat.getColor(context, R.color.sushi_grey_100)
        val width = cardWidth.toInt()
        val height = cardHeight.toInt()
        setLayoutParams(LayoutParams(width, height))

        addView(loadingLayout)
        // The content frame keeps the full card width but is moved in from the left by the base
        // spacing.
        loadingLayout.setLayoutParams(
            LayoutParams(width, height).also {
                it.leftMargin = margin
            })

        // Fills the content frame with grey 100 and outlines it in grey 200, using the size14 and
        // pico dimensions.
        loadingLayout.setRectBackgroundWithDefaults(bg, topMarginSize, stroke, picoSpacing)

        contentLayout.orientation = LinearLayout.VERTICAL
        loadingLayout.addView(contentLayout)
        // The column wraps its height and is centred inside the card-sized frame, so short content
        // sits in the middle.
        contentLayout.setLayoutParams(
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT).also {
                it.gravity = Gravity.CENTER
            }
        )

        contentLayout.addView(imageView)
        // The image height is fixed at size_70, and adjustViewBounds lets its width follow the
        // image's aspect ratio.
        imageView.setLayoutParams(
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imageHeight).also {
                it.gravity = Gravity.CENTER_HORIZONTAL
            })
        imageView.setAdjustViewBounds(true)

        // The icon gets LinearLayout's default wrap-content params and sits between the image and
        // the title.
        contentLayout.addView(iconView)

        contentLayout.addView(titleView)
        titleView.setLayoutParams(
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).also {
                it.leftMargin = margin
                it.rightMargin = margin
                it.topMargin = margin
                it.gravity = Gravity.CENTER_HORIZONTAL
            })
        titleView.gravity = Gravity.CENTER_HORIZONTAL

        contentLayout.addView(button)
        button.setLayoutParams(LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .also {
                it.leftMargin = margin
                it.rightMargin = margin
                it.topMargin = margin
                it.gravity = Gravity.CENTER_HORIZONTAL
            })
        // The click does nothing when there is no model, no button data or no interaction.
        button.setOnClickListener {
            errorModel?.button?.let { interaction?.onButtonClicked3(it) }
        }
        // Nothing in this class sets the button back to visible, so whether it shows is left to
        // setButtonData in setData.
        button.visibility = View.GONE

        // The shimmer is added after the content frame so that it draws on top of it at the same
        // card size.
        addView(shimmerView)
        shimmerView.setLayoutParams(FrameLayout.LayoutParams(width, height))

        setSolidBackgroundWithRadius(zero.toFloat(), 0, shimmerView)

        shimmerView.addView(shimmerChildView)
        shimmerChildView.setLayoutParams(FrameLayout.LayoutParams(width, height))
        // The shimmer child gets square corners, matching the zero radius passed for the shimmer's
        // background above.
        shimmerChildView.cornerRadius = zero.toFloat()
    }

    /**
     * The model is stored before the null check, so passing null clears the click target while
     * leaving the views as last bound.
     */
    override fun setData(model: EditionDashboardErrorModel?) {
        this.errorModel = model
        model ?: return

        imageView.loadImageAndToggleVisibilityDefault(model.image, null)
        iconView.setIconDataWithFallback(
            iconData = model.icon)
        titleView.bindTextDataWithDefaults(
            ZTextData.create(22,
                model.title))
        button.setButtonData(model.button)
    }

    /**
     * Loading hides the content before starting the animation; otherwise the animation is stopped
     * before the shimmer is hidden.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            contentLayout.visibility = View.GONE
            shimmerView.visibility = View.VISIBLE
            shimmerView.startShimmerAnimation()
        } else {
            contentLayout.visibility = View.VISIBLE
            shimmerView.stopShimmerAnimation()
            shimmerView.visibility = View.GONE
        }
    }
}
