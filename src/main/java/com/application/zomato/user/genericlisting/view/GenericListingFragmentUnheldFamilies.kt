// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build: nothing names a data class or view for an Interactive, Clickable or Tappable snippet,
// and the page's curator (GenericListingCurator, over SearchSnippetCurator.curateSnippets) implies
// none. GenericListingFragment does not call this function; each entry stands here as it stood in
// the renderer list of onViewCreated (Interactive after ImageTextSnippetType13ViewRenderer,
// Clickable after CounterSnippetViewRenderer, Tappable after SnippetHeaderType4V2ViewRenderer).
package com.application.zomato.user.genericlisting.view

import com.application.zomato.user.genericlisting.utils.GenericListingActionHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.ClickableSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TappableSnippetViewRenderer

/** The unheld entries of GenericListingFragment's renderer list. */
internal fun createUnheldRenderers(itemClickHandler: GenericListingActionHandler?) = listOf(
                InteractiveSnippetViewRenderer(itemClickHandler),
                ClickableSnippetViewRenderer(itemClickHandler),
                TappableSnippetViewRenderer(itemClickHandler))
