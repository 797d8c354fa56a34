/*
 * Adds no members of its own and inherits everything from the legacy poller response.
 */
package com.zomato.edition.misc.models

import com.zomato.edition.poller.legacy.EditionLegacyPollerResponse

class EditionCreditPollerResponse : EditionLegacyPollerResponse() {}
