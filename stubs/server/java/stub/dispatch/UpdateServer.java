/*
 * Stand-in for the app developer's update service: a UDP service on the host named by the app's
 * my_regsat setting, port 6666, outside the build machines' reach. The app sends it one query per
 * datagram (update check, answer to a developer message, a rating of the app) and waits for one
 * reply datagram; both are Base64 of Cp1251 text.
 *
 * It keeps the current version of the app, the developer's messages and who answered them, the
 * ratings drivers sent, and the company's addresses, and answers each query from that state:
 * check_update gets new_version (the app's version is older), else new_answer (a message this
 * driver has not answered), else new_setting (the app's addresses differ), else complete_version;
 * set_otzuv_car marks the message answered and gets check_update (ask again for what is next);
 * car_otzuv_new keeps the rating and gets complete_version.
 */
package stub.dispatch;

import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.Charset;
import java.util.*;
import java.util.concurrent.*;

public class UpdateServer {
    public static final int DEFAULT_PORT = 6666;
    static final Charset CP1251 = Charset.forName("windows-1251");

    final int port;
    DatagramSocket socket;
    final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public volatile String version = "2.50", info = "Исправления и улучшения", link = "https://taxi-app.example/driver.apk";
    public volatile String ip1, ip2;
    public final List<String[]> messages = new CopyOnWriteArrayList<>();  // id, text
    public final Set<String> answered = ConcurrentHashMap.newKeySet();    // call sign + "|" + message id
    public final List<String[]> ratings = new CopyOnWriteArrayList<>();   // call sign, rating, text

    /** Port 0 picks a free port; getPort() gives it after start(). */
    public UpdateServer(int port) { this.port = port; }

    public static void main(String[] args) throws Exception {
        UpdateServer s = new UpdateServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start(InetAddress.getLoopbackAddress());
        System.out.println("update stand-in listening on udp " + s.getAddress() + ":" + s.getPort());
        Thread.currentThread().join();
    }

    /** DispatchServer starts it on the address it listens on itself, which it takes as the company's. */
    public synchronized void start(InetAddress host) throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress(host, port));
        ip1 = ip2 = host.getHostAddress();
        DispatchServer.daemon(this::receive, "update-receive");
    }

    public synchronized void stop() { if (socket != null) socket.close(); }

    public int getPort() { return socket != null ? socket.getLocalPort() : port; }
    /** The address it listens on, for the app's my_regsat setting. */
    public String getAddress() { return socket.getLocalAddress().getHostAddress(); }

    /** Every decoded query, in arrival order. */
    public List<String> getLog() { synchronized (log) { return new ArrayList<>(log); } }

    void receive() {
        byte[] buf = new byte[65536];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                String q = new String(Base64.getMimeDecoder().decode(Arrays.copyOf(p.getData(), p.getLength())), CP1251);
                log.add(q);
                System.out.println("<< udp " + q);
                String reply = answer(q);
                if (reply == null) continue;
                System.out.println(">> udp " + reply);
                byte[] out = Base64.getMimeEncoder().encodeToString(reply.getBytes(CP1251)).getBytes(CP1251);
                socket.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
            } catch (Exception e) { if (!socket.isClosed()) System.out.println("!! udp " + e); }
        }
    }

    String answer(String q) {
        String query = tag(q, "query");
        if (query.equals("check_update")) {
            String car = tag(q, "u");
            if (older(tag(q, "v"), version)) return cmd("new_version") + "<info>" + version + "<br>" + info + "</info><link>" + link + "</link>";
            for (String[] m : messages) {
                if (!answered.contains(car + "|" + m[0])) return cmd("new_answer") + "<id>" + m[0] + "</id><info>" + m[1] + "</info>";
            }
            if (!ip1.equals(tag(q, "ip1")) || !ip2.equals(tag(q, "ip2"))) return cmd("new_setting") + "<ip1>" + ip1 + "</ip1><ip2>" + ip2 + "</ip2>";
            return cmd("complete_version");
        }
        if (query.equals("set_otzuv_car")) {
            answered.add(tag(q, "login") + "|" + tag(q, "id"));
            return cmd("check_update");
        }
        if (query.equals("car_otzuv_new")) {
            ratings.add(new String[]{tag(q, "login"), tag(q, "rating"), tag(q, "otzuv")});
            return cmd("complete_version");
        }
        return null;
    }

    /** Versions are decimal numbers ("2.50"); one that does not parse is taken as current. */
    static boolean older(String v, String current) {
        try { return new BigDecimal(v).compareTo(new BigDecimal(current)) < 0; } catch (NumberFormatException e) { return false; }
    }

    static String cmd(String name) { return "<cmd>" + name + "</cmd>"; }

    static String tag(String s, String t) {
        int a = s.indexOf("<" + t + ">"), b = a < 0 ? -1 : s.indexOf("</" + t + ">", a);
        return b < 0 ? "" : s.substring(a + t.length() + 2, b);
    }
}
