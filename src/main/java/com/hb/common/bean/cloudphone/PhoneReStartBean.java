/*
 * Holds the reply to a restart request for one cloud phone container: a success flag, a message,
 * container and task identifiers, and nested result data held in a PhoneReStartListBean. The class
 * only stores these values; it does not read msg or check that success agrees with data.
 */
package com.hb.common.bean.cloudphone;

import java.io.Serializable;

public class PhoneReStartBean implements Serializable {

    /**
     * 业务数据
     */
    private PhoneReStartListBean data;
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 消息msg
     */
    private String msg;
    /**
     * 云手机容器别名
     */
    private String ctrAlias;
    /**
     * 云手机容器唯一标识
     */
    private String ctrId;
    /**
     * 任务ID
     */
    private String taskId;


    /**
     * May be null when no nested data was set, so callers must check before reading the task id or
     * result from it.
     */
    public PhoneReStartListBean getData() {
        return data;
    }

    /**
     * Primitive boolean, so a reply that never set it reads as false.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrId() {
        return ctrId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setCtrAlias(String ctrAlias) {
        this.ctrAlias = ctrAlias;
    }

    public void setCtrId(String ctrId) {
        this.ctrId = ctrId;
    }

    public void setData(PhoneReStartListBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
