/*
 * Drives a bottom container of circularly switching views by handing all work to one
 * CircularViewSwitcherViewImpl. The view, data, position, impression and progress calls are passed
 * on to that impl. The impl's animation handler serves as both the view renderer and the animation
 * controller. bindData turns the model's image-subtitle items into a ViewSwitcherAnimContainer and
 * writes it back onto the model. It then binds that container to the handler, so animation state
 * such as the pauser set carries over between binds of the same model.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.DurationData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardRatingSource

class CircularResBottomContainerVH(
    private val switcherLayout: LinearLayout?,
    private val separatorView: View?,
    animDuration: DurationData): ResBottomContainerRenderer<ResBottomContainer, BottomImageSubtitleHolder> {

    /**
     * Built once per instance with no action listener, so this renderer never sends switcher
     * actions to a listener.
     */
    private val switcherImpl = CircularViewSwitcherViewImpl(
        switcherLayout = switcherLayout,
        switcherView = separatorView,
        animDuration = animDuration,
        actionListener = null
    )

    /**
     * Looks up the switcher layout and separator by id and uses a fixed 3300 duration for the
     * switching.
     */
    constructor(
        view: View
    ) : this(
        switcherLayout = view.findViewById(R.id.circular_views_switcher),
        separatorView = view.findViewById(R.id.separator1),
        animDuration = DurationData(3300)
    )

    override fun bind(view: View?, data: ResBottomContainer?, viewSwitcher: View) {
        switcherImpl.bind(view, data, viewSwitcher)
    }

    override fun setPositionListener(positionListener: PositionListenerImpl?) {
        switcherImpl.setPositionListener(positionListener)
    }

    /**
     * Progress is stored as the impl's text scale, so the value passed in directly sets how large
     * the text is drawn.
     */
    override fun setAnimationProgress(progress: Float) {
        switcherImpl.textScale = progress
    }

    override fun animateContainer(switchAnimContainer: ViewSwitcherAnimContainer<ResBottomContainer>) {
        switcherImpl.getAnimHandler().bindContainer(switchAnimContainer)
    }

    override val viewRenderer: ActionListener
        get() = switcherImpl.getAnimHandler()

    override val animationController: AnimationEventListener
        get() = switcherImpl.getAnimHandler()

    override fun bindData(data: BottomImageSubtitleHolder?) {
        // With no data the separator keeps its space (INVISIBLE) while the switcher layout is
        // removed from layout (GONE).
        if (data == null) {
            separatorView?.visibility = View.INVISIBLE
            switcherLayout?.visibility = View.GONE
            return
        }
        // Keep only items that have an image or a title
        val contentItems =
            data.bottomImageSubtitle?.toMutableList()?.filter { it.imageData != null || it.titleData != null }?.toList()
        // Both casts are optional: a model that isn't a BaseAnimDataHolder gets a fresh pauser
        // set, and one that isn't a ResCardRatingSource never disables animation.
        val animDataHolder = data as? BaseAnimDataHolder
        val shouldDisableBottomResAnim = (data as? ResCardRatingSource)?.shouldDisableBottomResAnim

        val switchAnimContainer = ViewSwitcherAnimContainer(
            data = contentItems ?: emptyList(),
            isAnimationRunning = false,
            animationPauserSet = animDataHolder?.baseAnimData?.animationPauserSet
                ?: mutableSetOf("animation_pauser_completely_visible"),
            shouldDisableAnimation = shouldDisableBottomResAnim == true &&
                            !contentItems.isNullOrEmpty() && contentItems.size > 1
        )
        // Storing the container on the model is what lets the next bindData find and reuse its
        // pauser set.
        animDataHolder?.baseAnimData = switchAnimContainer
        animateContainer(switchAnimContainer)
    }

    override fun onSwitcherReady(viewSwitcher: ViewSwitcher, data: ResBottomContainer?) {

    }

    override fun trackImpression(tracking: AtomicTrackingInteraction?) {
        switcherImpl.trackImpression(tracking)
    }

    override fun setCurrentPosition(currentPosition: Int) {
        switcherImpl.setCurrentPosition(currentPosition)
    }
}
