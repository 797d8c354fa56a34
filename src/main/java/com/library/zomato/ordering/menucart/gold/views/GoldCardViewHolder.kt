/*
 * Displays one gold plan card: title, subtitle, an optional action button, left and right images
 * or Lottie animations, and an optional visit progress section. bindCard stores OrderGoldStateData
 * in goldStateData, and every other member reads that field afterwards, including the click
 * handlers registered once in init. Clicks on the card or its button reach the listener as
 * GoldActionData holding the click action, the fixed position and the save price. Animations move
 * through currentState: bindImages moves it from 0 to 1 as it starts the URL load, playAnimation
 * (via onShow) moves it from 1 to 2 and plays, and the animator listener sets both sides to 2 when
 * either animation ends.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setProgressGradientColors
import com.zomato.ui.lib.atom.ZLinkButton

class GoldCardViewHolder(
    itemView: View,
    private val listener: GoldPlanActionListener?,
    private val position: Int
) : RecyclerView.ViewHolder(itemView), ActionListener {

    /**
     * Assigned only in bindCard. Before the first bind it is null, so clicks dispatch a null
     * action.
     */
    var goldStateData: OrderGoldStateData? = null

    private val titleView = itemView.findViewById<ZTextView>(com.appsflyer.R.id.title)
    private val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)
    private val actionButton = itemView.findViewById<ZLinkButton?>(R.id.action_button)

    private val leftImageContainer: ViewGroup? = itemView.findViewById(R.id.left_image)
    private val rightImageContainer: ViewGroup? = itemView.findViewById(R.id.right_image)

    private val leftImage: ZRoundedImageView? = leftImageContainer?.findViewById(com.appsflyer.R.id.image)
    private val rightImage: ZRoundedImageView? = rightImageContainer?.findViewById(com.appsflyer.R.id.image)

    private val leftAnimationView: ZLottieAnimationView? =
        leftImageContainer?.findViewById(R.id.animation_view)
    private val rightAnimationView: ZLottieAnimationView? =
        rightImageContainer?.findViewById(R.id.animation_view)

    private val progressContainer: View? = itemView.findViewById(R.id.visit_progress_container)
    private val bgProgressBar: ProgressBar? = itemView.findViewById(R.id.visit_bg_progress_bar)
    private val progressBar: ProgressBar? = itemView.findViewById(R.id.visit_progress_bar)

    private val progressTitleView = itemView.findViewById<ZTextView>(R.id.visit_progress_title)
    private val progressSubtitleView = itemView.findViewById<ZTextView>(R.id.visit_progress_subtitle)

    /**
     * Read only inside bindCard, so changing it has no effect until the next bind.
     */
    var enabled: Boolean = true

    init {

        // Listeners are registered once per holder and look up goldStateData at click time, so
        // after recycling they follow whichever state was bound last.
        actionButton?.apply {
            setTextViewType(22)
            setOnClickListener {
                dispatchGoldAction(goldStateData?.stateData?.cardData?.buttonData?.clickAction)
            }
        }
        itemView.setOnClickListener {
            dispatchGoldAction(
                goldStateData?.stateData?.cardData?.clickAction
            )
        }

        // One listener is shared by both animation views. When either view finishes, both sides
        // are set to state 2, so a later playAnimation on the other side jumps to the last frame
        // instead of playing.
        val animatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Mark both animations as played
                goldStateData
                    ?.stateData
                    ?.cardData
                    ?.rightImageData
                    ?.animationData
                    ?.currentState = 2

                goldStateData
                    ?.stateData
                    ?.cardData
                    ?.leftImageData
                    ?.animationData
                    ?.currentState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }
        rightAnimationView?.addAnimatorListener(animatorListener)
        leftAnimationView?.addAnimatorListener(animatorListener)
    }

    // Copies the text data with the "@@" placeholder replaced by the save price
    fun replaceSavePrice(data: TextData?): TextData? {
        // The copy leaves the bound data's "@@" placeholder untouched, so a later bind with a new
        // save price can substitute it again. For example, "Save @@" with savePrice "120" becomes
        // "Save 120". Every occurrence is replaced, case-sensitively.
        if(data == null) return data
        val dataCopy = TextData(data.text, data.color, data.font,
            data.prefixIcon, data.suffixIcon, data.bg_color)
        dataCopy.text = data.text?.replace("@@", goldStateData?.stateData?.savePrice.orEmpty(), false)
        return dataCopy
    }

    /**
     * position comes from the renderer, not from getAdapterPosition, so every card from one
     * renderer reports the same value.
     */
    fun dispatchGoldAction(data: ActionItemData?) {
        listener?.onGoldActionButtonClicked(
            GoldActionData(
                data,
                position,
                goldStateData?.stateData?.savePrice.orEmpty()
            )
        )
    }

    override fun onHide() {

    }

    /**
     * Tries right, then left. Each side plays only if its state is 1; otherwise it is set to its
     * final frame.
     */
    override fun onShow() {
        playAnimation(true)
        playAnimation(false)
    }

    /**
     * An animation URL takes priority over a static image URL. If neither is present, the whole
     * container is hidden.
     */
    fun bindImages(isRight: Boolean) {
        val container = if(isRight) rightImageContainer else leftImageContainer
        val image = if(isRight) rightImage else leftImage
        val animationView = if(isRight) rightAnimationView else leftAnimationView

        val data = if(isRight) goldStateData?.stateData?.cardData?.rightImageData
        else goldStateData?.stateData?.cardData?.leftImageData

        if(data?.animationData?.url.isNullOrEmpty().not()) {
            data?.animationData?.let {
                // Animation not loaded yet: mark it as loaded and load it from the url
                if(it.currentState == 0) {
                    it.currentState = 1
                    animationView?.setAnimationFromUrl(it.url.orEmpty())
                }
            }
            image?.visibility = View.GONE
            animationView?.visibility = View.VISIBLE
            container?.visibility = View.VISIBLE
        } else if(data?.url.isNullOrEmpty().not()) {
            // static image
            loadImageWithDefaults(image, data)
            image?.visibility = View.VISIBLE
            animationView?.visibility = View.GONE
            container?.visibility = View.VISIBLE
        } else {
            container?.visibility = View.GONE
        }
    }

    fun playAnimation(right: Boolean) {
        val animationView = if(right) rightAnimationView else leftAnimationView
        val animationData = if(right) goldStateData?.stateData?.cardData?.rightImageData?.animationData
        else goldStateData?.stateData?.cardData?.leftImageData?.animationData

        // Any state other than 1 ends here, including null data, state 0 before a load and state 2
        // after play. For example, a card scrolled back into view after its animation ended shows
        // the last frame instead of replaying.
        if (animationData?.currentState == 1) {
            animationData.currentState = 2
            animationView?.playAnimation()
        } else {
            // otherwise just show the last frame
            animationView?.setProgress(1f)
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

    fun bindCard(data: OrderGoldStateData?) {
        this.goldStateData = data
        bindTextDataWithDefaults(
            titleView,
            ZTextData.create(
                24,
                replaceSavePrice(data?.stateData?.cardData?.titleData),
                textColorAttr = android.R.attr.textColorPrimary
            )
        )
        bindTextDataWithDefaults(
            subtitleView,
            ZTextData.create(
                21,
                replaceSavePrice(goldStateData?.stateData?.cardData?.subtitleData),
                textColorAttr = android.R.attr.textColorSecondary
            )
        )

        actionButton?.apply {
            // The button is shown only when its text is non-empty. It is enabled only if
            // isActionDisabled is not 1 and the holder's enabled flag is true. For example,
            // isActionDisabled = 1 makes it unclickable and gives it the secondary text color.
            if(goldStateData?.stateData?.cardData?.buttonData?.text.isNullOrEmpty().not()) {
                goldStateData?.stateData?.cardData?.buttonData?.let {
                    setLinkText(it.text)
                    setDrawableEnd(it.suffixIcon?.code)
                    val buttonEnabled = it.isActionDisabled != 1 && this@GoldCardViewHolder.enabled
                    isEnabled = buttonEnabled
                    isClickable = buttonEnabled
                    setLinkColor(
                        if (buttonEnabled)
                            getAccentColor(context)
                        else
                            getTextColorSecondary(context)
                    )
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        bindImages(true)
        bindImages(false)

        // apply returns its receiver, so the run branch below executes only when
        // gridProgressBarData is null, and then the progress section is hidden.
        goldStateData?.stateData?.cardData?.gridProgressBarData?.apply {
            progressBarData?.let {
                // A null totalProgress sets the bar to NO_VALUE (0).
                progressBar?.progress = it.totalProgress ?: NO_VALUE
                // When the server gives no colors, the two gold gradient colors are the default.
                progressBar?.setProgressGradientColors(
                    it.progressColors,
                    listOf(
                        ResourceHelper.getColor(R.color.gold_light_gradient),
                        ResourceHelper.getColor(R.color.gold_dark_gradient)
                    )
                )
                // A null bgColorData is dropped by listOfNotNull, leaving an empty list, so the
                // grey default applies.
                bgProgressBar?.setProgressGradientColors(
                    listOfNotNull(it.bgColorData),
                    listOf(
                        ResourceHelper.getColor(R.color.sushi_grey_200)
                    )
                )
            }
            bindTextDataWithDefaults(
                progressTitleView,
                ZTextData.create(35, titleData, textColorAttr = android.R.attr.textColorPrimary)
            )
            bindTextDataWithDefaults(
                progressSubtitleView,
                ZTextData.create(11, subtitleData, textColorAttr = android.R.attr.textColorSecondary)
            )
            progressContainer?.visibility = View.VISIBLE
        } ?: kotlin.run {
            progressContainer?.visibility = View.GONE
        }
        // The setOnClickListener in init already made itemView clickable, so this line resets
        // clickability on each bind: the card is clickable only when a click action exists.
        itemView.isClickable =
            goldStateData?.stateData?.cardData?.clickAction != null
    }
}
