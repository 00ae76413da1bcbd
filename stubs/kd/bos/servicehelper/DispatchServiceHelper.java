// 平台微服务调度的替身：反射调用 <serviceName>Impl 的同名方法
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class DispatchServiceHelper {
    @SneakyThrows
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
        Class<?> type = Class.forName("kd." + cloudId + "." + appId + ".mservice." + serviceName + "Impl");
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == paras.length) {
                try {
                    return method.invoke(type.getDeclaredConstructor().newInstance(), paras);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(serviceName + "." + methodName);
    }
}
