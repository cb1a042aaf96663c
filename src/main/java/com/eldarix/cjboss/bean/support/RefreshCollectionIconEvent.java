/*
 * Fieldless event type; only its class carries meaning.
 */
package com.eldarix.cjboss.bean.support;

public class RefreshCollectionIconEvent {
}
