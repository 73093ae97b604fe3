/*
 * Reacts to a tap in the advantages home view by showing its progress bar and opening
 * LifestyleCategoryActivity with the view's context.
 */
package app.home.offers;

import android.content.Context;
import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.advantages.AdvantagesHomeView;
import com.dornero.valmerio.partners.LifestyleCategoryActivity;

import app.util.ActivityLauncher;

public final class LifestyleOfferClickListener implements View.OnClickListener {

    public final AdvantagesHomeView homeView;

    public LifestyleOfferClickListener(AdvantagesHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onClick(View v) {
        // Nothing in this listener hides the progress bar again.
        homeView.findViewById(R.id.home_adv_activity_progressbar).setVisibility(View.VISIBLE);
        Context context = homeView.getContext();
        // Set before the launch call so the static field already holds this context.
        LifestyleCategoryActivity.appContext = context;
        ActivityLauncher.launch(context, LifestyleCategoryActivity.class, context, false);
    }
}
