/*
 * Screen listing cashback partners by category. onCreate fetches categories and then partners,
 * each on the thread pool, and waits on get() before it continues. It then builds a row of
 * category buttons and renders the partners of the first category. Each button and partner view
 * stores its array index in its labelFor value, which the click listeners read back. Clicking a
 * category restyles the buttons and rebuilds the partner grid. Clicking any part of a partner card
 * writes that partner's data into static fields of CashbackOfferActivity and launches it. The
 * static appContext is read throughout but never assigned here, so it must be set before this
 * activity is created.
 */
package com.dornero.valmerio.partners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityLauncher;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.api.CategoryFetchTask;
import com.dornero.valmerio.partners.api.PartnerFetchTask;
import com.dornero.valmerio.partners.model.CashbackCategory;
import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class CashbackListOfferActivity extends BaseActivity
{

    /**
     * Shared static context, also read by PurchaseHistoryClickListener and handed on to the
     * launched activities.
     */
    public static Context appContext;
    /**
     * Filled in onCreate. A category button's labelFor is an index into this array.
     */
    public CashbackCategory[] categories;
    /**
     * Every view of a partner card carries this array's index in its labelFor.
     */
    public CashbackPartner[] partners;
    public LinearLayout categoryLayout;
    public LinearLayout partnerLayout;

    /**
     * Highlights only the clicked category. This assumes every child of categoryLayout is a
     * Button, as populateCategories creates them.
     */
    public final View.OnClickListener categoryClickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View view) {
            // the label-for value holds the index of the clicked category
            int pos = ((View)view).getLabelFor();
            for(int i = 0; i < categoryLayout.getChildCount(); i++){
                final Button child = (Button) categoryLayout.getChildAt(i);
                if(pos == i){
                    child.setTextColor(getResources().getColor(R.color.colorAccent));
                    ((Button)categoryLayout.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.bg_white));
                } else {
                    child.setTextColor(Color.rgb(255, 255, 255));
                    ((Button)categoryLayout.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.bg_blue_with_ripple));

                }
            }
            // The position is the index into categories, so the grid is rebuilt for that
            // category's id.
            renderPartners(pos);
        }
    };

    public final View.OnClickListener partnerClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            Context localContext = CashbackListOfferActivity.appContext;
            int pos1 = ((View)view).getLabelFor();
            // pos1 indexes partners, because renderPartners set labelFor to the loop index i on
            // every view of the card.
            int id = partners[pos1].getId();
            String name = partners[pos1].getName();
            boolean offline = partners[pos1].isOffline();

            // The offer screen receives its input through these static fields, so they must be
            // written before the launch below.
            CashbackOfferActivity.offerId = id;
            CashbackOfferActivity.partnerName = name;
            CashbackOfferActivity.offlineMode = offline;
            CashbackOfferActivity.context = CashbackListOfferActivity.appContext;
            ActivityLauncher.launch(localContext, CashbackOfferActivity.class, CashbackListOfferActivity.appContext,false);
        }
    };

    @SuppressLint("SetTextI18n")
    public final void renderPartners(int position)
    {
        // Clears the previous category's cards so that switching categories does not stack grids.
        partnerLayout.removeAllViews();

        boolean found;
        boolean imageFound;
        Bitmap bitmap = null;
        Display display = this.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // point.x is the display width in pixels and sizes two columns. At 1080 each card is
        // 1080/2-30 = 510 wide, and with 20+10 margins each column takes 540.
        display.getSize(point);

        // First row of two cards, with a top margin of 50. Later rows get 100.
        LinearLayout line = new LinearLayout(appContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 50;
        line.setLayoutParams(layoutParams);
        line.setOrientation(LinearLayout.HORIZONTAL);

        // partners are laid out two per row
        LinearLayout current = line;

        for (int i = 0; i < partners.length; i++)
        {
            found = false;
            // A partner matches if any of its category ids equals the selected category's id. The
            // break stops at the first match, so each partner is added at most once.
            for (int j = 0; j < partners[i].getCategories().length; j++)
            {
                if (partners[i].getCategories()[j] == categories[position].getId())
                {
                    found = true;
                    break;
                }
            }

            if (found)
            {
                imageFound = false;
                LinearLayout partnerLayout = new LinearLayout(getApplicationContext());
                LinearLayout.LayoutParams partnerParams = new LinearLayout.LayoutParams(point.x / 2 - 30, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins mirror by column: the left card gets 20/10 and the right card 10/20, so
                // the outer edges have the wider gap.
                if (current.getChildCount() == 0)
                {
                    partnerParams.leftMargin = 20;
                    partnerParams.rightMargin = 10;
                }
                else if (current.getChildCount() == 1)
                {
                    partnerParams.leftMargin = 10;
                    partnerParams.rightMargin = 20;
                }

                partnerLayout.setLayoutParams(partnerParams);
                partnerLayout.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(android.graphics.Color.WHITE);
                gd.setStroke(1, 0xFF000000);
                partnerLayout.setBackground(gd);


                ImageView imageView = new ImageView(getApplicationContext());

                String imageUrl = getResources().getString(R.string.plebicom_img_base_url) + partners[i].getLogo();
                String emptyParam = null;
                BitmapLoaderTask bitmapLoaderPlebTask = new BitmapLoaderTask(CashbackListOfferActivity.appContext, imageUrl);
                try
                {
                    // get() blocks the calling thread until the download ends, so logos load one
                    // partner after another before the card is built.
                    bitmapLoaderPlebTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, emptyParam, emptyParam).get();
                    if (bitmapLoaderPlebTask.drawable != null)
                    {
                        // bitmap outlives the loop, but the imageFound flag, reset for each
                        // partner, keeps a previous partner's logo from being reused.
                        bitmap = bitmapLoaderPlebTask.drawable.getBitmap();
                        imageFound = true;
                    }
                }
                catch (ExecutionException | InterruptedException e)
                {
                    // On failure the card is still built, with an empty image.
                    e.printStackTrace();
                }

                if (imageFound)
                    imageView.setImageBitmap(bitmap);


                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(point.x / 2 - 40, 150);
                viewParams.leftMargin = 5;
                viewParams.topMargin = 1;
                imageView.setLayoutParams(viewParams);
                // Each view stores i, the index into partners, so the shared click listener can
                // recover the partner.
                imageView.setLabelFor(i);
                imageView.setOnClickListener(partnerClickListener);
                partnerLayout.addView(imageView);


                TextView textView = new TextView(this);
                // A fixed value above 0 is shown with a euro sign, otherwise the percent value is
                // shown. If cashback or fixed is null the text is left empty.
                if (partners[i].getCashback() != null && partners[i].getCashback().getFixed() != null)
                {
                    if (partners[i].getCashback().getFixed().getValue() > 0)
                        textView.setText(String.valueOf(partners[i].getCashback().getFixed().getValue()) + " €");
                    else
                        textView.setText(String.valueOf(partners[i].getCashback().getPercent().getValue()) + " %");
                }
                textView.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(point.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                viewParams2.leftMargin = 5;

                textView.setLayoutParams(viewParams2);
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setLabelFor(i);
                textView.setTextColor(Color.rgb(198, 33, 0));
                textView.setTextSize(28);
                textView.setOnClickListener(partnerClickListener);

                partnerLayout.addView(textView);

                TextView textView2 = new TextView(appContext);
                textView2.setText("Remboursés");
                textView2.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams viewParams3 = new LinearLayout.LayoutParams(point.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                viewParams3.leftMargin = 5;

                textView2.setLayoutParams(viewParams3);
                textView2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView2.setLabelFor(i);
                textView2.setTextColor(Color.rgb(0, 0, 0));
                textView2.setTextSize(17);
                textView2.setOnClickListener(partnerClickListener);

                partnerLayout.addView(textView2);

                Button button = new Button(appContext);
                // The button is narrower than the other card views, for example 1080/2-80 = 460
                // with a left margin of 25.
                LinearLayout.LayoutParams viewParams4 = new LinearLayout.LayoutParams(point.x / 2-80, 95);

                viewParams4.topMargin = 15;
                viewParams4.bottomMargin = 5;
                viewParams4.leftMargin = 25;

                button.setLayoutParams(viewParams4);
                button.setPadding(0, 10, 0, 15);
                button.setBackgroundColor(Color.rgb(0,147,247));
                button.setTextColor(Color.rgb(255,255,255));

                button.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
                button.setText("J\'en profite");
                // Removing the transformation method turns off Button's default all-caps display,
                // so the label keeps its case.
                button.setTransformationMethod(null);
                button.setTextSize(15);
                button.setLabelFor(i);
                button.setOnClickListener(partnerClickListener);
                partnerLayout.addView(button);

                TextView textView3 = new TextView(appContext);
                // The partner's offline flag picks the in-store or online label.
                if (partners[i].isOffline())
                    textView3.setText("Valable en magasin");
                else
                    textView3.setText("Valable en ligne");

                textView3.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams viewParams5 = new LinearLayout.LayoutParams(point.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                viewParams5.topMargin = 20;
                viewParams5.bottomMargin = 15;

                textView3.setLayoutParams(viewParams5);
                textView3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView3.setLabelFor(i);
                textView3.setTextColor(Color.rgb(0, 147, 247));
                textView3.setTextSize(15);
                textView3.setOnClickListener(partnerClickListener);
                partnerLayout.addView(textView3);

                // The first card goes into the current row. The second completes the row, which is
                // then appended to the grid before a new row is started.
                if (current.getChildCount() == 0)
                {
                    current.addView(partnerLayout);
                }
                else if (current.getChildCount() == 1)
                {
                    current.addView(partnerLayout);
                    // this is required here, because the local partnerLayout card shadows the
                    // field of the same name.
                    this.partnerLayout.addView(current);

                    // New rows rely on LinearLayout's default horizontal orientation.
                    current = new LinearLayout(getApplicationContext());
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = 100;
                    current.setLayoutParams(layoutParams);
                }
            }
        }

        // An odd match count leaves one card in the last row, which is added here. With 3 matches
        // there is one full row plus one single card. With no matches the grid stays empty.
        if (current.getChildCount() != 0)
        {
            this.partnerLayout.addView(current);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls, which search this layout.
        setContentView(R.layout.valmerio_cashback_offer_list_view);

        this.categoryLayout = ((LinearLayout)findViewById(R.id.cashback_cat_list_ll));
        this.partnerLayout = ((LinearLayout)findViewById(R.id.partner_cat_cashback_list_ll));
        ValmerioActionBar actionBar = (ValmerioActionBar)findViewById(R.id.top_bar);
        actionBar.setStyle(2);
        actionBar.setTitle("Cashback");
        actionBar.setSubtitle("Les bons plans Valmerio");
        // The start image closes the screen.
        actionBar.setOnClickListenerOnStartImage(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                CashbackListOfferActivity.this.finish();
            }
        });
        actionBar.setEndIcon(R.drawable.ic_cart);
        actionBar.setEndText("Mes achats");
        // The end text opens the purchase history.
        actionBar.setEndTextOnClickListener(new PurchaseHistoryClickListener());

        try
        {
            CategoryFetchTask categoryFecthTask = new CategoryFetchTask(appContext, 0);
            // Although it runs on the pool, get() makes onCreate wait here until the categories
            // have loaded.
            categoryFecthTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

            // categories is read only when the task did not report failure. Every failure path
            // shows the same dialog, whose OK button finishes the activity.
            if (!categoryFecthTask.failed)
            {
                this.categories = (CashbackCategory[]) categoryFecthTask.categories;
                // Category buttons are built before partners are fetched. A partner fetch failure
                // leaves them shown behind the dialog.
                populateCategories();

                PartnerFetchTask partnerFetchTask = new PartnerFetchTask(CashbackListOfferActivity.appContext);
                partnerFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

                if (!partnerFetchTask.failed)
                {
                    partners = (CashbackPartner[]) partnerFetchTask.partners;
                    // Index 0 matches the button that populateCategories pre-highlights.
                    renderPartners(0);
                }
                else
                {
                    new AlertDialog.Builder(this)
                            .setTitle("Erreur")
                            .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    CashbackListOfferActivity.this.finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
            else
            {
                new AlertDialog.Builder(this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                CashbackListOfferActivity.this.finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        }
        catch (InterruptedException | ExecutionException ex)
        {
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            CashbackListOfferActivity.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            // The exception is logged after its dialog is shown.
            Log.e(this.getLocalClassName(), ex.getMessage());
        }
    }


    /**
     * Creates one button per category in array order. labelFor i links each button back to
     * categories, and all buttons share categoryClickListener.
     */
    public final void populateCategories()
    {
        for (int i = 0; i < this.categories.length; i++)
        {
            Button button = new Button(appContext);
            button.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
            button.setText(this.categories[i].getLabel());
            button.setLabelFor(i);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin= 15;
            layoutParams.rightMargin = 15;
            layoutParams.bottomMargin = 15;

            button.setPadding(40,0,40,0);
            button.setLayoutParams(layoutParams);
            button.setBackground(getResources().getDrawable(R.drawable.bg_blue_with_ripple));
            button.setTextColor(Color.rgb(255,255,255));
            button.setOnClickListener(this.categoryClickListener);

            // Applied after the default styling, so the first button starts with the selected look
            // that categoryClickListener uses.
            if (i == 0) {
                button.setTextColor(getResources().getColor(R.color.colorAccent));
                button.setBackground(getResources().getDrawable(R.drawable.bg_white));
            }
            this.categoryLayout.addView(button);
        }
    }



}
