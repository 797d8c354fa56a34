/*
 * Observer whose behaviour depends on kind: kind 0 replaces the fragment's adapter items with the
 * emitted list, and any other kind shows an animated snippet in the fragment's overlay container,
 * sizes its Lottie view and hides the container again after the snippet's duration.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1

class AnimatedSnippetObserver(private val fragment: ZPayDiningStatusFragment, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.apply {
                    value as List<UniversalRvData>
                    adapter.setItems(value, true)
                }
            }
            else -> {
                fragment.apply {
                    val data = value as ZAnimatedSnippetDataType1?
                    if (data != null) {
                        animatedViewContainer?.visibility = View.VISIBLE
                        fragment.animatedView?.setData(data)
                        animatedViewContainer?.let {
                            // A background colour that cannot be resolved falls back to
                            // transparent, while a null bgColor leaves the container's existing
                            // background untouched.
                            data.bgColor?.getColor(
                                context = it.context,
                                defaultColor = androidx.core.content.ContextCompat.getColor(
                                    it.context, android.R.color.transparent)
                            )?.let { colorInt ->
                                it.setBackgroundColor(colorInt)
                            }
                        }

                        fragment.animatedView?.let {
                            // Width and height come from the animation data as numeric strings
                            // converted to pixels, e.g. "120" becomes 120.toPixels(), while a
                            // missing or non-numeric value such as "abc" falls back to the
                            // size_200 dimension.
                            val width = data.animatedImage?.animationData?.width?.toIntOrNull()
                                ?.toPixels()?:ResourceHelper.getDimensionPixelOffset(R.dimen.size_200)
                            val height = data.animatedImage?.animationData?.height?.toIntOrNull()
                                ?.toPixels()?:ResourceHelper.getDimensionPixelOffset(R.dimen.size_200)
                            it.animatedImageView.lottieAnimationView.layoutParams = LinearLayout.LayoutParams(
                                width,
                                height
                            )
                        }
                        // Hides the container after duration milliseconds; with no duration the
                        // delay is 0, so it is hidden on the next pass of the view's message
                        // queue.
                        animatedViewContainer?.postDelayed({
                            fragment.apply {
                                animatedViewContainer?.visibility = View.GONE
                            }
                        }, data.duration?.toLong() ?: 0L)
                    } else {
                        // A null snippet hides the container at once.
                        fragment.animatedViewContainer?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
