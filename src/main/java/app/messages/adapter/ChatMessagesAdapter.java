/*
 * Binds chat messages to recycled rows and drives paging. Binding the last row asks MessageLoader
 * for older messages, guarded by loadingMore and the activity's allMessagesLoaded flag. Each row
 * shows either a picture loaded with Glide, which opens ZoomPictureActivity on a tap, or the
 * message text. Rows are aligned by comparing the sender with UserState's user id.
 */
package app.messages.adapter;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornero.valmerio.R;
import com.dornero.valmerio.messages.ChatActivity;
import com.dornero.valmerio.messages.ZoomPictureActivity;

import java.util.ArrayList;

import app.chat.ChatView;
import app.chat.MessageLoader;
import app.session.UserState;
import chat.model.ChatMessage;
import chat.model.Conversation;

/**
 * Shows a conversation's messages, newest first (the list is laid out reversed, so the newest is
 * at the bottom). The user's own messages are aligned to the end, pictures open full screen, and
 * reaching the oldest message asks the loader for the page before it.
 */
public final class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.MessageHolder> {

    public final ChatActivity activity;
    public final Conversation conversation;
    public final RecyclerView recyclerView;
    /**
     * Not final, so the list may be replaced; getItemCount tolerates null.
     */
    public ArrayList<ChatMessage> messages;
    /**
     * Set here when a page is requested and never cleared in this class. Until something sets it
     * back to false, no further page is asked for.
     */
    public boolean loadingMore;
    /**
     * Without a listener no page is requested.
     */
    public ChatView loadMoreListener;

    public ChatMessagesAdapter(ChatActivity activity, ArrayList<ChatMessage> messages, Conversation conversation, RecyclerView recyclerView) {
        this.activity = activity;
        this.messages = messages;
        this.conversation = conversation;
        this.recyclerView = recyclerView;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(activity).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        final ChatMessage message = messages.get(position);
        // A null sender never counts as the user's own, so such messages align to the start.
        boolean mine = message.senderId != null && message.senderId.equals(UserState.getUserId());
        // Gravity is set on every bind because rows are recycled between own and other messages.
        holder.container.setGravity(mine ? Gravity.END : Gravity.START);

        // An empty URL counts as no picture.
        if (message.mediaUrl != null && !message.mediaUrl.isEmpty()) {
            holder.pictureImage.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.GONE);
            Glide.with(activity).load(message.mediaUrl).into(holder.pictureImage);
            holder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ZoomPictureActivity.class)
                            .putExtra("EXTRA_PICTURE_URL", message.mediaUrl));
                }
            });
        } else {
            holder.pictureImage.setVisibility(View.GONE);
            // The listener is cleared so a recycled picture row does not open an earlier picture.
            holder.pictureImage.setOnClickListener(null);
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(message.messageText);
        }

        // The last position holds the oldest message: load the page of messages sent before it.
        if (position == messages.size() - 1 && !loadingMore && loadMoreListener != null && !activity.allMessagesLoaded) {
            // Set before the request so that binding the same row again meanwhile does not start a
            // second load.
            loadingMore = true;
            // The oldest shown message's timestamp is the cursor. For example, with 20 messages,
            // binding position 19 asks for those before messages.get(19).timestamp.
            MessageLoader.loadConversationMessages(conversation, message.timestamp, loadMoreListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter rather than an exception.
        return messages == null ? 0 : messages.size();
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout container;
        final ImageView pictureImage;
        final TextView messageText;

        MessageHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_chat_message_container);
            pictureImage = itemView.findViewById(R.id.item_chat_message_picture);
            messageText = itemView.findViewById(R.id.item_chat_message_text);
        }
    }
}
