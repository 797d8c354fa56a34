/*
 * Shows a fullscreen toast with a looping animation and a message while the app locale is being
 * applied, then closes itself. onCreate first reads the AppCompat application locale. If one is
 * already set, it only schedules finish. Otherwise it builds a centered layout, puts it in a toast
 * and shows it. The activity ends when it pauses or, on API 30 and above, when
 * LanguageToastCallback reports that the toast was hidden. onDestroy detaches the callback and
 * clears the toast and its view, so neither is kept after the activity is gone.
 */
package com.application.zomato.utils

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getActivity

class LanguageChangeActivity : AppCompatActivity() {

    companion object {}

    /**
     * Held so that onDestroy can cancel the toast and drop its view. It is null when no toast was
     * built, and again after destroy.
     */
    private var toast: Toast? = null
    /**
     * Set only on API 30 and above, where Toast callbacks exist. It is kept so that the same
     * instance can be removed in onDestroy.
     */
    private var toastCallback: LanguageToastCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.setStatusBarColorSafe(this, R.color.black)

        // Reading the app locale can throw. A failure is logged and treated as no locale, so the
        // toast path runs.
        val locale = try {
            AppCompatDelegate.getApplicationLocales()[0]
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
        // When an app locale is already set, no toast is built. The posted runnable runs about 10
        // ms later on the main thread and finishes the activity, and onCreate returns here.
        if (locale != null) {
            Handler(Looper.getMainLooper())
                .postDelayed({ finish() }, 10L)
            return
        }
        // No app locale applied yet: show a fullscreen toast while the language is being changed
        try {
            val parentLayout =
                LinearLayout(this).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    gravity = Gravity.CENTER
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                }

            val lottieView =
                ZLottieAnimationView(this).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    setAnimation(R.raw.language_change)
                    loop(true)
                    // The Lottie version in use has no composition scale, so the view is scaled.
                    scaleX = 0.25f
                    scaleY = 0.25f
                }

            val textView =
                ZTextView(this).apply {
                    gravity = Gravity.CENTER
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )

                    bindTextDataWithDefaults(
                        this,
                        ZTextData.create(
                            36, null, ResourceHelper.getString(R.string.changing_language_2), null, null, null, null, 0,
                            R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 1, null,
                            TextUtils.TruncateAt.END,
                        ),
                    )
                }
            parentLayout.addView(lottieView)
            parentLayout.addView(textView)

            toast =
                Toast(this).apply {
                    // FILL gravity with zero offsets stretches the toast view over the whole
                    // screen.
                    setGravity(Gravity.FILL, 0, 0)
                    view = parentLayout
                    // On API 30 and above, the toast hiding after this short duration finishes the
                    // activity through the callback.
                    duration = Toast.LENGTH_SHORT

                    // Toast.addCallback exists only from API 30. Below that, the activity ends
                    // only through onPause.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        addCallback(LanguageToastCallback(this@LanguageChangeActivity).also { toastCallback = it })
                    }
                }
            // The activity may already be finishing, for example after an early pause. In that
            // case the toast is not shown and no event is logged.
            if (!isFinishing && !isDestroyed) {
                toast?.run {
                    show()
                    JumboLogger.logEvent(
                        CustomEventMetric.Builder()
                            .apply {
                                eventName = "A13_FULLSCREEN_TOAST_SHOWN"
                            }.build(),
                    )
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as the user switching away, ends the activity, so it is never shown
        // again after it leaves the foreground.
        this.getActivity()?.finish()
    }

    override fun onDestroy() {
        // removeCallback has the same API 30 requirement as addCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            toastCallback?.let { toast?.removeCallback(it) }
        }
        toastCallback = null

        // The toast is cancelled first. Its view is then hidden and detached, so the toast keeps
        // no reference to this activity's layout.
        toast?.cancel()
        toast?.view?.visibility = View.GONE
        toast?.view = null
        toast = null
        super.onDestroy()
    }
}
