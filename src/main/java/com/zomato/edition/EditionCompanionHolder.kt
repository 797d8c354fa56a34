/*
 * Declares an empty class whose bare companion object exists so that extension members can be
 * attached to it elsewhere.
 */
package com.zomato.edition

class EditionCompanionHolder {

    companion object
}
