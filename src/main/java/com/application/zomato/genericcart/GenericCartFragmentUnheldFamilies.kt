// This renderer's snippet family (data class, view) is not in the source, so it stays outside the
// build: nothing names a StaticSnippet data class, and the generic cart's curator
// (SearchSnippetCurator.curateSnippets) implies none. GenericCartFragment does not call this
// function; the StaticSnippetVR() entry stands here as it stood in the extra renderer list of
// onCreateView (after ZCheckBoxType3ViewRenderer).
package com.application.zomato.genericcart

import com.zomato.ui.lib.utils.rv.viewrenderer.StaticSnippetVR

/** The unheld entry of GenericCartFragment's extra renderer list. */
internal fun createUnheldRenderers() = listOf(
                    StaticSnippetVR())
