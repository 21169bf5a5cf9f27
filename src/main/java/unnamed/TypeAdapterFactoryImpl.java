/*
 * Gson factory that returns its single preset adapter only for an exact raw-type match, and
 * otherwise returns null so that Gson tries other factories. The adapter field is public and set
 * separately from the constructor; if it is never set, even a matching type gets null.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 按 factoryType 返回适配器：0 对应 Number，其他对应 Calendar / GregorianCalendar
 */
public final class TypeAdapterFactoryImpl implements TypeAdapterFactory {
    public TypeAdapter adapter;
    public final int factoryType;

    public TypeAdapterFactoryImpl(final int factoryType) {
        this.factoryType = factoryType;
    }

    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken type) {
        final Class rawType = type.getRawType();
        switch (this.factoryType) {
            case 0: {
                TypeAdapter typeAdapter = null;
                // Matches Number.class exactly, so a request for Integer or Double returns null
                // under type 0.
                if (rawType != Number.class) {
                    return typeAdapter;
                }
                typeAdapter = this.adapter;
                return typeAdapter;
            }
            default: {
                TypeAdapter typeAdapter2;
                // Every factoryType other than 0 takes this branch; it matches only Calendar and
                // GregorianCalendar themselves, not other subclasses.
                if (rawType != Calendar.class && rawType != GregorianCalendar.class) {
                    typeAdapter2 = null;
                }
                else {
                    typeAdapter2 = this.adapter;
                }
                return typeAdapter2;
            }
        }
    }

    @Override
    public String toString() {
        // Only type 1 has a custom description, naming both calendar classes and the adapter.
        switch (this.factoryType) {
           // Any type other than 1, including type 0, falls back to Object's toString.
           default:{
               return super.toString();
           }
            case 1: {
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + this.adapter + "]";
            }
        }
    }
}
