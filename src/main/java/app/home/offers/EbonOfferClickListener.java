/*
 * Reacts to a tap in the advantages home view by showing its progress bar and opening
 * EbonListOfferActivity with the view's context.
 */
package app.home.offers;

import android.content.Context;
import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.advantages.AdvantagesHomeView;
import com.dornero.valmerio.partners.EbonListOfferActivity;

import app.util.ActivityLauncher;

public final class EbonOfferClickListener implements View.OnClickListener {

    public final AdvantagesHomeView homeView;

    public EbonOfferClickListener(AdvantagesHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onClick(View v) {
        homeView.findViewById(R.id.home_adv_activity_progressbar).setVisibility(View.VISIBLE);
        Context context = homeView.getContext();
        // Assigned before launching, so the static field holds this context by the time the
        // activity is opened.
        EbonListOfferActivity.context = context;
        ActivityLauncher.launch(context, EbonListOfferActivity.class, context, false);
    }
}
