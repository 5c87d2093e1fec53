/*
 * Part of the backend stand-in (see BackendServer): the verify code, login and the customer's own
 * profile.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

class UserMethods {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        // No SMS gateway here: the fresh code goes back as data.
        server.register("jcd.medical.sms.verification.code", false, call -> {
            String phone = MineMethods.phone(call.require("userName"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            call.store.verifyCodes.put(phone, code);
            return code;
        });
        server.register("jcd.medical.user.login", false, call -> {
            String phone = MineMethods.phone(call.require("userName"));
            String code = call.get("verificationCode");
            if (code == null || code.isEmpty() || !code.equals(call.store.verifyCodes.get(phone))) {
                throw new BackendServer.Failure("验证码错误");
            }
            call.store.verifyCodes.remove(phone);
            JsonObject customer = customerByPhone(call.store, phone);
            if (customer == null) {
                customer = new JsonObject();
                customer.addProperty("phone", phone);
                customer.addProperty("nickName", phone.substring(0, 3) + "****" + phone.substring(7));
                customer.addProperty("remainingPoint", 0);
                call.store.insert("customers", "customerId", customer);
            }
            String token = UUID.randomUUID().toString();
            call.store.tokens.put(token, customer.get("customerId").getAsInt());
            JsonObject info = new JsonObject();
            info.addProperty("token", token);
            info.add("customerId", customer.get("customerId"));
            return info;
        });
        server.register("jcd.medical.user.get", true, call -> profile(call.store, call.customer));
        server.register("jcd.medical.user.update", true, call -> {
            JsonObject customer = call.customer;
            copy(call, customer, "nickName", "nickName");
            copy(call, customer, "realName", "realName");
            copy(call, customer, "idCard", "idCard");
            copy(call, customer, "imageURL", "pictureURL");
            if (call.get("sex") != null && !call.get("sex").isEmpty()) {
                customer.addProperty("sex", call.getInt("sex", 0));
            }
            if (call.get("stature") != null && !call.get("stature").isEmpty()) {
                customer.addProperty("stature", call.getInt("stature", 0));
            }
            if (call.get("weight") != null && !call.get("weight").isEmpty()) {
                customer.addProperty("weight", MineMethods.number(call.get("weight")));
            }
            return profile(call.store, customer);
        });
    }

    private static JsonObject customerByPhone(Store store, String phone) {
        for (JsonObject row : store.table("customers")) {
            if (phone.equals(row.get("phone").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private static void copy(BackendServer.Call call, JsonObject row, String param, String field) {
        String value = call.get(param);
        if (value != null) {
            row.addProperty(field, value);
        }
    }

    /** The customer with the count of its appointments in each status. */
    private static JsonObject profile(Store store, JsonObject customer) {
        JsonObject profile = customer.deepCopy();
        JsonArray counts = new JsonArray();
        for (String status : ApmMethods.STATUS) {
            int n = 0;
            for (JsonObject row : store.table("appointments")) {
                if (row.get("customerId").getAsInt() == customer.get("customerId").getAsInt()
                        && status.equals(row.get("statusId").getAsString())) {
                    n++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("subscribeStatusCode", status);
            count.addProperty("recordCounts", n);
            counts.add(count);
        }
        profile.add("subscribeCounts", counts);
        return profile;
    }
}
