/*
 * Shows an activity tab and a messages tab over the lists held by MessageManager, and one
 * ConversationAdapter feeds the messages list. A tab click marks that tab selected, shows an
 * ErrorDialogs state and asks MessageManager to load data. ChatEvent messages delivered on the
 * main thread then refresh whichever tab is selected and update both badge counts. onCreateView
 * must bind the views and build the adapter before onViewCreated runs the first refresh, tab
 * selection and message load. Opening a conversation records its other user in
 * MessageManager.selectedUserId, and onStart clears it again.
 */
package com.dornero.valmerio.home.notification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.messages.ChatActivity;
import com.dornero.valmerio.messages.ui.TabBadgeView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.ChatEvent;
import app.chat.MessageManager;

import app.messages.adapter.ConversationAdapter;

import chat.model.Conversation;

import app.errors.ErrorDialogs;

public class NotificationFragment extends Fragment implements ConversationAdapter.NotificationClickListener {

    /**
     * The value loadAttempts goes back to when a ChatEvent of type 1432 arrives, which gives
     * loadMessages its full retry allowance again.
     */
    public static final int initialRetryCount = 0;
    public int loadAttempts = initialRetryCount;
    @BindView(R.id.tab_activity)
    protected TabBadgeView mTabActivity;
    @BindView(R.id.tab_messages)
    protected TabBadgeView mTabMessages;
    @BindView(R.id.notifications_recycler)
    protected RecyclerView notificationsRecycler;
    @BindView(R.id.tvNothingToDisplay)
    protected TextView tvNothingToDisplay;
    /**
     * Created in onCreateView. refreshMessages writes into its conversations list, so that method
     * must not run before the view exists.
     */
    public ConversationAdapter adapter;
    @BindView(R.id.activitiesRecyclerView)
    protected RecyclerView activitiesRecyclerView;

    /**
     * A null or empty notification list sets the placeholder text and shows ErrorDialogs state
     * 1012. Otherwise the placeholder text is cleared.
     */
    public void refreshActivities() {
        Log.d("getActivityItems", "" + (MessageManager.getNotifications() == null));
        if (MessageManager.getNotifications() == null || MessageManager.getNotifications().size() == 0) {
            tvNothingToDisplay.setText(getContext().getString(R.string.no_notification_to_display));
            ErrorDialogs.show(1012, NotificationFragment.this, false);
        } else {
            try {

                tvNothingToDisplay.setText("");
                // the activity list is never filled; the exception is swallowed below
                throw null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Conversations are reversed in a copy, so the list held by MessageManager keeps its order
     * each time this runs with a non-empty list.
     */
    public void refreshMessages() {
        // Each branch picks the state id for the single ErrorDialogs.show call at the end: 456
        // when conversations exist, 1012 when the list is null or empty.
        int deleteErrorId;
        if (MessageManager.getConversations() != null && MessageManager.getConversations().size() != 0) {
            deleteErrorId = 456;
            ArrayList conversations = MessageManager.getConversations();
            Collections.reverse(conversations);
            // The adapter's list is replaced as a whole and notifyDataSetChanged redraws every
            // row. The scroll then puts row 0, which was the last conversation before the reverse,
            // at the top.
            adapter.conversations.clear();
            adapter.conversations.addAll(conversations);
            adapter.notifyDataSetChanged();
            notificationsRecycler.scrollToPosition(0);
        } else {
            tvNothingToDisplay.setText(getContext().getString(R.string.no_message_to_display));
            deleteErrorId = 1012;
        }
        ErrorDialogs.show(deleteErrorId, NotificationFragment.this, false);
    }

    /**
     * selectedUserId is set before ChatActivity starts. The conversation travels as the
     * CONVERSATION extra, so Conversation must be Serializable or Parcelable for this putExtra
     * call to compile.
     */
    @Override
    public void openChat(Conversation conversation) {
        MessageManager.selectedUserId = conversation.otherUserId;
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("CONVERSATION", conversation);
        startActivity(intent);
    }

    /**
     * The recycler is shown and the placeholder cleared on every click. The early return only
     * skips the reload when this tab is already selected, so repeated clicks don't call
     * loadNotifications again.
     */
    @OnClick(R.id.tab_activity)
    public void onActivityTabClicked() {
        activitiesRecyclerView.setVisibility(View.VISIBLE);
        tvNothingToDisplay.setText("");
        if (mTabActivity.isSelected()) return;
        ErrorDialogs.show(789, this, false);
        MessageManager.loadNotifications();
        mTabActivity.setSelected(true);
        mTabMessages.setSelected(false);
    }

    /**
     * EventBus runs this on the main thread. Only type 1432 resets the retry counter, and a
     * refresh runs only for the tab that is selected. The badge counts below are recomputed for
     * every event type, including types the switch ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesEvent(ChatEvent event) {
        switch (event.type) {
            case 1432:
                this.loadAttempts = initialRetryCount;
                if (mTabMessages.isSelected()) {
                    refreshMessages();
                }
                break;
            case 1433:
                if (mTabActivity.isSelected()) {
                    refreshActivities();
                }
                break;
        }
        mTabActivity.setBadgeCount(MessageManager.countUnreadNotifications());

        mTabMessages.setBadgeCount(MessageManager.countUnreadConversations());

    }

    /**
     * Unlike the activity tab, this leaves the placeholder text as it is. refreshMessages runs
     * right after loadMessages, so it shows whatever MessageManager holds at that moment, and a
     * later type 1432 event refreshes again while the tab stays selected.
     */
    @OnClick(R.id.tab_messages)
    public void onMessagesTabClicked() {
        Log.d("Messages", "messages" + mTabMessages.isSelected());
        activitiesRecyclerView.setVisibility(View.INVISIBLE);
        if (mTabMessages.isSelected()) return;
        ErrorDialogs.show(789, NotificationFragment.this, false);
        loadMessages();
        mTabMessages.setSelected(true);
        mTabActivity.setSelected(false);
        refreshMessages();
    }

    /**
     * Clearing selectedUserId here undoes the value set in openChat once the fragment starts again
     * after ChatActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        MessageManager.selectedUserId = null;
    }

    /**
     * ButterKnife.bind must come before any bound field is used, and the loading indicator is
     * hidden from the start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notifications_activity, container, false);
        ButterKnife.bind(this, view);
        notificationsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationAdapter(getContext(), this);
        notificationsRecycler.setAdapter(adapter);
        mTabActivity.setText(getContext().getString(R.string.activity));
        mTabMessages.setText(getContext().getString(R.string.messages));
        View progressBar = view.findViewById(R.id.pbLoading);
        progressBar.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * refreshActivities runs first. onActivityTabClicked then selects the activity tab if it is
     * not already selected, and loadMessages requests conversations even though the messages tab
     * is not selected.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshActivities();
        onActivityTabClicked();
        loadMessages();
    }

    /**
     * On a NullPointerException a retry is posted 1500 ms later while loadAttempts is below 5.
     * loadAttempts grows on every call, so repeated failures stop retrying once the count
     * reaches 5.
     */
    public void loadMessages() {
        // Example: a first successful call leaves loadAttempts at 1, so later failures get only
        // four retries (at counts 1 to 4) until a type 1432 event resets the counter to 0.
        try {
            Log.d("Messages", "loadMessagesItems");
            MessageManager.loadConversations();
            loadAttempts++;
        } catch (NullPointerException ex) {
            Log.d("Messages", "loadMessagesItems" + ex.getMessage());
            if (loadAttempts++ < 5) {
                // new Handler() binds to the looper of the calling thread, so the retry runs on
                // the same thread as the failed call.
                new Handler().postDelayed(() -> {
                    this.loadMessages();
                }, 1500);
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
