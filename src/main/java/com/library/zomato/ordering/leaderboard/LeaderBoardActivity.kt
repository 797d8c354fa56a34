/*
 * Hosts the leaderboard fragment in a container and wires the toolbar back arrow and the home menu
 * item to close the screen. It also passes activity results down to its fragments. The fragment is
 * looked up by a fixed tag, so a fragment restored after recreation is reused rather than added
 * twice.
 */
package com.library.zomato.ordering.leaderboard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class LeaderBoardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leaderboard)

        // The fragment is added only when none was restored, while the activity is neither
        // finishing nor destroyed.
        if (supportFragmentManager.findFragmentByTag("LeaderBoardFragment") == null && !isFinishing && !isDestroyed) {
            supportFragmentManager.run {
                beginTransaction()
                    .add(
                        R.id.frame_layout_container,
                        LeaderBoardFragment.newInstance(),
                        "LeaderBoardFragment"
                    )
                    .commit()
            }
        }

        // The safe call skips wiring when the layout has no back arrow.
        val homeButton = findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
        homeButton?.setOnClickListener { finish() }
    }

    /**
     * Forwards every result to each fragment still added to this activity. The fragments can then
     * handle results even when they did not start the request themselves; detached fragments are
     * skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragments = supportFragmentManager.fragments

        var currentFragment: Fragment
        for (i in 0 until fragments.size) {
            currentFragment = fragments[i]

            if (currentFragment.isAdded) {
                currentFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The home item finishes the activity but still falls through to the superclass. The
     * superclass's return value is what the menu system receives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object

}
