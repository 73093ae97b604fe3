/*
 * Renders the conversation list and forwards taps to a NotificationClickListener. The adapter only
 * reads its conversations list, which callers fill and must report to RecyclerView through a
 * notify call. Pictures load through Glide, with the user icon as both placeholder and fallback.
 */
package app.messages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornero.valmerio.R;

import java.util.ArrayList;

import chat.model.Conversation;

/**
 * Lists the conversations: the other user's picture and name and the last message; a tap opens the
 * conversation through the listener.
 */
public final class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationHolder> {

    /**
     * Implemented by the list's owner to open the tapped conversation.
     */
    public interface NotificationClickListener {
        void openChat(Conversation conversation);
    }

    /**
     * The reference is final, so callers change its contents but cannot replace it.
     */
    public final ArrayList<Conversation> conversations = new ArrayList<>();
    public final Context context;
    public final NotificationClickListener listener;

    public ConversationAdapter(Context context, NotificationClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(ConversationHolder holder, int position) {
        final Conversation conversation = conversations.get(position);
        holder.titleText.setText(conversation.title);
        // With no last message the text is set to null, which shows nothing and clears text left
        // from a recycled row.
        holder.lastMessageText.setText(conversation.lastMessage != null ? conversation.lastMessage.messageText : null);
        // An empty URL is treated like a missing one.
        if (conversation.imageUrl != null && !conversation.imageUrl.isEmpty()) {
            Glide.with(context).load(conversation.imageUrl).placeholder(R.drawable.ic_user).into(holder.pictureImage);
        } else {
            // Set explicitly so a recycled row does not keep the previous picture.
            holder.pictureImage.setImageResource(R.drawable.ic_user);
        }
        // A new listener is made on each bind to capture this row's conversation, since holders
        // move between positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.openChat(conversation);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    public static final class ConversationHolder extends RecyclerView.ViewHolder {
        final ImageView pictureImage;
        final TextView titleText;
        final TextView lastMessageText;

        ConversationHolder(View itemView) {
            super(itemView);
            pictureImage = itemView.findViewById(R.id.item_conversation_picture);
            titleText = itemView.findViewById(R.id.item_conversation_title);
            lastMessageText = itemView.findViewById(R.id.item_conversation_last_message);
        }
    }
}
