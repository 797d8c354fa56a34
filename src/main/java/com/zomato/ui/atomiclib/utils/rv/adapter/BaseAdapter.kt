package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.os.Debug
import android.os.Trace
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalyzer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceTrackerConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import java.lang.reflect.Type

/**
 * Each item class has at most one renderer. That renderer's index in renderers is also the view
 * type returned for the item.
 */
open class BaseAdapter<ITEM : UniversalRvData>(list: List<ScalableViewRenderer<out UniversalRvData, *>?>) :
    BaseItemAdapter<ITEM>() {

    var recycledViewPool: RecyclerView.s? = null
    /**
     * renderers and rendererTypes are parallel lists, so the same index names a renderer and its
     * type. Both lists are only appended to.
     */
    private val renderers = ArrayList<ScalableViewRenderer<ITEM, RecyclerView.b0>>()

    private val rendererTypes = ArrayList<Type>()

    var diffHelper: UniversalDiffCallback<ITEM>? = null

    init {
        list.forEach {
            // The cast is unchecked, so only null entries are dropped here. Generic arguments are
            // not checked at runtime.
            val newRendrer = it as? ScalableViewRenderer<ITEM, RecyclerView.b0>
            newRendrer?.let { addRenderer(it) }
        }
    }

    fun getRenderer(data: UniversalRvData): ScalableViewRenderer<ITEM, RecyclerView.b0> {
        val rendererIndex = getRendererIndex(data.javaClass)
        if (rendererIndex == Int.MIN_VALUE) {
            ResourceHelper.logThrowable(RuntimeException("No View Rendered for this type view!! Class Name ->" + data.javaClass.simpleName))
            ResourceHelper.logger
                ?.log("No View Rendered for this type view!! Class Name -> " + data.javaClass.simpleName)
        }
        return renderers[rendererIndex]
    }

    // Int.MIN_VALUE marks a type without a registered renderer.
    fun getRendererIndex(type: Type): Int {
        val index = rendererTypes.indexOf(type)
        return if (index != -1) index else Int.MIN_VALUE
    }

    fun setItems(
        list: List<ITEM>,
        isPayloadAllowed: Boolean
    ) {
        // When payloads are allowed, an empty list is ignored rather than clearing the adapter.
        if (isPayloadAllowed && list.isEmpty()) {
            return
        }
        if (diffHelper != null) {
            // The diff is computed while items still holds the old list. items is replaced before
            // the result is dispatched, so the adapter already reports the new contents when
            // notifications arrive.
            diffHelper!!.setItems(items, list)
            val diffResult = androidx.recyclerview.widget.n.a(diffHelper!!)
            items.clear()
            items.addAll(list)
            diffResult.a(androidx.recyclerview.widget.b(this))
        } else {
            replaceItems(list)
        }
    }

    fun addRenderer(renderer: ScalableViewRenderer<ITEM, RecyclerView.b0>) {
        val type = renderer.type
        // A second renderer for the same item class throws.
        if (rendererTypes.contains(type)) {
            throw RuntimeException("ViewRenderer already registered for this type: $type")
        }
        rendererTypes.add(type)
        renderers.add(renderer)
    }

    override fun f(position: Int): Int {
        // Returns the renderer index, or Int.MIN_VALUE when the item's class has no renderer. A
        // missing item at position throws.
        return getRendererIndex(getItemAt(position)!!.javaClass)
    }

    override fun q(holder: RecyclerView.b0, position: Int, payLoad: List<Any>) {
        // Placeholder holders have no renderer and nothing to bind.
        if (holder is SpaceViewHolder) {
            return
        }
        val data = getItemAt(position)
        val rendererFromData = getRenderer(data!!)
        // An empty payload means a full, traced and timed bind. Otherwise the renderer's partial
        // rebind runs with the payloads.
        if (payLoad.isEmpty()) {
            val viewHashcode = data.hashCode()
            val model = data.javaClass.simpleName
            val config = rendererFromData.performanceAnalysisTrackerConfig

            // Each section opened here is closed after the bind under the same flag, which keeps
            // begin and end paired.
            if (config.traceBindEnabled) {
                Trace.beginSection(config.traceBindName ?: model)
            }
            if (config.methodTraceBindEnabled) {
                Debug.startMethodTracing(config.methodTraceBindName ?: model)
            }

            // The tracker is stored under the data's hash code, the same key that is passed to
            // record after binding.
            PerformanceTrackerConfig(config.trackingEnabled, config.bindTrackingKey).apply {
                if (enabled) {
                    startTime = System.currentTimeMillis()
                    PerformanceAnalyzer.trackers[viewHashcode] = this
                }
            }

            val itemView = holder.a
            if (itemView is AsyncCell) {
                // Binding waits until the cell has been inflated.
                val bindAction: AsyncCell.() -> Unit = {
                    rendererFromData.bindView(
                        data as ITEM,
                        holder
                    )
                }
                // For an uninflated cell the bind is only queued, so the timing recorded below
                // covers the queueing alone.
                if (itemView.isInflated) {
                    bindAction(itemView)
                } else {
                    itemView.pendingActions.add(bindAction)
                }
            } else {
                rendererFromData.run {
                    bindView(
                        data as ITEM,
                        holder
                    )
                }
            }

            PerformanceAnalyzer.record(viewHashcode, model)

            if (config.traceBindEnabled) {
                Trace.endSection()
            }
            if (config.methodTraceBindEnabled) {
                Debug.stopMethodTracing()
            }
        } else {
            rendererFromData.rebindView(data as ITEM, holder, payLoad)
        }
    }

    override fun r(parent: RecyclerView, viewType: Int): RecyclerView.b0 {
        // Items without a renderer get an empty Space holder instead of a renderer lookup.
        if (viewType == Int.MIN_VALUE) {
            return SpaceViewHolder(parent.context)
        }
        val rendererFromData = renderers[viewType]
        // The shared pool set on this adapter is handed on even when it is null.
        if (rendererFromData is AdapterChange) {
            (rendererFromData as AdapterChange).recycledViewPool = recycledViewPool
        }

        // Create timing is keyed by the renderer's hash code, not by an item's.
        val viewHashcode = rendererFromData.hashCode()
        val model = rendererFromData.javaClass.simpleName
        val config = rendererFromData.performanceAnalysisTrackerConfig

        if (config.traceCreateEnabled) {
            Trace.beginSection(config.traceCreateName ?: model)
        }
        if (config.methodTraceCreateEnabled) {
            Debug.startMethodTracing(config.methodTraceCreateName ?: model)
        }
        PerformanceTrackerConfig(config.trackingEnabled, config.createTrackingKey).apply {
            if (enabled) {
                startTime = System.currentTimeMillis()
                PerformanceAnalyzer.trackers[viewHashcode] = this
            }
        }

        val viewHolder = rendererFromData.createViewHolder(
            parent
        )

        PerformanceAnalyzer.record(viewHashcode, model)

        if (config.traceCreateEnabled) {
            Trace.endSection()
        }
        if (config.methodTraceCreateEnabled) {
            Debug.stopMethodTracing()
        }

        return viewHolder
    }

    override fun w(holder: RecyclerView.b0) {
        super.w(holder)
        // Space holders have no renderer entry to notify.
        if (holder is SpaceViewHolder) {
            return
        }
        renderers[holder.f].recyclerViewHolder(holder)
    }

    /**
     * A bare Space at WRAP_CONTENT draws nothing.
     */
    class SpaceViewHolder(context: Context) : RecyclerView.b0(
        Space(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    companion object {

        const val DEFAULT_VALUE: Int = 0
    }


    override fun p(holder: RecyclerView.b0, position: Int) {

    }
}
