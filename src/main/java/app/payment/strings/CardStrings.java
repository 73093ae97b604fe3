package app.payment.strings;

import util.DefaultCardStrings;

import io.card.payment.i18n.StringKey;

/**
 * Looks up the texts shown in the card scanning UI.
 */
public final class CardStrings {

    public static final LocalizedStringTable<StringKey> strings;

    static {
        strings = new LocalizedStringTable<>(DefaultCardStrings.defaults);
    }

    public static String get(StringKey key) {
        // Keys with no localized text fall back to the table's default.
        return strings.resolve(key, strings.fallback);
    }

    public static String getWithFallback(StringKey key, String value) {
        // Here the fallback is built from the given value.
        return strings.resolve(key, strings.fallbackFor(value));
    }
}
