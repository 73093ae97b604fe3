package app.payment.strings;

/**
 * Common interface for looking up localized strings from a key.
 */
public interface LocalizedStringSource<E extends Enum<?>> {

    /**
     * The name of this string source.
     */
    String getName();

    /**
     * Lookup a localized string using the provided key.
     *
     * @param key The key to lookup.
     * @param def The default value.
     * @return The localized string.
     */
    String lookup(E key, String def);
}
