// 平台应用日志服务的替身
package kd.bos.log.api;

public interface ILogService {
    void addLog(AppLogInfo appLogInfo);
}
