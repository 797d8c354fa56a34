/*
 * Shows a promotion strip row with text, an image, an animated background color and an animation
 * played on state change. init inflates the layout and builds the binding, and it fails at once if
 * any of the four required views is missing. bind takes each new InformationRuleSet and remembers
 * its ruleState, so successive states must reach the same instance for the change check to work.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.LottieCardBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.animateBackgroundColor
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage

class InformationStripSnippetType @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    val binding: LottieCardBinding
    /**
     * Null until the first bind, which is why the first bind never plays the animation.
     */
    var previousRuleState: Int? = null

    /**
     * Taps on the strip's CTA container. The screens clear it (null) when their view goes away.
     */
    var listener: View.OnClickListener? = null
        set(value) {
            field = value
            // Forwarding happens in the setter, so assigning null detaches the handler from the
            // container.
            binding.ctaContainer.setOnClickListener(value)
        }

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_promo_information_strip, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // missingId tracks the id being looked up, so the exception names the first view that is
        // absent.
        var missingId = R.id.confetti
        var bound: LottieCardBinding? = null
        val confetti: ZLottieAnimationView? = ViewFinder.findChildViewById(R.id.confetti, view)
        if (confetti != null) {
            missingId = com.appsflyer.R.id.icon
            val icon: ZRoundedImageView? = ViewFinder.findChildViewById(com.appsflyer.R.id.icon, view)
            if (icon != null) {
                missingId = com.appsflyer.R.id.title
                val title: ZTextView? = ViewFinder.findChildViewById(com.appsflyer.R.id.title, view)
                if (title != null) {
                    missingId = R.id.view_data
                    val viewData: LinearLayout? = ViewFinder.findChildViewById(R.id.view_data, view)
                    if (viewData != null) {
                        bound = LottieCardBinding(layout, layout, confetti, icon, title, viewData)
                    }
                }
            }
        }
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    fun bind(informationStripData: InformationRuleSet) {
        // Set visible on every bind; nothing in this class hides it.
        binding.ctaContainer.visibility = View.VISIBLE

        binding.text.bindTextDataWithDefaults(
            ZTextData.create(47, textData = informationStripData.title)
        )

        binding.image.loadZImage(ZImageData.create(informationStripData.image))

        // A missing color leaves the previous background in place, because no animation runs.
        informationStripData.layoutConfig?.bgColor?.let { bgColor ->
            animateBackgroundColor(binding.ctaContainer, ZColorData.create(colorData = bgColor))
        }
        // Replay the animation only when the rule state actually changes
        if (
            previousRuleState != null
            && previousRuleState != informationStripData.ruleState
            && informationStripData.animationData != null
        ) {
            (binding.icon as ZLottieAnimationView).playAnimation()
        }
        // Stored even when no animation played, so a state change while animationData is null is
        // absorbed. For example, with states 1, then 2 without animation data, then 2 with it, no
        // animation ever plays.
        previousRuleState = informationStripData.ruleState
    }

}
