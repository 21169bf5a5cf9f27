package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 按 factoryType 返回适配器：0 对应 Number，其他对应 Calendar / GregorianCalendar
 */
public final class TypeAdapterFactoryImpl implements MeasureFactory {
    public TypeAdapter adapter;
    public final int factoryType;

    public TypeAdapterFactoryImpl(final int factoryType) {
        this.factoryType = factoryType;
    }

    @Override
    public final TypeAdapter measure(final JsonContext gson, final TypeDescriptor type) {
        final Class rawType = type.rawType;
        switch (this.factoryType) {
            case 0: {
                TypeAdapter typeAdapter = null;
                if (rawType != Number.class) {
                    return typeAdapter;
                }
                typeAdapter = this.adapter;
                return typeAdapter;
            }
            default: {
                TypeAdapter typeAdapter2;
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
        // Only type 1 has a custom description. It casts adapter to CalendarAdapter, so type 1
        // needs that adapter class.
        switch (this.factoryType) {
           default:{
               return super.toString();
           }
            case 1: {
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + (CalendarAdapter)this.adapter + "]";
            }
        }
    }
}
