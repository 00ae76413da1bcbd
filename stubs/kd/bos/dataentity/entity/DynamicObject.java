// 平台实体数据的替身：实体名加字段表
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

public class DynamicObject {
    @Getter
    private final String entityName;
    private final Map<String, Object> fields = new HashMap<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public void set(String name, Object value) {
        fields.put(name, value);
    }

    public Object get(String name) {
        return fields.get(name);
    }

    public BigDecimal getBigDecimal(String name) {
        return (BigDecimal) fields.get(name);
    }

    public DynamicObject copy() {
        DynamicObject copy = new DynamicObject(entityName);
        copy.fields.putAll(fields);
        return copy;
    }
}
