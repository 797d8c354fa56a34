/*
 * Declares a general run check and a check for one task, picked by its tag.
 */
package com.library.zomato.commonskit.periodicTasks

interface PeriodicTaskCondition {
    fun shouldRun(): Boolean
    fun shouldRunTask(taskTag: String): Boolean
}
