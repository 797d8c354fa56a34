/*
 * A numeric amount-entry card that inflates its layout once in init and is then filled by setData,
 * which sets up the top, middle and bottom containers from InputTextDataType4 in that order. Typed
 * text comes back through InputTextWatcher into onInputChanged. That method redisplays the text
 * with grouping separators through setCommas and setPlainText, stores the normalized value in the
 * middle container's inputData and calls interaction.handleFormField. onEditableChange switches
 * between two modes. It either restores the editing layout, or collapses the card with a height
 * animation toward getTargetHeightForContainer, which can swap the field for an amount view and
 * confetti. updateTextSizes searches for the largest font size that lets the amount fit the screen
 * width.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.formatDecimal
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getViewHeightWithMargins
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.parseIconFontSize
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.utils.getTypefaceForType
import com.zomato.ui.lib.utils.measureTextBounds
import java.text.DecimalFormatSymbols

/**
 * The constructor's rvRenderers argument is used in init to build the list adapter, and
 * interaction receives focus-loss and form-field callbacks. Properties declared above the init
 * block are initialized before it runs, so the spacing values and textWatcher can be used there.
 */
class ZInputTextType4 @JvmOverloads constructor(

    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ZInputType3VH.Interaction? = null,
    rvRenderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null

) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<InputTextDataType4>, ActionListener {
    /**
     * A handler on the main looper whose pending callbacks and messages are dropped in onHide.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onShow() {
    }

    override fun onHide() {
        // A null token removes every queued callback and message on this handler, not just those
        // posted with a specific token.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private var stickyTag: ZTextView? = null

    private var amountView: ZTextView? = null

    var inputContainer: View? = null

    private var middleContainerBox: ConstraintLayout? = null

    private var spaceView: Space? = null

    private var confettiView: ZLottieAnimationView? = null

    /**
     * Computes the fixed height the card collapses to when editing ends. It starts from the
     * expanded height, removes the heights of the shown top and bottom content and the part of the
     * field above the capped text size, then adds back the pill, a fixed gap and
     * data.finalHeightOfCard.
     */
    private fun getTargetHeightForContainer(): Int {
        // Rendered text size of the input field
        val currentTextSizePx = zTextInputField?.editText?.textSize?.toInt()
            ?: resources.getDimensionPixelSize(R.dimen.size_27)

        // Caps the text size at size_27. Example with assumed values: field 120 px tall, text 60
        // px, size_27 at 30 px gives expectedVisibleText = 120 - 30*120/60 = 60 px.
        val maxTextContent = minOf(resources.getDimensionPixelSize(R.dimen.size_27), currentTextSizePx)

        val expectedVisibleText = zTextInputField?.let { zField ->
            (zField.height.toFloat() - (maxTextContent * zField.height.toFloat() / currentTextSizePx)).toInt()
        } ?: 0

        // Each view counts only when the data actually has that content; otherwise it adds 0 even
        // if the view still has a height.
        val topLottieHeight = recyclerView?.takeIf { data?.topContainer?.items != null }?.getViewHeightWithMargins() ?: 0
        val textViewHeight = topTitle?.takeIf { data?.topContainer?.title != null }?.getViewHeightWithMargins() ?: 0
        val bottomTitle = bottomText?.takeIf { data?.bottomContainer?.title != null }?.getViewHeightWithMargins() ?: 0
        val imageHeight = bottomImage?.takeIf { data?.bottomContainer?.image != null }?.getViewHeightWithMargins() ?: 0
        val dimen20 = getDimenPixels(R.dimen.dimen_20, context)
        val pillHeight = dimen20.takeIf { data?.middleContainer?.pill1?.title != null } ?: 0

        // The first call records the current height in savedHeight, and later calls reuse it. This
        // keeps the target based on the expanded height even after a previous collapse has shrunk
        // the card. If the height is 0 at that moment, nothing is saved, and the next call
        // measures again.
        val spaceAvailableForText = savedHeight.takeIf { it > 0 }?.let { saved ->
            saved - topLottieHeight - textViewHeight - bottomTitle - imageHeight - expectedVisibleText + pillHeight + dimen20 + (data?.finalHeightOfCard ?: 0)

        } ?: (height.also { savedHeight = it } - topLottieHeight - textViewHeight - bottomTitle - imageHeight - expectedVisibleText + pillHeight + dimen20 + (data?.finalHeightOfCard ?: 0))

        // Without an animatedTitle there is no sticky block, so size_56 and pageSideSpacing are
        // removed and the tag's height is added back. Example with assumed values: 500 - 8 macro =
        // 492, then 492 - 56 + 30 tag - 16 = 450.
        var targetHeight = spaceAvailableForText - macroSpacing
        if (data?.middleContainer?.inputData?.animatedTitle == null) {
            val topTagHeight = topTag?.takeIf { data?.middleContainer?.pill1?.title != null }?.getViewHeightWithMargins() ?: 0
            targetHeight = targetHeight - getDimenPixels(R.dimen.size_56, context) + topTagHeight - pageSideSpacing
        }
        return targetHeight
    }

    private var topTag: ZTextView? = null

    private var items: List<UniversalRvData>? = null

    var recyclerView: ZTouchInterceptRecyclerView? = null

    private var topLottie: ZLottieAnimationView? = null

    private var topImage: ZRoundedImageView? = null

    var interaction: ZInputType3VH.Interaction? = interaction

    /**
     * Used as the radius of all eight x/y entries for the outer card, and as the top four entries
     * of the middle box.
     */
    private val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    private val iconPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val miniSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val macroSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val pageSideSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    private val extraSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    private var textWatcher: InputTextWatcher? = null

    private var topTitle: ZTextView? = null

    var zTextInputField: ZTextInputField? = null

    private var bottomText: ZTextView? = null

    private var prefixView: ZTextView? = null

    private var outerContainer: ConstraintLayout? = null

    var bottomButton: ZButton? = null

    private var divider: ZSeparator? = null

    private var separator: View? = null

    var bottomImage: ZRoundedImageView? = null

    var adapter: UniversalAdapter? = null

    private var rvRenderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = rvRenderers

    /**
     * Exposed as a plain field to Java callers. setData replaces it, and onEditableChange writes
     * isEditable back into it.
     */
    @JvmField var data: InputTextDataType4? = null

    /**
     * Zero means the expanded height has not been captured yet. See getTargetHeightForContainer.
     */
    private var savedHeight = 0

    init {
        // The default locale's decimal separator is added to the accepted characters, so both '.'
        // and, for example, ',' can be typed. normalizeInput later maps the separator back to '.'.
        val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator
        View.inflate(context, R.layout.z_input_type_4, this).let {
            topTitle = it.findViewById(R.id.tv_top_container_title)
            topTag = it.findViewById(R.id.tv_top)
            zTextInputField = it.findViewById(R.id.et_middle)
            bottomText = it.findViewById(R.id.tv_bottom)
            prefixView = it.findViewById(R.id.tv_prefix)
            outerContainer = it.findViewById(R.id.outer_container)
            bottomButton = it.findViewById(R.id.bottom_title)
            divider = it.findViewById(R.id.divider)
            separator = it.findViewById(R.id.separator)
            bottomImage = it.findViewById(R.id.bottom_image)
            inputContainer = it.findViewById(R.id.input_text_container)
            topImage = it.findViewById(R.id.image_top_tag)
            topLottie = it.findViewById(R.id.top_lottie)
            stickyTag = it.findViewById(R.id.top_tag)
            amountView = it.findViewById(R.id.amount)
            middleContainerBox = it.findViewById(R.id.middleContainerOuterBox)
            spaceView = it.findViewById(R.id.space)
            confettiView = it.findViewById(R.id.confetti)
            recyclerView = it.findViewById(R.id.rv)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                setRvAdapter(rvRenderers)
            }
            zTextInputField?.apply {

                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

                editText.keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSeparator")

                editText.imeOptions = EditorInfo.IME_ACTION_DONE

                editText.setGravity(Gravity.START)

                editText.background = null
            }

            (topTitle?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0

            // Kept in a field so setPlainText can detach and reattach this same watcher around
            // programmatic text changes.
            val watcher = InputTextWatcher(this)
            textWatcher = watcher
            zTextInputField?.setTextWatcher(watcher)

            // The first eight-entry array rounds all four corners of the outer container equally
            // on a white fill.
            setRoundedBackground(
                ContextCompat.getColor(it.context, R.color.sushi_white),
                outerContainer,
                floatArrayOf(cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius)
            )
        }
    }

    /**
     * Sets up the pill and, when both animatedTitle and stickyContainer are present, the sticky
     * tag, amount, image or Lottie, and background. All these middle views are then hidden through
     * setMiddleVisibility(GONE), so they only appear when the collapse animation brings them in.
     * The input field is set up last.
     */
    private fun setupMiddleContainer(container: InputText4MiddleContainer?) {
        topTag?.compoundDrawablePadding = iconPadding
        setMidContainerPill(container?.pill1)

        // ---- animatedTitle branch ----
        if (container?.inputData?.animatedTitle != null && container.stickyContainer != null) {
            stickyTag?.setMarkdownTextDataWithDefaults(
                ZTextData.create(14, data?.middleContainer?.stickyContainer?.stickyTitle, defaultTextColor = R.color.sushi_blue_600)
            )

            amountView?.setMarkdownTextDataWithDefaults(
                ZTextData.create(48, data?.middleContainer?.inputData?.animatedTitle, defaultTextColor = R.color.sushi_grey_900)
            )

            // Load image or lottie for the sticky container
            var imageHandled = false
            // A non-empty animation URL takes priority: the Lottie plays and repeats without end,
            // and the static image is hidden. Otherwise the image is loaded and the Lottie is
            // hidden.
            data?.middleContainer?.stickyContainer?.image?.let { imageData ->
                if (!imageData.animationData?.url.isNullOrEmpty()) {
                    topImage?.visibility = GONE
                    topLottie?.visibility = VISIBLE
                    topLottie?.setAnimationFromUrl(imageData.animationData?.url)
                    topLottie?.playAnimation()
                    topLottie?.repeatCount = ValueAnimator.INFINITE
                    imageHandled = true
                }
            }
            if (!imageHandled) {
                topImage.loadImageAndToggleVisibilityDefault(data?.middleContainer?.stickyContainer?.image, null)
                topLottie?.visibility = GONE
            }

            // Background gradient or fallback
            val bgGradient = data?.middleContainer?.stickyContainer?.gradientColorData?.apply {
                // apply changes the gradientColorData object held in data itself, overwriting its
                // stroke and corner settings each time this runs.
                strokeColor = ColorData("grey", "100")
                strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
                // Only the first four entries (top-left and top-right x/y) are rounded, so the box
                // has square bottom corners where it meets the content below.
                cornerRadiusArray = with(this@ZInputTextType4) { listOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f) }
            }

            if (bgGradient != null && middleContainerBox != null) {
                middleContainerBox?.setGradientBackground(
                    bgGradient,
                    R.color.sushi_blue_200,
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            } else {
                // This fallback is used when there is no gradient or the box is missing. It uses a
                // solid fill with a thin grey stroke and the same top-only rounding.
                middleContainerBox.setStrokedRoundedBackground(
                    ContextCompat.getColor(context, R.color.sushi_blue_200),
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        0f, 0f, 0f, 0f),
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    getDimenPixels(R.dimen.sushi_spacing_pico, context)
                )
            }
        } else {
            // Without the sticky block, any background left over from an earlier bind is cleared.
            middleContainerBox?.background = null
        }

        setMiddleVisibility(GONE)

        setupInputField(container?.inputData)
    }

    /**
     * Fills the field, prefix and hint from the input data, then resizes the text, applies
     * editability and updates the button click.
     */
    private fun setupInputField(data: InputText4FieldData?) {
        // An empty title goes through setPlainText, which bypasses the watcher. Any other value,
        // including null, is set with the watcher still attached. Every '.' is replaced by the
        // formatter's separator, so "1234.5" with a ',' separator shows as "1234,5".
        if (data?.titleData?.text?.isEmpty() == true) {
            setPlainText("")
        } else {
            zTextInputField?.editText?.setText(
                data?.titleData?.text?.replace('.', this.data?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator ?: '.')
            )
        }

        // Show/hide and style prefix
        data?.prefix?.let { textData ->
            prefixView?.visibility = VISIBLE
            prefixView.setMarkdownTextDataWithDefaults(
                ZTextData.create(39, textData, defaultTextColor = R.color.sushi_grey_400)
            )
        } ?: run {
            prefixView?.visibility = GONE
        }

        // Set hint
        data?.hint?.let { hint ->
            zTextInputField?.editText?.hint = hint.text
        }

        // Adjust text and prefix sizes to the available width
        updateTextSizes(zTextInputField?.editText?.text?.toString())

        // A missing isEditable flag counts as editable.
        setInputEnabled(this.data?.isEditable ?: true)

        updateBottomClick()
    }

    /**
     * While the view is not editable, layoutTransition is set to null during the rebind so these
     * visibility changes do not animate. A fresh LayoutTransition is set at the end.
     */
    private fun setupTopContainer(container: InputText4TopContainer?) {
        if (this.data?.isEditable != true) layoutTransition = null
        // Set the title for the top container
        topTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(42, container?.title, defaultTextColor = R.color.sushi_grey_500)
        )

        // Handle RecyclerView items (initialize if null)
        if (items == null) {
            // Items are cached the first time a non-empty list arrives. Later binds keep that list
            // and only show the list again. A null or empty list on the first bind clears the
            // adapter and hides it.
            container?.items
                ?.takeIf { it.isNotEmpty() }  // Only proceed if list is not empty
                ?.let { itemList ->
                    items = itemList
                    // A single item wraps its content, while two or more fill the width.
                    recyclerView?.layoutParams?.width =
                        if (itemList.size == 1) ViewGroup.LayoutParams.WRAP_CONTENT
                        else ViewGroup.LayoutParams.MATCH_PARENT
                    recyclerView?.visibility = VISIBLE
                    adapter?.replaceItems(itemList)
                }
                ?: run {
                    // If no items to display:
                    adapter?.clearItems()
                    recyclerView?.visibility = GONE
                }
        }
        else if(items?.isNotEmpty() == true){
            recyclerView?.visibility = VISIBLE
        }

        // Configure visibility based on editable state
        if (data?.isEditable != true) {
            topTitle?.visibility = GONE
            recyclerView?.visibility = GONE
            layoutTransition = LayoutTransition() }
    }


    /**
     * The same pattern as the top container: transitions are suspended while rebinding when not
     * editable. type and data refer to the same object when this is called from setData.
     */
    private fun setupBottomContainer(type: InputTextDataType4?) {
        if (this.data?.isEditable != true) layoutTransition = null
        bottomText.setMarkdownTextDataWithDefaults(
            ZTextData.create(31, type?.bottomContainer?.title, defaultTextColor = R.color.sushi_grey_400)
        )
        // Button data is applied but the button stays hidden. Visibility is managed by
        // setBottomVisibility, the collapse animation and setInputEnabled.
        bottomButton?.setButtonData(data?.bottomContainer?.button)
        bottomButton?.visibility = View.GONE
        bottomImage.loadImageAndToggleVisibilityDefault(type?.bottomContainer?.image, 2f)
        if (this.data?.isEditable != true) layoutTransition = LayoutTransition()
    }

    private fun setupConfetti(data: AnimationData?) {
        confettiView?.visibility = VISIBLE
        confettiView?.setAnimationFromUrl(data?.url)
        // A missing repeatCount falls back to 0, so the animation plays once.
        confettiView?.repeatCount = data?.repeatCount ?: 0
        confettiView?.playAnimation()
    }

    /**
     * A pill with a background colour gets padding on all sides. Without one, it only gets top
     * padding, so the text sits flush like a plain label.
     */
    private fun setMidContainerPill(container: InputText4PillContainer?) {
        container?.takeIf { it.bgColor != null }?.let {
            topTag?.apply {
                // Set padding for the top tag
                setPadding(extraSpacing, macroSpacing, extraSpacing, macroSpacing)
            }
        } ?: topTag?.setPadding(0, macroSpacing, 0, 0)

        // Configure the pill
        container?.let { container ->
            topTag?.visibility = VISIBLE

            // Set pill title text data
            topTag?.setMarkdownTextDataWithDefaults(
                ZTextData.create(33, container.title, defaultTextColor = R.color.sushi_grey_600)
            )

            // Configure background
            topTag?.apply {
                // A missing background or border colour resolves to transparent instead of leaving
                // the previous drawable.
                setRectBackgroundWithDefaults(
                    resolveColorData(context, container.bgColor)
                        ?: ContextCompat.getColor(context, R.color.color_transparent),
                    getDimenPixels(R.dimen.dimen_300, context).toFloat(),
                    resolveColorData(context, container.borderColor)
                        ?: ContextCompat.getColor(context, R.color.color_transparent),
                    getDimenPixels(R.dimen.dimen_one_point_five, context))
            } ?: run { topTag?.background = null }

        } ?: run {
            // Hide pill if data is null
            topTag?.visibility = View.GONE
        }
    }

    /**
     * Reformats the current text with grouping separators. If the last character is the decimal
     * separator, the text is kept as typed so the user can keep entering decimals.
     */
    private fun setCommas(s: String?){
        if (s.isNullOrEmpty()) return
        val inputChar = s.lastOrNull()

        if (inputChar == this.data?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator) {
            setPlainText(s)
            return
        }
        try {
            // The suffixes ".", ".0" and ".00" are saved and re-appended after formatting, using
            // the formatter's separator, so a value being typed keeps its trailing form. Example
            // with a ',' separator: ".0" is re-appended as ",0".
            val normalized = normalizeInput(s)
            val decimalPart = when {
                normalized.endsWith(".") -> "."
                normalized.endsWith(".0") -> ".0"
                normalized.endsWith(".00") -> ".00"
                else -> ""
            }

            // If there is no currencyFormatter, nothing is written back and the text stays as
            // typed.
            this.data?.middleContainer?.inputData?.currencyFormatter?.let { formatter ->
                val formattedInteger = formatDecimal(normalized.toBigDecimal(), formatter)
                setPlainText(formattedInteger + decimalPart.replace('.', formatter.decimalFormatSymbols?.decimalSeparator ?: '.'))
            }

        } catch (_: NumberFormatException) {
            setPlainText("")
        }
    }

    /**
     * When enabling, focus and the soft keyboard are requested right away only if the field is
     * already laid out with no pending layout. Otherwise a LayoutChangeListener is registered for
     * after layout. Unless a visibility is passed, enabling hides the middle and bottom groups and
     * disabling shows them.
     */
    fun setInputEnabled(enabled: Boolean, visibility: Int? = null) {
        zTextInputField?.editText?.isEnabled = enabled
        if (enabled) {
            zTextInputField?.apply {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    zTextInputField?.requestFocus()
                    zTextInputField?.editText?.let { field ->
                        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    addOnLayoutChangeListener(LayoutChangeListener(this@ZInputTextType4))
                }
            }
            setMiddleVisibility(visibility ?: GONE)
            setBottomVisibility(visibility ?: GONE)
        } else {
            // Focus loss is reported only if the field actually had focus when it was disabled.
            val hadFocus = zTextInputField?.editText?.isFocused == true
            if (hadFocus) {
                interaction?.onFocusChange(false)
            }
            setMiddleVisibility(visibility ?: VISIBLE)
            setBottomVisibility(visibility ?: VISIBLE)
        }
    }


    /**
     * Entering edit mode cancels animations, releases the fixed height and restores each section
     * according to the data. Leaving it hides the extra sections and animates the height down over
     * 450 ms, fading in the button and divider, plus the sticky views when there is an
     * animatedTitle.
     */
    fun onEditableChange(it: InputTextEvents.EditableChange) {
        data?.isEditable = it.isEditable
        setInputEnabled(it.isEditable, GONE)
        updateBottomClick()
        if (it.isEditable) {
            cancelAnimations()
            inputContainer?.visibility = VISIBLE
            amountView?.visibility = View.GONE
            confettiView?.visibility = View.GONE
            recyclerView?.visibility = if (items != null) VISIBLE else GONE
            setBottomVisibility(GONE)
            setMiddleVisibility(GONE)
            // WRAP_CONTENT undoes the fixed pixel height written by the collapse animator.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
            bottomText?.visibility = if (data?.bottomContainer?.title != null) VISIBLE else GONE
            separator?.visibility = if (data?.bottomContainer?.title != null) VISIBLE else GONE
            bottomImage?.visibility = if (data?.bottomContainer?.image != null) VISIBLE else GONE
            topTitle?.visibility = if (data?.topContainer?.title != null) VISIBLE else GONE
            setMidContainerPill(data?.middleContainer?.pill1)
            topTag?.visibility = VISIBLE
            // isEdit makes updateTextSizes finish by calling resetAllViews, which hides the middle
            // and bottom groups again.
            updateTextSizes(zTextInputField?.editText?.text?.toString(), isEdit = true)
            (topTitle?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0

        } else {
            bottomImage?.visibility = GONE
            recyclerView?.visibility = GONE
            bottomText?.visibility = GONE
            separator?.visibility = GONE
            topTag?.visibility = GONE
            topTitle?.visibility = GONE
            zTextInputField?.editText?.gravity = Gravity.CENTER
            cancelAnimations()
            // Old animators are cancelled first, and a new set is built on each collapse.
            animatorSet = AnimatorSet()
            // Each frame writes the animated value as a fixed layout height. The animation starts
            // from the current height, so a collapse that interrupts another one continues from
            // where it is.
            heightAnimator = ValueAnimator.ofInt(height, getTargetHeightForContainer()).apply {
                duration = 450
                addUpdateListener { animation ->
                    layoutParams.height = animation.animatedValue as Int
                    requestLayout()
                }
                addListener(HeightAnimatorListener(this@ZInputTextType4))
            }
            // Animate button, divider and the sticky views together with the height
            val buttonHeightAnimator = bottomButton?.createFadeAnimator()
            val dividerHeightAnimator = divider?.createFadeAnimator()
            val topTagAnimator = stickyTag?.createFadeAnimator()
            val topImageAnimator = topImage?.createFadeAnimator()
            val topLottieAnimator = topLottie?.createFadeAnimator()
            val spaceViewAnimator = spaceView?.createFadeAnimator()
            val middleAnimator = middleContainerBox?.createFadeAnimator()
            if (data?.middleContainer?.inputData?.animatedTitle != null) {
                animatorSet?.play(heightAnimator)
                    ?.with(buttonHeightAnimator)
                    ?.with(dividerHeightAnimator)
                    ?.with(topTagAnimator)
                    ?.with(topImageAnimator)
                    ?.with(topLottieAnimator)
                    ?.with(spaceViewAnimator)
                    ?.with(middleAnimator)
            } else {
                animatorSet?.play(heightAnimator)
                    ?.with(buttonHeightAnimator)
                    ?.with(dividerHeightAnimator)
            }
            // The set's duration overrides the durations of its children, so every part runs for
            // 450 ms together.
            animatorSet?.duration = 450
            animatorSet?.start()
            (topTitle?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = pageSideSpacing
            if (data?.middleContainer?.inputData?.animatedTitle != null) {
                // The margins change first. Hiding the field and showing the confetti are posted
                // to the views' message queues, so they run after the current pass.
                inputContainer?.setMarginsIfChanged(0, pageSideSpacing, 0, 0)
                outerContainer?.setMarginsIfChanged(pageSideSpacing, context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_base_negative), pageSideSpacing, 0)
                inputContainer?.post { inputContainer?.visibility = GONE }
                amountView?.post { showConfetti() }
            } else {
                // Without an animatedTitle, the pill shows its header text in place of its title,
                // and the margins are reset.
                resetTextPosition()
                topTag?.visibility = VISIBLE
                topTag?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(33, data?.middleContainer?.pill1?.header, defaultTextColor = R.color.sushi_grey_600)
                )
                setMiddleVisibility(GONE)
                inputContainer?.setMarginsIfChanged(0, 0, 0, 0)
                outerContainer?.setMarginsIfChanged(pageSideSpacing, 0, pageSideSpacing, 0)
            }
        }
    }

    /**
     * Stops the bottom button from taking clicks, replaces the bottom text and pill with the
     * amount, then plays the container animation.
     */
    internal fun showConfetti() {
        bottomButton?.isClickable = false
        bottomText?.visibility = GONE
        topTag?.visibility = GONE
        amountView?.visibility = VISIBLE
        setupConfetti(data?.middleContainer?.containerAnimation?.animationData)
    }

    /**
     * Puts the input back in view, hides the amount and confetti, and cancels any
     * ViewPropertyAnimator running on each animated view before hiding the middle and bottom
     * groups.
     */
    private fun resetAllViews() {
        resetTextPosition()
        inputContainer?.visibility = VISIBLE
        amountView?.visibility = View.GONE
        confettiView?.visibility = View.GONE
        amountView?.animate()?.cancel()
        inputContainer?.animate()?.cancel()
        topLottie?.animate()?.cancel()
        topImage?.animate()?.cancel()
        stickyTag?.animate()?.cancel()
        spaceView?.animate()?.cancel()
        divider?.animate()?.cancel()
        middleContainerBox?.animate()?.cancel()
        bottomButton?.animate()?.cancel()

        setMiddleVisibility(GONE)
        setBottomVisibility(GONE)
    }

    /**
     * The bottom group is the button and divider. They always share one visibility.
     */
    fun setBottomVisibility(visibility: Int) {
        bottomButton?.visibility = visibility
        divider?.visibility = visibility
    }

    /**
     * The middle group is the sticky tag, its image or Lottie, the spacer and the box behind them.
     */
    fun setMiddleVisibility(visibility: Int){
        topImage?.visibility = visibility
        topLottie?.visibility = visibility
        stickyTag?.visibility = visibility
        spaceView?.visibility = visibility
        middleContainerBox?.visibility = visibility
    }

    /**
     * cancel runs before removeAllListeners, so the current listeners still receive the cancel and
     * end callbacks that Android sends on cancel. After that they are detached.
     */
    fun cancelAnimations() {
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
        heightAnimator?.cancel()
        heightAnimator?.removeAllListeners()
        inputContainer?.clearAnimation()
        amountView?.clearAnimation()
    }

    /**
     * Returns the plain number used for parsing and storage. Example with '.' for grouping and ','
     * for decimals: "1.234,5" becomes "1234,5", then "1234.5". When grouping is disabled, the
     * grouping characters are not removed.
     */
    private fun normalizeInput(s: String): String {
        var clean = s.trim()

        if (data?.middleContainer?.inputData?.disableGrouping != true) {
            clean = clean.filter { it != (data?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.groupingSeparator ?: ',') }
        }

        clean = clean.replace("[^0-9.,]".toRegex(), "")
        // Every occurrence of the decimal separator becomes '.', so BigDecimal parsing is
        // independent of locale.
        clean = clean.replace(data?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator?: '.','.')

        clean = data?.middleContainer?.inputData?.prefix?.text?.let {
            clean.removePrefix(it)
        } ?: clean


        return clean
    }


    /**
     * Clears the input container's translation and scale, and restores the dark text colour
     * without strikethrough.
     */
    fun resetTextPosition() {
        amountView?.translationY = -110f
        inputContainer?.translationY = 0f
        inputContainer?.scaleX = 1f
        inputContainer?.scaleY = 1f
        setInputTextStyle(ContextCompat.getColor(context, R.color.sushi_grey_900), false)
    }

    /**
     * The display is reformatted first. The stored value is then normalized from the original
     * string, not the displayed one, so grouping separators added for display never reach
     * inputData.text.
     */
    fun onInputChanged(s: String) {
        if (this.data?.middleContainer?.inputData?.disableGrouping != true) setCommas(s) else
            setPlainText(s)

        data?.let {
            it.middleContainer?.let { container ->
                val rawString = normalizeInput(s)

                container.inputData?.text = rawString
                interaction?.handleFormField(container)

            }
        }
    }

    /**
     * The view DinePaymentStatusActionRunnable case 27 slides down by its height plus
     * translationOffset (px). Nothing sets them yet, so that slide does nothing.
     */
    var animatedView: View? = null
    var translationOffset: Int = 0

    private var animatorSet: AnimatorSet? = null
    private var heightAnimator: ValueAnimator? = null

    /**
     * Null data is stored and the method returns, leaving the views as they were. An inputFilter
     * replaces all existing filters on the field.
     */
    override fun setData(data: InputTextDataType4?) {
        this.data = data
        data ?: return

        // Apply input filter if present
        data.middleContainer?.inputData?.inputFilter?.let { field ->
            zTextInputField?.editText?.filters = arrayOf(field)
        }

        setupTopContainer(data.topContainer)
        setupMiddleContainer(data.middleContainer)
        setupBottomContainer(data)
    }

    /**
     * While not editable, a tap on the bottom button switches back to edit mode. In edit mode the
     * button has no click action.
     */
    private fun updateBottomClick() {
        if (this.data?.isEditable == true) {
            bottomButton?.setOnClickListener(null)
        } else {
            bottomButton?.setOnClickListener { onEditableChange(InputTextEvents.EditableChange(true)) }
        }
    }

    /**
     * The watcher is detached while the text is set, so this programmatic change is not reported
     * as user input. The text is then resized and the cursor moved to the end. If there is no
     * watcher, the method does nothing.
     */
    fun setPlainText(inputText: String?) {
        val watcher = textWatcher ?: return
        zTextInputField?.apply {
            removeTextWatcher(watcher)
            editText.setText(inputText)
            setTextWatcher(textWatcher!!)
        }
        updateTextSizes(inputText)
        zTextInputField?.editText?.setSelection(zTextInputField?.editText?.text?.length ?: 0)
    }


    /**
     * Applies one colour to both the field and the prefix, and sets or clears only the
     * strikethrough bit, keeping the other paint flags.
     */
    fun setInputTextStyle(textColor: Int, isStrikethrough: Boolean) {
        zTextInputField?.editText?.setTextColor(textColor)

        prefixView?.setTextColor(textColor)

        zTextInputField?.editText?.let { field ->
            val flags =
                if (isStrikethrough) field.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                else field.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            zTextInputField?.editText?.paintFlags = flags
        }
    }

    /**
     * Running animations are stopped, and focus loss is reported if the field was focused when the
     * view left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
        val wasFocused = zTextInputField?.editText?.isFocused == true
        if (wasFocused) {
            interaction?.onFocusChange(false)
        }
    }

    /**
     * Does nothing once items have been cached, so the adapter holding those items is not
     * replaced. A null renderer list leaves the list with no adapter.
     */
    fun setRvAdapter(rvRenderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>?)  {
        if (items != null) return

        this.rvRenderers = rvRenderers

        adapter = rvRenderers?.let { UniversalAdapter(it) }

        recyclerView?.adapter = adapter
    }

    /**
     * Fades use the same 450 ms as the height animator so they finish together.
     */
    private fun View.createFadeAnimator(): ObjectAnimator = ViewAnimations.fadeIn(this, 450L)

    /**
     * Picks the largest font size, between sushi_textsize_100 and the title's type size (or 48sp
     * when there is no font), at which the text fits. The available width is the screen width
     * minus eight page-side margins minus twice the prefix and suffix-icon widths. Example with
     * assumed values: 1080 - 8*16 - 2*(40 + 30) = 812 px.
     */
    private fun updateTextSizes(nonFormatedText: String?, isEdit: Boolean? = false) {
        val prefixData = ZTextData.create(36, data?.middleContainer?.inputData?.prefix, defaultTextColor = R.color.sushi_grey_400)

        val prefixText = data?.middleContainer?.inputData?.prefix?.text ?: ""
        val prefixTextSize = ResourceHelper.getDimensionOffset(ZTextView.getTextSizeDimen(prefixData.type ?: 23)).toFloat()
        val prefixWidth = measureTextBounds(prefixText, prefixTextSize, getTypefaceForType(context, prefixData.type ?: 23)).width()

        // ------- Sign/Icon Width -------
        val inputDataSuffix = ZIconData.create(data?.middleContainer?.inputData?.titleData?.suffixIcon).icon

        val signWidth = measureTextBounds(inputDataSuffix, parseIconFontSize(data?.middleContainer?.inputData?.titleData?.suffixIcon).toFloat(), ResourcesCompat.getFont(context, R.font.wasabicons)).width()

        // ------- Available Width Constraint -------
        val availableWidth = getScreenWidthPx(context) - (pageSideSpacing * 8) - (prefixWidth + signWidth) * 2

        val textType = ZTextData.create(39, data?.middleContainer?.inputData?.titleData).type ?: 39
        zTextInputField?.setZTextViewType(textType)

        val titleData = data?.middleContainer?.inputData?.titleData
        var finalSize = ResourceHelper.getDimensionOffset(R.dimen.sushi_textsize_100).toFloat()

        val textMeasureSize = titleData?.font?.let {
            ResourceHelper.getDimensionOffset(ZTextView.getTextSizeDimen(ZTextData.create(39, titleData).type ?: 39)).toFloat()
        } ?: ResourceHelper.getDimensionOffset(R.dimen.text_size_48sp).toFloat()

        // Binary search for the largest text size that still fits the available width
        var low = finalSize.toInt()
        var high = textMeasureSize.toInt()
        // Binary search for the largest size that fits. Example over 20..48: 34 fits, 41 is too
        // wide, 37 fits, 39 is too wide, 38 fits, so the result is 38. If even the lower bound is
        // too wide, finalSize stays at that bound.
        while (low <= high) {
            val mid = (low + high) / 2
            if (measureTextBounds(nonFormatedText ?: "", mid.toFloat(), getTypefaceForType(context, textType)).width() > availableWidth) {
                high = mid - 1
            } else {
                low = mid + 1
                finalSize = mid.toFloat()
            }
        }
        // The prefix is drawn two mini spacings smaller than the amount.
        val prefixSize = finalSize - miniSpacing * 2

        zTextInputField?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalSize)
        prefixView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixSize)

        // ------- Optional Reset -------
        if (isEdit == true) {
            resetAllViews()
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
