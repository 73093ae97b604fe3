/*
 * Robolectric test of PrefixComparator's ordering. With 44, +1x, +33 and +1, the expected order is
 * +1, +33, 44, then +1x. Numbers compare by value whether or not they start with a plus sign, so
 * 33 comes before 44, and a prefix holding a non-digit sorts after all numeric ones.
 */
package app.phone.verification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own, so the app's startup does not run for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefixComparatorTest {
  @Test
  public void sortsPrefixesByNumberWithNonDigitsLast() {
    List<String> prefixes = new ArrayList<>(Arrays.asList("44", "+1x", "+33", "+1"));
    Collections.sort(prefixes, new PrefixComparator());
    assertEquals(Arrays.asList("+1", "+33", "44", "+1x"), prefixes);
  }
}
