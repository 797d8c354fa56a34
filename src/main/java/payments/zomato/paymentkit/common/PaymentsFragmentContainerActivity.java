/*
 * Hosts one payment fragment chosen by intent extras. A wallet-recharge fragment is added when the
 * ExternalWalletRechargeFragment key is present and a non-null wallet is supplied. A card CVV
 * fragment is added when the CardCVVFragment key is present with a ZCard under card. createIntent
 * builds extras for the CVV path only. When a fragment is found, back presses go to it before the
 * activity pops its back stack or finishes.
 */
package payments.zomato.paymentkit.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;

import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment;
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel;
import payments.zomato.paymentkit.wallets.WalletRechargeFragment;
import payments.zomato.ui.android.fragments.BaseFragment2;

public class PaymentsFragmentContainerActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.renamedactivity_fragment_container_layout);
        Bundle args = getIntent().getExtras();
        if (args != null) {

            if (args.containsKey("ExternalWalletRechargeFragment")) {
                // Adding only when savedInstance is null avoids a second copy after recreation,
                // since the fragment manager restores the first one.
                if (savedInstance == null && args.containsKey("wallet")) {
                    if (args.getSerializable("wallet") != null) {
                        WalletRechargeFragment fragobj = new WalletRechargeFragment();
                        fragobj.setArguments(args);
                        // This route uses the platform fragment manager, which onBackPressed also
                        // consults.
                        getFragmentManager().beginTransaction().add(R.id.renamedfragment, fragobj, "ExternalWalletRechargeFragment").commit();
                    }
                }
            } else if (args.containsKey("CardCVVFragment") && savedInstance == null && (!(!args.containsKey("card")) && args.getSerializable("card") instanceof ZCard)) {
                // amount is null for intents from createIntent, which sets no amount; a missing
                // flow type or source defaults to empty.
                CardRecacheModel recacheModel = new CardRecacheModel(args.getString("amount"), (ZCard) args.getSerializable("card"), args.getBoolean("is_tokenisation_flow", false), args.getString("verify_flow_type", ""), args.getString("source", ""));
                args.putSerializable("recache_card_model", recacheModel);
                final FragmentManager supportFragmentManager = getSupportFragmentManager();
                final androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                final CardCVVFragment cardCvvFragment = new CardCVVFragment();
                final Bundle fragmentArgs = new Bundle();
                // The fragment gets a fresh bundle that holds only the recache model, not the
                // other extras.
                fragmentArgs.putSerializable("recache_card_model", recacheModel);
                cardCvvFragment.setArguments(fragmentArgs);
                // op 1 adds the fragment to the container
                beginTransaction.add(R.id.renamedfragment, cardCvvFragment, "CardCVVFragment");
                beginTransaction.commit();
            }
        }
    }

    public static Intent createIntent(final Context context, final ZCard zCard, final String verifyFlowType, final String mSource) {
        final Intent intent = new Intent(context, PaymentsFragmentContainerActivity.class);
        final Bundle args = new Bundle();
        args.putSerializable("card", zCard);
        args.putBoolean("CardCVVFragment", true);
        // This entry point always marks the flow as tokenisation.
        args.putBoolean("is_tokenisation_flow", true);
        args.putString("verify_flow_type", verifyFlowType);
        args.putString("source", mSource);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("n", 1);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Looks up the container fragment in the platform manager. The fragment handles back
            // first; then the activity finishes if the back stack is empty, or pops one entry and
            // runs it at once.
            final BaseFragment2 fragment = (BaseFragment2) getFragmentManager().findFragmentById(R.id.renamedfragment);
            if (fragment != null) {
                fragment.onBackPressed();
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    getFragmentManager().popBackStack();
                    getFragmentManager().executePendingTransactions();
                }
            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException ex) {}
    }
}
