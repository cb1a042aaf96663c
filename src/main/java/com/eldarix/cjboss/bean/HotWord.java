/*
 * Adds only a list of search words to the fields inherited from Base.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotWord extends Base {

    public List<String> hotWords;
}
