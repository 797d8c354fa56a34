/*
 * Forwards each activity result to whatever lambda the State currently holds, read at delivery
 * time.
 */
package androidx.activity.compose

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

class b(@JvmField val a: State<(Any?) -> Unit>) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        a.value.invoke(result)
    }
}
