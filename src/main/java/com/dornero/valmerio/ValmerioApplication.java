package com.dornero.valmerio;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.hipay.fullservice.core.client.config.ClientConfig;
import com.dornero.valmerio.api.valmerio.ValmerioApiService;

import util.TimeoutUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.session.UserState;

import n6.d;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.auth2.TokenInterceptor;

import rest.ApiClient;

import adapter.ApiCallAdapterFactory;

import converter.JsonConverterFactory;

import app.session.SessionStore;

import app.auth2.SessionExpiryInterceptor;

import analytics.AnalyticsTracker;

import dex.DexInstaller;

import logging.LogRegistry;

import payment.PaymentManager;

/**
 * Application entry point: wires storage, payment, analytics, logging and the HTTP stack once per
 * process, and exposes them through static fields.
 */
public class ValmerioApplication extends Application {

    public static ValmerioApplication instance;
    public static ValmerioApiService apiService;
    public static String pendingAction;

    public static long launchTime;

    // --- Auth ---
    public TokenInterceptor authInterceptor;

    //////////////* INIT *////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onCreate() {
        super.onCreate();
        // The instance is set first so that code run by the later steps can reach it.
        instance = this;

        d.i(this);

        //INIT OF STORAGE
        SessionStore.init(this);
        // The stored token is restored before the HTTP client is built, so the TokenInterceptor
        // can be seeded with it below.
        UserState.getInstance().updateCredentials(null, SessionStore.instance.preferences.getString("valmerioApiToken", null));

        //INIT OF HIPAY
        PaymentManager payment = PaymentManager.instance;
        ClientConfig config = ClientConfig.a();
        payment.clientConfig = config;
        config.a = ClientConfig.Environment.Production;
        config.b = getString(R.string.hipay_credentials_username);
        payment.clientConfig.c = getString(R.string.hipay_credentials_password);

        //INIT SDKS
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
        tracker.logger = AppEventsLogger.i(this);

        //INIT LOGS
        LogRegistry.DefaultTree tree = new LogRegistry.DefaultTree();
        // A tree must not be planted into the root tree itself.
        if (tree == LogRegistry.rootTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList trees = LogRegistry.trees;
        // The array copy is rebuilt under the same lock as the list, so readers of treeArray never
        // see a half-updated set.
        synchronized (trees) {
            trees.add(tree);
            LogRegistry.treeArray = (LogRegistry.Tree[]) trees.toArray(new LogRegistry.Tree[trees.size()]);
        }

        //RETROFIT (INIT THE INTERCEPTORS WITH THE CONTEXT)
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Headers are not logged so the auth token stays out of the logs
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        interceptor.c = level;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both timeouts are stored in milliseconds, e.g. 30 seconds becomes 30000.
        builder.t = TimeoutUtil.toMillis(30L, TimeUnit.SECONDS);
        builder.s = TimeoutUtil.toMillis(20L, TimeUnit.SECONDS);
        builder.a(new TokenInterceptor());

        builder.a(new SessionExpiryInterceptor());

        // The logging interceptor is added last, so it sees requests after the token and session
        // interceptors have run.
        builder.a(interceptor);
        OkHttpClient client = new OkHttpClient(builder);

        // ---  Store the auth interceptor so we can update the token later ---
        for (Interceptor i : client.o) {
            if (i instanceof TokenInterceptor) {
                authInterceptor = (TokenInterceptor) i;
            } else if (i instanceof SessionExpiryInterceptor) {
                ((SessionExpiryInterceptor) i).context = this;
            }
        }
        // Only the first token load happens here; later changes go through initAuth.
        if (authInterceptor != null) {
            authInterceptor.context = this;
            authInterceptor.updateToken(UserState.getInstance().credentials.apiToken);
        }

        ApiClient.Builder retrofitBuilder = new ApiClient.Builder();
        retrofitBuilder.baseUrl(getString(R.string.valmerio_api_base_url));
        retrofitBuilder.client = client;
        Gson gson = new Gson();
        JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
        retrofitBuilder.converterFactories.add(converterFactory);
        retrofitBuilder.addCallAdapterFactory(new ApiCallAdapterFactory());

        ApiClient retrofit = retrofitBuilder.build();
        apiService = retrofit.create(ValmerioApiService.class);
    }

    /**
     * Runs before onCreate, so secondary dex files are loaded before any class that lives in them
     * is touched.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        String message;
        // When the VM already loads multiple dex files itself, no patching is done and only the
        // message is logged.
        if (DexInstaller.vmSupported) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                // A null ApplicationInfo means a test Context; returning here skips the final
                // "install done" log entirely.
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any install failure is fatal, because classes in the secondary dex files would
                // be missing later.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    //////////////* AUTH *////////////////////////////////////////////////////////////////////////////////////////
    // --- Push updated token to the interceptor ---
    public static void initAuth(ValmerioApplication application) {
        if (application.authInterceptor != null) {
            application.authInterceptor.updateToken(UserState.getInstance().credentials.apiToken);
        }
    }
}
