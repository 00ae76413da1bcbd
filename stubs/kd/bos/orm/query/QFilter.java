// 平台查询条件的替身：只支持相等
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    public boolean match(DynamicObject object) {
        return Objects.equals(object.get(property), value);
    }
}
