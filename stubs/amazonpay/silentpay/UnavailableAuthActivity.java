// Stand-in screen for the Amazon Pay Android SDK's sign-in step (amazonpay.silentpay, closed SDK, not served
// here). Started by the b.a stand-in; Amazon Pay is not available, so it shows nothing and finishes at once
// with an empty result, which APayError.fromIntent reads as the "unavailable" error.
package amazonpay.silentpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UnavailableAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
