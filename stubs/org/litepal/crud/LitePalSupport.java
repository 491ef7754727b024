/*
 * Stand-in for LitePal's model base class (LitePal is not served by any registry): save() inserts
 * the row through the LitePal stand-in, which gives it its generated id.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.insert(this);
    }
}
