/*
 * Builds the variable array for a binding, holding a single pair that maps BindingIds.viewModel to
 * the given id.
 */
package belmevo.app.uikit.databinding.ext;

import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.uikit.BindingIds;

public class VariableArrayFactory {
    public static Pair2[] createVariables(int viewModelId) {
        return new Pair2[]{Pair2.of(BindingIds.viewModel, viewModelId)};
    }
}
