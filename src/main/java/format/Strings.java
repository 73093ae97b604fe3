/*
 * Static text helpers; the private constructor stops instances.
 */
package format;

/**
 * Small text helpers.
 */
public final class Strings {
    private Strings() {
    }

    /**
     * Joins the parts in order; a null part adds nothing.
     */
    public static String concat(String... parts) {
        // Example: concat("a", null, "b") gives "ab", and a call with no parts gives "".
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
