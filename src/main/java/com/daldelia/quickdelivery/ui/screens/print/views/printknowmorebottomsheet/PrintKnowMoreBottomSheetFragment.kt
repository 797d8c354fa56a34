/*
 * Shows a bottom sheet with a title, an image and one text row per detail, all taken from
 * BottomSheetKnowMoreData passed under the "model" argument. newInstance stores the data in the
 * bundle, and the lazy property reads it back on first use in initViews. initViews binds the
 * content first. It then sizes the dialog's collapsed height and two container views from the real
 * screen height, so the sheet and its content share the same 42% height.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.LayoutInflater

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.QdPrintKnowMoreBottomSheetBinding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults

import java.util.HashMap

class PrintKnowMoreBottomSheetFragment :
    ViewBindingBottomSheetFragment<QdPrintKnowMoreBottomSheetBinding>() {

    private val knowMoreData: BottomSheetKnowMoreData? by lazy {
        // Yields null when the argument is missing or is not this type. Every later use is
        // null-safe, so the sheet then shows no text or image.
        arguments?.getSerializable("model") as? BottomSheetKnowMoreData
    }
    override fun getScreenType() = ScreenType.PrintLanding
    override fun getPageName() = AnalyticsEvent.KnowMoreClicked.event

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO

    override fun getViewModel(): BaseViewModel? = null
    override fun getAttributes(): HashMap<String, Any>? = null
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdPrintKnowMoreBottomSheetBinding = QdPrintKnowMoreBottomSheetBinding::inflate

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }

    companion object {
        /**
         * The data goes in the arguments bundle, so a recreated sheet reads it again.
         */
        fun newInstance(knowMoreData: BottomSheetKnowMoreData?): PrintKnowMoreBottomSheetFragment {
            val args = Bundle()
            val fragment = PrintKnowMoreBottomSheetFragment()
            // The key must match the one that knowMoreData reads.
            args.putSerializable("model", knowMoreData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViews() {
        binding.safeAndSecureImage.loadImageWithDefaults(
            knowMoreData?.data?.imgUrl?.let { ImageData(it) },
        )

        binding.closeButtonContainer.visibility = View.VISIBLE
        binding.closeButtonContainer.setOnClickListener {
            dismiss()
        }

        binding.safeAndSecureTitle.bindTextDataWithDefaults(
            ZTextData.Companion.create(57, text = knowMoreData?.data?.title),
        )

        val activity: Activity? = activity
        // The cast to WindowManager is non-null, so this step needs the fragment to be attached to
        // an activity when initViews runs.
        val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val point = Point()
        // getRealSize fills point with the full display size in pixels, including system bars;
        // point.y is the height used for all sizing below.
        display.getRealSize(point)

        val pointHeightRatio = 0.42

        // Each detail string inflates one qd_sub_point row without attaching it, so the addView
        // call places it exactly once in knowMorePoints. A null or empty list adds no rows.
        knowMoreData?.data?.details?.forEach { detail ->
            val view = layoutInflater
                .inflate(R.layout.qd_sub_point, binding.knowMorePoints, false)
            val points: ZTextView = view.findViewById(R.id.know_more_subpoint)
            points.bindTextDataWithDefaults(
                ZTextData.Companion.create(13, text = detail),
            )
            binding.knowMorePoints.addView(view)
        }
        // Open collapsed at 42% of the screen height
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isHideable = true
            setPeekHeight((point.y * pointHeightRatio).toInt())
            setState(4)
        }

        // For a 2000 px screen height, the peek height and root card height are both 840 px. The
        // inner layout gets 840 minus the qd_margin_56 offset in pixels.
        ViewUtils2.setViewHeight((point.y * pointHeightRatio).toInt(), binding.rootCardView)
        ViewUtils2.setViewHeight((point.y * pointHeightRatio).toInt() - ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_56), binding.safeSecureConstraintLayout)
    }

}
