package com.zomato.ui.lib.utils.rv.viewrenderer

/*
 * Second names of existing renderers. SnippetRendererFactory names each of these snippet types
 * under both names; the class on the right renders the same data with the same view.
 */

/** V2 image-text type 25: [ZV2ImageTextSnippetType25Renderer] (ZV2ImageTextSnippetDataType25, ZV2ImageTextSnippetType25). */
typealias V2ImageTextType25ViewRenderer = ZV2ImageTextSnippetType25Renderer

/** Image-text type 40: [ImageTextType40ViewRenderer] (ImageTextSnippetDataType40, ImageTextSnippetType40View); the name edition's renderer list uses. */
typealias ImageTextSnippetType40ViewRenderer = ImageTextType40ViewRenderer
