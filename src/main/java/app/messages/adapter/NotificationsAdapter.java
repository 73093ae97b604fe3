/*
 * Shows each notification's text from its own getTextForNotification, styled by read state, from a
 * list the adapter never changes itself.
 */
package app.messages.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.chat.GetNotificationsListResponse;

import java.util.ArrayList;

/**
 * Lists the activity notifications; unread ones are shown in bold.
 */
public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationHolder> {

    /**
     * Filled by callers, and each change must be followed by a notify call for RecyclerView to
     * redraw.
     */
    public final ArrayList<GetNotificationsListResponse.Notification> notifications = new ArrayList<>();
    public final Context context;

    public NotificationsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        GetNotificationsListResponse.Notification notification = notifications.get(position);
        holder.text.setText(notification.getTextForNotification());
        // The style is set both ways because holders are recycled, so bold would otherwise stick
        // to a read row. A null family keeps the default typeface in that style.
        holder.text.setTypeface(null, notification.isRead() ? Typeface.NORMAL : Typeface.BOLD);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static final class NotificationHolder extends RecyclerView.ViewHolder {
        final TextView text;

        NotificationHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_notification_text);
        }
    }
}
