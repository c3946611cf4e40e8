package stubserver;

/** The server stand-in's actions for one part of the app (see ShopServer). */
class BookingActions {

    static void register(ShopServer server) {
    }
}
