/*
 * Holds the container, image and description views of one image row, each bound by resource id
 * inside the row view given to the constructor. ClickListener is the callback type that takes an
 * ImageWithDescription.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import payments.zomato.upibind.utils.bindView

class ImageWithDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val container: FrameLayout by bindView(R.id.image_with_description_container, view)
    val imageView: ImageView by bindView(R.id.image, view)
    /**
     * Typed as a plain View, so text-specific calls need a cast first.
     */
    val descriptionView: View by bindView(R.id.image_description, view)

    fun interface ClickListener {
        fun onClick(item: ImageWithDescription)
    }

    companion object {}
}
