/*
 * Declares what the menu tab needs: a data curator, an item update stream, tab names with their
 * data, and the tab view model.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuTabContract {
    fun getHelper(): MenuDataCurator?
    fun getUpdateItemEvent(): LiveData<Any>
    fun getTabNamesAndData(): Pair<List<String?>?, UniversalRvData?>
    fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl
}
