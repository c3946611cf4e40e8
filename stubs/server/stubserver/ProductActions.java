package stubserver;

/** The server stand-in's actions for one part of the app (see ShopServer). */
class ProductActions {

    static void register(ShopServer server) {
    }
}
