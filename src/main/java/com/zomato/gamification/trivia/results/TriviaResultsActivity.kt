/*
 * Hosts the trivia results page by placing a TriviaResultsFragment, configured for the RESULTS
 * page type and the results URL, in the fragment holder.
 */
package com.zomato.gamification.trivia.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.generic.TriviaGenericActivity
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

class TriviaResultsActivity : TriviaGenericActivity() {

    companion object {}

    override fun initContent() {
        supportFragmentManager.beginTransaction().apply {

            val pageConfig = TriviaGenericPageConfig(TriviaGenericPageType.RESULTS, TriviaRouter.triviaResultsUrl)
            val fragment: Fragment = TriviaResultsFragment()
            // The fragment reads this key back when it builds its view model; without it, it falls
            // back to the same default config.
            fragment.arguments = Bundle().apply {
                putSerializable("trivia_config_key", pageConfig)
            }
            replace(R.id.fragmentHolder, fragment, "TriviaLobbyPage")
            commit()
        }
    }
}
