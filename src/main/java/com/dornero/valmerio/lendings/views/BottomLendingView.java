/*
 * Shows a description, a horizontal list of lenders with a count label, and two separators inside
 * a frame inflated from bottom_lending_view. The constructor inflates the layout, binds the child
 * views through ButterKnife and connects one LendersAdapter to the RecyclerView. setLenders
 * replaces that adapter's list, refreshes it and rewrites the count label. The boolean setters
 * either change adapter fields or flip view visibility, and the adapter-field setters do not call
 * notifyDataSetChanged themselves.
 */
package com.dornero.valmerio.lendings.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.MutualFriend;
import com.dornero.valmerio.api.valmerio.models.lendings.Lender;

import java.util.List;

import borrowings.ui.LendersAdapter;

import decorations.LendersSpacingDecoration;

/**
 * Lending bottom view.
 *
 */
public class BottomLendingView extends FrameLayout {

    /**
     * These fields are filled by ButterKnife.bind in the constructor, so they are null until that
     * call returns.
     */
    @BindView(R.id.bottom_lending_view_description_TextView)
    TextView mDescriptionTextView;
    @BindView(R.id.bottom_lending_view_lenders_label_TextView)
    TextView mLendersLabelView;
    @BindView(R.id.bottom_lending_view_lenders_RecyclerView)
    RecyclerView mLendersRecyclerView;

    @BindView(R.id.view_description_separator)
    View mSeparator;
    @BindView(R.id.view_lenders_separator)
    View mLendersSeparator;

    /**
     * The adapter is created once in the constructor, and setLenders changes its lenders list in
     * place instead of replacing the adapter.
     */
    public LendersAdapter lendersAdapter;

    public BottomLendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this frame before binding, because the lookups search
        // this view's children.
        inflate(getContext(), R.layout.bottom_lending_view, this);
        // Passing this view as both target and source makes ButterKnife fill the @BindView fields
        // from this view's own children.
        ButterKnife.bind(this, this);

        lendersAdapter = new LendersAdapter();
        // The list is horizontal and not reversed, so lenders appear left to right in list order.
        mLendersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mLendersRecyclerView.addItemDecoration(new LendersSpacingDecoration(getContext()));
        mLendersRecyclerView.setAdapter(lendersAdapter);
    }

    public void setLenders(List<Lender> lenders) {
        // A null or empty list hides the list, its label and its separator together, and any other
        // list shows all three.
        int visibility = (lenders == null || lenders.size() == 0) ? View.GONE : View.VISIBLE;
        mLendersRecyclerView.setVisibility(visibility);
        mLendersLabelView.setVisibility(visibility);
        mLendersSeparator.setVisibility(visibility);
        // Clearing first makes this a replacement rather than an append, and a null argument
        // leaves the adapter empty.
        lendersAdapter.lenders.clear();
        if (lenders != null) {
            lendersAdapter.lenders.addAll(lenders);
        }
        lendersAdapter.notifyDataSetChanged();
        String lendersText = getContext().getResources().getString(R.string.home_activity_list_all_borrowings_lenders_format);
        // The count is passed to the format as text, so three lenders fill the placeholder with
        // "3" and a null list with "0".
        String string = String.format(lendersText, String.valueOf(lenders != null ? lenders.size() : 0));
        mLendersLabelView.setText(string);
    }

    public void setShowLenderAmount(boolean show) {
        lendersAdapter.showAmount = show;
    }

    public void setShowLenderName(boolean show) {
        lendersAdapter.showName = show;
    }

    public void setDescription(@StringRes int descriptionRes) {
        setDescription(getContext().getString(descriptionRes));
    }

    public void setDescription(String description) {
        // A null or empty description keeps the previous text instead of blanking it.
        if (!TextUtils.isEmpty(description)) {
            mDescriptionTextView.setText(description);
        }
    }

    public void setMutualFriends(List<MutualFriend> mutualFriends) {
    }

    public void setSeparatorVisibility(boolean visible) {
        mSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setLenders, this leaves the lenders separator's visibility unchanged.
     */
    public void setShowLenders(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mLendersLabelView.setVisibility(visibility);
        mLendersRecyclerView.setVisibility(visibility);
    }

    public void setShowMutualFriends(boolean show) {
    }
}
