/*
 * Declares an empty singleton object with no members or state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

object ViewRendererHolder
