/*
 * Wraps one country taken from a Locale as its ISO country code and display name, and offers name
 * ordering, name-only equality and first-match linear lookups by code or by name. Sorting with
 * CountryNameComparator and searching with findByName both use the display name fixed at
 * construction.
 */
package app.imageload;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class CountryInfo
{
    public final String countryName;
    public final String isoCode;

    public CountryInfo(Locale locale)
    {
        isoCode = locale.getCountry();
        // The display name is rendered in the default locale when the object is built, so
        // findByName and the comparator match against that language.
        countryName = locale.getDisplayCountry();
    }

    public final static class CountryNameComparator implements Comparator<CountryInfo>
    {
        @Override
        public int compare(CountryInfo firstCarrier, CountryInfo secondCarrier)
        {
            // NFD splits accented letters into a base letter plus a combining mark before a plain
            // case-sensitive code-unit comparison, so "Åland" compares as "A" then U+030A and
            // sorts after "Albania" but before "Bahamas".
            return Normalizer.normalize(firstCarrier.countryName, Normalizer.Form.NFD).compareTo(Normalizer.normalize(secondCarrier.countryName, Normalizer.Form.NFD));
        }
    }

    public final String toString()
    {
        StringBuilder strBuilder = new StringBuilder().append("CountryInfo{mCountryName='");
        String item = countryName;

        strBuilder.append(item).append('\'').append(", ").append("mCountryIso=").append('\'');

        return new StringBuilder(strBuilder.append(isoCode).append('\'').append('}').toString()).toString();
    }

    public final boolean equals(Object carrier)
    {
        // Equality looks only at countryName, so the ISO code is ignored, and a null name on
        // either side gives false.
        if (carrier == null || !(carrier instanceof CountryInfo))
            return false;

        var refer1 = countryName;

        if  (refer1 != null)
        {
            refer1 = ((CountryInfo) carrier).countryName;

            if  (refer1 != null && countryName.equals(refer1))
                return true;
        }

        return false;
    }

    public final static CountryInfo findByIsoCode(String iso, List<CountryInfo> infos)
    {
        if (iso != null)
         {
            // Returns the first entry whose code matches exactly; a null iso returns null without
            // reading the list.
            for(var info : infos)
            {
                if (iso.equals(info.isoCode))
                    return info;
            }
        }

        return null;
    }

    public final static CountryInfo findByName(String name, ArrayList<CountryInfo> infos)
    {
        if (name != null)
        {
            for(var info : infos)
            {
                if (name.equals(info.countryName))
                    return info;
            }
        }

        return null;
    }
}
