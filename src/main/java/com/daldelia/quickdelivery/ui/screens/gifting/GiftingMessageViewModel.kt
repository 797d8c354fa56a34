/*
 * Keeps the gifting message and sender name as read-only LiveData for observers, passes the
 * repository to the base data holder in both constructor slots, and delegates snippet interactions
 * to the injected provider.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse

class GiftingMessageViewModel(
    repository: GiftingPageModel,
    snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<CwBasePageResponse>(repository, repository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {
    private val _messageLd = MutableLiveData<String>()
    private val _senderNameLd = MutableLiveData<String>()

    val messageLd: LiveData<String> get() = _messageLd
    val senderNameLd: LiveData<String> get() = _senderNameLd

    fun setMessage(message: String?) {
        // A null argument is ignored, so observers keep the last message; assigning value directly
        // requires the main thread.
        message?.let { _messageLd.value = it }
    }

    fun setSenderName(senderName: String?) {
        // Same rule as setMessage: null leaves the current sender name unchanged.
        senderName?.let { _senderNameLd.value = it }
    }
}
