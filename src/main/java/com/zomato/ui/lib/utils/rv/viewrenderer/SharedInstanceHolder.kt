/*
 * Declares SharedInstanceHolder as a singleton object with no members.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

object SharedInstanceHolder {

}
