/*
 * Shows one cart bottom section, bound from CartItemBottomSectionData through setData: an image,
 * three text lines, an optional action button, an optional Lottie animation, right text and an
 * icon. While the data carries a positive auto_refresh_timeout, the view sits in the shared
 * PeriodicTaskRunner listener list, and each execute calls checkAutoRefresh to compare elapsed
 * time with the timeout and notify the interaction. Attach and detach start and stop the animation
 * and add or remove the listener. setData re-registers, so a rebind without a timeout drops out.
 * Taps on the whole view and on the right button both pass the current data to the interaction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.utils.PeriodicTaskRunner
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * DataSetter lets generic binding code push data through setData, and PeriodicTask lets the runner
 * poll this view.
 */
class CartItemBottomSectionView
    /**
     * Generates the Java constructor overloads that XML inflation uses, and interaction stays null
     * in those.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: BottomSectionInteraction? = null,
    ) : FrameLayout(context, attrs, defStyleAttr), DataSetter<CartItemBottomSectionData>,
        PeriodicTaskRunner.PeriodicTask {
        // Renames the property setter on the JVM, because the generated setter would otherwise
        // clash with the setData(CartItemBottomSectionData?) override from DataSetter.
        @set:JvmName("setDataValue")
        var data: CartItemBottomSectionData? = null
        // Looked up with a nullable result inside the right image container, so every later use
        // goes through safe calls.
        var animationView: ZLottieAnimationView?
        val rightButton: ZButton
        val image: ZRoundedImageView
        val title: ZTextView
        val subtitle: ZTextView
        val secondSubtitle: ZTextView
        val rightText: ZTextView
        val rightImageContainer: FrameLayout
        val rightIcon: ZIconFontTextView

        companion object {
            const val DEFAULT_VALUE = 0
        }

        init {
            inflate(context, R.layout.cart_items_bottom_section, this)
            rightButton = findViewById(R.id.items_bottom_section_right_button)
            image = findViewById(R.id.items_bottom_section_image)
            title = findViewById(R.id.items_bottom_section_title)
            subtitle = findViewById(R.id.items_bottom_section_subtitle1)
            secondSubtitle = findViewById(R.id.items_bottom_section_subtitle2)
            rightText = findViewById(R.id.items_bottom_section_right_text)
            rightImageContainer = findViewById(R.id.items_bottom_section_right_image)
            rightIcon = findViewById(com.appsflyer.R.id.right_icon)
            // Forces the animation into a fixed size_40 square, overriding whatever size the
            // layout gave it.
            animationView = rightImageContainer.findViewById(R.id.animation_view)
            animationView?.apply {
                val lp = layoutParams
                lp.width = resources.getDimensionPixelOffset(R.dimen.size_40)
                lp.height = resources.getDimensionPixelOffset(R.dimen.size_40)
                layoutParams = lp
            }

            // Taps before any setData, or after setData(null), are dropped instead of reaching the
            // interaction with null.
            setOnClickListener { interaction?.onSectionClick(data ?: return@setOnClickListener) }
            rightButton.setOnClickListener { interaction?.onSectionAction(data ?: return@setOnClickListener) }
        }

        // Called on each runner tick while this view is registered.
        override fun execute() {
            checkAutoRefresh()
        }

        // The timeout is given in seconds and counted from autoRefreshTimeoutStartTime.
        fun checkAutoRefresh() {
            // Example: with a timeout of 30 and a start time 29,999 ms ago, integer division gives
            // 29 whole seconds, so nothing fires; at 30,000 ms it reaches 30 and
            // onAutoRefreshTimeout is called. A null start time counts from epoch zero and fires
            // at once. Nothing here unregisters after firing, so each later tick calls it again
            // until the data or the registration changes.
            val autoRefreshTimeout = data?.auto_refresh_timeout ?: 0L
            if (autoRefreshTimeout > 0) {
                val msElapsed = System.currentTimeMillis() - (data?.autoRefreshTimeoutStartTime ?: 0L)
                val secondsElapsed = msElapsed / 1000
                if (secondsElapsed >= (data?.auto_refresh_timeout ?: 0L)) {
                    interaction?.onAutoRefreshTimeout()
                }
            }
        }

        interface BottomSectionInteraction {
            fun onAutoRefreshTimeout()

            fun onSectionClick(data: CartItemBottomSectionData?)

            fun onSectionAction(data: CartItemBottomSectionData?)
        }

        // Looks the animation up again instead of using animationView, and does nothing if it is
        // absent.
        fun setAnimationPlaying(shouldPlay: Boolean) {
            rightImageContainer.findViewById<ZLottieAnimationView>(R.id.animation_view)?.apply {
                if (shouldPlay) playAnimation() else cancelAnimation()
            }
        }

        // Creates the shared runner the first time it is needed. Removing before adding keeps a
        // single entry for this view across repeated attaches.
        public override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            setAnimationPlaying(true)
            if ((data?.auto_refresh_timeout ?: 0L) > 0) {
                if (PeriodicTaskRunner.instance == null) PeriodicTaskRunner.instance = PeriodicTaskRunner()
                PeriodicTaskRunner.instance?.listeners?.remove(this)
                PeriodicTaskRunner.instance?.listeners?.add(this)
            }
        }

        // Unregisters even when no timeout was set, so detached views stop receiving ticks.
        public override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            setAnimationPlaying(false)
            PeriodicTaskRunner.instance?.listeners?.remove(this)
        }

        // Stores the data first, because checkAutoRefresh, the click handlers and ticks all read
        // this field.
        override fun setData(data: CartItemBottomSectionData?) {
            this.data = data
            // Images without an aspect ratio are laid out square.
            image.loadImageAndToggleVisibilityDefault(data?.imageData, this.data?.imageData?.aspectRatio ?: 1f)
            title.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    34,
                    data?.titleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_900,
                ),
            )
            subtitle.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    22,
                    data?.subtitleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_600,
                ),
            )
            secondSubtitle.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    22,
                    data?.secondarySubtitleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_600,
                ),
            )

            // The button is hidden when the data or its rightButton is null.
            if (data?.rightButton != null) {
                rightButton.visibility = View.VISIBLE
                rightButton.setButtonData(data?.rightButton)
            } else {
                rightButton.visibility = View.GONE
            }

            // Runs one check right away, so data whose timeout has already passed notifies the
            // interaction during binding, before any tick.
            checkAutoRefresh()
            // Unregisters unconditionally, then re-adds only for a positive timeout, so a rebound
            // view with no timeout stops polling. Registration happens here even while the view is
            // detached, and onDetachedFromWindow removes it again.
            PeriodicTaskRunner.instance?.listeners?.remove(this)
            if ((data?.auto_refresh_timeout ?: 0L) > 0) {
                if (PeriodicTaskRunner.instance == null) PeriodicTaskRunner.instance = PeriodicTaskRunner()
                PeriodicTaskRunner.instance?.listeners?.add(this)
            }

            // The container and animation show only when rightImage, its animationData and the url
            // are all present; any missing piece hides both.
            if (data?.rightImage != null) {
                val urlData = data?.rightImage?.animationData
                val url = urlData?.url
                if (urlData != null && url != null) {
                    rightImageContainer.visibility = View.VISIBLE
                    animationView?.visibility = View.VISIBLE
                    animationView?.setAnimationFromUrl(url.orEmpty())
                    // A repeat flag that is null or true loops repeatCount times, or -1
                    // (ValueAnimator's infinite) when no count is given. Only an explicit false
                    // plays once.
                    animationView?.repeatCount =
                        if (urlData.repeat != false) {
                            urlData.repeatCount ?: -1
                        } else {
                            0
                        }
                } else {
                    rightImageContainer.visibility = View.GONE
                    animationView?.visibility = View.GONE
                }
            } else {
                rightImageContainer.visibility = View.GONE
                animationView?.visibility = View.GONE
            }

            if (data?.rightText != null) {
                // A colour from the text data wins, and sushi_green_500 is the fallback when it
                // does not resolve.
                val color = context.resolveColorData(data?.rightText?.color)
                rightText.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        43,
                        data?.rightText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        color ?: ResourceHelper.getColor(R.color.sushi_green_500),
                    ),
                )
                rightText.gravity = Gravity.CENTER
            } else {
                // Hidden when there is no right text, including when the data itself is null.
                rightText.visibility = View.GONE
            }

            // Applied on every bind, including when rightIcon is null.
            rightIcon.setIconDataSimple(ZIconData.Companion.create(data?.rightIcon))
        }
    }
