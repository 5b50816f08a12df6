/*
 * Replacement for MagicIndicator, which no registry serves: a tab title, told when it is selected.
 * Implementations are Views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
