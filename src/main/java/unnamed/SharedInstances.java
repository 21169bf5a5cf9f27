/*
 * Holds one ChunkNode, created at class initialization and shared through a static field.
 */
package unnamed;

public abstract class SharedInstances {
    public static final ChunkNode CHUNK_NODE = new ChunkNode();
}
