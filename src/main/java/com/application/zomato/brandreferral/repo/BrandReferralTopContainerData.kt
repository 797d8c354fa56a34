/*
 * Holds the top header content of the brand referral page, filled from JSON by Gson through the
 * serialized names, and turns it into views. setInflationView builds a vertical layout with one
 * image view and two text views. It then binds this data into that layout through
 * setInitializedInflatedView. The binding reads children by index, so both methods depend on the
 * order image, title, subtitle.
 */
package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import java.io.Serializable

data class BrandReferralTopContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("overlay_animation")
    @Expose
    val overlayImageData: AnimationData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    ) : Serializable {

    /**
     * Builds the page's top header for this data in [container]'s context: image, title and first
     * subtitle stacked on the background colour, tagged "top_header_layout" so the page finds it
     * again. Read from the name; the caller adds the view.
     */
    fun setInflationView(container: ViewGroup?): View? {
        // A null container yields null, since every child view needs its context.
        val context = container?.context ?: return null
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            tag = "top_header_layout"
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // This add order fixes the indexes 0, 1 and 2 that setInitializedInflatedView reads
            // back.
            addView(ZRoundedImageView(context))
            addView(ZTextView(context))
            addView(ZTextView(context))
        }
        setInitializedInflatedView(header)
        return header
    }

    /**
     * Binds this data into a header built by [setInflationView]. Read from the name.
     */
    fun setInitializedInflatedView(view: View) {
        // Any view that is not a LinearLayout is ignored and left unchanged.
        val header = view as? LinearLayout ?: return
        // A null or unresolvable colour falls back to transparent.
        header.setBackgroundColor(header.context.resolveColorData(bgColor) ?: Color.TRANSPARENT)
        (header.getChildAt(0) as? ImageView).loadImageAndToggleVisibilityDefault(imageData)
        (header.getChildAt(1) as? ZTextView).bindTextDataWithDefaults(ZTextData.create(23, title))
        (header.getChildAt(2) as? ZTextView).bindTextDataWithDefaults(ZTextData.create(21, subtitle1Data))
    }
}
