/*
 * A generic RecyclerView adapter that sends each item to a ScalableViewRenderer chosen by the
 * item's exact runtime class. Renderers are registered in order, and the position in rendererTypes
 * is also the view type. getItemViewType, onCreateViewHolder and onViewRecycled all index
 * renderers by that number. An item whose class has no renderer gets view type Int.MIN_VALUE and
 * is shown as an empty SpaceViewHolder, which binding and recycling skip. Creating and binding are
 * wrapped in optional system traces, method traces and PerformanceAnalyzer timing, all switched by
 * each renderer's config.
 */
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

open class BaseAdapter<ITEM : UniversalRvData>(list: List<ScalableViewRenderer<out UniversalRvData, *>?>) :
    BaseItemAdapter<ITEM, RecyclerView.ViewHolder>() {

    /**
     * Handed to every renderer that implements AdapterChange when a holder is created, so it must
     * be set before holders are made.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Runs parallel to rendererTypes: renderers[i] handles items whose class equals
     * rendererTypes[i].
     */
    val renderers = ArrayList<ScalableViewRenderer<ITEM, RecyclerView.ViewHolder>>()

    /**
     * Types are matched by exact class, so a subclass of a registered type finds no renderer.
     */
    private val rendererTypes = ArrayList<Type>()

    /**
     * When set, setItems computes a DiffUtil diff instead of replacing the whole list.
     */
    var diffHelper: UniversalDiffCallback<ITEM>? = null

    init {
        list.forEach {
            // Null entries are skipped. The generic cast is unchecked, so every non-null renderer
            // gets registered. A duplicate type throws from addRenderer.
            val newRendrer = it as? ScalableViewRenderer<ITEM, RecyclerView.ViewHolder>
            newRendrer?.let { addRenderer(it) }
        }
    }

    fun getRenderer(data: UniversalRvData): ScalableViewRenderer<ITEM, RecyclerView.ViewHolder> {
        val rendererIndex = getRendererIndex(data.javaClass)
        if (rendererIndex == Int.MIN_VALUE) {
            // An unregistered class is reported twice, once through logThrowable and once through
            // the logger.
            ResourceHelper.logThrowable(RuntimeException("No View Rendered for this type view!! Class Name ->" + data.javaClass.simpleName))
            ResourceHelper.logger
                ?.logMessage("No View Rendered for this type view!! Class Name -> " + data.javaClass.simpleName)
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
        isPayloadAllowed: Boolean = false
    ) {
        // With isPayloadAllowed, an empty list is ignored and the current items stay as they are.
        if (isPayloadAllowed && list.isEmpty()) {
            return
        }
        if (diffHelper != null) {
            // The old list is handed over before it is cleared, because calculateDiff must read
            // its old contents.
            diffHelper!!.setItems(items, list)
            val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(diffHelper!!)
            // The items must hold the new list before dispatchUpdatesTo, because the notified
            // RecyclerView may bind the new positions straight away.
            items.clear()
            items.addAll(list)
            diffResult.dispatchUpdatesTo(this)
        } else {
            replaceItems(list)
        }
    }

    fun addRenderer(renderer: ScalableViewRenderer<ITEM, RecyclerView.ViewHolder>) {
        val type = renderer.type
        // Each type may map to only one index, so registering the same type again throws a
        // RuntimeException.
        if (rendererTypes.contains(type)) {
            throw RuntimeException("ViewRenderer already registered for this type: $type")
        }
        rendererTypes.add(type)
        renderers.add(renderer)
    }

    override fun getItemViewType(position: Int): Int {
        // The renderer index becomes the view type, with Int.MIN_VALUE for a class that has no
        // renderer. A null item throws through the !! operator.
        return getRendererIndex(getItemAt(position)!!.javaClass)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payLoad: MutableList<Any>) {
        if (holder is SpaceViewHolder) {
            return
        }
        val data = getItemAt(position)
        val rendererFromData = getRenderer(data!!)
        // An empty payload list means a full bind wrapped in tracing. A non-empty list goes to
        // rebindView for a partial update.
        if (payLoad.isEmpty()) {
            // The item's hashCode keys the tracker entry that PerformanceAnalyzer.finish later
            // looks up with the same value.
            val viewHashcode = data.hashCode()
            val model = data.javaClass.simpleName
            val config = rendererFromData.getPerformanceAnalysisTrackerConfig()

            if (config.shouldEnableOnBindSystemTracing) {
                // Trace sections are closed after the bind under the same config flags, so each
                // begin and end stay paired.
                Trace.beginSection(config.onBindSystemTraceTag ?: model)
            }
            if (config.shouldEnableOnBindMethodTracing) {
                Debug.startMethodTracing(config.onBindMethodTraceTag ?: model)
            }

            // A tracker is stored only when global performance tracing is on. Its startTimeMillis
            // marks the start of the bind.
            PerformanceTrackerConfig(config.shouldEnableGlobalPerformanceTracing, config.customOnBindLoggerPrefix).apply {
                if (shouldEnablePerformanceTracing) {
                    startTimeMillis = System.currentTimeMillis()
                    PerformanceAnalyzer.trackers[viewHashcode] = this
                }
            }

            val itemView = holder.itemView
            // When an AsyncCell is not yet inflated, the bind is queued on pendingActions. The
            // timing and trace sections below then close before the bind actually runs.
            if (itemView is AsyncCell) {
                // Binding waits until the cell has been inflated.
                val bindAction: AsyncCell.() -> Unit = {
                    rendererFromData.bindView(
                        data as ITEM,
                        holder
                    )
                }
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

            PerformanceAnalyzer.finish(viewHashcode, model)

            if (config.shouldEnableOnBindSystemTracing) {
                Trace.endSection()
            }
            if (config.shouldEnableOnBindMethodTracing) {
                Debug.stopMethodTracing()
            }
        } else {
            rendererFromData.rebindView(data as ITEM, holder, payLoad)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Int.MIN_VALUE from getItemViewType yields an empty placeholder instead of a renderer
        // lookup.
        if (viewType == Int.MIN_VALUE) {
            return SpaceViewHolder(parent.context)
        }
        val rendererFromData = renderers[viewType]
        // A renderer that implements AdapterChange receives the shared pool before it creates its
        // holder.
        if (rendererFromData is AdapterChange) {
            (rendererFromData as AdapterChange).recycledViewPool = recycledViewPool
        }

        // Creation is timed under the renderer's hashCode, while binding uses the item's hashCode.
        val viewHashcode = rendererFromData.hashCode()
        val model = rendererFromData.javaClass.simpleName
        val config = rendererFromData.getPerformanceAnalysisTrackerConfig()

        if (config.shouldEnableOnCreateSystemTracing) {
            Trace.beginSection(config.onCreateSystemTraceTag ?: model)
        }
        if (config.shouldEnableOnCreateMethodTracing) {
            Debug.startMethodTracing(config.onCreateMethodTraceTag ?: model)
        }
        PerformanceTrackerConfig(config.shouldEnableGlobalPerformanceTracing, config.customOnCreateLoggerPrefix).apply {
            if (shouldEnablePerformanceTracing) {
                startTimeMillis = System.currentTimeMillis()
                PerformanceAnalyzer.trackers[viewHashcode] = this
            }
        }

        val viewHolder = rendererFromData.createViewHolder(
            parent
        )

        PerformanceAnalyzer.finish(viewHashcode, model)

        if (config.shouldEnableOnCreateSystemTracing) {
            Trace.endSection()
        }
        if (config.shouldEnableOnCreateMethodTracing) {
            Debug.stopMethodTracing()
        }

        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A Space holder has no renderer to notify. Any other holder goes to the renderer at its
        // view-type index.
        if (holder is SpaceViewHolder) {
            return
        }
        renderers[holder.itemViewType].recyclerViewHolder(holder)
    }

    /**
     * A Space with wrap_content size, so a row without a renderer shows no content.
     */
    class SpaceViewHolder(context: Context) : RecyclerView.ViewHolder(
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


    /**
     * Left empty because this class overrides the payload overload, and RecyclerView calls that
     * overload for every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
