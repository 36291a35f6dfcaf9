/*
 * Shows a single-choice dialog of package status filters, built from the GlobalPsSummaryKeys keys
 * in the user session. Each key is parsed as an integer status. FilterAdapter draws one row per
 * key with an icon coloured for that status and its name text. Tapping a row returns that status
 * under "RESULT" with result 1, and Cancel returns -1.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import belmevo.app.resource.IconFormat;
import belmevo.app.h.resource.AdvancedFilterWords;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalPsSummaryKeys;
import belmevo.app.ui.track.TrackDimens;
import belmevo.app.ui.track.binding.TrackStatusBinding3;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment;
import belmevo.app.uikit.utils.UITools;

public class TrackFilterDialog extends ResultDialogFragment {

    /**
     * Filled in onCreateDialog. The adapter and the click handler both index it by the same
     * position, so it must be set before the list is drawn and must keep its order while the
     * dialog is open.
     */
    private List<String> filterValues;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without a context no AlertDialog can be built, so this falls back to the base dialog and
        // leaves filterValues untouched.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        filterValues = TrackDependencies.getInstance().getUserSession().getItems(GlobalPsSummaryKeys.class).getKeys();

        return new AlertDialog.Builder(getContext())
                .setTitle(AdvancedFilterWords.filterTypeFieldPackageStatus.getText())
                .setAdapter(new FilterAdapter(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        // which is the tapped row, the same index the adapter drew from. Each key
                        // must be a numeric string or parseInt throws NumberFormatException; for
                        // example, key "3" is returned as RESULT 3.
                        bundle.putInt("RESULT", Integer.parseInt(filterValues.get(which)));
                        finishWithResultAndExtra(1, bundle);
                    }
                })
                .setNegativeButton(GlobalDialogRes.buttonCancel.getText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishWithResult(-1);
                    }
                })
                .create();
    }

    private class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the key; the click handler and getView read filterValues
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TrackStatusBinding3 binding = null;
            View view;
            // Rows are recycled: a binding is inflated only when there is no convertView,
            // otherwise the binding attached to the reused view is fetched again.
            if (convertView == null) {
                binding = TrackStatusBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                view = binding.getRoot();
            } else {
                view = convertView;
                binding = (TrackStatusBinding3) DataBindingUtil.getBinding(convertView);
            }

            // A reused view that has no binding is returned as it is, with no icon or title set.
            if (binding != null) {
                int status = Integer.parseInt(filterValues.get(position));
                // The icon is a generated bitmap: a white glyph from IconFormat.toCharFromB on a
                // rounded background in the status colour, sized by TrackDimens.
                binding.setIcon(new BitmapDrawable(UITools.getResources(), UITools.createDefaultIconBitmap(IconFormat.getIconTypeface(),
                        UITools.getDimen(TrackDimens.iconSize), Color.WHITE,
                        UITools.getDimen(TrackDimens.iconRadius), IconFormat.getStatusColorByIndex(status),
                        IconFormat.toCharFromB(status)
                )));
                // The title is looked up by the status formatted through
                // IconFormat.formatTwoDigitsCode, not by the raw key string.
                binding.setTitle(GlobalPsSummaryKeys.name.getTextFor(IconFormat.formatTwoDigitsCode(status)));
            }
            return view;
        }
    }
}
