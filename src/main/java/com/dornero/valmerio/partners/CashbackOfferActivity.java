/*
 * Displays one partner's cashback offer, either as an online offer or as an in-store offer. The
 * choice depends on the static offlineMode flag. onCreate reads the static offerId, context and
 * partnerName, which the caller sets before starting the activity. It then runs a fetch task and
 * blocks on it, stores the partner (and, online, the discounts), and calls bindDiscountOffer or
 * bindOfflineOffer to fill the shared layout and choose which buttons show. Online, the store
 * button opens a popup whose button fetches a tracked link and opens it. In store, buttons locate
 * a shop or photograph a receipt, and the photo is uploaded in onActivityResult.
 */
package com.dornero.valmerio.partners;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.session.UserState;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.api.FlashingTicketTask;
import com.dornero.valmerio.partners.api.GetOfflineCashbackPartnerOffer;
import com.dornero.valmerio.partners.api.OfferFetchTask;
import com.dornero.valmerio.partners.api.PartnerLinkTask;
import com.dornero.valmerio.partners.model.CashbackDiscount;
import com.dornero.valmerio.partners.model.CashbackOffer;
import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

/**
 * Shows a partner's cashback offer, online or in store.
 */
public class CashbackOfferActivity extends BaseActivity {

    /**
     * Static, so the launching code sets it before start; onCreate, the link, ticket and locate
     * listeners all read it as the offer to work on.
     */
    public static int offerId;
    /**
     * Static context shared with the fetch tasks, the typeface loading, the dynamically built
     * labels and LocateStoreListener; it has to be set before the activity starts.
     */
    public static Context context;
    /**
     * Filled by onCreate from whichever task succeeded; the bind methods and toggleInfoListener
     * read its description, logo, conditions and cashback, so it must be set before either bind
     * method runs.
     */
    public CashbackPartner partner;
    /**
     * Only filled in online mode; bindDiscountOffer builds one label per entry.
     */
    public CashbackDiscount[] discounts;
    /**
     * Wired to buttons only by bindOfflineOffer, so they are reachable only in store mode.
     */
    public final LocateStoreListener locateStoreListener = new LocateStoreListener();
    public final View.OnClickListener flashTicketListener = new FlashTicketListener();
    public final View.OnClickListener toggleInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Height grows with the description length, with at least one step. For example, a
            // 300-character text gives 300 / 60 = 5 steps, so 5 * 90 = 450 px. A 30-character text
            // gives 0 steps, raised to 1, so 90 px. A second tap finds a non-zero height and
            // collapses the view back to 0.
            TextView infotext = (TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_info_tv);
            // Expands the description to a height estimated from its length, or collapses it
            infotext.setHeight(infotext.getHeight() == 0 ? Math.max(1, CashbackOfferActivity.this.partner.getDescription().length() / 60) * 90 : 0);
        }
    };
    /**
     * Shown as the action bar title and in the more-info text, and copied to the store map screen
     * by LocateStoreListener.
     */
    public static String partnerName;
    /**
     * Chooses which fetch task onCreate runs and which bind method fills the screen.
     */
    public static boolean offlineMode;

    /**
     * Fetches the partner's tracked link and opens it
     */
    public final View.OnClickListener trackedLinkListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Swaps the popup button for a progress bar while the link is fetched.
            findViewById(R.id.progressBarBtnInfoPopup).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_info_poppup).setVisibility(View.INVISIBLE);

            try {
                PartnerLinkTask linkTask = new PartnerLinkTask(
                        CashbackOfferActivity.offerId,
                        Integer.parseInt(UserState.getInstance().getUserId()),
                        CashbackOfferActivity.context);
                // get() makes the click wait until the task has finished, so failed and
                // redirectUrl can be read straight after it.
                linkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

                if (!linkTask.failed) {

                    // The task's redirect URL is opened with ACTION_VIEW, leaving the system to
                    // choose the app that handles it, such as a browser.
                    Uri trackedOfferUri = Uri.parse(linkTask.redirectUrl);

                    Intent redirectionIntent = new Intent(Intent.ACTION_VIEW, trackedOfferUri);
                    CashbackOfferActivity.this.startActivity(redirectionIntent);

                } else {
                    // Pressing OK in this dialog closes the whole activity, not only the popup.
                    new AlertDialog.Builder(CashbackOfferActivity.this)
                            .setTitle("Erreur")
                            .setMessage("Impossible de r\u00e9cup\u00e9rer le lien track\u00e9. Veuillez r\u00e9essayer plus tard.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } catch (InterruptedException | ExecutionException e) {
                new AlertDialog.Builder(CashbackOfferActivity.this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de r\u00e9cup\u00e9rer le lien track\u00e9. Veuillez r\u00e9essayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                e.printStackTrace();
            }

            // Runs on every path, including after an error dialog, because show() returns at once.
            // It restores the button, closes the popup and brings back the store button so the
            // popup can be opened again.
            findViewById(R.id.progressBarBtnInfoPopup).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_info_poppup).setVisibility(View.VISIBLE);
            findViewById(R.id.popup_info).setVisibility(View.INVISIBLE);
            findViewById(R.id.cashback_goto_partner_store).setVisibility(View.VISIBLE);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById below, which would otherwise find
        // nothing.
        setContentView(R.layout.valmerio_cashback_offer_view);

        View infoBtn = findViewById(R.id.btn_info_poppup);
        infoBtn.setOnClickListener(this.trackedLinkListener);

        ValmerioActionBar actionBar = (ValmerioActionBar) findViewById(R.id.top_bar);

        actionBar.setStyle(2);
        actionBar.setTitle(CashbackOfferActivity.partnerName);
        actionBar.setSubtitle("Les bons plans Valmerio");
        actionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {

            // In store mode, only the partner is loaded; there is no discount list.
            if (CashbackOfferActivity.offlineMode) {
                GetOfflineCashbackPartnerOffer offlinePartnerTask = new GetOfflineCashbackPartnerOffer(CashbackOfferActivity.context, CashbackOfferActivity.offerId);
                // Waits for the task to finish before reading its failed flag and partner field.
                offlinePartnerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

                if (!offlinePartnerTask.failed) {
                    this.partner = offlinePartnerTask.partner;
                    this.bindOfflineOffer();
                } else {
                    new AlertDialog.Builder(CashbackOfferActivity.this)
                            .setTitle("Erreur")
                            .setMessage("Impossible de r\u00e9cup\u00e9rer l'offre. Veuillez r\u00e9essayer plus tard.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } else {
                // Online mode: the task's result is cast to CashbackOffer, which supplies both the
                // discount array and the partner.
                OfferFetchTask getCashbackOfferTask = new OfferFetchTask(
                        CashbackOfferActivity.offerId,
                        0,
                        CashbackOfferActivity.context);
                getCashbackOfferTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

                // On failure, neither field is set and no bind method runs; the dialog's OK closes
                // the activity.
                if (!getCashbackOfferTask.failed) {
                    this.discounts = ((CashbackOffer) getCashbackOfferTask.result).getDiscount();
                    this.partner = ((CashbackOffer) getCashbackOfferTask.result).getPartner();
                    this.bindDiscountOffer();
                } else {
                    new AlertDialog.Builder(CashbackOfferActivity.this)
                            .setTitle("Erreur")
                            .setMessage("Impossible de r\u00e9cup\u00e9rer l'offre. Veuillez r\u00e9essayer plus tard.")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            // Reached when the waiting thread is interrupted or the task threw; the same dialog
            // closes the screen on OK.
            new AlertDialog.Builder(CashbackOfferActivity.this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de r\u00e9cup\u00e9rer l'offre. Veuillez r\u00e9essayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

            Log.e(this.getLocalClassName(), e.getMessage());
        }
    }

    /**
     * Fills the screen for an online offer: the logo scaled to the screen width, one line per
     * discount, the collapsible description, and the conditions. Only the store button is left
     * visible. It needs partner and discounts to be set first.
     */
    public final void bindDiscountOffer() {
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // size.x is the screen width in pixels, used below to size the logo.
        display.getSize(size);

        LinearLayout cashbackOfferLayout = (LinearLayout) this.findViewById(R.id.partner_cashback_offer_ll);

        cashbackOfferLayout.setBackground(this.getResources().getDrawable(R.drawable.barcode_pop_back));

        ImageView partnerLogo = (ImageView) this.findViewById(R.id.cahback_offer_partner_logo);

        // The logo URL is a base URL from resources followed by the partner's logo path.
        String logoUrl = this.getResources().getString(R.string.plebicom_img_base_url) + this.partner.getLogo();

        BitmapLoaderTask bitmapLoaderTask = new BitmapLoaderTask(CashbackOfferActivity.context, logoUrl);

        try {
            // Waits for the download so drawable can be read right after.
            bitmapLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

            BitmapDrawable drawable = bitmapLoaderTask.drawable;
            // A failed download leaves no drawable, and then the logo stays empty.
            if (drawable != null) {
                Bitmap logoFile = drawable.getBitmap();

                int imgWidth = logoFile.getWidth();
                int imgHeight = logoFile.getHeight();
                // Width over height. For example, a 400x200 logo gives 2.0.
                float ratio = ((float) imgWidth) / imgHeight;

                // The width is two thirds of the screen, and the height keeps the logo's aspect
                // ratio. For a 1080 px screen, (1080 * 2) / 3 = 720 in integer arithmetic. With
                // ratio 2.0 the height is 720 / 2.0 = 360, so the logo is scaled to 720x360.
                partnerLogo.setImageBitmap(Bitmap.createScaledBitmap(logoFile, (size.x * 2) / 3, (int) (((size.x * 2 / 3) / ratio)), false));
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        // A label is added for each discount, even when the check below leaves it without text, so
        // a skipped discount becomes an empty row.
        for (int i = 0; i < discounts.length; ++i) {
            TextView label = new TextView(CashbackOfferActivity.context);

            label.setTypeface(Typeface.createFromAsset(
                    CashbackOfferActivity.context.getAssets(),
                    "fonts/noirpro_medium.otf"
            ));

            label.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

            // Each link of the chain is checked before it is used, and only a positive percentage
            // gets text. For example, value 5 with label "sur tout le site" renders "de 5 % sur
            // tout le site" with "5 %" underlined.
            if (this.discounts[i] != null && this.discounts[i].getCashback() != null &&
                    this.discounts[i].getCashback().getPercent() != null &&
                    this.discounts[i].getCashback().getPercent().getValue() > 0) {
                label.setText(Html.fromHtml("de <u>" + this.discounts[i].getCashback().getPercent().getValue() + " %</u> " + this.discounts[i].getLabel()));
            }

            cashbackOfferLayout.addView(label);
        }

        TextView moreInfoTextView = ((TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_more_info));
        moreInfoTextView.setText("En savoir plus sur " + CashbackOfferActivity.partnerName);
        // The text and the plus icon share one toggle, so either one expands or collapses the
        // description.
        moreInfoTextView.setOnClickListener(this.toggleInfoListener);

        ImageView plusIco = (ImageView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_plus_ico);
        plusIco.setOnClickListener(this.toggleInfoListener);

        TextView partnerDescription = ((TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_info_tv));
        // Starts collapsed; toggleInfoListener reads the zero height to decide it should expand.
        partnerDescription.setHeight(0);
        partnerDescription.setText(this.partner.getDescription());

        TextView partnerSpecialCond = ((TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_special_conditions));
        partnerSpecialCond.setText(this.partner.getConditions());


        Button goToStoreBtn = (Button) this.findViewById(R.id.cashback_goto_partner_store);
        // Opens the popup through gotoStoreListener; the popup's own button then fetches the
        // tracked link.
        goToStoreBtn.setOnClickListener(this.gotoStoreListener);
        goToStoreBtn.setVisibility(View.VISIBLE);

        ((Button) this.findViewById(R.id.cashback_localize_partner_store)).setVisibility(View.INVISIBLE);
        ((Button) this.findViewById(R.id.cashback_partner_flash_ticket)).setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the screen for an in-store offer. It shows the same scaled logo and one cashback line,
     * and hides the description or conditions blocks when they are empty. It replaces the store
     * button with the locate and ticket buttons. It needs partner to be set first.
     */
    public final void bindOfflineOffer() {
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        LinearLayout cashbackOfferLayout = (LinearLayout) this.findViewById(R.id.partner_cashback_offer_ll);

        cashbackOfferLayout.setBackground(this.getResources().getDrawable(R.drawable.barcode_pop_back));

        ImageView partnerLogo = (ImageView) this.findViewById(R.id.cahback_offer_partner_logo);

        String logoUrl = this.getResources().getString(R.string.plebicom_img_base_url) + this.partner.getLogo();

        BitmapLoaderTask bitmapLoaderTask = new BitmapLoaderTask(CashbackOfferActivity.context, logoUrl);

        try {
            bitmapLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

            BitmapDrawable drawable = bitmapLoaderTask.drawable;
            if (drawable != null) {
                Bitmap logoFile = drawable.getBitmap();

                int imgWidth = logoFile.getWidth();
                int imgHeight = logoFile.getHeight();
                float ratio = ((float) imgWidth) / imgHeight;

                partnerLogo.setImageBitmap(Bitmap.createScaledBitmap(logoFile, (size.x * 2) / 3, (int) (((size.x * 2 / 3) / ratio)), false));
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        TextView label = new TextView(CashbackOfferActivity.context);

        label.setTypeface(Typeface.createFromAsset(
                CashbackOfferActivity.context.getAssets(),
                "fonts/noirpro_medium.otf"
        ));

        label.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

        // A positive percentage wins; otherwise the fixed amount is shown in euros. For example,
        // percent 0 with fixed 10 renders "de 10 € en magasin". With no cashback at all, the label
        // stays empty but is still added.
        if (this.partner.getCashback() != null) {
            if (this.partner.getCashback().getPercent().getValue() > 0) {
                label.setText(Html.fromHtml("de <u>" + this.partner.getCashback().getPercent().getValue() + " %</u> en magasin"));
            } else {
                label.setText(Html.fromHtml("de <u>" + this.partner.getCashback().getFixed().getValue() + " €</u> en magasin"));
            }
        }

        cashbackOfferLayout.addView(label);

        TextView moreInfoTextView = ((TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_more_info));

        moreInfoTextView.setText("En savoir plus sur " + CashbackOfferActivity.partnerName);
        moreInfoTextView.setOnClickListener(this.toggleInfoListener);

        ImageView plusIco = (ImageView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_plus_ico);
        plusIco.setOnClickListener(this.toggleInfoListener);

        TextView partnerDescription = ((TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_info_tv));
        partnerDescription.setHeight(0);
        partnerDescription.setText(this.partner.getDescription());

        // With no description there is nothing to expand, so the more-info text is collapsed and
        // its icon hidden.
        if (this.partner.getDescription().equals("")) {
            moreInfoTextView.setHeight(0);
            plusIco.setVisibility(View.INVISIBLE);
        }

        TextView partnerProc2 = ((TextView) this.findViewById(R.id.cashback_partner_proc2));
        partnerProc2.setText("R\u00e9glez en magasin avec votre Mastercard Valmerio");

        TextView partnerProc3 = ((TextView) this.findViewById(R.id.cashback_partner_proc3));
        partnerProc3.setText("Flashez votre ticket de caisse");

        TextView partnerSpecialCond = ((TextView) CashbackOfferActivity.this.findViewById(R.id.cashback_partner_special_conditions));

        // Empty conditions collapse both the title and the text; the empty text set afterwards
        // keeps them at height 0.
        if (this.partner.getConditions().equals("")) {
            ((TextView) this.findViewById(R.id.cashback_partner_special_cond_title)).setHeight(0);
            partnerSpecialCond.setHeight(0);
        }

        partnerSpecialCond.setText(this.partner.getConditions());

        ((Button) this.findViewById(R.id.cashback_goto_partner_store)).setVisibility(View.INVISIBLE);

        // In store, the locate and ticket buttons take the place of the online store button hidden
        // just above.
        Button locateBtn = (Button) this.findViewById(R.id.cashback_localize_partner_store);
        locateBtn.setVisibility(View.VISIBLE);
        locateBtn.setOnClickListener(this.locateStoreListener);

        Button flashTicketBtn = (Button) this.findViewById(R.id.cashback_partner_flash_ticket);
        flashTicketBtn.setVisibility(View.VISIBLE);
        flashTicketBtn.setOnClickListener(this.flashTicketListener);
    }

    /**
     * Lets the ticket button start the camera flow through launchCamera.
     */
    private class FlashTicketListener implements View.OnClickListener {

        FlashTicketListener() {
        }

        @Override
        public void onClick(View v) {
            launchCamera();
        }
    }

    /**
     * Starts the camera to photograph a receipt, asking for the camera permission first when it is
     * not granted. A successful capture comes back in onActivityResult with the capture request
     * code.
     */
    public final void launchCamera() {
        int canTakePicture = ContextCompat.checkSelfPermission(CashbackOfferActivity.context, Manifest.permission.CAMERA);

        // Without permission, the method only asks for it and returns; the camera is not started
        // on this call.
        if (canTakePicture == PackageManager.PERMISSION_DENIED) {
            // 927: camera permission request
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    927
            );
            return;
        }

        // With no output URI given, a camera app returns only a small bitmap in the "data" extra,
        // which onActivityResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // 926: ticket photo capture
            this.startActivityForResult(cameraIntent, 926);
        } catch (ActivityNotFoundException ex) {
            // No activity can handle the capture intent; OK closes the screen.
            new AlertDialog.Builder(CashbackOfferActivity.this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de d\u00e9marrer l'appareil photo. V\u00e9rifiez les permissions et le mat\u00e9riel")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Handles the camera's answer. A captured photo is uploaded, and the user is told whether
     * sending worked. Any outcome other than a successful upload or the relaunch case ends in an
     * error dialog that closes the screen on OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stays true unless the upload reports success; every other path below ends in the error
        // dialog.
        boolean error = true;
        // Used when no photo came back, such as a cancelled capture or an unknown request code.
        String errorMessage = "La r\u00e9cup\u00e9ration de la photo est impossible. Veuillez r\u00e9essayer.";

        if (requestCode == 926 && resultCode == RESULT_OK) {
            // A photo did arrive, so a later failure is reported as a sending problem instead.
            errorMessage = "Impossible d'envoyer le ticket pour le moment, veuillez r\u00e9essayer plus tard";

            Bundle extras = data.getExtras();
            // The thumbnail bitmap from the capture intent's "data" extra is the image sent.
            Bitmap ticketImageBitmap = (Bitmap) extras.get("data");

            try {
                FlashingTicketTask addTicketTask = new FlashingTicketTask(
                        CashbackOfferActivity.offerId,
                        CashbackOfferActivity.context,
                        ticketImageBitmap
                );

                // Waits for the upload so success can be checked right after.
                addTicketTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();

                // When the task reports no success, error stays true and the sending message is
                // shown below.
                if (addTicketTask.success) {

                    new AlertDialog.Builder(CashbackOfferActivity.this)
                            .setTitle("Ticket envoy\u00e9")
                            .setMessage("Ticket envoy\u00e9 ! Apr\u00e8s contr\u00f4le de ce dernier vous recevrez votre cashback !")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    error = false;
                }

            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } else if (requestCode == 927 && resultCode == RESULT_OK) {
            // Retries the capture and returns, so no error dialog is shown for this code.
            this.launchCamera();
            return;
        }

        // Example: the user cancels the camera, so requestCode is the capture code and resultCode
        // is RESULT_CANCELED. The first branch is skipped, error is still true, and the
        // photo-retrieval message is shown.
        if (error) {
            new AlertDialog.Builder(CashbackOfferActivity.this)
                    .setTitle("Erreur")
                    .setMessage(errorMessage)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Opens the popup that holds the tracked-link button, and hides the store button until
     * trackedLinkListener shows it again.
     */
    public final View.OnClickListener gotoStoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CashbackOfferActivity.this.findViewById(R.id.cashback_goto_partner_store).setVisibility(View.INVISIBLE);
            CashbackOfferActivity.this.findViewById(R.id.popup_info).setVisibility(View.VISIBLE);
        }
    };
}
