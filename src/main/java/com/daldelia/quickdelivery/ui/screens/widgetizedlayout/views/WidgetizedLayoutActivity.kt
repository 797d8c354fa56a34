/*
 * Hosts WidgetizedLayoutFragment inside the binding's container and passes it the launching
 * intent's extras. It shows the action bar with an empty title and an up arrow, and sends up
 * navigation to the back-press path. WidgetizedLayoutModel is a serializable page model that
 * carries an optional widgetLayoutId and resolves to this activity through clazz.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.views

import android.os.Bundle
import android.view.LayoutInflater
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.databinding.QdActivityWidgetizedLayoutBinding
import java.io.Serializable

class WidgetizedLayoutActivity : ViewBindingActivity<QdActivityWidgetizedLayoutBinding>() {
    companion object {}

    override fun createBinding(): (LayoutInflater) -> QdActivityWidgetizedLayoutBinding =
        QdActivityWidgetizedLayoutBinding::inflate

    override fun initViews() {
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        supportFragmentManager.showFragment(WidgetizedLayoutFragment().also {
            // Falls back to an empty Bundle, so the fragment always receives non-null arguments.
            it.arguments = intent.extras ?: Bundle()
        }, binding.container.id)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    data class WidgetizedLayoutModel(
        val widgetLayoutId: String? = null
    ) : Serializable, QDPageModel {
        override val clazz: Class<*> get() {
            return WidgetizedLayoutActivity::class.java
        }
    }
}
