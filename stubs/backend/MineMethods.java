/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Mine area.
 */
package backend;

class MineMethods {
    static void register(BackendServer server) {
    }
}
