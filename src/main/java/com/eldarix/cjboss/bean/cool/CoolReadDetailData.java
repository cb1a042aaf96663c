package com.eldarix.cjboss.bean.cool;

import java.io.Serializable;

/**
 * The text of a written piece, held by CoolWriteRecord.content.
 */
public class CoolReadDetailData implements Serializable {
}
