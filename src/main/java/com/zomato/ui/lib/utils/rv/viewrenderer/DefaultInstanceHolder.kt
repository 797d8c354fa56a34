/*
 * Declares an empty singleton with no members, so only its identity matters.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

object DefaultInstanceHolder
