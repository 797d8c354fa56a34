/*
 * Extends the image tag model with one extra flag and passes text, tag, image and color straight
 * to the parent, all defaulting to null or false.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class ZMenuItemTagData(
    textData: TextData? = null,
    tagData: TagData? = null,
    imageData: ImageData? = null,
    colorData: ColorData? = null,
    var shouldAppendTextWithSlugImage: Boolean = false
) : ZImageTagData(textData, tagData, imageData, colorData)
