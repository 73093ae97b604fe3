/*
 * Shows a text screen whose title and body come from intent extras, reread whenever a new intent
 * reaches the running activity.
 */
package com.dornero.valmerio.user_menu.about;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;

public class AboutActivity extends BaseActivity {

  @BindView(R.id.about_activity_TextView)
  TextView mTextTextView;

  @BindView(R.id.about_activity_ValmerioActionBar)
  ValmerioActionBar mValmerioActionBar;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about_activity);
    ButterKnife.bind(this);
    mValmerioActionBar.setDefaultBackIcon();
    mValmerioActionBar.setStyle(2);

    init();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent makes init read the new extras rather than the launching ones.
    setIntent(intent);

    init();
  }

  public final void init() {
    Intent intent = getIntent();
    if (intent != null) {
      // Missing resource-id extras default to -1 and are skipped by the > 0 checks, so absent
      // extras leave whatever the views already showed, even after onNewIntent.
      int title = intent.getIntExtra("extraTitle", -1);
      int text1 = intent.getIntExtra("extraText1", -1);
      String text2 = intent.getStringExtra("extraText2");

      if (title > 0) {
        mValmerioActionBar.setTitle(title);
      }

      if (text1 > 0) {
        mTextTextView.setText(text1);
      }

      if (text2 != null) {
        // With both extras the body is the text1 string, a newline, then text2; with text2 alone
        // it is just text2.
        mTextTextView.setText(text1 > 0 ? getString(text1) + "\n" + text2 : text2);
      }
    }
  }
}
