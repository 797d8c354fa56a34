/*
 * Shows the fragment's banner dialog once its image load finishes, both after a successful load
 * with a non-null bitmap and after an error, so a failed image still leads to the dialog. A
 * successful load that yields a null bitmap shows nothing, and so does a null result from
 * createBannerDialog.
 */
package com.application.zomato.red.webview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.dialogs.ShowcaseConfig
import com.zomato.zimageloader.ZImageLoader

internal class ImageLoadListener(private val fragment: GoldWebViewFragment, private val url: String, private val dialogData: ShowcaseConfig) : ZImageLoader.LoadCallback {

    override fun onStart() {

    }

    override fun onResourceReady(view: ImageView?, bitmap: Bitmap?) {
        if (bitmap != null) {
            BitmapDrawable(ResourceHelper.context.resources, bitmap)
            val dialog = GoldWebViewFragment.createBannerDialog(fragment, url, dialogData)
            dialog?.show()
        }
    }

    override fun onError(e: Exception?, m: List<Throwable>?) {
        val dialog = GoldWebViewFragment.createBannerDialog(fragment, url, dialogData)
        dialog?.show()
    }

}
