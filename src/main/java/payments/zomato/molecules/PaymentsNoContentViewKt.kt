/*
 * Extension that maps integer codes onto the view: 1 is loading, 2 is error and 3 is hidden. Null
 * or any other code does nothing.
 */
@file:JvmName("PaymentsNoContentViewKt")

package payments.zomato.molecules

import android.view.View

// 1 = loading, 2 = error, 3 = hidden
fun PaymentsNoContentView.setState(state: Int?) {
    when(state) {
        2 -> {
            visibility = View.VISIBLE
            setErrorState(context)
        }

        1 -> {
            visibility = View.VISIBLE
            showLoading()
        }

        // Hiding keeps the inner state as it was. Codes 1 and 2 make the view visible again.
        3 -> visibility = View.GONE
    }
}
