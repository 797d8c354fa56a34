/*
 * Shows a savings row with title, subtitle and value texts inside a ConstraintLayout, styled
 * either as a rounded, padded card or as a square full-width strip. The constructor inflates the
 * layout and throws if any of the three text views is missing. setData copies each non-null text
 * onto its view and then applies the width style, and it can run again to rebind the view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.AutoSwitchCategoryCardBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TotalSavingsView @JvmOverloads constructor(ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(ctx, attr, defStyle), DataSetter<TotalSavingsData> {

    val binding: AutoSwitchCategoryCardBinding

    init {
        // Neither child views nor the outline are clipped, so content can draw outside this view's
        // bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_total_savings, this, false)
        addView(view)

        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing from the layout
        var missingId = R.id.right_text
        // Each lookup runs only if the previous view was found, so missingId ends on the first
        // view that is absent.
        val rightText = ViewFinder.findChildView(R.id.right_text, view) as ZTextView?
        val subtitle = if (rightText != null) {
            missingId = R.id.subtitle
            ViewFinder.findChildView(R.id.subtitle, view) as ZTextView?
        } else {
            null
        }
        val title = if (subtitle != null) {
            missingId = com.appsflyer.R.id.title
            ViewFinder.findChildView(com.appsflyer.R.id.title, view) as ZTextView?
        } else {
            null
        }
        if (rightText == null || subtitle == null || title == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The setters below cast binding.contentLayout to ConstraintLayout and cast animationView,
        // lottieView and snippet to ZTextView as title, subtitle and value, so this constructor
        // must put those views in those fields.
        binding = AutoSwitchCategoryCardBinding(layout, layout, rightText, subtitle, title, 2)
    }

    /**
     * false gives the rounded drawable with dimen_12 horizontal and dimen_20 vertical padding;
     * true gives the plain rectangle with dimen_12 on all four sides.
     */
    private fun setFullWidth(isFullWidth: Boolean) {
        if (!isFullWidth) {
            (binding.contentLayout as ConstraintLayout).background = ResourceHelper.getDrawable(R.drawable.qd_rounded_rectangle)
            (binding.contentLayout as ConstraintLayout).setPadding(
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_20),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_20)
            )
        } else {
            (binding.contentLayout as ConstraintLayout).background = ResourceHelper.getDrawable(R.drawable.qd_rectangle)
            (binding.contentLayout as ConstraintLayout).setPadding(
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12)
            )
        }
    }

    /**
     * A null title leaves the title view as it was; setSubtitle and setRightText skip null values
     * the same way.
     */
    fun setTitle(data: TotalSavingsData) {
        data.title?.let {
            (binding.animationView as ZTextView).bindTextDataWithDefaults(it)
        }
    }

    fun setSubtitle(data: TotalSavingsData) {
        data.subtitle?.let {
            (binding.lottieView as ZTextView).bindTextDataWithDefaults(it)
        }
    }

    fun setRightText(data: TotalSavingsData) {
        data.value?.let {
            (binding.snippet as ZTextView).bindTextDataWithDefaults(it)
        }
    }

    /**
     * Null data changes nothing, and a null isFullWidth is treated as false, which gives the
     * rounded card style.
     */
    override fun setData(data: TotalSavingsData?) {
        data?.let {
            setTitle(it)
            setSubtitle(it)
            setRightText(it)
            setFullWidth(it.isFullWidth ?: false)
        }
    }
}
