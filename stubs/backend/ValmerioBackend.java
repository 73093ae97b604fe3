// Stand-in for the app's backend server (ValmerioApiService's paths, its PDFs and pages) and the partners' API: in-memory, on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 doing the backend's work in memory: accounts and tokens, wallet and transfers,
 * borrowings and lendings, card, documents, notifications, chat (written into the Firebase Database stand-in), PDFs,
 * the card payment page and the partners' API. Tests and the start command use the static methods; this class's
 * lock guards all state.
 */
public final class ValmerioBackend {
    /** The port of the string resource valmerio_api_base_url (http://127.0.0.1:18080/). */
    public static final int DEFAULT_PORT = 18080;
    public static final String DEMO_EMAIL = "demo@valmerio.example", DEMO_PASSWORD = "demo1234";
    public static final String FRIEND_EMAIL = "alex@valmerio.example", FRIEND_PASSWORD = "alex1234";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What a route answers: a JSON value, or a Raw. */
    interface Route { Object answer(Call call) throws Exception; }

    record Raw(int status, String type, byte[] bytes) {}

    /** One request: the account of its token (null when unknown), the JSON body, the path after a prefix route, the query. */
    static final class Call {
        Account account;
        JsonObject body = new JsonObject();
        String tail = "", rawBody;
        final Map<String, String> query = new HashMap<>();
        HttpExchange exchange;

        String str(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    private record Entry(boolean login, Route route) {}

    /** Paths without the leading "/"; a path ending in "/" takes any tail. */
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

    /** Starts serving on 127.0.0.1:port (0 picks a free port); returns the port. */
    public static synchronized int start(int wantedPort) throws IOException {
        if (server != null) return port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        server.createContext("/", ValmerioBackend::handle);
        server.setExecutor(executor = Executors.newFixedThreadPool(4));
        server.start();
        return port = server.getAddress().getPort();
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

    public static synchronized String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    /** Drops all accounts, tokens, borrowings and lendings and puts the seed data back (the Firebase Database stand-in is not touched). */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        TOKENS.clear();
        ApiRoutes.BORROWINGS.clear();
        ApiRoutes.LENDINGS.clear();
        ApiRoutes.CONVERSATIONS.clear();
        ApiRoutes.TOPUP_ORDERS.clear();
        ApiRoutes.BLOCKED.clear();
        lyraPaymentAccepted = false;
        seed();
    }

    /** A ready account (e-mail verified, profile complete, terms accepted, KYC validated, no card); returns a token for it. */
    public static synchronized String addAccount(String email, String password, String firstName, String lastName, double balance) {
        Account account = new Account(nextId++, ApiRoutes.lower(email), password);
        ACCOUNTS.put(account.email, account);
        account.emailVerified = account.profileComplete = account.termsAccepted = account.lastCguAccepted = true;
        account.info.addProperty("firstName", firstName);
        account.info.addProperty("lastName", lastName);
        account.kycStatus = "validated";
        if (balance > 0) account.move("Rechargement", balance, true, "topup", "terminated");
        return issueToken(email);
    }

    /** A new access token for the account, as a login gives (the app keeps it as its session). */
    public static synchronized String issueToken(String email) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, find(email));
        return token;
    }

    public static synchronized double balance(String email) { return find(email).balance; }

    public static synchronized int userId(String email) { return find(email).id; }

    /** The answers of luser/getInfo and luser/getUserStatus for the account. */
    public static synchronized JsonObject userInfo(String email) { return find(email).userInfo(); }

    public static synchronized JsonObject userStatus(String email) { return find(email).userStatus(); }

    /** Following the link of the verification mail. */
    public static synchronized void verifyEmail(String email) { find(email).emailVerified = true; }

    /** The code last "sent by SMS" by luser/getVerificationCode. */
    public static synchronized String verificationCode(String email) { return find(email).verificationCode; }

    /** The bank's staff deciding on the documents ("validated", "declined"...). */
    public static synchronized void setKycStatus(String email, String status) { find(email).kycStatus = status; }

    /** A blocked account: its login answers access_forbidden. */
    public static synchronized void setAccessForbidden(String email, boolean forbidden) { find(email).accessForbidden = forbidden; }

    /** Card top-ups refused for the account (the app shows the bank details to top up by transfer). */
    public static synchronized void setTopupBlocked(String email, boolean blocked) { find(email).topupBlocked = blocked; }

    /** The bank recovering the account's payment default (user status paymentRecovery). */
    public static synchronized void setPaymentRecovery(String email, boolean recovery) { find(email).paymentRecovery = recovery; }

    /** The partners' API records of the account: its purchases (cashback) and its e-bons. */
    public static synchronized JsonArray purchases(String email) { return find(email).purchases.deepCopy(); }

    public static synchronized JsonArray ebons(String email) { return find(email).ebons.deepCopy(); }
    /** An account opened earlier (tests): its monthly statements start that month. */
    public static synchronized void setCreatedAt(String email, java.time.LocalDateTime createdAt) { find(email).createdAt = createdAt.withNano(0); }

    /** The card payment page (lyra) declines unless a test sets it to accept. */
    public static synchronized void setLyraPaymentAccepted(boolean accepted) { lyraPaymentAccepted = accepted; }

    // == Card and user menu ==

    /** The card issuer's side: the card's status (null, ordered, activated, blocked, denied, pending_kyc...), its type, an order or a renewal under way. */
    public static synchronized void setCardState(String email, String status, String type, boolean orderOngoing, boolean renewOngoing) {
        Account a = find(email);
        a.cardStatus = status;
        a.cardType = type;
        a.orderOngoing = orderOngoing;
        a.renewOngoing = renewOngoing;
    }

    /** A payment made with the card in a shop: the wallet is debited (it may go below zero: a payment default) and the month's card payments grow. */
    public static synchronized void cardPayment(String email, double amount) {
        Account a = find(email);
        a.move("Paiement carte", amount, false, "card_payment", "terminated");
        a.totalPaymentMonth += amount;
    }

    /** A cash withdrawal with the card: the wallet is debited and the week's withdrawals grow. */
    public static synchronized void cardWithdrawal(String email, double amount) {
        Account a = find(email);
        a.move("Retrait DAB", amount, false, "card_withdrawal", "terminated");
        a.totalAtmWeek += amount;
    }

    /** The card as the server holds it: PIN, limits, month's payments and week's withdrawals, the type of a card on order. */
    public static synchronized JsonObject card(String email) {
        Account a = find(email);
        return obj("cardPin", a.cardPin, "limitPaymentMonth", a.limitPaymentMonth, "limitAtmWeek", a.limitAtmWeek,
                "totalPaymentMonth", a.totalPaymentMonth, "totalAtmWeek", a.totalAtmWeek, "orderedCardType", a.orderedCardType);
    }

    /** The external bank details saved by bankInfo/updateBankInfo (iban, bic, rib, mandateStatusComplete). */
    public static synchronized JsonObject bankInfo(String email) {
        Account a = find(email);
        return obj("iban", a.bankIban, "bic", a.bankBic, "rib", a.bankRib, "mandateStatusComplete", a.mandateStatusComplete);
    }

    public static synchronized boolean passwordIs(String email, String password) { return find(email).password.equals(password); }

    static Account find(String email) {
        Account account = ACCOUNTS.get(ApiRoutes.lower(email));
        if (account == null) throw new IllegalArgumentException("no account " + email);
        return account;
    }

    static Account byId(String id) {
        for (Account account : ACCOUNTS.values()) if (String.valueOf(account.id).equals(id)) return account;
        return null;
    }

    /** Camille (demo, 250 €, card active) and Alex (100 €, one open borrowing request); nobody logged in. */
    private static void seed() {
        addAccount(DEMO_EMAIL, DEMO_PASSWORD, "Camille", "Martin", 250);
        Account demo = find(DEMO_EMAIL);
        for (String[] kv : new String[][] {{"phone", "+33600000001"}, {"gender", "f"}, {"dateOfBirth", "1990-04-12"}, {"rating", "4.5"},
                {"postalAddress", "10 rue de Rivoli"}, {"postalCode", "75004"}, {"postalCity", "Paris"}, {"postalCountry", "FR"}}) {
            demo.info.addProperty(kv[0], kv[1]);
        }
        demo.cardStatus = "activated";
        demo.cardPin = "1234";
        demo.cardPaid = true;
        addAccount(FRIEND_EMAIL, FRIEND_PASSWORD, "Alex", "Bernard", 100);
        find(FRIEND_EMAIL).info.addProperty("phone", "+33600000002");
        for (String[] kv : new String[][] {{"gender", "m"}, {"dateOfBirth", "1988-09-23"}, {"postalAddress", "25 rue Sainte-Catherine"},
                {"postalCode", "33000"}, {"postalCity", "Bordeaux"}, {"postalCountry", "FR"}}) {
            find(FRIEND_EMAIL).info.addProperty(kv[0], kv[1]);  // a complete profile; KYC validated: the address the documents proved
        }
        ApiRoutes.addBorrowing(find(FRIEND_EMAIL), "Réparation de mon vélo", "Pour aller au travail", 150, 3, 0);
        FileRoutes.seedPartnerData(demo);
        TOKENS.clear();
    }

    // == HTTP ==

    private static void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            Call call = new Call();
            call.exchange = exchange;
            call.rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (call.rawBody.trim().startsWith("{")) call.body = JsonParser.parseString(call.rawBody).getAsJsonObject();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                call.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Entry entry = ROUTES.get(path);
            for (int cut = path.lastIndexOf('/'); entry == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
                entry = ROUTES.get(path.substring(0, cut + 1));
                call.tail = path.substring(cut + 1);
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
        Raw raw = answer instanceof Raw ? (Raw) answer : new Raw(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type());
        exchange.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
        exchange.getResponseBody().write(raw.bytes());
        exchange.close();
    }

    // == Helpers shared by the routes ==

    static JsonObject ok() { return obj("success", true, "message", "ok"); }

    /** The compact {"success":false,"message":...} that the app (and SessionExpiryInterceptor, for invalid_token) reads. */
    static JsonObject fail(String message) { return obj("success", false, "message", message); }

    /** Makes the change, then answers ok. */
    static JsonObject done(Runnable change) {
        change.run();
        return ok();
    }

    static JsonObject obj(Object... keyValues) { return with(new JsonObject(), keyValues); }

    /** Adds key/value pairs (values through Gson; nulls are left out of the JSON). */
    static JsonObject with(JsonObject object, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) object.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return object;
    }

    static String money(double value) { return String.format(Locale.US, "%.2f", value); }

    /** "150" for a whole amount, "12.50" otherwise. */
    static String num(double value) { return value == Math.rint(value) ? String.valueOf((long) value) : money(value); }

    /** An amount sent as text ("12,5" or "12.50"); NaN when it is none. */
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
            for (char d : (Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10)).toCharArray()) rest = (rest * 10 + d - '0') % 97;
        }
        return rest;
    }

    static Account accountWithIban(String iban) {
        for (Account account : ACCOUNTS.values()) if (iban != null && account.iban.equalsIgnoreCase(iban.replace(" ", ""))) return account;
        return null;
    }

    static List<Account> accounts() { return List.copyOf(ACCOUNTS.values()); }
}
