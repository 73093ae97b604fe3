/*
 * Counts wrapped data as valid only when it is JSON-backed and its forwardUrl field reads as a
 * non-null URL. Bundle-backed data always fails this check.
 */
package payment.mapping;

import app.ui.DataWrapper;
import app.values.JsonValueReader;
import app.values.ValueReader;

public final class ForwardUrlChecker extends DataWrapper {
  public ForwardUrlChecker(Object object) {
    super(object);
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    if (!(this.data instanceof JsonValueReader) || ((ValueReader) this.data).getUrl("forwardUrl") == null) {
      return false;
    }
    return true;
  }
}
