// Stand-in for the shrunk class amazonpay.silentpay.b of the Amazon Pay Android SDK (closed SDK, not served
// here): the member that turns the caller's custom tab and PKCE code challenge into the Intent that starts
// Amazon Pay sign-in. Sign-in with Amazon is not available, so no tab is opened and no challenge is sent: the
// Intent starts UnavailableAuthActivity, which returns at once with an empty result. The caller reads that
// result through the APayError stand-in ("unavailable") and ends the linking in its error path.
package amazonpay.silentpay;

import android.app.Activity;
import android.content.Intent;
import androidx.browser.customtabs.CustomTabsIntent;

public final class b {

    private b() {
    }

    public static Intent a(Activity activity, CustomTabsIntent customTabsIntent, String codeChallenge) {
        return new Intent(activity, UnavailableAuthActivity.class);
    }
}
