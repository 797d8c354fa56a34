/*
 * Shows a bordered card with a top section (title, two subtitles, button, separator, end image and
 * an optional countdown badge), a middle section whose list of text rows can be expanded or
 * collapsed, and a bottom strip with a title and suffix icon. setData binds the three sections in
 * order from one MultiLineTextSnippetDataType6. The countdown shares state with its data: each
 * tick writes the remaining seconds back into the bound TimerData. Detaching from the window stops
 * the timer and records the time, and attaching again restarts it with the detached time taken
 * off.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetView
import com.zomato.ui.lib.utils.ViewStyleUtils

class MultiLineTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DataSetter<MultiLineTextSnippetDataType6> {

    /**
     * View references are looked up once in init and stay null only if the inflated layout lacks
     * that id; every use goes through a safe call.
     */
    private var titleView: ZTextView? = null
    private var subtitle1View: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var bottomButton: ZButton? = null
    private var lottieEnd: ZLottieImageView? = null
    private var topEndText: ZTextView? = null
    private var bottomSeparator: ZSeparator? = null
    private var midTitle: ZTextView? = null
    private var midSuffixIcon: ZIconFontTextView? = null
    private var itemContainer: LinearLayout? = null
    private var bottomTitle: ZTextView? = null
    private var bottomIcon: ZIconFontTextView? = null
    private var bottomContainer: View? = null

    /**
     * Holds the running countdown, if any; it is cancelled on every rebind and on every detach.
     */
    private var timer: CountDownTimer? = null
    /**
     * The TimerData being counted down. It stays set across a detach so onAttachedToWindow can
     * resume it, and it is cleared on rebind.
     */
    private var activeTimerData: TimerData? = null
    /**
     * Elapsed-realtime timestamp of the last detach, used to work out how long the countdown was
     * off screen.
     */
    private var detachedAt = 0L

    init {
        // Inflates the layout with this view as its parent, so the views found below are children
        // of the snippet.
        val view = View.inflate(context, R.layout.layout_multi_line_text_snippet_type_6, this)

        titleView = view.findViewById(R.id.tv_title)
        subtitle1View = view.findViewById(R.id.tv_subtitle1)
        subtitle2View = view.findViewById(R.id.tv_subtitle2)
        bottomButton = view.findViewById(R.id.btn_bottom)
        lottieEnd = view.findViewById(R.id.lottie_end)
        topEndText = view.findViewById(R.id.tv_top_end)
        bottomSeparator = view.findViewById(R.id.separator_bottom)
        midTitle = view.findViewById(R.id.tv_mid_title)
        midSuffixIcon = view.findViewById(R.id.iftv_mid_suffix)
        itemContainer = view.findViewById(R.id.item_container)
        bottomTitle = view.findViewById(R.id.tv_bottom_title)
        bottomIcon = view.findViewById(R.id.iftv_bottom)
        bottomContainer = view.findViewById(R.id.cl_bottom_container)

        val spacingMacro = getDimenPixels(R.dimen.sushi_spacing_macro, context)

        // Clips the card to rounded corners and paints a white fill with a thin grey stroke, both
        // using the same macro spacing as the radius.
        setRoundOutline(view, spacingMacro.toFloat(), SideConfig.BOTH)
        view.setRectBackgroundWithDefaults(
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = spacingMacro,
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context),
        )
    }

    /**
     * Sets data for Bottom Container
     * @param type : [MultiLineTextSnippetDataType6]
     */
    private fun setupBottomContainer(type: MultiLineTextSnippetDataType6) {
        bottomTitle?.setMarkdownTextDataWithDefaults(ZTextData.create(23, data = type.bottomContainer?.title))
        bottomTitle?.run {
            // Don't set any end drawables, only suffix icon should be present
            setTextDrawableEnd(null)
        }
        // The block runs only when the bottom title exists, and apply hands back bottomIcon
        // itself. The result is non-null only when both the title and the icon view exist.
        val drawables = type.bottomContainer?.title?.let {
            bottomIcon.apply {
                this?.setIconDataSimple(ZIconData.create(it.suffixIcon))
                this?.setTextColor(ZColorData.create(colorData = it.color).getColor(context))

            }
        }
        // With no bottom title, the suffix icon is hidden.
        if (drawables == null) {
            bottomIcon?.visibility = View.GONE
        } else {
            bottomIcon?.visibility = View.VISIBLE
        }

        // Setting transparent background in case no background color
        type.bottomContainer?.bgColor?.let { bgColor ->
            bottomContainer?.setBackgroundColor(
                ZColorData.create(colorData = bgColor).getColor(context)
            )
        } ?: run {
            bottomContainer?.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.transparent)
            )
        }


        // Variable visibility
        type.bottomContainer?.let {
            bottomContainer?.visibility = View.VISIBLE
        } ?: run {
            bottomContainer?.visibility = View.GONE
        }
    }

    /**
     * Sets data for Middle Container
     * @param type : [MultiLineTextSnippetDataType6]
     */
    private fun setupMiddleContainer(type: MultiLineTextSnippetDataType6) {
        midTitle?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                57,
                data = type.midContainer?.title
            )
        )
        // The icon and the title each get their own click listener, built from the same data and
        // this view.
        midSuffixIcon?.setIconDataWithFallback(type.midContainer?.endIcon)
        midSuffixIcon?.setOnClickListener(RestaurantViewHolderClickListener(type,23, this))
        midTitle?.setOnClickListener(
            ClickDispatcher(type, 19, this))
        // Binding never animates. The expand or collapse state from the data is applied at once.
        showHideMidContainer(type, false)
    }

    /**
     * Sets data for Top Container
     * @param type : [MultiLineTextSnippetDataType6]
     */
    private fun setupTopContainer(type: MultiLineTextSnippetDataType6) {
        titleView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data = type.topContainer?.title)
        )
        subtitle1View?.setMarkdownTextDataWithDefaults(
            ZTextData.create(38, data = type.topContainer?.subtitle1)
        )
        subtitle2View?.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data = type.topContainer?.subtitle2)
        )
        bottomButton?.setButtonData(type.topContainer?.bottomButton, R.dimen.dimen_0)
        bottomSeparator?.setSeparatorConfig(type.topContainer?.bottomSeparator)

        val rightContainer = type.topContainer?.rightContainer
        // Both the Lottie child and the image child are forced to fill the end container,
        // whichever one ends up showing the data.
        lottieEnd?.setData(ZImageData.create(rightContainer?.rightImageData))
        lottieEnd?.lottieAnimationView?.layoutParams?.height = LayoutParams.MATCH_PARENT
        lottieEnd?.lottieAnimationView?.layoutParams?.width = LayoutParams.MATCH_PARENT
        lottieEnd?.imageView?.layoutParams?.height = LayoutParams.MATCH_PARENT
        lottieEnd?.imageView?.layoutParams?.width = LayoutParams.MATCH_PARENT

        // Any countdown from a previous bind is stopped first, so at most one timer runs per view.
        timer?.cancel()
        timer = null
        activeTimerData = null
        rightContainer?.timerData?.let {
            // Duration is in seconds. A null, zero or negative value fails the one-second check
            // and hides the badge, while a value of 1 or more shows it and starts a countdown.
            if ((it.duration ?: 0) * 1000 < 1000) {
                topEndText?.visibility = View.GONE
            } else {
                topEndText?.visibility = View.VISIBLE
                topEndText?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(47, data = it.title)
                )
                // Overwrites the text from the line above with the seconds left, for example "30"
                // for a duration of 30.
                topEndText?.text = it.duration.toString()
                topEndText?.let { textView ->
                    setSolidBackgroundWithRadius(
                        getDimenPixels(R.dimen.size50, context),
                        resolveColorData(context, it.bgColor) ?: ContextCompat.getColor(context, android.R.color.transparent),
                        textView
                    )
                }
                // Any previous timer is cancelled above, so each bind with a duration of at least
                // one second starts a countdown for the bound item.
                activeTimerData = it
                // Ticks every 1000 ms from duration × 1000, for example 30 seconds gives 30000 ms.
                timer = CountdownTickTimer(timerData = it, type = this, millis = ((it.duration ?: 0) * 1000))
                timer?.start()
            }
        } ?: run {
            topEndText?.visibility = View.GONE
        }
    }



    /**
     * Clears and rebuilds the row views on every call. The first row keeps its padding, and each
     * later row gets extra-spacing top padding to separate it from the one above. Each row is
     * bound with only its title and subtitle; the other three fields are passed as null.
     */
    fun populateTextList(type: MultiLineTextSnippetDataType6) {
        type.midContainer?.textList?.let {textList ->
            itemContainer?.removeAllViews()
            textList.forEachIndexed { index, textItem ->
                val textView = MultilineTextSnippetView(context)
                textView.setData(
                    MultilineTextSnippetDataType1(
                        textItem.titleData,
                        textItem.subtitleData,
                        null,
                        null,
                        null
                    )
                )
                if (index != 0) {
                    val topSpacing =
                        getDimenPixels(R.dimen.sushi_spacing_extra, context)
                    textView.setPadding(
                        textView.paddingLeft,
                        topSpacing,
                        textView.paddingRight,
                        textView.paddingBottom
                    )
                }
                itemContainer?.addView(textView)
            }
        } ?: run {
            itemContainer?.visibility = View.GONE
        }
    }

    /**
     * With no text list, the container is emptied and hidden. With a list and a null isExpanded,
     * the rows are always shown. An isExpanded of 1 means expanded, and any other value means
     * collapsed.
     */
    fun showHideMidContainer(type: MultiLineTextSnippetDataType6, animate: Boolean) {
        type.midContainer?.textList?.let {
            val isExpanded = type.midContainer?.isExpanded
            isExpanded?.let {
                if(isExpanded == 1) {
                    populateTextList(type)
                    if(animate) {
                        // Expanded turns the suffix icon to 180° and collapsed turns it back to
                        // 0°. The turn is either animated over 200 ms or set at once.
                        midSuffixIcon?.animate()?.rotation(ROTATION_ANGLE)?.setDuration(ANIMATION_DURATION)?.start()
                    } else {
                        midSuffixIcon?.rotation = ROTATION_ANGLE
                    }
                    itemContainer?.run {
                        visibility = View.VISIBLE
                        if(animate) {
                            // The duration is the value given by the helper, divided by screen
                            // density and times 3. For example, 300 at density 3.0 gives 100 × 3 =
                            // 300 ms.
                            ViewStyleUtils.animateHeightExpand(this) {
                                (it / resources.displayMetrics.density).toLong() * DURATION_MULTIPLIER
                            }
                        }
                    }
                } else {
                    if(animate) {
                        midSuffixIcon?.animate()?.rotation(0f)?.setDuration(ANIMATION_DURATION)?.start()
                    } else {
                        midSuffixIcon?.rotation = 0f
                    }
                    itemContainer?.run {
                        if(animate) {
                            // When animated, the collapse helper handles the container. Without
                            // animation it is set to GONE directly.
                            ViewStyleUtils.animateHeightCollapse(this) {
                                (it / resources.displayMetrics.density).toLong() * DURATION_MULTIPLIER
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            } ?: run {
                populateTextList(type)
                itemContainer?.visibility = View.VISIBLE
            }
        } ?: run {
            itemContainer?.removeAllViews()
            itemContainer?.visibility = View.GONE
        }
    }

    override fun setData(data: MultiLineTextSnippetDataType6?) {
        // Null data leaves the view as it was. The three sections bind from the same object, top
        // to bottom.
        data ?: return
        setupTopContainer(data)
        setupMiddleContainer(data)
        setupBottomContainer(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = activeTimerData ?: return
        // With activeTimerData set, timer is null here only after a detach, so a timer already
        // running from setData is not started twice.
        if (timer == null && (data.duration ?: 0) >= 1) {
            // The time spent detached is taken off the remaining time.
            val millis = (data.duration ?: 0) * 1000 - (SystemClock.elapsedRealtime() - detachedAt)
            timer = CountdownTickTimer(timerData = data, type = this, millis = millis)
            timer?.start()
        }
    }

    /**
     * Stops ticking while off window. The timestamp lets a later attach subtract the time spent
     * away.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
        detachedAt = SystemClock.elapsedRealtime()
    }

    /**
     * A nested class that holds the snippet explicitly, so it can reach the private badge view.
     */
    class CountdownTickTimer(
        private val timerData: TimerData,
        private val type: MultiLineTextSnippetType6,
        millis: Long
    ) : CountDownTimer(
        millis,
        1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Writes the whole seconds left back into the shared TimerData. A later attach or
            // rebind with the same data therefore starts from the remaining time, not the original
            // value.
            timerData.duration = millisUntilFinished / 1000
            type.topEndText?.text = timerData.duration.toString()
        }

        override fun onFinish() {
            // The badge is hidden when the count reaches its end.
            type.topEndText?.visibility = View.GONE
        }
    }
    companion object {
        private const val ROTATION_ANGLE = 180F
        private const val ANIMATION_DURATION = 200L
        private const val DURATION_MULTIPLIER = 3L
    }
}
