/*
 * Starts voice input from a weakly held activity. If the device has a speech recognizer, it shows
 * the given listening bottom sheet. Otherwise it starts the system speech recognition activity for
 * a result. The weak reference is read again before each use, so once the activity has been
 * collected every step does nothing.
 */
package com.zomato.ui.lib.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import java.lang.ref.WeakReference
import java.util.Locale

object VoiceRecognitionLauncher {

    fun launchVoiceRecognition(
        activity: WeakReference<FragmentActivity>,
        voiceBottomSheet: VoiceListeningBottomsheet,
        recognitionModel: String?
    ) {
        val isVoiceAvailable =
            activity.get()?.baseContext?.let { SpeechRecognizer.isRecognitionAvailable(it) } ?: false
        if (isVoiceAvailable) {
            activity.get()?.let {
                // The sheet is shown only when the activity is neither finishing nor destroyed.
                if (!it.isFinishing && !it.isDestroyed) {
                    activity.get()?.supportFragmentManager?.let { fragmentManager ->
                        voiceBottomSheet.show(
                            fragmentManager,
                            "VoiceListeningBottomSheet"
                        )
                    }
                }
            }
        } else {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            // recognitionModel only fills the prompt text; the language model is fixed to free
            // form, and the language follows the default locale.
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, recognitionModel)
            try {
                // The result returns to the activity under request code 7. If no recognizer
                // activity exists, the exception is only logged.
                activity.get()
                    ?.startActivityForResult(intent, 7)
            } catch (activityException: ActivityNotFoundException) {
                com.zomato.crystal.data.ResourceHelper.logger?.logException(activityException)
            }
        }
    }
}
