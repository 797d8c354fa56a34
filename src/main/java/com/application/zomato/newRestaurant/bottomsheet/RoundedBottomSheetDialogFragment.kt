/*
 * Bottom sheet base whose theme and dialog are fixed: subclasses cannot override either, and the
 * dialog is a BottomSheetDialog built with that same theme.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

open class RoundedBottomSheetDialogFragment : BaseBottomSheetProviderFragment() {
    final override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(
        requireContext(),
        getTheme()
    )
}
