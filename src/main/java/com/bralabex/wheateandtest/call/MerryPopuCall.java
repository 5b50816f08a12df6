/*
 * Single-method callback that reports the selected item as an int.
 */
package com.bralabex.wheateandtest.call;

public interface MerryPopuCall {

      void selectItem(int item);
}
