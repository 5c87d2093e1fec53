/*
 * Part of the backend stand-in (see BackendServer): the server methods of the main screen and the
 * kind tree that every area reads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class HomeMethods {
    static void register(BackendServer server) {
        server.register("jcd.medical.sonlist.get", false, call -> sonKinds(call.store, call.requireInt("kindCode")));
    }

    /** The kinds under the father kind, each with its own sub-kinds in sonKindList. */
    static JsonArray sonKinds(Store store, int fatherKindCode) {
        JsonArray kinds = new JsonArray();
        for (JsonObject row : store.select("goodsKinds", k -> k.get("fatherKindCode").getAsInt() == fatherKindCode)) {
            JsonObject kind = row.deepCopy();
            kind.add("sonKindList", sonKinds(store, kind.get("kindCode").getAsInt()));
            kinds.add(kind);
        }
        return kinds;
    }
}
