/*
 * Shows a dialog with continue and quit buttons over a lightly dimmed background. The dialog is
 * built in onCreateDialog, and onCreateView inflates the button layout. Each button's click is
 * handed to a listener object that gets this fragment and an int id. Touches outside the dialog do
 * not cancel it.
 */
package com.application.zomato.npsreview.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.DialogButtonsBinding
import com.zomato.ui.android.utils.ViewUtils

class QuitDialog : DialogFragment() {

    /**
     * Callbacks for the two buttons. Only yes takes a nullable dialog.
     */
    interface QuitDialogListener {
        fun onYesClicked(quitDialog: QuitDialog?)
        fun onNoClicked(quitDialog: QuitDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // Without a window, the default dialog is returned with its default dim.
        val attributes = window?.attributes ?: return dialog
        // A dim amount of 0.1 leaves the screen behind almost fully visible.
        attributes.dimAmount = 0.1.toFloat()

        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: DialogButtonsBinding = DataBindingUtil.inflate(inflater, R.layout.quit_dialog_layout, container, false)
        // The two buttons use different listener classes. The handling of each click lives in
        // those classes, keyed by the id passed in.
        binding.continueButton.setOnClickListener(MultiTargetClickListener(this, 14))
        binding.quitButton.setOnClickListener(ClickDispatcher(this, 18))
        // Only outside touches are blocked here, and this line does nothing if dialog is null.
        dialog?.setCanceledOnTouchOutside(false)
        val color = ResourceHelper.getColor(R.color.color_white)
        // The white background gets rounded corners with the sushi_spacing_base radius.
        val bottomDrawable = ViewUtils.createRoundedDrawable(ResourceHelper.getDimension(R.dimen.sushi_spacing_base), color)
        binding.buttonFrame.setOnTouchListener(ViewTouchListener(DEFAULT_STATE))
        binding.buttonFrame.background = bottomDrawable
        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
