/*
 * Declares what a user-preference screen can observe and call: LiveData streams for the preference
 * list, bottom button, header, overlay and list change payloads, a dismiss signal, and commands to
 * fetch options, dismiss and save a choice. Snippet interaction callbacks come from
 * BaseSnippetInteractionProvider.
 */
package com.library.zomato.ordering.preferences.domain

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.data.HeaderData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.preferences.data.UserPrefButtonContainerUiData
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface UserPreferenceViewModel :
    BaseSnippetInteractionProvider {
    val preferenceSnippetDataLD: LiveData<List<UniversalRvData>>
    val bottomButtonLD: LiveData<UserPrefButtonContainerUiData>
    val dismissSheet: SingleEventLiveData<Boolean>
    val payloadsLD: LiveData<List<DineRvChange>>
    val overlayLD: LiveData<NitroOverlayData>
    val headerDataLD: LiveData<HeaderData>
    fun fetchPreferenceOptions()
    /**
     * The source is nullable, so callers may dismiss without naming one.
     */
    fun handleDismiss(source: String?)
    /**
     * The chosen action is required, while the snippet list may be null.
     */
    fun savePreference(
        chosenClickAction: ApiCallActionData,
        preferenceSnippetDataList: List<UniversalRvData>?
    )
}
