// Stand-in for LitePal's base of stored models.
package org.litepal.crud;

/**
 * Empty here, unlike LitePal's class, which provides save, update and delete.
 */
public abstract class LitePalSupport {
}
