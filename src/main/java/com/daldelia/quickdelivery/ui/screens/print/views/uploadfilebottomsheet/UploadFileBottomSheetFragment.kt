/*
 * Builds a bottom sheet with a close button and an "Add file from" title, sized to a quarter of
 * the device's real screen height. The base fragment inflates the layout through the supplied
 * binding inflater and then calls initViews. initViews sets the title, wires dismissal and sets
 * the dialog's collapse behavior and view heights from the same measured height. No view model or
 * extra analytics attributes are supplied, and visits are tracked in automatic mode.
 */
package com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.QdUploadFileBottomSheetBinding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import java.util.HashMap

class UploadFileBottomSheetFragment :
    ViewBindingBottomSheetFragment<QdUploadFileBottomSheetBinding>() {

    override fun getPageName(): String =
         ScreenEventName.PrintFAQ.event
    override fun getScreenType(): ScreenType? =
        ScreenType.PrintLanding
    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO
    override fun getAttributes(): HashMap<String, Any>? =
        null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdUploadFileBottomSheetBinding =
         QdUploadFileBottomSheetBinding::inflate

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }

    override fun getViewModel(): BaseViewModel? =
         null

    /**
     * If dialog is null or not a BottomSheetDialog, the behavior block below is skipped, but both
     * view heights are still applied.
     */
    override fun initViews() {
        binding.closeButtonContainer.visibility = View.VISIBLE
        binding.closeButtonContainer.setOnClickListener { dismiss() }
        binding.title.setTextData(
            ZTextData.create(
                25,
                null,
                "Add file from",
            )
        )
        // getRealSize fills this with the full physical display size, including system bars. If
        // the window service cannot be obtained, the point stays at 0,0.
        val displayMetrics = Point()
        (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.
        defaultDisplay?.getRealSize(displayMetrics)

        val bottomSheet = dialog as? BottomSheetDialog
        bottomSheet?.behavior?.apply {
            isHideable = true
            // Peek height and card height use the same formula, so the collapsed sheet shows
            // exactly the card. For example, a 2400 px tall display gives 600 px for both.
            setPeekHeight((displayMetrics.y * 0.25).toInt())
            // In BottomSheetBehavior, 4 is the collapsed state, so the sheet opens at the peek
            // height set above.
            setState(4)
        }
        // The sheet content takes a quarter of the real screen height
        (displayMetrics.y * 0.25).toInt().let { height ->
            ViewUtils2.setViewHeight(height, binding.rootCardView)
            // The inner layout is shorter than the card by the pixel value of qd_margin_56. For
            // example, with the 600 px card above it is 600 px minus that dimension.
            ViewUtils2.setViewHeight(height - ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_56), binding.safeSecureConstraintLayout)
        }
    }

    companion object {}
}
