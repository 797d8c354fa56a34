/*
 * Snippet view that inflates its type-24 layout into itself and then fills a title, a subtitle and
 * an image from ZV2ImageTextSnippetDataType24 in setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextType24View(context: Context) : LinearLayout(context), DataSetter<ZV2ImageTextSnippetDataType24>{

    init {
        View.inflate(context, R.layout.layout_v2_image_text_type_24, this)
    }
    /**
     * These lookups must stay below the init block. Kotlin runs initializers in source order, so
     * above it they would search a layout that has not been inflated yet.
     */
    val titleView = findViewById<ZTextView>(R.id.title)
    val subtitleView = findViewById<ZTextView>(R.id.subtitle)
    val imageView = findViewById<ZRoundedImageView>(R.id.image)


    /**
     * Null data does not return early; each binder is simply handed null.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType24?) {
        titleView.bindTextDataWithDefaults(data?.zTitleData)
        subtitleView.bindTextDataWithDefaults(data?.zSubtitle)
        imageView.loadZImageAndToggleVisibility(data?.zImageData, null)
    }
}
