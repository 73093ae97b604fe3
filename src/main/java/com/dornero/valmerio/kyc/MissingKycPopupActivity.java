/*
 * Shows a prompt about missing KYC documents with two exits, each of which closes the screen. If
 * the check box is ticked, either button first stores canLaunchMissingKycPopup as false. Adding
 * documents also starts a document fetch that MissingKycCallback handles.
 */
package com.dornero.valmerio.kyc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

import app.base.BaseActivity;

import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kyc.callbacks.MissingKycCallback;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.session.SessionStore;

public class MissingKycPopupActivity extends BaseActivity {

    @BindView(R.id.missing_kyc_popup_dont_remind_me_CheckBox)
    CheckBox mDontRemindMeCheckBox;
    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @OnClick
    public void onClickOnAddDocumentsButton() {
        if (mDontRemindMeCheckBox.isChecked()) {
            // init runs before SessionStore.instance is used.
            SessionStore.init(this);
            SharedPreferences.Editor edit = SessionStore.instance.prefs.edit();
            edit.putBoolean("canLaunchMissingKycPopup", false);
            // commit writes synchronously, so the flag is saved before the screen finishes.
            edit.commit();
        }
        // The request is subscribed before finish, so its callback arrives after this screen has
        // started closing.
        ValmerioApplication.apiService.getDocs().subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MissingKycCallback(this));
        finish();
    }

    @OnClick
    public void onClickOnNotNowButton() {
        if (mDontRemindMeCheckBox.isChecked()) {
            SessionStore.init(this);
            SharedPreferences.Editor edit = SessionStore.instance.prefs.edit();
            edit.putBoolean("canLaunchMissingKycPopup", false);
            edit.commit();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.missing_kyc_popup_activity);
        ButterKnife.bind(this);
        mValmerioActionBar.setTitle(R.string.missing_kyc_popup_title);
        mValmerioActionBar.hideStartImage();
    }
}
