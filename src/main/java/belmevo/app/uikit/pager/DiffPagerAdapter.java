/*
 * Supplies a real DiffUtil diff, so pages whose items still match keep their views after
 * submitItems instead of being rebuilt.
 */
package belmevo.app.uikit.pager;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class DiffPagerAdapter extends BasePagerAdapter {
    @Override
    protected DiffUtil.DiffResult computeDiff(List<PageItem> oldItems, List<PageItem> newItem) {
        return DiffUtil.calculateDiff(new PageDiffCallback(oldItems, newItem, getControllers()));
    }
}
