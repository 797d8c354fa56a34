/*
 * Gates audio recording on the permission helper's check for this sheet, and forwards an audio
 * view's tap link to the view model for click tracking; with no view model nothing is tracked.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

/** Audio recording permission gate and analytics for audio view clicks. */
internal class SheetAudioCallbacks(
    private val sheet: GenericBottomSheet
) : AudioRecordingGate {
    override fun isRecordingAllowed(): Boolean {
        return PermissionHelper.checkFragmentPermission(sheet)
    }

    override fun setAudioPath(audioClickTapLink: String) {
        sheet.viewModel?.trackAudioViewClickEvent(audioClickTapLink)
    }
}
