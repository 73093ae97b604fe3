/*
 * Screen describing the premium card offer. Its order button marks the session as premium and
 * opens ValmerioCardReviewActivity from the static launchContext. It takes action bar changes
 * through the ActionBarHost calls and closes on the back icon, and ButterKnife wires its views and
 * clicks in onCreate.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.valmerio_card.ValmerioCardReviewActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.session.UserState;
import app.util.ActivityNavigator;

public class ValmerioPremiumOfferDetails extends BaseActivity implements BaseCardPresenter.ActionBarHost {
    /**
     * Must be assigned before orderPremimCard runs, since the review activity is started from this
     * context and not from this screen.
     */
    public static Context launchContext;
    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @OnClick
    public void orderPremimCard() {
        // With premiumCard true, ReviewPaymentCallback logs the premium event and uses the
        // alternate flow list.
        UserState.getInstance().premiumCard = true;
        try {
            ActivityNavigator.startActivity(launchContext, new Intent(launchContext, ValmerioCardReviewActivity.class), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setActionBarShown(boolean shown) {
        float offest;
        if (shown) {
            offest = 0.0f;
        } else {
            offest = getResources().getDimension(R.dimen.action_bar_height);
        }
    }

    @OnClick
    public void clickOnReturnButton() {
        finish();
    }

    @Override
    public void setActionBarTitle(String title) {
        this.mValmerioActionBar.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_card_premium_offer_view);
        // ButterKnife.bind goes through ValmerioPremiumOfferDetails_ViewBinding and must come
        // after setContentView so top_bar exists.
        ButterKnife.bind(this);
        this.mValmerioActionBar.setTitle(R.string.my_valmerio_card_title);
        this.mValmerioActionBar.setSubtitle(R.string.valmerio_offer_subtitle);
    }

    @Override
    public void setActionBarSubtitle(String subtitle) {
        this.mValmerioActionBar.setSubtitle(subtitle);
    }
}
