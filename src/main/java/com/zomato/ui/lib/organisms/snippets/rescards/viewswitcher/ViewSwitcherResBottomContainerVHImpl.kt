/*
 * Renders a bottom container into a pair of views held by a ViewSwitcher, with switching run by a
 * ViewSwitcherAnimHandler. bind fills the title, icon and image of one view from a
 * ResBottomContainer, or hides the view when the data is missing. onSwitcherReady tints the
 * switcher background, animating from the colour it set last time. bindData filters the
 * image-subtitle items into a ViewSwitcherAnimContainer and gives it to the handler. The setters
 * for position, progress and impression tracking do nothing in this class.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.ViewAnimationUpdater
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AnimationComponent
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SwitchAnimData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.molecules.ViewSwitcherAnimHandler
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder

class ViewSwitcherResBottomContainerVHImpl(
    private val vSwitcher: ViewSwitcher?,
    private val views: Pair<View, View>,
    private val switchAnimData: SwitchAnimData
) : ResBottomContainerRenderer<ResBottomContainer, BottomImageSubtitleHolder> {

    /**
     * Built lazily so that `this` is passed to the handler only after construction has finished.
     * Any of viewRenderer, animationController, getSwitchAnimHandler or animateContainer creates
     * it on first use.
     */
    private val switchAnimHandler by lazy {
        ViewSwitcherAnimHandler(switchAnimData, vSwitcher, views, this)
    }

    /**
     * Kept across onSwitcherReady calls so the next call knows which colour to animate from.
     */
    @ColorInt
    private var lastBackgroundColor: Int? = null

    /**
     * Looks up the switcher and its two child views by id. Incoming views slide in from the bottom
     * and outgoing ones slide out at the top, each over 500 ms with an overshoot interpolator, and
     * 3300 is passed as the last argument.
     */
    constructor(
        view: View
    ) : this(
        view.findViewById(R.id.view_switcher),
        Pair(view.findViewById(R.id.first_view), view.findViewById(R.id.second_view)),
        SwitchAnimData(
            AnimationComponent(
                R.anim.slide_in_bottom,
                500,
                OvershootInterpolator()
            ),
            AnimationComponent(
                R.anim.slide_out_top,
                500,
                OvershootInterpolator()
            ),
            3300
        )
    )

    override fun bind(view: View?, data: ResBottomContainer?, viewSwitcher: View) {
        // takeIf makes a null view count the same as null data: in both cases the view (when
        // present) and the switcher are hidden, and binding stops.
        val notNullData = data.takeIf { view != null } ?: run {
            view?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
            return
        }

        view?.findViewById<ZTextView>(R.id.bottom_container_title)?.bindTextDataWithDefaults(
            ZTextData.create(12, notNullData.titleData?.apply {
                color = color ?: ColorData("teal", "500")
            })
        )

        val textIconView = view?.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)
        textIconView?.setIconDataWithFallback(
            iconData = notNullData.iconData
        )

        val imageView = view?.findViewById<ZRoundedImageView?>(R.id.bottom_container_image)
        imageView?.apply {
            // Width is the image-height dimension times the aspect ratio (1 when absent),
            // truncated to Int. For example, a 40 px height with ratio 1.5 gives a 60×40 px view.
            layoutParams = LinearLayout.LayoutParams(
                (getDimenPixels(R.dimen.v2_res_card_left_image_height, this.context) *
                        (notNullData.imageData?.aspectRatio
                            ?: 1f)).toInt(),
                getDimenPixels(R.dimen.v2_res_card_left_image_height, this.context)
            )
        }

        // The image is shown only when it has a non-empty url. Only then does it get a bottom
        // margin of the macro spacing.
        if (!notNullData.imageData?.url.isNullOrEmpty()) {
            imageView?.visibility = View.VISIBLE
            imageView?.loadImageWithDefaults(
                notNullData.imageData,
                1f
            )

            imageView?.setMarginsFromData(
                data = LayoutConfigData(
                    marginBottom = R.dimen.sushi_spacing_macro
                )
            )
        } else {
            // Margins are reset before hiding, so a view reused from an earlier image bind does
            // not keep the bottom margin.
            imageView?.setMarginsFromData(LayoutConfigData())
            imageView?.visibility = View.GONE
        }
    }

    override fun onSwitcherReady(
        viewSwitcher: ViewSwitcher,
        data: ResBottomContainer?
    ) {
        // A missing bgColor falls back to teal 100. When the colour cannot be resolved the whole
        // block is skipped and lastBackgroundColor stays unchanged.
        viewSwitcher.context.resolveColorData(
            colorData = data?.bgColor ?: ColorData("teal", "100")
        )?.let {
            // Animate from the previous background colour when it changes
            if ((lastBackgroundColor == null || lastBackgroundColor != it) && lastBackgroundColor != null) {
                val colorAnimationAnimator = ValueAnimator.ofObject(
                    ArgbEvaluator(), lastBackgroundColor, it
                )
                // The colour fade lasts 500 ms, the same length as the slide animations built by
                // the view constructor.
                colorAnimationAnimator.duration = 500
                colorAnimationAnimator.addUpdateListener(
                    ViewAnimationUpdater(
                        viewSwitcher,
                        1
                    )
                )
                colorAnimationAnimator.start()
            } else {
                viewSwitcher.setBackgroundColor(it)
            }
            // Recorded after either branch, so the next call compares against the colour just
            // applied.
            lastBackgroundColor = it
        }

    }

    /**
     * Unlike the circular renderer, null data here leaves the views untouched, and animation is
     * never disabled.
     */
    override fun bindData(data: BottomImageSubtitleHolder?) {
        if (data == null) return
        // Keep only items that have an image or a title
        val contentItems =
            data.bottomImageSubtitle?.toMutableList()?.filter { it.imageData != null || it.titleData != null }?.toList()
        // A model that is not a BaseAnimDataHolder still animates, but a fresh default pauser set
        // is built on every bind.
        val animDataHolder = data as? BaseAnimDataHolder

        val switchAnimContainer = ViewSwitcherAnimContainer(
            data = contentItems ?: emptyList(),
            isAnimationRunning = false,
            animationPauserSet = animDataHolder?.baseAnimData?.animationPauserSet
                ?: mutableSetOf("animation_pauser_completely_visible")
        )
        // Writing the container back lets a later bind of the same model reuse its pauser set.
        animDataHolder?.baseAnimData = switchAnimContainer
        animateContainer(switchAnimContainer)
    }


    override val viewRenderer: ActionListener
        get() = switchAnimHandler

    override val animationController: AnimationEventListener
        get() = switchAnimHandler

    /**
     * Exposes the same lazily built handler as viewRenderer and animationController, typed as an
     * AnimHandler.
     */
    fun getSwitchAnimHandler(): AnimHandler<ResBottomContainer> = switchAnimHandler

    override fun animateContainer(switchAnimContainer: ViewSwitcherAnimContainer<ResBottomContainer>) {
        switchAnimHandler.bindContainer(switchAnimContainer)
    }

    override fun setAnimationProgress(progress: Float) {

    }

    override fun setPositionListener(positionListener: PositionListenerImpl?) {}

    override fun setCurrentPosition(currentPosition: Int) {}

    override fun trackImpression(tracking: AtomicTrackingInteraction?) {}
}
