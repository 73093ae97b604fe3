/*
 * Lists the offers of one category as rows of partner logo and short title, and opens the offer
 * screen for a tapped row. onCreate reads the static categoryName and categoryId, blocks on
 * OfferFetchTask, and hands the result to populateOffers. Every row's icon and title store the
 * offer's array index in their labelFor property, which offerClickListener reads back. When the
 * category holds exactly one offer, that offer opens at once, and the pause/resume pair closes
 * this list when the user comes back from it.
 */
package com.dornero.valmerio.partners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import app.util.ActivityLauncher;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.OfferFetchTask;
import com.dornero.valmerio.partners.model.LifestyleOffer;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class LifestyleListOfferActivity extends BaseActivity {

    /**
     * Read in onCreate for the title and the fetch, so they must be set before the activity
     * starts; being static, they keep their last values.
     */
    public static String categoryName;
    public static int categoryId;
    public static Context appContext;

    public LifestyleOffer[] offers;
    /**
     * Set by onPause and read by onResume to tell a return to this screen from its first display.
     */
    public boolean paused = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_lifestyle_category_list_view);
        ValmerioActionBar valmerioActionBar = findViewById(R.id.top_bar);
        valmerioActionBar.setStyle(2);
        valmerioActionBar.setTitle("Catégorie " + categoryName);
        valmerioActionBar.setSubtitle("Les bons plans Valmerio");
        valmerioActionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            OfferFetchTask task = new OfferFetchTask(categoryId, 1, getApplicationContext());
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null);
            // get() blocks onCreate until the fetch ends, so task.result is complete when read; a
            // background exception surfaces as ExecutionException.
            task.get();

            if (task.failed) {
                new AlertDialog.Builder(this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            } else {
                // The cast depends on the task storing a LifestyleOffer array in result; any other
                // array type throws ClassCastException here.
                offers = (LifestyleOffer[]) task.result;
                populateOffers();
            }
        } catch (InterruptedException e) {
            // Unlike the success path, this logs the message first and then shows the same dialog,
            // whose OK button closes the activity.
            Log.e(getLocalClassName(), e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } catch (ExecutionException e) {
            Log.e(getLocalClassName(), e.getMessage());
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    public final void populateOffers() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        final LinearLayout offerLayout = findViewById(R.id.partner_cat_lifestyle_list_ll);

        // One horizontal row per offer, appended in array order, each 50 pixels below the previous
        // one.
        for (int i = 0; i < offers.length; ++i ) {
            LinearLayout oneOfferLayout = new LinearLayout(getApplicationContext());
            LinearLayout.LayoutParams oneOfferParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            oneOfferParams.topMargin = 50;
            oneOfferLayout.setLayoutParams(oneOfferParams);
            oneOfferLayout.setOrientation(LinearLayout.HORIZONTAL);

            ImageView offerIcon = new ImageView(getApplicationContext());
            // Partner logos arrive as Base64 text; undecodable bytes give a null bitmap and an
            // empty icon.
            byte[] decodedString = Base64.decode(offers[i].getPartner().getLogo(), Base64.DEFAULT);
            Bitmap icon = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // The icon is 300 pixels wide with a 50-pixel left margin.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT);
            iconParams.leftMargin= 50; iconParams.topMargin = 50;
            offerIcon.setImageBitmap(icon);
            offerIcon.setLayoutParams(iconParams);
            // The label holds the offer index for the click listener
            offerIcon.setLabelFor(i);
            offerIcon.setOnClickListener(offerClickListener);

            TextView offerName = new TextView(getApplicationContext());
            offerName.setText(offers[i].getShortTitle());
            offerName.setTypeface(Typeface.createFromAsset(LifestyleListOfferActivity.appContext.getAssets(), "fonts/noirpro_medium.otf"));
            // The title's width subtracts the 300-pixel icon and two 50-pixel left margins: on a
            // 1080-pixel-wide screen it gets 1080 - 400 = 680 pixels.
            LinearLayout.LayoutParams offerTextParams = new LinearLayout.LayoutParams(size.x - 400, LinearLayout.LayoutParams.WRAP_CONTENT);
            offerTextParams.leftMargin = 50; offerTextParams.topMargin = 50;
            offerName.setLayoutParams(offerTextParams);
            offerName.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            // The title stores the same index as the icon, so both open the same offer.
            offerName.setLabelFor(i);
            offerName.setTextColor(Color.rgb(0, 0, 0));
            offerName.setTextSize(16);
            offerName.setOnClickListener(offerClickListener);

            oneOfferLayout.addView(offerIcon);
            oneOfferLayout.addView(offerName);
            offerLayout.addView(oneOfferLayout);
        }

        // A single offer is opened directly
        if (offers.length == 1) {
            // The row has already been built, so this list stays underneath the launched offer
            // until onResume closes it.
            LifestyleOfferActivity.context = appContext;
            LifestyleOfferActivity.offer = offers[0];
            ActivityLauncher.launch(appContext, LifestyleOfferActivity.class, appContext, false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Closes the list only when it has been paused and holds exactly one offer, so coming back
        // from an auto-opened offer skips this one-row list; lists with more offers stay open.
        if (paused && offers != null && offers.length == 1) {
            finish();
        }
    }

    public final View.OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The label is the array index set in populateOffers; the chosen offer is placed in
            // the target's static field before the launch.
            int offerId = v.getLabelFor();
            LifestyleOfferActivity.context = appContext;
            LifestyleOfferActivity.offer = offers[offerId];
            ActivityLauncher.launch(appContext, LifestyleOfferActivity.class, appContext, false);
        }
    };
}
