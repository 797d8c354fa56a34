/*
 * Declares two no-argument callbacks, one for refreshing a list and one for resetting it.
 */
package payments.zomato.ui.android.mvvm.recyclerview

interface RecyclerViewCallback {
    fun onRefresh()

    fun onReset()
}
