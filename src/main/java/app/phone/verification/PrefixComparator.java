/*
 * Orders phone prefix strings numerically after dropping one leading '+'.
 */
package app.phone.verification;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Sorts phone prefixes
 *
 */

public final class PrefixComparator implements Comparator<String> {
  @Override
  public int compare(String arg0, String arg1) {
    int arg0r = toInt(arg0);
    int arg1r = toInt(arg1);
    return arg0r - arg1r;
  }

  private int toInt(String s) {
    if (s != null) {

      // Strip the '+' if it exists
      if (s.startsWith("+")) {
        s = s.substring(1);
      }

      // Example: "+7" gives 7 and "+33" gives 33, so "+7" comes first; non-digit prefixes take
      // Integer.MAX_VALUE and sort last, and null counts as 0.
      return TextUtils.isDigitsOnly(s) ? Integer.valueOf(s) : Integer.MAX_VALUE;
    }

    return 0;
  }
}
