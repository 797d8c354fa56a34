/*
 * Gates audio recording for an instructions fragment: recording is allowed exactly when the
 * fragment's permission check passes, and each recorded path is handed to the fragment's view
 * model.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

class AudioInstructionsHandler(val fragment: InstructionsFragment) : AudioRecordingGate {

    override fun isRecordingAllowed(): Boolean {
        return PermissionHelper.checkFragmentPermission(fragment)
    }

    override fun setAudioPath(audioPath: String) {
        // The path is only used for tracking.
        fragment.viewModel?.trackAudioViewClickEvent(audioPath)
    }
}
