/*
 * Routes two fragment LiveData streams by t. When t is 0, NitroOverlayData goes to the overlay
 * view, and any other t expects a Boolean that shows or hides the refresh progress container.
 */
package payments.zomato.wallet.userdetails.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData

class NitroOverlayObserver(val fragment: ZWalletUserDetailsFragment, val t:Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(t) {
            0 -> {
                val item = value as NitroOverlayData?
                fragment.overlay?.setItem(item)
            }
            else -> {
                // A null value fails this cast, so this stream must emit non-null Booleans.
                val show = value as Boolean
                if(show) {
                    fragment.refreshProgressContainer?.visibility = View.VISIBLE
                } else {
                    fragment.refreshProgressContainer?.visibility = View.GONE
                }
            }
        }

    }
}
