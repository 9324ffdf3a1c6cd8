// Stand-in for the app's server, not the real one: the REST endpoints the app's Retrofit
// interfaces declare, answered from the in-memory State with the app's entity shapes.
package com.dalneza.stubserver;

import com.dalneza.stubserver.State.Account;
import com.dalneza.stubserver.State.BankAccount;
import com.dalneza.stubserver.State.Card;
import com.dalneza.stubserver.State.Customer;
import com.dalneza.stubserver.State.Deal;
import com.dalneza.stubserver.State.Gift;
import com.dalneza.stubserver.State.Invoice;
import com.dalneza.stubserver.State.Order;
import com.dalneza.stubserver.State.Payment;
import com.dalneza.stubserver.State.Position;
import com.dalneza.stubserver.State.Sym;
import com.dalneza.stubserver.State.Ticket;
import com.dalneza.stubserver.StubServer.ApiError;
import com.dalneza.stubserver.StubServer.Part;
import com.dalneza.stubserver.StubServer.Raw;
import com.dalneza.stubserver.StubServer.Req;
import com.dalneza.stubserver.StubServer.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import static com.dalneza.stubserver.State.BUY;
import static com.dalneza.stubserver.State.SELL;
import static com.dalneza.stubserver.State.money;
import static com.dalneza.stubserver.State.round;

final class Routes {

    private Routes() {
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static final Pattern PHONE = Pattern.compile("\\+?\\d{7,15}");

    static void register(Router r, State st) {
        auth(r, st);
        profile(r, st);
        accounts(r, st);
        openAccount(r, st);
        watchlist(r, st);
        symbols(r, st);
        quotes(r, st);
        trading(r, st);
        portfolio(r, st);
        payments(r, st);
        news(r, st);
        tickets(r, st);
        marketing(r, st);
        files(r, st);
    }

    // ------------------------------------------------------------------ helpers on bodies

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isBlank()) throw ApiError.code(1);
        return v.trim();
    }

    static Double dbl(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isBlank()) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.code(1);
        }
    }

    static Long lng(JsonObject o, String k) {
        Double d = dbl(o, k);
        return d == null ? null : d.longValue();
    }

    static double zero(Double d) {
        return d == null ? 0 : d;
    }

    /** The value sent, or what was kept where none was. */
    static double sentOr(Double sent, double kept) {
        return sent == null ? kept : sent;
    }

    /** page/perPage meta plus the slice. */
    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    static int lastPage(int count, int perPage) {
        return Math.max(1, (count + perPage - 1) / perPage);
    }

    // ------------------------------------------------------------------ auth

    static void auth(Router r, State st) {
        r.add("POST", "v1/auth/send-sms", false, q -> {
            String phone = need(q.body(), "phoneNumber");
            need(q.body(), "deviceId");
            if (!PHONE.matcher(phone).matches()) throw ApiError.code(1);
            st.sendSms(phone, str(q.body(), "deviceId"));
            return null;
        });
        r.add("POST", "v2/auth/check-sms-code", false, q -> {
            String phone = need(q.body(), "phoneNumber");
            String code = need(q.body(), "smsCode");
            need(q.body(), "deviceId");
            if (!st.smsMatches(phone, code)) throw ApiError.code(2);
            Customer c = st.customersByPhone.get(phone);
            if (c != null && c.deleted) throw ApiError.code(4);
            if (c != null && c.suspended) throw ApiError.code(3);
            st.sms.remove(phone);
            boolean isNew = c == null;
            if (isNew) c = st.newCustomer(phone);
            String token = null;
            if (isNew || (c.password == null && c.document == null)) {
                token = st.issueToken(c);
            } else {
                c.checkedSms = code;
            }
            return m("token", token, "customerId", c.id, "isNewCustomer", isNew, "passwordSet", c.password != null,
                    "documentLength", State.DOCUMENT_LENGTH, "passwordMaxAttempts", State.MAX_ATTEMPTS,
                    "documentMaxAttempts", State.MAX_ATTEMPTS, "flow", flow(c));
        });
        r.add("POST", "v1/auth/check-password", false, q -> {
            Customer c = pendingLogin(st, q.body());
            String password = need(q.body(), "password");
            if (c.password == null || c.passwordAttemptsLeft <= 0 || !c.password.equals(password)) {
                c.passwordAttemptsLeft = Math.max(0, c.passwordAttemptsLeft - 1);
                throw new ApiError(400, m("code", 3, "attemptsLeft", c.passwordAttemptsLeft));
            }
            c.passwordAttemptsLeft = State.MAX_ATTEMPTS;
            c.checkedSms = null;
            return m("token", st.issueToken(c), "customerId", c.id, "isNewCustomer", false);
        });
        r.add("POST", "v1/auth/check-document", false, q -> {
            Customer c = pendingLogin(st, q.body());
            String document = need(q.body(), "document");
            String expected = c.document == null ? null : c.document.substring(c.document.length() - State.DOCUMENT_LENGTH);
            if (expected == null || c.documentAttemptsLeft <= 0 || !expected.equals(document)) {
                c.documentAttemptsLeft = Math.max(0, c.documentAttemptsLeft - 1);
                throw new ApiError(400, m("code", 3, "attemptsLeft", c.documentAttemptsLeft));
            }
            c.documentAttemptsLeft = State.MAX_ATTEMPTS;
            c.checkedSms = null;
            return m("token", st.issueToken(c), "customerId", c.id, "isNewCustomer", false);
        });
        r.add("POST", "v1/auth/pin", false, q -> {
            String phone = need(q.body(), "phoneNumber");
            String device = need(q.body(), "deviceId");
            String pin = need(q.body(), "pin");
            Customer c = st.customersByPhone.get(phone);
            if (c == null) throw ApiError.code(1);
            if (c.deleted) throw ApiError.code(3);
            if (!pin.equals(c.pins.get(device))) throw ApiError.code(2);
            return m("token", st.issueToken(c), "customerId", c.id);
        });
        r.add("GET", "v2/support/get-contacts", false, q -> {
            JsonObject contacts = st.seed.getAsJsonObject("contacts");
            return m("email", str(contacts, "email"),
                    "phone", contacts.getAsJsonArray("phones").get(0).getAsJsonObject().get("phone").getAsString(),
                    "supportStart", null);
        });
        r.add("POST", "v1/auth/set-push-token", true, q -> {
            String token = need(q.body(), "pushToken");
            String device = need(q.body(), "deviceId");
            q.customer.pushTokens.put(device, token);
            return null;
        });
    }

    /** The customer of check-password / check-document: the SMS code checked last must come along. */
    private static Customer pendingLogin(State st, JsonObject body) {
        String id = need(body, "customerId");
        String sms = need(body, "smsCode");
        for (Customer c : st.customersByPhone.values()) {
            if (c.id.equals(id) && sms.equals(c.checkedSms)) return c;
        }
        throw ApiError.code(2);
    }

    // ------------------------------------------------------------------ profile

    static void profile(Router r, State st) {
        r.add("POST", "v1/profile/set-password", true, q -> {
            String password = need(q.body(), "password");
            if (password.length() < 6) throw ApiError.code(1);
            q.customer.password = password;
            q.customer.passwordAttemptsLeft = State.MAX_ATTEMPTS;
            return null;
        });
        r.add("POST", "v1/profile/set-pin", true, q -> {
            String pin = need(q.body(), "pin");
            String device = need(q.body(), "deviceId");
            if (!pin.matches("\\d{4,6}")) throw ApiError.code(1);
            q.customer.pins.put(device, pin);
            return null;
        });
        r.add("GET", "v1/profile/get-info", true, q -> {
            Customer c = q.customer;
            return m("phoneNumber", c.phone, "customerId", c.id, "fullNameLocale", null, "fullNameEn", null,
                    "allowReferral", c.real() != null, "ticketNotifications", unseenComments(c),
                    "allowFinanceActions", c.real() != null);
        });
        r.add("GET", "v1/support/about", true, q ->
                m("url", st.baseUrl + "about?theme=" + (q.q("theme") == null ? "light" : q.q("theme"))));
        r.add("GET", "about", false, q -> {
            boolean dark = "dark".equals(q.q("theme"));
            String html = "<html><body style=\"background:" + (dark ? "#111;color:#eee" : "#fff;color:#111")
                    + "\"><h1>About us</h1><p>" + str(st.seed.getAsJsonObject("contacts"), "email") + "</p></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        });
        r.add("GET", "v3/contacts", true, q -> {
            JsonObject contacts = st.seed.getAsJsonObject("contacts");
            return m("email", str(contacts, "email"), "phones", contacts.getAsJsonArray("phones"),
                    "ticketNotifications", unseenComments(q.customer), "supportStart", null);
        });
        r.add("POST", "v1/profile/logout", true, q -> {
            String device = q.q("deviceId");
            if (device != null) {
                q.customer.pins.remove(device);
                q.customer.pushTokens.remove(device);
            }
            st.tokens.remove(q.token);
            return null;
        });
    }

    /** The account-opening flow: South African numbers (+27) take the "rsa" flow. */
    static String flow(Customer c) {
        return c.phone.replace("+", "").startsWith("27") ? "rsa" : "default";
    }

    static int unseenComments(Customer c) {
        int n = 0;
        for (Ticket t : c.tickets) n += t.comments.size() - t.seenComments;
        return n;
    }

    // ------------------------------------------------------------------ accounts

    static Map<String, Object> account(Account a) {
        return m("id", a.id, "name", a.name(), "type", a.demo ? "demo" : "real", "isDemo", a.demo,
                "balance", money(a.balance), "credit", 0, "margin", a.margin(), "marginFree", a.marginFree(),
                "marginLevel", a.marginLevel(), "marginLeverage", "1:" + a.leverage, "profit", a.profit(),
                "dailyProfit", a.dailyProfit(now()), "equity", a.equity(), "currencyCode", a.currency,
                "leverage", a.leverage, "isHedge", a.hedge, "executionType", a.executionType, "isMargin", a.margin,
                "typeId", a.demo ? 0 : 1);
    }

    /** The short account object of portfolio answers. */
    static Map<String, Object> accountShort(Account a) {
        return m("id", a.id, "currencyCode", a.currency, "executionType", a.executionType, "executionTypeId", a.executionType,
                "isHedge", a.hedge, "isMargin", a.margin, "name", a.name(), "type", a.demo ? "demo" : "real",
                "isDemo", a.demo, "marginFree", a.marginFree());
    }

    static List<Integer> leverages(State st) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonObject("account").getAsJsonArray("leverages")) out.add(e.getAsInt());
        return out;
    }

    static void accounts(Router r, State st) {
        r.add("GET", "v3/trade/accounts", true, q -> {
            Customer c = q.customer;
            List<Object> list = new ArrayList<>();
            for (Account a : c.accounts) list.add(account(a));
            List<List<String>> steps = remainingSteps(c);
            Object status = steps.isEmpty()
                    ? m("state", "ready", "title", "Account is open", "description", "Your real account " + c.real().id + " is ready")
                    // only the documents' review is left: nothing for the customer to do
                    : steps.equals(List.of(List.of("processing")))
                    ? m("state", "pending", "title", "Account opening", "description", "Your documents are being checked")
                    : c.real() != null || c.address != null || c.document != null || c.employmentStatus != null
                    ? m("state", "pending", "title", "Account opening", "description", "Complete the remaining steps")
                    : null;
            return m("accounts", list, "defaultId", c.defaultAccountId, "accountCreateStatus", status);
        });
        r.add("POST", "v1/trade/set-default-account", true, q -> {
            Account a = q.customer.account(lng(q.body(), "accountId"));
            q.customer.defaultAccountId = a.id;
            return null;
        });
        r.add("GET", "v2/account/get-settings", true, q -> {
            Account a = q.customer.account(q.ql("id"));
            List<Integer> lev = leverages(st);
            return m("leverage", m("values", lev, "currentIndex", Math.max(0, lev.indexOf(a.leverage))),
                    "executionType", m("values", List.of(1, 2), "currentIndex", a.executionType - 1),
                    "isHedge", a.hedge, "isMargin", a.margin);
        });
        r.add("POST", "v1/account/update-account", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountId"));
            Long leverage = lng(b, "leverage");
            Long hedge = lng(b, "isHedge");
            Long exec = lng(b, "executionType");
            Long margin = lng(b, "isMargin");
            boolean busy = !a.positions.isEmpty() || !a.orders.isEmpty();
            if (leverage != null && leverage != a.leverage) {
                if (!leverages(st).contains(leverage.intValue())) throw ApiError.code(1);
                if (!a.positions.isEmpty()) throw ApiError.code(3);
            }
            if (hedge != null && (hedge == 1) != a.hedge && busy) throw ApiError.code(1);
            if (margin != null && margin == 0 && a.hedge && (hedge == null || hedge == 1)) throw ApiError.code(2);
            if (exec != null && exec != a.executionType && busy) throw ApiError.code(1);
            if (leverage != null) a.leverage = leverage.intValue();
            if (hedge != null) a.hedge = hedge == 1;
            if (exec != null) a.executionType = exec == 2 ? 2 : 1;
            if (margin != null) a.margin = margin == 1;
            return null;
        });
        r.add("POST", "v1/account/demo-account-deposit", true, q -> {
            Account a = q.customer.account(lng(q.body(), "accountId"));
            Double amount = dbl(q.body(), "balance");
            if (!a.demo || amount == null || amount <= 0 || amount > 1_000_000) throw ApiError.code(1);
            a.balance = money(a.balance + amount);
            a.payments.add(new Payment(st.id(), now(), 2, amount, 0, 1, "demo", "Demo top-up"));
            return m("balance", a.balance);
        });
    }

    // ------------------------------------------------------------------ opening a real account

    static List<List<String>> remainingSteps(Customer c) {
        List<List<String>> steps = new ArrayList<>();
        if (c.address == null) steps.add(List.of("registrationAddress"));
        if (c.real() == null) steps.add(List.of("accountCreation"));
        if (c.document == null && "pending".equals(c.applicantStatus)) {
            // the documents are handed in and wait for their review
            steps.add(List.of("processing"));
        } else if (c.document == null) {
            steps.add(List.of("documentsPreparation"));
            steps.add(List.of("personIdentification"));
        }
        if (c.employmentStatus == null) steps.add(List.of("questionnaire"));
        return steps;
    }

    /** The customer whose SDK token came along (401 without one); with an applicant id in the path, it must be theirs (404). */
    private static Customer applicant(State st, Req q, boolean byPath) {
        Customer c = st.sdkTokens.get(q.token);
        if (c == null) throw new ApiError(401, m("code", 401));
        if (byPath && !q.pathParam(0).equals("applicant-" + c.id)) throw new ApiError(404, m("code", 404));
        return c;
    }

    private static Map<String, Object> review(Customer c) {
        boolean done = "completed".equals(c.applicantStatus);
        return m("reviewStatus", c.applicantStatus, "reviewResult", done ? m("reviewAnswer", "GREEN") : null);
    }

    private static Map<String, Object> applicant(Customer c) {
        return m("id", "applicant-" + c.id, "lang", c.applicantLang, "review", review(c), "fixedInfo", c.applicantInfo);
    }

    /** The applicant's data the SDK asks for: field name and whether it is required. */
    private static final Map<String, Boolean> SDK_FIELDS = new LinkedHashMap<>();

    static {
        SDK_FIELDS.put("firstName", true);
        SDK_FIELDS.put("lastName", true);
        SDK_FIELDS.put("dob", true);
        SDK_FIELDS.put("country", true);
        SDK_FIELDS.put("email", false);
    }

    private static Map<String, Object> confirmation(State.Confirmation k) {
        return m("id", k.id, "status", k.status, "identifierType", k.identifierType, "identifier", k.identifier,
                "verificationCodeLength", k.code.length(), "timeToResendInSec", 60);
    }

    /** The identity-verification SDK's own endpoints, called with the token of get-sumsub-token. */
    static void sdk(Router r, State st) {
        r.add("GET", "resources/sdk/applicant/state", false, q -> {
            Customer c = applicant(st, q, false);
            // A review handed in earlier is done by the time the applicant looks again.
            if ("pending".equals(c.applicantStatus)) st.verifyIdentity(c);
            return applicant(c);
        });
        r.add("GET", "resources/sdk/applicants/{id}", false, q -> applicant(applicant(st, q, true)));
        r.add("GET", "resources/sdk/applicants/{id}/documents", false, q -> {
            Customer c = applicant(st, q, true);
            List<Object> docs = new ArrayList<>();
            for (Map.Entry<String, Integer> d : c.sdkDocuments.entrySet()) {
                boolean submitted = d.getValue() > 0;
                boolean done = "completed".equals(c.applicantStatus);
                docs.add(m("id", d.getKey().toLowerCase(Locale.ROOT) + "-" + c.id, "idDocSetType", d.getKey(), "submitted", submitted,
                        "reviewing", submitted && "pending".equals(c.applicantStatus),
                        "result", done ? m("review", m("answer", "GREEN")) : null));
            }
            return docs;
        });
        // An image (or a video selfie, with the phrase said in it; an identity document's with its type and country) of a document,
        // as the SDK sends it (the request's body).
        // Logged with its content type and a hash of its bytes.
        r.add("POST", "resources/sdk/applicants/{id}/documents/{id}/images", false, q -> {
            Customer c = applicant(st, q, true);
            Integer images = c.sdkDocuments.get(q.pathParam(1));
            if (images == null) throw new ApiError(404, m("code", 404));
            if (q.pathParam(1).equals("APPLICANT_DATA")) throw ApiError.code(1);
            if (q.rawBody.length == 0 || !"init".equals(c.applicantStatus)) throw ApiError.code(1);
            c.sdkDocuments.put(q.pathParam(1), images + 1);
            String phrase = q.q("phrase"), idDocType = q.q("idDocType");
            st.log("sdk: customer " + c.id + " sent " + (q.contentType.startsWith("video/") ? "a video" : "an image") + " of " + q.pathParam(1)
                    + " (" + q.rawBody.length + " bytes)" + (phrase == null ? "" : ", saying \"" + phrase + "\"")
                    + (idDocType == null ? "" : ", " + idDocType + " of " + q.q("country"))
                    + "; " + q.contentType + ", hash " + Integer.toHexString(Arrays.hashCode(q.rawBody)));
            return null;
        });
        r.add("POST", "resources/sdk/applicants/{id}/agreement", false, q -> {
            Customer c = applicant(st, q, true);
            c.agreementAccepted = true;
            st.log("sdk: customer " + c.id + " accepted the agreement");
            return null;
        });
        // The applicant's data: every required field given; the applicant-data document is then in.
        r.add("PATCH", "resources/sdk/applicants/{id}/fixedInfo", false, q -> {
            Customer c = applicant(st, q, true);
            if (!"init".equals(c.applicantStatus)) throw ApiError.code(1);
            Map<String, String> info = new LinkedHashMap<>();
            for (Map.Entry<String, Boolean> f : SDK_FIELDS.entrySet()) {
                String value = str(q.body(), f.getKey());
                if (value != null && !value.isBlank()) info.put(f.getKey(), value.trim());
                else if (f.getValue()) throw ApiError.code(1);
            }
            c.applicantInfo.clear();
            c.applicantInfo.putAll(info);
            c.sdkDocuments.put("APPLICANT_DATA", 1);
            return null;
        });
        r.add("PUT", "resources/sdk/applicants/{id}/lang", false, q -> {
            applicant(st, q, true).applicantLang = need(q.body(), "lang");
            return null;
        });
        // Hands the documents in for review: the agreement is accepted and every document has an image.
        r.add("POST", "resources/sdk/applicants/{id}/status/pending", false, q -> {
            Customer c = applicant(st, q, true);
            if (!"init".equals(c.applicantStatus) || !c.agreementAccepted || c.sdkDocuments.containsValue(0)) throw ApiError.code(1);
            c.applicantStatus = "pending";
            return review(c);
        });
        r.add("POST", "resources/sdk/applicants/{id}/confirmations", false, q -> {
            Customer c = applicant(st, q, true);
            String type = need(q.body(), "identifierType");
            if (!type.equals("email") && !type.equals("phone")) throw ApiError.code(1);
            return confirmation(st.sendConfirmation(c, type, need(q.body(), "identifier")));
        });
        r.add("POST", "resources/sdk/applicants/{id}/confirmations/{id}", false, q -> {
            State.Confirmation k = applicant(st, q, true).confirmations.get(q.pathParam(1));
            if (k == null) throw new ApiError(404, m("code", 404));
            if (k.status.equals("pending") || k.status.equals("invalid")) {
                if (k.code.equals(need(q.body(), "code"))) k.status = "approved";
                else k.status = --k.attemptsLeft > 0 ? "invalid" : "rejected";
            }
            return confirmation(k);
        });
        r.add("GET", "resources/sdk/config", false, q -> {
            Customer c = applicant(st, q, false);
            Map<String, Object> countries = new LinkedHashMap<>();
            for (Locale l : new Locale[]{new Locale("", "ZA"), Locale.UK, Locale.GERMANY}) countries.put(l.getCountry(), l.getDisplayCountry(Locale.ENGLISH));
            // The documents accepted for the identity step, by country.
            Map<String, Object> documents = m("ZA", m("IDENTITY", List.of("PASSPORT", "ID_CARD", "DRIVERS")),
                    "GB", m("IDENTITY", List.of("PASSPORT", "DRIVERS")), "DE", m("IDENTITY", List.of("PASSPORT", "ID_CARD")));
            List<Object> fields = new ArrayList<>();
            SDK_FIELDS.forEach((name, required) -> fields.add(m("name", name, "required", required)));
            return m("applicantId", "applicant-" + c.id, "uiConf", m("documentsByCountries", documents, "applicantDataFields", fields),
                    "countries", countries);
        });
        r.add("GET", "resources/sdk/integration-settings", false, q -> {
            Customer c = applicant(st, q, false);
            return m("geoIpCountry", c.phone != null && c.phone.startsWith("+27") ? "ZA" : null);
        });
        r.add("GET", "resources/sdk/agreement", false, q -> {
            applicant(st, q, false);
            return m("text", "I agree that my documents and pictures are processed to verify my identity.");
        });
        // The SDK's own texts serve in every language: the server adds none.
        r.add("GET", "resources/sdk/strings", false, q -> {
            applicant(st, q, false);
            return m();
        });
    }

    static void openAccount(Router r, State st) {
        r.add("GET", "v2/account/next-creation-step", true, q -> {
            Customer c = q.customer;
            List<List<String>> steps = remainingSteps(c);
            int status;
            if (steps.isEmpty()) status = 5;
            else if (steps.get(0).get(0).equals("processing")) status = 2;
            else if (steps.get(0).get(0).equals("documentsPreparation") || steps.get(0).get(0).equals("personIdentification")) status = 1;
            else if (steps.get(0).get(0).equals("questionnaire")) status = 11;
            else status = 0;
            List<Object> docs = List.of(m("locale", null, "en", m("title", "Client agreement",
                    "dark", st.baseUrl + "about?theme=dark", "light", st.baseUrl + "about?theme=light")));
            List<Object> required = List.of(m("imageUrl", st.baseUrl + "files/icons/passport.png", "title", "Identity document",
                    "alternatives", List.of("Passport", "ID card")));
            return m("accountCreateStatus", status, "flow", flow(c), "accountCreationDocs", docs,
                    "requiredDocs", c.document == null ? required : List.of(), "invalidDocs", List.of(), "steps", steps);
        });
        r.add("GET", "v3/profile/get-sumsub-token", true, q -> {
            String token = UUID.randomUUID().toString();
            st.sdkTokens.put(token, q.customer);
            if (q.customer.applicantStatus == null) {
                q.customer.applicantStatus = "init";
                q.customer.sdkDocuments.put("APPLICANT_DATA", 0);
                q.customer.sdkDocuments.put("IDENTITY", 0);
                q.customer.sdkDocuments.put("SELFIE", 0);
            }
            return m("token", token);
        });
        sdk(r, st);
        r.add("POST", "resources/sdk/log", false, q -> {
            Customer c = st.sdkTokens.get(q.token);
            st.log("sdk log (" + q.q("logType") + ") from " + (c == null ? "unknown" : "customer " + c.id) + ": " + q.body());
            return null;
        });
        r.add("POST", "v2/account/create-account", true, q -> {
            Customer c = q.customer;
            if (c.real() != null) throw ApiError.code(2);
            Long lev = lng(q.body(), "leverage");
            Long hedge = lng(q.body(), "isHedge");
            JsonObject acc = st.seed.getAsJsonObject("account");
            int leverage = lev == null ? acc.get("defaultLeverage").getAsInt() : lev.intValue();
            if (!leverages(st).contains(leverage)) throw ApiError.code(1);
            st.openRealAccount(c, acc.get("currency").getAsString(), leverage, hedge == null || hedge == 1);
            return null;
        });
        r.add("POST", "v1/profile/set-application-data", true, q -> {
            String status = need(q.body(), "employmentStatus");
            List<String> funds = new ArrayList<>();
            JsonElement e = q.body().get("sourcesOfFunds");
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) funds.add(x.getAsString());
            if (funds.isEmpty()) throw ApiError.code(1);
            q.customer.employmentStatus = status;
            q.customer.fundsSources = funds;
            return null;
        });
        r.add("GET", "v1/profile/get-address", true, q -> {
            String text = q.q("q") == null ? "" : q.q("q").toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("addresses")) {
                String a = e.getAsString();
                if (a.toLowerCase(Locale.ROOT).contains(text)) found.add(m("title", a, "metaData", a));
            }
            return m("watermark", m("iconPath", null), "addresses", found);
        });
        r.add("POST", "v1/profile/get-address-fields", true, q -> {
            String meta = str(q.body(), "metaData");
            String[] parts = meta == null ? new String[0] : meta.split(",\\s*");
            List<Object> fields = new ArrayList<>();
            int i = 0;
            for (JsonElement e : st.seed.getAsJsonArray("addressFields")) {
                JsonObject f = e.getAsJsonObject();
                String id = str(f, "id");
                String value = q.customer.address != null ? q.customer.address.get(id) : i < parts.length ? parts[i] : null;
                fields.add(m("id", id, "title", str(f, "title"), "min", f.get("min").getAsInt(), "max", f.get("max").getAsInt(),
                        "type", str(f, "type"), "value", value));
                i++;
            }
            q.customer.addressMeta = meta;
            return m("fields", fields);
        });
        r.add("POST", "v1/profile/set-address", true, q -> {
            Map<String, String> values = new LinkedHashMap<>();
            JsonElement fe = q.body().get("fields");
            if (fe != null && fe.isJsonArray()) {
                for (JsonElement e : fe.getAsJsonArray()) values.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "value"));
            }
            for (JsonElement e : st.seed.getAsJsonArray("addressFields")) {
                JsonObject f = e.getAsJsonObject();
                String v = values.get(str(f, "id"));
                if (v == null || v.length() < f.get("min").getAsInt() || v.length() > f.get("max").getAsInt()) throw ApiError.code(1);
                if ("integer".equals(str(f, "type")) && !v.matches("\\d+")) throw ApiError.code(1);
            }
            q.customer.address = values;
            return null;
        });
        r.add("GET", "v1/account/creation-promo", true, q -> {
            List<Object> options = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("promos")) {
                JsonObject p = e.getAsJsonObject();
                options.add(m("iconPath", st.baseUrl + "files/icons/promo" + p.get("id").getAsLong() + ".png",
                        "title", str(p, "title"), "description", str(p, "text")));
            }
            return m("title", "Open a real account", "options", options);
        });
    }

    // ------------------------------------------------------------------ symbols and watchlists

    static Map<String, Object> symbolBase(State st, Sym s, Customer c) {
        return m("title", s.title, "fullTitle", s.str("fullTitle"), "displayTitle", s.str("displayTitle"),
                "icoPath", st.icon(s), "categoryTitle", s.categoryTitle, "digits", s.digits, "tradeStart", s.tradeStart,
                "allowTrade", true, "currencyProfit", s.currency, "isFavorite", c != null && c.favourites.contains(s.title));
    }

    static List<Object> bars(Sym s, long from, long to, long tf) {
        List<Object> out = new ArrayList<>();
        for (double[] b : s.history(from, to, tf)) {
            out.add(m("datetime", (long) b[0], "open", b[1], "high", b[2], "low", b[3], "close", b[4]));
        }
        return out;
    }

    static Map<String, Object> watchlistSymbol(State st, Sym s, Customer c) {
        Map<String, Object> o = symbolBase(st, s, c);
        o.put("bid", s.bid());
        o.put("ask", s.ask());
        o.put("spread", String.valueOf(Math.round((s.ask() - s.bid()) / s.point)));
        o.put("lastBars", bars(s, now() - 86400, now() + 60, 3600));
        o.put("difference", s.difference());
        return o;
    }

    static List<Sym> sorted(List<Sym> list, String sort) {
        List<Sym> out = new ArrayList<>(list);
        if (sort == null || sort.isEmpty()) return out;
        boolean desc = sort.startsWith("-");
        String key = desc ? sort.substring(1) : sort;
        Comparator<Sym> cmp;
        switch (key) {
            case "bid":
                cmp = Comparator.comparingDouble(Sym::bid);
                break;
            case "difference":
                cmp = Comparator.comparingDouble(Sym::difference);
                break;
            default:
                cmp = Comparator.comparing(s -> s.title);
        }
        out.sort(desc ? cmp.reversed() : cmp);
        return out;
    }

    static Map<String, Object> symbolList(State st, Req q, List<Sym> list, String categoryTitle) {
        int perPage = Math.max(1, q.qi("perPage", 20));
        int pageNo = Math.max(1, q.qi("page", 1));
        List<Object> symbols = new ArrayList<>();
        for (Sym s : page(sorted(list, q.q("sort")), pageNo, perPage)) symbols.add(watchlistSymbol(st, s, q.customer));
        return m("count", list.size(), "page", pageNo, "perPage", perPage, "lastPage", lastPage(list.size(), perPage),
                "categoryTitle", categoryTitle, "symbols", symbols);
    }

    static void watchlist(Router r, State st) {
        r.add("GET", "v1/lists/search", true, q -> {
            String text = q.q("q") == null ? "" : q.q("q").trim().toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (Sym s : st.symbols.values()) {
                String hay = (s.title + " " + s.str("fullTitle") + " " + s.str("displayTitle") + " " + s.str("alias")).toLowerCase(Locale.ROOT);
                if (text.isEmpty() || !hay.contains(text)) continue;
                Map<String, Object> o = symbolBase(st, s, q.customer);
                o.put("alias", s.str("alias"));
                o.put("isPop", s.seed.get("isPop").getAsBoolean());
                o.put("bid", s.bid());
                o.put("difference", s.difference());
                out.add(o);
            }
            return out;
        });
        r.add("GET", "v1/lists/search-example", true, q -> st.seed.getAsJsonArray("searchExamples"));
        r.add("GET", "v2/lists/get-popular-symbols", true, q -> {
            List<Sym> list = new ArrayList<>();
            for (Sym s : st.symbols.values()) if (s.seed.get("isPop").getAsBoolean()) list.add(s);
            return symbolList(st, q, list, "Popular");
        });
        r.add("GET", "v2/lists/get-favorite-symbols", true, q -> {
            List<Sym> list = new ArrayList<>();
            for (String t : q.customer.favourites) list.add(st.symbols.get(t));
            return symbolList(st, q, list, "Favourites");
        });
        r.add("GET", "v2/lists/get-categories", true, q -> st.seed.getAsJsonArray("categories"));
        r.add("GET", "v2/lists/get-symbols", true, q -> {
            Long cat = q.ql("categoryId");
            if (cat == null) throw ApiError.code(1);
            List<Sym> list = new ArrayList<>();
            String title = st.categoryTitle(cat);
            for (Sym s : st.symbols.values()) {
                if (s.categoryId == cat) list.add(s);
            }
            if (title.isEmpty()) {
                // a subcategory: its title names the symbols' sector
                for (JsonElement c : st.seed.getAsJsonArray("categories")) {
                    JsonArray subs = c.getAsJsonObject().getAsJsonArray("subcategories");
                    if (subs == null) continue;
                    for (JsonElement sub : subs) {
                        if (sub.getAsJsonObject().get("id").getAsLong() != cat) continue;
                        title = str(sub.getAsJsonObject(), "title");
                        for (Sym s : st.symbols.values()) if (title.equals(s.str("sector"))) list.add(s);
                    }
                }
            }
            return symbolList(st, q, list, title);
        });
        r.add("POST", "v1/lists/add-fav-symbol", true, q -> {
            Sym s = st.sym(need(q.body(), "symbol"));
            q.customer.favourites.add(s.title);
            return null;
        });
        r.add("GET", "v1/lists/del-fav-symbol", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            q.customer.favourites.remove(s.title);
            return null;
        });
        r.add("GET", "v3/lists/symbol-collections", true, q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                long id = c.get("id").getAsLong();
                out.add(m("title", str(c, "title"), "id", id, "kind", c.get("kind").getAsInt(),
                        "filters", st.seed.getAsJsonArray("collectionFilters"), "headerText", str(c, "description"),
                        "icoPath", st.baseUrl + "files/icons/collection" + id + ".png", "childs", childs(st, c)));
            }
            return m("collections", out);
        });
        r.add("GET", "v2/lists/collection", true, q -> {
            Long id = q.ql("id");
            Long sent = q.ql("filter");
            // with no filter sent, the first filter (the one the app shows chosen)
            Long filter = sent != null ? sent : st.seed.getAsJsonArray("collectionFilters").get(0).getAsJsonObject().get("id").getAsLong();
            for (JsonElement e : st.seed.getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (id == null || c.get("id").getAsLong() != id) continue;
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement t : c.getAsJsonArray("symbols")) {
                    Sym s = st.symbols.get(t.getAsString());
                    double diff = s.difference();
                    Map<String, Object> o = symbolBase(st, s, q.customer);
                    o.put("bid", s.bid());
                    o.put("ask", s.ask());
                    o.put("difference", diff);
                    o.put("periodBars", bars(s, now() - 86400, now() + 60, 3600));
                    items.add(o);
                }
                // a filter orders by the day's change: 1 (Rising) the biggest gain first, 2 (Falling) the biggest drop first; a sent one is logged
                if (filter == 1 || filter == 2) {
                    items.sort(Comparator.comparingDouble(o -> (filter == 1 ? -1 : 1) * (double) o.get("difference")));
                    List<String> names = new ArrayList<>();
                    for (Map<String, Object> o : items) names.add((String) o.get("displayTitle"));
                    if (sent != null) st.log("collection " + id + " by filter " + filter + ": " + String.join(", ", names));
                }
                return List.of(m("title", str(c, "title"), "description", str(c, "description"), "instruments", items));
            }
            throw ApiError.code(1);
        });
    }

    /** A banner collection's banners, each with the screen it opens; null for other collections. */
    static List<Object> childs(State st, JsonObject c) {
        if (!c.has("banners")) return null;
        List<Object> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            long id = b.get("id").getAsLong();
            String icon = st.baseUrl + "files/icons/banner" + id + ".png";
            out.add(m("id", id, "icoPath", icon, "target", m("screen", str(b, "screen"),
                    "originURL", b.has("page") ? st.baseUrl + str(b, "page") : null, "collectionId", c.get("id").getAsLong(),
                    "icoPath", icon, "description", str(b, "description"), "buttonTitle", str(b, "buttonTitle"))));
        }
        return out;
    }

    // ------------------------------------------------------------------ symbol details

    static void viewed(Customer c, Sym s) {
        c.recent.remove(s.title);
        c.recent.addFirst(s.title);
        while (c.recent.size() > 10) c.recent.removeLast();
    }

    static List<JsonObject> analysts(Sym s) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = s.seed.getAsJsonArray("analysts");
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static int count(List<JsonObject> analysts, String forecast) {
        int n = 0;
        for (JsonObject a : analysts) if (forecast.equals(str(a, "forecast"))) n++;
        return n;
    }

    /** Percent change from the bid to the average analyst target. */
    static Double potential(Sym s) {
        List<JsonObject> list = analysts(s);
        if (list.isEmpty()) return null;
        double sum = 0;
        for (JsonObject a : list) sum += a.get("priceForecast").getAsDouble();
        return round((sum / list.size() - s.bid()) / s.bid() * 100, 2);
    }

    static void symbols(Router r, State st) {
        r.add("GET", "v1/lists/get-trade-symbols", true, q -> {
            List<Object> out = new ArrayList<>();
            for (String t : q.customer.favourites) out.add(symbolBase(st, st.symbols.get(t), q.customer));
            if (out.isEmpty()) for (Sym s : st.symbols.values()) out.add(symbolBase(st, s, q.customer));
            return out;
        });
        r.add("GET", "v1/symbols/recently-viewed", true, q -> {
            List<Object> out = new ArrayList<>();
            for (String t : q.customer.recent) {
                Sym s = st.symbols.get(t);
                Map<String, Object> o = symbolBase(st, s, q.customer);
                o.put("bid", s.bid());
                o.put("difference", s.difference());
                out.add(o);
            }
            return out;
        });
        r.add("GET", "v1/lists/get-symbol", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            viewed(q.customer, s);
            List<Object> sessions = new ArrayList<>();
            for (int dow = 0; dow < 7; dow++) sessions.add(m("dow", dow, "open", 0, "close", 1440));
            Map<String, Object> o = symbolBase(st, s, q.customer);
            o.putAll(m("contractSize", State.fmt(s.contractSize), "spread", Math.round((s.ask() - s.bid()) / s.point),
                    "stopLevels", Math.round(s.stopsLevel / s.point), "currencyMargin", s.currency, "currencyProfit", s.currency,
                    "marginHedged", "0", "calcMode", s.categoryId == 2 ? 0 : 1, "tickChartMode", 0, "tradeMode", 4, "execMode", 2,
                    "gtcMode", 0, "freezeLevel", 0, "fillFlags", 1, "expirFlags", 15, "orderFlags", 127,
                    "volumeMin", s.volumeMin, "volumeMax", s.volumeMax, "volumeStap", s.volumeStep, "swapMode", 1,
                    "swapLong", String.valueOf(s.seed.get("swapLong").getAsDouble()),
                    "swapShort", String.valueOf(s.seed.get("swapShort").getAsDouble()), "swap3Day", 3,
                    "marginInitial", "0", "marginMaintenance", "0", "tickValue", State.fmt(s.point * s.contractSize),
                    "tickSize", State.fmt(s.point), "sessionsQuotes", sessions, "sessionsTrades", sessions,
                    "tierMode", null, "tierType", null, "tierValue", null));
            return o;
        });
        r.add("GET", "v1/symbols/tabs", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            viewed(q.customer, s);
            List<String> tabs = new ArrayList<>(List.of("chart"));
            if (s.str("description") != null) tabs.add("description");
            if (!analysts(s).isEmpty()) tabs.add("forecast");
            if (s.seed.has("smartScore")) tabs.add("smartscore");
            if (s.seed.has("indicators")) tabs.add("indicators");
            tabs.add("specification");
            if (!newsFor(st, s.title).isEmpty()) tabs.add("news");
            if (!eventsFor(st, s, null, List.of(), List.of(), List.of()).isEmpty()) tabs.add("events");
            return tabs;
        });
        r.add("GET", "v1/symbols/description", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            List<Object> fields = new ArrayList<>();
            fields.add(m("title", "Name", "value", s.str("fullTitle")));
            fields.add(m("title", "Category", "value", s.categoryTitle));
            for (String key : List.of("sector", "country", "website")) {
                if (s.str(key) != null) fields.add(m("title", key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1), "value", s.str(key)));
            }
            return m("fields", fields, "description", "<p>" + s.str("description") + "</p>");
        });
        r.add("GET", "v1/symbols/indicators", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            List<Object> sections = new ArrayList<>();
            List<double[]> day = s.history(now() - 86400, now() + 60, 86400 * 2);
            if (!day.isEmpty()) {
                double[] d = day.get(day.size() - 1);
                sections.add(m("title", "Price", "indicators", List.of(
                        indicator("Day high", d[2], s.digits), indicator("Day low", d[3], s.digits),
                        m("description", null, "title", "Change, 24h", "value", m("type", "percent",
                                "numberPrimitive", s.difference(), "maxFractionDigits", 2, "showPositiveSign", true)))));
            }
            JsonObject seeded = s.seed.getAsJsonObject("indicators");
            if (seeded != null) {
                for (Map.Entry<String, JsonElement> sec : seeded.entrySet()) {
                    List<Object> list = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> i : sec.getValue().getAsJsonObject().entrySet()) {
                        list.add(indicator(i.getKey(), i.getValue().getAsDouble(), 2));
                    }
                    sections.add(m("title", sec.getKey(), "indicators", list));
                }
            }
            return m("sections", sections);
        });
        r.add("GET", "v1/symbols/chart", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            return m("currency", s.currency, "long", 0, "periods", st.seed.getAsJsonArray("chartPeriods"));
        });
        r.add("GET", "v1/symbols/forecast", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            List<JsonObject> list = analysts(s);
            if (list.isEmpty()) throw ApiError.code(2);
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            double sum = 0;
            List<Object> analytics = new ArrayList<>();
            for (JsonObject a : list) {
                double p = a.get("priceForecast").getAsDouble();
                min = Math.min(min, p);
                max = Math.max(max, p);
                sum += p;
                analytics.add(m("name", str(a, "name"), "id", a.get("id").getAsLong(), "datetime", now() - 86400 * 3,
                        "forecast", str(a, "forecast"), "rating", a.get("rating").getAsDouble(),
                        "iconPath", st.baseUrl + "files/icons/analyst" + a.get("id").getAsLong() + ".png",
                        "firm", str(a, "firm"), "priceForecast", p, "priceChanges", round((p - s.bid()) / s.bid() * 100, 2)));
            }
            int buy = count(list, "Buy");
            int sell = count(list, "Sell");
            int hold = count(list, "Hold");
            String consensus = buy > sell + hold ? "StrongBuy" : buy > sell ? "Buy" : sell > buy + hold ? "StrongSell" : sell > buy ? "Sell" : "Hold";
            List<Object> forecastBars = new ArrayList<>();
            for (double[] b : s.history(now() - 3 * 86400, now() + 60, 3600 * 6)) forecastBars.add(m("datetime", (long) b[0], "price", b[4]));
            forecastBars.add(m("datetime", now() + 365L * 86400, "price", round(sum / list.size(), s.digits)));
            return m("analytics", analytics, "avgPriceForecast", round(sum / list.size(), s.digits), "buyForecast", buy,
                    "consensusForecast", consensus, "minPriceForecast", min, "maxPriceForecast", max,
                    "potentialForecast", potential(s), "sellForecast", sell, "currency", s.currency, "bars", forecastBars,
                    "holdForecast", hold);
        });
        r.add("GET", "v1/symbols/smartscore", true, q -> smartScore(st, st.sym(q.q("symbol"))));
        r.add("GET", "v1/symbols/smartscore-description", true, q -> {
            List<Object> sp = new ArrayList<>();
            List<Object> scored = new ArrayList<>();
            Sym index = st.symbols.get("US500");
            double base = 0;
            for (double[] b : index.history(now() - 3 * 86400, now() + 60, 3600 * 6)) {
                if (base == 0) base = b[4];
                sp.add(m("date", (long) b[0], "value", round((b[4] - base) / base * 100, 2)));
            }
            // The basket of the symbols that have a smart score, equally weighted.
            List<Sym> best = new ArrayList<>();
            for (Sym s : st.symbols.values()) if (s.seed.has("smartScore")) best.add(s);
            if (!best.isEmpty()) {
                for (Object p : sp) {
                    long t = (long) ((Map<?, ?>) p).get("date");
                    double sum = 0;
                    for (Sym s : best) {
                        double first = s.bidAt(now() - 3 * 86400);
                        sum += (s.bidAt(t) - first) / first * 100;
                    }
                    scored.add(m("date", t, "value", round(sum / best.size(), 2)));
                }
            }
            return m("description", st.seed.get("smartScoreDescription").getAsString(), "spChartPoints", sp,
                    "smartScoreChartPoints", scored);
        });
        r.add("GET", "v1/symbols/events", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            return m("events", eventsFor(st, s, q.q("period"), q.qs("countries"), q.qs("currencies"), q.qs("influence")));
        });
        r.add("GET", "v1/symbols/events-filters", true, q -> {
            List<Object> currencies = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("events")) {
                String c = str(e.getAsJsonObject(), "currency");
                if (!seen.contains(c)) {
                    seen.add(c);
                    currencies.add(m("id", c, "title", c));
                }
            }
            return m("periods", st.seed.getAsJsonArray("eventPeriods"), "countries", st.seed.getAsJsonArray("eventCountries"),
                    "currencies", currencies, "influence", st.seed.getAsJsonArray("eventInfluences"));
        });
        r.add("GET", "v2/symbols/info", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            Account a = q.customer.account(null);
            viewed(q.customer, s);
            List<Object> positions = new ArrayList<>();
            for (Position p : a.positions) if (p.sym == s) positions.add(positionEntity(p));
            List<Object> orders = new ArrayList<>();
            for (Order o : a.orders) if (o.sym == s) orders.add(orderEntity(o));
            double free = a.marginFree();
            return m("currency", s.currency, "trendPeriods", List.of(m("id", "1d", "titleShort", "1D"), m("id", "3d", "titleShort", "3D")),
                    "account", accountShort(a), "sellAvailableVolume", round(Math.max(0, free / s.margin(1, s.bid(), a.leverage)), s.volumePrecision),
                    "orders", orders, "prevBarOfDay", s.bidAt(now() / 86400 * 86400 - 60), "bid", s.bid(), "ask", s.ask(),
                    "buyAvailableVolume", round(Math.max(0, free / s.margin(1, s.ask(), a.leverage)), s.volumePrecision),
                    "tradeMode", "full", "positions", positions, "quoteLatency", s.seed.has("quoteLatency") ? s.seed.get("quoteLatency").getAsInt() : null);
        });
        r.add("GET", "v1/symbols/forecast-analyst-recommendations", true, q -> {
            Long id = q.ql("analystId");
            List<Object> all = new ArrayList<>();
            for (Sym s : st.symbols.values()) {
                for (JsonObject a : analysts(s)) {
                    if (id == null || a.get("id").getAsLong() != id) continue;
                    Map<String, Object> inst = symbolBase(st, s, q.customer);
                    inst.put("isPop", s.seed.get("isPop").getAsBoolean());
                    all.add(m("bid", s.bid(), "datetime", now() - 86400 * 3, "forecast", str(a, "forecast"),
                            "instrument", inst, "priceForecast", a.get("priceForecast").getAsDouble()));
                }
            }
            int perPage = Math.max(1, q.qi("perPage", 20));
            return m("count", all.size(), "lastPage", lastPage(all.size(), perPage),
                    "recommendations", page(all, Math.max(1, q.qi("page", 1)), perPage));
        });
        r.add("GET", "v1/symbols/forecast-analyst-detail", true, q -> {
            Long id = q.ql("id");
            JsonObject found = null;
            int buy = 0;
            int sell = 0;
            int hold = 0;
            for (Sym s : st.symbols.values()) {
                for (JsonObject a : analysts(s)) {
                    if (id == null || a.get("id").getAsLong() != id) continue;
                    found = a;
                    String f = str(a, "forecast");
                    if ("Buy".equals(f)) buy++;
                    else if ("Sell".equals(f)) sell++;
                    else hold++;
                }
            }
            if (found == null) throw ApiError.code(1);
            return m("buyForecast", buy, "firm", str(found, "firm"), "forecastsDescription",
                    (buy + sell + hold) + " forecasts: " + buy + " buy, " + hold + " hold, " + sell + " sell",
                    "holdForecast", hold, "iconPath", st.baseUrl + "files/icons/analyst" + id + ".png", "name", str(found, "name"),
                    "profit", found.get("profit").getAsDouble(), "rating", found.get("rating").getAsDouble(),
                    "sellForecast", sell, "successRating", found.get("successRating").getAsInt());
        });
    }

    static Map<String, Object> indicator(String title, double value, int digits) {
        return m("description", null, "title", title, "value", m("type", "plainNumber", "numberPrimitive", value,
                "maxFractionDigits", digits, "currency", null, "suffix", null, "stringPrimitive", null, "numberFormatter", "plain"));
    }

    /** The score from 1 to 10: the mean of each driver's 0..1 reading. */
    static Map<String, Object> smartScore(State st, Sym s) {
        JsonObject ss = s.seed.getAsJsonObject("smartScore");
        if (ss == null) throw ApiError.code(2);
        List<JsonObject> list = analysts(s);
        int buy = count(list, "Buy");
        int sell = count(list, "Sell");
        int hold = count(list, "Hold");
        double avg = 0;
        for (JsonObject a : list) avg += a.get("priceForecast").getAsDouble();
        avg = list.isEmpty() ? s.bid() : avg / list.size();
        double smaDay = 0;
        List<double[]> hours = s.history(now() - 86400, now() + 60, 3600);
        for (double[] b : hours) smaDay += b[4];
        smaDay = hours.isEmpty() ? s.bid() : smaDay / hours.size();
        String sma = s.bid() >= smaDay ? "Positive" : "Negative";
        double first = s.bidAt(now() - 3 * 86400);
        double change = round((s.bid() - first) / first * 100, 2);
        double[] readings = {
                list.isEmpty() ? 0.5 : (buy + 0.5 * hold) / list.size(),
                ss.get("bloggerBullish").getAsDouble() / 100,
                ss.get("insidersSum").getAsDouble() >= 0 ? 0.7 : 0.3,
                ss.get("newsBullish").getAsDouble() / 100,
                ss.get("hedgeFundTrend").getAsDouble() >= 0 ? 0.7 : 0.3,
                sma.equals("Positive") ? 0.7 : 0.3,
                ss.get("roe").getAsDouble() > 15 ? 0.8 : 0.4};
        double mean = 0;
        for (double x : readings) mean += x;
        int score = (int) Math.max(1, Math.min(10, Math.round(mean / readings.length * 10)));
        List<Object> drivers = List.of(
                m("type", "forecasts", "forecastsData", m("buyForecast", buy, "sellForecast", sell, "holdForecast", hold,
                        "avgPriceForecast", round(avg, s.digits))),
                m("type", "financeBloggers", "financeBloggersData", m("bloggerConsensus",
                        ss.get("bloggerBullish").getAsDouble() >= 50 ? "Bullish" : "Bearish",
                        "bloggerBullishSentiment", ss.get("bloggerBullish").getAsDouble())),
                m("type", "insiders", "insidersData", m("insiderTrend", str(ss, "insiderTrend"),
                        "insidersLast3MonthsSum", ss.get("insidersSum").getAsDouble())),
                m("type", "newsSentiment", "newsSentimentData", m("newsSentiment",
                        ss.get("newsBullish").getAsDouble() >= 50 ? "Bullish" : "Bearish",
                        "newsSentimentsBullishPercent", ss.get("newsBullish").getAsDouble(),
                        "newsSentimentsBearishPercent", 100 - ss.get("newsBullish").getAsDouble())),
                m("type", "hedgeFunds", "hedgeFundsData", m("hedgeFundTrendValue", ss.get("hedgeFundTrend").getAsDouble())),
                m("type", "techAnalysis", "techAnalysisData", m("sma", sma, "year1ChangePercent", change)),
                m("type", "fundamentalAnalysis", "fundamentalAnalysisData", m("fundamentalsAssetGrowth",
                        ss.get("assetGrowth").getAsDouble(), "fundamentalsReturnOnEquity", ss.get("roe").getAsDouble())));
        return m("score", score, "bid", s.bid(), "potentialForecast", potential(s), "drivers", drivers);
    }

    /** Calendar events touching the symbol (its country or currency), within the period and filters. */
    static List<Object> eventsFor(State st, Sym s, String period, List<String> countries, List<String> currencies, List<String> influence) {
        List<Object> out = new ArrayList<>();
        long dayStart = now() / 86400 * 86400;
        String cur = s.categoryId == 2 ? s.title : s.currency;
        for (JsonElement e : st.seed.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            long time = now() / 3600 * 3600 + ev.get("hours").getAsLong() * 3600;
            String country = str(ev, "country");
            String currency = str(ev, "currency");
            boolean related = cur.contains(currency) || country.equals(s.str("country"));
            if (!related) continue;
            if (!countries.isEmpty() && !countries.contains(country)) continue;
            if (!currencies.isEmpty() && !currencies.contains(currency)) continue;
            if (!influence.isEmpty() && !influence.contains(str(ev, "influence"))) continue;
            if ("today".equals(period) && (time < dayStart || time >= dayStart + 86400)) continue;
            if ("tomorrow".equals(period) && (time < dayStart + 86400 || time >= dayStart + 2 * 86400)) continue;
            if ("week".equals(period) && (time < dayStart || time >= dayStart + 7 * 86400)) continue;
            out.add(m("name", str(ev, "title"), "icoPath", st.baseUrl + "files/icons/flag-" + country + ".png",
                    "influence", str(ev, "influence"), "time", time, "predictionValue", ev.get("forecast").getAsDouble(),
                    "previousValue", ev.get("previous").getAsDouble(), "valueSymbol", str(ev, "unit"),
                    "description", country + ", " + currency + (time <= now() ? ", released" : ", expected")));
        }
        return out;
    }

    // ------------------------------------------------------------------ quote history

    /** Time frame in seconds from "1", "15", "60", "D", "W", "M1", "H4", "D1", "1m", "1h", "1d", "1Hour", "5Minutes" and the like. */
    static long timeFrame(String tf) {
        if (tf == null || tf.isBlank()) throw new ApiError(400, m("code", 1));
        String t = tf.trim().toUpperCase(Locale.ROOT);
        if (t.matches("\\d+")) return Long.parseLong(t) * 60;
        java.util.regex.Matcher a = Pattern.compile("([MHDW]|MN)(\\d*)").matcher(t);
        java.util.regex.Matcher b = Pattern.compile("(\\d+)([MHDW])").matcher(t);
        java.util.regex.Matcher w = Pattern.compile("(\\d+)(MINUTE|HOUR|DAY|WEEK|MONTH)S?").matcher(t);
        String unit;
        long n;
        if (w.matches()) {
            unit = w.group(2).equals("MONTH") ? "MN" : w.group(2).substring(0, 1);
            n = Long.parseLong(w.group(1));
        } else if (a.matches()) {
            unit = a.group(1);
            n = a.group(2).isEmpty() ? 1 : Long.parseLong(a.group(2));
        } else if (b.matches()) {
            unit = b.group(2);
            n = Long.parseLong(b.group(1));
        } else {
            throw new ApiError(400, m("code", 1));
        }
        switch (unit) {
            case "M":
                return 60 * n;
            case "H":
                return 3600 * n;
            case "D":
                return 86400 * n;
            case "W":
                return 7 * 86400 * n;
            default:
                return 30 * 86400 * n;
        }
    }

    static JsonObject params(Req q) {
        JsonObject o = q.body().deepCopy();
        for (Map.Entry<String, List<String>> e : q.query.entrySet()) if (!o.has(e.getKey())) o.addProperty(e.getKey(), e.getValue().get(0));
        return o;
    }

    static void quotes(Router r, State st) {
        StubServer.Handler history = q -> {
            JsonObject p = params(q);
            Sym s = st.sym(need(p, "symbol"));
            Long from = lng(p, "from");
            Long to = lng(p, "to");
            long tf = timeFrame(str(p, "timeFrame"));
            if (from == null || to == null || from >= to) throw new ApiError(400, m("code", 1));
            return bars(s, from, to, tf);
        };
        StubServer.Handler nearest = q -> {
            JsonObject p = params(q);
            Sym s = st.sym(need(p, "symbol"));
            Long point = lng(p, "point");
            long tf = timeFrame(str(p, "timeFrame"));
            if (point == null) throw ApiError.code(1);
            long start = point / tf * tf;
            List<double[]> before = s.history(start - 50 * tf, start, tf);
            List<double[]> after = s.history(start, start + 50 * tf + tf, tf);
            if (before.isEmpty() || after.isEmpty()) throw ApiError.code(1);
            double[] prev = before.get(before.size() - 1);
            double[] next = after.get(0);
            return m("previous", m("datetime", (long) prev[0], "open", prev[1], "high", prev[2], "low", prev[3], "close", prev[4]),
                    "next", m("datetime", (long) next[0], "open", next[1], "high", next[2], "low", next[3], "close", next[4]));
        };
        for (String method : List.of("GET", "POST")) {
            r.add(method, "v1/quotes/history", true, history);
            r.add(method, "v1/quotes/history-nearest-bars", true, nearest);
        }
    }

    // ------------------------------------------------------------------ trading

    static Map<String, Object> positionEntity(Position p) {
        return m("action", p.action, "positionId", p.id, "priceOpen", p.priceOpen, "priceSL", p.sl, "priceTP", p.tp,
                "volume", p.volume, "volumeMin", p.sym.volumeMin, "volumeStep", p.sym.volumeStep,
                "volumePrecision", p.sym.volumePrecision, "storage", p.storage, "PL", p.pl(), "dailyPL", p.dailyPl(now()),
                "timestamp", p.time, "freezeLevel", 0, "cost", p.cost());
    }

    static Map<String, Object> orderEntity(Order o) {
        return m("orderId", o.id, "action", o.action, "priceOrder", o.price, "priceSL", o.sl, "priceTP", o.tp,
                "volumeInitial", o.volume, "volumeCurrent", o.volume, "volumePrecision", o.sym.volumePrecision,
                "swapMode", 1, "swap", o.action == BUY ? o.sym.seed.get("swapLong").getAsDouble() : o.sym.seed.get("swapShort").getAsDouble(),
                "stopsLevel", o.sym.stopsLevel, "cost", money(o.volume * o.sym.contractSize * o.price));
    }

    static void trading(Router r, State st) {
        r.add("GET", "v2/trade/position-info", true, q -> {
            Sym s = st.sym(q.q("symbol"));
            q.customer.account(q.ql("accountId"));
            return m("swapMode", 1, "swapShort", s.seed.get("swapShort").getAsDouble(), "swapLong", s.seed.get("swapLong").getAsDouble(),
                    "stopsLevel", Math.round(s.stopsLevel / s.point), "volumeMin", s.volumeMin, "volumeMax", s.volumeMax, "volumeStep", s.volumeStep,
                    "volumePrecision", s.volumePrecision, "volumeDefault", s.seed.get("volumeDefault").getAsDouble(),
                    "digits", s.digits, "tierMode", null, "tierType", s.commissionPercent > 0 ? 1 : null,
                    "tierValue", s.commissionPercent > 0 ? s.commissionPercent / 100 : null, "rangeMode", null, "chargeMode", null,
                    "turnoverCurrency", s.currency, "commissions", s.commissionPercent > 0
                            ? List.of(m("maxVolume", s.volumeMax, "commissionPercent", s.commissionPercent, "commissionAmount", null))
                            : List.of());
        });
        r.add("POST", "v1/trade/open", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountId"));
            Sym s = st.sym(need(b, "symbol"));
            Double volume = dbl(b, "volume");
            Long type = lng(b, "tradeType");
            Long pending = lng(b, "pending");
            Double priceOrder = dbl(b, "priceOrder");
            double sl = zero(dbl(b, "priceSL"));
            double tp = zero(dbl(b, "priceTP"));
            if (volume == null || type == null || (type != BUY && type != SELL) || !s.validVolume(volume) || sl < 0 || tp < 0) {
                throw tradeError(1, s, "invalid volume or direction");
            }
            int action = type.intValue();
            if (pending != null && pending != 0) {
                if (priceOrder == null || priceOrder <= 0) throw tradeError(1, s, "no order price");
                if (Math.abs(priceOrder - s.price(action, true)) < s.stopsLevel) throw tradeError(3, s, "order price too close to the market");
                if (!State.stopsValid(s, action, priceOrder, sl, tp)) throw tradeError(3, s, "invalid stop levels");
                if (s.margin(volume, priceOrder, a.leverage) > a.marginFree()) throw tradeError(4, s, "not enough free margin");
                Order o = new Order(st.id(), s, action, volume, round(priceOrder, s.digits), sl, tp, now());
                o.classify();
                a.orders.add(o);
                st.log("order " + o.id + " placed: " + (action == BUY ? "buy " : "sell ") + State.fmt(volume) + " " + s.title + " at " + o.price);
                st.notifyOrder(q.customer, a, "ORDER_STATE_PLACED", s, "Order placed",
                        (action == BUY ? "Buy " : "Sell ") + State.fmt(volume) + " " + s.title + " at " + o.price);
                return null;
            }
            double price = s.price(action, true);
            // Instant execution fills only at the price the client saw, or at a requote's price confirmed within 10 s; market execution at the current price.
            if (a.executionType == 2 && priceOrder != null && Math.abs(priceOrder - price) > s.point / 2) {
                double[] offered = a.requotes.remove(s.title + "/" + action);
                if (offered == null || Math.abs(priceOrder - offered[0]) > s.point / 2 || System.currentTimeMillis() - offered[1] > 10_000) {
                    a.requotes.put(s.title + "/" + action, new double[]{price, System.currentTimeMillis()});
                    throw tradeError(2, s, "requote");
                }
                price = offered[0];
            }
            if (!State.stopsValid(s, action, price, sl, tp)) throw tradeError(3, s, "invalid stop levels");
            double need = s.margin(volume, price, a.leverage) + s.commission(volume, price);
            if (need > a.marginFree()) throw tradeError(4, s, "not enough free margin");
            if (!a.hedge) {
                for (Position p : a.positions) if (p.sym == s && p.action != action) throw tradeError(1, s, "opposite position on a netting account");
            }
            Position p = st.fill(a, s, action, volume, price, sl, tp, now(), st.id());
            st.log("position " + p.id + " opened: " + (action == BUY ? "buy " : "sell ") + State.fmt(volume) + " " + s.title + " at " + price);
            return null;
        });
    }

    static ApiError tradeError(int code, Sym s, String message) {
        return new ApiError(400, m("code", code, "ask", State.fixed(s.ask(), s.digits), "bid", State.fixed(s.bid(), s.digits), "message", message));
    }

    // ------------------------------------------------------------------ portfolio

    static Map<String, Object> openedPosition(State st, Position p) {
        Map<String, Object> o = m("positionID", p.id, "title", p.sym.title, "fullTitle", p.sym.str("fullTitle"),
                "displayTitle", p.sym.str("displayTitle"), "icoPath", st.icon(p.sym), "action", p.action, "digits", p.sym.digits,
                "priceOpen", p.priceOpen, "priceSL", p.sl, "priceTP", p.tp, "volume", p.volume, "volumePrecision", p.sym.volumePrecision,
                "storage", p.storage, "PL", p.pl(), "freezeLevel", 0, "timestamp", p.time, "categoryTitle", p.sym.categoryTitle,
                "currencyProfit", p.sym.currency);
        return o;
    }

    static Map<String, Object> giftEntity(State st, Gift g) {
        return m("title", g.sym.title, "displayTitle", g.sym.str("displayTitle"), "icoPath", st.icon(g.sym), "action", BUY,
                "digits", g.sym.digits, "priceOpen", g.priceOpen, "volume", g.volume, "promoId", g.promoId,
                "expirationDate", g.time + 30 * 86400, "lastBid", g.sym.bid(), "volumePrecision", g.sym.volumePrecision,
                "tradeStart", g.sym.tradeStart, "cost", money(g.volume * g.sym.contractSize * g.sym.bid()),
                "profit", m("daily", 0, "all", g.sym.profit(BUY, g.volume, g.priceOpen, g.sym.bid())),
                "target", m("screen", "GIFT_STOCK_SELL", "buttonTitle", "Sell", "profileSection", null, "closeKey", g.closeKey));
    }

    static void portfolio(Router r, State st) {
        r.add("POST", "v2/trade/update-order", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountId"));
            Long id = lng(b, "orderId");
            Order o = id == null ? null : a.order(id);
            if (o == null) throw ApiError.code(1);
            double price = sentOr(dbl(b, "priceOrder"), o.price);
            double sl = sentOr(dbl(b, "priceSL"), o.sl);
            double tp = sentOr(dbl(b, "priceTP"), o.tp);
            if (Math.abs(price - o.sym.price(o.action, true)) < o.sym.stopsLevel || !State.stopsValid(o.sym, o.action, price, sl, tp)) {
                throw ApiError.code(3);
            }
            o.price = round(price, o.sym.digits);
            o.sl = sl;
            o.tp = tp;
            o.classify();
            st.notifyOrder(q.customer, a, "ORDER_STATE_CHANGED", o.sym, "Order changed", "Order " + o.id + " at " + o.price);
            return null;
        });
        r.add("POST", "v1/trade/update-position", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountId"));
            Long id = lng(b, "positionId");
            Position p = id == null ? null : a.position(id);
            if (p == null) throw ApiError.code(1);
            double sl = sentOr(dbl(b, "priceSL"), p.sl);
            double tp = sentOr(dbl(b, "priceTP"), p.tp);
            if (!State.stopsValid(p.sym, p.action, p.closePrice(), sl, tp)) throw ApiError.code(3);
            p.sl = sl;
            p.tp = tp;
            return null;
        });
        r.add("GET", "v1/portfolio/positions", true, q -> {
            Account a = q.customer.account(q.ql("accountID"));
            List<Object> positions = new ArrayList<>();
            for (Position p : a.positions) positions.add(openedPosition(st, p));
            List<Object> gifts = new ArrayList<>();
            if (!a.demo) for (Gift g : q.customer.gifts) gifts.add(giftEntity(st, g));
            return m("accountID", a.id, "isHedge", a.hedge, "positions", positions, "currencyCode", a.currency,
                    "executionType", a.executionType, "gifts", gifts);
        });
        r.add("GET", "v1/portfolio/active-deals", true, q -> {
            Long id = q.ql("accountId");
            Account a = q.customer.account(id);
            Map<String, List<Object>[]> bySymbol = new LinkedHashMap<>();
            for (Position p : a.positions) group(bySymbol, p.sym.title)[0].add(positionEntity(p));
            for (Order o : a.orders) group(bySymbol, o.sym.title)[1].add(orderEntity(o));
            if (!a.demo) for (Gift g : q.customer.gifts) group(bySymbol, g.sym.title)[2].add(giftEntity(st, g));
            List<Object> symbols = new ArrayList<>();
            for (Map.Entry<String, List<Object>[]> e : bySymbol.entrySet()) {
                Sym s = st.symbols.get(e.getKey());
                Map<String, Object> o = symbolBase(st, s, q.customer);
                o.put("orders", e.getValue()[1]);
                o.put("positions", e.getValue()[0]);
                o.put("gifts", e.getValue()[2]);
                symbols.add(o);
            }
            return m("account", accountShort(a), "symbols", symbols);
        });
        r.add("GET", "v1/portfolio/operations", true, q -> {
            Account a = q.customer.account(q.ql("accountID"));
            List<Map<String, Object>> ops = new ArrayList<>();
            for (Deal d : a.deals) {
                ops.add(m("type", "deal", "time", d.time, "deal", m("orderId", d.orderId, "dealId", d.dealId, "action", d.action,
                        "entry", d.entry, "digits", d.sym.digits, "title", d.sym.title, "displayTitle", d.sym.str("displayTitle"),
                        "icoPath", st.icon(d.sym), "price", d.price, "pricePosition", d.pricePosition, "volume", d.volume,
                        "volumePrecision", d.sym.volumePrecision, "profit", d.profit, "storage", d.storage,
                        "commission", d.commission, "positionId", d.positionId, "reason", d.reason, "currencyProfit", d.sym.currency)));
            }
            for (Payment p : a.payments) {
                // the app's type codes (0 deposit, 1 withdrawal); a withdrawal's amount below zero
                ops.add(m("type", "payment", "time", p.time, "paymentOperation", m("status", p.status, "amount", p.type == 2 ? -p.amount : p.amount,
                        "commission", p.commission, "type", p.type - 1, "paymentInstrumentName", p.instrumentName,
                        "invoiceId", p.id, "currency", a.currency)));
            }
            java.util.Collections.reverse(ops);
            ops.sort((x, y) -> Long.compare((long) y.get("time"), (long) x.get("time")));
            int perPage = Math.max(1, q.qi("perPage", 20));
            int pageNo = Math.max(1, q.qi("page", 1));
            return m("total", ops.size(), "page", pageNo, "perPage", perPage, "lastPage", lastPage(ops.size(), perPage),
                    "account", accountShort(a), "operations", page(ops, pageNo, perPage));
        });
        r.add("POST", "v1/trade/close-position", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountId"));
            Long id = lng(b, "positionId");
            Position p = id == null ? null : a.position(id);
            if (p == null) throw new ApiError(400, m("code", 1));
            Double priceOrder = dbl(b, "priceOrder");
            if (a.executionType == 2 && priceOrder != null && Math.abs(priceOrder - p.closePrice()) > p.sym.point / 2) {
                throw tradeError(2, p.sym, "requote");
            }
            st.close(a, p, now(), 0);
            return null;
        });
        r.add("POST", "v1/trade/delete-order", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountId"));
            Long id = lng(b, "orderId");
            Order o = id == null ? null : a.order(id);
            if (o == null) throw ApiError.code(1);
            a.orders.remove(o);
            st.log("order " + o.id + " cancelled");
            st.notifyOrder(q.customer, a, "ORDER_STATE_CANCELED", o.sym, "Order cancelled", "Order " + o.id);
            return null;
        });
        r.add("GET", "v1/portfolio/structure", true, q -> {
            Account a = q.customer.account(q.ql("accountId"));
            double total = 0;
            Map<String, Double> byCategory = new LinkedHashMap<>();
            Map<String, Double> bySymbol = new LinkedHashMap<>();
            for (Position p : a.positions) {
                total += p.cost();
                byCategory.merge(p.sym.categoryTitle, p.cost(), Double::sum);
                bySymbol.merge(p.sym.str("displayTitle"), p.cost(), Double::sum);
            }
            return m("totalValue", money(total), "currency", a.currency, "groups", List.of(
                    m("title", "Categories", "items", proportions(byCategory, total)),
                    m("title", "Instruments", "items", proportions(bySymbol, total))));
        });
        r.add("POST", "v1/portfolio/symbol-deals", true, q -> {
            JsonObject b = q.body();
            Account a = q.customer.account(lng(b, "accountID"));
            Sym s = st.sym(need(b, "symbol"));
            List<Object> positions = new ArrayList<>();
            for (Position p : a.positions) {
                if (p.sym != s) continue;
                Map<String, Object> o = openedPosition(st, p);
                o.put("positionId", p.id);
                o.put("pl", p.pl());
                o.put("chartDeals", List.of(m("action", p.action, "digits", s.digits, "priceOpen", p.priceOpen, "volume", p.volume,
                        "timestamp", p.time)));
                positions.add(o);
            }
            return m("accountID", a.id, "accountId", a.id, "currencyCode", a.currency, "executionType", a.executionType,
                    "isHedge", a.hedge, "positions", positions);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Object>[] group(Map<String, List<Object>[]> map, String key) {
        return map.computeIfAbsent(key, k -> new List[]{new ArrayList<>(), new ArrayList<>(), new ArrayList<>()});
    }

    static List<Object> proportions(Map<String, Double> parts, double total) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Double> e : parts.entrySet()) out.add(m("title", e.getKey(), "proportion", round(e.getValue() / total * 100, 2))); // a percent, as the app shows it
        return out;
    }

    // ------------------------------------------------------------------ payments

    static JsonObject depositMethod(State st, String method) {
        for (JsonElement e : st.seed.getAsJsonArray("depositMethods")) {
            if (e.getAsJsonObject().get("paymentMethod").getAsString().equals(method)) return e.getAsJsonObject();
        }
        throw ApiError.code(1);
    }

    static JsonObject withdrawMethod(State st, String method) {
        for (JsonElement e : st.seed.getAsJsonArray("withdrawMethods")) {
            if (e.getAsJsonObject().get("method").getAsString().equals(method)) return e.getAsJsonObject();
        }
        throw ApiError.code(1);
    }

    /** The withdrawal method's id as the app names it (its card method is "bankcard"). */
    static String appWithdrawMethod(String method) {
        return method.equals("card") ? "bankcard" : method;
    }

    /** The most that may leave the account: the method's limit, capped by free margin less commission. */
    static double withdrawMax(JsonObject method, Account a) {
        double pct = method.get("commission").getAsDouble();
        double minFee = method.get("commissionMinAmount").getAsDouble();
        double free = Math.max(0, a.marginFree());
        double byFunds = Math.max(0, Math.min(free / (1 + pct / 100), free - minFee));
        return money(Math.min(method.get("max").getAsDouble(), byFunds));
    }

    static double withdrawFee(JsonObject method, double amount) {
        return money(Math.max(method.get("commissionMinAmount").getAsDouble(), amount * method.get("commission").getAsDouble() / 100));
    }

    static List<Map<String, Object>> instruments(Customer c, String method) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (method.equals("card")) {
            for (Card card : c.cards) out.add(m("id", card.id, "title", card.name, "subtitle", card.pan));
        } else {
            for (BankAccount b : c.bankAccounts) if (!b.archived) out.add(m("id", b.id, "title", b.bankName, "subtitle", b.number));
        }
        return out;
    }

    static Account realAccount(Customer c, Long id) {
        Account a = c.account(id);
        if (a.demo) throw ApiError.code(1);
        return a;
    }

    static void payments(Router r, State st) {
        r.add("GET", "v1/payment/terms", true, q -> {
            String method = q.q("paymentMethod");
            JsonObject d = depositMethod(st, method);
            return m("terms", d.get("paymentMethodTitle").getAsString() + ": from " + d.get("min").getAsDouble() + " to "
                    + d.get("max").getAsDouble() + " " + st.seed.getAsJsonObject("account").get("currency").getAsString()
                    + " per payment. " + st.seed.getAsJsonObject("processingTime").get(method).getAsString() + ".");
        });
        r.add("GET", "v1/payment/data", true, q -> {
            Customer c = q.customer;
            List<Object> accounts = new ArrayList<>();
            // all the accounts, as the app's account list reads them: the real ones first, where the payment screens start
            for (Account a : c.accounts) if (!a.demo) accounts.add(account(a));
            for (Account a : c.accounts) if (a.demo) accounts.add(account(a));
            List<String> dep = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("depositMethods")) dep.add(e.getAsJsonObject().get("paymentMethod").getAsString());
            List<String> wd = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("withdrawMethods")) wd.add(e.getAsJsonObject().get("method").getAsString());
            List<String> instruments = new ArrayList<>();
            for (Card card : c.cards) instruments.add(card.pan);
            for (BankAccount b : c.bankAccounts) if (!b.archived) instruments.add(b.number);
            return m("defaultId", c.defaultAccountId, "accountCreateStatus", c.accountCreateStatus(),
                    "accounts", accounts, "depositMethods", dep, "withdrawalMethods", wd, "paymentInstruments", instruments);
        });
        r.add("GET", "v1/payment/operations-conditions", true, q -> {
            String currency = st.seed.getAsJsonObject("account").get("currency").getAsString();
            List<Object> dep = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("depositMethods")) {
                JsonObject d = e.getAsJsonObject();
                dep.add(m("icoPath", st.baseUrl + "files/icons/" + str(d, "paymentMethod") + ".png", "id", str(d, "paymentMethod"),
                        "limits", List.of(m("commission", d.get("commission").getAsDouble(), "commissionMinAmount",
                                d.get("commissionMinAmount").getAsDouble(), "currency", currency, "max", d.get("max").getAsDouble(),
                                "min", d.get("min").getAsDouble())),
                        "processingTime", st.seed.getAsJsonObject("processingTime").get(str(d, "paymentMethod")).getAsString(),
                        "title", str(d, "paymentMethodTitle")));
            }
            List<Object> wd = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("withdrawMethods")) {
                JsonObject d = e.getAsJsonObject();
                wd.add(m("icoPath", st.baseUrl + "files/icons/" + str(d, "method") + ".png", "id", str(d, "method"),
                        "limits", List.of(m("commission", d.get("commission").getAsDouble(), "commissionMinAmount",
                                d.get("commissionMinAmount").getAsDouble(), "currency", currency, "max", d.get("max").getAsDouble(),
                                "min", d.get("min").getAsDouble())),
                        "processingTime", st.seed.getAsJsonObject("processingTime").get(str(d, "method")).getAsString(),
                        "title", str(d, "title")));
            }
            return m("depositMethods", dep, "withdrawalMethods", wd);
        });
        r.add("GET", "v1/payment/limits-deposit", true, q -> {
            realAccount(q.customer, q.ql("accountId"));
            return st.seed.getAsJsonArray("depositMethods");
        });
        r.add("GET", "v2/payment/limits-withdrawal", true, q -> {
            Account a = realAccount(q.customer, q.ql("accountId"));
            List<Object> methods = new ArrayList<>();
            Integer defaultIndex = null;
            int i = 0;
            for (JsonElement e : st.seed.getAsJsonArray("withdrawMethods")) {
                JsonObject d = e.getAsJsonObject();
                List<Map<String, Object>> inst = instruments(q.customer, str(d, "method"));
                if (defaultIndex == null && !inst.isEmpty()) defaultIndex = i;
                List<Long> chips = new ArrayList<>();
                for (JsonElement c : d.getAsJsonArray("chips")) chips.add(c.getAsLong());
                methods.add(m("method", appWithdrawMethod(str(d, "method")), "title", str(d, "title"),
                        "paymentInstruments", m("defaultIndex", inst.isEmpty() ? null : 0, "instruments", inst),
                        "limits", m("min", d.get("min").getAsDouble(), "max", withdrawMax(d, a),
                                "commission", d.get("commission").getAsDouble(), "commissionMinAmount", d.get("commissionMinAmount").getAsDouble()),
                        "chips", chips));
                i++;
            }
            return m("defaultIndex", defaultIndex, "paymentMethods", methods);
        });
        r.add("GET", "v1/payment/history", true, q -> {
            Account a = q.customer.account(q.ql("accountId"));
            List<Map<String, Object>> ops = new ArrayList<>();
            for (Payment p : a.payments) {
                // the app's type codes: 0 deposit, 1 withdrawal
                ops.add(m("createdAt", p.time, "status", p.status, "amount", p.amount, "commission", p.commission, "type", p.type - 1,
                        "paymentInstrumentName", p.instrumentName, "id", p.id));
            }
            boolean asc = "createdAt".equals(q.q("sort"));
            ops.sort((x, y) -> asc ? Long.compare((long) x.get("createdAt"), (long) y.get("createdAt"))
                    : Long.compare((long) y.get("createdAt"), (long) x.get("createdAt")));
            int perPage = Math.max(1, q.qi("perPage", 20));
            int pageNo = Math.max(1, q.qi("page", 1));
            return m("count", ops.size(), "page", pageNo, "perPage", perPage, "lastPage", lastPage(ops.size(), perPage),
                    "operations", page(ops, pageNo, perPage));
        });
        r.add("POST", "v1/payment/signature", true, q -> {
            JsonObject b = q.body();
            Account a = realAccount(q.customer, lng(b, "accountId"));
            Double amount = dbl(b, "amount");
            JsonObject method = depositMethod(st, need(b, "forcePaymentMethod"));
            if (amount == null || amount < method.get("min").getAsDouble() || amount > method.get("max").getAsDouble()) {
                throw ApiError.code(1);
            }
            long id = st.id();
            String signature = UUID.randomUUID().toString().replace("-", "");
            st.invoices.put(id, new Invoice(id, a, money(amount), str(method, "paymentMethod"), signature));
            String page = st.baseUrl + "pay/" + id + "?signature=" + signature;
            return m("paymentPageUrl", page, "signature", signature, "successUrl", st.baseUrl + "pay/" + id + "/success",
                    "failUrl", st.baseUrl + "pay/" + id + "/fail");
        });
        // The payment page the app opens in its WebView: the form credits the account when sent.
        r.add("GET", "pay/{id}", false, q -> {
            Invoice inv = invoice(st, q);
            String html = "<html><body><h1>Pay " + State.fmt(inv.amount) + " " + inv.account.currency + "</h1>"
                    + "<form method=\"post\" action=\"/pay/" + inv.id + "\"><input type=\"hidden\" name=\"signature\" value=\""
                    + inv.signature + "\"><button type=\"submit\">Pay</button></form></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        });
        r.add("POST", "pay/{id}", false, q -> {
            Invoice inv = invoice(st, q);
            if (inv.paid) return new Raw(303, "text/plain", new byte[0], st.baseUrl + "pay/" + inv.id + "/fail");
            inv.paid = true;
            Account a = inv.account;
            a.balance = money(a.balance + inv.amount);
            String name = inv.method.equals("card") && !a.owner.cards.isEmpty() ? a.owner.cards.get(0).pan : str(depositMethod(st, inv.method), "paymentMethodTitle");
            a.payments.add(new Payment(inv.id, now(), 2, inv.amount, 0, 1, inv.method, name));
            st.log("deposit " + inv.id + ": " + State.fmt(inv.amount) + " " + a.currency + " to account " + a.id);
            grantGifts(st, a.owner);
            return new Raw(303, "text/plain", new byte[0], st.baseUrl + "pay/" + inv.id + "/success");
        });
        for (String end : List.of("success", "fail")) {
            r.add("GET", "pay/{id}/" + end, false, q ->
                    new Raw(200, "text/html; charset=utf-8", ("<html><body>" + end + "</body></html>").getBytes(StandardCharsets.UTF_8), null));
        }
        r.add("POST", "v1/payment/withdraw", true, q -> {
            JsonObject b = q.body();
            Account a = realAccount(q.customer, lng(b, "accountId"));
            Double amount = dbl(b, "amount");
            String named = need(b, "paymentMethod");
            JsonObject method = withdrawMethod(st, named.equals(appWithdrawMethod("card")) ? "card" : named);
            Long instrumentId = lng(b, "instrumentId");
            Map<String, Object> inst = null;
            for (Map<String, Object> i : instruments(q.customer, str(method, "method"))) if (instrumentId != null && instrumentId.equals(i.get("id"))) inst = i;
            if (inst == null) throw ApiError.code(1);
            if (amount == null || amount < method.get("min").getAsDouble() || amount > withdrawMax(method, a)) throw ApiError.code(2);
            double fee = withdrawFee(method, amount);
            a.balance = money(a.balance - amount - fee);
            a.payments.add(new Payment(st.id(), now(), 1, money(amount), fee, 2, str(method, "method"), (String) inst.get("subtitle")));
            st.log("withdrawal of " + State.fmt(amount) + " " + a.currency + " (fee " + State.fmt(fee) + ") from account " + a.id);
            return null;
        });
        r.add("GET", "v1/payment/withdrawal-targets", true, q -> {
            List<Object> cards = new ArrayList<>();
            for (Card c : q.customer.cards) cards.add(m("id", c.id, "status", 1, "name", c.name, "pan", c.pan));
            List<Object> banks = new ArrayList<>();
            for (BankAccount b : q.customer.bankAccounts) banks.add(bankAccount(b));
            // the kinds of target the customer may keep (the app shows a list for each kind named)
            return m("paymentInstruments", List.of("bankcard", "bankaccount"), "bankCards", cards, "bankAccounts", banks);
        });
        r.add("GET", "v1/payment/bank-accounts", true, q -> {
            List<Object> banks = new ArrayList<>();
            for (BankAccount b : q.customer.bankAccounts) banks.add(bankAccount(b));
            return banks;
        });
        r.add("GET", "v1/payment/bank-accounts/form", true, q -> {
            String currency = q.q("currency");
            if (currency == null) {
                List<String> currencies = new ArrayList<>();
                for (JsonElement e : st.seed.getAsJsonArray("banks")) {
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("currencies")) if (!currencies.contains(c.getAsString())) currencies.add(c.getAsString());
                }
                return m("currencies", currencies, "fields", st.seed.getAsJsonArray("bankFields"), "fieldGroups", st.seed.getAsJsonArray("bankFieldGroups"));
            }
            List<Object> banks = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("banks")) {
                JsonObject b = e.getAsJsonObject();
                boolean ok = false;
                for (JsonElement c : b.getAsJsonArray("currencies")) ok |= c.getAsString().equals(currency);
                List<Object> countries = new ArrayList<>();
                for (JsonElement c : b.getAsJsonArray("countries")) {
                    JsonObject co = c.getAsJsonObject();
                    countries.add(m("id", co.get("id").getAsLong(), "title", str(co, "title"), "nextForm", true, "fgId", co.get("fgId").getAsLong()));
                }
                if (ok) banks.add(m("id", str(b, "id"), "title", str(b, "title"), "countries", countries));
            }
            return banks;
        });
        r.add("POST", "v1/payment/bank-accounts", true, q -> {
            // the app's form: {"<bank id>": {"countryId": ..., "currency": ..., "holder": ..., "account": ...}, ...},
            // the first bank holding the account, the next ones its chain
            JsonObject b = q.body();
            if (b.size() == 0) throw ApiError.code(1);
            String bankId = b.keySet().iterator().next();
            JsonObject fields = b.get(bankId).isJsonObject() ? b.getAsJsonObject(bankId) : new JsonObject();
            String currency = str(fields, "currency");
            JsonObject found = null;
            for (JsonElement e : st.seed.getAsJsonArray("banks")) if (str(e.getAsJsonObject(), "id").equals(bankId)) found = e.getAsJsonObject();
            if (found == null || currency == null) throw ApiError.code(1);
            long group = 1;
            for (JsonElement c : found.getAsJsonArray("countries")) {
                if (String.valueOf(c.getAsJsonObject().get("id").getAsLong()).equals(str(fields, "countryId"))) group = c.getAsJsonObject().get("fgId").getAsLong();
            }
            String number = null;
            for (JsonElement e : st.seed.getAsJsonArray("bankFieldGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsLong() != group) continue;
                for (JsonElement f : g.getAsJsonArray("fields")) {
                    String v = str(fields, f.getAsString());
                    if (v == null || v.isBlank()) throw ApiError.code(1);
                    if (!f.getAsString().equals("holder") && number == null) number = v;
                }
            }
            if (number == null) throw ApiError.code(1);
            // each bank of the chain after the first, with the account number sent for it
            for (String chained : b.keySet()) if (!chained.equals(bankId) && b.get(chained).isJsonObject()) st.log("bank account " + number + " chained through " + chained + " " + str(b.getAsJsonObject(chained), "account"));
            q.customer.bankAccounts.add(new BankAccount(st.id(), str(found, "title"), number, currency));
            return true;
        });
        r.add("POST", "v1/payment/bank-accounts/{id}/archive", true, q -> {
            long id;
            try {
                id = Long.parseLong(q.pathParam(0));
            } catch (NumberFormatException e) {
                throw ApiError.code(1);
            }
            String action = need(q.body(), "action");
            for (BankAccount b : q.customer.bankAccounts) {
                if (b.id == id) {
                    b.archived = action.equals("archive");
                    return null;
                }
            }
            throw ApiError.code(1);
        });
        r.add("GET", "v1/payment/card/list", true, q -> {
            List<Object> cards = new ArrayList<>();
            for (Card c : q.customer.cards) {
                cards.add(m("id", c.id, "status", 1, "name", c.name, "pan", c.pan, "cardHolder", c.holder, "expirationDate", c.expiration));
            }
            return m("defaultCardId", q.customer.cards.isEmpty() ? 0 : q.customer.cards.get(0).id, "cards", cards);
        });
        r.add("POST", "v1/payment/card/delete", true, q -> {
            Long id = lng(q.body(), "id");
            if (id == null || !q.customer.cards.removeIf(c -> c.id == id)) throw ApiError.code(1);
            return null;
        });
        r.add("POST", "v1/payment/card/add", true, q -> {
            JsonObject b = q.body();
            String account = str(b, "account") == null ? "" : str(b, "account").replaceAll("\\s", "");
            String exp = str(b, "expirationDate");
            String holder = str(b, "cardHolder");
            String name = str(b, "name");
            String badAccount = account.matches("\\d{12,19}") && luhn(account) ? null : "invalid";
            String badExp = exp != null && exp.matches("(0[1-9]|1[0-2])/\\d{2}") ? null : "invalid";
            String badHolder = holder != null && !holder.isBlank() ? null : "invalid";
            String badName = name != null && !name.isBlank() ? null : "invalid";
            if (badAccount != null || badExp != null || badHolder != null || badName != null) {
                throw new ApiError(400, m("code", 1, "params", m("name", badName, "account", badAccount,
                        "cardHolder", badHolder, "expirationDate", badExp)));
            }
            String pan = account.substring(0, 4) + " **** **** " + account.substring(account.length() - 4);
            Card c = new Card(st.id(), name.trim(), pan, holder.trim(), exp);
            q.customer.cards.add(c);
            return m("id", c.id, "status", 1, "name", c.name, "pan", c.pan, "cardHolder", c.holder, "expirationDate", c.expiration);
        });
    }

    static Invoice invoice(State st, Req q) {
        Invoice inv;
        try {
            inv = st.invoices.get(Long.parseLong(q.pathParam(0)));
        } catch (NumberFormatException e) {
            inv = null;
        }
        String sig = q.q("signature");
        if (sig == null && q.method.equals("POST")) {
            List<String> f = q.form().get("signature");
            sig = f == null ? null : f.get(0);
        }
        if (inv == null || !inv.signature.equals(sig)) throw new ApiError(404, m("code", 404));
        return inv;
    }

    static Map<String, Object> bankAccount(BankAccount b) {
        return m("id", b.id, "bankName", b.bankName, "bankAccount", b.number, "currency", b.currency, "isEditable", !b.archived,
                "isArchived", b.archived);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    // ------------------------------------------------------------------ news

    static List<JsonObject> newsFor(State st, String symbol) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            boolean match = symbol == null || symbol.isEmpty();
            for (JsonElement s : n.getAsJsonArray("symbols")) match |= s.getAsString().equals(symbol);
            if (match) out.add(n);
        }
        return out;
    }

    static void news(Router r, State st) {
        r.add("GET", "v1/news/get-news", true, q -> {
            List<JsonObject> all = newsFor(st, q.q("symbol"));
            int perPage = Math.max(1, q.qi("perPage", 10));
            int pageNo = Math.max(1, q.qi("page", 1));
            List<Object> items = new ArrayList<>();
            long hour = now() / 3600 * 3600;
            for (JsonObject n : page(all, pageNo, perPage)) {
                List<Object> symbols = new ArrayList<>();
                for (JsonElement s : n.getAsJsonArray("symbols")) symbols.add(symbolBase(st, st.symbols.get(s.getAsString()), q.customer));
                int index = all.indexOf(n);
                items.add(m("date", hour - n.get("hoursAgo").getAsLong() * 3600, "title", str(n, "title"),
                        "description", str(n, "description"), "tags", n.getAsJsonArray("tags"),
                        "pictureUrl", st.baseUrl + "files/news/" + index + ".png", "newsUrl", st.baseUrl + "news?id=" + index,
                        "symbols", symbols));
            }
            return m("count", all.size(), "page", pageNo, "perPage", perPage, "lastPage", lastPage(all.size(), perPage), "news", items);
        });
        r.add("GET", "news", false, q -> {
            JsonArray all = st.seed.getAsJsonArray("news");
            int i;
            try {
                i = Integer.parseInt(q.q("id"));
            } catch (NumberFormatException e) {
                throw new ApiError(404, m("code", 404));
            }
            if (i < 0 || i >= all.size()) throw new ApiError(404, m("code", 404));
            JsonObject n = all.get(i).getAsJsonObject();
            boolean dark = "dark".equals(q.q("theme"));
            String html = "<html><body style=\"background:" + (dark ? "#111;color:#eee" : "#fff;color:#111")
                    + "\"><h1>" + str(n, "title") + "</h1><p>" + str(n, "description") + "</p></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        });
    }

    // ------------------------------------------------------------------ tickets

    static Map<String, Object> ticketType(State st, int id) {
        for (JsonElement e : st.seed.getAsJsonArray("ticketTypes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return m("id", id, "title", str(e.getAsJsonObject(), "title"));
        }
        throw ApiError.code(1);
    }

    static String partText(List<Part> parts, String name) {
        for (Part p : parts) if (name.equals(p.name) && p.fileName == null) return p.text();
        return null;
    }

    static final long MAX_FILE_BYTES = 10L * 1024 * 1024;

    static List<Map<String, Object>> files(State st, List<Part> parts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : parts) {
            if (p.fileName == null) continue;
            if (p.data.length > MAX_FILE_BYTES) throw new ApiError(400, m("code", 2, "params", m("files", "too large")));
            out.add(st.storeFile(p));
        }
        return out;
    }

    static void tickets(Router r, State st) {
        r.add("GET", "v1/tickets/types", true, q -> st.seed.getAsJsonArray("ticketTypes"));
        r.add("GET", "v1/tickets", true, q -> {
            List<Object> out = new ArrayList<>();
            for (Ticket t : q.customer.tickets) {
                out.add(m("id", t.id, "name", ticketType(st, t.typeId).get("title"), "createdAt", t.createdAt,
                        "newComments", t.comments.size() - t.seenComments, "status", t.status));
            }
            return out;
        });
        r.add("GET", "v1/tickets/{id}", true, q -> {
            Ticket t = ticket(q);
            t.seenComments = t.comments.size();
            return m("id", t.id, "name", ticketType(st, t.typeId).get("title"), "status", t.status, "createdAt", t.createdAt,
                    "type", ticketType(st, t.typeId), "content", t.content, "files", t.files, "comments", t.comments);
        });
        r.add("POST", "v1/tickets", true, q -> {
            List<Part> parts = q.parts();
            String typeText = partText(parts, "typeId");
            String content = partText(parts, "content");
            if (typeText == null || content == null || content.isBlank()) throw new ApiError(400, m("code", 1, "params", m("files", null)));
            int typeId;
            try {
                typeId = Integer.parseInt(typeText.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, m("code", 1, "params", m("files", null)));
            }
            ticketType(st, typeId);
            Ticket t = new Ticket(q.customer.tickets.size() + 1, typeId, content, partText(parts, "manager"), now(), files(st, parts));
            q.customer.tickets.add(0, t);
            st.log("ticket " + t.id + " from customer " + q.customer.id + " with " + t.files.size() + " file(s)");
            return null;
        });
        r.add("POST", "v1/tickets/comments", true, q -> {
            List<Part> parts = q.parts();
            String idText = partText(parts, "ticketId");
            String text = partText(parts, "text");
            Ticket t = null;
            for (Ticket x : q.customer.tickets) if (idText != null && String.valueOf(x.id).equals(idText.trim())) t = x;
            if (t == null || text == null) throw new ApiError(400, m("code", 1, "params", m("files", null)));
            Map<String, Object> comment = m("id", t.comments.size() + 1, "isCustomer", true, "manager", null, "text", text,
                    "createdAt", now(), "files", files(st, parts));
            t.comments.add(comment);
            t.seenComments = t.comments.size();
            return comment;
        });
        r.add("POST", "v1/tickets/tickets-devs", true, q -> {
            List<Part> parts = q.parts();
            String content = partText(parts, "content");
            if (content == null || content.isBlank()) throw new ApiError(400, m("code", 1, "params", m("files", null)));
            st.log("developer report from customer " + q.customer.id + ": " + content + " (" + files(st, parts).size() + " file(s))");
            return null;
        });
        r.add("POST", "v1/marketing/feedback", true, q -> {
            String message = need(q.body(), "message");
            q.customer.feedback.add(q.q("type") + ": " + message);
            st.log("feedback from customer " + q.customer.id + " (type " + q.q("type") + "): " + message);
            return null;
        });
    }

    static Ticket ticket(Req q) {
        for (Ticket t : q.customer.tickets) if (String.valueOf(t.id).equals(q.pathParam(0))) return t;
        throw new ApiError(404, m("code", 404));
    }

    // ------------------------------------------------------------------ promos, bonus stocks, referral

    static Map<String, Object> banner(State st, JsonObject p) {
        return m("id", p.get("id").getAsLong(), "backgroundColor", str(p, "backgroundColor"), "textColor", str(p, "textColor"),
                "imageUrl", st.baseUrl + "files/icons/promo" + p.get("id").getAsLong() + ".png", "title", str(p, "title"),
                "text", str(p, "text"), "target", m("screen", str(p, "screen"), "buttonTitle", str(p, "buttonTitle"),
                        "profileSection", null, "closeKey", null));
    }

    /** Whether the customer met the gift promo's condition: a deposit of at least its minimum. */
    static boolean depositedFor(Customer c, JsonObject promo) {
        Account real = c.real();
        if (real == null || !promo.has("minDeposit")) return false;
        for (Payment p : real.payments) if (p.type == 1 && p.amount >= promo.get("minDeposit").getAsDouble()) return true;
        return false;
    }

    /** The customer's bonus-stock promo (v2/marketing/bonus-stock-promo names none): the last gift promo whose condition they met, else the first. */
    static JsonObject bonusStockPromo(State st, Customer c) {
        JsonObject current = null;
        for (JsonElement e : st.seed.getAsJsonArray("promos")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("giftSymbol") && (current == null || depositedFor(c, p))) current = p;
        }
        return current;
    }

    /** Grants the gift of each promo whose condition the customer has just met (a qualifying deposit). */
    static void grantGifts(State st, Customer c) {
        for (JsonElement e : st.seed.getAsJsonArray("promos")) {
            JsonObject p = e.getAsJsonObject();
            long id = p.get("id").getAsLong();
            if (!p.has("giftSymbol") || c.redeemed.contains(id) || !depositedFor(c, p)) continue;
            Sym s = st.sym(str(p, "giftSymbol"));
            c.redeemed.add(id);
            c.gifts.add(new Gift(id, s, p.get("giftVolume").getAsDouble(), s.ask(), now(), "gift-" + st.id()));
            st.log("customer " + c.id + " received gift " + s.title);
            st.notifier.accept(c, m("type", "PROMO_BONUS_STOCK", "message", m("title", "Your gift share", "subtitle", s.str("displayTitle")),
                    "data", m("accountId", c.real().id)));
        }
    }

    static void marketing(Router r, State st) {
        r.add("GET", "v1/marketing/banners", true, q -> {
            List<Object> out = new ArrayList<>();
            JsonObject bonus = bonusStockPromo(st, q.customer);
            for (JsonElement e : st.seed.getAsJsonArray("promos")) {
                // of the gift promos, only the customer's bonus-stock promo
                if (!e.getAsJsonObject().has("giftSymbol") || e.equals(bonus)) out.add(banner(st, e.getAsJsonObject()));
            }
            return out;
        });
        r.add("GET", "v1/marketing/terms", true, q -> {
            Long id = q.ql("id");
            JsonObject bonus = bonusStockPromo(st, q.customer);
            for (JsonElement e : st.seed.getAsJsonArray("promos")) {
                JsonObject p = e.getAsJsonObject();
                // id 0: the customer's bonus-stock promo, as its banner's conditions screen asks (it holds no promo id)
                if (id != null && (p.get("id").getAsLong() == id || id == 0 && p.equals(bonus))) return m("terms", str(p, "terms"));
            }
            throw ApiError.code(1);
        });
        r.add("GET", "v1/marketing/promo-list", true, q -> {
            List<Object> active = new ArrayList<>();
            List<Object> done = new ArrayList<>();
            JsonObject bonus = bonusStockPromo(st, q.customer);
            for (JsonElement e : st.seed.getAsJsonArray("promos")) {
                JsonObject p = e.getAsJsonObject();
                // of the gift promos, only the customer's bonus-stock promo, the one its details screen shows
                if (p.has("giftSymbol") && !p.equals(bonus)) continue;
                Map<String, Object> b = banner(st, p);
                // the promo list opens a promo's own details screen where it names one (the bonus-stock promo's details)
                if (p.has("listScreen")) ((Map<String, Object>) b.get("target")).put("screen", str(p, "listScreen"));
                (q.customer.redeemed.contains(p.get("id").getAsLong()) ? done : active).add(b);
            }
            return m("active", active, "completed", done);
        });
        r.add("GET", "v2/marketing/bonus-stock-promo", true, q -> {
            JsonObject p = bonusStockPromo(st, q.customer);
            if (p != null) {
                Sym s = st.sym(str(p, "giftSymbol"));
                long id = p.get("id").getAsLong();
                boolean met = depositedFor(q.customer, p);
                boolean received = q.customer.redeemed.contains(id);
                boolean opened = q.customer.real() != null;
                String status = met ? "last_condition_completed" : opened ? "first_condition_completed" : "";
                List<Object> lastBars = bars(s, now() - 86400, now() + 60, 3600);
                String screen = received ? "SYMBOLS_COLLECTIONS_LIST" : opened ? "DEPOSIT_ACCOUNT" : "CREATE_ACCOUNT";
                String button = received ? "Choose more stocks" : opened ? "Deposit" : "Open an account";
                return m("conditions", List.of(m("title", "Open a real account", "description", null, "progress", opened ? 100 : 0),
                                m("title", "Deposit " + State.fmt(p.get("minDeposit").getAsDouble()) + " or more", "description", null,
                                        "progress", met ? 100 : 0)),
                        "disclaimer", str(p, "terms"),
                        "gift", m("title", s.title, "displayTitle", s.str("displayTitle"), "icoPath", st.icon(s), "lastBars", lastBars,
                                "difference", s.difference(), "status", status),
                        "target", m("screen", screen, "buttonTitle", button, "profileSection", null, "closeKey", null));
            }
            throw ApiError.code(1);
        });
        r.add("POST", "v1/marketing/redeem", true, q -> {
            String key = need(q.body(), "closeKey");
            Customer c = q.customer;
            // A gift stock on the portfolio is sold by its close key.
            for (Gift g : new ArrayList<>(c.gifts)) {
                if (!g.closeKey.equals(key)) continue;
                Account real = c.real();
                double amount = money(g.volume * g.sym.contractSize * g.sym.bid());
                real.balance = money(real.balance + amount);
                c.gifts.remove(g);
                real.payments.add(new Payment(st.id(), now(), 2, amount, 0, 1, "gift", "Gift " + g.sym.title));
                st.log("gift " + g.sym.title + " sold for " + amount + " to account " + real.id);
                return null;
            }
            throw ApiError.code(1);
        });
        r.add("GET", "v1/marketing/referral", true, q -> {
            JsonObject ref = st.seed.getAsJsonObject("referral");
            Customer c = q.customer;
            List<Object> contributors = new ArrayList<>();
            for (Customer other : st.customersByPhone.values()) {
                if (!c.referred.contains(other.id)) continue;
                Account real = other.real();
                double deposited = 0;
                if (real != null) for (Payment p : real.payments) if (p.type == 1) deposited += p.amount;
                boolean qualified = deposited >= ref.get("minDeposit").getAsDouble();
                contributors.add(m("name", "Customer " + other.id, "status", qualified ? "qualified" : real == null ? "registered" : "account opened",
                        "profit", qualified ? ref.get("rewardPerFriend").getAsDouble() : 0));
            }
            return m("referralLink", c.real() == null ? null : st.baseUrl + "r/" + c.id, "profitCurrency", "USD",
                    "contributors", contributors, "fullTermsId", ref.get("termsId").getAsLong(),
                    "referralLinkDescription", str(ref, "description"));
        });
        r.add("GET", "v1/marketing/referral-promo", true, q -> {
            JsonObject ref = st.seed.getAsJsonObject("referral");
            List<String> conditions = new ArrayList<>();
            for (JsonElement e : ref.getAsJsonArray("conditions")) conditions.add(e.getAsString());
            return m("title", str(ref, "title"), "description", str(ref, "description"), "conditions", conditions,
                    "fullTermsId", ref.get("termsId").getAsLong(), "referralLink", q.customer.real() == null ? null : st.baseUrl + "r/" + q.customer.id);
        });
    }

    // ------------------------------------------------------------------ files

    static void files(Router r, State st) {
        r.add("GET", "files/{id}", false, q -> {
            State.StoredFile f = st.files.get(q.pathParam(0));
            if (f == null) throw new ApiError(404, m("code", 404));
            Raw raw = new Raw(200, f.contentType, f.data, null);
            raw.disposition = "attachment; filename=\"" + f.name + "\"";
            return raw;
        });
        // Icons: a plain square whose colour comes from the name.
        r.add("GET", "files/icons/{id}", false, q -> new Raw(200, "image/png", icon(q.pathParam(0)), null));
        r.add("GET", "files/news/{id}", false, q -> new Raw(200, "image/png", icon(q.pathParam(0)), null));
    }

    static byte[] icon(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7f7f7f;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
