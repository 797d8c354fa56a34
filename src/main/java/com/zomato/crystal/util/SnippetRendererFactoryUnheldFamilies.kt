// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build. SnippetRendererFactory.createFullRenderers does not call this function; the lines
// stand here as they stood in its list (after ImageTextType37ViewRenderer).
package com.zomato.crystal.util

import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType46ViewRenderer

/** The unheld line of SnippetRendererFactory.createFullRenderers. */
internal fun addUnheldRenderers(renderers: ArrayList<Any>, actionHandler: CrystalActionHandler, fragmentTAG: RVType?) {
        // A null fragmentTAG passes a null name through; no fallback name is substituted.
        renderers.add(ImageTextType46ViewRenderer(actionHandler, fragmentTAG?.name))
}
