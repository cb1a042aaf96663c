/*
 * Holder for report types, each an id and a description, readable only through getters.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 举报类型
 */
public class Feedbacktype extends Base {

    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    /**
     * An entry left unset gives getId 0 and getDesc null.
     */
    public static class TypesBean implements Serializable {
        private int id;
        private String desc;

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }
    }
}
