/*
 * Shows a set of product tags inside a FlexboxLayout that is inflated once in init and reached
 * afterwards through the binding's closeButton field. Each call to setData clears that layout and
 * rebuilds it, creating one ProductTagView per tag. Tags other than ETA are appended in list
 * order, while ETA tags are inserted at index 0, so the on-screen order can differ from the list
 * order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CloseButtonBinding
import com.calvizo.calvizoCommonsKit.models.product.ProductTagType
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ProductTagContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttrs), DataSetter<ProductTagContainerData> {

    val binding: CloseButtonBinding

    init {
        // attachToRoot is false, so the returned view is the FlexboxLayout itself; it is then
        // added to this LinearLayout by hand.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_product_tag_container, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val layout = view as FlexboxLayout
        // The binding holds the same FlexboxLayout in both slots, and setData casts closeButton
        // back to FlexboxLayout, so the layout's root must stay a FlexboxLayout or every bind
        // throws.
        binding = CloseButtonBinding(2, layout, layout)
    }

    override fun setData(data: ProductTagContainerData?) {
        // The previous item's tags are cleared first, so null data or a null tag list leaves the
        // container empty. Tags are added in list order.
        (binding.closeButton as FlexboxLayout).removeAllViews()
        data?.productTags?.forEach { productTag ->
            when (productTag.type) {
                // An ETA tag always takes the first slot, replacing whatever is there
                ProductTagType.ETA -> {
                    // When an ETA tag comes first in the list, the container is empty and the else
                    // branch inserts it with nothing removed. Tags after it are appended, so [ETA,
                    // Veg] shows ETA, then Veg.
                    if ((binding.closeButton as FlexboxLayout).childCount > 0) {
                        (binding.closeButton as FlexboxLayout).removeViewAt(0)
                        val view = ProductTagView(productTag, context)
                        (binding.closeButton as FlexboxLayout).addView(view, 0)
                    } else {
                        val view = ProductTagView(productTag, context)
                        (binding.closeButton as FlexboxLayout).addView(view, 0)
                    }
                }
                else -> {
                    val view = ProductTagView(productTag, context)
                    (binding.closeButton as FlexboxLayout).addView(view)
                }
            }
        }
    }


}
