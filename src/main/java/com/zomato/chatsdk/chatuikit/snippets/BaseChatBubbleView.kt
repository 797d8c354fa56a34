/*
 * Renders one chat message bubble. It inflates a shared layout, then setData stores the bubble
 * data and runs a fixed series of helpers that position the bubble, shape and tint its background,
 * and show the delivery status, left icon, owner name, timestamp and an optional reply preview.
 * The update helpers read the stored bubbleData field instead of taking arguments, so that field
 * must be assigned before any of them runs. handleRebind reuses the same helpers to refresh only
 * part of a bubble that is already bound. Taps and the first sight of an unread message are
 * reported through the optional BubbleInteraction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MaxWidthLinearLayout
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import kotlin.math.roundToInt

abstract class BaseChatBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    open val interaction: BubbleInteraction? = null
) : BaseBubbleLayout(ctx, attrSet, defStyleAttr, defStyleRes), DataSetter<BaseBubbleData> {

    /**
     * This block runs before the property initializers below it, which is why their findViewById
     * lookups find the inflated views. If it were moved below them, those non-null lookups would
     * get nothing from an empty layout.
     */
    init {
        inflate(ctx, R.layout.base_chat_bubble, this)
    }

    // layout views
    private val bubbleLayout: MaxWidthLinearLayout = findViewById(R.id.base_chat_snippet)
    private val leftIconView: ZIconFontTextView = findViewById(R.id.chat_left_icon)
    private val placeholderLayout: LinearLayout = findViewById(R.id.layout_placeholder)

    private val ownerNameView: ZTextView = findViewById(R.id.owner_name)
    private val readStatusIconView: ZIconFontTextView = findViewById(R.id.read_status_icon)
    private val readStatusTimestampView: ZTextView = findViewById(R.id.read_status_timestamp)

    private val replyBubbleHolder: ConstraintLayout = findViewById(R.id.reply_bubble_holder)
    private val replyBubbleDecorator: View = findViewById(R.id.reply_bubble_left_decorator)
    private val replyBubbleMessageView: ZTextView = findViewById(R.id.reply_bubble_message)
    private val replyBubbleSenderView: ZTextView = findViewById(R.id.reply_bubble_message_sender)
    private val replyBubblePrefixIcon: ZIconFontTextView =
        findViewById(R.id.reply_bubble_message_prefix_icon)
    private val replyBubbleThumb: ZRoundedImageView = findViewById(R.id.reply_bubble_message_thumb)

    /**
     * This is the same view as bubbleLayout, held as a nullable var. setReplyData uses it to post
     * work that runs after the bubble has been laid out.
     */
    internal var snippetView: MaxWidthLinearLayout? = findViewById(R.id.base_chat_snippet)
    /**
     * Holds the data from the most recent non-null setData call. It stays null until the first
     * bind, and a null setData leaves the previous value and the views unchanged.
     */
    internal var bubbleData: BaseBubbleData? = null

    override fun setData(data: BaseBubbleData?) {
        data?.let { bubbleData ->
            this.bubbleData = bubbleData
            setBaseLayoutParams(bubbleData)

            // Falls back to centred placement when the bubble has no owner or the owner has no
            // type.
            val gravity = bubbleData.owner?.ownerType?.gravity ?: Gravity.CENTER
            setGravity(gravity)

            bubbleLayout?.let {
                setBubbleBackground(
                    it,
                    bubbleData,
                    bubbleData.isLastMessageInCollection ?: true
                )
            }

            bubbleLayout?.setPaddingFromData(bubbleData.owner?.ownerType?.paddingConfig)

            updateDeliveryStatus()

            // The listener reads this.bubbleData when the tap happens, so a tap after a rebind
            // reports the newest data.
            leftIconView?.setOnClickListener {
                this.bubbleData?.let { clickedData -> interaction?.onLeftIconClicked(clickedData) }
            }
            updateLeftIcon()

            readStatusTimestampView?.let { BaseBubbleLayout.applyGreyTextStyle(it, bubbleData.timeData) }
            ownerNameView?.let { BaseBubbleLayout.applyBlueTextStyle(it, bubbleData.owner?.ownerName) }

            // This must run after setBubbleBackground, because the tint is applied to whatever
            // background drawable is installed at that moment.
            updateBubbleColor()

            setReplyData(bubbleData.replyData)

            // Only an explicit false triggers the callback; null is skipped. The flag is set even
            // when there is no internalMessageId, so later binds of the same data never report it
            // again.
            if(bubbleData.hasPrimaryUserRead == false) {
                bubbleData.internalMessageId?.let {
                    interaction?.markMessageAsRead(it)
                }
                bubbleData.hasPrimaryUserRead = true
            }
        }
    }

    private fun setMessageTextData(data: TextData) {
        replyBubbleMessageView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13,
                data,
                color = R.color.sushi_white
            ),
            isMarkdown = true,
            markDownVersion = data.markDownVersion ?: 2
        )
    }

    /**
     * With null reply data the reply holder is hidden. Otherwise every part of the holder is
     * rebound, so nothing from an earlier reply is left behind.
     */
    private fun setReplyData(data: ReplyData?) {
        data?.let { replyData ->
            val ownerType = bubbleData?.owner?.ownerType
            val senderOwnerType = replyData.sender.ownerType
            with(replyBubbleHolder) {
                setOnClickListener {
                    bubbleData?.let { clickedData -> interaction?.onReplyHolderClicked(clickedData) }
                }
            }
            replyBubbleHolder?.let {
                // Default background is the owner colour at half its opacity
                val alpha = (ownerType == OwnerType.RECEIVER).let { isReceiver ->
                    val baseColor =
                        if (isReceiver) ChatUiKit.getColor(color = R.color.sushi_blue_400)
                        else ChatUiKit.getColor(color = R.color.sushi_grey_600)
                    // With an opaque base colour, the alpha is 255 × 0.5 = 127.5, which roundToInt
                    // turns into 128. The RGB channels are kept unchanged.
                    Color.argb(
                        (Color.alpha(baseColor) * 0.5).roundToInt(),
                        Color.red(baseColor),
                        Color.green(baseColor),
                        Color.blue(baseColor)
                    )
                }
                val backgroundColor =
                    ChatUiKit.resolveColor(replyData.bgColor)
                // A resolvable bgColor on the reply wins. Otherwise the half-alpha owner colour is
                // used.
                it.setBackgroundColor(backgroundColor ?: alpha)
            }
            replyBubbleDecorator?.let {
                val color =
                    replyData.verticalSeparatorColor.let { separatorColorData ->
                        val hexCode =
                            ChatUiKit.resolveColor(separatorColorData)
                        // Unlike the background, this fallback depends on who sent the replied-to
                        // message, not on who owns this bubble: blue for a receiver, red for
                        // anyone else.
                        hexCode ?: run {
                            if (senderOwnerType == OwnerType.RECEIVER) {
                                ChatUiKit.getColor(R.color.sushi_blue_400)
                            } else {
                                ChatUiKit.getColor(R.color.sushi_red_400)
                            }
                        }
                    }

                it.setBackgroundColor(color)
            }

            //Text view for sender
            replyBubbleSenderView?.bindTextDataWithDefaults(
                ZTextData.create(
                    32,
                    replyData.sender.ownerName,
                    color = R.color.sushi_white
                )
            )

            //Icon view for message
            val colorData = replyData.message.color
            // The fallback colour comes from the replied message's own text colour, or white when
            // that colour cannot be resolved.
            replyBubblePrefixIcon.setIconDataWithFallback(
                iconData = replyData.leftIcon,
                fallbackColor = ChatUiKit.resolveColor(colorData)
                    ?: ChatUiKit.getColor(color = R.color.sushi_white)
            )

            setMessageTextData(replyData.message)

            // The thumbnail is hidden when there is no image, so a view bound earlier with a
            // thumbnail does not keep showing it.
            replyData.thumbImage?.let { imageData ->
                replyBubbleThumb?.loadImageWithDefaults(imageData)
                replyBubbleThumb?.visibility = View.VISIBLE
            } ?: run {
                replyBubbleThumb?.visibility = View.GONE
            }

            with(replyBubbleHolder) {
                // The width is reset to wrap content on every bind before the posted stretch, so
                // the bubble is first measured without the holder forcing its width.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Stretch the reply preview across the bubble once the bubble has been laid out
                snippetView?.post {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    requestLayout()
                }
                visibility = View.VISIBLE
                // Clips the holder to the base corner radius, using the zero dimension for the
                // second offset.
                setOutlineWithRadius(
                    ResourceHelper.getDimensionOffset(
                        R.dimen.corner_radius_base
                    ),
                    ResourceHelper.getDimensionOffset(
                        R.dimen.dimen_0
                    ),
                    this
                )
            }
        } ?: replyBubbleHolder.run {
            visibility = View.GONE
        }
    }

    @Px
    fun getMaxPlaceholderWidthInPixels(): Int {
        // Returns the widest the bubble can be, minus the owner type's start and end padding, or 0
        // when there is no bubble layout. For example, an 800 px maximum with 24 px of padding on
        // each side gives 752 px. Missing padding counts as the zero dimension.
        return bubbleLayout?.run {
            val paddingConfig = bubbleData?.owner?.ownerType?.paddingConfig
            getMaxBubbleWidth() - ChatUiKit.getPixelOffset(
                paddingConfig?.paddingStart ?: R.dimen.dimen_0
            ) - ChatUiKit.getPixelOffset(paddingConfig?.paddingEnd ?: R.dimen.dimen_0)
        } ?: 0
    }

    /**
     * Refreshes only the parts affected by an event, without rebinding the whole bubble. Events
     * not listed here are ignored.
     */
    open fun handleRebind(rebindType: BaseBubbleRebindEvent) {
        when (rebindType) {
            BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN -> {
                // The background is rebuilt before updateBubbleColor, so the new drawable receives
                // the tint.
                setBubbleBackground(
                    bubbleLayout,
                    bubbleData,
                    bubbleData?.isLastMessageInCollection ?: true
                )
                setBaseLayoutParams(bubbleData)
                updateBubbleColor()
            }
            BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY -> {
                BaseBubbleLayout.applyGreyTextStyle(readStatusTimestampView, bubbleData?.timeData)
                updateBubbleColor()
                updateLeftIcon()
                updateDeliveryStatus()
            }
            BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS -> updateDeliveryStatus()
            else -> {}
        }
    }

    /**
     * Shows the delivery icon only when both bubbleData and its deliveryStatus are present, and
     * hides it otherwise. A resolvable deliveryStatusColor overrides the status-based fallback.
     */
    fun updateDeliveryStatus() {
        readStatusIconView?.let { textView ->
            val data = bubbleData
            data?.deliveryStatus?.let { deliveryStatus ->
                textView.text = ChatUiKit.getString(deliveryStatus.deliveryIcon)
                // READ gets blue as the fallback colour, and every other status gets grey.
                val fallbackColor = if (deliveryStatus == DeliveryStatus.READ)
                    ChatUiKit.getColor(color = R.color.sushi_blue_500)
                else
                    ChatUiKit.getColor(color = R.color.sushi_grey_500)

                textView.setTextColor(
                    ChatUiKit.resolveColor(data.deliveryStatusColor) ?: fallbackColor
                )
                textView.visibility = View.VISIBLE
            } ?: run {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Uses bubbleLeftIcon from the current data, with red as the default colour resource.
     */
    fun updateLeftIcon() {
        leftIconView?.let { iconView ->
            iconView.setIconDataSimple(
                ZIconData.create(
                    bubbleData?.bubbleLeftIcon,
                    colorRes = R.color.sushi_red_500
                )
            )
        }
    }

    /**
     * Does nothing when the bubble has no background drawable. A resolvable bubbleColor overrides
     * the owner-based default.
     */
    fun updateBubbleColor() {
        bubbleLayout?.let { bubbleView ->
            val ownerType = bubbleData?.owner?.ownerType
            bubbleView.background?.let { drawable ->
                val defaultColor = if (ownerType == OwnerType.RECEIVER)
                    ChatUiKit.getColor(color = R.color.speech_bubble_left)
                else
                    ChatUiKit.getColor(color = R.color.speech_bubble_right)

                val colorFilterColor =
                    ChatUiKit.resolveColor(bubbleData?.bubbleColor) ?: defaultColor
                drawable.colorFilter = createColorFilter(colorFilterColor)
            }
        }
    }

    /**
     * The value usually comes from getMaxPlaceholderWidthInPixels.
     */
    fun setPlaceholderWidthInPixels(@Px width: Int) {
        placeholderLayout?.layoutParams?.width = width
    }

    /**
     * markMessageAsRead, which setData calls, is not declared here, so it comes from the inherited
     * listener interface.
     */
    interface BubbleInteraction: ChatCollectionData.InternalMessageIdListener {
        fun onLeftIconClicked(data: BaseBubbleData)
        fun onReplyHolderClicked(data: BaseBubbleData)
        // A tap on the bubble itself (menucart's MultiActionClickListener case 27, the image bubble).
        fun onBubbleClicked(data: BaseBubbleData)
        // Only menucart's ActionClickListener case 22 calls this, and nothing registers that case.
        fun onBubbleUpdated(data: BaseBubbleData) {}
    }

    /**
     * Media bubbles use this to request a download and to look up cached information about a media
     * item.
     */
    interface MediaBubbleInteraction {
        fun downloadMediaAndCache(mediaData: MediaBubbleDataInterface)
        fun getMediaInfo(mediaData: MediaBubbleDataInterface): Pair<String?, Boolean>?
    }

    companion object {
        const val ZERO: Int = 0
    }
}
