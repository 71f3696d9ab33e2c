/*
 * Stand-in for the taxi company's photo upload service, https://<server_ip>/upload.php. The app
 * posts the driver's photos there (multipart/form-data: a "user_data" part with the driver's key
 * and photo type, and a "file" part with the JPEG) and reads only the HTTP status; the real
 * service is out of reach from the build machines.
 *
 * HTTPS on 127.0.0.1 (or the stub.host property, as the dispatch stand-in), port 443 by default
 * (the app's URL has no port). The key pair is made at start with the JDK's keytool (self-signed,
 * for that IP) into a temporary PKCS12 file;
 * getKeyStore() gives it, so that a client (the test's JVM, as the device would) can trust it.
 * Every upload is kept in getUploads() and answered 200.
 */
package stub.dispatch;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class UploadServer {
    static final char[] PASS = "changeit".toCharArray();

    /** One upload: the user_data text and the size of the file part. */
    public static class Upload {
        public String userData;
        public int fileSize;
    }

    final int port;
    HttpsServer server;
    KeyStore keys;
    final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());

    public UploadServer() { this(443); }

    public UploadServer(int port) { this.port = port; }

    public static void main(String[] args) throws Exception {
        new UploadServer(args.length > 0 ? Integer.parseInt(args[0]) : 443).start();
        System.out.println("upload stand-in listening on https://" + System.getProperty("stub.host", "127.0.0.1") + "/upload.php");
        Thread.currentThread().join();
    }

    public synchronized void start() throws Exception {
        String host = System.getProperty("stub.host", "127.0.0.1");
        File f = File.createTempFile("upload-stub", ".p12");
        f.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + host, "-ext", "san=ip:" + host,
            "-storetype", "PKCS12", "-keystore", f.getPath(), "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(f)) { keys.load(in, PASS); }
        f.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASS);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 10);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/upload.php", x -> {
            byte[] body = x.getRequestBody().readAllBytes();
            Upload u = parse(body, x.getRequestHeaders().getFirst("Content-Type"));
            uploads.add(u);
            System.out.println("upload " + u.userData + " file " + u.fileSize + " bytes");
            byte[] ok = "ok".getBytes(StandardCharsets.US_ASCII);
            x.sendResponseHeaders(u.fileSize > 0 ? 200 : 400, ok.length);
            x.getResponseBody().write(ok);
            x.close();
        });
        server.start();
    }

    public synchronized void stop() { if (server != null) server.stop(0); }

    public KeyStore getKeyStore() { return keys; }

    public List<Upload> getUploads() { synchronized (uploads) { return new ArrayList<>(uploads); } }

    /** Splits a multipart body at its boundary and reads the user_data and file parts. */
    static Upload parse(byte[] body, String type) {
        Upload u = new Upload();
        String b = type == null || !type.contains("boundary=") ? "" : "--" + type.substring(type.indexOf("boundary=") + 9);
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : b.isEmpty() ? new String[0] : s.split(java.util.regex.Pattern.quote(b))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2)); // drop the CRLF before the boundary
            if (part.substring(0, head).contains("name=\"user_data\"")) u.userData = data;
            if (part.substring(0, head).contains("name=\"file\"")) u.fileSize = data.length();
        }
        return u;
    }
}
