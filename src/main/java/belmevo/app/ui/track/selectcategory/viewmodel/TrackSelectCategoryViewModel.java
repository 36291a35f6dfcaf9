/*
 * Holds selectedCategory, which header rows set when tapped; category rows post to the
 * navigationEvent this class inherits.
 */
package belmevo.app.ui.track.selectcategory.viewmodel;

import androidx.databinding.ObservableField;

import belmevo.app.ui.track.selectcategory.adapter.CategoryKey;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackSelectCategoryViewModel extends MVVMViewModel {
    public ObservableField<CategoryKey> selectedCategory = new ObservableField<>();
}
