/*
 * Reuses EditionPollerActivity unchanged and adds only an empty companion object.
 */
package com.zomato.edition.status.views

import com.zomato.edition.poller.EditionPollerActivity

class EditionStatusActivity : EditionPollerActivity() {

    companion object
}
