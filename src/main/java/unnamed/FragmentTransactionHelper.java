package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionHelper {

    private FragmentTransactionHelper() {
    }

    /** The manager is passed twice by the caller; the transaction is begun on the first. */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager sameManager) {
        return manager.beginTransaction();
    }
}
