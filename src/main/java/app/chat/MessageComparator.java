/*
 * Orders ChatMessage objects newest first by timestamp. For example, timestamps 5 and 3 compare to
 * -1, so 5 sorts first.
 */
package app.chat;

import java.util.Comparator;

public final class MessageComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        chat.model.ChatMessage c1 = (chat.model.ChatMessage) o1;
        chat.model.ChatMessage c2 = (chat.model.ChatMessage) o2;

        return c1.timestamp > c2.timestamp ? -1 : (c1.timestamp < c2.timestamp ? 1 : 0);
    }
}
