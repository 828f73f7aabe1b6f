// Stand-in for MagicIndicator (com.github.hackware1993), which no registry here serves;
// written from its caller in this tree (MagicIndicatorUtils).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab; implementations are Views.
 */
public interface IPagerTitleView {
    /**
     * MagicIndicator's interface also has onEnter and onLeave for the scroll between tabs; here
     * there are only these two.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
