/*
 * Renders one image-and-text card from ImageTextSnippetDataType37 and passes its clicks to an
 * Interaction listener. The constructor inflates the layout once, builds a single TimerViewHolder
 * and wires click handlers that read the data field when they fire. setData stores the model and
 * then binds, in order, the texts, tag or toggle, buttons, images, rating, inactive styling, a
 * countdown, click handlers and card styling. The TimerViewHolder and its countDownTimer outlive
 * each setData call, so every bind either replaces or cancels the previous timer. Each started
 * timer captures the interaction value current at bind time, so setInteraction should come before
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.utils.applyFrameImageStyle
import com.zomato.ui.lib.utils.applyImageContainerStyle
import com.zomato.ui.lib.utils.loadImageWithGlide
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SnippetCountDownTimer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TimerViewHolder
import com.zomato.zimageloader.ZImageLoader

/**
 * A card view that implements DataSetter, so a list renderer can rebind it with new data through
 * setData.
 */
class ImageTextSnippetType37View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(ctx, set, defStyleAttr), DataSetter<ImageTextSnippetDataType37> {

    /**
     * Read only when a click or toggle callback fires, and captured by each countdown when it
     * starts.
     */
    @JvmField var interaction: Interaction? = null

    /**
     * Holds the last bound model, including null. The click handlers wired in init read this field
     * at click time rather than a captured copy.
     */
    @JvmField var data: ImageTextSnippetDataType37? = null
    private val rootContainer: ConstraintLayout
    private val voteToggleButton: ZButton
    /**
     * Created once per view. Its countDownTimer slot carries a running timer from one bind to the
     * next.
     */
    private val viewHolder: TimerViewHolder

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_37, this)
        val bottomButton: ZButton = findViewById(R.id.bottom_button)
        rootContainer = findViewById(R.id.snippet_37_root_container)
        voteToggleButton = findViewById(R.id.voteToggleButton)
        viewHolder = TimerViewHolder(this)
        // Wraps the toggle click in DebouncedClickListener so rapid taps do not send repeated
        // toggle requests.
        viewHolder.voteToggleButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                voteToggleButton.apply {
                    isHapticFeedbackEnabled = true
                    performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
                // The listener decides the new state. Only a true result rebinds the button, and
                // it uses the data field as it is when the callback runs, which may belong to a
                // later bind.
                interaction?.onSnippetType37ToggleButtonClicked(data?.toggleButton) { newState ->
                    if (newState) {
                        SnippetToggleHelper.bindToggleButton(viewHolder.voteToggleButton, data?.toggleButton)
                    }
                }
            }
        })

        // Does nothing when the current data has no clickAction, so a tap on the container with no
        // action is ignored.
        rootContainer.setOnClickListener {
            val clickAction = data?.clickAction
            if (clickAction != null) {
                interaction?.onSnippetType37Clicked(clickAction, data)
            }
        }

        // Notifies the listener only when the bottom button data has its own clickAction.
        // Otherwise the tap is ignored.
        bottomButton.setOnClickListener {
            val bottomButtonClick = data?.bottomButton?.clickAction
            if (bottomButtonClick != null) {
                interaction?.onSnippet37BottomButtonClicked( data = data!!)
            }
        }
    }

    fun setInteraction(mInteraction: Interaction?) {
        interaction = mInteraction
    }

    /**
     * A null model is stored but leaves every child view as the previous bind left it, because the
     * method returns before touching any view.
     */
    override fun setData(t: ImageTextSnippetDataType37?) {
        data = t
        if (t == null) return
        val viewHolder = viewHolder
        // Each of the four text views is bound with its own default color: a primary-text
        // attribute for the title, two grey resources for the first two subtitles and a theme
        // attribute for the third.
        setMarkdownTextDataWithDefaults(
            textView = viewHolder.title,
            data = ZTextData.create(25, t.titleData,
                colorAttr = android.R.attr.textColorPrimary
            )
        )
        setMarkdownTextDataWithDefaults(
            textView = viewHolder.subtitle,
            data = ZTextData.create(22, t.subtitleData,
                colorRes = R.color.sushi_grey_700
            )
        )
        setMarkdownTextDataWithDefaults(
            textView = viewHolder.subtitle2,
            data = ZTextData.create(22, t.subtitle2Data,
                colorRes = R.color.sushi_grey_500
            )
        )
        setMarkdownTextDataWithDefaults(
            textView = viewHolder.subtitle3,
            data = ZTextData.create(22, t.secondarySubtitleData,
                colorAttr = R.attr.themeColor500
                )
        )
        if(t.shouldShowSeparator == true) viewHolder.separator.visibility = View.VISIBLE else viewHolder.separator.visibility = View.GONE

        // A tag and the vote toggle never show together. A tag hides the toggle here, and the when
        // block below repeats that rule.
        if(t.tagData != null) {
            viewHolder.tagView.bindTag(t.tagData)
            viewHolder.voteToggleButton.visibility = View.GONE
        } else viewHolder.tagView.visibility = View.GONE

        t.bottomButton?.let { buttonData ->
            val buttonTypeIndex = getButtonTypeIndex(buttonData.type)
            // Only button type index 2 gets this padding (zero on left and top, size_3 on right
            // and bottom). Other types keep whatever padding the button already has.
            if (buttonTypeIndex == 2) {
                viewHolder.bottomButton.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.dimen_0),
                    resources.getDimensionPixelSize(R.dimen.size_3),
                    resources.getDimensionPixelSize(R.dimen.size_3)
                )
            }
            viewHolder.bottomButton.setButtonData(
                buttonData,
                R.dimen.spacing_between_3dp
            )}?: run { viewHolder.bottomButton.visibility = View.GONE }

        val imageData = t.imageData
        // This branch runs only when the image has a width but no height. The container then wraps
        // its content and the image loads at size_48. Every other case, including no image data,
        // goes through the framed style with a size_54 default.
        if (imageData?.width != null && (imageData.width == null || imageData.height == null)) {
            viewHolder.imageContainer.setPadding(0,0,0,0)
            val layoutParams = viewHolder.imageContainer.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewHolder.imageContainer.layoutParams = layoutParams
            loadImageWithGlide(
                imageData,
                viewHolder.image,
                sizeRes = R.dimen.size_48
            )
        } else {
            applyFrameImageStyle(
                imageContainer = viewHolder.imageContainer,
                image = viewHolder.image,
                imageData = imageData,
                iconSizeValue = viewHolder.iconSize,
                needToUseDefaultWidthAndHeight = false
            )
            applyImageContainerStyle(
                imageView = viewHolder.image,
                container = viewHolder.imageContainer,
                imageData = imageData,
                defaultSizeRes = R.dimen.size_54
            )
        }
        loadImageAndToggleVisibilityDefault(viewHolder.leftImage, t.leftImageData, null)

        // A right button with null or blank text stays hidden, even if it has a click action.
        if (!t.rightButton?.text.isNullOrBlank()) {
            viewHolder.actionButton1.setButtonData(t.rightButton)
            viewHolder.actionButton1.visibility = View.VISIBLE
        } else viewHolder.actionButton1.visibility = View.GONE

        // A null imageBigData counts as empty, so the big image is hidden.
        val isImageBigUrlEmpty = t.imageBigData?.url.isNullOrEmpty()
        if (isImageBigUrlEmpty) {
            viewHolder.imageBig.visibility = View.GONE
        } else {
            ZImageLoader.loadUrl(viewHolder.imageBig, t.imageBigData?.url, 0)
            viewHolder.imageBig.visibility = View.VISIBLE
        }

        if (!t.rightButton2?.text.isNullOrBlank()) {
            viewHolder.actionButton2.setButtonData(t.rightButton2)
            viewHolder.actionButton2.visibility = View.VISIBLE
        } else viewHolder.actionButton2.visibility = View.GONE

        // A rating of zero is treated like no rating, and the view is hidden.
        val shouldShowRating = t.ratingData?.value?.isNonZero() == true
        if (shouldShowRating) {
            viewHolder.rating.setRating(t.ratingData?.value!!)
            viewHolder.rating.visibility = View.VISIBLE
        } else viewHolder.rating.visibility = View.GONE

        //Toggle button
        when(t.tagData) {
            // The toggle is bound only when there is no tag. When there is a toggle, the tag view
            // is hidden as well.
            null -> if( t.toggleButton != null) {
                SnippetToggleHelper.bindToggleButton(viewHolder.voteToggleButton, t.toggleButton)
                viewHolder.tagView.visibility = View.GONE
            } else viewHolder.voteToggleButton.visibility = View.GONE
            else -> viewHolder.voteToggleButton.visibility = View.GONE
        }

        // Saturation 0 turns the image grey for inactive snippets. Alpha 0.7 dims the item through
        // setAlphaExcept.
        viewHolder.image?.setSaturation(if (t.isInActive == true) 0.0f else 1.0f)

        //Alpha for inactive stat
        if(t.isInActive == true) {
            (viewHolder.itemView as? ViewGroup).setAlphaExcept(0.7f)
        } else {
            (viewHolder.itemView as? ViewGroup).setAlphaExcept(1f)
        }
        // A null hasTimerEnded counts as not running, so only an explicit false with a start time
        // starts a countdown.
        if (t.hasTimerEnded == false && t.leftTimer?.startTime != null ) {
            // lastCurrentTime is compared with the current epoch milliseconds, so a rebind resumes
            // from the real time left. For example, a deadline 90,500 ms ahead is stored back into
            // startTime as 90 seconds. A deadline already passed clears startTime, which skips the
            // block below, and stops any running timer.
            if(t.leftTimer?.lastCurrentTime != null){
                val timeDifference = t.leftTimer?.lastCurrentTime?.minus(System.currentTimeMillis()) ?: 0L
                if (timeDifference > 0) {
                    t.leftTimer?.startTime = (t.leftTimer?.lastCurrentTime?.minus(System.currentTimeMillis()))?.div(1000)
                } else {
                    t.leftTimer?.startTime = null
                    viewHolder.countDownTimer?.cancel()
                    viewHolder.countDownTimer = null
                }
            }
            t.leftTimer?.startTime?.let { remainingSeconds ->
                val milliseconds = remainingSeconds * 1000
                // The progress ring is sized around the image: its pixel width or height, plus
                // twice the border width in density pixels, plus smallIconSize. It falls back to
                // iconSize when the dimension is missing.
                viewHolder.progressBar.layoutParams?.apply {
                    width = t.imageData?.width?.let {
                        it.toPixels() + 2*(t.imageData?.border?.width?.getDensityPixels() ?: 0) + viewHolder.smallIconSize
                    } ?: viewHolder.iconSize
                    height = t.imageData?.height?.let {
                        it.toPixels() + 2*(t.imageData?.border?.width?.getDensityPixels() ?: 0) + viewHolder.smallIconSize
                    } ?: viewHolder.iconSize
                }

                t.leftTimer?.tagColorData?.let {
                    viewHolder.progressBar.setProgressColor(it)
                }
                // The maximum uses the original duration when initialStartTime is known. For
                // example, 120 s initial with 90 s left gives max 120,000 ms and a 90,000 ms
                // timer, so the ring starts partly used.
                viewHolder.progressBar.max = (t.leftTimer?.initialStartTime?.times(1000)?.toInt() ?: (milliseconds.toInt()))
                // The earlier timer is cancelled before a new one starts, so a recycled view never
                // runs two countdowns against the same holder.
                viewHolder.countDownTimer?.cancel()
                viewHolder.countDownTimer = SnippetCountDownTimer(t, viewHolder, interaction, milliseconds.toLong()).start()
            }
        } else {
            viewHolder.countDownTimer?.cancel()
            viewHolder.countDownTimer = null
        }

        // This handler captures this bind's t rather than the field, and it is set only when a
        // click action exists. Otherwise it is cleared.
        t.clickAction?.let { clickAction ->
            viewHolder.itemView.setOnClickListener {
                interaction?.onSnippetType37Clicked(clickAction, data=t)
            }
        } ?: viewHolder.itemView.setOnClickListener(null)

        // A border color that does not resolve falls back to transparent but keeps the
        // dimen_point_seven stroke width. No border color at all gives a transparent stroke of
        // sushi_spacing_femto.
        t.borderColor?.let {
            strokeColor = context.resolveColorData(it) ?: ContextCompat.getColor(context, R.color.color_transparent)
            strokeWidth = getDimenPixels(R.dimen.dimen_point_seven, context)
        } ?: run {
            strokeWidth = getDimenPixels(R.dimen.sushi_spacing_femto, context)
            strokeColor = ContextCompat.getColor(context, R.color.color_transparent)
        }

        // The right button handler is cleared when there is no action, so a recycled view cannot
        // fire the action from an earlier bind.
        val rightButtonClickAction = t.rightButton?.clickAction
        if (rightButtonClickAction != null) {
            viewHolder.actionButton1.setOnClickListener {
                interaction?.onSnippetType37RightButtonClicked(rightButtonClickAction, t)
            }
        } else {
            viewHolder.actionButton1.setOnClickListener(null)
        }

        if(t.shouldShowSeparator == true) viewHolder.separator.visibility = View.VISIBLE else viewHolder.separator.visibility = View.GONE
        setMarginsFromData(rootContainer, t.layoutConfig)
        setPaddingFromData(rootContainer, t.layoutConfig)

        // The radius goes through getDensityPixels, but elevation is used as given. Both fall back
        // to sushi_spacing_femto.
        radius = t.cardUIData?.radius?.toFloat()?.getDensityPixels()?.toFloat() ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        elevation = t.cardUIData?.elevation?.toFloat() ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        background = null;
    }

    interface Interaction {
        fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: (Boolean) -> Unit)
        fun onSnippetType37Clicked(action: ActionItemData, data: ImageTextSnippetDataType37?)
        fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?)
        fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?)
        /**
         * This class never calls this itself. It passes interaction to each SnippetCountDownTimer
         * it starts.
         */
        fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)


    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
