/*
 * Handles taps on the language screen, using a mode fixed at construction. When a new language is
 * picked, it changes the app language and, if vernacular strings are enabled, fetches them for the
 * new locale. When the pick matches the current language, or the mode is not 0, it records a
 * language-change event and closes the screen. The two tracking calls differ only in their first
 * flag, which is "true" for a non-zero mode.
 */
package com.application.zomato.language.sideProfile

import android.view.View
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.utils.LanguageUtils
import java.util.Locale

class LanguageOptionClickListener(private val activity: ChooseLanguageActivity, private val mode : Int) : View.OnClickListener{
  override fun onClick(v: View?) {
      // Mode 0 applies the selected language; any other mode closes the screen unchanged
      when(mode){
        0 ->
        {
          // Two null codes count as equal, so that case closes the screen without changing
          // anything.
          if(activity.currentLanguageCode != activity.selectedLanguageCode){
            // This branch neither records an event nor finishes the activity here.
            LanguageUtils.changeLanguage(activity, activity.selectedLanguageCode)

            if (activity.appSession.isVernacStringsEnabled) {
              // With no selected code the fetch is skipped.
              activity.selectedLanguageCode?.let {
                activity.vernacRepo.fetchAsync(Locale(it), true)
              }
            }
          }
          else{
            TrackingHelper.trackLanguageChange(
              LanguageUtils.getSystemLanguage(),
              LanguageUtils.getInputMethodLanguage(activity),
              activity.resources.configuration.layoutDirection.toString(),
              Locale.getDefault().toLanguageTag(),
              activity.toString(),
              "false",
              "false",
              activity.currentLanguageCode
            )
            activity.finish()
          }
        }
        else ->
        {
          TrackingHelper.trackLanguageChange(
            LanguageUtils.getSystemLanguage(),
            LanguageUtils.getInputMethodLanguage(activity),
            activity.resources.configuration.layoutDirection.toString(),
            Locale.getDefault().toLanguageTag(),
            activity.toString(),
            "true",
            "false",
            activity.currentLanguageCode
          )
          activity.finish()
        }
      }
  }
}
