/*
 * Stand-in for the taxi company's dispatch server. The real one is the company's own service and
 * cannot be reached from the build machines, yet the app gets everything it shows (login, orders,
 * profile, balance, messages ...) over its TCP line protocol. So the tests and the start command
 * run the app against this small server on loopback, port 1313 by default.
 *
 * It reads the app's lines (RSX-encoded or plain, Cp1251), keeps a little state seeded in seed(),
 * and answers each command with lines computed from that state and the request, in the inbound
 * shapes that stubs/README.md lists. Every decoded request goes to getLog() and stdout; the SMS
 * codes it issues are printed and kept for getCode(phone).
 */
package stub.dispatch;

import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;

public class DispatchServer {
    public static final int DEFAULT_PORT = 1313;
    static final Charset CP1251 = Charset.forName("windows-1251");
    static final int LIMIT = 3, PING_SECONDS = 15, COMMISSION = 10;
    static final String[][] SECTORS = {{"Центр", "50.4501", "30.5234"}, {"Вокзал", "50.4406", "30.4898"},
        {"Оболонь", "50.5013", "30.4980"}, {"Жуляны", "50.4017", "30.4497"}, {"Борисполь", "50.3450", "30.8947"}};
    static final String[] CLASSES = {"Стандарт", "Комфорт", "Универсал"};
    /** order marker, name, image code, price text */
    static final String[][] PARAMS = {{"baggage", "Багаж", "1", "+10 грн"}, {"conditioner", "Кондиционер", "2", "+15 грн"},
        {"animals", "Животные", "3", "+20 грн"}, {"baby", "Детское кресло", "4", "+20 грн"},
        {"wagon", "Универсал", "5", "+25 грн"}};
    /** city, region box sLat;sLon;fLat;fLon */
    static final String[][] CITIES = {{"Киев", "50.21;30.24;50.59;30.83"}, {"Львов", "49.77;23.90;49.90;24.12"}};
    static final String PREDOPLATA = "1 день - 50~7 дней - 300~30 дней - 1000";
    static final String BONUS = "100 бонусов - 50 грн~200 бонусов - 110 грн";
    static final String WAITS = "<id>1~2</id><time>10~20</time><name>Ожидание 10 мин~Ожидание 20 мин</name>";

    /** A driver account. Fields are public so tests can read and change them. */
    public static class Driver {
        public String phone, key, car, status; // active, wait, lock, delete, reg (registration to fill)
        public final Map<String, String> profile = new LinkedHashMap<>();
        public int balance, bonus, lang = 1;
        public boolean free = true, park, home, taximeter, alarmRead;
        public String pass = "", active = "", reserv = "", alarmId = "", alarmText = "";
        public double lat, lon;
        public final List<String[]> cards = new ArrayList<>();    // card, type, phone, email, token
        public final List<String[]> events = new ArrayList<>();   // date, code, event, sum, msg, before, after
        public final List<String[]> messages = new ArrayList<>(); // text, id, type (0 incoming, 1 own), time
        public final List<String[]> ratings = new ArrayList<>();  // order, date, rating, text (clients about the driver)
        public final Set<String> params = new LinkedHashSet<>();  // markers of PARAMS
        public final Map<String, String> answers = new HashMap<>(); // poll id -> yes/no
    }

    /** An order. status: 0 free, 1 delivery, 2 on place, 3 trip, 4 closed, 5 cancelled. car: the driver's call sign. */
    public static class Order {
        public String id, from, to, client = "", remark = "", params = "", date, car = "", closed = "";
        public double lat, lon, lat2, lon2, km;
        public int price, fare, status, cls = 1;
        public boolean pred, cashless, reserved;
        public final List<String> events = new ArrayList<>();
    }

    class Client {
        final Socket socket;
        final OutputStream out;
        Driver driver;
        String offer = "";
        final Set<String> locks = new HashSet<>();
        Client(Socket s) throws IOException { socket = s; out = s.getOutputStream(); }
    }

    final int port;
    ServerSocket server;
    ScheduledExecutorService pinger;
    final List<Client> clients = new CopyOnWriteArrayList<>();
    final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    final Random random = new Random();
    final Map<String, Integer> smsCount = new HashMap<>(), callCount = new HashMap<>(), passFails = new HashMap<>();
    final Set<String> calls = new HashSet<>(), usedPromos = new HashSet<>();

    public final List<Driver> drivers = new CopyOnWriteArrayList<>();
    public final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, String> codes = new ConcurrentHashMap<>();          // phone -> SMS code
    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<>();
    public final List<String> referralPhones = new CopyOnWriteArrayList<>();
    public final List<String> alarms = new CopyOnWriteArrayList<>();             // car_help, car_zakaz_alarm
    public final List<String> notes = new CopyOnWriteArrayList<>();              // other requests that want no answer
    public final List<String[]> clientRatings = new CopyOnWriteArrayList<>();   // order, client, car, date, rating, text
    public final Set<String> blacklist = Collections.synchronizedSet(new LinkedHashSet<>());
    public final List<String[]> polls = new CopyOnWriteArrayList<>();           // prefix, id, text
    public final List<String[]> pays = new CopyOnWriteArrayList<>();            // id, car, kind, sum, order
    public final Map<String, Integer> promos = new ConcurrentHashMap<>();
    public final List<String[]> cars = new CopyOnWriteArrayList<>();            // call sign, lat, lon, free 1/0, number
    public final Map<String, String[]> menu = new LinkedHashMap<>();            // id -> name, page HTML
    /** The company's tariff: minimum sum and the km it includes, UAH per km in and out of town, free waiting minutes, UAH per waiting minute. */
    public double summaMin = 40, kmMin = 2, kmCity = 10, kmOut = 15, waitFree = 3, waitMinute = 2;
    int nextOrder = 505, nextPay = 1;
    /** The UDP update service (port 6666; any free port when this server takes any free port). */
    public final UpdateServer update;

    public DispatchServer() { this(DEFAULT_PORT); }

    /** Port 0 picks a free port; getPort() gives it after start(). */
    public DispatchServer(int port) { this.port = port; update = new UpdateServer(port == 0 ? 0 : UpdateServer.DEFAULT_PORT); seed(); }

    public static void main(String[] args) throws Exception {
        DispatchServer s = new DispatchServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start();
        System.out.println("dispatch stand-in listening on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- network

    public synchronized void start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1")));
        update.start(server.getInetAddress());
        daemon(this::accept, "dispatch-accept");
        pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread p = new Thread(r, "dispatch-ping");
            p.setDaemon(true);
            return p;
        });
        pinger.scheduleAtFixedRate(() -> broadcast(cmd("ping")), PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) {}
        update.stop();
        if (pinger != null) pinger.shutdownNow();
        for (Client c : clients) close(c);
    }

    public int getPort() { return server != null ? server.getLocalPort() : port; }

    static void daemon(Runnable r, String name) { Thread t = new Thread(r, name); t.setDaemon(true); t.start(); }

    void accept() {
        while (!server.isClosed()) {
            try {
                Client c = new Client(server.accept());
                clients.add(c);
                daemon(() -> read(c), "dispatch-client");
            } catch (IOException e) { return; }
        }
    }

    void read(Client c) {
        send(c, cmd("sys_car_entry_start"));
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), CP1251))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) continue;
                String req = unpack(line);
                log.add(req);
                System.out.println("<< " + req);
                synchronized (this) {
                    try { handle(c, req); } catch (RuntimeException e) { System.out.println("!! " + e); }
                }
            }
        } catch (Exception ignored) {
        } finally { close(c); }
    }

    void close(Client c) {
        clients.remove(c);
        try { c.socket.close(); } catch (IOException ignored) {}
    }

    void send(Client c, String line) {
        synchronized (c) {
            try {
                c.out.write((line + "\r\n").getBytes(CP1251));
                c.out.flush();
                sent.add(line);
                System.out.println(">> " + line);
            } catch (IOException e) { close(c); }
        }
    }

    /** Sends a line to every connected client (tests may push any line this way). */
    public void broadcast(String line) { for (Client c : clients) send(c, line); }

    // ---------------------------------------------------------------- API for tests

    /** Every decoded request, in arrival order. */
    public List<String> getLog() { synchronized (log) { return new ArrayList<>(log); } }
    /** Every line sent, in order. */
    public List<String> getSent() { synchronized (sent) { return new ArrayList<>(sent); } }
    /** The SMS code issued to a phone and not yet used, or null. */
    public String getCode(String phone) { return codes.get(phone(phone)); }
    public int getClientCount() { return clients.size(); }

    /** Waits up to ms for a request starting with prefix; returns it or null. */
    public String awaitRequest(String prefix, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(20)) {
            for (String s : getLog()) if (s.startsWith(prefix)) return s;
            if (System.currentTimeMillis() > end) return null;
        }
    }

    public Driver driverByKey(String k) { for (Driver d : drivers) if (!k.isEmpty() && k.equals(d.key)) return d; return null; }
    public Driver driverByCar(String c) { for (Driver d : drivers) if (!c.isEmpty() && c.equals(d.car)) return d; return null; }
    public Driver driverByPhone(String p) {
        p = phone(p);
        for (Driver d : drivers) if (!p.isEmpty() && p.equals(d.phone)) return d;
        return null;
    }
    public Order order(String id) { return orders.get(id); }

    // ---------------------------------------------------------------- seed

    void seed() {
        Driver d1 = driver("0501112233", "key10001", "10001", "active", "Петренко Иван Сергеевич",
            "Skoda", "Octavia", "2015", "Белый", "AA1001AA");
        d1.balance = 250; d1.bonus = 150; d1.pass = "1111"; d1.lat = 50.4480; d1.lon = 30.5200;
        d1.cards.add(new String[]{"4149 **** **** 1234", "visa", d1.phone, "driver10001@taxi.example", "tok10001"});
        d1.params.add("conditioner");
        d1.alarmId = "3"; d1.alarmText = "Пройдите техосмотр до конца месяца";
        d1.messages.add(new String[]{"Добро пожаловать в службу!", "1", "0", stamp(-1)});
        d1.ratings.add(new String[]{id(401), day(-1), "5", "Вежливый водитель"});
        d1.ratings.add(new String[]{id(402), day(-2), "4", "Чистая машина"});
        Driver d2 = driver("0502223344", "key10002", "10002", "active", "Коваленко Олег Петрович",
            "Toyota", "Camry", "2018", "Черный", "AA1002AA");
        d2.balance = 120; d2.park = true; d2.pass = "2222";
        driver("0503334455", "key10003", "10003", "wait", "Сидоренко Анна", "Kia", "Rio", "2019", "Синий", "AA1003AA");
        driver("0504445566", "key10004", "10004", "lock", "Бондарь Петр", "Renault", "Logan", "2012", "Серый", "AA1004AA");
        driver("0505556677", "key10005", "10005", "delete", "Мельник Юрий", "Daewoo", "Lanos", "2008", "Зеленый", "AA1005AA");
        driver("0506667788", "key10006", "", "reg", "", "", "", "", "", "");
        registrations.add(new LinkedHashMap<>(Map.of("mobil", "0503334455", "fio", "Сидоренко Анна", "city", "Киев",
            "referal_mobil", d1.phone)));

        order(id(501), "ул. Крещатик, 22", 50.4474, 30.5224, "Железнодорожный вокзал", 50.4406, 30.4898, 120,
            "baggage", false, false, "0671234567", "");
        order(id(502), "пр. Победы, 10", 50.4536, 30.4465, "Аэропорт Жуляны", 50.4017, 30.4497, 180,
            "", false, true, "0672345678", "Терминал A");
        order(id(503), "ул. Саксаганского, 5", 50.4398, 30.5156, "Аэропорт Борисполь", 50.3450, 30.8947, 450,
            "conditioner", true, false, "0673456789", "Рейс в 11:00");
        Order o = order(id(504), "ул. Оболонская, 1", 50.4650, 30.5120, "ул. Героев Днепра, 30", 50.5226, 30.4985, 150,
            "", false, false, "0674567890", "");
        o.car = d2.car; o.status = 3; d2.active = o.id; d2.free = false;
        o = order(id(401), "ул. Льва Толстого, 3", 50.4410, 30.5110, "ул. Богдана Хмельницкого, 40", 50.4470, 30.5060, 95,
            "", false, false, "0675678901", "");
        o.car = d1.car; o.status = 4; o.fare = 95; o.closed = stamp(-1);
        o = order(id(402), "Майдан Независимости", 50.4501, 30.5234, "ул. Оболонская, 1", 50.4650, 30.5120, 140,
            "", false, false, "0676789012", "");
        o.car = d1.car; o.status = 4; o.fare = 140; o.closed = stamp(-2);
        clientRatings.add(new String[]{id(401), "0675678901", d1.car, day(-1), "5", "Приятный пассажир"});

        cars.add(new String[]{"10007", "50.4520", "30.5150", "1", "7"});
        cars.add(new String[]{"10008", "50.4450", "30.5100", "0", "8"});
        cars.add(new String[]{"10009", "50.4600", "30.4900", "1", "9"});
        polls.add(new String[]{"q", "7", "Удобно ли вам новое приложение?"});
        promos.put("PROMO50", 50);
        menu.put("rules", new String[]{"Правила", "<b>Правила работы</b><br>Принимайте заказы только через приложение."});
        menu.put("news", new String[]{"Новости", "<b>Новости</b><br>С понедельника действует новый тариф."});
    }

    Driver driver(String phone, String key, String car, String status, String fio,
                  String marka, String model, String year, String color, String number) {
        Driver d = new Driver();
        d.phone = phone; d.key = key; d.car = car; d.status = status;
        String[] f = {"fio", fio, "idcode", "", "rating", "4.8", "rating_online", "4.9", "class", CLASSES[0],
            "city", "Киев", "commission", COMMISSION + "%", "abonplata", "0", "predoplata", "", "car_admin", "",
            "car_phone", phone, "car_phone2", "", "car_marka", marka, "car_model", model, "car_year", year,
            "car_color", color, "color", color, "car_number", number, "email", "",
            "class_list", CLASSES[0] + ", " + CLASSES[1], "car_mobil", phone, "car_mobil2", "", "card", ""};
        for (int i = 0; i < f.length; i += 2) d.profile.put(f[i], f[i + 1]);
        drivers.add(d);
        return d;
    }

    Order order(String id, String from, double lat, double lon, String to, double lat2, double lon2, int price,
                String params, boolean pred, boolean cashless, String client, String remark) {
        Order o = new Order();
        o.id = id; o.from = from; o.to = to; o.lat = lat; o.lon = lon; o.lat2 = lat2; o.lon2 = lon2; o.price = price;
        o.km = Math.round(km(lat, lon, lat2, lon2) * 10) / 10.0;
        o.params = params; o.pred = pred; o.cashless = cashless; o.client = client; o.remark = remark;
        o.date = pred ? day(1) + " 08:30:00" : stamp(0);
        orders.put(id, o);
        return o;
    }

    // ---------------------------------------------------------------- commands

    void handle(Client c, String req) {
        int bar = req.indexOf('|');
        String name = bar < 0 ? req : req.substring(0, bar), a = bar < 0 ? "" : req.substring(bar + 1), r = null;
        String[] p = (a + "|||").split("\\|", -1);
        switch (name) {
            case "sys_car_entry_start": login(c, tag(a, "my_key")); return;
            case "entry_car_get_sms": case "entry_car_get_call": send(c, issueCode(name, phone(tag(a, "mobil")))); return;
            case "entry_car_check_sms": send(c, checkCode(phone(tag(a, "mobil")), tag(a, "sms").trim())); return;
            case "entry_car_check_status": {
                String ph = phone(tag(a, "mobil"));
                send(c, calls.remove(ph) ? entered(ph) : cmd("entry_car_error_exit") + info("Звонок ещё не подтверждён"));
                return;
            }
            case "sys_car_entry_new_registration": send(c, registration(a)); return;
            case "sys_car_referal_check": {
                String ph = phone(tag(a, "mobil"));
                referralPhones.add(ph);
                Driver f = driverByPhone(ph);
                send(c, f != null && f.status.equals("active") ? cmd("sys_car_referal_yes") + t("car", f.car)
                    : cmd("sys_car_referal_no"));
                return;
            }
            case "car_park_entry": {
                Driver f = driverByCar(tag(a, "id"));
                send(c, f != null && f.status.equals("active") && f.pass.equals(tag(a, "pass"))
                    ? "car_park_entry|<status>yes</status>" + t("fio", f.profile.get("fio"))
                    : "car_park_entry|<status>no</status>" + info("Неверный позывной или пароль"));
                return;
            }
        }
        Driver d = c.driver;
        if (d == null) return; // everything below needs a logged-in driver
        Order act = orders.get(d.active), offer = orders.get(c.offer), o;
        switch (name) {
            // polling, GPS, status
            case "get_cars_view": r = cmd("set_cars_view") + x(carsView()); break;
            case "sys_client_gps": d.lat = dbl(tag(a, "lat")); d.lon = dbl(tag(a, "lon")); break;
            case "gps_pos": d.lat = dbl(p[0]); d.lon = dbl(p[1]); break;
            case "set_car_status": d.free = a.startsWith("Своб"); r = carStatus(d); break;
            case "zakaz_reload": r = zakaz("zakaz_reload", act, d); break;
            case "set_car_alarm_read": d.alarmRead |= tag(a, "a_id").equals(d.alarmId); break;
            case "car_help": alarms.add(d.car + " help " + p[0] + " " + p[1]); break;
            case "car_create_zakaz": {
                double lat = dbl(p[0]), lon = dbl(p[1]);
                String at = "Сектор " + sector(lat, lon);
                changed(order(id(nextOrder++), at, lat, lon, at, lat, lon, 60, "", false, false, d.phone,
                    "Создан водителем " + d.car));
                break;
            }
            // orders
            case "get_free_zakaz": case "get_lock_zakaz": case "get_pred_zakaz": case "get_reserv_zakaz":
            case "zakaz_auto_bery_new":
                o = name.equals("zakaz_auto_bery_new") ? nearestFree(d) : orders.get(p[0]);
                if (o == null || o.status >= 4 || !(o.car.isEmpty() || o.car.equals(d.car))) {
                    r = msg("Заказ уже недоступен");
                    break;
                }
                c.offer = o.id;
                r = zakaz("show_zakaz", o, d);
                break;
            case "zakaz_ok": case "set_free_zakaz":
                if (name.equals("set_free_zakaz") && act != null && p[0].equals(d.reserv)) { // the reserved order taken
                    end(d, act, "");
                    r = carStatus(d);
                    break;
                }
                if (offer == null || offer.status != 0 || !(offer.car.isEmpty() || offer.car.equals(d.car))) {
                    r = msg("Заказ уже взят другим водителем");
                    break;
                }
                offer.car = d.car; offer.status = 1; offer.reserved = false;
                if (d.reserv.equals(offer.id)) d.reserv = "";
                d.active = offer.id; d.free = false;
                send(c, zakaz("zakaz_reload", offer, d));
                changed(offer);
                break;
            case "zakaz_wait": case "zakaz_client":
                if (act != null) act.status = name.equals("zakaz_wait") ? 2 : 3;
                r = zakaz("zakaz_reload", act, d);
                break;
            case "zakaz_close":
                if (act == null) { r = zakaz("zakaz_reload", null, d); break; }
                act.events.add(req);
                end(d, act, tag(a, "gps_summa"));
                send(c, zakaz("zakaz_reload", orders.get(d.active), d));
                r = carStatus(d);
                break;
            case "zakaz_otkaz": case "car_zakaz_otkaz": case "car_zakaz_cancel": case "car_zakaz_client_cancel":
                o = name.equals("zakaz_otkaz") ? offer : act;
                c.offer = "";
                if (o == null || !o.car.equals(d.car) || o.status >= 4) break;
                o.events.add(name);
                if (name.endsWith("_cancel")) { o.status = 5; o.closed = stamp(0); } else { o.car = ""; o.status = 0; }
                o.reserved = false;
                if (d.active.equals(o.id)) { d.active = ""; d.free = true; }
                if (d.reserv.equals(o.id)) d.reserv = ""; // the reservation refused: the order in work stays
                else send(c, zakaz("zakaz_reload", null, d));
                changed(o);
                break;
            case "car_zakaz_reserv":
                o = d.reserv.isEmpty() ? nearestFree(d) : orders.get(d.reserv);
                if (o == null) { r = msg("Свободных заказов рядом нет"); break; }
                o.car = d.car; o.reserved = true; d.reserv = o.id; c.offer = o.id; // offered, as an order to take or refuse
                send(c, cmd("zakaz_reserv_data") + x(t("id", o.id) + t("zd", display(o)) + t("fd", filter(o))
                    + t("zm", map(o, d))));
                changed(o);
                break;
            case "call_zakaz_mobil":
                o = act != null ? act : offer;
                r = o == null || o.client.isEmpty() ? msg("Номер клиента недоступен") : cmd("zakaz_call") + t("mobil", o.client);
                break;
            case "set_car_times": case "car_zakaz_alarm": case "car_connect_client": case "car_zakaz_client_noanswer":
            case "new_ars_client": case "car_zakaz_last": case "set_prostoy_start_event": case "set_prostoy_stop_event":
                if ((o = act != null ? act : offer) != null) o.events.add(req);
                if (name.equals("car_zakaz_alarm")) alarms.add(d.car + " order " + (o != null ? o.id : ""));
                break;
            case "sys_car_callback": case "sys_client_car_message": case "sys_client_car_call":
            case "beznal_android_exit": case "set_wait_use":
                notes.add(d.car + " " + req);
                if (name.equals("set_wait_use")) r = msg(tag(a, "name") + ": включено");
                break;
            case "get_pay_zakaz_now": {
                if ((o = orders.get(tag(a, "zakaz_id"))) == null && (o = act) == null) { r = msg("Заказ не найден"); break; }
                String[] k = d.cards.isEmpty() ? new String[]{"", "", d.phone, "", ""} : d.cards.get(0);
                int sum = o.fare > 0 ? o.fare : o.price;
                String z = t("n", sum) + t("zs", sum) + t("zc", Math.round(sum * COMMISSION / 100f));
                r = cmd("pay_list_xml") + x(t("card", k[0]) + t("phone", k[2]) + t("email", k[3]) + t("token", k[4])
                    + t("zakaz", o.id) + (d.cards.isEmpty() ? t("count", 1) + t("1", t("c", "") + z)
                    : t("count", 2) + t("1", t("c", 1) + z) + t("2", t("c", "") + z)));
                break;
            }
            case "set_pay_zakaz_now": r = pay(d, "order", tag(a, "summa"), tag(a, "zakaz"), tag(a, "token"), false); break;
            case "get_paylist_now": r = cmd("card_data") + x("<paylist>100~200~500</paylist>" + cards(d, true)); break;
            case "set_pay_now": r = pay(d, "topup", tag(a, "summa"), "", tag(a, "token"), false); break;
            case "set_pay_card_now": r = pay(d, "verify", "1", "", "", true); break;
            case "sys_car_card_delete":
                d.cards.removeIf(k -> k[0].equals(tag(a, "card")));
                r = cmd("card_xml") + x(cards(d, false));
                break;
            // main menu
            case "get_car_profile": r = profile(d); break;
            case "_get_new_car_stat_": r = cmd("my_stat_data") + x(stat(d)); break;
            case "_get_messagelist_events_": {
                String s = t("count", d.messages.size());
                for (int i = 0; i < d.messages.size(); i++) {
                    String[] m = d.messages.get(i);
                    String k = String.valueOf(i + 1);
                    s += t("m" + k, m[0]) + t("i" + k, m[1]) + t("u" + k, m[2]) + t("d" + k, m[3]);
                }
                r = cmd("module_message_data") + x(s);
                break;
            }
            case "_sys_send_msg_": d.messages.add(new String[]{p[2], String.valueOf(d.messages.size() + 1), "1", stamp(0)}); break;
            case "get_my_menu_online": {
                String[] m = menu.get(tag(a, "id"));
                r = m == null ? msg("Раздел недоступен") : cmd("show_msg") + t("title", m[0]) + x(m[1]);
                break;
            }
            case "get_car_dogovor":
                r = cmd("show_msg") + t("title", "Договор") + x("<b>Договор с водителем " + d.car
                    + "</b><br>Комиссия службы " + COMMISSION + "% от стоимости заказа.");
                break;
            case "get_client_car_otzuv": {
                String s = "";
                for (String[] g : d.ratings) s += g[1] + ", заказ " + g[0] + ": <b>" + g[2] + "</b> " + g[3] + "<br>";
                r = cmd("show_msg") + t("title", "Отзывы обо мне") + x(s.isEmpty() ? "Отзывов пока нет" : s);
                break;
            }
            case "_get_balance_events_": {
                String s = "";
                String[] tags = {"date", "code", "event", "summa", "msg", "do", "posle"};
                for (int i = 0; i < tags.length; i++) {
                    List<String> col = new ArrayList<>();
                    for (String[] e : d.events) col.add(e[i]);
                    s += t(tags[i], String.join("~", col));
                }
                r = module(4, "Журнал баланса", s);
                break;
            }
            case "get_predoplata_list": r = module(1, "Предоплата", PREDOPLATA); break;
            case "get_wait_list": r = module(2, "Ожидание", WAITS); break;
            case "get_bonus_list": r = module(3, "Обмен бонусов (" + d.bonus + ")", BONUS); break;
            case "get_my_orders_list": {
                List<String> ids = new ArrayList<>(), names = new ArrayList<>();
                for (Order m : mine(d)) {
                    ids.add(m.id);
                    names.add(m.closed + "<br><b1>" + m.from + " - " + m.to + "<b2>, " + m.fare + " грн");
                }
                r = module(5, "Мои заказы", t("z_id", String.join("~", ids)) + t("z_name", String.join("~", names)));
                break;
            }
            case "_get_top50_now_": case "_get_referal_now_": case "_get_rating_now_": r = ratingList(d, name); break;
            case "get_car_client_otzuv": {
                List<Order> my = mine(d);
                String z = tag(a, "z_id").isEmpty() && !my.isEmpty() ? my.get(my.size() - 1).id : tag(a, "z_id");
                List<String[]> rows = new ArrayList<>();
                for (String[] g : clientRatings)
                    if (orders.containsKey(z) && g[1].equals(orders.get(z).client)) rows.add(new String[]{g[2], g[3], g[4], g[5]});
                r = cmd("module_rating_data") + t("type", 1) + x(ratings(rows));
                break;
            }
            case "set_car_client_otzuv":
                o = orders.get(tag(a, "z_id"));
                clientRatings.add(new String[]{tag(a, "z_id"), o != null ? o.client : "", d.car, day(0),
                    tag(a, "rating"), tag(a, "otzuv")});
                break;
            case "set_car_client_blacklist": if ((o = orders.get(tag(a, "z_id"))) != null) blacklist.add(o.client); break;
            case "_get_vopros_events_":
                r = msg("Новых опросов нет");
                for (String[] v : polls) if (!d.answers.containsKey(v[1])) { r = cmd("my_vopros_data") + x(String.join("|", v)); break; }
                break;
            case "set_car_otvet": d.answers.put(p[0], p[1]); break;
            case "get_my_card_transfer": r = cmd("show_transfer_card") + x(t("balance", d.balance)); break;
            case "set_my_card_transfer": case "car_transfer_summa": {
                boolean card = name.equals("set_my_card_transfer");
                Driver to = card ? null : driverByCar(p[1]);
                int sum = (int) dbl(card ? tag(a, "summa") : p[2]);
                if (!card && (to == null || to == d || !to.status.equals("active"))) r = msg("Водитель не найден");
                else if (sum <= 0 || sum > d.balance) r = msg("Недостаточно средств");
                else {
                    String where = card ? "на карту " + tag(a, "card") : "водителю " + to.car;
                    money(d, -sum, card ? "56" : "52", where);
                    if (!card) { money(to, sum, "52", "от водителя " + d.car); status(to); }
                    send(c, msg("Переведено " + sum + " грн " + where));
                    r = carStatus(d);
                }
                break;
            }
            case "_car_chek_code_": {
                String code = a.trim().toUpperCase(Locale.ROOT);
                Integer bonus = promos.get(code);
                boolean ok = bonus != null && usedPromos.add(d.car + ":" + code);
                if (ok) { money(d, bonus, "51", "Промокод " + code); status(d); }
                r = "promocode_android_client|" + t("status", ok ? "ok" : "error")
                    + info(ok ? "Начислено " + bonus + " грн" : "Промокод недействителен") + t("balance", d.balance);
                break;
            }
            case "set_predoplata_buy": case "set_bonus_obmen": {
                // "1 день - 50": the price is the last number; "100 бонусов - 50 грн": points, then UAH
                int[] n = Arrays.stream(("0 " + a + " 0").split("[^0-9]+")).filter(s -> !s.isEmpty())
                    .mapToInt(Integer::parseInt).toArray();
                boolean pre = name.equals("set_predoplata_buy");
                int cost = pre ? n[n.length - 2] : n[1], grn = n.length > 3 ? n[2] : 0;
                if (cost <= 0 || cost > (pre ? d.balance : d.bonus)) {
                    r = msg(pre ? "Недостаточно средств" : "Недостаточно бонусов");
                } else if (pre) {
                    money(d, -cost, "38", a);
                    status(d);
                    d.profile.put("predoplata", a);
                    r = msg("Предоплата оформлена: " + a);
                } else {
                    d.bonus -= cost;
                    money(d, grn, "30", "Обмен " + cost + " бонусов");
                    status(d);
                    r = msg("Начислено " + grn + " грн");
                }
                break;
            }
            case "sys_car_profile_lang": d.lang = (int) dbl(tag(a, "lang")); break;
            case "start_taksometr":
                if (act != null) r = cmd("lock_taksomter");
                else if (d.balance < 0) r = cmd("error_taksomter");
                else { d.taximeter = true; d.free = false; r = cmd("start_taksomter") + tariff(); }
                break;
            case "stop_taksometr": d.taximeter = false; d.free = true; r = cmd("taksometr") + x("Таксометр остановлен"); break;
            // filters
            case "_sys_filter_sectors_": {
                List<String> s = new ArrayList<>();
                for (String[] sec : SECTORS) s.add(sec[0]);
                r = cmd("new_filter_sector_list") + x(String.join("|", s));
                break;
            }
            case "_sys_filter_class_":
                r = cmd("new_filter_class_list") + x(t("id", "1~2~3") + t("name", String.join("~", CLASSES)));
                break;
            case "set_home_active": case "set_home_deactive": d.home = name.equals("set_home_active"); r = cmd("home_active") + x(d.home ? "1" : "0"); break;
            // profile
            case "set_car_change_param": changeParam(d, a); r = profile(d); break;
            case "set_car_change_login": {
                String car = tag(a, "id");
                if (car.isEmpty() || driverByCar(car) != null) { r = msg("Позывной " + car + " занят"); break; }
                for (Order m : orders.values()) if (m.car.equals(d.car)) m.car = car;
                d.car = car;
                send(c, profile(d));
                r = cmd("my_car") + x(car);
                break;
            }
            case "_get_car_change_login_": {
                List<String> free = new ArrayList<>();
                for (int n = 10010; free.size() < 3; n++) if (driverByCar(String.valueOf(n)) == null) free.add(String.valueOf(n));
                r = cmd("profilelogin") + x(t("car", d.car) + t("code", String.join("~~", free))
                    + t("info", "Свободен~~Свободен~~Свободен"));
                break;
            }
            case "_get_car_params_": {
                String s = t("param_count", PARAMS.length);
                for (int i = 0; i < PARAMS.length; i++) {
                    String k = String.valueOf(i + 1);
                    s += t("p" + k, PARAMS[i][1]) + t("i" + k, PARAMS[i][2])
                        + t("c" + k, d.params.contains(PARAMS[i][0]) ? 1 : 0) + t("s" + k, PARAMS[i][3]);
                }
                r = cmd("my_car_params") + x(s);
                break;
            }
            case "_set_car_params_":
                d.params.clear();
                for (int k = 1; k <= (int) dbl(tag(a, "param_count")); k++)
                    for (String[] pr : PARAMS)
                        if (pr[1].equals(tag(a, "p" + k)) && tag(a, "c" + k).equals("1")) d.params.add(pr[0]);
                r = profile(d);
                break;
            case "_get_car_change_new_city_": r = cmd("my_car_city_list") + x(CITIES[0][0] + "~~" + CITIES[1][0]); break;
            case "sys_car_profile_delete":
                if (tag(a, "delete").equals("1")) d.status = "delete"; else d.key = "";
                c.driver = null;
                break;
            default: break; // get_sota_view, test_system (the app reads no answer) and unknown names: logged only
        }
        if (r != null) send(c, r);
    }

    /** Closes the order in work at the fare sent (its price when none is); the reserved next order becomes the one in work. */
    void end(Driver d, Order act, String sum) {
        act.fare = sum.isEmpty() ? act.price : (int) Math.round(dbl(sum));
        act.status = 4; act.closed = stamp(0);
        money(d, -Math.round(act.fare * COMMISSION / 100f), "1", "Заказ " + act.id);
        d.active = ""; d.free = true;
        Order o = orders.get(d.reserv);
        if (o != null) { o.status = 1; o.reserved = false; d.active = o.id; d.reserv = ""; d.free = false; }
        changed(act);
    }

    void login(Client c, String key) {
        Driver d = driverByKey(key);
        c.driver = null;
        if (d == null) { send(c, cmd("show_entry_query")); return; }
        switch (d.status) {
            case "wait":
                send(c, dialog("my_entry_wait", 0, "Ваша анкета на проверке", "Мы сообщим, когда проверка закончится."));
                return;
            case "lock":
                send(c, dialog("my_entry_lock", 1, "Ваш доступ заблокирован", "Обратитесь к администратору службы."));
                return;
            case "delete":
                send(c, dialog("my_entry_delete", 3, "Ваша учётная запись удалена", "Для работы пройдите регистрацию заново."));
                return;
            case "reg": send(c, cmd("show_registration") + x(regData())); return;
        }
        c.driver = d;
        c.locks.clear();
        List<String> names = new ArrayList<>();
        for (String[] m : menu.values()) names.add(m[0]);
        send(c, cmd("my_car") + x(d.car));
        send(c, cmd("my_menu_xml") + x(t("menu_id", String.join("~", menu.keySet())) + t("menu_name", String.join("~", names)))
            + t("park", d.park ? 1 : 0));
        send(c, cmd("card_xml") + x(cards(d, false)));
        send(c, cmd("my_support") + t("operator", "0800300100") + t("admin", "0441234567") + t("email", "support@taxi.example"));
        send(c, cmd("show_city_region") + x(CITIES[d.profile.get("city").equals(CITIES[1][0]) ? 1 : 0][1]));
        for (Order o : new ArrayList<>(orders.values())) {
            if (o.status == 0 && !o.reserved) send(c, list(o.pred ? "pred_zakaz" : "free_zakaz", o, true));
            if (lockedBy(o, d)) { send(c, list("lock_zakaz", o, true)); c.locks.add(o.id); }
        }
        send(c, carStatus(d));
        if (!d.active.isEmpty()) send(c, zakaz("zakaz_reload", orders.get(d.active), d));
        if (!d.alarmId.isEmpty() && !d.alarmRead) send(c, cmd("main_alarm") + t("id", d.alarmId) + x(d.alarmText));
        if (d.park) send(c, cmd("park_work_lock"));
        send(c, cmd("diag_complete"));
        send(c, cmd("start_gps"));
    }

    String issueCode(String name, String ph) {
        boolean call = name.equals("entry_car_get_call");
        Driver d = driverByPhone(ph);
        if (ph.length() < 10) return cmd("entry_car_error_exit") + info("Неверный номер телефона");
        if (d != null && d.status.equals("lock")) return cmd("entry_car_mobil_lock") + info("Номер заблокирован");
        if ((call ? callCount : smsCount).merge(ph, 1, Integer::sum) > LIMIT)
            return cmd(call ? "entry_car_limit_call" : "entry_car_limit_sms") + info("Превышен лимит запросов, попробуйте позже");
        if (call) { // the stand-in takes the call as answered at once
            calls.add(ph);
            System.out.println("call to " + ph + " answered");
            return cmd("entry_car_get_sms") + info("Ожидайте звонка на номер " + ph);
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(ph, code);
        passFails.remove(ph);
        System.out.println("SMS code for " + ph + ": " + code);
        return cmd("entry_car_get_sms") + info("Код отправлен на номер " + ph);
    }

    String checkCode(String ph, String code) {
        String want = codes.get(ph);
        if (want == null) return cmd("entry_car_error_exit") + info("Запросите код ещё раз");
        if (want.equals(code)) { codes.remove(ph); return entered(ph); }
        if (passFails.merge(ph, 1, Integer::sum) < LIMIT) return cmd("entry_car_error_pass") + info("Неверный код");
        codes.remove(ph);
        return cmd("entry_car_limit_pass") + info("Превышено число попыток, запросите новый код");
    }

    /** The phone is confirmed: a known driver gets a new key; a new phone becomes a registration to fill, with a key too. */
    String entered(String ph) {
        Driver d = driverByPhone(ph);
        boolean known = d != null && !d.status.equals("reg");
        if (d == null) d = driver(ph, "", "", "reg", "", "", "", "", "", "");
        d.key = newKey();
        smsCount.remove(ph);
        callCount.remove(ph);
        return known ? cmd("entry_car_complete") + info("Добро пожаловать, " + d.profile.get("fio") + "!") + t("user_key", d.key)
            : cmd("entry_car_registration") + info("Номер подтверждён. Заполните анкету водителя.") + t("user_key", d.key);
    }

    String registration(String a) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String k : ("my_key my_server city fio birth email idcode mobil mobil2 referal_mobil car_referal car_marka"
            + " car_model car_year car_color car_number car_param car_remark notif_token").split(" ")) r.put(k, tag(a, k));
        String[] need = {"city", "город", "fio", "ФИО", "mobil", "телефон", "car_marka", "марка", "car_model", "модель",
            "car_number", "госномер"};
        for (int i = 0; i < need.length; i += 2)
            if (r.get(need[i]).trim().isEmpty()) return "sys_car_entry_cancel_registration|" + info("Не заполнено поле: " + need[i + 1]);
        registrations.add(r);
        Driver d = driverByKey(r.get("my_key"));
        if (d == null) d = driverByPhone(r.get("mobil"));
        if (d == null) d = driver(phone(r.get("mobil")), newKey(), "", "reg", "", "", "", "", "", "");
        for (int n = 10001; d.car.isEmpty(); n++) if (driverByCar(String.valueOf(n)) == null) d.car = String.valueOf(n);
        for (String k : "fio city idcode email car_marka car_model car_year car_color car_number".split(" ")) d.profile.put(k, r.get(k));
        d.profile.put("color", r.get("car_color"));
        d.profile.put("car_phone2", r.get("mobil2"));
        d.profile.put("car_mobil2", r.get("mobil2"));
        for (String[] pr : PARAMS) if (r.get("car_param").contains(pr[1])) d.params.add(pr[0]);
        if (!r.get("referal_mobil").isEmpty()) referralPhones.add(phone(r.get("referal_mobil")));
        d.status = "wait";
        return "sys_car_entry_wait_registration";
    }

    void changeParam(Driver d, String a) {
        String id = tag(a, "id").replace("param_name_car_", ""), v = tag(a, "data");
        switch (id) {
            case "info": d.profile.put("car_marka", tag(a, "data1")); d.profile.put("car_model", tag(a, "data2")); break;
            case "phone": case "phone2": d.profile.put("car_" + id, v); d.profile.put("car_mobil" + id.substring(5), v); break;
            case "color": d.profile.put("color", v); d.profile.put("car_color", v); break;
            case "number": case "year": d.profile.put("car_" + id, v); break;
            case "fio": case "card": case "city": case "idcode": d.profile.put(id, v); break;
            default: if (id.startsWith("photo_")) d.profile.put("param_name_car_" + id, "Новое фото");
        }
    }

    /** Pushes the list lines of a changed order to every logged-in client (an empty zd removes it). */
    void changed(Order o) {
        for (Client cl : clients) {
            if (cl.driver == null) continue;
            send(cl, list(o.pred ? "pred_zakaz" : "free_zakaz", o, o.status == 0 && !o.reserved));
            if (lockedBy(o, cl.driver)) { send(cl, list("lock_zakaz", o, true)); cl.locks.add(o.id); }
            else if (cl.locks.remove(o.id)) send(cl, list("lock_zakaz", o, false));
        }
    }

    static boolean lockedBy(Order o, Driver d) {
        return !d.car.isEmpty() && o.car.equals(d.car) && (o.reserved || (o.status >= 1 && o.status <= 3));
    }

    Order nearestFree(Driver d) {
        Order best = null;
        for (Order o : orders.values())
            if (o.status == 0 && !o.reserved && !o.pred
                && (best == null || km(d.lat, d.lon, o.lat, o.lon) < km(d.lat, d.lon, best.lat, best.lon))) best = o;
        return best;
    }

    /** The driver's closed orders, oldest first. */
    List<Order> mine(Driver d) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) if (o.status == 4 && o.car.equals(d.car)) l.add(o);
        l.sort(Comparator.comparing(o -> o.closed.substring(6, 10) + o.closed.substring(3, 5) + o.closed.substring(0, 2)
            + o.closed.substring(11)));
        return l;
    }

    static void money(Driver d, int sum, String code, String msg) {
        int before = d.balance;
        d.balance += sum;
        d.events.add(new String[]{stamp(0), code, msg, String.valueOf(sum), msg, String.valueOf(before), String.valueOf(d.balance)});
    }

    /** An order id of the form the app takes from a map marker: 20 digits. */
    public static String id(int n) { return String.format("%020d", n); }

    String newKey() { return "key" + Long.toHexString(random.nextLong() & 0xffffffffffffL); }

    // ---------------------------------------------------------------- lines and records

    static String t(String tag, Object v) { return "<" + tag + ">" + v + "</" + tag + ">"; }
    static String cmd(String name) { return t("cmd", name); }
    static String x(String s) { return t("xml", s); }
    static String info(String s) { return t("info", s); }
    static String msg(String text) { return cmd("message") + x(text); }
    static String module(int type, String title, String data) { return cmd("show_module") + t("type", type) + t("title", title) + x(data); }

    static String dialog(String name, int type, String m1, String m2) {
        return cmd(name) + t("type", type) + t("message1", m1) + t("message2", m2) + t("button", "Выход");
    }

    /** A changed balance: the driver's car_status line to each of its connections. */
    void status(Driver d) { for (Client cl : clients) if (cl.driver == d) send(cl, carStatus(d)); }

    static String carStatus(Driver d) { return cmd("car_status") + x(d.free ? "1" : "0") + t("balance", d.balance); }

    static String list(String kind, Order o, boolean show) {
        return cmd(kind) + t("id", o.id) + t("zd", show ? display(o) : "") + t("fd", show ? filter(o) : "");
    }

    /** show_zakaz / zakaz_reload; no order gives status 0 with an empty id. */
    String zakaz(String name, Order o, Driver d) {
        if (o == null) return cmd(name) + "<id></id><zd></zd><fd></fd><zm></zm><status>0</status><car_mobil></car_mobil>";
        boolean mine = o.car.equals(d.car) && o.status >= 1 && o.status <= 3;
        return cmd(name) + t("id", o.id) + t("zd", display(o)) + t("fd", filter(o)) + t("zm", map(o, d))
            + t("status", mine ? o.status : 0) + t("car_mobil", mine ? o.client : "") + (mine ? tariff() : "");
    }

    /** The tariff fields, named after the app's taximeter fields. */
    String tariff() {
        return t("gps_summa_min", summaMin) + t("gps_km_min", kmMin) + t("gps_km_one_summa", kmCity)
            + t("gps_km_dal_one_summa", kmOut) + t("gps_prostoy_min", waitFree) + t("gps_prostoy_one_summa", waitMinute);
    }

    static String paramNames(Collection<String> markers, String sep) {
        List<String> l = new ArrayList<>();
        for (String[] pr : PARAMS) if (markers.contains(pr[0])) l.add(pr[1]);
        return String.join(sep, l);
    }

    /** The display record: 33 '~' fields, at the indices the list row and the order screen read. */
    static String display(Order o) {
        String[] f = new String[33];
        Arrays.fill(f, "0");
        List<String> marks = Arrays.asList(o.params.split(","));
        f[0] = "[@]"; f[1] = String.valueOf(o.price); f[2] = "";
        f[3] = String.valueOf(o.km >= 1 ? Math.round(o.price / o.km) : o.price); f[4] = String.valueOf(o.km);
        f[14] = CLASSES[o.cls - 1]; f[15] = "5"; f[17] = o.cashless ? "1" : "0"; f[20] = o.pred ? "1" : "0";
        f[21] = o.pred ? o.date.substring(11, 16) : ""; f[22] = o.pred ? o.date.substring(0, 10) : "";
        f[23] = o.from + "*" + o.to; f[24] = coord(o.lat, o.lon) + "*" + coord(o.lat2, o.lon2);
        f[26] = o.from; f[27] = o.to; f[28] = o.remark; f[29] = paramNames(marks, ", "); f[30] = ""; f[31] = ""; f[32] = "";
        for (String m : marks) if (!m.isEmpty()) f[30] += "[" + m + "]";
        return String.join("~", f);
    }

    /** The filter record: exactly 15 '~' fields. */
    static String filter(Order o) {
        return String.join("~", "", fmt(o.lat), fmt(o.lon), String.valueOf(o.cls), String.valueOf(o.price), String.valueOf(o.price),
            String.valueOf(o.km >= 1 ? Math.round(o.price / o.km) : o.price), "0", sector(o.lat, o.lon), sector(o.lat2, o.lon2),
            paramNames(Arrays.asList(o.params.split(",")), "@"), "0", o.cashless ? "1" : "0", String.valueOf(o.km), o.date);
    }

    /** zakaz_map in zoom-17 pixels: car path (when the driver's position is known), pickup, route, stops. */
    static String map(Order o, Driver d) {
        int[] z = xy(o.lat, o.lon), e = xy(o.lat2, o.lon2), c = d != null && d.lat != 0 ? xy(d.lat, d.lon) : null;
        return (c == null ? "" : t("cx", c[0]) + t("cy", c[1]) + t("px2", sgn(z[0] - c[0])) + t("py2", sgn(z[1] - c[1])))
            + t("zx", z[0]) + t("zy", z[1]) + t("x1", z[0]) + t("y1", z[1]) + t("px", sgn(e[0] - z[0])) + t("py", sgn(e[1] - z[1]))
            + t("pc", 2) + t("pd", t("x1", z[0]) + t("y1", z[1]) + t("a1", o.from) + t("x2", e[0]) + t("y2", e[1]) + t("a2", o.to));
    }

    /** Cars layer, format B: lat(8) lon(8) status level call sign(5) digit count, number. */
    String carsView() {
        List<String[]> all = new ArrayList<>(cars);
        for (Client cl : clients) {
            Driver d = cl.driver;
            if (d != null && d.lat != 0) all.add(new String[]{d.car, "" + d.lat, "" + d.lon, d.free ? "1" : "0", d.car});
        }
        List<String> l = new ArrayList<>();
        for (String[] c : all) {
            String num = String.valueOf((int) dbl("0" + c[4].replaceAll("\\D", "")) % 100);
            l.add(fix8(dbl(c[1])) + fix8(dbl(c[2])) + c[3] + "1" + (c[0] + "     ").substring(0, 5) + num.length() + num);
        }
        return String.join("~", l);
    }

    String profile(Driver d) {
        Map<String, String> p = new LinkedHashMap<>(d.profile);
        p.put("balance", String.valueOf(d.balance));
        p.put("code", d.car);
        p.put("zakaz", String.valueOf(mine(d).size()));
        p.put("param", paramNames(d.params, ", "));
        if (p.get("card").isEmpty() && !d.cards.isEmpty()) p.put("card", d.cards.get(0)[0]);
        StringBuilder s = new StringBuilder();
        p.forEach((k, v) -> s.append(t(k, v)));
        return cmd("profilelist") + x(s.toString());
    }

    static String regData() {
        List<String> names = new ArrayList<>(), images = new ArrayList<>();
        for (String[] pr : PARAMS) { names.add(pr[1]); images.add(pr[2]); }
        String s = t("reg_data", "<b>Условия работы</b><br>Комиссия службы " + COMMISSION + "% от стоимости заказа.")
            + t("reg_city_list", CITIES[0][0] + "~~" + CITIES[1][0]);
        for (String[] ct : CITIES) s += t(ct[0], t("p_name", String.join("~~", names)) + t("p_image", String.join("~~", images)));
        return s;
    }

    /** card_xml (card, type) or, with pay, the card part of card_data (card, phone, email, token); suffixes "", 2, 3. */
    static String cards(Driver d, boolean pay) {
        String s = "";
        for (int i = 0; i < d.cards.size() && i < 3; i++) {
            String n = i == 0 ? "" : String.valueOf(i + 1);
            String[] k = d.cards.get(i);
            s += t("card" + n, k[0]) + (pay ? t("phone" + n, k[2]) + t("email" + n, k[3]) + t("token" + n, k[4]) : t("type" + n, k[1]));
        }
        return s;
    }

    /** pay_xml with both the Fondy and the WayForPay field names. */
    String pay(Driver d, String kind, String sum, String order, String token, boolean verify) {
        String id = "P" + nextPay++, sign = md5(id + ";" + sum + ";" + d.car), url = "https://127.0.0.1/pay_callback";
        pays.add(new String[]{id, d.car, kind, sum, order});
        return cmd("pay_xml") + x(t("order_id", id)
            + t("order_desc", order.isEmpty() ? "Пополнение баланса " + d.car : "Оплата заказа " + order) + t("currency", "UAH")
            + t("amount", sum) + t("merchant_id", 1) + t("required_rectoken", "Y")
            + (verify ? t("verification", "Y") : t("rectoken", token)) + t("server_callback_url", url) + t("lang", "ru")
            + t("signature", sign) + t("account", "stub") + t("domain", "127.0.0.1") + t("url", url) + t("sign", sign)
            + t("order_date", System.currentTimeMillis() / 1000) + t("recToken", token) + t("mobil", d.phone)
            + t("email", d.cards.isEmpty() ? "" : d.cards.get(0)[3]));
    }

    /** rows: car, date, rating, text */
    static String ratings(List<String[]> rows) {
        String s = t("count", rows.size());
        for (int i = 0; i < rows.size(); i++) {
            String[] g = rows.get(i);
            s += t(String.valueOf(i + 1), t("c", g[0]) + t("d", g[1]) + t("r", g[2]) + t("m", g[3]));
        }
        return s;
    }

    String ratingList(Driver d, String name) {
        List<String[]> rows = new ArrayList<>();
        if (name.equals("_get_top50_now_")) {
            for (Driver g : drivers)
                if (g.status.equals("active")) rows.add(new String[]{g.car, day(0), g.profile.get("rating"), "Заказов: " + mine(g).size()});
            rows.sort(Comparator.comparing(g -> -Integer.parseInt(g[3].substring(9))));
        } else if (name.equals("_get_referal_now_")) {
            for (Map<String, String> g : registrations) {
                if (!d.phone.equals(phone(g.get("referal_mobil")))) continue;
                Driver f = driverByPhone(g.get("mobil"));
                rows.add(new String[]{f != null ? f.car : "", day(0), f != null && f.status.equals("active") ? "1" : "0",
                    g.get("fio") + " " + g.get("mobil")});
            }
        } else for (String[] g : d.ratings) rows.add(new String[]{d.car, g[1], g[2], "Заказ " + g[0] + ": " + g[3]});
        return cmd("module_rating_data") + t("type", 0) + x(ratings(rows));
    }

    /** Statistics: two 7-day charts (sum, count) and a totals row. */
    String stat(Driver d) {
        String sum = "", cnt = "";
        int total = 0, weekSum = 0, weekCnt = 0;
        List<Order> my = mine(d);
        for (Order o : my) total += o.fare;
        for (int i = 1; i <= 7; i++) {
            String dd = day(i - 7);
            int s = 0, k = 0;
            for (Order o : my) if (o.closed.startsWith(dd)) { s += o.fare; k++; }
            weekSum += s; weekCnt += k;
            sum += t("d" + i, dd.substring(0, 5)) + t("c" + i, s);
            cnt += t("d" + i, dd.substring(0, 5)) + t("c" + i, k);
        }
        return t("stat", "Заработок~Заказы~Итого")
            + t("id0", "<t>0</t><gn>Заработок</gn>" + t("gz", weekSum + " грн") + "<gt>7 дней</gt>" + sum)
            + t("id1", "<t>0</t><gn>Заказы</gn>" + t("gz", weekCnt) + "<gt>7 дней</gt>" + cnt)
            + t("id2", "<t>1</t>" + t("gs", "Всего заказов: " + my.size() + "<br>Сумма: " + total + " грн<br>Баланс: " + d.balance + " грн"));
    }

    // ---------------------------------------------------------------- helpers

    /** Text between the first &lt;t&gt; and the first &lt;/t&gt;, as the app's get_xml. */
    public static String tag(String s, String t) {
        int a = s.indexOf("<" + t + ">"), b = s.indexOf("</" + t + ">");
        return a < 0 || b < a ? "" : s.substring(a + t.length() + 2, b);
    }

    /** Digits only, the last 10 (the app sends 10-digit numbers). */
    static String phone(String p) {
        String d = p == null ? "" : p.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static double dbl(String s) { try { return Double.parseDouble(s.trim().replace(',', '.')); } catch (Exception e) { return 0; } }
    static String fmt(double v) { return String.format(Locale.ROOT, "%.5f", v); }
    static String fix8(double v) { return (String.format(Locale.ROOT, "%.6f", v) + "00000000").substring(0, 8); }
    static String coord(double lat, double lon) { return fmt(lat).replace('.', ',') + "x" + fmt(lon).replace('.', ','); }
    static String sgn(int v) { return (v >= 0 ? "+" : "") + v; }
    static String day(int days) { return stamp(days).substring(0, 10); }
    static String stamp(int days) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static String sector(double lat, double lon) {
        String[] best = SECTORS[0];
        for (String[] s : SECTORS) if (km(lat, lon, dbl(s[1]), dbl(s[2])) < km(lat, lon, dbl(best[1]), dbl(best[2]))) best = s;
        return best[0];
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
            + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lon2 - lon1) * r / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Zoom-17 Web-Mercator pixels relative to the app's base tile, as the app's gps_to_xy. */
    static int[] xy(double lat, double lon) {
        double x = (lon + 180) / 360 * 131072;
        double y = 131072 * (1 - Math.log(Math.tan(lat * Math.PI / 180) + 1 / Math.cos(lat * Math.PI / 180)) / Math.PI) / 2;
        double rx = x < 0 ? Math.ceil(x) : Math.floor(x), ry = y < 0 ? Math.ceil(y) : Math.floor(y);
        return new int[]{(int) Math.round((rx - 71680) * 256 + Math.round((x - rx) * 256)),
            (int) Math.round((ry - 40960) * 256 + Math.round((y - ry) * 256))};
    }

    static String md5(String s) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) h.append(String.format("%02x", b));
            return h.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The app's RSX line encoding: "RSX", a key byte, then Cp1251 bytes XOR md5("RegSatCrypt" + key) in hex. */
    public static String pack(String text) {
        int key = new Random().nextInt(255);
        byte[] k = md5("RegSatCrypt" + key).getBytes(StandardCharsets.US_ASCII), b = text.getBytes(CP1251);
        StringBuilder s = new StringBuilder("RSX").append(String.format("%02X", key));
        for (int i = 0; i < b.length; i++) s.append(String.format("%02X", (b[i] ^ k[i % 32]) & 0xFF));
        return s.toString();
    }

    /** Decodes an RSX line; any other line comes back as it is. */
    public static String unpack(String line) {
        if (!line.startsWith("RSX")) return line;
        byte[] k = md5("RegSatCrypt" + Integer.parseInt(line.substring(3, 5), 16)).getBytes(StandardCharsets.US_ASCII);
        String h = line.substring(5).replaceAll("[\r\n\u0005]+$", "");
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16) ^ k[i % 32]);
        return new String(b, CP1251);
    }
}
