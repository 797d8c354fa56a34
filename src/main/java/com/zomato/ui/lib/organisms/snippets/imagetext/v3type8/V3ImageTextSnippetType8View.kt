/*
 * Shows the whole snippet as a vertical LinearLayout that holds a center image and a container of
 * item rows. It implements DataSetter, so the list code pushes a V3ImageTextSnippetType8Data into
 * setData. That method rebuilds every row from items in list order and then binds the center
 * image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.lib.utils.resizeAppCompatImage

class V3ImageTextSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V3ImageTextSnippetType8Data> {

    private val centerImage: ZRoundedImageView
    private val itemsContainer: LinearLayout
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private val cornerRadius: Float = getResources().getDimension(R.dimen.sushi_corner_radius)


    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v3_image_text_snippet_type_8, this)
        centerImage = findViewById(R.id.center_image)
        itemsContainer = findViewById(R.id.items_container)
    }

    override fun setData(data: V3ImageTextSnippetType8Data?) {
        // Null data leaves the previous rows and image as they were.
        if (data == null) return
        // Rows are rebuilt from scratch on each bind, and clearing first stops a rebind from
        // appending duplicates.
        itemsContainer.removeAllViews()
        data.items?.forEachIndexed { index, v3ImageTextSnippetType8ItemData ->
            V3ImageTextSnippetType8ItemView(context).apply {
                setData(v3ImageTextSnippetType8ItemData)
                // Only rows after the first get top padding of size_40. For example, with three
                // items the first row has none and the second and third are padded.
                if (index != 0) setPaddingFromDimensWithDefaults(top = R.dimen.size_40)
            }.run {
                itemsContainer.addView(this)
            }
        }
        // The center image uses ratio 11f with the dimen_18 dimension.
        centerImage.resizeAppCompatImage(data.centerImage, 11f, R.dimen.dimen_18)
        centerImage.loadImageAndToggleVisibilityDefault(data.centerImage, null)
    }
}
