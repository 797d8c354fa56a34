/*
 * Kinds of poll the activity accepts through its key_poller_type extra.
 */
package com.zomato.edition.poller

enum class EditionPollerType {
    CREDIT,
    STATUS,
}
