// Stand-in for Login with Amazon's Region (com.amazon.identity.auth.device.api.authorization, closed SDK, not
// served here): the Amazon marketplace region a sign-in goes to.
package com.amazon.identity.auth.device.api.authorization;

public enum Region {
    AUTO,
    NA,
    EU,
    FE
}
