/*
 * Shows a padded card with a square image, a title, a subtitle, up to two tags, a right-hand title
 * and subtitle, and an optional right button that has a loader. setData stores its argument in
 * currentData, and it also binds every child view, the background, the elevation and the press
 * animation. The two click listeners set in init read currentData only when a click happens, so
 * they always act on the most recently bound data. Card clicks and right-button clicks go to the
 * optional interaction and may then be sent to the tracking provider. setData sends an impression
 * only when the bound object's isTracked flag is false, and it then marks that object as tracked.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextSnippetType60View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V2ImageTextSnippetType60Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V2ImageTextSnippetType60Data> {

    /**
     * Both click listeners read this field when a click arrives. setData writes isTracked on this
     * object, so the caller's instance is changed directly.
     */
    var currentData: V2ImageTextSnippetType60Data? = null

    /**
     * The stroke width and corner radius are read once here and passed to
     * setRectBackgroundWithDefaults each time data is bound.
     */
    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * These values are read with a safe call and are nullable, so each setPadding call below falls
     * back to 0.
     */
    val tagSidePadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    val tagVerticalPadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    private val imageView: ZRoundedImageView
    private val secondaryTagView: ZTag
    private val rightTitleView: ZTextView
    private val rightSubtitleView: ZTextView
    private val tagView: ZTag
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightButtonContainer: FrameLayout
    private val rightButton: ZButton
    private val rightButtonLoader: ZProgressView

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_60, this)
        imageView = findViewById(R.id.image)
        secondaryTagView = findViewById(R.id.secondary_tag_view)
        rightTitleView = findViewById(R.id.subtitle1)
        rightSubtitleView = findViewById(R.id.subtitle2)
        tagView = findViewById(R.id.tag_view)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightButtonContainer = findViewById(R.id.right_button_container)
        rightButton = findViewById(R.id.right_button)
        rightButtonLoader = findViewById(R.id.right_button_loader)

        setPaddingFromDimens(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )

        // The interaction is notified even when clickAction is null. A click is tracked only when
        // clickAction is present and data.disableClickTracking() returns false.
        setOnClickListener {
            currentData?.let { data ->
                val clickAction = data.clickAction
                interaction?.onV2ImageTextSnippetType60Clicked(data)
                if (clickAction != null && !data.disableClickTracking()) {
                    val uiKitProvider = com.zomato.crystal.data.ResourceHelper.logger
                    val trackingProvider = uiKitProvider?.getTrackingProvider()
                    trackingProvider?.trackClick(data)
                }
            }
        }

        // Applies a press-scale animation to the right button only. The whole card gets its own
        // animator in setData.
        rightButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        rightButton.setOnClickListener(object : DebouncedClickListener() {
            public override fun onDebouncedClick(v: View) {
                // The interaction is called only when data is bound. It receives the button data
                // and a LoadingCallback built from the button, its loader and the current data,
                // passed as an ApiCallActionListener.
                currentData?.let { data ->
                    interaction?.onV2ImageTextSnippetType60RightButtonClicked(
                        currentData?.rightButton,
                        LoadingCallback(
                            rightButton,
                            rightButtonLoader,
                            data
                        )
                    )
                }
                // This runs even when no data is bound. Because the check is == false, a null
                // rightButton or a null result means the click is not tracked.
                val shouldTrackClick = currentData?.rightButton?.disableClickTracking() == false
                if (shouldTrackClick) {
                    val uiKitProvider = com.zomato.crystal.data.ResourceHelper.logger
                    val trackingProvider = uiKitProvider?.getTrackingProvider()
                    trackingProvider?.trackClick(currentData?.rightButton)
                }
            }
        })
    }

    /**
     * Reads currentData.isLoading, so it must run after currentData has been assigned, which
     * setData does. The loader and the button are never both visible. If isLoading is null, the
     * button is shown.
     */
    private fun setRightButton(rightBtnData: ButtonData?) {
        rightBtnData?.let {
            rightButtonContainer.visibility = View.VISIBLE
            ZButton.setButtonData(rightButton, it)
            rightButtonLoader.visibility = if (currentData?.isLoading == true) View.VISIBLE else View.GONE
            rightButton.visibility = if (currentData?.isLoading == true) View.GONE else View.VISIBLE
        } ?: run {
            rightButtonContainer.visibility = View.GONE
        }
    }

    override fun setData(data: V2ImageTextSnippetType60Data?) {
        currentData = data

        // Loads the image as a square and then resizes it to size_48 on both sides, so the resize
        // step sets the final size.
        imageView.loadImageAndToggleVisibilityDefault(
            imageData = data?.imageData,
            aspectRatio = 1f
        )

        ViewStyleUtils.resizeImageView(
            this.imageView,
            currentData?.imageData,
            R.dimen.size_48,
            R.dimen.size_48
        )

        titleView.let { view -> view.setMarkdownTextDataWithDefaults(ZTextData.create(
            sizeType = 34,
            data = currentData?.titleData,
            colorId = R.color.sushi_black
        )) }

        subtitleView.let { view -> view.setMarkdownTextDataWithDefaults(ZTextData.create(
            sizeType = 23,
            data = currentData?.subtitleData,
            colorId = R.color.sushi_grey_600
        )) }

        // The first tag is shown whenever tagData is non-null. The secondary tag below also needs
        // a non-null tagText, so a tagData2 with no text keeps that tag hidden. Padding is applied
        // after the tag data is set.
        currentData?.tagData?.let { safeTagData ->
            tagView.visibility = View.VISIBLE
            tagView.setTagSize(2)
            tagView.setZTagDataWithVisibility(
                ZTagData.build(
                    data = currentData?.tagData,
                    bgColorRes = R.color.sushi_red_600
                )
            )
            tagView.setPadding(
                /* left = */ tagSidePadding ?: 0,
                /* top = */ tagVerticalPadding ?: 0,
                /* right = */ tagSidePadding ?: 0,
                /* bottom = */ tagVerticalPadding ?: 0
            )
        } ?: run {
            tagView.visibility = View.GONE
        }

        // Uses the same size, red background and padding as the first tag.
        currentData?.tagData2?.tagText?.let { _ ->
            secondaryTagView.visibility = View.VISIBLE
            secondaryTagView.setTagSize(2)
            secondaryTagView.setZTagDataWithVisibility(
                ZTagData.build(
                    data = currentData?.tagData2,
                    bgColorRes = R.color.sushi_red_600
                )
            )
            secondaryTagView.setPadding(
                /* left = */ tagSidePadding ?: 0,
                /* top = */ tagVerticalPadding ?: 0,
                /* right = */ tagSidePadding ?: 0,
                /* bottom = */ tagVerticalPadding ?: 0
            )
        } ?: run {
            secondaryTagView.visibility = View.GONE
        }

        rightTitleView.let { view -> view.setMarkdownTextDataWithDefaults(ZTextData.create(
            sizeType = 22,
            data = currentData?.rightContainer?.titleData,
            colorId = R.color.sushi_grey_700
        )) }

        rightSubtitleView.let { view -> view.setMarkdownTextDataWithDefaults(ZTextData.create(
            sizeType = 22,
            data = currentData?.rightContainer?.subtitleData,
            colorId = R.color.sushi_black
        )) }

        setRightButton(data?.rightButton)

        // If a color cannot be resolved, the background falls back to white and the border falls
        // back to grey_100.
        val backgroundColor = context?.resolveColorData(currentData?.bgColor) ?: ContextCompat.getColor(getContext(), R.color.sushi_white)
        val borderColor = context?.resolveColorData(currentData?.borderColor) ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_100)

        // For example, shouldHideShadow == true gives an elevation of 0. A false or null value
        // gives dimen_point_five.
        elevation = if (currentData?.shouldHideShadow == true) 0f else resources.getDimension(R.dimen.dimen_point_five)

        setRectBackgroundWithDefaults(
            backgroundColor,
            cornerRadius,
            borderColor,
            strokeWidth)

        // The card scales on press only when clickAction carries actionData. The card click
        // listener stays attached in both cases.
        if (currentData?.clickAction?.actionData != null) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        } else {
            stateListAnimator = null
        }

        // This depends on the tag visibilities set above, so it must come after both tag blocks.
        // If either tag is visible, the title gets snippets_between_spacing as its top margin.
        // Otherwise it gets sushi_spacing_femto.
        titleView.setMarginsFromDimensWithDefaults(
            top = if (tagView.visibility == View.VISIBLE || secondaryTagView.visibility == View.VISIBLE) {
                R.dimen.snippets_between_spacing
            } else {
                R.dimen.sushi_spacing_femto
            }
        )
        // An impression is sent only when isTracked is exactly false.
        if (currentData?.isTracked == false) {
            val uiKitProvider = com.zomato.crystal.data.ResourceHelper.logger
            val trackingProvider = uiKitProvider?.getTrackingProvider()
            trackingProvider?.trackImpression(currentData)
        }
        // The flag is set to true even when it was null before, so such an object never sends an
        // impression. Binding the same object again will not send another one.
        currentData?.isTracked = true
    }

    /**
     * The host implements this to handle card clicks and right-button clicks. The second method
     * receives the listener that the view builds around its button and loader.
     */
    interface V2ImageTextSnippetType60Interaction {
        fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

        fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, loadingCallback: ApiCallActionListener?)
    }
}
