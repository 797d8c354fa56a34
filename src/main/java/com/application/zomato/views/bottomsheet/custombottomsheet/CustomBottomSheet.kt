package com.application.zomato.views.bottomsheet.custombottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.data.CustomBottomSheetActionData
import com.application.zomato.tabbed.fragment.TabFragmentFactory
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.Subtab

/**
 * A bottom sheet holding one page, picked by the "init_model" argument (CustomBottomSheetActionData):
 * PAGE_NSA shows the sub-tab's page as the tab factory builds it, PAGE_CALVIZO the quick-delivery feed.
 */
class CustomBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = R.id.fragment_container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child page is restored by the fragment manager.
        if (savedInstanceState != null) return
        val actionData = arguments?.getSerializable("init_model") as? CustomBottomSheetActionData
        val page: Fragment? = when (actionData?.type?.uppercase()) {
            CustomBottomSheetActionData.PAGE_NSA ->
                TabFragmentFactory.createFragment(actionData?.data as? Subtab, "", null)
            CustomBottomSheetActionData.PAGE_CALVIZO -> FeedFragment().apply { arguments = Bundle() }
            else -> null
        }
        // Nothing to show: the sheet closes.
        if (page == null) {
            dismissAllowingStateLoss()
            return
        }
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit()
    }
}
