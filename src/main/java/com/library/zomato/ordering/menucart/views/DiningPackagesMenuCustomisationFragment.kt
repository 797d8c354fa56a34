/*
 * Dining-packages variant of the menu customization sheet. It keeps the parent's list setup, adds
 * a package-specific spacing decoration and fixes the bottom button offset. Its renderers come
 * from the shared snippet factory with the form field renderer replaced, and an accordion renderer
 * for customization groups is added.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.DiningPackagesCustomizationSpacingConfiguration
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomizationGroupAccordianRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class DiningPackagesMenuCustomisationFragment : MenuCustomizationFragment() {

    companion object {}

    override fun setupRecyclerView() {
        // The parent setup runs first, so recyclerView and adapter exist before the spacing
        // configuration is built from the adapter.
        super.setupRecyclerView()
        recyclerView.addItemDecoration(SpacingItemDecoration(DiningPackagesCustomizationSpacingConfiguration(adapter)))
    }

    override fun getBottomButtonOffset(scrollDiffDp: Int): Int {
        // The scroll difference is ignored, so the offset is always -2.
        return -2
    }

    override fun createViewRenderers(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        // Interactions from these snippets are tagged with the menu customisation page source key.
        val interactionProvider =
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_interaction_source_menu_customisation_page"
            ) {}

        val snippetRenderers = SnippetRendererFactory.createSnippetRenderers(
            snippetInteractionProvider = interactionProvider,
            buildRenderers(),
            createPillRenderers()
        )
        replaceFormFieldRenderer(snippetRenderers)
        // The accordion renderer is appended after the replacement, so it is never touched by
        // replaceFormFieldRenderer.
        snippetRenderers.add(MenuCustomizationGroupAccordianRenderer())
        return snippetRenderers
    }
}
