/*
 * Holds a list of entries, each pairing a type code with an image and a URL.
 */
package com.eldarix.cjboss.bean;

import java.util.List;

public class EndAdBean {

    public List<EndBean> list;

    public class EndBean {

        public int type;
        public String img;
        public String url;
    }
}
