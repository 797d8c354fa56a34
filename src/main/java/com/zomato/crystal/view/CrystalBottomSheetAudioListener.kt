/*
 * Lets the bottom sheet fragment act as an audio recording gate: a reported audio path goes to its
 * view model as a tracking event, and recording permission is checked against that fragment.
 */
package com.zomato.crystal.view

import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

class CrystalBottomSheetAudioListener(val f: CrystalBottomSheetFragmentV2) : AudioRecordingGate {
    override fun setAudioPath(path: String) {
        this.f.viewModel?.run {
            trackAudioViewClickEvent(path)
        }
    }

    override fun isRecordingAllowed(): Boolean {
        return PermissionHelper.checkFragmentPermission(this.f)
    }
}
