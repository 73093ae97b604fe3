// Stand-in for the app's backend: the JSON paths of ValmerioApiService (sign-up, login, profile, wallet, transfers, card, KYC, borrowings, lendings, chat), and the HiPay gateway's 3-D Secure page of a signed top-up order.
package backend;

import static backend.ValmerioBackend.*;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.*;

final class ApiRoutes {
    record Borrowing(String id, Account owner, String title, String description, double amount, int months, double donation,
                     LocalDateTime createdAt, List<Lending> lendings) {}

    /** A lending; nothing in the API repays one, so nothing of it is reimbursed yet. */
    record Lending(String id, Account lender, Borrowing borrowing, double amount, int months, String refundType, LocalDateTime createdAt) {}

    static final Map<String, Borrowing> BORROWINGS = new LinkedHashMap<>();
    static final Map<String, Lending> LENDINGS = new LinkedHashMap<>();
    /** A card top-up signed by hipay/signRequest, waiting for its 3-D Secure answer on hipay/forward/{orderId}. */
    record TopUpOrder(Account account, double amount, String signature) {}

    static final Map<String, TopUpOrder> TOPUP_ORDERS = new HashMap<>();
    /** "userId/otherUserId" of each conversation written to the Firebase Database stand-in. */
    static final Set<String> CONVERSATIONS = new HashSet<>();
    /** "userId/otherUserId" of each conversation whose user blocked the other one (chat/changeConversationStatus). */
    static final Set<String> BLOCKED = new HashSet<>();
    static final double CARD_COST = 9.90, BORROWING_LIMIT = 1000;
    /** Prepaid cards sold in tobacco shops, not yet activated. */
    static final Set<String> PREPAID_CARDS = new HashSet<>(List.of("4000123412341234", "4000123412345678"));
    private static final SecureRandom RANDOM = new SecureRandom();
    /** SupportDocument.Type names by the codes the app sends. */
    private static final Map<String, String> DOC_TYPES = Map.of("1", "SELFIE", "9", "ID_CARD", "17", "PASSPORT_UE",
            "171", "PASSPORT_EXCEPT_UE", "15", "RESIDENCE_PERMIT", "16", "DRIVERS_LICENSE", "12", "PROPERTY_TAX",
            "121", "PROOF_OF_ADDRESS_WITH_LETTER", "13", "MOBILE_INVOICE", "901", "VITAL_CARD");

    private ApiRoutes() {}

    static void register() {
        // == Sign-up and login (no token yet) ==
        route("user/signup", false, c -> {
            String email = lower(c.str("email"));
            if (email.isEmpty() || c.str("password") == null || c.str("password").isEmpty()) return fail("E-mail et mot de passe requis");
            if (ACCOUNTS.containsKey(email)) return fail("Cet e-mail est déjà utilisé");
            Account a = new Account(nextId++, email, c.str("password"));
            a.verifyMailToken = UUID.randomUUID().toString();
            copy(c.body, a.info, "firstName", "lastName");
            ACCOUNTS.put(email, a);
            return with(ok(), "verifyMailToken", a.verifyMailToken, "userId", a.id);
        });
        route("user/verifyMail", false, c -> {  // the link of the verification mail
            Account a = accounts().stream().filter(x -> x.verifyMailToken != null && x.verifyMailToken.equals(c.query.get("token"))).findFirst().orElse(null);
            if (a != null) a.emailVerified = true;
            return FileRoutes.html(a != null ? "<p>Votre adresse e-mail est vérifiée.</p>" : "<p>Lien invalide ou expiré.</p>");
        });
        route("user/resendVerificationMail", false, c -> {
            Account a = ACCOUNTS.get(lower(c.str("email")));
            if (a == null || a.emailVerified) return fail(a == null ? "Aucun compte pour cet e-mail" : "email_already_verified");
            a.verifyMailToken = UUID.randomUUID().toString();
            return ok();
        });
        route("user/isEmailVerified", false, c -> {
            Account a = ACCOUNTS.get(lower(c.str("email")));
            return a != null && a.emailVerified ? ok() : fail("email_not_verified");
        });
        route("user/completeProfile", false, c -> {
            Account a = byId(c.str("userId"));
            if (a == null) return fail("Utilisateur inconnu");
            copy(c.body, a.info, "firstName", "lastName", "dateOfBirth", "gender", "profilePicture", "phone");
            return done(() -> a.profileComplete = true);
        });
        route("user/acceptTerms", false, c -> {
            Account a = byId(c.str("userId"));
            if (a == null) return fail("Utilisateur inconnu");
            a.termsAccepted = true;
            if (!a.emailVerified || !a.profileComplete) return fail(a.emailVerified ? "profile_not_complete" : "email_not_verified");
            return with(ok(), "firstName", a.firstName(), "accessToken", issueToken(a.email), "customFirebaseToken", "firebase-" + a.id);
        });
        route("user/login", false, c -> {
            Account a = ACCOUNTS.get(lower(c.str("email")));
            if (a == null || !a.password.equals(c.str("password"))) return fail("E-mail ou mot de passe incorrect");
            String refusal = a.accessForbidden ? "access_forbidden" : !a.emailVerified ? "email_not_verified"
                    : !a.profileComplete ? "profile_not_complete" : !a.termsAccepted ? "terms_not_accepted" : null;
            if (refusal != null) return with(fail(refusal), "userId", a.id);
            return with(ok(), "userId", a.id, "accessToken", issueToken(a.email), "firstName", a.firstName(),
                    "profilePicture", a.info.get("profilePicture"), "customFirebaseToken", "firebase-" + a.id);
        });
        route("user/forgotPassword", false, c -> ACCOUNTS.containsKey(lower(c.str("email"))) ? ok() : fail("Aucun compte pour cet e-mail"));
        route("user/validateIban", false, c -> validIban(c.str("iban"))
                ? with(ok(), "finthcIban", accountWithIban(c.str("iban")) != null) : fail("IBAN invalide"));
        route("global/requestGlobals", false, c -> with(ok(), "valmerioCardCost", CARD_COST));

        // == Session and profile ==
        route("luser/verifyToken", true, c -> with(ok(), "customFirebaseToken", "firebase-" + c.account.id));
        route("luser/getInfo", true, c -> c.account.userInfo());
        route("luser/getUserStatus", true, c -> c.account.userStatus());
        route("luser/update", true, c -> {
            JsonObject body = c.body.deepCopy();
            for (String[] names : new String[][] {{"apartmentNumber", "number"}, {"stairsNumber", "floor"}, {"buildingNumber", "house"}}) {
                if (body.has(names[0])) body.add(names[1], body.remove(names[0]));
            }
            if (body.has("cardToken") && !body.get("cardToken").isJsonNull()) c.account.cardToken = body.remove("cardToken").getAsString();
            if (body.has("profilePicture") && !body.get("profilePicture").isJsonNull()) {
                body.addProperty("profilePicture", FileRoutes.keepPicture(c.account, body.get("profilePicture").getAsString()));
            }
            copy(body, c.account.info, body.keySet().toArray(new String[0]));
            return ok();
        });
        route("luser/verifyPassword", true, c -> c.account.password.equals(c.str("password")) ? ok() : fail("Mot de passe incorrect"));
        route("luser/changePassword", true, c -> {
            if (!c.account.password.equals(c.str("oldPassword"))) return fail("Mot de passe actuel incorrect");
            if (c.str("newPassword") == null || c.str("newPassword").isEmpty()) return fail("Nouveau mot de passe requis");
            return done(() -> c.account.password = c.str("newPassword"));
        });
        route("luser/changeEmail", true, c -> {
            Account a = c.account;
            String email = lower(c.str("email"));
            if (!a.password.equals(c.str("password"))) return fail("Mot de passe incorrect");
            if (email.isEmpty() || ACCOUNTS.containsKey(email)) return fail("Cet e-mail est déjà utilisé");
            ACCOUNTS.remove(a.email);
            ACCOUNTS.put(a.email = email, a);
            a.emailVerified = false;
            a.verifyMailToken = UUID.randomUUID().toString();
            return ok();
        });
        route("luser/changePhone", true, c -> {
            if (!c.account.password.equals(c.str("password"))) return fail("Mot de passe incorrect");
            return done(() -> copy(c.body, c.account.info, "phone"));
        });
        route("luser/getVerificationCode", true, c -> done(() -> c.account.verificationCode = String.format("%06d", RANDOM.nextInt(1_000_000))));
        route("luser/checkVerificationCode", true, c -> {
            Account a = c.account;
            if (a.verificationCode == null || !a.verificationCode.equals(c.str("code"))) return fail("Code incorrect");
            a.verificationCode = null;
            return with(ok(), "verificationKey", a.verificationKey = UUID.randomUUID().toString());
        });
        route("luser/updatePhone", true, c -> validKey(c) ? done(() -> copy(c.body, c.account.info, "phone")) : fail("Code de vérification invalide"));
        route("luser/acceptLastCGU", true, c -> done(() -> c.account.lastCguAccepted = true));
        route("luser/getLendingsAndBorrowings", true, c -> with(ok(),
                "ongoingLendings", LENDINGS.values().stream().filter(l -> l.lender() == c.account).count(),
                "ongoingBorrowings", BORROWINGS.values().stream().filter(b -> b.owner() == c.account).count()));

        // == KYC documents and links ==
        route("luser/updateDocs", true, c -> {
            for (String key : c.body.keySet()) if (!c.body.get(key).isJsonNull()) c.account.docs.add(key, c.body.get(key));
            return docs(c.account);
        });
        route("luser/getDocs", true, c -> docs(c.account));
        route("luser/validateDocs", true, c -> {
            Account a = c.account;
            if (!a.docs.has("primaryDoc") || !a.docs.has("proofOfAddress")) return fail("Documents manquants");
            if (!"validated".equals(a.kycStatus)) a.kycStatus = "pending_valmerio_validation";
            return ok();
        });
        route("luser/getKycLivenessLink", true, c -> with(ok(), "link", baseUrl() + "kyc/liveness?user=" + c.account.id));
        route("luser/getKycLivenessStatus", true, c -> with(ok(), "score", c.account.livenessScore));
        route("luser/getLinkForYesByBribeTor", true, c -> with(ok(), "link", baseUrl() + "cash/outlets?user=" + c.account.id));
        route("luser/getYesByCashOutlets", true, c -> with(ok(), "link", baseUrl() + "cash/stores?user=" + c.account.id));

        // == Wallet: transactions, limits, transfers ==
        route("transaction/getTransactions", true, ApiRoutes::transactions);
        route("transfer/getKycLimits", true, c -> {
            double limit = "validated".equals(c.account.kycStatus) ? 5000 : 250;
            // The identity's limits only: the app checks the balance on its own (a transfer before
            // this limit, a lending by sending to the top-up screen).
            return with(ok(), "possibleAmountIncomingOneShot", limit, "possibleAmountOutcomingOneShot", limit);
        });
        route("transfer/getBeneficiaryList", true, c -> with(ok(), "beneficiaries", c.account.beneficiaries));
        Route addBeneficiary = c -> {
            if (!validKey(c)) return fail("Code de vérification invalide");
            if (!validIban(c.str("iban"))) return fail("IBAN invalide");
            return done(() -> c.account.beneficiaries.add(obj("id", String.valueOf(nextId++), "name", c.str("name"),
                    "iban", c.str("iban").replace(" ", "").toUpperCase(Locale.ROOT), "bic", c.str("bic"))));
        };
        route("transfer/addBeneficiary", true, addBeneficiary);
        route("transfer/addBeneficiaryV2", true, addBeneficiary);
        route("transfer/deleteBeneficiary", true, c -> {
            Set<String> ids = new HashSet<>();
            if (c.body.has("beneficiaryIds")) for (JsonElement id : c.body.getAsJsonArray("beneficiaryIds")) ids.add(id.getAsString());
            c.account.beneficiaries.removeIf(b -> ids.contains(b.get("id").getAsString()));
            return with(ok(), "beneficiaries", c.account.beneficiaries);
        });
        route("transfer/completeBankTransferV2", true, c -> {
            JsonObject beneficiary = null;
            for (JsonObject b : c.account.beneficiaries) if (b.get("id").getAsString().equals(c.str("recipientId"))) beneficiary = b;
            if (beneficiary == null) return fail("Bénéficiaire inconnu");
            double amount = amount(c.str("amount"));
            if (refusal(c.account, amount) != null) return fail(refusal(c.account, amount));
            c.account.move(beneficiary.get("name").getAsString(), amount, false, "bank_transfer", "terminated");
            Account to = accountWithIban(beneficiary.get("iban").getAsString());
            if (to != null) receive(to, c.account, amount, "bank_transfer");
            return ok();
        });
        route("smstransfer/checkContacts", true, c -> {
            JsonArray contacts = new JsonArray();
            if (c.body.has("phones")) {
                for (JsonElement phone : c.body.getAsJsonArray("phones")) {
                    Account to = byPhone(phone.getAsString());
                    contacts.add(obj("phone", phone.getAsString(), "registered", to != null, "wallet", to != null,
                            "photoUrl", to == null ? null : to.info.get("profilePicture")));
                }
            }
            return with(ok(), "contacts", contacts);
        });
        route("smstransfer/doTransferV2", true, c -> {  // to a phone with no account, the money waits (pending)
            double amount = amount(c.str("amount"));
            if (refusal(c.account, amount) != null) return fail(refusal(c.account, amount));
            Account to = byPhone(c.str("phone"));
            c.account.move(c.str("name") != null ? c.str("name") : c.str("phone"), amount, false, "sms_transfer", to != null ? "terminated" : "pending");
            if (to != null) receive(to, c.account, amount, "sms_transfer");
            return ok();
        });
        route("hipay/signRequest", true, c -> {
            String orderId = "ORDER-" + nextId++;
            byte[] signed = (orderId + c.str("amount") + c.str("currency") + c.account.id).getBytes("UTF-8");
            String signature = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(signed));
            if (amount(c.str("amount")) > 0) TOPUP_ORDERS.put(orderId, new TopUpOrder(c.account, amount(c.str("amount")), signature));
            return with(ok(), "orderId", orderId, "clientId", "valmerio", "walletId", String.valueOf(1000 + c.account.id), "userId",
                    String.valueOf(c.account.id), "signature", signature);
        });
        route("hipay/forward/", false, c -> {  // the 3-D Secure page of a signed order: the cardholder's answer ends the payment once
            TopUpOrder order = TOPUP_ORDERS.get(c.tail);
            if (order == null || !order.signature().equals(c.query.get("signature"))) return FileRoutes.html("<p>Commande inconnue.</p>");
            TOPUP_ORDERS.remove(c.tail);
            boolean accepted = "true".equals(c.query.get("authenticated"));
            if (accepted) order.account().move("Rechargement", order.amount(), true, "topup", "terminated");
            String hook = "hipay://hipay-fullservice/gateway/orders/" + c.tail + (accepted ? "/accept" : "/decline") + "?orderid=" + c.tail
                    + "&state=" + (accepted ? "completed" : "declined");
            c.exchange.getResponseHeaders().set("Location", hook);
            return new Raw(302, "text/html", new byte[0]);
        });

        // == Bank details ==
        route("bankInfo/getRibValmerio", true, c -> with(ok(), "payLoad", Map.of("iban", c.account.iban, "bic", c.account.bic)));
        route("bankInfo/getBankInfo", true, c -> with(ok(), "iban", c.account.bankIban, "bic", c.account.bankBic,
                "mandateStatusComplete", c.account.mandateStatusComplete));
        route("bankInfo/updateBankInfo", true, c -> {
            if (!validIban(c.str("iban"))) return fail("IBAN invalide");
            c.account.bankIban = c.str("iban").replace(" ", "").toUpperCase(Locale.ROOT);
            c.account.bankBic = c.str("bic");
            c.account.bankRib = c.str("rib");
            return done(() -> c.account.mandateStatusComplete = true);
        });

        // == Card ==
        route("bimediauser/checkIfCardValid", false, c -> PREPAID_CARDS.contains(c.str("cardNumber"))
                ? with(ok(), "payLoad", Map.of("type", "tobacco_shop", "cardId", c.str("cardNumber"))) : fail("Carte inconnue"));
        route("card/activateCard", true, c -> {
            Account a = c.account;
            if (c.str("cardToken") == null && c.str("cardId") == null) return fail("Carte inconnue");
            PREPAID_CARDS.remove(c.str("cardId"));
            a.cardToken = c.str("cardToken");
            a.cardId = c.str("cardId");
            a.cardStatus = "activated";
            if (a.orderedCardType != null) a.cardType = a.orderedCardType;
            a.orderedCardType = null;
            a.orderOngoing = false;
            return with(ok(), "payLoad", Map.of("cardStatus", a.cardStatus));
        });
        route("card/getCardLimits", true, c -> with(ok(), "limitPaymentMonth", c.account.limitPaymentMonth, "limitAtmWeek",
                c.account.limitAtmWeek, "totalPaymentMonth", c.account.totalPaymentMonth, "totalAtmWeek", c.account.totalAtmWeek));
        route("card/editCardLimits", true, c -> {
            if (c.body.has("limitPaymentMonth")) c.account.limitPaymentMonth = c.body.get("limitPaymentMonth").getAsDouble();
            if (c.body.has("limitAtmWeek")) c.account.limitAtmWeek = c.body.get("limitAtmWeek").getAsDouble();
            return ok();
        });
        route("card/getCardPin", true, c -> c.account.cardPin == null ? fail("Aucune carte") : with(ok(), "cardPin", c.account.cardPin));
        route("card/changeCardPin", true, c -> c.str("pin") == null || !c.str("pin").matches("\\d{4}") ? fail("Code PIN invalide")
                : done(() -> c.account.cardPin = c.str("pin")));
        route("card/lockCard", true, c -> switchCard(c.account, "activated", "blocked"));
        route("card/unlockCard", true, c -> switchCard(c.account, "blocked", "activated"));
        route("card/cardRenewReceived", true, c -> done(() -> c.account.renewOngoing = false));
        Route payCard = c -> {  // the card paid from the wallet
            if (refusal(c.account, CARD_COST) != null) return fail(refusal(c.account, CARD_COST));
            c.account.move("Commande de carte", CARD_COST, false, "card_payment", "terminated");
            c.account.cardPaid = true;
            return placeOrder(c.account, c.str("cardType"), null);  // the app sends no confirmCardOrder after a wallet payment
        };
        route("card/orderCardValmerioPayment", true, payCard);
        route("card/orderPremiumValmerioPayment", true, payCard);
        route("card/confirmCardOrder", true, c -> placeOrder(c.account, c.str("cardType"), c.str("pin")));

        // == News ==
        route("news/getContestGame", true, c -> with(ok(), "started", true, "desc1", "Grand jeu Valmerio", "desc2", "Rechargez en espèces",
                "desc3", "et tentez de gagner 100 €", "desc4", "Tirage à la fin du mois", "optin", c.account.contestParticipant ? "Inscrit" : "Je participe"));
        route("news/validateContestParticipation", true, c -> c.account.contestParticipant ? fail("Participation déjà enregistrée")
                : done(() -> c.account.contestParticipant = true));
        route("news/getInfoPopupData", true, c -> with(ok(), "display", !c.account.infoPopupRead, "title", "Nouveauté",
                "desc1", "Envoyez de l'argent par SMS", "desc2", "à vos contacts,", "desc3", "même sans compte Valmerio.", "desc4", ""));
        route("news/setInfoPopupRead", true, c -> done(() -> c.account.infoPopupRead = true));

        // == Borrowings and lendings ==
        route("borrowing/getLimits", true, c -> with(ok(), "borrowableAmount", (int) borrowable(c.account)));
        route("borrowing/createRequest", true, c -> {
            double amount = amount(c.str("amount"));
            int months = (int) amount(c.str("numberOfMonths"));
            if (!(amount > 0) || months < 1) return fail("Montant ou durée invalide");
            if (amount > borrowable(c.account)) return fail("Montant supérieur à votre limite");
            double donation = c.str("donation") == null ? 0 : Math.max(0, amount(c.str("donation")));
            return with(ok(), "borrowingId", addBorrowing(c.account, c.str("title"), c.str("description"), amount, months, donation).id());
        });
        route("borrowing/getMyBorrowingsList", true, c -> {
            JsonArray list = new JsonArray();
            for (Borrowing b : newestFirst(BORROWINGS.values())) if (b.owner() == c.account) list.add(request(b));
            return with(ok(), "borrowings", list);
        });
        route("borrowing/getRequests", true, c -> {  // other users' requests still open, within the amount and duration filters
            JsonArray list = new JsonArray();
            for (Borrowing b : newestFirst(BORROWINGS.values())) {
                if (b.owner() != c.account && borrowed(b) < b.amount() && inside(c, "Amount", b.amount()) && inside(c, "Duration", b.months())) list.add(request(b));
            }
            return with(ok(), "borrowings", list);
        });
        route("borrowing/getRequestsDetails/", true, c -> BORROWINGS.containsKey(c.tail) ? details(BORROWINGS.get(c.tail)) : fail("Demande introuvable"));
        route("lending/createLending", true, c -> {
            Account a = c.account;
            Borrowing b = BORROWINGS.get(c.str("borrowingId"));
            double amount = amount(c.str("amount"));
            if (b == null || b.owner() == a) return fail(b == null ? "Demande introuvable" : "Vous ne pouvez pas financer votre propre demande");
            if (amount > b.amount() - borrowed(b)) return fail("Montant supérieur au reste à financer");
            if (refusal(a, amount) != null) return fail(refusal(a, amount));
            int months = c.str("numberOfMonths") == null ? b.months() : Math.max(1, (int) amount(c.str("numberOfMonths")));
            Lending l = new Lending(String.valueOf(nextId++), a, b, amount, months, c.str("refundType"), LocalDateTime.now().withNano(0));
            b.lendings().add(l);
            LENDINGS.put(l.id(), l);
            a.move("Prêt à " + b.owner().firstName(), amount, false, "lending", "terminated");
            b.owner().move("Prêt de " + a.firstName(), amount, true, "lending", "terminated");
            b.owner().notify(a.firstName() + " vous a prêté " + num(amount) + " € pour « " + b.title() + " »");
            return with(ok(), "id", l.id());
        });
        route("lending/getMyLendingsList", true, c -> {
            JsonArray list = new JsonArray();
            double lent = 0;
            for (Lending l : LENDINGS.values()) {
                if (l.lender() != c.account) continue;
                list.add(lending(l));
                lent += l.amount();
            }
            return with(ok(), "lendings", list, "totalAmountLent", num(lent), "totalAmountRepaid", "0", "totalAmountToBeRepaid", num(lent));
        });
        route("lending/getLendingDetails/", true, c -> {
            Lending l = LENDINGS.get(c.tail);
            return l == null || (l.lender() != c.account && l.borrowing().owner() != c.account) ? fail("Prêt introuvable") : lending(l);
        });

        // == Notifications and chat ==
        route("notifications/getNotificationsList", true, c -> {  // newest first; listed notifications become read
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : c.account.notifications) list.add(0, n.deepCopy());
            for (JsonObject n : c.account.notifications) n.addProperty("read", true);
            return with(ok(), "notifications", list);
        });
        route("chat/getUsersInfo", true, c -> {
            JsonObject payLoad = new JsonObject();
            for (JsonElement id : c.body.has("userIds") ? c.body.getAsJsonArray("userIds") : new JsonArray()) {
                Account u = byId(id.getAsString());
                if (u != null) payLoad.add(id.getAsString(), obj("firstname", u.firstName(), "lastname", u.lastName(), "profile_picture", u.info.get("profilePicture")));
            }
            return with(ok(), "payLoad", payLoad);
        });
        route("chat/createChatMessage", true, ApiRoutes::chatMessage);
        route("chat/viewConversation", true, c -> {
            String other = c.str("conversationId");
            if (!CONVERSATIONS.contains(c.account.id + "/" + other)) return fail("Conversation introuvable");
            FirebaseDatabase.getInstance().getReference("users/" + c.account.id + "/" + other + "/lastMessage/seenTimestamp").setValue(System.currentTimeMillis());
            return ok();
        });
        route("chat/changeConversationStatus", true, c -> {  // status 1 blocks the other user, 0 unblocks them
            String conversation = c.account.id + "/" + c.str("conversationId");
            int status = c.body.has("status") ? c.body.get("status").getAsInt() : -1;
            if (!CONVERSATIONS.contains(conversation)) return fail("Conversation introuvable");
            if (status != 0 && status != 1) return fail("Statut invalide");
            if (status == 1) BLOCKED.add(conversation); else BLOCKED.remove(conversation);
            FirebaseDatabase.getInstance().getReference("users/" + conversation + "/blocked").setValue(status);
            return ok();
        });
    }

    /** Writes the message into the Firebase Database stand-in, as the real backend does: messages/{conversation}, users/{id}/{otherId}. */
    private static Object chatMessage(Call c) {
        Account me = c.account, other = byId(c.str("interlocutorId"));
        if (other == null) return fail("Destinataire inconnu");
        String conversation = Math.min(me.id, other.id) + "_" + Math.max(me.id, other.id);
        String key = FirebaseDatabase.getInstance().getReference("messages/" + conversation).push().getKey();
        JsonObject message = obj("uniqueId", key, "senderId", String.valueOf(me.id), "interlocutorId", String.valueOf(other.id),
                "messageText", c.str("messageText"), "mediaUrl", c.str("mediaUrl"), "timestamp", System.currentTimeMillis() / 1000L,
                "messageType", c.body.has("messageType") ? c.body.get("messageType").getAsInt() : 0);
        FirebaseDatabase.getInstance().getReference("messages/" + conversation + "/" + key).setValue(message);
        for (Account[] pair : new Account[][] {{me, other}, {other, me}}) {
            String otherId = String.valueOf(pair[1].id);
            JsonObject entry = obj("uniqueId", conversation, "firebaseId", conversation, "otherUserId", otherId, "userId", otherId,
                    "chatId", otherId, "lastMessage", message, "blocked", BLOCKED.contains(pair[0].id + "/" + otherId) ? 1 : 0, "deleted", 0);
            FirebaseDatabase.getInstance().getReference("users/" + pair[0].id + "/" + otherId).setValue(entry);
            CONVERSATIONS.add(pair[0].id + "/" + otherId);
        }
        return with(ok(), "conversationId", conversation, "messageId", key);
    }

    /** Movements newest first, filtered by dates and status, 50 a page, grouped by month ("MM-yyyy", pending ones under "null-pending") and day. */
    private static Object transactions(Call c) {
        LocalDate start = date(c.str("startDate")), end = date(c.str("endDate"));
        String status = c.str("status");
        int page = c.body.has("page") && !c.body.get("page").isJsonNull() ? Math.max(1, c.body.get("page").getAsInt()) : 1;
        List<Account.Movement> list = newestFirst(c.account.movements);
        list.removeIf(m -> (status != null && !status.equals(m.status())) || (start != null && m.at().toLocalDate().isBefore(start))
                || (end != null && !m.at().toLocalDate().isBefore(end)));
        Map<String, Map<Integer, JsonArray>> months = new LinkedHashMap<>();
        for (Account.Movement m : list.subList(Math.min((page - 1) * 50, list.size()), Math.min(page * 50, list.size()))) {
            String month = "pending".equals(m.status()) ? "null-pending" : String.format("%02d-%d", m.at().getMonthValue(), m.at().getYear());
            months.computeIfAbsent(month, k -> new LinkedHashMap<>()).computeIfAbsent(m.at().getDayOfMonth(), k -> new JsonArray())
                    .add(obj("id", m.id(), "name", m.name(), "amountString", money(m.amount()), "amount", m.amount(), "incoming",
                            m.incoming() ? "1" : "0", "day", String.valueOf(m.at().getDayOfMonth()), "transactionClass", m.type(), "type", m.type()));
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Map<Integer, JsonArray>> month : months.entrySet()) {
            JsonArray days = new JsonArray();
            for (JsonArray elements : month.getValue().values()) days.add(obj("transactionElements", elements));
            String display = month.getKey();
            if (!display.contains("pending")) {
                YearMonth ym = YearMonth.of(Integer.parseInt(display.substring(3)), Integer.parseInt(display.substring(0, 2)));
                String name = ym.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH);
                display = Character.toUpperCase(name.charAt(0)) + name.substring(1) + " " + ym.getYear();
            }
            result.add(obj("displayMonth", display, "month", month.getKey(), "dayTransactionsList", days));
        }
        return with(ok(), "monthTransactionsList", result);
    }

    // == Helpers ==

    static Borrowing addBorrowing(Account owner, String title, String description, double amount, int months, double donation) {
        Borrowing b = new Borrowing(String.valueOf(nextId++), owner, title, description, amount, months, donation, LocalDateTime.now().withNano(0), new ArrayList<>());
        BORROWINGS.put(b.id(), b);
        return b;
    }

    private static double borrowed(Borrowing b) { return b.lendings().stream().mapToDouble(Lending::amount).sum(); }

    private static double borrowable(Account a) {
        double open = BORROWINGS.values().stream().filter(b -> b.owner() == a).mapToDouble(Borrowing::amount).sum();
        return "validated".equals(a.kycStatus) ? Math.max(0, BORROWING_LIMIT - open) : 0;
    }

    private static JsonObject details(Borrowing b) {
        JsonArray lenders = new JsonArray();
        for (Lending l : b.lendings()) lenders.add(obj("userId", String.valueOf(l.lender().id), "firstName", l.lender().firstName(),
                "profilePicture", l.lender().info.get("profilePicture"), "amount", num(l.amount()), "donationAmount", "0"));
        // The app's statuses: "request" while open; a lending pays its amount to the owner at once,
        // so a fully funded request is "disbursed". moneyPaid is the amount lent so far.
        return with(ok(), "borrowingId", b.id(), "userId", String.valueOf(b.owner().id), "status", borrowed(b) >= b.amount() ? "disbursed" : "request",
                "amount", num(b.amount()), "amountBorrowed", num(borrowed(b)), "moneyPaid", num(borrowed(b)), "donationAmount", num(b.donation()),
                "rating", b.owner().info.get("rating"), "numberOfMonths", String.valueOf(b.months()), "createdAt", DATE_TIME.format(b.createdAt()),
                "numberOfLenders", String.valueOf(b.lendings().stream().map(Lending::lender).distinct().count()), "lenders", lenders);
    }

    private static JsonObject request(Borrowing b) {
        Account o = b.owner();
        return obj("borrowingId", b.id(), "userId", String.valueOf(o.id), "title", b.title(), "description", b.description(), "amount", num(b.amount()),
                "numberOfMonths", String.valueOf(b.months()), "firstName", o.firstName(), "lastName", o.lastName(), "userPictureUrl",
                o.info.get("profilePicture"), "rating", o.info.get("rating"), "createdAt", DATE_TIME.format(b.createdAt()), "borrowingDetailsResponse", details(b));
    }

    private static JsonObject lending(Lending l) {
        return with(ok(), "id", l.id(), "amount", num(l.amount()), "reimbursedAmount", "0", "monthsRemaining", String.valueOf(l.months()),
                "monthlyReimbursement", money("monthly".equals(l.refundType()) ? l.amount() / l.months() : 0), "toBeReceived", num(l.amount()),
                "createdAt", DATE_TIME.format(l.createdAt()), "typeOfReimbursement", l.refundType(), "borrowingRequest", request(l.borrowing()));
    }

    /** False when the request's "min"+name / "max"+name filter leaves the value out. */
    private static boolean inside(Call c, String name, double value) {
        double min = c.str("min" + name) == null ? Double.NaN : amount(c.str("min" + name));
        double max = c.str("max" + name) == null ? Double.NaN : amount(c.str("max" + name));
        return !(value < min) && !(value > max);
    }

    private static void receive(Account to, Account from, double amount, String type) {
        String name = from.firstName() + " " + from.lastName();
        to.move(name, amount, true, type, "terminated");
        to.notify("Vous avez reçu " + num(amount) + " € de " + name);
    }

    private static String refusal(Account a, double amount) {
        return !(amount > 0) ? "Montant invalide" : amount > a.balance ? "Solde insuffisant" : null;
    }

    private static Object switchCard(Account a, String from, String to) {
        return from.equals(a.cardStatus) ? done(() -> a.cardStatus = to) : fail("Action impossible pour cette carte");
    }

    /** Places a card order: a user whose card is active keeps it (and its type) until the new card is activated. */
    private static JsonObject placeOrder(Account a, String cardType, String pin) {
        boolean active = "activated".equals(a.cardStatus) || "blocked".equals(a.cardStatus);
        if (cardType != null && active) a.orderedCardType = cardType;
        else if (cardType != null) a.cardType = cardType;
        if (pin != null) a.cardPin = pin;
        if (!active) a.cardStatus = "validated".equals(a.kycStatus) ? "ordered" : "pending_kyc";
        return done(() -> a.orderOngoing = true);
    }

    private static boolean validKey(Call c) {
        return c.account.verificationKey != null && c.account.verificationKey.equals(c.str("verificationKey"));
    }

    /** The four document slots of getDocs, with the images served under docs/{userId}/{key}. */
    private static JsonObject docs(Account a) {
        JsonObject answer = ok();
        String[][] slots = {{"supportDocumentPrimary1", "primaryDocType", "primaryDoc", "primaryDoc2"},
                {"supportDocumentPrimary2", "secondaryDocType", "secondaryDoc", "secondaryDoc2"},
                {"supportDocumentAddress2", "proofOfAddressType", "proofOfAddress", "proofOfAddress2"}, {"supportDocumentSelfie", null, "selfieDoc", null}};
        for (String[] slot : slots) {
            if (!a.docs.has(slot[2])) continue;
            String code = slot[1] == null ? "1" : a.docs.has(slot[1]) ? a.docs.get(slot[1]).getAsString() : "";
            answer.add(slot[0], obj("type", DOC_TYPES.get(code), "frontUrl", baseUrl() + "docs/" + a.id + "/" + slot[2],
                    "backUrl", slot[3] != null && a.docs.has(slot[3]) ? baseUrl() + "docs/" + a.id + "/" + slot[3] : null,
                    "uploadStatus", true, "validState", "validated".equals(a.kycStatus) ? 1 : 0));
        }
        return answer;
    }

    /** The account whose phone ends with the same nine digits. */
    static Account byPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() < 9) return null;
        for (Account a : accounts()) {
            String own = a.phone() == null ? "" : a.phone().replaceAll("\\D", "");
            if (own.length() >= 9 && own.endsWith(digits.substring(digits.length() - 9))) return a;
        }
        return null;
    }

    /** "2024-3-1" as a date; a month 0 is December of the year before (the app may send Calendar month indexes). */
    private static LocalDate date(String text) {
        try {
            String[] p = text.split("-");
            return LocalDate.of(Integer.parseInt(p[0]), 1, 1).plusMonths(Integer.parseInt(p[1]) - 1).plusDays(Integer.parseInt(p[2]) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static <T> List<T> newestFirst(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    static String lower(String text) { return text == null ? "" : text.trim().toLowerCase(Locale.ROOT); }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
    }
}
