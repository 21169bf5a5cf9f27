/*
 * Holds a relative object identifier in two forms, the dotted decimal string and its base-128
 * content bytes, and converts between them. decode builds both forms from bytes, while getEncoded
 * rebuilds body from identifier on first use when body is null. Arcs of up to 18 digits are
 * encoded through a long with writeBase128, and longer ones through BigInteger with
 * writeBigBase128. Equality and hashing depend only on the string, so two instances with equal
 * strings match even if their stored bytes differ.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.invoke.VarHandle;
import java.math.BigInteger;

/**
 * A relative object identifier.
 */
public final class ObjectIdentifier
    extends z
{
    public String identifier;
    /**
     * Content bytes; null until decode sets them or getEncoded builds them.
     */
    public byte[]          body;

    public ObjectIdentifier()
    {
    }

    public static boolean isValidIdentifier(String identifier, int from)
    {
        // Walks from the end back to index from, counting the digits of the current arc: 1.20.3 is
        // accepted, 1.02 is rejected at the dot before 02, and 1..2, a trailing dot or an empty
        // range fail because some arc has zero digits.
        int digitCount = 0;
        int pos = identifier.length();

        while (--pos >= from)
        {
            char c = identifier.charAt(pos);

            if (c == '.')
            {
                // an empty arc or an arc with a leading zero is not allowed
                if (digitCount == 0 || (digitCount > 1 && identifier.charAt(pos + 1) == '0'))
                {
                    return false;
                }
                digitCount = 0;
                continue;
            }

            if ('0' <= c && c <= '9')
            {
                digitCount++;
                continue;
            }

            return false;
        }

        // After the loop pos is from - 1, so charAt(pos + 1) is the first character of the
        // leftmost arc, which gets the same empty and leading-zero checks.
        return digitCount != 0 && (digitCount <= 1 || identifier.charAt(pos + 1) != '0');
    }

    public static ObjectIdentifier decode(byte[] bytes)
    {
        ObjectIdentifier oi = new ObjectIdentifier();
        StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        // Each byte adds 7 bits, and a set top bit means more bytes follow: 0x81 0x00 gives 1,
        // shifted to 128, plus 0, so the arc is 128, while 0x05 0x2A gives 5.42.
        for (int index = 0; index != bytes.length; ++index)
        {
            int b = bytes[index] & 0xff;

            // At or below 2^56 - 128, adding up to 127 and shifting by 7 stays below 2^63, so the
            // long cannot overflow; past that bound the arc continues in BigInteger.
            if (value <= 72057594037927808L)
            {
                value += (b & 0x7f);
                if ((b & 0x80) != 0)
                {
                    value <<= 7;
                    continue;
                }
                if (!first)
                {
                    objId.append('.');
                }
                else
                {
                    first = false;
                }
                objId.append(value);
            }
            else
            {
                if (bigValue == null)
                {
                    bigValue = BigInteger.valueOf(value);
                }
                // OR acts as addition here because the previous shift by 7 left the low seven bits
                // zero.
                bigValue = bigValue.or(BigInteger.valueOf(b & 0x7f));
                if ((b & 0x80) != 0)
                {
                    bigValue = bigValue.shiftLeft(7);
                    continue;
                }
                if (!first)
                {
                    objId.append('.');
                }
                else
                {
                    first = false;
                }
                objId.append(bigValue);
                bigValue = null;
            }
            value = 0;
        }

        // An empty input gives an empty string; body holds the caller's array itself, not a copy,
        // so later changes to that array show through getEncoded.
        oi.identifier = objId.toString();
        oi.body = bytes;
        VarHandle.storeStoreFence();
        return oi;
    }

    public static void writeBase128(ByteArrayOutputStream out, long value)
    {
        // Buffer holds at most 9 base-128 digits (63 bits); encode least-significant digit last.
        byte[] tmp = new byte[9];
        // Example: 300 stores 0x2C last, then 300 >> 7 = 2 becomes 0x82 before it, so 0x82 0x2C is
        // written; values below 128 write a single byte.
        int pos = tmp.length - 1;

        tmp[pos] = (byte)(value & 0x7F);
        while (value >= 128)
        {
            // Encode 7 bits per output byte, least-significant group last, bit7 set on all but final byte
            value >>= 7;
            tmp[--pos] = (byte)(value | 0x80);
        }
        out.write(tmp, pos, tmp.length - pos);
    }

    public static void writeBigBase128(ByteArrayOutputStream out, BigInteger identifier)
    {
        // Buffer holds 7 bits per byte, so a number that takes n bits to represent
        // takes n/7 bytes after encoding (rounded up).
        int size = (identifier.bitLength() + 6) / 7;
        if (size == 0)
        {
            out.write(0);
            return;
        }

        byte[] tmp = new byte[size];
        for (int pos = size - 1; pos >= 0; pos--)
        {
            // The byte cast keeps the low 8 bits and OR with 0x80 marks continuation; filling from
            // the end puts the least significant group last.
            tmp[pos] = (byte)(identifier.intValue() | 0x80);
            identifier = identifier.shiftRight(7);
        }
        // Clears the continuation bit on the final byte only, which gives the same layout as
        // writeBase128.
        tmp[size - 1] &= 0x7F;
        out.write(tmp, 0, tmp.length);
    }

    @Override
    public void i(wd3 out, boolean withTag)
        {
            // universal tag 13 (RELATIVE-OID)
            out.E(13, withTag, this.getEncoded());
        }

    @Override
    public boolean j()
        {
            return false;
        }

    @Override
    public int l(boolean withTag)
        {
            return wd3.p(getEncoded().length, withTag);
        }

    /**
     * Returns the body of this <code>ObjectIdentifier</code> instance.
     * 
     * @return the body.
     */
    public synchronized byte[] getEncoded()
    {
        // Synchronized so that concurrent first calls build body only once; splitting at each dot,
        // 1.20.300 becomes 0x01 0x14 0x82 0x2C.
        if (body == null)
        {
            ByteArrayOutputStream bOut = new ByteArrayOutputStream();
            String objId = identifier;
            int first = 0;

            do
            {
                int next = objId.indexOf('.', first);

                String token;
                if (next == -1)
                {
                    token = objId.substring(first);
                    first = -1;
                }
                else
                {
                    token = objId.substring(first, next);
                    first = next + 1;
                }

                // A token of at most 18 digits is below 10^18 and fits in a long; an empty
                // identifier or empty arc reaches parseLong with an empty string and throws
                // NumberFormatException.
                if (token.length() <= 18)
                {
                    long l = Long.parseLong(token);
                    writeBase128(bOut, l);
                }
                else
                {
                    BigInteger b = new BigInteger(token);
                    writeBigBase128(bOut, b);
                }
            }
            while (first != -1);

            body = bOut.toByteArray();
        }

        return body;
    }

    public String toString()
    {
        return identifier;
    }

    @Override
    public boolean h(z o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof ObjectIdentifier))
        {
            return false;
        }

        ObjectIdentifier other = (ObjectIdentifier)o;

        // Only the strings are compared, so body plays no part in equality.
        return this.identifier.equals(other.identifier);
    }

    public int hashCode()
    {
        // Hashes the same string that h compares, so the two stay consistent.
        return this.identifier.hashCode();
    }
}
