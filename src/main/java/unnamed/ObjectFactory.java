/*
 * Singleton factory whose a() returns a new st with two fresh qv2 values and a vt that points back
 * to it. Equality is identity, which is consistent with the constant hash.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ObjectFactory implements n12 {
   public static final ObjectFactory INSTANCE = new ObjectFactory();

   @Override
   public final m12 a() {
      st provider = new st();
      provider.j = new qv2();
      provider.k = new qv2();
      vt link = new vt();
      link.r = provider;
      VarHandle.storeStoreFence();
      provider.q = link;
      VarHandle.storeStoreFence();
      return provider;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other;
   }

   @Override
   public final int hashCode() {
      return 1;
   }
}
