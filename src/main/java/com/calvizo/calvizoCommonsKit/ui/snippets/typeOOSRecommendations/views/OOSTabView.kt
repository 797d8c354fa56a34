/*
 * Builds one tab view by inflating a layout, checking that its required children exist and
 * wrapping them in a binding. setState then restyles the binding's inner layout, and setData fills
 * the title from a product and attaches a click listener. The binding is built in init, so
 * construction fails before either method can run if a child is missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ConstraintPairBinding
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

class OOSTabView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<Product> {

    val binding: ConstraintPairBinding

    companion object{
        const val DEFAULT_STYLE = 0
    }

    init {
        // Inflating with attachToRoot false returns the layout root itself rather than this
        // LinearLayout, so it is added by hand; the cast below needs that root to be a
        // ConstraintLayout.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_oos_tab, this, false);
        addView(view)
        val layout = view as ConstraintLayout
        // Every required child must exist; the first missing one is reported by its id
        var missingId = R.id.product_image
        // Stays null unless both the image and quantity lookups succeed, so after the checks a
        // null means some required child was missing.
        var titleView: ZTextView? = null
        if (ViewFinder.findChildViewById<ZRoundedImageView>(R.id.product_image, view) != null) {
            missingId = R.id.quantity
            if (ViewFinder.findChildViewById<ZTextView>(R.id.quantity, view) != null) {
                missingId = com.appsflyer.R.id.title
                titleView = ViewFinder.findChildViewById<ZTextView>(com.appsflyer.R.id.title, view)
            }
        }
        // The inflated layout is passed as both of the first two arguments; only the title view is
        // kept, while the image and quantity views are just checked. For example, if quantity is
        // missing, missingId is still R.id.quantity and the exception names that resource.
        binding = titleView?.let { ConstraintPairBinding(layout, layout, it) }
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Only SELECTED and NORMAL change anything; DISABLED leaves the background, padding, margins
     * and elevation from the previous state in place.
     */
    fun setState(state: OOSTabState) {
        when (state) {
            OOSTabState.SELECTED -> {
                binding.secondLayout.background =
                    ContextCompat.getDrawable(binding.secondLayout.context,R.drawable.qd_oos_tab_selected)
                binding.secondLayout.setPaddingFromDimensWithDefaults(
                    left = R.dimen.qd_padding_0,
                    right = R.dimen.qd_padding_0,
                    bottom = R.dimen.qd_padding_8,
                    top = R.dimen.qd_padding_0
                )
                binding.secondLayout.setMarginsFromDimens(
                    left = R.dimen.qd_margin_0,
                    right = R.dimen.qd_margin_0,
                    bottom = R.dimen.qd_margin_0,
                    top = R.dimen.qd_margin_0
                )
                binding.secondLayout.elevation = 8f

            }

            OOSTabState.NORMAL -> {
                binding.secondLayout.background = ResourceHelper.getDrawable(R.drawable.qd_oos_tab_rounded_rectangle)
                binding.secondLayout.setPaddingFromDimensWithDefaults(
                    left = R.dimen.qd_padding_0,
                    right = R.dimen.qd_padding_0,
                    bottom = R.dimen.qd_padding_0,
                    top = R.dimen.qd_padding_0
                )
                // Arguments are positional here, unlike the named ones in SELECTED, so the side
                // that gets qd_margin_8 follows setMarginsFromDimens' parameter order.
                binding.secondLayout.setMarginsFromDimens(
                    R.dimen.qd_margin_0,
                    R.dimen.qd_margin_0,
                    R.dimen.qd_margin_0,
                    R.dimen.qd_margin_8
                )
                binding.secondLayout.elevation = 0f

            }

            OOSTabState.DISABLED -> {}
        }
    }

    /**
     * A null product clears the title; each call attaches a new click listener built from this
     * view and the constant 2.
     */
    override fun setData(product: Product?) {
        binding.titleText.text = product?.name
        binding.rootLayout.setOnClickListener(SnippetClickListener(this, 2))
    }
}
