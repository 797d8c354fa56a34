package payments.zomato

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.ui.android.utils.parseColor

fun ZRoundedImageView.bindImage(url: String?) {
    // A blank URL hides the image instead of trying to load it.
    if (url.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    ZImageLoader.loadWithCallback(this, null, url, 0, object : ZImageLoader.LoadCallback {
        override fun onStart() {

        }

        override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap) {
        }

        // A failed load hides the view, so no empty box is left on screen.
        override fun onError(e: java.lang.Exception?, imageUrls: MutableList<out Any>?) {
            visibility = View.GONE
        }
    })

}

fun ZTextView.bindTextAndColor(text : String?, textColor : String?) {
    // Blank text hides the view.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setText(text)
    if (!textColor.isNullOrBlank()) {
        setTextColor(textColor.parseColor())
    } else {
        // With no colour given, the view's current text colours are set again.
        setTextColor(textColors)
    }
}

fun View.bindVisibility(isVisible: Boolean?) {
    // Null leaves visibility unchanged.
    isVisible?.let { visibility = if (it) View.VISIBLE else View.GONE }
}
