/*
 * Demonstrates the rebate flow: saves a policy with the text target 5000, runs the policy-target
 * upgrade hook and prints its result map, then calls three RebateService methods through the
 * platform dispatcher and prints each reply.
 */
package kd.occ.occpic.example;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.occpic.mservice.PolicyTargetUpgradeServiceImpl;

// 示例：平台执行升级钩子，其他应用经调度调用 RebateService
public class RebateExample {
    public static void main(String[] args) {
        DynamicObject policy = BusinessDataServiceHelper.newDynamicObject("occpic_rebatepolicy");
        policy.set("target", "5000");
        SaveServiceHelper.save(new DynamicObject[]{policy});
        System.out.println(new PolicyTargetUpgradeServiceImpl().afterExecuteSql("1.0", "1", "occpic", "rebate.sql"));
        AccountRecord record = new AccountRecord();
        record.setAmount(new BigDecimal("1000"));
        System.out.println(JSON.toJSONString(call("updateRebateAccount", record)));
        record.setOccupyAmount(new BigDecimal("300"));
        // The record still carries amount 1000, so this call sends both changes, converted to a
        // JSON value.
        System.out.println(call("updateOccupyAmountAndRecord", JSON.toJSON(record)));
        // Five zero keys match the record's unset long fields, so this reads the account the calls
        // above used.
        System.out.println(call("getRebateAccountAmountInfo", 0L, 0L, 0L, 0L, 0L));
    }

    private static Object call(String methodName, Object... paras) {
        return DispatchServiceHelper.invokeBizService("occ", "occpic", "RebateService", methodName, paras);
    }
}
