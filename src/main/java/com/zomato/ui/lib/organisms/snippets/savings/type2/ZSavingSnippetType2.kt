/*
 * Renders one SavingSnippetDataType2 as a rounded card with three text lines, an optional
 * separator, two buttons and a bottom-right image that an animation can replace. The first init
 * block inflates the layout before the view fields are looked up, and the second wires button
 * clicks to Interaction. setData stores the item in snippetData, which the click handlers read
 * when a click happens, then binds each view from it.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class ZSavingSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<SavingSnippetDataType2> {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Each callback receives the click action of its button from the last bound data, or null when
     * there is none.
     */
    interface Interaction {
        fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)

        fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)
    }
    var snippetData: SavingSnippetDataType2? = null

    /**
     * Must stay above the findViewById fields, since Kotlin runs initializers in declaration order
     * and those lookups need the inflated layout.
     */
    init {
        inflate(context, R.layout.layout_savings_snippet_type_2, this)
    }

    private val rightButtonView: ZButton = findViewById(R.id.right_button)
    private val bottomButtonView: ZButton = findViewById(R.id.bottom_button)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    private val bottomImageView: ZRoundedImageView = findViewById(R.id.bottom_image)
    val bottomLottieView : ZLottieAnimationView = findViewById(R.id.bottom_lottie)
    private val middleSeparatorView: ZSeparator = findViewById(R.id.middle_separator)

    init {
        // The lambdas read snippetData at click time rather than capturing it, so clicks follow
        // whatever setData bound last.
        rightButtonView.setOnClickWithTracking({ snippetData?.rightButton }, {
            interaction?.onZSavingSnippetType2RightButtonClicked(snippetData?.rightButton?.clickAction)
        })
        bottomButtonView.setOnClickWithTracking({ snippetData?.bottomButton }, {
            interaction?.onZSavingSnippetType2BottomButtonClicked(snippetData?.bottomButton?.clickAction)
        })
    }

    override fun setData(data: SavingSnippetDataType2?) {
        snippetData = data
        // snippetData is replaced even for null input, so a later click reports a null action
        // while the views keep their previous content.
        data ?: return

        // An unresolvable or missing bgColor falls back to white, and the radius always comes from
        // the fixed dimen_16 resource.
        val backgroundColor = context.resolveColorData(snippetData?.bgColor) ?: ContextCompat
            .getColor(context, R.color.sushi_white)

        setSolidBackgroundWithRadius(
            radius = getDimenPixels(R.dimen.dimen_16, context),
            backgroundColor = backgroundColor,
            view = this
        )

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, snippetData?.titleData, textColorRes = R.color.sushi_grey_900))
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, snippetData?.subtitleData, textColorRes = R.color.sushi_grey_900))
        subtitle2View.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, snippetData?.subtitle2Data, textColorRes = R.color.sushi_grey_500))

        // Hiding the separator when absent keeps a recycled view from showing a previous item's
        // separator.
        if (snippetData?.middleSeparator != null) {
            middleSeparatorView.visibility = View.VISIBLE
            middleSeparatorView.setSeparatorConfig(snippetData?.middleSeparator)
        } else {
            middleSeparatorView.visibility = View.GONE
        }

        rightButtonView.setButtonData(snippetData?.rightButton)
        bottomButtonView.setButtonData(snippetData?.bottomButton)

        // The image is bound before the animation check, even when the branch below then hides it
        // for the lottie view.
        bottomImageView.loadImageAndToggleVisibilityDefault(snippetData?.bottomRightImage, null)

        // An animation url replaces the static image with the lottie view; otherwise the image is shown
        snippetData?.bottomRightImage?.takeIf { !it.animationData?.url.isNullOrEmpty() }?.let { data ->
            bottomImageView.visibility = View.GONE
            bottomLottieView.visibility = View.VISIBLE

            bottomLottieView.setAnimationFromUrl(data.animationData?.url)
            bottomLottieView.playAnimation()
            // A null repeatCount falls back to LottieDrawable.INFINITE, so the animation loops
            // until the view is rebound.
            bottomLottieView.setRepeatCount(data.animationData?.repeatCount ?: LottieDrawable.INFINITE)
            // On a load failure the lottie view is hidden and the static image is loaded from
            // whatever snippetData holds at that moment.
            bottomLottieView.setFailureListener {
                bottomLottieView.visibility = View.GONE
                bottomImageView.loadImageAndToggleVisibilityDefault(snippetData?.bottomRightImage, null)
            }
        } ?: kotlin.run {
            bottomImageView.loadImageAndToggleVisibilityDefault(snippetData?.bottomRightImage, null)
            bottomLottieView.visibility = View.GONE
        }

    }
}
