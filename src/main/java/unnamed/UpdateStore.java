package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The update preferences ("update_prefs") and the Gson that UpdateLocalDataSource reads and writes
 * them with: cached update info and config are stored as JSON strings.
 */
public final class UpdateStore {
    public SharedPreferences sharedPreferences;
    public Gson gson;
}
