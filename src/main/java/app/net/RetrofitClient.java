/*
 * Holds the Retrofit setup in static fields and hands out a CloudApiService created from it.
 * initRetrofit must run before getApiService, because getApiService calls create on the static
 * retrofit field, which is null until then. The service is created once and cached; a later
 * initRetrofit stores a new base URL and Retrofit but leaves the cached apiService in place. Each
 * client from createHttpClient adds a token header to every request and uses 15 second connect,
 * write and read timeouts.
 */
package app.net;

import app.network.CloudApiService;

import b.j.d.a.a.a.c.h_2;

import com.jw.smartcloud.app.MyApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.orhanobut.logger.Logger;

public class RetrofitClient {

    public static volatile RetrofitClient instance;

    public static Retrofit retrofit;
    public static Retrofit fallbackRetrofit;
    public static volatile CloudApiService apiService;
    public static CloudApiService fallbackService;

    public static String  baseUrl ="http://api.cloud-host.example:9527";


    /**
     * Double-checked locking on the volatile field gives one RetrofitClient even when first calls
     * race.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    /**
     * Overwrites the static baseUrl and retrofit; bodies are converted with Gson and calls are
     * adapted to RxJava 2 types.
     */
    public void initRetrofit(String baseUrl) {
        RetrofitClient.baseUrl = baseUrl;
        retrofit = new Retrofit.Builder()
                .client(createHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

    }


    /**
     * Same double-checked pattern as getInstance, locking on CloudApiService.class.
     */
    public static CloudApiService getApiService() {
        if (apiService == null) {
            synchronized (CloudApiService.class) {
                if (apiService == null) {
                    apiService = retrofit.create(CloudApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Locks on the same class as getApiService; fallbackRetrofit must be set before the first
     * call.
     */
    public static CloudApiService getFallbackService() {
        if (fallbackService == null) {
            synchronized (CloudApiService.class) {
                fallbackService = fallbackRetrofit.create(CloudApiService.class);
            }
        }
        return fallbackService;
    }


    public static OkHttpClient createHttpClient() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                request.url();
                // header replaces any existing token header rather than adding a second one, and
                // h_2.P is called on each request, so a changed value applies to the next call.
                builder.header("token", h_2.P(MyApp.instance, "token", ""));
                return chain.proceed(builder.build());
            }
        };
        //OkHttp's LoggingInterceptor (not added to the client below)
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {

            Logger.d("okHttp:" + message);
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // As a network interceptor it runs for each request that goes to the network, including
        // redirects.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .build();
        return okHttpClient;
    }


}
