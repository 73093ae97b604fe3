/*
 * Base for card screen presenters: the constructor inflates the given layout and attaches it to
 * the container, and subclasses look up their widgets through the view field. ActionBarHost lets a
 * presenter set the host screen's title, subtitle and action bar visibility.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseCardPresenter {
    public final Context context;
    public ProgressDialog progressDialog;
    public View view;

    public interface ActionBarHost {
        void setActionBarShown(boolean shown);

        void setActionBarSubtitle(String subtitle);

        void setActionBarTitle(String title);
    }

    public BaseCardPresenter(Context context, int layout, ViewGroup container) {
        this.context = context;
        // Inflating with attachToRoot false and then calling addView attaches the view once.
        this.view = LayoutInflater.from(context).inflate(layout, container, false);
        container.addView(this.view);
    }
}
