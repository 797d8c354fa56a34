/*
 * Resolves data-binding objects for five payment layouts. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The root view's tag is then compared with
 * the expected "layout/<name>_0" string before the matching binding class is built.
 * InnerLayoutIdLookup works the other way, from such a tag string back to the layout id. For
 * layouts this mapper does not know, it returns null or 0, and collectDependencies supplies
 * further mappers for the rest.
 */
package payments.zomato.paymentkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payments.zomato.paymentkit.databinding.BanksBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentMethodsBindingImpl;
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding;
import payments.zomato.paymentkit.databinding.PaymentsAdcbTouchpointsActivityBinding;
import payments.zomato.paymentkit.databinding.PaymentsCardCvvFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_PAYMENTSACTIVITYBANKOPTIONS = 1;

  private static final int LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS = 2;

  private static final int LAYOUT_PAYMENTSACTIVITYTOPUPWALLET = 3;

  private static final int LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY = 4;

  private static final int LAYOUT_PAYMENTSCARDCVVFRAGMENT = 5;

  /**
   * Keyed by layout id and valued by the local codes above; the static block fills its five
   * entries once.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.payments_activity_bank_options, LAYOUT_PAYMENTSACTIVITYBANKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.payments_activity_payment_options, LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.payments_activity_top_up_wallet, LAYOUT_PAYMENTSACTIVITYTOPUPWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.payments_adcb_touchpoints_activity, LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.application.zomato.R.layout.payments_card_cvv_fragment, LAYOUT_PAYMENTSCARDCVVFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that was never put in the table yields 0, so the check below fails and
    // the method returns null, declining the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout must carry its tag on the root view; a null tag throws rather than
      // declining.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTSACTIVITYBANKOPTIONS: {
          // The tag has to match exactly, including the _0 suffix; any other value for a known
          // layout throws with the received tag in the message.
          if ("layout/payments_activity_bank_options_0".equals(tag)) {
            return new BanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_activity_bank_options is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSACTIVITYPAYMENTOPTIONS: {
          if ("layout/payments_activity_payment_options_0".equals(tag)) {
            return new PaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_activity_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSACTIVITYTOPUPWALLET: {
          if ("layout/payments_activity_top_up_wallet_0".equals(tag)) {
            return new PaymentsActivityTopUpWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_activity_top_up_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSADCBTOUCHPOINTSACTIVITY: {
          if ("layout/payments_adcb_touchpoints_activity_0".equals(tag)) {
            return new PaymentsAdcbTouchpointsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_adcb_touchpoints_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSCARDCVVFRAGMENT: {
          if ("layout/payments_card_cvv_fragment_0".equals(tag)) {
            return new PaymentsCardCvvFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payments_card_cvv_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-view variant: an empty array returns null, and for a mapped layout it only checks that
   * the first view has a tag, then returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id; a null or unrecognised tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, since no id-to-name table is kept here.
   */
  @Override
  public String convertBrIdToString(int localizationId) {
    return null;
  }

  /**
   * Each call builds fresh mapper instances, five in all, starting with the base adapters mapper
   * from the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is an upper bound on the mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map that getLayoutId reads. Its keys are the same strings
   * getDataBinder compares tags against, so both tables must change together when a layout is
   * added.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/payments_activity_bank_options_0", com.application.zomato.R.layout.payments_activity_bank_options);
      sKeys.put("layout/payments_activity_payment_options_0", com.application.zomato.R.layout.payments_activity_payment_options);
      sKeys.put("layout/payments_activity_top_up_wallet_0", com.application.zomato.R.layout.payments_activity_top_up_wallet);
      sKeys.put("layout/payments_adcb_touchpoints_activity_0", com.application.zomato.R.layout.payments_adcb_touchpoints_activity);
      sKeys.put("layout/payments_card_cvv_fragment_0", com.application.zomato.R.layout.payments_card_cvv_fragment);
    }
  }
}
