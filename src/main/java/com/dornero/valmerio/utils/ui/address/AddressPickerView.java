/*
 * Custom layout for entering a postal address, either by picking a place through place
 * autocomplete or by typing the fields by hand. Tapping the address field launches autocomplete
 * with a fixed request code, and the hosting activity hands its results to onPlacePickerResult.
 * That method starts GeocodeTask, which turns the place's coordinates into an Address, fills the
 * fields and switches the registered display between its progress and content states around the
 * lookup. The not-in-list button switches the address field to editable manual entry. The getters
 * read the fields back, and mSelectedAddress is shared by the geocode result, getAddress and the
 * manual toggle.
 */
package com.dornero.valmerio.utils.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import app.imageload.CountryInfo;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Address picker view
 */
public class AddressPickerView extends ConstraintLayout implements EditTextSpinner.OnItemSelectedListener
{
    // Views

    @BindView(R.id.address_picker_address_EditTextLabel)
    EditTextLabel mAddressEditTextLabel;
    @BindView(R.id.address_picker_house_EditTextLabel)
    EditTextLabel mHouseEditTextLabel;
    @BindView(R.id.address_picker_floor_EditTextLabel)
    EditTextLabel mFloorEditTextLabel;
    @BindView(R.id.address_picker_number_EditTextLabel)
    EditTextLabel mNumberEditTextLabel;
    @BindView(R.id.address_picker_postal_code_EditTextLabel)
    EditTextLabel mPostalCodeEditTextLabel;
    @BindView(R.id.address_picker_city_EditTextLabel)
    EditTextLabel mCityEditTextLabel;
    @BindView(R.id.address_picker_country_TextView)
    TextView mCountryTextView;
    @BindView(R.id.address_picker_country_EditTextSpinner)
    EditTextSpinner mCountryEditTextSpinner;
    @BindView(R.id.address_picker_information_Layout)
    ViewGroup mInformationLayout;
    @BindView(R.id.address_picker_information_TextView)
    TextView mInformationTextView;
    @BindView(R.id.address_picker_valid_Button)
    Button mValidateButton;
    @BindView(R.id.address_picker_address_not_in_list_Button)
    Button mAddressNotInListButton;

    // Attributes

    /**
     * Selected address object
     */
    public Address mSelectedAddress;

    /**
     * Country entries from ActivityNavigator, loaded once in the constructor; the spinner lists
     * their names in the same order, and names and ISO codes are mapped through this list.
     */
    public ArrayList countries;

    /**
     * Asynchronous task to reverse geocode the selected place
     */
    public final class GeocodeTask extends AsyncTask
    {
        @Override
        public final Object doInBackground(Object[] params)
        {
            // The raw varargs array is cast to Place[], which works because the caller passes a
            // Place[] itself; only the first place is used.
            Place place = ((Place[]) params)[0];
            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder (getContext (), Locale.getDefault ());

            try
            {
                // Asks for at most one result at the place's coordinates; a null or empty list
                // falls through to return null, as does an I/O failure.
                addresses = geocoder.getFromLocation (place.getLatLng ().latitude, place.getLatLng ().longitude, 1);
                if (addresses != null && addresses.size () > 0)
                {
                    return addresses.get (0);
                }
            }
            catch (IOException ioException)
            {
                // Catch network or other I/O problems.
                ioException.printStackTrace ();
            }

            return null;
        }

        @Override
        public final void onPostExecute(Object address)
        {
            super.onPostExecute ((Address) address);
            // onPostExecute runs on the main thread, so the views can be touched here; the address
            // is accepted only if feature name, thoroughfare, postal code, locality and country
            // name are all present.
            if (address != null && ((Address) address).getFeatureName () != null && ((Address) address).getThoroughfare () != null
                        && ((Address) address).getPostalCode () != null && ((Address) address).getLocality () != null
                        && ((Address) address).getCountryName () != null && ((Address) address).getPostalCode () != null)
            {
                mSelectedAddress = (Address) address;
                // The field shows feature, thoroughfare and locality joined by spaces, e.g. 12,
                // Main Street and Springfield give 12 Main Street Springfield; getAddress strips
                // the locality back off.
                mAddressEditTextLabel.setText (((Address) address).getFeatureName () + " " + ((Address) address).getThoroughfare () + " "
                        + ((Address) address).getLocality ());
                mPostalCodeEditTextLabel.setText (((Address) address).getPostalCode ());
                mCityEditTextLabel.setText (((Address) address).getLocality ());
                mCountryEditTextSpinner.setItem (((Address) address).getCountryName ());
                // Number, floor and house are made visible for extra detail; the postal code and
                // city fields get text but their visibility is not changed here.
                mNumberEditTextLabel.setVisibility (VISIBLE);
                mFloorEditTextLabel.setVisibility (VISIBLE);
                mHouseEditTextLabel.setVisibility (VISIBLE);
            }
            else
            {
                // A failed lookup or an incomplete address leaves the fields and mSelectedAddress
                // as they were.
                Toast.makeText (getContext (), getContext ().getString (R.string.address_picker_view_cannot_retrieve_address), Toast.LENGTH_SHORT).show ();
            }
            // Runs after both branches, so the content state returns whether the lookup succeeded
            // or not.
            ErrorDialogs.show(1056, AddressPickerView.this, false);
        }

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute ();
            // Shown before the background lookup starts, so the progress state covers the whole
            // geocode.
            ErrorDialogs.show(1057, AddressPickerView.this, false);
        }
    }

    // Public methods
    
    /**
     * Constructor
     *
     * @param context Context of view
     * @param attrs Attribute set
     */
    public AddressPickerView (Context context, AttributeSet attrs)
    {
        super (context, attrs);
        // Inflating into this layout must come before binding, since binding looks up the child
        // views by id.
        View.inflate (getContext (), R.layout.address_picker_view, this);
        ButterKnife.bind (this, this);
        // Display states: 1056 shows the content, 1057 shows the progress bar
        ErrorDisplayBuilder errorDisplayBuilder = new ErrorDisplayBuilder (this, this);
        errorDisplayBuilder.addView (1056, R.id.address_picker_NestedScrollView);
        errorDisplayBuilder.addView (1057, R.id.address_picker_ProgressBar);
        errorDisplayBuilder.defaultState = 1056;
        // Registration makes both states usable by the ErrorDialogs.show calls in GeocodeTask.
        ErrorDialogs.register (errorDisplayBuilder);

        countries = ActivityNavigator.getCountries ();

        // Made not focusable so that tapping it acts as a click that launches autocomplete rather
        // than typing; manual entry turns focus back on.
        mAddressEditTextLabel.setFocusable (false);
        mAddressEditTextLabel.setLabelAllCaps (true);
        mAddressEditTextLabel.setLabel (R.string.common_generic_address);
        mAddressEditTextLabel.setTextInputType (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mAddressEditTextLabel.setTextImeOptions (EditorInfo.IME_ACTION_NEXT);

        mHouseEditTextLabel.setLabelAllCaps (true);
        mHouseEditTextLabel.setLabel (R.string.common_generic_address_house);
        mHouseEditTextLabel.setTextInputType (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mHouseEditTextLabel.setTextImeOptions (EditorInfo.IME_ACTION_NEXT);

        mFloorEditTextLabel.setLabelAllCaps (true);
        mFloorEditTextLabel.setLabel (R.string.common_generic_address_floor);
        mFloorEditTextLabel.setTextInputType (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mFloorEditTextLabel.setTextImeOptions (EditorInfo.IME_ACTION_NEXT);

        mNumberEditTextLabel.setLabelAllCaps (true);
        mNumberEditTextLabel.setLabel (R.string.common_generic_address_number);
        mNumberEditTextLabel.setTextInputType (InputType.TYPE_CLASS_NUMBER);
        mNumberEditTextLabel.setTextImeOptions (EditorInfo.IME_ACTION_NEXT);

        mPostalCodeEditTextLabel.setLabelAllCaps (true);
        mPostalCodeEditTextLabel.setLabel (R.string.common_generic_postal_code);
        mPostalCodeEditTextLabel.setTextInputType (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mPostalCodeEditTextLabel.setTextImeOptions (EditorInfo.IME_ACTION_NEXT);

        mCityEditTextLabel.setLabelAllCaps (true);
        mCityEditTextLabel.setLabel (R.string.common_generic_city);
        mCityEditTextLabel.setTextInputType (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Only the city field uses the done action; the other fields move on to the next field.
        mCityEditTextLabel.setTextImeOptions (EditorInfo.IME_ACTION_DONE);

        mCountryEditTextSpinner.setOnEditTextSpinnerListener (this);
        // Spinner items are the country names in list order; getCountryCode later maps the chosen
        // name back with findByName.
        mCountryEditTextSpinner.setItems ((CharSequence[]) countries.stream ().map (o -> ((CountryInfo) o).countryName).toArray (CharSequence[]::new));
        mCountryEditTextSpinner.setTitle (R.string.common_generic_country2);
        mCountryEditTextSpinner.setPlaceholder (R.string.common_generic_select_job_placeholder);
    }

    /**
     * When result is got go the place picker, this method is called to handle the result
     *
     * @param requestCode As long, this method is called for all activity result that may not be this, we check the correspondence
     * @param resultCode Result code to check if the place picker return result without error
     * @param data Data got by the place picker activity
     */
    public final void onPlacePickerResult (int requestCode, int resultCode, Intent data)
    {
        // The hosting activity forwards every result here, so both checks are needed: a cancelled
        // picker or a result for another request code is ignored. 9878 is the code passed by
        // launchPlaceAutocomplete.
        if (resultCode == Activity.RESULT_OK && requestCode == 9878)
        {
            Place place = PlaceAutocomplete.getPlace (getContext (), data);
            // Geocoder lookups block, so the task runs them off the main thread.
            new GeocodeTask ().execute (new Place[] {place});
        }
    }

    /**
     * Get the address
     *
     * @return Address in string
     */
    public String getAddress ()
    {
        // A geocoded address gives the street part only while the field still holds the text
        // filled from it; typed or refilled text is returned as is.
        String text = mAddressEditTextLabel.getText ();
        if (mSelectedAddress != null)
        {
            String street = mSelectedAddress.getFeatureName () + " " + mSelectedAddress.getThoroughfare ();
            // For example, with mSelectedAddress giving 12 and Main Street, a field holding 12
            // Main Street Springfield from the geocode, or 12 Main Street after the manual toggle,
            // returns 12 Main Street; once the user edits it to 14 Main Street, the text is
            // returned as typed.
            if (street.equals (text) || (street + " " + mSelectedAddress.getLocality ()).equals (text))
            {
                return street;
            }
        }
        return text;
    }

    /**
     * Get address object if it is defined
     *
     * @return Address object
     */
    public Address getAddressObject ()
    {
        return mSelectedAddress;
    }

    /**
     * Get city entered
     *
     * @return City
     */
    public String getCity ()
    {
        return mCityEditTextLabel.getText ();
    }

    /**
     * Get country code
     *
     * @return Country code
     */
    public String getCountryCode ()
    {
        // Returns null when no country is selected; otherwise the selected name is looked up in
        // countries to get its ISO code.
        return getCountryName () != null ? CountryInfo.findByName (getCountryName (), countries).isoCode : null;
    }

    /**
     * Get country name
     *
     * @return Country name
     */
    public String getCountryName ()
    {
        return mCountryEditTextSpinner.getSelectedItem () != null ? mCountryEditTextSpinner.getSelectedItem ().toString () : null;
    }

    /**
     * Get floor entered
     *
     * @return floor
     */
    public String getFloor ()
    {
        return mFloorEditTextLabel.getText ();
    }

    /**
     * Get house entered
     *
     * @return house
     */
    public String getHouse ()
    {
        return mHouseEditTextLabel.getText ();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams ()
    {
        // Whatever size the parent or the XML set, width and height are forced to MATCH_PARENT,
        // and new params are created when none exist yet, so callers of this method always see
        // MATCH_PARENT for both.
        ViewGroup.LayoutParams lp = super.getLayoutParams ();
        if (lp == null)
        {
            lp = new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        else
        {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return lp;
    }

    /**
     * Get number entered
     *
     * @return Number
     */
    public String getNumber ()
    {
        return mNumberEditTextLabel.getText ();
    }

    /**
     * Get zip code entered
     *
     * @return Zip code
     */
    public String getZipCode ()
    {
        return mPostalCodeEditTextLabel.getText ();
    }

    /**
     * Selection needs no handling here; the spinner's selected item is read on demand by
     * getCountryName.
     */
    @Override
    public final void onItemSelected (EditTextSpinner view)
    {
    }

    /**
     * Call the place picker object
     */
    public final void launchPlaceAutocomplete ()
    {
        // Place autocomplete
        try
        {
            // Results are limited to address-type places within a single country code.
            AutocompleteFilter filter = new AutocompleteFilter.Builder ()
                    .setTypeFilter (AutocompleteFilter.TYPE_FILTER_ADDRESS)
                    .setCountry ("fr")
                    .build ();
            // The view must be hosted by an Activity: the builder and startActivityForResult both
            // cast the context, and the result returns through that activity's onActivityResult
            // with request code 9878.
            Intent intent = new PlaceAutocomplete.IntentBuilder (PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter (filter)
                    .build ((Activity) getContext ());
            ((Activity) getContext ()).startActivityForResult (intent, 9878);
        }
        catch (GooglePlayServicesRepairableException e)
        {
            // Both Play services errors end in the same generic toast, and no picker is shown.
            Toast.makeText (getContext (), getContext ().getString (R.string.common_generic_error), Toast.LENGTH_SHORT).show ();
        }
        catch (GooglePlayServicesNotAvailableException e)
        {
            Toast.makeText (getContext (), getContext ().getString (R.string.common_generic_error), Toast.LENGTH_SHORT).show ();
        }
    }

    // Call Back

    @OnClick(R.id.address_picker_address_EditTextLabel)
    public void onClickOnAddressEditTextLabel ()
    {
        launchPlaceAutocomplete ();
    }

    @OnClick(R.id.address_picker_address_not_in_list_Button)
    public void onClickOnAddressNotInListButton ()
    {
        // Postal code visibility marks the mode: while it is not visible, a click switches to
        // manual entry; once it is visible, further clicks launch autocomplete again.
        if (mPostalCodeEditTextLabel.getVisibility () != VISIBLE)
        {
            if (mSelectedAddress != null)
            {
                // Drops the locality so the field holds only the street, which matches the relabel
                // below and the first form that getAddress recognizes.
                mAddressEditTextLabel.setText (mSelectedAddress.getFeatureName () + " " + mSelectedAddress.getThoroughfare ());
            }
            mAddressEditTextLabel.setLabel (R.string.common_generic_street);
            mPostalCodeEditTextLabel.setVisibility (VISIBLE);
            mCityEditTextLabel.setVisibility (VISIBLE);
            mCountryEditTextSpinner.setVisibility (VISIBLE);
            mCountryTextView.setVisibility (VISIBLE);
            mNumberEditTextLabel.setVisibility (VISIBLE);
            mFloorEditTextLabel.setVisibility (VISIBLE);
            mHouseEditTextLabel.setVisibility (VISIBLE);
            mAddressNotInListButton.setText (R.string.address_picker_view_find_address_with_google_places);
            // Making the field focusable and removing its click listener turns taps into editing;
            // without both steps, taps would still open autocomplete.
            mAddressEditTextLabel.setFocusable (true);
            mAddressEditTextLabel.setOnClickListener (null);
            mAddressEditTextLabel.requestTextFocus ();
        }
        else
        {
            launchPlaceAutocomplete ();
        }
    }

    /**
     * Method to fill fields of layout with values given
     * 
     * @param address Address
     * @param postalCode Zip code 
     * @param city City
     * @param countryCode Country code
     * @param number Number of address
     * @param floor Floor of address
     * @param house House of address
     */
    public final void fillAddressFields (String address, String postalCode, String city, String countryCode, String number, String floor, String house)
    {
        // Texts are set as given and mSelectedAddress is not touched, so getAddress returns the
        // address field text unless it still matches an earlier geocode result.
        mAddressEditTextLabel.setText (address);
        mPostalCodeEditTextLabel.setText (postalCode);
        mNumberEditTextLabel.setText (number);
        mFloorEditTextLabel.setText (floor);
        mHouseEditTextLabel.setText (house);
        mCityEditTextLabel.setText (city);
        if (address != null)
        {
            mHouseEditTextLabel.setVisibility (VISIBLE);
            mFloorEditTextLabel.setVisibility (VISIBLE);
            mNumberEditTextLabel.setVisibility (VISIBLE);
        }
        // An absent or unknown ISO code leaves the spinner's current selection.
        if (CountryInfo.findByIsoCode (countryCode, countries) != null)
        {
            mCountryEditTextSpinner.setItem (CountryInfo.findByIsoCode (countryCode, countries).countryName);
        }
    }

    /**
     * Set information text
     *
     * @param informationString Information text
     */
    public void setInformationText (int informationString)
    {
        // Resolves the string resource and hands the text to the String overload.
        setInformationText (getContext ().getString (informationString));
    }

    /**
     * Set information text
     *
     * @param informationString Information text
     */
    public void setInformationText (String informationString)
    {
        // A null text leaves the information block as it is, so callers may pass an absent extra
        // directly.
        if (informationString != null)
        {
            mInformationTextView.setText (informationString);
            mInformationLayout.setVisibility (VISIBLE);
        }
    }
}
