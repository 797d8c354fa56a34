package com.application.zomato.app.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class LayoutInflaterFactoryWrapper
/**
 * A [LayoutInflater.Factory2] which forwards every view creation request to the wrapped
 * [LayoutInflater.Factory2].
 */(
        @JvmField val delegate // The factory we're wrapping
        : LayoutInflater.Factory2
) : LayoutInflater.Factory2 {
    override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
    ): View? {
        return delegate.onCreateView(parent, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return delegate.onCreateView(name, context, attrs)
    }
}
