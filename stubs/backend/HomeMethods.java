/*
 * Part of the backend stand-in (see BackendServer): the server methods of the main screen (the
 * kind tree that every area reads, the home page's advertisements and latest answered questions,
 * the app's latest version) and the installation package that the version points at.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvivel.basemodule.base.network.BaseApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class HomeMethods {
    /** The answered questions that the home page shows. */
    private static final int HOME_QUESTIONS = 3;

    static void register(BackendServer server) {
        server.register("jcd.medical.sonlist.get", false, call -> sonKinds(call.store, call.requireInt("kindCode")));
        server.register("jcd.medical.adv.homepage", false, call -> Store.array(call.store.table("ads")));
        server.register("jcd.medical.question.list.forhomepage", false, call -> {
            List<JsonObject> answered = call.store.select("questions", HomeMethods::answered);
            answered.sort(Comparator.comparing(HomeMethods::lastAnswerTime).reversed());
            return Store.array(answered.subList(0, Math.min(HOME_QUESTIONS, answered.size())));
        });
        server.register("jcd.medical.get.recent.version", false, call -> {
            call.require("systemId");
            call.require("equipmentType");
            JsonObject version = call.store.table("version").get(0).deepCopy();
            String path = version.get("downloadURL").getAsString();
            // The package that the reply points at, served under /files like any download.
            call.store.putFile("/" + path, apk(version));
            version.addProperty("downloadURL", BaseApi.SERVER_URL + path);
            return version;
        });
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

    private static boolean answered(JsonObject question) {
        return question.has("answerList") && question.get("answerList").isJsonArray()
                && question.getAsJsonArray("answerList").size() > 0;
    }

    /** The time of the question's latest answer ("yyyy-MM-dd HH:mm:ss"), "" when unanswered. */
    private static String lastAnswerTime(JsonObject question) {
        String last = "";
        if (answered(question)) {
            for (JsonElement answer : question.getAsJsonArray("answerList")) {
                JsonElement time = answer.getAsJsonObject().get("answerTime");
                if (time != null && !time.isJsonNull() && time.getAsString().compareTo(last) > 0) {
                    last = time.getAsString();
                }
            }
        }
        return last;
    }

    /** A small installation package (a zip, as an apk is) that names the version it holds. */
    private static byte[] apk(JsonObject version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("version.json");
            entry.setTime(0L);//同一版本总是同样的字节
            zip.putNextEntry(entry);
            zip.write(version.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
