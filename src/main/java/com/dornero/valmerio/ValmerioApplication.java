/*
 * Sets up the app once per process: Firebase, the saved session token, HiPay, AppsFlyer, the
 * Facebook event logger, Timber, and one shared OkHttp client and Retrofit API service, published
 * through static fields. onCreate's order matters: SessionStore must be initialised before the
 * token is read from it, and the token must be in UserState before it is handed to the token
 * interceptor. After the client is built, the interceptors are found again in its list so they can
 * be given the context. initAuth re-sends the current UserState token to that same interceptor.
 */
package com.dornero.valmerio;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.hipay.fullservice.core.client.config.ClientConfig;
import com.dornero.valmerio.api.valmerio.ValmerioApiService;

import java.util.concurrent.TimeUnit;

import app.session.UserState;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.auth2.TokenInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.session.SessionStore;

import app.auth2.SessionExpiryInterceptor;

import app.support.AnalyticsTracker;

import androidx.multidex.MultiDex;

import timber.log.Timber;

public class ValmerioApplication extends Application {

    /**
     * Set first in onCreate; these statics stay null until onCreate has run.
     */
    public static ValmerioApplication instance;
    /**
     * Assigned only at the end of onCreate, after the client and interceptors are ready.
     */
    public static ValmerioApiService apiService;
    // Canonical class name of the last paused screen (BaseActivity's PIN check)
    public static String apiToken;
    public static OkHttpClient httpClient;

    public static long launchTime;

    // --- Auth ---
    public TokenInterceptor authInterceptor;

    //////////////* INIT *////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        FirebaseApp.initializeApp(this);

        //INIT OF STORAGE
        SessionStore.init(this);
        // Null when no token was saved; that null is still passed to updateToken below.
        UserState.getInstance().apiToken = SessionStore.instance.prefs.getString("valmerioApiToken", null);

        //INIT OF HIPAY
        ClientConfig.getInstance().setConfig(ClientConfig.Environment.Production,
                getString(R.string.hipay_credentials_username),
                getString(R.string.hipay_credentials_password));

        //INIT SDKS
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        // AppsFlyer must be initialised with the key before start is called.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
        tracker.appEventsLogger = AppEventsLogger.newLogger(this);

        //INIT LOGS
        Timber.plant(new Timber.DebugTree());

        //RETROFIT (INIT THE INTERCEPTORS WITH THE CONTEXT)
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Headers are not logged so the auth token stays out of the logs
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        // Interceptors run on a request in the order they are added: token, then session expiry,
        // then logging, so the logged request already carries the token interceptor's changes.
        builder.addInterceptor(new TokenInterceptor());

        builder.addInterceptor(new SessionExpiryInterceptor());

        builder.addInterceptor(interceptor);
        OkHttpClient client = builder.build();
        httpClient = client;

        // ---  Store the auth interceptor so we can update the token later ---
        for (Interceptor i : client.interceptors()) {
            if (i instanceof TokenInterceptor) {
                authInterceptor = (TokenInterceptor) i;
            } else if (i instanceof SessionExpiryInterceptor) {
                ((SessionExpiryInterceptor) i).context = this;
            }
        }
        // Guards against the token interceptor not being found; the context is set before the
        // token is pushed.
        if (authInterceptor != null) {
            authInterceptor.context = this;
            authInterceptor.updateToken(UserState.getInstance().apiToken);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(getString(R.string.valmerio_api_base_url));
        retrofitBuilder.client(client);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Lets API service methods return RxJava observables instead of plain Call objects.
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();
        apiService = retrofit.create(ValmerioApiService.class);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can be loaded during start-up.
        MultiDex.install(this);
    }

    //////////////* AUTH *////////////////////////////////////////////////////////////////////////////////////////
    // --- Push updated token to the interceptor ---
    public static void initAuth(ValmerioApplication application) {
        // Does nothing if onCreate found no token interceptor; the token is only sent to the
        // interceptor, not written back to SessionStore.
        if (application.authInterceptor != null) {
            application.authInterceptor.updateToken(UserState.getInstance().apiToken);
        }
    }
}
