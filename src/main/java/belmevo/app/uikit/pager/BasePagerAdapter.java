/*
 * Backs a ViewPager with a list of PageItem entries, inflating one data-bound page per item and
 * reusing released page views by layout id. Each layout id maps to a ViewBinder that binds the
 * item's data into the page and returns a binding handle, which is disposed when the page is
 * destroyed. submitItems swaps the list, bumps a generation counter and asks computeDiff for a
 * DiffResult. getItemPosition then uses the generation stamped on each live page, together with
 * that result, to keep matched pages at their new index and drop the rest.
 */
package belmevo.app.uikit.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.collection.SetMap;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;

public class BasePagerAdapter extends PagerAdapter {

    private final List<PageItem> items = new ArrayList<>();
    /**
     * Released holders keyed by their layout id; destroyItem fills this pool and instantiateItem
     * drains it.
     */
    private SetMap<Integer, PageHolder> holderPool = new SetMap<>();
    /**
     * Counts submitItems calls; a holder stamped with the current value is known to match the
     * current list.
     */
    private int generation = 0;
    private final Map<Integer, ViewBinder> controllers = new HashMap<>();
    /**
     * Diff from the list before the latest submitItems to the current one; null when computeDiff
     * returns none.
     */
    private DiffUtil.DiffResult diffResult;


    public BasePagerAdapter() {
        controllers.clear();
        // Subclass overrides run here, before the subclass's own field initialisers, so they see
        // those fields still unset.
        registerControllers(controllers);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PageHolder holder = (PageHolder) object;
        container.removeView(holder.getBinding().getRoot());
        // The binding handle is disposed before pooling, so a reused holder carries no controller
        // from its previous page.
        holder.release();
        holderPool.addValue(holder.getViewType(), holder);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        PageHolder holder = (PageHolder) object;
        ObservableBinding controller = holder.getController();
        if (null == controller) {
            return POSITION_NONE;
        }
        // Example: [A,B,C] becomes [B,C]. C's holder has position 2 and the previous generation,
        // and the diff maps 2 to 1, so it is restamped and 1 is returned. A maps to NO_POSITION
        // and is destroyed. A holder two or more generations old, or any pre-submit holder when
        // computeDiff gave null, gets POSITION_NONE.
        int holderGeneration = holder.getGeneration(), holderPosition = holder.getPosition();
        if (generation == holderGeneration) {
            return holderPosition;
        }
        if (holderGeneration == generation - 1) {
            DiffUtil.DiffResult result = diffResult;
            if (null != result) {
                int newPosition = result.convertOldPositionToNew(holderPosition);
                if (newPosition != DiffUtil.DiffResult.NO_POSITION) {
                    // Restamping lets later calls for this holder take the same-generation
                    // shortcut; the page keeps its existing binding and is not rebound with the
                    // new item's data.
                    holder.setGeneration(generation);
                    holder.setPosition(newPosition);
                    return newPosition;
                }
            }
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PageItem item = items.get(position);
        // A pooled holder of the same layout is taken if one exists and removed from the pool so
        // it cannot be handed out twice.
        PageHolder holder = holderPool.firstValue(item.layoutId);
        if (null == holder) {
            holder = new PageHolder(LayoutInflater.from(container.getContext()), container, item.layoutId);
        } else {
            holderPool.removeValue(item.layoutId, holder);
        }
        // Requires a ViewBinder registered for every layout id that appears in the submitted list.
        ViewBinder c = controllers.get(item.layoutId);
        ViewDataBinding b = holder.getBinding();
        ObservableBinding controller = c.bind(item.getData(), b);
        holder.setController(controller);
        // These stamps let getItemPosition later tell this page's index and the list generation it
        // was bound against.
        holder.setPosition(position);
        holder.setGeneration(generation);
        container.addView(b.getRoot());
        return holder;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((PageHolder) object).getBinding().getRoot();
    }


    public void putController(@LayoutRes int layoutId, ViewBinder controller) {
        if (Logger.isDebug()) {
            ViewBinder old = controllers.get(layoutId);
            // In debug builds, replacing an existing binder with a different instance fails fast.
            // Re-registering the same instance, or any replacement in release builds, just
            // overwrites it.
            if (null != old && old != controller) {
                throw new AssertionError("不允许对已存在viewBinding的layout重新覆盖新的viewBinding");
            }
        }
        controllers.put(layoutId, controller);
    }

    public Map<Integer, ViewBinder> getControllers() {
        // Returns a copy, so diff callbacks work on a snapshot and callers cannot change the
        // registry.
        return new HashMap<>(controllers);
    }


    public void registerController(@LayoutRes int layoutId, ViewBinder controller) {
        putController(layoutId, controller);
    }


    @SuppressWarnings("unchecked")
    @MainThread
    public void submitItems(List<PageItem> newItems) {
        // The old list is copied before clearing because items is refilled in place.
        List<PageItem> old = new ArrayList<>(items);
        items.clear();
        items.addAll(newItems);
        // The generation must rise before notifyDataSetChanged, which calls getItemPosition for
        // each live page and compares that page's stamp against it.
        generation++;//先替换再对比
        // The diff runs from the copied old list to newItems; an empty newItems leaves every live
        // page unmatched and destroyed.
        diffResult = computeDiff(old, newItems);
        notifyDataSetChanged();
    }

    protected void registerControllers(Map<Integer, ViewBinder> controllers) {
    }


    protected DiffUtil.DiffResult computeDiff(List<PageItem> old, List<PageItem> newItems) {
        // With no diff, every page is rebuilt after each submitItems.
        return null;
    }


}
