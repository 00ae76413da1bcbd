// 平台业务数据服务的替身：内存存储，只给副本
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    public static final Map<String, Map<Object, DynamicObject>> store = new LinkedHashMap<>();

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        DynamicObject object = store.getOrDefault(entityName, new LinkedHashMap<>()).get(pk);
        return object == null ? null : object.copy();
    }

    /**
     * selectProperties is ignored here, returning all fields; the platform loads only the listed
     * ones.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return store.getOrDefault(entityName, new LinkedHashMap<>()).values().stream()
                .filter(object -> Arrays.stream(filters).allMatch(filter -> filter.match(object)))
                .map(DynamicObject::copy).toArray(DynamicObject[]::new);
    }
}
