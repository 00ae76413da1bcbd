// 平台服务工厂的替身：应用日志经 Log 写出，留在 appLogs
package kd.bos.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class ServiceFactory {
    public static final List<AppLogInfo> appLogs = new ArrayList<>();
    private static final Log log = LogFactory.getLog(ILogService.class);
    private static final ILogService logService = appLogInfo -> {
        log.info(appLogInfo.getOpDescription());
        appLogs.add(appLogInfo);
    };

    /**
     * Returns the log service for every type, unlike the platform.
     */
    public static <T> T getService(Class<T> type) {
        return type.cast(logService);
    }
}
