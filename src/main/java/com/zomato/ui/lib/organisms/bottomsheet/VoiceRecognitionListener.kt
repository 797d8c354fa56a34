/*
 * Receives speech-recognition callbacks for one VoiceListeningBottomsheet and moves its views
 * through listening, error and result states. Each callback that touches views first returns if
 * the sheet's activity is missing, finishing or destroyed. spokenText starts empty and is set on
 * the first final result. onError shows the retry state only while it is still empty, or when the
 * error is ERROR_AUDIO. A final result is shown, logged and posted on the sheet's handler for
 * delivery 500 ms later.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.view.View
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import java.util.Locale

class VoiceRecognitionListener(
    val sheet: VoiceListeningBottomsheet,
    var impressionSentForListening: Boolean = false,
    var spokenText: String = "",
    val intent: Intent
) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {
        val act = sheet.activity
        if (act == null || act.isFinishing || act.isDestroyed) {
            return
        }

        // The flag limits MicImpression to one log per listener; retries reuse this listener, so
        // later onReadyForSpeech calls skip it.
        if (!impressionSentForListening) {
            ResourceHelper.logger?.setTags(
                "MicImpression",
                listOf(VoiceListeningBottomsheet.sourceTag, Locale.getDefault().language, spokenText)
            )
            impressionSentForListening = true
        }

        sheet.suggestionText?.visibility = View.GONE
        sheet.tryAgainText?.visibility = View.GONE

        sheet.titleText?.apply {
            text = sheet.getString(R.string.voice_listening)
            setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            setTextViewType(36)
        }

        // Replaces any RetryClickListener left by onError, so tapping the mic while listening does
        // nothing.
        sheet.micCircle?.setOnClickListener(NoOpClickListener)
    }

    override fun onBeginningOfSpeech() {
        val act = sheet.activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            sheet.rippleBackground?.startAnimation()
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {
        val act = sheet.activity
        if (act == null || act.isFinishing || act.isDestroyed) {
            return
        }

        // An empty spokenText means no result has arrived yet; after a result, only ERROR_AUDIO
        // still switches to the error state.
        if (spokenText == "" || error == SpeechRecognizer.ERROR_AUDIO) {
            sheet.suggestionText?.visibility = View.VISIBLE
            sheet.rippleBackground?.stopAnimation()

            sheet.titleText?.apply {
                setTextColor(ResourceHelper.getColor(R.color.sushi_grey_900))
                text = sheet.getString(R.string.mic_error)
            }

            sheet.tryAgainText?.visibility = View.VISIBLE
            // Tapping the mic now restarts listening; onReadyForSpeech then swaps this back to the
            // no-op listener.
            sheet.micCircle?.setOnClickListener(RetryClickListener(sheet, intent))
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onPartialResults(partialResults: Bundle?) {
        val act = sheet.activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            // Shows the first partial hypothesis in the title; a missing or empty list leaves the
            // title unchanged, and a null first entry shows as blank.
            val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (matches != null && matches.size > 0) {
                sheet.titleText?.text = matches[0] ?: ""
            }
        }
    }

    override fun onResults(results: Bundle?) {
        val act = sheet.activity
        if (act == null || act.isFinishing || act.isDestroyed) {
            return
        }

        // The success look is applied before the matches are read, so an empty result list leaves
        // a green check but posts nothing, and the sheet stays open.
        sheet.rippleBackground?.stopAnimation()

        sheet.apply {
            micIcon?.setText(R.string.icon_font_ok)
            micCircle?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_green_500))

            val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (matches != null && matches.size > 0) {
                // Inside sheet.apply this assigns the listener's own spokenText, since the sheet
                // has no such property, so later errors other than ERROR_AUDIO are ignored.
                spokenText = matches[0]
                titleText?.apply {
                    text = spokenText
                    setTextViewType(44)
                    setTextColor(ResourceHelper.getColor(R.color.sushi_grey_900))
                }
                speechRecognizer?.stopListening()

                ResourceHelper.logger?.setTags(
                    "MicTapped",
                    listOf(VoiceListeningBottomsheet.sourceTag, Locale.getDefault().language, spokenText)
                )
                // send result after a short delay using the handler
                val runnable = ResultDeliveryRunnable(sheet, spokenText)
                // Runs on the main thread after 500 ms; if the sheet is dismissed first, onDismiss
                // removes it and the result is never delivered.
                sheet.handler.postDelayed(runnable, 500)
            }
        }
    }
}
