// These renderers' snippet families (data class, view) are not in the source, so they stay outside
// the build. SnippetRendererFactory does not call these functions; the add(...) lines stand here
// as they stood in its two lists.
package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererFactory.createBaseRenderers
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ToggleButtonViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ButtonSnippetType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ButtonSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType38ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType13ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType14ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType19ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType22ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType34ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType39ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType44ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType46ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType49ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType50ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType6ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType8ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType12ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType15ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType21ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType5ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType8ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.NestedListVR

/** The unheld lines of SnippetRendererFactory.createBaseRenderers. */
internal fun MutableList<Any>.addUnheldBaseRenderers(
    snippetInteractionProvider: UILibBaseSnippetInteractionProvider,
) {
            // The base list's instance of this renderer takes a second argument, 2. The top-level
            // list adds a separate instance with the provider alone, so the two are built
            // independently.
            add(ImageTextSnippetType38ViewRenderer(snippetInteractionProvider, 2))
}

/** The unheld lines of SnippetRendererFactory.createExtendedRenderers, in their order there. */
internal fun MutableList<Any>.addUnheldTopLevelRenderers(
    snippetInteractionProvider: UILibBaseSnippetInteractionProvider,
    baseRenderers: List<Any>?,
    isSnapEnabled: Boolean?,
    showHideDivider: Boolean?,
    lifeCycleOwner: LifecycleOwner?,
) {
        // NestedListVR gets only the base list and the provider; none of the listeners or flags
        // reach it.
        add(
            NestedListVR(createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                snippetInteractionProvider)
        )
        // Apart from NestedListVR and V2ImageTextType21ViewRenderer, each renderer here takes at
        // most the provider and, in one case, the lifecycle owner. baseRenderers and isSnapEnabled
        // reach only those two wrappers, and showHideDivider reaches only the latter. Each wrapper
        // calls createBaseRenderers itself, so each holds its own base list.
        add(TextSnippetType8ViewRenderer(snippetInteractionProvider))
        // One of six renderers built with no arguments, together with ButtonSnippetType2,
        // ImageTextType49, ImageTextType50, V2ImageTextType12 and V2ImageTextType15; these get no
        // interaction provider from the factory.
        add(TextSnippetType12ViewRenderer())
        add(ButtonSnippetType1ViewRenderer(snippetInteractionProvider))
        add(ButtonSnippetType2ViewRenderer())
        add(ImageTextType3ViewRenderer(snippetInteractionProvider))
        add(ImageTextType6ViewRenderer(snippetInteractionProvider))
        add(ImageTextType10ViewRenderer(snippetInteractionProvider))
        add(ImageTextType13ViewRenderer(snippetInteractionProvider))
        add(ImageTextType14ViewRenderer(snippetInteractionProvider))
        add(ImageTextType19ViewRenderer(snippetInteractionProvider))
        add(ImageTextType22ViewRenderer(snippetInteractionProvider))
        // Comes from the atomic library's renderer package, unlike its neighbours here, and still
        // takes the provider.
        add(ToggleButtonViewRenderer(snippetInteractionProvider))
        add(ImageTextType34ViewRenderer(snippetInteractionProvider))
        add(ImageTextType39ViewRenderer(snippetInteractionProvider))
        add(ImageTextType44ViewRenderer(snippetInteractionProvider))
        add(ImageTextType46ViewRenderer(snippetInteractionProvider))
        // A second instance of the renderer the base list also gets, here without the extra
        // argument.
        add(ImageTextSnippetType38ViewRenderer(snippetInteractionProvider))
        add(ImageTextType49ViewRenderer())
        add(ImageTextType50ViewRenderer())
        // The only renderer here given lifeCycleOwner, which is passed on as is and may be null.
        add(V2ImageTextType4ViewRenderer(snippetInteractionProvider, lifeCycleOwner))
        // Passes the provider by the named parameter interactionData instead of by position.
        add(V2ImageTextType5ViewRenderer(interactionData = snippetInteractionProvider))
        add(V2ImageTextType8ViewRenderer(snippetInteractionProvider))
        add(V2ImageTextType12ViewRenderer())
        add(V2ImageTextType15ViewRenderer())
        // V2ImageTextType21ViewRenderer wraps a single HorizontalListViewRenderer over a new base
        // list, with null listeners and the caller's showHideDivider.
        add(
            V2ImageTextType21ViewRenderer(
                listOf(
                    HorizontalListViewRenderer(
                        createBaseRenderers(snippetInteractionProvider, baseRenderers, isSnapEnabled),
                        snippetInteractionProvider, null, null, showHideDivider
                    )
                ),
                snippetInteractionProvider
            )
        )
}
