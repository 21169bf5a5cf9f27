package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder {
    /**
     * Insertion-ordered map. It stays null until assigned.
     */
    public LinkedHashMap entries;
}
