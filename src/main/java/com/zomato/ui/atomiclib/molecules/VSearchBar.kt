package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors

/**
 * A customizable search bar component that extends LinearLayout and implements [RoundedView].
 *
 * This component provides a complete search bar implementation with optional:
 * - Left icon
 * - Right side filter with badge support
 * - Voice input button
 *
 * The search bar handles text input and provides callbacks via [VSearchBarListener] for various search events.
 *
 * Implementation Notes:
 * - Implements proper cleanup on view detachment
 * - Provides accessibility support through content descriptions
 *
 */
class VSearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE, defStyleRes: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    RoundedView {

    /**
     * Listener interface for search bar events
     */
    interface VSearchBarListener {
        /**
         * Called when search text changes
         * @param query The current search query
         */
        fun onSearchQuery(query: String)

        /**
         * Called when search query is empty
         * @param query The last query before text was removed
         */
        fun onEmptyQuery(query: String)

        fun onFocusChanged()

        /**
         * Called when canceling search
         */
        fun onSearchCancelled()

        fun onMicClicked()

        /**
         * Called before text is removed from the search field
         */
        fun onTextBeforeChange(query: String?)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    internal val editText: EditText
    internal val autoCompleteTextView: ZTextView
    private val editTextFrameLayout: FrameLayout
    private val clearIcon: ZIconFontTextView
    private val micIcon: ZIconFontTextView
    private val micSeparator: ZSeparator
    private val leftIcon: ZIconFontTextView
    private val progressBar: ProgressBar
    private val rightFilterLayout: LinearLayout
    private val rightIcon: ZIconFontTextView
    private val rightTag: ZTag
    private var hint: String? = null
    private val parentContainer: LinearLayout
    private val viewFlipper: ViewFlipper
    var listener: VSearchBarListener? = null
    private var isLoading = false
    private var micEnabled = false
    /**
     * searchHandler holds the debounced onSearchQuery callbacks; textChangeHandler only carries
     * marker message 0 and runs no callback.
     */
    private val searchHandler: Handler = Handler(Looper.getMainLooper())
    private val textChangeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Used both as the search debounce and as the window in which a burst of deletions counts as
     * one.
     */
    private var debounceDelay: Long = 300 // Debounce delay in milliseconds
    internal var lastQuery: String = ""

    /**
     * Every change, including setText and setInputFieldText, reaches dispatchQuery through this
     * watcher.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // after < count means characters are being removed. While marker 0 is pending, later
            // deletions neither overwrite lastQuery nor notify again. Example: backspacing "pizza"
            // quickly keeps lastQuery as "pizza" until 300 ms after the first backspace.
            if (after < count) {
                if (!textChangeHandler.hasMessages(0)) {
                    lastQuery = s?.toString().orEmpty()
                    textChangeHandler.sendEmptyMessageDelayed(0, debounceDelay)
                    listener?.onTextBeforeChange(s?.toString())
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val changedQuery = s?.toString()
            dispatchQuery(changedQuery)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    init {

        // Index 1 is the hint and index 0 is auto start (default true) within
        // AttributeUtils.viewFlipperAttrs. The array is recycled before inflation.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, AttributeUtils.viewFlipperAttrs, defStyleAttr, defStyleRes)
        val hint = typedArray.getString(1).orEmpty()
        val autoStart = typedArray.getBoolean(0, true)
        typedArray.recycle()

        // attachToRoot is true, so the children become part of this view and the findViewById
        // calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_vsearch_bar, this, true)

        editText = findViewById(R.id.edittext)
        autoCompleteTextView = findViewById(R.id.textView)
        editTextFrameLayout = findViewById(R.id.frame_layout)
        clearIcon = findViewById(R.id.iconCross)
        micIcon = findViewById(R.id.iconMic)
        micSeparator = findViewById(R.id.micSep)
        leftIcon = findViewById(R.id.leftIcon)
        progressBar = findViewById(R.id.progress_bar)
        rightFilterLayout = findViewById(R.id.rightFilterLayout)
        rightIcon = findViewById(R.id.rightIcon)
        rightTag = findViewById(R.id.rightTag)
        parentContainer = findViewById(R.id.vsearch_parent)
        viewFlipper = findViewById(R.id.search_bar_view_flipper)

        editText.addTextChangedListener(textWatcher)
        setHint(hint)
        viewFlipper.setAutoStart(autoStart)
        // This theme color is replaced by transparent in applyBackgroundStyle below; only
        // parentContainer keeps a visible background.
        setBackgroundColor(ThemeUtils.resolveThemeColor(android.R.attr.colorBackground, context))

        clearIcon.setOnClickListener {
            // The query being removed is kept as lastQuery before both fields are emptied.
            lastQuery = getText()
            editText.setText("")
            autoCompleteTextView.text = ""
        }

        leftIcon.setOnClickListener { listener?.onFocusChanged() }

        autoCompleteTextView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)

        // Must run after parentContainer and leftIcon are assigned, since it styles both.
        applyBackgroundStyle()
    }

    /**
     * A null color falls back to white fill and grey 100 stroke. The outer view is made
     * transparent so only the rounded, elevated parentContainer shows.
     */
    fun applyBackgroundStyle(
        backgroundColor: Int? = null,
        strokeColor: Int? = null,
        strokeWidth: Int = resources.getDimensionPixelSize(R.dimen.dimen_point_three),
        cornerRadiusRes: Int = R.dimen.sushi_spacing_base,
        elevationRes: Int = R.dimen.sushi_spacing_mini,
        leftIconPaddingRes: Int = R.dimen.sushi_spacing_mini
    ) {
        // Removing standard background.
        background = null

        setBackgroundColor(
            resources.getColor(R.color.color_transparent)
        )

        parentContainer.setRectBackgroundWithDefaults(
            bgColor = backgroundColor ?: resources.getColor(R.color.sushi_white),
            cornerRadius = resources.getDimension(cornerRadiusRes),
            strokeColor = strokeColor ?: resources.getColor(R.color.sushi_grey_100),
            strokeWidth = strokeWidth
        )

        parentContainer.elevation = resources.getDimension(elevationRes)

        parentContainer.setShadowColors(
            ContextCompat.getColor(context, R.color.sushi_grey_500),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        setLeftIconPadding(resources.getDimensionPixelOffset(leftIconPaddingRes))
    }

    /**
     * Configures the voice input button
     * @param onClick Callback when voice button is clicked
     */
    fun setMic(onClick: () -> Unit) {
        // Only attaches the click handler; mic visibility is controlled by setEnableMic and the
        // loading state.
        micIcon.setOnClickListener { onClick() }
    }

    /**
     * Configures the left icon
     * @param data [IconData] containing icon information
     */
    fun setupLeftIcon(data: IconData?) {
        if (data != null) {
            leftIcon.visibility = VISIBLE
            leftIcon.setIconDataWithFallback(data)
        } else {
            leftIcon.visibility = GONE
        }
    }

    fun setEnableMic(enable: Boolean) {
        micEnabled = enable
        updateMicVisibility()
    }

    /**
     * Configures the right side icon with optional filter functionality
     * @param data [IconData] containing icon information and optional filter tag
     */
    fun setRightIconData(data: IconData?) {
        // A null data hides the whole filter area and resets the tag margin.
        if (data != null) {
            rightFilterLayout.visibility = VISIBLE
            rightIcon.setIconDataWithFallback(data)
            rightTag.bindTagData(data.tagData, R.color.sushi_red_500, R.color.sushi_white, R.color.sushi_white)

            if (data.tagData != null) {
                applyRightTagSpacing(true)
            } else {
                applyRightTagSpacing(false)
            }
        } else {
            applyRightTagSpacing(false)
            rightFilterLayout.visibility = GONE
        }

    }

    /**
     * Null, zero or negative counts hide the tag. Example: 3 shows "3" with the negative margin
     * that pulls the tag toward the icon.
     */
    fun setAppliedFiltersCount(appliedFilters: Int?) {
        if (appliedFilters != null && appliedFilters > 0) {
            applyRightTagSpacing(true)
            rightTag.visibility = VISIBLE
            rightTag.text = appliedFilters.toString()
        } else {
            applyRightTagSpacing(false)
            rightTag.visibility = GONE
        }
    }

    fun applyRightTagSpacing(isTagVisible: Boolean) {
        rightTag.setMarginsFromDimensWithDefaults(
            left = if (isTagVisible) R.dimen.sushi_spacing_micro_negative else R.dimen.sushi_spacing_femto
        )
    }

    /**
     * Sets margins for the parent container.
     * @param layoutConfigData The configuration data containing margin details.
     */
    fun setParentContainerMargin(layoutConfigData: LayoutConfigData) {
        parentContainer.setMarginsFromData(layoutConfigData)
    }

    /**
     * Get the EditText instance
     */
    fun getEditText(): EditText {
        return editText
    }

    /**
     * Get the autocomplete TextView
     */
    fun getAutoCompleteTextView(): TextView {
        return autoCompleteTextView
    }

    fun setAutoCompleteText(data: TextData?) {
        if (data != null) {
            autoCompleteTextView.visibility = VISIBLE
            autoCompleteTextView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    sizeType = 24,
                    textData = data,
                    textColorRes = R.color.sushi_grey_700
                ), markDownVersion = data.markDownVersion ?: 2
            )
        } else
            autoCompleteTextView.visibility = GONE
    }

    fun setOnTextChangeListener(listener: VSearchBarListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps a single watcher when init already added it.
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * The watcher is removed on detachment and added again on attachment, so text changes reach
     * dispatchQuery only while attached. Marker messages on textChangeHandler are left to expire.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clean up listeners and handlers
        searchHandler.removeCallbacksAndMessages(null)
        editText.removeTextChangedListener(textWatcher)
        listener = null
    }

    /**
     * Each call cancels the previous search and drops its pending callback, so only the last query
     * within debounceDelay reaches onSearchQuery. Example: typing "piz" at 100 ms intervals fires
     * once, with "piz", 300 ms after the last key.
     */
    fun dispatchQuery(query: String?) {
        listener?.onSearchCancelled()
        searchHandler.removeCallbacksAndMessages(null)
        // Null and "" both count as empty: onEmptyQuery gets lastQuery at once and no search is
        // posted. Whitespace-only text is still searched.
        val currentQuery = query?.takeUnless { it.isEmpty() } ?: run {
            listener?.onEmptyQuery(lastQuery)
            // Visibility follows the field text, not the query argument, and stays hidden while
            // loading.
            clearIcon.visibility = if (isLoading || TextUtils.isEmpty(getText())) GONE else VISIBLE
            updateMicVisibility()
            return
        }
        // currentQuery is captured now, so later edits cannot change what this callback delivers.
        searchHandler.postDelayed({
            listener?.onSearchQuery(currentQuery)
        }, debounceDelay)
        clearIcon.visibility = if (isLoading || TextUtils.isEmpty(getText())) GONE else VISIBLE
        updateMicVisibility()
    }

    /**
     * Sets the focus state of the SearchBar's EditText.
     *
     * @param hasFocus true to request focus, false to clear focus
     */
    fun setEditTextFocus(hasFocus: Boolean) {
        if (hasFocus) {
            editText.requestFocus()
        } else {
            editText.clearFocus()
        }
    }

    /**
     * Configures disabled state with click listener for search interaction
     * Disables text input and provides click handling for search action
     * @param listener Listener invoked when the disabled field is clicked
     */
    fun setDisabledWithClickListener(listener: View.OnClickListener?) {
        // TYPE_NULL stops the soft keyboard and non-focusable keeps the cursor out, so a tap only
        // reaches the click listener.
        editText.inputType = InputType.TYPE_NULL
        editText.isFocusable = false
        editText.isCursorVisible = false
        // The listener receives the edit text as the clicked view, whatever was tapped.
        editText.setOnClickListener { listener?.onClick(editText) }
    }

    /**
     * Gets the current hint text
     * @return Current hint text as String
     */
    fun getHint(): String? {
        return hint
    }

    /**
     * Gets the current text in the SearchBar's EditText, or an empty string if it is null.
     *
     * @return The current text as a String.
     */
    fun getText(): String = editText.text?.toString().orEmptyString()

    /**
     * Sets the text of the SearchBar's EditText.
     *
     * @param s The text to be displayed in the EditText.
     */
    fun setText(s: String) {
        // Triggers the watcher, so the new text is dispatched like typed input.
        editText.setText(s)
    }

    /**
     * Sets the hint text displayed in the SearchBar's EditText.
     *
     * @param s The hint text to display.
     */
    fun setHint(s: String) {
        hint = s
        editText.hint = s
    }

    fun setHintAnimationEnabled(enabled: Boolean) = if (enabled) viewFlipper.startFlipping() else viewFlipper.stopFlipping()

    /**
     * Sets the loading state of the SearchBar.
     *
     * @param loading True to show the loading indicator, false to hide it.
     */
    fun setLoading(loading: Boolean) {
        isLoading = loading
        progressBar.visibility = if (loading) VISIBLE else GONE
        clearIcon.visibility = if (this.isLoading || TextUtils.isEmpty(getText())) GONE else VISIBLE
        updateMicVisibility()
    }

    /**
     * Sets the text color of the SearchBar's EditText.
     *
     * @param color The color to apply to the text.
     */
    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    /**
     * Sets the icon color using a color resource ID.
     *
     * @param resId The resource ID of the color.
     */
    fun setIconColorRes(resId: Int) {
        leftIcon.setTextColor(resources.getColor(resId))
    }

    /**
     * Sets the icon color directly.
     *
     * @param color The color to apply to the icon.
     */
    fun setIconColor(color: Int) {
        leftIcon.setTextColor(color)
    }

    /**
     * Sets the input method editor (IME) options for the EditText.
     *
     * @param options The IME options to set (e.g., actions like search or done).
     */
    fun setImeOptions(options: Int) {
        editText.imeOptions = options
    }

    /**
     * Sets the hint text color for the EditText.
     *
     * @param color The color to use for the hint text.
     */
    fun setHintColor(color: Int) {
        editText.setHintTextColor(color)
    }

    /**
     * Sets the text of the EditText and moves the cursor to its end.
     *
     * @param text The text to set.
     */
    fun setInputFieldText(text: CharSequence) {
        editText.setText(text)
        // Selection is set after setText so the length already reflects the new text.
        editText.setSelection(editText.length())
    }

    /**
     * Sets the accessibility-related text, used by screen readers for the SearchBar.
     * Assigns custom accessibility delegate to the EditText for more meaningful descriptions to users
     * and provides a content description for the left icon to guide screen reader users.
     *
     * @param accessibilityText The text to be used for accessibility info and voice over.
     */
    fun setAccessibilityVoiceOver(accessibilityText: String?) {
        // A null accessibilityText makes screen readers report no text for the field instead of
        // its content.
        editText?.accessibilityDelegate = VSearchBarAccessibilityDelegate(accessibilityText)
        leftIcon?.contentDescription = accessibilityText
    }

    /**
     * Sets the left icon using the provided string.
     * @param iconData The string to be set as the left icon's text.
     */
    fun setLeftIcon(iconData: String?) {
        leftIcon.setText(iconData)
    }

    /**
     * Sets the background drawable for the left icon.
     *
     * @param background A Drawable to be used as the background for the left icon.
     */
    fun setLeftIconBackground(background: Drawable) {
        leftIcon.background = background
    }

    /**
     * Sets the left icon's padding to the specified pixel values.
     *
     * @param paddingPx The padding to apply to all sides of the icon (in pixels).
     */
    fun setLeftIconPadding(paddingPx: Int) {
        leftIcon.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    /**
     * Sets the EditorActionListener for the text view.
     * @param listener The EditorActionListener to handle editor actions.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Sets the selection of the search bar text.
     * @param position The position to place the selection.
     */
    fun setSelection(position: Int) {
        editText.setSelection(position)
    }

    /**
     * Retrieves the ViewFlipper instance.
     *
     * @return The ViewFlipper instance.
     */
    fun getViewFlipper(): ViewFlipper {
        return viewFlipper
    }

    /**
     * Retrieves the mic icon view.
     *
     * @return The mic icon view.
     */
    fun getMicView(): View {
        return micIcon
    }

    /**
     * Retrieves the frame_layout instance.
     *
     * @return The frame_layout instance.
     */
    fun getEditTextFrameLayout(): FrameLayout {
        return editTextFrameLayout
    }

    /**
     * Sets the right filter click listener
     * @param clickListener Listener for filter layout clicks
     */
    fun setRightFilterClickListener(clickListener: View.OnClickListener) {
        rightFilterLayout.setOnClickListener(clickListener)
    }

    private class VSearchBarAccessibilityDelegate(private val accessibilityText: String?) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Set after super so it overrides the text the default implementation filled in.
            info.text = accessibilityText
        }
    }

    /**
     * Called wherever micEnabled or isLoading changes; icon and separator are always toggled
     * together.
     */
    private fun updateMicVisibility() {
        // Only show the mic icon when the mic is enabled and no loading is in progress.
        if (micEnabled && !isLoading) {
            micIcon.visibility = VISIBLE
            micSeparator.visibility = VISIBLE
        } else {
            micIcon.visibility = GONE
            micSeparator.visibility = GONE
        }
    }
}
