/*
 * Declares an empty singleton with no members; only its single shared instance matters.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

object PlaceholderInstanceHolder
