/*
 * A LinearLayout that inflates the cancellation-policy layout as its only child and checks that
 * the title and subtitle text views exist, then keeps them in a TwoTextBinding. setData copies the
 * data's title and subtitle into those views. Construction fails at once if the layout lacks
 * either view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.appsflyer.R as AppsFlyerR
import com.calvizo.calvizoCommonsKit.databinding.TwoTextBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CancellationPolicyView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<CancellationPolicyData> {

    @JvmField
    val binding: TwoTextBinding

    init {
        // Clipping is turned off here and for padding and outline, so children may draw outside
        // this view's bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        // The layout is inflated unattached and then added explicitly; the cast below needs its
        // root to be a ConstraintLayout.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_cart_cancellation_policy, this, false)
        addView(view)
        // Resolve the required child views; the id of the first missing one is reported
        var missingId = R.id.subtitle
        val subtitleView = ViewFinder.findChildViewById(R.id.subtitle, view) as ZTextView?
        var titleView: ZTextView? = null
        // The title is looked up only after the subtitle is found, so missingId names the first
        // view that failed. No subtitle reports the subtitle id; a subtitle with no title reports
        // the title id.
        if (subtitleView != null) {
            missingId = AppsFlyerR.id.title
            titleView = ViewFinder.findChildViewById(AppsFlyerR.id.title, view) as ZTextView?
        }
        if (subtitleView == null || titleView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = TwoTextBinding(view as ConstraintLayout, titleView, subtitleView)
    }

    fun setSubtitle(data: CancellationPolicyData) {
        data.subtitle?.let {
            bindTextDataWithDefaults(binding.subtitle, it)
        }
    }

    fun setTitle(data: CancellationPolicyData) {
        data.title?.let {
            bindTextDataWithDefaults(binding.title, it)
        }
    }

    /**
     * A null item, or a null title or subtitle, skips binding, so the view keeps any text it
     * showed before.
     */
    override fun setData(data: CancellationPolicyData?) {
        if (data == null) return

        setTitle(data)
        setSubtitle(data)
    }

}
