/*
 * Builds a ZPLMatchVM for any requested class, using a fresh ZPLMatchRepo, the fragment's
 * initModel, the fragment itself and its snippet interaction provider.
 */
package com.application.zomato.zplv2.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zplv2.viewmodel.ZPLMatchRepo
import com.application.zomato.zplv2.viewmodel.ZPLMatchVM

class ViewModelFactory(private val fragment: ZPLMatchFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = ZPLMatchRepo()
        val initModel = fragment.initModel
        // requireActivity throws if the fragment is not attached, so create must only run after
        // attachment.
        val activity = fragment.requireActivity()
        val snippetInteractionProvider = fragment.getSnippetInteractionProvider(activity)

        // The cast is unchecked, so asking for another ViewModel type fails where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return ZPLMatchVM(
            initModel,
            repository,
            fragment,
            snippetInteractionProvider
        ) as T
    }
}
