/*
 * Base for bottom sheets whose dialog is always a SchedulingBottomSheetDialog; onCreateDialog is
 * final, so subclasses cannot change it.
 */
package com.library.zomato.ordering.orderscheduling

import android.app.Dialog
import android.os.Bundle
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

abstract class BaseViewPagerBottomSheetFragment : BaseBottomSheetProviderFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SchedulingBottomSheetDialog(context!!, theme)
    }
}
