// This renderer's snippet family (data class, view) is not in the source, so it stays outside the
// build: no data class is named for it, and no caller implies one. ObpRendererFactory does not call
// these functions; the two entries stand here as they stood in createRenderers (after
// ResSeparatorRenderer, and first in the AdapterChange list).
package com.application.zomato.newRestaurant.obp

import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetRenderer

/** The unheld top-level entry of ObpRendererFactory.createRenderers. */
internal fun createUnheldRenderers(interactionListener: RestaurantAdapterInteractionImpl) = arrayListOf<ScalableViewRenderer<*, *>>(
            SnippetRenderer(interactionListener),
)

/** The unheld entry of the AdapterChange list in ObpRendererFactory.createRenderers. */
internal fun createUnheldNestedRenderers(interactionListener: RestaurantAdapterInteractionImpl) = arrayListOf<ScalableViewRenderer<*, *>>(
                    SnippetRenderer(interactionListener, 2),
)
