/*
 * Shows a print introduction card. It inflates a layout, binds its feature container and title,
 * and then rebuilds one inflated row per feature on each setData call. Each row binds title,
 * subtitle, icon and know-more text from FeatureData. A tap on the know-more text passes its
 * BottomSheetKnowMoreData to the optional interaction. Construction throws unless both required
 * views are found.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ImageTextBinding2
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class PrintIntroductionView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleRes: Int = DEFAULT_INT,
    val interaction: PrintIntroductionInteraction? = null
) : ConstraintLayout(ctx, set, defStyleRes), DataSetter<PrintIntroductionData> {

    private val binding: ImageTextBinding2

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_print_introduction, this, false)
        addView(view)
        val root = view as ConstraintLayout
        // Binds the inflated layout, failing on the first required view that is missing
        var missingId = R.id.print_features
        // missingId always names the lookup in progress, so the exception reports whichever view
        // was not found. Title is looked up only after features is found.
        val features = ViewFinder.findChildViewById(R.id.print_features, view) as LinearLayout?
        var title: ZTextView? = null
        if (features != null) {
            missingId = com.appsflyer.R.id.title
            title = ViewFinder.findChildViewById(com.appsflyer.R.id.title, view) as ZTextView?
        }
        if (features == null || title == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root ConstraintLayout is passed twice, as the binding root and as its first
        // view.
        binding = ImageTextBinding2(root, root, features, title)
    }

    /**
     * The title is bound even when data is null, so the defaults of bindTextDataWithDefaults then
     * apply.
     */
    override fun setData(data: PrintIntroductionData?) {
        binding.textView.bindTextDataWithDefaults(data?.title)
        val inflater = LayoutInflater.from(context)
        // Clearing first keeps repeated binds, as in recycled holders, from stacking rows. Null
        // data or null features leave the container empty.
        binding.linearView.removeAllViews()
        data?.features?.forEach { feature ->
            val v = inflater.inflate(R.layout.qd_print_feature, binding.linearView, false)
            val title = v.findViewById<ZTextView>(R.id.feature_title)
            val subtitle = v.findViewById<ZTextView>(R.id.feature_subtitle)
            val bottomKnowMore = v.findViewById<ZTextView>(R.id.feature_details)
            val img = v.findViewById<ImageView>(R.id.feature_icon)
            title.bindTextDataWithDefaults(feature.title)
            subtitle.bindTextDataWithDefaults(feature.subtitle)
            bottomKnowMore.bindTextDataWithDefaults(feature.bottomSheetKnowMore?.text)
            img.loadZImage(feature.leftIcon)
            // The listener is attached even when bottomSheetKnowMore is null, but a tap then calls
            // nothing.
            bottomKnowMore?.setOnClickListener {
                feature.bottomSheetKnowMore?.let {
                    interaction?.onPrintKnowMoreClicked(it)
                }
            }
            binding.linearView.addView(v)
        }
    }

    interface PrintIntroductionInteraction {
        fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?)
    }

    companion object {
        /**
         * Passed as defStyleRes when callers omit it, including the renderer's code-built view.
         */
        const val DEFAULT_INT: Int = 0
    }
}
