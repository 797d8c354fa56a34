// The else branch of MultiCaseObserver, which nothing in the source constructs: the project builds
// MultiCaseObserver only for codes 0, 2 and 4. The branch needs OrderForSomeOneViewModelImpl.onContactListResult,
// which the source does not hold, so it stays outside the build. MultiCaseObserver does not call this function;
// the branch's lines stand here as they stood in its when.
package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal fun unheldMultiCaseOnChanged(owner: Any?, captured: Any?, it: Any?) {
                val viewModel = owner as OrderForSomeOneViewModelImpl
                val contactList = captured as MediatorLiveData<List<UniversalRvData?>>
                val response = it as Resource<*>?
                OrderForSomeOneViewModelImpl.onContactListResult(
                    viewModel,
                    contactList,
                    response,
                )
}
