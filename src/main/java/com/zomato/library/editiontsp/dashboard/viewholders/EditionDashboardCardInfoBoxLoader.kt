/*
 * Builds in code a placeholder card that either shows two shimmer strips or an error panel with an
 * image, icon, title and button. Every size is computed once at construction from the screen
 * width, using the same height formula as EditionDashboardCardInfoBox. setLoading switches which
 * group is visible and starts or stops the shimmer. setData only binds the error panel's content,
 * and a tap on the error button forwards the stored model's button through the interaction
 * callback.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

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
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class EditionDashboardCardInfoBoxLoader
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataSetter<EditionDashboardErrorModel> {

    // The last model passed to setData; the error button reads it at tap time.
    var errorModel: EditionDashboardErrorModel? = null
    var interaction: Interaction? = null
    private val topShimmer: ShimmerView
    private val bottomShimmer: ShimmerView
    private val topContainer: FrameLayout
    private val bottomContainer: FrameLayout
    private val errorContainer: LinearLayout
    private val errorImage: ImageView
    private val errorIcon: ZIconFontTextView
    private val errorTitle: ZTextView
    private val errorButton: ZButton
    // For a 1000 px screen and spacings summing to 20 px this is 1000 * 0.4 - 20 = 380.
    internal val topSectionWidth: Double
    internal val cardHeight: Double

    internal val spacingBase =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    internal val spacingMicro =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    private fun onButtonClicked() {
        errorModel?.button?.let {
            interaction?.onButtonClicked(it)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Every child is created first because the val fields must be assigned exactly once inside
    // init.
    init {
        topShimmer = ShimmerView(context)
        bottomShimmer = ShimmerView(context)
        val topShimmerChild = ShimmerChildView(context)
        val bottomShimmerChild = ShimmerChildView(context)
        topContainer = FrameLayout(context)
        bottomContainer = FrameLayout(context)
        errorContainer = LinearLayout(context)
        errorImage = ImageView(context)
        errorIcon = ZIconFontTextView(context)
        errorTitle = ZTextView(context)
        errorButton = ZButton(context)

        val shimmerChildHeight =
            context.resources.getDimensionPixelSize(R.dimen.size20)
        val shimmerColor =
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            );
        val strokeColor =
            ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            );
        val backgroundColor =
            ContextCompat.getColor(
                context,
                R.color.color_white
            );
        val strokeWidth =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        val imageSize =
            context.resources.getDimensionPixelSize(R.dimen.size_70)
        val errorTopPadding =
            context.resources.getDimensionPixelSize(R.dimen.size_140)
        val errorCornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

        // The screen width is read only here, so later size changes do not resize the containers.
        val screenWidth = ViewUtils.getScreenWidth()
        topSectionWidth = ViewUtils.getScreenWidth() * 0.4 - (spacingMicro + spacingBase)
        cardHeight = (screenWidth * 0.6 - (spacingMicro + spacingBase)) * 1.581f

        orientation = VERTICAL

        // The argument order matches the call on errorContainer below, so shimmerColor is used
        // here as the stroke colour, with spacingBase as the corner radius.
        setRectBackgroundWithDefaults(
            this,
            -1,
            spacingBase,
            shimmerColor,
            strokeWidth
        )

        //top Shimmer
        addView(topContainer)
        // Each shimmer container takes half the card height; a 916.98 px card gives 458 px each
        // after truncation.
        topContainer.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, (cardHeight/2).toInt())

        //bottom Shimmer
        addView(bottomContainer)
        bottomContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, (cardHeight/2).toInt())

        topContainer.addView(topShimmer)
        // Each strip is one size20 tall and centered in its half; only the top strip has a top
        // margin.
        topShimmer.layoutParams =
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                shimmerChildHeight
            ).apply {
                gravity = Gravity.CENTER
                leftMargin = spacingBase
                rightMargin = spacingBase
                topMargin = spacingBase
            }
        topShimmer.addView(topShimmerChild)

        bottomContainer.addView(bottomShimmer)
        bottomShimmer.layoutParams =
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                shimmerChildHeight
            ).apply {
                gravity = Gravity.CENTER
                leftMargin = spacingBase
                rightMargin = spacingBase
            }
        bottomShimmer.addView(bottomShimmerChild)

        // Error
        addView(errorContainer)
        errorContainer.orientation = VERTICAL
        // The error panel takes the full card height. Nothing in init hides either group, so
        // setLoading decides which one shows.
        errorContainer.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, cardHeight.toInt())
                .apply {
                    gravity = Gravity.CENTER
                }
        // The size_140 top padding pushes the image, icon, title and button down from the panel's
        // top edge.
        errorContainer.setPadding(0, errorTopPadding, 0, 0)
        setRectBackgroundWithDefaults(
            errorContainer,
            backgroundColor,
            errorCornerRadius,
            strokeColor,
            strokeWidth
        )

        errorContainer.addView(errorImage)
        errorImage.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, imageSize)
        // With a fixed height and WRAP_CONTENT width, adjustViewBounds lets the width follow the
        // image's aspect ratio.
        errorImage.adjustViewBounds = true

        errorContainer.addView(errorIcon)
        errorIcon.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        errorIcon.gravity = Gravity.CENTER

        errorContainer.addView(errorTitle)
        errorTitle.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingBase
                rightMargin = spacingBase
                topMargin = spacingBase
            }
        errorTitle.gravity = Gravity.CENTER

        errorContainer.addView(errorButton)
        errorButton.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingBase
                rightMargin = spacingBase
                topMargin = spacingBase
            }
        errorButton.setOnClickListener { onButtonClicked() }
        // The button starts GONE; setData hands the model's button to ZButton.setButtonData.
        errorButton.visibility = View.GONE

        // The animations start from a posted task rather than directly in init, so they begin on
        // the next pass of the view's message queue.
        post {
            topShimmer.startShimmerAnimation()
            bottomShimmer.startShimmerAnimation()
        }
    }

    // true shows both shimmer containers, hides the error panel and starts both animations. false
    // stops both animations first, then hides the shimmer containers and shows the error panel.
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            topContainer.visibility = View.VISIBLE
            bottomContainer.visibility = View.VISIBLE
            errorContainer.visibility = View.GONE
            topShimmer.startShimmerAnimation()
            bottomShimmer.startShimmerAnimation()
        } else {
            topShimmer.stopShimmerAnimation()
            bottomShimmer.stopShimmerAnimation()
            topContainer.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            errorContainer.visibility = View.VISIBLE
        }
    }

    // This binds content only and never changes visibility, so the error panel shows only after
    // setLoading(false). A null model is stored and the method returns, leaving the old content on
    // screen.
    override fun setData(data: EditionDashboardErrorModel?) {

        errorModel = data;
        if (data == null) {
            return
        }

        // Error data
        errorImage.loadImageAndToggleVisibilityDefault(data.image, null)

        errorIcon.setIconDataWithFallback(data.icon)
        errorTitle.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                data.title
            )
        )
        ZButton.setButtonData(errorButton, data.button)
    }

    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData?)
    }
}
