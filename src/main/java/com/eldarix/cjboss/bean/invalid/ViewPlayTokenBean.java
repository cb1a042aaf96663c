/*
 * Extends BaseBean with a data object holding four strings named as parts of a temporary access
 * credential: key id, key secret, expiration and security token. Each is read and written through
 * a plain getter and setter.
 */
package com.eldarix.cjboss.bean.invalid;

public class ViewPlayTokenBean extends BaseBean {

    private DataBean data;

    /**
     * Returns the held object itself, which is null until set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String AccessKeyId;
        private String AccessKeySecret;
        /**
         * Stored as a string; nothing in this class parses it or checks whether it has passed.
         */
        private String Expiration;
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }
}
