package com.calvizo.calvizoCommonsKit.base.api.models

/**
 * HTTP verbs matching the three calls in CalvizoApiService.
 */
enum class RequestMethodType {
    POST,
    GET,
    PATCH
}
