/*
 * A serializable title and optional language list passed as the sheet's arguments.
 */
package com.application.zomato.language

import com.library.zomato.ordering.data.LanguageData
import java.io.Serializable

data class LanguageBottomSheetData(
    val title: String,
    val languageData: List<LanguageData>? = null,
) : Serializable
