/*
 * Opens the menu and cart screens that hang off a host activity. It starts activities, some for a
 * result under fixed request codes, shows dialog fragments under string tags, and adds or removes
 * the choose-sides and menu-search fragments in container views. Every route reaches the host
 * through the weak reference in activityReference, so nothing happens until a caller assigns it or
 * after the activity has been collected. Most methods run through applyToActivity.
 * openChooseSidesBottomSheet reads the reference itself and also bails out while the activity is
 * finishing or destroyed. The two dismiss methods undo the two add-fragment methods and return
 * true only when they actually removed something.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.ui.activities.NewUserLocationActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChooseSidesFragment
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.menucart.views.DiningPackagesMenuCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EditCustomizationsCartFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.offerwall.view.PromoActivityV2
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.data.RvDataSource
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import unnamed.ViewBuilderUtils
import java.lang.ref.WeakReference

class MenuCartNavigatorImpl {

    /**
     * Held weakly so this navigator never keeps the activity alive. It stays null until a caller
     * assigns it, and every method does nothing while it is null or cleared.
     */
    var activityReference: WeakReference<FragmentActivity>? = null

    /**
     * Does nothing for a null restaurant. Otherwise it copies the restaurant's id, name, verbose
     * locality and thumbnail, plus the tapped position, into the photos screen's extras; for
     * example, position 3 arrives under "position" as 3.
     */
    fun openPhotos(restaurant: Restaurant?, position: Int) = applyToActivity { activity ->
        restaurant?.let {
            val bundle = Bundle().apply {
                putInt("res_id", it.id)
                putString("res_name", it.name)
                putString("res_locality_verbose", it.localityVerbose)
                putString("res_thumb_image", it.thumbimage)
                putInt("position", position)
            }
            val intent = Intent(activity, PhotosActivity::class.java).apply {
                putExtras(bundle)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Both flows read a PromoActivityIntentModel from "PROMO_INIT_MODEL_INTENT_KEY", and the as?
     * cast yields null for a null bundle or a value of another type. The V2 flow hands the whole
     * model over under "init_model" with request code 601. The other flow unpacks its fields into
     * separate extras and uses request code 103.
     */
    fun openPromoActivity(
        isV2Flow: Boolean, bundle: Bundle?
    ) = applyToActivity { activity ->
        if (isV2Flow) {
            activity.startActivityForResult(
                Intent(activity, PromoActivityV2::class.java).apply {
                    putExtra(
                        "init_model",
                        bundle?.get(
                            "PROMO_INIT_MODEL_INTENT_KEY"
                        ) as? PromoActivityIntentModel
                    )
                },
                601
            )
        } else {
            val promoActivityIntentModel =
                bundle?.get("PROMO_INIT_MODEL_INTENT_KEY") as? PromoActivityIntentModel

            activity.startActivityForResult(
                Intent(activity, PromoActivity::class.java).apply {
                    // With no model, PromoActivity starts with no extras at all rather than with
                    // empty ones.
                    promoActivityIntentModel?.let {
                        putExtra("PROMO_INIT_PAYMENT_ID", it.paymentId)
                        putExtra("PROMO_INIT_PAYMENT_MODE", it.paymentMode)
                        putExtra("PROMO_INIT_POSTBACK_PARAMS", it.postbackParams)
                        putExtra("PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO", it.paymentMethodTypeForPromo)
                        putExtra("PROMO_INIT_RES_ID", it.resId)
                        putExtra("PROMO_PAYMENT_METHOD_TYPE", it.paymentMethodType)
                    }
                },
                103
            )
        }
    }

    /**
     * Shows the promo details sheet under the tag "PromoDetailsFragment" in the activity's
     * fragment manager.
     */
    fun openPromoBottomSheet(promoModel: PromoDetailsFragment.InitModel) = applyToActivity {
        PromoDetailsFragment.newInstance(promoModel).show(
            it.supportFragmentManager,
            "PromoDetailsFragment"
        )
    }

    /**
     * REVIEW: a plain bundle navigation goes to the host's openActivity, as openRestaurantSearch does.
     */
    fun navigate(bundle: Bundle) = applyToActivity {
        // When the SDK has no orderingActionListener, the ?. call skips the navigation without any
        // error.
        OrderSDK.getInstance().orderingActionListener?.openActivity(it, bundle)
    }

    /**
     * REVIEW: each event of the promo stream opens the (non-V2) promo page, with no init model.
     */
    fun openPromoPage(promoData: LiveData<Void>?) = applyToActivity { activity ->
        promoData?.observe(activity) { openPromoActivity(false, null) }
    }

    /**
     * Same route as navigate, but a null bundle is passed to the listener unchanged.
     */
    fun openRestaurantSearch(bundle: Bundle?) = applyToActivity {
        OrderSDK.getInstance().orderingActionListener?.openActivity(it, bundle)
    }

    /**
     * A null bundle shows nothing. Missing string keys reach the sheet as null, and a missing
     * "maxTextLength" reaches it as -1.
     */
    fun openSpecialInstructions(bundle: Bundle?) = applyToActivity { activity ->
        bundle?.let {
            val fragment = SpecialInstructionsBottomSheet.newInstance(
                it.getString("title"),
                it.getInt("maxTextLength", -1),
                it.getString("editTextHint"),
                it.getString("editTextSubtitle"),
                it.getString("specialInstructions")
            )
            val fragmentManager = activity.supportFragmentManager
            fragmentManager?.let { fm ->
                fragment.show(fm, "special_instruction_fragment")
            }
        }
    }

    /**
     * A null resId is passed on as 0.
     */
    fun openVideos(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo,
        resId: Int?
    ) = applyToActivity {
        FullScreenVideoPlayer0Activity.start(
            context = it,
            videoData = data,
            playbackInfo = playbackInfo,
            resId = resId ?: 0
        )
    }

    // Runs the action only while the activity is still referenced.
    fun applyToActivity(action: (activity: FragmentActivity) -> Unit) {
        // The reference is read once, so the action sees a single activity throughout. The action
        // also runs synchronously, which lets dismissChooseSides and dismissSearchFragment set a
        // local flag inside it and read that flag right after.
        val activity = activityReference?.get()
        activity?.let { action(it) }
    }

    /**
     * Returns true only when an attached fragment is found under "ChooseSidesFragment". It also
     * returns false when the activity is gone, because the lambda then never runs.
     */
    fun dismissChooseSides(): Boolean {
        var dismissed = false
        applyToActivity { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag("ChooseSidesFragment")
            // A fragment found by tag but not added is left alone, and the result stays false.
            if (fragment != null && fragment.isAdded) {
                dismissed = true
                ViewBuilderUtils.beginTransaction(
                    activity.supportFragmentManager,
                    activity.supportFragmentManager
                ).apply {
                    // Uses the same slide animations that openChooseSidesBottomSheet uses when
                    // adding, so the sheet leaves the way it came in.
                    setCustomAnimations(
                        R.anim.slide_in_bottom_fade_in,
                        R.anim.slide_out_bottom_fade_out,
                        0,
                        0
                    )
                    // The commit uses commitAllowingStateLoss, so the removal is not rejected when
                    // the activity has already saved its state.
                    remove(fragment)
                }.commitAllowingStateLoss()
                // Hides the dim background container that openChooseSidesBottomSheet made visible
                // and gave a click listener. Without this step it would stay on screen after the
                // sheet is gone.
                activity.findViewById<View>(R.id.choose_sides_bg_container).visibility =
                    View.GONE
            }
        }
        return dismissed
    }

    /**
     * Mirrors dismissChooseSides for the fragment that openMenuSearch adds under
     * "MenuSearchFragment". There is no background container to hide here.
     */
    fun dismissSearchFragment(): Boolean {
        var dismissed = false
        applyToActivity { activity ->
            val fragment = activity.supportFragmentManager.findFragmentByTag("MenuSearchFragment")
            if (fragment != null && fragment.isAdded) {
                dismissed = true
                ViewBuilderUtils.beginTransaction(
                    activity.supportFragmentManager,
                    activity.supportFragmentManager
                ).apply {
                    setCustomAnimations(
                        R.anim.slide_in_bottom_fade_in,
                        R.anim.slide_out_bottom_fade_out,
                        0,
                        0
                    )
                    remove(fragment)
                }.commitAllowingStateLoss()
            }
        }
        return dismissed
    }

    /**
     * The box sheet gets only the arguments that createArguments builds from the helper data, with
     * no extra keys.
     */
    fun openBoxCustomisationFragment(customizationHelperData: CustomizationHelperData) =
        applyToActivity { activity ->
            BoxMenuCustomizationFragment().apply {
                arguments = BaseMenuCustomizationFragment.createArguments(
                    customizationHelperData = customizationHelperData
                )
            }.show(activity.supportFragmentManager, "BoxMenuCustomizationFragment")
        }

    /**
     * Hides the soft keyboard before showing, then forces CustomizationType.CDMenu.
     * openDetailCustomisationFragment does the same with the type taken from the data, and
     * openMenuCustomisationFragment uses Menu without touching the keyboard. All three use the tag
     * "MenuCustomizationFragment".
     */
    fun openCDMenuCustomisationFragment(
        customizationHelperData: CustomizationHelperData
    ) = applyToActivity { activity ->
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
        MenuCustomizationFragment.create(
            customizationHelperData = customizationHelperData,
            customizationType = CustomizationType.CDMenu
        ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
    }

    /**
     * Adds cart-specific keys on top of createArguments: position, type Cart, the add action, the
     * filter flag and the uuid.
     */
    fun openCartCustomisationFragment(customizationHelperData: CustomizationHelperData) =
        applyToActivity { activity ->
            val customizationType = CustomizationType.Cart
            EditCustomizationsCartFragment().apply {
                arguments = BaseMenuCustomizationFragment.createArguments(
                    customizationHelperData = customizationHelperData,
                ).apply {
                    // A null position is stored as 0, so data with position null opens the sheet
                    // at 0.
                    putInt("position", customizationHelperData.position ?: 0)
                    putSerializable(
                        "customization_type",
                        customizationType
                    )
                    putSerializable(
                        "action",
                        customizationHelperData.addAction
                    )
                    putBoolean(
                        "filter",
                        customizationHelperData.filterVR
                    )
                    putString(
                        "uuid",
                        customizationHelperData.uuid
                    )
                }
            }.show(
                activity.supportFragmentManager,
                "EditCustomizationsCartFragment"
            )
        }

    /**
     * Adds the sheet only when no ChooseSidesFragment already sits under its tag, so repeated
     * calls do not stack copies. The measured height is passed on as "menu_height".
     */
    fun openChooseSidesBottomSheet(clickRouter: View.OnClickListener, measuredHeight: Int) {
        val activity = activityReference?.get() ?: return
        // Skip when the activity is already going away.
        if (activity.isFinishing or activity.isDestroyed) return
        val chooseSidesFragment =
            activity.supportFragmentManager.findFragmentByTag("ChooseSidesFragment")
        // The !is test is also true when the tag is free or holds a fragment of another type.
        if (chooseSidesFragment !is ChooseSidesFragment) {
            // Shows the dim background and routes its taps to clickRouter. dismissChooseSides
            // hides it again.
            activity.findViewById<View>(R.id.choose_sides_bg_container)
                .apply {
                    visibility = View.VISIBLE
                    setOnClickListener(clickRouter)
                }

            val childFragment = ChooseSidesFragment().apply {
                arguments = Bundle().apply {
                    putInt("menu_height", measuredHeight)
                }
            }

            // Unlike the dismiss paths, this transaction comes straight from the activity's
            // fragment manager. The fragment goes into R.id.choose_sides_container.
            activity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_bottom_fade_in,
                    R.anim.slide_out_bottom_fade_out,
                    0,
                    0
                )
                add(
                    R.id.choose_sides_container, childFragment, "ChooseSidesFragment"
                )
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Request code 401 is written into the caller's own bundle as "requestcode" and is also used
     * for startActivityForResult. With a null bundle, the activity starts with no extras.
     */
    fun openDeliveryInstructions(bundle: Bundle?) = applyToActivity { activity ->
        val intent = Intent(activity, DeliveryInstructionActivity::class.java)
        bundle?.putInt("requestcode", 401)
        bundle?.let {
            intent.putExtras(it)
        }
        activity.startActivityForResult(intent, 401)
    }

    /**
     * Takes the customization type from the helper data itself instead of fixing it.
     */
    fun openDetailCustomisationFragment(
        customizationHelperData: CustomizationHelperData
    ) = applyToActivity { activity ->
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
        MenuCustomizationFragment.create(
            customizationHelperData = customizationHelperData,
            customizationType = customizationHelperData.customizationType
        ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
    }

    /**
     * Always stores position 0 and type DiningPackages. The tag
     * "DiningPackagesMenuCustomizationFragment" is spelled differently from the class name.
     */
    fun openDiningPackagesCustomisationFragment(customizationHelperData: CustomizationHelperData) =
        applyToActivity { activity ->
            DiningPackagesMenuCustomisationFragment().apply {
                arguments = BaseMenuCustomizationFragment.createArguments(
                    customizationHelperData = customizationHelperData,
                ).apply {
                    putInt("position", 0)
                    putSerializable(
                        "customization_type",
                        CustomizationType.DiningPackages
                    )
                }
            }.show(
                activity.supportFragmentManager,
                "DiningPackagesMenuCustomizationFragment"
            )
        }

    /**
     * Does nothing for a null bundle. Otherwise it opens the Uri stored under "uri" with
     * ACTION_VIEW, letting the system choose which app handles it.
     */
    fun openDirections(bundle: Bundle?) = applyToActivity { activity ->
        bundle?.let {
            val uri = it.getParcelable<Uri>("uri")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }
    }

    /**
     * Unlike the sheets built with createArguments, this one receives the whole helper data
     * serialized under "customizationHelperData".
     */
    fun openEDVCustomisationFragment(customizationHelperData: CustomizationHelperData) =
        applyToActivity { activity ->
            val fragment = EDVFragment()
            val bundle = Bundle()
            bundle.putSerializable("customizationHelperData", customizationHelperData)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "EDVFragment")
        }

    /**
     * The bundle goes to the host listener's openLoginScreen. No photo screen is started here.
     */
    fun openIndividualPhoto(bundle: Bundle) = applyToActivity { activity ->
        OrderSDK.getInstance().orderingActionListener?.openLoginScreen(activity, bundle)
    }

    /**
     * A null bundle shows nothing. A null title becomes an empty string through orEmpty, and the
     * sheet type is fixed to the cooking-instruction value.
     */
    fun openItemInstructions(bundle: Bundle?) = applyToActivity { activity ->
        bundle?.let {

            // -1 marks a missing limit and becomes null in the model. For example, 150 stays 150,
            // while an absent key gives -1 and then null.
            val maxTextLength = it.getInt("maxTextLength", -1)
            val model = InstructionsBottomSheet.InitModel(
                CommonExtensions.orEmpty(it.getString("title")),
                InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value,
                TextData(it.getString("editTextSubtitle")),
                true,
                true,
                if (maxTextLength == -1) null else maxTextLength
            )
            val fragmentManager = activity.supportFragmentManager
            val fragment = InstructionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", model)
                }
                // The activity becomes the sheet's viewModel only if it implements RvDataSource;
                // otherwise the cast leaves it null.
                viewModel = activityReference?.get() as? RvDataSource
            }
            fragment.show(
                fragmentManager, "instruction_bottom_sheet"
            )
        }
    }

    /**
     * Copies the caller's extras unchanged, without a "requestcode" key, and starts the wallet
     * screen for result 104.
     */
    fun openLinkWalletActivity(bundle: Bundle?) = applyToActivity { activity ->
        val intent = Intent(activity, LinkWalletActivity::class.java)
        bundle?.let {
            intent.putExtras(it)
        }
        activity.startActivityForResult(intent, 104)
    }

    /**
     * A null config starts nothing. The result comes back under 111, the same code
     * openNewUserAddAddress uses.
     */
    fun openLocationSelectionFragment(config: LocationSearchActivityStarterConfig?) =
        applyToActivity { activity ->
            config?.let {
                LocationController.LocationHelper
                    .getInstance()
                    .startForResult(
                        activity,
                        it,
                        111
                    )
            }
        }

    /**
     * Leaves the whole login launch, and what follows it, to OrderUtils with the given action.
     */
    fun openLogin(userLoggedInAction: UserLoggedInAction) = applyToActivity {
        OrderUtils.launchLoginForAction(it, userLoggedInAction)
    }

    /**
     * Uses the plain Menu type and does not hide the keyboard first.
     */
    fun openMenuCustomisationFragment(customizationHelperData: CustomizationHelperData) =
        applyToActivity { activity ->
            MenuCustomizationFragment.create(
                customizationHelperData = customizationHelperData,
                customizationType = CustomizationType.Menu
            ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
        }

    /**
     * The change sheet gets only the createArguments bundle built from the helper data.
     */
    fun openMenuRemoveCustomisationFragment(
        customizationHelperData: CustomizationHelperData
    ) = applyToActivity { activity ->
        ChangeCustomizationFragment().apply {
            arguments = BaseMenuCustomizationFragment.createArguments(
                customizationHelperData
            )
        }.show(activity.supportFragmentManager, "ChangeCustomizationFragment")
    }

    /**
     * Passes the helper data serialized under "customizationHelperData", the same key the EDV and
     * cart-repeat sheets use.
     */
    fun openMenuRepeatCustomisationFragment(
        customizationHelperData: CustomizationHelperData
    ) = applyToActivity { activity ->
        RepeatCustomisationFragment().apply {
            this.arguments = Bundle().apply {
                this.putSerializable("customizationHelperData", customizationHelperData)
            }
        }.show(activity.supportFragmentManager, "RepeatCustomisationFragment")
    }

    /**
     * The cart counterpart of the repeat sheet, built the same way but shown as
     * CartChangeCustomizationFragment.
     */
    fun openMenuRepeatCustomisationFragmentFromCart(
        data: CustomizationHelperData
    ) = applyToActivity { activity ->
        CartChangeCustomizationFragment().apply {
            this.arguments = Bundle().apply {
                this.putSerializable("customizationHelperData", data)
            }
        }.show(activity.supportFragmentManager, "CartChangeCustomizationFragment")
    }

    /**
     * Adds the search fragment only when no MenuSearchFragment already holds the tag, which keeps
     * repeated taps from stacking copies. The color config, prefilled text and open source travel
     * in its arguments.
     */
    fun openMenuSearch(
        config: SearchBottomSheetColorConfig?,
        text: String?,
        source: String?
    ) = applyToActivity { activity ->
        val menuSearchFragment =
            activity.supportFragmentManager.findFragmentByTag("MenuSearchFragment")
        if (menuSearchFragment !is MenuSearchFragment) {
            val childFragment = MenuSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXTRA_COLOR_CONFIG", config)
                    putString("TEXT", text)
                    putString("page_open_source", source)
                }
            }
            activity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_bottom_fade_in,
                    R.anim.slide_out_bottom_fade_out,
                    0,
                    0
                )
                // Goes into R.id.search_container under the tag that dismissSearchFragment looks
                // up.
                add(R.id.search_container, childFragment, "MenuSearchFragment")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * The intent comes from NewUserLocationActivity.createIntent, and the result returns under
     * 111, shared with openLocationSelectionFragment.
     */
    fun openNewUserAddAddress(
        newUserLocationInitConfig: NewUserLocationInitConfig
    ) = applyToActivity { activity ->
        activity.startActivityForResult(
            NewUserLocationActivity.createIntent(
                activity,
                newUserLocationInitConfig
            ),
            111
        )
    }

    /**
     * Request code 301 goes both into the caller's bundle as "requestcode" and into
     * startActivityForResult. A null bundle starts the screen without extras.
     */
    fun openOrderForSomeOneActivity(bundle: Bundle?) = applyToActivity {
        val intent = Intent(it, OrderForSomeOneActivity::class.java)
        bundle?.putInt("requestcode", 301)
        bundle?.let { bundle -> intent.putExtras(bundle) }
        it.startActivityForResult(intent, 301)
    }

    /**
     * A null listener leaves the fragment's own listener field as it was.
     */
    fun openOrderSchedulingSelectorFragment(
        schedulingModel: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.ButtonClickListener?
    ) = applyToActivity {
        OrderScheduleSelectorFragment.newInstance(schedulingModel).apply {
            listener?.let {
                this.listener = it
            }
        }.show(it.supportFragmentManager, "OrderSchedulingSelectorFragment")
    }

    /**
     * The caller's code is used both ways. For example, requestCode 5 puts "requestcode" = 5 into
     * the extras, and the result returns under 5.
     */
    fun openPersonalDetailsActivity(
        requestCode: Int,
        bundle: Bundle?
    ) = applyToActivity { activity ->
        val intent = Intent(activity, PersonalDetailsActivity::class.java)
        bundle?.putInt("requestcode", requestCode)
        bundle?.let { bundle -> intent.putExtras(bundle) }
        activity.startActivityForResult(intent, requestCode)
    }
}
