package payments.zomato.upibind.utils

import android.view.View

/**
 * View helpers of the UPI sheets.
 */
object UpiViewHelper {

    /**
     * Gives the view a fixed height in pixels, as bottom sheets do once their height is computed.
     * A view without layout params yet is left unchanged.
     */
    @JvmStatic
    fun setViewHeight(height: Int, view: View) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
