package unnamed;

/**
 * Modifiers combine through then, and filter and findElement select entries by key.
 */
public interface Modifier2 {

    Object foldIn(SuspendFunction2 suspendFunction2, Object obj);

    Modifier2 filter(Keyed keyed);

    Modifier2 then(Modifier2 modifier2);

    KeyedItem findElement(Keyed keyed);
}
