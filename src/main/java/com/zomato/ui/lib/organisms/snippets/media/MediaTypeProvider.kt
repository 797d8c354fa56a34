/*
 * Identifiable model that also exposes a nullable type string.
 */
package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

interface MediaTypeProvider : Identifiable {
    val type: String?
}
