/*
 * Reply of a service call: success flag, message and any result data.
 */
package kd.occ.ocbase.common.entity;

import java.io.Serializable;

import lombok.Data;

//服务调用结果
@Data
public class ServiceResult implements Serializable {
    private boolean success;
    private String message;
    private Object data;
}
