// Stand-in for the app's backend server (ValmerioApiService's paths, its PDFs and pages) and the partners' API: in-memory, on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that does the backend's work in memory: accounts, tokens, wallet,
 * transfers, borrowings and lendings, card, documents, notifications, chat (written into the Firebase
 * Database stand-in), PDFs, the card payment page and the partners' API. Tests and the start command
 * use the static methods below; all state is guarded by this class's lock.
 */
public final class ValmerioBackend {
    /** The port of the string resource valmerio_api_base_url (http://127.0.0.1:8080/). */
    public static final int DEFAULT_PORT = 8080;
    public static final String DEMO_EMAIL = "demo@valmerio.example", DEMO_PASSWORD = "demo1234";
    public static final String FRIEND_EMAIL = "alex@valmerio.example", FRIEND_PASSWORD = "alex1234";

    static final Gson GSON = new Gson();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What a route answers: a JSON object, or raw bytes of a type and status. */
    interface Route { Object answer(Call call) throws Exception; }

    record Raw(int status, String type, byte[] bytes) {}

    /** One request: the logged-in account (null when the token is unknown), the JSON body, the path tail and query. */
    static final class Call {
        Account account;
        JsonObject body = new JsonObject();
        String method, tail = "", rawBody = "";
        final Map<String, String> query = new HashMap<>();
        HttpExchange exchange;

        String str(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    private record Entry(boolean login, Route route) {}

    private static final Map<String, Entry> ROUTES = new HashMap<>();
    static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    static final Map<String, Account> TOKENS = new HashMap<>();
    static int nextId = 1;
    static boolean lyraPaymentAccepted;
    private static HttpServer server;
    private static ExecutorService executor;
    private static int port = DEFAULT_PORT;

    static {
        ApiRoutes.register();
        FileRoutes.register();
        seed();
    }

    private ValmerioBackend() {}

    static void route(String path, boolean login, Route route) { ROUTES.put(path, new Entry(login, route)); }

    // == Public API (tests, start command) ==

    /** Starts serving on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public static synchronized int start(int wantedPort) throws IOException {
        if (server != null) return port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        server.createContext("/", ValmerioBackend::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    /** Starts on the port of the app's base URL. */
    public static int start() throws IOException { return start(DEFAULT_PORT); }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public static synchronized boolean isRunning() { return server != null; }

    /** The base URL the app uses, e.g. http://127.0.0.1:8080/. */
    public static synchronized String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    /** Drops every account, token, borrowing and lending, then puts the seed data back. */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        TOKENS.clear();
        ApiRoutes.BORROWINGS.clear();
        ApiRoutes.LENDINGS.clear();
        ApiRoutes.CONVERSATIONS.clear();
        lyraPaymentAccepted = false;
        seed();
    }

    /** A ready account (e-mail verified, profile complete, terms accepted, KYC validated) and a token for it. */
    public static synchronized String addAccount(String email, String password, String firstName, String lastName, double balance) {
        Account account = new Account(nextId++, email, password);
        ACCOUNTS.put(email.toLowerCase(Locale.ROOT), account);
        account.emailVerified = account.profileComplete = account.termsAccepted = account.lastCguAccepted = true;
        account.info.addProperty("firstName", firstName);
        account.info.addProperty("lastName", lastName);
        account.kycStatus = "validated";
        if (balance > 0) account.move("Rechargement", balance, true, "topup", "terminated");
        return issueToken(email);
    }

    /** A new access token for the account, as a login gives (the app saves it as its session). */
    public static synchronized String issueToken(String email) {
        Account account = find(email);
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, account);
        return token;
    }

    public static synchronized double balance(String email) { return find(email).balance; }

    public static synchronized int userId(String email) { return find(email).id; }

    /** The answers of luser/getInfo and luser/getUserStatus for the account, for assertions. */
    public static synchronized JsonObject userInfo(String email) { return find(email).userInfo(); }

    public static synchronized JsonObject userStatus(String email) { return find(email).userStatus(); }

    /** The link of the verification mail sent at sign-up: marks the e-mail as verified. */
    public static synchronized void verifyEmail(String email) { find(email).emailVerified = true; }

    /** The last code "sent by SMS" by luser/getVerificationCode. */
    public static synchronized String verificationCode(String email) { return find(email).verificationCode; }

    /** The bank's staff deciding on the documents (e.g. "validated", "declined"). */
    public static synchronized void setKycStatus(String email, String status) { find(email).kycStatus = status; }

    /** A blocked account: its login answers access_forbidden. */
    public static synchronized void setAccessForbidden(String email, boolean forbidden) { find(email).accessForbidden = forbidden; }

    /** The card payment page (lyra) declines unless a test sets it to accept. */
    public static synchronized void setLyraPaymentAccepted(boolean accepted) { lyraPaymentAccepted = accepted; }

    static Account find(String email) {
        Account account = ACCOUNTS.get(email.toLowerCase(Locale.ROOT));
        if (account == null) throw new IllegalArgumentException("no account " + email);
        return account;
    }

    static Account byId(String id) {
        for (Account account : ACCOUNTS.values()) if (String.valueOf(account.id).equals(id)) return account;
        return null;
    }

    private static void seed() {
        addAccount(DEMO_EMAIL, DEMO_PASSWORD, "Camille", "Martin", 250);
        Account demo = find(DEMO_EMAIL);
        demo.info.addProperty("phone", "+33600000001");
        demo.info.addProperty("gender", "female");
        demo.info.addProperty("dateOfBirth", "1990-04-12");
        demo.info.addProperty("postalAddress", "10 rue de Rivoli");
        demo.info.addProperty("postalCode", "75004");
        demo.info.addProperty("postalCity", "Paris");
        demo.info.addProperty("postalCountry", "FR");
        demo.info.addProperty("rating", "4.5");
        demo.cardStatus = "activated";
        demo.cardPin = "1234";
        demo.cardPaid = true;
        addAccount(FRIEND_EMAIL, FRIEND_PASSWORD, "Alex", "Bernard", 100);
        Account friend = find(FRIEND_EMAIL);
        friend.info.addProperty("phone", "+33600000002");
        ApiRoutes.seedBorrowing(friend, "Réparation de mon vélo", "Pour aller au travail", 150, 3);
        FileRoutes.seedPartnerData(demo);
        TOKENS.clear();
    }

    // == HTTP ==

    private static void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            Call call = new Call();
            call.exchange = exchange;
            call.method = exchange.getRequestMethod();
            call.rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String trimmed = call.rawBody.trim();
            if (trimmed.startsWith("{")) call.body = JsonParser.parseString(trimmed).getAsJsonObject();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Entry entry = ROUTES.get(path);
            for (int cut = path.lastIndexOf('/'); entry == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
                entry = ROUTES.get(path.substring(0, cut + 1));
                if (entry != null) call.tail = path.substring(cut + 1);
            }
            synchronized (ValmerioBackend.class) {
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                call.account = token == null ? null : TOKENS.get(token.trim());
                if (entry == null) answer = new Raw(404, "application/json", fail("not_found").toString().getBytes(StandardCharsets.UTF_8));
                else if (entry.login && call.account == null) answer = fail("invalid_token");
                else answer = entry.route.answer(call);
            }
        } catch (Exception e) {
            answer = new Raw(500, "application/json", fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type());
        exchange.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
        exchange.getResponseBody().write(raw.bytes());
        exchange.close();
    }

    // == Helpers shared by the routes ==

    static JsonObject ok() { return answer(true, "ok"); }

    static JsonObject fail(String message) { return answer(false, message); }

    private static JsonObject answer(boolean success, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("success", success);
        object.addProperty("message", message);
        return object;
    }

    /** Adds key/value pairs to an answer; values go through Gson. */
    static JsonObject with(JsonObject object, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) object.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return object;
    }

    static String money(double value) { return String.format(Locale.US, "%.2f", value); }

    /** "150" for a whole amount, "12.50" otherwise. */
    static String num(double value) { return value == Math.rint(value) ? String.valueOf((long) value) : money(value); }

    /** An amount sent as text ("12,5" or "12.50"); NaN when it is not a number. */
    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim().replace(",", "."));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String iban(String bban) { return "FR" + String.format("%02d", 98 - mod97(bban + "FR00")) + bban; }

    static boolean validIban(String iban) {
        String s = iban == null ? "" : iban.replace(" ", "").toUpperCase(Locale.ROOT);
        return s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}") && mod97(s.substring(4) + s.substring(0, 4)) == 1;
    }

    private static int mod97(String text) {
        int rest = 0;
        for (char c : text.toCharArray()) {
            String digits = Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10);
            for (char d : digits.toCharArray()) rest = (rest * 10 + (d - '0')) % 97;
        }
        return rest;
    }

    static Account accountWithIban(String iban) {
        String s = iban == null ? "" : iban.replace(" ", "");
        for (Account account : ACCOUNTS.values()) if (account.iban.equalsIgnoreCase(s)) return account;
        return null;
    }

    static List<Account> accounts() { return List.copyOf(ACCOUNTS.values()); }
}
