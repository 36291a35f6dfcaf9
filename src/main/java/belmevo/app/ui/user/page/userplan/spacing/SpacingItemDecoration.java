/*
 * Gives offsets only to adapter positions 0 and 1, the first row. On phones each gets equal top,
 * left and right spacing. On tablets, where they form the two columns, each gets top spacing, full
 * spacing on its outer edge and half on the inner edge.
 */
package belmevo.app.ui.user.page.userplan.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.ui.user.UserDimens;
import belmevo.app.uikit.utils.UITools;

/**
 * 两列布局的间隙
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // 设置item两侧的间距，最上面一行的上间距
        int position = parent.getChildAdapterPosition(view);
        if(!AppContext2.isTablet()){
            int spacing = UITools.getDimen(UserDimens.spacing);
            // Items from position 2 onward get no offsets from this decoration.
            if (position<2){
                rect.top=spacing;
                rect.left=spacing;
                rect.right=spacing;
            }
        }else{
            int spacing = UITools.getDimen(UserDimens.spacing);
            if (position<2){
                rect.top=spacing;
            }
            // 首行两侧的间隔
            if (position==0){
                rect.left=spacing;
                // Example: with spacing 16, position 0 gets left 16 and right 8, and position 1
                // gets left 8 and right 16, so the gap between the columns totals 16, matching the
                // outer margins.
                rect.right=spacing/2;
            }
            if (position==1){
                rect.left=spacing/2;
                rect.right=spacing;
            }
        }

    }
}
