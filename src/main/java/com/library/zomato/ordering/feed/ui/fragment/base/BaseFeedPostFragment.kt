/*
 * Routes feed view-model events to Android UI for fragments whose view model extends
 * FeedInteractionViewModel, and handles clicks from action bottom sheets. addObservers ties each
 * LiveData to the view lifecycle owner. Photo, people-list, action-sheet and message emissions
 * become activity launches, a bottom sheet or a toast. onActionItemClick handles review editing
 * and deletion itself and forwards every other action type to the ordering host.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import android.os.Bundle
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.viewmodel.base.FeedInteractionViewModel
import com.library.zomato.ordering.feed.util.ReviewDeleteDialogListener
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.dialogs.ZCustomAlertDialog
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.ActionItemListener
import com.zomato.zdatakit.restaurantModals.Review

abstract class BaseFeedPostFragment<FeedPostVM : FeedInteractionViewModel> : BaseFeedFragment<FeedPostVM>(), ActionItemListener {

    /**
     * The base observers are registered first, then this class adds its own on the same view
     * lifecycle owner, so all of them stop when the view is destroyed.
     */
    override fun addObservers() {
        super.addObservers()
        // Photos open in the host's gallery, only while the fragment is added.
        viewModel.photosLiveData.observe(getViewLifecycleOwner()) { pair ->
            if (context != null && isAdded) {
                // When no ordering host is set, the photo event is dropped with no fallback.
                OrderingUtils.orderingHost?.let { host ->
                    startActivity(host.buildPhotoGalleryIntent(requireContext(), pair.first, pair.second, true, false))
                }
            }
        }
        // The activity and isAdded check runs first, so requireActivity cannot throw when a late
        // emission arrives.
        viewModel.typeLiveData.observe(getViewLifecycleOwner()) { typeData ->
            if (activity != null && isAdded) {
                startActivity(FeedPeopleActivity.createIntent(requireActivity(), typeData))
            }
        }
        // A new sheet is shown in the child fragment manager on every emission.
        viewModel.actionSheetLiveData.observe(getViewLifecycleOwner()) { sheetData ->
            ActionsBottomSheet().apply {
                arguments = Bundle().apply { putSerializable("model_data", sheetData) }
            }.show(childFragmentManager, "ActionsBottomSheet")
        }
        viewModel.items.observe(getViewLifecycleOwner()) { handleItemUpdate(it) }
        viewModel.messages.observe(getViewLifecycleOwner()) { message ->
            if (isAdded) {
                // The toast is skipped if the activity is finishing or destroyed, as well as when
                // the fragment is detached.
                activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Dispatches on actionType. "edit_review" and "delete_review" always return after their own
     * branch, even when sharedModel is not a BaseSnippetData2, so only other types reach the host.
     */
    override fun onActionItemClick(actionItemData: ActionItemData, sharedModel: Any?) {
        val actionType = actionItemData.actionType
        if (actionType == "edit_review") {
            val postItem = sharedModel as? BaseSnippetData2
            if (postItem != null) {
                val review = Review()
                review.setExperience(postItem.experienceId)
                // A reviewId that does not parse as an Int, such as "abc" or null, becomes 0;
                // resId below is handled the same way.
                review.setReviewId(postItem.reviewId?.toIntOrNull() ?: 0)
                // The Review object is built before this check, so a missing activity simply
                // discards it.
                val activity = getActivity() ?: return
                val resId = postItem.resId?.toIntOrNull() ?: 0
                OrderSDK.getInstance().orderingHost?.showReview(activity, resId, review)
            }
            return
        }
        if (actionType == "delete_review") {
            val postItem = sharedModel as? BaseSnippetData2
            val reviewId = postItem?.reviewId?.toIntOrNull()
            // The confirmation dialog is shown only when reviewId parses; a null or non-numeric id
            // does nothing.
            if (reviewId != null) {
                val activity = getActivity()
                if (activity != null) {
                    val builder = ZCustomAlertDialog.Builder(activity)
                    builder.extras.putString("message", ResourceHelper.getString(R.string.delete_review_dialog_message))
                    builder.setPositiveText(R.string.delete_text)
                    builder.setNegativeText(R.string.discard)
                    // The parsed id is handed to the dialog listener, which is responsible for the
                    // delete.
                    builder.listener = ReviewDeleteDialogListener(reviewId)
                    builder.show()
                }
            }
            return
        }
        val activity = getActivity()
        if (activity != null) {
            OrderingUtils.orderingHost?.handleItemAction(activity, actionItemData, null)
        }
    }
}
