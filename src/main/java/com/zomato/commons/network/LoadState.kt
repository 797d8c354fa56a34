/*
 * Six outcomes a network-backed load can be in, including partial and empty results.
 */
package com.zomato.commons.network

enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    INTERNET_NOT_AVBL,
    NO_CONTENT,
    PARTIAL_LOAD
}
