/*
 * Shows the advantages tab of the home screen. The constructor inflates the layout and binds the
 * top bar with ButterKnife. It then renders the three category descriptions as HTML and gives each
 * category its own click listener. refresh, called through HomeActivity.Refreshable, only hides
 * the progress bar.
 */
package com.dornero.valmerio.home.advantages;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.home.offers.CashbackOfferClickListener;
import app.home.offers.EbonOfferClickListener;
import app.home.offers.LifestyleOfferClickListener;

public class AdvantagesHomeView extends FrameLayout implements HomeActivity.Refreshable {

    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    public AdvantagesHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.valmerio_partner_category_view, this);
        // bind must follow inflate because it looks up R.id.top_bar inside the inflated layout;
        // mValmerioActionBar stays null until then.
        ButterKnife.bind(this, this);

        TextView c_desc = (TextView) findViewById(R.id.partner_cashback_desc);
        // Each description's layout text is re-parsed with Html.fromHtml, so HTML tags or entities
        // written in the string display as formatting rather than raw text.
        c_desc.setText(Html.fromHtml(c_desc.getText().toString()));
        TextView e_desc = (TextView) findViewById(R.id.partner_ebon_desc);
        e_desc.setText(Html.fromHtml(e_desc.getText().toString()));
        TextView l_desc = (TextView) findViewById(R.id.partner_lifestyle_desc);
        l_desc.setText(Html.fromHtml(l_desc.getText().toString()));
        c_desc.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        e_desc.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        l_desc.setTextAlignment(TEXT_ALIGNMENT_CENTER);

        ((ConstraintLayout) findViewById(R.id.partner_cat_cashback_layout)).setOnClickListener(new CashbackOfferClickListener(this));
        ((ConstraintLayout) findViewById(R.id.partner_cat_ebon_layout)).setOnClickListener(new EbonOfferClickListener(this));
        ((ConstraintLayout) findViewById(R.id.partner_cat_lifestyle_layout)).setOnClickListener(new LifestyleOfferClickListener(this));

        // top bar
        mValmerioActionBar.setStyle(2);
        mValmerioActionBar.setTitle(R.string.advantages_activity_title);
        mValmerioActionBar.hideStartImage();
    }

    @Override
    public final void refresh() {
        // Hide progress bar
        findViewById(R.id.home_adv_activity_progressbar).setVisibility(INVISIBLE);
    }


}
