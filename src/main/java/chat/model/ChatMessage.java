/*
 * Chat message model that Gson maps by the names in its SerializedName annotations and that
 * Android parcels field by field. The parcel constructor reads back in exactly the order
 * writeToParcel writes, so both must change together, and CREATOR lets Parcel rebuild single
 * messages and arrays.
 */
package chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ChatMessage implements Parcelable {
    public ChatMessage() {}
    /**
     * Builds an outgoing text message for the chat given as chatId, stored as interlocutorId, with
     * an empty media URL; id, sender and timestamps keep their defaults.
     */
    public ChatMessage(String messageText, String imageUrl, String chatId) {
        this.interlocutorId = chatId;
        this.messageText = messageText;
        this.messageType = MESSAGE_TYPE_TEXT;
        this.mediaUrl = "";

        // A non-blank image URL is kept and the text is replaced by a fixed placeholder, while the
        // type stays MESSAGE_TYPE_TEXT. A URL of only spaces counts as none.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            this.mediaUrl = imageUrl;
            this.messageText = "\ud83d\udcf7";
        }
    }
    public ChatMessage(Parcel source) {
        this.uniqueId = source.readString();
        this.senderId = source.readString();
        this.messageText = source.readString();
        this.mediaUrl = source.readString();
        // messageType is written with writeValue and read with readValue, so a null type survives
        // the round trip.
        this.messageType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.interlocutorId = source.readString();
        this.timestamp = source.readLong();
        this.seenTimestamp = source.readLong();
    }

    public static final Creator<ChatMessage> CREATOR = new Creator<>() {
        @Override public ChatMessage createFromParcel(Parcel source) { return new ChatMessage(source); }
        @Override public ChatMessage[] newArray(int size) { return new ChatMessage[size]; }
    };
    @Override public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(senderId);
        dest.writeString(messageText);
        dest.writeString(mediaUrl);
        dest.writeValue(messageType);
        dest.writeString(interlocutorId);
        dest.writeLong(timestamp);
        dest.writeLong(seenTimestamp);
    }
    @Override public String toString() { return "#" + uniqueId + " = " + messageText; }

    @SerializedName("uniqueId") public String uniqueId;
    @SerializedName("messageType") public Integer messageType;
    @SerializedName("senderId") public String senderId;
    @SerializedName("interlocutorId") public String interlocutorId;
    @SerializedName("messageText") public String messageText;
    @SerializedName("mediaUrl") public String mediaUrl;
    public static final int MESSAGE_TYPE_TEXT = 0;
    @SerializedName("timestamp") public long timestamp;
    /**
     * Without an annotation Gson uses the field name; this field is written to the parcel last.
     */
    public long seenTimestamp;
}
