package com.application.zomato.user.profile.views

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

// J53: user profile. The screen opens the profile page of the user the intent names.
@RunWith(RobolectricTestRunner::class)
class J53Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun opensProfileOfTheGivenUser() {
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("USERID", 77).putExtra("source", "review")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val fragment = profile.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        assertTrue(fragment.isAdded && fragment.view != null)
        assertEquals(77, fragment.requireArguments().getInt("USER_ID_BUNDLE_KEY"))
    }
}
