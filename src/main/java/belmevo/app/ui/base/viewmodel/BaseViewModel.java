/*
 * Base for view models, holding an observable text string and an observable JsonRequest for data
 * binding.
 */
package belmevo.app.ui.base.viewmodel;

import androidx.databinding.ObservableField;

import belmevo.app.network.api.request.JsonRequest;

public abstract class BaseViewModel {
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<JsonRequest> model = new ObservableField<>();

}
