/*
 * Declares what a form-style listing page reads from its view model, namely the list, title,
 * bottom button, loading and empty flags, and actions.
 */
package com.application.zomato.user.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface UpiGenericFormViewModel {
    /**
     * Every property here is typed nullable, while the implementation overrides them with non-null
     * types.
     */
    val actionItemLiveData: LiveData<ActionItemData>?
    val titleLiveData: MutableLiveData<TextData?>?
    fun fetchData()
    val rvLiveData: LiveData<List<UniversalRvData>?>?
    val infoLiveData: MediatorLiveData<Any>?
    fun handleAction(data: ActionItemData?): Boolean
    val isLoadingLiveData: LiveData<Boolean?>?
    val buttonLiveData: MutableLiveData<ButtonData?>?
    val isEmptyLiveData: LiveData<Boolean?>?
}
