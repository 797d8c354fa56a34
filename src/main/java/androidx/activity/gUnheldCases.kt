// Types of g (g.kt) that nothing in the source constructs: the project builds g only for types 6, 7, 8, 9,
// 10 and 14. These types need members the source does not hold (ProPlanPageV2Fragment's assisted-buying
// animators alphaAnimator/pillTranslateAnimator/backgroundTranslateAnimator, ZV3ImageTextSnippetType19
// .updateBottomImageMargins, FeedFragment's view model universalListUpdateEvent,
// DeviceLocationFetcher.checkLocationTimeout), so they stay outside the build. g does not call this function;
// the lines stand here as they stood in its when (the else branch among them; g's when now has none).
package androidx.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.login.v2.AnimatorUpdateDispatcher
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideosViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.BackgroundAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.ChecksumAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.CollapseAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.ImpressionAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.OutlineAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.ResetAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.TextVisibilityAnimatorListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.lib.utils.LifecycleProvider
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Each listed type casts target and acts on it. The else branch treats every other type as a
 * DeviceLocationFetcher, so an unlisted type carrying any other target makes the cast throw
 * ClassCastException.
 */
internal fun g.unheldRun() {
        when (type) {
            11 -> {
                val fragment = target as ProPlanPageV2Fragment
                // autoRefreshEnabled is set before any check, so the flag turns on even when the
                // snippet, its data or its views are missing and no animation is built.
                fragment.autoRefreshEnabled = true
                val snippet = fragment.assistedBuyingSnippet
                if (snippet != null) {
                    val assistedBuyingData = snippet.assistedBuyingData
                    // A null shouldShow counts as showing; only an explicit false, or null data,
                    // skips the animation.
                    if (assistedBuyingData != null && assistedBuyingData.shouldShow != false) {
                        val pillView = snippet.pillView
                        val pillContainer = snippet.pillContainer
                        val pillViewBackground = snippet.pillViewBackground
                        // Animation is built only when the pill, its container and its background
                        // all exist; if any is null, nothing past this point runs.
                        if (pillView != null && pillContainer != null && pillViewBackground != null) {
                            // Phase one lifts the pill by pillSize and its background by half of
                            // pillMargin while fading the pill in. For example, pillSize 48 and
                            // pillMargin 20 give translationY values of -48 and -10.
                            val pillForegroundAnimator = ObjectAnimator.ofFloat(pillView, "translationY", -snippet.pillSize.toFloat())
                            val pillBackgroundAnimator = ObjectAnimator.ofFloat(pillViewBackground, "translationY", -(snippet.pillMargin / 2).toFloat())
                            val foregroundVisibilityAnimator = ObjectAnimator.ofFloat(pillView, "alpha", 0.0f, 1.0f)
                            val backgroundVisibilityAnimator = snippet.alphaAnimator

                            // Setting duration on an AnimatorSet applies it to every child, so all
                            // four phase-one animators run for 500 ms under
                            // FastOutSlowInInterpolator, whatever durations they carried.
                            val view1StartSet = AnimatorSet()
                            view1StartSet.addListener(BackgroundAnimatorListener(snippet))
                            view1StartSet.playTogether(pillForegroundAnimator, pillBackgroundAnimator, foregroundVisibilityAnimator, backgroundVisibilityAnimator)
                            view1StartSet.duration = 500L
                            view1StartSet.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

                            val foregroundResetAnimator = snippet.pillTranslateAnimator
                            val backgroundResetAnimator = snippet.backgroundTranslateAnimator
                            // The expand animator widens from pillSize to contentWidth, for
                            // example from 48 to 300. AssistedBuyingViewAnimatorListener receives
                            // each intermediate int.
                            val pillExpandAnimator = ValueAnimator.ofInt(snippet.pillSize, snippet.contentWidth)
                            pillExpandAnimator.addUpdateListener(AssistedBuyingViewAnimatorListener(snippet, 0))
                            val view2TransitionAnimator = ObjectAnimator.ofFloat(pillContainer, "alpha", 0.0f, 1.0f)

                            val view2StartSet = AnimatorSet()
                            view2StartSet.playTogether(foregroundResetAnimator, backgroundResetAnimator, pillExpandAnimator, view2TransitionAnimator)
                            view2StartSet.duration = 900L

                            val titleVisibilityAnimator = ObjectAnimator.ofFloat(snippet.titleView, "alpha", 0.0f, 1.0f)
                            val subtitleVisibilityAnimator = ObjectAnimator.ofFloat(snippet.subtitleView, "alpha", 0.0f, 1.0f)

                            val accentTextStartSet = AnimatorSet()
                            accentTextStartSet.playTogether(titleVisibilityAnimator, subtitleVisibilityAnimator)
                            accentTextStartSet.duration = 500L

                            val view2CompositeAnimator = AnimatorSet()
                            view2CompositeAnimator.addListener(TextVisibilityAnimatorListener(snippet))
                            view2CompositeAnimator.play(view2StartSet)
                            // after(700L) delays the text fade until 700 ms into the composite
                            // set. It therefore overlaps the last 200 ms of the 900 ms
                            // view2StartSet and ends at 1200 ms.
                            view2CompositeAnimator.play(accentTextStartSet).after(700L)
                            view2CompositeAnimator.interpolator = AccelerateDecelerateInterpolator()

                            // The pill and its background slide so the pill sits at the centre of
                            // the content plus centerOffset. For example, contentWidth 300,
                            // pillSize 48 and centerOffset 0 give 150 - 24 = 126.
                            val initAnimator = ObjectAnimator.ofFloat(pillView, "translationX", (snippet.contentWidth / 2f) - (snippet.pillSize / 2) + snippet.centerOffset)
                            val initAnimator2 = ObjectAnimator.ofFloat(pillViewBackground, "translationX", (snippet.contentWidth / 2f) - (snippet.pillSize / 2) + snippet.centerOffset)
                            // The container moves to contentWidth - pillSize + centerOffset while
                            // fading out. The same numbers give 300 - 48 = 252.
                            val initAnimator3 = ObjectAnimator.ofFloat(pillContainer, "translationX", snippet.contentWidth.toFloat() - snippet.pillSize + snippet.centerOffset)
                            val initAnimator4 = ObjectAnimator.ofFloat(pillContainer, "alpha", 1.0f, 0.0f)

                            // The item background fades from alpha 255 to 0 while the pill
                            // background fades from 0 to 255, so the opaque surface passes from
                            // the row to the pill.
                            val initAnimator5 = ObjectAnimator.ofPropertyValuesHolder(snippet.itemView.background, PropertyValuesHolder.ofInt("alpha", 255, 0))
                            val initAnimator6 = ObjectAnimator.ofPropertyValuesHolder(pillViewBackground.background, PropertyValuesHolder.ofInt("alpha", 0, 255))

                            val barColor1 = ZColorData.Companion.create(colorRes = R.color.sushi_white, colorData = snippet.assistedBuyingData?.floatingPillWidget?.expandedConfig?.bgColor1).getColor(UploadManager.appContext)
                            val barColor2 = ZColorData.Companion.create(colorRes = R.color.sushi_red_500, colorData = snippet.assistedBuyingData?.floatingPillWidget?.collapsedConfig?.bgColor1).getColor(UploadManager.appContext)
                            // ofArgb interpolates each colour channel separately. The bar goes
                            // from the expanded config's first background colour to the collapsed
                            // config's, and OutlineAnimatorListener also sees the start and end.
                            val initAnimator7 = ValueAnimator.ofArgb(barColor1, barColor2)
                            initAnimator7.addListener(OutlineAnimatorListener(snippet))
                            initAnimator7.addUpdateListener(AnimatorUpdateDispatcher(snippet, 1))

                            val iconColor = ZColorData.Companion.create(colorRes = R.color.sushi_red_500, colorData = snippet.assistedBuyingData?.floatingPillWidget?.icon?.color).getColor(UploadManager.appContext)
                            val iconColor2 = ZColorData.Companion.create(colorRes = R.color.sushi_white, colorData = snippet.assistedBuyingData?.floatingPillWidget?.collapsedConfig?.iconColor).getColor(UploadManager.appContext)
                            val initAnimator8 = ValueAnimator.ofArgb(iconColor, iconColor2)
                            initAnimator8.addUpdateListener(AssistedBuyingAnimatorListener(snippet, 0))

                            val assistedBuyingAnimatorSet = AnimatorSet()
                            assistedBuyingAnimatorSet.addListener(CollapseAnimatorListener(snippet))
                            // The collapse set plays all eight init animators together. Its 400 ms
                            // duration overrides each child's duration.
                            assistedBuyingAnimatorSet.playTogether(initAnimator, initAnimator7, initAnimator8, initAnimator2, initAnimator6, initAnimator3, initAnimator4, initAnimator5)
                            assistedBuyingAnimatorSet.duration = 400L
                            assistedBuyingAnimatorSet.interpolator = AccelerateDecelerateInterpolator()

                            val set = AnimatorSet()
                            // set plays phase one, then the composite phase two, in order.
                            set.playSequentially(view1StartSet, view2CompositeAnimator)
                            val resetAnimatorSet = AnimatorSet()
                            val collapseBuilder = resetAnimatorSet.play(assistedBuyingAnimatorSet).after(set)
                            val animationHoldTime: Long = snippet.assistedBuyingData?.animationHoldTime ?: 3000L
                            // The collapse waits both for set to end and for a delay built from
                            // the two phase durations plus animationHoldTime. When the data or its
                            // hold time is null, the hold time defaults to 3000 ms.
                            collapseBuilder.after(view1StartSet.duration + view2CompositeAnimator.duration + animationHoldTime)

                            val savedChecksum = SharedPrefs.getString("zpro_assisted_buying_checksum", "")
                            // A checksum equal to the saved one selects a shortened run: instant
                            // positioning plus a fade-in, without the intro phases or
                            // ChecksumAnimatorListener. Any other value plays the full intro and
                            // attaches ChecksumAnimatorListener.
                            if (savedChecksum == snippet.assistedBuyingData?.checksum) {
                                val layoutParams = pillContainer.layoutParams
                                // The container takes its full contentWidth at once, so the expand
                                // animation is skipped in this path.
                                layoutParams.width = snippet.contentWidth
                                pillContainer.layoutParams = layoutParams

                                val foregroundStartAnimator = ObjectAnimator.ofFloat(pillView, "translationY", -snippet.pillSize.toFloat())
                                val pillBackgroundStartAnimator = ObjectAnimator.ofFloat(pillViewBackground, "translationY", -(snippet.pillMargin / 2).toFloat())
                                val foregroundResetAnimator2 = snippet.pillTranslateAnimator
                                val backgroundResetAnimator2 = snippet.backgroundTranslateAnimator

                                val config = AnimatorSet()
                                config.playTogether(foregroundStartAnimator, foregroundResetAnimator2, backgroundResetAnimator2, pillBackgroundStartAnimator)
                                // A duration of 0 makes config jump the pill, its background and
                                // the reused reset animators straight to their end values.
                                config.duration = 0L

                                val initAnimator10 = ObjectAnimator.ofFloat(snippet.itemView, "alpha", 0.0f, 1.0f)
                                val initAnimator11 = snippet.alphaAnimator
                                val initAnimator12 = AnimatorSet()
                                initAnimator12.addListener(ResetAnimatorListener(snippet))
                                initAnimator12.playTogether(initAnimator10, initAnimator11)
                                initAnimator12.duration = 900L
                                initAnimator12.interpolator = AccelerateDecelerateInterpolator()

                                val resetSet = AnimatorSet()
                                // The 900 ms fade-in of the item view starts only after config
                                // ends, so the pill is already in place when it appears.
                                resetSet.play(initAnimator12).after(config)
                                if (snippet.assistedBuyingData?.shouldCollapse == true) {
                                    // The collapse is chained only when shouldCollapse is exactly
                                    // true. It waits for the fade-in and a delay of 900 plus the
                                    // hold time, for example 900 + 3000 = 3900 ms.
                                    val initAnimator14 = resetSet.play(assistedBuyingAnimatorSet).after(initAnimator12)
                                    val holdTime: Long = snippet.assistedBuyingData?.animationHoldTime ?: 3000L
                                    initAnimator14.after(initAnimator12.duration + holdTime)
                                }

                                // resetSet is stored on the snippet before
                                // ImpressionAnimatorListener is added and the set is started.
                                snippet.pillAnimatorSet = resetSet
                                resetSet.addListener(ImpressionAnimatorListener(snippet))
                                resetSet.start()
                            } else {
                                // Without a checksum match, shouldCollapse true plays the intro
                                // followed by the collapse. A false or null value plays only the
                                // intro, leaving the pill expanded.
                                if (snippet.assistedBuyingData?.shouldCollapse == true) {
                                    snippet.pillAnimatorSet = resetAnimatorSet
                                } else {
                                    snippet.pillAnimatorSet = set
                                }
                                // The set is read back from the snippet property so the listener
                                // and start() act on whichever set the branch above chose.
                                val pillAnimatorSet = snippet.pillAnimatorSet
                                if (pillAnimatorSet != null) {
                                    pillAnimatorSet.addListener(ChecksumAnimatorListener(snippet))
                                    pillAnimatorSet.start()
                                }
                            }
                        }
                    }
                }
            }
            15 -> {
                ZV3ImageTextSnippetType19.updateBottomImageMargins(target as ZV3ImageTextSnippetType19)
            }
            23 -> {
                val fragment = target as FeedFragment
                val bottomStripBinding = fragment.bottomStripBinding
                if (bottomStripBinding != null) {
                    // The cart strip is updated only when its binding exists. It receives the view
                    // model's universalListUpdateEvent.
                    showCartStrip(bottomStripBinding, fragment, null, fragment.getViewModel().universalListUpdateEvent, 18)
                }
                val promotionStripBinding = fragment.promotionStripBinding
                if (promotionStripBinding != null) {
                    // as? yields null when the activity is null or is not a LifecycleProvider, and
                    // that null is passed on to handleInformationStripUpdates.
                    val lifecycleProvider = fragment.activity as? LifecycleProvider
                    promotionStripBinding.handleInformationStripUpdates(fragment, lifecycleProvider)
                }
            }
            else -> {
                // Every type not matched above reaches this call, which assumes target is a
                // DeviceLocationFetcher.
                DeviceLocationFetcher.checkLocationTimeout(target as DeviceLocationFetcher)
            }
        }
}
