/*
 * Inflates layout_image_text_snippet_type_31 into itself and then looks up the image, title and
 * button views. The card and its button both call onImageTextType31Click with the same stored
 * data, so the listener cannot tell which of the two was tapped. setData stores the item first and
 * binds the child views only when it is non-null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.viewrenderer.LibRvViewRendererInteraction

/**
 * Image text type 31: an image, a title and a button. A tap on the card or on the button reports
 * the bound data to the interaction.
 */
class ImageTextSnippetType31View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: LibRvViewRendererInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType31> {

    /**
     * Assigned before the null check in setData, so after a null bind a tap reports null.
     */
    private var currentData: ImageTextSnippetDataType31? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_31, this)
        orientation = VERTICAL
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. These lookups
     * therefore run after the first init has inflated the layout, and moving them above it would
     * leave findViewById with nothing to find.
     */
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val button: ZButton = findViewById(R.id.button)

    init {
        // The second init runs after the views are looked up, so button is already set when its
        // listener is attached.
        setOnClickListener { interaction?.onImageTextType31Click(currentData) }
        button.setOnClickListener { interaction?.onImageTextType31Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType31?) {
        currentData = data
        // On null only currentData changes, and the image, title and button keep whatever they
        // last showed.
        data ?: return
        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)
        titleView.setTextData(ZTextData.create(24, data.titleData))
        button.setButtonData(data.buttonData)
        // Visibility is set on every bind, so a reused view hides the button for data without one
        // and shows it again for data that has one.
        button.visibility = if (data.buttonData == null) View.GONE else View.VISIBLE
    }
}
