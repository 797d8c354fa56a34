/*
 * Renders subscription header state into views owned by the SubscriptionFragment, or finishes the
 * hosting activity, depending on the kind fixed at construction. With kind 0 the value is read as
 * nullable SubscriptionHeaderData. Its background media drives the header image and top container.
 * Corner radius, bottom margin, subtitle, toolbar colour, back-icon text and page title are then
 * applied in turn. Any other kind treats each emission as a signal to close the activity. Every
 * view is reached through nullable fragment properties, so missing views are skipped rather than
 * failing.
 */
package com.application.zomato.subscription.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.subscription.repo.SubscriptionHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.getCharFromHexCode
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.getActivityFromContext
import com.zomato.zimageloader.ZImageLoader

class SubscriptionHeaderObserver(
    private val fragment: SubscriptionFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Header Data
                val data = value as SubscriptionHeaderData?
                val media = data?.bgMedia
                // A null media only hides the header image; the top container keeps its current
                // visibility, unlike the non-image case below, which hides both.
                if (media != null) {
                    if (media.type.equals("image", true)) {
                        fragment.headerImage?.visibility = View.VISIBLE
                        fragment.topContainer?.visibility = View.VISIBLE
                        val imgData = media.mediaData as? ImageData
                        imgData?.let {
                            // A null or empty URL leaves the image visible at its previous size
                            // with no load started.
                            if (!it.url.isNullOrEmpty()) {
                                val screenWidth = ViewUtils.getScreenWidth()
                                // Height is the screen width divided by the aspect ratio,
                                // defaulting to 1.48: a 1080 px wide screen gives 1080 / 1.48 ≈
                                // 729.7, truncated to 729.
                                val aspectRatio = it.aspectRatio ?: 1.48f
                                val calculatedHeight = (screenWidth / aspectRatio).toInt()
                                fragment.headerImage?.layoutParams?.height = calculatedHeight
                                // Alpha starts at 0 so the image fades in over 1000 ms once the
                                // animation at the end of this block starts.
                                fragment.headerImage?.alpha = 0f
                                fragment.headerImage?.visibility = View.VISIBLE
                                fragment.headerImage?.let { headerImage ->
                                    ZImageLoader.loadIntoGradient(
                                        headerImage,
                                        it.url,
                                        createPlaceholderDrawableDefault(it.placeHolderColor, headerImage)
                                    )
                                }
                                fragment.headerImage?.animate()?.alpha(1f)?.setDuration(1000)?.start()
                            }
                        }
                    } else {
                        fragment.headerImage?.visibility = View.GONE
                        fragment.topContainer?.visibility = View.GONE
                    }
                } else {
                    fragment.headerImage?.visibility = View.GONE
                }

                val radius = data?.bottomCornerRadius
                val paddingData = data?.bottomPadding
                // Radius and padding are truncated to Int before toPixels, so 12.9 becomes 12;
                // each is applied only when present.
                radius?.let { fragment.topContainer?.setRoundOutline(it.toInt().toPixels().toFloat(), SideConfig.BOTH) }
                paddingData?.let { fragment.headerSubtitle?.setMarginsIfChangedWithDefaults(bottom = it.toInt().toPixels()) }

                fragment.headerSubtitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        32,
                        data?.subtitle1Data,
                        textColorId = R.color.sushi_white
                    )
                )
                val headerData = data?.navigationHeaderData
                val bg = headerData?.bgColorData
                if (bg != null) {
                    // The colour is replaced only when a background is sent; a null context or
                    // unresolved colour falls back to black.
                    fragment.sushiBlackColor = fragment.context?.resolveColorData(bg) ?: ResourceHelper.getColor(R.color.black)
                }

                val icon = headerData?.leftIconData
                if (icon != null) {
                    // The left icon's code is converted to a character and shown as the back
                    // arrow's text.
                    fragment.toolbarArrowBack?.text = getCharFromHexCode(icon._code)
                }

                val title = headerData?.titleData
                if (title != null) {
                    fragment.pageTitle?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            35,
                            title,
                            textColorId = R.color.sushi_black
                        )
                    )
                }
                fragment.pageTitle?.visibility = View.GONE
            }

            else -> { // Finish the hosting activity
                // Any non-zero kind lands here; the activity is finished only while the fragment
                // is added and its activity exists and is neither finishing nor destroyed.
                val shouldFinish = value as Boolean?
                if (fragment.isAdded && fragment.activity != null && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.activity?.getActivityFromContext()?.finish()
                }
            }
        }
    }


}
