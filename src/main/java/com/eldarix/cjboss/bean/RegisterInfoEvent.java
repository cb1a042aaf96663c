/*
 * Class with no fields or methods; an instance conveys only its type.
 */
package com.eldarix.cjboss.bean;

public class RegisterInfoEvent {
}
