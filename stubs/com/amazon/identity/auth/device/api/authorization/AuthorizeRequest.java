// Stand-in for Login with Amazon's AuthorizeRequest (com.amazon.identity.auth.device.api.authorization, closed
// SDK, not served here): a sign-in request; its handlers only check whether there is one.
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeRequest {
}
