/*
 * Receives the result of the description-image load started by bind: on success it shows the
 * holder's icon with the bitmap, on error it hides the icon, and the start event changes nothing.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.zomato.zimageloader.ZImageLoader

class ImageLoadCallback(val viewHolder: ExpandablePaymentViewHolder) :
    ZImageLoader.LoadCallback {
    override fun onError(e: java.lang.Exception?, model: List<Throwable>?) {
        viewHolder.iconView.visibility = View.GONE
    }

    override fun onStart() {}

    override fun onResourceReady(view: ImageView?, resource: Bitmap?) {
        viewHolder.iconView.visibility = View.VISIBLE
        viewHolder.iconView.setImageBitmap(resource)
    }
}
