package sss.taxi.myapplication;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

/**
 * Foreground service started by Main.onCreate and stopped on every exit path. Its notification
 * takes Main.my_notif_name, my_notif_text, my_notif_icon and my_service_id. Main.send_cmd_service
 * posts "<cmd>start_link</cmd>" or "<cmd>stop_link</cmd>" to main_handler, which shows or removes a
 * floating bubble (Main.my_service_icon) over other apps; a tap on it asks Main to restore its
 * task.
 */
public class FloatingFaceBubbleService extends Service {

    public static Handler main_handler;
    public static WindowManager windowManager;
    public static ImageView floatingFaceBubble;

    /**
     * Channel id of the service notification (Android O and later).
     */
    public static String CHANNEL_ID = "my_service";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        main_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String cmd = Main.get_xml(msg.obj.toString(), "cmd");

                    if (cmd.indexOf("start_link") == 0) {
                        show_link();
                    }
                    if (cmd.indexOf("stop_link") == 0) {
                        hide_link();
                    }
                } catch (Exception e) {
                }
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService requires startForeground soon after the start.
        try {
            startForeground(Main.my_service_id, get_notification());
        } catch (Exception e) {
        }

        // Main.onCreate reads the saved "floating shortcut" setting before it starts the service
        // and turns it off when the overlay permission is missing.
        if (Main.my_service_link == 1) {
            show_link();
        }
        return START_NOT_STICKY;
    }

    public NotificationCompat.Builder get_builder() {
        // The icon is 0 until Main.onCreate sets it.
        int icon = Main.my_notif_icon;
        if (icon == 0) icon = R.mipmap.ic_launcher;

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(Main.my_notif_name)
                .setContentText(Main.my_notif_text)
                .setOngoing(true);
    }

    public Notification get_notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID, Main.my_notif_name, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return get_builder().build();
    }

    /**
     * Adds the bubble once; a second start_link while it is shown does nothing.
     */
    public void show_link() {
        if (floatingFaceBubble != null) return;
        try {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            int type = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            params.y = 100;

            floatingFaceBubble = new ImageView(this);
            floatingFaceBubble.setImageResource(Main.my_service_icon);
            floatingFaceBubble.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Main's msg_handler runs Restore_Task on "restore", which brings the app's
                    // task to the front when another app is on top.
                    Main.send_cmd_progress("restore");
                }
            });

            windowManager.addView(floatingFaceBubble, params);
        } catch (Exception e) {
            floatingFaceBubble = null;
        }
    }

    public void hide_link() {
        try {
            if (floatingFaceBubble != null) {
                windowManager.removeView(floatingFaceBubble);
            }
        } catch (Exception e) {
        }
        floatingFaceBubble = null;
    }

    @Override
    public void onDestroy() {
        hide_link();
        main_handler = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

}
