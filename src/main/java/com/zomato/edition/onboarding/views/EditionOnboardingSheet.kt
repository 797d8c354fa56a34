/*
 * Shows the onboarding FAQ sheet through the generic list bottom sheet. createViewModel builds an
 * EditionGenericListViewModel that posts to the FAQ URL through a repository marked as onboarding
 * flow. getRequestParams turns the fragment arguments into the JSON body. The renderer list limits
 * which row types the sheet can show. It has no spacing decoration and no preloaded data, so its
 * content comes from the request.
 */
package com.zomato.edition.onboarding.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.common.APIRequestType
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.misc.interfaces.EditionPageView
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalType2Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionTextSnippetBoxRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.TextSnippetType5Renderer
import com.zomato.library.editiontsp.misc.views.EditionGenericBottomSheet
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import org.json.JSONObject

class EditionOnboardingSheet : EditionGenericBottomSheet() {
    override fun createViewModel(): EditionPageView {
        // ViewModelProvider keeps one view model per sheet, so this factory runs only when none
        // exists yet and later calls reuse it; the unchecked cast matches because get asks for
        // EditionGenericListViewModel.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EditionGenericListViewModel(
                EditionIntentRouter.inviteFaqUrl,
                APIRequestType.POST,
                EditionGenericListRepository(ZomatoNetworkHelper.createService(EditionApiService::class.java),
                    isOnboardingFlow = true)
            ) as T
        }).get(EditionGenericListViewModel::class.java)
    }

    /**
     * The key is the same FAQ URL the view model requests.
     */
    override fun getPageKey(): String {
        return EditionIntentRouter.inviteFaqUrl
    }

    /**
     * Only arguments that are present go into the body: a card type of "x" with no popup type
     * gives {"card_type":"x"}, and neither argument gives "{}".
     */
    override fun getRequestParams(): String {

        val map = HashMap<String, String>()

        val cardType = arguments?.getString(EditionOnboardingActivity.CARD_TYPE)
        val requestType = arguments?.getString("popup_request_type")

        if(cardType != null) {
            map[EditionOnboardingActivity.CARD_TYPE] = cardType
        }
        if(requestType != null) {
            map["popup_request_type"] = requestType
        }

        return JSONObject(map).toString()
    }

    /**
     * Renderers for the row types this sheet can show.
     */
    override fun getRenderers(): MutableList<ScalableViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        return mutableListOf(
            EditionImageTextVerticalRenderer(),
            EditionImageTextVerticalType2Renderer(),
            TextSnippetType5Renderer(),
            EditionSpaceRenderer(),
            SeparatorRenderer2(),
            EditionTextSnippetBoxRenderer()
        )
    }

    /**
     * No spacing provider, so rows get no extra item spacing from this sheet.
     */
    override fun getItemDecorationConfig(): SpacingItemDecoration.SpacingProvider? {
        return null
    }

    /**
     * Nothing is preloaded, so the sheet waits for its request.
     */
    override fun getPreloadedData2(): EditionGenericListResponse? {
        return null
    }

    companion object
}
