/*
 * Builds an adapter for a requested type token only when the token matches the single case chosen
 * by kind, and returns null otherwise. Kind 0 handles array types using the component's adapter
 * obtained from gson. Kinds 1, 3 and 4 give Date, SQL date and Time adapters with fixed formats,
 * and kind 2 handles Object. Kind 5 builds a Timestamp adapter over the Date adapter, and any
 * other kind builds an enum adapter from the enum's constant fields. Each branch fills the new
 * adapter's fields and issues a store-store fence before returning it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DateAndEnumTypeAdapterFactory implements MeasureFactory {
    public final int kind;

    public DateAndEnumTypeAdapterFactory(int i) {
        this.kind = i;
    }

    @Override // unnamed.MeasureFactory
    public final e93 measure(yx0 gson, j93 typeToken) {
        e93 adapter = null;
        vv2 dateAdapter;
        switch (this.kind) {
            case 0: {
                Type type = typeToken.b;
                boolean isGenericArray = type instanceof GenericArrayType;
                // Generic array types and array classes are both accepted; any other type leaves
                // adapter null.
                if (isGenericArray || type instanceof Class && ((Class) type).isArray()) {
                    Type componentType;
                    if (isGenericArray) {
                        componentType = ((GenericArrayType) type).getGenericComponentType();
                    } else {
                        componentType = ((Class) type).getComponentType();
                    }
                    // The component's adapter is resolved through gson, and its raw class is kept
                    // alongside it in the array adapter.
                    e93 componentAdapter = gson.c(new j93(componentType));
                    Class rawType = gw.s(componentType);
                    am arrayAdapter = new am(0);
                    adapter = arrayAdapter;
                    arrayAdapter.b = new dn1(gson, componentAdapter, rawType);
                    arrayAdapter.c = rawType;
                    // Orders the field writes above before any later store that publishes the
                    // adapter to another thread.
                    VarHandle.storeStoreFence();
                }
                return adapter;
            }
            case 1:
                if (typeToken.a == Date.class) {
                    dateAdapter = new vv2(2);
                    adapter = dateAdapter;
                    ArrayList formats = new ArrayList<>();
                    dateAdapter.b = formats;
                    Locale locale = Locale.US;
                    // The US-locale format is added first; style 2 is DateFormat.MEDIUM for both
                    // the date and the time part.
                    formats.add(DateFormat.getDateTimeInstance(2, 2, locale));
                    // The default-locale format is added only when the default locale differs from
                    // US, so the same format is not listed twice.
                    if (!Locale.getDefault().equals(locale)) {
                        formats.add(DateFormat.getDateTimeInstance(2, 2));
                    }
                    if (h91.a >= 9) {
                        formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", locale));
                    }
                    VarHandle.storeStoreFence();
                }
                return adapter;
            case 2:
                if (typeToken.a == Object.class) {
                    ox1 objectAdapter = new ox1();
                    adapter = objectAdapter;
                    objectAdapter.a = gson;
                    VarHandle.storeStoreFence();
                }
                return adapter;
            case 3:
                if (typeToken.a == java.sql.Date.class) {
                    dateAdapter = new vv2(0);
                    adapter = dateAdapter;
                    dateAdapter.b = new SimpleDateFormat("MMM d, yyyy");
                    VarHandle.storeStoreFence();
                }
                return adapter;
            case 4:
                if (typeToken.a == Time.class) {
                    dateAdapter = new vv2(1);
                    adapter = dateAdapter;
                    dateAdapter.b = new SimpleDateFormat("hh:mm:ss a");
                    VarHandle.storeStoreFence();
                }
                return adapter;
            case 5:
                if (typeToken.a == Timestamp.class) {
                    // The Timestamp adapter holds whatever adapter gson returns for Date and
                    // delegates to it.
                    e93 dateDelegate = gson.c(new j93(Date.class));
                    wv2 timestampAdapter = new wv2(0);
                    adapter = timestampAdapter;
                    timestampAdapter.b = dateDelegate;
                    VarHandle.storeStoreFence();
                }
                return adapter;
            default: {
                Class<Enum> enumClass = Enum.class;
                Class rawType = typeToken.a;
                // Matches subclasses of Enum but not Enum itself; a constant with a body is an
                // anonymous subclass, so its superclass is taken to reach the enum class.
                if (enumClass.isAssignableFrom(rawType) && rawType != Enum.class) {
                    if (!rawType.isEnum()) {
                        rawType = rawType.getSuperclass();
                    }
                    dn1 enumAdapter = new dn1(2);
                    HashMap nameToConstant = new HashMap<>();
                    enumAdapter.b = nameToConstant;
                    enumAdapter.c = new HashMap<>();
                    enumAdapter.d = new HashMap<>();
                    try {
                        ab2 fieldsAction = new ab2(2);
                        fieldsAction.b = rawType;
                        VarHandle.storeStoreFence();
                        // Each field the privileged action returns is read statically with
                        // get(null) and cast to Enum, so the array must contain only enum constant
                        // fields.
                        for (Field field : (Field[]) AccessController.doPrivileged(fieldsAction)) {
                            Enum constant = (Enum) field.get(null);
                            String name = constant.name();
                            String toStringValue = constant.toString();
                            fo2 annotation = field.getAnnotation(fo2.class);
                            if (annotation != null) {
                                // An annotation replaces the serialized name with its value and
                                // adds each alternate as an extra lookup key; the main name is put
                                // after the alternates, so it wins if it repeats one.
                                name = annotation.value();
                                String[] alternates = annotation.alternate();
                                for (String alternate : alternates) {
                                    nameToConstant.put(alternate, constant);
                                }
                            }
                            // Fills three maps: name or alternate to constant, toString text to
                            // constant, and constant to its serialized name. Example: RED
                            // annotated with value "red" gives "red"→RED, "RED"→RED through the
                            // default toString, and RED→"red".
                            nameToConstant.put(name, constant);
                            ((HashMap) enumAdapter.c).put(toStringValue, constant);
                            ((HashMap) enumAdapter.d).put(constant, name);
                        }
                    } catch (IllegalAccessException e) {
                        // The checked access failure is rethrown as an AssertionError, so measure
                        // declares no checked exception.
                        throw new AssertionError(e);
                    }
                    VarHandle.storeStoreFence();
                    adapter = enumAdapter;
                }
                return adapter;
            }
        }
    }
}
