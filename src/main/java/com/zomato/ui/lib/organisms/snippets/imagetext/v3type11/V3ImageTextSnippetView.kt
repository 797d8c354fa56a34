/*
 * Shows one V3ImageTextSnippetDataType11 as a padded horizontal row. Creating the view inflates a
 * layout and looks up its image and four text views. setData stores the item, paints the
 * background (white when no colour resolves), shows or hides the image and fills each text view. A
 * click anywhere on the row sends the last stored item to Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils

class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataSetter<V3ImageTextSnippetDataType11> {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById properties or their lookups would find no views.
     */
    init {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_11, this)
    }

    private val titleView: ZTextView = findViewById(R.id.tv_title)
    private val rightTitleView: ZTextView = findViewById(R.id.tv_right_title)
    private val subtitleView: ZTextView = findViewById(R.id.tv_subtitle)
    private val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    private val imageView: ZRoundedImageView = findViewById(R.id.imageView)
    private val imageContainer: View = findViewById(R.id.image_container)
    private val imageScale = 1f
    /**
     * Base image size handed to applyCircularImageSize, which returns the size and radius used for
     * the border.
     */
    private val imageSize: Int = context.resources.getDimensionPixelSize(R.dimen.size_36)

    init {
        // Clicks before the first setData, or after setData(null), do nothing because data is
        // null; a null interaction also makes clicks a no-op.
        setOnClickListener {
            data?.let { interaction?.onSnippetClicked(it) }
        }
        // Lets children draw into the padding set below instead of being cut off at it.
        clipToPadding = false
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(
            padding,
            padding,
            padding,
            padding
        )
    }

    /**
     * Written by setData and read by the click listener, so a click always reports the most
     * recently bound item.
     */
    @JvmField var data: V3ImageTextSnippetDataType11? = null

    private fun setImageData(imageData: ImageData?) {
        imageData?.let {
            imageContainer.visibility = View.VISIBLE
            // The size and radius from this call feed applyBorderPadding below, so the border
            // matches the image's computed shape.
            val (size, radius) = ViewStyleUtils.applyCircularImageSize(
                imageSize,
                imageView,
                it
            )

            imageView.loadImageAndToggleVisibilityDefault(it, imageScale)

            ViewStyleUtils.applyBorderPadding(
                it,
                imageContainer,
                imageView,
                size,
                radius
            )
        } ?: let {
            // No image, or the border styling could not be applied: hide the container
            imageContainer.visibility = View.GONE
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType11?) {
        // Stored first, so the click listener sees the new item even if a later bind step throws.
        this.data = data
        // Null data, or a colour that resolveColorData cannot turn into a colour, falls back to
        // the white colour resource.
        setBackgroundColor(
            resolveColorData(context, data?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        setImageData(data?.imageData)
        // Each text field is wrapped with a fixed ZTextData type number before binding; when data
        // is null, every view receives a null field.
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(14, data?.titleData))
        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(13, data?.subtitleData))
        rightTitleView.setMarkdownTextDataWithDefaults(ZTextData.create(25, data?.rightTitle))
        subtitle2View.setMarkdownTextDataWithDefaults(ZTextData.create(13, data?.subtitle2Data))
    }

    /**
     * Implemented by the host to receive the bound item when the row is tapped.
     */
    interface Interaction {
        fun onSnippetClicked(data: V3ImageTextSnippetDataType11)
    }
}
