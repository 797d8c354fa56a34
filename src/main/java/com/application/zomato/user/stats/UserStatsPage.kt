package com.application.zomato.user.stats

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Full-screen page of a user's stats: it holds a UserStatFragment built from the intent's extras
 * ("USERID" and the stats_* values).
 */
class UserStatsPage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UserStatFragment.newInstance(intent.extras ?: Bundle(), true, false))
                .commit()
        }
    }
}
