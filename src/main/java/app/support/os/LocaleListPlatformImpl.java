package app.support.os;

import android.os.LocaleList;

import androidx.appcompat.widget.b0_2;

import java.util.Locale;

/**
 * Wraps a platform LocaleList. Equality, hashing and text come from the wrapped list, so wrappers
 * of equal lists are equal.
 */
public final class LocaleListPlatformImpl implements LocaleListInterface
{
    public final LocaleList localeList;

    @Override
    public final Object getWrapped() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        return localeList.equals(((LocaleListInterface)obj).getWrapped());
    }

    @Override
    public final Locale get() {
        return b0_2.h(localeList);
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
