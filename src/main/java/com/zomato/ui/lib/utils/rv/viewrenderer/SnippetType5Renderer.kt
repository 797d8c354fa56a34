package com.zomato.ui.lib.utils.rv.viewrenderer

/** The snippet type 5 renderer the customisation sheet lists: the text snippet type 5 renderer (same class, another name). */
typealias SnippetType5Renderer = ZTextSnippetType5ViewRenderer
