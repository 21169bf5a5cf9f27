/*
 * Continuation step that passes each result to AppUtils.throwIfFailure and, if that returns,
 * forwards the same object unchanged.
 */
package unnamed;

public final class IdentityTransformer extends Continuation {
    @Override
    public final Object transform(Object obj) {
        AppUtils.throwIfFailure(obj);
        return obj;
    }

    public IdentityTransformer(Attachable subCont, Modifier2 handle) {
        super(subCont, handle);
    }
}
