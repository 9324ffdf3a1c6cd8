// Stand-in for the app's server, not the real one: the in-memory state (market, customers,
// accounts, positions, orders, payments) and the rules that change it.
package com.dalneza.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import static com.dalneza.stubserver.Routes.m;

/**
 * Builds each symbol's minute, hour and day bars from a seeded random walk when constructed. tick
 * then, while holding the State's monitor, moves every symbol's mid price and, for each account of
 * each customer, fills pending orders the market has reached, closes positions at their stop loss
 * or take profit, and runs the stop-out. Opening goes through fill and closing through close; both
 * change the balance and add a deal, and the triggering code reports each event to the app through
 * notifyOrder and the notifier hook. One counter from id() numbers accounts, positions, deals and
 * stored files. SMS and confirmation codes are written to the logger. socketMessages turns a
 * socket path and its last command into quote, account and P/L messages.
 */
final class State {

    static final int BUY = 0;
    static final int SELL = 1;
    /** The reason of an opening deal: the app knows only closing reasons (0 closed, 3 stop loss, 4 take profit, 5 stop out). */
    static final int OPENED = 1;
    static final int SMS_TTL_SECONDS = 300;
    static final int MAX_ATTEMPTS = 3;
    static final int DOCUMENT_LENGTH = 4;
    static final double STOP_OUT_LEVEL = 50;

    final JsonObject seed;
    final Map<String, Sym> symbols = new LinkedHashMap<>();
    final Map<String, Customer> customersByPhone = new HashMap<>();
    final Map<String, Customer> tokens = new HashMap<>();
    /** Access tokens of the identity-verification SDK. */
    final Map<String, Customer> sdkTokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<Long, Invoice> invoices = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private final Consumer<String> logger;
    private final Random rnd = new Random(7);
    private final SecureRandom secure = new SecureRandom();
    private long nextId = 1000;
    private long nextCustomer = 100001;
    String baseUrl = "http://127.0.0.1/";
    BiConsumer<Customer, Object> notifier = (c, e) -> { };

    State(JsonObject seed, Consumer<String> logger) {
        this.seed = seed;
        this.logger = logger;
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : seed.getAsJsonArray("symbols")) {
            Sym s = new Sym(e.getAsJsonObject(), categoryTitle(e.getAsJsonObject().get("categoryId").getAsLong()));
            s.buildHistory(now, rnd);
            symbols.put(s.title, s);
        }
    }

    void log(String line) {
        logger.accept(line);
    }

    long id() {
        return ++nextId;
    }

    String categoryTitle(long id) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsLong() == id) return c.getAsJsonObject().get("title").getAsString();
        }
        return "";
    }

    Sym sym(String title) {
        Sym s = title == null ? null : symbols.get(title);
        if (s == null) throw StubServer.ApiError.code(1);
        return s;
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    static double money(double v) {
        return round(v, 2);
    }

    // ------------------------------------------------------------------ market

    static final class Sym {
        final JsonObject seed;
        final String title;
        final String categoryTitle;
        final long categoryId;
        final int digits;
        final double point;
        final double spread;
        final double vol;
        final double contractSize;
        final double volumeMin;
        final double volumeMax;
        final double volumeStep;
        final int volumePrecision;
        final double stopsLevel;
        final double commissionPercent;
        final String currency;
        /** When its market opens (epoch seconds; 0: open now): "opensIn" seconds of the seed after the start. */
        final long tradeStart;
        /** Bars by their start (epoch seconds): {open, high, low, close} of the bid; minute, hour or day bars (see buildHistory). */
        final TreeMap<Long, double[]> bars = new TreeMap<>();
        double mid;
        double prevBid;
        long quoteTimeMs;

        Sym(JsonObject seed, String categoryTitle) {
            this.seed = seed;
            this.title = seed.get("title").getAsString();
            this.categoryTitle = categoryTitle;
            this.categoryId = seed.get("categoryId").getAsLong();
            this.digits = seed.get("digits").getAsInt();
            this.point = Math.pow(10, -digits);
            this.spread = seed.get("spreadPoints").getAsDouble() * point;
            this.vol = seed.get("volatility").getAsDouble();
            this.contractSize = seed.get("contractSize").getAsDouble();
            this.volumeMin = seed.get("volumeMin").getAsDouble();
            this.volumeMax = seed.get("volumeMax").getAsDouble();
            this.volumeStep = seed.get("volumeStep").getAsDouble();
            this.volumePrecision = seed.get("volumePrecision").getAsInt();
            this.stopsLevel = seed.get("stopsLevel").getAsDouble() * point;
            this.commissionPercent = seed.get("commissionPercent").getAsDouble();
            this.currency = seed.get("currencyProfit").getAsString();
            this.mid = seed.get("price").getAsDouble();
            this.tradeStart = seed.has("opensIn") ? System.currentTimeMillis() / 1000 + seed.get("opensIn").getAsLong() : 0;
        }

        String str(String key) {
            JsonElement e = seed.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * Minute bars from midnight three days back, from a random walk that starts at the seed price; before them,
         * walking back from the seed price, hour bars for 20 days and day bars for 3,100 days, so the app's 100 bars
         * of each frame it offers (up to 100 months of 30 days) find bars to aggregate.
         */
        void buildHistory(long nowSec, Random rnd) {
            long minute = nowSec / 60 * 60;
            long start = minute / 86400 * 86400 - 3 * 86400L;
            double p = mid;
            for (long t = start; t < minute; t += 60) p = walk(t, 60, p, false, rnd);
            double q = mid;
            for (long t = start - 3600; t >= start - 20 * 86400L; t -= 3600) q = walk(t, 3600, q, true, rnd);
            for (long t = start - 21 * 86400L; t >= start - 3120 * 86400L; t -= 86400) q = walk(t, 86400, q, true, rnd);
            mid = p;
            prevBid = bid();
            quoteTimeMs = nowSec * 1000;
        }

        /** Puts a bar of {@code sec} seconds at t: four steps of the walk from p (back in time: ending at p); returns the walk's other end. */
        private double walk(long t, long sec, double p, boolean back, Random rnd) {
            double o = p;
            double h = p;
            double l = p;
            for (int i = 0; i < 4; i++) {
                p *= Math.exp(vol * Math.sqrt(sec / 60.0) / 2 * rnd.nextGaussian());
                h = Math.max(h, p);
                l = Math.min(l, p);
            }
            bars.put(t, back ? new double[]{bidOf(p), bidOf(h), bidOf(l), bidOf(o)} : new double[]{bidOf(o), bidOf(h), bidOf(l), bidOf(p)});
            return p;
        }

        private double bidOf(double m) {
            return round(m - spread / 2, digits);
        }

        double bid() {
            return bidOf(mid);
        }

        double ask() {
            return round(bid() + spread, digits);
        }

        double price(int action, boolean opening) {
            // Buying opens at ask and closes at bid; selling the other way round.
            return (action == BUY) == opening ? ask() : bid();
        }

        void move(long nowMs, long tickMs, Random rnd) {
            prevBid = bid();
            mid *= Math.exp(vol * Math.sqrt(tickMs / 60000.0) * rnd.nextGaussian());
            quoteTimeMs = nowMs;
            long t = nowMs / 1000 / 60 * 60;
            double b = bid();
            double[] bar = bars.get(t);
            if (bar == null) {
                bars.put(t, new double[]{b, b, b, b});
            } else {
                bar[1] = Math.max(bar[1], b);
                bar[2] = Math.min(bar[2], b);
                bar[3] = b;
            }
        }

        /** The bid at or before the time (epoch seconds): the close of that minute. */
        double bidAt(long sec) {
            Map.Entry<Long, double[]> e = bars.floorEntry(sec);
            return e == null ? bars.firstEntry().getValue()[0] : e.getValue()[3];
        }

        /** Bars of {@code tf} seconds built from the bars that start in [from, to). */
        List<double[]> history(long from, long to, long tf) {
            List<double[]> out = new ArrayList<>();
            double[] cur = null;
            for (Map.Entry<Long, double[]> e : bars.subMap(from, true, to, false).entrySet()) {
                long start = e.getKey() / tf * tf;
                double[] b = e.getValue();
                if (cur == null || (long) cur[0] != start) {
                    cur = new double[]{start, b[0], b[1], b[2], b[3]};
                    out.add(cur);
                } else {
                    cur[2] = Math.max(cur[2], b[1]);
                    cur[3] = Math.min(cur[3], b[2]);
                    cur[4] = b[3];
                }
            }
            return out;
        }

        /** Change of the bid over the last day, in percent. */
        double difference() {
            double before = bidAt(quoteTimeMs / 1000 - 86400);
            return round((bid() - before) / before * 100, 2);
        }

        /** Profit in the account currency of {@code volume} lots opened at {@code open}, closed at {@code close}. */
        double profit(int action, double volume, double open, double close) {
            double d = action == BUY ? close - open : open - close;
            return money(d * volume * contractSize);
        }

        double margin(double volume, double price, int leverage) {
            return money(volume * contractSize * price / Math.max(1, leverage));
        }

        double commission(double volume, double price) {
            return money(volume * contractSize * price * commissionPercent / 100);
        }

        boolean validVolume(double volume) {
            if (volume < volumeMin - 1e-9 || volume > volumeMax + 1e-9) return false;
            double steps = volume / volumeStep;
            return Math.abs(steps - Math.round(steps)) < 1e-6;
        }
    }

    void tick(long nowMs, long tickMs) {
        synchronized (this) {
            for (Sym s : symbols.values()) s.move(nowMs, tickMs, rnd);
            for (Customer c : customersByPhone.values()) {
                for (Account a : c.accounts) {
                    a.triggerOrders(this, nowMs / 1000);
                    a.triggerStops(this, nowMs / 1000);
                    a.stopOut(this, nowMs / 1000);
                }
            }
        }
    }

    // ------------------------------------------------------------------ customers

    static final class Sms {
        final String code;
        final String deviceId;
        final long issuedAt;

        Sms(String code, String deviceId, long issuedAt) {
            this.code = code;
            this.deviceId = deviceId;
            this.issuedAt = issuedAt;
        }
    }

    static final class Customer {
        final String id;
        final String phone;
        String password;
        String document;
        int passwordAttemptsLeft = MAX_ATTEMPTS;
        int documentAttemptsLeft = MAX_ATTEMPTS;
        boolean suspended;
        boolean deleted;
        /** The SMS code checked last; check-password and check-document must present it. */
        String checkedSms;
        /** Review of the identity check: null (not started), init, pending, completed. */
        String applicantStatus;
        /** The identity-verification SDK's applicant: documents asked for (type to images sent), agreement, language, data by field, confirmations by id. */
        final Map<String, Integer> sdkDocuments = new LinkedHashMap<>();
        boolean agreementAccepted;
        String applicantLang;
        final Map<String, String> applicantInfo = new LinkedHashMap<>();
        final Map<String, Confirmation> confirmations = new HashMap<>();
        final Map<String, String> pins = new HashMap<>();
        final Map<String, String> pushTokens = new HashMap<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final LinkedList<String> recent = new LinkedList<>();
        final List<Account> accounts = new ArrayList<>();
        Long defaultAccountId;
        String employmentStatus;
        List<String> fundsSources;
        Map<String, String> address;
        String addressMeta;
        final List<Card> cards = new ArrayList<>();
        final List<BankAccount> bankAccounts = new ArrayList<>();
        final List<Ticket> tickets = new ArrayList<>();
        final Set<Long> redeemed = new LinkedHashSet<>();
        final List<Gift> gifts = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
        final Set<String> referred = new LinkedHashSet<>();

        Customer(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        Account account(Long id) {
            if (id == null || id == 0) id = defaultAccountId;
            for (Account a : accounts) if (id != null && a.id == id) return a;
            throw StubServer.ApiError.code(1);
        }

        Account real() {
            for (Account a : accounts) if (!a.demo) return a;
            return null;
        }

        int accountCreateStatus() {
            // 0 no real account yet, 1 ready (see AccountStatusEntity: pending/error/ready)
            return real() == null ? 0 : 1;
        }
    }

    /** A code sent to the applicant's email or phone through the SDK. */
    static final class Confirmation {
        final String id;
        final String identifierType;
        final String identifier;
        final String code;
        String status = "pending";
        int attemptsLeft = MAX_ATTEMPTS;

        Confirmation(String id, String identifierType, String identifier, String code) {
            this.id = id;
            this.identifierType = identifierType;
            this.identifier = identifier;
            this.code = code;
        }
    }

    Confirmation sendConfirmation(Customer c, String identifierType, String identifier) {
        Confirmation k = new Confirmation(UUID.randomUUID().toString(), identifierType, identifier, String.format("%04d", secure.nextInt(10000)));
        c.confirmations.put(k.id, k);
        log("Code to " + identifierType + " " + identifier + ": Your code is " + k.code);
        return k;
    }

    void verifyIdentity(Customer c) {
        c.applicantStatus = "completed";
        c.document = String.format("%08d", secure.nextInt(100_000_000));
        log("identity of customer " + c.id + " verified, document number " + c.document);
    }

    Customer customerByToken(String token) {
        if (token == null) return null;
        Customer c = tokens.get(token);
        return c == null || c.deleted ? null : c;
    }

    String issueToken(Customer c) {
        byte[] b = new byte[20];
        secure.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), c);
        return sb.toString();
    }

    void sendSms(String phone, String deviceId) {
        String code = String.format("%04d", secure.nextInt(10000));
        sms.put(phone, new Sms(code, deviceId, System.currentTimeMillis() / 1000));
        log("SMS to " + phone + ": Your code is " + code);
    }

    boolean smsMatches(String phone, String code) {
        Sms s = sms.get(phone);
        return s != null && s.code.equals(code) && System.currentTimeMillis() / 1000 - s.issuedAt <= SMS_TTL_SECONDS;
    }

    Customer newCustomer(String phone) {
        Customer c = new Customer(String.valueOf(nextCustomer++), phone);
        customersByPhone.put(phone, c);
        JsonObject acc = seed.getAsJsonObject("account");
        Account demo = new Account(id(), c, true, acc.get("currency").getAsString(), acc.get("defaultLeverage").getAsInt());
        demo.balance = acc.get("demoBalance").getAsDouble();
        c.accounts.add(demo);
        c.defaultAccountId = demo.id;
        for (Sym s : symbols.values()) {
            if (s.seed.get("isPop").getAsBoolean()) c.favourites.add(s.title);
        }
        log("new customer " + c.id + " for " + phone + ", demo account " + demo.id);
        return c;
    }

    Account openRealAccount(Customer c, String currency, int leverage, boolean hedge) {
        Account a = new Account(id(), c, false, currency, leverage);
        a.hedge = hedge;
        c.accounts.add(a);
        c.defaultAccountId = a.id;
        log("real account " + a.id + " opened for customer " + c.id);
        return a;
    }

    // ------------------------------------------------------------------ accounts and trading

    static final class Position {
        final long id;
        final Sym sym;
        final int action;
        final double volume;
        final double priceOpen;
        double sl;
        double tp;
        final long time;
        final double commission;
        double storage;

        Position(long id, Sym sym, int action, double volume, double priceOpen, double sl, double tp, long time, double commission) {
            this.id = id;
            this.sym = sym;
            this.action = action;
            this.volume = volume;
            this.priceOpen = priceOpen;
            this.sl = sl;
            this.tp = tp;
            this.time = time;
            this.commission = commission;
        }

        double closePrice() {
            return sym.price(action, false);
        }

        double pl() {
            return sym.profit(action, volume, priceOpen, closePrice());
        }

        /** P/L since the start of the UTC day, or since opening when opened today. */
        double dailyPl(long now) {
            long dayStart = now / 86400 * 86400;
            double from = time >= dayStart ? priceOpen : sym.bidAt(dayStart);
            return sym.profit(action, volume, from, closePrice());
        }

        double cost() {
            return money(volume * sym.contractSize * closePrice());
        }
    }

    static final class Order {
        final long id;
        final Sym sym;
        final int action;
        final double volume;
        double price;
        double sl;
        double tp;
        final long time;
        /** Limit when the order price is better than the market at placing, stop otherwise. */
        boolean limit;

        Order(long id, Sym sym, int action, double volume, double price, double sl, double tp, long time) {
            this.id = id;
            this.sym = sym;
            this.action = action;
            this.volume = volume;
            this.price = price;
            this.sl = sl;
            this.tp = tp;
            this.time = time;
        }

        void classify() {
            double market = sym.price(action, true);
            limit = action == BUY ? price < market : price > market;
        }

        boolean triggered() {
            double market = sym.price(action, true);
            if (action == BUY) return limit ? market <= price : market >= price;
            return limit ? market >= price : market <= price;
        }
    }

    static final class Deal {
        final long dealId;
        final long orderId;
        final long positionId;
        final int action;
        final int entry;
        final long time;
        final Sym sym;
        final double price;
        final double pricePosition;
        final double volume;
        final double profit;
        final double storage;
        final double commission;
        final int reason;

        Deal(long dealId, long orderId, long positionId, int action, int entry, long time, Sym sym, double price,
             double pricePosition, double volume, double profit, double storage, double commission, int reason) {
            this.dealId = dealId;
            this.orderId = orderId;
            this.positionId = positionId;
            this.action = action;
            this.entry = entry;
            this.time = time;
            this.sym = sym;
            this.price = price;
            this.pricePosition = pricePosition;
            this.volume = volume;
            this.profit = profit;
            this.storage = storage;
            this.commission = commission;
            this.reason = reason;
        }
    }

    static final class Payment {
        final long id;
        final long time;
        int status;
        final double amount;
        final double commission;
        /** 1 deposit, 2 withdrawal */
        final int type;
        final String method;
        final String instrumentName;

        Payment(long id, long time, int status, double amount, double commission, int type, String method, String instrumentName) {
            this.id = id;
            this.time = time;
            this.status = status;
            this.amount = amount;
            this.commission = commission;
            this.type = type;
            this.method = method;
            this.instrumentName = instrumentName;
        }
    }

    static final class Account {
        final long id;
        final Customer owner;
        final boolean demo;
        final String currency;
        int leverage;
        boolean hedge = true;
        int executionType = 1;
        boolean margin = true;
        double balance;
        final List<Position> positions = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Deal> deals = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        /** The last requote per symbol and direction ("AAPL/0"): the price offered and when (ms). */
        final Map<String, double[]> requotes = new HashMap<>();

        Account(long id, Customer owner, boolean demo, String currency, int leverage) {
            this.id = id;
            this.owner = owner;
            this.demo = demo;
            this.currency = currency;
            this.leverage = leverage;
        }

        String name() {
            return (demo ? "Demo " : "Real ") + id;
        }

        double profit() {
            double p = 0;
            for (Position x : positions) p += x.pl();
            return money(p);
        }

        double dailyProfit(long now) {
            double p = 0;
            for (Position x : positions) p += x.dailyPl(now);
            long dayStart = now / 86400 * 86400;
            for (Deal d : deals) if (d.time >= dayStart && d.entry == 1) p += d.profit;
            return money(p);
        }

        double margin() {
            double m = 0;
            for (Position x : positions) m += x.sym.margin(x.volume, x.priceOpen, leverage);
            return money(m);
        }

        double equity() {
            return money(balance + profit());
        }

        double marginFree() {
            return money(equity() - margin());
        }

        float marginLevel() {
            double m = margin();
            return m == 0 ? 0f : (float) round(equity() / m * 100, 2);
        }

        Position position(long id) {
            for (Position p : positions) if (p.id == id) return p;
            return null;
        }

        Order order(long id) {
            for (Order o : orders) if (o.id == id) return o;
            return null;
        }

        /** Pending orders whose price the market reached become positions. */
        void triggerOrders(State st, long now) {
            for (Order o : new ArrayList<>(orders)) {
                if (!o.triggered()) continue;
                double price = o.sym.price(o.action, true);
                double need = o.sym.margin(o.volume, price, leverage);
                orders.remove(o);
                if (need > marginFree()) {
                    st.log("order " + o.id + " rejected: not enough free margin");
                    st.notifyOrder(owner, this, "ORDER_STATE_REJECTED", o.sym, "Order rejected", "Not enough free margin");
                    continue;
                }
                Position p = st.fill(this, o.sym, o.action, o.volume, price, o.sl, o.tp, now, o.id);
                st.log("order " + o.id + " filled as position " + p.id + " at " + price);
                st.notifyOrder(owner, this, "ORDER_STATE_FILLED", o.sym, "Order filled",
                        (o.action == BUY ? "Buy " : "Sell ") + fmt(o.volume) + " " + o.sym.title + " at " + price);
            }
        }

        /** Below a 50% margin level the most losing position is closed, until the level is back. */
        void stopOut(State st, long now) {
            while (!positions.isEmpty() && margin() > 0 && equity() / margin() * 100 < STOP_OUT_LEVEL) {
                Position worst = positions.get(0);
                for (Position p : positions) if (p.pl() < worst.pl()) worst = p;
                st.close(this, worst, now, 5);
                st.notifyOrder(owner, this, "ORDER_STATE_FILLED", worst.sym, "Stop out",
                        "Position " + worst.id + " closed: margin level below " + (int) STOP_OUT_LEVEL + "%");
            }
        }

        /** Positions whose stop loss or take profit the market reached are closed. */
        void triggerStops(State st, long now) {
            for (Position p : new ArrayList<>(positions)) {
                double close = p.closePrice();
                boolean sl = p.sl > 0 && (p.action == BUY ? close <= p.sl : close >= p.sl);
                boolean tp = p.tp > 0 && (p.action == BUY ? close >= p.tp : close <= p.tp);
                if (sl || tp) {
                    st.close(this, p, now, sl ? 3 : 4);
                    st.notifyOrder(owner, this, "ORDER_STATE_FILLED", p.sym, sl ? "Stop loss" : "Take profit",
                            "Position " + p.id + " closed at " + close);
                }
            }
        }
    }

    static String fmt(double v) {
        return java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    Position fill(Account a, Sym s, int action, double volume, double price, double sl, double tp, long now, long orderId) {
        double commission = s.commission(volume, price);
        Position p = new Position(id(), s, action, volume, price, sl, tp, now, commission);
        a.positions.add(p);
        a.balance = money(a.balance - commission);
        // the opening deal: its commission charged (a cost, negative)
        a.deals.add(new Deal(id(), orderId, p.id, action, 0, now, s, price, price, volume, 0, 0, -commission, OPENED));
        return p;
    }

    /** Closes at the market; the profit goes to the balance. reason: 0 client, 3 stop loss, 4 take profit, 5 stop out. */
    double close(Account a, Position p, long now, int reason) {
        double price = p.closePrice();
        double profit = p.pl();
        a.positions.remove(p);
        a.balance = money(a.balance + profit);
        a.deals.add(new Deal(id(), id(), p.id, p.action == BUY ? SELL : BUY, 1, now, p.sym, price, p.priceOpen,
                p.volume, profit, p.storage, 0, reason));
        log("position " + p.id + " closed at " + price + ", profit " + profit);
        return profit;
    }

    void notifyOrder(Customer c, Account a, String type, Sym s, String title, String subtitle) {
        notifier.accept(c, m("type", type,
                "message", m("title", title, "subtitle", subtitle, "icoPath", icon(s)),
                "data", m("accountId", a.id, "instrument", m("title", s.title, "fullTitle", s.str("fullTitle"),
                        "displayTitle", s.str("displayTitle"), "icoPath", icon(s)), "eventTitle", title,
                        "eventFields", List.of(m("title", title, "description", null, "value", m("type", "plainString", "stringPrimitive", subtitle))),
                        "target", m("screen", "PORTFOLIO", "buttonTitle", "To portfolio", "profileSection", null, "closeKey", null))));
    }

    String icon(Sym s) {
        return baseUrl + "files/icons/" + s.title + ".png";
    }

    /** Stop levels must sit on the right side of the market, at least stopsLevel away. */
    static boolean stopsValid(Sym s, int action, double reference, double sl, double tp) {
        double gap = s.stopsLevel;
        if (action == BUY) {
            if (sl > 0 && sl > reference - gap) return false;
            if (tp > 0 && tp < reference + gap) return false;
        } else {
            if (sl > 0 && sl < reference + gap) return false;
            if (tp > 0 && tp > reference - gap) return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ payments, files, tickets

    static final class Invoice {
        final long id;
        final Account account;
        final double amount;
        final String method;
        final String signature;
        boolean paid;

        Invoice(long id, Account account, double amount, String method, String signature) {
            this.id = id;
            this.account = account;
            this.amount = amount;
            this.method = method;
            this.signature = signature;
        }
    }

    static final class Card {
        final long id;
        final String name;
        final String pan;
        final String holder;
        final String expiration;

        Card(long id, String name, String pan, String holder, String expiration) {
            this.id = id;
            this.name = name;
            this.pan = pan;
            this.holder = holder;
            this.expiration = expiration;
        }
    }

    static final class BankAccount {
        final long id;
        final String bankName;
        final String number;
        final String currency;
        boolean archived;

        BankAccount(long id, String bankName, String number, String currency) {
            this.id = id;
            this.bankName = bankName;
            this.number = number;
            this.currency = currency;
        }
    }

    static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final class Ticket {
        final int id;
        final int typeId;
        final String content;
        final String manager;
        final long createdAt;
        int status = 1;
        final List<Map<String, Object>> files;
        final List<Map<String, Object>> comments = new ArrayList<>();
        int seenComments;

        Ticket(int id, int typeId, String content, String manager, long createdAt, List<Map<String, Object>> files) {
            this.id = id;
            this.typeId = typeId;
            this.content = content;
            this.manager = manager;
            this.createdAt = createdAt;
            this.files = files;
        }
    }

    static final class Gift {
        final long promoId;
        final Sym sym;
        final double volume;
        final double priceOpen;
        final long time;
        final String closeKey;

        Gift(long promoId, Sym sym, double volume, double priceOpen, long time, String closeKey) {
            this.promoId = promoId;
            this.sym = sym;
            this.volume = volume;
            this.priceOpen = priceOpen;
            this.time = time;
            this.closeKey = closeKey;
        }
    }

    /** Keeps an uploaded file; answers its TicketFileEntity. */
    Map<String, Object> storeFile(StubServer.Part part) {
        String key = id() + "-" + (part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        String type = part.contentType == null ? "application/octet-stream" : part.contentType;
        files.put(key, new StoredFile(part.fileName, type, part.data));
        String url = baseUrl + "files/" + key;
        return m("thumbnail", url, "url", url, "isImage", type.startsWith("image/"), "fileName", part.fileName);
    }

    // ------------------------------------------------------------------ websocket messages

    /** The messages a connection on {@code path} gets now, for its last command. */
    List<Object> socketMessages(String path, Customer c, JsonObject cmd) {
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "": {
                JsonArray data = cmd.has("data") && cmd.get("data").isJsonArray() ? cmd.getAsJsonArray("data") : new JsonArray();
                for (JsonElement e : data) {
                    Sym s = symbols.get(e.getAsString());
                    if (s != null) out.add(quote(s));
                }
                break;
            }
            case "/v2/account-info": {
                Account a = accountFor(c, cmd);
                if (a != null) {
                    out.add(m("accountId", a.id, "equity", a.equity(), "marginFree", a.marginFree(),
                            "profit", a.profit(), "dailyProfit", a.dailyProfit(now)));
                }
                break;
            }
            case "/margin-coefficients": {
                Account a = accountFor(c, cmd);
                Sym s = cmd.has("symbol") ? symbols.get(cmd.get("symbol").getAsString()) : null;
                if (a != null && s != null) {
                    // Margin per lot, and the value of a lot that the commission's percent applies to, at the current prices.
                    out.add(m("buyCoef", s.margin(1, s.ask(), a.leverage), "sellCoef", s.margin(1, s.bid(), a.leverage),
                            "bcc", round(s.contractSize * s.ask(), s.digits), "scc", round(s.contractSize * s.bid(), s.digits)));
                }
                break;
            }
            case "/positions-info": {
                Account a = accountFor(c, cmd);
                if (a == null) break;
                Set<String> names = new LinkedHashSet<>();
                names.addAll(strings(cmd, "positionsSymbols"));
                names.addAll(strings(cmd, "ordersSymbols"));
                for (String n : names) {
                    Sym s = symbols.get(n);
                    if (s != null) out.add(positionsInfo(a, s, now));
                }
                break;
            }
            case "/pl": {
                Account a = accountFor(c, cmd);
                if (a == null) break;
                for (String idText : strings(cmd, "positionIds")) {
                    Position p = a.position((long) Double.parseDouble(idText));
                    if (p != null) out.add(m("positionId", p.id, "profit", p.pl()));
                }
                break;
            }
            case "/v2/pl": {
                Account a = accountFor(c, cmd);
                if (a == null) break;
                for (String n : strings(cmd, "symbols")) {
                    List<Object> list = new ArrayList<>();
                    double sum = 0;
                    for (Position p : a.positions) {
                        if (!p.sym.title.equals(n)) continue;
                        list.add(m("positionId", p.id, "profit", p.pl()));
                        sum += p.pl();
                    }
                    out.add(m("symbol", n, "profit", money(sum), "positions", list));
                }
                break;
            }
            default:
                break;
        }
        return out;
    }

    Map<String, Object> quote(Sym s) {
        return m("symbol", s.title, "bid", fixed(s.bid(), s.digits), "prevBid", fixed(s.prevBid, s.digits),
                "ask", fixed(s.ask(), s.digits), "spread", String.valueOf(Math.round((s.ask() - s.bid()) / s.point)),
                "last", s.bid(), "datetime", s.quoteTimeMs);
    }

    static String fixed(double v, int digits) {
        return String.format(java.util.Locale.ROOT, "%." + digits + "f", v);
    }

    Map<String, Object> positionsInfo(Account a, Sym s, long now) {
        List<Object> ps = new ArrayList<>();
        double all = 0;
        double daily = 0;
        double cost = 0;
        for (Position p : a.positions) {
            if (p.sym != s) continue;
            ps.add(m("positionId", p.id, "profit", m("daily", p.dailyPl(now), "all", p.pl()), "cost", p.cost()));
            all += p.pl();
            daily += p.dailyPl(now);
            cost += p.cost();
        }
        List<Object> os = new ArrayList<>();
        double ocost = 0;
        for (Order o : a.orders) {
            if (o.sym != s) continue;
            double c = money(o.volume * s.contractSize * o.price);
            os.add(m("orderId", o.id, "cost", c));
            ocost += c;
        }
        return m("symbol", s.title, "accountId", a.id,
                "positionsUpdates", m("profit", m("daily", money(daily), "all", money(all)), "cost", money(cost), "positions", ps),
                "ordersUpdates", m("cost", money(ocost), "orders", os));
    }

    private Account accountFor(Customer c, JsonObject cmd) {
        long id = cmd.has("accountId") && !cmd.get("accountId").isJsonNull() ? cmd.get("accountId").getAsLong() : 0;
        if (c != null) {
            for (Account a : c.accounts) if (a.id == id) return a;
            if (id == 0 && c.defaultAccountId != null) return c.account(null);
            return null;
        }
        // No token on the handshake: the account is found by its id alone.
        for (Customer x : customersByPhone.values()) for (Account a : x.accounts) if (a.id == id) return a;
        return null;
    }

    private static List<String> strings(JsonObject cmd, String key) {
        List<String> out = new ArrayList<>();
        if (cmd.has(key) && cmd.get(key).isJsonArray()) {
            for (JsonElement e : cmd.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }
}
