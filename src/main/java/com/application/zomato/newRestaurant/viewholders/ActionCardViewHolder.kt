/*
 * Holds the views of one action card and drives its Lottie animation as the card is shown and
 * hidden. ActionCardRenderer sets actionCardItem during bind, and animationData is derived again
 * from it on every read, so the holder always acts on the card currently bound. onShow plays the
 * animation only while its currentState is 0, and animationListener moves the state to 2 when
 * playback ends, so a finished animation does not replay on later shows. That state lives on the
 * item's AnimationData, not on the holder.
 */
package com.application.zomato.newRestaurant.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class ActionCardViewHolder(
    itemView: View,
    restaurantAdapterInteraction: RestaurantInteractionHub
) : RecyclerView.ViewHolder(itemView), ActionListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val restaurantInteraction: RestaurantInteractionHub = restaurantAdapterInteraction
    /**
     * Fields with a declared non-null type throw at construction if the layout lacks their id.
     * topImageView and tagContainer keep the platform type and are not checked.
     */
    val titleView: ZTextView = itemView.findViewById(R.id.titleTextView)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitleTextView)
    val tagView: ZTag = itemView.findViewById(R.id.cardTag)
    val iconView: ZIconFontTextView = itemView.findViewById(R.id.icon)
    val animationView: ZLottieAnimationView = itemView.findViewById(R.id.lottieAnimationView)
    val iconImageView: ZRoundedImageView = itemView.findViewById(R.id.iconImageView)
    val itemCountView: ZTextView = itemView.findViewById(R.id.itemCount)
    val rightArrowView: ZIconFontTextView = itemView.findViewById(R.id.rightArrowIcon)
    val secondaryButton: ZButton = itemView.findViewById(R.id.secondaryButton)
    val topImageView = itemView.findViewById<ZRoundedImageView>(R.id.topImage)
    val spaceView: Space = itemView.findViewById(R.id.space)
    val tagContainer = itemView.findViewById<HorizontalScrollView>(R.id.tagContainer)

    /**
     * Null until the first bind, and animationData is null along with it.
     */
    var actionCardItem: ActionCardItemRendererData? = null
    /**
     * Fixed end progress that ActionCardRenderer applies when animate is false, so a card that
     * does not animate shows its final frame.
     */
    val animationProgress = 1f
    val animationListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // state 2: the animation has finished playing
            animationData?.currentState = 2
        }
    }

    override fun onShow() {
        animationData?.also { animationData ->
            // only start an animation that is still in its initial state 0
            if (animationData.currentState != 0) return

            animationView.apply {
                // Listeners are cleared before animationListener is added, so repeated shows never
                // attach duplicates.
                removeAllAnimatorListeners()
                addAnimatorListener(animationListener)
                playAnimation()
            }
        }
    }

    override fun onHide() {
        // Listeners are removed before the cancel, so animationListener hears nothing from it and
        // currentState is left unchanged. A state still at 0 lets the next onShow play the
        // animation again.
        animationView.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    /**
     * Null before the first bind, or when additionalData is not a BaseAdditionalActionCardData.
     */
    val animationData: AnimationData?
        get() = (actionCardItem
            ?.actionCardData
            ?.additionalData as? BaseAdditionalActionCardData)?.getImage()?.animationData
}
