/*
 * Keeps the app's network settings in one process-wide instance and turns them into Retrofit
 * service proxies. init stores the reply-envelope field names, the success code and the debug flag
 * in statics; the setters and addInterceptorList fill the instance. The first instanceRetrofit
 * call builds the OkHttp client and Retrofit from whatever is set at that moment and caches both.
 * Each service interface is created once and reused, so settings changed later have no effect.
 * Requests apply rxUd to move work off the main thread.
 */
package com.draneria.network;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the network settings and builds the Retrofit services. The client is built on the first
 * {@link #instanceRetrofit(Class)} call, so every setting must be made before that.
 */
public class HttpManager {
    /** Field names of the reply envelope and the code that means success. */
    public static String codeName;
    public static String msgName;
    public static String dataName;
    public static int codeValue;

    public static final HttpManager instance = new HttpManager();

    /**
     * When true, a body-level logging interceptor is added; it is read only when the client is
     * built.
     */
    private static boolean debug;

    /**
     * The unit for all three timeouts; it stays seconds unless changed before the client is built.
     */
    private TimeUnit timeUnit = TimeUnit.SECONDS;
    /**
     * Each timeout is zero until set, and OkHttp treats a zero timeout as none.
     */
    private int readTimeout;
    private int writeTimeout;
    private int connectTimeout;
    /**
     * Must be set before the first service is made; Retrofit rejects a null URL and one whose path
     * does not end in a slash.
     */
    private String baseUrl;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private Retrofit retrofit;
    /**
     * Service proxies keyed by interface, so each interface is created once.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return instance;
    }

    public static void init(Application app, String codeName, String msgName, String dataName, int codeValue,
                            boolean debug) {
        HttpManager.codeName = codeName;
        HttpManager.msgName = msgName;
        HttpManager.dataName = dataName;
        HttpManager.codeValue = codeValue;
        HttpManager.debug = debug;
    }

    /** Requests run on the io scheduler; results are delivered on the main thread. */
    public static <T> ObservableTransformer<T, T> rxUd() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only interceptors added before the first instanceRetrofit call reach the client.
     */
    public void addInterceptorList(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T instanceRetrofit(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit().create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    private Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, timeUnit)
                    .readTimeout(readTimeout, timeUnit)
                    .writeTimeout(writeTimeout, timeUnit);
            // Interceptors run in the order added, ahead of the logging one, so the log shows each
            // request as they left it.
            for (Interceptor interceptor : interceptors) client.addInterceptor(interceptor);
            if (debug) client.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Synchronous: the call runs on the subscribing (io) thread, and anything an
                    // interceptor throws, such as a TokenException, reaches the observer's onError.
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build();
        }
        return retrofit;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
