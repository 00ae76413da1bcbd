// occba 返利账户服务的替身：在平台存储的 ocdbd_rebateaccount 上记账
package kd.occ.occba.mservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.ocbase.common.entity.ServiceResult;
import kd.occ.occpic.common.enums.RecordUpdateTypeEnum;

public class Occba_rebateServiceImpl {
    private static final String[] KEYS = {"org_id", "customer_id", "channel_id", "accounttype_id", "currency_id"};

    public List<ServiceResult> batchUpdateBalanceAndOccupyAmount(List<AccountRecord> accountRecordList) {
        return each(accountRecordList, this::getUpdateBalanceAndOccupyAmountResult);
    }

    public List<ServiceResult> batchUpdateBalanceAndOccupyAmount4Order(List<AccountRecord> accountRecordList) {
        return each(accountRecordList, this::getUpdateBalanceAndOccupyAmountResult);
    }

    public ServiceResult getUpdateBalanceAndOccupyAmountResult(AccountRecord accountRecord) {
        return update(accountRecord, accountRecord.getAmount(), accountRecord.getOccupyAmount(), false);
    }

    public ServiceResult getRebateAccountInfo(long orgId, long customerId, long channelId, long accountTypeId, long currencyId) {
        DynamicObject account = find(orgId, customerId, channelId, accountTypeId, currencyId);
        return result(account != null, account);
    }

    public JSONObject getRebateAccountAmountInfo(long orgId, long customerId, long channelId, long accountTypeId, long currencyId) {
        DynamicObject account = find(orgId, customerId, channelId, accountTypeId, currencyId);
        if (account == null) {
            return (JSONObject) JSON.toJSON(result(false, null));
        }
        BigDecimal balance = account.getBigDecimal("balance");
        BigDecimal occupyAmount = account.getBigDecimal("occupyamount");
        return new JSONObject().fluentPut("balance", balance).fluentPut("occupyamount", occupyAmount)
                .fluentPut("available", balance.subtract(occupyAmount));
    }

    public JSONObject updateRebateAccountBalance(JSONObject recordInfo) {
        AccountRecord accountRecord = recordInfo.toJavaObject(AccountRecord.class);
        return (JSONObject) JSON.toJSON(update(accountRecord, accountRecord.getAmount(), null, false));
    }

    public JSONObject updateOccupyAmountAndRecord(JSONObject recordInfo) {
        return (JSONObject) JSON.toJSON(occupyAndRecord(recordInfo.toJavaObject(AccountRecord.class)));
    }

    public List<ServiceResult> batchUpdateOccupyAmountAndRecord(List<AccountRecord> accountRecordList) {
        return each(accountRecordList, this::occupyAndRecord);
    }

    public List<ServiceResult> batchUpdateOccupyAmountAndRecord4Order(List<AccountRecord> accountRecordList) {
        return each(accountRecordList, this::occupyAndRecord);
    }

    public ServiceResult updateRebateAccount(AccountRecord accountRecord) {
        return update(accountRecord, accountRecord.getAmount(), null, true);
    }

    public List<ServiceResult> batchUpdateRebateAccount(List<AccountRecord> accountRecordList) {
        return each(accountRecordList, this::updateRebateAccount);
    }

    public List<ServiceResult> batchUpdateRebateAccountList(List<AccountRecord> accountRecordList) {
        return each(accountRecordList, this::updateRebateAccount);
    }

    // 占用后回调 occpic 记录流水
    private ServiceResult occupyAndRecord(AccountRecord accountRecord) {
        ServiceResult result = update(accountRecord, null, accountRecord.getOccupyAmount(), false);
        if (result.isSuccess()) {
            RecordUpdateTypeEnum type = accountRecord.getOccupyAmount().signum() < 0 ? RecordUpdateTypeEnum.REFUND : RecordUpdateTypeEnum.DEDUCT;
            DispatchServiceHelper.invokeBizService("occ", "occpic", "RebateFlowRecord", "updateRebateFlowRecord", accountRecord, result.getData(), type);
        }
        return result;
    }

    // open 时开户，结果数据为账户 id
    private ServiceResult update(AccountRecord accountRecord, BigDecimal amount, BigDecimal occupyAmount, boolean open) {
        Object[] ids = {accountRecord.getOrgId(), accountRecord.getCustomerId(), accountRecord.getChannelId(),
                accountRecord.getAccountType(), accountRecord.getCurrencyId()};
        DynamicObject account = find(ids);
        if (account == null && !open) {
            return result(false, null);
        } else if (account == null) {
            account = BusinessDataServiceHelper.newDynamicObject("ocdbd_rebateaccount");
            for (int i = 0; i < KEYS.length; i++) {
                account.set(KEYS[i], ids[i]);
            }
        }
        account.set("balance", add(account.getBigDecimal("balance"), amount));
        account.set("occupyamount", add(account.getBigDecimal("occupyamount"), occupyAmount));
        SaveServiceHelper.save(new DynamicObject[]{account});
        return result(true, account.get("id"));
    }

    private static DynamicObject find(Object... ids) {
        QFilter[] filters = new QFilter[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            filters[i] = new QFilter(KEYS[i], "=", ids[i]);
        }
        DynamicObject[] accounts = BusinessDataServiceHelper.load("ocdbd_rebateaccount", "id", filters);
        return accounts.length == 0 ? null : accounts[0];
    }

    private static List<ServiceResult> each(List<AccountRecord> accountRecordList, Function<AccountRecord, ServiceResult> call) {
        return accountRecordList.stream().map(call).collect(Collectors.toList());
    }

    private static BigDecimal add(BigDecimal value, BigDecimal change) {
        return (value == null ? BigDecimal.ZERO : value).add(change == null ? BigDecimal.ZERO : change);
    }

    private static ServiceResult result(boolean success, Object data) {
        ServiceResult result = new ServiceResult();
        result.setSuccess(success);
        result.setMessage(success ? null : "返利账户不存在");
        result.setData(data);
        return result;
    }
}
