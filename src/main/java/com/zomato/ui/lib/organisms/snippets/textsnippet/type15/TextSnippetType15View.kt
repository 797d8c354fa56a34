/*
 * Inflates the type 15 layout and binds TextSnippetType15Data to its title, title button,
 * separator, subtitle, right title, right image and right button. Click listeners for the whole
 * view and for the title button are set once in init and read currentData at click time. The right
 * button's listener is reset on every bind. Each click is forwarded to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.resizeAppCompatImage

/**
 * When interaction is null, every click handler becomes a no-op.
 */
class TextSnippetType15View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: TextSnippetType15Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<TextSnippetType15Data> {


    /**
     * Stays null until the first non-null setData, so clicks made before then do nothing.
     */
    var currentData: TextSnippetType15Data? = null


    /**
     * The whole-snippet and right-button callbacks receive the full data, while the title-button
     * callback receives only that button's click action.
     */
    interface TextSnippetType15Interaction {
        fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
        fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
        fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)
    }

    val rightButton: ZButton
    val rightImage: ZRoundedImageView
    val rightTitle: ZTextView
    val subtitleView: ZTextView
    val titleView: ZTextView
    val titleButton: ZButton
    val titleSeparator: ZTextView

    init {
        // Must come before the findViewById calls below, because those views exist only once the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_text_snippet_type_15, this, true)
        rightButton = findViewById(R.id.right_button)
        rightImage = findViewById(R.id.right_image)
        rightTitle = findViewById(R.id.right_title)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        titleButton = findViewById(R.id.title_button)
        titleSeparator = findViewById(R.id.title_separator)
        setOnClickListener {
            currentData?.let {
                interaction?.onTextSnippetType15Clicked(it)
            }
        }

        // Fires only when the current title button data carries a click action.
        titleButton.setOnClickListener {
            currentData?.titleButtonData?.clickAction?.let {
                interaction?.onTextSnippetType15TitleButtonClicked(
                    it
                )
            }
        }
    }

    override fun setData(data: TextSnippetType15Data?) {
        // Null data is ignored entirely, and the previous binding stays in place.
        data ?: return
        currentData = data

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 57,
                textData = data.titleData,
                color = R.color.sushi_white
            )
        )

        titleView.compoundDrawablePadding =
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // subtitle2Data fills the subtitle view, while subtitleData goes to the right title
        // further down.
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 22,
                textData = data.subtitle2Data,
                color = R.color.sushi_white
            )
        )
        rightTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 34,
                textData = data.subtitleData,
                color = R.color.sushi_white
            )
        )

        ZButton.setButtonData(titleButton, data.titleButtonData)
        ZButton.setButtonData(rightButton, data.rightButtonData)
        // The right button is only clickable when it carries a click action
        data.rightButtonData?.clickAction?.let {
            rightButton.setOnClickListener {
                currentData?.let {
                    interaction?.onTextSnippetType15RightButtonClicked(it)
                }
            }
        } ?: rightButton.setOnClickListener(null)

        // The separator appears only when title button data exists.
        titleSeparator.visibility = if (data.titleButtonData == null) View.GONE else View.VISIBLE

        // Sizes the right image from the subtitle's prefix image, and the next line loads that
        // same image.
        resizeAppCompatImage(
            rightImage,
            data.subtitleData?.prefixImage,
            1.0f,
            R.dimen.dimen_17
        )

        rightImage.loadImageAndToggleVisibilityDefault(data.subtitleData?.prefixImage, null)
    }

    companion object {
        const val ZERO = 0
    }
}
