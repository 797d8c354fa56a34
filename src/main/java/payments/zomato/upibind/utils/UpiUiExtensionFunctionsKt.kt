/*
 * Delays a findViewById lookup until the first read and then caches the result, with no locking,
 * so reads must stay on one thread.
 */
@file:JvmName("UpiUiExtensionFunctionsKt")

package payments.zomato.upibind.utils

import android.view.View
import kotlin.LazyThreadSafetyMode

fun <T : View> bindView(id: Int, view: View): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE) { view.findViewById<T>(id) as T }
}
