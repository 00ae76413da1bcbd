/*
 * Tests the policy-target upgrade hook and the rebate services against the in-memory store. Each
 * test snapshots the store when its instance is built, and the @After method rolls back and clears
 * captured app logs, so no test sees another's data. Helpers dispatch calls by service and method
 * name, open an account with balance 100, and read stored values back.
 */
package kd.occ.occpic.mservice;

import static java.math.BigDecimal.valueOf;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.orm.query.QFilter;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.ocbase.common.entity.ServiceResult;
import kd.occ.occpic.common.enums.RecordUpdateTypeEnum;

// 每个测试后回滚存储
public class RebateJobsTest {
    /**
     * JUnit creates a fresh instance per test, so this snapshot is taken right before each test.
     */
    private final TXHandle tx = TX.requiresNew();

    @After
    public void rollback() {
        tx.markRollback();
        tx.close();
        // The log list is static, so without clearing, index 0 would hold an earlier test's log.
        ServiceFactory.appLogs.clear();
    }

    private static Object call(String service, String methodName, Object... paras) {
        return DispatchServiceHelper.invokeBizService("occ", "occpic", service, methodName, paras);
    }

    private static DynamicObject policy(String target, BigDecimal policyTarget) {
        DynamicObject policy = BusinessDataServiceHelper.newDynamicObject("occpic_rebatepolicy");
        policy.set("target", target);
        policy.set("policytarget", policyTarget);
        // save sets the new id on this object, which policyTarget later uses to reload it.
        SaveServiceHelper.save(new DynamicObject[]{policy});
        return policy;
    }

    private static Object policyTarget(DynamicObject policy) {
        return BusinessDataServiceHelper.loadSingle(policy.get("id"), "occpic_rebatepolicy").get("policytarget");
    }

    private static AccountRecord record(int amount, int occupyAmount, String sourceBillNo) {
        AccountRecord record = new AccountRecord();
        record.setAmount(valueOf(amount));
        record.setOccupyAmount(valueOf(occupyAmount));
        record.setSourceBillNo(sourceBillNo);
        return record;
    }

    private long openAccount() {
        // The record has no ids set and amount 100; the result data is expected to be the new
        // account id.
        return (Long) ((ServiceResult) call("RebateService", "updateRebateAccount", record(100, 0, null))).getData();
    }

    private Object amount(String name) {
        // Zero keys match the unset ids of the records built here, so this reads the account
        // openAccount created.
        return ((JSONObject) call("RebateService", "getRebateAccountAmountInfo", 0L, 0L, 0L, 0L, 0L)).get(name);
    }

    private static Object flow(String sourceBillNo, String name) {
        // Reads the first flow record for the bill number; when none is found this throws
        // ArrayIndexOutOfBoundsException, so tests use distinct numbers.
        return BusinessDataServiceHelper.load("occpic_flowrecord", name, new QFilter[]{new QFilter("sourcebillno", "=", sourceBillNo)})[0].get(name);
    }

    @Test
    public void upgradeMigratesHistoricalTargets() {
        DynamicObject fresh = policy("1200.5", null);
        DynamicObject migrated = policy("1", BigDecimal.TEN);
        // Only the policy with a null target matches the upgrade's filter, so 1200.5 is parsed
        // while the other keeps 10.
        assertEquals(true, new PolicyTargetUpgradeServiceImpl().afterExecuteSqlWithResult(null, null, null, null).isSuccess());
        assertEquals(new BigDecimal("1200.5"), policyTarget(fresh));
        assertEquals(BigDecimal.TEN, policyTarget(migrated));
        assertEquals("返利政策 政策目标历史数据升级成功", ServiceFactory.appLogs.get(0).getOpDescription());
    }

    @Test
    public void upgradeRollsBackOnTargetThatIsNoNumber() {
        DynamicObject fresh = policy("300", null);
        policy("abc", null);
        // Text abc fails to parse; the test expects failure, the 300 policy back to a null target,
        // and the error text as the first app log.
        Map<String, Object> result = new PolicyTargetUpgradeServiceImpl().afterExecuteSql(null, null, null, null);
        assertEquals(false, result.get("success"));
        assertEquals(null, policyTarget(fresh));
        assertEquals(result.get("errorInfo"), ServiceFactory.appLogs.get(0).getOpDescription());
    }

    @Test
    public void updateRebateAccountOpensAndAdds() {
        long accountId = openAccount();
        call("RebateService", "batchUpdateRebateAccount", singletonList(record(20, 0, null)));
        call("RebateService", "batchUpdateRebateAccountList", singletonList(record(1, 0, null)));
        // 121 is the opening 100 plus 20 from the batch and 1 from the list call.
        assertEquals(valueOf(121), amount("balance"));
        assertEquals(accountId, ((DynamicObject) ((ServiceResult) call("RebateService", "getRebateAccountInfo", 0L, 0L, 0L, 0L, 0L)).getData()).get("id"));
    }

    @Test
    public void updateBalanceAndOccupyAmount() {
        openAccount();
        call("RebateService", "getUpdateBalanceAndOccupyAmountResult", record(-10, 10, null));
        call("RebateService", "batchUpdateBalanceAndOccupyAmount", singletonList(record(-20, 20, null)));
        call("RebateService", "batchUpdateBalanceAndOccupyAmount4Order", singletonList(record(-30, 30, null)));
        // Balance changes add up: 100 - 10 - 20 - 30 = 40.
        assertEquals(valueOf(40), amount("balance"));
    }

    @Test
    public void updateRebateAccountBalanceFromJson() {
        openAccount();
        call("RebateService", "updateRebateAccountBalance", JSON.toJSON(record(50, 0, null)));
        // 100 opened plus 50 gives 150.
        assertEquals(valueOf(150), amount("balance"));
    }

    @Test
    public void updateOccupyAmountAndRecordSavesFlows() {
        openAccount();
        call("RebateService", "updateOccupyAmountAndRecord", JSON.toJSON(record(0, 30, "SO-1")));
        call("RebateService", "batchUpdateOccupyAmountAndRecord", singletonList(record(0, 20, "SO-2")));
        call("RebateService", "batchUpdateOccupyAmountAndRecord4Order", singletonList(record(0, -10, "SO-3")));
        // Occupied amount is 30 + 20 - 10 = 40, while the balance stays 100, which the SO-2 flow
        // record should carry.
        assertEquals(valueOf(40), amount("occupyamount"));
        assertEquals(valueOf(100), flow("SO-2", "balance"));
    }

    @Test
    public void missingAccountFails() {
        // No account was opened, so both calls are expected to fail.
        assertEquals(false, ((JSONObject) call("RebateService", "updateOccupyAmountAndRecord", JSON.toJSON(record(0, 10, null)))).get("success"));
        assertEquals(false, ((ServiceResult) call("RebateService", "getUpdateBalanceAndOccupyAmountResult", record(10, 0, null))).isSuccess());
    }

    @Test
    public void recordFlowAndReadBalance() {
        long accountId = openAccount();
        call("RebateFlowRecord", "updateRebateFlowRecord", record(0, 5, "SO-7"), accountId, RecordUpdateTypeEnum.DEDUCT);
        // The call with a null record is expected not to add a second flow record.
        call("RebateFlowRecord", "updateRebateFlowRecord", null, accountId, RecordUpdateTypeEnum.DEDUCT);
        assertEquals(1, BusinessDataServiceHelper.store.get("occpic_flowrecord").size());
        assertEquals(valueOf(100), flow("SO-7", "balance"));
        // An account id with no account is expected to read as zero.
        assertEquals(BigDecimal.ZERO, call("RebateFlowRecord", "getAccountAmountById", -1L));
    }
}
