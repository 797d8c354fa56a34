/*
 * Type 0 stores the Lottie result as an InteractiveSnippetType1's translationComposition; any
 * other type hides a ZSavingSnippetType2's bottom animation and ignores the result. The casts
 * throw if the snippet class doesn't match the type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2

class InteractiveSnippetResultListener(
    private val snippet: ViewGroup,
    private val type: Int
) : LottieListener<Any?> {
    override fun onResult(result: Any?) {
        when(type) {
            0 -> (snippet as InteractiveSnippetType1).run {
                translationComposition = result as LottieComposition
            }
            else -> (snippet as ZSavingSnippetType2).run {
                bottomLottieView.visibility = View.GONE
            }
        }
    }
}
