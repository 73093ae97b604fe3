/*
 * Counts data as valid only when the wrapped JSON or Bundle reader holds both a result string and
 * a scoring integer. Any other reader type is invalid.
 */
package payment.mapping;

import app.ui.DataWrapper;
import app.values.BundleValueReader;
import app.values.JsonValueReader;

public final class ScoringResultChecker extends DataWrapper {
  public ScoringResultChecker(Object object) {
    super(object);
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    if (this.data instanceof JsonValueReader) {
      // getInt yields a nullable value, so a missing scoring field fails the check.
      if (getRawString("result") != null && getInt("scoring") != null) {
        return true;
      }
    } else if (this.data instanceof BundleValueReader && getRawString("result") != null && getInt("scoring") != null) {
      return true;
    }
    return false;
  }
}
