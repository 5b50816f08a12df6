/*
 * Replacement for MagicIndicator, which no registry serves: the mark under (or around) the selected
 * title. Implementations are Views laid over the whole strip.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies in the strip, in title order; given after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
