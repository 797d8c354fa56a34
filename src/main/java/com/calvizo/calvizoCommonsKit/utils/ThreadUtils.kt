package com.calvizo.calvizoCommonsKit.utils

/**
 * Second name of [SharedState], whose executor is the kit's shared background executor; the host
 * app's init posts its start-up work through ThreadUtils.executor.
 */
typealias ThreadUtils = SharedState
