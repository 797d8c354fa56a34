/*
 * Shows an empty or error state for the chat UI, made of a title, a message, a center image, a
 * center button and a bottom button, or a tinted progress bar in their place. setData binds all of
 * these from one ChatSDKNoContentViewData and keeps that data, so setProgressBarVisibility(false)
 * can hide the loader and bind the same data again. Button taps go to the NoContentInteraction
 * held in interaction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault

class ChatSDKNoContentView @JvmOverloads constructor(
    ctx: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attributes, defStyleAttr, defStyleRes) {

    private val bottomButton: ZButton
    private val centerButton: ZButton
    private val centerContent: LinearLayout
    private val centerImage: ZRoundedImageView
    /**
     * Last non-null value passed to setData. It stays null until then, and it is what
     * setProgressBarVisibility(false) binds again.
     */
    private var data: ChatSDKNoContentViewData? = null
    private val message: ZTextView
    private val title: ZTextView
    /**
     * The setter gets its own JVM name because otherwise the generated
     * setInteraction(NoContentInteraction?) would have the same JVM signature as the explicit
     * setInteraction method below.
     */
    @set:JvmName("assignInteraction")
    var interaction: NoContentInteraction? = null
    private val progressBar: ProgressBar

    interface NoContentInteraction {
        fun onBottomButtonClick()
        fun onCenterButtonClick()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        View.inflate(ctx, R.layout.no_content_view, this)

        bottomButton = findViewById(R.id.bottom_button)
        centerButton = findViewById(R.id.center_button)
        centerContent = findViewById(R.id.center_content)
        centerImage = findViewById(R.id.center_image)
        message = findViewById(R.id.ncv_message)
        title = findViewById(R.id.ncv_title)
        progressBar = findViewById(R.id.progressBar)

        gravity = Gravity.CENTER
        // 1 is LinearLayout.VERTICAL, so the inflated children stack top to bottom, centered.
        this.orientation = 1

        // Tint the loader with the chat UI kit's theme color
        progressBar.indeterminateDrawable?.colorFilter = createColorFilter(ChatUiKit.defaultColor)
    }

    private fun setBottomButton(buttonData: ButtonData?) {
        // Only fields left null are filled, and the passed ButtonData is changed in place. For
        // example, type "outline" with no size keeps "outline" and gets "large" plus the primary
        // color as background.
        buttonData?.apply {
            type = type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?: ChatUiKit.getPrimaryColor()
        }
        bottomButton.apply {
            setButtonData(buttonData, R.dimen.dimen_0)
            // The listener reads interaction on each tap, so a tap before any interaction is set
            // does nothing.
            setOnClickListener {
                interaction?.onBottomButtonClick()
            }
        }
    }

    private fun setCenterButton(buttonData: ButtonData?) {
        buttonData?.apply {
            type = type ?: "text"
            color = color ?: ChatUiKit.getPrimaryColor()
        }
        centerButton.apply {
            setButtonData(buttonData, R.dimen.dimen_0)
            setOnClickListener {
                interaction?.onCenterButtonClick()
            }
        }
    }

    fun getProgressBarVisibility(): Boolean = progressBar.visibility == VISIBLE

    fun getRefreshButtonVisibility(): Boolean = centerButton?.visibility == VISIBLE

    fun getRetryScreenVisibility(): Boolean = centerContent.visibility == VISIBLE

    fun setData(viewData: ChatSDKNoContentViewData?) {
        // A null argument leaves the views and the stored data as they are, so
        // setProgressBarVisibility(false) binds nothing before the first real data arrives.
        if (viewData == null) {
            return
        }

        data = viewData

        setTitle(viewData.title)
        setMessage(viewData.message)

        var imageSet = false
        // A drawable resource takes precedence: it is shown and the image loader is skipped. Only
        // when centerImageRes is null is centerImage loaded, and that helper sets the visibility.
        data?.centerImageRes?.apply {
            centerImage.visibility = VISIBLE
            centerImage.setImageResource(this)
            imageSet = true
        }

        if (!imageSet) {
            centerImage.loadImageAndToggleVisibilityDefault(data?.centerImage, null)
        }

        setCenterButton(viewData.centerButtonData)
        setBottomButton(viewData.bottomButtonData)
    }

    fun setInteraction(interaction: NoContentInteraction) {
        this.interaction = interaction
    }

    fun setMessage(data: TextData?) {
        message.bindTextDataWithDefaults(
            ZTextData.create(
                textData = data,
                defaultTextColorAttr = android.R.attr.textColorSecondary,
                type = 13
            )
        )
    }


    fun setProgressBarVisibility(visible: Boolean) {
        // Showing the loader hides the center block and the bottom button. Hiding it shows the
        // center block and binds the stored data again, so the image and the buttons get their
        // values back.
        if (visible) {
            progressBar.visibility = VISIBLE
            centerContent.visibility = GONE
            bottomButton.visibility = GONE
        } else {
            progressBar.visibility = GONE
            centerContent.visibility = VISIBLE
            setData(data)
        }
    }


    fun setTitle(data: TextData?) {
        title.bindTextDataWithDefaults(
            ZTextData.create(
                textData = data,
                type = 13
            )
        )

    }
}
