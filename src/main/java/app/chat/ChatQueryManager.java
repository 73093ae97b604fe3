package app.chat;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.b0_2;

import gmsinternal.QueuedCall;
import gmsinternal.RegisterAction;
import gmsinternal.RegisterTask;
import gmsinternal.RegistrationPair;
import gmsinternal.UnregisterAction;

import tasks.TaskImpl;

import locationmodel.UpdateRequest;

import locationutil.TaskRelay;

/**
 * A process-wide holder, reached through getInstance, that keeps the message listener. The same
 * class also performs the location update registration.
 */
public final class ChatQueryManager
        implements gmsinternal.RemoteInvocation {

    public static ChatQueryManager
            instance;

    public Object client;
    public Object listener;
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

    public ChatQueryManager(
            location.LocationClient client,
            UpdateRequest
                    config
    ) {
        this.client = client;
        this.config = config;
    }

    /**
     * Registers a location update callback for the stored client and config, completing the
     * TaskSource passed as resultBundle.
     */
    @Override
    public void invoke(gmsapi.ApiDefinition.BoundClient request,
                       Object resultBundle) {
        location.LocationClient client =
                (location.LocationClient) this.client;

        tasks.CancelToken listener =
                (tasks.CancelToken) this.listener;

        UpdateRequest config =
                (UpdateRequest) this.config;

        tasks.TaskSource si =
                (tasks.TaskSource) resultBundle;

        location.UpdateCallback cb =
                new location.UpdateCallback(
                        client,
                        si
                );

        // When a cancel token is stored, cancelling it runs a CancelAction for this callback.
        if (listener != null) {
            listener
                    .whenCancelled(
                            new dispatch.CancelAction(
                                    2,
                                    client,
                                    cb
                            )
                    );
        }

        // The main looper is preferred. The current thread's looper is used only when no main
        // looper exists, and that thread must have called Looper.prepare().
        Looper mainLooper = Looper.getMainLooper();
        TaskRelay relay = new TaskRelay(si);
        if (mainLooper == null) {
            gmscommon.Checks.checkState(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
            mainLooper = Looper.myLooper();
        }
        String simpleName = location.PositionCallback.class.getSimpleName();
        gmscommon.Checks.checkNotNull(mainLooper, "Looper must not be null");
        gmsinternal.ListenerHandle holder =
                new gmsinternal.ListenerHandle<>(mainLooper, cb, simpleName);

        location.UnregisterCall listenerHolder =
                new location.UnregisterCall(
                        client,
                        holder
                );

        location.RegisterCall register =
                new location.RegisterCall(
                        client,
                        listenerHolder,
                        cb,
                        relay,
                        config, holder
                );

        // The spec pairs the register call with its matching unregister call and the shared
        // listener handle.
        gmsinternal.RegistrationSpec spec = new gmsinternal.RegistrationSpec<>();
        spec.register = register;
        spec.unregister = listenerHolder;
        spec.holder = holder;
        gmsinternal.ListenerHandle.Key key = holder.key;
        gmscommon.Checks.checkNotNull(key, "Key must not be null");
        gmsinternal.ListenerHandle specHolder;
        RegisterAction registerAction = new RegisterAction(spec, specHolder = spec.holder);
        UnregisterAction unregisterAction = new UnregisterAction(spec, key);
        // Fails if the listener handle was already released before registration.
        gmscommon.Checks.checkNotNull(specHolder.key, "Listener has already been released.");
        gmsinternal.ApiManager manager = client.apiManager;
        tasks.TaskSource registration = new tasks.TaskSource<>();
        // Attaches the registration task to the API manager before the call is queued.
        manager.attachTask(registration, 0, client);
        RegisterTask task = new RegisterTask(new RegistrationPair(registerAction, unregisterAction), registration);
        Handler handler = manager.handler;
        // Message code 8 queues the registration on the manager's handler thread, tagged with the
        // current counter value.
        handler.sendMessage(handler.obtainMessage(8, new QueuedCall(task, manager.counter.get(), client)));
        TaskImpl result = registration.task;
        // Forwards the registration result to the caller's TaskSource.
        result.addListener(new b0_2(si, result));
    }
}
