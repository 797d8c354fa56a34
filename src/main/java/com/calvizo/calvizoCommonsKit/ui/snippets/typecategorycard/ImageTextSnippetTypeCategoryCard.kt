/*
 * Renders one selectable category tile bound from ImageTextSnippetDataTypeCategoryCard: an image
 * over a circular backdrop, a name, and a small top indicator bar. The constructor inflates the
 * layout and fails fast if any required child view is missing. It also builds two reusable
 * animation sets, one lifting and enlarging the image and one reversing that. setData then styles
 * the tile from isSelected and indicatorVisibility, plays the animation named by animationType,
 * and clears animationType to NONE so the same data rebound later stays still. Clicks pass the
 * last bound data to the optional listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ImageTextBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.setCircleBackground
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * clickListener is captured once by the click handler; with the default null, taps do nothing.
 */
class ImageTextSnippetTypeCategoryCard @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    clickListener: CategoryCardClickListener? = null
) :
    LinearLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataTypeCategoryCard> {

    private val binding: ImageTextBinding
    /**
     * Last non-null data passed to setData; read by the click handler and
     * setCurrentDataVisibility.
     */
    var currentData: ImageTextSnippetDataTypeCategoryCard? = null

    /**
     * Created once and reused on every bind, so repeated selections restart the same sets.
     */
    private val selectedAnimation: AnimationSet
    private val deselectedAnimation: AnimationSet
    /**
     * Pending delayed SCALE_IN start; cancelled at the top of each setData.
     */
    private var scaleInJob: Job? = null

    init {
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.qd_layout_image_text_snippet_type_category_card, this, false
        )
        // Inflated with attachToRoot false and then added, so the layout's root becomes this
        // LinearLayout's only child.
        addView(view)

        // Every view of the layout is required

        val imageView = ViewFinder.findChildViewById<ZRoundedImageView>(R.id.image, view)
            ?: missingView(view, R.id.image)
        // ll_image is looked up only so that its absence throws; the result is not kept.
        ViewFinder.findChildViewById<LinearLayout>(R.id.ll_image, view)
            ?: missingView(view, R.id.ll_image)
        val dividerTop = ViewFinder.findChildViewById<View>(R.id.selected_indicator, view)
            ?: missingView(view, R.id.selected_indicator)
        val titleText = ViewFinder.findChildViewById<ZTextView>(R.id.tv_name, view)
            ?: missingView(view, R.id.tv_name)
        val viewImage = ViewFinder.findChildViewById<View>(R.id.view_image, view)
            ?: missingView(view, R.id.view_image)
        // The cast requires the layout root to be a ConstraintLayout, otherwise init throws
        // ClassCastException.
        binding = ImageTextBinding(
            view as ConstraintLayout,
            imageView,
            dividerTop,
            titleText,
            viewImage
        )

        // Animations
        // Scale animation (grow)
        val scaleUp = ScaleAnimation(
            1.0f, 1.1f,
            1.0f, 1.1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 1f
        )

        // Both scales pivot at the horizontal centre and bottom edge, so the image grows upward;
        // scaleDown mirrors scaleUp back to base size.
        val scaleDown = ScaleAnimation(
            1.1f, 1.0f,
            1.1f, 1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 1f
        )

        // Paired with the scale, this lifts the image 10 px; moveDown starts from that lifted
        // position and ends at rest.
        val moveUp = TranslateAnimation(
            0f, 0f,      // no horizontal movement
            0f, -10f     // move up by 10 px
        )

        val moveDown = TranslateAnimation(
            0f, 0f,      // no horizontal movement
            -10f, 0f     // move down by 10 px
        )


        // true makes both child animations share the set's interpolator.
        selectedAnimation = AnimationSet(true)
        deselectedAnimation = AnimationSet(true)

        // The view itself stays at 0.8 scale and the animations multiply it, so a finished
        // SCALE_IN shows the image at 0.8 × 1.1 = 0.88.
        imageView.aspectRatio = 0.6f
        imageView.setScaleX(0.8f)
        imageView.setScaleY(0.8f)
        selectedAnimation.addAnimation(scaleUp)
        selectedAnimation.addAnimation(moveUp)
        selectedAnimation.setDuration(300)
        // fillAfter keeps the end transform once the animation finishes, so a selected image stays
        // enlarged and lifted until another animation or a reset.
        selectedAnimation.setFillAfter(true)

        deselectedAnimation.addAnimation(scaleDown)
        deselectedAnimation.addAnimation(moveDown)
        deselectedAnimation.setDuration(300)
        deselectedAnimation.setFillAfter(true)

        // Requires setData to have run before any click, since currentData is asserted non-null
        // here.
        setOnClickListener {
            clickListener?.onItemClick(currentData!!)
        }
        val dimen4 = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
        // Colors the indicator bar from the theme; the radius array sets dimen4 on its first and
        // last pairs and zero on the middle two.
        setRoundedBackground(
            ThemeUtils.resolveThemeColor(
                R.attr.themeColor500,
                getContext()
            ), dividerTop,
            floatArrayOf(
                dimen4, dimen4,
                0f, 0f, 0f, 0f,
                dimen4, dimen4
            )
        )

    }

    /**
     * Returning Nothing lets this sit on the right of ?:, so each lookup yields a non-null view
     * type.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Only edits the bound data; the indicator changes on screen at the next setData call.
     */
    fun setCurrentDataVisibility(visible: Boolean) {
        currentData?.indicatorVisibility = visible
    }

    override fun setData(data: ImageTextSnippetDataTypeCategoryCard?) {
        // Null input is ignored, keeping the previous data and view state.
        data ?: return
        currentData = data
        binding.imageView.loadZImage(
            ZImageData.create(
                currentData?.imageData
            )
        )
        // A null isSelected counts as unselected and takes the grey branch.
        if (currentData?.isSelected == true) {
            binding.titleText.bindTextDataWithDefaults(
                ZTextData.create(
                    41,
                    currentData?.nameData,
                    colorRes = R.color.sushi_black
                )
            )
            binding.viewImage.setCircleBackground(
                ThemeUtils.resolveThemeColor(
                    R.attr.themeColor200,
                    getContext()
                )
            )
            binding.imageView.setSelected(true)
        } else {
            binding.titleText.bindTextDataWithDefaults(
                ZTextData.create(
                    11,
                    currentData?.nameData,
                    colorRes = R.color.sushi_grey_700
                )
            )
            binding.viewImage.setCircleBackground(ContextCompat.getColor(ctx, R.color.sushi_grey_100))
            binding.imageView.setSelected(false)
        }

        if (currentData?.indicatorVisibility == true) {
            binding.dividerTop.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so surrounding views do not move
            // when it toggles.
            binding.dividerTop.visibility = View.INVISIBLE
        }

        // Cancelling first stops a SCALE_IN queued by an earlier bind from starting after this
        // one.
        scaleInJob?.cancel()
        when (currentData?.animationType) {
            AnimationType.SCALE_IN -> {
                // Starts on the main thread after 10 ms; if setData runs again within that window,
                // the job is cancelled and the animation never starts.
                scaleInJob = (CoroutineScope(Dispatchers.Main).launch {
                    delay(10)
                    binding.imageView.startAnimation(selectedAnimation)
                })
            }

            // Runs immediately, shrinking and lowering the image from the enlarged state kept by
            // fillAfter.
            AnimationType.SCALE_OUT -> {
                binding.imageView.startAnimation(deselectedAnimation)
            }

            else -> {
                // NONE or null: resets any animation still attached to the image.
                binding.imageView.animation?.reset()
            }
        }
        // Consumes the one-shot request, so rebinding this same data object does not replay the
        // animation.
        currentData?.animationType = AnimationType.NONE
    }

    /**
     * Receives the data bound at click time; declared nullable, though the card passes currentData
     * only after asserting it non-null.
     */
    interface CategoryCardClickListener {
        fun onItemClick(data: ImageTextSnippetDataTypeCategoryCard?)
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
