/*
 * Conversation model that Gson fills by field name, with the last message nested as a ChatMessage,
 * and that Android parcels field by field in one fixed order that reading and writing must share.
 */
package chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Conversation implements Parcelable {
    public Conversation() {}
    public Conversation(Parcel source) {
        this.id = source.readString();
        this.uniqueId = source.readString();
        // The last message goes through ChatMessage's own parcel code, using its class loader;
        // writeParcelable also records a null message, which reads back as null.
        this.lastMessage = source.readParcelable(ChatMessage.class.getClassLoader());
        this.otherUserId = source.readString();
        this.title = source.readString();
        this.imageUrl = source.readString();
        // blocked and deleted are read as longs to match writeLong, and stay 0 when absent from
        // the JSON.
        this.blocked = source.readLong();
        this.deleted = source.readLong();
    }

    public static final Creator<Conversation> CREATOR = new Creator<>() {
        @Override public Conversation createFromParcel(Parcel source) { return new Conversation(source); }
        @Override public Conversation[] newArray(int size) { return new Conversation[size]; }
    };
    @Override public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uniqueId);
        dest.writeParcelable(lastMessage, flags);
        dest.writeString(otherUserId);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeLong(blocked);
        dest.writeLong(deleted);
    }

    /**
     * id, title and imageUrl lack annotations, so Gson maps them by their field names.
     */
    public String id;
    @SerializedName("uniqueId")
    public String uniqueId;
    @SerializedName("lastMessage")
    public ChatMessage lastMessage;
    @SerializedName("otherUserId")
    public String otherUserId;
    public String title;
    public String imageUrl;
    @SerializedName("blocked")
    public long blocked;
    @SerializedName("deleted")
    public long deleted;
}
