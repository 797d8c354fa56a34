/*
 * Collects up to five frames of the current thread whose class name contains a filter, and returns
 * them as JSON through GsonHelper.
 */
package com.zomato.commons.helpers

import com.zomato.commons.network.GsonHelper

object StackTraceUtils {
    fun buildStackTraceLog(classNameFilter: String, tag: String): String {
        val limit = 5
        val stackTraceList = ArrayList<StackTrace>()
        val stackTraceElements = Thread.currentThread().stackTrace
        var index = 0
        for (element in stackTraceElements) {
            // Only matching frames count toward the limit, and the loop still scans the rest;
            // missing file or method names become empty strings.
            if (index < limit && element.className.contains(classNameFilter)) {
                val fileName = element.fileName ?: ""
                val methodName = element.methodName ?: ""
                stackTraceList.add(
                    StackTrace(
                        file_path = fileName,
                        function_name = methodName,
                        line_number = element.lineNumber
                    )
                )
                ++index
            }
        }
        return GsonHelper.toJson(stackTraceList, tag)
    }
}
