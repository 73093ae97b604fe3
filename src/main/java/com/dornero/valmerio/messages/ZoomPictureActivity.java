package com.dornero.valmerio.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dornero.valmerio.R;

import p1.e_2;

public class ZoomPictureActivity extends Activity {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_picture_activity);
        Intent i = getIntent();

        // Loads the image from EXTRA_PICTURE_URL into ivPicture; the URL comes only from the
        // launching intent.
        e_2.c(this).d(this).r(i.getStringExtra("EXTRA_PICTURE_URL")).E(((ImageView) findViewById(R.id.ivPicture)));
    }
}
