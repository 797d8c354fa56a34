// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build. EditionOnboardingFragment does not call these functions; the lines stand here as they
// stood in its two lists (the adapter's top level: GenericSnippetViewRenderer after
// EditionCardRenderer, NestedListRenderer last; createViewRenderers: GenericSnippetViewRenderer last).
package com.zomato.edition.onboarding.views

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.NestedListRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSnippetViewRenderer

/** The unheld lines of the adapter's top-level list. */
internal fun EditionOnboardingFragment.Companion.createUnheldTopLevelRenderers(
    interactionListener: EditionOnboardingSnippetInteraction
) = arrayListOf<ScalableViewRenderer<*, *>>(
            GenericSnippetViewRenderer(interactionListener),
            NestedListRenderer(createViewRenderers(interactionListener)),
)

/** The unheld line of createViewRenderers. */
internal fun EditionOnboardingFragment.Companion.createUnheldNestedRenderers(
    interactionListener: EditionOnboardingSnippetInteraction
) = arrayListOf<ScalableViewRenderer<*, *>>(
                GenericSnippetViewRenderer(interactionListener, 2),
)
