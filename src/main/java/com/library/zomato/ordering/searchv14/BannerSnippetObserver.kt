/*
 * Shows a header banner in the search fragment when it receives banner data that differs from the
 * last banner it showed. It makes the banner area visible and hides the overlay image. It then
 * builds the banner snippet's renderers, interaction provider and snippet curation from the
 * fragment's view model before binding the data.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2Renderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3Renderer2
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRenderer
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererFactory

class BannerSnippetObserver(
  private val fragment: SearchV14Fragment,
) : (SnippetResponseData) -> Unit {
	override fun invoke(bannerData: SnippetResponseData) {
		// Equal data is ignored, so a repeated emission does not rebuild the banner;
		// lastBannerData is only set after the setup steps at the end.
		if (fragment.lastBannerData != bannerData) {
			fragment.bannerContainer?.visibility = View.VISIBLE
			fragment.bannerSnippet?.visibility = View.VISIBLE
			fragment.overlayImage?.visibility = View.GONE
			fragment.bannerSnippet?.apply {
				val viewModel = fragment.searchViewModel()
				// A fresh pair of promo renderers sharing the same view model is created on every
				// distinct banner.
				horizontalViewRenderers =
					SnippetRendererFactory.createRenderers(viewModel,
						ArrayList<UniversalRenderer<*, *>>().apply {
							add(
								MenuPromoV2Renderer(
									viewModel
								)
							)
							add(
								MenuPromoV3Renderer2(
									viewModel
								)
							)
						}, false)
			}
			fragment.bannerSnippet?.genericHeaderInteraction =
				object : SnippetInteractionProvider(
					fragment.requireActivity(), "key_interaction_source_search", "search"
				) {}
			// Each snippet list the banner receives passes through SearchSnippetCurator and is
			// handed back as a mutable copy.
			fragment.bannerSnippet?.curationLambda = { snippets ->
				SearchSnippetCurator.curateSnippets(snippets = snippets).toMutableList()
			}
			fragment.bannerSnippet?.insetHeight = fragment.insetHeight
			fragment.bannerSnippet?.setHeaderData(
				data = bannerData
			)
			// Data is bound before onShow, so onShow sees the new banner.
			fragment.bannerSnippet?.onShow()
			fragment.lastBannerData = bannerData
		}
	}
}
