// Type 1 and the last type of TouchHandler: press-and-hold audio recording of the chat SDK's audio
// sheet, and the item tap of the ui-lib carousel gallery. Nothing in the source builds a TouchHandler
// with these types, and the sheet and gallery hold no such members, so these cases stay outside the
// build. TouchHandler does not call this function (its when answers false for them); the cases'
// lines stand here as they stood in its when (type 1 before type 2, the carousel type last).
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.AudioPermissionCallback
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.curator.PermissionDialogFactory
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.PermissionResultHandler
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView

internal fun TouchHandler.onUnheldTouch(target: Any, type: Int, view: View?, event: MotionEvent?): Boolean = when(type) {
        1 -> {
            val fragment = target as AudioInputBottomSheetChatSDKFragment
            when (event?.action) {
                // Press-and-hold recording. DOWN is consumed so that the later UP or CANCEL is
                // delivered here to stop it.
                MotionEvent.ACTION_DOWN -> {
                    // Starts recording when the permission is granted, otherwise asks for it
                    if (ContextCompat.checkSelfPermission(ChatSdk.getContext(), "android.permission.RECORD_AUDIO") ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.viewModel?.let { viewModel ->
                            val repo = viewModel.repo
                            val recorder = MediaRecorder()
                            repo.mediaRecorder = recorder
                            // MediaRecorder needs the source, then the output format, then the
                            // encoder and file, then prepare before start. Reordering these makes
                            // it throw IllegalStateException.
                            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                            repo.mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                            repo.mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                            repo.mediaRecorder?.setOutputFile(repo.audioFile.absolutePath)
                            repo.recordingDuration = -1
                            try {
                                repo.mediaRecorder?.prepare()
                                repo.mediaRecorder?.start()
                            } catch (e: Exception) {
                                ChatUiKit.reportException(ChatUiKit, e)
                                repo.trackEvent("AUDIO_RECORDING_EXCEPTION")
                            }
                            // Also reached when prepare or start threw, so the recording state and
                            // timer start even after a failure.
                            repo.recordingState.value = 1
                            repo.timerRunnable.run()
                            repo.trackEvent("audio_recording_started")
                        }
                        fragment.updateRecordingView(true)
                    } else {
                        val permissionCallback = AudioPermissionCallback(fragment)
                        // The request is skipped silently when the fragment is detached or its
                        // activity is finishing or destroyed.
                        if (fragment.isAdded) {
                            val activity = fragment.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                val preferences = fragment.context?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)
                                // Permanently denied when the stored flag and the rationale flag
                                // disagree, for example stored true while no rationale is shown. A
                                // missing preference reads as false.
                                val isPermanentlyDenied =
                                    (preferences?.getBoolean("android.permission.RECORD_AUDIO", false) ?: false) !=
                                        fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
                                PermissionUtils.showPermissionDialog(
                                    activity,
                                    PermissionDialogFactory.createPermissionDialogData(isPermanentlyDenied),
                                    isPermanentlyDenied,
                                    PermissionResultHandler(fragment, permissionCallback)
                                )
                            }
                        }
                    }
                    true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    fragment.viewModel?.repo?.stopRecording()
                    fragment.updateRecordingView(false)
                    true
                }
                else -> false
            }
        }
        else -> {
            val galleryView = target as CarouselGalleryView
            if (event?.action == MotionEvent.ACTION_UP) {
                // Falls back to the first item when the current position has none
                val item = galleryView.galleryData?.data?.let { getItemAt(galleryView.currentPosition, it) }
                    ?: galleryView.galleryData?.data?.let { getItemAt(0, it) }
                if (item != null) {
                    galleryView.listenerRef?.get()?.onCarouselGalleryItemClicked(item)
                }
            }
            // All events are consumed, and only UP triggers the item click.
            true
        }
}
