/*
 * Shows the user's purchase history. onCreate sets up the top bar, runs an OfferFetchTask and
 * blocks on get() until it finishes, stores the result cast to Purchase[] in purchases, then calls
 * populateList to build the rows in code. populateList needs purchases to be filled first and the
 * static context to be assigned, because every view and font is created from it. An empty history
 * or a failed fetch both end in a dialog whose OK button closes the activity.
 */
package com.dornero.valmerio.partners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.OfferFetchTask;
import com.dornero.valmerio.partners.model.Purchase;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class PurchaseHistoryActivity extends BaseActivity {
    /**
     * Shared Context used to create the fetch task and every row view, and to load the font asset.
     * This class reads it but never assigns it, so it must hold a live Context before onCreate
     * runs, or populateList throws on the first row.
     */
    public static Context context;
    /**
     * Filled once in onCreate from the fetch result; populateList reads its length and each
     * element's getters.
     */
    public Purchase[] purchases;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_user_purchase_histo_view);

        ValmerioActionBar fab = findViewById(R.id.top_bar);
        fab.setStyle(2);
        fab.setTitle("Historique des achats");
        fab.setSubtitle("Les bons plans Valmerio");
        // The bar's start image acts as a back button by finishing the activity.
        fab.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        OfferFetchTask offfetchtask = new OfferFetchTask(context);

        try {
            // get() makes onCreate wait for the task to complete, so purchases is set before
            // populateList is called; the two null strings are passed as the task's parameters.
            offfetchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String)null, (String)null).get();
            // The task exposes its output through a public result field, which is cast here to the
            // array type this screen renders.
            purchases = (Purchase[])offfetchtask.result;
            populateList();

        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer les bons d'achat. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PurchaseHistoryActivity.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }

    }

    public final void populateList() {
        // Screen width in pixels sets the column widths: each of the two header cells gets half,
        // so 1080 px gives two 540 px cells, each also shifted by a 50 px left margin.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        LinearLayout usPurchaseListLL = findViewById(R.id.user_purchase_list_ll);

        // An empty array still shows a dialog, which explains that a purchase can take hours to
        // appear, and OK closes the screen; the return skips the row loop.
        if (purchases.length == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Aucun achat dans votre historique.\n\n Un achat peut mettre plusieurs heures à apparaitre ici.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PurchaseHistoryActivity.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            return;
        } else {
            // Each purchase adds two children to the list container, in this order: a horizontal
            // header row with announcer name and state, then a vertical details block whose 100 px
            // bottom margin separates it from the next purchase.
            for(int i = 0; i < purchases.length; ++i) {
                LinearLayout ll = new LinearLayout(context);
                LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.setLayoutParams(ll_param);
                ll.setOrientation(LinearLayout.HORIZONTAL);

                // TITLE
                TextView t;
                t = new TextView(context);
                t.setText(purchases[i].getAnnouncerName());
                // The font is loaded from the assets again for every text view built.
                t.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams t_param = new LinearLayout.LayoutParams((size.x / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                t_param.leftMargin = 50;
                t.setLayoutParams(t_param);
                t.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                t.setTextColor(Color.rgb(0, 0, 0));
                t.setTextSize(16.0f);
                ll.addView(t);


                // STATE
                t = new TextView(context);
                t.setText(purchases[i].getState());
                t.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                t_param = new LinearLayout.LayoutParams((size.x / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                t_param.leftMargin = 50;
                t.setLayoutParams(t_param);
                t.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                // Only the exact string VALIDE is shown green; any other state, including a
                // different case, is drawn orange (255, 128, 0).
                t.setTextColor(purchases[i].getState().equals("VALIDE") ? Color.GREEN: Color.rgb(255, 128, 0));
                t.setTextSize(16.0f);
                ll.addView(t);

                usPurchaseListLL.addView(ll);


                LinearLayout llv = new LinearLayout(context);
                llv.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams llv_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llv_param.leftMargin = 50;
                llv_param.bottomMargin = 100;
                llv.setLayoutParams(llv_param);

                // DATE
                TextView tv;
                tv = new TextView(context);
                tv.setText("Date d'achat : " + purchases[i].getPurchaseDate());
                tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                tv.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                tv.setTextColor(Color.rgb(0, 0, 0));
                tv.setTextSize(16.0f);
                llv.addView(tv);

                // AMOUNT
                tv = new TextView(context);
                tv.setText("Montant : " + purchases[i].getAmount() + " €");
                tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                tv.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                tv.setTextColor(Color.rgb(0, 0, 0));
                tv.setTextSize(16.0f);
                llv.addView(tv);

                // CASHBACK
                tv = new TextView(context);
                // A positive percent takes precedence; otherwise the fixed value is shown, so
                // percent 0 and fixed 5 gives "Cashback : 5 €".
                tv.setText(purchases[i].getCashbackPercent() > 0 ? "Cashback : " + purchases[i].getCashbackPercent() + " €": "Cashback : " + purchases[i].getCashbackFixed() + " €");
                tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                tv.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                tv.setTextColor(Color.rgb(0, 0, 0));
                tv.setTextSize(16.0f);
                llv.addView(tv);

                // Added after the header row, so the date, amount and cashback appear beneath the
                // name and state.
                usPurchaseListLL.addView(llv);


            }
        }
    }

}
