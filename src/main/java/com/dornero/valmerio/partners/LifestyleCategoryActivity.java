/*
 * Shows the partner categories as a two-column grid of icons and names, and opens the offer list
 * for a tapped category. onCreate blocks on CategoryFetchTask with the static appContext, keeps
 * the fetched array in categories, then calls populateCategories. Every cell's icon and name store
 * the category's array index in their labelFor property, and categoryClickListener reads that
 * index back to find the category. The chosen category's name and id reach
 * LifestyleListOfferActivity through its static fields, which are set before the activity starts.
 */
package com.dornero.valmerio.partners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import app.util.ActivityNavigator;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.api.CategoryFetchTask;
import com.dornero.valmerio.partners.model.LifestyleCategory;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import java.util.concurrent.ExecutionException;

public class LifestyleCategoryActivity extends BaseActivity {

    /**
     * Used to fetch categories and to build every view, so it must be set before this activity is
     * created.
     */
    public static Context appContext;
    /**
     * Set only after a successful fetch; the click listener indexes into it with the stored
     * labels.
     */
    public LifestyleCategory[] categories;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valmerio_lifestyle_category_view);

        ValmerioActionBar valmerioActionBar = findViewById(R.id.top_bar);
        valmerioActionBar.setStyle(2);
        valmerioActionBar.setTitle("Catégories partenaires");
        valmerioActionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            CategoryFetchTask task = new CategoryFetchTask(appContext, 1);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null, null);
            // get() blocks onCreate until the background fetch ends, so task.categories is
            // complete when read; a background exception surfaces as ExecutionException.
            task.get();

            // Failure is reported through this flag, not an exception; the OK button closes the
            // activity.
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
                // The cast depends on the task storing a LifestyleCategory array in this field;
                // any other array type throws ClassCastException here.
                categories = (LifestyleCategory[]) task.categories;
                populateCategories();
            }
        } catch (InterruptedException e) {
            // An interrupted wait gets the same dialog as a failed fetch, then the message is
            // logged.
            new AlertDialog.Builder(this)
                    .setTitle("Erreur")
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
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
                    .setMessage("Impossible de récupérer la liste des offres. Veuillez réessayer plus tard.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
            Log.e(getLocalClassName(), e.getMessage());
        }
    }

    public final void populateCategories() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        final LinearLayout categoryLayout = findViewById(R.id.partner_cat_lifestyle_ll);
        // Cells are placed into this row two at a time; each full row is added to categoryLayout
        // and replaced by a fresh one.
        LinearLayout currentLineLayout = new LinearLayout(appContext);

        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams.topMargin = 100;
        currentLineLayout.setLayoutParams(lineParams);
        currentLineLayout.setOrientation(LinearLayout.HORIZONTAL);

        // With 5 categories the rows come out as [0, 1], [2, 3], then [4], the last one added
        // after the loop.
        for (int i = 0; i < categories.length; ++i) {
            LinearLayout categoryCellLayout = new LinearLayout(appContext);
            // Each cell is half the screen width, so two cells fill a row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size.x / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
            categoryCellLayout.setLayoutParams(layoutParams);
            categoryCellLayout.setOrientation(LinearLayout.VERTICAL);

            ImageView icon = new ImageView(appContext);
            // Icons arrive as Base64 text; if the bytes are not a decodable image, decodeByteArray
            // returns null and the icon stays blank.
            byte[] decodedString = Base64.decode(categories[i].getIcon(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            icon.setImageBitmap(decodedByte);
            // Icons fill the cell's width at a fixed height of 130 pixels.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 130);
            icon.setLayoutParams(iconParams);
            // The label holds the category index for the click listener
            icon.setLabelFor(i);
            icon.setOnClickListener(categoryClickListener);

            TextView categoryName = new TextView(appContext);
            categoryName.setText(categories[i].getName());
            categoryName.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/noirpro_medium.otf"));
            categoryName.setLayoutParams(new LinearLayout.LayoutParams(size.x / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
            categoryName.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // The name carries the same index as the icon, so tapping either opens the same
            // category.
            categoryName.setLabelFor(i);
            categoryName.setTextColor(Color.rgb(0, 0, 0));
            categoryName.setTextSize(16);
            categoryName.setOnClickListener(categoryClickListener);

            categoryCellLayout.addView(icon);
            categoryCellLayout.addView(categoryName);

            // An empty row takes the cell and waits; a row holding one cell takes the second, is
            // attached to the page, and is replaced.
            if (currentLineLayout.getChildCount() == 0) {
                currentLineLayout.addView(categoryCellLayout);
            } else if (currentLineLayout.getChildCount() == 1) {
                currentLineLayout.addView(categoryCellLayout);
                categoryLayout.addView(currentLineLayout);
                // Replacement rows set no orientation and use LinearLayout's default horizontal
                // one; they get the same 100-pixel top margin as the first row.
                currentLineLayout = new LinearLayout(appContext);

                LinearLayout.LayoutParams newLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                newLineParams.topMargin = 100;
                currentLineLayout.setLayoutParams(newLineParams);
            }
        }
        // An odd count leaves one cell in an unattached row, so it is added here; an even count
        // leaves the row empty and it is dropped.
        if (currentLineLayout.getChildCount() != 0)
            categoryLayout.addView(currentLineLayout);
    }

    public final View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The label is the array index set in populateCategories, not the category's own id.
            int categoryId = v.getLabelFor();
            LifestyleCategory category = categories[categoryId];
            gotoLifestyleListOfferActivity(appContext, category.getName(), category.getId());
        }
    };

    /**
     * The target's static fields are assigned before startActivity, so they hold this category
     * when the list screen reads them.
     */
    private void gotoLifestyleListOfferActivity(Context context, String cat_name, int cat_id) {
        LifestyleListOfferActivity.appContext = context;
        Intent lifestyleListOfferView = new Intent(context, LifestyleListOfferActivity.class);
        LifestyleListOfferActivity.categoryName = cat_name;
        LifestyleListOfferActivity.categoryId = cat_id;
        ActivityNavigator.startActivity(context, lifestyleListOfferView, false);
    }
}
