/*
 * Adds no members of its own and inherits everything from the poller response base.
 */
package com.zomato.edition.misc.models

import com.zomato.edition.poller.EditionPollerResponse

class EditionStatusResponse : EditionPollerResponse() {}
