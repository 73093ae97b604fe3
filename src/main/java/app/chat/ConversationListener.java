package app.chat;

import nodes.IndexedData;
import nodes.NamedEntry;
import realtime.ReadError;
import realtime.Snapshot;
import realtime.ValueListener;

/**
 * Reads a conversation's pending messages once, then starts the paged load of its stored messages.
 */
public final class ConversationListener
        implements ValueListener {
    public final chatmodel.Conversation conversation;
    public final ChatView activity;

    public ConversationListener(chatmodel.Conversation intent, ChatView chat) {
        this.conversation = intent;
        this.activity = chat;
    }

    @Override
    public void onDataChange(Snapshot snapshot) {
        // An empty node skips queuing, but the message load below still runs.
        if (snapshot.indexed.node.getValue() != null) {
            for (NamedEntry data : snapshot.indexed) {
                String id = data.key.name;
                snapshot.ref.child(id);

                IndexedData child = IndexedData.from(data.node);
                try {
                    final chatmodel.ChatMessage m =
                            mapping.ClassMapper.convert(child.node.getValue(), chatmodel.ChatMessage.class);
                    MessageLoader.pendingMessages.add(m);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The current time in whole seconds becomes the upper timestamp bound of the query.
        final long startTime = System.currentTimeMillis() / 1000;
        MessageLoader.loadConversationMessages(
                conversation,
                startTime,
                activity);
    }

    @Override
    public void onCancelled(ReadError error) {

    }
}
