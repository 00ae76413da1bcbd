/*
 * Declares the rebate account operations reached through dispatch: single, batch and order-batch
 * updates of balance, occupied amount or both, plus lookups keyed by five ids. Single calls return
 * a ServiceResult or JSONObject, the plain batches return a list of results, and the 4Order and
 * List batches return nothing.
 */
package kd.occ.occpic.mservice.api;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.ocbase.common.entity.ServiceResult;

//返利账户服务
public interface RebateService {
    List<ServiceResult> batchUpdateBalanceAndOccupyAmount(List<AccountRecord> accountRecordList);

    void batchUpdateBalanceAndOccupyAmount4Order(List<AccountRecord> accountRecordList);

    ServiceResult getUpdateBalanceAndOccupyAmountResult(AccountRecord accountRecord);

    ServiceResult getRebateAccountInfo(long orgId, long customerId, long channelId, long accountTypeId, long currencyId);

    JSONObject getRebateAccountAmountInfo(long orgId, long customerId, long channelId, long accountTypeId, long currencyId);

    JSONObject updateRebateAccountBalance(JSONObject recordInfo);

    JSONObject updateOccupyAmountAndRecord(JSONObject recordInfo);

    List<ServiceResult> batchUpdateOccupyAmountAndRecord(List<AccountRecord> accountRecordList);

    void batchUpdateOccupyAmountAndRecord4Order(List<AccountRecord> accountRecordList);

    ServiceResult updateRebateAccount(AccountRecord accountRecord);

    List<ServiceResult> batchUpdateRebateAccount(List<AccountRecord> accountRecordList);

    void batchUpdateRebateAccountList(List<AccountRecord> accountRecordList);
}
