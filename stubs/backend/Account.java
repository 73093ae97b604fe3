// Stand-in for the app's backend: one account of the replacement server (login, profile, status, wallet, card, KYC).
package backend;

import static backend.ValmerioBackend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** The server-side state of one user; the routes read and change it, the answers are built from it. */
final class Account {
    /** One wallet movement, shown by transaction/getTransactions; status is "terminated" or "pending". */
    record Movement(String id, String name, double amount, boolean incoming, String type, String status, LocalDateTime at) {}

    final int id;
    String email, password, verifyMailToken;
    boolean emailVerified, profileComplete, termsAccepted, accessForbidden, lastCguAccepted;
    boolean infoPopupRead, contestParticipant, renewOngoing, orderOngoing, cardPaid, topupBlocked;
    /** The bank recovers a payment default: the app shows only the payment recovery screen. */
    boolean paymentRecovery;
    /** GetUserInfoResponse's keys (firstName, lastName, phone, postalAddress, number, floor, house...). */
    final JsonObject info = new JsonObject();
    String kycStatus = "missing_information", cardStatus, cardType = "classic", cardPin, cardToken, cardId;
    /** The type of a card ordered while another card is active; it becomes cardType when the new card is activated. */
    String orderedCardType;
    /** The profile picture sent by luser/update, served under pictures/{id}/{pictureVersion}.jpg. */
    byte[] picture;
    int pictureVersion;
    double balance, limitPaymentMonth = 2000, limitAtmWeek = 500, totalPaymentMonth, totalAtmWeek;
    final String iban, bic = "VALMFRPPXXX";
    String bankIban, bankBic, bankRib;
    boolean mandateStatusComplete;
    String verificationCode, verificationKey;
    /** luser/getKycLivenessStatus's score: "-1" until the liveness page ends the check, then "1". */
    String livenessScore = "-1";
    LocalDateTime createdAt = LocalDateTime.now().withNano(0);
    /** UpdateDocsRequest's keys as sent by the app (document types and base64 images). */
    final JsonObject docs = new JsonObject();
    final List<JsonObject> beneficiaries = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<Movement> movements = new ArrayList<>();
    /** Partner API: the user's purchases (cashback) and e-bons. */
    final JsonArray purchases = new JsonArray(), ebons = new JsonArray();

    Account(int id, String email, String password) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.iban = iban("3000100001" + String.format("%011d", id) + "00");
        info.addProperty("rating", "0");
    }

    String firstName() { return text("firstName", ""); }

    String lastName() { return text("lastName", ""); }

    String phone() { return text("phone", null); }

    private String text(String key, String otherwise) {
        return info.has(key) && !info.get(key).isJsonNull() ? info.get(key).getAsString() : otherwise;
    }

    /** Adds a movement and changes the balance by it. */
    Movement move(String name, double amount, boolean incoming, String type, String status) {
        balance += incoming ? amount : -amount;
        Movement movement = new Movement(String.valueOf(nextId++), name, amount, incoming, type, status,
                LocalDateTime.now().withNano(0));
        movements.add(movement);
        return movement;
    }

    void notify(String text) { notifications.add(obj("read", false, "textForNotification", text)); }

    /** The answer of luser/getInfo. */
    JsonObject userInfo() {
        JsonObject answer = with(ok(), "userId", String.valueOf(id), "email", email, "cardToken", cardToken, "createdAt", DATE_TIME.format(createdAt));
        for (String key : info.keySet()) answer.add(key, info.get(key));
        return answer;
    }

    /** The answer of luser/getUserStatus. */
    JsonObject userStatus() {
        return with(ok(), "kycStatus", kycStatus, "cardStatus", cardStatus, "cardType", cardType, "balance", money(balance),
                "authorizedBalance", money(balance), "paymentDefaultAmount", money(Math.max(0, -balance)), "topupBlocked", topupBlocked,
                "paymentDefault", balance < 0, "paymentRecovery", paymentRecovery, "renewOngoing", renewOngoing, "orderOngoing", orderOngoing,
                "activeCard", "activated".equals(cardStatus) || "blocked".equals(cardStatus));
    }
}
