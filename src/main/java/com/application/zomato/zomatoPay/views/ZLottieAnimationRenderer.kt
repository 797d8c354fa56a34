/*
 * Binds ZLottieAnimationData to a ZLottieAnimationView inflated from a layout. createViewHolder
 * sizes the view, and bindView sets looping and repeat mode, loads one animation source, then may
 * start playback.
 */
package com.application.zomato.zomatoPay.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import java.io.ByteArrayInputStream

class ZLottieAnimationRenderer(
    val width: Int? = null,
    val height: Int? = null,
    val layoutType: Int = 1
) : DataBindingViewRenderer<ZLottieAnimationData, BindingViewHolder<ZLottieAnimationData, Any?>>(
    ZLottieAnimationData::class.java
) {

    override fun bindView(item: ZLottieAnimationData, holder: BindingViewHolder<ZLottieAnimationData, Any?>?) {
        super.bindView(item, holder)
        holder?.itemView?.findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)?.apply {
            // Looping means infinite repeats; otherwise a repeat count of 0 plays the animation
            // once.
            if (item.loop) {
                repeatCount = LottieDrawable.INFINITE
            } else {
                repeatCount = 0
            }
            repeatMode = item.repeatMode

            // Sources are checked in the order raw resource, asset, JSON string, stream, URL, and
            // only the first non-null one loads; with none set, nothing is loaded.
            when {
                item.rawRes != null -> {
                    setAnimation(item.rawRes)
                }
                item.assetName != null -> {
                    setAnimation(item.assetName)
                }
                item.jsonString != null -> {
                    // The JSON string is turned into UTF-8 bytes and read as a stream, keyed by
                    // cacheKey.
                    val stream = ByteArrayInputStream(item.jsonString.toByteArray())
                    setAnimation(stream, item.cacheKey)
                }
                item.reader != null -> {
                    setAnimation(item.reader, item.cacheKey)
                }
                item.url != null -> {
                    setAnimationFromUrl(item.url)
                }
            }

            if (item.autoPlay) {
                playAnimation()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ZLottieAnimationData, Any?> {
        val layoutId = R.layout.layout_lottie_animation
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Layout type 1 always fills the width and wraps the height, ignoring width and height.
        if (layoutType == 1) {
            view.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // Other types use the given pixel sizes and wrap any that is null, so width 200 with
            // no height gives 200 by WRAP_CONTENT.
            view.layoutParams = ViewGroup.LayoutParams(width ?: ViewGroup.LayoutParams.WRAP_CONTENT, height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BindingViewHolder<ZLottieAnimationData, Any?>(view, null)
    }
}
