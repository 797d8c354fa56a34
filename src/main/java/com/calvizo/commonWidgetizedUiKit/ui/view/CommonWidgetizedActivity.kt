/*
 * Hosts one CommonWidgetizedFragment for a page URL and styles the shared toolbar from a
 * page-level config. Navigation uses CommonWidgetizedModel, whose clazz points here; initViews
 * reads it back from the "model" extra and adds the fragment unless one is already in the
 * container. setToolBarConfig is the ToolBarConfigReceiver callback and can arrive later. It shows
 * the toolbar, sets its elevation, title and icons, and wires clicks: the back icon calls
 * onBackPressed, and the right icon passes the click action of every right icon to the shared
 * callback as a list.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.models.base.QDPageCustomModel
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelToolBarConfig
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.ElevationType
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.IconType
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelActionListener
import com.calvizo.commonWidgetizedUiKit.databinding.CwCommonWidgetizedActivityBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.models.ToolBarConfigReceiver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

open class CommonWidgetizedActivity : ViewBindingActivity<CwCommonWidgetizedActivityBinding>(),
    ToolBarConfigReceiver {
    final override fun createViewBindingInflater(): (LayoutInflater) -> CwCommonWidgetizedActivityBinding =
        CwCommonWidgetizedActivityBinding::inflate

    override fun initViews() {
        // A missing model, or one of another type, leaves the container empty. A recreated
        // activity keeps the fragment the fragment manager restored.
        val model = intent?.extras?.getSerializable("model") as? CommonWidgetizedModel

        // The page URL reaches the fragment under the "pageUrl" argument key, and showFragment
        // places the fragment in binding.container.
        if(model!=null && supportFragmentManager.findFragmentById(binding.container.id) == null) {
            model.pageUrl.let {
                val fragment = CommonWidgetizedFragment().apply {
                    val bundle = Bundle().apply { putString("pageUrl", it) }
                    arguments = bundle
                }
                supportFragmentManager.showFragment(
                    containerViewId = binding.container.id,
                    viewBindingFragment = fragment
                )
            }
        }
    }

    /**
     * Each toolbar element below is set only for the non-null parts of the config, except the back
     * icon, which is made visible even when toolBarConfig is null.
     */
    final override fun setToolBarConfig(toolBarConfig: CwPageLevelToolBarConfig?) {

        toolBarConfig?.let { config ->
            binding.includeToolbarSearch.toolbar.visibility = View.VISIBLE
            // SMALL and BIG map to dimension resources; any other value gives an elevation of 0f.
            binding.includeToolbarSearch.toolbar.elevation = when (config.elevation) {
                ElevationType.SMALL -> ResourceHelper.getDimension(R.dimen.elevation_small)
                ElevationType.BIG -> ResourceHelper.getDimension(R.dimen.elevation_big)
                else -> 0f
            }

            val actionListener = object : PageLevelActionListener {
                override fun onFirstAction() {
                    onBackPressed()
                }

                // Collects the clickAction of every right icon in order, skipping icons that have
                // none. It then hands the list, which may be empty, to the shared callback with
                // this activity as context.
                override fun onSecondAction() {
                    val list = arrayListOf<ActionItemData>()
                    toolBarConfig.rightIcon?.let {
                        for (index in it.indices) {
                            it[index].clickAction?.let { actionData ->
                                list.add(actionData)
                            }
                        }
                    }
                    ChatDataMapper.calvizoCommonsKitCallback.showActionItems(
                        this@CommonWidgetizedActivity, list.toList()
                    )
                }
            }

            binding.includeToolbarSearch.apply {

                // Click listeners are set only when a config arrives, so without one the icons
                // have no click handling from this method.
                ivToolbarRight.setOnClickListener {
                    actionListener.onSecondAction()
                }

                ivToolbarBack.setOnClickListener {
                    actionListener.onFirstAction()
                }
            }
        }

        toolBarConfig?.title?.let {
            binding.includeToolbarSearch.apply {
                tvToolbarTitle.bindTextDataWithDefaults(
                    ZTextData.create(34, it, defaultTextColor = R.color.sushi_black)
                )
            }

        }

        binding.includeToolbarSearch.ivToolbarBack.visibility = View.VISIBLE
        // A left icon changes the drawable only when it is BACK_ARROW; otherwise the layout's
        // default image stays.
        toolBarConfig?.leftIcon?.let {
            binding.includeToolbarSearch.ivToolbarBack.visibility = View.VISIBLE
            if (it.iconType == IconType.BACK_ARROW) {
                binding.includeToolbarSearch.ivToolbarBack.setImageDrawable(ResourceHelper.getDrawable(R.drawable.cw_back_arrow))

            }

        }

        // The right icon is shown whenever rightIcon is non-null, even if the list is empty; only
        // the first entry decides whether the search image is set.
        toolBarConfig?.rightIcon?.let {
            binding.includeToolbarSearch.ivToolbarRight.visibility = View.VISIBLE
            if (it.firstOrNull()?.iconType == IconType.SEARCH) {
                binding.includeToolbarSearch.ivToolbarRight.setImageResource(R.drawable.cw_search)
            }
        }


    }

    /**
     * Launch model for this screen: clazz names CommonWidgetizedActivity as the target, and
     * pageUrl is the value initViews forwards to the fragment.
     */
    data class CommonWidgetizedModel(val pageUrl:String, override var navType: NavigationType?) : QDPageCustomModel() {
        override val clazz: Class<*> get() {
            return CommonWidgetizedActivity::class.java
        }
    }
}
