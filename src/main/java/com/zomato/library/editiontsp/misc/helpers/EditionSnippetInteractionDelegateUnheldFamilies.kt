// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build. EditionSnippetInteractionDelegate.createRenderers does not call this function; the
// lines stand here as they stood in its list (NestingLevelViewRenderer after TextButton1ViewRenderer,
// StaticSnippetViewRenderer after ZV2ImageTextSnippetType25Renderer).
package com.zomato.library.editiontsp.misc.helpers

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.NestingLevelViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.StaticSnippetViewRenderer

/** The unheld lines of EditionSnippetInteractionDelegate.createRenderers. */
internal fun createUnheldRenderers(isLowPriority: Boolean) = arrayListOf<ScalableViewRenderer<*, *>>(
        NestingLevelViewRenderer(if (isLowPriority) 2 else 1),
        StaticSnippetViewRenderer(),
)
