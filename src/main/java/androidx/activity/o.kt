/*
 * Pushes a view's global visible rectangle into a coroutine channel whenever its layout bounds
 * change.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.channels.ProducerScope

class o(@JvmField val a: ProducerScope<Rect>) : View.OnLayoutChangeListener {
    public override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unchanged bounds are skipped, and trySend never suspends inside this UI callback, so a
        // value the channel rejects is simply dropped.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val visibleRect = Rect()
            v!!.getGlobalVisibleRect(visibleRect)
            a.trySend(visibleRect)
        }
    }
}
