/*
 * Credit-limit poller screen that takes all its behaviour from the legacy poller activity and
 * overrides nothing.
 */
package com.zomato.edition.creditlimitpoller.views

import com.zomato.edition.poller.legacy.EditionLegacyPollerActivity

class EditionCreditLimitPollerActivity : EditionLegacyPollerActivity() {
    companion object

}
