package com.zomato.library.editiontsp.redeem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The redeem page model of the full-screen redeem page, on the legacy repository.
 */
class EditionRedeemSheetViewModelImpl(repository: LegacyRedeemRepository) : EditionRedeemSheetViewModel(repository) {

    companion object {
        class RedeemViewModelFactory(private val repository: LegacyRedeemRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionRedeemSheetViewModelImpl(repository) as T
            }
        }
    }
}
