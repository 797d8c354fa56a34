package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CardImageTarget(val cardType: ZV2ResCardType12) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Posted to the view so the drawable is applied on its UI thread.
        cardType.post { cardType.bgImage.setImageDrawable(resource) }
    }


    override fun onLoadFailed(errorDrawable: Drawable?) {
        // If loading fails, the background image is hidden.
        cardType.bgImage.visibility = View.GONE
    }

    // Drops the loaded drawable so the view no longer holds it once the request is cleared.
    override fun onLoadCleared(placeholder: Drawable?) {
        cardType.post { cardType.bgImage.setImageDrawable(placeholder) }
    }
}
