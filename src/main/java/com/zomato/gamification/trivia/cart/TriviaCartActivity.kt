/*
 * Shows the trivia cart page by adding a TriviaCartFragment. The fragment's arguments carry a CART
 * page config that points at TriviaRouter.triviaCartUrl.
 */
package com.zomato.gamification.trivia.cart

import android.os.Bundle
import androidx.fragment.app.commit
import com.application.zomato.R
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.generic.TriviaGenericActivity
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

class TriviaCartActivity : TriviaGenericActivity() {
    companion object {}

    override fun initContent() {
        val manager = supportFragmentManager
        manager.commit {
            val pageConfig = TriviaGenericPageConfig(TriviaGenericPageType.CART, TriviaRouter.triviaCartUrl)

            val cartFragment = TriviaCartFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one TriviaCartFragment reads. If the key is missing,
                    // the fragment builds this same default config itself.
                    putSerializable("trivia_config_key", pageConfig)
                }
            }

            add(R.id.fragmentHolder, cartFragment, "TriviaLobbyPage")
        }
    }
}
