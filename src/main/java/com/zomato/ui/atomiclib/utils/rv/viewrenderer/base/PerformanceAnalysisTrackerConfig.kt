package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * A data class to change the behaviour of the performance tracing of the onCreate and onBind methods
 *
 * @shouldEnableGlobalPerformanceTracing: To enable the logging of time taken by the OnCreate and onBind method
 * @customOnCreateLoggerPrefix: A custom onCreate logger text to append with the time taken
 * @customOnBindLoggerPrefix: A custom onBind logger text to append with the time taken
 *
 * @onCreateMethodTraceTag: An optional tag for the onCreate method trace
 * @onBindMethodTraceTag: An optional tag for the onBind method trace
 */

@Suppress("RedundantVisibilityModifier")
data class PerformanceAnalysisTrackerConfig(
    var shouldEnableGlobalPerformanceTracing: Boolean = false,
    var customOnCreateLoggerPrefix: String = "ZPerfTraceLogger: onCreate time taken : ",
    var customOnBindLoggerPrefix: String = "ZPerfTraceLogger: onBind time taken : ",

    var shouldEnableOnCreateSystemTracing: Boolean = false,
    var shouldEnableOnCreateMethodTracing: Boolean = false,

    var shouldEnableOnBindSystemTracing: Boolean = false,
    var shouldEnableOnBindMethodTracing: Boolean = false,

    var onCreateSystemTraceTag: String? = null,
    var onBindSystemTraceTag: String? = null,

    var onCreateMethodTraceTag: String? = null,
    var onBindMethodTraceTag: String? = null
)
