package com.zomato.ui.lib.utils.rv.viewrenderer

/** Names the renderer lists use for the type 47 renderer (imagetext.type47.ImageTextSnippetRenderer). */
typealias ImageTextType47ViewRenderer = com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetRenderer
typealias ImageTextSnippetRenderer = com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetRenderer
