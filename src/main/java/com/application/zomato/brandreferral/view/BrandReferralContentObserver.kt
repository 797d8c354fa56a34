/*
 * Reacts to LiveData values for a brand referral fragment, with the branch picked by the type
 * given at construction. Type 0 paints the top container from BrandReferralTopContainerData: title
 * and subtitle, either a static image or an animation, an optional overlay animation, and one
 * background color shared by the container, the coordinator layout and the status bar. Any other
 * type takes a BrandReferralResponse, starts a new BrandReferralActivity with it as page content,
 * and finishes the current activity. Every fragment view is reached through a null-checked call,
 * so a view that is not bound is skipped.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils

class BrandReferralContentObserver(
    val fragment: BrandReferralFragment,
    val type :Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null value hides the whole top container and returns before any styling.
                val it = value as BrandReferralTopContainerData?
                if (it == null) {
                    fragment.topContainer?.visibility = View.GONE
                    return
                }

                fragment.topContainer?.visibility = View.VISIBLE

                fragment.title?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        49,
                        textData = it?.title,
                        colorRes = R.color.sushi_white,
                    )
                )

                fragment.subtitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        23,
                        textData = it?.subtitle1Data,
                        colorRes = R.color.sushi_white,
                    )
                )

                // A static image is shown unless an animation url is present
                val url = it?.imageData?.animationData?.url
                // With no animation url, the animation view is hidden and the static image is
                // loaded and framed, with fragment.size100 passed to the frame style.
                if (url.isNullOrEmpty()) {
                    fragment.imageAnimation?.visibility = View.GONE
                    fragment.image?.loadImageAndToggleVisibilityDefault(it?.imageData, 1.0f)
                    ViewStyleUtils.applyFrameImageStyle(fragment.imageContainer, fragment.image, it?.imageData, fragment.size100, false)
                } else {
                    fragment.image?.visibility = View.GONE
                    fragment.imageAnimation?.visibility = View.VISIBLE
                    // A missing repeat count becomes -1, the same value the overlay below falls
                    // back to.
                    fragment.imageAnimation?.setRepeatCount(it?.imageData?.animationData?.repeatCount ?: -1)
                    fragment.imageAnimation?.setAnimationFromUrl(url)
                    fragment.imageAnimation?.playAnimation()
                }

                val overlayUrl = it?.overlayImageData?.url
                if (!overlayUrl.isNullOrEmpty()) {
                    fragment.overlayAnimation?.visibility = View.VISIBLE
                    fragment.overlayAnimation?.setAnimationFromUrl(overlayUrl)
                    // Only a positive count is used as given. For example, 3 stays 3, while 0, a
                    // negative value or a missing count all become -1.
                    val repeatCount = it?.overlayImageData?.repeatCount ?: 0
                    if (repeatCount > 0) {
                        fragment.overlayAnimation?.repeatCount = repeatCount
                    } else {
                        fragment.overlayAnimation?.repeatCount = -1
                    }
                    fragment.overlayAnimation?.playAnimation()
                } else {
                    fragment.overlayAnimation?.visibility = View.GONE
                }

                // Falls back to R.color.z_red when the fragment has no context or resolveColorData
                // returns null.
                val color =
                    fragment.context?.resolveColorData(it?.bgColor) ?: ResourceHelper.getColor(
                        R.color.z_red
                    )

                fragment.topContainer?.setBackgroundColor(color)
                fragment.coordinatorLayout?.setBackgroundColor(color)
                fragment.toolbarArrowBack?.setTextColor(Color.WHITE)
                fragment.toolbarArrowBack?.visibility = View.VISIBLE
                // The light status bar style is cleared so content stays readable on the colored
                // bar; an exception from setting the window color is reported to CrashReporter and
                // not rethrown.
                fragment.activity?.let { activity ->
                    StatusBarUtils.clearLightStatusBar(activity)
                    try {
                        activity.window.statusBarColor = color
                    } catch (ex: Exception) {
                        CrashReporter.logException(ex)
                    }
                }
            }
            else -> {
                // This branch expects a non-null BrandReferralResponse, and the cast throws on
                // null or on any other type.
                val it = value as BrandReferralResponse
                val intent = Intent(fragment.context, BrandReferralActivity::class.java)
                val bundle = Bundle()
                // The new activity gets the init model "collect" and the response as ready page
                // content.
                bundle.putSerializable("init_model", BrandReferralInitModel("collect"))
                bundle.putSerializable("page_content", it)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                // Finishing the current activity after starting the new one replaces this screen
                // instead of stacking the new one on top of it.
                fragment.activity?.finishActivitySafely()
            }
        }

    }

}
