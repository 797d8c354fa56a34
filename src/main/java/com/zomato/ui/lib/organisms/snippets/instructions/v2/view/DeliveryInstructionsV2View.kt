/*
 * Renders a delivery-instructions card: a header with title, two alternative subtitles, a left
 * image or animation and an optional right icon, then a horizontally scrolling row of instruction
 * pills and optional bottom checkbox and button. setData binds a DeliveryInstructionsV2Data and
 * reuses the pill children already in instructionsContainer by index, creating new ones only when
 * the type at an index does not match. Pill callbacks come back through the listener interfaces
 * and merge values into a JSON post-params string kept on the data object, which is then reported
 * through InstructionsInteraction. Expansion lives in the data's isExpanded flag: onHeaderClicked
 * flips it and updateExpandState recomputes visibility and padding from it, from
 * isBottomButtonPending and from the bottom actions. API calls started by the bottom button or a
 * checkbox pill show an overlay until they finish.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.organisms.snippets.timeline.HashMapTypeToken
import kotlin.math.ceil
import kotlin.math.floor
import okhttp3.Request

/**
 * The audio player and recorder controllers are required and are handed to every audio pill this
 * view creates, along with audioInteraction, owner and audioPillListener; interaction receives all
 * card-level events and may be null, in which case those events are dropped.
 */
class DeliveryInstructionsV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE,
    val audioPlayerViewModel: AudioPlayerController,
    val audioRecordingViewModel: AudioRecorderView,
    val audioInteraction: AudioRecordingGate?,
    val interaction: InstructionsInteraction?,
    val owner: LifecycleOwner? = null,
    private val audioPillListener: AudioObserverRegistry? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataSetter<DeliveryInstructionsV2Data>,
    CheckboxPillView.Listener,
    AudioInstructionPillView.AudioInstructionListener {
    /**
     * View references are looked up once in init from the inflated layout and are nullable, so
     * every use goes through a safe call.
     */
    private var animationView: ZLottieAnimationView? = null
    private var titleView: ZTextView? = null
    private var audioSubtitleView: ZTextView? = null
    private var noAudioSubtitleView: ZTextView? = null
    private var rightIcon: ZIconFontTextView? = null
    private var bottomButton: ZButton? = null
    private var checkBox: ZCheckBox? = null
    /**
     * Children are positional: init adds the audio pill at index 0 and three checkbox pills after
     * it, and setData matches items to children by the same index.
     */
    var instructionsContainer: LinearLayout? = null
    var scrollView: HorizontalScrollView? = null
    private var leftContainer: FrameLayout? = null
    private var leftImage: ZRoundedImageView? = null

    /**
     * Set by setData and then changed in place by this view (isExpanded, curatedValue,
     * deliveryInstructionPostParams, checkbox isChecked), so the caller's data object carries
     * these changes.
     */
    var instructionsData: DeliveryInstructionsV2Data? = null

    private val imageSize =
        context.resources.getDimensionPixelSize(R.dimen.size_48)
    /**
     * Reassigned in setData: macroSpacing when the right icon has a border, smallSpacing
     * otherwise.
     */
    private var currentIconPadding: Int = context.resources.
        getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    private val smallSpacing = context.resources.
        getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val iconTextSize = context.resources.getDimension(R.dimen.size_5)
    private val macroSpacing = context.resources.
        getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val iconBorderSize = context.resources.
        getDimensionPixelSize(R.dimen.size_38)
    private val endMargin = context.resources.
        getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Used for the card's padding on every side except the bottom, which updateExpandState shrinks
     * to smallSpacing when no bottom actions are shown.
     */
    private val outerPadding = endMargin
    private var overlayView: View? = null

    /**
     * Post-params snapshot taken in setData when the audio URL is adopted from the data;
     * updatePostParams reveals the bottom actions only when the merged params differ from it.
     */
    private var lastPostParams: String? = null
    /**
     * Set by updateBottomActionsVisibility and cleared by onBottomButtonClick; while true,
     * updateExpandState keeps the bottom actions visible even if the data's shouldShowBottomButton
     * is not true.
     */
    private var isBottomButtonPending = false
    /**
     * The "no_url" marker means no URL has been taken from the recorder or from the data yet;
     * onAudioUrlUpdated stores "" for null, so after any callback the marker no longer matches.
     */
    private var audioUrl = "no_url"
    /**
     * Used as both width and height of each pill in setData, and as the audio pill's width when it
     * collapses.
     */
    private val pillSize =
        getItemWidth(context, 2, COLLAPSED_VISIBLE_ITEMS)
    private val greyColor = context.resources.getColor(R.color.sushi_grey_600)
    private val whiteColor = context.resources.getColor(R.color.sushi_white)

    /**
     * Counts children added to instructionsContainer: 4 after init (one audio pill plus three
     * checkbox pills), plus one for each pill setData inserts; setData hides children from
     * items.size up to this count.
     */
    private var pillCount = 0

    /**
     * Host callbacks; each one receives the current data or the serialized post params, so the
     * host never reads the views directly.
     */
    interface InstructionsInteraction {
        fun onRightIconClicked(instructions: DeliveryInstructionsV2Data?)
        fun onInstructionParamsUpdated(params: String?)
        fun onCheckboxClick(instructions: DeliveryInstructionsV2Data?)
        fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)
        fun onSnippetHeaderClicked(data: ActionItemData?)
        fun onBottomButtonClicked(
            instructions: DeliveryInstructionsV2Data?,
            selectedValidations: String?,
            apiCallActionListener: ApiCallActionListener
        )

        fun onCheckboxInstructionPillClicked(instructions: DeliveryInstructionsV2Data?, data: ImageTextCheckBox3Data?, selectedValidations: String?, apiCallActionListener: ApiCallActionListener?)

        fun onAudioPillClick(data: LocationAudioData?)
        fun blockRefresh(shouldBlock: Boolean)
        fun onAudioPillCancelled(data: ActionItemData?)
        fun trackAudioSaved(data: TrackingData?, duration: Double?)
        fun trackAudioDeleted(data: TrackingData?)
    }

    /**
     * Used only by onAudioPillExpanded: bounds changes and fade-in run together over
     * PILL_TRANSITION_DURATION with a fast-out-slow-in curve.
     */
    private val pillTransition = TransitionSet().apply {
        addTransition(ChangeBounds())
        addTransition(Fade(Fade.IN))
        setOrdering(TransitionSet.ORDERING_TOGETHER)
        setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        setDuration(PILL_TRANSITION_DURATION)
    }
    /**
     * A null data object or a null flag both count as collapsed here, which sets the right icon's
     * rotation in setData.
     */
    private val isExpanded: Boolean
        get() { return instructionsData?.isExpanded ?: false }

    /**
     * Inflates the layout into this view, looks up the children and preallocates hidden pills so
     * that setData can reuse them by index.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.delivery_instructions_v2, this, true
        )
        animationView = findViewById(R.id.animation_view)
        titleView = findViewById(R.id.title)
        audioSubtitleView = findViewById(R.id.audio_subtitle)
        noAudioSubtitleView = findViewById(R.id.no_audio_subtitle)
        bottomButton = findViewById(R.id.bottom_button)
        checkBox = findViewById(R.id.checkbox)
        instructionsContainer = findViewById(R.id.instructions_container)
        scrollView = findViewById(R.id.scroll_view)
        leftContainer = findViewById(R.id.left_container)
        leftImage = findViewById(R.id.left_image)
        rightIcon = findViewById(R.id.right_icon)
        overlayView  = findViewById(R.id.snippet_overlay_view)
        // Every side starts at outerPadding; with clipping turned off, children can draw outside
        // the padding and their own bounds.
        setPadding(outerPadding, outerPadding, outerPadding, outerPadding)
        clipToPadding = false
        clipChildren = false
        scrollView?.isHorizontalScrollBarEnabled = false

        //add audio view
        pillCount += 1
        // Child 0 is the audio pill; it stays GONE until setData finds a LocationAudioData item at
        // that index.
        instructionsContainer?.addView(
            AudioInstructionPillView(
                context,
                playerInteraction = audioPlayerViewModel,
                recorderInteraction = audioRecordingViewModel,
                interaction = audioInteraction,
                listener = this,
                lifecycleOwner = owner,
                pillListener = audioPillListener
            ).apply {
            visibility = GONE
        })
        // Three checkbox pills follow the audio pill, all hidden, so indices 1 to 3 are ready for
        // ImageTextCheckBox3Data items.
        repeat(3) { // todo (need to check if we have more than 3 objects in snippet)
            pillCount += 1
            instructionsContainer?.addView(
                CheckboxPillView(
                    context,
                    listener = this@DeliveryInstructionsV2View
                ).apply {
                    visibility = View.GONE
                }
            )
        }

        // A tap on the card toggles it only when bottom button data exists; cards without a bottom
        // button ignore taps on the background.
        this.setOnClickListener {
            if (hasBottomButton()) {
                onHeaderClicked()
            }
        }
        // Scroll-change listeners exist only from API 23; any horizontal scroll of the pill row
        // asks the host to block refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView?.setOnScrollChangeListener { _, _, _, _, _ ->
                interaction?.blockRefresh(true)
            }
        }

        overlayView?.setOnClickListener(null)

    }
    /**
     * True exactly when the bound data has bottomActions with non-null bottomButtonData; false
     * before any data is set.
     */
    override fun hasBottomButton() : Boolean {
        val bottomButtonData = instructionsData?.bottomActions?.bottomButtonData
        return bottomButtonData != null
    }
    /**
     * Each call builds a fresh listener whose only effect is on the overlay: shown when the call
     * starts and hidden again on success or failure.
     */
    private fun getApiCallActionListener(): ApiCallActionListener {
        return object : ApiCallActionListener {
            override fun onFailure(response: ApiCallActionResponse?, e: Request?) {
                overlayView?.visibility = GONE
            }

            override fun onStarted() {
                overlayView?.visibility = VISIBLE
            }

            override fun onSuccess(response: ApiCallActionResponse?) {
                overlayView?.visibility = GONE
            }
        }
    }

    /**
     * A non-null, non-empty URL shows the audio subtitle and hides the no-audio one; null or ""
     * does the reverse.
     */
    fun updateAudioSubtitleVisibility(audioUrl: String?) {
        audioUrl?.takeIf { it.isNotEmpty() }?.let {
            audioSubtitleView?.visibility = VISIBLE
            noAudioSubtitleView?.visibility = GONE
        }?: run {
            audioSubtitleView?.visibility = GONE
            noAudioSubtitleView?.visibility = VISIBLE
        }
    }
    /**
     * Hides the overlay and reports the current data to the host before recomputing visibility, so
     * any pending-call overlay is cleared on every expand or collapse.
     */
    fun updateExpandState() {
        overlayView?.visibility = GONE
        interaction?.setExpandCollapseState(instructionsData)
        // Bottom actions need bottomActions plus either a pending reveal or the data's own flag;
        // for example, bottomActions present, nothing pending and shouldShowBottomButton null
        // gives false.
        val shouldShowBottomActions = instructionsData?.bottomActions != null &&
            (isBottomButtonPending || instructionsData?.shouldShowBottomButton == true)
        // Only an explicit false collapses; a null flag, or no data at all, falls through to the
        // expanded branch and shows the pills.
        if (instructionsData?.isExpanded == false) {
            setPadding(outerPadding, outerPadding, outerPadding, outerPadding)
            instructionsContainer?.visibility = GONE
            checkBox?.visibility = GONE
            bottomButton?.visibility = GONE
        } else {
            instructionsContainer?.visibility = VISIBLE
            if (shouldShowBottomActions) {
                setPadding(
                    outerPadding, outerPadding, outerPadding, outerPadding
                )
                bottomButton?.visibility = if (instructionsData?.bottomActions?.bottomButtonData != null) {
                    VISIBLE
                } else {
                    GONE
                }
                checkBox?.visibility = if (instructionsData?.bottomActions?.checkBoxData != null) {
                    VISIBLE
                } else {
                    GONE
                }
            } else {
                // Without bottom actions, the bottom padding drops to smallSpacing so the pill row
                // sits near the card's edge.
                setPadding(
                    outerPadding, outerPadding, outerPadding, smallSpacing
                )
                bottomButton?.visibility = GONE
                checkBox?.visibility = GONE
            }
        }
    }

    /**
     * Reveals the checkbox and button for whichever bottom action data exists, whatever the expand
     * state, and marks the reveal as pending so later updateExpandState calls keep them shown.
     */
    fun updateBottomActionsVisibility() {
        setPadding(
            outerPadding, outerPadding, outerPadding, outerPadding
        )
        isBottomButtonPending = true
        checkBox?.visibility =
            if (instructionsData?.bottomActions?.checkBoxData != null) {
                VISIBLE
            } else {
                GONE
            }
        bottomButton?.visibility =
            if (instructionsData?.bottomActions?.bottomButtonData != null) {
                VISIBLE
            } else {
                GONE
            }
    }

    /**
     * Takes the first item whose data is LocationAudioData and returns its first tracking entry
     * via getItemAt; null when there is no such item or list.
     */
    private fun getAudioTrackingData(): TrackingData? {
        val audioData = instructionsData?.items?.find {
            it.data is LocationAudioData
        }?.data as? LocationAudioData
        return audioData?.trackingDataList?.let { getItemAt(0, it) }
    }

    /**
     * The header click action is always reported; click tracking runs only when the data says
     * tracking is not disabled, so with no data nothing is tracked.
     */
    fun onHeaderClicked() {
        interaction?.onSnippetHeaderClicked(instructionsData?.headerData?.clickAction)
        if (instructionsData?.disableClickTracking() == false) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(instructionsData?.headerData)
        }
        // Cards without a right icon cannot expand or collapse, so the click stops after reporting
        // and tracking.
        if (instructionsData?.rightIcon == null) return
        // Flips the flag: true becomes false, false becomes true, and a null flag becomes false.
        instructionsData?.apply { isExpanded = isExpanded?.let { !it } ?: false }
        // Rotates the icon to the new state, then updateExpandState applies it to the views and
        // notifies the host.
        rightIcon?.let { TimelineBinder.rotateIcon(it, isExpanded) }
        updateExpandState()
    }

    /**
     * The fractional count is floored: 3.3 gives 3, so children 0, 1 and 2 are animated if they
     * implement IconAnimatingView; other children are skipped.
     */
    fun animateIcons(rowItem: Float) {
        val rowItemInt = floor(rowItem.toDouble()).toInt()
        for (i in 0 until rowItemInt) {
            (instructionsContainer?.getChildAt(i) as? IconAnimatingView)?.animateIcon()
        }
    }

    /**
     * Parses the stored JSON string into a map, merges the given entries over it (a key already
     * present is overwritten) and stores the result back as JSON. For example, {"a":"1"} merged
     * with audio_url=x gives {"a":"1","audio_url":"x"}.
     */
    fun updatePostParams(params: HashMap<String, String>) {
        val postParams: MutableMap<String, String> = if (instructionsData?.deliveryInstructionPostParams != null) {
            try {
                // If there is no Gson or the string parses to null, the merge starts from an empty
                // map; a parse exception is logged and also leads to an empty map.
                ResourceHelper.logger?.getGson()?.let {
                    val map: MutableMap<String, String>? = it.fromJson(
                        instructionsData?.deliveryInstructionPostParams,
                        HashMapTypeToken().type
                    )
                    map
                }?: LinkedHashMap()
            } catch (e: Exception) {
                ResourceHelper.logException(e)
                LinkedHashMap()
            }
        } else {
            LinkedHashMap()
        }
        postParams.putAll(params)
        instructionsData?.deliveryInstructionPostParams = ResourceHelper.logger?.getGson()?.toJson(postParams)
        // Any change from the snapshot taken in setData reveals the bottom actions; while the
        // snapshot is still null, any non-null result counts as a change.
        if (lastPostParams != instructionsData?.deliveryInstructionPostParams) {
            updateBottomActionsVisibility()
        }
        // The host is notified on every call, whether or not the params changed.
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
    }

    /**
     * Blocks refresh while the audio pill is open and widens child 0, taken to be the audio pill,
     * to the scroll view width minus endMargin, or to pillSize without a scroll view, keeping its
     * current height.
     */
    override fun onAudioPillExpanded() {
        interaction?.blockRefresh(true)
        if (instructionsContainer?.childCount == 0) {
            return
        }
        var view = instructionsContainer?.getChildAt(0)
        // The transition must begin before the layout params change, so that the new width is
        // animated with pillTransition instead of jumping.
        TransitionManager.beginDelayedTransition(instructionsContainer, pillTransition)
        view?.let {
            val scrollViewWidth = scrollView?.width?.minus(endMargin) ?: pillSize
            val layoutParams = LinearLayout.LayoutParams(scrollViewWidth, it.height)
            layoutParams.setMargins(smallSpacing, smallSpacing, endMargin, smallSpacing)
            view?.layoutParams = layoutParams
        }
    }

    /**
     * Sets child 0 back to pillSize wide with the same margins and current height; unlike
     * expanding, this runs without a transition and does not change the refresh block.
     */
    override fun onAudioPillCollapsed() {
        if (instructionsContainer != null && instructionsContainer?.childCount == 0) return

        var view = instructionsContainer?.getChildAt(0)
        view?.let {
            val layoutParams = LinearLayout.LayoutParams(pillSize, it.height)
            layoutParams.setMargins(smallSpacing, smallSpacing, endMargin, smallSpacing)
            view?.layoutParams = layoutParams
        }
    }

    /**
     * Null is stored as "", which drops the "no_url" marker so that setData treats the recorder's
     * value as current; refresh is unblocked only for a non-empty URL.
     */
    override fun onAudioUrlUpdated(audioUrl: String?) {
        this.audioUrl = audioUrl ?: ""
        if (!audioUrl.isNullOrEmpty()) {
            interaction?.blockRefresh(false)
        }
        updateAudioSubtitleVisibility(audioUrl)
        val map = HashMap<String, String>()
        // The URL, or "" when absent, is merged into the post params under "audio_url", which can
        // reveal the bottom actions through updatePostParams.
        map["audio_url"] = audioUrl ?: ""
        updatePostParams(map)
    }

    /**
     * Bottom actions are revealed unless the pill's checkbox is explicitly disabled; a null pill
     * or null checkbox data also reveals them. The host then gets the current post params and an
     * overlay-driving API listener.
     */
    override fun onCheckboxPillClicked(data: ImageTextCheckBox3Data?) {
        if (data?.checkBoxData?.isDisabled != true) {
            updateBottomActionsVisibility()
        }
        interaction?.onCheckboxInstructionPillClicked(
            instructionsData,
            data,
            instructionsData?.deliveryInstructionPostParams,
            getApiCallActionListener()
        )
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        interaction?.onAudioPillCancelled(data)
    }

    override fun onAudioPillClicked(data: LocationAudioData?) {
        interaction?.onAudioPillClick(data)
    }

    override fun onAudioDeleted() {
        interaction?.trackAudioDeleted(getAudioTrackingData())
    }

    /**
     * A null duration tracks nothing; otherwise it is divided by DIVIDER and rounded up, so 2500
     * gives ceil(2.5) = 3.0.
     */
    override fun onAudioSaved(duration: Int?) {
        duration?.let {
            val dutWholeNum = ceil(it / DIVIDER)
            interaction?.trackAudioSaved(
                getAudioTrackingData(), dutWholeNum
            )
        }
    }

    /**
     * A null argument is ignored and the previous data stays bound; otherwise every part of the
     * card is rebound from the new data.
     */
    override fun setData(data: DeliveryInstructionsV2Data?) {
        data ?: return
        instructionsData = data
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                34,
                instructionsData?.headerData?.title,
                colorResId = R.color.sushi_grey_900
            )
        )
        audioSubtitleView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                instructionsData?.headerData?.audioSubtitle,
                colorResId = R.color.sushi_grey_600
            )
        )
        noAudioSubtitleView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                instructionsData?.headerData?.noAudioSubtitle,
                colorResId = R.color.sushi_grey_600
            )
        )
        // While the marker is still set, "" is passed, so the no-audio subtitle shows.
        val subtitle = if (audioUrl == "no_url") "" else audioUrl
        updateAudioSubtitleVisibility(subtitle)
        leftContainer?.let {
            TimelineBinder.bindAnimationOrImage(
                context,
                instructionsData?.headerData?.leftImage,
                animationView,
                leftImage,
                it,
                imageSize
            )
        }
        // The left image area is hidden when the image URL is null or blank, even after
        // bindAnimationOrImage has run.
        leftContainer?.visibility =
            if (instructionsData?.headerData?.leftImage?.url.isNullOrBlank()) {
                GONE
            } else {
                VISIBLE
            }

        // Rotation comes from the data's expand state; tapping the icon only reports to the host
        // and does not toggle here, unlike onHeaderClicked.
        instructionsData?.rightIcon?.let { icon ->
            rightIcon?.visibility = VISIBLE
            rightIcon?.text = icon.code
            rightIcon?.let { iconView ->
                iconView.setTextColor(iconView.context?.resolveColorData(icon.color) ?: greyColor)
            }
            rightIcon?.rotation = if (isExpanded) 180f else 0f
            rightIcon?.setOnClickListener {
                interaction?.onRightIconClicked(instructionsData)
            }
            // Stroke width is the border width converted with toPixels, or smallSpacing without
            // one; stroke colour is the first border colour, or white.
            rightIcon?.setShapeBackground(
                fillColor = whiteColor,
                cornerRadius = smallSpacing.toFloat(),
                strokeWidth = icon.border?.width?.toInt()?.toPixels() ?: smallSpacing,
                strokeColor = context.resolveColorData(icon.border?.colors?.let { getItemAt(0, it) }) ?: whiteColor
            )
            //set height and width based on border
            if (icon.border != null) {
                // A bordered icon gets a fixed iconBorderSize square, iconTextSize text and
                // macroSpacing padding.
                rightIcon?.apply {
                    val params = layoutParams
                    params?.apply {
                        height = iconBorderSize
                        width = iconBorderSize
                    }
                    layoutParams = params
                }
                rightIcon?.textSize = iconTextSize
                currentIconPadding = macroSpacing
            } else {
                // An icon without a border wraps its content, uses macroSpacing as text size and
                // smallSpacing as padding.
                rightIcon?.apply {
                    val params = layoutParams
                    params?.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    layoutParams = params
                }
                rightIcon?.textSize = macroSpacing.toFloat()
                currentIconPadding = smallSpacing
            }

            rightIcon?.setPadding(
                currentIconPadding, currentIconPadding,
                currentIconPadding, currentIconPadding
            )
        } ?: run {
            rightIcon?.visibility = GONE
        }
        // Each item is matched to the child at its own index; items of other types get no view and
        // leave that child untouched.
        instructionsData?.items?.let { items ->
            scrollView?.visibility = VISIBLE
            instructionsContainer?.apply {
                visibility = VISIBLE
            }
            items.forEachIndexed { index, item ->
                var view: View? = null
                var isAlreadyAdded = true

                when (item.data) {
                    is LocationAudioData -> {
                        // A child of the right type at this index is reused; otherwise a new pill
                        // is built and later inserted at this index, which shifts the later
                        // children right.
                        isAlreadyAdded = instructionsContainer?.getChildAt(index) is AudioInstructionPillView
                        val audioPill = instructionsContainer?.getChildAt(index)
                            as? AudioInstructionPillView ?: AudioInstructionPillView(
                            context = context,
                            playerInteraction = audioPlayerViewModel,
                            recorderInteraction = audioRecordingViewModel,
                            interaction = audioInteraction,
                            listener = this@DeliveryInstructionsV2View,
                            lifecycleOwner = owner,
                            pillListener = audioPillListener
                        )
                        val data = item.data as LocationAudioData
                        // When the recorder has supplied a URL and the data is not marked curated,
                        // that URL overrides the data's uploadUrl. Otherwise the data wins: the
                        // curated flag is cleared, its uploadUrl becomes the current URL and the
                        // post params are snapshotted for updatePostParams. On the first bind the
                        // marker is set, so the data wins.
                        if (audioUrl != "no_url" && instructionsData?.curatedValue != true) {
                            data.uploadUrl = audioUrl
                        } else {
                            instructionsData?.curatedValue = false
                            audioUrl = data.uploadUrl ?: ""
                            lastPostParams = instructionsData?.deliveryInstructionPostParams
                        }
                        // The recorder view model is given the audio data before the pill is bound
                        // to it.
                        audioRecordingViewModel.showRecordedAudio(data)
                        audioPill.bindView(data)
                        view = audioPill
                    }
                    is ImageTextCheckBox3Data -> {
                        isAlreadyAdded = instructionsContainer?.getChildAt(index) is CheckboxPillView
                        view = instructionsContainer?.getChildAt(index)
                            as? CheckboxPillView ?: CheckboxPillView(context, listener = this@DeliveryInstructionsV2View)
                        (view as CheckboxPillView).setData(item.data as ImageTextCheckBox3Data)
                    }
                    else -> Unit
                }

                // Every bound pill is shown as a pillSize square with the shared margins; only
                // newly built pills are inserted and counted.
                view?.let {
                    val layoutParams = LinearLayout.LayoutParams(pillSize, pillSize)
                    layoutParams.setMargins(smallSpacing, smallSpacing, endMargin, smallSpacing)
                    it.visibility = VISIBLE
                    if (!isAlreadyAdded) {
                        pillCount += 1
                        instructionsContainer?.addView(it, index, layoutParams)
                    } else {
                        it.layoutParams = layoutParams
                    }
                }
            }
            // Children past the last item are hidden, not removed: with pillCount 4 and 2 items,
            // children 2 and 3 become GONE.
            if (items.size < pillCount) {
                val childrenToRemove = pillCount - items.size
                repeat(childrenToRemove) { i ->
                    instructionsContainer?.getChildAt(items.size + i)?.visibility = GONE
                }
            }
            // floor(3.3) is 3, so the first three children animate.
            animateIcons(floor(COLLAPSED_VISIBLE_ITEMS))
        } ?: run {
            // With no items the whole pill row is hidden.
            scrollView?.visibility = GONE
            instructionsContainer?.visibility = GONE
        }
        // The old listener is removed first so that setting isChecked below does not fire
        // onCheckboxClick for the previous data.
        checkBox?.setOnCheckedChangeListener(null)
        instructionsData?.bottomActions?.checkBoxData?.let { data ->
            checkBox?.apply {
                val checkboxColor = data.color?.let {
                    this@DeliveryInstructionsV2View.context.resolveColorData(it)
                } ?: ContextCompat.getColor(this@DeliveryInstructionsV2View.context, R.color.sushi_red_500)
                // A single empty state set makes the tint apply in every state; it falls back to
                // the red resource when the data has no colour.
                buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(checkboxColor))
                // A disabled checkbox is neither focusable nor clickable and gets no change
                // listener.
                isEnabled = data.isDisabled != true
                isFocusable = isEnabled
                isClickable = isEnabled
                isChecked = data.isChecked == true
                setCheckBoxData(ZCheckboxData.createFromCheckBoxData(data))
                if (isEnabled) {
                    // The new state is written into the data before the host is notified, so the
                    // host reads the updated value.
                    setOnCheckedChangeListener { _, checked ->
                        data.isChecked = checked
                        interaction?.onCheckboxClick(instructionsData)
                    }
                }
            }
        } ?: run {
            checkBox?.visibility = GONE
        }

        // The button's click goes through onBottomButtonClick, which also clears the
        // pending-reveal flag.
        instructionsData?.bottomActions?.bottomButtonData?.let { data ->
            bottomButton?.apply {
                setButtonData(data, R.dimen.sushi_spacing_micro)
                setOnClickListener { onBottomButtonClick(this@DeliveryInstructionsV2View, data) }
            }
        } ?: run {
            bottomButton?.visibility = GONE
        }
        // Visibility is settled only here, after all bindings, and the host then receives the
        // current post params.
        updateExpandState()
        interaction?.onInstructionParamsUpdated(instructionsData?.deliveryInstructionPostParams)
    }
    companion object {
        const val DEFAULT_STATE = 0

        /** Click on the bottom button of [view], whose data is [data]. */
        @JvmStatic
        fun onBottomButtonClick(view: DeliveryInstructionsV2View, data: ButtonData) {
            // Clears the pending reveal, so afterwards bottom actions stay visible only through
            // the data's shouldShowBottomButton; the host receives the data, its post params and a
            // listener that drives the overlay.
            view.isBottomButtonPending = false
            view.interaction?.onBottomButtonClicked(
                view.instructionsData,
                view.instructionsData?.deliveryInstructionPostParams,
                view.getApiCallActionListener()
            )
            // The button click is tracked unless the button data disables tracking.
            if (!data.disableClickTracking()) {
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
            }
        }
        /**
         * Duration of pillTransition, passed to setDuration.
         */
        private val PILL_TRANSITION_DURATION = 300L
        /**
         * Used both to size pills through getItemWidth and, floored to 3, as the number of pills
         * animated after binding.
         */
        private val COLLAPSED_VISIBLE_ITEMS = 3.3f
        /**
         * Divisor for onAudioSaved's duration before rounding up.
         */
        private val DIVIDER = 1000.0
    }
}
