/*
 * Runs the rebate policy target history-data upgrade as a post-SQL upgrade hook. It calls
 * RebateHelper.rebateUpgrade inside a new transaction and records the outcome in an application
 * log entry. It returns an UpgradeResult, which afterExecuteSql turns into a map. On an exception,
 * the transaction is marked for rollback and the result is flagged as failed.
 */
package kd.occ.occpic.mservice;

import java.util.Map;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.log.api.AppLogInfo;
import kd.bos.log.api.ILogService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.ServiceFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.occ.occpic.business.rebate.RebateHelper;

public class PolicyTargetUpgradeServiceImpl implements IUpgradeService {
    private static Log log = LogFactory.getLog(PolicyTargetUpgradeServiceImpl.class);

    @Override
    public Map<String, Object> afterExecuteSql(String ver, String iteration, String dbKey, String sqlFileName) {
        return this.afterExecuteSqlWithResult(ver, iteration, dbKey, sqlFileName).toMap();
    }

    @Override
    public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult upgradeResult = new UpgradeResult();
        upgradeResult.setLog("返利政策 政策目标历史数据升级");
        String opName = "返利政策 政策目标历史数据升级";
        AppLogInfo appLogInfo = new AppLogInfo();
        appLogInfo.setBizAppID("occpic");
        appLogInfo.setBizObjID("occpic_rebatepolicy");
        appLogInfo.setOpName(opName);
        // 新增事物
        try (TXHandle requireNew = TX.requiresNew()) {
            // The inner try lets the catch call markRollback while the handle is still open,
            // before try-with-resources closes it.
            try {
                //具体的升级操作只需要调用RebateHelper.rebateUpgrade()进行升级
                RebateHelper.rebateUpgrade();
                appLogInfo.setOpDescription("返利政策 政策目标历史数据升级成功");
            } catch (Exception e) {
                // 出现异常回滚事物
                requireNew.markRollback();
                appLogInfo.setOpDescription(opName + "出错 : " + e.getMessage());
                // 用于标识升级异常
                upgradeResult.setSuccess(false);
                upgradeResult.setErrorInfo(appLogInfo.getOpDescription());
                log.error(opName + "出错 : ",e);
            } finally {
                // Runs on both success and failure, so the log entry carries whichever description
                // was set above.
                ILogService service = ServiceFactory.getService(ILogService.class);
                // 添加日志
                service.addLog(appLogInfo);
            }
        }
        return upgradeResult;
    }
}
