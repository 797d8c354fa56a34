/*
 * Hosts the gifting page in the shared widgetized activity. initViews adds a back button over the
 * fragment container and, only on first creation, shows a GiftingFragment built from the intent's
 * pageUrl. The button is positioned with a ConstraintSet after it joins the root, and its clicks
 * go to an ActivityFinishClickListener.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedActivity
import com.zomato.commons.helpers.ResourceHelper

class GiftingActivity : CommonWidgetizedActivity() {

    companion object {
        /** This screen as a QDPageModel, so a deeplink can open it by model. */
        fun getModel(): QDPageModel = object : QDPageModel {
            override val clazz: Class<*> get() = GiftingActivity::class.java
        }
    }

    override val statusBarConfig: QdStatusBarConfig? get() = QdStatusBarConfig.LIGHT

    override fun initViews() {
        // Inflated with attachToRoot false so it can get an id before being added to the root.
        val closeButton =
            LayoutInflater.from(baseContext).inflate(
                R.layout.layout_back_button,
                binding.root,
                false
            )

        ConstraintSet().apply {
            // The id must exist before constraints can name it, and the view must be in the root
            // before clone, or the cloned set would not contain it. applyTo then places it at the
            // dimen_40 top and dimen_16 start offsets from the container.
            closeButton.id = View.generateViewId()
            binding.root.addView(closeButton)

            clone(binding.root)
            connect(closeButton.id, ConstraintSet.TOP, binding.container.id, ConstraintSet.TOP, ResourceHelper.getDimensionPixelSize(R.dimen.dimen_40))
            connect(closeButton.id, ConstraintSet.START, binding.container.id, ConstraintSet.START, ResourceHelper.getDimensionPixelSize(R.dimen.dimen_16))
            applyTo(binding.root)
        }

        closeButton.setOnClickListener(ActivityFinishClickListener(this))
        // With no pageUrl extra, no fragment is shown; otherwise all intent extras are passed on
        // with it. A recreated activity keeps the fragment the fragment manager restored.
        if (supportFragmentManager.findFragmentById(binding.container.id) == null) intent.getStringExtra("pageUrl")?.let {
            // All other intent extras, or an empty Bundle when there are none, become the
            // fragment's arguments, and pageUrl is written back with the value read above.
            val extras = intent.extras ?: Bundle()
            val fragment = GiftingFragment()
            extras.putString("pageUrl", it)
            fragment.arguments = extras
            supportFragmentManager.showFragment(fragment, binding.container.id)
        }
    }
}
