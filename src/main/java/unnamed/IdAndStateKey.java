/*
 * Key pairing a string id with an int state; equality and hashing use both, and toString prints
 * the state through WorkTypeConverters.intToState.
 */
package unnamed;

import androidx.work.impl.model.WorkTypeConverters;

public final class IdAndStateKey {
    public String id;
    public int state;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IdAndStateKey) {
                IdAndStateKey idAndState = (IdAndStateKey) obj;
                if (!ObjectUtils.areEqual(this.id, idAndState.id) || this.state != idAndState.state) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences id, so id must be set before the key is hashed. The result is 31 × the id's
        // hash plus the state.
        return Integer.hashCode(this.state) + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + WorkTypeConverters.intToState(this.state) + ")";
    }
}
