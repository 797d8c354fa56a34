/*
 * Gates audio instruction recording on the record-audio permission and reports recorded audio to
 * the instructions tracker. isRecordingAllowed asks the permission helper, passing the fragment's
 * fragment manager. setAudioPath tracks the path together with the stored user id and the current
 * address id.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.instructions.tracker.InstructionsTracker
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

class InstructionPermissionListener(private val fragment: BaseCartFragment) : AudioRecordingGate {
    override fun isRecordingAllowed(): Boolean {
        return PermissionHelper.ensureRecordAudioPermission(fragment.supportFragmentManager)
    }

    override fun setAudioPath(audioPath: String) {
        fragment.viewModel?.let  {
            // A missing uid falls back to 0 and is sent as "0".
            val userId = SharedPrefs.getInt("uid", 0).toString()
            val cartId = LocationController.getAddressId().toString()
            InstructionsTracker.trackAudioSnippetAction(audioPath, userId, cartId)
        }
    }
}
