/*
 * Shows an empty-state bottom sheet whose message depends on a type string. The type is read in
 * onCreate and written back on every save. onCreateView looks up the NoContentView, and
 * onViewCreated then turns the type into a NoContentViewState and applies it to that view.
 */
package com.application.zomato.newRestaurant.bottomsheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.bottomsheet.RoundedBottomSheetDialogFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewState

class ResBottomSheetEmptyStateFragment : RoundedBottomSheetDialogFragment() {

    var type: String? = null
    var noContentView: NoContentView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so after recreation the type comes from
        // onSaveInstanceState even when the arguments also hold one.
        val args = savedInstanceState ?: arguments
        args?.let {
            type = it.getString(ResBottomSheetEmptyStateFragment.TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.bottom_sheet_empty_item, container, false)
        noContentView = rootView.findViewById(R.id.ncv)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ResBottomSheetEmptyStateFragment.TYPE, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = NoContentViewState()
        // ERROR_MENU and ERROR_REVIEW each set a message and a state type; any other value,
        // including null, sets only type 2 with no message.
        when (type) {
            ResBottomSheetEmptyStateFragment.ERROR_MENU -> {
                state.setMessageResource(R.string.no_menu_uploaded)
                state.type = 8
            }
            ResBottomSheetEmptyStateFragment.ERROR_REVIEW -> {
                state.setMessageResource(R.string.no_reviews_yet)
                state.type = 6
            }
            else -> state.type = 2
        }
        // Skipped when the inflated layout has no ncv view.
        noContentView?.setItem(state)

    }

    companion object {
        private const val TYPE = "type"
        const val ERROR_MENU = "ERROR_MENU"
        const val ERROR_REVIEW = "ERROR_REVIEW"
    }
}
