/*
 * Builds a chat message input bar from an inflated layout. It holds a text field, a left action
 * button, a right send or microphone button, a row of preview icons, a reply preview row and a
 * typing indicator. Styling attributes read at construction set the left icon kind, voice input,
 * separator, reply support and a fallback background. Init then binds the child views, wires the
 * listeners and applies the colour config. Each text change runs through refreshRightIcon, the
 * preview icon visibility and notifyTyping, which reports typing start and stop to the Interaction
 * callback with a throttle. setReplyContainer stores the replied-to message shown above the field,
 * and the left button click passes the current text together with that stored reply.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.colorData.MessageInputSnippetConfig
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class MessageInputSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the colours applied by setColorConfig. updateRightIconAppearance, setLeftIconType and
     * setReplyContainer read it again later, so assigning it directly changes only views styled
     * after the assignment.
     */
    @set:JvmName("assignColorConfig")
    var colorConfig: MessageInputSnippetConfig? = null

    /**
     * Cleared by clearInput and by the reply row's cross icon, since both call
     * setReplyContainer(null).
     */
    var replyData: ReplyData? = null

    var interaction: Interaction? = null

    /**
     * Read from XML attribute index 1. setColorConfig re-applies this value, while setLeftIconType
     * draws the given type without writing it here.
     */
    @set:JvmName("assignLeftIconType")
    var leftIconType: LeftIconTypes = LeftIconTypes.PLUS_ICON

    /**
     * Read from XML attribute index 2. The microphone appears only when both this and
     * audioIconEnabled are true.
     */
    private var voiceInputEnabled: Boolean = false

    private var separatorVisible: Boolean = false

    /**
     * Read from XML attribute index 3. When it is false, setReplyContainer keeps the reply row
     * hidden.
     */
    private var replyEnabled: Boolean = true

    /**
     * Fallback for the input container background, read from XML attribute index 0. It is used
     * when the config's bgColor does not resolve.
     */
    private var defaultBackgroundColor = DEFAULT_VALUE

    /**
     * Public and initially false, so any change takes effect only on the next refreshRightIcon
     * call or right icon tap.
     */
    var audioIconEnabled: Boolean = false

    /**
     * True from a TYPING report until the delayed NOT_TYPING report, which lets notifyTyping
     * publish at most one TYPING per throttle window.
     */
    internal var typing: Boolean = false

    private var charLimit: Int = Integer.MAX_VALUE

    private var defaultPreviewIconColor = R.color.sushi_grey_400

    /** Hides the typing indicator **/
    internal val typingRunnable = Runnable { typingContainer?.isVisible = false }

    var typingFeatureEnabled: Boolean = true

    var typingFeatureSubscriptionThrottle: Long = 2000

    /**
     * Delay in milliseconds after which notifyTyping(true) schedules its own NOT_TYPING report.
     */
    var typingFeaturePublishingThrottle: Long = 1200

    private var separator: View? = null

    private var inputContainer: ConstraintLayout? = null

    var inputTextField: ChatInputTextField? = null

    private var rightIconButton: ZIconFontTextView? = null

    var leftIconButton: ZIconFontTextView? = null

    internal var previewIconList: LinearLayout? = null

    private var inputTextArea: LinearLayout? = null

    var replyContainer: ConstraintLayout? = null

    private var leftDecorator: View? = null

    private var replySender: ZTextView? = null

    private var messagePrefixIcon: ZIconFontTextView? = null

    private var replyMessage: ZTextView? = null

    private var replyThumb: ZRoundedImageView? = null

    private var replyCrossIcon: ZIconFontTextView? = null

    internal var typingName: ZTextView? = null

    internal var typingContainer: LinearLayout? = null

    /**
     * Order matters here: attributes are read before inflation, views are bound before listeners
     * and styling, and setColorConfig runs last so it sees the bound views and the XML-derived
     * values.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageInputSnippet)
        try {
            // The attribute is used as an ordinal into values(), so it must be 0, 1 or 2. For
            // example, 1 gives PLUS_ICON_WITH_BACKGROUND.
            leftIconType = LeftIconTypes.values()[typedArray.getInt(1, leftIconType.ordinal)]
            voiceInputEnabled = typedArray.getBoolean(2, voiceInputEnabled)
            separatorVisible = typedArray.getBoolean(4, separatorVisible)
            replyEnabled = typedArray.getBoolean(3, replyEnabled)
            defaultBackgroundColor = typedArray.getColor(0, defaultBackgroundColor)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a lookup throws.
            typedArray.recycle()
        }

        inflate(ctx, R.layout.layout_chat_input_snippet, this)

        separator = findViewById(R.id.message_input_separator)
        inputContainer = findViewById(R.id.message_input_snippet_container)
        inputTextField = findViewById(R.id.input_text_field)
        rightIconButton = findViewById(R.id.right_icon_button)
        leftIconButton = findViewById(R.id.left_icon_button)
        previewIconList = findViewById(R.id.preview_icon_list)
        inputTextArea = findViewById(R.id.input_text_area)
        replyContainer = findViewById(R.id.reply_container)
        leftDecorator = findViewById(R.id.left_decorator)
        replySender = findViewById(R.id.message_sender)
        messagePrefixIcon = findViewById(R.id.message_prefix_icon)
        replyMessage = findViewById(R.id.message)
        replyThumb = findViewById(R.id.message_thumb)
        replyCrossIcon = findViewById(R.id.cross_icon)
        typingName = findViewById(R.id.user_typing_name)
        typingContainer = findViewById(R.id.typing_container)

        // Passes the current text and the stored reply without clearing either.
        leftIconButton?.setOnClickListener {
            interaction?.messageSnippetLeftIconClicked(
                inputTextField?.text.toString(),
                replyData
            )
        }

        // Field initializers run before init, so audioIconEnabled is still false here and this
        // always picks SEND_ICON.
        setRightIconType(if (audioIconEnabled) RightIconTypes.AUDIO_ICON else RightIconTypes.SEND_ICON)

        separator?.isVisible = separatorVisible

        // Draws the white rounded text area with a thin grey border. The !! reads run only when
        // inputTextArea is non-null, because a ?. call skips evaluating its arguments when the
        // receiver is null.
        inputTextArea?.setRectBackgroundWithDefaults(
            ContextCompat.getColor(inputTextArea!!.context, R.color.sushi_white),
            inputTextArea!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            ContextCompat.getColor(inputTextArea!!.context, R.color.sushi_grey_600),
            inputTextArea!!.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )

        // audioIconEnabled is false during construction, so the button always starts grey and
        // disabled until the first text change re-evaluates it.
        updateRightIconAppearance(voiceInputEnabled && audioIconEnabled, voiceInputEnabled && audioIconEnabled)

        inputTextField?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Runs after every edit, including setText and clearInput. The right icon is
                // chosen again, and preview icons show only while the trimmed text is blank. Only
                // non-blank text counts as typing, so erasing to empty sends no TYPING.
                override fun afterTextChanged(editable: Editable?) {
                    refreshRightIcon()
                    setPreviewIconListVisibility(inputTextField?.text.toString().trim().isBlank())
                    if(inputTextField?.text.toString().trim().isNotBlank()) notifyTyping(true)
                }
            })
            // At construction the stored limit is always Integer.MAX_VALUE. setCharLimit later
            // updates both the field and the stored value.
            setCharLimit(charLimit)
        }

        rightIconButton?.setOnClickListener {
            // Ignores taps on blank input unless audioIconEnabled is true. The check uses
            // audioIconEnabled alone, not voiceInputEnabled.
            if (isInputBlank() && !audioIconEnabled) return@setOnClickListener
            // Sends (or opens audio) by the icon the input implies, then resets typing and clears
            // the input (DispatchingClickListener case 4).
            DispatchingClickListener(this, 4).onClick(it)
        }

        // Starts with no reply, which clears replyData and hides the reply row.
        setReplyContainer(null)

        typingContainer?.isVisible = false

        // colorConfig is still null at this point, so every colour takes its fallback.
        setColorConfig(colorConfig)
    }

    /** Sets the visibility of preview icons list dynamically based on TextField contents **/
    private fun setPreviewIconListVisibility(isVisible: Boolean) {
        previewIconList?.isVisible = isVisible
    }

    /** Sets the right button's icon for the given type **/
    private fun setRightIconType(type: RightIconTypes) {
        // Both icons are white glyphs; the circle behind them is coloured separately by
        // updateRightIconAppearance.
        when (type) {
            RightIconTypes.SEND_ICON -> {
                rightIconButton?.setIconDataSimple(
                    ZIconData.create(
                        defaultIcon = ResourceHelper.getString(R.string.icon_font_send_arrow_fill),
                        colorRes = R.color.sushi_white
                    )
                )
            }

            RightIconTypes.AUDIO_ICON -> {
                rightIconButton?.setIconDataSimple(
                    ZIconData.create(
                        defaultIcon = ResourceHelper.getString(R.string.icon_font_microphone_fill),
                        colorRes = R.color.sushi_white
                    )
                )
            }
        }
        rightIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension(R.dimen.size18))
    }

    /**
     * Updates the background colour of the right button and enables or disables it.
     * @param isActive - whether the button gets the active colour or the inactive one.
     * @param enabled - whether the right button is enabled.
     * */
    fun updateRightIconAppearance(isActive: Boolean, enabled: Boolean) {
        // Active uses the config's rightIconColor, falling back to ChatUiKit.defaultColor.
        // Inactive is always grey 400, whatever the config says.
        val backgroundColor =
            if (isActive)
                ChatUiKit.resolveColor(colorConfig?.rightIconColor) ?: ChatUiKit.defaultColor
            else
                ChatUiKit.getColor(R.color.sushi_grey_400)

        rightIconButton.setCircleStrokeBackground(backgroundColor, null, null)

        rightIconButton?.isEnabled = enabled
    }

    /** Checks whether the input text field holds only whitespace **/
    fun isInputBlank(): Boolean {
        // Trims before testing, so "  \n" counts as blank. A missing text field gives false, not
        // blank, because null == true is false.
        return inputTextField?.text?.toString()?.trim()?.isEmpty() == true
    }

    /** Convenience function to perform all logic of right icon in one place **/
    fun refreshRightIcon() {
        // Three cases follow. With audio available and empty text, the microphone shows and the
        // button is active. Typing "hi" switches to the send icon, still active. With audio
        // unavailable, empty text shows a grey, disabled send icon, because isActive is false only
        // for blank input without audio.
        val audioAvailable = voiceInputEnabled && audioIconEnabled
        setRightIconType(if (isInputBlank() && audioAvailable) RightIconTypes.AUDIO_ICON else RightIconTypes.SEND_ICON)
        val isActive = !(isInputBlank() && !audioAvailable)
        updateRightIconAppearance(isActive, isActive)
    }

    /**
     * Clearing the text fires the text watcher, which refreshes the right icon and shows the
     * preview icons again. The reply is then dropped as well.
     */
    fun clearInput() {
        inputTextField?.text?.clear()
        setReplyContainer(null)
    }

    /** Call function to update interaction on typing status of user **/
    fun notifyTyping(isTyping: Boolean) {
        // Debounces typing reports. The first true call sends TYPING and schedules a false call
        // after typingFeaturePublishingThrottle, and true calls in between stop at the typing
        // check. With 1200 ms, keystrokes at 0, 400 and 900 ms give one TYPING at 0 and NOT_TYPING
        // at 1200; a keystroke at 1500 sends TYPING again.
        if (!typingFeatureEnabled) return
        if (isTyping) {
            if (typing) return
            typing = true
            interaction?.onTypingStatusChanged(TypingStatus.TYPING)
            // Posted through this view. NOT_TYPING goes out when the delay ends even if the user
            // is still typing, and the next non-blank edit starts a new window.
            postDelayed({ notifyTyping(false) }, typingFeaturePublishingThrottle)
        } else {
            if (!typing) return
            typing = false
            interaction?.onTypingStatusChanged(TypingStatus.NOT_TYPING)
        }
    }

    fun setCharLimit(limit: Int) {
        charLimit = limit
        inputTextField?.setCharLimit(limit)
    }

    fun setColorConfig(colorConfig: MessageInputSnippetConfig?) {
        // Stored first because setLeftIconType, called below, reads colorConfig.
        this.colorConfig = colorConfig
        inputTextField?.setPlaceholderTextColor(
            ChatUiKit.resolveColor(
                colorConfig?.placeholderColor
            ) ?: ChatUiKit.getColor(R.color.sushi_grey_400)
        )
        // Unlike the placeholder, the text colour gets no fallback and is passed as resolved.
        inputTextField?.setInputTextColor(ChatUiKit.resolveColor(colorConfig?.textColor))
        inputContainer?.setBackgroundColor(
            ChatUiKit.resolveColor(colorConfig?.bgColor) ?: defaultBackgroundColor
        )
        // Re-applies the stored leftIconType so its colours follow the new config. For PLUS_ICON
        // this also makes the left button visible again, undoing an earlier
        // setLeftButtonVisibility(false).
        setLeftIconType(leftIconType)
        // Matches updateRightIconAppearance: a disabled button keeps the grey circle, otherwise it
        // uses the config colour or the default.
        rightIconButton.setCircleStrokeBackground(
            if (rightIconButton?.isEnabled == false) ChatUiKit.getColor(R.color.sushi_grey_400)
            else ChatUiKit.resolveColor(colorConfig?.rightIconColor)
                ?: ChatUiKit.defaultColor,
            null,
            null
        )
        // Only direct children that are TextViews are recoloured; other children keep their
        // colours.
        previewIconList?.children?.forEach { view ->
            if(view is TextView) {
                view.setTextColor(
                    ChatUiKit.resolveColor(colorConfig?.previewIconColor)
                        ?: ChatUiKit.getColor(defaultPreviewIconColor)
                )
            }
        }
        replyCrossIcon?.setTextColor(
            ChatUiKit.resolveColor(colorConfig?.replyCrossIconColor)
                ?: ChatUiKit.defaultColor
        )
    }

    /** Set a hint text for the input text field when it is empty **/
    fun setInputHintText(text: String) {
        inputTextField?.setHintTextInOneLine(text)
    }

    /** Set visibility of the left button (or the + button) to show/hide it from the user's view **/
    fun setLeftButtonVisibility(isVisible: Boolean) {
        leftIconButton?.isVisible = isVisible
    }

    /*
     * Sets the left button for the given type
     * PLUS_ICON: + icon without background
     * PLUS_ICON_WITH_BACKGROUND: + button with a default background
     * CAMERA_ICON_WITH_BACKGROUND: camera icon with background
     */
    fun setLeftIconType(iconType: LeftIconTypes) {
        // Only the PLUS_ICON branch sets visibility. The other two leave it unchanged and draw a
        // white glyph on a circle coloured from leftIconColor, or blue 300 when that does not
        // resolve.
        when (iconType) {
            LeftIconTypes.PLUS_ICON -> {
                // PLUS_ICON writes the glyph as text and colours the text itself, with no circle
                // background.
                leftIconButton?.text = ResourceHelper.getString(R.string.icon_font_plus_1)
                leftIconButton?.setTextColor(
                    ChatUiKit.resolveColor(colorConfig?.leftIconColor) ?: ChatUiKit.defaultColor
                )
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension(R.dimen.size28))
                leftIconButton?.isVisible = true
            }

            LeftIconTypes.PLUS_ICON_WITH_BACKGROUND -> {
                leftIconButton?.setIconDataSimple(
                    ZIconData.create(
                        defaultIcon = ResourceHelper.getString(R.string.icon_font_plus_box),
                        colorRes = R.color.sushi_white
                    )
                )
                leftIconButton.setCircleStrokeBackground(
                    ChatUiKit.resolveColor(colorConfig?.leftIconColor)
                        ?: ChatUiKit.getColor(R.color.sushi_blue_300),
                    null,
                    null
                )
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension(R.dimen.size18))
            }

            LeftIconTypes.CAMERA_ICON_WITH_BACKGROUND -> {
                leftIconButton?.setIconDataSimple(
                    ZIconData.create(
                        defaultIcon = ResourceHelper.getString(R.string.icon_font_camera_fill),
                        colorRes = R.color.sushi_white
                    )
                )
                leftIconButton.setCircleStrokeBackground(
                    ChatUiKit.resolveColor(colorConfig?.leftIconColor)
                        ?: ChatUiKit.getColor(R.color.sushi_blue_300),
                    null,
                    null
                )
                leftIconButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension(R.dimen.size18))
            }
        }
    }

    /** Set the interaction object to receive callback events for input pill. **/
    fun setMessageInputSnippetInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    /** Sets up the reply container with the data given and adjusts color configuration  **/
    @Suppress("CyclomaticComplexMethod")
    fun setReplyContainer(replyData: ReplyData?) {
        this.replyData = replyData
        // replyData is stored before this check. With reply disabled, the row stays hidden, but
        // the stored data still reaches the left and right icon callbacks.
        if (replyData != null && replyEnabled) {
            // The decorator uses verticalSeparatorColor when it resolves. Otherwise it is red 400
            // for SENDER and ZIA_SENDER, and blue 400 for every other owner type.
            setCornerRadiusBackground(
                leftDecorator,
                when (replyData.sender.ownerType) {
                    OwnerType.SENDER,
                    OwnerType.ZIA_SENDER -> ChatUiKit.resolveColor(
                        replyData.verticalSeparatorColor
                    ) ?: ChatUiKit.getColor(R.color.sushi_red_400)

                    else -> ChatUiKit.resolveColor(
                        replyData.verticalSeparatorColor
                    ) ?: ChatUiKit.getColor(R.color.sushi_blue_400)
                },
                CornerRadiusData(
                    false,
                    true,
                    true,
                    false
                ),
                R.dimen.corner_radius_base
            )
            replySender.bindTextDataWithDefaults(
                data = ZTextData.create(
                    32,
                    TextData(
                        text = replyData.sender.ownerName?.text,
                        color = colorConfig?.replyMessageOwnerColor
                    ),
                    color = R.color.sushi_grey_600
                )
            )
            // A leftIcon without a _code is passed as null, the same as having no leftIcon at all.
            messagePrefixIcon.setIconDataWithFallback(
                replyData.leftIcon?.let {
                    IconData(
                        it._code ?: return@let null
                    )
                },
                fallbackColor = ContextCompat.getColor(context, R.color.sushi_black)
            )
            // The message is rendered as markdown in at most two lines, using version 2 unless the
            // message supplies its own.
            replyMessage.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    TextData(
                        text = replyData.message.text,
                        color = colorConfig?.replyMessageColor,
                        maxLines = 2
                    ),
                    color = R.color.sushi_black
                ),
                isMarkdown = true,
                markDownVersion = replyData.message.markDownVersion ?: 2
            )
            // The thumbnail shows only when thumbImage is non-null. Otherwise it is hidden, so a
            // previous reply's image does not remain after a new reply is set.
            replyData.thumbImage?.let {
                replyThumb.loadImageWithDefaults(it)
                replyThumb?.isVisible = true
            } ?: run {
                replyThumb?.isVisible = false
            }
            replyCrossIcon?.apply {
                setIconDataSimple(
                    ZIconData.create(
                        defaultIcon = context.getString(R.string.icon_font_cross_circle)
                    )
                )
                setTextColor(
                    ChatUiKit.resolveColor(colorConfig?.replyCrossIconColor) ?: ChatUiKit.defaultColor
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.size22))
                // Tapping the cross calls setReplyContainer(null), which clears replyData and
                // hides the row. The listener is set again on every non-null call.
                setOnClickListener {
                    setReplyContainer(null)
                }
            }
            replyContainer?.isVisible = true
        } else {
            replyContainer?.isVisible = false
        }
    }

    /** Sets the given text in the input text field **/
    fun setText(textMessage: String) {
        // Replacing the text fires the text watcher, which refreshes the right icon and, for
        // non-blank text, may report typing.
        inputTextField?.setText(textMessage)
    }

    /**
     * Callbacks to the host. Here, onTypingStatusChanged is fired by notifyTyping, and
     * messageSnippetLeftIconClicked by the left button with the current text and reply.
     */
    interface Interaction {
        fun onTypingStatusChanged(status: TypingStatus)
        fun messageSnippetRightIconClicked(text: String?, data: ReplyData?, iconType: RightIconTypes)
        fun messageSnippetLeftIconClicked(text: String?, data: ReplyData?)
        fun onPreviewIconClicked(iconType: AttachmentIcon, text: String?, data: ReplyData?)
    }

    enum class TypingStatus {
        TYPING, NOT_TYPING
    }

    /**
     * Declaration order matters because init maps the XML integer to these values by ordinal.
     */
    enum class LeftIconTypes {
        PLUS_ICON, PLUS_ICON_WITH_BACKGROUND, CAMERA_ICON_WITH_BACKGROUND
    }

    enum class RightIconTypes {
        SEND_ICON, AUDIO_ICON
    }

    companion object {
        /**
         * Default for defaultBackgroundColor when the XML attribute is absent.
         */
        const val DEFAULT_VALUE = 0
    }
}
