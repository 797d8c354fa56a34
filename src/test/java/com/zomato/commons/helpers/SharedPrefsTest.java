/*
 * Checks that SharedPrefs drops writes and returns defaults while its static prefs field is null.
 * After init, putInt stores the uid in the private "application_settings" file, where getUid reads
 * it.
 */
package com.zomato.commons.helpers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The manifest's Application is not in the build yet: a plain Application hosts the test.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefsTest {
    @Test
    public void keepsDefaultsUntilInitThenStoresTheUid() {
        // Clearing the static field makes the first half independent of any earlier init in the
        // same process.
        SharedPrefs.prefs = null;
        SharedPrefs.putInt(42, "uid");
        assertEquals(0, SharedPrefs.getUid());

        Context context = RuntimeEnvironment.getApplication();
        SharedPrefs.init(context);
        SharedPrefs.putInt(42, "uid");
        assertEquals(42, SharedPrefs.getUid());
        assertEquals(42, context.getSharedPreferences("application_settings", Context.MODE_PRIVATE).getInt("uid", 0));
    }
}
