package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Treats a Java List as a Kotlin mapped collection type and adds no members.
 */
public interface MutableStateList extends List, KMappedMarker {
}
