/*
 * All fields are strings, so vc and force must be parsed or compared as text.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;

/**
 * The newest app version: code, notes, download address, force flag ("0"/"2" may wait) and package.
 */
public class VersionInfo implements Serializable {
    public String vc;
    public String info;
    public String url;
    public String force;
    public String package_name;
}
