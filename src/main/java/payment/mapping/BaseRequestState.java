/*
 * Abstract DataWrapper base that only forwards its wrapped object; TransactionMapper extends it.
 */
package payment.mapping;

import app.ui.DataWrapper;

public abstract class BaseRequestState extends DataWrapper {
  public BaseRequestState(Object object) {
    super(object);
  }
}
