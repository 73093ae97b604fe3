/*
 * Counts wrapped response data as valid only when it is backed by a JsonValueReader and holds a
 * non-null enrollmentStatus string.
 */
package payment.mapping;

import app.ui.DataWrapper;
import app.values.JsonValueReader;
import app.values.ValueReader;

public final class EnrollmentChecker extends DataWrapper {
  public EnrollmentChecker(Object object) {
    super(object);
  }

  @Override // app.ui.DataWrapper
  public final boolean isValid() {
    if (!(((ValueReader) this.data) instanceof JsonValueReader) || getRawString("enrollmentStatus") == null) {
      return false;
    }
    return true;
  }
}
