/*
 * Base bottom sheet that reports each lifecycle step of its subclasses to ChatEventTracker and
 * builds the dialog itself. Back presses reach Dismissible subclasses before the sheet closes. On
 * API levels above M the window background gets a coloured layer placed below the display height.
 * onCreateDialog and most lifecycle callbacks are final, so subclasses keep the tracking and the
 * dialog setup. onAttach and onCreate stay open, but an override must call super to keep their
 * events.
 */
package com.zomato.chatsdk.baseClasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

abstract class BaseBottomSheetProviderChatSDKFragment : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.ATTACHED,
                false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.CREATED,
                false)
    }

    /**
     * Final, so every subclass gets the same back handling and window background; the dialog uses
     * the fragment's theme.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val bottomSheetDialog = object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // A Dismissible subclass is told first and the sheet is then dismissed, replacing
                // the default back behaviour; other subclasses keep the default.
                when (this@BaseBottomSheetProviderChatSDKFragment) {
                    is Dismissible -> {
                        (this@BaseBottomSheetProviderChatSDKFragment as Dismissible).onDismissRequested()
                        dismiss()
                    }
                    else -> super.onBackPressed()
                }
            }
        }

        // Runs only on API levels above M, so never on API 23 itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            bottomSheetDialog.window?.run {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)

                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE

                // Falls back to white when the fragment has no activity or the activity has no
                // window.
                gradientDrawable.setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
                val layers = arrayOf<Drawable>(
                    GradientDrawable(),
                    gradientDrawable)

                val ld = LayerDrawable(layers)
                // The first layer is an empty drawable. The coloured second layer is pushed down
                // by the full display height: with a 2400 px tall display it starts 2400 px below
                // the window's top, so only window area past that point is filled.
                ld.setLayerInsetTop(1, displayMetrics.heightPixels)
                setBackgroundDrawable(ld)
            }
        }
        return bottomSheetDialog
    }

    final override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.DESTROYED,
                false)
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.DETACHED,
                false)
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.PAUSED,
                false)
    }

    final override fun onResume() {
        super.onResume()
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.RESUMED,
                false)
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.STARTED,
                false)
    }

    /**
     * Unlike the other events, STOPPED carries isRemoving, which separates a stop during removal
     * from a plain stop.
     */
    final override fun onStop() {
        super.onStop()
        ChatEventTracker.TRACKER.trackUiEvent(javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.STOPPED,
                isRemoving)
    }
}
