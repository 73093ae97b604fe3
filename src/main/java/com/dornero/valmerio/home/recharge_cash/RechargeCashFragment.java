/*
 * Drives the cash top-up screen. onCreateView inflates the layout, ButterKnife binds the action
 * bar and the four popup buttons, and the contest popup's close button is wired by hand. The popup
 * handlers only toggle visibility: more info opens and closes, and closing the barcode popup opens
 * the end popup, which close_popup_btn3 then hides. hostActivity, barcodeButton and geolocButton
 * are not set here; RechargeCashView fills them in.
 */
package com.dornero.valmerio.home.recharge_cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;

import app.schedulers.IoScheduler;

/**
 * The fragment for the cash top-up screen
 */
public class RechargeCashFragment extends Fragment {

    public final static int initialPopupState = 0;

    /** The activity */
    public BaseActivity hostActivity;

    @BindView(R.id.recharge_cash_fragment_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    /** Recharge by barcode button */
    public Button barcodeButton;

    /** Recharge by geolocalisation button */
    public Button geolocButton;

    /** Contest participation checkbox */
    public CheckBox contestCheckBox;

    @OnClick(R.id.more_info_btn)
    public void onClickMoreInfosText () {
        // getView() is non-null only while the fragment's view exists. These handlers run from
        // clicks on that view, so it is present when they fire.
        getView().findViewById(R.id.more_info_popup).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.close_popup_btn2)
    public void onClickClosePopupBtn2 () {
        getView().findViewById(R.id.more_info_popup).setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.close_popup_btn)
    public void onClickClosePopup () {
        ((LinearLayout) getView().findViewById(R.id.barcode_popup)).setVisibility(View.INVISIBLE);
        // Closing the barcode popup always leads to the end popup rather than back to the plain
        // screen.
        getView().findViewById(R.id.end_popup).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.close_popup_btn3)
    public void onClickEndPopup() {
        getView().findViewById(R.id.end_popup).setVisibility(View.INVISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // With a null parent, the layout_ attributes on the layout's root element are not applied.
        final View root = inflater.inflate(R.layout.recharge_cash_fragment, null);
        // Binding must happen before the action bar is used, since mValmerioActionBar is only set by
        // this call.
        ButterKnife.bind(this, root);

        // Setup the action bar.
        mValmerioActionBar.hideStartImage();
        mValmerioActionBar.setTitle(R.string.top_up_activity_title);

        // The checkbox is kept in a field so the close listener reads whether it is checked at the
        // moment of the click. ContestDescUpdater sets its label.
        contestCheckBox = root.findViewById(R.id.checkbox_contest_participation);
        final Button button = root.findViewById(R.id.close_game_contest);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final View ring = root.findViewById(R.id.game_contest_popup);

                // Both axes shrink from 1 to 0 around the bottom-left corner over 100 ms, the
                // reverse of the opening animation in ContestDescUpdater.
                Animation anim = new ScaleAnimation(1f,0f,1f,0f,ScaleAnimation.RELATIVE_TO_SELF,0f,ScaleAnimation.RELATIVE_TO_SELF,1f);
                anim.setFillAfter(true);
                anim.setDuration(100);
                ring.startAnimation(anim);
                // Visibility changes at once, without waiting for the animation to finish.
                ring.setVisibility(View.INVISIBLE);

                // Participation is only sent if the box is checked at the moment of closing; the
                // result is discarded and errors are ignored.
                if (contestCheckBox.isChecked()) {
                    // subscribeOn runs the request on the IO scheduler rather than the main
                    // thread.
                    ValmerioApplication.apiService.validateContestParticipation().subscribeOn(IoScheduler.getInstance()).subscribe(result -> { }, error -> { });
                }
            }
        });

        return root;
    }
}
