/*
 * Consumer that forwards a value to one of two FragmentActivity static handlers chosen by kind.
 * Kind 0 sends a Configuration to g, and any other kind sends an Intent to i. activity must be set
 * before accept runs.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements x50 {
    public FragmentActivity activity;
    public final int kind;

    public FragmentActivityConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                FragmentActivity.g(this.activity, (Configuration) value);
                break;
            default:
                FragmentActivity.i(this.activity, (Intent) value);
        }

    }
}
