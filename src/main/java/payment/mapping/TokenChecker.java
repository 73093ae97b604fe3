/*
 * Counts wrapped data as valid whenever it holds a non-null token string, whatever the reader
 * type.
 */
package payment.mapping;

import app.ui.DataWrapper;

public final class TokenChecker extends DataWrapper {
  public TokenChecker(Object object) {
    super(object);
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    if (getRawString("token") != null) {
      return true;
    }
    return false;
  }
}
