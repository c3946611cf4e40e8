package stubserver;

/** The server stand-in's actions for one part of the app (see ShopServer). */
class AccountActions {

    static void register(ShopServer server) {
    }
}
