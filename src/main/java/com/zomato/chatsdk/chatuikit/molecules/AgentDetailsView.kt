/*
 * Shows an agent card with a name, a subtitle with an optional Lottie animation loaded from a URL,
 * a round avatar, an unread-count badge, and two action buttons, each paired with an icon and a
 * container. The init block inflates the layout, looks up the views, draws the card background and
 * wires the clicks. setData binds a whole AgentDetailsViewData, while bindButtons refreshes only
 * the left button and the count. Button binding writes defaults into the caller's ButtonData in
 * place.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.helpers.setBorderStroke
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AgentDetailsViewData
import com.zomato.chatsdk.chatuikit.molecules.data.MessageCountData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class AgentDetailsView @JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    interface Interaction {
        fun onChatClicked()
        fun onCallClicked()
    }

    private val agentNameView: ZTextView?

    private val agentSubtitleView: ZTextView?

    private val chatButton: ZButton?

    private val callButton: ZButton?

    private val agentImage: ZCircularImageView?

    private val subtitleLottie: ZLottieAnimationView?

    private val chatIcon: ZIconFontTextView?

    private val callIcon: ZIconFontTextView?

    private val callButtonContainer: LinearLayout?

    private val messageCountView: ZTextView?

    init {
        // The layout must be inflated first, because every findViewById below searches the
        // children it adds.
        inflate(ctx, R.layout.chat_agent_details_view, this)
        agentNameView = findViewById(R.id.agent_name)
        agentSubtitleView = findViewById(R.id.agent_subtitle)
        chatButton = findViewById(R.id.chat_button)
        callButton = findViewById(R.id.call_button)
        agentImage = findViewById(R.id.agent_image)
        subtitleLottie = findViewById(R.id.subtitle_lottie)
        chatIcon = findViewById(R.id.chat_icon)
        // Kept as a local because only its click listener needs it.
        val chatButtonContainer = findViewById<LinearLayout>(R.id.chat_button_container)
        callIcon = findViewById(R.id.call_icon)
        callButtonContainer = findViewById<LinearLayout>(R.id.call_button_container)
        messageCountView = findViewById(R.id.message_count)
        // Draws a white card with base-spacing corners and a thin grey-300 border. ChatUiKit must
        // already be initialised, or construction throws.
        setRectBackgroundWithDefaults(
            bgColor = ChatUiKit.getColor(R.color.sushi_white),
            cornerRadius = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base),
            strokeColor = ChatUiKit.getColor(R.color.sushi_grey_300),
            strokeWidth = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_pico))
        // The container and the button both route to the same callback, so a tap on the icon area
        // and a tap on the button act alike. The listener reads interaction at click time, so it
        // may be assigned after construction.
        chatButtonContainer?.setOnClickListener {
            interaction?.onChatClicked()
        }
        chatButton?.setOnClickListener {
            interaction?.onChatClicked()
        }
        callButtonContainer?.setOnClickListener {
            interaction?.onCallClicked()
        }
        callButton?.setOnClickListener {
            interaction?.onCallClicked()
        }

    }

    // Renamed on the JVM because the generated setter would share the signature of
    // setInteraction(Interaction) below.
    @set:JvmName("assignInteraction")
    var interaction: Interaction? = null

    fun setData(data: AgentDetailsViewData) {

        agentNameView?.bindTextDataWithDefaults(
            ZTextData.create(
                textData = data.agentName,
                type = 24,
                colorRes = R.color.sushi_black
            )
        )

        agentSubtitleView?.bindTextDataWithDefaults(
            ZTextData.create(
                textData = data.agentSubtitle,
                type = 23,
                colorRes = R.color.sushi_grey_600
            )
        )

        // A null URL hides the animation view, so a view rebound without a URL does not keep
        // showing an earlier animation.
        val url = data.lottieUrl
        var done = false
        if (url != null) {
            subtitleLottie?.visibility = View.VISIBLE
            subtitleLottie?.setAnimationFromUrl(url)
            done = true
        }
        if (!done) {
            subtitleLottie?.visibility = View.GONE
        }

        // A null count hides the badge and a null button is passed on as null. Every part is
        // rebound on each call.
        setMessageCount(data.messageCount)

        setLeftButtonData(data.leftButton)

        setRightButtonData(data.rightButton)

        agentImage?.loadImageAndToggleVisibilityDefault(data.agentImage, null)

    }

    // Lets the left button and badge change without rebinding the name, subtitle, avatar or right
    // button.
    fun bindButtons(leftButton: ButtonData?, messageCount: MessageCountData?) {

        setLeftButtonData(leftButton)

        setMessageCount(messageCount)
    }

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    // The prefix icon goes to chatIcon before the button's copy is cleared, so the icon is drawn
    // beside the button and not inside it. Because prefixIcon is cleared on the caller's object,
    // binding the same ButtonData again passes null icon data to chatIcon.
    private fun setLeftButtonData(data: ButtonData?) {
        chatIcon?.setIconDataWithFallback(data?.prefixIcon?.apply {
            fontSize = fontSize ?: "800"
            color = color ?: ColorData("blue", "500")
        })
        chatButton?.apply {
            // Fills only missing fields: a button with type "solid" keeps it, while a null size
            // becomes "medium".
            data?.apply {
                type = type ?: "text"
                size = size ?: "medium"
                color = color ?: ColorData("blue", "500")
                prefixIcon = null
            }
            setButtonData(data, R.dimen.dimen_0)
        }
    }

    fun setRightButtonData(data: ButtonData?) {

        callIcon?.setIconDataWithFallback(data?.prefixIcon?.apply {
            fontSize = fontSize ?: "800"
            color = color ?: ColorData("blue", "500")
        })

        callButton?.apply {
            data?.apply {
                type = type ?: "text"
                size = size ?: "medium"
                color = color ?: ColorData("blue", "500")
                prefixIcon = null
            }
            setButtonData(data, R.dimen.dimen_0)
        }

        // Only a value of exactly 1 disables the button. Null data or any other value re-enables
        // the button, icon and container. The grey tint is set after the icon data above, so it
        // overrides the icon's colour for this bind.
        if (data?.isActionDisabled == 1) {
            callButton?.isEnabled = false
            callIcon?.isEnabled = false
            callButtonContainer?.isEnabled = false
            ChatUiKit.resolveColor(ColorData("grey", "500"))?.let {
                callIcon?.setTextColor(it)
            }
        } else {
            callButton?.isEnabled = true
            callIcon?.isEnabled = true
            callButtonContainer?.isEnabled = true
        }
    }

    // Null data hides the badge. Otherwise the badge shows count as text, for example 3 shows "3".
    // It takes the text colour only when color resolves, and draws its border in bgColor or
    // red-500 when bgColor does not resolve.
    private fun setMessageCount(data: MessageCountData?) {
        var done = false
        data?.apply {
            messageCountView?.visibility = View.VISIBLE
            messageCountView?.text = count.toString()
            ChatUiKit.resolveColor(color)?.let {
                messageCountView?.setTextColor(it)
            }
            messageCountView?.apply {
                setBorderStroke(this, ChatUiKit.resolveColor(bgColor) ?: ChatUiKit.getColor(R.color.sushi_red_500))
            }
            done = true
        }
        if (!done) {
            messageCountView?.visibility = View.GONE
        }
    }

}
