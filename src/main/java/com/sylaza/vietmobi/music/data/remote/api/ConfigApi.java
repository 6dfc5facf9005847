/*
 * Sends the app's requests to the config server through one Retrofit service, which is built on
 * first use and kept in a static field. Each public method builds the matching Observable from
 * Service and hands it to call, and subscribing is what starts the HTTP request. getService
 * creates the OkHttp client with an interceptor, and toConfigServer runs for every request. The
 * interceptor reads the preference afresh each time, so a changed value applies without rebuilding
 * the service. Most methods take a full URL from the caller; config_notify.php and
 * log_data_user.php are built from CONFIG_HOST.
 */
package com.sylaza.vietmobi.music.data.remote.api;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sylaza.vietmobi.MainApplication;
import com.sylaza.vietmobi.music.data.remote.response.ConfigNotifyResponse;
import com.sylaza.vietmobi.music.data.remote.response.ConfigResponse;
import com.sylaza.vietmobi.music.data.remote.response.InfoResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Calls of the config server. Each runs on the io scheduler and reports to its observer on the
 * main thread. When the default SharedPreferences string "config_server" (e.g.
 * "http://127.0.0.1:8123/") is not empty, every request goes to that server instead, keeping its
 * path.
 */
public class ConfigApi {

    /** Host of control_apps.php; the reminder config and the usage log live beside it. */
    private static final String CONFIG_HOST = "https://config-host.example/api/apps/";
    /**
     * The stored value must be a URL that HttpUrl can parse, scheme included; otherwise requests
     * are left as they are.
     */
    private static final String KEY_CONFIG_SERVER = "config_server";

    /**
     * Null until the first getService call; afterwards every call shares it.
     */
    private static Service service;

    interface Service {
        @GET
        Observable<InfoResponse> getInfo(@Url String url);

        @GET
        Observable<ConfigNotifyResponse> getConfigNotify(@Url String url);

        @GET
        Observable<ConfigResponse> getConfig(@Url String url,
                                             @Query("app_id") String appId,
                                             @Query("country") String country,
                                             @Query("version") String version,
                                             @Query("device_id") String deviceId,
                                             @Query("install_time") String installTime,
                                             @Query("package_name") String packageName,
                                             @Query("os_release") String osRelease,
                                             @Query("device") String device);

        /**
         * The fields go as an application/x-www-form-urlencoded body; ResponseBody hands back the
         * raw answer without parsing it.
         */
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> postRegisterToken(@Url String url,
                                                   @Field("token") String token,
                                                   @Field("app_id") String appId,
                                                   @Field("country") String country,
                                                   @Field("version") String version,
                                                   @Field("device_id") String deviceId,
                                                   @Field("package_name") String packageName,
                                                   @Field("os_release") String osRelease,
                                                   @Field("device") String device);

        /**
         * The parameters are all Strings and bound by position, so the order must match
         * postStasticticalToken's call; swapping two would send values under the wrong field names
         * without any error.
         */
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> postStatistical(@Url String url,
                                                 @Field("push_id") String pushId,
                                                 @Field("app_id") String appId,
                                                 @Field("version") String version,
                                                 @Field("device_id") String deviceId,
                                                 @Field("token") String token,
                                                 @Field("package_name") String packageName,
                                                 @Field("sdk_int") String sdkInt,
                                                 @Field("device") String device,
                                                 @Field("country") String country);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> postLogDataUser(@Url String url,
                                                 @Field("device_id") String deviceId,
                                                 @Field("country") String country,
                                                 @Field("folder_summary") String folderSummary,
                                                 @Field("song_count") String songCount);
    }

    /** Reminder hours and message. */
    public static void getConfigNotify(BaseObserver<ConfigNotifyResponse> observer) {
        // The address is built from CONFIG_HOST; the interceptor may still move it to the
        // "config_server" host.
        call(getService().getConfigNotify(CONFIG_HOST + "config_notify.php"), observer);
    }

    /** Country of the caller, looked up by its address. */
    public static void getInfo(String url, BaseObserver<InfoResponse> observer) {
        call(getService().getInfo(url), observer);
    }

    public static void postRegisterToken(String url, String token, String appId, String country, String version,
                                         String deviceId, String packageName, String osRelease, String device,
                                         BaseObserver<ResponseBody> observer) {
        // Passed by position; the arguments must stay in the order Service declares them.
        call(getService().postRegisterToken(url, token, appId, country, version, deviceId, packageName, osRelease,
                device), observer);
    }

    /** Ads and app config for this app and country. */
    public static void getConfig(String url, String appId, String country, String version, String deviceId,
                                 String installTime, String packageName, String osRelease, String device,
                                 BaseObserver<ConfigResponse> observer) {
        call(getService().getConfig(url, appId, country, version, deviceId, installTime, packageName, osRelease,
                device), observer);
    }

    /** Reports that the push pushId was received. */
    public static void postStasticticalToken(String url, String pushId, String appId, String version,
                                             String deviceId, String token, String packageName, String sdkInt,
                                             String device, String country, BaseObserver<ResponseBody> observer) {
        call(getService().postStatistical(url, pushId, appId, version, deviceId, token, packageName, sdkInt, device,
                country), observer);
    }

    /** Usage log: the song count and a per-folder summary. */
    public static void postLogDataUser(String deviceId, String country, String folderSummary, String songCount,
                                       BaseObserver<ResponseBody> observer) {
        call(getService().postLogDataUser(CONFIG_HOST + "log_data_user.php", deviceId, country, folderSummary,
                songCount), observer);
    }

    /**
     * subscribeOn puts the HTTP call on the io scheduler, and observeOn delivers onNext and
     * onError on the main thread. onSubscribe, and so addDisposableManager, runs at once on the
     * thread that calls this method.
     */
    private static <T> void call(Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Synchronized so that two threads calling at the same time build only one client and service.
     */
    private static synchronized Service getService() {
        if (service == null) {
            // The lambda runs on the thread making the HTTP call, before the request is sent.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(toConfigServer(chain.request())))
                    .build();
            // Gson parses the JSON answers into the response classes, and the RxJava2 adapter lets
            // Service methods return Observables.
            service = new Retrofit.Builder()
                    .baseUrl(CONFIG_HOST)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /** The request sent to the "config_server" host when that setting is not empty. */
    private static Request toConfigServer(Request request) {
        // Depends on MainApplication.onCreate having set the instance before the first request.
        Context context = MainApplication.getInstance();
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_CONFIG_SERVER, "");
        // An empty or missing setting gives null, and so does a string HttpUrl cannot parse, such
        // as one without an http or https scheme.
        HttpUrl serverUrl = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (serverUrl == null) return request;
        HttpUrl url = request.url().newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
        // newBuilder keeps the method, headers and form body; only the URL changes.
        return request.newBuilder().url(url).build();
    }
}
