// 平台应用日志的替身
package kd.bos.log.api;

import lombok.Data;

@Data
public class AppLogInfo {
    private String bizAppID;
    private String bizObjID;
    private String opName;
    private String opDescription;
}
