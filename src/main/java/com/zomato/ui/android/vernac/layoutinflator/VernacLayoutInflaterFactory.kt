/*
 * Layout inflater factory that resolves android:text again through a VernacStringsProvider for
 * TextView and StaticTextView instances. createLocalizedView lets the optional delegate factory
 * build the view first, then checks whether the tag names a supported class. For a supported tag
 * it creates the view itself when the delegate returned none, then overwrites text that came from
 * a string resource. Tags that fail the check are remembered, so the class lookup runs at most
 * once per tag per factory.
 */
package com.zomato.ui.android.vernac.layoutinflator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.vernac.contextwrapper.VernacContextWrapper
import com.zomato.ui.android.vernac.contextwrapper.VernacStringsProvider
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView

class VernacLayoutInflaterFactory(
    private val vernacStringsProvider: VernacStringsProvider,
    private val delegateFactory: LayoutInflater.Factory2? = null
) : LayoutInflater.Factory2 {
    companion object {
        /**
         * A tag qualifies when its class is assignable to one of these, so subclasses count too.
         */
        private val supportedViewClasses = listOf<Class<out View>>(TextView::class.java, StaticTextView::class.java)
    }

    /**
     * Tags that could not be loaded or are not supported; later views with these tags skip
     * Class.forName and get the delegate's result as is.
     */
    private val unresolvedNames: MutableSet<String> = hashSetOf()

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return createLocalizedView(parent, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return createLocalizedView(null, name, context, attrs)
    }

    fun createLocalizedView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        try {
            val view = delegateFactory?.onCreateView(parent, name, context, attrs)
            // Only the bare tag TextView gets the framework prefix. Any other name is loaded as
            // written, so a bare tag such as Button loads no class and ends up in unresolvedNames.
            val prefix = if (name == "TextView") "android.widget." else ""
            val fullName = prefix + name
            if (unresolvedNames.contains(fullName)) return view
            val viewClazz = runCatching { Class.forName(fullName) }.getOrNull()
            if (viewClazz != null && supportedViewClasses.any { it.isAssignableFrom(viewClazz) }) {
                // Only non-empty text is touched, and it is replaced only when the resolved value
                // differs from what the view shows.
                if (view != null) {
                    when (view) {
                        is TextView -> {
                            if (!view.text.isNullOrEmpty()) {
                                resolveText(view.context, attrs)?.let {
                                    val defaultText = it
                                    if (view.text != defaultText) {
                                        view.text = defaultText
                                    }
                                }
                            }
                        }
                        is StaticTextView -> {
                            if (!view.text.isNullOrEmpty()) {
                                resolveText(view.context, attrs)?.let {
                                    val defaultText = it
                                    if (view.text != defaultText) {
                                        view.text = defaultText
                                    }
                                }
                            }
                        }
                    }
                    return view
                } else {
                    // Without a delegate view the factory builds one itself, for example tag
                    // TextView with prefix android.widget., so the same text fix-up runs on it.
                    return LayoutInflater.from(context).cloneInContext(context).createView(name, prefix, attrs).also {
                        when (it) {
                            is TextView -> {
                                if (!it.text.isNullOrEmpty()) {
                                    resolveText(it.context, attrs)?.let { defaultText ->
                                        if (it.text != defaultText) {
                                            it.text = defaultText
                                        }
                                    }
                                }
                            }
                            is StaticTextView -> {
                                if (!it.text.isNullOrEmpty()) resolveText(it.context, attrs)?.let { defaultText ->
                                    if (it.text != defaultText) {
                                        it.text = defaultText
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                unresolvedNames.add(fullName)
            }
            return view
        } catch (e: Throwable) {
            // Logging and returning null lets LayoutInflater fall back to its own view creation.
            CrashReporter.logException(e)
            return null
        }
    }

    /**
     * Returns null when android:text is absent or a literal, because getResourceId then gives -1,
     * so only resource-backed text is re-localized. A plain context is wrapped with this factory's
     * provider so that getText reads through VernacResources.
     */
    fun resolveText(context: Context, attrs: AttributeSet): CharSequence? {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val resourceId = array.getResourceId(0, -1)
        val ctx = context as? VernacContextWrapper ?: VernacContextWrapper.create(context, vernacStringsProvider, null, null)
        val text = if (resourceId != -1) {
            ctx.getText(resourceId)
        } else {
            null
        }
        // Returns the TypedArray to the framework, so it must not be read after this line.
        array.recycle()
        return text
    }
}
