/*
 * Records a rebate flow entry when outside business deducts an amount. updateRebateFlowRecord
 * copies the customer, organisational, currency and source-bill fields from an AccountRecord into
 * a new occpic_flowrecord object. It writes the update type's value into both the bill type and
 * the transaction direction. Before saving, it stores the account balance read through
 * getAccountAmountById.
 */
package kd.occ.occpic.mservice;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.occpic.common.enums.RecordUpdateTypeEnum;
import kd.occ.occpic.mservice.api.RebateFlowRecord;

/**
 * @className RebateFlowRecordImpl
 * @description 外部业务扣减金额时，记录扣减流水
 **/
public class RebateFlowRecordImpl implements RebateFlowRecord {
    private static Log logger  = LogFactory.getLog(RebateFlowRecordImpl.class);


    /**
     * 更新流水记录
     * @param accountRecord   账户信息
     * @param accountId       账户ID
     * @param updateType      账务处理类型
     */
    public void updateRebateFlowRecord(AccountRecord accountRecord, long accountId, RecordUpdateTypeEnum updateType){

        // A null record is logged at info level and the method returns without saving anything.
        if(accountRecord == null ){
            logger.info("返利流水信息有误。");
            return;
        }

        //返利流水
        DynamicObject rebateRecord = BusinessDataServiceHelper.newDynamicObject("occpic_flowrecord");
        //单据类型  值为RecordUpdateTypeEnum对应字段
        rebateRecord.set("billtype", updateType.getValue());
        //客户
        rebateRecord.set("customer_id", accountRecord.getCustomerId());
        //国家
        rebateRecord.set("country_id", accountRecord.getCountryId());
        //区域
        rebateRecord.set("areadept_id", accountRecord.getAreaDeptId());
        //办事处
        rebateRecord.set("office_id", accountRecord.getOfficeId());
        //渠道
        rebateRecord.set("channel_id", accountRecord.getChannelId());

        //源单号
        rebateRecord.set("sourcebillno", accountRecord.getSourceBillNo());
        //源单ID
        rebateRecord.set("sourcebillid", accountRecord.getSourceBillId());
        //组织
        rebateRecord.set("org_id", accountRecord.getOrgId());

        //币别
        rebateRecord.set("stmcurrency_id", accountRecord.getCurrencyId());

        //储金账户类型
        rebateRecord.set("accout_id", accountRecord.getAccountType());
        //交易方向  值为RecordUpdateTypeEnum对应字段
        rebateRecord.set("transaction", updateType.getValue());
        //账户余额
        rebateRecord.set("balance", getAccountAmountById(accountId));
        // The balance set above is read from ocdbd_rebateaccount at call time. It shows the
        // deduction only if that deduction was saved before this method runs.
        SaveServiceHelper.save(new DynamicObject[]{rebateRecord});
    }

    /**
     * 获取储金账户扣减后金额
     * @param accountId
     * @return
     */
    public BigDecimal getAccountAmountById(long accountId){
        DynamicObject account = BusinessDataServiceHelper.loadSingle(accountId, "ocdbd_rebateaccount");
        // loadSingle looks the account up by the given id in ocdbd_rebateaccount.
        if(account != null){
            return account.getBigDecimal("balance");
        }
        // An unknown accountId gives zero instead of null, so the saved flow row shows a balance
        // of 0.
        return BigDecimal.ZERO;
    }
}
