/*
 * Builds one tag chip from a ProductTag: the row layout is inflated into this LinearLayout, the
 * tag text is bound to the text view, and the icon view is shown only when the tag carries icon
 * data. All of the work happens in the constructor, so each new tag needs a new view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.EtaBinding
import com.calvizo.calvizoCommonsKit.models.product.ProductTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage

class ProductTagView @JvmOverloads constructor(
    productTag: ProductTag,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    init {
        // attachToRoot is false, so the view is added by hand and then bound through EtaBinding.
        val view = LayoutInflater.from(context).inflate(R.layout.qd_product_tag, this, false)
        addView(view)
        val binding = EtaBinding.bind(view)
        (binding.etaText as ZTextView).bindTextDataWithDefaults(
            ZTextData.create(30, TextData(productTag.text))
        )
        // Visibility is set in both branches, so a missing icon removes the icon slot with GONE
        // instead of leaving an empty gap.
        val iconData = productTag.icon
        if (iconData != null) {
            (binding.etaIcon as ImageView).visibility = VISIBLE
            (binding.etaIcon as ImageView).loadZImage(
                ZImageData.create(ImageData(iconData))
            )
        } else {
            (binding.etaIcon as ImageView).visibility = GONE
        }
    }
}
