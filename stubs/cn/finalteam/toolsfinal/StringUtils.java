/*
 * Stand-in for toolsfinal's StringUtils (cn.finalteam.toolsfinal), which no registry serves:
 * only the emptiness check the app calls.
 */
package cn.finalteam.toolsfinal;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
