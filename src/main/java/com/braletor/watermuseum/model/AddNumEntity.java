/*
 * Response type that adds no fields to those BaseEntity carries.
 */
package com.braletor.watermuseum.model;

public class AddNumEntity extends BaseEntity {
}
