/*
 * Shows one picture: Glide loads the URL from the EXTRA_PICTURE_URL intent extra into the layout's
 * ivPicture view.
 */
package com.dornero.valmerio.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dornero.valmerio.R;

import com.bumptech.glide.Glide;

public class ZoomPictureActivity extends Activity {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_picture_activity);
        Intent i = getIntent();

        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cancelled
        // when the activity is destroyed.
        Glide.with(this).load(i.getStringExtra("EXTRA_PICTURE_URL")).into(((ImageView) findViewById(R.id.ivPicture)));
    }
}
