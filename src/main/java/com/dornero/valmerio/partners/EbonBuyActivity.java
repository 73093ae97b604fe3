/*
 * Shows one partner's eBon offer, lets the user pick one amount, and buys that amount after the
 * user confirms. Everything on the screen comes from static fields that must be filled before the
 * activity starts. onCreate uses them to build the logo, the discount label, the conditions list
 * and the amount buttons, and it finishes at once if no partner is set. All amount buttons share
 * one listener, which records the chosen index in selectedIndex and repaints the highlight. The
 * confirm button reads that index and asks for confirmation, then buyEbon runs the purchase task
 * synchronously and shows the result in a dialog that closes the screen.
 */
package com.dornero.valmerio.partners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.api.EbonBuyTask;
import com.dornero.valmerio.partners.model.CashbackDiscount;
import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.partners.model.EbonAvailability;
import com.dornero.valmerio.partners.model.EbonParameter;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

import common.AmountClickHandler;

public class EbonBuyActivity extends BaseActivity {

    /**
     * Shared context used to build every dynamic view, load fonts and run both tasks. It must be
     * set before onCreate, because this activity never assigns it.
     */
    public static Context context;
    /**
     * Filled in onCreate so that position i holds the button for ebonAvailabilities[i], which lets
     * a button's index map straight to the amount it buys.
     */
    public Button[] amountButtons;

    /**
     * Only the first entry is read, for the discount label, and the array must be non-null when
     * onCreate runs even if it is empty.
     */
    public static CashbackDiscount[] cashbackDiscounts;
    public static EbonAvailability[] ebonAvailabilities;
    public static CashbackPartner cashbackPartner;
    /**
     * Each parameter becomes a title line followed by one line per step in the conditions section.
     */
    public static EbonParameter[] ebonParameters;
    public static String ebonTitle;
    /**
     * Mémorise l'index sur la liste dans l'intention de récupérer l'objet EbonAvailability choisi
     */
    public int selectedIndex = -1;

    /**
     * Déclaration du comportement d'un clic sur les boutons montants
     */
    public final View.OnClickListener clickOnAmount0;

    public EbonBuyActivity() {
        new AmountClickHandler() {};
        clickOnAmount0 = new View.OnClickListener() {
            @Override
            @SuppressLint("UseCompatLoadingForDrawables")
            public void onClick(View v) {
                // Each amount button carries its array index through setLabelFor, so reading the
                // index back gives the chosen position; for example, tapping the third button sets
                // selectedIndex to 2.
                selectedIndex = v.getLabelFor();
                // Repaints every button so that only the selected one shows the blue style with
                // white text. All others revert to gray with the accent text color, which also
                // clears any earlier selection.
                for (int i = 0; i < amountButtons.length; i++) {
                    if (i == selectedIndex) {
                        amountButtons[i].setBackground(getResources().getDrawable(R.drawable.bg_blue_with_ripple_rounded));
                        amountButtons[i].setTextColor(Color.rgb(255, 255, 255));
                    } else {
                        amountButtons[i].setBackground(getResources().getDrawable(R.drawable.bg_gray_with_ripple_rounded));
                        amountButtons[i].setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
            }
        };
    }

    /**
     * Déclaration du comportement d'un clic sur le bouton de confirmation d'achat
     */
    public final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens until an amount is picked, because selectedIndex stays -1 until the
            // first amount tap.
            if (selectedIndex < 0) return;
            new AlertDialog.Builder(EbonBuyActivity.this)
                    .setTitle("Confirmer votre achat")
                    .setMessage("En cliquant sur 'OK' vous confirmez l'achat du bon d'achat " + ebonTitle + " d'un montant de " + ebonAvailabilities[selectedIndex].getFacialValue() + " € aux conditions indiquées ci-dessus et avec la réduction indiquée.\nLe prélèvement s'effectuera directement sur votre compte Valmerio et donc échouera si les fonds ne sont pas disponibles.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // selectedIndex is read again when OK is pressed, so the amount bought
                            // is the one selected at that moment.
                            buyEbon(ebonAvailabilities[selectedIndex].getFacialValue());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new CancelClickListener())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    };

    /**
     * Buys the eBon of the chosen value through the partner API, the Valmerio account paying, then
     * shows the outcome in a dialog whose OK closes the screen.
     */
    public final void buyEbon(String facialValue) {
        boolean bought;
        try {
            EbonBuyTask task = new EbonBuyTask(cashbackPartner.getId(), facialValue, context);
            // get() blocks the UI thread until the purchase is answered.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();
            // The purchase counts as done only when the task reports no failure and returned an
            // eBon; if either check fails, the error dialog is shown.
            bought = !task.failed && task.ebon != null;
        } catch (ExecutionException | InterruptedException e) {
            // An interrupted or failed task is treated as a failed purchase instead of being
            // propagated.
            e.printStackTrace();
            bought = false;
        }
        new AlertDialog.Builder(EbonBuyActivity.this)
                .setTitle(bought ? "Achat confirmé" : "Erreur")
                .setMessage(bought
                        ? "Votre bon d'achat " + ebonTitle + " de " + facialValue + " € est disponible dans « Mes bons »."
                        : "Impossible d'acheter ce bon d'achat. Vérifiez que les fonds sont disponibles sur votre compte Valmerio ou réessayez plus tard.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The screen closes after either outcome, so a retry means opening it
                        // again.
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step dereferences the static fields, so without a partner the screen closes
        // before the layout is even set.
        if (cashbackPartner == null) {
            finish();
            return;
        }
        setContentView(R.layout.valmerio_cashback_ebon_buy_view);

        /*
        *   Configuration interface
         */
        ValmerioActionBar actionBar = findViewById(R.id.top_bar);
        actionBar.setStyle(2);
        actionBar.setTitle(ebonTitle);
        actionBar.setSubtitle("Les bons plans Valmerio");
        actionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView logo = findViewById(R.id.ebon_buy_partner_logo);

        // The logo URL is a base URL resource joined with the partner's logo path.
        String url = getResources().getString(R.string.plebicom_img_base_url) + cashbackPartner.getLogo();
        BitmapLoaderTask bitmapLoaderTask = new BitmapLoaderTask(context, url);
        try {
            // Waits on the UI thread for the image. If the task fails or yields no drawable, the
            // logo view keeps whatever its layout defines.
            bitmapLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();
            if (bitmapLoaderTask.drawable != null) {
                logo.setImageBitmap(bitmapLoaderTask.drawable.getBitmap());
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        TextView cashbackLb = findViewById(R.id.ebon_buy_cashback_desc);

        // A positive percent takes precedence, otherwise the fixed amount is shown: percent 5
        // gives "- 5 %", while percent 0 with fixed 10 gives "- 10 €". With no discounts the label
        // keeps its layout text.
        if (cashbackDiscounts.length > 0) {
            if (cashbackDiscounts[0].getCashback().getPercent().getValue() > 0) {
                cashbackLb.setText("- " + cashbackDiscounts[0].getCashback().getPercent().getValue() + " %");
            } else {
                cashbackLb.setText("- " + cashbackDiscounts[0].getCashback().getFixed().getValue() + " €");
            }
        }
        /*
        Affichage des modalités
         */
        LinearLayout linearModality = findViewById(R.id.ebon_buy_params_ll);
        // Titles get a 30-pixel top margin, the medium font and size 16. Steps follow with no
        // margin, the regular font and size 14, all appended in array order.
        for (int i = 0; i < ebonParameters.length; i++) {
            TextView label = new TextView(context);
            label.setText(ebonParameters[i].getTitle());
            label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            l.topMargin = 30;
            label.setLayoutParams(l);
            label.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            label.setTextColor(Color.rgb(0, 0, 0));
            label.setTextSize(16);
            linearModality.addView(label);
            for (int j = 0; j < ebonParameters[i].getSteps().length; j++) {
                TextView part = new TextView(context);
                part.setText(ebonParameters[i].getSteps()[j].getText());
                part.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_regular.otf"));
                part.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                part.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                part.setTextColor(Color.rgb(0, 0, 0));
                part.setTextSize(14);
                linearModality.addView(part);
            }
        }

        /*
            Config liste des bons disponibles, deux boutons par ligne
          */
        LinearLayout linearEbons = findViewById(R.id.ebon_buy_ebon_list_ll);
        // The screen width drives the button width so that two buttons fit on each row.
        Display d = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        // The first row uses wrap-content width and later rows use full width, each with a
        // 50-pixel top margin.
        LinearLayout child = new LinearLayout(context);
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        l1.topMargin = 50;
        child.setLayoutParams(l1);
        child.setOrientation(LinearLayout.HORIZONTAL);
        // Sized to match ebonAvailabilities so that indexes line up with the amounts.
        amountButtons = new Button[ebonAvailabilities.length];
        for (int i = 0; i < ebonAvailabilities.length; i++) {
            Button button = new Button(context);
            button.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
            button.setText(ebonAvailabilities[i].getFacialValue() + " €");
            button.setLabelFor(i);
            // The width is half the screen minus the 100-pixel margins on both sides. On a
            // 1080-pixel screen each button is 340 wide plus 200 of margin, 540 in all, so a pair
            // fills the row.
            LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams((point.x / 2) -200, LinearLayout.LayoutParams.WRAP_CONTENT);
            l2.gravity = Gravity.CENTER;
            l2.leftMargin = 100;
            l2.rightMargin = 100;
            button.setPadding(40, 0, 40, 0);
            button.setLayoutParams(l2);
            button.setBackground(getResources().getDrawable(R.drawable.bg_gray_with_ripple_rounded));
            button.setTextColor(getResources().getColor(R.color.colorAccent));
            button.setLabelFor(i);
            button.setOnClickListener(clickOnAmount0);
            amountButtons[i] = button;

            // Rows fill two at a time: the first button goes into an empty row, and the second
            // completes it, attaches it and starts a fresh full-width row.
            if (child.getChildCount() == 0)
                child.addView(button);
            else if (child.getChildCount() == 1) {
                child.addView(button);
                linearEbons.addView(child);
                child = new LinearLayout(context);
                l1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                l1.topMargin = 50;
                child.setLayoutParams(l1);
            }
        }
        // With an odd number of amounts, the last row holds one button and is attached only here.
        // An even count leaves an empty trailing row, which is dropped.
        if (child.getChildCount() != 0) {
            linearEbons.addView(child);
        }
        Button button = findViewById(R.id.ebon_buy_btn);
        // The confirm button does nothing until an amount has been selected.
        button.setOnClickListener(confirmClickListener);
    }
}
