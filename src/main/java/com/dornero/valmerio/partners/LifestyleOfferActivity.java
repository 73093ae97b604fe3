/*
 * Builds the offer screen in code. After the layout and action bar are set up, it adds views to
 * one LinearLayout in a fixed order: cover, logo, title, description, then one button per link.
 * Every size is derived from the display width. One shared listener serves all the link buttons
 * and finds the clicked link again through the index stored on each button.
 */
package com.dornero.valmerio.partners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.model.LifestyleOffer;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

/**
 * Shows one partner offer: a cover image, the partner logo, title, description and one button per
 * link. The static offer and context must both be set before this activity starts; if the offer is
 * missing, onCreate closes the screen.
 */
public class LifestyleOfferActivity extends BaseActivity {

    /**
     * Read by onCreate and again by the listener on every click, so the buttons always open links
     * from whatever offer is set at click time.
     */
    public static LifestyleOffer offer;
    public final LinkClickListener linkClickListener = new LinkClickListener();
    /**
     * Every view and the font asset come from this context, so it must be set before onCreate
     * runs.
     */
    public static Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes after super.onCreate, so the base activity setup runs even when the
        // screen closes at once.
        if (offer == null) {
            finish();
            return;
        }
        setContentView(R.layout.valmerio_lifestyle_offer_view);
        ValmerioActionBar actionBar = (ValmerioActionBar) findViewById(R.id.top_bar);
        actionBar.setStyle(2);
        actionBar.setTitle("Offre " + offer.getPartner().getName());
        actionBar.setSubtitle("Les bons plans Valmerio");
        actionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // size.x is the display width in pixels, and it drives the width of every view below.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        LinearLayout ll = (LinearLayout) findViewById(R.id.partner_lifestyle_offer_ll);
        ImageView cover = new ImageView(context);
        // The cover arrives as a Base64 string; flag 0 is Base64.DEFAULT.
        byte[] byteCover = Base64.decode(offer.getCover(), 0);
        Bitmap bitmapCover = BitmapFactory.decodeByteArray(byteCover, 0, byteCover.length);
        LinearLayout.LayoutParams layoutParamsCover =
                new LinearLayout.LayoutParams(size.x, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The ratio keeps the aspect ratio while scaling to screen width. For example, a 1200x600
        // cover gives 2.0, and on a 1080 px screen it is scaled to 1080x540.
        float widthRatioCover = (float) bitmapCover.getWidth() / bitmapCover.getHeight();
        // The last argument false turns off bitmap filtering during the scale.
        bitmapCover = Bitmap.createScaledBitmap(bitmapCover, size.x, (int) (size.x / widthRatioCover), false);
        cover.setImageBitmap(bitmapCover);
        cover.setLayoutParams(layoutParamsCover);
        ll.addView(cover);
        ImageView logo = new ImageView(context);
        byte[] byteLogo = Base64.decode(offer.getPartner().getLogo(), 0);
        Bitmap bitmapLogo = BitmapFactory.decodeByteArray(byteLogo, 0, byteLogo.length);
        LinearLayout.LayoutParams layoutParamsLogo =
                new LinearLayout.LayoutParams(size.x / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout margins are in pixels, so this 50 px gap looks different on screens of different
        // density.
        layoutParamsLogo.topMargin = 50;
        layoutParamsLogo.gravity = Gravity.CENTER;
        float widthRatioLogo = (float) bitmapLogo.getWidth() / bitmapLogo.getHeight();
        // size.x / 3 is integer division before the float division. For example, 1080 / 3 = 360,
        // and a 400x200 logo with ratio 2.0 becomes 360x180.
        bitmapLogo = Bitmap.createScaledBitmap(bitmapLogo, size.x / 3, (int) (size.x / 3 / widthRatioLogo), false);
        logo.setImageBitmap(bitmapLogo);
        logo.setLayoutParams(layoutParamsLogo);
        ll.addView(logo);
        TextView title = new TextView(context);
        title.setText(offer.getTitle());
        Typeface noirpro_medium = Typeface.createFromAsset(context.getAssets(),  "fonts/noirpro_medium.otf");
        title.setTypeface(noirpro_medium);
        title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        title.setTextColor(Color.rgb(0,0,0));
        LinearLayout.LayoutParams layoutParamsTitle =
                new LinearLayout.LayoutParams(size.x - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsTitle.topMargin = 50;
        layoutParamsTitle.gravity = Gravity.CENTER;
        title.setLayoutParams(layoutParamsTitle);
        ll.addView(title);
        TextView desc = new TextView(context);
        desc.setText(offer.getDescription());
        desc.setTypeface(Typeface.createFromAsset(context.getAssets(),  "fonts/noirpro_medium.otf"));
        desc.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        desc.setTextColor(Color.rgb(0,0,0));
        LinearLayout.LayoutParams layoutParamsDesc =
                new LinearLayout.LayoutParams(size.x - 50, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsDesc.topMargin = 50;
        layoutParamsDesc.gravity = Gravity.CENTER;
        desc.setLayoutParams(layoutParamsDesc);
        ll.addView(desc);
        // An empty links array adds no buttons.
        for (int i = 0 ; i < offer.getLinks().length ; i++) {
            Button button = new Button(context);
            button.setTypeface(Typeface.createFromAsset(context.getAssets(),  "fonts/noirpro_medium.otf"));
            button.setText(offer.getLinks()[i].getTitle());
            // The link index is carried in labelFor and read back by the click listener
            button.setLabelFor(i);
            LinearLayout.LayoutParams layoutParamsButton =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsButton.topMargin = 50;
            layoutParamsButton.gravity = Gravity.CENTER;
            // Only the last button gets a 100 px bottom margin, so the scrolled content ends with
            // space below it.
            if (i == offer.getLinks().length - 1)
                layoutParamsButton.bottomMargin = 100;
            button.setPadding(40, 0, 40, 0);
            button.setLayoutParams(layoutParamsButton);
            button.setBackground(getResources().getDrawable(R.drawable.bg_blue_with_ripple_rounded));
            button.setTextColor(Color.rgb(255,255,255));
            button.setOnClickListener(linkClickListener);
            ll.addView(button);
        }
    }

    /**
     * Opens a link through an ACTION_VIEW intent, so the system picks the app that handles the
     * URI. As an inner class, it calls startActivity on the enclosing activity.
     */
    private class LinkClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // v.getLabelFor() returns the index i stored in onCreate, so a button's index lines up
            // with its position in getLinks().
            i.setData(Uri.parse(offer.getLinks()[v.getLabelFor()].getLink()));
            startActivity(i);
        }
    }
}
