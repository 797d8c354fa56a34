package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ClickDispatcher

/**
 * Header over an optional background image/colour: title, subtitle, and a bottom container
 * (title + right button). A tap on the bottom container reports the header data, a tap on its
 * right button reports that button.
 */
class ZHeaderSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZHeaderSnippetType9Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<HeaderSnippetDataType9> {

    interface Interaction {
        fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)
        fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)
    }

    interface ZHeaderSnippetType9Interaction : Interaction

    val listener: Interaction?
        get() = interaction

    @set:JvmName("assignData")
    var data: HeaderSnippetDataType9? = null

    private val bgImage = ZRoundedImageView(context)
    private val titleTextView = ZTextView(context)
    private val subtitleTextView = ZTextView(context)
    private val bottomContainer = LinearLayout(context)
    private val bottomTitleTextView = ZTextView(context)
    private val bottomRightButton = ZButton(context)

    init {
        addView(bgImage, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val spacing = getDimenPixels(R.dimen.sushi_spacing_base, context)
        val small = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(spacing, spacing, spacing, spacing)
        content.addView(titleTextView)
        content.addView(subtitleTextView)
        bottomContainer.orientation = LinearLayout.HORIZONTAL
        bottomContainer.gravity = Gravity.CENTER_VERTICAL
        bottomContainer.addView(bottomTitleTextView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bottomContainer.addView(bottomRightButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(bottomContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = small })
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        bottomContainer.setOnClickListener(ClickDispatcher(this, 6))
        bottomRightButton.setOnClickListener {
            interaction?.onHeaderSnippetType9BottomContainerRightButtonClicked(data?.bottomContainer?.rightButton)
        }
    }

    override fun setData(item: HeaderSnippetDataType9?) {
        data = item
        item ?: return
        setBackgroundColor(resolveColorData(context, item.bgColor) ?: Color.TRANSPARENT)
        bgImage.visibility = if (item.bgImage != null) View.VISIBLE else View.GONE
        bgImage.loadImageWithDefaults(item.bgImage)
        titleTextView.bindTextDataWithDefaults(ZTextData.create(35, item.titleData))
        subtitleTextView.bindTextDataWithDefaults(ZTextData.create(23, item.subtitleData))
        val bottom = item.bottomContainer
        bottomContainer.visibility = if (bottom != null) View.VISIBLE else View.GONE
        bottomTitleTextView.bindTextDataWithDefaults(ZTextData.create(23, bottom?.titleData))
        ZButton.setButtonData(bottomRightButton, bottom?.rightButton)
        bottomRightButton.visibility = if (bottom?.rightButton != null) View.VISIBLE else View.GONE
    }
}
