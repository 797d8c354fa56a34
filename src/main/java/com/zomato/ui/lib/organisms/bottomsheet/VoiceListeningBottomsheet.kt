/*
 * Shows a bottom sheet that listens to the user's voice and returns the recognised text. When its
 * view is created, it binds its views and styles the sheet. It then builds a free-form recognition
 * intent for the default locale. If the microphone permission is held, it attaches a
 * VoiceRecognitionListener and starts listening; otherwise it may show a permission dialog and
 * dismisses itself. The listener drives the views exposed here as public fields. On a result, it
 * posts a ResultDeliveryRunnable on the main-thread handler, which calls resultListener and then
 * dismisses. Dismissal destroys the recognizer and clears pending posts.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.getCharFromHexCode
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground
import com.zomato.ui.lib.utils.BottomSheetStyler
import com.zomato.ui.lib.utils.MicPermissionClickListener
import java.lang.ref.WeakReference
import java.util.Locale

class VoiceListeningBottomsheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Sets sourceTag on the companion, not on the new instance, so every sheet shares one tag
         * and each call overwrites the last; the listener reads it for its log tags.
         */
        fun newInstance(source: String) = VoiceListeningBottomsheet().apply {
            sourceTag = source
        }
        var sourceTag: String? = null
    }

    var crossButton: ZIconFontTextView? = null
    var dataContainer: ConstraintLayout? = null
    var crossButtonContainer: FrameLayout? = null

    /**
     * Created in onViewCreated only after the host activity check passes, so it stays null
     * otherwise and every use goes through a safe call; onDismiss destroys and clears it.
     */
    var speechRecognizer: SpeechRecognizer? = null

    var micCircle: ZCircularImageView? = null
    var micIcon: ZIconFontTextView? = null

    var titleText: ZTextView? = null
    var suggestionText: ZTextView? = null
    var tryAgainText: ZTextView? = null

    var rippleBackground: RippleBackground? = null

    /* Receives the recognised text. */
    interface ResultCallback {
        fun onResult(result: String)
    }

    /**
     * Held weakly so the sheet does not keep the caller alive; if the referent is gone when the
     * result arrives, nothing is delivered but the sheet still dismisses.
     */
    var resultListener: WeakReference<ResultCallback>? = null


    // main thread handler used to post results safely from callbacks
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Dismisses only while the host activity exists and is neither finishing nor destroyed; the
     * state-loss variant lets it run even after the activity has saved its state.
     */
    fun dismissIfActive() {
        val act = activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var customWidth = resources.getDimensionPixelOffset(R.dimen.sushi_rating_tag_large_minwidth)
        var contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        // Inflates through a wrapper that carries R.style.AppTheme, so the layout takes its
        // attributes from that style.
        return View.inflate(contextThemeWrapper, R.layout.bottom_sheet_voice_to_text, container)
    }

    /**
     * Runs on every dismissal path: the cross button, result delivery, or missing permission.
     * Exceptions from the availability check or from destroy are logged, not thrown, and the
     * finally block always drops the recognizer. Clearing the handler afterwards removes a result
     * still waiting out its 500 ms delay, so the callback never sees it.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        try {
            val ctx = context
            // The recognizer is destroyed only when recognition is available for this context;
            // when it is not, only the reference is dropped.
            if (ctx != null && SpeechRecognizer.isRecognitionAvailable(ctx)) {
                speechRecognizer?.destroy()
            }
        } catch (exception: Exception) {
            ResourceHelper.logger?.logException(exception)
        } finally {
            speechRecognizer = null
        }
        // remove any pending posts
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)

        micIcon = view.findViewById(R.id.mic)
        micCircle = view.findViewById(R.id.mic_circle)
        rippleBackground = view.findViewById(R.id.ripple_ring)

        suggestionText = view.findViewById(R.id.suggestion)
        titleText = view.findViewById(R.id.title)
        tryAgainText = view.findViewById(R.id.try_again)
        titleText?.text = getString(R.string.voice_listening)
        // The lambda is the close action; it re-checks isAdded and the activity state before
        // dismissing, because the tap can come after the fragment is detached.
        BottomSheetStyler.styleBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            crossButton,
            {
                val hostActivity = if (isAdded) activity else null
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    dismissIfActive()
                }
            }
        )

        val act = activity
        // With no live activity the recognizer is never created, and the listening branch below is
        // skipped entirely.
        if (act == null || act.isFinishing || act.isDestroyed) {
            return
        }
        val intent = android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        // Free-form model plus the default locale's language tag (for example "en-US" for English
        // in the US) set what the recognizer listens for.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, java.util.Locale.getDefault().toLanguageTag())

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(act)

        val actRef = java.lang.ref.WeakReference(act)

        // The permission dialog is offered only on API 23 and above; on older versions only the
        // final check decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            actRef.get()?.let { nonNullAct ->
                if (!nonNullAct.isFinishing && !nonNullAct.isDestroyed) {
                    // Ask for the microphone permission when it hasn't been granted yet
                    if (ContextCompat.checkSelfPermission(nonNullAct, android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Logs that the permission prompt was shown, with no extra tags.
                        ResourceHelper.logger?.setTags("MicPermissionImpression", emptyList())
                        // A plain Dialog owned by the activity, not by this fragment, so it stays
                        // up after the sheet dismisses itself further down for lacking the
                        // permission.
                        val dialog = Dialog(nonNullAct).apply {
                            window?.let { BrandReferralHelper.setWindowBackgroundColor(Color.TRANSPARENT, it) }
                            setContentView(R.layout.dialogue_mic_permission)
                            val micBackground = findViewById<View>(R.id.mic_background)
                            micBackground?.let {
                                setSolidBackgroundWithRadius(
                                    ResourceHelper.getDimensionSize(R.dimen.sushi_rating_tag_large_minwidth),
                                    ResourceHelper.getColor(R.color.sushi_yellow_100),
                                    it
                                )
                            }
                            val grantPermission = findViewById<ZButton>(R.id.grant_permission)
                            val permissionText = ResourceHelper.getString(R.string.mic_grant_permission)

                            val buttonText = ButtonData().apply {
                                font = TextSizeData("medium", "300")
                                type = "text"
                                size = "medium"
                                modifiedCharsequence = grantPermission?.let { button ->
                                    val iconCodes = arrayListOf(getCharFromHexCode("e967"))
                                    IconTextFormatter.applyIconSpans(
                                        button.context,
                                        StringBuilder().append("$").append(" ").append(permissionText),
                                        iconCodes.toTypedArray(),
                                        null,
                                        null,
                                        false,
                                        ResourceHelper.getDimensionSize(R.dimen.sushi_textsize_400).toFloat(),
                                        ResourceHelper.getColor(R.color.sushi_red_500)
                                    )
                                }
                            }

                            grantPermission.setButtonData(buttonText)
                            grantPermission.text = buttonText.modifiedCharsequence
                            // The click listener receives both the activity and this dialog.
                            grantPermission.setOnClickListener(MicPermissionClickListener(nonNullAct, this))
                        }
                        dialog.show()
                    }
                }
            }
        }
        // Listening starts only when RECORD_AUDIO is granted and the fragment was not added from a
        // layout tag. A null context yields null, which never equals PERMISSION_GRANTED, so it
        // counts as denied. Otherwise the sheet dismisses at once, even while the permission
        // dialog is showing.
        if (
            context?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    android.Manifest.permission.RECORD_AUDIO
                )
            } == PackageManager.PERMISSION_GRANTED
            &&
            !isInLayout) {
            // One listener serves the whole sheet, including retries, since RetryClickListener
            // only calls startListening again on the same recognizer.
            speechRecognizer?.setRecognitionListener(VoiceRecognitionListener(this, false, "", intent));
            speechRecognizer?.startListening(intent);
        } else {
            dismissIfActive()
        }
    }

    /**
     * Adds the sheet with commitAllowingStateLoss instead of the default commit, so showing it
     * after the host saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()

        ft.add(this, tag)

        ft.commitAllowingStateLoss()
    }
}
