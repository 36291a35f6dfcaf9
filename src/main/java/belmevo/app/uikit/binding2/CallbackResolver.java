/*
 * Adapts a single-value resolver to the array form by passing on only the first converted value,
 * so the args array must hold at least one element.
 */
package belmevo.app.uikit.binding2;

class CallbackResolver implements ObservableBinding.SourceResolver {
    final ObservableBinding.SingleSourceResolver resolver;
    final ObservableBinding binding;


    CallbackResolver(ObservableBinding binding, ObservableBinding.SingleSourceResolver resolver) {
        this.binding = binding;
        this.resolver = resolver;
    }

    @Override
    public ObservableBinding[] resolve(Object[] args) {
        return resolver.resolve(args[0]);
    }
}
