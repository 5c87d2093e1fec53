/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Apm area.
 */
package backend;

class ApmMethods {
    static void register(BackendServer server) {
    }
}
