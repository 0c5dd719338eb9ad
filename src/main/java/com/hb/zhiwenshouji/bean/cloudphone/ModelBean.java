/*
 * Read-only pair of an id and the modelName to show; neither field has a setter.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * A phone model a cloud phone can be given (one-click new, change model).
 */
public class ModelBean {
    private String id;
    private String modelName;

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }
}
