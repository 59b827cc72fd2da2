package com.mirevia.sts.elterminali.rest.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.RestStatus;

import java.net.CookieManager;
import java.util.concurrent.Executor;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit on Preferences.HOST_URL with one cookie jar, so every service shares the session.
 * Calls are asynchronous and their listeners run on the main thread.
 */
public class RetrofitUtil {

    /** The date format of every date on the wire; the server uses the same one. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** The activity shown; a 401 from request() takes it back to the login. */
    public static Activity activity;

    /**
     * The converter, convert and readError all use this one instance, so dates are read the same
     * way everywhere.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    /**
     * Built once and never rebuilt, so the in-memory cookie store outlives changeRetrofitUrl. The
     * session is lost only when the process ends.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .cookieJar(new JavaNetCookieJar(new CookieManager())).build();
    /**
     * Posts every callback to the main looper, so listeners may touch views directly.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    /**
     * Null until the first createService or changeRetrofitUrl. Services created earlier stay bound
     * to the old Retrofit and its old base URL.
     */
    private static Retrofit retrofit;

    /**
     * Rebuilds Retrofit on the current HOST_URL, which ends in "/".
     */
    public static void changeRetrofitUrl() {
        // Retrofit rejects a base URL that does not end in "/". The scalars converter must come
        // first so that String and boxed primitive types are read as plain text; every other type
        // falls through to Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(Preferences.HOST_URL)
                .client(CLIENT)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Built lazily on the first service, with whatever HOST_URL holds at that moment.
        if (retrofit == null) {
            changeRetrofitUrl();
        }
        return retrofit.create(serviceClass);
    }

    /**
     * Sends the call; a JSON body becomes an instance of cls, a typed body passes through and a
     * null cls ignores the body. A 401 also brings the login back.
     */
    public static <T> void request(Call<T> call, RestClientListener listener, Class<?> cls) {
        enqueue(call, listener, cls, true);
    }

    /**
     * Like request, but a 401 stays where it is; for calls made before the login.
     */
    public static void requestNoRedirect(Call<?> call, RestClientListener listener, Class<?> cls) {
        enqueue(call, listener, cls, false);
    }

    private static <T> void enqueue(Call<T> call, final RestClientListener listener, final Class<?> cls,
                                    final boolean redirect) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    // An empty body, for example for Call<Void>, reaches onSuccess as null.
                    listener.onSuccess(convert(response.body(), cls));
                    return;
                }
                RestError error = readError(response);
                // Business errors go to their own callback. Every other error, including one
                // rebuilt from the status line, goes to onError.
                if (error.getStatus() == RestStatus.BUSINESS_ERROR) {
                    listener.onBusinessLogic(error);
                } else {
                    listener.onError(error);
                }
                // Runs after the listener, so the screen's own error handling happens first. Any
                // activity other than MainActivity, or none at all, stays where it is.
                if (redirect && response.code() == 401 && activity instanceof MainActivity) {
                    ((MainActivity) activity).showLogin();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network errors and bodies that could not be converted end up here. No HTTP
                // status is available in this case.
                listener.onFailure(t);
            }
        });
    }

    private static Object convert(Object body, Class<?> cls) {
        // A null cls drops the body even when one arrived.
        if (cls == null) {
            return null;
        }
        // A String, Integer, typed object or null body passes through unchanged. A null body fails
        // this check too and comes back as null.
        if (!(body instanceof JsonElement)) {
            return body;
        }
        // Only services that declare JsonElement or JsonObject, such as UrunApi.getUrunInfo, reach
        // this conversion.
        return GSON.fromJson((JsonElement) body, cls);
    }

    /**
     * The error body as a RestError; when it cannot be read, the HTTP status stands as its code.
     */
    private static RestError readError(Response<?> response) {
        RestError error = null;
        try {
            // The error body can be read only once. A read, parse or null failure is caught below.
            error = GSON.fromJson(response.errorBody().string(), RestError.class);
        } catch (Exception e) {
            // Not a RestError body: the status line describes the error.
        }
        // A JSON body of another shape parses with a null code. For example, a 502 with an HTML
        // body becomes the code "502" with the status message.
        if (error == null || error.getCode() == null) {
            error = new RestError(String.valueOf(response.code()), response.message());
        }
        return error;
    }
}
