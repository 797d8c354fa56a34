/*
 * Enumerates three page-visit kinds, INITIAL, POLLING and REFRESH, with no data or behaviour of
 * their own.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

enum class PageVisit {
    INITIAL,
    POLLING,
    REFRESH
}
