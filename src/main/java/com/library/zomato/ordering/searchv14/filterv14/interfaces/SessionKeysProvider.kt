/*
 * Supplies the opening and current filter key sets that session tracking compares.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

interface SessionKeysProvider {
    val initialKeys: HashSet<String>
    val appliedKeys: HashSet<String>
}
