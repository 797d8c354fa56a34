package androidx.camera.core

import android.media.MediaCodec
import android.view.View
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl

/**
 * Runs one of four jobs chosen by kind (kind 2 stands in u1Cases.kt); flag and target mean something
 * different in each, and a target of the wrong type throws ClassCastException.
 */
class u1(
    @JvmField val flag: Boolean,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Takes the same arguments in a different order and builds an identical object.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) : this(flag, target, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val shouldRelease = flag
                // Does nothing for a null codec or a false flag, so the codec is released only
                // when both allow it.
                val codec = target as MediaCodec?
                if (shouldRelease && codec != null) {
                    codec.release()
                }
            }
            1 -> {
                val model = target as MenuResSharedModelImpl
                val forceRetry = flag
                for (entry in model.tabsMap) {
                    // The menu tab is only included when every tab is requested.
                    if (entry.key == "menu" && !forceRetry) continue
                    val payload = entry.value
                    // Entries whose second value is null are skipped without error.
                    val retryable = payload.second
                    retryable?.onRetry()
                }
            }
            // 2: FirebaseInstallations' network-refresh job (library internal) stands in u1Cases.kt.
            else -> {
                val view = target as View
                val isAnimatingOut = flag
                // A false flag leaves the view's visibility unchanged.
                if (isAnimatingOut) {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
