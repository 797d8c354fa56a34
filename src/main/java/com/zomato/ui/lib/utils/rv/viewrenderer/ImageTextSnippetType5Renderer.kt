/*
 * Declares no members of its own and only inherits ImageTextType5VideoViewModel.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel

class ImageTextSnippetType5Renderer : ImageTextType5VideoViewModel()
