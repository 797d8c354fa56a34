package com.calvizo.calvizoCommonsCode.common.util

import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandler
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.zomato.crystal.data.ChatDataMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Shared handler that passes every caught throwable to the commons-kit callback for logging and
 * printing.
 */
val exceptionHandlerForLogger: ExceptionHandler =
    ExceptionHandlerHelper.createHandler { _, throwable ->
        ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(throwable)
    }

/**
 * Context for the kit's background work (config calls and the like): the IO dispatcher with the
 * shared logging handler.
 */
val commonCoroutineContext: CoroutineContext = Dispatchers.IO + exceptionHandlerForLogger
