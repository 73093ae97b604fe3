/*
 * Screen that hosts an AddressPickerView so the user can pick or type an address. onCreate
 * inflates and binds the layout, then init prefills the view from string extras of the starting
 * intent, and onNewIntent repeats init for a new intent. Activity results are forwarded to the
 * view so that place autocomplete answers reach it. The validate button sends the fields back as
 * extras with RESULT_OK.
 */
package com.dornero.valmerio.utils.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;

/**
 * Address picker activity
 */
public class AddressPickerActivity extends BaseActivity
{
    // Constants

    public static final int NO_REQUEST_CODE = 0;

    // Views

    @BindView(R.id.address_picker_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.address_picker_AddressPickerView)
    AddressPickerView mAddressPickerView;

    @Override
    public final boolean isPinRequired ()
    {
        return false;
    }

    /**
     * Init the activity with content of intents
     */
    public final void init ()
    {
        Intent intent = getIntent ();
        String titleExtra = intent.getStringExtra ("titleExtra");
        String informationExtra = intent.getStringExtra ("informationExtra");
        String addressExtra = intent.getStringExtra ("addressExtra");
        String zipCodeExtra = intent.getStringExtra ("zipCodeExtra");
        String cityExtra = intent.getStringExtra ("cityExtra");
        intent.getStringExtra ("countryNameExtra");
        String countryCodeExtra = intent.getStringExtra ("countryCodeExtra");
        String number = intent.getStringExtra ("numberExtra");
        String floor = intent.getStringExtra ("floorExtra");
        String house = intent.getStringExtra ("houseExtra");
        // Without a title extra the action bar falls back to the generic address string.
        mValmerioActionBar.setTitle (titleExtra != null ? titleExtra : getString (R.string.common_generic_address));
        mAddressPickerView.setInformationText (informationExtra);
        // The country spinner is set from the code extra only; an absent or unknown code leaves
        // the spinner unchanged.
        mAddressPickerView.fillAddressFields (addressExtra, zipCodeExtra, cityExtra, countryCodeExtra, number, floor, house);
    }

    // Call Back

    @Override
    public final void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult (requestCode, resultCode, data);
        // Every result reaches the view, which itself ignores anything other than a successful
        // answer to its own autocomplete request.
        mAddressPickerView.onPlacePickerResult (requestCode, resultCode, data);
    }

    @OnClick(R.id.address_picker_valid_Button)
    public void onClickOnValidateButton ()
    {
        // On click on valid button
        Intent intent = new Intent ();
        // The keys match those read in init, so a caller can pass this result back in to reopen
        // the screen prefilled; the country code is null when no country is selected.
        intent.putExtra ("addressExtra", mAddressPickerView.getAddress ());
        intent.putExtra ("zipCodeExtra", mAddressPickerView.getZipCode ());
        intent.putExtra ("cityExtra", mAddressPickerView.getCity ());
        intent.putExtra ("countryNameExtra", mAddressPickerView.getCountryName ());
        intent.putExtra ("countryCodeExtra", mAddressPickerView.getCountryCode ());
        intent.putExtra ("numberExtra", mAddressPickerView.getNumber ());
        intent.putExtra ("floorExtra", mAddressPickerView.getFloor ());
        intent.putExtra ("houseExtra", mAddressPickerView.getHouse ());
        setResult (Activity.RESULT_OK, intent);
        finish ();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.address_picker_activity);
        // Binding must happen before the action bar and init use the bound fields, which are null
        // until then.
        ButterKnife.bind (this);
        mValmerioActionBar.setDefaultBackIcon ();
        init ();
    }

    @Override
    public final void onNewIntent (Intent intent)
    {
        super.onNewIntent (intent);
        setIntent (intent);
        // Re-running init lets a reused instance show the values of the new intent.
        init ();
    }

}
