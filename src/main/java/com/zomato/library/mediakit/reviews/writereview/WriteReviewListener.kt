/*
 * Carries out the write-review fragment's view callbacks. It works on the fragment's binding views
 * and on the hosting WriteReviewActivity. It sizes the photo list, fills the tag grid, sets the
 * header and toggle radio buttons, launches media pickers and shows the draft popup. Most methods
 * reach the activity through activity?.let and do nothing while the fragment is detached, but
 * showTitle and the tag decoration use !! and expect an attached fragment with an adapter. The
 * nested DialogActionListener handles the popup's three buttons: it tracks each tap, and all but
 * cancel also finish the activity.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.upload.UploadManager
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.reviews.api.model.PageHeaderData2
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ToggleItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewSpacingConfiguration
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData

class WriteReviewListener(val fragment: WriteReviewFragment) : WriteReviewFragment.WriteReviewListener {

    override fun setRating(rating: Int) {
        val recyclerView: View? = fragment.binding?.photoRecyclerView
        val scroll: View? = fragment.binding?.scrollView

        // A rating of 0 hides the photo list and drops the footer padding. Any other value shows
        // the list at a height of min(spanCount, rating) cells. For example, if spanCount were 3,
        // a rating of 2 gives 2 cells and a rating of 5 gives 3.
        if (rating == 0) {
            recyclerView?.visibility = View.GONE
            fragment.binding?.footerLayout?.setPadding(0, 0, 0, 0)
        } else {
            // Height follows the row count, capped at spanCount rows
            recyclerView?.layoutParams?.height =
                (WriteReviewFragment.spanCount * WriteReviewFragment.userTagCellHeight)
                    .coerceAtMost(WriteReviewFragment.userTagCellHeight * rating)

            recyclerView?.visibility = View.VISIBLE
            // The scroll is posted so that it runs after the new height is laid out. Int.MAX_VALUE
            // asks for the furthest offset, bringing the list into view at the bottom.
            scroll?.post { scroll.scrollTo(0, Int.MAX_VALUE) }
        }
    }

    /**
     * true finishes the activity outright, while false goes through the fragment's own back
     * handling.
     */
    override fun setPostEnabled(isIt: Boolean) {
        if (isIt) {
            fragment.activity?.finish()
        } else {
            WriteReviewActivity.DEFAULT_INDEX
            fragment.onBackPressed()
        }
    }

    override fun hideProgress() {
        fragment.activity?.finish()
    }

    /**
     * Shows the activity's shimmer placeholder. showToast hides it again once the sections arrive.
     */
    override fun showSavedDraft() {
        fragment.activity?.let {
            (it as? WriteReviewActivity)?.findViewById<View>(R.id.shimmerView)?.visibility = View.VISIBLE
        }
    }

    /**
     * Tags are synced into the view model on every draft change. The aero bar appears only for a
     * new draft.
     */
    override fun setDraftChanged(isNewDraft: Boolean) {
        fragment.syncTagsToViewModel()
        if (isNewDraft) {
            AeroBarHelper.showDraftSavedAeroBar()
        }
    }

    /**
     * Each call swaps the action layout for the tag grid, gives the grid a span layout manager
     * whose item lookup comes from the fragment, and adds a spacing decoration. A null list
     * replaces the adapter contents with an empty list.
     */
    override fun showTags(userTagList: ArrayList<*>?) {
        fragment.binding?.actionLayout?.visibility = View.GONE
        fragment.binding?.tagsRecyclerView?.visibility = View.VISIBLE

        fragment.binding?.tagsRecyclerView?.apply {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context,
                    itemLookup = ItemAtPositionProvider(fragment)
                )
            setHasFixedSize(true)
            adapter = fragment.adapter

            addItemDecoration(
                SpacingItemDecoration(
                    WriteReviewSpacingConfiguration(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        fragment.adapter!!
                    )
                )
            )
        }

        // The list arrives untyped and is cast unchecked, so it must hold only UniversalRvData
        // items.
        @Suppress("UNCHECKED_CAST")
        fragment.adapter?.replaceItems(userTagList.orEmpty() as List<UniversalRvData>)
    }

    override fun onUpdate() {
        fragment.onUpdate()
    }

    /**
     * Returns without showing anything when the fragment has no activity or context. The popup is
     * not cancelable, so only its own buttons, handled by DialogActionListener, close it.
     */
    override fun showDiscardDialog() {
        val activity: Activity = fragment.activity ?: return
        val context: Context = fragment.context ?: return

        fragment.viewModel?.trackDraftPopupLoaded()

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.write_review_popup, null, false)

        val builder = AlertDialog.Builder(context)

        builder.setView(view)
        val dialog = builder.create()
        // The transparent window background lets the inflated popup layout supply its own shape.
        dialog.window?.let { BrandReferralHelper.setWindowBackgroundColor(Color.TRANSPARENT, it) }

        val listener = DialogActionListener(fragment, dialog, activity, this)
        val draftViewHolder = AlertPopupHolder(view, listener)
        dialog.setCancelable(false)
        draftViewHolder.bind(fragment.buildDraftDialog(context))
        dialog.show()
        // The width is set after show() so that it applies to the window as shown. It is 80% of
        // the screen, for example 864 px on a 1080 px screen.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = (ViewUtils.getScreenWidth() * 0.8).toInt()
        dialog.window?.attributes = layoutParams
    }

    /**
     * Opens the media picker with the current selection and preview enabled. Both launchers here
     * use request code 6969, so their results return to the activity under that same code.
     */
    override fun showPhotos(photoList: ArrayList<Photo>?) {
        fragment.activity?.let { activity ->
            val intent = Intent(activity, SelectMediaActivity::class.java)
            intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
            intent.putExtra("selected_media_photo_list", photoList)
            intent.putExtra("SHOW_PREVIEW", true)
            activity.startActivityForResult(intent, 6969)
        }
    }

    /**
     * Opens the preview screen for the photo row, starting at the first item.
     */
    override fun showSuggestions(photoList: ArrayList<*>?) {
        fragment.activity?.let { activity ->
            val intent = Intent(activity, MediaPreviewActivity::class.java)
            intent.putExtra("source", SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
            intent.putExtra("selected_media_photo_list", photoList)
            intent.putExtra("scroll_index", 0)
            activity.startActivityForResult(intent, 6969)
        }
    }

    /**
     * Despite the name, this shows no toast. It applies the loaded sections to the activity:
     * toggle radio buttons, the header title, the rating-selection header, and then it hides the
     * shimmer. It does nothing unless the host is a WriteReviewActivity.
     */
    override fun showToast(title: String, toastText: String?, items: List<ReviewSectionItem>?) {
        fragment.activity?.let { activity ->
            val reviewActivity = activity as? WriteReviewActivity ?: return@let

            val radioGroupData = reviewActivity.findSectionItem("TOGGLE_OBJECTS", items)
            val toggleList = radioGroupData?.items

            // The radio group shows only when there are two or more toggles. With one toggle or
            // none it stays hidden, although a single toggle still replaces sections.
            if (radioGroupData != null && toggleList != null && toggleList.size > 0) {
                reviewActivity.sections = toggleList
                if (toggleList.size > 1) {
                    reviewActivity.radioGroup.visibility = View.VISIBLE

                    // Toggles beyond the number of radio buttons, or toggles without a title, are
                    // skipped. isSelected is read with !!, so each titled toggle needs it set.
                    reviewActivity.sections.forEachIndexed { index, item ->
                        (item.data as ToggleItemData?)?.let { toggleDataItem ->
                            if (index < reviewActivity.radioButtons.size && toggleDataItem.title != null) {
                                reviewActivity.radioButtons[index]?.text = toggleDataItem.title?.text

                                if (reviewActivity.radioButtons[index]?.isChecked != toggleDataItem.isSelected!!) {
                                    reviewActivity.radioButtons[index]?.isChecked = toggleDataItem.isSelected!!
                                }
                            }
                        }
                    }
                } else {
                    reviewActivity.radioGroup.visibility = View.GONE
                }
            } else {
                reviewActivity.radioGroup.visibility = View.GONE
            }

            reviewActivity.apply {
                setHeaderText(title)
            }

            // PAGE_HEADER data is cast to PageHeaderData2, so any other data type under that key
            // throws.
            reviewActivity.findSectionItem("PAGE_HEADER", items)?.let { item ->
                if (item.data != null) {
                    val data = (item.data as PageHeaderData2).title
                    reviewActivity.ratingSelectionHeader?.setTextData(data, null, null)
                }
            }
            // findViewById is dereferenced directly, so the layout must contain shimmerView.
            reviewActivity.findViewById<View>(R.id.shimmerView).visibility = View.GONE
        }
    }

    /**
     * Skips a finishing activity so that its header is not updated. A detached fragment or a host
     * of another type also leaves the header unchanged.
     */
    override fun showMessage(title: String) {
        if(fragment.activity != null && fragment.activity!!.isFinishing) {
            return
        }
        fragment.activity?.let { activity ->
            val reviewActivity = activity as? WriteReviewActivity

            reviewActivity?.apply {
                setHeaderText(title)
            }
        }
    }

    /**
     * Shows the title as a short toast and requires an attached fragment.
     */
    override fun showTitle(title: String?) {
        Toast.makeText(fragment.activity!!, title, Toast.LENGTH_SHORT).show()
    }

    class DialogActionListener(val fragment: WriteReviewFragment,
                               val dialog: AlertDialog,
                               val activity: Activity,
                               val writeReviewListener: WriteReviewListener) : ReviewActionCallback {
        override fun onCancel(data: ActionItemData?) {
            fragment.viewModel?.trackDraftBoxEvent("cancel_tapped")
            dialog.dismiss()
        }

        /**
         * setDraftChanged(true) syncs the tags and shows the draft-saved aero bar before the
         * screen closes.
         */
        override fun onSubmit(data: ActionItemData?) {
            fragment.viewModel?.trackDraftBoxEvent("submit_tapped")
            writeReviewListener.setDraftChanged(true)
            dialog.dismiss()
            activity.finish()
        }

        /**
         * If the view model holds a server review, discarding only tracks and closes. Otherwise a
         * draft is saved through UploadManager before closing. Its restaurant id falls back to 0
         * when missing, and the user id comes from SharedPrefs. Both paths track discard_tapped
         * first.
         */
        override fun onDiscard(data: ActionItemData?) {
            val hasReview = fragment.viewModel?.let { it.reviewModel?.serverReview != null } ?: false

            if (hasReview) {
                fragment.viewModel?.trackDraftBoxEvent("discard_tapped")
                dialog.dismiss()
                activity.finish()
            } else {
                fragment.viewModel?.trackDraftBoxEvent("discard_tapped")
                fragment.viewModel?.let { viewModel ->
                    UploadManager.saveDraft(
                        viewModel.reviewModel?.resId ?: 0,
                        null,
                        1523,
                        SharedPrefs.getUid().toString(),
                        viewModel.experienceType
                    )
                }

                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
