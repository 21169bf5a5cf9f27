/*
 * SegmentBase subclass that only forwards a root HashTrieNode and an exemplar array.
 */
package unnamed;

public final class ShaderGroup extends SegmentBase {
    public ShaderGroup(final HashTrieNode rootNode, final TrieElement[] exemplarList) {
        super(rootNode, exemplarList);
    }
}
