/*
 * Lets the support page's instructions snippet ask for record-audio permission through the
 * fragment's root view and report the recorded audio path.
 */
package com.zomato.crystal.view

import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

class SupportPageInstructionsCallback(val fragment: CrystalSupportPageFragment) : AudioRecordingGate {
    override fun isRecordingAllowed(): Boolean {
        return PermissionHelper.ensureRecordAudioPermissionForFragment(fragment, fragment.root)
    }

    /**
     * Requires the fragment's view model to be a CrystalFragmentV2VMImpl, because the cast is
     * unchecked.
     */
    override fun setAudioPath(audioPath: String) {
        (fragment.fragmentViewModel as CrystalFragmentV2VMImpl).trackAudioViewClickEvent(audioPath)
    }

}
