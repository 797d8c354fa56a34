/*
 * Queues a DispatchRunnable carrying the pair's string and visibility through the chat window's
 * View.post, so that it runs later on the UI thread and not inside the observer callback.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.application.zomato.newRestaurant.domain.presenters.DispatchRunnable
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import kotlin.Pair

@Suppress("FunctionName")
internal class SetupObserversPairLambda(private val fragment: ChatMainWindowFragment) : Function1<Pair<String, ZiaChildVisibility>, Unit> {
    override fun invoke(pair: Pair<String, ZiaChildVisibility>) {
        val view: View = fragment.chatWindow
        view.post(DispatchRunnable(view, 13, pair.first, pair.second))
    }
}
