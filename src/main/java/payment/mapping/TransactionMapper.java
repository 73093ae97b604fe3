/*
 * Wraps transaction data and counts it as valid when a state string is present. toTransaction
 * turns a TransactionRelatedItem into a Transaction.
 */
package payment.mapping;

import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.core.models.TransactionRelatedItem;

public final class TransactionMapper extends BaseRequestState {
  public TransactionMapper(Object object) {
    super(object);
  }

  /**
   * Copies the thirteen same-named fields into a fresh Transaction. Only the new object is
   * written; the source item is left unchanged.
   */
  public static Transaction toTransaction(TransactionRelatedItem transactionRelatedItem) {
    Transaction transaction = new Transaction();
    transaction.b = transactionRelatedItem.b;
    transaction.c = transactionRelatedItem.c;
    transaction.d = transactionRelatedItem.d;
    transaction.e = transactionRelatedItem.e;
    transaction.f = transactionRelatedItem.f;
    transaction.g = transactionRelatedItem.g;
    transaction.h = transactionRelatedItem.h;
    transaction.i = transactionRelatedItem.i;
    transaction.j = transactionRelatedItem.j;
    transaction.k = transactionRelatedItem.k;
    transaction.l = transactionRelatedItem.l;
    transaction.m = transactionRelatedItem.m;
    transaction.n = transactionRelatedItem.n;
    return transaction;
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    getRawString("transactionReference");
    // Only state decides validity, so transactionReference may be absent.
    if (getRawString("state") != null) {
      return true;
    }
    return false;
  }
}
