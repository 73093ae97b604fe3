/*
 * Builds a screen listing purchase-voucher offers. On creation it fetches categories, then
 * partners, waiting for each fetch to finish, then adds one button per category and renders the
 * partners of the first category. Category buttons and every view on a partner card carry an array
 * index in their labelFor value, which the two click listeners read back to pick a category or a
 * partner. Choosing a category restyles all category buttons and rebuilds the partner area;
 * choosing a partner passes its id, name and the shared static context to the offer screen through
 * static fields, then launches it. A failed fetch shows an error dialog that closes the screen.
 */
package com.dornero.valmerio.partners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import app.base.BaseActivity;
import app.util.ActivityLauncher;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.api.CategoryFetchTask;
import com.dornero.valmerio.partners.api.EbonPartnerFetchTask;
import com.dornero.valmerio.partners.model.CashbackCategory;
import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class EbonListOfferActivity extends BaseActivity {

    /////////////////////////////////
    //     C L A S S   V A R S
    /////////////////////////////////

    public CashbackCategory[] categories;
    /**
     * Set once the partner fetch succeeds. The labelFor value on each partner view is an index
     * into this array, so the array must keep the order it had when the cards were built.
     */
    public CashbackPartner[] partners;

    /**
     * Static and shared. This class only reads it, yet views, fonts, fetch tasks and both launches
     * depend on it, so it has to be set before onCreate runs.
     */
    public static Context context;

    /**
     * Holds one button per category in array order, so a button's child index equals the labelFor
     * index it carries.
     */
    public LinearLayout categoryLayout;
    /**
     * Holds the rows of partner cards. A local variable of the same name inside
     * showPartnersForCategory shadows this field, which is why that method writes
     * this.partnerLayout when it means the field.
     */
    public LinearLayout partnerLayout;

    /**
     * One listener instance is shared by all category buttons; it tells them apart only by
     * labelFor.
     */
    public final CategoryClickListener categoryClickListener = new CategoryClickListener();
    /**
     * Shared by every view of every partner card; the partner is identified by the view's labelFor
     * index.
     */
    public final PartnerClickListener partnerClickListener = new PartnerClickListener();

    /**
     * Rebuilds the partner area with a card for each partner whose category ids include the id of
     * categories[pos], placing two cards per horizontal row. pos is an index into categories, not
     * a category id. Cards are half the screen width minus 30 px, and their inner views half the
     * width minus 40 px. For example, on a 1080 px wide screen a card is 1080/2-30 = 510 px wide
     * and its text views are 500 px.
     */
    @SuppressLint("SetTextI18n")
    public final void showPartnersForCategory(int pos) {

        // Cards from the previously shown category are discarded before new ones are added.
        partnerLayout.removeAllViews();

        // The screen width in pixels drives every card and child width below.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        LinearLayout containerLl = new LinearLayout(context); // This layout holds up to 2 partner layouts
        LinearLayout.LayoutParams containerLlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerLlParams.topMargin = 50;
        containerLl.setLayoutParams(containerLlParams);
        containerLl.setOrientation(LinearLayout.HORIZONTAL);

        // topContainerLl is the row currently being filled. Once it holds two cards it is attached
        // to the partner area and replaced by a fresh empty row.
        LinearLayout topContainerLl = containerLl;

        for (int i = 0; i < partners.length; i++) {

            boolean categoryFound = false;

            // Linear scan of this partner's category ids; a match on any one of them includes the
            // partner.
            for (int j = 0 ; j < partners[i].getCategories().length ; j++) {
                if (partners[i].getCategories()[j] == categories[pos].getId()) {
                    categoryFound = true;
                    break;
                }
            }

            if (categoryFound) {

                LinearLayout partnerLayout = new LinearLayout(getApplicationContext()); // The parent layout for partner widget
                LinearLayout.LayoutParams partnerLayoutParam = new LinearLayout.LayoutParams(size.x / 2 - 30, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first card in a row gets the wider left margin and the second the wider
                // right margin, so the pair mirrors: 20/10 on the left card and 10/20 on the
                // right.
                if (topContainerLl.getChildCount() == 0) {
                    partnerLayoutParam.leftMargin = 20;
                    partnerLayoutParam.rightMargin = 10;
                }
                else if (topContainerLl.getChildCount() == 1) {
                    partnerLayoutParam.leftMargin = 10;
                    partnerLayoutParam.rightMargin = 20;
                }
                partnerLayout.setLayoutParams(partnerLayoutParam);
                partnerLayout.setOrientation(LinearLayout.VERTICAL);
                // White fill with a 1 px black border frames each card.
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(Color.WHITE);
                shape.setStroke(1, Color.BLACK);
                partnerLayout.setBackground(shape);

                // Partner logo
                ImageView logo = new ImageView(getApplicationContext());
                // The partner's logo path is appended to a base URL taken from a string resource.
                String logoUrl = getResources().getString(R.string.plebicom_img_base_url) + partners[i].getLogo();
                BitmapLoaderTask bitmapLoaderTask = new BitmapLoaderTask(context, logoUrl);
                try {
                    // get() waits for the download to finish before the card continues to build,
                    // so logos load one after another. If the task fails or is interrupted, the
                    // stack trace is printed and the logo stays empty.
                    bitmapLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{null, null}).get();
                    if (bitmapLoaderTask.drawable != null) {
                        logo.setImageBitmap(bitmapLoaderTask.drawable.getBitmap());
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(size.x / 2 - 40, 150);
                logoParams.leftMargin = 5;
                logoParams.topMargin = 1;
                logo.setLayoutParams(logoParams);
                // labelFor carries partner index i for PartnerClickListener. Every view on the
                // card gets the same index, so a tap anywhere on the card opens this partner.
                logo.setLabelFor(i);
                logo.setOnClickListener(partnerClickListener);
                partnerLayout.addView(logo);

                // Cashback amount (€ or %)
                TextView cashback = new TextView(context);
                // A positive fixed amount wins; otherwise the percent value is shown. With no
                // discount object the text stays empty. For example, fixed 5 gives "5 €", while
                // fixed 0 with percent 10 gives "10 %".
                if (partners[i].getEbonDiscount() != null) {
                    // Fixed
                    if (partners[i].getEbonDiscount().getCashback().getFixed().getValue() > 0) {
                        cashback.setText(partners[i].getEbonDiscount().getCashback().getFixed().getValue() + " €");
                    } else { // Percent
                        cashback.setText(partners[i].getEbonDiscount().getCashback().getPercent().getValue() + " %");
                    }
                }
                cashback.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams cbParams = new LinearLayout.LayoutParams(size.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                cbParams.leftMargin = 5;
                cashback.setLayoutParams(cbParams);
                cashback.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                cashback.setLabelFor(i);
                cashback.setTextColor(Color.rgb(198, 33, 0));
                cashback.setTextSize(28);
                cashback.setOnClickListener(partnerClickListener);
                partnerLayout.addView(cashback);

                // "Remboursés immédiatement"
                TextView cashbackSub = new TextView(context);
                cashbackSub.setText("Remboursés\nimmédiatement");
                cashbackSub.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams cbsbParams = new LinearLayout.LayoutParams(size.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                cbsbParams.leftMargin = 5;
                cashbackSub.setLayoutParams(cbsbParams);
                cashbackSub.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                cashbackSub.setLabelFor(i);
                cashbackSub.setTextColor(Color.rgb(0, 0, 0));
                cashbackSub.setTextSize(17);
                cashbackSub.setOnClickListener(partnerClickListener);
                partnerLayout.addView(cashbackSub);

                //////////////////////////////
                //      J E n P R O F I T E
                Button getOfferBtn = new Button(context);
                LinearLayout.LayoutParams getOfferBtnParams = new LinearLayout.LayoutParams(size.x / 2 - 80, 95);
                getOfferBtnParams.topMargin = 15;
                getOfferBtnParams.bottomMargin = 5;
                getOfferBtnParams.leftMargin = 25;
                getOfferBtn.setLayoutParams(getOfferBtnParams);
                getOfferBtn.setPadding(0, 10, 0, 15);
                getOfferBtn.setBackgroundColor(Color.rgb(0, 147, 247));
                getOfferBtn.setTextColor(Color.rgb(255, 255, 255));
                getOfferBtn.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                getOfferBtn.setText("J'en profite");
                // Clearing the transformation keeps the label in its written case instead of the
                // default button capitalisation.
                getOfferBtn.setTransformationMethod(null);
                getOfferBtn.setTextSize(15);
                getOfferBtn.setLabelFor(i);
                getOfferBtn.setOnClickListener(partnerClickListener);
                partnerLayout.addView(getOfferBtn);

                // Where the voucher is valid
                TextView description = new TextView(this);
                if (partners[i].getEbonDiscount() != null) {
                    if (partners[i].getEbonDiscount().getActivationType() != null) {
                        String activationType = partners[i].getEbonDiscount().getActivationType();
                        // Any activation type other than these three leaves the text empty.
                        switch (activationType) {
                            case "ONLINE":
                                description.setText("Valable en ligne");
                                break;
                            case "OFFLINE":
                                description.setText("Valable en magasin");
                                break;
                            case "ONLINE_AND_OFFLINE":
                                description.setText("Valable en ligne et en magasin");
                                break;
                        }
                    }
                }
                description.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(size.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                dParams.topMargin = 20;
                description.setLayoutParams(dParams);
                description.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                description.setLabelFor(i);
                description.setTextColor(Color.rgb(0, 147, 247));
                description.setTextSize(15);
                description.setOnClickListener(partnerClickListener);
                partnerLayout.addView(description);

                TextView description1 = new TextView(context);
                // The flag is a Boolean object: null counts as not cumulative, the same as false
                // or a missing discount.
                if (partners[i].getEbonDiscount() != null &&
                        partners[i].getEbonDiscount().getCumulativeWithCashbackDiscount() != null &&
                        partners[i].getEbonDiscount().getCumulativeWithCashbackDiscount()) {
                    description1.setText("Cumulable avec le Cashback en ligne !");
                    description1.setTextColor(Color.rgb(198, 33, 0));
                } else {
                    description1.setText("Cashback en ligne non cumulable");
                    description1.setTextColor(Color.DKGRAY);
                }
                description1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams d1Params = new LinearLayout.LayoutParams(size.x / 2 - 40, LinearLayout.LayoutParams.WRAP_CONTENT);
                d1Params.topMargin = 15;
                d1Params.bottomMargin = 10;
                description1.setLayoutParams(d1Params);
                description1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                description1.setLabelFor(i);
                description1.setTextSize(13);
                description1.setOnClickListener(partnerClickListener);
                partnerLayout.addView(description1);

                // Add the current partner view to the container
                if (topContainerLl.getChildCount() == 0) {
                    topContainerLl.addView(partnerLayout);
                } else if (topContainerLl.getChildCount() == 1) {
                    topContainerLl.addView(partnerLayout);
                    this.partnerLayout.addView(topContainerLl);
                    // The new row keeps LinearLayout's default horizontal orientation.
                    topContainerLl = new LinearLayout(getApplicationContext()); // This layout holds up to 2 partner layouts
                    LinearLayout.LayoutParams topContainerLlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    topContainerLlParams.topMargin = 50;
                    topContainerLl.setLayoutParams(topContainerLlParams);
                }
            }
        }

        // An odd number of matching partners leaves a half-filled row, which is attached here. For
        // example, three matches give one full row followed by this row with a single card.
        if (topContainerLl.getChildCount() != 0) {
            this.partnerLayout.addView(topContainerLl);
        }

    }

    /**
     * Sets up the header, then fetches categories and partners in that order. Each get() blocks
     * until its task ends, and partners are fetched only after the category fetch succeeds.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_cashback_ebon_list_view);

        categoryLayout = findViewById(R.id.cashback_cat_list_ll);
        partnerLayout = findViewById(R.id.partner_cat_cashback_list_ll);

        ValmerioActionBar topBar = findViewById(R.id.top_bar);
        topBar.setStyle(2);
        topBar.setTitle("Bons d'achat");
        topBar.setSubtitle("Les bons plans Valmerio");
        // The start image closes this screen.
        topBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.setEndIcon(R.drawable.giftcard);
        topBar.setEndText("Mes bons");
        // The end text opens the user's own vouchers.
        topBar.setEndTextOnClickListener(new UserEbonsClickListener());

        try {

            CategoryFetchTask c = new CategoryFetchTask(context, 0);
            c.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{null, null}).get();
            if (!c.failed) {
                categories = (CashbackCategory[]) c.categories;
                // Buttons are added before the first render; addCategoryButtons highlights index
                // 0, matching the category shown below.
                addCategoryButtons();
                EbonPartnerFetchTask ct = new EbonPartnerFetchTask(context);
                ct.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{null, null}).get();
                if (!ct.failed) {
                    partners = ct.partners;
                    // showPartnersForCategory reads both categories and partners, so it runs only
                    // after both arrays are set.
                    showPartnersForCategory(0);
                } else {
                    // A failed partner fetch shows the same dialog as a failed category fetch; its
                    // OK button finishes the activity.
                    new AlertDialog.Builder(this)
                            .setTitle("Erreur")
                            .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } else {
                // A failed category fetch skips the partner fetch entirely.
                new AlertDialog.Builder(this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

        } catch (InterruptedException e) {
            // An interruption while waiting on get() shows the error dialog and is then logged.
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            Log.e(getLocalClassName(), e.getMessage());
        } catch (ExecutionException e) {
            // An exception thrown inside either task surfaces here through get() and is handled
            // like an interruption.
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            Log.e(getLocalClassName(), e.getMessage());
        }

    }

    /**
     * Highlights the tapped category button with accent text on a white background and resets
     * every other button to white text on blue, then shows that category's partners. This relies
     * on child index i of categoryLayout matching the labelFor index set by addCategoryButtons.
     */
    private class CategoryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int id = v.getLabelFor();
            for (int i = 0 ; i < categoryLayout.getChildCount() ; i++) {

                Button button = (Button) categoryLayout.getChildAt(i);
                if (id == i) {
                    button.setTextColor(getResources().getColor(R.color.colorAccent));
                    ((Button) categoryLayout.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.bg_white));
                }
                else {
                    button.setTextColor(Color.rgb(255, 255, 255));
                    ((Button) categoryLayout.getChildAt(i)).setBackground(getResources().getDrawable(R.drawable.bg_blue_with_ripple));
                }

            }

            // The same labelFor index serves as the category position passed to
            // showPartnersForCategory.
            showPartnersForCategory(v.getLabelFor());

        }
    }


    /**
     * Maps the tapped view's labelFor back to an index into partners, copies that partner's id and
     * name and the shared context into EbonOfferActivity's static fields, then launches that
     * activity. The fields are assigned before the launch call.
     */
    private class PartnerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            int partnerId = partners[v.getLabelFor()].getId();
            String partnerName = partners[v.getLabelFor()].getName();

            EbonOfferActivity.partnerId = partnerId;
            EbonOfferActivity.partnerName = partnerName;
            EbonOfferActivity.appContext = context;

            ActivityLauncher.launch(context, EbonOfferActivity.class, context, false);
        }
    }

    /**
     * Adds one button per category in array order, tagging each with its index. All buttons start
     * with white text on blue, except index 0, which starts with the same highlight
     * CategoryClickListener gives a selected button. This matches the first category that onCreate
     * shows.
     */
    public final void addCategoryButtons() {
        for (int i = 0 ; i < categories.length ; i++) {

            Button categoryButton = new Button(context);
            categoryButton.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
            categoryButton.setText(categories[i].getLabel());
            categoryButton.setLabelFor(i);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.gravity = Gravity.CENTER;
            linearLayoutParams.leftMargin = 15;
            linearLayoutParams.rightMargin = 15;
            linearLayoutParams.bottomMargin = 15;
            categoryButton.setPadding(40, 0, 40, 0);

            categoryButton.setLayoutParams(linearLayoutParams);

            Drawable buttonBg = getResources().getDrawable(R.drawable.bg_blue_with_ripple);
            categoryButton.setBackground(buttonBg);
            categoryButton.setTextColor(Color.rgb(255, 255, 255));
            // Set the click listener for this button
            categoryButton.setOnClickListener(categoryClickListener);

            // Only the first button starts highlighted, in line with the initial call
            // showPartnersForCategory(0).
            if (i == 0) {
                categoryButton.setTextColor(getResources().getColor(R.color.colorAccent));
                ((Button) categoryButton).setBackground(getResources().getDrawable(R.drawable.bg_white));
            }
            categoryLayout.addView(categoryButton);
        }
    }
}
