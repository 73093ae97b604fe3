/*
 * Displays a purchase voucher from the static ebon and context fields, which the launching code
 * sets before start. onCreate closes the screen at once when ebon is missing. Otherwise it
 * downloads the partner logo, blocking until it arrives, and fills in the value, expiry and both
 * codes. It then draws a Code 128 barcode and a QR code sized from the screen width.
 */
package com.dornero.valmerio.partners;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.model.Ebon;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

import barcode.BarcodeGenerator;

/**
 * Shows a purchase voucher with its barcodes
 */
public class EbonActivity extends BaseActivity {

    /**
     * Static context used by the logo loader and the error toast.
     */
    public static Context context;
    /**
     * Has to be set before launch; if it is missing, onCreate closes the screen.
     */
    public static Ebon ebon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ebon == null) {
            finish();
            return;
        }

        setContentView(R.layout.valmerio_ebon_view);

        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // size.x is the screen width in pixels, used for the barcode sizes below.
        display.getSize(size);

        ValmerioActionBar actionBar = (ValmerioActionBar) findViewById(R.id.top_bar);

        actionBar.setStyle(2);
        actionBar.setTitle("Mon bon d'achat");
        actionBar.setSubtitle("Les bons plans Valmerio");
        actionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EbonActivity.this.finish();
            }
        });

        ImageView logo = (ImageView) EbonActivity.this.findViewById(R.id.ebon_iv);

        // The logo URL is the resource base URL followed by the voucher's partner logo path.
        String logoUrl = this.getResources().getString(R.string.plebicom_img_base_url) + EbonActivity.ebon.getPartner_logo();

        BitmapLoaderTask bitmapLoaderTask = new BitmapLoaderTask(EbonActivity.context, logoUrl);

        try {
            // Waits for the download so drawable can be read straight after.
            bitmapLoaderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null).get();
            // A failed download leaves the drawable null, and then the logo stays empty.
            if (bitmapLoaderTask.drawable != null) {
                logo.setImageBitmap(bitmapLoaderTask.drawable.getBitmap());
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        ((TextView) this.findViewById(R.id.ebon_value)).setText(EbonActivity.ebon.getFacialValue() + " €");
        ((TextView) this.findViewById(R.id.ebon_expiration)).setText(EbonActivity.ebon.getExpirationDate());
        ((TextView) this.findViewById(R.id.ebon_serial_number)).setText(EbonActivity.ebon.getEbonCode1());
        ((TextView) this.findViewById(R.id.ebon_pin)).setText(EbonActivity.ebon.getEbonCode2());

        // Both images encode the first code. On a 1080 px wide screen, the Code 128 image is
        // 864x200 and the QR code is 540x540.
        try {

            ((ImageView) this.findViewById(R.id.ebon_bar_code1)).setImageBitmap(
                    BarcodeGenerator.generate(
                            EbonActivity.ebon.getEbonCode1(),
                            BarcodeFormat.CODE_128,
                            (int) (size.x * 0.8),
                            200
                    )
            );

            ((ImageView) this.findViewById(R.id.ebon_bar_code2)).setImageBitmap(
                    BarcodeGenerator.generate(
                            EbonActivity.ebon.getEbonCode1(),
                            BarcodeFormat.QR_CODE,
                            (int) (size.x * 0.5),
                            (int) (size.x * 0.5)
                    )
            );
        } catch (Exception e) {
            // Any generation error only shows a toast; the text fields above are already filled
            // and stay visible.
            e.printStackTrace();
            Toast.makeText(
                    EbonActivity.context,
                    "Echec lors de la g\u00e9n\u00e9ration du code barre, veuillez r\u00e9essayer plus tard",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
