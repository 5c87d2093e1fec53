/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Qa area.
 */
package backend;

class QaMethods {
    static void register(BackendServer server) {
    }
}
