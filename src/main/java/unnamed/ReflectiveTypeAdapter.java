/*
 * Type adapter with three behaviours chosen by kind. Kind 0 serialises maps, kind 1 wraps a
 * delegate and may switch to an adapter for the value's runtime type, and any other kind maps enum
 * constants to and from strings. The three Object fields change meaning per kind. For maps they
 * hold the key wrapper, the value wrapper and the map constructor; for the wrapper they hold the
 * registry, the delegate and the declared type; for enums they hold the name maps and the
 * constant-to-name map.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ReflectiveTypeAdapter extends TypeAdapter {
   public final int kind;
   public Object primary;
   public Object delegate;
   public Object valueType;

   public ReflectiveTypeAdapter(int i) {
      super();
      this.kind = i;
   }

   /**
    * Builds the kind 1 wrapper around a delegate for the declared valueType.
    */
   public ReflectiveTypeAdapter(TypeRegistry prov, TypeAdapter adap, Type valueType) {
      super();
      this.kind = 1;
      this.primary = prov;
      this.delegate = adap;
      this.valueType = valueType;
   }

   @Override
   public final void write(JsonOutput wr, Object value) {
      switch (this.kind) {
         case 0:
            Map map = (Map)value;
            ReflectiveTypeAdapter valueAdapter = (ReflectiveTypeAdapter)this.delegate;
            // A null map writes JSON null; each key is written as a name through String.valueOf,
            // so a null key becomes the name "null".
            if (map == null) {
               wr.nullValue();
            } else {
               wr.beginObject();

               for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                  wr.name(String.valueOf(entry.getKey()));
                  valueAdapter.write(wr, entry.getValue());
               }

               wr.endObject();
            }
            break;
         case 1:
            TypeAdapter ad = (TypeAdapter)this.delegate;
            Type ty = (Type)this.valueType;
            Type decl = ty;
            // Prefer the runtime type when the declared type is too general
            if (value != null && (ty instanceof Class || ty instanceof TypeVariable)) {
               decl = value.getClass();
            }

            if (decl != ty) {
               TypeAdapter rep = ((TypeRegistry)this.primary).getAdapter(new TypeToken(decl));
               // A deferred runtime adapter is used only when the declared adapter, after
               // following its DelegatingAdapter chain, is itself deferred; otherwise the declared
               // adapter is kept.
               if (rep instanceof DeferredTypeAdapter) {
                  TypeAdapter current = ad;

                  while (current instanceof DelegatingAdapter) {
                     TypeAdapter next = ((DelegatingAdapter)current).delegate;
                     if (next == null) {
                        // A link with no delegate stops the write after failing.
                        Logger2.fail("Adapter for type with cyclic dependency has been used before dependency has been resolved");
                        return;
                     }

                     // A self-referencing link ends the walk.
                     if (next == current) {
                        break;
                     }

                     current = next;
                  }

                  if (current instanceof DeferredTypeAdapter) {
                     ad = rep;
                  }
               } else {
                  ad = rep;
               }
            }

            ad.write(wr, value);
            break;
         default:
            Enum e = (Enum)value;
            wr.value(e == null ? null : (String)((HashMap)this.valueType).get(e));
      }
   }

   @Override
   public final Object read(JsonInput re) {
      Object result = null;
      switch (this.kind) {
         case 0:
            ReflectiveTypeAdapter valueAdapter = (ReflectiveTypeAdapter)this.delegate;
            ReflectiveTypeAdapter keyAdapter = (ReflectiveTypeAdapter)this.primary;
            int token = re.peek();
            // The token that nextNull consumes yields a null map; token 1 reads an array of [key,
            // value] pairs, and anything else is read as an object.
            if (token == 9) {
               re.nextNull();
            } else {
               Map map = (Map)((ObjectConstructor)this.valueType).construct();
               if (token == 1) {
                  re.beginArray();

                  while (re.hasNext()) {
                     re.beginArray();
                     // Keys and values are read by the delegates of the two wrappers, not by the
                     // wrappers themselves.
                     Object key = ((TypeAdapter)keyAdapter.delegate).read(re);
                     // A key seen twice throws JsonDuplicateKeyException naming that key.
                     if (map.put(key, ((TypeAdapter)valueAdapter.delegate).read(re)) != null) {
                        throw new JsonDuplicateKeyException("duplicate key: " + key);
                     }

                     re.endArray();
                  }

                  re.endArray();
               } else {
                  re.beginObject();

                  while (re.hasNext()) {
                     UtilityDispatcher.instance.getClass();
                     int p = re.peeked;
                     // A zero peeked value means no token is buffered yet, so doPeek fills it.
                     if (p == 0) {
                        p = re.doPeek();
                     }

                     // Promote a pending name token to a value token
                     if (p == 13) {
                        re.peeked = 9;
                     } else if (p == 12) {
                        re.peeked = 8;
                     } else {
                        // Any token that is not a name aborts with the current token and path.
                        if (p != 14) {
                           Easing.throwIllegalStateWithValues("Expected a name but was ", Errors.describe(re.peek()), re.getPath());
                           return result;
                        }

                        re.peeked = 10;
                     }

                     Object key = ((TypeAdapter)keyAdapter.delegate).read(re);
                     if (map.put(key, ((TypeAdapter)valueAdapter.delegate).read(re)) != null) {
                        throw new JsonDuplicateKeyException("duplicate key: " + key);
                     }
                  }

                  re.endObject();
               }

               result = map;
            }
            break;
         case 1:
            result = ((TypeAdapter)this.delegate).read(re);
            break;
         default:
            if (re.peek() == 9) {
               re.nextNull();
            } else {
               String str = re.nextString();
               // Lookup tries the primary name map first and falls back to the delegate map; an
               // unknown string gives null.
               Enum en = (Enum)((HashMap)this.primary).get(str);
               result = en == null ? (Enum)((HashMap)this.delegate).get(str) : en;
            }
      }

      return result;
   }
}
