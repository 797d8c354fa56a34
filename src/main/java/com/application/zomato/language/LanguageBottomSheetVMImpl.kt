/*
 * Backs the language bottom sheet with two ways to fill one shared row list. fetchLanguages asks
 * the language service for languages matching the device locale, and loadBottomSheetContent reuses
 * the list handed in through the factory. Both paths append language rows with a spacer row
 * between neighbours into contentList, then post that same list to contentLiveData. Only
 * fetchLanguages drives loadingLiveData and titleLiveData.
 */
package com.application.zomato.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.infinity.misc.viewmodels.SpaceVM
import com.application.zomato.language.sideProfile.ChooseLanguageCallback
import com.application.zomato.language.sideProfile.ChooseLanguageResponse
import com.application.zomato.language.sideProfile.LanguageApiService
import com.application.zomato.language.sideProfile.LanguageRepo
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.LanguageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.Locale

class LanguageBottomSheetVMImpl(var languageList: List<LanguageData>?) :
    ViewModel(), LanguageBottomSheetVM {

    val contentLiveData: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var titleLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * Both load paths share this list, but only fetchLanguages clears it first, so calling
     * loadBottomSheetContent again, or after a fetch, appends another copy of the rows.
     */
    val contentList: ArrayList<UniversalRvData> = ArrayList()

    /**
     * Built on first use, so the network service is only created when fetchLanguages runs.
     */
    private val dataFetcher by lazy {
        LanguageRepo(
            service = ZomatoNetworkHelper.createService(LanguageApiService::class.java))
    }

    override fun fetchLanguages() {
        loadingLiveData.value = true

        // The locale's language code is sent with the request, and later each row's displayCode is
        // compared with it.
        val language = Locale.getDefault().language
        val callback = object : ResponseCallback<Any?> {
            override fun onSuccess(response: Any?) {
                // The cast assumes the callback only delivers a ChooseLanguageResponse; any other
                // type throws here.
                val body = response as ChooseLanguageResponse
                contentList.clear()
                loadingLiveData.value = false
                titleLiveData.value = body.title
                // A row is marked selected when its displayCode equals the current locale
                // language, so normally at most the matching rows show as chosen.
                body.languageData?.apply {
                    forEachIndexed { index, languageData ->
                        languageData.isSelected = Locale.getDefault().language ==
                            languageData.displayCode
                        contentList.add(languageData)
                        // Spacers go only between rows: three languages give language, space,
                        // language, space, language, five entries in all.
                        if (index != lastIndex) {
                            contentList.add(
                                SpaceVM.Companion.ItemData(
                                    ResourceHelper.getDimensionPixelSize(R.dimen.size8)))
                        }
                    }
                }
                // Observers get the same list object that the next load will change in place.
                contentLiveData.value = contentList
            }

            override fun onFailure(error: Throwable?) {
                loadingLiveData.value = false
                // On failure the title shows a fixed text and the content list is left as it was.
                titleLiveData.value = "failed"
                error?.let { CrashReporter.logException(it) }
            }
        }
        dataFetcher.service.getLanguages(language)
            ?.enqueue(ChooseLanguageCallback(callback))
    }

    override fun isLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    override fun loadBottomSheetContent() {
        languageList?.forEachIndexed { index, languageData ->
            contentList.add(languageData)
            // languageList is a var, hence the safe call; as in the fetch path, this keeps the
            // spacer off the last row.
            if (index != languageList?.lastIndex) {
                contentList.add(
                    SpaceVM.Companion.ItemData(
                        ResourceHelper.getDimensionPixelSize(R.dimen.size8)
                    )
                )
            }
        }

        contentLiveData.value = contentList
    }

    override fun getContent(): LiveData<List<UniversalRvData>> {
        return contentLiveData
    }

    override fun getTitle(): MutableLiveData<String?> {
        return titleLiveData
    }

    /**
     * Passes the languages into the constructor and ignores modelClass, so the unchecked cast
     * holds only when this class is requested.
     */
    class ViewModelFactory(val languages: List<LanguageData>?) : ViewModelProvider
    .NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LanguageBottomSheetVMImpl(languageList = languages) as T
        }
    }
}
