/*
 * Full-screen activity that shows a success screen in two optional stages and then runs a success
 * action. onCreate reads the init model from the intent, loads the background image and plays the
 * start animation with a SuccessPageAnimatorListener; without start animation data it goes
 * straight to playEndAnimation. The end stage binds its UI config when its animation starts and,
 * when it ends, opens the success action and finishes; without end animation data that exit
 * happens at once. Back press drops both animations' listeners before cancelling them, so no end
 * callback fires, then makes the same exit.
 */
package com.application.zomato.genericcart

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig
import com.zomato.ui.lib.utils.resizeImageView

class GenericSuccessPage : BaseActivity() {

    var bgImageView: ZRoundedImageView? = null
    var imageView: ZRoundedImageView? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var startAnimationView: ZLottieAnimationView? = null
    var endAnimationView: ZLottieAnimationView? = null
    var initModel: GenericSuccessPageInitModel? = null

    /**
     * The activity finishes even when the model or its success action is null; the action, if
     * present, is resolved against this activity first.
     */
    fun openSuccessActionAndFinish() {
        initModel?.successAction?.apply {
            resolveActionItem(this@GenericSuccessPage, this, null)
        }
        finish()
    }

    fun playEndAnimation() {
        val endUIConfig = initModel?.endUIConfig
        val animationData = endUIConfig?.animationData
        animationData?.let {
            endAnimationView?.visibility = View.VISIBLE
            // A missing repeat count plays the animation once.
            endAnimationView?.setRepeatCount(animationData.repeatCount ?: 0)
            endAnimationView?.setAnimationFromUrl(animationData.url)
            endAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    endAnimationView?.visibility = View.GONE
                    openSuccessActionAndFinish()
                }

                override fun onAnimationStart(p0: Animator) {
                    // Title, image and subtitle take the end config only once its animation
                    // starts.
                    bindUiConfig(endUIConfig)
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
            endAnimationView?.playAnimation()
        } ?: run {
            endAnimationView?.visibility = View.GONE
            openSuccessActionAndFinish()
        }
    }

    fun bindUiConfig(uiConfig: GenericSuccessPageUIConfig?) {
        // Sizes the view from the config image against the 220 and 120 dimension resources before
        // the image is loaded.
        imageView?.resizeImageView(uiConfig?.image, R.dimen.size_220, R.dimen.size_120)
        imageView?.loadZImage(ZImageData.create(uiConfig?.image))
        titleView?.setTextData(
            ZTextData.create(
                48,
                uiConfig?.title,
                color = R.color.sushi_white
            )
        )
        subtitleView?.setTextData(
            ZTextData.create(
                14,
                uiConfig?.subtitle,
                color = R.color.sushi_white
            )
        )
    }

    override fun onBackPressed() {
        startAnimationView?.removeAllAnimatorListeners()
        startAnimationView?.cancelAnimation()
        endAnimationView?.removeAllAnimatorListeners()
        endAnimationView?.cancelAnimation()
        openSuccessActionAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive full-screen system UI flags
        window.decorView.systemUiVisibility = 7686
        setContentView(R.layout.activity_success_page)
        supportActionBar?.hide()
        // Yields null when the extra is missing or is not this model type.
        initModel = intent.getSerializableExtra("init_model") as? GenericSuccessPageInitModel
        // With no model there is no action, so this only calls finish; the rest of onCreate still
        // runs with every init model field treated as null.
        initModel ?: run {
            openSuccessActionAndFinish()
        }
        bgImageView = findViewById(R.id.bg_image)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        startAnimationView = findViewById(R.id.start_animation)
        endAnimationView = findViewById(R.id.end_animation)
        val startUIConfig = initModel?.startUIConfig
        bgImageView?.loadZImage(ZImageData.create(initModel?.bgImage))
        // The receiver here is the animation data, so repeatCount and url are its fields.
        startUIConfig?.animationData?.run {
            startAnimationView?.visibility = View.VISIBLE
            startAnimationView?.setRepeatCount(repeatCount ?: 0)
            startAnimationView?.setAnimationFromUrl(url)
            startAnimationView?.addAnimatorListener(
                SuccessPageAnimatorListener(
                    this@GenericSuccessPage,
                    startUIConfig
                )
            )
            startAnimationView?.playAnimation()
        } ?: run {
            startAnimationView?.visibility = View.GONE
            playEndAnimation()
        }
        // Logs a page_success event with the init model as its tracking data, which its
        // BaseTrackingData parent allows.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
            initModel,
            "page_success",
            null
        )
    }

    companion object {
        /**
         * A null initModel makes the page exit as soon as it is created.
         */
        fun createIntent(context: Context, initModel: GenericSuccessPageInitModel?): Intent {
            return Intent(
                /* packageContext = */ context,
                /* cls = */GenericSuccessPage::class.java
            ).apply {
                putExtra("init_model", initModel)
            }
        }
    }
}
