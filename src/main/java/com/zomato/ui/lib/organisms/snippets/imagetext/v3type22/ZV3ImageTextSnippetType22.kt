/*
 * Shows an image-text snippet as a ConstraintLayout that inflates its own layout and finds its
 * child views once, in init. The click listeners are also set there, once. They read the data
 * field only when a click happens, so they always report whatever the latest setData stored.
 * setData saves the data and then fills the title, both subtitles, the image, both icons and the
 * button. Clicks go to the optional Interaction passed to the constructor, and with a null
 * Interaction they are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZV3ImageTextSnippetType22 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null) : ConstraintLayout(ctx,
    attrs,
    defStyleAttr),
    DataSetter<V3ImageTextSnippetDataType22> {

    companion object {
        const val defaultValue = 0
    }

    @JvmField var data: V3ImageTextSnippetDataType22? = null

    private var titleView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var subtitleView: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var buttonView: ZButton? = null
    private var leftIconView: ZIconFontTextView? = null
    var rightIconView: ZIconFontTextView? = null

    init {
        // Attaching to this adds the inflated children to this view, and it must come before the
        // findViewById calls, which would otherwise return null.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_22, this)
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        buttonView = findViewById(R.id.button)
        leftIconView = findViewById(R.id.left_icon)
        rightIconView = findViewById(R.id.right_icon)
        // The first lambda supplies the ButtonData read at click time, and the second forwards the
        // click.
        buttonView?.setOnClickWithTracking(
            { data?.button },
            { interaction?.onV3ImageTextSnippetType22ButtonClick(data?.button) }
        )
        // Only the right icon's click action is passed on. It is null when either the icon or its
        // action is missing.
        rightIconView?.setOnClickListener { interaction?.onV3ImageTextSnippetType22RightIconClick(data?.rightIcon?.clickAction) }
        // A click anywhere on the snippet passes the whole data object, or null before any
        // setData.
        this.setOnClickListener { interaction?.onV3ImageTextSnippetType22Click(data) }
    }

    override fun setData(data: V3ImageTextSnippetDataType22?) {
        this.data = data
        // With null data, the field is cleared but the views keep the content from the previous
        // call.
        data ?: return
        // All three texts use the same type value 22. The title gets the grey 900 color resource
        // and both subtitles get grey 500.
        titleView.setMarkdownTextDataWithDefaults( ZTextData.create(22, data.titleData, colorResId = R.color.sushi_grey_900))
        subtitleView.setMarkdownTextDataWithDefaults( ZTextData.create(22, data.subtitleData, colorResId = R.color.sushi_grey_500))
        subtitle2View.setMarkdownTextDataWithDefaults( ZTextData.create(22, data.subtitle2Data, colorResId = R.color.sushi_grey_500))

        imageView.loadImageAndToggleVisibilityDefault(data.image, null)
        leftIconView.setIconDataWithFallback(data.leftIcon)
        rightIconView.setIconDataWithFallback(data.rightIcon)

        // A null button hides the view.
        buttonView?.setButtonData(data.button,R.dimen.dimen_0)
    }

    /**
     * Every callback takes a nullable argument, because each one forwards a field of data that may
     * be absent.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType22Click ( data : V3ImageTextSnippetDataType22? )
        fun onV3ImageTextSnippetType22ButtonClick (buttonData: ButtonData ? )
        fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)
    }
}
