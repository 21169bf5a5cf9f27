/*
 * Supplies int-keyed mutable maps: createInstance returns a new empty map per call, while
 * defaultInstance is one shared map.
 */
package unnamed;

import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;

public abstract class CqFactory
{
    public static final MutableIntObjectMap createInstance()
    {
        return IntObjectMapKt.mutableIntObjectMapOf();
    }

    public static final MutableIntObjectMap defaultInstance = new MutableIntObjectMap(0);
}
