/*
 * Fixed viewport size supplied as image dimensions, with dropCropParams always answering false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface

class ViewportParams(
    override val viewportHeight: Int,
    override val viewportWidth: Int
) : ImageDimensionInterface {

    override fun dropCropParams() = false
}
