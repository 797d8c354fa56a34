/*
 * Names the two history page versions, v1 and v2, in lowercase.
 */
package com.application.zomato.appconfig

enum class HistoryPagType {
    v1,
    v2
}
