/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Shop area.
 */
package backend;

class ShopMethods {
    static void register(BackendServer server) {
    }
}
