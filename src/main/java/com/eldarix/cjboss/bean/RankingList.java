/*
 * Holds two ranking lists, female and male, which share the MaleBean entry type.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

public class RankingList extends Base {

    public List<MaleBean> female;
    public List<MaleBean> male;

    public static class MaleBean {

        public String monthRank;
        public String cover;
        public String title;
        public boolean collapse;
        public String _id;
        public String totalRank;
        /**
         * isClick starts false under both constructors; the title-only constructor leaves every
         * other field at its default.
         */
        public boolean isClick=false;


        public MaleBean() {
        }

        public MaleBean(String title) {
            this.title = title;
        }
    }
}
