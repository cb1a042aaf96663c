/*
 * Two lists of top categories, one per gender, both using the MaleBean type.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 分类列表：男生、女生各自的大类
 */
public class CategoryList extends Base {

    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean implements Serializable {
        public String name;
        /**
         * Book count in the category; 0 if never set.
         */
        public int bookCount;
    }
}
