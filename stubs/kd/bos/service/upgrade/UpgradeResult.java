// 平台升级结果的替身：新建即成功
package kd.bos.service.upgrade;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class UpgradeResult {
    private boolean success = true;
    private String log;
    private String errorInfo;

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("log", log);
        map.put("errorInfo", errorInfo);
        return map;
    }
}
