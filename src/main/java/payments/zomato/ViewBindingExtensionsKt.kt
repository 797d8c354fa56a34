/*
 * Binds nullable data to image and text views, hiding a view when its value is blank and routing
 * several text setters through two shared helpers.
 */
@file:JvmName("ViewBindingExtensionsKt")

package payments.zomato

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.ui.android.utils.parseColor

fun ZRoundedImageView.bindImage(url: String?) {
    // A null or blank URL hides the view and skips loading; a failed load hides it too.
    if (url.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    ZImageLoader.loadWithCallback(this, null, url, 0, object : ZImageLoader.LoadCallback {
        override fun onStart() {

        }

        override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap?) {
        }

        override fun onError(e: java.lang.Exception?, imageUrls: List<Throwable>?) {
            visibility = View.GONE
        }
    })

}

/**
 * Blank text hides the view; otherwise the view is shown, and a blank colour re-applies the view's
 * current colour list.
 */
fun TextView.bindTextAndColor(text : CharSequence?, textColor : String?) {
    if (text.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setText(text)
    if (!textColor.isNullOrBlank()) {
        setTextColor(textColor.parseColor())
    } else {
        setTextColor(textColors)
    }
}

fun View.bindVisibility(isVisible: Boolean?) {
    // A null flag leaves visibility unchanged; false gives GONE, not INVISIBLE, so the view frees
    // its space.
    isVisible?.let { visibility = if (it) View.VISIBLE else View.GONE }
}

fun TextView.bindText(text: CharSequence?, textColor: String?) {
    bindTextAndColor(text, textColor)
}

fun TextView.bindTextWithAttrs(text: CharSequence?, textColor: String?) {
    bindTextAndColor(text, textColor)
}

/** Sets the text as given (visibility is left alone); a colour, when given, is applied too. */
fun TextView.setTextAndColor(text: CharSequence?, textColor: String?) {
    // Unlike bindTextAndColor, blank text is still set and the view's visibility is never touched.
    setText(text)
    if (!textColor.isNullOrBlank()) {
        setTextColor(textColor.parseColor())
    }
}

fun TextView.setText(text: CharSequence?, textColor: String?) {
    setTextAndColor(text, textColor)
}

fun TextView.setTextDataAndColor(text: CharSequence?, textColor: String?) {
    setTextAndColor(text, textColor)
}
