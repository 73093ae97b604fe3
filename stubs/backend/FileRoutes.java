// Stand-in for the app's backend files and pages (PDFs, document images, chat pictures of the Storage stand-in, card payment and liveness pages) and for the partners' API with its image host.
package backend;

import static backend.ValmerioBackend.*;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class FileRoutes {
    static final byte[] PNG = png(48, 0x03D690);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** The partners' catalogue; "@png" stands for a base64 image. Each cashback carries both values, fixed (€) and percent, as the app reads them. */
    private static final JsonObject CATALOG = JsonParser.parseString("""
            {"cashback_categories": [{"id": 1, "label": "Mode"}, {"id": 2, "label": "Alimentation"}, {"id": 3, "label": "Loisirs"}],
             "cashback_partners": [{"id": 1, "name": "Boutique Lumière", "offline": false, "categories": [1], "logo": "boutique-lumiere.png",
               "cashback": {"fixed": {"value": 0}, "percent": {"value": 5}}, "description": "Vêtements et accessoires.", "conditions": "Cashback versé 30 jours après l'achat.",
               "discount": [{"label": "Sur tout le site", "cashback": {"fixed": {"value": 0}, "percent": {"value": 5}}, "activationType": "ONLINE"}]},
              {"id": 2, "name": "Épicerie du Marché", "offline": true, "categories": [2], "logo": "epicerie-marche.png",
               "cashback": {"fixed": {"value": 2}, "percent": {"value": 3}}, "description": "Produits frais et locaux.",
               "conditions": "Envoyez la photo de votre ticket de caisse.",
               "discount": [{"label": "En magasin", "cashback": {"fixed": {"value": 0}, "percent": {"value": 3}}, "activationType": "OFFLINE"}],
               "stores": [{"id": 1, "name": "Épicerie du Marché Bastille", "distance": 1.7, "location": {"latitude": 48.8546, "longitude": 2.3719},
                           "address": {"labels": ["12 rue de la Roquette"], "postcode": "75011", "city": "Paris"}},
                          {"id": 2, "name": "Épicerie du Marché Montmartre", "distance": 3.6, "location": {"latitude": 48.8847, "longitude": 2.3337},
                           "address": {"labels": ["5 rue Lepic"], "postcode": "75018", "city": "Paris"}}]}],
             "ebon_partners": [{"id": 3, "name": "Cinéma Étoile", "categories": [3], "logo": "cinema-etoile.png", "description": "Places de cinéma.",
               "conditions": "Bon valable un an.", "availabilityResponses": [{"facialValue": "20"}, {"facialValue": "50"}],
               "ebonDiscount": {"cashback": {"fixed": {"value": 4}, "percent": {"value": 0}}, "activationType": "ONLINE_AND_OFFLINE", "cumulativeWithCashbackDiscount": false},
               "parameters": [{"title": "Utiliser mon bon", "steps": [{"text": "Présentez le code en caisse."}, {"text": "Ou saisissez-le en ligne."}]}]}],
             "lifestyle_categories": [{"id": 1, "name": "Sport", "icon": "@png"}, {"id": 2, "name": "Culture", "icon": "@png"}],
             "lifestyle_offers": [{"categoryId": 1, "shortTitle": "-20 % salle de sport", "title": "20 % de réduction sur l'abonnement",
               "description": "Offre réservée aux clients Valmerio.", "cover": "@png", "partner": {"name": "Club Forme", "logo": "@png"},
               "links": [{"title": "Voir l'offre", "link": "https://club-forme.example/valmerio"}]},
              {"categoryId": 2, "shortTitle": "Musée à 5 €", "title": "Entrée au musée à 5 €", "description": "Tous les dimanches.", "cover": "@png",
               "partner": {"name": "Musée de la Ville", "logo": "@png"}, "links": [{"title": "Réserver", "link": "https://musee.example/valmerio"}]}]}
            """.replace("@png", Base64.getEncoder().encodeToString(PNG))).getAsJsonObject();

    private FileRoutes() {}

    /** Keeps a profile picture sent in base64 and answers the address it is served at; an address is kept as it is. */
    static String keepPicture(Account a, String picture) {
        if (picture.startsWith("http")) return picture;
        a.picture = Base64.getMimeDecoder().decode(picture.substring(picture.indexOf(',') + 1));
        return baseUrl() + "pictures/" + a.id + "/" + ++a.pictureVersion + ".jpg";
    }

    static void register() {
        // == PDFs (fetched with the app's HTTP client, so with the token) ==
        route("bankInfo/getRibValmerioPdf", true, c -> pdf("Relevé d'identité bancaire Valmerio",
                "Titulaire : " + c.account.firstName() + " " + c.account.lastName(), "IBAN : " + c.account.iban, "BIC : " + c.account.bic));
        route("transfer/downloadReport", true, c -> {
            for (Account.Movement m : c.account.movements) {
                if (m.id().equals(c.query.get("transactionId"))) return pdf("Justificatif d'opération n° " + m.id(), "Libellé : " + m.name(),
                        "Montant : " + (m.incoming() ? "+ " : "- ") + money(m.amount()) + " EUR", "Date : " + DATE_TIME.format(m.at()), "Type : " + m.type());
            }
            return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        });
        route("transaction/getMonthlyTransactions", true, c -> {
            String date = c.query.getOrDefault("date", "");
            List<String> lines = new ArrayList<>(List.of("Relevé mensuel " + date, "Compte : " + c.account.iban, ""));
            for (Account.Movement m : c.account.movements) {
                if (m.at().toString().startsWith(date)) lines.add(DAY.format(m.at()) + "  " + m.name() + "  " + (m.incoming() ? "+" : "-") + money(m.amount()) + " EUR");
            }
            lines.add("Solde actuel : " + money(c.account.balance) + " EUR");
            return pdf(lines.toArray(new String[0]));
        });
        route("borrowing/getEmptyContract", true, c -> pdf("Contrat de prêt entre particuliers", "Prêteur : ______________",
                "Emprunteur : ______________", "Montant : ______ EUR   Durée : ____ mois", "Signatures :"));
        route("lending/getLendingContract/", true, c -> {
            ApiRoutes.Lending l = ApiRoutes.LENDINGS.get(c.tail);
            if (l == null || (l.lender() != c.account && l.borrowing().owner() != c.account)) return new Raw(404, "text/plain", new byte[0]);
            Account lender = l.lender(), borrower = l.borrowing().owner();
            return pdf("Contrat de prêt n° " + l.id(), "Prêteur : " + lender.firstName() + " " + lender.lastName(), "Emprunteur : " + borrower.firstName()
                    + " " + borrower.lastName(), "Objet : " + l.borrowing().title(), "Montant : " + money(l.amount()) + " EUR   Durée : " + l.months() + " mois",
                    "Date : " + DATE_TIME.format(l.createdAt()));
        });
        route("docs/", false, c -> {
            String[] parts = c.tail.split("/");
            Account a = parts.length == 2 ? byId(parts[0]) : null;
            JsonElement data = a == null ? null : a.docs.get(parts[1]);
            if (data == null) return new Raw(404, "text/plain", new byte[0]);
            String text = data.getAsString();
            return new Raw(200, "image/jpeg", Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1)));
        });
        route("storage/", false, c -> {  // the download addresses the Firebase Storage stand-in gives
            Task<byte[]> bytes = FirebaseStorage.getInstance().getReference().child(c.tail).getBytes(Long.MAX_VALUE);
            if (!bytes.isSuccessful()) return new Raw(404, "text/plain", new byte[0]);
            String type = URLConnection.guessContentTypeFromName(c.tail);
            return new Raw(200, type != null ? type : "application/octet-stream", bytes.getResult());
        });
        route("pictures/", false, c -> {  // profile pictures: pictures/{userId}/{version}.jpg
            Account a = byId(c.tail.split("/")[0]);
            return a == null || a.picture == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, "image/jpeg", a.picture);
        });

        // == Pages opened in a WebView ==
        route("lyra/paymentForm", false, c -> {
            // Whether the payment succeeds depends only on the lyraPaymentAccepted flag. The page
            // has no card form and takes no card details, unlike a real payment form, which
            // charges the card that is entered.
            String outcome = lyraPaymentAccepted ? "success" : "declined";
            return html("<h3>Paiement de la carte Valmerio</h3><p>" + (lyraPaymentAccepted ? "Paiement accepté." : "Paiement refusé.")
                    + "</p><script>if (window.Android) Android.showToast('" + outcome + "');</script>");
        });
        route("kyc/liveness", false, c -> html("<h3>Vérification d'identité</h3><p>Placez votre visage dans le cadre.</p><p><a href=\""
                + baseUrl() + "kyc/liveness/done?user=" + c.query.getOrDefault("user", "") + "\">Terminer la vérification</a></p>"));
        route("kyc/liveness/done", false, c -> {  // the check ends: the score luser/getKycLivenessStatus gives, then the page's Android bridge
            Account a = byId(c.query.get("user"));
            if (a == null) return html("<p>Lien invalide ou expiré.</p>");
            // The check passes as soon as this link is opened: the score is set to "1" and nothing
            // of a face is captured or analysed, whereas a real liveness check scores the face it
            // captures.
            a.livenessScore = "1";
            return html("<h3>Vérification d'identité</h3><p>Vérification terminée.</p><script>if (window.Android) Android.showToast('success');</script>");
        });
        route("cash/outlets", false, c -> html("<h3>Recharger en espèces</h3><p>Présentez ce code chez un buraliste partenaire : "
                + c.query.getOrDefault("user", "") + "</p>"));
        route("cash/stores", false, c -> {  // the partner outlets near the user's address
            Account a = byId(c.query.getOrDefault("user", ""));
            String place = a == null || !a.info.has("postalCode") ? "" : " près de " + a.info.get("postalCode").getAsString();
            return html("<h3>Points de vente partenaires</h3><p>Buralistes où recharger en espèces" + place + ".</p>");
        });

        // == Partners' API (token in X-VALMERIO-AUTH-TOKEN) and image host ==
        route("partners/img/", false, c -> new Raw(200, "image/png", PNG));
        partner("partners/cashback_categories", c -> CATALOG.get("cashback_categories"));
        partner("partners/cashback_partners", c -> views(CATALOG.getAsJsonArray("cashback_partners")));
        partner("partners/cashback_partners/", c -> {
            JsonObject p = find("cashback_partners", c.tail);
            return p == null ? null : obj("discount", p.get("discount"), "partner", view(p));
        });
        partner("partners/offline_cashback_partners/", c -> {
            JsonObject p = find("cashback_partners", c.tail);
            return p == null || !p.get("offline").getAsBoolean() ? null : obj("partner", view(p));
        });
        partner("partners/offline_cashback_partner_stores/", c -> {
            JsonObject p = find("cashback_partners", c.tail);
            return p == null || !p.has("stores") ? null : p.get("stores");
        });
        partner("partners/ebon_partners", c -> views(CATALOG.getAsJsonArray("ebon_partners")));
        partner("partners/ebon_partners/", c -> {
            JsonObject p = find("ebon_partners", c.tail);
            if (p == null) return null;
            JsonArray discount = new JsonArray();
            discount.add(p.get("ebonDiscount"));
            return obj("availabilityResponses", p.get("availabilityResponses"), "discount", discount,
                    "parameters", p.get("parameters"), "partner", view(p));
        });
        partner("partners/user_ebons", c -> c.account.ebons);
        partner("partners/buyEbon", c -> {  // the Valmerio account pays the facial value less the e-bon discount
            JsonObject p = find("ebon_partners", c.str("partnerId"));
            String value = c.str("facialValue");
            boolean sold = false;
            for (JsonElement a : p == null ? new JsonArray() : p.getAsJsonArray("availabilityResponses")) {
                sold |= a.getAsJsonObject().get("facialValue").getAsString().equals(value);
            }
            if (!sold) return null;
            JsonObject cashback = p.getAsJsonObject("ebonDiscount").getAsJsonObject("cashback");
            double facial = amount(value), percent = cashback.getAsJsonObject("percent").get("value").getAsDouble();
            double price = percent > 0 ? facial * (1 - percent / 100) : facial - cashback.getAsJsonObject("fixed").get("value").getAsDouble();
            if (price > c.account.balance) return new Raw(402, "application/json", "{\"error\":\"insufficient_funds\"}".getBytes(StandardCharsets.UTF_8));
            c.account.move("Bon d'achat " + p.get("name").getAsString(), price, false, "ebon", "terminated");
            JsonObject ebon = obj("partner_logo", p.get("logo").getAsString(), "facialValue", value,
                    "expirationDate", DAY.format(LocalDate.now().plusYears(1)),
                    "ebonCode1", String.format("EB%010d", ThreadLocalRandom.current().nextLong(10_000_000_000L)),
                    "ebonCode2", String.format("%04d", ThreadLocalRandom.current().nextInt(10_000)));
            c.account.ebons.add(ebon);
            return new Raw(201, "application/json; charset=utf-8", GSON.toJson(ebon).getBytes(StandardCharsets.UTF_8));
        });
        partner("partners/userPurchaseHistory", c -> c.account.purchases);
        partner("partners/lifestyle_categories", c -> CATALOG.get("lifestyle_categories"));
        partner("partners/lifestyle_offers/", c -> {
            JsonArray offers = new JsonArray();
            for (JsonElement o : CATALOG.getAsJsonArray("lifestyle_offers")) {
                if (o.getAsJsonObject().get("categoryId").getAsString().equals(c.tail)) offers.add(o);
            }
            return offers;
        });
        partner("partners/cashback_partner_link", c -> {
            JsonObject p = find("cashback_partners", c.str("partnerId"));
            return p == null ? null : obj("url", baseUrl() + "partners/go/" + c.str("partnerId") + "?user=" + c.account.id);
        });
        route("partners/go/", false, c -> {
            JsonObject p = find("cashback_partners", c.tail);
            return p == null ? new Raw(404, "text/plain", new byte[0]) : html("<p>Redirection vers " + p.get("name").getAsString() + "…</p>");
        });
        partner("partners/sendFlashingTicket", c -> {
            Matcher m = Pattern.compile("name=\"partnerId\"\\r\\n\\r\\n(\\d+)").matcher(c.rawBody);
            JsonObject p = m.find() ? find("cashback_partners", m.group(1)) : null;
            if (p == null || !c.rawBody.contains("name=\"file\"")) return null;
            JsonObject cashback = p.getAsJsonObject("cashback");
            c.account.purchases.add(obj("announcerName", p.get("name").getAsString(), "state", "EN_ATTENTE",
                    "purchaseDate", DAY.format(LocalDate.now()), "amount", 0,
                    "cashbackPercent", cashback.has("percent") ? cashback.getAsJsonObject("percent").get("value").getAsDouble() : 0,
                    "cashbackFixed", cashback.has("fixed") ? cashback.getAsJsonObject("fixed").get("value").getAsDouble() : 0));
            return obj("result", true);
        });
    }

    /** The demo user's e-bon and past purchase. */
    static void seedPartnerData(Account demo) {
        demo.ebons.add(obj("partner_logo", "cinema-etoile.png", "facialValue", "20",
                "expirationDate", DAY.format(LocalDate.now().plusYears(1)), "ebonCode1", "EB2046813579", "ebonCode2", "4821"));
        demo.purchases.add(obj("announcerName", "Boutique Lumière", "state", "VALIDE",
                "purchaseDate", DAY.format(LocalDate.now().minusDays(12)), "amount", 42.0, "cashbackPercent", 5.0, "cashbackFixed", 0.0));
    }

    /** A partners' API path: answers 401 without a known user token and 404 when the route answers null. */
    private static void partner(String path, Route route) {
        route(path, false, c -> {
            String token = c.exchange.getRequestHeaders().getFirst("X-VALMERIO-AUTH-TOKEN");
            c.account = token == null ? null : TOKENS.get(token);
            if (c.account == null) return new Raw(401, "application/json", "{\"error\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            Object answer = route.answer(c);
            return answer != null ? answer : new Raw(404, "application/json", "{\"error\":\"not_found\"}".getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject find(String list, String id) {
        for (JsonElement p : CATALOG.getAsJsonArray(list)) if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        return null;
    }

    /** A partner as CashbackPartner reads it (without its offer details). */
    private static JsonObject view(JsonObject partner) {
        JsonObject view = partner.deepCopy();
        for (String key : new String[] {"discount", "stores", "availabilityResponses", "parameters"}) view.remove(key);
        return view;
    }

    private static JsonArray views(JsonArray partners) {
        JsonArray views = new JsonArray();
        for (JsonElement p : partners) views.add(view(p.getAsJsonObject()));
        return views;
    }

    static Raw html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF (Helvetica) showing the lines. */
    static Raw pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("€", "EUR").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + content.length + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Raw(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** A square PNG of one colour. */
    static byte[] png(int size, int rgb) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < size * size; i++) image.setRGB(i % size, i / size, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
