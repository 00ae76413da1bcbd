// 平台升级服务接口的替身
package kd.bos.service.upgrade;

import java.util.Map;

public interface IUpgradeService {
    Map<String, Object> afterExecuteSql(String ver, String iteration, String dbKey, String sqlFileName);

    UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName);
}
