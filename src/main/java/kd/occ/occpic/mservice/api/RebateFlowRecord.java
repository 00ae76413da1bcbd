/*
 * Records an account change under an account id and posting kind, and reads an account amount by
 * id.
 */
package kd.occ.occpic.mservice.api;

import java.math.BigDecimal;

import kd.occ.ocbase.common.entity.AccountRecord;
import kd.occ.occpic.common.enums.RecordUpdateTypeEnum;

//返利流水服务
public interface RebateFlowRecord {
    void updateRebateFlowRecord(AccountRecord accountRecord, long accountId, RecordUpdateTypeEnum updateType);

    BigDecimal getAccountAmountById(long accountId);
}
