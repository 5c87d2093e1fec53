/*
 * Part of the backend stand-in (see BackendServer): what the app has sent, kept in memory as JSON
 * rows by table, plus the catalogue read from stubs/backend/catalogue.json and the placeholder
 * pictures in stubs/backend/files/img that its picture addresses name.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.pelvivel.basemodule.base.network.BaseApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    /** The rows a page of a list holds. */
    public static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PICTURES = "files/img/";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final JsonObject catalogue;

    Store() {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/backend/catalogue.json")), StandardCharsets.UTF_8);
            catalogue = JsonParser.parseString(text).getAsJsonObject();
            // The pictures are served at the paths that the catalogue names, such as /files/img/ad.png.
            try (DirectoryStream<Path> pictures = Files.newDirectoryStream(Paths.get("stubs/backend/" + PICTURES))) {
                for (Path picture : pictures) {
                    putFile("/" + PICTURES + picture.getFileName(), Files.readAllBytes(picture));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json 或占位图片读取失败", e);
        }
        for (Map.Entry<String, JsonElement> entry : catalogue.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = table(entry.getKey());
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else if (entry.getValue().isJsonObject()) {
                // A single object (the app version) is a table of one row.
                table(entry.getKey()).add(entry.getValue().getAsJsonObject());
            }
        }
        absolutePictures(catalogue);
        // The catalogue's voice answers: served at the server's address as silent WAV files of
        // their length, since no recording ships with the data.
        for (JsonObject question : table("questions")) {
            for (JsonElement answer : question.getAsJsonArray("answerList")) {
                JsonObject row = answer.getAsJsonObject();
                if (row.has("answerVoice") && !row.get("answerVoice").getAsString().startsWith("http")) {
                    String path = row.get("answerVoice").getAsString();
                    putFile("/" + path, silentWav(row.get("voiceSeconds").getAsInt()));
                    row.addProperty("answerVoice", BaseApi.SERVER_URL + path);
                }
            }
        }
    }

    /** Makes every picture address of the catalogue ("files/img/...") the full address of this server. */
    private static void absolutePictures(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                absolutePictures(item);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                if (value.isJsonPrimitive() && value.getAsString().startsWith(PICTURES)) {
                    field.setValue(new JsonPrimitive(BaseApi.SERVER_URL + value.getAsString()));
                } else {
                    absolutePictures(value);
                }
            }
        }
    }

    /** A mono 8 kHz 16-bit PCM WAV file of silence. */
    private static byte[] silentWav(int seconds) {
        int dataSize = seconds * 8000 * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return wav.array();
    }

    /** The rows of a table; tables start empty unless the catalogue fills them. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> select(String name, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The row whose field idField has the value id, or a failure naming what is missing. */
    public JsonObject find(String name, String idField, int id) {
        for (JsonObject row : table(name)) {
            if (row.has(idField) && row.get(idField).getAsInt() == id) {
                return row;
            }
        }
        throw new BackendServer.Failure("数据不存在: " + name + " " + id);
    }

    /** Adds the row under the next free id of the table. */
    public JsonObject insert(String name, String idField, JsonObject row) {
        int id = lastIds.getOrDefault(name, 0);
        for (JsonObject existing : table(name)) {
            if (existing.has(idField)) {
                id = Math.max(id, existing.get(idField).getAsInt());
            }
        }
        lastIds.put(name, id + 1);
        row.addProperty(idField, id + 1);
        table(name).add(row);
        return row;
    }

    /** The page pageNumber (from 0) of rows; an empty list past the end. */
    public static JsonArray page(List<JsonObject> rows, int pageNumber) {
        JsonArray page = new JsonArray();
        for (int i = pageNumber * PAGE_SIZE; i >= 0 && i < rows.size() && i < (pageNumber + 1) * PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** The field's value as text, or "" when the row (or the field) is missing or null. */
    static String text(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The current time as the server writes it, "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    /** The MD5 digest of the bytes as upper-case hex. */
    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last verify code made for the phone: the text message that no gateway sends here. */
    public String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    public JsonObject customerByToken(String token) {
        Integer customerId = token == null ? null : tokens.get(token);
        return customerId == null ? null : find("customers", "customerId", customerId);
    }

    void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public byte[] getFile(String path) {
        return files.get(path);
    }
}
