/*
 * Renders one chat message bubble with an owner name, a timestamp, a selectable title and, when
 * the data asks for it, a panel of interactive options under the snippet container. setData binds
 * the data, rebuilds the panel from each child's type and appends action buttons that start
 * disabled. Child views report back through OptionSelectionListener and SelectionListener. Single
 * picks go straight to the outer listener, while stepper counts add up in selectedCount, which
 * gates the buttons. After binding, a posted runDeferredUpdate resizes the panel once its measured
 * width is known.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.helpers.setTextData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Open so subclasses can extend the bubble, but both selection callbacks are final. listener may
 * be null, in which case option picks only trigger haptics.
 */
open class ZiaBaseChatBubbleView @JvmOverloads constructor(
    private val ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
    defStyleRes: Int = 0, internal val listener: OnInteractiveChildClickListener? = null
) : BaseBubbleLayout(ctx, attrs, defStyle, defStyleRes), DataSetter<ZiaBaseChatBubbleDataInterface>, ZiaSingleSelectOptionView.OptionSelectionListener, ZiaMultiSelectOptionView.SelectionListener {

    private val mainTitleView: ZTextView
    val snippetContainer: MaxWidthLinearLayout
    private val ownerNameView: ZTextView
    private val timestampView: ZTextView
    private val interactiveOptionsLayout: LinearLayout
    /**
     * Last bound data, passed back with every click so the listener gets the bubble the click came
     * from.
     */
    var bubbleData: ZiaBaseChatBubbleDataInterface? = null
    /**
     * Running total from stepper children. Buttons are enabled only while it is above zero, and
     * setData resets it to 0.
     */
    var selectedCount = 0

    init {
        val view = inflate(context, R.layout.zia_base_chat_bubble, this)
        snippetContainer = view.findViewById(R.id.zia_base_chat_snippet)
        ownerNameView = view.findViewById(R.id.zia_owner_name)
        mainTitleView = view.findViewById(R.id.ziaMainTitle)
        // Lets the user select and copy the title text.
        mainTitleView.setTextIsSelectable(true)
        timestampView = view.findViewById(R.id.zia_read_status_timestamp)

        interactiveOptionsLayout = view.findViewById(R.id.ziaInteractiveOptions)
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))

        // The bubble wraps its content in both directions inside a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        val radius = getDimenPixels(R.dimen.dimen_10, ctx).toFloat()
        // Fill and stroke are both white with a pico-width stroke, and only the last four of the
        // eight corner values carry the radius.
        setStrokedRoundedBackground(interactiveOptionsLayout, ContextCompat.getColor(context, R.color.sushi_white), floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius), ContextCompat.getColor(context, R.color.sushi_white), context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
    }

    /**
     * Builds a full-width grey line of pico height with size_12 above and below. A new instance is
     * made for each gap, since a view can have only one parent.
     */
    private fun getSeparator(): View {
        val view = LinearLayout(ctx)
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_pico))
        params.topMargin = getDimenPixels(R.dimen.size_12, ctx)
        params.bottomMargin = getDimenPixels(R.dimen.size_12, ctx)
        view.layoutParams = params
        view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.sushi_grey_200))
        return view
    }

    final override fun onOptionSelected(data: ZiaInteractiveChildData) {
        performHaptic()
        listener?.onChildClicked(data, bubbleData)
    }

    /**
     * Space left for content is the container's maximum bubble width minus the owner type's start
     * and end padding. Each padding falls back to dimen_0 when the owner, type or padding config
     * is missing.
     */
    fun getMaxPlaceholderWidthInPixels(): Int = snippetContainer.getMaxBubbleWidth() - ChatUiKit.getPixelOffset(bubbleData?.owner?.ownerType?.paddingConfig?.paddingStart ?: R.dimen.dimen_0) - ChatUiKit.getPixelOffset(bubbleData?.owner?.ownerType?.paddingConfig?.paddingEnd ?: R.dimen.dimen_0)

    /**
     * count is added, not assigned, so steppers report changes: +1, +1, then -1 leaves 1 and the
     * buttons stay enabled, while coming back to 0 disables every ZButton in the panel. Option
     * rows and separators are not touched.
     */
    final override fun onCountChanged(count: Int) {
        performHaptic()
        selectedCount+=count
        ViewGroupUtils.getChildViews(interactiveOptionsLayout).forEach { view ->
             if (view is ZButton) {
                 view.isEnabled = selectedCount > 0
             }
        }
    }

    override fun setData(data: ZiaBaseChatBubbleDataInterface?) {
        // Null data is ignored and leaves the previous binding on screen.
        if (data == null) return
        bubbleData = data
        // Reset so that a count from earlier bound data cannot enable the new buttons.
        selectedCount = 0
        setBaseLayoutParams(data)
        BaseBubbleLayout.applyGreyTextStyle(timestampView, bubbleData?.timeData)
        BaseBubbleLayout.applyBlueTextStyle(ownerNameView, bubbleData?.owner?.ownerName)
        // The title shows the text of the first top-level message.
        mainTitleView.setTextData(getItemAt(DEFAULT_INDEX, data.topLevelMessages)?.textData)
        // Hidden first, so setOptionsVisibility below always takes its direct branch from here and
        // the fade never runs during a bind.
        interactiveOptionsLayout.visibility = GONE
        if(data.interactiveChildOptions.visibility) {
            setOptionsVisibility(View.VISIBLE)
            // With options shown, false is passed as the last-bubble flag whatever the data says.
            setBubbleBackground(snippetContainer, data, false)
            // Clears views from an earlier bind before the children are rebuilt.
            interactiveOptionsLayout.removeAllViews()
            data.interactiveChildOptions.childs.forEachIndexed {index,zia->
                when(zia.type) {
                    is ZiaNormalInteractiveType -> {
                        interactiveOptionsLayout.addView(ZiaSingleSelectOptionView(ctx, listener = this, ziaInteractiveChildData = zia))
                    }
                    is ZiaStepperInteractiveType -> {
                        interactiveOptionsLayout.addView(ZiaMultiSelectOptionView(ctx, interactiveChildData = zia, listener = this))
                    }
                    is ZiaCardNonInteractiveType -> {
                        interactiveOptionsLayout.addView(ZiaCardNonInteractiveView(ctx, ziaInteractiveChildData = zia))
                    }
                    else -> {}
                }
                // A separator follows every child except the last, so three children get two
                // separators. A child of an unmatched type adds no view but still gets its
                // separator.
                if (data.interactiveChildOptions.childs.size != index+1) {
                    interactiveOptionsLayout.addView(getSeparator())
                }
            }

            data.buttonsData?.forEach {
                val button = ZButton(ctx).apply {
                    val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    params.topMargin = getDimenPixels(R.dimen.size_12, ctx)
                    params.leftMargin = getDimenPixels(R.dimen.size_12, ctx)
                    params.rightMargin = getDimenPixels(R.dimen.size_12, ctx)
                    layoutParams = params
                    // Overwrites type and size on the button data itself before it is applied, so
                    // every button renders solid and medium whatever the data held.
                    it.type = "solid"
                    it.size = "medium"
                    setButtonData(it)
                    // Stays disabled until onCountChanged raises the count above zero.
                    isEnabled = false
                }
                // The click is forwarded with the clicked view as content, and only while
                // selectedCount is positive.
                button.setOnClickListener { clickedView ->
                    if (selectedCount > 0) {
                        listener?.onChildClicked(clickedView, bubbleData)
                    }
                }

                // Buttons go after all option rows, with no separators between them.
                interactiveOptionsLayout.addView(button)
            }

            // Caps the options at 75% of the screen width, else fits them inside the bubble
            interactiveOptionsLayout.post { runDeferredUpdate(this@ZiaBaseChatBubbleView) }
        } else {
            setOptionsVisibility(View.GONE)
            // Counts as last if either flag is true. A missing bubbleData or flag counts as false.
            val isLastBubble = (bubbleData?.isLastMessageInCollection ?: false) || (bubbleData?.isLastMessageInWindow ?: false)
            setBubbleBackground(snippetContainer, data, isLastBubble)
        }
    }

    /**
     * Only hiding a visible panel is animated. Every other change is applied at once with full
     * opacity.
     */
    fun setOptionsVisibility(newVisibility: Int) {
        when {
            interactiveOptionsLayout.visibility == VISIBLE && newVisibility == GONE -> {
                // Alpha goes from 1 to 0.3 over 450 ms, and the visibility change waits for
                // onAnimationEnd. The animation does not keep its end alpha, and the else branch
                // sets alpha 1 for other changes.
                val animation = AlphaAnimation(1f, 0.3f)
                animation.duration = 450.toLong()
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }
                    override fun onAnimationEnd(animation: Animation) {
                        interactiveOptionsLayout.visibility = newVisibility
                    }
                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })

                interactiveOptionsLayout.startAnimation(animation)
            }

            else -> {
                interactiveOptionsLayout.visibility = newVisibility
                interactiveOptionsLayout.alpha = 1.0f
            }
        }

    }
    companion object{
        /**
         * Index of the top-level message used for the title.
         */
        const val DEFAULT_INDEX = 0

        /** The options-width pass, posted after layout (also run by DinePaymentStatusActionRunnable case 16). */
        @JvmStatic
        fun runDeferredUpdate(view: ZiaBaseChatBubbleView) {
            // The measured width only means something after layout, which is why setData posts
            // this call.
            val parent = view.interactiveOptionsLayout.width
            val params: LinearLayout.LayoutParams
            // Caps the panel at 75% of the screen width: on a 1080 px screen, any panel wider than
            // 810 px is set to exactly 810 px.
            if (parent > (view.context.getScreenWidth() * 0.75f).toInt()) {
                params =
                    LinearLayout.LayoutParams((view.context.getScreenWidth() * 0.75f).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                view.interactiveOptionsLayout.layoutParams = params

                // Both branches apply the same margins. Only the width differs.
                view.interactiveOptionsLayout.setMarginsFromDimensWithDefaults(
                    R.dimen.sushi_spacing_mini,
                    null,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico
                )
            } else {
                // Otherwise the width is the snippet container's width minus mini and pico
                // spacing, the same dimens passed to the margins below.
                params =
                    LinearLayout.LayoutParams(
                        view.snippetContainer.width - ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_mini) - ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_pico)
                            , android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                view.interactiveOptionsLayout.layoutParams = params
                view.interactiveOptionsLayout.setMarginsFromDimensWithDefaults(
                    R.dimen.sushi_spacing_mini,
                    null,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico
                )
            }
        }
    }

    /**
     * content is either an option's ZiaInteractiveChildData or the clicked button view, together
     * with the bubble's current data.
     */
    interface OnInteractiveChildClickListener {
        fun onChildClicked(content: Any?, bubbleData: ZiaBaseChatBubbleDataInterface?)
    }
}
