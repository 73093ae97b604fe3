/*
 * Wraps one shared card.io I18nManager, built once when the class loads from every locale in
 * LocalizedStringsList, and reads texts for StringKey values from it.
 */
package app.payment.strings;

import io.card.payment.i18n.locales.LocalizedStringsList;

import io.card.payment.i18n.StringKey;

/**
 * Looks up the texts shown in the card scanning UI.
 */
public final class CardStrings {

    public static final io.card.payment.i18n.I18nManager<StringKey> strings;

    static {
        strings = new io.card.payment.i18n.I18nManager<>(StringKey.class, LocalizedStringsList.ALL_LOCALES);
    }

    public static String get(StringKey key) {
        return strings.getString(key);
    }

    public static String getWithFallback(StringKey key, String value) {
        // The second argument is turned into a locale through getLocaleFromSpecifier, not returned
        // as default text.
        return strings.getString(key, strings.getLocaleFromSpecifier(value));
    }
}
