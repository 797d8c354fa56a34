/*
 * Shows a horizontal banner with a left icon, markdown text and a right button, all filled from
 * one ErrorStateBannerData. setData pushes each part of the data to its own private setter and
 * records the banner key, and setInteraction wires the button to report that key. Text and icon
 * default to white, and the background to red when the data gives no color that resolves.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens

class ErrorStateBannerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var bannerText: ZTextView? = null
    private var leftIcon: ZIconFontTextView? = null
    private var rightButton: ZButton? = null
    private val redColorRes: Int = R.color.sushi_red_600
    private val whiteColorRes: Int = R.color.sushi_white

    var bannerKey: Int? = null

    /**
     * View.inflate with a root returns that root, so gravity, orientation and padding inside apply
     * are set on this banner itself.
     */
    init {
        View.inflate(context, R.layout.error_state_banner, this).apply {
            bannerText = findViewById(R.id.banner_text)
            leftIcon = findViewById(R.id.left_banner_icon)
            rightButton = findViewById(R.id.right_banner_button)

            gravity = Gravity.CENTER_VERTICAL
            orientation = HORIZONTAL
            setPaddingFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro
            )
        }
    }

    /**
     * Falls back to the red color resource when the data's color cannot be resolved; the inner
     * call goes to the View overload taking an int, not back to this method.
     */
    private fun setBackgroundColor(bgColor: ColorData?) {
        val colorToSet = ChatUiKit.resolveColor(bgColor) ?: ChatUiKit.getColor(redColorRes)
        setBackgroundColor(colorToSet)
    }

    private fun setBannerText(bannerText: TextData?) {
        this.bannerText?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                size = 12,
                textData = bannerText,
                colorId = whiteColorRes,
                isMarkdown = 1
            )
        )
    }

    private fun setLeftIcon(iconData: IconData?) {
        leftIcon.setIconDataWithFallback(iconData, defaultColor = whiteColorRes)
    }

    /**
     * Missing colors are filled in on the caller's ButtonData object itself; a null button data is
     * passed on as null.
     */
    private fun setRightButtonData(rightButtonData: ButtonData?) {
        rightButton?.run {
            val buttonData = rightButtonData?.apply {
                color = color ?: ColorData("white", "900")
                bgColor = bgColor ?: ColorData("red", "600")
                borderColor = borderColor ?: ColorData("white", "900")
            }
            setButtonData(buttonData, R.dimen.dimen_0)
        }
    }

    /**
     * A null argument sets the key to null and passes null to each setter.
     */
    fun setData(errorStateBannerData: ErrorStateBannerData?) {
        this.bannerKey = errorStateBannerData?.key
        setLeftIcon(errorStateBannerData?.leftIconData)
        setBannerText(errorStateBannerData?.bannerText)
        setRightButtonData(errorStateBannerData?.rightButtonData)
        setBackgroundColor(errorStateBannerData?.backgroundColor)
    }

    /**
     * The key is read when the button is tapped, so a later setData changes the reported key
     * without registering the listener again.
     */
    fun setInteraction(interaction: BannerActionListener) {
        rightButton?.setOnClickListener {
            interaction.onBannerAction(bannerKey)
        }
    }

    fun interface BannerActionListener {
        fun onBannerAction(idx: Int?)
    }
}
