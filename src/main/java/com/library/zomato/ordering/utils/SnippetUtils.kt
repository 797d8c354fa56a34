/*
 * Holds two separate helpers plus an event key. convertSnippetList rewrites a snippet list for a
 * UPI bottom sheet: each TextSnippetType1Data becomes a ZTransactionTopImageViewData whose spacing
 * and alignment depend on the snippet just before it, and the result goes through
 * UpiSnippetCurator. setReorderBarrier switches Z reordering on a Canvas, calling the public
 * methods from API 29 and otherwise using hidden Canvas methods that are looked up once by
 * reflection and cached in the companion fields. Instances and the companion report the canonical
 * class name as their key. construct returns a new ArrayDeque on each call.
 */
package com.library.zomato.ordering.utils

import android.graphics.Canvas
import android.os.Build
import android.view.Gravity
import com.zomato.commons.events.EventKeyProvider
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.ZTransactionTopImageViewData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.lang.reflect.Method
import java.util.ArrayDeque
import payments.zomato.upibind.generic.bottomsheet.UpiBottomSheetDataSpacing
import payments.zomato.upibind.generic.bottomsheet.VrUpiBottomSheetSpacing
import payments.zomato.upibind.generic.curator.UpiSnippetCurator

class SnippetUtils : EventKeyProvider,
    com.google.gson.internal.ObjectConstructor<Any> {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = SnippetUtils::class.java.canonicalName


        @JvmField
        var reorderBarrierMethod: Method? = null

        @JvmField
        var inorderBarrierMethod: Method? = null

        /**
         * Once true, later calls skip the lookup and reuse the cached methods, or their nulls.
         */
        @JvmField
        var reflectionInitialized = false

        @JvmField
        val INSTANCE = SnippetUtils()

        @JvmField
        val SHARED = SnippetUtils()

        // Replaces every text snippet by a transaction top image snippet built from its title and subtitle
        @JvmStatic
        fun convertSnippetList(snippetList: ArrayList<SnippetResponseData>?): ArrayList<UniversalRvData> {
            val convertedSnippetList = ArrayList<SnippetResponseData>()
            // A null input list adds nothing, so an empty list reaches the curator.
            snippetList?.forEachIndexed { index, snippetResponse ->
                when(snippetResponse.snippetData) {
                    is TextSnippetType1Data -> {
                        // This reads the previous entry of the output list, which may itself be a
                        // text snippet converted one step earlier.
                        val lastSnippetData = convertedSnippetList.lastOrNull()?.snippetData
                        val baseObject = lastSnippetData as? ZTransactionTopImageViewData
                        // If the previous entry is a transaction top image, its spacing is
                        // replaced with VrUpiBottomSheetSpacing.
                        baseObject?.spacingConfiguration = null
                        baseObject?.spacingConfiguration = VrUpiBottomSheetSpacing()
                        val nextSnippetData = (snippetResponse.snippetData as TextSnippetType1Data)
                        // Example: if the previous snippet is a SnippetItemListResponse whose
                        // first item is RadioButton4Data, the new snippet is start-aligned. An
                        // empty item list, a missing previous entry or any other type centres it.
                        val radioButtonList = (lastSnippetData as? SnippetItemListResponse<*>)?.itemList
                        val isRadioButtonData = radioButtonList?.getOrNull(0) is RadioButton4Data
                        convertedSnippetList.add(
                            SnippetResponseData().apply {
                                snippetData = ZTransactionTopImageViewData(
                                    titleData = nextSnippetData.titleData,
                                    subtitleData = nextSnippetData.subtitle1Data ?: nextSnippetData.subtitle2Data,
                                    spacingConfiguration = UpiBottomSheetDataSpacing(lastSnippetData),
                                    gravity = if (isRadioButtonData) Gravity.START else Gravity.CENTER_HORIZONTAL
                                )
                            }
                        )
                    }
                    else -> {
                        convertedSnippetList.add(snippetResponse)
                    }
                }
            }
            // Both curator flags are passed as false.
            return UpiSnippetCurator.curateSnippets(convertedSnippetList, false, false)
        }

        // Inserts a reorder barrier when reorder is true, else an inorder barrier
        @JvmStatic
        fun setReorderBarrier(canvas: Canvas, reorder: Boolean) {
            // From API 29, Canvas exposes enableZ and disableZ publicly, so no reflection is
            // needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (reorder) canvas.enableZ() else canvas.disableZ()
            } else {
                if (!reflectionInitialized) {
                    try {
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                            // On API 28 the hidden methods are looked up through getDeclaredMethod itself
                            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod",
                                String::class.java,
                                arrayOf<Class<*>>().javaClass
                            )
                            // The empty Class array is the parameter-type list, matching the
                            // no-argument barrier methods.
                            reorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java,
                                "insertReorderBarrier",
                                arrayOf<Class<*>>()
                            ) as Method?
                            inorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java,
                                "insertInorderBarrier",
                                arrayOf<Class<*>>()
                            ) as Method?
                        } else {
                            reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                            inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                        }
                        // Marking the methods accessible lets invoke call them from outside
                        // Canvas.
                        reorderBarrierMethod?.isAccessible = true
                        inorderBarrierMethod?.isAccessible = true
                    } catch (ignore: ReflectiveOperationException) {
                    }
                    // This is set even after a failed lookup, so the reflection is attempted only
                    // once per process.
                    reflectionInitialized = true
                }
                // A failed reflective call is swallowed, and the barrier is simply not inserted.
                try {
                    if (reorder) {
                        reorderBarrierMethod?.invoke(canvas)
                    }
                    if (!reorder) {
                        inorderBarrierMethod?.invoke(canvas)
                    }
                } catch (ignore: ReflectiveOperationException) {
                }
            }
        }
    }

    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }

    override fun getKey(): String {
        return SnippetUtils::class.java.canonicalName
    }
}
