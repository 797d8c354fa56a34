/*
 * Holds the FAQ screen's state: faqItems turns each repository Resource into rows through
 * FaqResponseMapper branch 0, which also fills title, buttonData and floatingPillData on success.
 * buildNoContentItems gives the fallback overlay for errors and missing FAQs.
 */
package com.application.zomato.red.screens.faq

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget

class FaqViewModel(val repository: FaqRepository) : ViewModel() {

    val title = MutableLiveData<String>()
    val buttonData = MutableLiveData<ButtonData>()
    /**
     * The cast holds because branch 0 always returns a list: the progress overlay, FAQ rows, or
     * the no-content overlay.
     */
    @Suppress("UNCHECKED_CAST")
    val faqItems: MediatorLiveData<List<UniversalRvData>> = repository.getFaqData().mediateLiveData(
        FaqResponseMapper(
            this,
            0
        )
    ) as MediatorLiveData<List<UniversalRvData>>
    val floatingPillData = MutableLiveData<FloatingPillWidget>()

    fun buildNoContentItems(): List<UniversalRvData> {
        val noContentViewState = NoContentViewState()
        val overlayData = UniversalOverlayData()
        overlayData.setSizeType(1)
        overlayData.setOverlayType(1)
        overlayData.setNoContentViewData(noContentViewState)
        // Connectivity is checked on each call, so a failure while offline gives type 0 and one
        // while online gives type 1.
        overlayData.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
        return listOf(overlayData)
    }

    /**
     * modelClass is not checked; each call returns a new FaqViewModel on the given repository,
     * cast unchecked to T.
     */
    class Factory(val repository: FaqRepository) : ViewModelProvider.NewInstanceFactory() {
        override  fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FaqViewModel(repository) as T
        }
    }
}
