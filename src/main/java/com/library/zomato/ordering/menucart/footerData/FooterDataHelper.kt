package com.library.zomato.ordering.menucart.footerData

import com.library.zomato.ordering.dynamicApiCall.DynamicApiDataResponse
import com.library.zomato.ordering.dynamicApiCall.DynamicApiResponseCurator
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the menu footer response (/gw/menu/footer/<res id>) into list rows and keeps them, so the
 * menu list builder can add them below the items of the restaurant they were fetched for.
 */
class FooterDataHelper(private val menuCartRepo: MenuCartRepo) : DynamicApiResponseCurator {

    private var footerItems: List<UniversalRvData>? = null
    private var footerResId: Int? = null

    override fun curate(response: DynamicApiDataResponse): List<UniversalRvData> {
        val items = SnippetCurator.convertSnippetListTo(response.snippetDataList)
        footerItems = items
        footerResId = menuCartRepo.resId
        return items
    }

    /** The rows of the last footer response, or null when none was fetched for this restaurant. */
    fun getFooterData(state: MenuCartState): List<UniversalRvData>? {
        val resId = state.restaurantId ?: state.menuInfo.restaurant?.id?.toString()
        return if (resId == null || resId == footerResId?.toString()) footerItems else null
    }
}
