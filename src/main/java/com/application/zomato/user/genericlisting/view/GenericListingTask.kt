/*
 * Runnable that does one of several unrelated jobs chosen by type, casting its three parameters to
 * whatever that job expects, so a wrong pairing throws ClassCastException when run. The jobs are a
 * pull-to-refresh hint animation, running a block and releasing a latch, DRM error dispatch, a
 * progressive image state update, delivering a Retrofit result, placing a crystal offer snippet,
 * and sizing an image view.
 */
package com.application.zomato.user.genericlisting.view

import android.graphics.Point
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.commons.network.retrofit.RetryCallback
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetView
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * p1, p2 and p3 have no fixed meaning; each type branch defines what they must hold.
 */
class GenericListingTask constructor(private val p1: Any?, private val type : Int, private val p2: Any?,
                                     private val p3: Any?) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                val flParent = p1 as FrameLayout
                val fragment = p2 as GenericListingFragment
                val data = p3 as UniversalRvData
                // The parent height sets how far the list slides; with a height of 800 pixels the
                // list moves down 800 and back.
                val height = flParent.height.toFloat()

                // Both steps repeat the liveness check, so neither runs once the fragment is
                // detached or its activity is finishing or destroyed.
                fragment.takeIf { fragmentSafe ->
                    fragmentSafe.isAdded
                }?.activity?.takeIf { activity ->
                    !activity.isFinishing && !activity.isDestroyed
                }?.let {
                    val recyclerView = fragment.recyclerView
                    // After a 1000 ms delay the list moves through the deltas, down by the parent
                    // height, held there, then back to 0, over 1500 ms; the listener then attaches
                    // pull-to-refresh.
                    recyclerView?.let { view ->
                        ViewAnimations.FACTORY.translateY(
                            view = view,
                            duration = 1500L,
                            interpolator = AccelerateDecelerateInterpolator(),
                            deltas = floatArrayOf(0f, height, height, height, height, 0f)
                        ).apply {
                            startDelay=1000L
                            addListener(
                                PullToRefreshAnimatorListener(fragment,height )
                            )
                            start()
                        }
                    }
                }

                fragment.takeIf { fragmentSafe ->
                    fragmentSafe.isAdded
                }?.activity?.takeIf { activity ->
                    !activity.isFinishing && !activity.isDestroyed
                }?.let {
                    // This runs right away, before the animation ends, so the helper already holds
                    // a weak activity reference and the data when it is attached later.
                    fragment.pollingHelper?.pullToRefreshHelper?.apply {
                        fragmentRef = WeakReference(it)
                        universalRvData = data
                    }
                }
            }

            1 -> {
                // Runs the block on this thread and stores its result in the shared reference
                // before counting the latch down, so a thread waiting on the latch reads the
                // result only after it is set.
                val response = p1 as Ref.ObjectRef<Any?>
                val block = p2 as () -> Any?
                val latch = p3 as CountDownLatch
                response.element = block()
                latch.countDown()
            }

            // Reports the exception to the DRM listener with the dispatcher's own window index and
            // media period id.
            2 -> {
                (p1 as DrmSessionEventListener.EventDispatcher).run {
                    (p2 as DrmSessionEventListener).onDrmSessionManagerError(windowIndex, mediaPeriodId, p3 as Exception)
                }
            }

            6 -> {
                val item = p1 as V2ImageTextSnippetDataType17
                val status = p2 as ProgressiveImageView.Status
                val fragment = p3 as HomeListFragment
                // A null progressiveImageData skips the state update, but the fragment is still
                // notified.
                item.progressiveImageData?.apply {
                    loadingState = status
                }
                fragment.onProgressiveImageStateChanged()
            }

            7 -> {
                (p1 as RetryCallback<Any?>).run {
                    val outer = p2 as retrofit2.Call<Any?>
                    val response = p3 as retrofit2.Response<Any?>

                    // Exactly one callback runs. When outer is cancelled, the response is dropped
                    // and a failure is reported instead.
                    if (outer.isCanceled) {
                        callback.onFailure(outer, IOException("Cancelled"))
                    } else {
                        callback.onResponse(outer, response)
                    }
                }
            }

            8 -> {
                val fragmentRef = p1 as CrystalTopFragmentV2
                val data = p2 as CrystalOffersData
                val location = p3 as Point

                // The offer at index 1, not 0, supplies the snippet data; a value that is not
                // CrystalOfferSnippetData becomes null through the safe cast.
                val bggetOffersList = getItemAt(1, data.offers)?.snippetData as? CrystalOfferSnippetData

                val shimmerCount = data.config?.shimmerMaxCount

                // On a 1080-pixel-wide screen this gives -270.
                val visibility = getScreenWidth() * -0.25f

                val mapDataLiveData = fragmentRef.crystalViewModel?.mapMarkerLiveData

                // A marker value of 200 gives a margin of -80; a missing view model or value gives
                // 0.
                val margin = mapDataLiveData?.value?.let { it * -0.4f } ?: 0.0f

                fragmentRef.addOfferSnippet(
                    bggetOffersList,
                    shimmerCount,
                    location,
                    visibility,
                    margin
                )
            }

            9 -> {
                val imageData = p1 as ImageData
                val view = p2 as V3ImageTextSnippetView
                val imageRV = p3 as ZRoundedImageView
                // An explicit height wins; otherwise height is width divided by aspect ratio, so
                // 900 wide at ratio 1.5 gives 600, and a missing ratio gives a square 900.
                val height = imageData.height?.toPixels()
                    ?: ((view.measuredWidth / (imageData.aspectRatio ?: 1f)).toInt())

                imageRV.layoutParams.height = height
                // The image view always takes the host view's measured width, whichever way the
                // height was found.
                imageRV.layoutParams.width = view.measuredWidth
                imageRV.loadImageAndToggleVisibilityDefault(imageData, null)
            }
            // Types 3, 4, 5 and the former else branch (library internals) stand in
            // GenericListingTaskCases.kt.
        }

    }
}

/** The crystal view model's map-marker height, read as a property. */
private val com.zomato.crystal.viewmodel.CrystalMapContract.mapMarkerLiveData
    get() = getMapMarkerLiveData()
