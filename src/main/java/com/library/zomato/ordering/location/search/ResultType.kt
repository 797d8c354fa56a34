/*
 * Two result types, internal and external, carrying no extra data.
 */
package com.library.zomato.ordering.location.search

enum class ResultType {
    INTERNAL,
    EXTERNAL
}
