/*
 * Nested holders follow the response shape: data, then its list of recommended apps, each with
 * name, package, icon, description and address.
 */
package com.eldarix.cjboss.bean;

import java.util.List;

/**
 * Apps the server recommends.
 */
public class AppRecommend {

    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        /**
         * Every field stays null until set, so readers should check data and list before going
         * deeper.
         */
        public static class ListBean {
            public String name;
            public String pkg_name;
            public String icon;
            public String desc;
            public String url;
        }
    }
}
