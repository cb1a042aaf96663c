/*
 * Wraps the recommended list one level down: data, then a list of Data_mh.li books.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The discovery page's recommended books for one gender (ApiPaths.MALE_/FEMALE_RECOMMEND_URL).
 */
public class MaleHotBean implements Serializable {

    private DataBean data;

    /**
     * Returns null if no data was set, so guard before calling getList.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<Data_mh.li> list;

        public List<Data_mh.li> getList() {
            return list;
        }
    }
}
