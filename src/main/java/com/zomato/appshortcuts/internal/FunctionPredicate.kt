/*
 * Adapts a Kotlin lambda over ShortcutModel to java.util.function.Predicate, for use with
 * MutableList.removeIf.
 */
package com.zomato.appshortcuts.internal

import com.zomato.appshortcuts.core.ShortcutModel
import java.util.function.Predicate

internal class FunctionPredicate(private val function: (ShortcutModel) -> Boolean) : Predicate<ShortcutModel> {

    override fun test(t: ShortcutModel): Boolean {
        return this.function(t)
    }
}
