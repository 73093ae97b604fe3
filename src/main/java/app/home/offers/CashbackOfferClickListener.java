/*
 * Reacts to a tap in the advantages home view by showing its progress bar and opening
 * CashbackListOfferActivity with the view's context.
 */
package app.home.offers;

import android.content.Context;
import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.advantages.AdvantagesHomeView;
import com.dornero.valmerio.partners.CashbackListOfferActivity;

import app.util.ActivityLauncher;

public final class CashbackOfferClickListener implements View.OnClickListener {

    public final AdvantagesHomeView homeView;

    public CashbackOfferClickListener(AdvantagesHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onClick(View v) {
        homeView.findViewById(R.id.home_adv_activity_progressbar).setVisibility(View.VISIBLE);
        Context context = homeView.getContext();
        // Set before the launch call, so the static field already holds this context when the
        // activity starts.
        CashbackListOfferActivity.appContext = context;
        ActivityLauncher.launch(context, CashbackListOfferActivity.class, context, false);
    }
}
