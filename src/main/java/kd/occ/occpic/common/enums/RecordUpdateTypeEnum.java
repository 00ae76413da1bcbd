/*
 * Account posting kinds, each holding the string code exposed by its Lombok getter.
 */
package kd.occ.occpic.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

//账务处理类型
@Getter
@AllArgsConstructor
public enum RecordUpdateTypeEnum {
    //扣减
    DEDUCT("1"),
    //返还
    REFUND("2");

    private final String value;
}
