/*
 * Serializable payload carrying whether a snippet is selected.
 */
package com.zomato.ui.atomiclib.utils

import java.io.Serializable

data class SelectSnippetPayload(val isSelected : Boolean) : Serializable
