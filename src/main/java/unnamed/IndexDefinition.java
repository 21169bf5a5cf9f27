/*
 * Describes a database index by its name, unique flag, column list and per-column sort orders, and
 * compares indexes by value. When it is given no orders, the constructor fills in one "ASC" per
 * column. Names starting with "index_" are treated as interchangeable in both equals and hashCode,
 * so two such indexes differ only in their unique flag, columns or orders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IndexDefinition {
   public final List columns;
   public final String name;
   public List orders;
   public final boolean unique;

   public IndexDefinition(String name, boolean unique, List columns, List orders) {
      // Null columns or orders throw NullPointerException here. The name is not checked, but a
      // null name makes equals and hashCode throw.
      columns.getClass();
      orders.getClass();
      this.name = name;
      this.unique = unique;
      this.columns = columns;
      this.orders = orders;
      // For example, three columns with empty orders become ["ASC", "ASC", "ASC"]. Orders that are
      // not empty are kept as given, even when their length differs from the column count.
      if (orders.isEmpty()) {
         int size = columns.size();
         List defaults = new ArrayList(size);

         for (int i = 0; i < size; i++) {
            defaults.add("ASC");
         }

         orders = defaults;
      }

      this.orders = orders;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof IndexDefinition index) {
            String otherName = index.name;
            boolean otherUnique = index.unique;
            if (this.unique != otherUnique) {
               return false;
            }

            if (!ObjectUtils.areEqual(this.columns, index.columns)) {
               return false;
            }

            if (!ObjectUtils.areEqual(this.orders, index.orders)) {
               return false;
            }

            String name = this.name;
            // For example, "index_a" equals "index_b", but "index_a" does not equal "idx_a", which
            // is compared by exact name.
            if (name.startsWith("index_")) {
               return otherName.startsWith("index_");
            }

            return name.equals(otherName);
         }

         return false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Generated names starting with "index_" compare equal, so they share one hash.
      String name = this.name;
      if (name.startsWith("index_")) {
         name = "index_";
      }

      int uniqueBit;
      if (!this.unique) {
         uniqueBit = 0;
      } else {
         uniqueBit = 1;
      }

      return ((name.hashCode() * 31 + uniqueBit) * 31 + this.columns.hashCode()) * 31 + this.orders.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Index{name='");
      builder.append(this.name);
      builder.append("', unique=");
      builder.append(this.unique);
      builder.append(", columns=");
      builder.append(this.columns);
      builder.append(", orders=");
      builder.append(this.orders);
      builder.append("'}");
      return builder.toString();
   }
}
