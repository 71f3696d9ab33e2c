package sss.taxi.myapplication;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives push messages and forwards them to Main's handler as a tagged string; a message with
 * a notification part is also shown as a notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static Message main_message;

    /**
     * The handler receives what=1 with the string as obj. If Main.main_handler does not exist yet,
     * the exception is swallowed and the command is lost.
     */
    public static void send_cmd_main (String str) {
        try {

            main_message = Main.main_handler.obtainMessage(1, str);
            Main.main_handler.sendMessage(main_message); } catch (Exception e) {}
    }

    /**
     * Android O and later require a channel before notify. Its id "test" must match the builder's
     * channel id. Notification id 0 means each call replaces the previous one. A tap brings the
     * running Main to the front; a Main that is not running starts with the "regsat" extra, which
     * Main.onCreate reads into notif_data.
     */
    public void sendNotification(String title, String messageBody, String regsat) {
        try {
            Intent intent = new Intent(this, Main.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("regsat", regsat);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "test")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setContentIntent(PendingIntent.getActivity(this, 0, intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                            .setAutoCancel(true);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "test", "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel); }
            notificationManager.notify(0, notificationBuilder.build()); } catch (Exception e) { } }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Log data to Logcat
            Log.d("MY_SERVICE", "From: " + remoteMessage.getFrom());

            String payload_value = "";
            String payload_value_test = "";
            String payload_title = "";

            if (remoteMessage.getData().size() > 0) {
                Log.d("MY_SERVICE", "Message data payload: " + remoteMessage.getData());
                Log.d("MY_SERVICE", "Message data payload_key: "+remoteMessage.getData().get("regsat"));

                // A data payload without a "regsat" key yields null, which string concatenation
                // writes as "null".
                payload_value = remoteMessage.getData().get("regsat");
            }

            if (remoteMessage.getNotification() != null) {
                Log.d("MY_SERVICE", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                Log.d("MY_SERVICE", "Message Notification Title: " + remoteMessage.getNotification().getTitle());

                payload_title = remoteMessage.getNotification().getTitle();
                payload_value_test = remoteMessage.getNotification().getBody();
                sendNotification(payload_title, payload_value_test, payload_value);
            }

            // The data is posted to Main's handler, not handled here. Main's handler then
            // processes it on the thread that handler belongs to.
            send_cmd_main("<cmd>notif</cmd><title>"+payload_title+"</title>" +
                    "<body>"+payload_value_test+"</body><regsat>"+payload_value+"</regsat>");

        } catch (Exception e) { }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }


}
