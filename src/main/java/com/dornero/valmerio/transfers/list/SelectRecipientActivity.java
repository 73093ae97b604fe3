/*
 * Lets the user pick a transfer recipient from a list loaded from the API and returns it to the
 * calling screen as result extras, or enter an edit mode to mark rows and delete them. The adapter
 * sends each row tap to onClick, with the row position stored in the view tag. The adapter's
 * selectionMode flag and selectedPositions collection, toggled here, decide whether a tap returns
 * a recipient or marks it. The action bar's end label also holds the mode, switching between the
 * edit and cancel strings. Loading, refetching after an add and deleting all hand their responses
 * to a RecipientListObserver built with this activity.
 */
package com.dornero.valmerio.transfers.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.DeleteRecipientsRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.TransferRecipient;
import com.dornero.valmerio.transfers.AddRecipientActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import app.util.ActivityNavigator;
import recipients.RecipientListObserver;
import recipients.RecipientsAdapter;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import java.util.ArrayList;
import java.util.List;

public class SelectRecipientActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used when opening AddRecipientActivity; onActivityResult reacts only to results
     * that carry this code.
     */
    public static final int ADD_RECIPIENT_REQUEST = 9876;

    /**
     * These keys name the extras of the result this screen returns, and returnedIbanExtra is also
     * used to read AddRecipientActivity's result, so both screens must use the same strings.
     */
    public static final String returnedIbanExtra = "returnedIban";
    public static final String returnedNameExtra = "returnedName";
    public static final String returnedBicExtra = "returnedBic";
    public static final String returnedRecipientIdExtra = "returnedRecipientId";

    /**
     * IBAN taken from AddRecipientActivity's result; it stays null until such a result arrives.
     */
    public String selectedIban = null;

    @BindView(R.id.select_recipient_activty_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.select_recipient_activity_RecyclerView)
    RecyclerView mRecipientsRecyclerView;

    @BindView(R.id.select_recipient_activity_delete_Button)
    Button mDeleteButton;

    /**
     * Holds the recipient rows and the selection state that the click handlers read; it is created
     * in onCreate before the list request starts.
     */
    public RecipientsAdapter recipientsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_recipient_activity);

        // Binding must follow setContentView, because it looks up each annotated view by id in the
        // inflated layout.
        ButterKnife.bind(this);

        // The card and the header share one display key and the progress bar has another; the
        // default state is the progress bar's key, which onClickOnDeleteButton shows again later.
        final ErrorDisplayBuilder errorBuilder = ErrorDisplayBuilder.create(this);
        errorBuilder.addView(1056, R.id.select_recipient_activity_CardView);
        errorBuilder.addView(1056, R.id.select_recipient_activity_header_TextView);
        errorBuilder.addView(1057, R.id.select_recipient_activity_ProgressBar);
        errorBuilder.defaultState = 1057;
        ErrorDialogs.register(errorBuilder);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.select_recipient_activity_title);
        mValmerioActionBar.setEndText(R.string.common_generic_edit);
        // The end label starts as the edit string, which onClickOnEndTextButton compares against
        // to know the current mode.
        mValmerioActionBar.setEndTextSize(14.f);

        recipientsAdapter = new RecipientsAdapter();
        recipientsAdapter.onClickListener = this;
        mRecipientsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecipientsRecyclerView.setAdapter(recipientsAdapter);

        // Fetches the list on the IO scheduler and delivers it on the main thread, where the
        // observer can touch views.
        ValmerioApplication.apiService.getRecipientList()
            .subscribeOn(IoScheduler.getInstance())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RecipientListObserver(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_recipient_activity_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item finishes the screen; every item is still passed to the base class
        // and reported as handled.
        if (item.getItemId() == R.id.select_recipient_activity_menu_close) {
            finish();
        }
        super.onOptionsItemSelected(item);
        return true;
    }

    @OnClick
    public void onClickOnNewRecipientLayout(View view) {
        // Started for a result so that onActivityResult can refetch the list once a recipient is
        // added.
        startActivityForResult(new Intent(this, AddRecipientActivity.class), ADD_RECIPIENT_REQUEST);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, another request code or a result with no data leaves the list
        // unchanged.
        if (requestCode == ADD_RECIPIENT_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Stores the returned IBAN, then refetches the whole list so the new recipient
                // appears.
                selectedIban = data.getStringExtra(returnedIbanExtra);
                ValmerioApplication.apiService.getRecipientList().subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecipientListObserver(this));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on views that have no Integer tag are ignored.
        if (view != null) {
            if (view.getTag() instanceof Integer) {
                final int position = (Integer) view.getTag();
                TransferRecipient transferRecipient = null;
                // The range check only guards the lookup; an out-of-range position leaves
                // transferRecipient null, so a tap in normal mode does nothing.
                if (position >= 0 && position < recipientsAdapter.recipients.size()) {
                    transferRecipient = (TransferRecipient) recipientsAdapter.recipients.get(position);
                }
                if (recipientsAdapter.selectionMode) {
                    // Toggle the tapped position in the selection
                    final Integer selectedPosition = (Integer) view.getTag();
                    if (recipientsAdapter.selectedPositions.contains(selectedPosition)) {
                        recipientsAdapter.selectedPositions.remove(selectedPosition);
                    } else {
                        recipientsAdapter.selectedPositions.add(selectedPosition);
                    }
                    // Redraws every row so the marks follow the new selection.
                    recipientsAdapter.notifyDataSetChanged();
                } else {
                    if (transferRecipient != null) {
                        // Returns the recipient's name, IBAN, BIC and id to the caller under the
                        // public extra keys, then closes this screen.
                        final Intent extras = new Intent();
                        extras.putExtra(returnedNameExtra, transferRecipient.getName());
                        extras.putExtra(returnedIbanExtra, transferRecipient.getIban());
                        extras.putExtra(returnedBicExtra, transferRecipient.getBic());
                        extras.putExtra(returnedRecipientIdExtra, transferRecipient.getId());
                        setResult(Activity.RESULT_OK, extras);
                        finish();
                    }
                }
            }
        }
    }

    @OnClick
    public void onClickOnEndTextButton() {
        // The visible end label is the mode: the edit string means normal mode and the cancel
        // string means selection mode; any other label makes the tap do nothing.
        if (mValmerioActionBar.getEndText().equals(getString(R.string.common_generic_edit))) {
            // Selection mode is refused, with a toast, when the adapter has no rows.
            if (recipientsAdapter.getItemCount() > 0) {
                mValmerioActionBar.setEndText(R.string.common_generic_cancel);
                recipientsAdapter.selectionMode = true;
                recipientsAdapter.notifyDataSetChanged();
                mDeleteButton.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(this, R.string.select_recipient_activity_no_recipients_error, Toast.LENGTH_SHORT).show();
            }
        } else if (mValmerioActionBar.getEndText().equals(getString(R.string.common_generic_cancel))) {
            mValmerioActionBar.setEndText(R.string.common_generic_edit);
            recipientsAdapter.selectionMode = false;
            recipientsAdapter.notifyDataSetChanged();
            mDeleteButton.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void onClickOnDeleteButton() {
        // Maps each selected position back to its recipient in the adapter's list, so every stored
        // position must still index into that list.
        final List<TransferRecipient> beneficiariesToDelete = new ArrayList<>();
        for (Integer position : recipientsAdapter.selectedPositions) {
            beneficiariesToDelete.add((TransferRecipient) recipientsAdapter.recipients.get(position));
        }
        if (beneficiariesToDelete.size() > 0) {
            // Builds the int id array for DeleteRecipientsRequest by converting each recipient id
            // with ActivityNavigator.toInt, passing -1 as its first argument.
            final int[] beneficiaryIds = new int[beneficiariesToDelete.size()];
            for (int i = 0; i < beneficiariesToDelete.size(); ++i) {
                beneficiaryIds[i] = ActivityNavigator.toInt(-1, beneficiariesToDelete.get(i).getId());
            }
            // Switches the display to the progress bar's key from onCreate before the request
            // starts.
            ErrorDialogs.show(1057, this, true);
            // The delete response goes to the same RecipientListObserver type as the list fetch.
            ValmerioApplication.apiService
                .deleteBeneficiary(new DeleteRecipientsRequest(beneficiaryIds))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecipientListObserver(this));
        } else {
            // Pressing delete with nothing selected only shows a toast.
            Toast.makeText(this, R.string.select_recipient_activity_select_recipients_error, Toast.LENGTH_SHORT).show();
        }
    }
}
