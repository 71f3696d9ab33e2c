package sss.taxi.myapplication;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static Socket socket;
    public static PrintWriter buf_out;
    public static BufferedReader buf_in;
    public static String server_ip1;
    public static String server_ip2;
    public static String server_ip;
    public static int server_port;
    public static boolean connected;
    public static int socket_timeout;
    public static boolean active;
    public static boolean map_cars_active = false;
    public static int recovery_count;
    public static boolean recovery_cancel = false;
    public static String command_regsat;
    public static boolean recovery_stop = false;
    public static int menu_active = 0;
    public static int car_minus_timer_count;
    public static int car_plus_timer_count;
    public static int car_status_timer_count;
    public static int check_timer_count;

    /**
     * Sends check_image_load on each run. On the 65th run it also sends check_image_stop and stops
     * the timer. The counter must be reset below 65 before scheduling, or it never reaches 65 and
     * never stops.
     */
    private static class CHECK_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                {
                    if (check_timer_count != 65)
                    {
                        send_cmd_image("check_image_load");
                        check_timer_count++;
                    }
                    if (check_timer_count == 65) {
                        send_cmd_image("check_image_stop");
                        stop_check_timer();
                    }

                }

            } catch (Exception e) {

            }
        }
    }
    /**
     * Same pattern as CHECK_TIMER with a limit of 16: sixteen loads, then one stop on the last
     * run.
     */
    private static class CAR_STATUS_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                {
                    if (car_status_timer_count != 16)
                    {
                        send_cmd_image("car_status_image_load");
                        car_status_timer_count++;
                    }
                    if (car_status_timer_count == 16) {
                        send_cmd_image("car_status_image_stop");
                        stop_car_status_timer();
                    }

                }

            } catch (Exception e) {

            }
        }
    }
    private static class CAR_PLUS_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                {
                    if (car_plus_timer_count != 16)
                    {
                        send_cmd_image("car_plus_image_load");
                        car_plus_timer_count++;
                    }
                    if (car_plus_timer_count == 16) {
                        send_cmd_image("car_plus_image_stop");
                        stop_car_plus_timer();
                    }

                }

            } catch (Exception e) {

            }
        }
    }
    private static class CAR_MINUS_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                {
                    if (car_minus_timer_count != 16)
                    {
                        send_cmd_image("car_minus_image_load");
                        car_minus_timer_count++;
                    }
                    if (car_minus_timer_count == 16) {
                        send_cmd_image("car_minus_image_stop");
                        stop_car_minus_timer();
                    }

                }

            } catch (Exception e) {

            }
        }
    }
    /**
     * Runs once: it sends the pending command wrapped in cmd tags, then cancels its own timer.
     */
    private static class COMMAND_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                { send_cmd_regsat("<cmd>"+command_regsat+"</cmd>");
                    stop_command_timer();
                }

            } catch (Exception e) {

            }
        }
    }
    private class CARS_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                // Cars are requested only while active, with the car map shown and menu 1
                // selected. Otherwise the tick does nothing.
                if (active && map_cars_active && menu_active == 1) {
                    send_cmd("get_cars_view" + "|" + "13");
                }
            } catch (Exception e) {
            }
        }
    }
    public class ClientThread implements Runnable {
        public void run() {
            get_data();
            // Marks the connection as down whichever way get_data returned.
            connected = false;
        }

        /**
         * Connects and then reads until the stream ends. On any failure it waits, reports progress
         * and calls itself again, which also switches to the other server. The sequence stops only
         * when recovery_stop or recovery_cancel is set. server_ip must be non-null; an empty value
         * means the first attempt uses server_ip1.
         */
        public void get_data() {
            try {
            // alternate between the two servers on each attempt
            if (server_ip.length() == 0 ) {
                server_ip = server_ip1;
            } else {
                // This is a substring test. From an empty start, attempts go server_ip1,
                // server_ip2, server_ip1, and so on.
                if (server_ip.indexOf(server_ip1) != -1) {
                    server_ip = server_ip2;
                } else {
                    server_ip = server_ip1;
                }
            }
                try {
                    send_cmd_progress("diag_start");
                } catch (Exception ex) {
                }
            server_port = 1313;
            socket = new Socket();
            // Gives up connecting after 7000 ms.
            socket.connect(new InetSocketAddress(server_ip, server_port), 7000);
            // readLine then fails after socket_timeout ms of silence, which is handled as a
            // generic failure with the 1000 ms delays. A value of 0 waits forever.
            socket.setSoTimeout(socket_timeout);
            connected = true;
            // Both directions use Cp1251, so the server must use the same charset.
            buf_out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(),Charset.forName("Cp1251")));
            buf_in = new BufferedReader(new InputStreamReader(socket.getInputStream(),Charset.forName("Cp1251")));
            try {
                send_cmd_progress("diag_entry");
            } catch (Exception ex) {
            }
                String buff;
                // Leaves the loop when another thread clears connected or the server closes the
                // stream.
                while (connected && ((buff = buf_in.readLine()) != null )) {
                    // Each received line goes to myHandle as a message with what = 1.
                    Message message = myHandle.obtainMessage(1, buff);
                    myHandle.sendMessage(message);
                }
            // Returns without closing the socket or clearing the streams.
            if (recovery_stop) { return; }
            connected = false;
            recovery_count++;
                try {
                    if (socket != null) {
                        try {socket.close();
                            socket = null;
                        } catch (Exception e) { }
                    }
                    // The streams are cleared so other senders find no writer for the dead socket.
                    if (buf_out != null) { buf_out = null; }
                    if (buf_in != null) { buf_in = null; }
                } finally {
                    try {
                        send_cmd_progress("diag_error");
                    } catch (Exception ex) { }
                    try {
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (Exception x1) {}
                }
            // On a clean disconnect the next attempt starts after about 1500 ms: 500 ms here plus
            // 500 ms in the finally block and 500 ms after diag_reconnect.
            if (!recovery_cancel) {
                try {
                    TimeUnit.MILLISECONDS.sleep(500);
                } catch (Exception x1) {}
                try {
                    send_cmd_progress("diag_reconnect");
                } catch (Exception ex) { }
                try {
                    TimeUnit.MILLISECONDS.sleep(500);
                } catch (Exception x1) {}
                get_data();
                return;
            }
            // When recovery is cancelled, the whole process exits.
            if (recovery_cancel){
                moveTaskToBack(true);
                finish();
                System.runFinalizersOnExit(true);
                System.exit(0);
            }
            return;
        } catch (UnknownHostException e) {
            connected = false;
            recovery_count++;
                try {
                    if (socket != null) {
                        try {socket.close();
                            socket = null;
                        } catch (Exception e1) { }
                    }
                    if (buf_out != null) { buf_out = null; }
                    if (buf_in != null) { buf_in = null; }
                } finally {
                    try {
                        send_cmd_progress("diag_error");
                    } catch (Exception ex) { }
                    try {
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (Exception x1) {}
                }
            if (!recovery_cancel) {
                try {
                    TimeUnit.MILLISECONDS.sleep(500);
                } catch (Exception x1) {}
                try {
                    send_cmd_progress("diag_reconnect");
                } catch (Exception ex) { }
                try {
                    TimeUnit.MILLISECONDS.sleep(500);
                } catch (Exception x1) {}
                get_data();
            } else if (recovery_cancel){
                moveTaskToBack(true);
                finish();
                System.runFinalizersOnExit(true);
                System.exit(0);
            }
        } catch (Exception ex1) {
            recovery_count++;
            connected = false;
                try {
                    if (socket != null) {
                        try {socket.close();
                            socket = null;
                        } catch (Exception e) { }
                    }
                    if (buf_out != null) { buf_out = null; }
                    if (buf_in != null) { buf_in = null; }
                } finally {
                    try {
                        send_cmd_progress("diag_error");
                    } catch (Exception ex) { }
                    try {
                        TimeUnit.MILLISECONDS.sleep(1000);
                    } catch (Exception x1) {}
                }
            if (!recovery_cancel) {
                try {
                    TimeUnit.MILLISECONDS.sleep(1000);
                } catch (Exception x1) {}
                try {
                    send_cmd_progress("diag_reconnect");
                } catch (Exception ex) { }
                try {
                    TimeUnit.MILLISECONDS.sleep(1000);
                } catch (Exception x1) {}
                get_data();
            } else if (recovery_cancel){
                moveTaskToBack(true);
                finish();
                System.runFinalizersOnExit(true);
                System.exit(0);
            }
        }
        }
    }
}
