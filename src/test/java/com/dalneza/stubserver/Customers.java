package com.dalneza.stubserver;

/** Tests' hand on the stand-in's customers: the state its own flows (or its operators) leave. */
public final class Customers {

    private Customers() {
    }

    private static State.Customer customer(StubServer.Handle h, String phone) {
        synchronized (h.state) {
            State.Customer c = h.state.customersByPhone.get(phone);
            return c != null ? c : h.state.newCustomer(phone);
        }
    }

    /** A customer who has set a password. */
    public static void withPassword(StubServer.Handle h, String phone, String password) {
        customer(h, phone).password = password;
    }

    /** A customer whose identity is verified (the document number is printed to the log) and who has no password. */
    public static void verified(StubServer.Handle h, String phone) {
        synchronized (h.state) {
            h.state.verifyIdentity(customer(h, phone));
        }
    }

    public static void suspended(StubServer.Handle h, String phone) {
        customer(h, phone).suspended = true;
    }

    public static void deleted(StubServer.Handle h, String phone) {
        customer(h, phone).deleted = true;
    }

    /** An order event of the customer's default account, as the stand-in's trading sends it to /notify. */
    public static void orderEvent(StubServer.Handle h, String phone, String type, String title) {
        State.Customer c = customer(h, phone);
        synchronized (h.state) {
            h.state.notifyOrder(c, c.account(null), type, h.state.symbols.values().iterator().next(), title, "");
        }
    }

    /** A customer whose real account (USD, hedging, this leverage) is open beside the demo one; returns its id. */
    public static long realAccount(StubServer.Handle h, String phone, int leverage) {
        synchronized (h.state) {
            return h.state.openRealAccount(customer(h, phone), "USD", leverage, true).id;
        }
    }

    /** The market moves: the symbol's price is multiplied by the factor at once. */
    public static void movePrice(StubServer.Handle h, String symbol, double factor) {
        synchronized (h.state) {
            h.state.sym(symbol).mid *= factor;
        }
    }
}
