/*
 * Observer that, for kind 0, sets refresh request params on the view model for every event
 * whatever its payload, and for any other kind shows a generic snippet dialog.
 */
package com.application.zomato.zomatoPayV2.statusPage

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.events.EventMessage

class RefreshDialogObserver(private val fragment: ZPayDiningStatusFragment, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.apply {
                    value as EventMessage
                    viewModel?.setRequestParams(mapOf("page_visit" to "REFRESH"))
                }
            }
            else -> {
                fragment.apply {
                    val data = value as GenericDialogData?
                    if (data != null) {
                        // The dialog is added to the child fragment manager, so it belongs to this
                        // fragment, and null dialog data shows nothing.
                        GenericSnippetDialogFragment.newInstance(data)
                            .show(childFragmentManager,
                                "ZPayDineoutStatusFragment"
                            )
                    }
                }
            }
        }
    }
}
