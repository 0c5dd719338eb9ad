/*
 * Carries the nested payload of a restart reply: an asynchronous task identifier and the command
 * result text, both null until set.
 */
package com.hb.common.bean.cloudphone;

import java.io.Serializable;

public class PhoneReStartListBean implements Serializable {
    /**
     * 异步任务ID
     */
    private String async_task_id;
    /**
     * 命令执行
     */
    private String result;

    public String getAsync_task_id() {
        return async_task_id;
    }

    public String getResult() {
        return result;
    }

    public void setAsync_task_id(String async_task_id) {
        this.async_task_id = async_task_id;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
