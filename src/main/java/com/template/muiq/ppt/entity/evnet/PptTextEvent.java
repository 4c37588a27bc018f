/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.template.muiq.ppt.entity.evnet;

public class PptTextEvent {
}
