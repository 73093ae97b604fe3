package com.dornero.valmerio.messages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.adapter.ConversationAdapter;
import app.messages.adapter.NotificationsAdapter;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.chat.ChatEvent;
import app.chat.MessageManager;
import app.chat.NotificationsRefresher;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.chat.GetNotificationsListResponse;
import com.dornero.valmerio.messages.ui.TabBadgeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chat.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class NotificationsActivity extends BaseActivity implements ConversationAdapter.NotificationClickListener {

    public int retryCount = 0;

    @BindView(R.id.notifications_recycler)
    protected RecyclerView notificationsRecycler;

    @BindView(R.id.tab_activity) protected TabBadgeView mTabActivity;
    @BindView(R.id.tab_messages) protected TabBadgeView mTabMessages;

    @BindView(R.id.activitiesRecyclerView)
    protected RecyclerView activitiesRecyclerView;

    @BindView(R.id.tvNothingToDisplay)
    protected TextView tvNothingToDisplay;

    public ConversationAdapter notificationsAdapter;
    public NotificationsAdapter activitiesAdapter;

    /**
     * Builds the view states before binding views; the loading state 789 is the default, so the
     * list area starts as loading.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications_activity);
        // View states: 456 conversations, 123 activities, 789 loading, 1012 nothing to display
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(456, R.id.notifications_recycler);
        builder.addView(123, R.id.activitiesRecyclerView);
        builder.addView(789, R.id.pbLoading);
        builder.addView(1012, R.id.tvNothingToDisplay);
        builder.defaultState = 789;
        ErrorDialogs.register(builder);
        ButterKnife.bind(this);

        notificationsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        notificationsAdapter = new ConversationAdapter(this, this);
        notificationsRecycler.setAdapter(notificationsAdapter);

        activitiesAdapter = new NotificationsAdapter(this);
        activitiesRecyclerView.setAdapter(activitiesAdapter);

        mTabActivity.setText(getString(R.string.activity));
        mTabMessages.setText(getString(R.string.messages));

        // Tab state starts unselected, so onActivityTabClicked passes its guard here and selects
        // the activity tab on first load.
        updateBadges();
        refreshActivities();
        onActivityTabClicked();
        fetchNotifications();
    }

    @Override public final void onStart() {
        super.onStart();
        MessageManager.selectedUserId = null;
    }

    /**
     * Stores the new intent so later getIntent calls see it, then reloads the activity list and
     * conversations.
     */
    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refreshActivities();

        onActivityTabClicked();
        fetchNotifications();
    }

    /**
     * Runs on the main thread because it touches views. Event 1432 means conversations loaded and
     * 1433 means notifications loaded; badges are refreshed for every event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesEvent(ChatEvent event) {
        switch (event.type) {
            case 1432:
                // A successful load resets the retry budget used by fetchNotifications.
                retryCount = 0;

                if (mTabMessages.isSelected()) {
                    Log.d("Messages", "mTabMessages isSelected");
                    int ed = 456;

                    if (MessageManager.getConversations() != null && MessageManager.getConversations().size() != 0) {
                        ArrayList conversations = MessageManager.getConversations();
                        // Reverses the shared list in place, so every caller of getConversations
                        // sees the reversed order afterwards.
                        Collections.reverse(conversations);
                        notificationsAdapter.conversations.clear();
                        notificationsAdapter.conversations.addAll(conversations);
                        notificationsAdapter.notifyDataSetChanged();
                        notificationsRecycler.scrollToPosition(0);
                    } else {
                        // An empty or null conversation list switches to the "nothing to display"
                        // state with the messages text.
                        ed = 1012;
                        tvNothingToDisplay.setText(getString(R.string.no_message_to_display));
                    }

                    ErrorDialogs.show(ed, this, false);
                }
                break;
            case 1433:
                if (mTabActivity.isSelected()) {
                    Log.d("Messages", "mTabActivity isSelected");
                    refreshActivities();
                }
                break;
        }
        updateBadges();
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        super.onBackPressed();
    }

    /**
     * Returns early when the tab is already selected, so repeated taps don't reload or show the
     * spinner again.
     */
    @OnClick(R.id.tab_activity)
    public void onActivityTabClicked() {
        if (mTabActivity.isSelected()) {
            return;
        }

        ErrorDialogs.show(789, this, false);
        MessageManager.loadNotifications();
        mTabActivity.setSelected(true);
        mTabMessages.setSelected(false);
    }

    @OnClick(R.id.tab_messages)
    public void onMessagesTabClicked() {
        if (mTabMessages.isSelected()) {
            return;
        }

        ErrorDialogs.show(789, this, false);
        fetchNotifications();
        mTabMessages.setSelected(true);
        mTabActivity.setSelected(false);
    }

    @Override public final void openChat(Conversation conversation) {
        MessageManager.selectedUserId = conversation.otherUserId;
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("CONVERSATION", conversation);
        startActivity(intent);
    }

    /**
     * Each successful call adds one to retryCount, and only event 1432 resets it. A
     * NullPointerException retries every 1500 ms while retryCount is below 5; the failed call
     * adds one too, so repeated failures stop once the count reaches 5.
     */
    public final void fetchNotifications() {
        try {
            MessageManager.loadConversations();
            retryCount++;
        } catch (NullPointerException npe) {
            if (retryCount++ < 5) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        fetchNotifications();
                    }
                }, 1500L);
                npe.printStackTrace();
            }
        }
    }

    /**
     * Shows the activities list when notifications exist, or else the "nothing to display" state
     * with the notifications text.
     */
    public final void refreshActivities() {
        int ed = 123;
        if (MessageManager.getNotifications() != null && MessageManager.getNotifications().size() != 0) {
            activitiesAdapter.notifications.clear();
            activitiesAdapter.notifications.addAll(MessageManager.getNotifications());
            activitiesAdapter.notifyDataSetChanged();
            boolean hasUnread = false;
            List<GetNotificationsListResponse.Notification> notifications = MessageManager.notifications;
            if (notifications != null) {
                for (GetNotificationsListResponse.Notification notification : notifications) {
                    if (!notification.isRead()) {
                        hasUnread = true;
                        break;
                    }
                }
            }
            // Refresh again later while unread notifications remain
            if (hasUnread) {
                final Runnable refresher = new NotificationsRefresher(this);
                new Handler().postDelayed(refresher, 5000L);
            }
        } else {
            ed = 1012;
            tvNothingToDisplay.setText(getString(R.string.no_notification_to_display));
        }

        ErrorDialogs.show(ed, this, false);
    }

    /**
     * Badge counts come straight from MessageManager and are refreshed after every chat event.
     */
    public final void updateBadges() {
        mTabActivity.setBadgeCount(MessageManager.countUnreadNotifications());
        mTabMessages.setBadgeCount(MessageManager.countUnreadConversations());
    }
}
