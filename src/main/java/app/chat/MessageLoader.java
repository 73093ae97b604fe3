package app.chat;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;
import com.dornero.valmerio.messages.ChatActivity;

import dbcore.DataPath;
import dbcore.ValueRegistration;
import dbview.QueryDescriptor;
import nodes.IndexedData;
import nodes.NamedEntry;
import realtime.DataQuery;
import realtime.Database;
import realtime.ReadError;
import realtime.SingleEventListener;
import realtime.Snapshot;
import realtime.ValueListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Shared message state. pendingMessages and messages are static, so only one conversation's
 * messages can be held at a time.
 */
public final class MessageLoader {
    public static ArrayList pendingMessages;
    public static ArrayList messages;

    /**
     * A null message counts as a duplicate, so it is never added. Other messages match by id.
     */
    public static boolean isDuplicate(chatmodel.ChatMessage msg) {
        if (msg != null) {
            for (chatmodel.ChatMessage message : (ArrayList<chatmodel.ChatMessage>) messages) {
                if (msg.id.equals(message.id)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Loads up to the last 20 messages of a conversation, with timestamps from
     * conversation.fromTimestamp through startTime. The result is sorted and handed to the
     * activity.
     */
    public static void loadConversationMessages(
            chatmodel.Conversation conversation,
            long startTime,
            final ChatView activity) {

        ValueListener listener =
                new ValueListener() {
                    @Override
                    public void onDataChange(
                            Snapshot snapshot) {
                        // A non-empty page is merged first. Pending messages are added only when
                        // the page holds fewer than 20 entries. For example, 20 entries may mean
                        // older messages remain, so pending ones wait; 7 entries means the range
                        // is exhausted.
                        if (snapshot.indexed.node.getValue() !=
                                null) {
                            for (NamedEntry data : snapshot.indexed) {
                                String id = data.key.name;
                                snapshot.ref.child(id);

                                IndexedData child =
                                        IndexedData.from(data.node);
                                try {
                                    chatmodel.ChatMessage m = mapping.ClassMapper.convert(child.node.getValue(), chatmodel.ChatMessage.class);

                                    if (!isDuplicate(m)) {
                                        messages.add(m);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (
                                    ((HashMap) snapshot.indexed.node.getValue()).size() < 20
                            ) {
                                for (chatmodel.ChatMessage msg : (ArrayList<chatmodel.ChatMessage>) pendingMessages) {
                                    if (!isDuplicate(msg)) {
                                        messages.add(msg);
                                    }
                                }
                            }
                        } else {
                            // With no stored messages, only the pending ones are shown.
                            for (chatmodel.ChatMessage msg : (ArrayList<chatmodel.ChatMessage>) pendingMessages) {
                                if (!isDuplicate(msg)) {
                                    messages.add(msg);
                                }
                            }
                        }

                        // Sorted newest first by MessageComparator before being handed to the
                        // activity.
                        Collections.sort(messages, new MessageComparator());
                        ((ChatActivity) activity).setMessages(messages);
                    }

                    @Override
                    public void onCancelled(ReadError error) {
                    }
                };

        // The shared manager keeps the last listener, so it can be detached before a new one is
        // attached.
        ChatQueryManager manager = ChatQueryManager.getInstance();
        String conversationId = conversation.id;
        // Removing the previous listener keeps an earlier conversation's results from reaching the
        // view.
        if ((ValueListener) manager.listener != null) {
            Database.instance().reference()
                    .child("messages")
                    .child(conversationId)
                    .removeListener((ValueListener) manager.listener);
        }

        manager.listener = listener;

        DataQuery query =
                Database.instance().reference()
                        .child("messages")
                        .child(conversationId)
                        .orderBy("timestamp")
                        .startFrom(conversation.fromTimestamp);

        // End the query at startTime, then keep only the last 20 entries
        Double endValue = (double) startTime;
        com.google.firebase.database.snapshot.f_2 priority = com.google.firebase.database.snapshot.f_2.p;
        com.google.firebase.database.snapshot.e_2 endNode =
                new com.google.firebase.database.snapshot.e_2(endValue, priority);
        Pattern keyPattern = dbutil.KeyRules.pattern;
        QueryParams params = query.params;
        // The end bound may be set only once; the query above sets only a start.
        if (params.hasEnd()) {
            throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
        }
        dbutil.Assertions.check(true);
        dbutil.Assertions.check(!((Object) endNode instanceof com.google.firebase.database.snapshot.g_2));
        // Works on a copy of the parameters with the end set to startTime and no end key.
        QueryParams endParams = params.a();
        endParams.e = endNode;
        endParams.f = null;
        DataQuery.validateParams(endParams);
        DataQuery.validateBounds(endParams);
        dbutil.Assertions.check(endParams.isValid());
        dbutil.Assertions.checkWithMessage("Validation of queries failed.", endParams.isValid());
        // The limit must not already be set before limitToLast(20) is applied.
        if (endParams.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        QueryParams limitedParams = endParams.limitToLast(20);
        Repo repo = query.repo;
        DataPath path = query.path;
        boolean ordered = query.ordered;
        DataQuery limitedQuery = new DataQuery(repo, path, limitedParams, ordered);
        // The single-event wrapper delivers one snapshot per registration, not continuous updates.
        SingleEventListener singleListener = new SingleEventListener(limitedQuery, listener);
        QueryDescriptor descriptor = new QueryDescriptor(path, limitedParams);
        limitedQuery.register(new ValueRegistration(repo, singleListener, descriptor));
    }
}
