/*
 * Receives push messages, turns their data map into a NotificationResponse by passing it through
 * Gson, and dispatches on pushType. A "notify" push shows a custom-layout notification that opens
 * MainActivity when tapped. A "statistical" push reports the push id, device details, messaging
 * token and cached country code through ConfigApi. Token refreshes are only logged.
 */
package com.sylaza.vietmobi.music.library.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.sylaza.vietmobi.MainApplication;
import com.sylaza.vietmobi.music.R;
import com.sylaza.vietmobi.music.data.remote.api.BaseObserver;
import com.sylaza.vietmobi.music.data.remote.api.ConfigApi;
import com.sylaza.vietmobi.music.data.remote.response.InfoResponse;
import com.sylaza.vietmobi.music.data.remote.response.NotificationResponse;
import com.sylaza.vietmobi.music.library.activities.MainActivity;
import com.sylaza.vietmobi.music.library.utilitys.EmptyUtils;
import com.sylaza.vietmobi.music.library.utilitys.SharedPreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FirebaseMsgService extends FirebaseMessagingService {

    private final static String TYPE_NOTIFY = "notify";
    private final static String TYPE_STATISTICAL = "statistical";
    private final static String TYPE_ADS = "ads";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Only logs; the new token is neither stored nor sent from here.
        System.out.println("Token ::: refreshed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Gson gson = new Gson();
        // Serialising the string-to-string data map and parsing it back maps each data key onto
        // the matching NotificationResponse field, so keys with no matching field are dropped and
        // missing keys leave fields at their defaults.
        String jsonInString = gson.toJson(remoteMessage.getData());
        NotificationResponse response = gson.fromJson(jsonInString, NotificationResponse.class);
        handleNotify(response);
    }

    /* -------------------------------------------------
    * handle message receive
    * ----------------------------------------------- */
    private void handleNotify(NotificationResponse response) {
        // Stops on a null result or an empty pushType; without this check, switching on a null
        // string would throw a NullPointerException.
        if (response == null || EmptyUtils.isEmpty(response.pushType)) return;
        // "ads" and any unknown type fall through with no action; so does a message without one.
        switch (response.pushType) {
            case TYPE_NOTIFY:
                customNotification(response);
                break;
            case TYPE_STATISTICAL:
                callApiPostStatistical(response);
                break;
            case TYPE_ADS:
                break;
        }
    }

    /* -------------------------------------------------
    * Style Custom Notification
    * ----------------------------------------------- */
    private void customNotification(NotificationResponse response) {
        Bitmap bitmapIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Style bigPictureStyle = new NotificationCompat.BigPictureStyle()
                .bigPicture(bitmapIcon);

        // The custom layout shows the launcher icon, with subtitle as its title and message as its
        // body; this one RemoteViews also serves as the expanded view below.
        RemoteViews collapsedView = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.layout_custom_nofity);
        collapsedView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        collapsedView.setTextViewText(R.id.title, response.subtitle);
        collapsedView.setTextViewText(R.id.message, response.message);
        /*
          Tạo một activity mà sẽ được mở khi người sử dụng click vào nút trên thanh notification
        * ----------------------------------------------- */
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, updated in place rather than created anew.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The default sound is attached only when response.sound is exactly "0". Any other value,
        // or none, gives a silent notification.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Cấu hình thông tin cho Notification
        Notification bigNotification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Ticker")
                .setSound(!"0".equals(response.sound) ? null : soundUri)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setCustomBigContentView(collapsedView).build();

        // On API 16 and above, the same view is also assigned directly to the bigContentView
        // field, in addition to setCustomBigContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bigNotification.bigContentView = collapsedView;
        }
        NotificationManager bigNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notify push replace the previous notification instead of
        // stacking beside it.
        bigNotificationManager.notify(0, bigNotification);
    }


    /* ---------------------------------------------
     * Call api post statistical
     * --------------------------------------------- */
    private void callApiPostStatistical(NotificationResponse response) {
        // Reads the InfoResponse cached under its class name; when none is stored, the country
        // code goes out as an empty string.
        InfoResponse infoResponse = SharedPreferencesUtils.get(MainApplication.getInstance(),
                InfoResponse.class.getName(), InfoResponse.class);
        String countryCode = "";
        if (infoResponse != null) countryCode = infoResponse.country;

        // Sends the push id, three fixed strings, the device id, the current messaging token, the
        // OS API level, the manufacturer and model joined by a space, and the country code; only
        // the response body is logged.
        ConfigApi.postStasticticalToken("http://push-stats.example/api/apps/update_time_push_notify.php",
                response.pushId,
                "36373",
                "2.0",
                MainApplication.deviceId,
                FirebaseInstanceId.getInstance().getToken(),
                "com.mp3.player.mp3player.music.player",
                String.valueOf(Build.VERSION.SDK_INT),
                Build.MANUFACTURER + " " + Build.MODEL,
                countryCode,
                new BaseObserver<ResponseBody>() {
                    @Override
                    protected void addDisposableManager(Disposable disposable) {
                    }

                    @Override
                    protected void onResponse(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body and can throw IOException, which is
                            // only printed.
                            System.out.println("responseBody" + responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure() {

                    }
                });
    }
}
