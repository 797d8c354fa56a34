package com.zomato.library.editiontsp.cardsettings

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The card settings form as the presenter sees it: the fragment's adapter, the view model's
 * changed-or-not check, and the submit button's enabled state.
 */
class EditionCardSettingsFormListener(val fragment: EditionCardSettingsFragment) : EditionCardSettingsFormCallback {

    override val adapter: UniversalAdapter
        get() = fragment.adapter

    override fun isFormDirty2(id: String, value: String): Boolean =
        fragment.viewModel.isFormUnchanged(id, value)

    override fun setApplyButtonEnabled(enabled: Boolean) {
        fragment.submitButton?.isEnabled = enabled
    }
}
