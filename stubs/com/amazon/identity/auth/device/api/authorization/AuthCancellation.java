// Stand-in for Login with Amazon's AuthCancellation (com.amazon.identity.auth.device.api.authorization, closed
// SDK, not served here): tells a listener that the user cancelled a sign-in. No member of it is read.
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {
}
