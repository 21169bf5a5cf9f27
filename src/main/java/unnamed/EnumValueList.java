/*
 * Read-only list over an array of enum constants, where constants[i] is expected to be the
 * constant whose ordinal is i. contains, indexOf and lastIndexOf treat an element's ordinal as its
 * only possible position and compare by identity, so each lookup takes constant time and never
 * scans the array.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumValueList extends kotlin.collections.AbstractList implements MutableStateList, RandomAccess, Serializable {
    public Enum[] constants;

    public EnumValueList() {
        super();
    }

    @Override
    public final int getSize() {
        // constants must be assigned before use; the size is simply its length.
        return constants.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum value = (Enum) obj;
            Enum[] enumArr = this.constants;
            int ordinal = value.ordinal();
            // For example, a constant of another enum type with ordinal 1 finds a different object
            // in slot 1, so the identity test fails and contains returns false. An ordinal past
            // the end also returns false.
            if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.constants;
        int length = enumArr.length;
        if (i < 0 || i >= length) {
            // An index outside 0..size-1 reaches this check, which throws
            // IndexOutOfBoundsException.
            kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(i, length);
            return null;
        }
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int ordinal = value.ordinal();
        Enum[] enumArr = this.constants;
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == value) {
            return ordinal;
        }
        return -1;
    }

    /**
     * The result is the same as indexOf, because only the ordinal slot is ever checked.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum value = (Enum) obj;
        int ordinal = value.ordinal();
        Enum[] enumArr = this.constants;
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == value) {
            return ordinal;
        }
        return -1;
    }
}
