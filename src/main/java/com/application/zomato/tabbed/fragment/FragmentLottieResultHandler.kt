/*
 * Routes a Lottie result to one of two owners chosen by a numeric type code. It either reports a
 * load failure for the tabs fragment or stores a loaded composition on an interactive snippet.
 */
package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import java.util.concurrent.CancellationException

class FragmentLottieResultHandler(private val owner: Any, private val type: Int) : LottieListener<Any> {
    override fun onResult(result: Any?) {
        // type 0 handles a failure for the tabs fragment, any other type stores a loaded composition
        when (type) {
            0 -> {
                val fragment = owner as TabsFragment
                val error = result as Throwable
                // Cancellations are kept out of the crash log, but the search bar Lottie is hidden
                // in both cases.
                if (error !is CancellationException) {
                    CrashReporter.logException(error)
                }
                fragment.hideSearchBarLottie()
            }
            else -> {
                val snippet = owner as InteractiveSnippetType1
                // A null result clears the snippet's composition instead of keeping an older one.
                snippet.lottieComposition = result as LottieComposition?
            }
        }
    }
}
