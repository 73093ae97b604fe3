package app.chat;

/**
 * A process-wide holder, reached through getInstance, that keeps the listeners of the open
 * conversation (page load, pending read, live messages) so they can be detached before new ones.
 */
public final class ChatQueryManager {

    public static ChatQueryManager
            instance;

    public Object client;
    public Object listener;
    public Object conversationListener;
    public Object chatEventListener;
    public Object config;

    public ChatQueryManager() {
    }
    
    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ChatQueryManager getInstance() {
        if (instance == null) {
            instance = new ChatQueryManager();
        }
        return instance;
    }
}
