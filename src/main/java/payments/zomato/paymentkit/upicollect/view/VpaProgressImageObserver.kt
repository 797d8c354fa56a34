/*
 * Applies one LiveData value to the verification screen according to mode: 0 sets the progress
 * bar's max from an Int, and any other mode loads the value as an image URL into imageView.
 */
package payments.zomato.paymentkit.upicollect.view

import androidx.lifecycle.Observer

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility

class VpaProgressImageObserver(val activity: VPAVerificationActivity, val mode: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(mode){
            // A null value leaves the current max unchanged.
            0 -> (t as Int?)?.let { activity.progressBar?.max = it}
            else -> {
                activity.imageView?.let {
                    loadZImageAndToggleVisibility(
                        it,
                        ZImageData.create(ImageData(t as String)),
                        null
                    )
                }
            }
        }
    }
}
