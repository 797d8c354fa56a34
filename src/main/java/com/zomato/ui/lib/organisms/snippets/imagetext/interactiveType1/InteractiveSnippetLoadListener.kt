package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.airbnb.lottie.o
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable

class InteractiveSnippetLoadListener(private val snippet: InteractiveSnippetType1): o {
    override fun a() {
        // Posting with a 10 ms delay runs ActionRunnable after the current callback has returned.
        snippet.diceLottieView.postDelayed(
            ActionRunnable(snippet, 20),
            10L
        )
    }
}
