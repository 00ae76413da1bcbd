// 平台事务句柄的替身：回滚时放回打开时的存储
package kd.bos.db.tx;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class TXHandle implements AutoCloseable {
    private final Map<String, Map<Object, DynamicObject>> snapshot = new LinkedHashMap<>();
    private boolean rollback;

    TXHandle() {
        BusinessDataServiceHelper.store.forEach((name, objects) -> snapshot.put(name, new LinkedHashMap<>(objects)));
    }

    public void markRollback() {
        rollback = true;
    }

    @Override
    public void close() {
        if (rollback) {
            BusinessDataServiceHelper.store.clear();
            BusinessDataServiceHelper.store.putAll(snapshot);
        }
    }
}
