/*
 * A screen, started through launch(context), for creating a borrowing without a card. Its button
 * requests the user's documents and passes the response to GetDocsCallback. On each resume it
 * reads the KYC status from UserState. While validation is pending it hides the button and shows a
 * second explanation. Any other status leaves the views as they are, so once hidden they are not
 * shown again here.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.borrowings.GetDocsCallback;
import app.session.UserState;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CreateBorrowingWithoutCardActivity extends BaseActivity {

    @BindView(R.id.create_borrowing_without_card_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.create_borrowing_without_card_add_documents_Button)
    Button mAddDocumentsButton;

    @BindView(R.id.create_borrowing_without_card_explanation_2)
    TextView mExplanation2TextView;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CreateBorrowingWithoutCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * The response is observed on the main thread, so GetDocsCallback runs on the UI thread.
     */
    @OnClick(R.id.create_borrowing_without_card_add_documents_Button)
    public void onClickOnAddDocumentsButton(){

        ValmerioApplication.apiService.getDocs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetDocsCallback(this));

    }

    // <editor-fold desc="BaseActivity methods, overrides, etc">
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init layout.
        setContentView(R.layout.create_borrowing_without_card_activity);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);

        // Init ValmerioActionBar UI.
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.create_borrowing_without_card_title);
    }

    @Override
    public final void onResume() {
        super.onResume();

        final KycStatus internalStatus = KycStatus.fromApiStatus(UserState.getInstance().userStatus.getKycStatus());

        // A status that fromApiStatus maps to null is treated as MISSING_INFORMATION. This keeps
        // null out of the switch, where a null enum would throw NullPointerException.
        switch (internalStatus != null ? internalStatus : KycStatus.MISSING_INFORMATION) {
            case PENDING_VALMERIO_VALIDATION:
            case PENDING_TREEZOR_VALIDATION:
                mAddDocumentsButton.setVisibility(View.GONE);
                mExplanation2TextView.setVisibility(View.VISIBLE);
                break;

            case MISSING_INFORMATION:
            default:
                break;
        }
    }
    // </editor-fold>
}
