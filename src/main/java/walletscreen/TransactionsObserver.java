/*
 * Handles the wallet's transactions response. Both outcomes start with ErrorDialogs.show(1056,
 * walletHomeView, true). A null or refused response then toasts a generic error and keeps the
 * previous transactionsResponse. A success stores the response on WalletHomeView and refreshes the
 * balance. When the operations page exists, it also passes that page getMonthTransactionsList().
 */
package walletscreen;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsResponse;
import com.dornero.valmerio.home.wallet.WalletHomeView;
import com.dornero.valmerio.home.wallet.operations.OperationsView;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;

/**
 * Receives the wallet's operations: keeps the response on the wallet, fills the operations page
 * and resets the balance header, then leaves the progress state for the content (1056).
 */
public final class TransactionsObserver extends ApiCallback<GetTransactionsResponse> {
    public final WalletHomeView walletHomeView;

    public TransactionsObserver(WalletHomeView walletHomeView) {
        this.walletHomeView = walletHomeView;
    }

    @Override
    public void onSuccess(GetTransactionsResponse response) {
        // This call comes first, so it happens whatever the answer.
        ErrorDialogs.show(1056, walletHomeView, true);
        if (response == null || !response.isSuccess()) {
            Toast.makeText(walletHomeView.getContext(), R.string.common_generic_error, Toast.LENGTH_SHORT).show();
            return;
        }
        walletHomeView.transactionsResponse = response;
        walletHomeView.refreshBalance();
        // A page not instantiated yet reads transactionsResponse when the pager creates it.
        WalletPagerAdapter adapter = walletHomeView.pagerAdapter;
        // The null check covers the adapter not being built yet, and instanceof also fails when
        // page 0 has been destroyed and its slot cleared.
        if (adapter != null && adapter.pages[0] instanceof OperationsView) {
            ((OperationsView) adapter.pages[0]).setOperations(response.getMonthTransactionsList());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorDialogs.show(1056, walletHomeView, true);
        Toast.makeText(walletHomeView.getContext(), R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
    }
}
