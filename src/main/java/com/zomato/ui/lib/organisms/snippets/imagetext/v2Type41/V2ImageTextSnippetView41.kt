/*
 * Draws one type 41 snippet. The init block inflates a fixed layout and caches its main image,
 * right image and title views. setData then copies a V2ImageTextSnippetDataType41 into those
 * views. The right image is resized to the size_72 dimension before it is loaded, and the main
 * image is loaded from imageData, which is read from the bg_image key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextSnippetView41 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int =0) : ConstraintLayout(context,attrs, defStyleAttr),
    DataSetter<V2ImageTextSnippetDataType41> {

    /**
     * Set before the null check, so a null bind clears this field but leaves the views showing the
     * previous item's content.
     */
    var currentData: V2ImageTextSnippetDataType41? = null

    private val imageView: ZRoundedImageView
    private val rightImageView: ZRoundedImageView
    private val titleView: ZTextView

    /**
     * The three lookups depend on the ids image, rightImage and title being present in
     * layout_v2_image_text_snippet_type_41.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_41, this)
        imageView = findViewById(R.id.image)
        rightImageView= findViewById(R.id.rightImage)
        titleView = findViewById(R.id.title)
    }

    override fun setData(data: V2ImageTextSnippetDataType41?) {
        currentData = data
        data ?: return;

        // The title text comes from titleData, combined with the fixed font type 13 and the
        // sushi_black colour, and is applied through the markdown setter.
        titleView.setMarkdownTextDataWithDefaults(
           ZTextData.create(13, data.titleData, color = R.color.sushi_black)
        )
        // Reset on every bind, so any compound drawable on the title sits one macro spacing away
        // from the text.
        titleView.compoundDrawablePadding=getDimenPixels(R.dimen.sushi_spacing_macro, context)

        // Resizing uses size_72 for both dimensions and runs before the load on the next line.
        ViewStyleUtils.resizeImageView(rightImageView,data.rightImage,R.dimen.size_72,R.dimen.size_72)
        rightImageView.loadImageAndToggleVisibilityDefault(data.rightImage, null)
        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)

    }
}
