/*
 * Hosts the order history screen. It sets the layout and a toolbar, then on first creation builds
 * the history fragment from the intent's extras and adds it to the fragment container.
 */
package com.library.zomato.ordering.order.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ChatErrorHelper;
import com.zomato.ui.android.baseClasses.ToolbarActivity;

import unnamed.ViewBuilderUtils;

/**
 * Activity for the order history fragment.
 */
public class OrderHistoryActivity extends ToolbarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_history);
        showTitleToolbarWithIcon("", true, 0, null);

        Intent intent = getIntent();

        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // earlier fragment, so adding another here would put a second copy on screen.
        if ((savedInstanceState == null) && (intent != null)) {
            OrderHistoryFragment f =
                    OrderHistoryFragment.Companion.newInstance(ChatErrorHelper.parseOrderHistoryArgs(intent.getExtras()));
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = ViewBuilderUtils.beginTransaction(fm, fm);
            transaction.add(R.id.fragment_container, f, null);
            transaction.commit();
        }
    }
}
