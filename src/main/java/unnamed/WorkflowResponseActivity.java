package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.workflow.WorkflowActivity;

/**
 * Receives a response URI in its launching intent and hands it, with the request id parsed from
 * it, to WorkflowActivity.handleResponse under the tag "p1", then closes itself.
 */
public final class WorkflowResponseActivity extends Activity
{
    @Override
    public final void onCreate(Bundle bundle) {
    	
    	super.onCreate(bundle);
    	boolean debug = Log2.debugEnabled;
    	try {
    		WorkflowActivity.handleResponse(
    				getIntent().getData(),
		            this, 
		            UriUtil.getRequestId(getIntent().getData()), 
		            "p1");
    	}
    	catch (AuthError error) {
    		// An AuthError is only logged with the URI, not rethrown.
    		Log2.log("p1", "Could not fetch request ID from the response uri", getIntent().getData().toString(), error);
    	}
    	// Finishing in onCreate keeps the activity from staying on screen after handing off the
    	// response.
    	finish();
    }
}
