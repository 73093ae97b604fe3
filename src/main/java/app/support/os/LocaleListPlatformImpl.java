/*
 * Wraps a platform LocaleList and forwards equality, hashing and string form to it, so two
 * wrappers are equal when their wrapped lists are.
 */
package app.support.os;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListPlatformImpl
{
    public final LocaleList localeList;

    public final Object getWrapped() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        return localeList.equals(((LocaleListPlatformImpl)obj).getWrapped());
    }

    public final Locale get() {
        // Returns the first, highest-priority locale in the list.
        return localeList.get(0);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        String localeList = this.localeList.toString();
        return localeList;
    }

    public LocaleListPlatformImpl(LocaleList localeList) {
        super();
        this.localeList = localeList;
    }
}
