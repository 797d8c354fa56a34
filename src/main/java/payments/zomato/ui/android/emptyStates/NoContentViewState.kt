package payments.zomato.ui.android.emptyStates

// Marks a resource id that was not set
const val NO_VALUE = -2147483647

/**
 * Type -1 selects custom content. NO_VALUE ids and empty strings mean unset.
 */
class NoContentViewState(var type: Int = -1) {
    var imageResId: Int = NO_VALUE
    var titleResId: Int = NO_VALUE
    var message: String = ""
    var title: String? = ""
    var refreshButtonText: String = ""
}
