/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Home area.
 */
package backend;

class HomeMethods {
    static void register(BackendServer server) {
    }
}
