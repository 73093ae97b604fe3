/*
 * Shows one partner's offer, fetched by partner id, and hands the loaded data to the purchase
 * screen. onCreate reads the static partnerId, partnerName and appContext, runs
 * GetEbonPartnerOffer and blocks until it finishes, then copies the offer's discounts, partner,
 * availabilities and parameters into instance fields. populateOffer builds the view from those
 * fields: a scaled partner logo, one line per discount, and a collapsible description. The buy
 * button copies the same fields into EbonBuyActivity's static fields and only then launches it.
 * Any fetch failure shows an error dialog whose OK button closes the activity.
 */
package com.dornero.valmerio.partners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import app.util.ActivityLauncher;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.api.GetEbonPartnerOffer;
import com.dornero.valmerio.partners.model.CashbackDiscount;
import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.partners.model.EbonAvailability;
import com.dornero.valmerio.partners.model.EbonParameter;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class EbonOfferActivity extends BaseActivity {
    /**
     * onCreate reads these three statics, so a caller must set them before starting the activity;
     * being static, they keep the last values assigned across every instance.
     */
    public static int partnerId;
    public static String partnerName;
    public static Context appContext;

    /**
     * Filled only when the fetch succeeds; populateOffer and buyClickListener read them, so both
     * run only after a successful fetch.
     */
    public CashbackDiscount[] discounts;
    public CashbackPartner partner;
    public EbonAvailability[] availabilities;
    public EbonParameter[] parameters;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_cashback_ebon_offer_view);
        ValmerioActionBar valmerioActionBar = findViewById(R.id.top_bar);
        valmerioActionBar.setStyle(2);
        valmerioActionBar.setTitle(partnerName);
        valmerioActionBar.setSubtitle("Les bons plans Valmerio");
        valmerioActionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // get() blocks onCreate until the background fetch ends, so the task's fields are complete
        // when read below; an exception thrown in the background surfaces here as
        // ExecutionException.
        try {
            GetEbonPartnerOffer task = new GetEbonPartnerOffer(appContext, partnerId);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null);
            task.get();

            // The task reports its own failure through this flag rather than by throwing; the OK
            // button closes the activity.
            if (task.failed) {
                new AlertDialog.Builder(this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de récupérer l'offre. Veuillez réessayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            } else {
                discounts = task.offer.getDiscount();
                partner = task.offer.getPartner();
                availabilities = task.offer.getAvailabilityResponses();
                parameters = task.offer.getParameters();
                // Called only on success, after every field it reads has been assigned.
                populateOffer();
            }
        } catch (InterruptedException e) {
            // An interrupted wait gets the same dialog as a failed fetch, then the message is
            // logged.
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer l'offre. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
            Log.e(getLocalClassName(), e.getMessage());
        } catch (ExecutionException e) {
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer l'offre. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
            Log.e(getLocalClassName(), e.getMessage());
        }
    }

    public final void populateOffer() {
        // The screen width in pixels sizes the logo below.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        final LinearLayout offerLayout = findViewById(R.id.partner_cashback_offer_ll);
        offerLayout.setBackground(getResources().getDrawable(R.drawable.barcode_pop_back));
        ImageView partnerIcon = findViewById(R.id.cahback_offer_partner_logo);
        // The logo URL is a base URL from string resources followed by the partner's logo path.
        String imgUrl = getResources().getString(R.string.plebicom_img_base_url) + partner.getLogo();
        BitmapLoaderTask bitmapLoaderTask = new BitmapLoaderTask(appContext, imgUrl);
        try {
            bitmapLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null);
            // Waits for the download; if no drawable comes back, the logo view keeps whatever the
            // layout gave it and the rest of the offer still renders.
            bitmapLoaderTask.get();
            if (bitmapLoaderTask.drawable != null) {
                Bitmap logo = bitmapLoaderTask.drawable.getBitmap();
                // Width is two thirds of the screen and height keeps the aspect ratio: on a
                // 1080-pixel-wide screen a 400x200 logo has ratio 2.0, so it becomes 720x360.
                float ratio = ((float) logo.getWidth()) / logo.getHeight();
                int newWith = size.x * 2 / 3;
                int newHeight = (int) (newWith / ratio);
                Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, newWith, newHeight, false);
                partnerIcon.setImageBitmap(scaledLogo);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        // An empty array, or one holding a single null entry, means there is no usable offer; the
        // dialog closes the activity and none of the controls below are wired.
        if (discounts.length == 0 || (discounts.length == 1 && discounts[0] == null)) {
            AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(this)
                            .setTitle("")
                            .setMessage("L'offre de ce partenaire n'est pas à jour. Veuillez réessayer plus tard.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert);
            dialogBuilder.show();

        } else {
            // Each discount adds one TextView to the end of offerLayout, in array order.
            for (int i = 0; i < discounts.length; ++i) {
                TextView discountInformations = new TextView(appContext);
                discountInformations.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
                discountInformations.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                String template;
                // A positive percent wins; otherwise the fixed amount is shown, so a discount of 0
                // % with a fixed value of 10 reads "de 10 €".
                if (discounts[i].getCashback().getPercent().getValue() > 0)
                    template = "de <u>" + discounts[i].getCashback().getPercent().getValue() + " %</u> sur votre bon d'achat ";
                else
                    template = "de <u>" + discounts[i].getCashback().getFixed().getValue() + " €</u> sur votre bon d'achat ";
                // Html.fromHtml turns the <u> tags into underlined text.
                discountInformations.setText(Html.fromHtml(template + partnerName + " grace à Valmerio"));
                offerLayout.addView(discountInformations);
            }

            final TextView info = findViewById(R.id.cashback_partner_more_info);
            info.setText("En savoir plus sur " + partnerName);

            // The label and the plus icon share one listener, so tapping either toggles the
            // description.
            info.setOnClickListener(toggleClickListener);
            ImageView ico = findViewById(R.id.cashback_partner_plus_ico);
            ico.setOnClickListener(toggleClickListener);

            TextView desc = findViewById(R.id.cashback_partner_info_tv);
            // Starting at height 0 puts the description in the collapsed state that
            // toggleClickListener tests for.
            desc.setHeight(0);
            desc.setText(partner.getDescription());

            TextView conditions = findViewById(R.id.cashback_partner_special_conditions);
            conditions.setText(partner.getConditions());
            Button ebonBuy = findViewById(R.id.cashback_goto_ebon_buy);
            ebonBuy.setOnClickListener(buyClickListener);
        }
    }

    // Expands or collapses the partner description
    public final View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView description = findViewById(R.id.cashback_partner_info_tv);
            int height;
            // Height 0 means collapsed: a 250-character description gives 250 / 60 = 4 lines, so
            // 360 pixels; a 30-character one rounds down to 0 lines, is raised to 1, and gets 90
            // pixels.
            if (description.getHeight() == 0) {
                int lines = partner.getDescription().length() / 60;
                lines = Math.max(1, lines);
                height = lines * 90;
            } else {
                // Any nonzero height counts as expanded, so the next tap collapses it.
                height = 0;
            }
            description.setHeight(height);
        }
    };

    public final View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The purchase screen gets all its data through these static fields, so every one is
            // assigned before the launch call below.
            EbonBuyActivity.context = appContext;
            EbonBuyActivity.ebonTitle = partnerName;
            EbonBuyActivity.cashbackDiscounts = discounts;
            EbonBuyActivity.cashbackPartner = partner;
            EbonBuyActivity.ebonAvailabilities = availabilities;
            EbonBuyActivity.ebonParameters = parameters;
            ActivityLauncher.launch(appContext, EbonBuyActivity.class, appContext, false);
        }
    };
}
