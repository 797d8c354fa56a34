package androidx.camera.view

import android.widget.ImageView
import androidx.camera.camera2.internal.l0
import androidx.camera.core.impl.a0
import androidx.camera.core.internal.utils.ImageUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailSnippetType10
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.abs

/**
 * Runnable whose behaviour is chosen by kind; target is cast to a different type in each branch,
 * so target must match kind or the cast throws ClassCastException.
 */
class a(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Always uses kind 4, so the carousel holder becomes the target.
     */
    constructor(value: Int, carouselViewHolder: ZV2ResCardCarouselType3) : this(carouselViewHolder, value, 4)

    override fun run() {
        when (kind) {
            0 -> (target as f).b_3 = value

            1 -> {
                val listener = target as u.c
                if (listener.c.get()) {
                    val controller = (listener.a as l0).b_3 as f
                    val useCase = controller.e_3
                    if (useCase.u(value)) {
                        val camera = useCase.a()
                        if (camera != null) {
                            useCase.l.a = useCase.g(camera)
                        }
                    }

                    // update the rotation degrees for capture
                    val imageCapture = controller.d_3
                    // Read before imageCapture.u(value) runs, so the delta compares the old
                    // rotation with the new one.
                    val currentRotation: Int = (imageCapture.f_3 as a0).j(0)
                    // The stored s is rotated only when u(value) returns true and s is already
                    // set.
                    if (imageCapture.u(value) && imageCapture.s != null) {
                        val previousDegrees = com.google.android.play.core.appupdate.d.j0(currentRotation)
                        // If the two converted values are 270 and 90, the delta is 180; abs drops
                        // the direction, so 0 to 90 and 90 to 0 both give 90.
                        val rotationDelta = abs(com.google.android.play.core.appupdate.d.j0(value) - previousDegrees)
                        imageCapture.s = ImageUtil.a(imageCapture.s, rotationDelta)
                    }

                    // update the rotation degrees for preview
                    controller.f_3.u(value)
                }
            }

            2 -> {
                val localStore = target as com.google.firebase.firestore.local.i
                val targetData = localStore.j.get(value)
                com.google.firebase.firestore.util.b.b(
                    targetData != null,
                    "Tried to release nonexistent target: %s",
                    value
                )
                // Each document key tied to this target is handled before the target data itself,
                // then the target is dropped from both maps.
                for (documentKey in localStore.h.c(value)) {
                    localStore.a_5.f().i(documentKey)
                }
                localStore.a_5.f().f(targetData)
                localStore.j.remove(value)
                // j is keyed by value but k is keyed by targetData.a.
                localStore.k.remove(
                    targetData.a
                )
            }
            3 -> {
                val viewHolder = target as InfoRailSnippetType10
                viewHolder.viewPager?.setCurrentItem(value, false)
            }

            4 -> {
                val viewHolder = target as ZV2ResCardCarouselType3
                // Preload the images next to the given carousel position.
                val indicesToLoad = arrayOf(value - 1, value + 1)
                for (index in indicesToLoad) {
                    viewHolder.currentCarouselData?.mediaCarousel?.let { mediaCarousel ->
                        (getItemAt(viewHolder.getMediaIndex(index), mediaCarousel) as MediaSnippetType1Data?)?.let {
                            (it.mediaContent?.mediaData as? ImageData)?.let { image ->
                                ZImageLoader.loadWithScale(image.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                            }
                        }
                    }
                }
                // Set whenever carousel data exists, even if no image was found to preload.
                viewHolder.currentCarouselData?.preloadProcessCompleted = true
            }

            else -> {
                // Covers every kind other than 0 to 4; a null target makes this a no-op.
                val layoutManager = target as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(value, -1)
            }
        }
    }
}
