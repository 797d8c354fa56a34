package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

/**
 * Taps from the ui-lib list renderers that have no interface of their own: the image-text type 31
 * card reports its data here.
 */
interface LibRvViewRendererInteraction {
    fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
}
