/*
 * Renders a cart shipment row. The constructor inflates the layout into this LinearLayout, checks
 * that the image, subtitle and title children exist, and wraps them in a QuadViewBinding. setData
 * reads those views back from the binding, casts each to its widget type, binds the title and
 * subtitle text, and then either loads the image URL or falls back to a local drawable. The same
 * view can be bound again and again, so every setData call writes all three views.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QuadViewBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CartShipmentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<CartShipmentData> {

    /**
     * Assigned once in init; setData relies on viewOne, viewTwo and viewThree holding the image,
     * subtitle and title views.
     */
    private val binding: QuadViewBinding

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_cart_shipment, this, false)
        addView(view)
        // Each required child must exist in the inflated layout, else the missing id is reported.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val image = ViewFinder.findChildViewById(com.appsflyer.R.id.image, view) as ZRoundedImageView?
            ?: throw missingView(com.appsflyer.R.id.image)
        val subtitle = ViewFinder.findChildViewById(R.id.subtitle, view) as ZTextView?
            ?: throw missingView(R.id.subtitle)
        val title = ViewFinder.findChildViewById(com.appsflyer.R.id.title, view) as ZTextView?
            ?: throw missingView(com.appsflyer.R.id.title)
        // The root is cast to ConstraintLayout, so the layout's root must be one or construction
        // throws ClassCastException.
        binding = QuadViewBinding(view as ConstraintLayout, image, subtitle, title, 0)
    }

    /**
     * A null data passes null to both text binders and takes the no-image branch.
     */
    override fun setData(data: CartShipmentData?) {
        (binding.viewThree as ZTextView).bindTextDataWithDefaults(data?.title)
        (binding.viewTwo as ZTextView).bindTextDataWithDefaults(data?.subtitle)
        // With no imageUrl the earlier image is cleared and the image view gets the default
        // shipment drawable as its background.
        data?.imageUrl?.let {
            (binding.viewOne as ZRoundedImageView).loadImageWithDefaults(ImageData(it))
        } ?: run {
            (binding.viewOne as ZRoundedImageView).setImageDrawable(null)
            (binding.viewOne as ZRoundedImageView).background = ResourceHelper.getDrawable(R.drawable.qd_10_shipment)
        }
    }
}
