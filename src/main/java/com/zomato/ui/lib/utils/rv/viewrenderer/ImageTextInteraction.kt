package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/** Tap on an image-text type 30 item (ImageTextType30Renderer). */
interface ImageTextInteraction {
    fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
}
