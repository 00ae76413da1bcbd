// 平台保存服务的替身：存入副本，新对象在此得到 id
package kd.bos.servicehelper.operation;

import java.util.LinkedHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SaveServiceHelper {
    private static long nextId;

    public static void save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            if (object.get("id") == null) {
                object.set("id", ++nextId);
            }
            BusinessDataServiceHelper.store.computeIfAbsent(object.getEntityName(), name -> new LinkedHashMap<>())
                    .put(object.get("id"), object.copy());
        }
    }
}
