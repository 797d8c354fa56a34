/*
 * Binds one of two prompts on LocationMapFragment, chosen by the type given at construction. Type
 * 0 reads each emitted value as a LocationMapFooter and fills the prompt title and subtitle in
 * white text. Any other type reads it as MessageData for the GPS message block. A null value hides
 * the matching layout, so emitting null clears either prompt.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class LocationPromptObserver(private val fragment: LocationMapFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The nullable cast accepts null, and a value of any other type throws
                // ClassCastException.
                val footer = value as LocationMapFooter?
                if (footer != null) {
                    fragment.binding.promptLayout.visibility = View.VISIBLE

                    bindTextDataWithDefaults(fragment.binding.promptTitle, ZTextData.create(
                        type = 24,
                        textColorResId = R.color.sushi_white,
                        textData = footer.title))

                    bindTextDataWithDefaults(fragment.binding.promptSubtitle, ZTextData.create(
                        type = 21,
                        textColorResId = R.color.sushi_white,
                        textData = footer.subtitle))
                } else {
                    fragment.binding.promptLayout.visibility = View.GONE
                }
            }
            else -> {
                val data = value as MessageData?
                // The message stays hidden unless its background colour could be applied
                var isShown = false
                if (data != null) {
                    // The layout is made visible before the colour is resolved. It is hidden again
                    // at the end if no background was applied, for example when the fragment has
                    // no context.
                    fragment.binding.gpsMessageLayoutV2.visibility = View.VISIBLE
                    setTextDataWithDefaults(fragment.binding.gpsMessageTitleV2, data.title)
                    setTextDataWithDefaults(fragment.binding.gpsMessageSubtitleV2, data.subtitle)
                    val context = fragment.context
                    if (context != null) {
                        // When the message has no bgColor, the black fallback is resolved instead.
                        // A null result from resolveColorData still leaves isShown false and hides
                        // the message.
                        val color = resolveColorData(context, data.bgColor ?: ColorData("black", "500"))
                        if (color != null) {
                            // The background is a solid fill with the base corner radius dimension
                            // and the resolved colour as an int.
                            setSolidBackgroundWithRadius(ResourceHelper.getDimension(R.dimen.corner_radius_base), color.toInt(),
                                fragment.binding.gpsMessageTextLayoutV2)
                            isShown = true
                        }
                    }
                }
                if (!isShown) {
                    fragment.binding.gpsMessageLayoutV2.visibility = View.GONE
                }
            }
        }
    }
}
