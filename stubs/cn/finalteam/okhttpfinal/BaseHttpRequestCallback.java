/*
 * Stand-in for okhttpfinal's BaseHttpRequestCallback (cn.finalteam.okhttpfinal), which no registry
 * serves. The reply is parsed into the type argument that a subclass gives this class.
 */
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class BaseHttpRequestCallback<T> {

    public void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }

    /** The concrete type that T stands for in the callback's class, or String when none is given. */
    Type resultType() {
        Type type = getClass().getGenericSuperclass();
        Class<?> cls = getClass().getSuperclass();
        while (cls != null) {
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            if (cls == BaseHttpRequestCallback.class) {
                break;
            }
            type = cls.getGenericSuperclass();
            cls = cls.getSuperclass();
        }
        return String.class;
    }
}
