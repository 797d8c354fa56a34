/*
 * Builds the type-55 snippet layout in code and binds a ZV2ImageTextSnippetDataType55 to it. The
 * constructor stacks three parts vertically: a top row with the image, a weighted title/subtitle
 * column and a right button; then a separator; then a bottom row with markdown text and a bottom
 * button. setData stores the item in mData and re-registers both button listeners so they report
 * the new item. It then styles the background, loads the image, binds texts and buttons and sizes
 * the bottom button. Clicks on the whole view and on each button go to the optional interaction
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils

open class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZV2ImageTextSnippetDataType55> {

    val imageView: ImageView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val bottomTextView: ZTextView
    val rightButton: ZButton
    val separatorView: View
    val bottomButton: ZButton

    /**
     * Layout, click listeners and data binding reach the buttons through these open accessors
     * rather than the fields, so a subclass can point them at other ZButton instances.
     */
    open val btnBottom: ZButton
        get() = bottomButton

    open val btnRight: ZButton
        get() = rightButton

    open var mData: ZV2ImageTextSnippetDataType55? = null

    /**
     * Every click path uses a safe call, so clicks are ignored while this is null.
     */
    var interaction: V2ImageTextSnippetInteraction? = null

    init {
        val parentContainer = LinearLayout(context)
        imageView = ImageView(context)
        val contentContainer = LinearLayout(context)
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        val bottomContainer = LinearLayout(context)
        bottomTextView = ZTextView(context)
        separatorView = View(context)
        rightButton = ZButton(context)
        bottomButton = ZButton(context)

        val spacingMedium = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val spacingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        val spacingNano = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

        orientation = VERTICAL

        // Outer Container (Top Row)
        parentContainer.apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        addView(parentContainer)

        // Image ImageView
        imageView.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        parentContainer.addView(imageView)
        // With adjustViewBounds the wrap-content image keeps its drawable's aspect ratio instead
        // of reserving unused space.
        imageView.adjustViewBounds = true

        // Title, Subtitle Vertical Container
        contentContainer.apply {
            orientation = VERTICAL
            // Zero width plus weight 1 makes the text column take whatever width the image and
            // right button leave over.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        parentContainer.addView(contentContainer)

        // Title
        titleView.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingMedium
            }
        }
        contentContainer.addView(titleView)

        // Subtitle
        subtitleView.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingMedium
                topMargin = spacingNano
            }
        }
        contentContainer.addView(subtitleView)

        // Right Button
        btnRight.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacingMedium
                gravity = Gravity.CENTER_VERTICAL
            }
            setRightButtonClickListener(mData)
            // This listener is set on the whole snippet, not on the button. It reads mData at
            // click time, so it sees the item from the latest setData without being re-registered.
            this@V2ImageTextSnippetView.setOnClickListener {
                interaction?.onV2ImageTextSnippet55Clicked(mData)
            }
        }
        parentContainer.addView(btnRight)

        // Separator View
        separatorView.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacingPico).apply {
                topMargin = spacingMedium
            }
        }
        addView(separatorView)

        // Bottom Container (Bottom Row)
        bottomContainer.apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = spacingMedium
            }
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(bottomContainer)

        // Bottom Text ZTextView
        bottomTextView.apply {
            // Weighted like the text column above, so the bottom text fills the row and pushes a
            // wrap-content bottom button to the right edge.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        bottomContainer.addView(bottomTextView)

        // Bottom Button
        btnBottom.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setBottomButtonClickListener(mData)
        }
        bottomContainer.addView(btnBottom)
    }

    /**
     * The listeners are re-registered before the null check because each one captures the item
     * passed in. A null item sets them to report null, and the rest of the view keeps what it
     * showed before.
     */
    override fun setData(item: ZV2ImageTextSnippetDataType55?) {
        mData = item
        setRightButtonClickListener(mData)
        setBottomButtonClickListener(mData)
        item ?: return
        ViewStyleUtils.applyBackgroundConfig(this, mData)

        // Image
        imageView.loadImageAndToggleVisibilityDefault(item.image, null)

        // Texts
        titleView.bindTextDataWithDefaults(item.title)
        subtitleView.bindTextDataWithDefaults(item.subTitle)
        bottomTextView.setMarkdownTextDataWithDefaults(item.bottomText)

        // Gravity
        titleView.gravity = getGravityFromString(item.title?.textAlignment)
        subtitleView.gravity = getGravityFromString(item.subTitle?.textAlignment)
        bottomTextView.gravity = getGravityFromString(item.bottomText?.textAlignment)

        // Buttons
        ZButton.setButtonData(btnRight, item.rightButton)

        // The bottom button wraps its content only when the bottom text is non-blank and its
        // alignment is not "center" (case ignored); otherwise it spans the row. For example, text
        // "Pay" with alignment "left" or null gives WRAP_CONTENT, while alignment "CENTER", or a
        // null or blank text, gives MATCH_PARENT. Replacing the params also drops any margins set
        // earlier.
        btnBottom.layoutParams = LinearLayout.LayoutParams(
            if (item.bottomText?.text?.isBlank() == false &&
                !item.bottomText?.textAlignment.equals(TextData.ALIGNMENT.center.name, true)
            ) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Falls back to the grey resource when there is no separator, the separator has no colour,
        // or resolveColorData returns null.
        separatorView.setBackgroundColor(context.resolveColorData(item.bottomSeparator?.colorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_200))

        // Bottom Button
        setBottomButtonData(item)
        // Visibility depends only on whether a separator object was sent, not on its colour.
        separatorView.visibility = if (item.bottomSeparator == null) View.GONE else View.VISIBLE
    }

    /**
     * The lambda captures data at registration time, so this must run again whenever mData
     * changes, as setData does.
     */
    open fun setBottomButtonClickListener(data: ZV2ImageTextSnippetDataType55?) {
        btnBottom.setOnClickListener {
            interaction?.onImageTextSnippet55BottomButtonClicked(data)
        }
    }

    /**
     * Open so a subclass can bind the bottom button differently. setData calls it after the right
     * button and the bottom button width are set.
     */
    open fun setBottomButtonData(data: ZV2ImageTextSnippetDataType55) {
        ZButton.setButtonData(btnBottom, data.bottomButton)
    }

    open fun setRightButtonClickListener(data: ZV2ImageTextSnippetDataType55?) {
        btnRight.setOnClickListener {
            interaction?.onImageTextSnippet55RightButtonClicked(data)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the clicks it
     * handles.
     */
    interface V2ImageTextSnippetInteraction {
        fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {}

        fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?) {}

        fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {}
    }
}
