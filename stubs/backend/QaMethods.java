/*
 * Part of the backend stand-in (see BackendServer): the server methods of the app's Qa area --
 * question lists and detail, asking (with the points it costs), answering by text and voice, the
 * doctors (with their answer and question counts worked out from the store), the service types to
 * ask about, and the upload credentials of the object store.
 */
package backend;

import static backend.Store.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvivel.basemodule.base.network.BaseApi;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

class QaMethods {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BUCKET = "medical";
    private static final int USER_TYPE_CUSTOMER = 2;//回答者: 0 系统 1 医生 2 用户

    static void register(BackendServer server) {
        server.register("jcd.medical.question.orderby.listentimes", false, call ->
                Store.page(sorted(publicQuestions(call), byListenTimes()), call.getInt("pageNumber", 0)));
        server.register("jcd.medical.question.orderBy.date", false, call ->
                Store.page(sorted(publicQuestions(call), byDate()), call.getInt("pageNumber", 0)));
        server.register("jcd.medical.question.nursingtype.select", false, call -> Store.page(sorted(
                call.store.select("questions", ofType(call.get("typeCode")).and(withKeyword(call.get("keyword")))),
                byDate()), call.getInt("pageNumber", 0)));
        server.register("jcd.medical.question.get", false, call ->
                call.store.find("questions", "questionId", call.requireInt("questionId")));
        server.register("jcd.medical.user.question.listforme", true, call -> Store.page(sorted(
                call.store.select("questions", q -> q.get("customerId").getAsInt() == call.customerId()),
                byDate()), call.getInt("pageNumber", 0)));
        server.register("jcd.medical.question.latest.getByDoctor", false, call -> {
            int doctorId = call.requireInt("doctorId");
            return Store.page(sorted(call.store.select("questions", q -> answeredBy(q, doctorId)), byDate()),
                    call.getInt("pageNumber", 0));
        });
        server.register("jcd.medical.question.add", true, QaMethods::addQuestion);
        // 提问前的积分检查: 应消耗积分为所选医生的, 没选医生时为仅限医生回答的; 没选医生时总能免费提问
        server.register("jcd.medical.user.point.beforeconsume", true, call -> {
            int doctorId = call.getInt("doctorId", 0);
            int cost = cost(call.store, doctorId, true);
            int points = call.customer.get("remainingPoint").getAsInt();
            JsonObject consume = new JsonObject();
            consume.addProperty("pointToBeConsume", cost);
            JsonObject myPoint = new JsonObject();
            myPoint.addProperty("point", points);
            consume.add("myPoint", myPoint);
            consume.addProperty("ableToAskQuestion", doctorId <= 0 || points >= cost);
            return consume;
        });
        server.register("jcd.medical.answer.add", true, call -> {
            JsonObject answer = newAnswer(call);
            answer.addProperty("answerContent", call.require("answerContent"));
            return addAnswer(call, answer);
        });
        server.register("jcd.medical.answer.voice.add", true, call -> {
            JsonObject answer = newAnswer(call);
            answer.addProperty("answerVoice", call.require("answerVoice"));
            answer.addProperty("voiceSeconds", call.requireInt("voiceSeconds"));
            return addAnswer(call, answer);
        });
        server.register("jcd.medical.subscribe.service.list", false, call -> {
            String father = call.get("serviceTypeCode");
            return Store.array(call.store.select("appointmentTypes",
                    t -> father == null || father.equals(t.get("fatherTypeCode").getAsString())));
        });
        server.register("jcd.medical.doctor.list.by.chronic", false, call -> {
            String chronic = call.get("chronic");
            return Store.page(doctorViews(call.store, call.store.select("doctors", d -> chronic == null
                    || chronic.equals(d.get("chronic").getAsString()))), call.getInt("pageNumber", 0));
        });
        server.register("jcd.medical.doctor.listforanydep", false, call -> {
            int sectionId = call.requireInt("sectionId");
            return Store.page(doctorViews(call.store, call.store.select("doctors", d -> d.get("sectionId").getAsInt() == sectionId)),
                    call.getInt("pageNumber", 0));
        });
        server.register("jcd.medical.doctor.select", false, call ->
                doctorView(call.store, call.store.find("doctors", "doctorId", call.requireInt("doctorId"))));
        // STS临时凭证: 上传到对象存储(BackendServer.files)时须带上securityToken
        server.register("jcd.medical.oss.token", true, call -> {
            JsonObject token = new JsonObject();
            token.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("securityToken", Long.toHexString(RANDOM.nextLong()) + UUID.randomUUID());
            token.addProperty("endpoint", BaseApi.SERVER_URL.substring(0, BaseApi.SERVER_URL.length() - 1));
            token.addProperty("bucketName", BUCKET);
            JsonObject issued = new JsonObject();
            issued.add("securityToken", token.get("securityToken"));
            issued.addProperty("customerId", call.customerId());
            call.store.table("stsTokens").add(issued);
            return token;
        });
    }

    /** The doctor with the answers it gave and the questions it answered or was asked. */
    static JsonObject doctorView(Store store, JsonObject row) {
        JsonObject doctor = row.deepCopy();
        int doctorId = doctor.get("doctorId").getAsInt();
        int answers = 0;
        int questions = 0;
        for (JsonObject question : store.table("questions")) {
            int n = 0;
            for (JsonElement answer : question.getAsJsonArray("answerList")) {
                n += doctorIdOf(answer.getAsJsonObject()) == doctorId ? 1 : 0;
            }
            answers += n;
            questions += n > 0 || intOf(question, "doctorId") == doctorId ? 1 : 0;
        }
        doctor.addProperty("answerTimes", answers);
        doctor.addProperty("questionTimes", questions);
        return doctor;
    }

    private static List<JsonObject> doctorViews(Store store, List<JsonObject> rows) {
        rows.replaceAll(row -> doctorView(store, row));
        return rows;
    }

    /** The questions of the public lists, as keyword, serviceType (kind) and format ask. */
    private static List<JsonObject> publicQuestions(BackendServer.Call call) {
        int format = call.getInt("format", 0);
        return call.store.select("questions", ofType(call.get("serviceType"))
                .and(withKeyword(call.get("keyword")))
                .and(q -> (format != 1 && format != 3 || hasAnswer(q, "answerVoice"))
                        && (format != 2 && format != 3 || hasAnswer(q, "answerContent"))));
    }

    private static Predicate<JsonObject> ofType(String typeCode) {
        return q -> typeCode == null || typeCode.isEmpty() || typeCode.equals(q.get("typeCode").getAsString());
    }

    private static Predicate<JsonObject> withKeyword(String keyword) {
        return q -> keyword == null || q.get("content").getAsString().contains(keyword);
    }

    private static boolean hasAnswer(JsonObject question, String field) {
        for (JsonElement answer : question.getAsJsonArray("answerList")) {
            JsonElement value = answer.getAsJsonObject().get(field);
            if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static boolean answeredBy(JsonObject question, int doctorId) {
        for (JsonElement answer : question.getAsJsonArray("answerList")) {
            if (doctorIdOf(answer.getAsJsonObject()) == doctorId) {
                return true;
            }
        }
        return false;
    }

    /** The doctor who gave the answer; 0 for a customer's answer. */
    static int doctorIdOf(JsonObject answer) {
        return intOf(answer, "doctorId");
    }

    private static int intOf(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, Comparator<JsonObject> order) {
        rows.sort(order);
        return rows;
    }

    /** Newest first (the later asked of one second first). */
    private static Comparator<JsonObject> byDate() {
        return Comparator.comparing((JsonObject q) -> q.get("happenTime").getAsString())
                .thenComparingInt(q -> q.get("questionId").getAsInt()).reversed();
    }

    /** Most listened first (plays of all its answers), then newest. */
    private static Comparator<JsonObject> byListenTimes() {
        return Comparator.comparingInt((JsonObject q) -> {
            int plays = 0;
            for (JsonElement answer : q.getAsJsonArray("answerList")) {
                plays += intOf(answer.getAsJsonObject(), "playTimes");
            }
            return -plays;
        }).thenComparing(byDate());
    }

    /**
     * The points a question costs: the chosen doctor's consumePoint; without a doctor, the least
     * that any doctor takes when only doctors may answer, else nothing.
     */
    private static int cost(Store store, int doctorId, boolean onlyDoctor) {
        if (doctorId > 0) {
            return store.find("doctors", "doctorId", doctorId).get("consumePoint").getAsInt();
        }
        int least = 0;
        for (JsonObject doctor : store.table("doctors")) {
            int point = doctor.get("consumePoint").getAsInt();
            least = least == 0 ? point : Math.min(least, point);
        }
        return onlyDoctor ? least : 0;
    }

    private static JsonObject addQuestion(BackendServer.Call call) {
        String content = call.require("content");
        String typeCode = call.require("typeCode");
        List<JsonObject> types = call.store.select("appointmentTypes", t -> typeCode.equals(t.get("typeCode").getAsString()));
        if (types.isEmpty()) {
            throw new BackendServer.Failure("提问类别不存在");
        }
        int doctorId = call.getInt("doctorId", 0);
        boolean onlyDoctor = "Y".equals(call.get("onlyDoctor"));
        int cost = cost(call.store, doctorId, onlyDoctor);
        JsonObject customer = call.customer;
        int balance = customer.get("remainingPoint").getAsInt() - cost;
        if (balance < 0) {
            throw new BackendServer.Failure("积分不足");
        }
        String now = now();
        if (cost > 0) {
            MineMethods.addPoints(call.store, customer, "used", -cost);
        }
        JsonObject asker = new JsonObject();
        if ("true".equals(call.get("isPrivateQuestion"))) {//匿名提问: 其他用户看不到提问人信息
            asker.addProperty("nickName", "匿名用户");
        } else {
            asker.add("nickName", customer.get("nickName"));
            asker.add("pictureURL", customer.get("pictureURL"));
            String phone = customer.get("phone").getAsString();
            asker.addProperty("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        }
        JsonObject nursingType = new JsonObject();
        nursingType.addProperty("typeCode", typeCode);
        nursingType.add("typeName", types.get(0).get("typeName"));
        JsonObject question = new JsonObject();
        question.addProperty("content", content);
        question.addProperty("happenTime", now);
        question.addProperty("customerId", call.customerId());
        question.add("customer", asker);
        question.addProperty("typeCode", typeCode);
        question.add("nursingType", nursingType);
        question.addProperty("answerTimes", 0);
        question.addProperty("onlyDoctor", onlyDoctor ? "Y" : "N");
        question.add("answerList", new JsonArray());
        question.addProperty("doctorId", doctorId);
        question.addProperty("isPrivateQuestion", "true".equals(call.get("isPrivateQuestion")));
        return call.store.insert("questions", "questionId", question);
    }

    /** A customer's answer to the question of the call, without its text or voice yet. */
    private static JsonObject newAnswer(BackendServer.Call call) {
        int questionId = call.requireInt("questionId");
        call.store.find("questions", "questionId", questionId);
        JsonObject answer = new JsonObject();
        answer.addProperty("questionId", questionId);
        answer.addProperty("customerId", call.customerId());
        answer.addProperty("userType", USER_TYPE_CUSTOMER);
        answer.addProperty("voiceSeconds", 0);
        answer.addProperty("playTimes", 0);
        answer.addProperty("bestAnswer", "N");
        return answer;
    }

    /** Adds the answer to its question under the next answer id; no data goes back. */
    private static Object addAnswer(BackendServer.Call call, JsonObject answer) {
        int answerId = 0;
        for (JsonObject question : call.store.table("questions")) {
            for (JsonElement existing : question.getAsJsonArray("answerList")) {
                answerId = Math.max(answerId, intOf(existing.getAsJsonObject(), "answerId"));
            }
        }
        String now = now();
        answer.addProperty("answerId", answerId + 1);
        answer.addProperty("createTime", now);
        answer.addProperty("answerTime", now);
        JsonObject question = call.store.find("questions", "questionId", answer.get("questionId").getAsInt());
        question.getAsJsonArray("answerList").add(answer);
        question.addProperty("answerTimes", question.getAsJsonArray("answerList").size());
        return null;
    }
}
