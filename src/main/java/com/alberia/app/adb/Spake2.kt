package com.alberia.app.adb

import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * SPAKE2 over edwards25519 as BoringSSL's spake25519 does it (the exchange adbd's pairing runs): a
 * random scalar times 8, masked with the password scalar times M (alice) or N (bob); the key is
 * SHA-512 over the length-prefixed names, both messages, the shared point and SHA-512(password).
 * No served package provides this variant, so the few group operations are written here.
 */
internal class Spake2(
    private val alice: Boolean,
    private val myName: ByteArray,
    private val theirName: ByteArray,
) {
    private var privateKey = BigInteger.ZERO
    private var passwordScalar = BigInteger.ZERO
    private var passwordHash = ByteArray(0)
    private var myMsg = ByteArray(0)

    fun generateMessage(password: ByteArray): ByteArray {
        val random = ByteArray(64).also { SecureRandom().nextBytes(it) }
        // Multiplied by the cofactor, so small-order parts of the peer's point are cleared.
        privateKey = le(random).mod(L).shiftLeft(3)
        passwordHash = MessageDigest.getInstance("SHA-512").digest(password)
        passwordScalar = le(passwordHash).mod(L)
        val mask = mul(if (alice) M else N, passwordScalar)
        myMsg = encode(add(mul(BASE, privateKey), mask))
        return myMsg
    }

    /** The 64-byte key, or null when [theirMsg] is not a point. */
    fun processMessage(theirMsg: ByteArray): ByteArray? {
        val q = decode(theirMsg) ?: return null
        val peerMask = mul(if (alice) N else M, passwordScalar)
        val shared = encode(mul(add(q, negate(peerMask)), privateKey))
        val sha = MessageDigest.getInstance("SHA-512")
        fun put(b: ByteArray) {
            val len = ByteArray(8)
            var n = b.size.toLong()
            for (i in 0 until 8) { len[i] = (n and 0xff).toByte(); n = n ushr 8 }
            sha.update(len)
            sha.update(b)
        }
        if (alice) {
            put(myName); put(theirName); put(myMsg); put(theirMsg)
        } else {
            put(theirName); put(myName); put(theirMsg); put(myMsg)
        }
        put(shared)
        put(passwordHash)
        return sha.digest()
    }

    /** A point in extended coordinates (X:Y:Z:T), x = X/Z, y = Y/Z, xy = T/Z. */
    class Point(val x: BigInteger, val y: BigInteger, val z: BigInteger, val t: BigInteger)

    companion object {
        private val P: BigInteger = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19))
        private val L: BigInteger = BigInteger.ONE.shiftLeft(252).add(BigInteger("27742317777372353535851937790883648493"))
        private val D: BigInteger = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P)
        private val D2: BigInteger = D.shiftLeft(1).mod(P)
        private val SQRT_M1: BigInteger = BigInteger.valueOf(2).modPow(P.subtract(BigInteger.ONE).shiftRight(2), P)
        private val IDENTITY = Point(BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO)
        private val BASE: Point = decode(ByteArray(32).also { it[0] = 0x58; for (i in 1 until 32) it[i] = 0x66 })!!

        /** BoringSSL's points: SHA-256 of each seed, which decodes as a point at the first try. */
        internal val M: Point = seedPoint("edwards25519 point generation seed (M)")
        internal val N: Point = seedPoint("edwards25519 point generation seed (N)")

        private fun seedPoint(seed: String): Point {
            var v = MessageDigest.getInstance("SHA-256").digest(seed.toByteArray(Charsets.US_ASCII))
            while (true) {
                decode(v)?.let { return it }
                v = MessageDigest.getInstance("SHA-256").digest(v)
            }
        }

        private fun le(b: ByteArray) = BigInteger(1, b.reversedArray())

        fun add(a: Point, b: Point): Point {
            val aa = a.y.subtract(a.x).multiply(b.y.subtract(b.x)).mod(P)
            val bb = a.y.add(a.x).multiply(b.y.add(b.x)).mod(P)
            val c = a.t.multiply(D2).multiply(b.t).mod(P)
            val d = a.z.shiftLeft(1).multiply(b.z).mod(P)
            val e = bb.subtract(aa)
            val f = d.subtract(c)
            val g = d.add(c)
            val h = bb.add(aa)
            return Point(e.multiply(f).mod(P), g.multiply(h).mod(P), f.multiply(g).mod(P), e.multiply(h).mod(P))
        }

        fun negate(a: Point) = Point(P.subtract(a.x).mod(P), a.y, a.z, P.subtract(a.t).mod(P))

        fun mul(a: Point, k: BigInteger): Point {
            var result = IDENTITY
            for (i in k.bitLength() - 1 downTo 0) {
                result = add(result, result)
                if (k.testBit(i)) result = add(result, a)
            }
            return result
        }

        fun encode(a: Point): ByteArray {
            val zi = a.z.modInverse(P)
            val x = a.x.multiply(zi).mod(P)
            val y = a.y.multiply(zi).mod(P)
            val out = ByteArray(32)
            val be = y.toByteArray()
            for (i in be.indices) {
                val pos = be.size - 1 - i
                if (pos < 32) out[pos] = be[i]
            }
            if (x.testBit(0)) out[31] = (out[31].toInt() or 0x80).toByte()
            return out
        }

        /** ed25519.py's decodepoint: y with the x sign bit; null when no x fits. */
        fun decode(s: ByteArray): Point? {
            if (s.size != 32) return null
            val bytes = s.copyOf()
            val sign = (bytes[31].toInt() shr 7) and 1
            bytes[31] = (bytes[31].toInt() and 0x7f).toByte()
            val y = le(bytes)
            if (y >= P) return null
            val yy = y.multiply(y).mod(P)
            val u = yy.subtract(BigInteger.ONE).mod(P)
            val v = D.multiply(yy).add(BigInteger.ONE).mod(P)
            val xx = u.multiply(v.modInverse(P)).mod(P)
            var x = xx.modPow(P.add(BigInteger.valueOf(3)).shiftRight(3), P)
            if (x.multiply(x).subtract(xx).mod(P).signum() != 0) x = x.multiply(SQRT_M1).mod(P)
            if (x.multiply(x).subtract(xx).mod(P).signum() != 0) return null
            if ((if (x.testBit(0)) 1 else 0) != sign) x = P.subtract(x).mod(P)
            return Point(x, y, BigInteger.ONE, x.multiply(y).mod(P))
        }
    }
}
