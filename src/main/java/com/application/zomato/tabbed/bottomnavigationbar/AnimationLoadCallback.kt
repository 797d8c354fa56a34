/*
 * One Lottie listener is shared by three kinds of view, and the integer kind chooses how the
 * result is applied. Kind 0 treats the result as a load failure on a bottom bar tab, kind 1 treats
 * it as the loaded composition for an interactive snippet, and any other kind hides a type 24
 * snippet's animation and shows its fallback image. Each branch casts the target and the result
 * directly, so the target passed in must match the kind or the cast throws.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.application.zomato.R
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType24View
import com.zomato.ui.lib.utils.ViewStyleUtils

class AnimationLoadCallback(private val target: ViewGroup, private val kind: Int) : LottieListener<Any> {

    override fun onResult(o: Any?) {
        when (kind) {
            0 ->
                run {
                    val tabView = target as BottomNavigationBar.TabView
                    // The throwable may be null. It is logged only when present, but the tab hides
                    // its animation and falls back to its static image either way.
                    val e = o as Throwable?

                    e?.let { CrashReporter.logException(it) }
                    tabView.lottieView.visibility = View.GONE
                    tabView.updateTabImage()
                }
            1 ->
                run {
                    val snippet = target as InteractiveSnippetType1
                    // A null composition is stored as it is, replacing whatever the snippet held
                    // before.
                    val composition = o as LottieComposition?

                    snippet.tailLottieComposition = composition
                }
            else ->
                run {
                    val snippet = target as V3ImageTextSnippetType24View

                    snippet.centerLottie.visibility = View.GONE

                    // Any missing link in the data, image or animation chain gives a null fallback
                    // image.
                    val imageData = snippet.data?.image?.animationData?.fallbackImage
                    // The image view is sized to size_68 in both dimensions before the image is
                    // loaded into it.
                    ViewStyleUtils.resizeImageView(snippet.centerImage,
                        imageData,
                        R.dimen.size_68,
                        R.dimen.size_68)
                    snippet.centerImage.loadImageAndToggleVisibility(imageData)
                }
        }
    }
}
