/*
 * Holds one mutable flag recording whether an action was already handled.
 */
package com.zomato.library.editiontsp.misc.helpers

class EditionActionState {
    var isHandled = false
}
