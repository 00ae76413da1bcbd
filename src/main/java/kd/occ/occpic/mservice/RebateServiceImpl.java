/*
 * Forwards rebate account operations to a remote business service. Each public method wraps its
 * arguments in an Object array and passes them to DispatchServiceHelper.invokeBizService. The call
 * uses the fixed bizName, appName and serviceName plus a per-method operation name, and the
 * returned Object is cast to the declared type. No validation or other local logic runs, and the
 * methods share only these static routing strings. Methods returning void discard whatever the
 * remote call returns.
 */
package kd.occ.occpic.mservice;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.ocbase.common.entity.ServiceResult;
import kd.occ.occpic.mservice.api.RebateService;

/**
 * @className RebateServiceImpl
 **/
public class RebateServiceImpl implements RebateService {

    //业务元数据
    private static String bizName = "occ";

    /**
     * bizName and the next two fields name the remote target for every call in this class;
     * changing any of them reroutes all methods together.
     */
    private static String appName = "occba";

    private static String serviceName = "Occba_rebateService";

    /**
     * The string value, not the field name, is sent as the remote operation, and here the two
     * differ.
     */
    private static String _batchUseIncentiveBalance = "batchUpdateBalanceAndOccupyAmount";

    /**
     * The 4Order operation names select the order-specific remote variants, which the void batch
     * methods call.
     */
    private static String _batchUseIncentiveBalance4Order = "batchUpdateBalanceAndOccupyAmount4Order";

    /**
     * This field sends getUpdateBalanceAndOccupyAmountResult, although its name suggests a
     * different operation.
     */
    private static String _useIncentiveBalance = "getUpdateBalanceAndOccupyAmountResult";

    private static String _getRebateAccountInfo = "getRebateAccountInfo";

    private static String _getRebateAccountAmountInfo = "getRebateAccountAmountInfo";

    private static String _updateRebateAccountBalance = "updateRebateAccountBalance";

    private static String _updateOccupyAmountAndRecord = "updateOccupyAmountAndRecord";

    private static String _batchUpdateOccupyAmountAndRecord = "batchUpdateOccupyAmountAndRecord";

    private static String _batchUpdateOccupyAmountAndRecord4Order = "batchUpdateOccupyAmountAndRecord4Order";

    private static String _updateRebateAccount = "updateRebateAccount";

    private static String _batchUpdateRebateAccount = "batchUpdateRebateAccount";

    private static String _batchUpdateRebateAccountList = "batchUpdateRebateAccountList";


    /**
     * @param accountRecordList 返利账户流水列表
     * @Description 批量更新返利账户余额和占用金额
     *
     */
    public List<ServiceResult> batchUpdateBalanceAndOccupyAmount(List<AccountRecord> accountRecordList){
        // The cast to List<ServiceResult> is unchecked, so the element types are only checked when
        // the caller reads the elements.
        return (List<ServiceResult>) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _batchUseIncentiveBalance,
                new Object[]{accountRecordList});
    }

    /**
     * @param accountRecordList 订单返利账户流水列表
     * @Description 订单批量更新返利账户余额和占用金额
     *
     */
    public void batchUpdateBalanceAndOccupyAmount4Order(List<AccountRecord> accountRecordList){
        // The remote return value is dropped, so the caller gets no per-record results from this
        // order variant.
        DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _batchUseIncentiveBalance4Order,
                new Object[]{accountRecordList});
    }

    /**
     * @param accountRecord 单次返利账户流水
     * @Description 更新返利账户余额和占用金额
     *
     */
    public ServiceResult getUpdateBalanceAndOccupyAmountResult(AccountRecord accountRecord){
        // The single record is the only argument, and a ClassCastException is raised if the remote
        // returns something other than a ServiceResult.
        return (ServiceResult) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _useIncentiveBalance,
                new Object[]{accountRecord});
    }

    /**
     *获取返利账户
     */
    public ServiceResult getRebateAccountInfo(long orgId, long customerId, long channelId, long accountTypeId, long currencyId){
        // The five ids are autoboxed to Long and sent in exactly this order, which must match the
        // remote operation's parameters.
        return (ServiceResult) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _getRebateAccountInfo,
                new Object[]{orgId, customerId, channelId, accountTypeId, currencyId});
    }

    /**
     *获取返利账户金额信息
     */
    public JSONObject getRebateAccountAmountInfo(long orgId, long customerId, long channelId, long accountTypeId, long currencyId){
        // Takes the same five-id key as getRebateAccountInfo, but the answer is cast to a fastjson
        // JSONObject.
        return (JSONObject) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _getRebateAccountAmountInfo,
                new Object[]{orgId, customerId, channelId, accountTypeId, currencyId});
    }

    /**
     *更新返利账户余额
     */
    public JSONObject updateRebateAccountBalance(JSONObject recordInfo){
        // The keys in recordInfo are read remotely, and nothing here checks or adds to them.
        return (JSONObject) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _updateRebateAccountBalance,
                new Object[]{recordInfo});
    }

    /**
     *更新返利账户占用金额并记录流水
     */
    public JSONObject updateOccupyAmountAndRecord(JSONObject recordInfo){
        // Takes JSON in and returns JSON out, like updateRebateAccountBalance, but calls the
        // operation that also records flow.
        return (JSONObject) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _updateOccupyAmountAndRecord,
                new Object[]{recordInfo});
    }

    /**
     *批量更新返利账户占用金额并记录流水
     */
    public List<ServiceResult> batchUpdateOccupyAmountAndRecord(List<AccountRecord> accountRecordList){
        // Batch form of updateOccupyAmountAndRecord, but typed with AccountRecord and
        // ServiceResult lists instead of JSON.
        return (List<ServiceResult>) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _batchUpdateOccupyAmountAndRecord,
                new Object[]{accountRecordList});
    }

    /**
     *订单批量更新返利账户占用金额并记录流水
     */
    public void batchUpdateOccupyAmountAndRecord4Order(List<AccountRecord> accountRecordList){
        // The result is discarded, as in the other order-specific batch call.
        DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _batchUpdateOccupyAmountAndRecord4Order,
                new Object[]{accountRecordList});
    }

    /**
     *更新返利账户
     */
    public ServiceResult updateRebateAccount(AccountRecord accountRecord){
        // The record goes remotely as-is, and the reply is cast to ServiceResult.
        return (ServiceResult) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _updateRebateAccount,
                new Object[]{accountRecord});
    }

    /**
     *批量更新返利账户
     */
    public List<ServiceResult> batchUpdateRebateAccount(List<AccountRecord> accountRecordList){
        // Returns the remote list through an unchecked cast, like the other batch methods with
        // results.
        return (List<ServiceResult>) DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _batchUpdateRebateAccount,
                new Object[]{accountRecordList});
    }

    /**
     *批量更新返利账户列表
     */
    public void batchUpdateRebateAccountList(List<AccountRecord> accountRecordList){
        // A void counterpart of batchUpdateRebateAccount that targets a separate remote operation
        // and ignores its reply.
        DispatchServiceHelper.invokeBizService(bizName, appName, serviceName, _batchUpdateRebateAccountList,
                new Object[]{accountRecordList});
    }
}
