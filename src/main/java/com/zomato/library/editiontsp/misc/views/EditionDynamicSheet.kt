/*
 * Configures the generic bottom sheet entirely from the fragment's arguments. Each override reads
 * its key when the base class asks for it, and nothing is cached here. createViewModel builds the
 * list view model through a fragment-scoped ViewModelProvider, taking the repository from the
 * config when there is one. The renderers get an action handler that reads this sheet's adapter on
 * demand.
 */
package com.zomato.library.editiontsp.misc.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.common.APIRequestType
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionPageView
import com.zomato.library.editiontsp.misc.models.EditionDynamicSheetConfig
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The generic edition sheet that EditionDialogHelper.showDynamicSheet opens. Everything comes from
 * its arguments: "get_url" (page url and page key), "request_type" ("get"/"post"),
 * "request_params", "preloaded_data" and "dynamic_sheet_config" (repository and spacing).
 * Without a config the plain list repository is used.
 */
class EditionDynamicSheet : EditionGenericBottomSheet() {

    /**
     * Read from the arguments on every access. A missing key, or a value of another type, gives
     * null, which means the plain repository is used and there is no spacing provider.
     */
    private val sheetConfig: EditionDynamicSheetConfig?
        get() = arguments?.getSerializable("dynamic_sheet_config") as? EditionDynamicSheetConfig

    override fun createViewModel(): EditionPageView {
        val url = arguments?.getString("get_url")
        val method = arguments?.getString("request_type")
        // An unknown or missing method leaves the type null, and the view model then fetches nothing.
        val requestType = APIRequestType.values().firstOrNull { it.type.equals(method, ignoreCase = true) }
        val repo = sheetConfig?.repository
            ?: EditionGenericListRepository(ZomatoNetworkHelper.createService(EditionApiService::class.java))
        // The provider is scoped to this fragment. If a view model already exists for it, get
        // returns that one without calling this factory, so the url, type and repository from the
        // first creation stay in effect.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EditionGenericListViewModel(url, requestType, repo) as T
        }).get(EditionGenericListViewModel::class.java)
    }

    override fun getPreloadedData2(): EditionGenericListResponse? =
        arguments?.getSerializable("preloaded_data") as? EditionGenericListResponse

    /**
     * The page key is the same get_url string that createViewModel uses as the page url.
     */
    override fun getPageKey(): String? = arguments?.getString("get_url")

    /**
     * Missing params give an empty string, never null.
     */
    override fun getRequestParams(): String = arguments?.getString("request_params") ?: ""

    override fun getItemDecorationConfig(): SpacingItemDecoration.SpacingProvider? =
        sheetConfig?.spacingConfigurationProvider

    /**
     * A new delegate and action handler are built on each call. activity is null when the sheet is
     * not attached.
     */
    override fun getRenderers(): List<ScalableViewRenderer<out UniversalRvData, *>?> =
        EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                object : EditionSnippetInteractionDelegate.AdapterProvider {
                    // This is a getter, so the handler reads the sheet's adapter each time it
                    // needs it instead of capturing it once when the renderers are created.
                    override val adapter: UniversalAdapter get() = this@EditionDynamicSheet.adapter
                }
            )
        ).createAllRenderers()
}
