/*
 * Builds an encoded sequence whose elements are the entryMap values taken in keyOrder order, then
 * sets its length field to -1.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class EntryListBuilder extends EntryBase {
   public Hashtable entryMap;
   public Vector keyOrder;

   @Override
   public final EncodedObject buildList() {
      // Capacity matches the number of keys, one element per key.
      EncodingVector group = new EncodingVector(this.keyOrder.size());
      Enumeration vec = this.keyOrder.elements();

      while (vec.hasMoreElements()) {
         ObjectIdentifier2 key = (ObjectIdentifier2)vec.nextElement();
         group.add((DigestAlgorithmInfo)this.entryMap.get(key));
      }

      EncodedSequence node = new EncodedSequence(group, 0);
      node.length = -1;
      return node;
   }
}
