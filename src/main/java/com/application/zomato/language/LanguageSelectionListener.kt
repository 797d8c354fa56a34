/*
 * Callback that a language row uses to report the tapped language.
 */
package com.application.zomato.language

import com.library.zomato.ordering.data.LanguageData

interface LanguageSelectionListener {
    fun onLanguageSelected(languageData: LanguageData?)
}
