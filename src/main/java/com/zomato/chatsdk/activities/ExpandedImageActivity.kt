/*
 * Shows one image full screen with a shared-element enter transition that is held back until the
 * image load ends. onCreate postpones the transition, reads the image path and transition name
 * from the extras, and gives the preview that transition name. It then loads the image with
 * ZImageLoader. The ready and error callbacks both start the postponed transition, so the screen
 * still appears when loading fails.
 */
package com.zomato.chatsdk.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseSessionActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class ExpandedImageActivity : BaseSessionActivity() {

    private var imagePath: String? = null
    private var transitionName: String? = null
    private var closeIcon: ZIconFontTextView? = null
    private var imagePreview: ZRoundedImageView? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must happen before the image load starts, since either loader callback below may resume
        // the transition.
        supportPostponeEnterTransition()

        ChatEventTracker.trackEvent("IMAGE_PREVIEW_DIALOG", null, null, null, 30)

        imagePath = intent?.extras?.getString("image_path")
        transitionName = intent?.extras?.getString("transition_name")

        setContentView(R.layout.fragment_expanded_image)

        closeIcon = findViewById(R.id.close_icon)
        imagePreview = findViewById(R.id.image_preview)

        closeIcon?.setOnClickListener(ClickDispatchListener(this, 23))
        imagePreview?.let { ViewCompat.setTransitionName(it, transitionName) }

        // imagePreview is force-unwrapped, so the layout must contain image_preview or this line
        // throws.
        ZImageLoader.loadWithCallback(imagePreview!!,
            null, imagePath, 5, object : ZImageLoader.LoadCallback {
                override fun onStart() {}
                override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap?) {
                    startPostponedEnterTransition()
                }

                override fun onError(exception: Exception?, extraData: List<Throwable>?) {
                    startPostponedEnterTransition()
                }
            })

    }

}
