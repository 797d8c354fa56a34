/*
 * Builds a feature description block: the constructor inflates the layout and binds its detail
 * container, image and title. setData then loads the image and title or hides each one when it is
 * missing. It also rebuilds one sub-point row per detail line on every call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ImageTextBinding2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class FeatureDescriptionView @JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(ctx, attrs, defStyle), DataSetter<FeatureDescriptionData> {

    val binding: ImageTextBinding2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.qd_feature_description, this, false)
        addView(view)
        val viewId = view.findViewById<LinearLayout?>(R.id.feature_details)
        val viewId1 = view.findViewById<ImageView?>(R.id.feature_image)
        val viewId2 = view.findViewById<ZTextView?>(R.id.feature_title)
        // All three views must exist; the first missing one, checked in the order details, image,
        // title, is named in the exception, and a root that is not a LinearLayout fails the cast.
        binding = if (viewId != null && viewId1 != null && viewId2 != null) {
            ImageTextBinding2(view as LinearLayout, viewId, viewId1, viewId2)
        } else {
            val resourceId = if (viewId == null) R.id.feature_details else if (viewId1 == null) R.id.feature_image else R.id.feature_title
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(view.resources.getResourceName(resourceId))
            )
        }
    }

    override fun setData(data: FeatureDescriptionData?) {
        // A null data object hides both the image and the title, because each check reads through
        // data?.
        if(data?.img != null) {
            (binding.imageView as ImageView).loadZImage(data.img)
        }
        else {
            (binding.imageView as ImageView).visibility = View.GONE
        }
        if(data?.title != null) {
            binding.textView.bindTextDataWithDefaults(data.title)
        }
        else {
            binding.textView.visibility = View.GONE
        }
        // Removing old rows first keeps a recycled view from showing the previous item's details;
        // each detail line then gets its own qd_sub_point row, in list order.
        val inflation = LayoutInflater.from(context)
        (binding.firstView as LinearLayout).removeAllViews()
        data?.details?.forEach {
            val view = inflation.inflate(R.layout.qd_sub_point, binding.firstView as LinearLayout, false)
            val textView = view.findViewById<ZTextView>(R.id.know_more_subpoint)
            textView.bindTextDataWithDefaults(it)
            (binding.firstView as LinearLayout).addView(view)

        }
    }
}
