/*
 * Holds an image URL paired with the ImageView that shows it; clone returns a shallow field copy
 * from Object.clone.
 */
package com.library.zomato.ordering.deprecated.combo

import android.widget.ImageView

import java.io.Serializable

class ImageProperties(var imageUrl: String?, var imageView: ImageView) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
