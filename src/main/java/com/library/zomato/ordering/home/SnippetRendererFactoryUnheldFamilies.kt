// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build. SnippetRendererFactory does not call this function; the renderers.add(...) line stands
// here as it stood in createSnippetRenderers (after RiderTipSnippetViewRenderer).
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetViewRenderer

/** The unheld line of SnippetRendererFactory.createSnippetRenderers. */
internal fun addUnheldSnippetRenderers(
    renderers: ArrayList<ScalableViewRenderer<out UniversalRvData, *>?>,
    snippetInteractionProvider: BaseSnippetInteractionProvider,
) {
        renderers.add(GenericSnippetViewRenderer(snippetInteractionProvider))
}
