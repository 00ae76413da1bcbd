/*
 * Fills the numeric policy target of each rebate policy that has none, parsing it from the
 * policy's text target and saving one policy at a time.
 */
package kd.occ.occpic.business.rebate;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class RebateHelper {

    //政策目标为空时取历史目标
    public static void rebateUpgrade() {
        DynamicObject[] policies = BusinessDataServiceHelper.load("occpic_rebatepolicy", "id,target,policytarget",
                new QFilter[]{new QFilter("policytarget", "=", null)});
        for (DynamicObject policy : policies) {
            String target = (String) policy.get("target");
            // Null or empty text targets are skipped, so those policies keep a null policy target.
            if (target != null && !target.isEmpty()) {
                // new BigDecimal throws NumberFormatException on non-numeric text, which ends the
                // loop after the earlier policies were already saved.
                policy.set("policytarget", new BigDecimal(target));
                SaveServiceHelper.save(new DynamicObject[]{policy});
            }
        }
    }
}
