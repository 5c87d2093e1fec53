/*
 * Stand-in for okhttpfinal's RequestParams (cn.finalteam.okhttpfinal), which no registry serves:
 * the form fields of one request, kept in the order they were added.
 */
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    final List<String[]> fields = new ArrayList<>();

    public RequestParams() {
    }

    /**
     * The tag is ignored here. In okhttpfinal, a lifecycle tag passed here lets requests made with
     * it be cancelled together.
     */
    public RequestParams(Object tag) {
    }

    public void addFormDataPart(String key, String value) {
        if (key != null && value != null) {
            fields.add(new String[]{key, value});
        }
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, boolean value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, double value) {
        addFormDataPart(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String[] field : fields) {
            if (sb.length() > 0) sb.append('&');
            sb.append(field[0]).append('=').append(field[1]);
        }
        return sb.toString();
    }
}
