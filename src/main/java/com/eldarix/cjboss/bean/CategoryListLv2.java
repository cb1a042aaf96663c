/*
 * Per gender, each entry ties a major category to its minor ones; female also uses MaleBean.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类：每个大类下的小类
 */
public class CategoryListLv2 extends Base {

    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean implements Serializable {
        public String major;
        /**
         * Minor category names under major, in list order; null if never set.
         */
        public List<String> mins;
    }
}
