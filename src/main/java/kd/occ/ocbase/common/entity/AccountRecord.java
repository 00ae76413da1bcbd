/*
 * Carries one rebate account change between services: account ids, source bill, and the balance
 * and occupied-amount changes; unset ids stay 0 because they are primitive longs.
 */
package kd.occ.ocbase.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

//返利账户流水
@Data
public class AccountRecord implements Serializable {
    private long orgId;
    private long customerId;
    private long channelId;
    private long accountType;
    private long currencyId;
    private long countryId;
    private long areaDeptId;
    private long officeId;
    private long sourceBillId;
    private String sourceBillNo;
    //余额变动
    private BigDecimal amount;
    //占用金额变动
    private BigDecimal occupyAmount;
}
