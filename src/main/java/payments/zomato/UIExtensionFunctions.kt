/*
 * Finds views by id lazily on an activity or a view; the lookup runs on first access without
 * thread synchronisation.
 */
package payments.zomato

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

fun <T : View> Activity.bindViewOnActivity(@IdRes idRes: Int): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(idRes) as T }
}

fun <T : View> View.bindView(@IdRes idRes: Int): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(idRes) as T }
}
