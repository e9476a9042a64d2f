/*
 * Declares an init method and a load method that returns a boolean.
 */
package com.ixrania.common.ui;

public interface Loadable {
    void init();
    boolean load();

}
