/*
 * Lists the user's bons. onCreate runs a CategoryFetchTask and waits on get(), then either reports
 * failure or stores the categories cast to Ebon[] in ebons and calls populateList. populateList
 * builds one horizontal row per bon with a logo and a value-and-expiry label, loading each logo in
 * turn on the calling thread. Both views in a row carry the bon's array index through setLabelFor.
 * The shared EbonClickListener reads that index back to pick the bon, hands it to EbonActivity
 * through static fields and launches that screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ActivityLauncher;
import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.BitmapLoaderTask;
import com.dornero.valmerio.partners.api.CategoryFetchTask;
import com.dornero.valmerio.partners.model.Ebon;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class UserEbonsActivity extends BaseActivity {
    /**
     * Context used for the tasks, the views, the font asset and the launch of EbonActivity. This
     * class reads it but never sets it, so it must be assigned before this activity is created.
     */
    public static Context context;
    /**
     * Set in onCreate only when the fetch did not fail; its indices are the ones stored on each
     * row's views.
     */
    public Ebon[] ebons;
    /**
     * One listener instance serves every clickable view, because the bon's index is kept on the
     * view rather than in the listener.
     */
    public final EbonClickListener ebonClickListener = new EbonClickListener();

    private class EbonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // populateList set the label-for id to the row index, so this maps the tapped view
            // back to its entry in ebons.
            Ebon ebon = ebons[(int)v.getLabelFor()];

            // EbonActivity takes its bon and context from these static fields, so they are
            // assigned before the launch below.
            EbonActivity.ebon = ebon;
            EbonActivity.context = context;
            ActivityLauncher.launch(context, EbonActivity.class, context, false);
        }
    }

    public final void populateList() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        LinearLayout usEbonListLL = findViewById(R.id.user_ebon_list_ll);

        // With no bons, a dialog explains this and OK finishes the activity; no rows are added.
        if (ebons.length == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Vous n'avez pas encore acheté de bon d'achat.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserEbonsActivity.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            for(int i = 0; i < ebons.length; ++i) {
                LinearLayout ll = new LinearLayout(context);
                LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.setLayoutParams(ll_param);
                ll.setOrientation(LinearLayout.HORIZONTAL);

                // PICTURE
                ImageView iv;
                iv = new ImageView(context);
                // The logo URL is a base URL string resource followed by the bon's partner logo
                // path.
                String ebon_pic_url = getResources().getString(R.string.plebicom_img_base_url) + ebons[i].getPartner_logo();
                BitmapLoaderTask bmlt = new BitmapLoaderTask(context, ebon_pic_url);
                try {
                    // Waits until the image is fetched; a null drawable or an exception leaves the
                    // ImageView empty, but the row is still added and clickable.
                    bmlt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null, (String) null).get();
                    if (bmlt.drawable != null) {
                        iv.setImageBitmap(bmlt.drawable.getBitmap());
                    }

                } catch (ExecutionException | InterruptedException e1) {
                    e1.printStackTrace();
                }
                // The image takes a third of the screen width and the label two thirds, so 1080 px
                // gives 360 and 720.
                LinearLayout.LayoutParams iv_param = new LinearLayout.LayoutParams((size.x / 3), ViewGroup.LayoutParams.WRAP_CONTENT);
                iv.setLayoutParams(iv_param);
                // The row index stored for EbonClickListener; the label below gets the same index
                // so that either view can be tapped.
                iv.setLabelFor(i);
                iv.setOnClickListener(ebonClickListener);
                ll.addView(iv);

                // TITLE
                TextView tv;
                tv = new TextView(context);
                // Shows the facial value followed by the expiry date in parentheses, e.g. "20
                // (Exp.:2024-12-31)" for those two values.
                tv.setText(ebons[i].getFacialValue() + " (Exp.:" + ebons[i].getExpirationDate() +")");
                tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/noirpro_medium.otf"));
                LinearLayout.LayoutParams tv_param = new LinearLayout.LayoutParams((size.x * 2 / 3), ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(tv_param);
                tv.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                tv.setLabelFor(i);
                tv.setTextColor(Color.rgb(0, 0, 0));
                tv.setTextSize(16.0f);
                tv.setOnClickListener(ebonClickListener);
                ll.addView(tv);

                usEbonListLL.addView(ll);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_user_ebons_view);

        ValmerioActionBar fab = findViewById(R.id.top_bar);
        fab.setStyle(2);
        fab.setTitle("Mes bons d'achat");
        fab.setSubtitle("Les bons plans Valmerio");
        fab.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CategoryFetchTask categoryFetchTask = new CategoryFetchTask(context, 2);

        try {
            // get() waits for the task, so the failed flag and categories are final when they are
            // read below.
            categoryFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String)null, (String)null).get();
            // A failed fetch is reported as such, not as an empty list of bons.
            if (categoryFetchTask.failed) {
                new AlertDialog.Builder(this)
                        .setTitle("Erreur")
                        .setMessage("Impossible de récupérer les bons d'achat. Veuillez réessayer plus tard.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserEbonsActivity.this.finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                // Returning here leaves ebons null and skips populateList.
                return;
            }
            // The task's categories field is cast to the bon array type that populateList renders.
            ebons = (Ebon[])categoryFetchTask.categories;
            populateList();

        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer les bons d'achat. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserEbonsActivity.this.finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }

    }
}
