/*
 * Shows a bottom sheet of review actions (edit, delete and report) whose layout is bound to a
 * ReviewOptionViewModel. Each click is passed to the `listener` property and then the sheet
 * closes. The host must set `listener` before a click arrives, or the action is dropped while the
 * sheet still closes.
 */
package com.zomato.library.mediakit.reviews.display.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.library.mediakit.databinding.MyReviewOptionsLayoutBinding
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewOptionViewModel

class ReviewOptionBottomSheet : BaseBottomSheetProviderFragment() {
    var listener: ReviewOptionListener?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val isUserReview = arguments?.getBoolean("user_review") ?: false

        // Wraps the outer listener so that every action both forwards and dismisses.
        // dismissAllowingStateLoss avoids a crash when the click lands after the fragment's state
        // has been saved.
        val clickListener = object : ReviewOptionListener {
            override fun onEditReview() {
               listener?.onEditReview()
                dismissAllowingStateLoss()
            }

            override fun onDeleteReview() {
                listener?.onDeleteReview()
                dismissAllowingStateLoss()
            }

            override fun onReportReview() {
                listener?.onReportReview()
                dismissAllowingStateLoss()
            }

        }

        val binding= MyReviewOptionsLayoutBinding.inflate(LayoutInflater.from(context),container,true)
        binding.viewModel=ReviewOptionViewModel(clickListener)

        return binding.root
    }

    companion object {

    }
}
